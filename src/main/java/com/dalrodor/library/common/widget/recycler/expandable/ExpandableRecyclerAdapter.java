/*
 * Shows a flat list of ExpandableItem rows in a RecyclerView; subclasses expand or collapse by
 * splicing rows in with addAll and out with remove, each also sending change notifications.
 */
package com.dalrodor.library.common.widget.recycler.expandable;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class ExpandableRecyclerAdapter<T extends ExpandableItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   protected List<T> items;

   @SuppressWarnings("unused")
   private Context m_context;
   @SuppressWarnings("unused")
   private boolean m_isExpandAll;

   public ExpandableRecyclerAdapter(Context context, boolean isExpandAll, List<T> items) {

      m_context = context;
      m_isExpandAll = isExpandAll;
      this.items = items;
   }

   @Override
   public int getItemViewType(int position) {
      // Needs no null check because getItemCount reports 0 for a null list.
      return items.get(position).getType();
   }

   @Override
   public int getItemCount() {

      if (items == null || items.isEmpty()) {
         return 0;
      }
      return items.size();
   }

   /**
    * 根据传入的ID值来获取当前的所在的position位置
    *
    */
   protected int getCurrentPosition(long id) {
      // Returns the first index with a matching id, or -1.
      for (int i = 0; i < items.size(); i++) {
         if (id == items.get(i).getId()) {
            return i;
         }
      }
      return -1;
   }

   protected T getGroup(int position) {
      return items.get(position);
   }

   protected T getChild(int position) {
      return items.get(position);
   }

   protected void remove(int position, int childCount) {
      //删除的是父级 那么 同时会删除子集
      for (int i = 0; i < childCount; i++) {
         // Each removal at the same index takes the next row as rows shift up; position 3 with
         // childCount 2 drops the original rows 3 and 4.
         items.remove(position);
      }
      notifyItemRangeRemoved(position, childCount);
      // Rebind from the row before the change, or from 0 when position is 0.
      int index = position != 0 ? position - 1 : 0;
      notifyItemRangeChanged(index, items.size());
   }

   protected void addAll(List<T> items, int position) {
      this.items.addAll(position, items);
      notifyItemRangeInserted(position, items.size());
      //更新位置绑定的
      int index = position != 0 ? position - 1 : 0;
      notifyItemRangeChanged(index, this.items.size());
   }
}
