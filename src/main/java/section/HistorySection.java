package section;

import com.velronex.companion.net.entity.RecipeFilterListEntity;

import java.util.List;

/**
 * The ingredient categories of the home feed's category grid.
 */
public class HistorySection {
    public final List<RecipeFilterListEntity.OptionEntity> options;

    public HistorySection(List<RecipeFilterListEntity.OptionEntity> options) {
        this.options = options;
    }
}
