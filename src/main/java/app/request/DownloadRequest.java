/*
 * Bundles what one download needs: a name, request headers, a target file, a tag, a float
 * priority, and secure and resumable flags. All of them are fixed through the constructor and read
 * back through getters.
 */
package app.request;

import java.io.File;
import java.util.Map;

public class DownloadRequest {
    public String name;
    public Map<String, String> headers;
    public boolean secure;
    public float priority;
    public boolean resumable;
    public File file;
    public String tag;

    public DownloadRequest(String name, Map<String, String> headers, boolean secure, float priority, boolean resumable, File file, String tag) {
        this.name = name;
        // The map reference is stored as passed, so later changes to the caller's map show up in
        // this request.
        this.headers = headers;
        this.secure = secure;
        this.priority = priority;
        this.resumable = resumable;
        this.file = file;
        this.tag = tag;
    }

    public File getFile() {
        return file;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getTag() {
        return tag;
    }

    public float getPriority() {
        return priority;
    }

    public String getName() {
        return name;
    }

    public boolean isResumable() {
        return resumable;
    }

    public boolean isSecure() {
        return secure;
    }
}
