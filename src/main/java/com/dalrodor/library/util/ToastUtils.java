package com.dalrodor.library.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 *     Desc   : 这个工具类可以显示文字和图片和自定义文字和样式和位置
 */
public class ToastUtils {


    /**
     * Throwing here blocks instantiation even through reflection, since all use goes through
     * static methods.
     */
    private ToastUtils() {
        throw new UnsupportedOperationException("error");
    }

    /**
     * A single Toast is shared by every method, so a new message replaces the one showing instead
     * of queuing behind it. Only setText runs on reuse. Duration and context stay as they were
     * when the toast was first created, and any view, gravity or margin set by an earlier call
     * also stays.
     */
    private static Toast M_TOAST;

    /**
     * Volatile because controlShow and the show methods may run on different threads. While false,
     * every show call and cancelToast does nothing.
     */
    private static volatile boolean IS_SHOW = true;

    public static void controlShow(boolean show){
        IS_SHOW=show;
    }

    public static void cancelToast(){
        if(IS_SHOW&& M_TOAST != null){
            M_TOAST.cancel();
        }
    }

    /**
     * 短时间显示Toast
     *
     * @param context 上下文
     * @param message 显示的内容-字符串
     */
    public static void showShort(final Context context, final CharSequence message) {
        // Posting to the main looper lets showShort and showLong be called from any thread. The
        // toast is created and updated only inside the posted runnable.
        if(IS_SHOW){
            Handler handler=new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (M_TOAST == null) {
                        M_TOAST = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    } else {
                        M_TOAST.setText(message);
                    }
                    M_TOAST.show();
                }
            });
        }
    }

    /**
     * 短时间显示Toast
     *
     * @param context 上下文
     * @param message 显示的内容-资源文件
     */
    public static void showShort(final Context context, final int message) {
        if(IS_SHOW){
            Handler handler=new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (M_TOAST == null) {
                        M_TOAST = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    } else {
                        M_TOAST.setText(message);
                    }
                    M_TOAST.show();
                }
            });
        }
    }

    /**
     * 长时间显示Toast
     *
     * @param context 上下文
     * @param message 显示的内容-字符串
     */
    public static void showLong(final Context context, final CharSequence message) {
        if(IS_SHOW){
            Handler handler=new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (M_TOAST == null) {
                        M_TOAST = Toast.makeText(context, message, Toast.LENGTH_LONG);
                    } else {
                        M_TOAST.setText(message);
                    }
                    M_TOAST.show();
                }
            });
        }
    }
    /**
     * 长时间显示Toast
     *
     * @param context 上下文
     * @param message 显示的内容-资源文件
     */
    public static void showLong(final Context context, final int message) {
        if(IS_SHOW){
            Handler handler=new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (M_TOAST == null) {
                        M_TOAST = Toast.makeText(context, message, Toast.LENGTH_LONG);
                    } else {
                        M_TOAST.setText(message);
                    }
                    M_TOAST.show();
                }
            });
        }
    }
    /**
     * 自定义显示Toast时间
     *
     * @param context  上下文
     * @param message  显示的内容-字符串
     * @param duration 显示时长
     */
    public static void show(Context context, CharSequence message, int duration) {
        // Unlike showShort and showLong, this runs on the calling thread. Toast.makeText needs a
        // thread with a Looper, so callers should be on the main thread.
        if(IS_SHOW){
            if (M_TOAST == null) {
                M_TOAST = Toast.makeText(context, message, duration);
            } else {
                M_TOAST.setText(message);
            }
            M_TOAST.show();
        }
    }

    /**
     * 自定义显示Toast时间
     *
     * @param context  上下文
     * @param message  显示的内容-资源文件
     * @param duration 显示时长
     */
    public static void show(Context context, int message, int duration) {
        if(IS_SHOW){
            if (M_TOAST == null) {
                M_TOAST = Toast.makeText(context, message, duration);
            } else {
                M_TOAST.setText(message);
            }
            M_TOAST.show();
        }
    }

    /**
     * 自定义View
     *
     * @param context   上下文
     * @param message   显示的内容-字符串
     * @param duration  显示时长
     * @param toastView 需要显示的View
     */
    public static void customToastView(Context context, CharSequence message, int duration, View toastView) {
        if(IS_SHOW){
            if (M_TOAST == null) {
                M_TOAST = Toast.makeText(context, message, duration);
            } else {
                M_TOAST.setText(message);
            }
            // A null toastView keeps whatever view the shared toast already has.
            if (toastView != null) M_TOAST.setView(toastView);
            M_TOAST.show();
            // A custom view has no standard message view, so the next call starts a new toast.
            if (toastView != null) M_TOAST = null;
        }
    }

    /**
     * 自定义Gravity
     *
     * @param context  上下文
     * @param message  显示的内容-字符串
     * @param duration 显示时长
     * @param gravity  显示位置
     * @param xOffset  相对于Gravity的x轴偏移量
     * @param yOffset  相对于Gravity的y轴偏移量
     */
    public static void customToastGravity(Context context, CharSequence message, int duration, int gravity, int xOffset, int yOffset) {
        if(IS_SHOW){
            if (M_TOAST == null) {
                M_TOAST = Toast.makeText(context, message, duration);
            } else {
                M_TOAST.setText(message);
            }

            M_TOAST.setGravity(gravity, xOffset, yOffset);

            M_TOAST.show();
        }
    }

    /**
     * 自定义图片+文字
     *
     * @param context  上下文
     * @param message  显示的内容-字符串
     * @param iconRes  图片资源ID
     * @param duration 显示时长
     * @param gravity  显示位置
     * @param xOffset  相对于Gravity的x轴偏移量
     * @param yOffset  相对于Gravity的y轴偏移量
     */
    public static void showToastWithImageAndText(Context context, CharSequence message, int iconRes, int duration, int gravity, int xOffset, int yOffset) {
        if(IS_SHOW){
            if (M_TOAST == null) {
                M_TOAST = Toast.makeText(context, message, duration);
            } else {
                M_TOAST.setText(message);
            }
            M_TOAST.setGravity(gravity, xOffset, yOffset);

            // This relies on the default toast view being a LinearLayout; other views get no icon.
            // Each call replaces the ImageView at index 0 of the shared view.
            View toastView = M_TOAST.getView();
            if (toastView instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) toastView;
                if (linearLayout.getChildAt(0) instanceof ImageView) linearLayout.removeViewAt(0);
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(iconRes);
                linearLayout.addView(imageView, 0);
            }
            M_TOAST.show();
        }
    }

    /**
     * 自定义全部
     *
     * @param context          上下文
     * @param message          显示的内容-字符串
     * @param duration         显示时长
     * @param toastView        需要显示的View
     * @param hasGravity       是否需要自定义位置--Gravity
     * @param gravity          显示位置
     * @param xOffset          相对于Gravity的x轴偏移量
     * @param yOffset          相对于Gravity的y轴偏移量
     * @param hasHorizontalMargin  是否需要自定义边距
     * @param horizontalMargin 距离屏幕水平方向的边界间距的百分比
     * @param verticalMargin   距离屏幕垂直方向的边界间距的百分比
     */
    public static void customToastAll(Context context, CharSequence message, int duration, View toastView, boolean hasGravity, int gravity, int xOffset, int yOffset, boolean hasHorizontalMargin, float horizontalMargin, float verticalMargin) {
        if (IS_SHOW) {
            if (M_TOAST == null) {
                M_TOAST = Toast.makeText(context, message, duration);
            } else {
                M_TOAST.setText(message);
            }

            if (toastView != null) M_TOAST.setView(toastView);

            // Margins are fractions of the screen size, not pixels. They are applied only when
            // hasHorizontalMargin is true.
            if (hasHorizontalMargin) M_TOAST.setMargin(horizontalMargin, verticalMargin);

            if (hasGravity) M_TOAST.setGravity(gravity, xOffset, yOffset);

            M_TOAST.show();
        }
    }

    /**
     * Resource-id variant with the same rules. message is a string resource id.
     */
    public static void customToastAll(Context context, int message, int duration, View toastView, boolean hasGravity, int gravity, int xOffset, int yOffset, boolean hasHorizontalMargin, float horizontalMargin, float verticalMargin) {
        if (IS_SHOW) {
            if (M_TOAST == null) {
                M_TOAST = Toast.makeText(context, message, duration);
            } else {
                M_TOAST.setText(message);
            }

            if (toastView != null) M_TOAST.setView(toastView);

            if (hasHorizontalMargin) M_TOAST.setMargin(horizontalMargin, verticalMargin);

            if (hasGravity) M_TOAST.setGravity(gravity, xOffset, yOffset);

            M_TOAST.show();
        }
    }

}
