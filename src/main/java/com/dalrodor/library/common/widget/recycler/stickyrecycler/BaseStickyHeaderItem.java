package com.dalrodor.library.common.widget.recycler.stickyrecycler;

/**
 * 基础的 header 继承
 */
public abstract class BaseStickyHeaderItem implements IStickyHeaderItem {
}
