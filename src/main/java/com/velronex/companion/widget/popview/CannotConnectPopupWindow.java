/*
 * Popup for a failed connection, built on the same cannot-pair layout. It replaces the title, sets
 * the third step's image and text to connection-specific content, and dismisses itself when close
 * is tapped.
 */
package com.velronex.companion.widget.popview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class CannotConnectPopupWindow extends BasePopupWindow {

    private CommonTextView tvClose;

    private CommonTextView tvTitle;

    private CommonTextView tvContent3;

    private ImageView image3;

    public CannotConnectPopupWindow(Context context) {
        // Fills the parent by default. The second constructor lets callers choose the size.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public CannotConnectPopupWindow(Context context, int width, int height) {
        super(context, width, height);
    }

    @Override
    protected int getLayout() {
        return R.layout.lib_widget_view_pop_window_cannot_pair;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        tvClose = (CommonTextView) view.findViewById(R.id.lib_widget_view_pop_window_cannot_pair_tv_close);
        tvTitle = (CommonTextView) view.findViewById(R.id.lib_widget_view_pop_window_cannot_pair_title);
        tvContent3 = (CommonTextView) view.findViewById(R.id.lib_widget_view_pop_window_cannot_pair_content_3);
        image3 = view.findViewById(R.id.lib_widget_view_pop_window_cannot_pair_img_3);
        tvTitle.setText(context.getString(R.string.device_pairing_connect_fail));
        // Sets the drawable as the view background rather than its image, so any source image from
        // the layout stays on top.
        image3.setBackgroundResource(R.drawable.ic_pairing_mobileconnected);
        tvContent3.setText(context.getString(R.string.device_pairing_check_content_4));
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close only dismisses the popup.
                dismiss();
            }
        });
    }

}
