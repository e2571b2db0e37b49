/*
 * Wraps Glide requests for one context. with and getInstance each return a new loader, and each
 * load method starts its own Glide request into the given view. loadImage does the same as
 * loadUrl.
 */
package image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into views through Glide, bound to the context it was made with.
 */
public class ImageLoader {

    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader getInstance(Context context) {
        return with(context);
    }

    public void load(String url, ImageView view, int placeholder) {
        // The same placeholder is shown while loading and also when loading fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public void loadUrl(String url, ImageView view) {
        // No placeholder or error image is set for this request.
        Glide.with(context).load(url).into(view);
    }

    public void loadImage(String url, ImageView view) {
        loadUrl(url, view);
    }

    public void loadResource(int resId, ImageView view) {
        // Loads from a resource id instead of a URL.
        Glide.with(context).load(resId).into(view);
    }

    public void loadDrawable(Drawable drawable, ImageView view) {
        Glide.with(context).load(drawable).into(view);
    }
}
