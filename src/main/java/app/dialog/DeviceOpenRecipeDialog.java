/*
 * Shows a dialog asking whether to open a recipe on the device. Tapping open swaps the button to a
 * loading image, makes it unclickable and forwards the tap to openListener, with the dialog
 * staying open. Cancel dismisses; every dismiss restores the button through onDismiss, and reset
 * does the same for callers who keep the dialog open.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.widget.button.ButtonView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BaseDialog;

public class DeviceOpenRecipeDialog extends BaseDialog implements View.OnClickListener,DialogInterface.OnDismissListener{

    public ButtonView openButton;
    public CommonTextView cancelView;

    public View.OnClickListener openListener;
    public DeviceOpenRecipeDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_device_open_recipe;
    }

    @Override
    public void initViews() {
        cancelView = findViewById(R.id.lib_widget_dialog_device_open_recipe_cancel);
        openButton = findViewById(R.id.lib_widget_dialog_device_open_recipe_btn);
        // Upper-casing uses the default locale.
        openButton.setTitleString(context.getString(R.string.open_recipe_on_device_open).toUpperCase());

        // Registered here so resetOpenButton runs on every dismiss, however it is triggered.
        setOnDismissListener(this);
    }

    @Override
    public void bindListeners() {
        cancelView.setOnClickListener(this);
        openButton.setOnClickListener(this);
    }

    public void reset(){
        resetOpenButton();
    }
    /**
     * Brings back the title hidden by the loading image and allows taps again.
     */
    public void resetOpenButton(){
        openButton.showTitle();
        openButton.setClickable(true);
    }
    public void setOpenListener(View.OnClickListener listener){
        openListener = listener;
    }
    public void showLoading(){
        openButton.setLoadingImg(R.anim.button_img_loading);
        // Unclickable while loading, so repeat taps cannot fire openListener again.
        openButton.setClickable(false);
    }
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.lib_widget_dialog_device_open_recipe_cancel){
            dismiss();
        }
        if(v.getId() == R.id.lib_widget_dialog_device_open_recipe_btn){
            showLoading();
            if(openListener != null){
                openListener.onClick(v);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        resetOpenButton();

    }
}
