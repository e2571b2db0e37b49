/*
 * Completion notice showing a recipe picture cropped to a circle through GlideUtils, with a
 * fallback drawable, and a close text that dismisses. The URL from the constructor is loaded when
 * the views are bound; setImageUrl stores a new URL and loads it at once.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.util.glide.GlideUtils;

public class RecipeCompletedDialog extends BaseDialog implements View.OnClickListener {

    private CommonTextView imgClose;
    private Context context;
    private ImageView recipeImg;
    private String imgUrl;

    public RecipeCompletedDialog(Context context, String imgUrl) {
        super(context);
        this.context = context;
        this.imgUrl = imgUrl;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_device_recipe_completed;
    }

    @Override
    protected void initViews() {
        imgClose = findViewById(R.id.lib_widget_dialog_device_recipe_completed_close);
        recipeImg = findViewById(R.id.lib_widget_dialog_device_recipe_completed_img);
        // The no-recipe drawable is passed to GlideUtils as the fallback image.
        GlideUtils.getInstance(context)
                .loadCircleImg(imgUrl,
                        recipeImg,
                        R.drawable.lib_res_svg_placeholder_no_recipe_bg);
    }

    @Override
    protected void setListeners() {
        imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_device_recipe_completed_close) {
            this.dismiss();
        }
    }

    public void setImageUrl(String url) {
        // Stored first so a later initViews uses the new URL too; the immediate load targets
        // recipeImg, which only initViews assigns.
        this.imgUrl = url;
        GlideUtils.getInstance(context)
                .loadCircleImg(imgUrl,
                        recipeImg,
                        R.drawable.lib_res_svg_placeholder_no_recipe_bg);
    }
}
