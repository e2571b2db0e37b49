/*
 * Builds ExoPlayer instances that play a URI over HTTP through a disk cache whose directory is the
 * app's cache path plus a caller key. One process-wide instance from getInstance holds the list of
 * cache entries and a shared database provider. createMediaSource looks up the entry with
 * findEntry and, when it is absent, creates a SimpleCache and records it. It then wires the cache
 * and HTTP factories into a new player.
 */
package app.util2;

import android.content.Context;
import android.net.Uri;

import com.velronex.companion.application.CompanionApplication;

import app.util.CachePathProvider;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one SimpleCache per directory path, so repeated calls with the same key reuse it instead of
 * constructing a second one over the same directory.
 */
public class MediaCacheManager {
  // 缓存目录
  public List<CacheEntry> cacheEntries = new ArrayList<>();

  public static class SingletonHolder {
    public static MediaCacheManager instance = new MediaCacheManager();

    public static MediaCacheManager getInstance() {
      return instance;
    }
  }

  public static MediaCacheManager getInstance() {
    return MediaCacheManager.SingletonHolder.getInstance();
  }

  /**
   * Needs CompanionApplication's app context when SingletonHolder is first loaded. The database
   * provider is shared by every SimpleCache created here.
   */
  public MediaCacheManager() {
    context = CompanionApplication.getAppContext();
    databaseProvider = new StandaloneDatabaseProvider(context);
  }

  public Context context;
  public StandaloneDatabaseProvider databaseProvider;

  public static class CacheEntry {
    public String key;
    public SimpleCache cache;

    public CacheEntry(String key) {
      this.key = key;

    }

    public String getKey() {
      return key;
    }

    public SimpleCache getCache() {
      return cache;
    }

    public void setCache(SimpleCache cache) {
      this.cache = cache;
    }

  }

  /**
   * Scans the list and compares keys with equals. Returns the stored entry rather than the probe,
   * so its cache can be reused, or null when no key matches.
   */
  public final CacheEntry findEntry(CacheEntry entry) {
    for (int i = 0; i < cacheEntries.size(); i++) {
      if (cacheEntries.get(i).getKey().equals(entry.getKey())) {
        return cacheEntries.get(i);
      }
    }
    return null;
  }

  /**
   * Each call builds a new SimpleExoPlayer with the media source already set; only the directory entry is
   * shared between calls.
   */
  public ExoPlayer createMediaSource(String uri, String key) {
    Uri videoUri = Uri.parse(uri);
    SimpleCache simpleCache;
    String cacheDirName = CachePathProvider.getCachePath(context);
    // The entry key is the full directory path. For example, cache path "/c/" and key "v1" give
    // "/c/v1", so repeated calls with the same key map to the same entry.
    CacheEntry cacheEntry = new CacheEntry(cacheDirName + key);
    CacheEntry entry = findEntry(cacheEntry);
    if (entry == null) {
      File dirFile = new File(cacheDirName + key);
      // NoOpCacheEvictor never removes content, so the directory keeps everything that has been
      // cached in it.
      simpleCache = new SimpleCache(dirFile, new NoOpCacheEvictor(), databaseProvider);
      cacheEntry.setCache(simpleCache);
      cacheEntries.add(cacheEntry);
    } else {
      simpleCache = entry.getCache();
    }
    DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
    // Reads are served from the cache first and fall back to HTTP on a miss, and fetched data is
    // written into the cache.
    CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory().setCache(simpleCache).setUpstreamDataSourceFactory(httpDataSourceFactory).setEventListener(null);
    // 创建播放器实例
    SimpleExoPlayer player = new SimpleExoPlayer.Builder(context)
      .setMediaSourceFactory(new DefaultMediaSourceFactory(cacheDataSourceFactory))
      .build();
    ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(cacheDataSourceFactory);
    ProgressiveMediaSource mediaSource = factory.createMediaSource(MediaItem.fromUri(videoUri));
    // The player is returned unprepared and is not released here; it must be prepared to play and
    // released when done.
    player.setMediaSource(mediaSource);
    return player;
  }
}
