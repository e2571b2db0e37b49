/*
 * Presents three sort options, most popular, latest and highest rating, and tells a listener which
 * one the user picked. onCreate inflates the layout, sizes the window, and wires the option rows
 * and the close control to the single onClick handler. Each selection clears all highlights and
 * then highlights one row, so after a choice only that row is marked; most popular is marked on
 * creation. Tapping an option reports it through OnSortingChangeListener and dismisses, while
 * close only dismisses.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velronex.companion.widget.R;

public class SortingDialog extends Dialog implements View.OnClickListener {
    private LinearLayout llClose;
    private TextView tvHighestRating;
    private View rootView;
    private TextView tvLatest;
    private TextView tvMostPopular;
    private RelativeLayout rlMostPopular;
    private RelativeLayout rlLatest;
    private RelativeLayout rlHighestRating;
    private ImageView ivHighestRating;
    private ImageView ivMostPopular;
    private ImageView ivLatest;
    /**
     * Must be set before any option is tapped, since onClick calls it without a null check.
     */
    private OnSortingChangeListener onSortingChangeListener;

    public SortingDialog(Context context) {
        super(context);
    }

    public SortingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SortingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lib_widget_dialog_sorting, null);
        setContentView(rootView);
        initWindow();
        initUI(rootView);
    }

    private void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getDecorView().setPadding(0, 0, 0, 0);

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void initUI(View rootView) {
        llClose = rootView.findViewById(R.id.lib_widget_dialog_sorting_close);
        // Close goes through the same onClick as the options, where its id leads to a plain
        // dismiss.
        llClose.setOnClickListener(this::onClick);

        rlMostPopular = rootView.findViewById(R.id.lib_widget_dialog_sorting_option_most_popular);
        rlLatest = rootView.findViewById(R.id.lib_widget_dialog_sorting_option_latest);
        rlHighestRating = rootView.findViewById(R.id.lib_widget_dialog_sorting_option_highest_rating);
        tvHighestRating = rootView.findViewById(R.id.lib_widget_dialog_sorting_option_highest_rating_tv);
        tvMostPopular = rootView.findViewById(R.id.lib_widget_dialog_sorting_option_most_popular_tv);
        tvLatest = rootView.findViewById(R.id.lib_widget_dialog_sorting_option_latest_tv);
        ivHighestRating = rootView.findViewById(R.id.lib_widget_dialog_sorting_option_highest_rating_iv);
        ivMostPopular = rootView.findViewById(R.id.lib_widget_dialog_sorting_option_most_popular_iv);
        ivLatest = rootView.findViewById(R.id.lib_widget_dialog_sorting_option_latest_iv);

        rlMostPopular.setOnClickListener(this);
        rlLatest.setOnClickListener(this);
        rlHighestRating.setOnClickListener(this);

        // Most popular is marked by default when the views are created; setDefaultSelected can
        // change it afterwards.
        selectMostPopular();
    }

    @Override
    public void onClick(View view) {
        // Branches by view id, and a view with any other id does nothing. Each option branch
        // updates the highlight before notifying and dismissing, so the marking stays with the
        // choice if the same dialog is shown again.
        if (view.getId() == R.id.lib_widget_dialog_sorting_close) {
            dismiss();
        } else if (view.getId() == R.id.lib_widget_dialog_sorting_option_most_popular) {
            deselectAllOption();
            selectMostPopular();
            onSortingChangeListener.onChangePopular();
            dismiss();
        } else if (view.getId() == R.id.lib_widget_dialog_sorting_option_latest) {
            deselectAllOption();
            selectLatest();
            onSortingChangeListener.onChangeLatest();
            dismiss();

        } else if (view.getId() == R.id.lib_widget_dialog_sorting_option_highest_rating) {
            deselectAllOption();
            selectHighestRating();
            onSortingChangeListener.onChangeRating();
            dismiss();
        }
    }

    public void setOnSortingChangeListener(OnSortingChangeListener onSortingChangeListener) {
        this.onSortingChangeListener = onSortingChangeListener;
    }


    public interface OnSortingChangeListener {
        void onChangeRating();

        void onChangePopular();

        void onChangeLatest();
    }

    /**
     * Resets all three rows to the default text colour and hides every check icon. Each select
     * method only adds one highlight, so this must run first to avoid two rows being marked.
     */
    private void deselectAllOption() {
        tvHighestRating.setTextColor(getContext().getColor(R.color.lib_res_color_text_black_4b4b4b));
        tvMostPopular.setTextColor(getContext().getColor(R.color.lib_res_color_text_black_4b4b4b));
        tvLatest.setTextColor(getContext().getColor(R.color.lib_res_color_text_black_4b4b4b));

        ivHighestRating.setVisibility(View.GONE);
        ivMostPopular.setVisibility(View.GONE);
        ivLatest.setVisibility(View.GONE);
    }

    /**
     * Highlights one row by switching its text to the highlight colour and showing its icon.
     */
    private void selectMostPopular() {
        tvMostPopular.setTextColor(getContext().getColor(R.color.lib_res_color_red_b61e39));
        ivMostPopular.setVisibility(View.VISIBLE);
    }

    public void selectLatest() {
        tvLatest.setTextColor(getContext().getColor(R.color.lib_res_color_red_b61e39));
        ivLatest.setVisibility(View.VISIBLE);
    }

    private void selectHighestRating() {
        tvHighestRating.setTextColor(getContext().getColor(R.color.lib_res_color_red_b61e39));
        ivHighestRating.setVisibility(View.VISIBLE);
    }

    /**
     * Selects the option matching the given sort type.
     *
     * @param type: sort type key
     */
    public void setDefaultSelected(String type) {
        // Keys are matched exactly, and an unknown key changes nothing. A null key makes the
        // switch throw NullPointerException. The views exist only after onCreate, so call this
        // once the dialog has been created.
        switch (type) {
            case "rating":
                deselectAllOption();
                selectHighestRating();
                break;
            case "popularity":
                deselectAllOption();
                selectMostPopular();
                break;
            case "lastUpdated":
                deselectAllOption();
                selectLatest();
                break;

        }
    }
}
