/*
 * Fragment that only inflates the home notification layout and sets up no views.
 */
package com.velronex.companion.activity.home;

import android.view.View;

import com.velronex.companion.R;

public class NotificationFragment extends BaseFragment {
    @Override
    protected void initUI(View rootView) {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_home_notification;
    }
}
