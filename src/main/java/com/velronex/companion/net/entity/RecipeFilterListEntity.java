/*
 * A list of RecipeFilterEntity filters that starts as an empty ArrayList. Each filter has an
 * identifier, name, icon, type, a from/to range and a list of OptionEntity choices. Both nested
 * types sort ascending by their order field through compareTo. OptionEntity bases equals and
 * hashCode on all five of its fields, converts HTML in getName, and can be built from a filter or
 * copied with clone.
 */
package com.velronex.companion.net.entity;

import android.text.Html;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecipeFilterListEntity {

    /**
     * Starts empty rather than null, so getFilters can be iterated before anything is set.
     * setFilters can still replace it with null.
     */
    private List<RecipeFilterEntity> filters = new ArrayList<>();

    public List<RecipeFilterEntity> getFilters() {
        return filters;
    }

    public void setFilters(List<RecipeFilterEntity> filters) {
        this.filters = filters;
    }

    public static class RecipeFilterEntity implements Serializable, Comparable<RecipeFilterEntity> {

        private String identifier;
        private String name;
        private String iconUrl;
        private List<OptionEntity> options;
        private int order;
        private String type;
        private int from;
        /**
         * to is a boxed Long and can be null, while from is a primitive int that defaults to 0.
         */
        private Long to;

        public int getFrom() {
            return from;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getName() {
            return name;
        }

        public List<OptionEntity> getOptions() {
            return options;
        }

        public int getOrder() {
            return order;
        }

        public Long getTo() {
            return to;
        }

        public String getType() {
            return type;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOptions(List<OptionEntity> options) {
            this.options = options;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public void setTo(Long to) {
            this.to = to;
        }

        public void setType(String type) {
            this.type = type;
        }


        @Override
        public int compareTo(RecipeFilterEntity o) {
            // Subtracts the orders. For example, order 2 against order 5 gives -3, so 2 sorts
            // first, and equal orders give 0.
            return order - o.order;
        }
    }


    public static class OptionEntity implements Serializable, Comparable<OptionEntity> {

        private String identifier;
        private String name;
        private String iconUrl;
        private String iconPressUrl;

        private int order;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof OptionEntity)) {
                return false;
            }
            OptionEntity oe = ((OptionEntity) obj);

            // Two options are equal when order and all four strings match, with Objects.equals
            // treating two nulls as equal. name is compared raw, before the HTML conversion that
            // getName applies.
            return (oe.order == order
                    && Objects.equals(oe.identifier, identifier)
                    && Objects.equals(oe.name, name)
                    && Objects.equals(oe.iconUrl, iconUrl)
                    && Objects.equals(oe.iconPressUrl, iconPressUrl));
        }

        public String getIconPressUrl() {
            return iconPressUrl;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getIdentifier() {
            return identifier;
        }

        public String getName() {
            // Converts HTML in name to plain text through Html.fromHtml in legacy mode, so "Low
            // &amp; Slow" becomes "Low & Slow". A null or empty name gives "" rather than null.
            return (!TextUtils.isEmpty(name) ? Html.fromHtml(name, Html.FROM_HTML_MODE_LEGACY).toString() : "");
        }

        public int getOrder() {
            return order;
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, so equal options give equal hash
            // codes in sets and maps.
            return Objects.hash(identifier, name, iconUrl, iconPressUrl, order);
        }

        public void setIconPressUrl(String iconPressUrl) {
            this.iconPressUrl = iconPressUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setIdentifier(String identifier) {
            this.identifier = identifier;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrder(int order) {
            this.order = order;
        }


        public OptionEntity() {

        }

        /**
         * RecipeFilterEntity has no pressed-icon field, so iconPressUrl takes the filter's iconUrl
         * as well. The filter's options, type and range are not carried over.
         */
        public OptionEntity(RecipeFilterEntity entity) {
            identifier = entity.identifier;
            name = entity.name;
            iconUrl = entity.iconUrl;
            iconPressUrl = entity.iconUrl;
            order = entity.order;
        }

        @Override
        public OptionEntity clone() throws CloneNotSupportedException {
            // Builds a new option through the setters rather than Object.clone, so the class need
            // not implement Cloneable and the declared CloneNotSupportedException is never thrown
            // here. The immutable strings are shared with the copy.
            OptionEntity entity = new OptionEntity();
            entity.setIdentifier(identifier);
            entity.setName(name);
            entity.setIconUrl(iconUrl);
            entity.setIconPressUrl(iconPressUrl);
            entity.setOrder(order);
            return entity;
        }

        @Override
        public int compareTo(OptionEntity o) {
            // Compares only order, like RecipeFilterEntity, so two options that are not equal can
            // still compare as 0.
            return order - o.order;
        }


    }

}
