/*
 * Shows a bottom sheet with three sort choices: highest rating, most popular and latest, keyed as
 * "rating", "popularity" and "lastUpdated". A choice is marked by a red label and a visible icon.
 * resetTextColors clears all three marks, and a select method then marks one, so they must run in
 * that order to leave a single mark. A select method also writes its key to the app component's
 * sort option and posts it on sortLiveData. It does this only when the stored key differs and a
 * LiveData has been set through setSortLiveData. initViews reads the stored key to restore the
 * mark when the views are built.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;

import dialog.BottomDialog;

/**
 * Bottom dialog for choosing the sort order.
 */
public class SortingDialog extends BottomDialog implements View.OnClickListener {

    public TextView highestRatingText;
    public TextView popularText;
    public TextView latestText;
    public ImageView highestRatingIcon;
    public ImageView popularIcon;
    public ImageView latestIcon;
    /**
     * Receives the chosen key. While it is null, tapping an option only changes the highlight and
     * neither stores nor posts anything.
     */
    public MutableLiveData<String> sortLiveData;

    public SortingDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_sorting;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initViews() {
        LinearLayout close = contentView.findViewById(R.id.lib_widget_dialog_sorting_close);
        // The close row is routed to onClick, which dismisses the dialog on the close id.
        close.setOnClickListener(this::onClick);

        RelativeLayout popularLayout = contentView.findViewById(R.id.lib_widget_dialog_sorting_option_most_popular);
        RelativeLayout latestLayout = contentView.findViewById(R.id.lib_widget_dialog_sorting_option_latest);
        RelativeLayout highestRatingLayout = contentView.findViewById(R.id.lib_widget_dialog_sorting_option_highest_rating);

        highestRatingText = contentView.findViewById(R.id.lib_widget_dialog_sorting_option_highest_rating_tv);
        popularText = contentView.findViewById(R.id.lib_widget_dialog_sorting_option_most_popular_tv);
        latestText = contentView.findViewById(R.id.lib_widget_dialog_sorting_option_latest_tv);
        highestRatingIcon = contentView.findViewById(R.id.lib_widget_dialog_sorting_option_highest_rating_iv);
        popularIcon = contentView.findViewById(R.id.lib_widget_dialog_sorting_option_most_popular_iv);
        latestIcon = contentView.findViewById(R.id.lib_widget_dialog_sorting_option_latest_iv);

        popularLayout.setOnClickListener(this);
        latestLayout.setOnClickListener(this);
        highestRatingLayout.setOnClickListener(this);
        // Highlights "Most popular" by default, then the stored key if it is known. Nothing is
        // stored or published here.
        popularText.setTextColor(getContext().getColor(R.color.lib_res_color_red_b61e39));
        popularIcon.setVisibility(View.VISIBLE);
        // A stored key other than the three known ones falls to the default branch and leaves Most
        // popular marked.
        applySortOption(CompanionApplication.getInstance().getAppComponent().getSortOption());
    }

    /**
     * Turns every label grey and hides every icon. Each select method is preceded by this call so
     * the previously marked row is cleared.
     */
    public final void resetTextColors() {
        highestRatingText.setTextColor(getContext().getColor(R.color.lib_res_color_text_black_4b4b4b));
        popularText.setTextColor(getContext().getColor(R.color.lib_res_color_text_black_4b4b4b));
        latestText.setTextColor(getContext().getColor(R.color.lib_res_color_text_black_4b4b4b));
        highestRatingIcon.setVisibility(View.GONE);
        popularIcon.setVisibility(View.GONE);
        latestIcon.setVisibility(View.GONE);
    }

    public final void selectHighestRating() {
        highestRatingText.setTextColor(getContext().getColor(R.color.lib_res_color_red_b61e39));
        highestRatingIcon.setVisibility(View.VISIBLE);
        // Storing and posting happen only on a real change. For example, with "popularity" stored,
        // tapping highest rating stores and posts "rating", while tapping it again posts nothing.
        if (
                !CompanionApplication.getInstance().getAppComponent().getSortOption().equals("rating") &&
                        sortLiveData != null
        ) {
            CompanionApplication.getInstance().getAppComponent().setSortOption("rating");
            // setValue delivers to observers at once and must be called on the main thread, where
            // click handlers run.
            sortLiveData.setValue("rating");
        }
    }

    public void selectLatest() {
        latestText.setTextColor(getContext().getColor(R.color.lib_res_color_red_b61e39));
        latestIcon.setVisibility(View.VISIBLE);
        if (
                !CompanionApplication.getInstance().getAppComponent().getSortOption().equals("lastUpdated") &&
                        sortLiveData != null
        ) {
            CompanionApplication.getInstance().getAppComponent().setSortOption("lastUpdated");
            sortLiveData.setValue("lastUpdated");
        }

    }

    public final void selectPopular() {
        popularText.setTextColor(getContext().getColor(R.color.lib_res_color_red_b61e39));
        popularIcon.setVisibility(View.VISIBLE);
        if (
                !CompanionApplication.getInstance().getAppComponent().getSortOption().equals("popularity") &&
                        sortLiveData != null
        ) {
            CompanionApplication.getInstance().getAppComponent().setSortOption("popularity");
            sortLiveData.setValue("popularity");
        }
    }

    public void applySortOption(
            String s
    ) {
        // Switching on a String needs a non-null key. Each known key clears all marks, then marks
        // its own row through the same change check as a tap.
        switch (s) {
            case "rating":
                resetTextColors();
                selectHighestRating();
                break;
            case "lastUpdated":
                resetTextColors();
                selectLatest();
                break;
            case "popularity":
                resetTextColors();
                selectPopular();
                break;
            default:
                break;

        }
    }

    public void setSortLiveData(MutableLiveData<String> sortLiveData) {
        this.sortLiveData = sortLiveData;
    }

    @Override
    public void onClick(View view) {
        // Each option tap clears the marks, marks its row, may store and post its key, and then
        // dismisses the dialog.
        if (view.getId() == R.id.lib_widget_dialog_sorting_close) {
            dismiss();
        } else if (view.getId() == R.id.lib_widget_dialog_sorting_option_most_popular) {
            resetTextColors();
            selectPopular();
            dismiss();
        } else if (view.getId() == R.id.lib_widget_dialog_sorting_option_latest) {
            resetTextColors();
            selectLatest();
            dismiss();
        } else if (view.getId() == R.id.lib_widget_dialog_sorting_option_highest_rating) {
            resetTextColors();
            selectHighestRating();
            dismiss();
        }
    }

}
