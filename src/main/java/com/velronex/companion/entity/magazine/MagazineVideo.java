/*
 * Holds a video's url and provider uid. The only constructor takes both values, so every instance
 * starts with them, and the setters may replace them later.
 */
package com.velronex.companion.entity.magazine;

public class MagazineVideo implements java.io.Serializable {
    private String url;
    private String providerUid;

    public MagazineVideo(String url, String providerUid) {
        this.url = url;
        this.providerUid = providerUid;
    }

    public String getProviderUid() {
        return providerUid;
    }

    public String getUrl() {
        return url;
    }

    public void setProviderUid(String providerUid) {
        this.providerUid = providerUid;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
