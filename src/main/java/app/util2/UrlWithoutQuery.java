package app.util2;

import ai.g_2;

public class UrlWithoutQuery extends g_2 {

  public UrlWithoutQuery(String str) {
    super(str);
  }

  // The URL without its query string
  @Override
  public String c() {
    String s = h();
    if (s.contains("?")) {
      // Cuts at the last '?', so "a?b?c" becomes "a?b".
      s = s.substring(0, s.lastIndexOf("?"));
    }
    return s;
  }
}
