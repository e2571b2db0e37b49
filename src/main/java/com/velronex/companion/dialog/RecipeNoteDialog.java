/*
 * Shows an editor for a single note above the soft keyboard, filled from a Builder that holds the
 * existing note, its last-update text, a title and a save callback. initView fills the fields
 * before it attaches the text watcher, so the Save button stays hidden until the user edits; every
 * later edit goes through showUi. Closing and erasing end either in dismiss or in saveStepNote,
 * which hands the text to the callback and then dismisses. Closing after an edit, or erasing a
 * note that already existed, first asks for confirmation through an OptionCancelDialog.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

/**
 * Step Note Dialog.
 */
public class RecipeNoteDialog extends AboveInputMethodDialog {
    private EditText etStepNoteContent;
    private FrameLayout flClose;
    private FrameLayout flNoteErase;
    private CommonTextView tvLastUpdateTime;
    private CommonTextView tvSaveButton;
    private CommonTextView tvTitle;

    /**
     * Any change to the text runs showUi, including a clear done from code; the before and after
     * callbacks are left empty.
     */
    private TextWatcher onStepNoteChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            showUi();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
    /**
     * Read in initView and again on close, erase and save; its stepNoteContent is not updated by
     * edits, so it keeps the note as it was when the dialog opened.
     */
    private Builder builder;

    /**
     * Constructor used to initialize dialog.
     *
     * @param builder builder holding the dialog settings
     */
    public RecipeNoteDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    /**
     * Initial dialog view.
     *
     * @param view dialog content view
     */
    @Override
    protected void initView(View view) {
        this.etStepNoteContent = view.findViewById(R.id.lib_widget_dialog_recipe_note_content_et);
        this.flClose = view.findViewById(R.id.lib_widget_dialog_recipe_note_close_fl);
        this.flNoteErase = view.findViewById(R.id.lib_widget_dialog_recipe_note_erase_fl);
        this.tvLastUpdateTime = view.findViewById(R.id.lib_widget_dialog_recipe_note_edit_date);
        this.tvSaveButton = view.findViewById(R.id.lib_widget_dialog_recipe_note_save_tv);
        this.tvTitle = view.findViewById(R.id.lib_widget_dialog_recipe_note_title);
        flClose.setOnClickListener(view1 -> closeDialog(view1));
        tvSaveButton.setOnClickListener(view1 -> saveStepNote(view1));
        // An empty or null original note hides the timestamp and the erase button. Otherwise the
        // note is filled in with the cursor after its last character, so a 12-character note gets
        // selection 12.
        if (TextUtils.isEmpty(builder.stepNoteContent)) {
            tvLastUpdateTime.setVisibility(View.GONE);
            flNoteErase.setVisibility(View.GONE);
        } else {
            flNoteErase.setVisibility(View.VISIBLE);
            etStepNoteContent.setText(builder.stepNoteContent);
            etStepNoteContent.setSelection(builder.stepNoteContent.length());
            // The last-update value is the single format argument of the localized template, and
            // it is shown only when a note exists.
            String lastUpdateTimeText =
                String.format(getContext().getString(R.string.recipe_detail_note_last_updated), builder.lastUpdateTime);
            tvLastUpdateTime.setText(lastUpdateTimeText);
            tvLastUpdateTime.setVisibility(View.VISIBLE);
        }
        tvTitle.setText(builder.title);
        // Save starts hidden in both cases; the watcher is added after setText, so filling in the
        // old note does not count as an edit.
        tvSaveButton.setVisibility(View.INVISIBLE);
        etStepNoteContent.addTextChangedListener(onStepNoteChangeListener);

        flNoteErase.setOnClickListener(view1 -> eraseStepNote(view1));
    }

    /**
     * Get edit text.
     *
     * @return EditText
     */
    @Override
    public EditText getEditText() {
        return etStepNoteContent;
    }

    /**
     * Update UI.
     */
    private void showUi() {
        // Once any edit happens, Save is shown and nothing here hides it again, even if the text
        // is typed back to the original. The erase button just tracks whether the field is empty
        // right now.
        if (tvSaveButton.getVisibility() != View.VISIBLE) {
            tvSaveButton.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(etStepNoteContent.getText().toString())) {
            flNoteErase.setVisibility(View.GONE);
        } else {
            if (flNoteErase.getVisibility() != View.VISIBLE) {
                flNoteErase.setVisibility(View.VISIBLE);
            }
        }
    }

    private void saveStepNote(View view) {
        // Sends the current field text, which may be empty, to the save callback and then closes;
        // the callback must be set on the Builder before Save can be tapped.
        builder.onStepNoteSaveListener.onStepNoteSave(etStepNoteContent.getText().toString());
        dismiss();
    }

    private void closeDialog(View view) {
        //If save button is hide, the edit content is no changes. Dismiss it directly.
        if (tvSaveButton.getVisibility() == View.INVISIBLE) {
            dismiss();
        } else {
            // Reports a focus loss to this dialog before a confirmation dialog opens over it.
            this.onWindowFocusChanged(false);
            //Display close dialog when click close.
            if (TextUtils.isEmpty(builder.stepNoteContent)) {
                // A note that did not exist before gets the create wording and an existing one
                // gets the change wording; both offer save or discard.
                showCreateCloseDialog();
            } else {
                showChangeCloseDialog();
            }
        }
    }

    private void eraseStepNote(View view) {
        // With no saved note there is nothing to delete, so the field is just cleared; that edit
        // reveals Save and hides the erase button through showUi.
        if (TextUtils.isEmpty(builder.stepNoteContent)) {
            etStepNoteContent.setText("");
            return;
        }

        this.onWindowFocusChanged(false);

        // A saved note needs confirmation before deletion. Confirming clears the field and saves
        // the empty string at once, which also closes this dialog; cancelling closes only the
        // prompt.
        new OptionCancelDialog.Builder(builder.context,
            getContext().getString(R.string.recipe_detail_detail_note_close_dialog_delete_title),
            getContext().getString(R.string.recipe_detail_detail_note_close_dialog_delete_content)).setPositiveButton(
            getContext().getString(R.string.recipe_detail_detail_note_close_dialog_delete_confirm), (v, d) -> {
                etStepNoteContent.setText("");
                d.dismiss();
                //After confirm to remove note, directly save it.
                saveStepNote(v);
            }).setNegativeButton(getContext().getString(R.string.recipe_detail_detail_note_close_dialog_delete_cancel),
            (v, d) -> d.dismiss()).build().show();
    }

    /**
     * Show close dialog if user makes changes and want to leave.
     */
    private void showChangeCloseDialog() {
        // Confirm keeps the edits by saving, which closes both dialogs; cancel discards them by
        // closing both dialogs without calling the save callback.
        new OptionCancelDialog.Builder(builder.context,
            getContext().getString(R.string.recipe_detail_detail_note_close_dialog_title),
            getContext().getString(R.string.recipe_detail_detail_note_close_dialog_content)).setPositiveButton(
            getContext().getString(R.string.recipe_detail_detail_note_close_dialog_confirm), (v, d) -> {
                d.dismiss();
                saveStepNote(v);
            }).setNegativeButton(getContext().getString(R.string.recipe_detail_detail_note_close_dialog_cancel),
            (v, d) -> {
                d.dismiss();
                dismiss();
            }).build().show();
    }

    /**
     * Offers the same save-or-discard choice as showChangeCloseDialog, worded for a note that is
     * being created.
     */
    private void showCreateCloseDialog() {
        new OptionCancelDialog.Builder(builder.context,
            getContext().getString(R.string.recipe_detail_detail_note_close_dialog_create_title),
            getContext().getString(R.string.recipe_detail_detail_note_close_dialog_create_content)).setPositiveButton(
            getContext().getString(R.string.recipe_detail_detail_note_close_dialog_create_confirm), (v, d) -> {
                d.dismiss();
                saveStepNote(v);
            }).setNegativeButton(getContext().getString(R.string.recipe_detail_detail_note_close_dialog_create_cancel),
            (v, d) -> {
                d.dismiss();
                dismiss();
            }).build().show();
    }

    /**
     * Set dialog ui.
     *
     * @return int
     */
    @Override
    protected int getContextViewResource() {
        return R.layout.dialog_recipe_note;
    }

    /**
     * Receives the note text when the user saves, including an empty string after an erase is
     * confirmed.
     */
    public interface OnStepNoteSaveListener {
        void onStepNoteSave(String content);
    }

    /**
     * The setters return void, so calls cannot be chained; build passes this builder itself, which
     * the dialog keeps and reads later.
     */
    public static class Builder {
        private String stepNoteContent;
        private String title;
        private String lastUpdateTime;
        private Context context;
        private OnStepNoteSaveListener onStepNoteSaveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public void setStepNote(String stepNoteContent) {
            this.stepNoteContent = stepNoteContent;
        }

        public void setLastUpdateTime(String lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setOnStepNoteSaveListener(OnStepNoteSaveListener onStepNoteSaveListener) {
            this.onStepNoteSaveListener = onStepNoteSaveListener;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public RecipeNoteDialog build() {
            return new RecipeNoteDialog(this);
        }
    }
}
