package app.shoppinglist;

import com.velronex.companion.entity.shoppinglist.BaseListGroup;

/**
 * Merge rule of a category group: the rules of MergeRule, custom items kept apart.
 */
public class CategoryMergeRule extends MergeRule {

    public CategoryMergeRule(BaseListGroup group) {
        super(group);
    }
}
