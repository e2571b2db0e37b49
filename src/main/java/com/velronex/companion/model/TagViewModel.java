/*
 * Holds a single TagInfo reference, set at construction and replaceable through its setter, with
 * no logic of its own.
 */
package com.velronex.companion.model;

import com.velronex.companion.net.entity.TagInfo;

public class TagViewModel {
    private TagInfo tagInfo;

    public TagViewModel(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }

    public TagInfo getTagInfo() {
        return tagInfo;
    }

    public void setTagInfo(TagInfo tagInfo) {
        this.tagInfo = tagInfo;
    }
}
