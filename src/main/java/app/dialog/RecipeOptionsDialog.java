/*
 * Shows an options sheet anchored at the bottom, with a close icon and a report row. Close only
 * dismisses, while report runs the listener from setReportListener and then dismisses.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BottomDialog;

public class RecipeOptionsDialog extends BottomDialog {
    public ImageView closeImage;
    public CommonTextView reportText;
    public View.OnClickListener reportListener;

    public RecipeOptionsDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_dialog_recipe_options;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initViews() {
        closeImage = contentView.findViewById(R.id.widget_dialog_recipe_options_img_close);
        reportText = contentView.findViewById(R.id.widget_dialog_recipe_options_tv_report);
    }

    @Override
    public void bindListeners() {
        closeImage.setOnClickListener(this::onCloseClick);
        reportText.setOnClickListener(this::onReportClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    private void onReportClick(View v) {
        // reportListener is used without a null check, so setReportListener must be called before
        // the report row can be tapped; the dialog closes only after the listener returns.
        reportListener.onClick(v);
        dismiss();
    }

    public void setReportListener(View.OnClickListener listener) {
        this.reportListener = listener;
    }

    /**
     * Only delegates to BottomDialog, so dismiss listeners behave exactly as they do in the
     * parent.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

}
