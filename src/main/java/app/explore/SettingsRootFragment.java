/*
 * Hosts a frame for the settings screen and keeps a HomeSettingFragment in it. onCreateView
 * inflates the frame and asks the child fragment manager for the fragment already there; a
 * restored HomeSettingFragment is reused and kept in settingsFragment, and otherwise
 * showSettingsFragment adds a new one.
 */
package app.explore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.ImmersiveFragment;

public class SettingsRootFragment extends ImmersiveFragment {

    /* ------------------------------------------------------------------------------------------ *
     * private
     * ------------------------------------------------------------------------------------------ */
    public FrameLayout rootFrame;

    public HomeSettingFragment settingsFragment;

    /* ------------------------------------------------------------------------------------------ *
     * onViewCreated
     * ------------------------------------------------------------------------------------------ */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        this.rootFrame = (FrameLayout) inflater.inflate(
                R.layout.fragment_home_setting_root, container, false
        );

        // Show settings, reusing the instance the child fragment manager already holds
        Fragment existing = getChildFragmentManager()
                .findFragmentById(R.id.fragment_home_setting_root_frame);
        // instanceof is false for null, so an empty frame gets a new fragment; any other fragment
        // in the frame also gets a new settings fragment added over it.
        if (existing instanceof HomeSettingFragment) {
            this.settingsFragment = (HomeSettingFragment) existing;
        } else {
            this.showSettingsFragment();
        }

        return this.rootFrame;
    }

    /* ------------------------------------------------------------------------------------------ *
     * Internal helpers
     * ------------------------------------------------------------------------------------------ */
    public final void showSettingsFragment() {
        // The field is set before commit, so settingsFragment can be read right after this call
        // even though the transaction runs later.
        this.settingsFragment = new HomeSettingFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_home_setting_root_frame, this.settingsFragment);
        transaction.commit();
    }
}
