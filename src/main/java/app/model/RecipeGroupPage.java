/*
 * Carries one page of recipe groups with its page number and whether more pages follow. A new page
 * starts as a REFRESH load with an empty group list.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public class RecipeGroupPage {
    public static enum LoadType {REFRESH, LOAD}

    public LoadType loadType;
    public int page;
    public boolean hasMore;
    public List<RecipeGroup2> groups;

    public RecipeGroupPage(int page, boolean hasMore) {
        this.loadType = LoadType.REFRESH;
        this.groups = new ArrayList<>();
        this.page = page;
        this.hasMore = hasMore;
    }
}
