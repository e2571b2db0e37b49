/*
 * Dialog showing a titled column of tappable options, each a text row with a leading icon, built
 * at runtime from arrays held by a nested Builder. initViews creates one row per option, gives the
 * row its array index as its view id, and adds it to the container. A tap reads that id back and
 * forwards it as the which argument to the Builder's multi-choice listener before dismissing. The
 * close image only dismisses.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.util.ScreenUtils;

public class CommonOptionSelectDialog extends BaseDialog {

    private CommonTextView tvTitle;
    private ImageView imgClose;
    private LinearLayout llOptionContainer;
    private CommonOptionSelectDialog.Builder builder;

    public CommonOptionSelectDialog(Context context, CommonOptionSelectDialog.Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void initViews() {
        tvTitle = rootView.findViewById(R.id.widget_dialog_common_option_select_tv_title);
        imgClose = rootView.findViewById(R.id.widget_dialog_common_option_select_img_close);
        llOptionContainer = rootView.findViewById(R.id.widget_dialog_common_option_select_ll);
        // With no Builder nothing is added and the title stays as in the layout. With one, options
        // must be set, and icons needs an entry at each option index, because both arrays are read
        // in step.
        if (builder != null) {
            tvTitle.setText(builder.tvTitle);
            for (int i = 0; i < builder.options.length; i++) {
                CommonTextView commonTextView = createOptionView(i);
                llOptionContainer.addView(commonTextView);
                Drawable icon = ContextCompat.getDrawable(context, builder.icons[i]);
                commonTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                // All rows share one handler, which tells them apart by the id set in
                // createOptionView rather than by captured state.
                commonTextView.setOnClickListener(this::onClickOption);
                commonTextView.setText(builder.options[i]);
            }
        }
    }


    @Override
    protected void setListeners() {
        imgClose.setOnClickListener(this::onClickClose);
    }

    private void onClickClose(View v) {
        dismiss();
    }

    private void onClickOption(View v) {
        // the option view's id is its index in the options array
        int position = v.getId();
        if (builder.choiceClickListener != null) {
            // Example: with options {"Camera", "Gallery"}, tapping the second row gives id 1, so
            // the listener gets which 1 and isChecked true. With no listener the tap just closes
            // the dialog.
            builder.choiceClickListener.onClick(this, position, true);
        }
        dismiss();
    }

    /**
     * Builds one option row; the index passed in becomes the view id that onClickOption reads
     * back, so the two must stay in sync. Sizes are given in dp and passed through
     * ScreenUtils.dp2px before use.
     */
    private CommonTextView createOptionView(int index) {
        CommonTextView tv = new CommonTextView(getContext());
        tv.setId(index);
        LinearLayout.MarginLayoutParams params =
                new LinearLayout.MarginLayoutParams(LinearLayout.MarginLayoutParams.MATCH_PARENT,
                        LinearLayout.MarginLayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtils.dp2px(getContext(), 20);
        tv.setLayoutParams(params);
        tv.setMinHeight(ScreenUtils.dp2px(getContext(), 54));
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tv.setFont(13);
        // Text size is set in sp units, so it follows the user's font scale setting.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.lib_res_color_black_4b4b4b));
        tv.setCompoundDrawablePadding(ScreenUtils.dp2px(getContext(), 8));
        tv.setIncludeFontPadding(false);
        return tv;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.widget_dialog_common_option_select;
    }

    @Override
    public boolean extendParentStatus() {
        return false;
    }

    /**
     * Holds the title, the parallel option and icon arrays, and the listener; each setter returns
     * the Builder for chaining.
     */
    public static class Builder {

        private Context context;

        private String tvTitle;
        private String[] options;
        private int[] icons;
        private DialogInterface.OnMultiChoiceClickListener choiceClickListener;


        public Builder(Context context) {
            this.context = context;
        }
        public Builder setTvTitle(String tvTitle) {
            this.tvTitle = tvTitle;
            return this;
        }

        public Builder setOptions(String[] options) {
            this.options = options;
            return this;
        }

        public Builder setIcons(int[] icons) {
            this.icons = icons;
            return this;
        }

        public Builder setChoiceClickListener(DialogInterface.OnMultiChoiceClickListener choiceClickListener) {
            this.choiceClickListener = choiceClickListener;
            return this;
        }

        public CommonOptionSelectDialog build() {
            return new CommonOptionSelectDialog(context, this);
        }
    }
}
