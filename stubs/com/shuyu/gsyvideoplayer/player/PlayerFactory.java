package com.shuyu.gsyvideoplayer.player;

/**
 * Stand-in for GSYVideoPlayer's PlayerFactory (com.shuyu:GSYVideoPlayer, not served here): keeps
 * the player kernel class the application chooses. The stand-in player decodes nothing, so the
 * class is only kept.
 */
public class PlayerFactory {

    private static Class<?> sPlayerManager;

    public static void setPlayManager(Class<?> playManager) {
        sPlayerManager = playManager;
    }

    public static Class<?> getPlayManager() {
        return sPlayerManager;
    }
}
