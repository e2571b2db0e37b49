/*
 * Full-screen loading overlay with a spinning image, optionally drawn over a blurred copy of a
 * supplied bitmap. onCreate inflates the layout, applies the blurred background, finds the
 * spinner, loads its rotation animation and then sizes the window. show starts the rotation and
 * dismiss clears it. The context must be an Activity, because initWindow casts it to measure the
 * visible frame.
 */
package com.velronex.companion.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.velronex.companion.widget.R;
import com.dalrodor.library.util.BlurUtils;
import com.dalrodor.library.util.ScreenUtils;

public class LoadingDialog extends Dialog {

    private Context context;
    private ImageView imgLoad;
    private Animation rotate;
    private Bitmap bitmap;

    /**
     * Without a bitmap, the background keeps whatever the layout defines.
     */
    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(@NonNull Context context, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.lib_widget_dialog_loading, null);
        setBgBitmap(view);
        setContentView(view);
        initViews(view);
        initWindow();
    }

    /**
     * 设置背景毛玻璃
     */
    private void setBgBitmap(View view) {
        // The field is replaced by the blurred result, using radius 4 and a transparent tint
        // passed to BlurUtils. The background layout is then stretched to the screen's width and
        // height so the image covers the whole overlay.
        if (null != bitmap) {
            bitmap = BlurUtils.blurBitmapAndColor(context, bitmap, 4f, Color.TRANSPARENT);
            LinearLayout llBg = view.findViewById(R.id.lib_widget_dialog_loading_ll_bg);
            ViewGroup.LayoutParams layoutParams = llBg.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight(context);
            layoutParams.width = ScreenUtils.getScreenWidth(context);
            llBg.setLayoutParams(layoutParams);
            llBg.setBackground(new BitmapDrawable(context.getResources(), bitmap));

        }
    }

    private void initViews(View view) {
        imgLoad = view.findViewById(R.id.lib_widget_dialog_loading_img_loading);
        rotate = AnimationUtils.loadAnimation(context, R.anim.lib_res_anim_360_center_roate_3s);
        LinearInterpolator lin = new LinearInterpolator();
        rotate.setInterpolator(lin);
    }

    @Override
    public void show() {
        super.show();
        // Dialog.show runs onCreate on first use, so imgLoad and rotate are set before the
        // animation starts.
        imgLoad.startAnimation(rotate);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // dismiss can run on a dialog that was never shown, when onCreate has not yet set imgLoad.
        if (null != imgLoad) {
            imgLoad.clearAnimation();
        }
    }

    /**
     * 初始化Window的参数
     */
    private void initWindow() {
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.TgiProgressDialogAnimationStyle);
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Uses the larger of the full screen height and the activity's visible frame height, so a
        // screen of 2340 with a visible frame of 2200 gives 2340.
        layoutParams.height = Math.max(ScreenUtils.getScreenHeightFull(context), getContextRect((Activity) context));
        mWindow.setAttributes(layoutParams);
    }

    /**
     * 获取窗口可见区域的高度
     *
     * @param activity {@link Activity}
     * @return H
     */
    private int getContextRect(Activity activity) {
        Rect rectangle = new Rect();
        // Fills the rectangle with the part of the activity window not covered by system
        // decorations; its height is the visible height.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rectangle);
        return rectangle.height();
    }

}
