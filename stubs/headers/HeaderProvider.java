package headers;

import java.util.Map;

/**
 * Stand-in for the header hook of the video player's caching proxy (a library that is not
 * served): gives the extra HTTP headers to send with the request for a URL.
 */
public interface HeaderProvider {
    Map<String, String> getHeaders(String url);
}
