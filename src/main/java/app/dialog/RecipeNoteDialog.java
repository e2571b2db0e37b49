/*
 * Edits a recipe note, with a title and a body, inside a keyboard-aware dialog that is prefilled
 * from a Builder. initViews fills the fields from the builder and shows the last-updated line only
 * for an existing note that has a date. It keeps the save button hidden until the text changes,
 * after which a shared TextWatcher toggles save and erase. Saving starts the loading view and
 * passes the title and body to the builder's OnSaveListener; onDismissRequested then either closes
 * the dialog or stops the spinner. Close with pending changes and erase each open a ConfirmDialog,
 * and every ConfirmDialog returns focus to the title when it goes away.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.velronex.companion.R;
import com.velronex.companion.widget.LoadingPlaceholderView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import app.util.DateFormatter;

public class RecipeNoteDialog extends KeyboardAwareDialog {
    /**
     * The first mask is the stored form of builder.date; the second is the form shown in the
     * last-updated line.
     */
    private static final String MASK = "yyyy-MM-dd HH:mm:ss";
    private static final String MASK2 = "dd MMM, yyyy";
    public EditText titleEditText;
    public EditText contentEditText;
    /**
     * True when the builder supplied a non-empty title or content. It is fixed in initViews and
     * keeps save and erase visible even after the user empties both fields.
     */
    public boolean hasContent = false;
    public FrameLayout closeFrame;
    public FrameLayout eraseFrame;
    public CommonTextView editDateView;
    public CommonTextView saveView;
    public CommonTextView titleView;
    public LoadingPlaceholderView loadingView;
    public Builder builder;

    /**
     * A single watcher is shared by both fields; only afterTextChanged does any work.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateButtonVisibility();
        }
    };

    public RecipeNoteDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_recipe_note;
    }

    @Override
    public boolean shouldDismissOnKeyboardClose() {
        return false;
    }

    @Override
    public void initViews(View contentView) {
        titleEditText = contentView.findViewById(R.id.lib_widget_dialog_recipe_note_title_et);
        contentEditText = contentView.findViewById(R.id.lib_widget_dialog_recipe_note_content_et);
        closeFrame = contentView.findViewById(R.id.lib_widget_dialog_recipe_note_close_fl);
        eraseFrame = contentView.findViewById(R.id.lib_widget_dialog_recipe_note_erase_fl);
        editDateView = contentView.findViewById(R.id.lib_widget_dialog_recipe_note_edit_date);
        saveView = contentView.findViewById(R.id.lib_widget_dialog_recipe_note_save_tv);
        titleView = contentView.findViewById(R.id.lib_widget_dialog_recipe_note_title);
        loadingView = contentView.findViewById(R.id.lib_widget_dialog_recipe_note_loading);

        closeFrame.setOnClickListener(this::onCloseClicked);
        saveView.setOnClickListener(this::saveNote);

        // Worked out from the builder, not from the fields, so it reflects the note as it was when
        // opened.
        hasContent = !TextUtils.isEmpty(builder.title) || !TextUtils.isEmpty(builder.content);
        eraseFrame.setVisibility(hasContent ? View.VISIBLE : View.GONE);

        if (!TextUtils.isEmpty(builder.title)) {
            titleEditText.setText(builder.title);
        }

        if (!TextUtils.isEmpty(builder.content)) {
            contentEditText.setText(builder.content);
            // Puts the cursor after the existing body text.
            contentEditText.setSelection(builder.content.length());
        }

        // A date on its own is not enough; the line is shown only for a note that already has
        // text.
        if (hasContent && !TextUtils.isEmpty(builder.date)) {
            editDateView.setText(String.format(getContext().getString(R.string.recipe_detail_note_last_updated), DateFormatter.reformat(builder.date, MASK, MASK2)));
            editDateView.setVisibility(View.VISIBLE);
        }

        titleView.setText(builder.header);
        // INVISIBLE keeps the button's space, and onCloseClicked reads any state other than
        // VISIBLE as "no unsaved edits".
        saveView.setVisibility(View.INVISIBLE);

        // The watchers are added after prefilling, so setting the initial text does not reveal the
        // save button.
        contentEditText.addTextChangedListener(textWatcher);
        titleEditText.addTextChangedListener(textWatcher);

        eraseFrame.setOnClickListener(this::showClearNoteDialog);

        // Any dismissal stops the spinner, so a save that is still pending leaves no loading state
        // behind.
        this.setOnDismissListener((dialog) -> loadingView.stopLoading());
    }

    /**
     * The dialog stays open; closing it or stopping the spinner is left to onDismissRequested.
     */
    public final void saveNote(View view) {
        loadingView.startLoading();
        builder.saveListener.onSave(this, titleEditText.getText().toString(), contentEditText.getText().toString());
    }

    /**
     * Confirm action of the clear dialog. Emptying both fields fires the watcher, so save stays
     * visible for an existing note and disappears for a new one.
     */
    private void clearAndDismiss(View view, Dialog dialog) {
        titleEditText.setText("");
        contentEditText.setText("");
        dialog.dismiss();
    }

    /**
     * Cancel action of the clear dialog; it sets each field to its own text, which fires the
     * watcher once more.
     */
    private void keepAndDismiss(View view, Dialog dialog) {
        titleEditText.setText(titleEditText.getText());
        contentEditText.setText(contentEditText.getText());
        dialog.dismiss();
    }

    /**
     * Puts the caret at the end of the title, focuses it, and then detaches this listener from the
     * clear dialog.
     */
    private void restoreFocus(ConfirmDialog dialog, DialogInterface dialogInterface) {
        titleEditText.setSelection(titleEditText.length());
        titleEditText.requestFocus();
        dialog.setOnDismissListener(null);
    }

    /**
     * Confirm action of the close dialog for an existing note: close the prompt, then save.
     */
    private void dismissAndSaveNote(View view, Dialog dialog) {
        dialog.dismiss();
        saveNote(view);
    }

    /**
     * Cancel action of the close dialog; both the prompt and this dialog close without saving.
     */
    private void dismissCloseDialog(View view, Dialog dialog) {
        dialog.dismiss();
        dismiss();
    }

    private void focusTitle(DialogInterface dialogInterface)
    {
        titleEditText.setSelection(titleEditText.length());
        titleEditText.requestFocus();
    }

    /**
     * Save and erase are hidden only when both fields are empty and the note started empty. On a
     * new note, typing "a" shows both, and deleting it hides them again. On an existing note,
     * emptying both fields keeps them visible so the empty note can still be saved.
     */
    public final void updateButtonVisibility() {
        boolean isNoteEmpty = false;
        if (TextUtils.isEmpty(titleEditText.getText().toString())
                && TextUtils.isEmpty(contentEditText.getText().toString())) {
            isNoteEmpty = true;
        }
        if (isNoteEmpty && !hasContent) {
            hideView(saveView);
            hideView(eraseFrame);
        } else {
            showView(saveView);
            showView(eraseFrame);
        }
    }

    /**
     * The visibility check skips calls that would not change anything; showView follows the same
     * pattern.
     */
    public final void hideView(View view) {
        if (view.getVisibility() != View.GONE)
            view.setVisibility(View.GONE);
    }

    public final void showView(View view) {
        if (view.getVisibility() != View.VISIBLE)
            view.setVisibility(View.VISIBLE);
    }

    /**
     * Confirm action of the create-note prompt; like the close prompt, it closes the prompt and
     * then saves.
     */
    private void dismissAndSaveNewNote(View view, Dialog dialog) {
        dialog.dismiss();
        saveNote(view);
    }

    /**
     * Cancel action of the create-note prompt; it discards the new text and closes this dialog.
     */
    private void dismissCreateDialog(View view, Dialog dialog) {
        dialog.dismiss();
        dismiss();
    }

    private void focusTitleOnCreate(DialogInterface dialog) {
        titleEditText.setSelection(titleEditText.length());
        titleEditText.requestFocus();
    }

    /**
     * The visibility of the save button stands in for "there are unsaved edits". With edits
     * pending, this dialog's focus is dropped and a prompt is chosen by whether the builder
     * brought content: empty content gets the create wording, even when a title was given.
     */
    public final void onCloseClicked(View view) {
        final boolean isSaveVisible = saveView.getVisibility() == View.VISIBLE;
        if (!isSaveVisible) {
            dismiss();
        } else {
            onWindowFocusChanged(false);
            if (TextUtils.isEmpty(builder.content)) {
                showCreateConfirmDialog();
            } else {
                showCloseConfirmDialog();
            }
        }
    }

    /**
     * true closes the dialog through the base dismiss. false keeps it open with the text intact
     * and stops the spinner; the null check covers a call made before initViews has run.
     */
    public void onDismissRequested(boolean shouldDismiss)
    {
        if (shouldDismiss) {
            super.dismiss();
        } else {
            if (this.loadingView != null)
                loadingView.stopLoading();
        }
    }

    public final void showClearNoteDialog(View view) {
        // This dialog's focus is dropped before the confirmation opens on top of it.
        onWindowFocusChanged(false);
        final RecipeNoteDialog $this = this;
        final ConfirmDialog dialog = new ConfirmDialog.Builder(builder.context,
                getContext().getString(R.string.clear_note), getContext().getString(R.string.are_you_sure_to_clear_note))
                .setConfirm(getContext().getString(R.string.clear_first_letter_upper_case).toUpperCase(), $this::clearAndDismiss)
                .setCancel(getContext().getString(R.string.recipe_detail_detail_note_close_dialog_delete_cancel), $this::keepAndDismiss).build();
        dialog.setOnDismissListener(dialogInterface -> $this.restoreFocus(dialog, dialogInterface));
        dialog.show();
    }

    public final void showCloseConfirmDialog() {
        final RecipeNoteDialog $this = this;
        final ConfirmDialog dialog = new ConfirmDialog.Builder(builder.context,
                getContext().getString(R.string.recipe_detail_detail_note_close_dialog_title),
                getContext().getString(R.string.recipe_detail_detail_note_close_dialog_content))
                .setConfirm(getContext().getString(R.string.recipe_detail_detail_note_close_dialog_confirm), $this::dismissAndSaveNote)
                .setCancel(getContext().getString(R.string.recipe_detail_detail_note_close_dialog_cancel), $this::dismissCloseDialog).build();
        dialog.setOnDismissListener($this::focusTitle);
        dialog.show();
    }

    public final void showCreateConfirmDialog() {
        final RecipeNoteDialog $this = this;
        final ConfirmDialog dialog = new ConfirmDialog.Builder(builder.context,
                getContext().getString(R.string.recipe_detail_detail_note_close_dialog_create_title),
                getContext().getString(R.string.recipe_detail_detail_note_close_dialog_create_content))
                .setConfirm(getContext().getString(R.string.recipe_detail_detail_note_close_dialog_create_confirm), $this::dismissAndSaveNewNote)
                .setCancel(getContext().getString(R.string.recipe_detail_detail_note_close_dialog_create_cancel), $this::dismissCreateDialog).build();
        dialog.setOnDismissListener($this::focusTitleOnCreate);
        dialog.show();
    }

    @Override
    public EditText getEditText() {
        return titleEditText;
    }

    /**
     * Receives the dialog itself so the listener can report the result through onDismissRequested.
     */
    public interface OnSaveListener {
        void onSave(RecipeNoteDialog dialog, String title, String content);
    }

    /**
     * context must be set before build, because the constructor passes it to the base class;
     * saveListener must be set before save is tapped.
     */
    public static class Builder {
        public Context context;
        public String title;
        public String content;
        public String date;
        public String header;
        public OnSaveListener saveListener;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDate(String date) {
            this.date = date;
            return this;
        }

        public Builder setSaveListener(OnSaveListener onSaveListener) {
            this.saveListener = onSaveListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setHeader(String header) {
            this.header = header;
            return this;
        }

        public RecipeNoteDialog build() {
            return new RecipeNoteDialog(this);
        }
    }
}
