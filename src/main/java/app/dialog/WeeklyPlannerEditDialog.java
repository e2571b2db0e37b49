/*
 * Shows a bottom dialog with a title, a close row and two action rows whose texts, icons and click
 * listeners come from a WeeklyPlannerEditBuilder. The builder is filled first; build or
 * buildHideFirstAction then creates the dialog around that same builder object. initViews copies
 * the builder's texts and icon resources onto the views and wires the action rows, and a tap on an
 * action runs the builder's listener for it and then dismisses. Listeners are read from the
 * builder at tap time, so listeners set through the dialog after it is built still take effect.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BottomDialog;

public class WeeklyPlannerEditDialog extends BottomDialog {

    /**
     * The builder that created the dialog, held by reference; later changes to its listeners reach
     * the click handlers.
     */
    public WeeklyPlannerEditBuilder builder;
    public LinearLayout closeLayout;
    public CommonTextView editTitleText, firstActionText, secondActionText;
    public ConstraintLayout contentList;
    /**
     * Set only by the three-argument constructor; when true, initViews hides the first action row.
     */
    public boolean hideFirstAction;

    public WeeklyPlannerEditDialog(Context context, WeeklyPlannerEditBuilder weeklyPlannerEditBuilder) {
        super(context);
        this.builder = weeklyPlannerEditBuilder;
    }

    public WeeklyPlannerEditDialog(Context context, WeeklyPlannerEditBuilder builder, boolean hideFirstAction) {
        super(context);
        this.builder = builder;
        this.hideFirstAction = hideFirstAction;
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
        closeLayout = contentView.findViewById(R.id.lib_widget_dialog_weekly_planner_close);
        editTitleText = contentView.findViewById(R.id.lib_widget_dialog_weekly_planner_edit_title);
        firstActionText = contentView.findViewById(R.id.calendar_edit_first_cv);
        secondActionText = contentView.findViewById(R.id.calendar_edit_second_cv);
        contentList = contentView.findViewById(R.id.lib_widget_dialog_weekly_planner_content_list);
        // Without a builder the views are found but keep their layout content, and the action rows
        // get no click handler.
        if (builder != null) {
            if (hideFirstAction) {
                firstActionText.setVisibility(View.GONE);
            }
            editTitleText.setText(builder.editTitle);
            firstActionText.setText(builder.firstAction);
            // The icon field is a drawable resource id, loaded through ContextCompat and drawn
            // left of the text at its intrinsic size.
            firstActionText.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, builder.firstIcon), null, null, null);
            secondActionText.setText(builder.secondAction);
            secondActionText.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(context, builder.secondIcon), null, null, null);
            // The handlers fetch the builder's listeners only when tapped, so the listeners need
            // not be set yet.
            firstActionText.setOnClickListener(this::onFirstActionClick);
            secondActionText.setOnClickListener(this::onSecondActionClick);
        }
    }

    @Override
    public void bindListeners() {
        // The close row only dismisses, and it is wired apart from the action rows, so it works
        // even without a builder.
        closeLayout.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public void onFirstActionClick(View view) {
        // A null listener is skipped, but the dialog still dismisses.
        if (builder.firstActionListener != null) {
            builder.firstActionListener.onClick(view);
        }
        dismiss();
    }

    public void onSecondActionClick(View view) {
        if (builder.secondActionListener != null) {
            builder.secondActionListener.onClick(view);
        }
        dismiss();
    }

    public void setFirstActionListener(View.OnClickListener listener) {

        // Writes to the shared builder, so the new listener applies to the next tap; with no
        // builder the call does nothing.
        if (builder != null) {
            builder.firstActionListener = listener;
        }
    }

    public void setFirstActionText(String systemPickerTitle) {

        // Takes effect only once initViews has found the view; before that the call is ignored and
        // the builder's first action text is what shows.
        if (firstActionText != null) {
            firstActionText.setText(systemPickerTitle);
        }
    }

    public void setSecondActionListener(View.OnClickListener listener) {

        if (builder != null) {
            builder.secondActionListener = listener;
        }
    }

    /**
     * Holds the dialog's content: the action texts and icon ids are fixed at construction, while
     * the title and listeners can be changed by setters that return the builder for chaining.
     */
    public static class WeeklyPlannerEditBuilder {

        public boolean hideFirstAction = false;
        public Context context;
        public View.OnClickListener firstActionListener;
        public View.OnClickListener secondActionListener;
        public String editTitle;
        public final String firstAction;
        public final int firstIcon;
        public final int secondIcon;
        public final String secondAction;

        public WeeklyPlannerEditBuilder(Context context, String firstAction, int firstIcon, String secondAction, int secondIcon) {
            this.context = context;
            // The title defaults to the calendar_edit string until setEditTitle replaces it.
            this.editTitle = context.getString(R.string.calendar_edit);
            this.firstAction = firstAction;
            this.firstIcon = firstIcon;
            this.secondAction = secondAction;
            this.secondIcon = secondIcon;
        }

        /**
         * Fills the two actions with the change-date and remove texts and their date and remove
         * icons.
         */
        public WeeklyPlannerEditBuilder(Context context) {
            this.context = context;
            this.editTitle = context.getString(R.string.calendar_edit);
            this.firstAction = context.getString(R.string.calendar_edit_change_date);
            this.firstIcon = R.drawable.lib_res_svg_date;
            this.secondIcon = R.drawable.lib_res_svg_edit_remove;
            this.secondAction = context.getString(R.string.calendar_edit_remove);
        }

        public WeeklyPlannerEditDialog build() {
            return new WeeklyPlannerEditDialog(context, this);
        }

        /**
         * The flag given here, not the builder's hideFirstAction field, decides whether initViews
         * hides the first row.
         */
        public WeeklyPlannerEditDialog buildHideFirstAction(boolean hideFirst) {
            return new WeeklyPlannerEditDialog(context, this, hideFirst);
        }

        public WeeklyPlannerEditBuilder setHideFirstAction(boolean hideFirstAction) {
            this.hideFirstAction = hideFirstAction;
            return this;
        }

        public WeeklyPlannerEditBuilder setFirstActionListener(View.OnClickListener listener) {
            this.firstActionListener = listener;
            return this;
        }

        public WeeklyPlannerEditBuilder setSecondActionListener(View.OnClickListener listener) {
            this.secondActionListener = listener;
            return this;
        }

        public WeeklyPlannerEditBuilder setEditTitle(String editTitle) {
            this.editTitle = editTitle;
            return this;
        }
    }
}
