/*
 * Shows a user's recipe reviews as one flat list. A group row (type 5) for a recipe can be
 * followed by its archived review rows (type 6), and a type 7 row can close the list when no pages
 * remain. reviews is the single source of positions. appendReviews, replaceReviews and
 * clearReviews load pages, while insertArchivedReviews, expandArchivedReviews and
 * collapseArchivedReviews splice a group's archivedList in or out right after its group row.
 * Binding works through data binding and finds a child's group by walking backward. It stores
 * position and entity as view tags before handing clicks to the four listeners given to the
 * constructor.
 */
package app.adapter2;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ui.holder.BaseViewHolder;
import app.databinding.MyReviewItemBinding;
import app.databinding.ReviewItemBinding2;
import app.recipe.ui.SimpleViewHolder;
import app.recipe.ui.StepTitleViewHolder;
import app.util.DensityUtils;

import com.velronex.companion.R;
import com.velronex.companion.entity.MyRecipeReviewEntity;
import com.velronex.companion.entity.MyReviewEntity;
import com.velronex.companion.entity.ReviewEntity;

import java.util.ArrayList;
import java.util.List;

public class ReviewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

   /**
    * Flat list of group, archived-child and end rows, whose indices are the adapter positions.
    * getReviews returns this same list.
    */
   public List<MyReviewEntity> reviews = new ArrayList<>();

   public Context context;

   public View.OnClickListener onReviewClick;
   public View.OnClickListener onExpandClick;
   public View.OnClickListener onArchivedClick;
   public View.OnClickListener onLoadMoreClick;

   public ReviewAdapter(
           Context context,
           View.OnClickListener onReviewClick,
           View.OnClickListener onExpandClick,
           View.OnClickListener onArchivedClick,
           View.OnClickListener onLoadMoreClick) {

      this.context = context;
      this.onReviewClick = onReviewClick;
      this.onExpandClick = onExpandClick;
      this.onArchivedClick = onArchivedClick;
      this.onLoadMoreClick = onLoadMoreClick;
   }

   @Override
   public void onBindViewHolder(
           BaseViewHolder baseViewHolder,
           int index) {

      MyReviewEntity entity = reviews.get(index);
      // Type 5 is a group row. Its expand button is set up after layout, so the text's ellipsis
      // can be measured.
      if (entity.getType() == 5) {
         MyReviewItemBinding binding = DataBindingUtil.bind(baseViewHolder.itemView);
         if (binding != null) {
            applyShadowColor(binding.reviewItemView);
            bindExpandButtonLater(index, entity, binding);

            // An empty listener makes the inner container consume its own clicks, so taps there do
            // not fire reviewItemView's listener.
            binding.currentReviewBinding.containerLayout.setOnClickListener(ReviewAdapter::noOpClick);

            binding.reviewItemView.setOnClickListener(view -> dispatchReviewClick(index, entity, view));

            binding.archivedButton.setOnClickListener(view -> dispatchArchivedClick(index, entity, view));

            // The group counts as expanded only if its flag is on and it actually has archived
            // rows. In that case the button switches from the rounded shape drawable to the plain
            // white colour.
            boolean isExpanded = entity.isExpandArchivedReview() && entity.getArchivedList().size() > 0;

            binding.archivedButton.setBackgroundResource(isExpanded ? R.color.lib_res_color_white : R.drawable.lib_res_shape_white_radius_10);

            binding.setMyReviewEntity(entity);
            binding.executePendingBindings();
         }
      } else if (entity.getType() == 6) {
         ReviewItemBinding2 binding = DataBindingUtil.bind(baseViewHolder.itemView);
         MyRecipeReviewEntity reviewEntity = entity.getReviewEntity();

         // Type 6 is an archived child and binds only when its review exists. Group-dependent
         // styling is skipped if no group header is found above it.
         if (binding != null && reviewEntity != null && reviewEntity.getReview() != null) {
            MyReviewEntity rootEntity = findGroupHeader(index, entity);

            if (rootEntity != null) {
               // A child is last when its index equals groupPosition plus the archived count. For
               // example, a group at 2 with 3 archived rows makes index 5 last; that child hides
               // its divider and takes the bottom-rounded background.
               boolean isLastChild = index == entity.getGroupPosition() + rootEntity.getArchivedList().size();
               entity.setLastArchivedChild(isLastChild);

               applyShadowColor(binding.reviewImagesLayout);

               binding.reviewDivider.setVisibility(entity.isLastArchivedChild() ? View.GONE : View.VISIBLE);
               binding.reviewImagesLayout.setBackgroundResource(isLastChild ? R.drawable.lib_res_shape_white_bottom_radius_10 : R.color.lib_res_color_white);

               // reviewUserName acts as the load-more control here. It shows only under the last
               // child of a group that reports more archived rows.
               boolean showLoadMore = rootEntity.hasLoadMore() && isLastChild;

               binding.reviewUserName.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
               binding.reviewUserName.setOnClickListener(view -> dispatchLoadMoreClick(entity, rootEntity, view));
            }

            binding.setReview(entity.getReviewEntity().getReview());
            binding.executePendingBindings();
         }
      }
   }

   @Override
   public BaseViewHolder onCreateViewHolder(
           ViewGroup parent,
           int viewType) {

      // Type 5 uses the group layout and type 6 the archived-child layout. Any other type,
      // including the end row 7, gets a blank view 100 dp tall.
      if (viewType == 5) {
         MyReviewItemBinding binding = DataBindingUtil.inflate(
                 LayoutInflater.from(parent.getContext()),
                 R.layout.item_my_recipe_info,
                 parent,
                 false);

         return new SimpleViewHolder(binding.getRoot());
      } else if (viewType == 6) {
         ReviewItemBinding2 binding = DataBindingUtil.inflate(
                 LayoutInflater.from(parent.getContext()),
                 R.layout.item_sub_my_recipe_review,
                 parent,
                 false);

         return new StepTitleViewHolder(binding.getRoot());
      } else {
         View view = new View(context);
         view.setLayoutParams(new ViewGroup.LayoutParams(
                 ViewGroup.LayoutParams.MATCH_PARENT,
                 DensityUtils.dpToPx(100.0F)
         ));
         return new StepTitleViewHolder(view);
      }
   }

   @Override
   public int getItemViewType(int index) {
      // An empty list reports type 0; otherwise the entity's own type picks the layout.
      return reviews.size() > 0 ? reviews.get(index).getType() : 0;
   }

   @Override
   public int getItemCount() {
      return reviews.size();
   }

   public void appendReviews(
           List<MyReviewEntity> newReviews,
           boolean hasMore) {

      // New rows start where the old list ended, and that index is the insert position reported to
      // RecyclerView.
      int start = reviews.size();

      // The caller's list itself is extended here, so it grows by one and the reported insert
      // count includes the end row.
      if (!hasMore) {
         // 列表末尾的类型 7 条目
         newReviews.add(new MyReviewEntity(7, null));
      }

      reviews.addAll(newReviews);
      notifyItemRangeInserted(start, newReviews.size());
   }

   public void clearReviews() {
      reviews.clear();
      notifyDataSetChanged();
   }

   public void replaceReviews(
           List<MyReviewEntity> newReviews,
           boolean hasMore) {

      reviews.clear();

      if (!hasMore) {
         // As in appendReviews, the end row is added to the caller's own list before the full
         // redraw.
         newReviews.add(new MyReviewEntity(7, null));
      }

      reviews.addAll(newReviews);
      notifyDataSetChanged();
   }

   /**
    * Adds a loaded page of archived reviews to a group. The entities join the group's archivedList
    * and are inserted after the rows already shown, then every row from the group onward is
    * rebound. That rebind recomputes the last-child flags, so the previous last child loses its
    * bottom styling and load-more control.
    */
   public void insertArchivedReviews(int groupIndex, List<MyReviewEntity> archivedReviews) {
      MyReviewEntity groupItem = reviews.get(groupIndex);
      int count = groupItem.getArchivedList().size();
      // Appends to the group's archived list. The new rows go after the `count` rows already shown.
      // Example: group at 2 with 3 shown puts the new rows at 6.
      List<MyReviewEntity> mergedList = new ArrayList<>(groupItem.getArchivedList());
      mergedList.addAll(archivedReviews);
      groupItem.setArchivedList(mergedList);

      int start = groupIndex + count + 1;

      reviews.addAll(start, archivedReviews);

      notifyItemRangeInserted(start, archivedReviews.size());
      notifyItemRangeChanged(
              Math.max(0, groupIndex),
              Math.max(0, reviews.size() - groupIndex)
      );
   }

   public void expandArchivedReviews(int groupIndex, MyReviewEntity groupItem) {
      // The flag is toggled rather than set, so this must only be called while the group is
      // collapsed, or the state and the rows fall out of step.
      groupItem.setExpandArchivedReview(!groupItem.isExpandArchivedReview());

      List<MyReviewEntity> archivedList = groupItem.getArchivedList();
      // The insert point is clamped to the list size, so a group in the last position does not
      // throw; the archived entities go directly after the group row.
      int safeIndex = Math.min(groupIndex + 1, reviews.size());
      reviews.addAll(safeIndex, archivedList);

      notifyItemRangeInserted(safeIndex, archivedList.size());
      notifyItemRangeChanged(
              Math.max(0, groupIndex),
              Math.max(0, reviews.size() - groupIndex)
      );
   }

   public void collapseArchivedReviews(int groupIndex, MyReviewEntity groupItem) {
      groupItem.setExpandArchivedReview(!groupItem.isExpandArchivedReview());
      List<MyReviewEntity> toRemove = groupItem.getArchivedList();
      // removeAll takes out the archived entities by equality anywhere in the list. RecyclerView
      // is told of one block starting just after the group, sized by the archived count.
      reviews.removeAll(toRemove);

      notifyItemRangeRemoved(groupIndex + 1, groupItem.getArchivedList().size());
      notifyItemRangeChanged(
              Math.max(0, groupIndex),
              Math.max(0, reviews.size() - groupIndex)
      );
   }

   public List<MyReviewEntity> getReviews() {
      return reviews;
   }

   /**
    * Posts the setup to contentText so it runs after the current pass; bindExpandButton still
    * handles a missing Layout itself.
    */
   public final void bindExpandButtonLater(
           int groupIndex,
           MyReviewEntity groupItem,
           MyReviewItemBinding binding) {
      binding.contentText.post(() -> bindExpandButton(binding, groupItem, groupIndex));
   }

   private void bindExpandButton(
           MyReviewItemBinding binding,
           MyReviewEntity groupItem,
           int groupIndex) {
      Layout layout = binding.contentText.getLayout();
      if (layout == null) {
         binding.contentText.onPreDraw(); // 强制绘制
         layout = binding.contentText.getLayout();
      }

      ReviewEntity review = groupItem.getReviewEntity().getReview();
      boolean hasComment =
              review != null && review.getComment() != null &&
                      !TextUtils.isEmpty(review.getComment().getMessage());

      // Counts the characters ellipsized on the last line. Any truncation, or a non-empty comment
      // message, makes the expand button visible.
      int ellipsis = layout.getEllipsisCount(layout.getLineCount() - 1);
      boolean shouldShow = hasComment || ellipsis > 0;

      binding.expandButton.setVisibility(shouldShow ? View.VISIBLE : View.GONE);

      // A click flips the group's current-review expansion and rebinds that row. It then passes
      // the new state to onExpandClick as the view's tag.
      binding.expandButton.setOnClickListener(view -> {
         if (hasComment || ellipsis > 0) {
            groupItem.setExpandCurrentReview(!groupItem.isExpandCurrentReview());
            notifyItemChanged(groupIndex);

            view.setTag(groupItem.isExpandCurrentReview());
            onExpandClick.onClick(view);
         }
      });
   }

   public static void noOpClick(View view) {
   }

   private void dispatchReviewClick(
           int groupIndex,
           MyReviewEntity groupItem,
           View view) {
      // Position and entity ride on the clicked view as tags, so the shared listener can tell
      // which group was clicked.
      view.setTag(R.id.review_archived_group_position, groupIndex);
      view.setTag(R.id.review_archived_group_entity, groupItem);

      onReviewClick.onClick(view);
   }

   private void dispatchArchivedClick(
           int groupIndex,
           MyReviewEntity groupItem,
           View view) {
      view.setTag(R.id.review_archived_group_position, groupIndex);
      view.setTag(R.id.review_archived_group_entity, groupItem);

      onArchivedClick.onClick(view);
   }

   private void dispatchLoadMoreClick(
           MyReviewEntity childEntity,
           MyReviewEntity groupEntity,
           View view) {
      // The position comes from the child, which findGroupHeader filled in with the group's index
      // during bind.
      view.setTag(R.id.review_load_more_group_position, childEntity.getGroupPosition());
      view.setTag(R.id.review_load_more_group_entity, groupEntity);

      onLoadMoreClick.onClick(view);
   }

   public final void applyShadowColor(View view) {
      // Outline shadow colours exist only from API 28 (P); older devices keep the default shadow.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         int ambientShadowColor = context.getColor(R.color.lib_res_color_gray_979797);

         view.setOutlineAmbientShadowColor(ambientShadowColor);
         view.setOutlineSpotShadowColor(ambientShadowColor);
      }
   }

   // 向前查找同一菜谱的分组条目，并记录其位置
   public final MyReviewEntity findGroupHeader(int childIndex, MyReviewEntity childEntity) {
      // The child's recipe id is read before the bounds check, so the child must carry a review
      // entity with a recipe.
      long recipeId = childEntity.getReviewEntity().getRecipe().getId();

      if (childIndex >= reviews.size()) return null;

      // Walks from the child back toward the start, skipping rows without a recipe, and the first
      // group row with the same recipe id wins. For example, a child at 5 whose group sits at 2
      // stops at index 2 and stores 2 on both entities.
      for (int i = childIndex; i >= 0; i--) {
         MyReviewEntity candidate = reviews.get(i);

         if (candidate == null ||
                 candidate.getReviewEntity() == null ||
                 candidate.getReviewEntity().getRecipe() == null) {
            continue;
         }

         if (candidate.isGroupData() &&
                 candidate.getReviewEntity().getRecipe().getId() == recipeId) {

            candidate.setGroupPosition(i);
            childEntity.setGroupPosition(i);

            return candidate;
         }
      }

      // Null when no matching group row lies at or above the child.
      return null;
   }

}
