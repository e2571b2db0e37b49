/*
 * Shows a promotion as a dialog with an optional background drawable, title and body, and records
 * which button the user chose. setPromotion stores the entity and its display data and calls
 * refreshViews, and onContentReady calls it again, so the content appears whichever of the two
 * runs after the views exist. Each button click builds a RecipeRecord and passes it through
 * submitEvent to savePromotionEvent, which copies the promotion's attributes onto it and inserts
 * it with promotionDao; the dialog then dismisses. The do-not-show button also switches off the
 * promotion preference and clears the stored promotion rows.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.entity.AppPromotionEntity;
import com.velronex.companion.net.entity.StrapiImage;
import com.dalrodor.library.common.widget.image.RoundImageView;
import com.dalrodor.library.common.widget.recycler.maxheight.MaxHeightScrollView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BaseDialog;

import reactive.Emitter;

import app.recipe.RecipeRecord;
import app.sync.CompanionDatabase;
import app.util.AppUtils;
import app.util.DateFormatter;
import app.util.DensityUtils;
import app.util.PreferenceUtils;
import app.util2.AppNavigationUtils;
import app.util2.RxViewUtils;

public class AppPromotionDialog extends BaseDialog implements View.OnClickListener {
    public String title;
    public String content;
    public String imageUrl;
    public RoundImageView backgroundImage;
    public Drawable backgroundDrawable;
    public CommonTextView titleText;
    public CommonTextView contentText;
    public CommonTextView startNowButton;
    public CommonTextView doNotShowButton;
    public AppPromotionEntity promotion;

    public AppPromotionDialog(Context context) {
        super(context);
    }

    /**
     * Fills the record with the promotion id, from and to dates, locale, title and URL, plus the
     * app version, then inserts it; promotion must already be set, because every line reads from
     * it.
     */
    private void savePromotionEvent(RecipeRecord recipeRecord, Emitter emitter) throws Throwable {
        recipeRecord.setServings(promotion.getAttributes().getPromotionId());
        recipeRecord.setCoverImage(promotion.getAttributes().getFromDate());
        recipeRecord.setTitle(promotion.getAttributes().getToDate());
        recipeRecord.setSubtitle(promotion.getAttributes().getLocale());
        recipeRecord.setAuthor(promotion.getAttributes().getTitle());
        recipeRecord.setCategory(promotion.getAttributes().getUrl());
        recipeRecord.setRating(AppUtils.getAppVersion(context));
        CompanionDatabase.getInstance().getDatabase().promotionDao().insert(recipeRecord);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_app_promotion;
    }

    @Override
    public void onContentReady() {
        refreshViews();
    }

    @Override
    public void initViews() {
        backgroundImage = contentView.findViewById(R.id.lib_widget_dialog_app_promotion_img_background);
        titleText = contentView.findViewById(R.id.lib_widget_dialog_app_promotion_tv_title);
        contentText = contentView.findViewById(R.id.lib_widget_dialog_app_promotion_tv_content);
        startNowButton = contentView.findViewById(R.id.lib_widget_dialog_app_promotion_tv_start_now);
        doNotShowButton = contentView.findViewById(R.id.lib_widget_dialog_app_promotion_tv_do_not_show_again);
        MaxHeightScrollView scrollView = contentView.findViewById(R.id.lib_widget_dialog_app_promotion_scrollView);
        // Caps the scroll area at 80% of the screen height, truncated to int, for example 1600 px
        // on a 2000 px screen.
        scrollView.setMaxHeight((int) (DensityUtils.getScreenHeight(context) * 0.8f));
        // Clips the scroll view to a rounded rectangle whose bottom edge sits 10 dp above the
        // view's bottom, so that strip is cut off along with the corners.
        scrollView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(),
                        (view.getHeight() - DensityUtils.dp2px(context, 10.0F)),
                        getContext().getResources().getDimensionPixelSize(R.dimen.adapt_x10)
                );
            }
        });
        scrollView.setClipToOutline(true);
    }

    @Override
    public void bindListeners() {
        startNowButton.setOnClickListener(this);
        doNotShowButton.setOnClickListener(this);
    }

    public final void submitEvent(RecipeRecord recipeRecord){
        // The record is filled and inserted only when the lambda handed to executeAsync runs, not
        // during this call.
        RxViewUtils.executeAsync(emitter -> savePromotionEvent(recipeRecord, emitter));
    }

    public void setPromotion(AppPromotionEntity promotion, Drawable drawable) {
        this.promotion = promotion;
        this.backgroundDrawable = drawable;
        this.title = promotion.getAttributes().getTitle();
        this.content = promotion.getAttributes().getContent();
        StrapiImage strapiImage = promotion.getAttributes().getImageCompanionApp();
        // An absent image or absent image data gives an empty URL instead of null.
        this.imageUrl = strapiImage != null && strapiImage.getData() != null ? strapiImage.getData().getAttributes().getUrl() : "";
        refreshViews();
    }


    /**
     * The null checks let this run before initViews has found the views. It only ever makes views
     * visible, so an empty title, an empty content or a null drawable leaves that view as the
     * layout defines it.
     */
    public final void refreshViews() {
        if (titleText != null && !TextUtils.isEmpty(this.title)) {
            titleText.setText(this.title);
            titleText.setVisibility(View.VISIBLE);
        }
        if (contentText != null && !TextUtils.isEmpty(this.content)) {
            contentText.setText(this.content);
            contentText.setVisibility(View.VISIBLE);
        }
        if (backgroundImage != null && backgroundDrawable != null) {
            backgroundImage.setImageDrawable(this.backgroundDrawable);
            backgroundImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh record is built per click, and the branch below marks it as a start-now or a
        // do-not-show event.
        RecipeRecord record = new RecipeRecord();
        if (v.getId() == R.id.lib_widget_dialog_app_promotion_tv_start_now) {
            record.setCookMinutes(1);
            record.setPrepMinutes(1);
            // Stores the click time, formatted with a literal Z suffix, in the difficulty field.
            record.setDifficulty(DateFormatter.getCurrentTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            // The URL is opened only when it is non-empty, and the event is recorded either way.
            if (!TextUtils.isEmpty(promotion.getAttributes().getUrl())) {
                AppNavigationUtils.openUrl(context, promotion.getAttributes().getUrl());
            }
        } else if (v.getId() == R.id.lib_widget_dialog_app_promotion_tv_do_not_show_again) {
            record.setDifficulty(DateFormatter.getCurrentTime("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
            record.setCalories(1);
            // Switches the promotion toggle off and deletes every stored promotion row before
            // submitEvent is given the new record.
            PreferenceUtils.putValue(CompanionApplication.getAppContext(), "sp_promotion_toggle_state", Boolean.FALSE);
            CompanionDatabase.getInstance().getDatabase().promotionDao().deleteAll();
        }
        submitEvent(record);
        dismiss();
    }
}
