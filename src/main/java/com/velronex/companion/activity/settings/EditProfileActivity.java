package com.velronex.companion.activity.settings;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.ApiClient;
import app.auth.UserSession;
import app.recipe3.LiveDataCache;
import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import app.dialog.AvatarBottomDialog;
import app.explore.HomeSettingFragment;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import image.ImageLoader;
import profile.ProfileState;
import com.bumptech.glide.request.RequestOptions;
import resources.ResourceUtils;
import reactive.Emitter;
import statusbar.StatusBarBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import app.util2.BitmapUtils;
import app.util2.RxViewUtils;
import com.bumptech.glide.request.transition.Transition;
import network.NetworkUtils;
import app.util.SystemBarUtils;

import com.bumptech.glide.Glide;
import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.UserEntity;
import com.velronex.companion.net.entity.UserSessionEntity;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.text.CommonEditText;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class EditProfileActivity extends BaseActivity implements View.OnClickListener {

    public TitleView titleView;
    public CommonEditText nameEdit;
    public ImageView avatarView;
    public CommonTextView saveButton;
    public String displayName = "";
    public final ActivityResultLauncher<String[]> permissionLauncher =
        registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            this::onPermissionResult);

    public final ActivityResultLauncher<Uri> cameraLauncher =
        registerForActivityResult(
            new ActivityResultContracts.TakePicture(),
            this::onCameraResult);

    public final ActivityResultLauncher<String> galleryLauncher =
        registerForActivityResult(
            new ActivityResultContracts.GetContent(),
            this::onGalleryResult);

    // 0 = camera requested, 1 = gallery requested
    public AtomicInteger pendingPermissionRequest = new AtomicInteger(-1);
    public String avatarData = null;
    public Uri cameraImageUri = null;
    public ProfileState profileState = new ProfileState();


    public final TextWatcher nameWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String newName =
                nameEdit != null ?
                    nameEdit.getText().toString().trim() : "";

            if (TextUtils.isEmpty(newName)) {
                saveButton.setEnabled(false);
            } else {
                saveButton.setEnabled(!hasNoChanges());
            }
        }
    };

    // strips characters outside the Basic Multilingual Plane, such as emoji
    public InputFilter emojiFilter = new InputFilter() {
        public Pattern noEmojiPattern = Pattern.compile(
            "[^\\u0000-\\uFFFF]",
            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE
        );

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = noEmojiPattern.matcher(source);
            if (matcher.find()) {

                return matcher.replaceAll("");
            }

            return source;
        }
    };

    private void encodeImageFromUri(Uri imageUri, Emitter<Boolean> emitter) throws Throwable {

        try (InputStream inputStream = getContentResolver().openInputStream(imageUri)) {
            Bitmap clipImg = BitmapFactory.decodeStream(inputStream);
            avatarData = BitmapUtils.encodeToBase64(clipImg);
            profileState.currentAvatar = avatarData;
            emitter.onNext(true);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    private void onPermissionResult(Map<String, Boolean> results) {
        if (results == null) {
            return;
        }

        if (pendingPermissionRequest.get() == 0) {
            Boolean cameraOk = results.get(Manifest.permission.CAMERA);
            Boolean storageOk;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                storageOk = results.get(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                storageOk = results.get(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (cameraOk != null && cameraOk && storageOk != null && storageOk) {
                openCamera();
            } else {
                activityComponent.getDialogManager().showErrorToast(getString(R.string.user_account_profile_no_permission));
            }
        } else if (pendingPermissionRequest.get() == 1) {
            Boolean storageOk;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                storageOk = results.get(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                storageOk = results.get(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (storageOk != null && storageOk) {
                galleryLauncher.launch("image/*");
            } else {
                activityComponent.getDialogManager().showErrorToast(getString(R.string.user_account_profile_no_permission));
            }
        }
    }

    private void onCameraResult(Boolean success) {
        if (success && cameraImageUri != null) {
            loadImageIntoAvatar(cameraImageUri);
        }
    }

    private void onGalleryResult(Uri uri) {
        if (uri != null) {
            loadImageIntoAvatar(uri);
        }
    }

    private void onCameraOptionClick(View view) {
        pendingPermissionRequest.set(0);
        requestCameraPermission();
    }

    private void onGalleryOptionClick(View view) {
        pendingPermissionRequest.set(1);
        requestGalleryPermission();
    }

    private void onRemoveAvatarClick(View view) {
        avatarData = null;
        ImageLoader.with(this).loadResource(R.drawable.lib_res_svg_profile_default, avatarView);
        profileState.currentAvatar = null;
        saveButton.setEnabled(!hasNoChanges());
    }

    @Override
    public boolean extendParentStatus() {
        StatusBarBuilder.with(this)
            .statusBarColor(R.color.lib_res_color_white)
            .fitsSystemWindows()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init();
        return false;
    }

    public final void hideKeyboard() {
        SystemBarUtils.hideKeyboardIfShowing(nameEdit);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_profile;
    }

    public void loadImageIntoAvatar(Uri imageUri) {
        Glide.with(this).load(imageUri).into(new SimpleTarget<Drawable>(400, 400) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                ImageLoader.with(EditProfileActivity.this).loadDrawable(resource, avatarView);
                if (resource instanceof BitmapDrawable) {
                    Bitmap clipImg = ((BitmapDrawable) resource).getBitmap();
                    avatarData = BitmapUtils.encodeToBase64(clipImg);
                    saveButton.setEnabled(true);
                    profileState.currentAvatar = avatarData;
                } else {
                    loadPickedImage(imageUri);
                }

            }
        });
    }

    public final void loadUserAvatar() {
        UserEntity user = UserSession.getInstance().getSession().getUser();
        if (user != null && user.getAvatar() != null) {
            ImageLoader.with(getApplicationContext()).loadUrl(user.getAvatar(), avatarView);
        }

        profileState.originalAvatar = user != null ? user.getAvatar() : "";
        profileState.currentAvatar = user != null ? user.getAvatar() : "";
        profileState.originalDisplayName = user != null ? user.getDisplayName() : "";
    }

    @Override
    public void initData() {
        UserSessionEntity userSessionEntity = UserSession.getInstance().getSession();
        if (null != userSessionEntity && null != userSessionEntity.getUser()) {
            displayName = userSessionEntity.getUser().getDisplayName();
            nameEdit.setText(displayName);
        }
    }

    @Override
    public void initListeners() {
        RxViewUtils.bindClicks(this, saveButton, avatarView);
        nameEdit.addTextChangedListener(nameWatcher);
        nameEdit.setOnEditorActionListener(editorActionListener);
    }

    @Override
    public void initTitleListener() {
        titleView.setOnTitleLeftBtnClickListener(new TitleView.OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }
        });
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.activity_edit_profile_title_view);
        nameEdit = findViewById(R.id.activity_edit_profile_edt_user_name);
        saveButton = findViewById(R.id.activity_edit_profile_tv_save_name);
        avatarView = findViewById(R.id.layout_home_settings_user_item_img_user_profile);
        loadUserAvatar();
        InputFilter[] filters = new InputFilter[] {
            emojiFilter,
            new InputFilter.LengthFilter(25)
        };
        nameEdit.setFilters(filters);

    }

    public final boolean hasNoChanges() {
        boolean normalNameChanged = TextUtils.equals(nameEdit.getText().toString().trim(), profileState.originalDisplayName);
        boolean avatarChanged = TextUtils.equals(profileState.originalAvatar, profileState.currentAvatar);
        return normalNameChanged && avatarChanged;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_edit_profile_tv_save_name) {
            saveProfile();
        } else if (v.getId() == R.id.layout_home_settings_user_item_img_user_profile) {
            Dialog dialog;
            dialog = new AvatarBottomDialog(this,
                avatarData != null || !TextUtils.isEmpty(profileState.currentAvatar),
                view -> onCameraOptionClick(view),
                view -> onGalleryOptionClick(view),
                view -> onRemoveAvatarClick(view));
            dialog.show();
        }

    }

    public final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard();
                saveProfile();
            }

            return true;
        }
    };

    public final void loadPickedImage(Uri imageUri2) {

        RxViewUtils.executeWithCallback(
            emitter -> encodeImageFromUri(imageUri2, emitter),
            new RxViewUtils.SimpleObserver<Boolean>() {
                @Override
                public void onResult(Boolean clipImg) {
                    if (clipImg != null) {
                        saveButton.setEnabled(true);
                    }
                }
            }
        );
    }

    public final void saveProfile() {
        if (!NetworkUtils.isConnected(CompanionApplication.getAppContext())) {
            this.activityComponent.getDialogManager().showNoNetworkDialog();
            return;
        }
        String displayName2 = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(displayName2)) {
            return;
        }

        if (hasNoChanges()) {
            return;
        }

        this.activityComponent.getDialogManager().showLoadingDialog();
        UserEntity userEntity = new UserEntity();
        userEntity.setAvatarUpdate(!TextUtils.equals(profileState.originalAvatar, profileState.currentAvatar));
        userEntity.setAvatar(avatarData);
        userEntity.setDisplayName(displayName2);
        Map<String, Object> body = new HashMap<>();
        body.put("displayName", userEntity.getDisplayName());
        if (userEntity.isAvatarUpdate()) {
            body.put("avatar", userEntity.getAvatar());
        }
        ApiClient.getInstance().create(CompanionAppUserApiService.class).updateUserProfile(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(body).toString())).enqueue(new ApiCallbackWrapper<>(new ResponseCallback<UserSessionEntity>() {
            @Override
            public void onResponse(String url, UserSessionEntity data) {
                hideKeyboard();

                UserSession.getInstance().updateUserProfile(data.getUser().getDisplayName(), data.getUser().getAvatar());
                activityComponent.getDialogManager().dismissLoadingDialog();
                activityComponent.getDialogManager().showIconToast(R.drawable.lib_res_svg_msg_placeholder_done,
                    TextUtils.equals(data.getUser().getDisplayName(), profileState.originalDisplayName) ? getString(R.string.user_account_profile_saved) :
                        getString(R.string.user_account_profile_saved));
                displayName = data.getUser().getDisplayName();
                saveButton.setEnabled(false);


                if (!TextUtils.isEmpty(data.getUser().getAvatar())) {

                    RequestOptions requestOptions = new RequestOptions()
                        .transform(new CircleCrop());
                    Glide.with(EditProfileActivity.this)
                        .load(data.getUser().getAvatar())
                        .apply(requestOptions)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                avatarView.setImageDrawable(resource);
                            }
                        });
                } else {
                    ImageLoader.with(EditProfileActivity.this).loadResource(
                        R.drawable.lib_res_svg_profile_default, avatarView);
                }

                LiveDataCache.getInstance().getOrCreate(HomeSettingFragment.class.getSimpleName())
                    .setValue(true);
                profileState.originalDisplayName = data.getUser().getDisplayName();
                profileState.originalAvatar = data.getUser().getAvatar();
                profileState.currentAvatar = profileState.originalAvatar;
            }

            @Override
            public void onFailure(int code, String errorMessage) {
                activityComponent.getDialogManager().dismissLoadingDialog();
                activityComponent.getDialogManager().showIconToast(R.drawable.lib_res_svg_msg_error, errorMessage);
            }
        }));
    }


    public final void requestGalleryPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ResourceUtils.checkPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(new String[] {
                    Manifest.permission.READ_MEDIA_IMAGES
                });
            } else {
                galleryLauncher.launch("image/*");
            }
        } else {
            if (ResourceUtils.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(new String[] {
                    Manifest.permission.READ_EXTERNAL_STORAGE
                });
            } else {
                galleryLauncher.launch("image/*");
            }
        }
    }

    public final void openCamera() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME,
            System.currentTimeMillis() + "_" + SystemClock.elapsedRealtime() + ".jpg");
        cameraImageUri = getContentResolver().insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        if (cameraImageUri != null) {
            cameraLauncher.launch(cameraImageUri);
        }
    }

    public final void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ResourceUtils.checkPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ResourceUtils.checkPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(new String[] {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES
                });
            } else {
                openCamera();
            }
        } else {
            if (ResourceUtils.checkPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ResourceUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(new String[] {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                });
            } else {
                openCamera();
            }
        }
    }
}
