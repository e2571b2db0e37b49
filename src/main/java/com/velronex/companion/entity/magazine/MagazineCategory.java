/*
 * Wraps a list of category entries. Each entry pairs an int id with an attribute object that
 * carries a label, a locale and three timestamps. The three classes nest: the outer wrapper holds
 * the data entries, and each entry holds its attributes. Values go in through setters and come
 * back unchanged through getters.
 */
package com.velronex.companion.entity.magazine;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MagazineCategory implements Serializable {

    private List<MagazineCategoryData> data;

    public List<MagazineCategoryData> getData() {
        return data;
    }

    public void setData(List<MagazineCategoryData> data) {
        this.data = data;
    }

    /**
     * Compares the data lists with List.equals, element by element and in order.
     * MagazineCategoryData keeps Object's equality, so two wrappers match only when both lists are
     * null or both hold the same entry objects in the same order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MagazineCategory)) {
            return false;
        }
        MagazineCategory other = (MagazineCategory) obj;
        return Objects.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        return Objects.hash(data);
    }

    /**
     * One category entry. Its id is an int that reads 0 until set. It keeps Object's
     * identity-based equals and hashCode.
     */
    public static class MagazineCategoryData implements Serializable {
        private MagazineCategoryAttribute attributes;
        private int id;

        public MagazineCategoryAttribute getAttributes() {
            return attributes;
        }

        public int getId() {
            return id;
        }

        public void setAttributes(MagazineCategoryAttribute attributes) {
            this.attributes = attributes;
        }

        public void setId(int id) {
            this.id = id;
        }

        public static class MagazineCategoryAttribute implements Serializable {
            private String createdAt;
            private String label;
            private String locale;
            private String publishedAt;
            private String updatedAt;

            public String getCreatedAt() {
                return createdAt;
            }

            public String getLabel() {
                return label;
            }

            public String getLocale() {
                return locale;
            }

            public String getPublishedAt() {
                return publishedAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setLocale(String locale) {
                this.locale = locale;
            }

            public void setPublishedAt(String publishedAt) {
                this.publishedAt = publishedAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            /**
             * Compares all five attribute fields, with null matching null. hashCode hashes the
             * same five fields, so equal attributes always share a hash.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) return true;
                if (!(obj instanceof MagazineCategoryAttribute)) return false;
                MagazineCategoryAttribute other = (MagazineCategoryAttribute) obj;
                return Objects.equals(label, other.label) && Objects.equals(createdAt, other.createdAt) && Objects.equals(updatedAt, other.updatedAt) && Objects.equals(publishedAt, other.publishedAt) && Objects.equals(locale, other.locale);
            }

            @Override
            public int hashCode() {
                return Objects.hash(label, createdAt, updatedAt, publishedAt, locale);
            }
        }
    }
}
