/*
 * Drives a review list whose rows are ReviewUIModel entries told apart by an integer type: 1
 * total-count header, 2 no-reviews notice, 3 review, 4 archived-group toggle. updateReviewData
 * builds the list in a fixed order: new models are appended, the archive group goes after them,
 * the total-count header goes to index 0, and the no-reviews item goes to index 1. None of the
 * list-changing methods notify RecyclerView themselves, so callers follow up with refresh or a
 * notify call. Review rows use SpacerViewHolder and every other type uses StepTitleViewHolder;
 * onBindViewHolder dispatches on both the holder class and the model type. Edit and delete clicks
 * reach the caller's listeners with the row's adapter position stored as the option view's tag.
 */
package app.adapter2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.recipe.ui.SpacerViewHolder;
import app.recipe.ui.StepTitleViewHolder;

import com.bumptech.glide.Glide;
import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.ReviewEntity;
import com.velronex.companion.entity.ReviewInfo;
import com.velronex.companion.model.ReviewDataModel;
import com.velronex.companion.model.ReviewUIModel;

import app.recipe.ui2.RecipeDisplayUtils;

import app.databinding.ItemReviewBindingImpl;
import app.databinding.RecipeReviewHeaderBindingImpl;
import app.databinding.ReviewGroupItemBindingImpl;
import app.databinding.TextBindingImpl;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtils;
import app.util.Logger;
import app.util.SpannableUtil;

import app.util2.BindingAdapters;
import app.util2.RxViewUtils;

import app.auth.UserSession;

import font.FontUtil;

import ui.holder.BaseViewHolder;

/**
 * Item types: 1 total count header, 2 "no reviews yet" item, 3 review, 4 archived reviews group.
 */
public class ReviewListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Adds 30dp of bottom padding to the review row bound at the last position.
     */
    public boolean lastItemPaddingEnabled;
    /**
     * When set, the archive group row gets 86dp of bottom padding even when it is not the last
     * row.
     */
    public boolean footerEnabled;
    /**
     * Caches a positive answer from hasArchiveGroupItem; only clearReviews resets it.
     */
    public boolean hasArchiveGroup;
    public List<ReviewUIModel> reviewModels = new ArrayList<>();
    public Context context;
    /**
     * Attached when the archive row is created, not when it is bound, so it must be set before
     * that row is first created.
     */
    public View.OnClickListener archiveClickListener;
    public View.OnClickListener onEditClickListener;
    public View.OnClickListener onDeleteClickListener;
    /**
     * Binding of the most recently bound total-count header, read by getHeaderHeight; null until
     * one is bound.
     */
    public RecipeReviewHeaderBindingImpl headerBinding;

    public ReviewListAdapter(Context context, View.OnClickListener onEditClickListener, View.OnClickListener onDeleteClickListener) {
        this.context = context;
        this.onEditClickListener = onEditClickListener;
        this.onDeleteClickListener = onDeleteClickListener;
    }

    /**
     * Once a type-4 row has been seen, the answer is cached as true. Removing that row without
     * calling clearReviews still reports it as present.
     */
    public boolean hasArchiveGroupItem() {
        if (hasArchiveGroup) {
            return true;
        }
        for (ReviewUIModel reviewModel : reviewModels) {
            if (reviewModel.getType() == 4) {
                hasArchiveGroup = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Appends the group at the end only if none exists yet; passing false never removes an
     * existing group. The new group has its archive flag set, which makes bindArchiveItem draw the
     * down arrow whatever the collapsed state is.
     */
    public void setArchiveGroupVisible(boolean isVisible) {
        if (isVisible && !hasArchiveGroupItem()) {
            ensureReviewList();
            ReviewUIModel archiveGroup = new ReviewUIModel(4);
            archiveGroup.setUseArchiveFlag(true);
            reviewModels.add(archiveGroup);
        }
    }

    /**
     * Appends after all existing rows, including after an archive group if one is already present.
     */
    public void addReviews(List<ReviewUIModel> models) {
        ensureReviewList();
        reviewModels.addAll(models);
    }

    public boolean hasNoReviewHeader() {
        for (ReviewUIModel model : reviewModels) {
            if (model.getType() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false without changes when a no-reviews item already exists or any non-archived
     * review is present. Otherwise the item goes to index 1, just after the total-count header, or
     * to index 0 when the list is empty. For a list holding only the header, size 1 gives index 1.
     */
    public boolean addNoReviewItem() {
        if (hasNoReviewHeader() || !hasNoActiveReviews()) {
            return false;
        }
        ReviewUIModel noReviewItem = new ReviewUIModel(2);
        ensureReviewList();
        reviewModels.add(reviewModels.size() >= 1 ? 1 : 0, noReviewItem);
        return true;
    }

    public boolean hasTotalCountHeader() {
        for (ReviewUIModel model : reviewModels) {
            if (model.getType() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the header at index 0 on first use. Later calls update the existing header in place,
     * applying only the fields that reviewInfo flags for update.
     */
    public void updateTotalCountHeader(ReviewInfo reviewInfo) {
        if (!hasTotalCountHeader()) {
            ReviewUIModel totalCountItem = new ReviewUIModel(1);
            applyReviewInfo(reviewInfo, totalCountItem);
            ensureReviewList();
            reviewModels.add(0, totalCountItem);
        } else {
            ReviewUIModel totalCountItem = getTotalCountItem();
            applyReviewInfo(reviewInfo, totalCountItem);
        }
    }

    /**
     * Recreates the list only if the public field was set to null.
     */
    public final void ensureReviewList() {
        if (reviewModels == null) {
            reviewModels = new ArrayList<>();
        }
    }


    /**
     * The flags are reset only when the list held something.
     */
    public void clearReviews() {
        if (!reviewModels.isEmpty()) {
            reviewModels.clear();
            hasArchiveGroup = false;
            footerEnabled = false;
            lastItemPaddingEnabled = false;
        }
    }

    public int findArchiveGroupIndex() {
        for (int i = 0; i < reviewModels.size(); i++) {
            if (reviewModels.get(i).getType() == 4) {
                return i;
            }
        }
        return -1;
    }


    public List<ReviewUIModel> getReviews() {
        return reviewModels;
    }

    /**
     * Only type-3 rows that carry a review entity are compared; returns NO_POSITION (-1) when
     * nothing matches.
     */
    public int indexOfReviewById(long reviewId) {
        for (int i = 0; i < reviewModels.size(); i++) {
            ReviewUIModel model = reviewModels.get(i);
            if (model.getType() != 3) {
                continue;
            }
            ReviewEntity review = model.getReviewEntity();
            if (review != null && review.getId() == reviewId) {
                return i;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * Measured height of the header's rating container; 0 before any header is bound and before
     * layout has run.
     */
    public int getHeaderHeight() {
        return headerBinding == null ? 0 : headerBinding.ratingContainer.getHeight();
    }

    public ReviewUIModel getNoReviewItem() {
        for (ReviewUIModel model : reviewModels) {
            if (model.getType() == 2) {
                return model;
            }
        }
        return null;
    }

    public ReviewUIModel getTotalCountItem() {
        for (ReviewUIModel model : reviewModels) {
            if (model.getType() == 1) {
                return model;
            }
        }
        return null;
    }


    public boolean isFooterEnabled() {
        return footerEnabled;
    }


    /**
     * True when no non-archived type-3 row exists, which includes an empty list or a list of only
     * archived reviews.
     */
    public boolean hasNoActiveReviews() {
        for (ReviewUIModel model : reviewModels) {
            if (!model.isArchivedData() && model.getType() == 3) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The model is read at the holder's current adapter position, while the last-row check
        // below uses the position argument.
        ReviewUIModel model = reviewModels.get(holder.getAdapterPosition());
        ReviewEntity reviewEntity = model.getReviewEntity();
        if (holder instanceof SpacerViewHolder) {
            ItemReviewBindingImpl reviewBinding = DataBindingUtil.bind(holder.itemView);
            if (reviewBinding != null) {
                BindingAdapters.loadImageWithPlaceholder(reviewBinding.avatarImage, reviewEntity.getAuthor().getAvatar(), R.drawable.lib_res_svg_profile_default);
                // The option button is shown only to a signed-in user.
                reviewBinding.optionImage.setVisibility(UserSession.getInstance().hasValidUser() ? View.VISIBLE : View.GONE);
                Long authorId = reviewEntity.getAuthor().getId();
                boolean hasAuthorId = authorId != null;
                // The author id is boxed, so the null check comes before equals. A review by the
                // signed-in user gets the delete action; any other review gets the edit action.
                bindMoreButton(holder, reviewBinding, hasAuthorId && authorId.equals(UserSession.getInstance().getUserId()));
                // 20dp side padding and no bottom padding, set on every bind because holders are
                // reused at other positions.
                holder.itemView.setPadding(DensityUtils.dpToPx(context, 20), 0, DensityUtils.dpToPx(context, 20), DensityUtils.dpToPx(context, 0));
                if (position == reviewModels.size() - 1) {
                    holder.itemView.setPadding(DensityUtils.dpToPx(context, 20), 0, DensityUtils.dpToPx(context, 20), DensityUtils.dpToPx(context, lastItemPaddingEnabled ? 30 : 0));
                }
                reviewBinding.setReview(reviewEntity);
                reviewBinding.executePendingBindings();
            }

        } else if (holder instanceof StepTitleViewHolder) {
            if (model.getType() == 1) {
                bindTotalCountHeader(holder, model);
            } else if (model.getType() == 2) {
                bindNoReviewItem(holder, model);
            } else if (model.getType() == 4) {
                bindArchiveItem(holder, position, model);
            }
        }
    }

    public int createdViewHolderCount;

    @Override
    public int getItemCount() {
        return reviewModels.size();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Counts and logs each holder creation.
        Logger.e("create  count: " + (++createdViewHolderCount));
        // These locals shadow the headerBinding field; the field is only set in
        // bindTotalCountHeader.
        RecipeReviewHeaderBindingImpl headerBinding;
        ItemReviewBindingImpl reviewBinding;
        if (viewType == 1) {
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_review_header_start_total_count, parent, false);
            return new StepTitleViewHolder(headerBinding.getRoot());
        } else if (viewType == 2) {
            TextBindingImpl noReviewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_review_header_no_review_yet, parent, false);
            return new StepTitleViewHolder(noReviewBinding.getRoot());
        } else if (viewType == 4) {
            ReviewGroupItemBindingImpl groupItem = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recipe_archived_review_group_item, parent, false);
            RxViewUtils.bindClick(groupItem.contentText, archiveClickListener);
            RxViewUtils.bindClick(groupItem.arrowImage, archiveClickListener);
            return new StepTitleViewHolder(groupItem.getRoot());
        } else if (viewType == 3) {
            reviewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recipe_review, parent, false);
            return new SpacerViewHolder(reviewBinding.getRoot());
        }
        // Any other type is rendered as an empty spacer
        View child = new View(context);
        // Full width and 120dp tall.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(120));
        child.setLayoutParams(layoutParams);
        return new StepTitleViewHolder(child);
    }


    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancels any Glide load into the avatar so a recycled row does not receive the previous
        // review's image.
        if (holder instanceof SpacerViewHolder) {
            ItemReviewBindingImpl binding = DataBindingUtil.findBinding(holder.itemView);
            if (binding != null) {
                Glide.with(binding.avatarImage.getContext()).clear(binding.avatarImage);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type is used directly as the view type, so the values 1 to 4 must match the
        // branches in onCreateViewHolder.
        return reviewModels.get(position).getType();
    }


    public void setFooterEnabled(boolean want) {
        footerEnabled = want;
    }

    public void setArchiveClickListener(View.OnClickListener listener) {
        archiveClickListener = listener;
    }

    public void setLastItemPaddingEnabled(boolean enabled) {
        this.lastItemPaddingEnabled = enabled;
    }

    public final void bindMoreButton(BaseViewHolder holder, ItemReviewBindingImpl reviewBinding, boolean isDeleteOption) {
        reviewBinding.optionImage.setImageResource(isDeleteOption ? R.drawable.lib_res_svg_drark_grey_delete : R.drawable.lib_res_svg_more);
        // The row's position is read at click time, since rows shift without a rebind when one is
        // removed, and reaches the listener through the option view's tag.
        reviewBinding.optionImage.setOnClickListener(view -> dispatchItemClick(isDeleteOption, reviewBinding, holder.getAdapterPosition(), view));
    }

    /**
     * The arrow points up only when the model is collapsed and its archive flag is unset. Bottom
     * padding is 86dp when the footer is enabled or this is the last row, and 0 otherwise.
     */
    public final void bindArchiveItem(BaseViewHolder holder, int position, ReviewUIModel model) {
        ReviewGroupItemBindingImpl groupItemBinding = DataBindingUtil.bind(holder.itemView);
        if (groupItemBinding != null) {
            boolean useArchiveFlag = model.isUseArchiveFlag();
            boolean isCollapsed = model.isArchivedCollapsed() && !useArchiveFlag;
            int imageResource = isCollapsed ? R.drawable.lib_res_svg_arrow_grey_up : R.drawable.lib_res_svg_arrow_grey_down;
            groupItemBinding.arrowImage.setImageResource(imageResource);
            int paddingBottom = DensityUtils.dpToPx(footerEnabled || position == reviewModels.size() - 1 ? 86 : 0);
            groupItemBinding.rootLayout.setPadding(0, 0, 0, paddingBottom);
        }
    }

    public final void bindNoReviewItem(BaseViewHolder holder, ReviewUIModel model) {
        TextBindingImpl noReviewBinding = DataBindingUtil.bind(holder.itemView);
        if (noReviewBinding == null) {
            return;
        }
        // The text is built only while the view's text is still empty; the height follows the
        // hidden flag on every bind.
        if (TextUtils.isEmpty(noReviewBinding.textView.getText())) {
            String noReviewText = context.getString(R.string.unfortunately_no_reviews_are_available_yet).trim();
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            // The shown text has the '[' and ']' markers removed, while the marked-up original and
            // those markers are handed to SpannableUtil along with the red colour and the 7sp
            // size.
            ssb.append(noReviewText.replace("[", "").replace("]", ""));
            SpannableUtil.setSpanColor(ssb, noReviewText, "[", "]", CompanionApplication.getAppContext().getColor(R.color.lib_res_color_red_b61e39));
            SpannableUtil.setSpanSize(ssb, noReviewText, "[", "]", FontUtil.spToPx(CompanionApplication.getAppContext(), 7));
            noReviewBinding.textView.setText(ssb);
        }
        ViewGroup.LayoutParams layoutParams = noReviewBinding.textView.getLayoutParams();
        layoutParams.height = model.isHideNoReviewItem() ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        noReviewBinding.textView.setLayoutParams(layoutParams);
    }

    public final void bindTotalCountHeader(BaseViewHolder holder, ReviewUIModel model) {
        // Kept in the field so getHeaderHeight can measure the header later.
        this.headerBinding = DataBindingUtil.bind(holder.itemView);
        if (headerBinding != null) {
            // With 12 reviews the format string receives 12; with 0 the plain reviews label is
            // shown.
            if (model.getTotalNoOfReview() > 0) {
                String reviews = String.format(context.getString(R.string.reviews_with_total_number), model.getTotalNoOfReview());
                headerBinding.totalReviewsText.setText(reviews);
            } else headerBinding.totalReviewsText.setText(R.string.reviews);

            headerBinding.ratingBar.setStar(model.getAverageRating());
            headerBinding.totalRatingText.setText(RecipeDisplayUtils.formatCount(model.getTotalNoOfRating()));


        }
    }


    /**
     * The position is stored as a tag on the option image, which is passed as the clicked view, so
     * listeners read that tag to find the row. If the matching listener is null the click is
     * dropped.
     */
    private void dispatchItemClick(boolean isDeleteOption, ItemReviewBindingImpl reviewBinding, int position, View v) {
        if (isDeleteOption) {
            if (onDeleteClickListener != null) {
                reviewBinding.optionImage.setTag(position);
                onDeleteClickListener.onClick(reviewBinding.optionImage);
            }
        } else {
            if (onEditClickListener != null) {
                reviewBinding.optionImage.setTag(position);
                onEditClickListener.onClick(reviewBinding.optionImage);
            }
        }
    }


    /**
     * A null info leaves the model untouched. Otherwise the average, the review count and the
     * rating count are each copied only when their own update flag is set.
     */
    public final void applyReviewInfo(ReviewInfo incomingInfo, ReviewUIModel targetModel) {
        if (incomingInfo != null) {
            if (incomingInfo.isUpdateAverageReview()) {
                targetModel.setAverageRating(incomingInfo.getAverageRating());
            }
            if (incomingInfo.isUpdateReview()) {
                targetModel.setTotalNoOfReview(incomingInfo.getTotalReview());
            }
            if (incomingInfo.isUpdateRating()) {
                targetModel.setTotalNoOfRating(incomingInfo.getTotalRating());
            }
        }
    }

    /**
     * Brings the no-reviews item's hidden flag into line with hasNoActiveReviews and returns true
     * only when the flag changed. For example, an item that is hidden while there are no active
     * reviews becomes shown and the method returns true. Returns false when no such item exists.
     */
    public boolean toggleNoReviewItem() {
        ReviewUIModel noReviewModel = getNoReviewItem();
        if (noReviewModel != null) {
            boolean wasHidden = noReviewModel.isHideNoReviewItem();
            if (hasNoActiveReviews()) {
                if (wasHidden) {
                    noReviewModel.setHideNoReviewItem(false);
                    return true;
                }
            } else {
                if (!wasHidden) {
                    noReviewModel.setHideNoReviewItem(true);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Copies the average and total rating from reviewInfo into the data model's info before that
     * info is applied to the header, so reviewInfo must be non-null whenever the data model
     * carries an info. The archive group is added only when archived reviews should be shown and
     * the current load is complete.
     */
    public void updateReviewData(ReviewDataModel dataModel, ReviewInfo reviewInfo) {
        if (dataModel.getReviewInfo() != null) {
            dataModel.getReviewInfo().setAverageRating(reviewInfo.getAverageRating());
            dataModel.getReviewInfo().setTotalRating(reviewInfo.getTotalRating());
        }

        addReviews(dataModel.getDataModel());

        boolean showArchivedGroup = dataModel.isShowArchived()
                && dataModel.isCurrentReviewLoadComplete();
        setArchiveGroupVisible(showArchivedGroup);

        updateTotalCountHeader(dataModel.getReviewInfo());
        addNoReviewItem();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Only asks RecyclerView to rebind row 0; reviewModels itself is not changed.
     */
    public void removeFirstItem() {
        ensureReviewList();
        if (!reviewModels.isEmpty()) {
            notifyItemRangeChanged(0, 1);
        }
    }
}
