/*
 * Loading overlay that shows a spinning image, optionally over a blurred copy of a given bitmap
 * stretched to the screen size. initViews loads the rotation animation, and onCreate applies the
 * background once the layout exists. show starts the spin and dismiss stops it.
 */
package dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velronex.companion.widget.R;

import app.util.BitmapBlur;
import app.util.DensityUtils;

public class LoadingDialog extends BaseDialog {

    public ImageView loadingImage;
    /**
     * Null means no backdrop. After onCreate it holds the blurred bitmap in place of the one
     * passed in.
     */
    public Bitmap background;
    public Animation rotateAnimation;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, Bitmap background) {
        super(context);
        this.background = background;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_loading;
    }

    @Override
    public void initViews() {
        loadingImage = contentView.findViewById(R.id.lib_widget_dialog_loading_img_loading);
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.lib_res_anim_360_center_roate_3s);
        // Linear interpolation keeps the rotation speed constant instead of easing at the start
        // and end of each turn.
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolator);
    }

    @Override
    public void bindListeners() {

    }

    @Override
    public void setWindowColors(Window window) {
        // Both system bars take this one color resource, replacing BaseDialog's dialog background
        // color.
        int color = R.color.lib_res_color_white_alpha_50;
        window.setStatusBarColor(context.getColor(color));
        window.setNavigationBarColor(context.getColor(color));
    }

    public final void applyBackground(View contentView){
        if (background != null){
            // The blurred result replaces the stored bitmap, and that result is what becomes the
            // background.
            background = BitmapBlur.blurAndRoundCorners(context, background, 4.0F, 0);
            LinearLayout linearLayout = contentView.findViewById(R.id.lib_widget_dialog_loading_ll_bg);
            ViewGroup.LayoutParams params = linearLayout.getLayoutParams();
            // The background area is sized to the full screen so the blurred image covers
            // everything behind the spinner.
            params.height = DensityUtils.getScreenHeight(context);
            params.width = DensityUtils.getScreenWidth(context);
            linearLayout.setLayoutParams(params);
            linearLayout.setBackground(new BitmapDrawable(context.getResources(), background));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyBackground(contentView);
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first show, so loadingImage is assigned before the
        // animation starts.
        super.show();
        loadingImage.startAnimation(rotateAnimation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The null check covers dismiss on a dialog that was never created, where initViews has
        // not run.
        if (loadingImage != null) loadingImage.clearAnimation();
    }
}
