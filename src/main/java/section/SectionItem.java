package section;

import java.util.List;
import java.util.Objects;

import binding.ChangeableItem;

/**
 * One row of the home feed: its type (0 featured, 1 latest, 2 popular, 3 magazines, 4 ingredient
 * categories) and the data of that row, if loaded. Two items are equal when their types are, so
 * a loaded row replaces its placeholder.
 */
public class SectionItem extends ChangeableItem {
    public final int type;
    public ListSection recipeData;
    public TrendSection trendData;
    public HistorySection historyData;

    public SectionItem(int type) {
        // A placeholder row is bound like a loaded one, with no recipes yet.
        this(type, new ListSection(new java.util.ArrayList<>()));
    }

    public SectionItem(int type, ListSection recipeData) {
        this.type = type;
        this.recipeData = recipeData;
    }

    public SectionItem(int type, TrendSection trendData) {
        this.type = type;
        this.trendData = trendData;
    }

    public SectionItem(int type, HistorySection historyData) {
        this.type = type;
        this.historyData = historyData;
    }

    public boolean hasData() {
        return !isEmpty(getData());
    }

    public List<?> getData() {
        if (recipeData != null) return recipeData.recipes;
        if (trendData != null) return trendData.magazines;
        if (historyData != null) return historyData.options;
        return null;
    }

    public boolean isSameFeatureRecipe(SectionItem other) {
        return isSameData(other);
    }

    public boolean isSameCommonRecipe(SectionItem other) {
        return isSameData(other);
    }

    public boolean isSameMagazine(SectionItem other) {
        return isSameData(other);
    }

    public boolean isSameIngredient(SectionItem other) {
        return isSameData(other);
    }

    public boolean isSameEmpty(SectionItem other) {
        return isSameData(other);
    }

    /**
     * New data makes a new item, so the row is bound again.
     */
    public final boolean isSameData(SectionItem other) {
        return Objects.equals(getData(), other.getData());
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SectionItem && ((SectionItem) o).type == type;
    }

    @Override
    public int hashCode() {
        return type;
    }
}
