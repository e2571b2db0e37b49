/*
 * Shows a bottom dialog on the same layout as WeeklyPlannerEditDialog with a fixed operation
 * title, using its first action row as a favourite button and its second as an
 * add-to-weekly-planner button. Callers open it with showWeeklyPlannerOnly or showWithFavourite,
 * each of which shows the dialog and then sets the rows' texts, icons, visibility and listeners. A
 * tap on either row runs the stored listener, if any, and dismisses the dialog.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BottomDialog;

import resources.ResourceUtils;

public class WeeklyPlannerEditDialog2 extends BottomDialog {

    public LinearLayout closeView;
    public CommonTextView titleView;
    public CommonTextView weeklyPlannerButton;
    public CommonTextView favouriteButton;
    public ConstraintLayout contentList;


    /**
     * Read at tap time, so whichever listener the latest show call stored is the one that runs.
     */
    public View.OnClickListener weeklyPlannerListener;
    public View.OnClickListener favouriteListener;


    public WeeklyPlannerEditDialog2(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.widget_dialog_weekly_planner_edit;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initViews() {
        closeView = contentView.findViewById(R.id.lib_widget_dialog_weekly_planner_close);
        titleView = (CommonTextView) contentView.findViewById(R.id.lib_widget_dialog_weekly_planner_edit_title);
        // The layout's first action row serves as the favourite button and the second as the
        // weekly planner button.
        favouriteButton = (CommonTextView) contentView.findViewById(R.id.calendar_edit_first_cv);
        weeklyPlannerButton = (CommonTextView) contentView.findViewById(R.id.calendar_edit_second_cv);
        contentList = contentView.findViewById(R.id.lib_widget_dialog_weekly_planner_content_list);
        // The title is set here and nowhere else, so every show uses the same operation title.
        titleView.setText(context.getString(R.string.dialog_recipe_item_operation_title));
    }

    @Override
    public void bindListeners() {
        closeView.setOnClickListener(this::onClose);
        weeklyPlannerButton.setOnClickListener(this::onWeeklyPlannerClick);
        favouriteButton.setOnClickListener(this::onFavouriteClick);
    }

    private void onClose(View v){
        dismiss();
    }
    private void onWeeklyPlannerClick(View v){
        if(weeklyPlannerListener != null){
            weeklyPlannerListener.onClick(v);
        }
        dismiss();
    }
    private void onFavouriteClick(View v){
        if(favouriteListener != null){
            favouriteListener.onClick(v);
        }
        dismiss();
    }

    public void showDialog(){
        // An open dialog is dismissed first, so show always starts from a closed dialog.
        if(isShowing()){
            dismiss();
        }
        show();
    }

    public void showWeeklyPlannerOnly(View.OnClickListener weeklyPlannerListener){
        // Shows first because the button fields are assigned in initViews and are used right
        // after; hiding the favourite row means a favourite listener left from an earlier call
        // can't be tapped.
        showDialog();
        favouriteButton.setVisibility(View.GONE);
        this.weeklyPlannerListener = weeklyPlannerListener;
        weeklyPlannerButton.setText(context.getString(R.string.dialog_recipe_item_operation_add_to_weekly_planner));
        weeklyPlannerButton.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(context,R.drawable.lib_res_svg_date),null,null,null);
    }


    public void showWithFavourite(View.OnClickListener favouriteListener, View.OnClickListener weeklyPlannerListener, boolean isFavourite){
        showDialog();
        this.favouriteListener = favouriteListener;
        // Made visible again because an earlier showWeeklyPlannerOnly on the same instance may
        // have hidden it.
        favouriteButton.setVisibility(View.VISIBLE);
        // With isFavourite true the row offers removal from favourites; with false it offers
        // adding.
        if(isFavourite){
            favouriteButton.setText(context.getString(R.string.dialog_recipe_item_operation_remove_to_favourites));
        }else {
            favouriteButton.setText(context.getString(R.string.dialog_recipe_item_operation_add_to_favourites));
        }

        favouriteButton.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(context,R.drawable.lib_res_svg_fav),null,null,null);

        this.weeklyPlannerListener = weeklyPlannerListener;
        weeklyPlannerButton.setText(context.getString(R.string.dialog_recipe_item_operation_add_to_weekly_planner));
        weeklyPlannerButton.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(context,R.drawable.lib_res_svg_date),null,null,null);
    }



    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
