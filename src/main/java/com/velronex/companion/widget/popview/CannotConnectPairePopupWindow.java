/*
 * Full-screen popup that reuses the cannot-pair layout to show the pairing-notification title. It
 * reveals the content layout, hides the icon, and restyles the close button with uppercase text, a
 * gray bordered background and dark text. Tapping close dismisses the popup.
 */
package com.velronex.companion.widget.popview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class CannotConnectPairePopupWindow extends BasePopupWindow {

    private CommonTextView tvClose;

    private CommonTextView tvTitle;

    private LinearLayout tvContent4;

    private ImageView icon;

    public CannotConnectPairePopupWindow(Context context) {
        // This is the only constructor, so this popup always fills its parent in both directions.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getLayout() {
        return R.layout.lib_widget_view_pop_window_cannot_pair;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Every id looked up here must exist in the shared layout, since each view is used right
        // after the lookup.
        tvClose = (CommonTextView) view.findViewById(R.id.lib_widget_view_pop_window_cannot_pair_tv_close);
        tvTitle = (CommonTextView) view.findViewById(R.id.lib_widget_view_pop_window_cannot_pair_title);
        tvContent4 = view.findViewById(R.id.lib_widget_view_pop_window_cannot_pair_content_layout);
        icon = view.findViewById(R.id.lib_widget_view_pop_window_cannot_pair_icon);
        tvTitle.setText(context.getString(R.string.device_pairing_notification_title));
        tvContent4.setVisibility(View.VISIBLE);
        icon.setVisibility(View.GONE);
        // toUpperCase() uses the default locale, so the casing of the close label follows the
        // device language.
        tvClose.setText(context.getString(R.string.close).toUpperCase());
        tvClose.setTextColor(context.getResources().getColor(R.color.lib_res_color_black_4b4b4b));
        tvClose.setBackgroundResource(R.drawable.lib_res_selector_border_gray_dbdbdb_normal_tran_pressed_alpha_60_corner_7);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing is the only action of the close button.
                dismiss();
            }
        });
    }

}
