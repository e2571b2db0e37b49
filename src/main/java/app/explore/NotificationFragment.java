/*
 * Displays the home notification layout. findViews is empty, so no views or data are bound.
 */
package app.explore;

import android.view.View;

import com.velronex.companion.R;

public class NotificationFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_notification;
    }

    @Override
    public void findViews(View rootView) {

    }

}
