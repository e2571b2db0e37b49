package app.dialog;

import android.content.Context;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.image.CircularImageView;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.rating.AppRatingBar;
import com.dalrodor.library.common.widget.recycler.maxheight.MaxHeightScrollView;
import com.dalrodor.library.common.widget.text.CommonEditText;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BottomDialog;

import app.util.DensityUtils;

import statusbar.StatusBarBuilder;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import app.util2.AnimationHelper;
import app.util2.ImageLoader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RatingDialog extends BottomDialog {

    public RatingDialogBuilder builder;
    public int windowHeight;
    public RelativeLayout contentContainer;
    public CommonTextView titleText;
    public LinearLayout closeLayout;
    public CommonEditText commentEdit;
    public AppRatingBar ratingBar;
    public ShadowLayout submitLayout;
    public CommonTextView lengthTipText;
    public CircularImageView imageView;
    public CommonTextView tipsText;

    public int rating = 0;
    public String comment;
    public MaxHeightScrollView scrollView;
    public boolean ratingSet;
    public SpringAnimation animator;

    public RatingDialog(RatingDialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_rating;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        reset();
    }

    @Override
    public void initViews() {
        contentContainer = contentView.findViewById(R.id.lib_widget_dialog_rating_rl_content_container);
        titleText = contentView.findViewById(R.id.lib_widget_dialog_rating_text_tv);
        closeLayout = contentView.findViewById(R.id.lib_widget_dialog_rating_close_ll);
        commentEdit = contentView.findViewById(R.id.lib_widget_dialog_rating_edt_comment);
        ratingBar = contentView.findViewById(R.id.lib_widget_dialog_rating_bar_rb);
        imageView = contentView.findViewById(R.id.lib_widget_dialog_rating_iv);
        submitLayout = contentView.findViewById(R.id.lib_widget_dialog_rating_submit_sl);
        lengthTipText = contentView.findViewById(R.id.lib_widget_dialog_rating_tv_content_length_tip);
        tipsText = contentView.findViewById(R.id.lib_widget_dialog_rating_tips_tv);

        closeLayout.setOnClickListener(this::onCloseClick);
        submitLayout.setOnClickListener(this::onSubmitClick);
        ratingBar.setOnRatingChangeListener(this::onRatingChanged);
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                lengthTipText.setText(commentEdit.length() + "/500");
            }
        });
        commentEdit.setFilters(new InputFilter[]{unsupportedCharFilter, new InputFilter.LengthFilter(500)});
        commentEdit.setOnEditorActionListener(editorActionListener);

        initScrollView();
    }

    public final InputFilter unsupportedCharFilter = new InputFilter() {
        private Pattern pattern = Pattern.compile("[^\\u0000-\\uFFFF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals("")) { // for backspace
                return source;
            }
            // Surrogate halves and other symbols (e.g. emoji) are not allowed
            for (int index = start; index < end; index++) {
                int type = Character.getType(source.charAt(index));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            // Strip characters outside the Basic Multilingual Plane
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return source;
            }
            return matcher.replaceAll("");
        }
    };

    public final TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();
            scrollToTop();
        }
        return true;
    };

    @Override
    public void bindListeners() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus)
            return;
        windowHeight = DensityUtils.getScreenHeight(context);
        int[] location = new int[2];
        tipsText.getLocationOnScreen(location);
        commentEdit.setOnTouchListener((v, event) -> onCommentTouch(v, event));
    }

    private boolean onCommentTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.lib_widget_dialog_rating_edt_comment) {
            if (commentEdit.getLineCount() > 4) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                if (commentEdit.getLineCount() > 4) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    public final void onCloseClick(View view) {
        if (builder.closeListener != null && !TextUtils.isEmpty(commentEdit.getText().toString().trim())) {
            builder.closeListener.onClick(view);
        } else
            dismiss();
    }

    public void clearCommentFocus(){
        commentEdit.clearFocus();
    }

    public final void onSubmitClick(View view) {
        if (builder.submitListener != null)
            builder.submitListener.onSubmit(rating, commentEdit.getText().toString().trim());
        dismiss();
    }

    private void onRatingChanged(float starCount) {
        rating = (int) starCount;
        submitLayout.setEnabled(rating != 0);
    }

    public void stopAnimation() {
        if (animator != null)
            reset();
    }

    public final void reset() {
        DynamicAnimation runningAnimator = animator;
        if (runningAnimator != null) {
            runningAnimator.cancel();
            animator = null;
        }
        contentContainer.setScrollY(0);
        commentEdit.clearFocus();
        hideKeyboard();
    }

    public void setRating(int rating) {
        this.rating = rating;
        if (ratingBar != null)
            ratingBar.setStar(rating);
        if (submitLayout != null)
            submitLayout.setEnabled(rating != 0);
    }

    public void setRatingState(boolean commented, int currentHeight) {
        this.ratingSet = commented || currentHeight > 0;
        if (!isShowing())
            return;
        if (commented && currentHeight > 0)
            scrollToShowInput(currentHeight);
        if (!commented || currentHeight == 0)
            scrollToTop();
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        builder.setOnCloseListener(listener);
    }

    public void setOnSubmitListener(SubmitListener listener) {
        builder.setOnSubmitListener(listener);
    }

    public void loadImage(String image) {
        if (imageView != null)
            ImageLoader.getInstance().loadCircular(imageView.getContext(), imageView, image, R.drawable.lib_res_svg_lazy_load_icon);
    }

    public void setComment(String comment) {
        this.comment = comment;
        if (commentEdit != null)
            commentEdit.setText(TextUtils.isEmpty(comment) ? "" : comment);
    }

    public void update(int rating, String comment) {
        setRating(rating);
        setComment(comment);
        updateTitle(rating, comment);
    }

    public final void updateTitle(int rating, String comment) {
        final boolean recipeRatingDialog = (rating == 5 && TextUtils.isEmpty(comment));
        titleText.setText(recipeRatingDialog ? R.string.recipe_detail_detail_rating_recipe_text : R.string.would_you_like_to_update_your_review);
    }

    @Override
    public void show() {
        super.show();

    }

    private boolean onScrollTouch(View view, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isTouchOutside = isTouchOutside(commentEdit, event);
        if (isTouchOutside && imm.isAcceptingText()) {
            hideKeyboard();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                return ratingSet;
            case MotionEvent.ACTION_UP:
                if (ratingSet) {
                    hideKeyboard();
                    scrollToTop();
                }
        }
        return false;
    }

    public final boolean isTouchOutside(CommonEditText commentEdit, MotionEvent event) {
        int[] location = new int[2];
        commentEdit.getLocationOnScreen(location);
        int height = commentEdit.getHeight();
        int width = commentEdit.getWidth();

        RectF rectF = new RectF(location[0], location[1], location[0] + width, location[1] + height);
        return !rectF.contains(event.getRawX(), event.getRawY());
    }

    public final void scrollToTop() {
        if (animator != null)
            animator.cancel();
        animator = AnimationHelper.createSpringAnimationWithStiffness(contentContainer, DynamicAnimation.SCROLL_Y, contentContainer.getScrollY(), 0f, 1500f);
        animator.start();
    }

    public final void scrollToShowInput(int currentHeight) {
        int[] location = new int[2];
        tipsText.getLocationOnScreen(location);
        int distance = currentHeight - (windowHeight - (location[1] + tipsText.getHeight()));
        if (distance <= 0)
            return;

        animator = AnimationHelper.createSpringAnimationWithStiffness(
                contentContainer,
                DynamicAnimation.SCROLL_Y,
                contentContainer.getScrollY(),
                contentContainer.getScrollY() + distance,
                200f
        );
        animator.start();
    }

    public final void hideKeyboard() {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public void initScrollView() {
        scrollView = contentView.findViewById(R.id.lib_widget_dialog_rating_scrollView);
        int maxHeight = DensityUtils.getScreenHeight(getContext()) - DensityUtils.getStatusBarHeight(getContext())
                - StatusBarBuilder
                .getNavigationBarHeight(getContext());
        scrollView.setMinimumHeight(maxHeight);
        scrollView.setMaxHeight(maxHeight);
        int scrollViewPadding = DensityUtils.dpToPx(context, 66f);
        scrollView.setPadding(0, 0, 0, scrollViewPadding);
        contentContainer.setPadding(0, 0, 0, scrollViewPadding + StatusBarBuilder.getNavigationBarHeight(context));
        scrollView.setOnTouchListener((view, motionEvent) -> onScrollTouch(view, motionEvent));
    }

    public interface SubmitListener {
        void onSubmit(int rating, String commentText);
    }

    public interface OnSubmitListener extends SubmitListener {
    }

    public static class RatingDialogBuilder {
        public Context context;

        public View.OnClickListener closeListener;
        public SubmitListener submitListener;

        public RatingDialogBuilder(Context context) {
            this.context = context;
        }

        public void setOnCloseListener(View.OnClickListener listener) {
            closeListener = listener;
        }

        public void setOnSubmitListener(SubmitListener listener) {
            submitListener = listener;
        }

        public RatingDialog build() {
            return new RatingDialog(this);
        }
    }

}
