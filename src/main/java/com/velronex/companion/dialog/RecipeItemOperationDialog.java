/*
 * Three-action menu built on WeeklyPlannerEditDialog, reusing its first and second text views and
 * adding a third. A Builder collects an optional first label and up to three click listeners, and
 * initViews wires each view to a handler that runs the matching listener and dismisses. A tap
 * whose listener was never set does nothing and the dialog stays open.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class RecipeItemOperationDialog extends WeeklyPlannerEditDialog {
    private CommonTextView mThreeCv;
    private Builder builder;

    public RecipeItemOperationDialog(Context context, Builder builder) {
        super(context, null);
        this.builder = builder;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.widget_dialog_recipe_item_operation;
    }

    @Override
    protected void initViews() {
        // The parent binds mFirstCv and mSecondCv first; with a null builder no handlers are
        // attached.
        super.initViews();
        mThreeCv = findViewById(R.id.calendar_edit_three_cv);
        if (builder != null) {
            if (!TextUtils.isEmpty(builder.firstContent)) {
                mFirstCv.setText(builder.firstContent);
            }
            mFirstCv.setOnClickListener(this::onFirstClickListener);
            mSecondCv.setOnClickListener(this::onSecondClickListener);
            mThreeCv.setOnClickListener(this::onThreeClickListener);
        }
    }

    @Override
    public void setFirstContent(String firstContent) {
        // Guarded because the views exist only after initViews; the text is not saved, so a call
        // before then has no effect.
        if (mFirstCv != null) {
            mFirstCv.setText(firstContent);
        }
    }

    @Override
    protected void onFirstClickListener(View v) {
        // The first action closes the dialog before its callback, while the second and third run
        // the callback first and then close.
        if (builder.firstListener != null) {
            dismiss();
            builder.firstListener.onClick(v);
        }
    }

    @Override
    protected void onSecondClickListener(View v) {
        if (builder.secondListener != null) {
            builder.secondListener.onClick(v);
            dismiss();
        }
    }

    private void onThreeClickListener(View v) {
        if (builder.threeListener != null) {
            builder.threeListener.onClick(v);
            dismiss();
        }
    }

    public static class Builder {
        private String firstContent;
        /**
         * Package-private so the dialog's handlers read them directly; each may stay null.
         */
        View.OnClickListener firstListener;
        View.OnClickListener secondListener;
        View.OnClickListener threeListener;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setFirstContent(String firstContent) {
            this.firstContent = firstContent;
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

        public Builder setThreeClickListener(View.OnClickListener listener) {
            this.threeListener = listener;
            return this;
        }

        /**
         * The dialog keeps this builder, so listener changes made later still apply to later taps;
         * the first label is read once, in initViews.
         */
        public RecipeItemOperationDialog builder() {
            return new RecipeItemOperationDialog(context, this);
        }
    }
}
