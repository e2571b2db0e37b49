/*
 * Adapts CommonConfirmDialog and its builder so that every chained setter returns this Builder
 * type rather than the parent's. The chain can therefore end in build() or create(), and both
 * return a CommonDialog. Several setters are aliases that forward to the parent's own names.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import com.velronex.companion.dialog.CommonConfirmDialog;

/**
 * The confirm dialog (icon, title, content, a button and an optional second one) under the
 * builder names these screens call.
 */
public class CommonDialog extends CommonConfirmDialog {

    public CommonDialog(Context context, Builder builder) {
        super(context, builder);
    }

    public static class Builder extends CommonConfirmDialog.Builder {

        /**
         * Kept here because build() needs a Context to construct the dialog.
         */
        private final Context context;

        public Builder(Context context) {
            super(context);
            this.context = context;
        }

        public Builder setIcon(int resId) {
            setResId(resId);
            return this;
        }

        /**
         * The override only narrows the return type so that chaining keeps the subclass Builder.
         */
        @Override
        public Builder setTitle(String title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public Builder setContent(String content) {
            super.setContent(content);
            return this;
        }

        public Builder setPositiveText(String text) {
            setPositive(text);
            return this;
        }

        public Builder setButtonText(String text) {
            // setButtonText and setPositiveText set the same value, so the later call wins.
            return setPositiveText(text);
        }

        public Builder setSecondButtonText(String text) {
            setNegative(text);
            return this;
        }

        @Override
        public Builder setPositiveClickListener(View.OnClickListener listener) {
            super.setPositiveClickListener(listener);
            return this;
        }

        /** The listener of the first button; the second one only closes the dialog. */
        public Builder setButtonListener(View.OnClickListener listener) {
            setPositiveClickListener(listener);
            return this;
        }

        @Override
        public CommonDialog build() {
            // Passes this builder on so the parent dialog receives every setting made through the
            // chain.
            return new CommonDialog(context, this);
        }

        public CommonDialog create() {
            return build();
        }
    }
}
