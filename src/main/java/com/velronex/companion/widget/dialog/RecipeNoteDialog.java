/*
 * Lets the user view, edit, clear and save a note in a window as wide as the screen and as tall as
 * its content. A Builder supplies the existing note, its last-update text, the title and the save
 * listener. onCreate inflates the layout, sizes the window and fills the views. The save button
 * stays hidden until the text changes, and any edit also hides the last-update line. Saving hands
 * the current text to the listener and dismisses.
 */
package com.velronex.companion.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velronex.companion.widget.R;

public class RecipeNoteDialog extends Dialog {
    private TextView tvSaveButton;
    private TextView tvLastUpdateTime;
    private LinearLayout llClose;
    private EditText etStepNoteContent;
    private LinearLayout llNoteErase;
    private TextView tvTitle;
    private View rootView;
    private Builder builder;

    public RecipeNoteDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.lib_widget_dialog_recipe_note, null);
        setContentView(rootView);
        initWindow();
        initView(rootView);
    }

    private void initWindow() {
        Window window = getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.getDecorView().setPadding(0, 0, 0, 0);

        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // WRAP_CONTENT lets the window shrink to the layout's height rather than filling the
        // screen.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    private void initView(View rootView) {
        llClose = rootView.findViewById(R.id.lib_widget_dialog_recipe_note_close_ll);
        tvSaveButton = rootView.findViewById(R.id.lib_widget_dialog_recipe_note_save_tv);
        tvLastUpdateTime = rootView.findViewById(R.id.lib_widget_dialog_recipe_note_last_update_tv);
        etStepNoteContent = rootView.findViewById(R.id.lib_widget_dialog_recipe_note_content_et);
        llNoteErase = rootView.findViewById(R.id.lib_widget_dialog_recipe_note_erase_ll);
        tvTitle = rootView.findViewById(R.id.lib_widget_dialog_recipe_note_title);

        llClose.setOnClickListener(this::closeDialog);
        tvSaveButton.setOnClickListener(this::saveStepNote);

        // With no saved note, the last-update line is made INVISIBLE, which keeps its space, and
        // the field stays empty. Otherwise the note is preloaded and the update time is inserted
        // into the formatted string resource.
        if (TextUtils.isEmpty(builder.stepNoteContent)) {
            tvLastUpdateTime.setVisibility(View.INVISIBLE);
        } else {
            etStepNoteContent.setText(builder.stepNoteContent);
            tvLastUpdateTime.setText(String.format(getContext().getString(R.string.recipe_detail_note_last_updated), builder.lastUpdateTime));
            tvLastUpdateTime.setVisibility(View.VISIBLE);
        }

        tvTitle.setText(builder.title);

        // The watcher is attached only after the preloaded text is set, so filling the field here
        // does not reveal the save button; only later edits do.
        tvSaveButton.setVisibility(View.GONE);
        etStepNoteContent.addTextChangedListener(onStepNoteChangeListener);
        // Clearing the field is itself a text change, so it also reveals the save button and hides
        // the update time, which lets an empty note be saved.
        llNoteErase.setOnClickListener(view -> etStepNoteContent.setText(""));
    }

    private TextWatcher onStepNoteChangeListener = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every change, including erase, and nothing hides the save button again once
            // it is shown.
            tvLastUpdateTime.setVisibility(View.INVISIBLE);
            tvSaveButton.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void saveStepNote(View view) {
        // A save listener must be set on the builder before saving. The text is passed as a plain
        // string, which is empty if the field was cleared.
        builder.onStepNoteSaveListener.onStepNoteSave(etStepNoteContent.getText().toString());
        dismiss();
    }

    private void closeDialog(View view) {
        dismiss();
    }

    public static class Builder {
        private Context context;
        private String stepNoteContent;
        private String lastUpdateTime;
        private OnStepNoteSaveListener onStepNoteSaveListener;
        private String title;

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
            RecipeNoteDialog recipeNoteDialog = new RecipeNoteDialog(this);
            return recipeNoteDialog;
        }
    }

    public interface OnStepNoteSaveListener {
        void onStepNoteSave(String stepNote);
    }
}
