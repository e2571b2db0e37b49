/*
 * Base class for the app's dialogs. onCreate inflates the subclass layout and then calls the hooks
 * in a fixed order: window setup, initViews, optional bottom padding, setListeners, then initData.
 * Because of that order, listeners and data setup can rely on views that initViews has already
 * looked up. The window is made transparent, undimmed and full width, with its height set to the
 * full screen or to the content depending on extendParentStatus.
 */
package com.velronex.companion.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.gyf.immersionbar.ImmersionBar;
import com.dalrodor.library.util.ScreenUtils;

public abstract class BaseDialog extends ImmersionDialog {

    protected Context context;
    /**
     * 界面
     */
    protected View rootView;

    /**
     * Theme id 0 lets Dialog fall back to its default dialog theme.
     */
    public BaseDialog(Context context) {
        this(context, 0);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int layoutResID = getLayoutRes();
        // Inflating with no parent discards the root's XML layout params, so the window size set
        // in initWindow decides the dialog's size.
        rootView = LayoutInflater.from(context).inflate(layoutResID, null);
        // Without a window none of the hooks below run, and subclass view fields stay null.
        if (getWindow() == null) {
            return;
        }
        setContentView(rootView);
        //初始化
        initWindow();
        //初始化控件
        initViews();
        //设置PaddingBottom
        initPadding();
        //设置监听
        setListeners();
        //初始化数据
        initData();
    }

    /**
     * 初始化Window的参数
     */
    private void initWindow() {
        Window mWindow = getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        // A gravity of -1 is the "not set" value; the window then keeps its default gravity.
        if (gravity() != -1) {
            mWindow.setGravity(gravity());
        }
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, extendParentStatus() ?
                ScreenUtils.getScreenHeightFull(getContext()) : WindowManager.LayoutParams.WRAP_CONTENT
        );
    }

    /**
     * Window对其方式，默认居中
     */
    public int gravity() {
        return -1;
    }

    /**
     * 给根节点下的第二个childView 设置PaddingBottom
     **/
    private void initPadding() {
        // Only when a subclass returns true from setPadding does this add bottom padding equal to
        // the navigation bar height. It applies to the root's second child, and only if that child
        // is a ViewGroup. The context must be an Activity, because it is cast for ImmersionBar.
        if (setPadding()) {
            if (rootView instanceof ViewGroup && ((ViewGroup) rootView).getChildCount() > 1) {
                View mView = ((ViewGroup) rootView).getChildAt(1);
                if (mView instanceof ViewGroup) {
                    mView.setPadding(0, 0, 0, ImmersionBar.getNavigationBarHeight((Activity) context));
                }
            }
        }
    }

    /**
     * 初始化XML
     */
    protected abstract int getLayoutRes();

    /**
     * 初始化View
     */
    protected abstract void initViews();

    /**
     * 设置监听
     */
    protected abstract void setListeners();

    /**
     * 初始化数据
     */
    protected void initData() {
    }

    /**
     * 是否抬起底部的虚拟按键
     */
    public boolean setPadding() {
        return false;
    }
}
