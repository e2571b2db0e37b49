/*
 * Loads images into ImageView and CheckBox widgets through Glide, with variants for placeholders,
 * thumbnails, rounded and circular transforms, GIF loop counts, size overrides and pressed-state
 * selectors. Instance methods share one singleton that holds the application context and a
 * RequestOptions set built once by whichever getInstance call runs first. Some methods apply that
 * shared set and others build their own options per call. Several paths decode to a Bitmap in a
 * custom view target and pass it to getDrawableWithSelector, so the image shows grey-tinted while
 * pressed. The static methods use the Context their caller passes in.
 */
package com.dalrodor.library.util.glide;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.MediaStoreSignature;

import java.io.File;

public class GlideUtils {
    /**
     * Shared by the methods that call apply(options): centerCrop, the singleton's loading and
     * error placeholders, and HIGH priority. It is set once, in buildOption, when the singleton is
     * created.
     */
    private RequestOptions options;
    /**
     * Holds the application context, so every Glide.with(context) here goes to Glide's
     * application-scoped request manager, which does not follow any Activity or Fragment
     * lifecycle.
     */
    private Context context;
    private static GlideUtils instance;

    /**
     * Keeps only getApplicationContext(), so holding the singleton does not pin the Activity that
     * first asked for it.
     */
    private GlideUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns this so getInstance can create and configure the instance in one expression. A
     * placeholder or error id of 0 is passed straight to Glide.
     */
    private GlideUtils buildOption(int loadingPlaceholderId, int errorPlaceholderId) {
        options = new RequestOptions()
                .centerCrop()
                .placeholder(loadingPlaceholderId)
                .error(errorPlaceholderId)
                .priority(Priority.HIGH);
        return this;
    }

    /**
     * Synchronized so two threads cannot each create an instance. Only the first call of either
     * overload builds the options; this one uses 0 for both placeholders.
     */
    public static synchronized GlideUtils getInstance(Context context) {
        if (instance == null) {
            instance = new GlideUtils(context).buildOption(0, 0);
        }
        return instance;
    }

    /**
     * The placeholder ids take effect only if this call creates the instance; once it exists, both
     * arguments are ignored and the existing options are kept.
     */
    public static synchronized GlideUtils getInstance(Context context, int loadingPlaceholderId, int errorPlaceholderId) {
        if (instance == null) {
            instance = new GlideUtils(context).buildOption(loadingPlaceholderId, errorPlaceholderId);
        }
        return instance;
    }

    /**
     * 恢复加载
     */
    public void resumeRequests() {
        // Acts on the application-scoped manager, so it resumes requests started through this
        // singleton's context, whatever screen they belong to.
        Glide.with(context).resumeRequests();
    }

    /**
     * 暂停加载
     */
    public void pauseRequests() {
        // Pauses those same application-scoped requests until resumeRequests is called, for
        // example while a list is flinging.
        Glide.with(context).pauseRequests();
    }

    /**
     * The first id is the main image loaded with the shared options, and the second is loaded as a
     * thumbnail that shows until the main request is ready.
     */
    public void loadImg(int loadingPlaceholderId, int errorPlaceholderId, ImageView imageView) {
        Glide.with(context)
                .load(loadingPlaceholderId)
                .apply(options)
                .thumbnail(Glide.with(context).load(errorPlaceholderId))
                .into(imageView);
    }

    public void loadImg(int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * Passes 0 as the thumbnail resource id.
     */
    public void loadImg(String url, ImageView imageView) {
        loadImg(url, 0, imageView);
    }

    /**
     * Calls the full overload with isUnique false, so no file-based signature is added.
     */
    public void loadRecipeImg(String path, final int holderId, final int errorId, final ImageView imageView, final float radius) {
        loadRecipeImg(path, holderId, errorId, imageView, radius, false);
    }

    /**
     * Loads path as a Bitmap and shows it, or the decoded errorId bitmap, as a rounded press
     * selector. With isUnique true and a non-empty path, the file's last-modified time goes into
     * the cache key, so a file replaced at the same path loads anew.
     */
    public void loadRecipeImg(String path, final int holderId, final int errorId, final ImageView imageView, final float radius, boolean isUnique) {
        CustomViewTarget target = new CustomViewTarget<ImageView, Bitmap>(imageView) {
            // Left empty, so when Glide clears the target the view keeps whatever drawable it last
            // showed.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }

            // Sets holderId directly on the view while the load is running, instead of using the
            // placeholder drawable Glide passes in.
            @Override
            protected void onResourceLoading(@Nullable Drawable placeholder) {
                super.onResourceLoading(placeholder);
                imageView.setImageResource(holderId);
            }

            // The error resource is decoded by hand so the failure image gets the same rounded
            // corners and pressed tint as a loaded image.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), errorId);
                imageView.setImageDrawable(getDrawableWithSelector(bitmap, radius));
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageDrawable(getDrawableWithSelector(resource, radius));
            }
        };
        // These local options replace the shared singleton options for this request. NONE skips
        // Glide's disk cache, so each load reads from the source again.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(holderId)
                .error(errorId)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // An empty path gets no signature, and isUnique false leaves the default cache key. For a
        // path with no file, File.lastModified() returns 0.
        if (!TextUtils.isEmpty(path) && isUnique) {
            updateOptions(options, path, new File(path).lastModified());
        }
        // An empty path becomes a null model, which Glide reports as a failed load, so the view
        // ends on the errorId image. dontAnimate stops any transition from playing over the
        // selector.
        Glide.with(context)
                .asBitmap()
                .load(TextUtils.isEmpty(path) ? null : path)//空字符串进行处理
                .dontAnimate()
                .apply(options)
                .into(target);
    }

    /**
     * Builds a MediaStoreSignature from the url's MIME type and the given time, with orientation
     * 0. For "cover.png" the extension is "png", so a new modifyTime gives a new cache key for the
     * same url.
     */
    public static void updateOptions(final RequestOptions options, final String url, final long modifyTime) {
        // A url with no "." has no extension to look up, so the options stay as they were.
        if (!TextUtils.isEmpty(url) && url.contains(".")) {
            try {
                // An unrecognised extension can give a null MIME type; any exception from these
                // lookups is swallowed and the options keep no signature.
                String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                options.signature(new MediaStoreSignature(mimeType, modifyTime, 0));
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Same flow as loadRecipeImg, except that on failure the error resource is shown as an
     * ordinary drawable, with no rounding or pressed tint. There is no cache-signature option.
     */
    public void loadRecipeImgWithDrawable(String path,
                                          final int holderId,
                                          final int errorId,
                                          final ImageView imageView,
                                          final float radius) {
        CustomViewTarget target = new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }

            @Override
            protected void onResourceLoading(@Nullable Drawable placeholder) {
                super.onResourceLoading(placeholder);
                imageView.setImageResource(holderId);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // getDrawable resolves the resource as a Drawable, so vector and XML resources
                // work here where BitmapFactory.decodeResource would return null.
                Drawable bitmap = context.getDrawable(errorId);
                imageView.setImageDrawable(bitmap);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageDrawable(getDrawableWithSelector(resource, radius));
            }
        };
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(holderId)
                .error(errorId)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context)
                .asBitmap()
                .load(TextUtils.isEmpty(path) ? null : path)//空字符串进行处理
                .dontAnimate()
                .apply(options)
                .into(target);
    }


    /**
     * Uses a corner radius of 1.0 px. Any value above 0 rounds the corners.
     */
    public void loadRecipeImg(String path, int holderId, int errorId, ImageView imageView) {
        loadRecipeImg(path, holderId, errorId, imageView, 1.0f);
    }

    /**
     * Fades from the view's current drawable to the new image over 500 ms. Cross-fade is enabled
     * so the old image fades out as the new one fades in.
     */
    public void loadRecipeImgAnimation(String path, int holderId, int errorId, ImageView imageView) {
        DrawableCrossFadeFactory factory =
                new DrawableCrossFadeFactory.Builder(500).setCrossFadeEnabled(true)
                        .build();
        // The shared options are applied first, so passing the current drawable as placeholder
        // overrides the singleton's loading placeholder for this request only.
        Glide.with(context).
                load(path).
                apply(options).
                placeholder(imageView.getDrawable()).
                transition(DrawableTransitionOptions.with(factory)).
                into(imageView);
    }

    /**
     * Applies the shared options. The errorPlaceholderId resource is loaded as a thumbnail and
     * shows until the url loads, not only on error.
     */
    public void loadImg(String url, int errorPlaceholderId, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(options)/*选项*/
                .thumbnail(Glide.with(context).load(errorPlaceholderId))/*缩略图*/
                .into(imageView);

    }

    /**
     * A null url becomes "", so Glide gets a non-null model that then fails to load and shows
     * errorId. ALL caches both the source data and the transformed result on disk.
     */
    public void loadImg(String url, int holderId, int errorId, ImageView imageView) {
        Glide.with(context)
                .load(TextUtils.isEmpty(url) ? "" : url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(errorId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                )
                .thumbnail(Glide.with(context).load(holderId))
                .into(imageView);
    }

    /**
     * No shared options are applied, so there is no centerCrop, placeholder or error image. The
     * listener sees only the main request's result.
     */
    public void loadImg(String url, int errorPlaceholderId, ImageView imageView, RequestListener<Drawable> listener) {
        Glide.with(context)
                .load(url)
                .thumbnail(Glide.with(context).load(errorPlaceholderId))
                .listener(listener)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param url
     * @param errorId
     * @param radius
     * @param imageView
     */
    public void loadRoundImg(String url, int errorId, int radius, ImageView imageView, RequestListener<Drawable> listener) {
        // Builds its own options, so none of the shared placeholder, error or centerCrop settings
        // apply.
        RequestOptions options = new RequestOptions()
                .transform(new GlideRoundTransform(radius));
        Glide.with(context)
                .load(url)
                .apply(options)/*选项*/
                .listener(listener)
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param placeId
     * @param imageView
     */
    public void loadCircleImg(int placeId, ImageView imageView) {
        // The transform is built from the view's context, while the request runs on the
        // application-scoped manager.
        RequestOptions options = new RequestOptions()
                .transform(new GlideCircleTransform(imageView.getContext()));
        Glide.with(context)
                .load(placeId)
                .apply(options)
                .into(imageView);
    }

    public void loadCircleImg(Drawable res, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideCircleTransform(imageView.getContext()));
        Glide.with(context)
                .load(res)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param url
     * @param imageView
     */
    public void loadCircleImg(String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideCircleTransform(imageView.getContext()));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆形图片
     *
     * @param url
     * @param imageView
     */
    public void loadCircleImg(String url, ImageView imageView, int placeId) {
        // Unlike the other circle loaders, a failed load shows placeId.
        RequestOptions options = new RequestOptions()
                .transform(new GlideCircleTransform(imageView.getContext()))
                .error(placeId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载带边框圆形图
     *
     * @param url 资源地址
     * @param id  边框颜色
     */
    public void loadBorderCircleImg(String url, int borderPx, int id, ImageView imageView) {

        // id is a color resource, resolved to an ARGB int with ContextCompat.getColor before it
        // goes to the transform.
        RequestOptions options = new RequestOptions().transform(new GlideCircleTransform(context,
                borderPx, ContextCompat.getColor(context, id)));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载响应颜色变化的图片
     *
     * @param resId
     * @param imageView
     */
    public void loadResImgWithSelector(int resId, final ImageView imageView) {
        // Decodes the resource as a Bitmap so it can be wrapped in a press selector.
        CustomViewTarget target = new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                // A radius of 0 skips setCornerRadius, so the corners stay square.
                imageView.setImageDrawable(getDrawableWithSelector(resource, 0));
            }

            // Left empty, so a failed decode leaves the view unchanged.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }
        };
        Glide.with(context)
                .asBitmap()
                .load(resId)
                .into(target);
    }

    /**
     * Same as loadImg(url, holderId, errorId, imageView) but with DiskCacheStrategy.NONE, so
     * nothing is written to or read from the disk cache.
     */
    public void loadImgWithNoCache(String url, int holderId, int errorId, ImageView imageView) {
        Glide.with(context)
                .load(TextUtils.isEmpty(url) ? "" : url)
                .apply(new RequestOptions()
                        .centerCrop()
                        .error(errorId)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .thumbnail(Glide.with(context).load(holderId))
                .into(imageView);

    }

    /**
     * defaultId is used as the loading image, the failure image, and the image itself when path is
     * empty. Each is shown through the rounded press selector.
     */
    public void loadRecipeRoundImg(String path, final int defaultId, final float radius, final ImageView imageView) {
        CustomViewTarget target = new CustomViewTarget<ImageView, Bitmap>(imageView) {
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The resource is decoded on every failure and every loading callback; nothing is
                // cached between calls.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                        defaultId);
                imageView.setImageDrawable(getDrawableWithSelector(bitmap, radius));
            }

            // Ignores the placeholder Glide passes and shows defaultId with rounding, so the
            // loading image matches the final shape.
            @Override
            protected void onResourceLoading(@Nullable Drawable placeholder) {
                super.onResourceLoading(placeholder);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                        defaultId);
                imageView.setImageDrawable(getDrawableWithSelector(bitmap, radius));
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageDrawable(getDrawableWithSelector(resource, radius));
            }
        };
        // An empty path loads defaultId as the real resource, so onResourceReady shows it rather
        // than the failure branch.
        if (TextUtils.isEmpty(path)) {
            //加载默认图片
            Glide.with(context)
                    .asBitmap()
                    .load(defaultId)
                    .apply(new RequestOptions().centerCrop())
                    .into(target);
        } else {
            Glide.with(context)
                    .asBitmap()
                    .load(path)
                    .apply(new RequestOptions().centerCrop().placeholder(defaultId))
                    .into(target);
        }
    }

    /**
     * Builds two RoundedBitmapDrawables over the same Bitmap: one plain and one grey-tinted for
     * the pressed state.
     */
    private StateListDrawable getDrawableWithSelector(Bitmap resource, float radius) {
        StateListDrawable drawable = new StateListDrawable();
        RoundedBitmapDrawable nomarl = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        RoundedBitmapDrawable pressDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
        // With a radius of 0 or less the corners stay square.
        if (radius > 0) {
            nomarl.setCornerRadius(radius);
            pressDrawable.setCornerRadius(radius);
        }
        // mutate() keeps the filter on this drawable only. MULTIPLY with Color.GRAY (0x88 per
        // channel) scales each channel by 136/255, so white 0xFF becomes 0x88.
        pressDrawable.mutate().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);//添加灰色滤镜
        // StateListDrawable uses the first entry whose states match. The pressed entry has to come
        // before the empty-state entry, which matches every state and would otherwise always win.
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressDrawable);
        drawable.addState(new int[]{}, nomarl);
        return drawable;
    }

    /**
     * Calls the full overload with no listener.
     */
    public void loadImageWithRotatingPlaceholder(String imageUrl, int loadingPlaceholderId, int errorPlaceholderId, ImageView imageView) {
        loadImageWithRotatingPlaceholder(imageUrl, loadingPlaceholderId, errorPlaceholderId, imageView, null);
    }

    public void loadImageWithRotatingPlaceholder(String imageUrl, int loadingPlaceholderId, int errorPlaceholderId,
                                                 ImageView imageView, ImageRequestListener listener) {
        // Animates setImageLevel from 0 to 10000, the drawable level range, once per second
        // without end. Only a level-aware placeholder, such as a rotate drawable, visibly spins.
        // The animation stops when the request succeeds, fails or is cleared.
        final ObjectAnimator animator = ObjectAnimator.ofInt(imageView, "ImageLevel", 0, 10000);
        // 1000 ms per 0-10000 sweep, with a linear interpolator, gives a constant speed.
        animator.setDuration(1000).setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        // Started before the request so the placeholder spins at once. onLoadStarted restarts it
        // only if it is not running.
        animator.start();
        // There is no apply(options), so only this chain's placeholder, error, center crop and
        // cross-fade apply.
        Glide.with(context).load(imageUrl)
                .placeholder(loadingPlaceholderId)
                .error(errorPlaceholderId)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        animator.cancel();
                        if (listener != null) {
                            // Glide may pass a null exception, in which case a fixed message is
                            // sent instead.
                            String message = e != null ? e.getMessage() : "load fails with unknown exception.";
                            listener.onLoadFailed(message);
                        }
                        // Returning false lets Glide go on to put the error drawable into the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        animator.cancel();
                        if (listener != null) {
                            listener.onLoadSuccess(resource);
                        }
                        // Returning false lets the target set the resource and run the cross-fade.
                        return false;
                    }
                }).transform(new CenterCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // Covers a restart of this target after onLoadCleared has cancelled the
                        // animator.
                        if (!animator.isStarted()) {
                            animator.start();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // Cancelled before the superclass clears the view, so the animator stops
                        // changing the level once the request is cleared.
                        animator.cancel();
                        super.onLoadCleared(placeholder);
                    }
                });
    }

    public void loadThumbnail(int size, Drawable defaultDrawable, ImageView imageView, Uri uri) {
        // override(size, size) decodes to a size x size square, and centerCrop fills it by
        // cropping the longer side.
        Glide.with(context)
                .load(uri)
                .placeholder(defaultDrawable)
                .override(size, size)
                .centerCrop()
                .into(imageView);
    }

    public void loadImageWithSize(int width, int height, Drawable defaultDrawable, ImageView imageView, Uri uri) {
        // fitCenter scales the image to fit within width x height, keeping its aspect ratio, so
        // one side may come out smaller.
        Glide.with(context)
                .load(uri)
                .placeholder(defaultDrawable)
                .override(width, height)
                .fitCenter()
                .into(imageView);
    }

    /**
     * DATA keeps the raw resource bytes in the disk cache. Both listener callbacks return false,
     * so Glide's normal display goes ahead.
     */
    public static void loadGifImage(Context context, ImageView imageView, int resId) {
        Glide.with(context)
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    public static void loadGifImage(Context context, ImageView imageView, int resId, int loopCount) {
        // skipMemoryCache makes each call produce a fresh drawable, so the loop count set below is
        // not shared through the memory cache with other loads of the same resource.
        Glide.with(context)
                .load(resId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target1, DataSource dataSource, boolean isFirstResource) {
                        // Only an animated result is a GifDrawable; anything else is shown without
                        // a loop count.
                        if (resource instanceof GifDrawable) {
                            ((GifDrawable) resource).setLoopCount(loopCount);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Loads the pressed image first, then the unpressed one from inside its callback. The selector
     * is set only after both succeed; if either load fails, the view is left unchanged. The Glide
     * calls use the context parameter, not the singleton's.
     */
    public void loadNetImageSelector(Context context, String imageUrlPressed,
                                     final String imageUrlUnpressed, ImageView imageView) {
        // Shared by both callbacks. The pressed state is added before the empty wildcard state,
        // and that order is what lets the pressed image match.
        final StateListDrawable drawable = new StateListDrawable();
        Glide.with(context)
                .asBitmap()
                .load(imageUrlPressed)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        final BitmapDrawable pressedDrawable = new BitmapDrawable(resource);
                        drawable.addState(new int[]{android.R.attr.state_pressed},
                                pressedDrawable);
                        Glide.with(context)
                                .asBitmap()
                                .load(imageUrlUnpressed)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                        BitmapDrawable normalDrawable = new BitmapDrawable(resource);
                                        // The empty state set matches any state, so it serves as
                                        // the default image.
                                        drawable.addState(new int[]{}, normalDrawable);
                                        imageView.setImageDrawable(drawable);
                                    }
                                });
                    }
                });
    }


    /**
     * The pressed-image bitmap is mapped to the hovered, checked and focused states, and the other
     * image is the default. The result is set as the CheckBox background, not its button.
     */
    public static void loadNetImageSelector(Context context, String imageUrlPressed,
                                            final String imageUrlUnpressed, final CheckBox checkBox) {
        final StateListDrawable drawable = new StateListDrawable();
        Glide.with(context)
                .asBitmap()
                .load(imageUrlPressed)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        final BitmapDrawable pressedDrawable = new BitmapDrawable(resource);
                        // Each state is its own entry, so any one of hovered, checked or focused
                        // shows the first image.
                        drawable.addState(new int[]{android.R.attr.state_hovered},
                                pressedDrawable);
                        drawable.addState(new int[]{android.R.attr.state_checked},
                                pressedDrawable);
                        drawable.addState(new int[]{android.R.attr.state_focused},
                                pressedDrawable);
                        Glide.with(context)
                                .asBitmap()
                                .load(imageUrlUnpressed)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                                        BitmapDrawable normalDrawable = new BitmapDrawable(resource);
                                        drawable.addState(new int[]{}, normalDrawable);
                                        // Runs only after both loads succeed. If either fails, no
                                        // background is set.
                                        checkBox.setBackground(drawable);
                                    }
                                });
                    }
                });
    }

    /**
     * Shows an in-memory Bitmap through the circle transform, with no placeholder or error image.
     */
    public void loadBitmap(Bitmap bitmap, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideCircleTransform(imageView.getContext()));
        Glide.with(context).load(bitmap)
                .apply(options)
                .into(imageView);
    }

    /**
     * Same as loadBitmap, but for a content or file Uri.
     */
    public void loadUri(Uri uri, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transform(new GlideCircleTransform(imageView.getContext()));
        Glide.with(context).load(uri)
                .apply(options)
                .into(imageView);
    }

    /**
     * Used by loadImageWithRotatingPlaceholder after the spinner animation has been cancelled.
     */
    public interface ImageRequestListener {
        void onLoadSuccess(Drawable resource);

        /**
         * Receives the exception's message, or a fixed text when Glide passes no exception.
         */
        void onLoadFailed(String message);
    }
}
