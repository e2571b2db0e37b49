/*
 * Shows a full-height bottom sheet for reporting a review, with the poster's avatar, name and
 * handle, and three reasons that act as a single choice. The submit area is visible only once a
 * reason is chosen. Submit puts the reason text on the tapped view's tag, calls submitListener,
 * then dismisses. The dismiss override clears the choice so each new showing starts with none
 * selected.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BottomDialog;

import app.util.DensityUtils;
import app.util2.BindingAdapters;
import app.util2.RxViewUtils;
import app.review.ReviewBindingAdapters;

import java.util.ArrayList;
import java.util.List;

public class ReportReviewDialog extends BottomDialog {

    public ShadowLayout submitLayout;
    public ImageView closeButton;
    public CommonTextView posterView;
    public CommonTextView uniqueNameView;
    public ImageView avatarView;
    public CommonTextView selectedReasonView;
    /**
     * Trimmed text of the chosen reason; null or empty means none is chosen, which hides the
     * submit area.
     */
    public String selectedReason;

    /**
     * Filled in initViews with spam, inappropriate and profanity, in that order.
     */
    public List<CommonTextView> reasonViews = new ArrayList<>();
    public View.OnClickListener submitListener;
    public ReportReviewDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_dialog_report_review;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Resets the choice after dismissing; the null checks cover a dismiss before initViews has
     * found the views.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        selectedReason = "";
        if(selectedReasonView != null){
            deselectReason(selectedReasonView);
        }
        if(submitLayout != null){
            updateSubmitVisibility();
        }
    }

    @Override
    public void initViews() {
        RelativeLayout contentLayout = (RelativeLayout) contentView.findViewById(R.id.widget_dialog_report_review_rl_content_layout);

        closeButton = contentView.findViewById(R.id.widget_dialog_report_review_img_close);
        submitLayout = (ShadowLayout) contentView.findViewById(R.id.widget_dialog_report_review_sl_submit);

        avatarView = contentView.findViewById(R.id.widget_dialog_report_review_img_avatar);
        posterView = (CommonTextView) contentView.findViewById(R.id.widget_dialog_report_review_tv_poster);
        uniqueNameView = (CommonTextView) contentView.findViewById(R.id.widget_dialog_report_review_tv_unique_name);
        CommonTextView spamView = (CommonTextView) contentView.findViewById(R.id.widget_dialog_report_review_tv_spam);
        CommonTextView inappropriateView = (CommonTextView) contentView.findViewById(R.id.widget_dialog_report_review_tv_inappropriate_content);
        CommonTextView profanityView = (CommonTextView) contentView.findViewById(R.id.widget_dialog_report_review_tv_contains_profanity);
        reasonViews.add(spamView);reasonViews.add(inappropriateView);reasonViews.add(profanityView);


        ViewGroup.LayoutParams layoutParams =  contentLayout.getLayoutParams();
        // Sheet height is screen height minus status bar: a 2340 px screen with an 80 px bar gives
        // 2260 px.
        layoutParams.height = DensityUtils.getScreenHeight(context) - DensityUtils.getStatusBarHeight(context);
        contentLayout.setLayoutParams(layoutParams);

        RxViewUtils.bindClick(spamView,this::onReasonSelected);
        RxViewUtils.bindClick(inappropriateView,this::onReasonSelected);
        RxViewUtils.bindClick(profanityView,this::onReasonSelected);


        RxViewUtils.bindClick(submitLayout,this::onSubmit);
    }

    @Override
    public void bindListeners() {
        closeButton.setOnClickListener(this::onClose);
    }

    private void onClose(View v){
        dismiss();
    }

    public final void onReasonSelected(View v){
        // A click on anything but a CommonTextView changes no choice but still refreshes the
        // submit area.
        if(v instanceof CommonTextView){
            CommonTextView commonTextView = (CommonTextView)v;
            //(1) update selected reason
            selectedReason = commonTextView.getText().toString().trim();
            //(2) update reason views
            for(CommonTextView item:reasonViews){
                // Identity comparison, so exactly the tapped view is styled as selected and the
                // rest are reset.
                if(item == commonTextView){
                    selectReason(item);
                    selectedReasonView = item;
                }else {
                    deselectReason(item);
                }
            }
        }
        updateSubmitVisibility();
    }

    public final void onSubmit(View v){
        // Without a submitListener the tap does nothing and the dialog stays open.
        if(submitListener != null){
            // The reason travels on the view's tag, so the listener reads it with getTag.
            v.setTag(selectedReason);
            submitListener.onClick(v);
            dismiss();
        }
    }

    /**
     * Each view is null-checked, so calling this before initViews leaves the views unset.
     */
    public void bindReporter(String avatar,String poster,String uniqueName){
        if(avatarView != null){
            BindingAdapters.loadUserCircleImage(avatarView,avatar);
        }
        if(posterView != null){
            posterView.setText(poster);
        }
        if(uniqueNameView != null){
            uniqueNameView.setText(ReviewBindingAdapters.prefixHash(uniqueName));
            // The prefixed text is set either way, but the view is hidden when uniqueName is null
            // or empty.
            uniqueNameView.setVisibility(TextUtils.isEmpty(uniqueName) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Selected style: larger font (14) and the selected background; deselectReason reverses both.
     */
    public final void selectReason(CommonTextView commonTextView){
        commonTextView.setBackgroundResource(R.drawable.lib_res_shape_f8f8f8_radius_10_border_db_2);
        commonTextView.setFont(14);
    }
    public void setSubmitListener(View.OnClickListener listener){
        this.submitListener = listener;
    }
    public final void deselectReason(CommonTextView commonTextView){
        commonTextView.setFont(13);
        commonTextView.setBackgroundResource(R.drawable.lib_res_shape_rectangle_border_dbdbdb_normal_trans_alpha_60_corner_10);
    }
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * Needs submitLayout to exist; visible only while selectedReason is non-empty.
     */
    public final void updateSubmitVisibility(){
        submitLayout.setVisibility(TextUtils.isEmpty(selectedReason) ? View.GONE : View.VISIBLE);
    }
}
