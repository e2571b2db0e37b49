/*
 * Builds an input row of a left icon, an edit field and a right icon from an inflated layout,
 * configured from styled XML attributes. The constructor runs four steps in a fixed order: read
 * attributes into fields, inflate the children, push the fields onto the children, then attach
 * listeners. Editor actions, text changes and right-icon clicks are all forwarded to one
 * ElementListener. That listener can be set at any time, and events that arrive while it is null
 * are dropped.
 */
package com.velronex.companion.widget.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.text.CommonEditText;

public class RichEditTextLayout extends LinearLayout {

    public ImageView leftImage;

    public CommonEditText editView;

    public ImageView rightImage;

    public int leftImageRes;

    public int rightImageRes;

    public boolean rightImageVisible;

    public String hint;

    public String rightImageTag;

    public String editViewTag;

    public int imeOptions;

    public int inputType;

    /**
     * Null until setElementListener is called. Every callback checks it before use.
     */
    public ElementListener listener;

    public RichEditTextLayout(Context context) {
        this(context, null);
    }

    public RichEditTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters. applyAttributes reads the fields that readAttributes fills and the views
     * that inflateViews finds, so swapping any two steps leaves nulls or defaults in use.
     */
    public RichEditTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        inflateViews();
        applyAttributes();
        setupViews();
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.UserAccountItem);

        // Values missing from the XML fall back to the defaults given here: a lock icon, an eye
        // icon shown, and IME action DONE.
        leftImageRes = typedArray.getResourceId(R.styleable.UserAccountItem_left_img_res, R.drawable.lib_res_svg_password_lock_off);
        rightImageRes = typedArray.getResourceId(R.styleable.UserAccountItem_right_img_res, R.drawable.lib_res_svg_password_eye_hide);
        rightImageVisible = typedArray.getBoolean(R.styleable.UserAccountItem_right_img_visible, true);
        // hint and both tags stay null when their attributes are absent.
        hint = typedArray.getString(R.styleable.UserAccountItem_text_hint);
        rightImageTag = typedArray.getString(R.styleable.UserAccountItem_right_img_tag);
        editViewTag = typedArray.getString(R.styleable.UserAccountItem_edit_view_tag);
        imeOptions = typedArray.getInt(R.styleable.UserAccountItem_android_imeOptions, EditorInfo.IME_ACTION_DONE);
        // The default input type is masked password text, so the field starts hidden unless the
        // XML says otherwise.
        inputType = typedArray.getInt(R.styleable.UserAccountItem_android_inputType, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // The TypedArray is returned to the system here, so every value must be read before this
        // line.
        typedArray.recycle();
    }

    public final void inflateViews() {
        LayoutInflater layoutInflater =
                (LayoutInflater) getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the layout's children become children of this LinearLayout, and
        // the returned view is this, so the lookups below search this row.
        View contentView = layoutInflater.inflate(R.layout.lib_widget_user_account_item, this, true);

        leftImage = contentView.findViewById(R.id.layout_change_password_item_img_left_side);
        editView = contentView.findViewById(R.id.layout_change_password_item_edt_content);
        rightImage = contentView.findViewById(R.id.layout_change_password_item_img_right_side);
    }

    public final void applyAttributes() {
        leftImage.setImageResource(leftImageRes);
        rightImage.setImageResource(rightImageRes);
        rightImage.setVisibility(rightImageVisible ? VISIBLE : GONE);
        editView.setHint(hint);
        editView.setInputType(inputType);
        rightImage.setTag(rightImageTag);
        // The edit field's tag is later read back in onEditorAction and passed to the listener to
        // tell fields apart.
        editView.setTag(editViewTag);
        editView.setImeOptions(imeOptions);
    }

    public final void setupViews() {
        bindRightImageClick();
        bindTextWatcher();
        bindEditorActionListener();
    }

    public final void bindRightImageClick() {
        rightImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightImgClickInvoke(rightImage, RichEditTextLayout.this);
                }
            }
        });
    }

    public final void bindEditorActionListener() {
        editView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    if (listener != null) {
                        // v is the edit field, so the tag is editViewTag, which may be null.
                        listener.onActionNextInvoke(editView, (String) v.getTag());
                    }
                } else if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (listener != null) {
                        listener.onActionDoneInvoke(editView, (String) v.getTag());
                    }
                }
                // Returns true for every action id, including ones other than NEXT and DONE, so
                // the action counts as handled and the platform's default handling does not run.
                return true;
            }
        });
    }

    public final void bindTextWatcher() {
        editView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for text set through setEditContent, not only for typing.
                if (listener != null) {
                    listener.onAfterTextChanged(editView, s);
                }
            }
        });
    }

    /**
     * The mapping is inverted. Passing true unselects the eye and masks the text with dots, while
     * passing false selects the eye and shows plain text.
     */
    public void setRightImgSelectedState(boolean isSelected) {
        if (isSelected) {
            rightImage.setSelected(false);
            editView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            rightImage.setSelected(true);
            editView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    public String getEditContent() {
        // Leading and trailing whitespace is dropped, so "  abc " returns "abc", and a blank field
        // returns "".
        return editView.getText().toString().trim();
    }

    public void setEditContent(String content) {
        editView.setText(content);
    }

    public CommonEditText getEditView() {
        return editView;
    }

    public void requestEditFocus() {
        // The field is made focusable first, so the focus request can succeed even if the field
        // was set non-focusable earlier.
        editView.setFocusable(true);
        editView.requestFocus();
    }

    public void clearEditFocus() {
        editView.clearFocus();
    }

    public void setElementListener(ElementListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks receive the edit field or the right icon, plus the edit field's tag or this row.
     */
    public interface ElementListener {

        void onActionNextInvoke(CommonEditText editText, String tag);

        void onActionDoneInvoke(CommonEditText editText, String tag);

        void onAfterTextChanged(CommonEditText editText, Editable editable);

        void onRightImgClickInvoke(ImageView imageView, RichEditTextLayout layout);
    }

    /**
     * Adds nothing to EmptyElementListener, so subclasses must still implement onActionDoneInvoke
     * and onAfterTextChanged.
     */
    public abstract static class SimpleElementListener extends EmptyElementListener {
    }

    /**
     * Provides empty bodies only for the next-action and right-icon callbacks and stays abstract
     * for the other two.
     */
    public abstract static class EmptyElementListener implements ElementListener {

        @Override
        public void onActionNextInvoke(CommonEditText editText, String tag) {

        }

        @Override
        public void onRightImgClickInvoke(ImageView imageView, RichEditTextLayout layout) {

        }

    }
}
