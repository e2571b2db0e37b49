/*
 * Binds a card layout that declares no data variables. The static table gives six id-only views
 * their slots in the bindings array that mapBindings fills, and the second constructor passes
 * those slots to the parent as typed views. Because nothing is bound, a rebind only clears the
 * single dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

public class HomeRecipeFragmentBindingImpl extends RecipeCardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each id maps to a slot in the bindings array. Slot 0 is the root view, cast to CardView
     * below, so the highest slot is 6 and mapBindings is asked for 7 entries.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_home_recipe_poplar_view_all_cl, 1);
        viewsWithIds.put(R.id.fragment_home_recipe_view_all_iv, 2);
        viewsWithIds.put(R.id.item_explore_chile_view_all_img_shadow, 3);
        viewsWithIds.put(R.id.fragment_home_recipe_poplar_text_view_all_tv, 4);
        viewsWithIds.put(R.id.fragment_home_recipe_poplar_text_tv, 5);
        viewsWithIds.put(R.id.fragment_home_recipe_view_all_tips_tv, 6);
    }
    // value field
    public long dirtyFlags = -1L;
    public HomeRecipeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 7 must stay one more than the highest slot in viewsWithIds, or the lookups below
        // index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }
    public HomeRecipeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[5]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.dalrodor.library.common.widget.image.RoundImageView) bindings[2]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        // Clearing the root's tag removes the layout's binding tag once mapping is done.
        // setRootTag then marks the root with this binding, and invalidateAll schedules the first
        // pass.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with the one bit.
                // hasPendingBindings then stays true until executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Accepts any id and ignores the value; no field is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole bind pass, since no view takes a bound value.
            this.dirtyFlags = 0;
        }
    }
}
