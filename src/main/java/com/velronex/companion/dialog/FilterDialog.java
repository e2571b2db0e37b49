/*
 * Full-width filter panel whose list comes from an adapter the caller supplies, with close, reset
 * and show-recipe actions and a placeholder that can retry loading the filter options. The adapter
 * must be given through setDataAdapter before the first show, because onCreate, which Dialog runs
 * on that first show, inflates the layout, sizes the window and attaches the stored adapter; later
 * swaps go through refreshDataAdapter. Clicks from all four controls arrive in the one onClick,
 * which routes by view id. A retry fetches filters over the network and stores them in the shared
 * FilterOptionList singleton, moving the placeholder state before and after the request.
 */
package com.velronex.companion.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.velronex.companion.R;
import com.velronex.companion.net.utils.NetRecipe;
import com.velronex.companion.singleton.FilterOptionList;
import com.velronex.companion.utils.DeviceUtils;
import com.velronex.companion.utils.RxHelper;
import com.velronex.companion.widget.PlaceholderLayout;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.util.ScreenUtils;

public class FilterDialog extends Dialog implements View.OnClickListener {

    private View rootView;
    private LinearLayout llClose;
    /**
     * Set by setDataAdapter or refreshDataAdapter; initView attaches whatever is here at creation
     * time, and show() reads its item count.
     */
    private RecyclerView.Adapter adapter;
    private RecyclerView rvDialogFilter;
    private TextView tvReset;
    private TextView tvShowRecipe;
    private RelativeLayout rlBottomLayout;
    private View.OnClickListener showRecipeListener;
    private View.OnClickListener resetListener;
    private PlaceholderLayout placeholderLayout;
    private ConstraintLayout clContainer;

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
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.widget_dialog_filter, null);
        setContentView(rootView);
        // initWindow must follow setContentView, since it looks up the container inside rootView.
        initWindow();
        initView(rootView);
    }

    private void initView(View view) {
        llClose = view.findViewById(R.id.lib_widget_dialog_filter_close);
        llClose.setOnClickListener(this::onClick);
        rvDialogFilter = view.findViewById(R.id.lib_widget_dialog_filter_rv);
        rvDialogFilter.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvDialogFilter.setItemViewCacheSize(3);
        // Attaches the adapter stored at this moment; a later setDataAdapter call only changes the
        // field, not the RecyclerView.
        rvDialogFilter.setAdapter(adapter);

        tvShowRecipe = view.findViewById(R.id.lib_widget_dialog_filter_show_recipe);
        tvShowRecipe.setOnClickListener(this::onClick);
        tvReset = view.findViewById(R.id.lib_widget_dialog_filter_reset);
        tvReset.setOnClickListener(this::onClick);
        rlBottomLayout = view.findViewById(R.id.lib_widget_dialog_filter_button_container);
        placeholderLayout = view.findViewById(R.id.filter_placeholder_layout);
        initPlaceholderLayout();
    }

    private void initWindow() {
        clContainer = rootView.findViewById(R.id.lib_widget_dialog_filter_container);
        // Screen height minus 44dp, e.g. a 2000px screen at density 3 gives 2000 - 132 = 1868px.
        int maxHeight = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.dp2px(getContext(), 44.0F);
        clContainer.setMaxHeight(maxHeight);
        // Setting the minimum equal to the maximum pins the container at that height whether the
        // list is short or long.
        clContainer.setMinHeight(clContainer.getMaxHeight());
        Window w = getWindow();
        // Transparent background, no dimming behind and zero decor padding let the layout's own
        // shape fill the full window width.
        w.setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        w.getDecorView().setPadding(0, 0, 0, 0);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    private void initPlaceholderLayout() {
        // Hands the placeholder, with this dialog as listener, to RxHelper; the placeholder branch
        // of onClick relies on its clicks arriving that way.
        RxHelper.preventRepeatedClick(placeholderLayout, this);
    }

    public void setDataAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() because the first show is what creates the views; an empty
        // adapter puts the placeholder in the same state 5 used on a failed fetch, while a null
        // adapter leaves it alone.
        if (adapter != null && adapter.getItemCount() == 0) {
            placeholderLayout.setPlaceholderState(5);
        }
    }

    public void refreshDataAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // Replaces the adapter on the live list, so it needs onCreate to have bound
        // rvDialogFilter.
        rvDialogFilter.setAdapter(adapter);
    }

    public void setShowRecipeListener(View.OnClickListener showRecipeListener) {
        this.showRecipeListener = showRecipeListener;
    }

    public void setResetListener(View.OnClickListener resetListener) {
        this.resetListener = resetListener;
    }

    public RecyclerView getRvDialogFilter() {
        return rvDialogFilter;
    }

    public void setBottomLayoutVisibility(int visibility) {
        // Writes only on an actual change; takes View.VISIBLE, INVISIBLE or GONE and needs the
        // views to exist.
        if (rlBottomLayout.getVisibility() != visibility) {
            rlBottomLayout.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_filter_close) {
            this.dismiss();
        } else if (v.getId() == R.id.lib_widget_dialog_filter_show_recipe) {
            // Show-recipe closes the dialog before the caller's callback runs, whereas reset runs
            // its callback and leaves the dialog open.
            this.dismiss();
            showRecipeListener.onClick(v);
        } else if (v.getId() == R.id.lib_widget_dialog_filter_reset) {
            resetListener.onClick(v);
        } else if (v.getId() == R.id.filter_placeholder_layout) {
            // State 6 is set before the request starts; the callbacks below replace it with 0 on a
            // response or 5 on failure.
            placeholderLayout.setPlaceholderState(6);
            requestFilterData();
        }
    }

    private void requestFilterData() {
        NetRecipe.getRecipeFilter(DeviceUtils.getLanguage(), DeviceUtils.getDeviceType(), new OnCallBack<RecipeFilterListEntity>() {
            @Override
            public void onResponse(String msg, RecipeFilterListEntity entity) {
                // Any response, even one with no entity or no filters, clears the placeholder;
                // filters are appended to the singleton only when present, and this callback does
                // not touch the adapter.
                placeholderLayout.setPlaceholderState(0);
                if (entity != null && entity.getFilters() != null) {
                    FilterOptionList.getInstance().addRecipeFilter(entity.getFilters());
                }
            }

            @Override
            public void onFailure(int code, String err) {
                placeholderLayout.setPlaceholderState(5);
            }
        });
    }

}
