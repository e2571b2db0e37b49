/*
 * Shows a welcome dialog after login that greets the signed-in user by display name and then fills
 * in one recommended recipe from a network request. initData writes the greeting and starts the
 * request. A non-empty result is first published to the shared RecommendRecipeList holder, then
 * the recipe views are revealed and filled from the first item. Tapping the recipe image dismisses
 * the dialog and opens the detail screen with that recipe as JSON. "Got it" only dismisses.
 */
package com.velronex.companion.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.constants.BundleConstants;
import com.velronex.companion.entity.WelcomeRecipeListEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.net.utils.NetRecipe;
import com.velronex.companion.presenter.WelcomeUserPresenter;
import com.velronex.companion.singleton.RecommendRecipeList;
import com.velronex.companion.utils.DeviceUtils;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.rating.RatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.JsonUtils;
import com.dalrodor.library.util.glide.GlideUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WelcomePostLoginDialog extends BaseDialog implements android.view.View.OnClickListener {
    private ImageView imgRecipeBg;
    private CommonTextView tvRecipeTitle;
    private LinearLayout llRatingView;
    private RatingBar ratingBar;
    private CommonTextView tvTotalRateNumber;
    private CommonTextView tvWelcomeUserTip;
    private CommonTextView tvGotIt;
    /**
     * Stays null until a non-empty result arrives, so an image tap before then only closes the
     * dialog.
     */
    private RecipeViewModel welcomeRecipeEntity;
    /**
     * Held weakly so the pending network callback does not keep the context alive; the callback
     * checks it before touching any view.
     */
    private WeakReference<Context> contextWeakReference;
    private WelcomeUserPresenter welcomeUserPresenter;

    public WelcomePostLoginDialog(Context context, WelcomeUserPresenter welcomeUserPresenter) {
        super(context);
        this.contextWeakReference = new WeakReference<>(context);
        this.welcomeUserPresenter = welcomeUserPresenter;
    }

    @Override
    protected void initViews() {
        imgRecipeBg = findViewById(R.id.lib_widget_dialog_welcome_post_login_img_recipe_bg);
        tvRecipeTitle = findViewById(R.id.lib_widget_dialog_welcome_post_login_tv_recommend_recipe_title);
        llRatingView = findViewById(R.id.lib_widget_dialog_welcome_post_login_ll_rating_view);
        ratingBar = findViewById(R.id.layout_view_pop_window_welcome_rating_bar);
        tvTotalRateNumber = findViewById(R.id.layout_view_pop_window_welcome_tv_total_rate_number);
        tvWelcomeUserTip = findViewById(R.id.lib_widget_dialog_welcome_post_login_tv_welcome_tip);
        tvGotIt = findViewById(R.id.lib_widget_dialog_welcome_post_login_tv_got_it);
    }

    /**
     * Called only after a non-empty result, so these views appear only when there is a recipe to
     * show.
     */
    private void showRecipeViews() {
        imgRecipeBg.setVisibility(android.view.View.VISIBLE);
        tvRecipeTitle.setVisibility(android.view.View.VISIBLE);
        llRatingView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    protected void setListeners() {
        imgRecipeBg.setOnClickListener(this);
        tvGotIt.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setUserName();
        requestWelcomeRecipes();
    }

    private void setUserName() {
        if (UserManager.getInstance().isLogin()) {
            String userName = UserManager.getInstance().getUserEntity().getUser().getDisplayName();
            // Strips every comma from the tip and adds one back before the line break, e.g.
            // "Welcome," becomes "Welcome,<br>" followed by the coloured name and a period.
            String tip = tvWelcomeUserTip.getText().toString().replace(",", "");
            // The name is HTML-escaped so characters like < or & show literally instead of being
            // parsed by Html.fromHtml; String.valueOf turns a null name into the text "null".
            String rawUserNameHtml = "<font color=\"#4B4B4B\">" + TextUtils.htmlEncode(String.valueOf(userName)) + ".</font>";
            tvWelcomeUserTip.setText(Html.fromHtml(tip + ",<br>" + rawUserNameHtml));
        }
    }

    private void requestWelcomeRecipes() {
        NetRecipe.getWelcomeRecommendRecipeList(UserManager.getInstance().getUserId(), 10, DeviceUtils.getLanguage(), new OnCallBack<WelcomeRecipeListEntity>() {
            @Override
            public void onResponse(String message, WelcomeRecipeListEntity recipeListEntity) {
                if (contextWeakReference == null || contextWeakReference.get() == null) {
                    return;
                }
                // The cast assumes the dialog was built with a BaseActivity; any other context
                // throws ClassCastException here.
                BaseActivity baseActivity = (BaseActivity) contextWeakReference.get();
                // Bails out when the activity is finishing or destroyed, so views of a dead
                // window are not updated.
                if (baseActivity.isFinishing() || baseActivity.isDestroyed()) {
                    return;
                }
                ArrayList<RecipeViewModel> dataList = recipeListEntity.getResults();
                // An empty result leaves the shared list untouched and the recipe views
                // unrevealed.
                if (dataList.isEmpty()) {
                    return;
                }
                // LiveData.setValue must run on the main thread, so this relies on the callback
                // being delivered there.
                RecommendRecipeList.getInstance().getRecommendRecipeLiveData().setValue(dataList);
                showRecipeViews();
                setRecipeList(dataList);
            }

            @Override
            public void onFailure(int code, String message) {
                // On failure only a toast is shown; the dialog stays open with just the greeting.
                welcomeUserPresenter.showToastMsg(context.getString(R.string.an_error_occured));
            }
        });
    }


    private void setRecipeList(ArrayList<RecipeViewModel> dataList) {
        // Only the first recommendation is displayed; the caller has already ensured the list is
        // not empty.
        welcomeRecipeEntity = dataList.get(0);
        ratingBar.setStar(welcomeRecipeEntity.getRating());
        tvRecipeTitle.setText(welcomeRecipeEntity.getName());
        // Wraps the count in parentheses, e.g. a total of 128 shows "(128)".
        tvTotalRateNumber.setText(String.format("(%d)", welcomeRecipeEntity.getTotalRating()));
        // The same placeholder serves for loading and for a failed load, and the image is fetched
        // without the cache.
        GlideUtils.getInstance(context).loadImgWithNoCache(welcomeRecipeEntity.getThumbnail().getLandscape(),
                R.drawable.lib_res_svg_placeholder_no_recipe_bg,
                R.drawable.lib_res_svg_placeholder_no_recipe_bg,
                imgRecipeBg);
    }

    @Override
    public void onClick(View v) {
        // Dismisses before launching, and only starts the detail screen when a recipe has loaded.
        if (v.getId() == R.id.lib_widget_dialog_welcome_post_login_img_recipe_bg) {
            dismiss();
            if (welcomeRecipeEntity != null) {
                Bundle args = new Bundle();
                // The recipe travels as a JSON string under KEY_RECIPE_ENTITY, and the same bundle
                // is passed both as extras and as the startActivity options.
                String entityStr = JsonUtils.toJson(welcomeRecipeEntity);
                args.putString(BundleConstants.KEY_RECIPE_ENTITY, entityStr);
                Intent intent = new Intent(getContext(), RecipeDetailActivity.class);
                intent.putExtras(args);
                getContext().startActivity(intent, args);
            }
        } else if (v.getId() == R.id.lib_widget_dialog_welcome_post_login_tv_got_it) {
            dismiss();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_widget_dialog_welcome_post_login;
    }

    @Override
    public boolean extendParentStatus() {
        return false;
    }
}
