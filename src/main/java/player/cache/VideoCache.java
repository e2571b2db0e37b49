/*
 * Contract for a video cache: caching a preview for a URL into a directory, attaching the cache to
 * an IMediaPlayer along with request headers, clearing, querying cached state and releasing. Cache
 * progress is reported through CacheAvailableListener as a percentage for a given file and URL.
 */
package player.cache;

import android.content.Context;

import java.io.File;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface VideoCache {

    boolean cachePreview(Context context,
                                File cacheDir, String url);

    void doCacheLogic(Context context,
                             IMediaPlayer mediaPlayer,
                             String url,
                             Map<String, String> headers,
                             File cacheDir);

    void clearCache(Context context, File cacheDir, String url);

    boolean hadCached();

    void setCacheAvailableListener(CacheAvailableListener cacheAvailableListener);

    void release();

    interface CacheAvailableListener {
        /**
         * Called when cache availability state changed.
         *
         * @param cacheFile         source file
         * @param percentsAvailable percents of cache available
         */
        void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
    }
}
