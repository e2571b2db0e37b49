package app.util2;

import android.content.Context;
import android.net.Uri;

import com.velronex.companion.application.CompanionApplication;

import app.util.CachePathProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one h5.r_2 per directory path, so repeated calls with the same key reuse it instead of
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

  public MediaCacheManager() {
    context = CompanionApplication.getAppContext();
    databaseProvider = new l3.c_2(context);
  }

  public Context context;
  public l3.c_2 databaseProvider;

  public static class CacheEntry {
    public String key;
    public h5.r_2 cache;

    public CacheEntry(String key) {
      this.key = key;

    }

    public String getKey() {
      return key;
    }

    public h5.r_2 getCache() {
      return cache;
    }

    public void setCache(h5.r_2 cache) {
      this.cache = cache;
    }

  }

  /**
   * Linear search comparing full path strings; returns the first match, or null.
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
   * Each call builds a new i3.t1_2 with the media source already set; only the directory entry is
   * shared between calls.
   */
  public i3.e_2 createMediaSource(String uri, String key) {
    Uri videoUri = Uri.parse(uri);
    h5.r_2 simpleCache;
    String cacheDirName = CachePathProvider.getCachePath(context);
    // The key is appended with no separator, so the returned path decides whether it becomes a
    // subdirectory.
    CacheEntry cacheEntry = new CacheEntry(cacheDirName + key);
    CacheEntry entry = findEntry(cacheEntry);
    if (entry == null) {
      File dirFile = new File(cacheDirName + key);
      simpleCache = new h5.r_2(dirFile, new h5.q_2(), databaseProvider);
      cacheEntry.setCache(simpleCache);
      // Entries are only ever added in this class, never removed.
      cacheEntries.add(cacheEntry);
    } else {
      simpleCache = entry.getCache();
    }
    g5.t_2.b_2 httpDataSourceFactory = new g5.t_2.b_2();
    h5.c_2.c_3 cacheDataSourceFactory = new h5.c_2.c_3().c(simpleCache).g(httpDataSourceFactory).e(null);
    // 创建播放器实例
    i3.t1_2 player = new i3.t1_2.b_2(context)
      .A(new m4.j_2(cacheDataSourceFactory))
      .x();
    m4.h0_2.b_2 factory = new m4.h0_2.b_2(cacheDataSourceFactory);
    m4.h0_2 mediaSource = factory.b(i3.x0_2.b(videoUri));
    player.Z0(mediaSource);
    return player;
  }
}
