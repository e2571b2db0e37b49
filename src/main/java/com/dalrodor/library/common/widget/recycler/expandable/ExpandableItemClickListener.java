/*
 * Callback pair for expanding all items or hiding the expanded items.
 */
package com.dalrodor.library.common.widget.recycler.expandable;

public interface ExpandableItemClickListener {
   /**
    * 展开全部
    */
   void onExpandItem();
   /**
    * 隐藏item
    */
   void onHideExpandItem();
}
