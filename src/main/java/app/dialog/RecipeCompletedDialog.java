/*
 * Shows a recipe-finished notice with a picture. showRecipeImage reopens the dialog, then loads a
 * resized copy of the given image URL into its image view, with a placeholder drawable until the
 * image arrives. The close text only dismisses it.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.util2.ImageLoader;

import dialog.BaseDialog;

public class RecipeCompletedDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    private CommonTextView closeView;
    private ImageView imageView;
    private String imageUrl;

    public RecipeCompletedDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_device_recipe_completed;
    }

    @Override
    public void initViews() {
        closeView = findViewById(R.id.lib_widget_dialog_device_recipe_completed_close);
        imageView = findViewById(R.id.lib_widget_dialog_device_recipe_completed_img);
    }

    @Override
    public void bindListeners() {
        closeView.setOnClickListener(this);
    }

    /**
     * Dismisses first when already showing, so each call restarts the dialog instead of leaving
     * the old display.
     */
    public void showAgain() {
        if (isShowing()) {
            dismiss();
        }
        show();
    }

    public void showRecipeImage(String imageUrl) {
        // The dialog is reopened before the load starts. A second call while it is open therefore
        // restarts the same dialog and loads the new picture into the same image view.
        showAgain();
        this.imageUrl = imageUrl;
        String url = ImageLoader.getInstance().buildResizedUrl(imageUrl);
        // The URL passed to the loader is the resized one from buildResizedUrl, not the raw
        // imageUrl argument.
        image.ImageLoader.with(context).load(url, imageView, R.drawable.lib_res_layer_list_lazy_load_background_downward_circle);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_device_recipe_completed_close) {
            dismiss();
        }
    }
}
