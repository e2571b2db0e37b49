/*
 * An edit text that serves as its own TransformationMethod. A single flag switches the shown text
 * between the plain characters and a MaskedTransformation of them. A numbered font is applied
 * through FontUtil, either from the text_font attribute or from later calls.
 */
package com.dalrodor.library.common.widget.text;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.dalrodor.library.common.widget.R;

import font.FontUtil;
import font.MaskedTransformation;

/**
 * 支持遮罩态密文字符输入框 Support ciphertext input frame in mask state
 */
public class CommonEditText extends AppCompatEditText implements TransformationMethod {
    /**
     * Read by getTransformation; change it through setTransformationForPwd so the display is
     * refreshed.
     */
    public boolean passwordMode;
    public int font = 13;

    public CommonEditText(Context context) {
        this(context, null);
    }


    public CommonEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(attrs);
    }

    /**
     * Without attributes no font is applied; when the attribute is missing, font id 13 is used.
     */
    public void loadAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CommonEditText);
            font = ta.getInt(R.styleable.CommonEditText_text_font, 13);
            setFont(font);
            ta.recycle();
        }
    }

    /**
     * For empty or null text it returns without touching the selection; for "abc" the cursor goes
     * to index 3.
     */
    public void moveCursorToEnd() {
        if (TextUtils.isEmpty(getText())) {
            return;
        }
        setSelection(getText().length());
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (passwordMode) {
            return new MaskedTransformation(source);
        } else {
            return source;
        }
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
    }

    public void setFont(int font) {
        this.font = font;
        FontUtil.applyFont(this, font);

    }

    public void setTransformationForPwd(boolean passwordMode) {
        this.passwordMode = passwordMode;
        // Clearing to null first makes reinstalling this instance a real change of method, so the
        // text is transformed again with the new flag.
        setTransformationMethod(null);
        setTransformationMethod(this);
    }

}
