/*
 * Shows a full-screen list of serving sizes from an adapter the caller supplies, in a transparent
 * window with no dimming and with a close control. onCreate inflates the layout, sizes the window
 * and then wires the views, so setDataAdapter must be called before the dialog is first shown or
 * the list gets no adapter. show starts ImmersionBar styling for this dialog and the close handler
 * tears it down. Every path that uses the stored context casts it to Activity, so it must be one.
 */
package com.velronex.companion.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.velronex.companion.R;
import com.velronex.companion.adapter.others.ServingSizeAdapter;
import com.velronex.companion.widget.DividerPaddingItemDecoration;
import com.velronex.companion.widget.dialog.ImmersionDialog;
import com.dalrodor.library.util.ScreenUtils;

public class ServingSizeDialog extends ImmersionDialog {

    private View rootView;
    /**
     * Kept apart from getContext because it is cast to Activity for ImmersionBar and for the
     * navigation bar height.
     */
    private Context context;
    private RecyclerView rvDialogServingSize;
    private ServingSizeAdapter adapter;
    private LinearLayout llClose;

    public ServingSizeDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ServingSizeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected ServingSizeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lib_widget_dialog_serving_size, null);
        setContentView(rootView);
        initWindow();
        initView(rootView);
    }

    private void initView(View rootView) {
        llClose = rootView.findViewById(R.id.lib_widget_dialog_serving_size_close);
        // Uses the private dismiss(View) overload, which also releases ImmersionBar.
        llClose.setOnClickListener(this::dismiss);
        rvDialogServingSize = rootView.findViewById(R.id.lib_widget_dialog_serving_size_rv);
        rvDialogServingSize.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvDialogServingSize.setAdapter(adapter);
        rvDialogServingSize.addItemDecoration(new DividerPaddingItemDecoration(context));
        // Bottom padding equals the navigation bar height so the last rows can scroll clear of it.
        rvDialogServingSize.setPadding(0, 0, 0,
            ImmersionBar.getNavigationBarHeight((Activity) context));
    }

    /**
     * Only the close control goes through here; a plain dismiss called from elsewhere does not
     * call ImmersionBar.destroy.
     */
    private void dismiss(View v) {
        dismiss();
        ImmersionBar.destroy((Activity) context, this);
    }

    @Override
    public void show() {
        super.show();
        // ImmersionBar is applied after super.show, once the window is showing.
        ImmersionBar.with((Activity) context, this).init();
    }

    private void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getDecorView().setPadding(0, 0, 0, 0);
        // -1 is MATCH_PARENT, so the window spans the full width and the full screen height that
        // ScreenUtils reports.
        window.setLayout(-1, ScreenUtils.getScreenHeightFull(getContext()));
    }

    /**
     * Switches to a full-width window anchored at the bottom that wraps its content; if called
     * after creation, it replaces the size set by initWindow.
     */
    public void initParentSize() {
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attr.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(attr);
    }

    @Override
    public boolean extendParentStatus() {
        return true;
    }

    public void setDataAdapter(ServingSizeAdapter adapter) {
        this.adapter = adapter;
    }
}
