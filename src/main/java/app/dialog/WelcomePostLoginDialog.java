/*
 * Welcome dialog shown after login that greets the user by name and shows one recommended recipe.
 * onContentReady rewrites the welcome tip and requests ten recommendations. A non-empty response
 * marks favourites, publishes the list to RecipeListRepository, reveals the recipe views, and
 * binds the first recipe with its device and source info. Tapping the recipe image or the got-it
 * button dismisses the dialog and reports a result class to the LoginDialogManager. The image tap
 * also opens the recipe detail screen when a recipe has been bound.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.entity.WelcomeRecipeListEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.image.RoundImageView;
import com.dalrodor.library.common.widget.rating.AppRatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BaseDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import http.ResponseCallback;

import app.constants.RecipeKeys;
import app.recipe3.FavouriteRecipeManager;
import app.recipe3.RecipeListRepository;
import app.util.JsonUtils;
import app.util2.BindingAdapters;
import app.util2.CollectionUtils;
import app.util2.DeviceInfo;
import app.util2.ImageLoader;
import app.auth.RecipeApi;
import app.auth.UserSession;

import device.LoginDialogManager;

public class WelcomePostLoginDialog extends BaseDialog implements View.OnClickListener {
    public RoundImageView bgImage;
    public ImageView watermarkImage;
    public CommonTextView recommendTitle;
    public LinearLayout ratingView;
    public AppRatingBar ratingBar;
    public CommonTextView totalRateText;
    public RecipeViewModel viewModel;
    /**
     * Held weakly so that a late network response does not keep the host context reachable; the
     * callback stops once the reference has been cleared.
     */
    public WeakReference<Context> contextRef;
    public LoginDialogManager navigator;
    public CommonTextView welcomeTipText;
    public CommonTextView gotItButton;
    public LinearLayout deviceSourceLayout;
    public ImageView sourceImage;
    public CommonTextView sourceNameText;
    public LinearLayout sourceLayout;
    public View sourceDivider;

    public WelcomePostLoginDialog(Context context, LoginDialogManager navigator) {
        super(context);
        this.contextRef = new WeakReference<>(context);
        this.navigator = navigator;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_welcome_post_login;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void onContentReady() {
        updateWelcomeTip();
        loadRecipes();
    }

    @Override
    public void initViews() {
        findViewById(R.id.lib_widget_dialog_welcome_post_login_scroll_view).setClipToOutline(true);
        bgImage = findViewById(R.id.lib_widget_dialog_welcome_post_login_img_recipe_bg);
        watermarkImage = findViewById(R.id.lib_widget_dialog_welcome_post_login_img_watermark);
        recommendTitle = findViewById(R.id.lib_widget_dialog_welcome_post_login_tv_recommend_recipe_title);
        ratingView = findViewById(R.id.lib_widget_dialog_welcome_post_login_ll_rating_view);
        ratingBar = findViewById(R.id.layout_view_pop_window_welcome_rating_bar);
        totalRateText = findViewById(R.id.layout_view_pop_window_welcome_tv_total_rate_number);
        welcomeTipText = findViewById(R.id.lib_widget_dialog_welcome_post_login_tv_welcome_tip);
        deviceSourceLayout = findViewById(R.id.item_recipe_device_type_and_source_layout_ll_device_source);
        sourceDivider = findViewById(R.id.item_recipe_device_type_and_source_layout_divider);
        sourceLayout = findViewById(R.id.item_recipe_device_type_and_source_layout_ll_source);
        sourceImage = findViewById(R.id.item_recipe_device_type_and_source_layout_img_source_type);
        sourceNameText = findViewById(R.id.item_recipe_device_type_and_source_layout_tv_source_name);
        gotItButton = findViewById(R.id.lib_widget_dialog_welcome_post_login_tv_got_it);
    }

    @Override
    public void bindListeners() {
        bgImage.setOnClickListener(this);
        gotItButton.setOnClickListener(this);
    }

    public final void loadRecipes() {
        // Requests 10 recommendations for the current user and client version; the reply arrives
        // later in the callback, when the dialog may already be gone.
        RecipeApi.loadWelcomeRecommendations(
                UserSession.getInstance().getUserId(),
                10,
                DeviceInfo.getClientVersion(),
                new ResponseCallback<WelcomeRecipeListEntity>() {
                    @Override
                    public void onResponse(String nextToken, WelcomeRecipeListEntity response) {
                        // Drops the response when the context has been collected or the activity
                        // is finishing or destroyed. The cast below expects the context to be a
                        // BaseActivity.
                        if (contextRef == null || contextRef.get() == null) {
                            return;
                        }
                        BaseActivity activity = (BaseActivity) contextRef.get();
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        ArrayList<RecipeViewModel> recipeList = response.getResults();
                        // With an empty list, the recipe views are never made visible and only the
                        // greeting shows.
                        if (!recipeList.isEmpty()) {
                            // Sets the favourite flag only for recipes that FavouriteRecipeManager
                            // reports; every other recipe keeps the value from the response.
                            CollectionUtils.forEachItem(recipeList, recipe -> {
                                if (FavouriteRecipeManager.getInstance().isFavourite(recipe.getTranslationId())) {
                                    recipe.setIsFavourite(true);
                                }
                            });
                            // The whole list is published, although the dialog itself shows only
                            // its first entry.
                            RecipeListRepository.getInstance().getRecipes().setValue(recipeList);
                            showContentViews();
                            bindRecipe(recipeList);
                            bindDeviceSource(recipeList);
                        }
                    }

                    // Failures are ignored, so the recipe views stay as they were and the greeting
                    // remains.
                    @Override
                    public void onFailure(int code, String toast) {

                    }
                });
    }

    public final void bindRecipe(ArrayList<RecipeViewModel> recipeList) {
        // Only the first recommendation is shown, and it is kept in viewModel for the click
        // handler; the caller guarantees the list is non-empty.
        viewModel = recipeList.get(0);
        ratingBar.setStar(viewModel.getRating());
        recommendTitle.setText(viewModel.getName());
        // Shows the rating count in parentheses, for example 42 becomes (42).
        totalRateText.setText(String.format("(%d)", viewModel.getTotalRatingValue()));
        // Loads the thumbnail or portrait URL into the background image through a weak view
        // reference, passing the no-recipe placeholder drawable.
        ImageLoader.getInstance().loadOrPlaceholder(context, new WeakReference<>(bgImage),
                ImageLoader.getInstance().thumbnailOrPortraitUrl(viewModel), R.drawable.lib_res_svg_placeholder_no_recipe_bg);
        BindingAdapters.loadWatermark(watermarkImage, viewModel.getWatermarkImgUrl());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_welcome_post_login_img_recipe_bg) {
            dismiss();
            // The result is dispatched even when no recipe has been bound. The detail screen opens
            // only if viewModel is set, and it receives the recipe as JSON under
            // RecipeKeys.entityKey.
            navigator.dispatchResult(RecipeDetailActivity.class);
            if (viewModel != null) {
                Bundle bundle = new Bundle();
                bundle.putString(RecipeKeys.entityKey, JsonUtils.toJson2(viewModel));
                Intent intent = new Intent(getContext(), RecipeDetailActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent, bundle);
            }
        }
        if (v.getId() == R.id.lib_widget_dialog_welcome_post_login_tv_got_it) {
            dismiss();
            navigator.dispatchResult(WelcomePostLoginDialog.class);
        }
    }

    public final void updateWelcomeTip() {
        // Without a valid user, the tip keeps its layout text.
        if (UserSession.getInstance().hasValidUser()) {
            // HTML-encodes the display name so that characters such as < or & show literally
            // inside the markup; a null name becomes the text null through String.valueOf.
            String displayName = TextUtils.htmlEncode(String.valueOf(UserSession.getInstance().getSession().getUser().getDisplayName()));
            // Removes every comma from the current tip text and then appends exactly one, followed
            // by a newline, the name in grey and a full stop.
            String welcomeText = welcomeTipText.getText().toString().replace(",", "");
            String text = welcomeText + ",\n" + "<font color=\"#4B4B4B\">" + displayName + ".</font>";
            Spanned span = Html.fromHtml(text);
            welcomeTipText.setText(span);
        }
    }


    public final void bindDeviceSource(ArrayList<RecipeViewModel> viewModels) {
        RecipeViewModel model = viewModels.get(0);
        BindingAdapters.bindDeviceSources(deviceSourceLayout, model.getDeviceTypes(), false);
        // The source icon, source name and divider appear only when the source is non-empty, while
        // the device types are bound either way.
        if (!TextUtils.isEmpty(model.getSource())) {
            sourceLayout.setVisibility(View.VISIBLE);
            sourceDivider.setVisibility(View.VISIBLE);
            BindingAdapters.bindRecipeSourceTypeImage(sourceImage, model.getSource());
            BindingAdapters.bindRecipeSourceTypeText(sourceNameText, model.getSource());
        }
    }

    public final void showContentViews() {
        bgImage.setVisibility(View.VISIBLE);
        recommendTitle.setVisibility(View.VISIBLE);
        ratingView.setVisibility(View.VISIBLE);
    }
}
