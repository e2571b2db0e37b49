/*
 * Popup that shows the cannot-pair layout with its title and text as the layout defines them. Its
 * only addition is a close button that dismisses the popup.
 */
package com.velronex.companion.widget.popview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class CannotPairPopupWindow extends BasePopupWindow {

    private CommonTextView tvClose;

    private CommonTextView tvTitle;

    private CommonTextView tvContent3;

    public CannotPairPopupWindow(Context context) {
        // Fills the parent by default. The other constructor takes explicit dimensions.
        super(context, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public CannotPairPopupWindow(Context context, int width, int height) {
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
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is the only behaviour added on top of BasePopupWindow.
                dismiss();
            }
        });
    }

}
