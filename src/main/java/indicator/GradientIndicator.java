package indicator;

import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.velronex.companion.R;

/**
 * Selected-tab indicator of a TabLayout: a rounded bar shading from orange to red, as tall as the
 * layout's indicator height.
 */
public class GradientIndicator extends GradientDrawable {

    public GradientIndicator(TabLayout tabLayout) {
        super(Orientation.LEFT_RIGHT, new int[]{
                ContextCompat.getColor(tabLayout.getContext(), R.color.lib_res_color_orange_e54937),
                ContextCompat.getColor(tabLayout.getContext(), R.color.lib_res_color_red_b61e39)});
        setCornerRadius(tabLayout.getResources().getDisplayMetrics().density * 2);
    }
}
