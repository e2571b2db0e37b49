/*
 * Holds one list response: a list of data items of type B plus its StrapiMeta, both set and read
 * through plain accessors.
 */
package app.strapi;

import com.velronex.companion.entity.magazine.StrapiMeta;

import java.util.List;

public class StrapiResponse<B> {

    private List<B> data;
    private StrapiMeta meta;

    public List<B> getData() {
        return data;
    }

    public StrapiMeta getMeta() {
        return meta;
    }

    public void setData(List<B> data) {
        this.data = data;
    }

    public void setMeta(StrapiMeta meta) {
        this.meta = meta;
    }
}
