/*
 * Returns one shared static header map for every URL and logs its size on each call; callers fill
 * the map directly.
 */
package player.cache;

import com.shuyu.gsyvideoplayer.utils.Debuger;

import headers.HeaderProvider;

import java.util.HashMap;
import java.util.Map;

public class ProxyHeaderProvider implements HeaderProvider {
    public static final Map<String, String> headers = new HashMap<>();
    @Override
    public Map<String, String> getHeaders(String url) {
        Debuger.printfLog("****** proxy addHeaders ****** " + headers.size());
        return headers;
    }
}
