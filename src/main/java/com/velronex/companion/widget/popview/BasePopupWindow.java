/*
 * Base for popups whose content comes from a layout supplied by the subclass. The constructor
 * inflates getLayout(), sets it as the content, applies size and touch settings in init, then
 * passes the inflated view to initView. Subclasses override getLayout and usually initView, and
 * display the popup through the show methods, which anchor it below a view.
 */
package com.velronex.companion.widget.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopupWindow extends PopupWindow implements View.OnClickListener {

    /** 上下文 */
    protected Context context;

    /** PopupWindow 的内容布局 */
    private View view;

    /**PopupWindow宽度*/
    private int width;

    /**PopupWindow高度*/
    private int height;

    /**
     * 构造方法
     * @param context 上下文
     */
    public BasePopupWindow(Context context) {
        // Defaults to wrap-content in both directions.
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BasePopupWindow(Context context, int width, int height) {
        this.context = context;
        // getLayout and initView run inside this constructor, before subclass field initializers.
        // A subclass field with an initializer would overwrite whatever initView assigned to it.
        view = LayoutInflater.from(context).inflate(getLayout(), null);
        setContentView(view);
        // The size must be stored before init runs, because init applies it.
        this.width = width;
        this.height = height;
        init();
        initView(view);
    }

    /**
     * 设置布局文件ID
     * @return
     */
    protected abstract int getLayout();

    protected void init(){
        // 预先测量内容大小，供 getViewWidth/getViewHeight 使用
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        setWidth(width);
        setHeight(height);
        setOutsideTouchable(true);
        setTouchable(true);
        setBackgroundDrawable(null);
        setSplitTouchEnabled(true);
    }

    /**
     * 初始化布局控件
     * @param view
     */
    protected void initView(View view) {
    }

    /**
     * Returns without showing when the context or the anchor is null. The three-argument show has
     * no such check.
     */
    public void show(View view) {
        if (context == null || view == null) {
            return;
        }
        showAsDropDown(view);
    }

    public void show(View view, int xOff, int yOff) {
        showAsDropDown(view, xOff, yOff);
    }

    /**获取view宽度*/
    public int getViewWidth(){
        // Returns the width from the last measure pass of the content, first done in init with
        // unspecified specs.
        return getContentView().getMeasuredWidth();
    }

    /**获取view高度*/
    public int getViewHeight(){
        return getContentView().getMeasuredHeight();
    }

    @Override
    public void onClick(View v) {

    }
}
