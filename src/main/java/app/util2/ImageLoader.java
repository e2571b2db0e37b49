/*
 * Loads remote images into views through Glide, using one shared singleton instance and no other
 * state. Most loaders hold the target ImageView only through a WeakReference and check it before
 * touching it from asynchronous callbacks. Many also check whether the Activity is finishing.
 * loadImageWithPlaceholder requests a server-resized url first and falls back once to the plain
 * url on failure; load, loadWithContextOf and loadOrPlaceholder all funnel into it. Other loaders
 * hand a drawable to a callback, build a pressed/normal state list from two urls, or resize a
 * loaded image to fit the view height.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.recipe3.MainHandler;
import app.util.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.ImageEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.image.CircularImageView;
import ui.callback.DrawableCallback;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class ImageLoader {

    /**
     * The instance is created when this holder class is first initialized, which getInstance
     * triggers.
     */
    public static class SingletonHolder {
        public static ImageLoader instance = new ImageLoader();
    }

    public static ImageLoader getInstance() {
        return SingletonHolder.instance;
    }

    public void loadImageWithPlaceholder(Context context, String url, int placeHolder, int errorHolder, final WeakReference<ImageView> weakReference) {
        // Returns before any request when the view is already gone. Otherwise the view shows the
        // placeholder immediately, before Glide starts.
        if (weakReference.get() == null) return;
        weakReference.get().setImageResource(placeHolder);
        // Decodes at 600x600 pixels in RGB_565, which uses two bytes per pixel instead of four,
        // and caches the decoded resource on disk.
        RequestOptions options = new RequestOptions().placeholder(placeHolder).error(errorHolder).centerCrop()
                .override(600, 600).format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        String imageUrl = buildResizedUrl(url);
        // The emptiness check reads the raw url, so an empty or null url loads a null model rather
        // than the suffixed string. For "a.jpg" the request is
        // "a.jpg?width=600&height=600&quality=75".
        GlideUrl glideUrl = TextUtils.isEmpty(url) ? null : new GlideUrl(imageUrl);
        RequestBuilder<Drawable> request = Glide.with(context).load(glideUrl).dontAnimate();
        request.apply(options).listener(new RequestListener<Drawable>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Retry with the original url once the resized one failed
                MainHandler.getInstance().post(() -> {
                    // Runs on the main thread through the posted task. A Context that is not an
                    // Activity, or an Activity that is finishing, ends the retry.
                    if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                        return;
                    }

                    if (weakReference.get() == null) return;

                    // The retry request has no listener, so it runs at most once per call. It
                    // sizes by density-converted 600dp, drops centerCrop, and loads the url
                    // without the resize suffix.
                    RequestOptions option1 = new RequestOptions().placeholder(placeHolder).error(errorHolder).override(DensityUtils.dpToPx(600.0F), DensityUtils.dpToPx(600.0F)).format(DecodeFormat.PREFER_RGB_565).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    GlideUrl glideUrl1 = TextUtils.isEmpty(url) ? null : new GlideUrl(url);
                    Glide.with(context).load(glideUrl1).dontAnimate().apply(option1).into(weakReference.get());
                });
                // Returning false lets Glide still apply the error drawable to the view while the
                // retry is queued.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The foreground gets a state list whose only state is pressed: a ShapeDrawable
                // with a multiply color filter. If the resource has no constant state, the list
                // stays empty.
                StateListDrawable stateListDrawable = new StateListDrawable();
                if (resource.getConstantState() != null) {
                    ShapeDrawable drawable1 = new ShapeDrawable();
                    drawable1.setColorFilter(CompanionApplication.getAppContext().getColor(R.color.lib_res_color_text_black_alpha_50), PorterDuff.Mode.MULTIPLY);
                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable1);
                }
                if (weakReference.get() != null) {
                    weakReference.get().setForeground(stateListDrawable);
                }
                // Returning false lets Glide set the resource into the view as usual.
                return false;
            }

        }).into(weakReference.get());
    }

    public String landscapeOrPortraitUrl(ImageEntity imageEntity) {
        String imageUrl = "";
        // A null entity gives the empty string. Otherwise landscape is preferred, falling back to
        // portrait when landscape is null or empty.
        if (imageEntity == null) {
            return imageUrl;
        }

        imageUrl = imageEntity.getLandscape();
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = imageEntity.getPortrait();
        }

        return imageUrl;
    }

    public String thumbnailOrPortraitUrl(RecipeViewModel recipeViewModel) {
        String imageUrl = "";
        if (recipeViewModel == null) {
            return imageUrl;
        }

        imageUrl = recipeViewModel.getThumbnailUrl();
        // Same fallback pattern: thumbnail first, portrait when the thumbnail is null or empty.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = recipeViewModel.getPortraitUrl();
        }

        return imageUrl;
    }

    public String buildResizedUrl(String url) {
        // Appends the query string unconditionally: "img" becomes
        // "img?width=600&height=600&quality=75".
        return url + "?width=600&height=600&quality=75";
    }

    public void loadImageCallback(Context context, String url, int placeholder, final DrawableCallback callback) {
        // An empty url reports null to the callback at once, without starting Glide; the callback
        // itself may be null.
        if (TextUtils.isEmpty(url)) {
            if (callback != null) {
                callback.onDrawableLoaded(null);
            }
            return;
        }
        RequestOptions options =
                new RequestOptions()
                        .placeholder(placeholder)
                        .error(placeholder)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (callback != null) {
                            callback.onDrawableLoaded(resource);
                        }
                    }

                    // Clearing does not notify the callback.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Failure reports null, the same signal as an empty url, so callers cannot
                        // tell the two apart.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onDrawableLoaded(null);
                        }
                    }
                });
    }

    public void loadPlaceholderThenImage(Context context, String imageUrl, String url, final WeakReference<ImageView> weakReference) {
        // Shared by both nested targets: the first image becomes the pressed state and the second
        // the default state.
        StateListDrawable drawable = new StateListDrawable();
        RequestOptions options =
                new RequestOptions()
                        .override(DensityUtils.dpToPx(101.0F), DensityUtils.dpToPx(101.0F))
                        .format(DecodeFormat.PREFER_RGB_565)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context)
                .load(imageUrl)
                .error(R.drawable.lib_res_svg_placeholder_no_recipe_bg)
                .placeholder(R.drawable.lib_res_svg_placeholder_no_recipe_bg)
                .apply(options)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Only an Activity context that is not finishing continues. This check is
                        // what lets the inner target cast context to Activity without its own
                        // instanceof test.
                        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                            return;
                        }
                        if (weakReference.get() == null) return;
                        // The pressed state is added before the empty state set. A
                        // StateListDrawable uses the first state that matches, and the empty set
                        // matches everything, so the reverse order would hide the pressed image.
                        drawable.addState(new int[]{android.R.attr.state_pressed}, resource);
                        Glide.with(context)
                                .load(url)
                                .error(R.drawable.lib_res_svg_placeholder_no_recipe_bg)
                                .placeholder(R.drawable.lib_res_svg_placeholder_no_recipe_bg)
                                .apply(options)
                                .into(new CustomTarget<Drawable>() {
                                    @Override
                                    public void onLoadCleared(Drawable placeholder) {
                                        if (weakReference.get() != null) {
                                            weakReference.get().setImageResource(R.drawable.lib_res_svg_placeholder_no_recipe_bg);
                                        }
                                    }

                                    @Override
                                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                        if (((Activity) context).isFinishing()) {
                                            return;
                                        }

                                        if (weakReference.get() != null) {
                                            // The view is given the state list only now, once both
                                            // images are in it.
                                            drawable.addState(new int[]{}, resource);
                                            weakReference.get().setImageDrawable(drawable);
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        if (weakReference.get() != null) {
                            // When Glide clears the first request, the view falls back to the
                            // fixed no-recipe placeholder.
                            weakReference.get().setImageResource(R.drawable.lib_res_svg_placeholder_no_recipe_bg);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // A failed first image goes through the success path with the error
                        // drawable as the pressed image, so the second url is still loaded.
                        onResourceReady(errorDrawable, null);
                    }
                });
    }

    public void loadOrPlaceholder(Context context, WeakReference<ImageView> imageSvg, String imageUrl, int placeholder) {
        // An empty url sets the placeholder directly. Otherwise the same placeholder also serves
        // as the error image.
        if (TextUtils.isEmpty(imageUrl)) {
            imageSvg.get().setImageResource(placeholder);
        } else {
            loadImageWithPlaceholder(context, imageUrl, placeholder, placeholder, imageSvg);
        }
    }

    public String getImageUrl(ImageEntity imageEntity) {
        return landscapeOrPortraitUrl(imageEntity);
    }

    public String getThumbnailUrl(RecipeViewModel recipeViewModel) {
        return thumbnailOrPortraitUrl(recipeViewModel);
    }

    public void load(WeakReference<ImageView> reference, String url, int placeHolder) {
        loadWithContextOf(reference, url, placeHolder);
    }

    public void loadWithContextOf(WeakReference<ImageView> reference, String url, int placeHolder) {
        // Takes the Context from the referenced view itself, so the view must still be present
        // when this is called.
        loadOrPlaceholder(reference.get().getContext(), reference, url, placeHolder);
    }

    public void loadCircular(Context context, CircularImageView imageView, String url, int placeHolder) {
        // Same sizing and resize-suffixed url as loadImageWithPlaceholder, but loaded straight
        // into the given view, with no retry and no pressed foreground.
        RequestOptions options =
                new RequestOptions()
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .centerCrop()
                        .override(600, 600)
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        String imageUrl = buildResizedUrl(url);
        GlideUrl glideUrl = TextUtils.isEmpty(url) ? null : new GlideUrl(imageUrl);
        Glide.with(context)
                .load(glideUrl)
                .apply(options)
                .into(imageView);
    }

    public void loadFitWidth(Context context, final WeakReference<ImageView> weakReference, String url) {

        // An empty url does nothing, leaving the view's current image.
        if (TextUtils.isEmpty(url)) return;
        final int maxWidth = DensityUtils.dpToPx(180.0F);
        RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_RGB_565)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // CustomTarget's no-argument constructor requests the original size, so the intrinsic size
        // read below is that of the full decoded image.
        CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
                    return;
                }
                if (weakReference.get() == null) return;
                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();

                int viewHeight = 0;
                // A view not yet laid out reports height 0, so its maximum height is used instead.
                if (weakReference.get().getHeight() != 0) {
                    viewHeight = weakReference.get().getHeight();
                } else {
                    viewHeight = weakReference.get().getMaxHeight();
                }

                // Scale the width by the same factor that fits the height into the view
                float ratio = (float) height / viewHeight;
                // The height ratio is rounded to two decimals before dividing. A 300x100 image in
                // a 300-pixel-high view gives ratio 0.333, rounded to 0.33, so the width is 300 /
                // 0.33 = 909.09, truncated to 909.
                int viewWidth = (int) (width / BigDecimal.valueOf(ratio).setScale(2, RoundingMode.HALF_UP).floatValue());

                // Only the width is capped at 180dp in pixels; the height stays the view height.
                viewWidth = Math.min(viewWidth, maxWidth);
                // The second request re-decodes the already loaded drawable at the computed size
                // into the view, reusing the RGB_565 and disk cache options.
                Glide.with(context)
                        .load(resource)
                        .override(viewWidth, viewHeight)
                        .apply(requestOptions)
                        .into(weakReference.get());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                if (weakReference.get() != null) {
                    // On clear, the view shows the placeholder drawable Glide passes, which may be
                    // null.
                    weakReference.get().setImageDrawable(placeholder);
                }
            }
        };

        // Only this outer request uses the url; the resizing happens in the target above.
        Glide.with(context)
                .load(url)
                .into(target);
    }
}
