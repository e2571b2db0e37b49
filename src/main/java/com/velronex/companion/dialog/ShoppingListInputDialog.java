/*
 * Shows a two-field form, name and amount, above the soft keyboard to create or edit a custom
 * shopping list item. A Builder id of 0 means create mode and any other id means edit mode. The
 * mode picks the title and button text and decides which rule the shared text watcher applies to
 * the button. Saving hands position, id, name and amount to the Builder's callback without closing
 * the dialog. dismiss hides the keyboard at once but closes the window after a 300 ms delay.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velronex.companion.R;
import com.velronex.companion.activity.shoppinglist.bycategory.OnCustomItemCallback;
import com.dalrodor.library.common.widget.text.CommonEditText;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.util.KeyboardUtils;

/**
 * Add Custom Item Dialog.
 */
public class ShoppingListInputDialog extends AboveInputMethodDialog {

    private ConstraintLayout clRoot;
    private CommonEditText edtName;
    private CommonEditText edtAmount;
    private ImageView imgClose;
    private CommonTextView btnSave;
    private Builder builder;
    private CommonTextView tvTitle;
    /**
     * In create mode only the name field is watched; in edit mode both fields are, so each
     * keystroke re-runs the matching visibility rule.
     */
    private TextWatcher textChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (builder.id != 0) {
                setSaveButtonVisible();
            } else {
                setAddButtonVisible();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Dialog Constructor.
     *
     * @param builder builder
     */
    public ShoppingListInputDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void initView(View view) {
        clRoot = view.findViewById(R.id.dialog_shopping_list_custom_item_create_root);
        edtName = view.findViewById(R.id.dialog_shopping_list_custom_item_create_edt_input_name);
        edtAmount = view.findViewById(R.id.dialog_shopping_list_custom_item_create_edt_input_amount);
        imgClose = view.findViewById(R.id.dialog_shopping_list_custom_item_create_img_close);
        btnSave = view.findViewById(R.id.dialog_shopping_list_custom_item_create_btn_save);
        tvTitle = view.findViewById(R.id.dialog_shopping_list_custom_item_create_tv_title);
        // The fields are filled before the watcher is attached, so the prefilled values do not
        // trigger the button rules.
        edtName.setText(builder.name);
        edtAmount.setText(builder.value);

        clRoot.setOnClickListener(this::onClickBackground);
        imgClose.setOnClickListener(this::onClickClose);
        btnSave.setOnClickListener(this::onClickSaveBtn);
        edtName.addTextChangedListener(textChangeListener);
        // The cursor moves to the end of the prefilled name only when editing.
        if (builder.id != 0) {
            edtAmount.addTextChangedListener(textChangeListener);
            edtName.moveCursorToEnd();
        }

        if (builder.id == 0) {
            tvTitle.setText(builder.context.getString(R.string.shopping_list_my_item_create_dialog_title));
            btnSave.setText(builder.context.getString(R.string.shopping_list_my_item_create_dialog_btn));
        } else {
            tvTitle.setText(builder.context.getString(R.string.shopping_list_my_item_edit_dialog_title));
            btnSave.setText(builder.context.getString(R.string.shopping_list_my_item_edit_dialog_btn));
        }
    }

    @Override
    protected int getContextViewResource() {
        return R.layout.dialog_shopping_list_custom_item_create;
    }

    @Override
    public EditText getEditText() {
        return edtName;
    }

    /**
     * Builder for the custom item dialog.
     */
    public static class Builder {

        private Context context;
        /**
         * 0, the default when setId is never called, selects create mode.
         */
        private long id;
        /**
         * The dialog does not use it itself; it is passed back unchanged to the callback.
         */
        private int position;
        private String name;
        private String value;
        private OnCustomItemCallback listener;

        /**
         * Build dialog.
         *
         * @param context context
         */
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set custom item name.
         *
         * @param name custom item name
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        /**
         * Set custom item value.
         *
         * @param value custom item value
         */
        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        /**
         * Set custom item id.
         *
         * @param id id
         */
        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        /**
         * Returns void, unlike the other setters; the callback must be set before Save is tapped.
         */
        public void setCustomItemListener(OnCustomItemCallback listener) {
            this.listener = listener;
        }

        /**
         * Build dialog.
         *
         * @return custom item dialog
         */
        public ShoppingListInputDialog build() {
            return new ShoppingListInputDialog(this);
        }
    }

    /**
     * Tapping the background closes the keyboard and removes focus from both fields.
     */
    private void onClickBackground(View view) {
        KeyboardUtils.closeKeyBoardNow(edtName);
        edtName.clearFocus();
        edtAmount.clearFocus();
    }

    @Override
    public void dismiss() {
        // new Handler() binds to the calling thread's Looper, so dismiss must run on a thread that
        // has one, such as the main thread. The real dismissal runs 300 ms later, while the
        // keyboard is closed right away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShoppingListInputDialog.super.dismiss();
            }
        }, 300);
        KeyboardUtils.closeKeyBoardNow(edtName);
    }

    private void onClickClose(View view) {
        dismiss();
    }

    private void onClickSaveBtn(View view) {
        String name = edtName.getText().toString();
        String amount = edtAmount.getText().toString();
        // The dialog stays open here; closing it is left to whoever owns the callback.
        builder.listener.onInputResult(builder.position, builder.id, name, amount);
    }

    @Override
    public boolean layoutFollowSoftInputStatus() {
        return false;
    }

    private void setAddButtonVisible() {
        // Create mode: the button shows only when the name has a non-whitespace character, so "  "
        // keeps it hidden and " tea" shows it.
        boolean isEnable = TextUtils.isEmpty(edtName.getText()) || TextUtils.isEmpty(edtName.getText().toString().trim());
        btnSave.setVisibility(isEnable ? View.INVISIBLE : View.VISIBLE);
    }

    private void setSaveButtonVisible() {
        // Edit mode: the button hides when the name is blank, or when the name equals the original
        // and the amount either equals a non-empty original or is empty with an empty original.
        // The name comparison is exact, so a trailing space counts as a change. With original Milk
        // and 2, changing the amount to 3 makes isAmountNotChange and isAmountEmpty both false, so
        // the button shows; typing 2 again hides it.
        boolean isNameEmpty = TextUtils.isEmpty(edtName.getText()) || TextUtils.isEmpty(edtName.getText().toString().trim());
        boolean isNameNotChange = !TextUtils.isEmpty(edtName.getText())
                && !TextUtils.isEmpty(edtName.getText().toString().trim()) && edtName.getText().toString().equals(builder.name);

        boolean isAmountNotChange = !TextUtils.isEmpty(edtAmount.getText())
                && !TextUtils.isEmpty(edtAmount.getText().toString().trim())
                && !TextUtils.isEmpty(builder.value)
                && edtAmount.getText().toString().equals(builder.value);

        boolean isAmountEmpty = TextUtils.isEmpty(edtAmount.getText()) && TextUtils.isEmpty(builder.value);
        if (isNameEmpty) {
            btnSave.setVisibility(View.INVISIBLE);
        } else if (isNameNotChange && (isAmountNotChange || isAmountEmpty)) {
            btnSave.setVisibility(View.INVISIBLE);
        } else {
            btnSave.setVisibility(View.VISIBLE);
        }
    }
}
