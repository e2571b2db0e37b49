package image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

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
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public void loadUrl(String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public void loadImage(String url, ImageView view) {
        loadUrl(url, view);
    }

    public void loadResource(int resId, ImageView view) {
        Glide.with(context).load(resId).into(view);
    }

    public void loadDrawable(Drawable drawable, ImageView view) {
        Glide.with(context).load(drawable).into(view);
    }

    /**
     * Puts the icon above the button's text; a numeric level picks the icon's state.
     */
    public static void load(Context context, String iconUrl, String iconLevel, CompoundButton button) {
        // Without a button there is nothing to put the icon on (the filter option cards pass none).
        if (button == null) {
            return;
        }
        Glide.with(context).load(iconUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (!TextUtils.isEmpty(iconLevel) && TextUtils.isDigitsOnly(iconLevel)) {
                    resource.setLevel(Integer.parseInt(iconLevel));
                }
                button.setCompoundDrawablesWithIntrinsicBounds(null, resource, null, null);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                button.setCompoundDrawablesWithIntrinsicBounds(null, placeholder, null, null);
            }
        });
    }
}
