/*
 * Fragment base that keeps the host BaseActivity's status bar color per fragment class and signals
 * the first time its view becomes visible. onResume and unhiding pass the stored color to
 * onStatusBarColorChanged, applyStatusBarColor writes a new one, and onFirstVisible runs once per
 * view lifecycle.
 */
package com.velronex.companion.activity.base;

import androidx.fragment.app.Fragment;

public abstract class ImmersiveFragment extends Fragment {

    /**
     * Reset in onDestroyView and set in onResume, so onFirstVisible fires once per cycle.
     */
    public boolean firstVisibleHandled = false;

    public void onStatusBarColorChanged(int statusBarColor) {
        // optional override
    }

    public void applyStatusBarColor(int color) {
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException.
        BaseActivity activity = (BaseActivity) getActivity();

        if (activity != null) {
            activity.getLifecycle().getCurrentState();

            // Writes and refreshes the bars only when the color differs, storing it under this
            // fragment's class.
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
    public void onDestroyView() {
        super.onDestroyView();
        firstVisibleHandled = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (!hidden) {
            updateStatusBarColor();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatusBarColor();

        // A fragment that is hidden when it resumes skips this, and onHiddenChanged does not call
        // it, so it waits for a later resume.
        if (!firstVisibleHandled && !isHidden()) {
            firstVisibleHandled = true;
            onFirstVisible();
        }
    }

    public void updateStatusBarColor() {
        BaseActivity activity =
                (BaseActivity) getActivity();

        if (activity != null && !activity.isFinishing() && isAdded()) {
            onStatusBarColorChanged(activity.immersiveBackgroundSettings.getActivityColor(
                    getClass()
            ));
        }
    }
}
