/*
 * Holds one list response for magazine articles: the article entries, a meta object and an error
 * object. Each is passed in through a setter and returned unchanged, and any of them reads null
 * until set.
 */
package com.velronex.companion.entity.magazine;

import java.io.Serializable;
import java.util.ArrayList;

public class MagazineListEntity implements Serializable {
    private ArrayList<MagazineEntity> data;
    private StrapiMeta meta;
    private MagazineError error;

    public ArrayList<MagazineEntity> getData() {
        return data;
    }

    public MagazineError getError() {
        return error;
    }

    public StrapiMeta getMeta() {
        return meta;
    }

    public void setData(ArrayList<MagazineEntity> data) {
        this.data = data;
    }

    public void setError(MagazineError error) {
        this.error = error;
    }

    public void setMeta(StrapiMeta meta) {
        this.meta = meta;
    }
}
