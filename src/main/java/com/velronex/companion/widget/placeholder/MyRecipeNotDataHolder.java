/*
 * No-data placeholder inflating item_placeholder_my_recipe_not_data and exposing a LinearLayout
 * from it as clickLayout.
 */
package com.velronex.companion.widget.placeholder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.velronex.companion.R;

public class MyRecipeNotDataHolder extends BasePlaceholderLayout {
    public MyRecipeNotDataHolder(Context context) {
        super(context);
    }

    public LinearLayout clickLayout;

    public LinearLayout getClickLayout() {
        return clickLayout;
    }

    @Override
    public void bindViews(View view) {
        super.bindViews(view);
        // The base constructor adds the inflated view before calling bindViews, so searching from
        // this finds the button.
        this.clickLayout = findViewById(R.id.item_placeholder_my_reciper_not_data_btn);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_placeholder_my_recipe_not_data;
    }
}
