package tv.danmaku.ijk.media.player;

/**
 * Stand-in for ijkplayer's IMediaPlayer (a GSYVideoPlayer dependency, not served here): the media
 * player type that the video cache interface names. No stand-in player implements it.
 */
public interface IMediaPlayer {
}
