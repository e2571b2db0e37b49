package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.recycler.maxheight.MaxHeightLinearlayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BaseDialog;

import app.recipe.RecipeEntry;
import app.sync.CompanionDatabase;
import app.util.AppUtils;
import app.util.DateFormatter;
import app.util.DensityUtils;
import app.util2.AppNavigationUtils;
import app.util2.RxViewUtils;

import reactive.Emitter;

/**
 * This class represents a dialog that allows a user to take an app survey. The dialog contains
 * various views, such as buttons and text views, which allow the user to choose whether to take the survey
 * immediately, remind them later, or not show the survey again.
 */
public class AppSurveyDialog extends BaseDialog implements View.OnClickListener {

    public CommonTextView titleView;
    public CommonTextView messageView;
    public CommonTextView startNowButton;
    public CommonTextView remindLaterButton;
    public CommonTextView doNotShowButton;
    /**
     * Must be set through setSurvey before any button is clicked, because onClick reads it without
     * a check.
     */
    public RecipeEntry survey;
    public String titleText;
    public String contentText;

    public AppSurveyDialog(Context context) {
        super(context);
    }

    /**
     * Copies the survey data into the given entry and stores it in the database.
     *
     * @param cmd The entry holding the user's choice.
     */
    private void submitSurvey(
            final RecipeEntry cmd,
            final Emitter emitter
    ) throws Throwable {
        // The emitter is unused. The shown survey's fields are copied onto the entry that records
        // the user's choice.
        cmd.setServings(survey.getServings());
        cmd.setCoverImage(survey.getCoverImage());
        cmd.setTitle(survey.getTitle());
        cmd.setSubtitle(survey.getSubtitle());
        cmd.setAuthor(survey.getAuthor());
        cmd.setDescription(survey.getDescription());
        cmd.setCategory(survey.getCategory());
        // The rating field stores the app's version code.
        cmd.setRating(AppUtils.getVersionCode(context));
        CompanionDatabase.getInstance().getDatabase().getSurveyDao().insert(cmd);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_app_survey;
    }

    @Override
    public void onContentReady() {
        // setSurvey may run before the views exist, and refreshTexts skips null views, so the
        // texts are applied again once content is ready.
        refreshTexts();
    }

    @Override
    public void initViews() {
        titleView = contentView.findViewById(R.id.lib_widget_dialog_app_survey_tv_title);
        messageView = contentView.findViewById(R.id.lib_widget_dialog_app_survey_tv_content);
        startNowButton = contentView.findViewById(R.id.lib_widget_dialog_app_survey_tv_start_now);
        remindLaterButton = contentView.findViewById(R.id.lib_widget_dialog_app_survey_tv_remind_later);
        doNotShowButton = contentView.findViewById(R.id.lib_widget_dialog_app_survey_tv_do_not_show_again);
        MaxHeightLinearlayout container = contentView.findViewById(R.id.lib_widget_dialog_app_survey_ll_container);
        // Caps the content at 80% of the screen height, e.g. 1600 px on a 2000 px screen.
        container.setMaxHeight((int) (DensityUtils.getScreenHeight(context) * 0.8f));
    }

    /**
     * This method binds listeners to the start, remind later, and do not show again buttons.
     */
    @Override
    public void bindListeners() {
        startNowButton.setOnClickListener(this);
        remindLaterButton.setOnClickListener(this);
        doNotShowButton.setOnClickListener(this);
    }

    public final void postSurvey(RecipeEntry survey) {
        RxViewUtils.executeAsync(emitter -> submitSurvey(survey, emitter));
    }

    public void setSurvey(RecipeEntry survey) {
        this.survey = survey;
        // The title shows the survey's author field and the message shows its description.
        this.titleText = this.survey.getAuthor();
        this.contentText = this.survey.getDescription();
        refreshTexts();
    }

    public final void refreshTexts() {
        if (titleView != null) {
            titleView.setText(titleText);
        }
        if (messageView != null) {
            messageView.setText(contentText);
        }
    }

    @Override
    public void onClick(View view) {
        // A new entry is built per click and holds only the choice. This local hides the field,
        // which is reached as this.survey.
        RecipeEntry survey = new RecipeEntry();
        final int id = view.getId();
        if (id == R.id.lib_widget_dialog_app_survey_tv_start_now) {
            // The user has chosen to start the survey now.
            survey.setCookMinutes(1);
            // Calories is set to 1 both here and for "do not show again", so it marks either final
            // choice.
            survey.setCalories(1);
            // The category is opened as a URL. When empty, no page opens but the choice is still
            // saved.
            if (!TextUtils.isEmpty(this.survey.getCategory())) {
                AppNavigationUtils.openUrl(context, this.survey.getCategory());
            }
        } else if (id == R.id.lib_widget_dialog_app_survey_tv_remind_later) {
            // The user has chosen to be reminded later.
            survey.setPrepMinutes(1);
            // Records the local time of the remind-later choice in the difficulty field.
            survey.setDifficulty(DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss"));
        } else if (id == R.id.lib_widget_dialog_app_survey_tv_do_not_show_again) {
            // The user has chosen to never be shown the survey again.
            survey.setCalories(1);
        }

        // Any of the three buttons saves an entry and closes the dialog.
        postSurvey(survey);
        dismiss();
    }
}
