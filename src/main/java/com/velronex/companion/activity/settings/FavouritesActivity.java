/*
 * Shows the favourites screen from its layout, setting up a white status bar with dark status and
 * navigation icons before the content is used.
 */
package com.velronex.companion.activity.settings;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;

import statusbar.StatusBarBuilder;

/**
 * @Description:收藏
 */
public class FavouritesActivity extends BaseActivity {
    @Override
    public boolean extendParentStatus() {
        StatusBarBuilder.with(this)
                .statusBarColor(R.color.lib_res_color_white)
                .fitsSystemWindows()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .init();
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_favrourites;
    }
}
