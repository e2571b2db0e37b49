/*
 * Builds a confirmation dialog with a title, body text, a close icon and optional confirm and
 * cancel buttons. The Builder collects these values, and build() hands the Builder itself to the
 * dialog, which keeps it. initViews looks up the layout's views, and bindListeners, which needs
 * those views, fills in the text and wires the clicks. The close icon only dismisses. Confirm and
 * cancel pass the clicked view and this dialog to the caller's listener, which decides whether to
 * dismiss.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BaseDialog;

public class ConfirmDialog extends BaseDialog {
    private ImageView closeButton, iconView;
    private CommonTextView cancelView, confirmView, contentView, titleView;
    /**
     * The constructor reads builder.context, so a null builder fails at construction. After that,
     * only bindListeners and the click handlers read it.
     */
    private Builder builder;

    public ConfirmDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    public static class Builder {
        private final Context context;
        private final String title;
        private final String content;

        private int iconRes = -1;

        private String confirmText;
        private ButtonClickListener confirmListener;

        private String cancelText;
        private ButtonClickListener cancelListener;

        public Builder(Context context, String title, String content) {
            this.context = context;
            this.title = title;
            this.content = content;
        }

        public Builder setCancel(String text, ButtonClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public Builder setConfirm(String text, ButtonClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }
    }

    /**
     * Gets both the clicked view and the dialog, so the handler can dismiss the dialog itself. The
     * dialog never dismisses on its own after a confirm or cancel click.
     */
    public interface ButtonClickListener {
        void onClick(View v, Dialog d);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_option_cancel;
    }

    @Override
    public void initViews() {
        iconView = findViewById(R.id.lib_widget_option_cancel_img);
        closeButton = findViewById(R.id.lib_widget_option_cancel_close);
        titleView = findViewById(R.id.lib_widget_option_cancel_title);
        contentView = findViewById(R.id.lib_widget_option_cancel_content);
        confirmView = findViewById(R.id.lib_widget_option_cancel_confirm);
        cancelView = findViewById(R.id.lib_widget_option_cancel_cancel);
    }

    @Override
    public void bindListeners() {
        closeButton.setOnClickListener(this::onCloseClick);

        titleView.setText(builder.title);
        contentView.setText(builder.content);

        // -1 means no icon was given; keep the layout's default image.
        if (builder.iconRes != -1) {
            iconView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getContext(), builder.iconRes));
        }

        // A button is wired only when both its text and its listener are set. If either is null,
        // the button keeps its layout text and gets no click handler, so onConfirmClick never sees
        // a null listener.
        if (builder.confirmText != null && builder.confirmListener != null) {
            confirmView.setText(builder.confirmText);
            confirmView.setOnClickListener(this::onConfirmClick);
        }

        // Same rule as confirm: a cancel text without a listener, or the reverse, leaves the
        // cancel view unwired.
        if (builder.cancelText != null && builder.cancelListener != null) {
            cancelView.setText(builder.cancelText);
            cancelView.setOnClickListener(this::onCancelClick);
        }
    }

    private void onConfirmClick(View v) {
        builder.confirmListener.onClick(v, this);
    }

    private void onCancelClick(View v) {
        builder.cancelListener.onClick(v, this);
    }

    private void onCloseClick(View v) {
        dismiss();
    }
}
