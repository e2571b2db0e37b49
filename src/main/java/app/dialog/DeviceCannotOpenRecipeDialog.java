/*
 * Shows a dialog telling the user a recipe cannot be opened on the device. setContent shows the
 * dialog again, then fills its icon, title, message and close label from resource ids. Tapping
 * close runs the optional OnCloseListener, then dismisses.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BaseDialog;

import resources.ResourceUtils;

public class DeviceCannotOpenRecipeDialog extends BaseDialog implements View.OnClickListener{

    public CommonTextView closeButton;
    public ImageView iconView;
    public CommonTextView titleView;
    public CommonTextView contentView5;

    public OnCloseListener callback;
    public DeviceCannotOpenRecipeDialog(Context context, OnCloseListener callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_device_connot_open_recipe;
    }

    @Override
    public void onContentReady() {

    }

    @Override
    public void initViews() {
        closeButton = findViewById(R.id.lib_widget_dialog_device_connot_open_recipe_close);
        iconView = findViewById(R.id.lib_widget_dialog_device_connot_open_recipe_icon);
        titleView = findViewById(R.id.lib_widget_dialog_device_connot_open_recipe_title);
        contentView5 = findViewById(R.id.lib_widget_dialog_device_connot_open_recipe_content);
    }

    @Override
    public void bindListeners() {
        closeButton.setOnClickListener(this);
    }

    /**
     * Dismisses a visible instance first, then shows it, so the dialog ends up visible either way.
     */
    public void reshow(){
        if(isShowing()){
            dismiss();
        }
        show();
    }

    /**
     * resId is a drawable resource; titleId, contentId and closeId are string resources.
     */
    public void setContent(int resId,int titleId,int contentId,int closeId){
        reshow();
        iconView.setImageDrawable(ResourceUtils.getDrawable(context,resId));
        titleView.setText(titleId);
        contentView5.setText(contentId);
        closeButton.setText(closeId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.lib_widget_dialog_device_connot_open_recipe_close){
            // The callback is optional; when null, close only dismisses.
            if(callback != null){
                callback.onClose();
            }
            dismiss();
        }
    }

    public interface OnCloseListener{
        void onClose();
    }
}
