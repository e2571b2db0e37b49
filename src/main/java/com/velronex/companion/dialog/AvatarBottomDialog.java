/*
 * Bottom-anchored dialog offering profile-picture actions: take a photo, pick from the gallery,
 * and optionally remove the current picture. The three caller-supplied listeners are stored at
 * construction, and each button wraps its listener so the caller's action runs first and the
 * dialog then dismisses itself, while cancel only dismisses. The showRemove flag drives both the
 * remove button's visibility and whether the title reads as editing or uploading.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.velronex.companion.R;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class AvatarBottomDialog extends BaseDialog {

    private CommonTextView title;
    private Button takePhoto;
    private Button photoGallery;
    private Button remove;
    private Button cancel;

    private boolean showRemove;
    private View.OnClickListener takePhotoListener;
    private View.OnClickListener photoGalleryListener;
    private View.OnClickListener removeListener;

    public AvatarBottomDialog(Context context, boolean showRemove, View.OnClickListener takePhotoListener, View.OnClickListener photoGalleryListener, View.OnClickListener removeListener) {
        super(context);
        this.showRemove = showRemove;
        this.takePhotoListener = takePhotoListener;
        this.photoGalleryListener = photoGalleryListener;
        this.removeListener = removeListener;
    }

    @Override
    protected void initViews() {
        takePhoto = findViewById(R.id.dialog_avatar_bottom_take_photo);
        photoGallery = findViewById(R.id.dialog_avatar_bottom_photo_gallery);
        remove = findViewById(R.id.dialog_avatar_bottom_remove);
        cancel = findViewById(R.id.dialog_avatar_bottom_cancel);
        // GONE rather than INVISIBLE, so when there is nothing to remove the button leaves no
        // empty gap in the bottom sheet.
        remove.setVisibility(showRemove ? View.VISIBLE : View.GONE);

        title = findViewById(R.id.dialog_avatar_bottom_title);
        // The same flag picks the title: edit wording when a picture can be removed, upload
        // wording otherwise.
        title.setText(getContext().getText(showRemove ? R.string.edit_profile_picture : R.string.upload_profile_picture));
    }

    @Override
    protected void setListeners() {
        cancel.setOnClickListener(v -> dismiss());
        // The caller's listener receives the button view before the dismiss, so it runs while the
        // dialog is still showing.
        takePhoto.setOnClickListener(v -> {
            takePhotoListener.onClick(v);
            dismiss();
        });
        photoGallery.setOnClickListener(v -> {
            photoGalleryListener.onClick(v);
            dismiss();
        });
        remove.setOnClickListener(v -> {
            removeListener.onClick(v);
            dismiss();
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_avatar_bottom;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean extendParentStatus() {
        return false;
    }
}
