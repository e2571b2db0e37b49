/*
 * Holds one image with value semantics: equals and hashCode on both classes compare every field,
 * so two images from separate responses match when id, url and caption all match. Both classes
 * implement Serializable so an image can travel inside a serialized object.
 */
package com.velronex.companion.entity.magazine;

import java.io.Serializable;
import java.util.Objects;

/**
 * One image of the content service: its id and its attributes (URL and caption). Two images are
 * equal when id and attributes are.
 */
public class ImageData implements Serializable {
    private Long id;
    private ImageAttribute attributes;

    public ImageAttribute getAttributes() {
        return attributes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageData)) {
            return false;
        }
        ImageData other = (ImageData) obj;
        // Objects.equals handles nulls, so two images with null ids and null attributes are equal;
        // attribute comparison goes through ImageAttribute.equals, field by field.
        return Objects.equals(id, other.id) && Objects.equals(attributes, other.attributes);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal images hash alike.
        return Objects.hash(id, attributes);
    }

    public static class ImageAttribute implements Serializable {
        private String url;
        private String caption;

        public String getCaption() {
            return caption;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ImageAttribute)) {
                return false;
            }
            ImageAttribute other = (ImageAttribute) obj;
            return Objects.equals(url, other.url) && Objects.equals(caption, other.caption);
        }

        @Override
        public int hashCode() {
            // Mirrors equals over url and caption, keeping ImageData's combined hash consistent
            // for equal attributes.
            return Objects.hash(url, caption);
        }
    }
}
