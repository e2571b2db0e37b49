/*
 * Data binding calls these static adapters when a v1 layout sets one of the five attributes. The
 * image and icon adapters hand straight on to BindingAdapters. The two device adapters choose a
 * drawable or a string from the device type. recipeSource passes the type on to
 * BindingAdapters.bindRecipeSource.
 */
package com.velronex.companion.utils;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.util2.BindingAdapters;

/**
 * Binding adapters of the v1 layouts: recipe images, icons by resource id and the device a recipe
 * is made for. MC1.1 is the plus, MC2.0 the connect, any other type the smart.
 */
public class GlideAdapter {

    @BindingAdapter("image_url")
    public static void loadImage(ImageView view, String url) {
        BindingAdapters.loadRecipeImage(view, url);
    }

    @BindingAdapter("image_res")
    public static void idConvertDrawable(ImageView view, int res) {
        BindingAdapters.setWeeklyPlannerIcon(view, res);
    }

    @BindingAdapter("recipe_device_source")
    public static void recipeSource(CommonTextView view, String deviceType) {
        // A null type leaves the view as it is, whereas the two adapters below fall back to the
        // smart device for null.
        if (deviceType != null) {
            BindingAdapters.bindRecipeSource(view, deviceType);
        }
    }

    @BindingAdapter("recipe_device_source_image")
    public static void recipeSourceImage(ImageView view, String deviceType) {
        // The constant is the receiver of equals, so a null type raises no exception and reaches
        // the else branch.
        if ("MC1.1".equals(deviceType)) {
            view.setImageResource(R.drawable.lib_res_png_product_mc_plus);
        } else if ("MC2.0".equals(deviceType)) {
            view.setImageResource(R.drawable.lib_res_png_product_mc_connect);
        } else {
            view.setImageResource(R.drawable.lib_res_png_product_mc_smart);
        }
    }

    /**
     * The same three-way test as recipeSourceImage, so an image and a text bound to one type name
     * the same device.
     */
    @BindingAdapter("recipe_device_source_text")
    public static void recipeSourceText(TextView view, String deviceType) {
        if ("MC1.1".equals(deviceType)) {
            view.setText(R.string.recipe_source_mc_plus);
        } else if ("MC2.0".equals(deviceType)) {
            view.setText(R.string.recipe_source_mc_connect);
        } else {
            view.setText(R.string.recipe_source_mc_smart);
        }
    }
}
