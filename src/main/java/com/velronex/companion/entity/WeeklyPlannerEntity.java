/*
 * Models one planner row: server data (id, plannedTime, the nested Recipe and its Thumbnail) plus
 * list state that the screen sets. Identity rests only on id, so a row keeps matching itself in
 * collections while its index, visibilities or check state change. Ordering instead rests on
 * index, and since the class is its own Comparator, any instance can be passed to a sort to order
 * rows by index. index must be set on every row before sorting.
 */
package com.velronex.companion.entity;

import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.bean.ListAdapterBaseItem;
import com.velronex.companion.net.entity.WatermarkInfo;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * One recipe planned for a day of the weekly planner. Two entries are equal when their ids are,
 * and they order by index, their place in the list as loaded. index, the visibilities, the option
 * drawable and the check state belong to the list on screen, not to the server.
 */
public class WeeklyPlannerEntity extends ListAdapterBaseItem implements Comparator<WeeklyPlannerEntity> {
    private Long id;
    private String plannedTime;
    private Recipe recipe;

    private Integer index;
    /**
     * The defaults show the option button with the "more" drawable and keep the checkbox hidden
     * until a selection mode changes them.
     */
    private int checkBoxVisibility = View.GONE;
    private int optionVisibility = View.VISIBLE;
    private int optionDrawable = R.drawable.lib_res_svg_more;
    /**
     * Protected rather than private so subclasses can read it in their own equals and hashCode.
     */
    protected boolean checkBoxChecked;

    @Override
    public int compare(WeeklyPlannerEntity o1, WeeklyPlannerEntity o2) {
        // Uses only its two arguments, never this. Both indexes are unboxed, so a row whose index
        // is null throws a NullPointerException. Indexes 2 and 5 give a negative result, so 2
        // sorts first.
        return Integer.compare(o1.index, o2.index);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WeeklyPlannerEntity)) return false;
        // Ignores index, plannedTime, recipe and the view state. Two rows with null ids count as
        // equal, so such rows collide in sets and maps.
        return Objects.equals(id, ((WeeklyPlannerEntity) o).id);
    }

    public int getCheckBoxVisibility() {
        return checkBoxVisibility;
    }

    public Long getId() {
        return id;
    }

    public Integer getIndex() {
        return index;
    }

    public int getOptionDrawable() {
        return optionDrawable;
    }

    public int getOptionVisibility() {
        return optionVisibility;
    }

    public String getPlannedTime() {
        return plannedTime;
    }

    public Recipe getRecipe() {
        return recipe;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so rows that are equal always share a
        // hash code; a null id hashes to 0.
        return Objects.hashCode(id);
    }

    public boolean isCheckBoxChecked() {
        return checkBoxChecked;
    }

    public void setCheckBoxChecked(boolean checkBoxChecked) {
        this.checkBoxChecked = checkBoxChecked;
    }

    public void setCheckBoxVisibility(int checkBoxVisibility) {
        this.checkBoxVisibility = checkBoxVisibility;
    }

    /**
     * Feeds compare, so changing it after a sort leaves the list out of order until it is sorted
     * again.
     */
    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setOptionDrawable(int optionDrawable) {
        this.optionDrawable = optionDrawable;
    }

    public void setOptionVisibility(int optionVisibility) {
        this.optionVisibility = optionVisibility;
    }

    public void setPlannedTime(String plannedTime) {
        this.plannedTime = plannedTime;
    }

    /**
     * The planned recipe.
     */
    public static class Recipe {
        /**
         * The planned recipe carries its own primitive ids, which read 0 when absent, separate
         * from the planner entry's boxed id.
         */
        private long id;
        private long translationId;
        private String name;
        private String status;
        private String deviceType;
        private List<String> deviceTypes;
        private WatermarkInfo copyrightWatermark;
        /**
         * May be null; either URL inside it may also be null, and callers choose between landscape
         * and portrait themselves.
         */
        private Thumbnail thumbnail;

        public WatermarkInfo getCopyrightWatermark() {
            return copyrightWatermark;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public List<String> getDeviceTypes() {
            return deviceTypes;
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public Thumbnail getThumbnail() {
            return thumbnail;
        }

        public long getTranslationId() {
            return translationId;
        }
    }

    /**
     * Thumbnail URLs per orientation.
     */
    public static class Thumbnail {
        private String landscape;
        private String portrait;

        public String getLandscape() {
            return landscape;
        }

        public String getPortrait() {
            return portrait;
        }
    }
}
