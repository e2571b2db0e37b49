/*
 * Collapsible text block. setTextContent measures the text's line count at a computed width,
 * clamps the text to 4 lines, and shows the shadow view when more lines exist. A tap on the layout
 * toggles between 4 lines with the shadow and unlimited lines without it, but only when the
 * measured count is above 4.
 */
package com.velronex.companion.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class ExpandFrameLayout extends FrameLayout implements View.OnClickListener {

    public CommonTextView contentText;
    public View shadowView;
    public int lineCount = 0;
    public boolean expanded = false;

    public ExpandFrameLayout(Context context) {
        this(context, null);
    }

    public ExpandFrameLayout(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载布局
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent and then added, so this layout holds a single child containing
        // the text and shadow views.
        @SuppressLint("InflateParams") final View view = inflater.inflate(R.layout.widget_expand_fragment_layout, null, false);
        contentText = view.findViewById(R.id.widget_expand_fragment_tv);
        shadowView = view.findViewById(R.id.widget_expand_fragment_shadow);
        addView(view);
        setOnClickListener(this);
    }

    public final int getTextWidth() {
        DisplayMetrics metric = getResources().getDisplayMetrics();
        // Example: on a 1080 px wide screen with adapt_x20 at 40 px, the text is measured 1000 px
        // wide. This assumes the text spans the screen minus that margin on each side.
        int padding = (int) (getResources().getDimension(R.dimen.adapt_x20) * 2);
        return metric.widthPixels - padding;
    }

    @Override
    public void onClick(View v) {
        // Example: text measured at 6 lines expands on the first tap and collapses on the second;
        // at 4 lines or fewer, taps change nothing.
        if (lineCount > 4) {
            contentText.setMaxLines(expanded? 4 : Integer.MAX_VALUE);
            shadowView.setVisibility(expanded ? VISIBLE : GONE);
            this.expanded = !this.expanded;
        }
    }

    public void setTextContent(String targetText) {
       // Null or empty text returns at once, leaving the previous text, line count and expanded
       // state unchanged.
       if (TextUtils.isEmpty(targetText))return;
        int textLength = targetText.length();
        TextPaint paint = contentText.getPaint();
        int width = getTextWidth();
        // Measured with the text view's own paint, so the count matches the real wrapping only if
        // getTextWidth equals the view's actual width.
        StaticLayout build = StaticLayout.Builder.obtain(targetText, 0, textLength, paint, width).build();
        contentText.setText(targetText);
        lineCount = build.getLineCount();
        // New text always starts collapsed at 4 lines. The expanded flag is reset here.
        expanded = false;
        if (contentText.getMaxLines() != 4) {
            contentText.setMaxLines(4);
        }
        shadowView.setVisibility(lineCount <= 4 ? GONE : VISIBLE);
    }
}
