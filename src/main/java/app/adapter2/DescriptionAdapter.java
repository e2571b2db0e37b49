/*
 * Shows a single description row in a RecyclerView. The row's text and expanded state come from
 * the item given to setItem, and binding does nothing until that item is set.
 */
package app.adapter2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.recipe.ui.DescriptionViewHolder;

import com.velronex.companion.R;

public class DescriptionAdapter extends RecyclerView.Adapter<DescriptionViewHolder> {

   public DescriptionItem item;
   public Activity activity;

   public DescriptionAdapter(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onBindViewHolder(
           DescriptionViewHolder holder,
           int position) {

      if (item != null) {
         holder.bind(item.text, item.expanded);
      }
   }

   @Override
   public DescriptionViewHolder onCreateViewHolder(
           ViewGroup parent,
           int viewType) {

      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe_description, parent, false);

      return new DescriptionViewHolder(activity, view);
   }

   @Override
   public int getItemCount() {
      // The count is fixed at one, so the row is created and bound even while item is still null
      // and the holder gets no data.
      return 1;
   }

   /**
    * Setting the item does not notify the adapter, so the new text only appears on the next bind.
    */
   public void setItem(DescriptionItem item) {
      this.item = item;
   }

   public static class DescriptionItem {
      public String text;
      public boolean expanded;

      public DescriptionItem(String text, boolean expanded) {
         this.text = text;
         this.expanded = expanded;
      }
   }
}
