/*
 * A transparent, full-width dialog pinned to the bottom of the screen that hosts an EditText
 * supplied by a subclass. When the window gains focus, after a 100 ms delay, it records the
 * window's screen top, sets a threshold of one third of that value, listens for layout changes and
 * opens the soft keyboard. If the window later moves down by more than the threshold, the keyboard
 * is treated as closed and the dialog dismisses when the subclass allows it. Touches outside the
 * window bounds, widened by the touch slop, also dismiss. Subclasses supply the layout, view
 * setup, EditText and dismiss policy.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.velronex.companion.R;

public abstract class KeyboardAwareDialog extends Dialog implements View.OnLayoutChangeListener {

    /**
     * Holds the decor view's last on-screen x and y; the y value is compared between layout
     * passes.
     */
    public int[] location = new int[2];
    /**
     * Example: a window top of 900 px gives 300, so only a downward move of more than 300 px
     * counts as the keyboard closing.
     */
    public int keyboardThreshold;
    /**
     * Assigned at the end of onCreate; the keyboard helpers depend on onCreate having run.
     */
    public InputMethodManager inputMethodManager;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract boolean shouldDismissOnKeyboardClose();

    public abstract EditText getEditText();

    public KeyboardAwareDialog(Context context) {
        super(context, R.style.transparentBackgroundDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null root means the layout's root size is not applied; setupWindow sets
        // the window size instead.
        View view = LayoutInflater.from(getContext()).inflate(getLayoutId(), null);
        setContentView(view);
        setupWindow();
        initViews(view);
        setupBottomSheetWindow();
        setCancelable(true);
        // The platform's outside-tap cancel is off; onTouchEvent does its own outside check with a
        // tolerance.
        setCanceledOnTouchOutside(false);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    public final void setupWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isTouchOutside(getContext(), event)) {
            dismiss();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public final boolean isTouchOutside(Context context, MotionEvent event) {
        // Example: slop 16 and width 1080 treat x from -16 to 1096 as inside.
        int tolerance = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        int x = (int) event.getX();
        int y = (int) event.getY();

        Window window = getWindow();
        // Without a window every touch counts as outside, so it dismisses.
        if (window == null) return true;

        View decorView = window.getDecorView();
        return x < -tolerance ||
                y < -tolerance ||
                x > decorView.getWidth() + tolerance ||
                y > decorView.getHeight() + tolerance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Removing the listener before each possible re-attach keeps repeated focus gains from
        // stacking duplicate listeners.
        removeLayoutListener();
        // The delay lets the window settle before its top is measured and the keyboard requested;
        // losing focus hides the keyboard instead.
        if (hasFocus && getWindow() != null)
            getWindow().getDecorView().postDelayed(KeyboardAwareDialog.this::setupKeyboard, 100);
        else
            hideKeyboard(getEditText());
    }

    public final void removeLayoutListener() {
        if (getWindow() != null)
            getWindow().getDecorView().removeOnLayoutChangeListener(this);
    }

    public final void attachLayoutListener() {
        if (getWindow() != null) {
            View view = getWindow().getDecorView();
            view.getLocationOnScreen(location);
            keyboardThreshold = location[1] / 3;
            view.addOnLayoutChangeListener(this);
        }
    }

    private void setupKeyboard() {
        attachLayoutListener();
        showKeyboard(getEditText());
    }

    public final void setupBottomSheetWindow() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.anim_dialog_slide_from_bottom);
            // Clearing this flag lets the window interact with the input method so the keyboard
            // can attach.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    public final void hideKeyboard(EditText editText) {
        if (editText == null)
            return;
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public final void showKeyboard(EditText editText) {
        if (editText == null)
            return;
        inputMethodManager.showSoftInput(editText, -1);
    }

    @Override
    public void show() {
        super.show();
        // Focus is requested after the window is shown so the EditText can take it.
        if (getEditText() != null) {
            getEditText().setFocusableInTouchMode(true);
            getEditText().requestFocus();
        }
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int prevLeft, int prevTop, int prevRight, int prevBottom) {
        int oldTop = location[1];
        view.getLocationOnScreen(location);
        int newTop = location[1];
        // The window moved down by more than the threshold: the keyboard was closed
        if (oldTop < newTop && (newTop - oldTop) > keyboardThreshold && shouldDismissOnKeyboardClose()) {
            // Calls the parent dismiss directly, skipping this class's override and its
            // hideKeyboard call.
            KeyboardAwareDialog.super.dismiss();
        }
    }

    @Override
    public void dismiss() {
        // Hiding runs first, while the EditText still has its window token.
        hideKeyboard(getEditText());
        super.dismiss();
    }

}
