package app.util2;

import com.bumptech.glide.load.model.GlideUrl;

public class UrlWithoutQuery extends GlideUrl {

  public UrlWithoutQuery(String str) {
    super(str);
  }

  // The URL without its query string
  @Override
  public String getCacheKey() {
    String s = toStringUrl();
    if (s.contains("?")) {
      // Cuts at the first '?', so "a?b?c" becomes "a".
      s = s.substring(0, s.indexOf("?"));
    }
    return s;
  }
}
