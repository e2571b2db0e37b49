/*
 * Fills a recipe detail screen from one RecipeDetailViewModel: author, source, device types,
 * rating, durations, difficulty, name, watermark and the recent-publish and private-recipe
 * markers. The constructor maps 51 views, slots 0 to 14 found by binding tag and slots 15 to 50 by
 * id through viewIdIndexes, and passes all of them to the superclass. setViewModel or
 * invalidateAll sets a dirty bit and requests a rebind; executeBindings then reads every value
 * from the model and hands each to a view setter or an adapter. The model is not observed, so
 * changes inside it appear only after setViewModel or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.net.entity.WatermarkInfo;

import app.recipe.ui2.RecipeDisplayUtils;
import app.util2.BindingAdapters;
import app.util.RecipeBindingAdapters;

public class RecipeDetailBindingImpl extends RecipeDetailFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    static {
        // These views bind no data but are still exposed as fields; each number is the slot the
        // view takes in the bindings array. Slots 0 to 14 belong to the tagged views, so a new
        // entry has to take slot 51 and the count passed to mapBindings has to grow with it.
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_rating_app_bar_layout, 15);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_thumbnail_iv_layout, 16);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_thumbnail_iv, 17);
        viewIdIndexes.put(com.velronex.companion.R.id.item_recipe_list_tv_label, 18);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_private_ct, 19);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_rating_layout, 20);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_tv_total_reviews, 21);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_cook_time_prep_tv, 22);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_ready_in_text_tv, 23);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_author_layout, 24);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_description_rl, 25);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_cook_serving_size_rl, 26);
        viewIdIndexes.put(com.velronex.companion.R.id.fragment_recipe_ingredient_serving_size_tv, 27);
        viewIdIndexes.put(com.velronex.companion.R.id.fragment_recipe_ingredient_serving_size_text_tv, 28);
        viewIdIndexes.put(com.velronex.companion.R.id.fragment_recipe_ingredient_serving_size_add_iv, 29);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_toolbar, 30);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_toolbar_child_view, 31);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_favorite_button_cb, 32);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_share_button_iv, 33);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_nested_scroll_view, 34);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_tab_layout, 35);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_img_review_guidance, 36);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_view_tab_divider, 37);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_view_pager, 38);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_share_float_button, 39);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_operation, 40);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_ingredient_sl_add_shoppinglist, 41);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_ingredient_tv_add_shoppinglist_layout, 42);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_ingredient_tv_add_shoppinglist, 43);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_instruction_sl_step_by_step_mode, 44);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_instruction_ll_step_by_step, 45);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_instruction_tv_step_by_step_mode, 46);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_rl_comment_entrance, 47);
        viewIdIndexes.put(com.velronex.companion.R.id.fragment_recipe_review_img_user_avatar, 48);
        viewIdIndexes.put(com.velronex.companion.R.id.activity_recipe_detail_tv_review_content, 49);
        viewIdIndexes.put(com.velronex.companion.R.id.fragment_recipe_review_tv_right_view, 50);
    }

    public RecipeDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 51 is the size of the bindings array: the 36 views in the id map plus the 15 tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, includes, viewIdIndexes));
    }
    public RecipeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is registered with this binding. Arguments
        // follow the superclass constructor's order, not slot order: slot 13 comes first and slot
        // 0, the coordinator root, is eighth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[24]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[14]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[22]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.velronex.companion.widget.ExpandFrameLayout) bindings[25]
            , (com.velronex.companion.widget.ExtendCheckBox) bindings[32]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[2]
            , (com.dalrodor.library.common.widget.layout.ShadowLayout) bindings[41]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[45]
            , (com.dalrodor.library.common.widget.layout.ShadowLayout) bindings[44]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[46]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[34]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[40]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[19]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (com.velronex.companion.widget.InterceptFrameLayout) bindings[20]
            , (com.dalrodor.library.common.widget.rating.AppRatingBar) bindings[4]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[23]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[39]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[8]
            , (android.widget.Space) bindings[3]
            , (com.velronex.companion.widget.tab.ScrollableTabLayout) bindings[35]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[5]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[49]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[21]
            , (android.view.View) bindings[7]
            , (com.dalrodor.library.common.widget.viewpager.NotMoveViewPager) bindings[38]
            , (android.view.View) bindings[37]
            , (android.widget.ImageView) bindings[29]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[28]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[27]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (com.dalrodor.library.common.widget.text.CommonTextView) bindings[18]
            );
        // Clears the tags that located the 15 views in slots 0 to 14, now that each is held in a
        // field.
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.ratingText.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.backIcon.setTag(null);
        this.detailLayout.setTag(null);
        this.containerFrame.setTag(null);
        this.ratingBar.setTag(null);
        this.durationText.setTag(null);
        this.tipText.setTag(null);
        this.spacer.setTag(null);
        this.footerText.setTag(null);
        this.labelOneText.setTag(null);
        this.divider.setTag(null);
        // Marks the root as belonging to this binding, then queues the first bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) falls in the 0x3 mask of executeBindings, so the first pass binds
                // every view even while the view model is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30: id of the viewModel variable
        if (30 == variableId) {
            setViewModel((com.velronex.companion.model.RecipeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velronex.companion.model.RecipeDetailViewModel ViewModel) {
        // Only the reference is stored; with no updateRegistration call, later property changes
        // inside the model set no flags. Flag 0 (0x1) also falls in the 0x3 mask, so each new
        // model rebinds every view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered with this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setViewModel arriving during the
            // pass sets a new bit and causes a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model is null: null strings, lists and objects, zero
        // durations and a zero rating.
        java.lang.Integer ViewModelTotalRating = null;
        int ViewModelPreparationDurationValue = 0;
        int ViewModelRecentPublishVisibility = 0;
        java.lang.String ViewModelAuthorAvatar = null;
        java.lang.String ViewModelDifficulty = null;
        java.util.List<java.lang.String> ViewModelDeviceTypes = null;
        java.lang.String ViewModelStatus = null;
        java.lang.String ViewModelCopyrightWatermarkImage = null;
        WatermarkInfo ViewModelCopyrightWatermark = null;
        java.lang.String ViewModelFormatDurationDuration = null;
        java.lang.String ViewModelSource = null;
        java.lang.String ViewModelAuthorName = null;
        com.velronex.companion.entity.AuthorEntity ViewModelAuthor = null;
        com.velronex.companion.model.RecipeDetailViewModel viewModel = this.mViewModel;
        java.lang.String ViewModelRatingCount = null;
        java.lang.String ViewModelName = null;
        java.lang.String viewModelPublishedDate = null;
        java.lang.String ViewModelFormatDurationDurationview = null;
        int viewModelDuration = 0;
        float viewModelRating = 0;

        // Either flag rebinds everything; there is no per-property mask, so one change refreshes
        // all 15 bound views.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model these reads are skipped, but formatDuration(0) twice,
                // getRecentPublishVisibility(null, null) and formatCount(null) below still run, so
                // those helpers have to accept the defaults.
                if (viewModel != null) {
                    // read viewModel.totalRating
                    ViewModelTotalRating = viewModel.getTotalRating();
                    // read viewModel.preparationDurationValue
                    ViewModelPreparationDurationValue = viewModel.getPreparationDurationValue();
                    // read viewModel.publishedDate
                    viewModelPublishedDate = viewModel.getPublishedDate();
                    // read viewModel.copyrightWatermark
                    ViewModelCopyrightWatermark = viewModel.getCopyrightWatermark();
                    // read viewModel.complexity
                    ViewModelDifficulty = viewModel.getComplexity();
                    // read viewModel.deviceTypes
                    ViewModelDeviceTypes = viewModel.getDeviceTypes();
                    // read viewModel.status
                    ViewModelStatus = viewModel.getStatus();
                    // read viewModel.source
                    ViewModelSource = viewModel.getSource();
                    // read viewModel.name
                    ViewModelName = viewModel.getName();
                    // read viewModel.author
                    ViewModelAuthor = viewModel.getAuthor();
                    // read viewModel.duration
                    viewModelDuration = viewModel.getDuration();

                    // The rating is a float read here and passed straight to the rating bar's
                    // setStar without formatting.
                    viewModelRating = viewModel.getRating();
                }


                // read RecipeDisplayUtils.formatDuration(viewModel.duration)
                ViewModelFormatDurationDuration = RecipeDisplayUtils.formatDuration(viewModelDuration);
                // read RecipeDisplayUtils.formatDuration(viewModel.preparationDurationValue)
                ViewModelFormatDurationDurationview = RecipeDisplayUtils.formatDuration(ViewModelPreparationDurationValue);
                // read RecipeDisplayUtils.getRecentPublishVisibility(viewModel.publishedDate, viewModel.status)
                ViewModelRecentPublishVisibility = RecipeDisplayUtils.getRecentPublishVisibility(viewModelPublishedDate, ViewModelStatus);
                // read RecipeDisplayUtils.formatCount(viewModel.totalRating)
                ViewModelRatingCount = RecipeDisplayUtils.formatCount(ViewModelTotalRating);
            if((dirtyFlags & 0x3L) != 0) {
                // Nested reads wait for their parent: a null watermark leaves the image URL null,
                // and a null author leaves both avatar and name null.
                if(ViewModelCopyrightWatermark != null) {
                    // read viewModel.copyrightWatermark.image
                    ViewModelCopyrightWatermarkImage = ViewModelCopyrightWatermark.getImage();
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ViewModelAuthor != null) {
                    // read viewModel.author.avatar
                    ViewModelAuthorAvatar = ViewModelAuthor.getAvatar();
                    // read viewModel.author.name
                    ViewModelAuthorName = ViewModelAuthor.getName();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View targets differ from the values' names: the watermark image goes to backIcon,
            // the author avatar to coverImage, the author name to titleText and the rating count
            // to labelOneText.
            RecipeBindingAdapters.bindWatermarkImage(this.backIcon, ViewModelCopyrightWatermarkImage);
            // Author name and source are passed together in one adapter call, so a change to
            // either one redraws the title with both.
            BindingAdapters.bindRecipeDetailAuthName(this.titleText, ViewModelAuthorName, ViewModelSource);
            RecipeBindingAdapters.bindDeviceTypes(this.detailLayout, ViewModelDeviceTypes);
            // setVisibility takes the helper's int directly, so the helper has to return
            // View.VISIBLE, View.INVISIBLE or View.GONE.
            this.containerFrame.setVisibility(ViewModelRecentPublishVisibility);
            this.ratingBar.setStar(viewModelRating);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so unchanged strings cause no relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, ViewModelFormatDurationDuration);
            // Status alone drives the spacer and divider adapters, and together with source the
            // private-recipe tip, so a status change can alter several views in one pass.
            RecipeBindingAdapters.bindPrivateRecipeSource(this.tipText, ViewModelSource, ViewModelStatus);
            RecipeBindingAdapters.bindRecipeRatingSpace(this.spacer, ViewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelOneText, ViewModelRatingCount);
            RecipeBindingAdapters.bindAuthorAvatar(this.coverImage, ViewModelAuthorAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, ViewModelDifficulty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingText, ViewModelFormatDurationDurationview);
            RecipeBindingAdapters.bindDividerVisibility(this.divider, ViewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, ViewModelName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
