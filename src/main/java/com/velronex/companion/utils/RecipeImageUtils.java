package com.velronex.companion.utils;

import android.content.Context;
import android.widget.ImageView;

import com.velronex.companion.R;
import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.util.glide.GlideUtils;

import java.lang.ref.WeakReference;

import app.util2.ImageLoader;

/**
 * Loads recipe pictures into list items, with the no-recipe placeholder until they arrive.
 */
public class RecipeImageUtils {

    /**
     * The thumbnail of the recipe, or its portrait when it has none.
     */
    public static void lazyLoadImage(Context context, ImageView imageView, RecipeViewModel recipeViewModel) {
        String url = ImageLoader.getInstance().thumbnailOrPortraitUrl(recipeViewModel);
        ImageLoader.getInstance().loadImageWithPlaceholder(context, url,
                R.drawable.lib_res_svg_placeholder_no_recipe_bg,
                R.drawable.lib_res_svg_placeholder_no_recipe_bg,
                new WeakReference<>(imageView));
    }

    /**
     * The picture at url with corners rounded by radiusDp.
     */
    public static void lazyLoadImage(Context context, ImageView imageView, String url, int radiusDp) {
        float radius = radiusDp * context.getResources().getDisplayMetrics().density;
        GlideUtils.getInstance(context).loadRecipeRoundImg(url, R.drawable.lib_res_svg_placeholder_no_recipe_bg, radius, imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url) {
        GlideUtils.getInstance(context).loadCircleImg(url, imageView, R.drawable.lib_res_svg_profile_default);
    }
}
