/*
 * Hosts a stack of settings screens in one frame, with a SettingFragment at the bottom and other
 * fragments added over it through the child fragment manager. onCreateView inflates the frame and
 * puts the SettingFragment in place, reusing a restored one when there is one. loadFragment stacks
 * a new screen over it, and backToSettingHomeFragment strips every screen except the
 * SettingFragment. Login checks and activity results go only to the SettingFragment.
 */
package com.velronex.companion.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.ImmersiveFragment;

import java.util.List;

public class SettingRootFragment extends ImmersiveFragment {
    public static final String JUMP_CODE = "jump_code";
    public static final int DEFAULT_FRAGMENT_C0DE = 0;
    public static final int PAIRED_FRAGMENT_C0DE = 1;
    private SettingFragment settingFragment;
    private FrameLayout mRootFrameLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mRootFrameLayout = (FrameLayout) inflater.inflate(R.layout.fragment_home_setting_root,
                container,
                false);
        loadSettingFragment();
        return mRootFrameLayout;
    }

    private void loadSettingFragment() {
        // A SettingFragment already restored in the child manager is reused; otherwise a new one
        // is built, and the field always points at the attached one.
        FragmentManager childFragmentManager = getChildFragmentManager();
        for (Fragment fragment : childFragmentManager.getFragments()) {
            if (fragment instanceof SettingFragment) {
                settingFragment = (SettingFragment) fragment;
                return;
            }
        }
        settingFragment = new SettingFragment();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_home_setting_root_frame, settingFragment);
        fragmentTransaction.commitNowAllowingStateLoss();
    }

    /**
     * Does nothing until onCreateView has loaded the SettingFragment, so a call made before the
     * view exists is dropped.
     */
    public void loginCheck() {
        if (settingFragment != null)
            settingFragment.loginCheck();
    }

    /**
     * Only the SettingFragment gets the result, never a screen that loadFragment stacked over it.
     */
    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (settingFragment != null) {
            settingFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the screen through its no-argument constructor and adds it to the same frame without
     * removing anything, so it is drawn over the SettingFragment. No back stack entry is recorded,
     * so backToSettingHomeFragment is what takes it off. Any failure, such as a class with no
     * accessible no-argument constructor, is swallowed and nothing is shown.
     */
    public <T extends BaseFragment> void loadFragment(Class<T> clazz) {
        try {
            BaseFragment baseFragmentCompat = clazz.newInstance();
            FragmentManager childFragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_home_setting_root_frame, baseFragmentCompat);
            fragmentTransaction.commitNowAllowingStateLoss();
        } catch (Exception ignored) {
        }

    }

    public void backToSettingHomeFragment() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        backToSettingHomeFragment(transaction, childFragmentManager.getFragments());
    }

    /**
     * Null or detached entries are skipped, and every SettingFragment is kept. The commit runs
     * even when nothing was removed, applies at once, and is allowed after state has been saved,
     * in which case the removal is not kept in saved state.
     */
    private void backToSettingHomeFragment(FragmentTransaction transaction,
                                           List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment == null || !fragment.isAdded())
                continue;
            if (!(fragment instanceof SettingFragment)) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

}
