/*
 * Wraps a single RecipeDetail, the recipe with its author, images, nutrients and serving sizes.
 * RecipeDetail smooths over missing values in its derived getters: the two durations read 0 when
 * absent, the rating text is parsed to a float, and the thumbnail falls back from landscape to
 * portrait. setSort puts a list of RecipeServingSizes and their steps into display order. It works
 * on whatever list it is given, such as the one getServingSizes returns, so the result is seen by
 * everyone who holds that list.
 */
package com.velronex.companion.entity;

import android.text.TextUtils;

import com.velronex.companion.net.entity.AuthorInfo;
import com.velronex.companion.net.entity.ImageInfo;
import com.velronex.companion.net.entity.NutrientInfo;
import com.velronex.companion.net.entity.WatermarkInfo;

import java.util.Comparator;
import java.util.List;

/**
 * The detail of one recipe, with its serving sizes.
 */
public class RecipeDetailEntity {
    /**
     * Null until setRecipe runs or the field is filled from outside; callers reach every recipe
     * value through it.
     */
    private RecipeDetail recipe;

    public RecipeDetail getRecipe() {
        return recipe;
    }

    public void setRecipe(RecipeDetail recipe) {
        this.recipe = recipe;
    }

    /**
     * rating is kept as text; getRatingFloat parses it and reads 0 when it is missing or not a
     * number.
     */
    public static class RecipeDetail {
        private long id;
        private long translationId;
        private String name;
        private String description;
        private String status;
        private String source;
        private String rating;
        private int totalRating;
        private String complexity;
        private Integer preparationDuration;
        private Integer duration;
        private String deviceType;
        private List<String> deviceTypes;
        private String publishedDate;
        private AuthorInfo author;
        private WatermarkInfo copyrightWatermark;
        private ImageInfo thumbnail;
        private ImageInfo detailsImage;
        /**
         * Boxed, so it reads null when the recipe names no default serving size; callers must
         * check it before comparing it with a serving size's primitive id.
         */
        private Long defaultServingSizeId;
        private List<RecipeServingSizes> servingSizes;
        private List<NutrientInfo> nutrients;

        public AuthorInfo getAuthor() {
            return author;
        }

        public String getComplexity() {
            return complexity;
        }

        public WatermarkInfo getCopyrightWatermark() {
            return copyrightWatermark;
        }

        public Long getDefaultServingSizeId() {
            return defaultServingSizeId;
        }

        public String getDescription() {
            return description;
        }

        public ImageInfo getDetailsImage() {
            return detailsImage;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public List<String> getDeviceTypes() {
            return deviceTypes;
        }

        /**
         * Minutes; a missing value reads 0.
         */
        public int getDurationValue() {
            // Unboxing happens only after the null check, so a missing duration gives 0 rather
            // than a NullPointerException.
            return duration == null ? 0 : duration;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<NutrientInfo> getNutrients() {
            return nutrients;
        }

        /**
         * Minutes; a missing value reads 0.
         */
        public int getPreparationDurationValue() {
            return preparationDuration == null ? 0 : preparationDuration;
        }

        public String getPublishedDate() {
            return publishedDate;
        }

        public float getRatingFloat() {
            // Covers both null and "", so neither reaches parseFloat.
            if (TextUtils.isEmpty(rating)) {
                return 0f;
            }
            try {
                // For example "4.5" gives 4.5f, while "abc" throws and the catch below turns it
                // into 0f.
                return Float.parseFloat(rating);
            } catch (NumberFormatException e) {
                return 0f;
            }
        }

        public List<RecipeServingSizes> getServingSizes() {
            return servingSizes;
        }

        public String getSource() {
            return source;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The landscape thumbnail, else the portrait one; null without a thumbnail.
         */
        public String getThumbnailUrl() {
            if (thumbnail == null) {
                return null;
            }
            // The portrait URL is returned even when it is itself null or empty, so the result can
            // still be null when a thumbnail object exists.
            return TextUtils.isEmpty(thumbnail.getLandscape()) ? thumbnail.getPortrait() : thumbnail.getLandscape();
        }

        public int getTotalRating() {
            return totalRating;
        }

        public long getTranslationId() {
            return translationId;
        }

        /**
         * Orders the given serving sizes by amount, smallest first, and the steps of each by their
         * order.
         */
        public void setSort(List<RecipeServingSizes> servingSizes) {
            if (servingSizes == null) {
                return;
            }
            // Sorts the list in place, so the caller's list is reordered. List.sort is stable, so
            // sizes with equal amounts keep their previous order; amounts 4, 2, 6 become 2, 4, 6.
            servingSizes.sort(Comparator.comparingInt(RecipeServingSizes::getAmount));
            for (RecipeServingSizes servingSize : servingSizes) {
                if (servingSize.getSteps() != null) {
                    // Each step list is also sorted in place and stably by order. A serving size
                    // with null steps is skipped instead of throwing.
                    servingSize.getSteps().sort(Comparator.comparingInt(RecipeServingSizes.Steps::getOrder));
                }
            }
        }
    }
}
