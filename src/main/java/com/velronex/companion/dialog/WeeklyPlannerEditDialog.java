/*
 * Shows a dialog anchored at the bottom with a close button, a title and two action rows, each a
 * text with an icon at its start, all taken from a Builder. The Builder gives default change-date
 * and remove rows or custom texts and icons, and builder() creates the dialog. initViews copies
 * the Builder's values into the views and wires the two rows, and setListeners wires the close
 * button. updateBuilder refreshes the title, texts and icons of a dialog already built, while the
 * click listeners stay those of the original Builder.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class WeeklyPlannerEditDialog extends BaseDialog {
    private Builder builder;
    private LinearLayout mClose;
    private CommonTextView mTitle;
    protected CommonTextView mFirstCv;
    protected CommonTextView mSecondCv;
    private ConstraintLayout mContentLayout;

    /**
     * Leaves builder null, so extendParentStatus returns false and initViews finds the views but
     * fills none and wires no row clicks.
     */
    private WeeklyPlannerEditDialog(Context context) {
        super(context);
    }

    public WeeklyPlannerEditDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    public boolean extendParentStatus() {
        // False when there is no builder, otherwise the flag set on the Builder, which is false by
        // default.
        return builder != null && builder.extendParentStatus;
    }

    @Override
    public boolean setPadding() {
        return extendParentStatus();
    }

    @Override
    protected void initViews() {
        mClose = rootView.findViewById(R.id.lib_widget_dialog_weekly_planner_close);
        mTitle = rootView.findViewById(R.id.lib_widget_dialog_weekly_planner_edit_title);
        mFirstCv = rootView.findViewById(R.id.calendar_edit_first_cv);
        mSecondCv = rootView.findViewById(R.id.calendar_edit_second_cv);
        mContentLayout = rootView.findViewById(R.id.lib_widget_dialog_weekly_planner_content_list);
        // Without a builder the views keep their layout content and the rows get no click
        // listener.
        if (builder != null) {
            mTitle.setText(builder.title);
            mFirstCv.setText(builder.firstContent);
            // Passing the drawable in the left slot puts the icon before the text at its own
            // intrinsic size.
            mFirstCv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, builder.firstResId), null, null, null);
            mSecondCv.setText(builder.secondContent);
            mSecondCv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, builder.secondResId), null, null, null);
            mFirstCv.setOnClickListener(this::onFirstClickListener);
            mSecondCv.setOnClickListener(this::onSecondClickListener);
        }
    }

    /**
     * Reached only when a builder exists, since the row is wired only then. Runs only when a first
     * listener was set; otherwise the click does nothing and the dialog stays open. The dialog is
     * dismissed before the listener runs.
     */
    protected void onFirstClickListener(View v) {
        if (builder.firstListener != null) {
            dismiss();
            builder.firstListener.onClick(v);
        }
    }

    /**
     * Unlike the first row, the listener runs before the dialog is dismissed.
     */
    protected void onSecondClickListener(View v) {
        if (builder.secondListener != null) {
            builder.secondListener.onClick(v);
            dismiss();
        }
    }

    /**
     * Needs the views found by initViews, since it writes to them without null checks. The new
     * builder is not stored, so click handling and extendParentStatus still use the builder passed
     * at construction.
     */
    public WeeklyPlannerEditDialog updateBuilder(Builder builder) {
        mTitle.setText(builder.title);
        mFirstCv.setText(builder.firstContent);
        mFirstCv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, builder.firstResId), null, null, null);
        mSecondCv.setText(builder.secondContent);
        mSecondCv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, builder.secondResId), null, null, null);
        return this;
    }

    @Override
    protected void setListeners() {
        mClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Ignored until initViews has found the view.
     */
    public void setFirstContent(String content) {
        if (mFirstCv != null) {
            mFirstCv.setText(content);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.widget_dialog_weekly_planner_edit;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Collects the title, the two rows' texts and icon resource ids, their click listeners and the
     * extendParentStatus flag. Texts and icons are fixed at construction, while the title,
     * listeners and flag can be changed afterwards.
     */
    public static class Builder {
        private boolean extendParentStatus = false;
        private Context context;
        private String title;
        final String firstContent;
        final int firstResId;
        final int secondResId;
        final String secondContent;
        View.OnClickListener firstListener;
        View.OnClickListener secondListener;

        /**
         * Default rows: change date with the date icon first, remove with the remove icon second.
         */
        public Builder(Context context) {
            this.context = context;
            this.title = context.getString(R.string.calendar_edit);
            this.firstContent = context.getString(R.string.calendar_edit_change_date);
            this.firstResId = R.drawable.lib_res_svg_date;
            this.secondResId = R.drawable.lib_res_svg_edit_remove;
            this.secondContent = context.getString(R.string.calendar_edit_remove);
        }

        public Builder(Context context, String firstContent, int firstResId, String secondContent, int secondResId) {
            this.context = context;
            // The title defaults to the same string as in the other constructor, and setTitle
            // overrides it.
            this.title = context.getString(R.string.calendar_edit);
            this.firstContent = firstContent;
            this.firstResId = firstResId;
            this.secondContent = secondContent;
            this.secondResId = secondResId;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setFirstClickListener(View.OnClickListener listener) {
            this.firstListener = listener;
            return this;
        }

        public Builder setSecondClickListener(View.OnClickListener listener) {
            this.secondListener = listener;
            return this;
        }

        public Builder setExtendParentStatus(boolean extendParentStatus) {
            this.extendParentStatus = extendParentStatus;
            return this;
        }

        /**
         * Each call returns a new dialog holding this same Builder; because listeners are read
         * from it at click time, a listener set later still affects dialogs already built.
         */
        public WeeklyPlannerEditDialog builder() {
            return new WeeklyPlannerEditDialog(context, this);
        }
    }
}
