/*
 * Drives the explore header from the list's vertical scroll offset, measured in units of a 44 dp
 * height. Below one unit the float layout is hidden on a gray background. From one to two units it
 * is visible on white, and the title's alpha and scale both follow offset divided by height,
 * clamped to 0..1. Past two units everything is shown on white. Each background change also passes
 * the color resource id to colorCallback.
 */
package app.explore2;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.function.Consumer;

import app.util2.Helpers;

import resources.ResourceUtils;

public class ExploreHeaderScrollListener extends RecyclerView.OnScrollListener {
    public LinearLayout floatLayout;
    public CommonTextView titleView;
    public RecyclerView recyclerView;
    public Context context;
    public View topView;
    public Consumer<Integer> colorCallback;

    public ExploreHeaderScrollListener(Context context, RecyclerView recyclerView, LinearLayout floatLayout,
            CommonTextView titleView, View topView, Consumer<Integer> colorCallback) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.floatLayout = floatLayout;
        this.titleView = titleView;
        this.topView = topView;
        this.colorCallback = colorCallback;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        updateHeader();
    }

    /**
     * Forces the hidden, gray state and hides the title; if the float layout is already gone, the
     * background and the callback are left as they are.
     */
    public void reset() {
        setFloatLayoutState(View.GONE, R.color.lib_res_color_gray_f8f8f8);
        titleView.setAlpha(0);
        titleView.setScaleX(0);
        titleView.setScaleY(0);
    }

    /**
     * 更新搜索框，title位置
     */
    private void updateHeader() {
        int height = Helpers.dpToPx(context, 44f);
        int offset = recyclerView.computeVerticalScrollOffset();
        // For example, if dpToPx returns 88, an offset of 200 takes this branch, an offset of 100
        // gives white with alpha 1 (1.14 clamped), and an offset of 44 gives gray with alpha 0.5.
        if (offset > 2 * height) {
            // 滑动超过2个headerView的高度，显示白色背景，显示图标，图标显示后颜色不在改变
            if (floatLayout.getVisibility() != View.VISIBLE) {
                titleView.setAlpha(1);
                titleView.setScaleX(1);
                titleView.setScaleY(1);
                floatLayout.setVisibility(View.VISIBLE);
                topView.setBackgroundColor(ResourceUtils.getColor(context, R.color.lib_res_color_white));

                colorCallback.accept(R.color.lib_res_color_white);
            }
        } else {
            if (offset >= height) {
                // 滑动超过一个headerView的高度，显示白色背景
                setFloatLayoutState(View.VISIBLE, R.color.lib_res_color_white);
            } else {
                // 滑动在1个headerView的高度以内，显示灰色背景
                setFloatLayoutState(View.GONE, R.color.lib_res_color_gray_f8f8f8);
            }

            float alpha = offset / (float)height;
            if (alpha < 0) {
                alpha = 0;
            } else {
                alpha = Math.min(alpha, 1);
            }
            titleView.setAlpha(alpha);
            titleView.setScaleX(alpha);
            titleView.setScaleY(alpha);
        }
    }

    /**
     * 设置header view的状态
     * @param visibility 显示隐藏FloatLayout
     * @param bgColor 根据状态设置topView背景色
     */
    private void setFloatLayoutState(int visibility, int bgColor) {
        // Visibility, background and callback change only on a real transition, so each threshold
        // crossing reports a color once.
        if (floatLayout.getVisibility() != visibility) {
            floatLayout.setVisibility(visibility);
            topView.setBackgroundColor(ResourceUtils.getColor(context, bgColor));
            colorCallback.accept(bgColor);
        }
    }
}
