/*
 * Wraps the image data of an article's cover photo. Equality and hash defer to that data object,
 * so two wrappers match when both hold equal data or both hold null.
 */
package com.velronex.companion.entity.magazine;

import java.io.Serializable;
import java.util.Objects;

public class MagazineCoverPhoto implements Serializable {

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
        if (!(obj instanceof MagazineCoverPhoto)) {
            return false;
        }
        MagazineCoverPhoto other = (MagazineCoverPhoto) obj;
        return Objects.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(data);
    }
}
