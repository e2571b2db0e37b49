/*
 * Gives three inherited BindingAdapters helpers the names the recipe bindings call. Each method
 * only passes its view and value through, so behaviour on a null url or list is whatever the
 * inherited helper does.
 */
package app.util;

import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import app.util2.BindingAdapters;

/**
 * The recipe binding adapters (BindingAdapters) under the names the recipe bindings call.
 */
public class RecipeBindingAdapters extends BindingAdapters {

    public static void bindWatermarkImage(ImageView view, String url) {
        loadWatermark(view, url);
    }

    public static void bindDeviceTypes(LinearLayout view, List<String> deviceTypes) {
        bindRecipeDeviceSource(view, deviceTypes);
    }

    public static void bindAuthorAvatar(ImageView view, String url) {
        loadUserCircleImage(view, url);
    }
}
