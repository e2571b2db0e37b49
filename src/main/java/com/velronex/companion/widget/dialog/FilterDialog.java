/*
 * Filter panel with a close control, a vertical list fed by a caller-supplied adapter, and
 * show-recipe and reset buttons. setDataAdapter must be called before the dialog is first created,
 * because initView attaches whichever adapter is stored at that moment. Afterwards,
 * refreshDataAdapter swaps the list's adapter in directly. refreshDataAdapter, getRvDialogFilter
 * and setBottomLayoutVisibility use view fields that are null until onCreate has run, so they need
 * the dialog to have been shown first.
 */
package com.velronex.companion.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.widget.R;
import com.dalrodor.library.util.ScreenUtils;

public class FilterDialog extends Dialog implements View.OnClickListener{

    private View rootView;

    private LinearLayout llClose;
    private RecyclerView rvDialogFilter;
    private TextView tvShowRecipe;
    private TextView tvReset;
    private ConstraintLayout clContainer;
    private RecyclerView.Adapter adapter;
    private View.OnClickListener showRecipeListener;
    private View.OnClickListener resetListener;
    private RelativeLayout rlBottomLayout;

    public FilterDialog(@NonNull Context context) {
        super(context);
    }

    public FilterDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected FilterDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lib_widget_dialog_filter, null);
        setContentView(rootView);
        // initWindow needs only rootView, set just above; it looks up the container it limits by
        // itself.
        initWindow();
        initView(rootView);
    }

    private void initView(View rootView) {
        llClose = rootView.findViewById(R.id.lib_widget_dialog_dialog_close);
        llClose.setOnClickListener(this::onClick);
        rvDialogFilter = rootView.findViewById(R.id.lib_widget_dialog_filter_rv);
        rvDialogFilter.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        // Keeps up to three off-screen item views ready before they go back to the shared recycled
        // pool.
        rvDialogFilter.setItemViewCacheSize(3);
        rvDialogFilter.setAdapter(adapter);
        tvShowRecipe= rootView.findViewById(R.id.lib_widget_dialog_filter_show_recipe);
        tvShowRecipe.setOnClickListener(this);
        tvReset = rootView.findViewById(R.id.lib_widget_dialog_filter_reset);
        tvReset.setOnClickListener(this);
        rlBottomLayout=rootView.findViewById(R.id.lib_widget_dialog_filter_button_container);
    }

    /**
     * 初始化Window的参数
     */
    private void initWindow() {
        clContainer=rootView.findViewById(R.id.lib_widget_dialog_filter_container);
        // Caps the container at the screen height minus 44 dp, as converted by ScreenUtils, so a
        // long list scrolls inside the panel instead of filling the whole screen.
        clContainer.setMaxHeight(ScreenUtils.getScreenHeight(getContext())-ScreenUtils.dp2px(getContext(),44));
        Window mWindow = getWindow();
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        mWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setDataAdapter(RecyclerView.Adapter adapter){
        this.adapter=adapter;
    }

    public void refreshDataAdapter(RecyclerView.Adapter adapter){
        this.adapter=adapter;
        rvDialogFilter.setAdapter(adapter);
    }

    public void setShowRecipeListener(View.OnClickListener listener) {
        showRecipeListener = listener;
    }

    public void setResetListener(View.OnClickListener listener) {
        resetListener = listener;
    }

    public RecyclerView getRvDialogFilter(){
        return rvDialogFilter;
    }

    /**
     * Skips setVisibility when the layout is already in the requested state.
     */
    public void setBottomLayoutVisibility(int visibility){
        if(rlBottomLayout.getVisibility()!=visibility)
            rlBottomLayout.setVisibility(visibility);
    }

    /**
     * Show-recipe closes the panel before calling its listener, while reset leaves it open so the
     * list can be seen refreshing. Both listeners are called without a null check, so they must be
     * set before those buttons can be tapped.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.lib_widget_dialog_dialog_close){
            dismiss();
        }else if(v.getId() == R.id.lib_widget_dialog_filter_show_recipe){
            dismiss();
            showRecipeListener.onClick(v);
        }else if(v.getId() == R.id.lib_widget_dialog_filter_reset){
            resetListener.onClick(v);
        }
    }
}
