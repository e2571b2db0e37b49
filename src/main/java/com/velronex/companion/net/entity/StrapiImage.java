package com.velronex.companion.net.entity;

import com.velronex.companion.entity.magazine.ImageData;

/**
 * An image field of the content service; data is null when no image is set.
 */
public class StrapiImage {
    private ImageData data;

    public ImageData getData() {
        return data;
    }
}
