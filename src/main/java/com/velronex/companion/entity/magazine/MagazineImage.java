/*
 * Wraps the image data of one section image. equals and hashCode defer to the held data, and null
 * data is equal only to null data.
 */
package com.velronex.companion.entity.magazine;

import java.io.Serializable;
import java.util.Objects;

public class MagazineImage implements Serializable {

    private ImageData data;

    public ImageData getData() {
        return data;
    }

    public void setData(ImageData data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MagazineImage)) {
            return false;
        }
        MagazineImage other = (MagazineImage) obj;
        return Objects.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(data);
    }
}
