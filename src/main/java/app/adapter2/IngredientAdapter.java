/*
 * Shows a recipe's ingredients as group rows and child rows, taking each row's view type straight
 * from the entity's getType value. DiffListAdapter holds and diffs the list using the callback
 * built in the constructor, so rows are read through getItem and getCurrentList. Group rows
 * receive toggleListener on every bind. Child rows only bind their position and entity.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;

import adapter.DiffListAdapter;

import app.adapter.ViewHolderBase;
import app.recipe.ui.RecipeIngredientChildViewHolder;
import app.recipe.ui.RecipeIngredientGroupViewHolder;

import com.velronex.companion.R;
import com.velronex.companion.net.entity.RecipeIngredientChild;
import com.velronex.companion.net.entity.RecipeIngredientEntity;
import com.velronex.companion.net.entity.RecipeIngredientGroup;

import holders.EmptyViewHolder;

import ui.callback.IndexedItemListener;

public class IngredientAdapter extends DiffListAdapter<RecipeIngredientEntity, ViewHolderBase> {
   /**
    * Handed to each group holder during bind, so replacing this field affects only rows bound
    * afterwards.
    */
   public IndexedItemListener<RecipeIngredientEntity> toggleListener;

   public final Context context;

   public IngredientAdapter(Context context, IndexedItemListener<RecipeIngredientEntity> toggleListener) {
      // Groups and children compare identity through isSameItem, and all other rows count as the
      // same item. Contents count as equal only when the types match and the entities are equal, so
      // an update rebinds a matched row whose data changed.
      super(new DiffUtil.ItemCallback<RecipeIngredientEntity>() {

         @Override
         public boolean areItemsTheSame(RecipeIngredientEntity oldItem, RecipeIngredientEntity newItem) {
            if (oldItem.getType() == 2) {
               // A row of another type is never the same item; DiffUtil pairs rows of any types.
               return newItem.getType() == 2 && ((RecipeIngredientGroup) oldItem).isSameItem((RecipeIngredientGroup) newItem);

            } else if (oldItem.getType() == 3) {
               return newItem.getType() == 3 && ((RecipeIngredientChild) oldItem).isSameItem((RecipeIngredientChild) newItem);
            } else {
               return true;
            }
         }

         @Override
         public boolean areContentsTheSame(RecipeIngredientEntity oldItem, RecipeIngredientEntity newItem) {
            return oldItem.getType() == newItem.getType() && oldItem.equals(newItem);
         }
      });

      this.context = context;
      this.toggleListener = toggleListener;
   }

   @Override
   public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {

      // Type 2 builds a group row and type 3 a child row; every other type gets the empty filter
      // layout as a placeholder. The child layout is inflated from the parent's context rather
      // than the stored one.
      if (viewType == 2) {
         View view = LayoutInflater.from(context).inflate(R.layout.item_recipe_detail_ingredient_expanded_group, parent, false);
         return new RecipeIngredientGroupViewHolder(view);

      } else if (viewType == 3) {

         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe_detail_ingredient_expanded_child, parent, false);
         return new RecipeIngredientChildViewHolder(view);

      } else {

         View root = LayoutInflater.from(context).inflate(R.layout.item_explore_filter_empty, parent, false);
         return new EmptyViewHolder(root);
      }
   }

   @Override
   public void onBindViewHolder(ViewHolderBase holder, int position) {
      RecipeIngredientEntity item = getItem(position);

      // Dispatch follows the holder class, which matches the view type chosen in
      // onCreateViewHolder; placeholder holders are left unbound.
      if (holder instanceof RecipeIngredientGroupViewHolder) {

         RecipeIngredientGroupViewHolder groupViewHolder = (RecipeIngredientGroupViewHolder) holder;
         groupViewHolder.bind(position, item);
         // Set on every bind, so a recycled group holder always carries the current
         // toggleListener.
         groupViewHolder.setItemListener(toggleListener);

      } else if (holder instanceof RecipeIngredientChildViewHolder) {

         RecipeIngredientChildViewHolder itemViewHolder = (RecipeIngredientChildViewHolder) holder;
         itemViewHolder.bind(position, item);
      }
   }

   @Override
   public int getItemViewType(int position) {
      // Returns the entity's own type code, so getType must use the same codes as
      // onCreateViewHolder and the diff callback (2 for a group, 3 for a child).
      return getItem(position).getType();
   }

   /**
    * True when the current diffed list holds no rows.
    */
   public boolean isEmpty(){
      return getCurrentList().size() == 0;
   }
}
