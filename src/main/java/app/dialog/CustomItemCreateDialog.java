/*
 * Shows a dialog for creating or editing a custom item with a name and an amount, and hands the
 * trimmed values to a SyncCallback when save is clicked. A Builder collects the context, texts,
 * item id, position and callback. An item id of zero selects create mode; any other value selects
 * edit mode, which changes the title, the button text and which inputs drive the save button's
 * visibility through the shared TextWatcher. When the window gains focus, a global layout listener
 * infers the keyboard height from shifts in the visible frame and shrinks the scroll view, and a
 * keyboard listener restores the saved height when the keyboard hides; keyboardShown links the
 * two. Dismissal removes the layout listener, hides the keyboard and runs the real dismissal 300
 * ms later.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.callback.SyncCallback;
import app.util.Logger;
import app.util.SystemBarUtils;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonEditText;
import com.dalrodor.library.common.widget.text.CommonTextView;

import statusbar.StatusBarBuilder;

public class CustomItemCreateDialog extends KeyboardAwareDialog {

    /**
     * The dialog reads the builder's fields lazily in initViews, the watcher and onSaveClicked, so
     * setter calls made after build() but before those points still take effect.
     */
    public Builder builder;

    public LinearLayout rootLayout;
    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public ImageView closeImage;
    public CommonTextView titleView;
    public CommonEditText nameInput;
    public CommonEditText amountInput;
    public CommonTextView saveButton;
    /**
     * One watcher instance serves both inputs: it is always added to the name input but added to
     * the amount input only in edit mode, so in create mode typing an amount never changes the
     * save button.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Edit mode compares both fields against the builder's original values; create mode
            // only needs a non-blank name.
            if (builder.itemId != 0) {
                updateSaveStateByAll();
            } else {
                updateSaveStateByName();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Scroll view height captured when the window gains focus, before any shrinking, and written
     * back by the keyboard listener.
     */
    public int scrollHeight;
    /**
     * Set when the layout listener shrinks the scroll view and cleared when the keyboard listener
     * restores it, so each shrink is undone at most once and a second shrink waits for the
     * restore.
     */
    public boolean keyboardShown;

    public CustomItemCreateDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_shopping_list_custom_item_create;
    }

    @Override
    public EditText getEditText() {
        return nameInput;
    }

    @Override
    public void dismiss() {
        // contentLayout is still null if initViews never ran, and this guard lets an early dismiss
        // skip the listener removal.
        if (contentLayout != null) {
            contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        // The no-argument Handler posts to the current thread's looper; the superclass dismissal
        // runs 300 ms later, while the keyboard is hidden right away below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CustomItemCreateDialog.super.dismiss();
            }
        }, 300);
        SystemBarUtils.hideKeyboard(nameInput);
    }

    @Override
    public void initViews(View view) {
        rootLayout = view.findViewById(R.id.dialog_shopping_list_custom_item_create_root_layout);
        scrollView = view.findViewById(R.id.dialog_shopping_list_custom_item_create_scrollView);
        contentLayout = view.findViewById(R.id.dialog_shopping_list_custom_item_create_root);
        nameInput = view.findViewById(R.id.dialog_shopping_list_custom_item_create_edt_input_name);
        amountInput = view.findViewById(R.id.dialog_shopping_list_custom_item_create_edt_input_amount);
        closeImage = view.findViewById(R.id.dialog_shopping_list_custom_item_create_img_close);
        saveButton = view.findViewById(R.id.dialog_shopping_list_custom_item_create_btn_save);
        titleView = view.findViewById(R.id.dialog_shopping_list_custom_item_create_tv_title);

        // Prefills from the builder, so in edit mode the fields start with the stored name and
        // amount.
        nameInput.setText(builder.name);
        amountInput.setText(builder.amount);

        closeImage.setOnClickListener(this::onCloseClicked);
        saveButton.setOnClickListener(this::onSaveClicked);
        nameInput.addTextChangedListener(textWatcher);
        // Only edit mode watches the amount field, and it puts the cursor after the prefilled
        // name.
        if (builder.itemId != 0) {
            amountInput.addTextChangedListener(textWatcher);
            nameInput.moveCursorToEnd();
        }

        if (builder.itemId == 0) {
            titleView.setText(builder.context.getString(R.string.shopping_list_my_item_create_dialog_title));
            saveButton.setText(builder.context.getString(R.string.shopping_list_my_item_create_dialog_btn));
        } else {
            titleView.setText(builder.context.getString(R.string.shopping_list_my_item_edit_dialog_title));
            saveButton.setText(builder.context.getString(R.string.shopping_list_my_item_edit_dialog_btn));
        }
    }

    public final void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * Sends the trimmed texts with the builder's position and item id; nothing here dismisses the
     * dialog, so closing after a save depends on the callback.
     */
    public final void onSaveClicked(View view) {
        String name = nameInput.getText().toString().trim();
        String amount = amountInput.getText().toString().trim();
        builder.repository.onSyncFinished(builder.position, builder.itemId, name, amount);
    }

    @Override
    public boolean shouldDismissOnKeyboardClose() {
        return false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The listener is removed before being added so that repeated focus gains never leave it
        // registered twice.
        if (hasFocus) {
            scrollHeight = scrollView.getHeight();
            contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        // Restores the scroll view height once the keyboard is hidden
        SystemBarUtils.registerKeyboardListener((Activity) builder.context, amountInput, new SystemBarUtils.OnKeyboardChangeListener() {
            @Override
            public void onKeyboardChanged(boolean visible, int height) {
                // Acts only on a hide that follows a shrink made by the layout listener; the
                // reported keyboard height is not used.
                if (!visible && keyboardShown) {
                    keyboardShown = false;
                    ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
                    lp.height = scrollHeight;
                    scrollView.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * Infers the keyboard height from how far the visible frame's bottom edge moves between layout
     * passes. Example: baseline bottom 2000, the keyboard opens and bottom becomes 1200, so the
     * height is 800; with top 0 and a 100 px navigation bar, visibleRectHeight is 1100, and 1100 -
     * 800 = 300 below a root height of 900 triggers the shrink.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        // Zero means no baseline yet; the fields live in this single listener instance, so they
        // persist when it is removed and added again.
        public int lastBottom = 0;
        public int lastKeyboardHeight = 0;

        @Override
        public void onGlobalLayout() {

            Rect rect = new Rect();
            contentLayout.getWindowVisibleDisplayFrame(rect);

            int confHeight = StatusBarBuilder.getNavigationBarHeight(getContext());
            int rectHeight = rect.bottom - rect.top;
            int visibleRectHeight = rectHeight - confHeight;

            int contentHeight = rootLayout.getHeight();
            int decorHeight = getWindow().getDecorView().getHeight();

            // The first layout pass only records the baseline bottom edge.
            if (lastBottom == 0) {
                lastBottom = rect.bottom;
                return;
            }

            // Ignore a bottom change equal to the last keyboard height.
            if (lastKeyboardHeight != 0 && lastKeyboardHeight == Math.abs(rect.bottom - lastBottom)) {
                // A shift equal to the last keyboard height, such as 1200 back to 2000 after an
                // 800 px open, only moves the baseline, so closing never shrinks again; restoring
                // is left to the keyboard listener.
                lastBottom = rect.bottom;
                return;
            }

            lastKeyboardHeight = Math.abs(rect.bottom - lastBottom);
            lastBottom = rect.bottom;

            // Zero means this layout pass did not move the bottom edge, for example on the first
            // pass after a matching shift.
            if (lastKeyboardHeight == 0) {
                return;
            }

            Logger.e("  ,getDecorView().getHeight(): " + decorHeight + "  " +
                    ",rect.top: " + rect.top +
                    "  ,rect.bottom: " + rect.bottom + "  ,keyboardHeight: " +
                    lastKeyboardHeight + "  ,visibleRectHeight: " + visibleRectHeight +
                    "  ,contentHeight: " + contentHeight +
                    "  ,navigationBarHeight: " + confHeight);

            // Shrink the scroll view so the inputs stay above the keyboard
            if (visibleRectHeight - lastKeyboardHeight < contentHeight && !keyboardShown) {
                // The new height is the amount input's bottom edge in its parent's coordinates, so
                // the scroll view ends just below that input.
                ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
                lp.height = amountInput.getBottom();
                scrollView.setLayoutParams(lp);
                keyboardShown = true;
            }
        }
    };

    /**
     * Hides save when the name is blank, or when the name matches the original exactly and the
     * amount either matches the original or is empty with no original. Example: original
     * "Milk"/"2"; the name "Milk " differs because only the blank check trims, so save shows;
     * clearing the amount with original "2" also shows it.
     */
    public final void updateSaveStateByAll() {
        boolean nameEmpty = TextUtils.isEmpty(nameInput.getText()) ||
                TextUtils.isEmpty(nameInput.getText().toString().trim());
        boolean nameSame = !TextUtils.isEmpty(nameInput.getText()) &&
                !TextUtils.isEmpty(nameInput.getText().toString().trim()) &&
                nameInput.getText().toString().equals(builder.name);
        boolean amountSame = !TextUtils.isEmpty(amountInput.getText()) &&
                !TextUtils.isEmpty(amountInput.getText().toString().trim()) &&
                !TextUtils.isEmpty(builder.amount) &&
                amountInput.getText().toString().equals(builder.amount);
        boolean amountEmpty = TextUtils.isEmpty(amountInput.getText()) &&
                TextUtils.isEmpty(builder.amount);
        if (nameEmpty) {
            saveButton.setVisibility(View.INVISIBLE);
        } else if (nameSame && (amountSame || amountEmpty)) {
            saveButton.setVisibility(View.INVISIBLE);
        } else {
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Create mode: save is visible whenever the name has a non-whitespace character.
     */
    public final void updateSaveStateByName() {
        boolean nameEmpty = TextUtils.isEmpty(nameInput.getText()) ||
                TextUtils.isEmpty(nameInput.getText().toString().trim());
        if (nameEmpty) {
            saveButton.setVisibility(View.INVISIBLE);
        } else {
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The setters for name, id, position and amount return the builder for chaining, but
     * setRepository returns void and has to be a separate call made before save is clicked.
     */
    public static class Builder {
        public Context context;
        public String name;
        /**
         * Default zero selects create mode.
         */
        public long itemId;
        public int position;
        public String amount;
        public SyncCallback repository;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setItemId(long itemId) {
            this.itemId = itemId;
            return this;
        }

        public void setRepository(SyncCallback repository) {
            this.repository = repository;
        }

        public CustomItemCreateDialog build() {
            return new CustomItemCreateDialog(this);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }
    }
}
