package tv.danmaku.ijk.media.exo2;

/**
 * Stand-in for GSYVideoPlayer's exo2 kernel, Exo2PlayerManager (gsyVideoPlayer-exo2, not served
 * here). The application names it as the player kernel; the stand-in player decodes nothing, so
 * it holds no code.
 */
public class Exo2PlayerManager {
}
