/*
 * Shows a bottom sheet for changing a profile picture, offering take photo, gallery and cancel,
 * plus remove only in edit mode. editMode also picks whether the title reads as edit or upload.
 * Each action button first runs the matching listener from the constructor, passing the clicked
 * button, then dismisses the sheet.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BottomDialog;

public class AvatarBottomDialog extends BottomDialog {

    public CommonTextView titleView;
    public Button takePhotoButton;
    public Button galleryButton;
    public Button removeButton;
    public Button cancelButton;

    /**
     * Read only in initViews, so changing it after the views are set up does not change the remove
     * button or the title.
     */
    public boolean editMode;
    public View.OnClickListener takePhotoListener;
    public View.OnClickListener galleryListener;
    public View.OnClickListener removeListener;

    /**
     * Each listener is stored as given and called without a null check, so any listener whose
     * button can be tapped must be non-null.
     */
    public AvatarBottomDialog( Context context, boolean editMode,View.OnClickListener takePhotoListener
                              ,View.OnClickListener galleryListener,View.OnClickListener removeListener) {
        super(context);
        this.editMode = editMode;
        this.takePhotoListener = takePhotoListener;
        this.galleryListener = galleryListener;
        this.removeListener = removeListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_avatar_bottom;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initViews() {
        takePhotoButton = findViewById(R.id.dialog_avatar_bottom_take_photo);
        galleryButton = findViewById(R.id.dialog_avatar_bottom_photo_gallery);
        removeButton = findViewById(R.id.dialog_avatar_bottom_remove);
        cancelButton = findViewById(R.id.dialog_avatar_bottom_cancel);

        // GONE rather than INVISIBLE, so outside edit mode the remove button takes no space in the
        // sheet.
        removeButton.setVisibility(editMode? View.VISIBLE:View.GONE);
        titleView = findViewById(R.id.dialog_avatar_bottom_title);
        titleView.setText(getContext().getText(editMode?R.string.edit_profile_picture:R.string.upload_profile_picture));
    }

    @Override
    public void bindListeners() {
        // Uses the buttons found in initViews, so it depends on initViews having run first.
        cancelButton.setOnClickListener(this::onCancel);
        takePhotoButton.setOnClickListener(this::onTakePhoto);
        galleryButton.setOnClickListener(this::onGallery);
        removeButton.setOnClickListener(this::onRemove);
    }

    private void onCancel(View v){
        dismiss();
    }
    private void onTakePhoto(View v){
        // The caller's listener runs before dismiss, so it still sees the dialog as showing.
        takePhotoListener.onClick(v);
        dismiss();
    }
    private void onGallery(View v){
        galleryListener.onClick(v);
        dismiss();
    }
    private void onRemove(View v){
        removeListener.onClick(v);
        dismiss();
    }
}
