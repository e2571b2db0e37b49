package com.velronex.companion.activity.base;

import androidx.fragment.app.Fragment;

public abstract class ImmersiveFragment extends Fragment {

    /**
     * Reset in f1 and set in t1, so onFirstVisible fires once per cycle.
     */
    public boolean firstVisibleHandled = false;

    public void onStatusBarColorChanged(int statusBarColor) {
        // optional override
    }

    public void applyStatusBarColor(int color) {
        // Assumes the host is a BaseActivity; a null host skips everything.
        BaseActivity activity = (BaseActivity) Q();

        if (activity != null) {
            activity.getLifecycle().b();

            // Bars are refreshed only when the color actually changes, so a repeated color does
            // nothing.
            if (activity.immersiveBackgroundSettings.getBackgroundColor()
                    != color) {
                activity.immersiveBackgroundSettings.setActivityBackgroundColor(getClass(), color);
                activity.immersiveBackgroundSettings.refreshBars();
            }
        }
    }

    public void onFirstVisible() {
        // 首次可见时调用
    }

    public void onPrepareContent() {
    }

    @Override
    public void f1() {
        super.f1();
        firstVisibleHandled = false;
    }

    @Override
    public void i1(boolean hidden) {
        super.i1(hidden);

        // Re-reads the color whenever the fragment becomes shown again.
        if (!hidden) {
            updateStatusBarColor();
        }
    }

    @Override
    public void t1() {
        super.t1();
        updateStatusBarColor();

        if (!firstVisibleHandled && !I0()) {
            firstVisibleHandled = true;
            onFirstVisible();
        }
    }

    public void updateStatusBarColor() {
        BaseActivity activity =
                (BaseActivity) Q();

        // Nothing is reported while the host activity is finishing.
        if (activity != null && !activity.isFinishing() && G0()) {
            onStatusBarColorChanged(activity.immersiveBackgroundSettings.getActivityColor(
                    getClass()
            ));
        }
    }
}
