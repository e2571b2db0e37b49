/*
 * Centered dialog whose image, title, content, rating bar, two buttons, tip and close icon are all
 * driven by an AppDialogBuilder. The builder only collects values. BaseDialog.onCreate calls
 * initViews, which looks up the views and pushes the builder's state into them through
 * updateViews. It then calls bindListeners, which routes the four clickable views to onClick.
 * onClick picks a branch by view id and notifies each non-null listener for that view in a fixed
 * order, without dismissing the dialog. withBuilder swaps the builder and re-applies it, so one
 * created dialog can be reused with new content.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.rating.AppRatingBar;
import com.dalrodor.library.common.widget.text.CommonTextView;

public class AppDialog extends BaseDialog implements View.OnClickListener {
    /**
     * View fields are only assigned in initViews, so they stay null until the dialog has been
     * created by its first show.
     */
    public CommonTextView titleText, contentText;
    public CommonTextView topButton, bottomButton, bottomTip;
    public AppRatingBar ratingBar;
    public ImageView imageView, closeImage;
    public ShadowLayout topShadowLayout;
    /**
     * Listeners are optional and checked for null at click time, so they can be set or replaced
     * before or after the dialog is shown.
     */
    public TopListener topListener;
    public BottomListener bottomListener;
    public ButtonListener buttonListener;
    public TipListener tipListener;
    public CloseListener closeListener;
    /**
     * The builder currently applied; onClick and onBackPressed read it again each time, so
     * withBuilder also changes which builder listeners and cancel flag take effect.
     */
    public AppDialogBuilder builder;

    public interface TopListener{
        void onTopAction();
    }

    public interface BottomListener {
        void onBottomAction();
    }

    /**
     * Single listener for both buttons; onClick calls it before the button-specific TopListener or
     * BottomListener.
     */
    public interface ButtonListener{
        void onTopClick();
        void onBottomClick();
    }

    public interface TipListener{
        void onTipClick();
    }

    public interface CloseListener{
        void onCloseClick();
    }

    /**
     * Mutable holder of dialog settings whose setters return the builder for chaining; nothing is
     * checked until updateViews reads the values. Unset strings stay null and unset flags stay
     * false, so by default the content, tip, rating bar and close icon are hidden and the dialog
     * is not cancelable.
     */
    public static class AppDialogBuilder {
        public Context context;
        public String title,content, topText, bottomButtonText, bottomTipText;
        public int imageSize, imageRes;
        public DialogInterface.OnClickListener topClickListener, bottomClickListener;
        public boolean bottomTipVisible,bottomButtonHidden,closeVisible, contentVisible,cancelable, ratingVisible;

        public AppDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Static accessors take the builder as an argument and read its field directly.
         */
        public static Context getContext(AppDialogBuilder builder) {
            return builder.context;
        }

        public static String getBottomTipText(AppDialogBuilder builder) {
            return builder.bottomTipText;
        }

        public static DialogInterface.OnClickListener getTopClickListener(AppDialogBuilder builder) {
            return builder.topClickListener;
        }

        public static DialogInterface.OnClickListener getBottomClickListener(AppDialogBuilder builder) {
            return builder.bottomClickListener;
        }

        public static boolean isCancelable(AppDialogBuilder builder) {
            return builder.cancelable;
        }

        public AppDialogBuilder setCancelable(boolean cancelable){
            this.cancelable = cancelable;
            return this;
        }
        public AppDialogBuilder setBottomTipVisible(boolean visible){
            bottomTipVisible = visible;
            return this;
        }

        public AppDialogBuilder setRatingVisible(boolean visible){
            ratingVisible = visible;
            return this;

        }

        public AppDialogBuilder setBottomButtonHidden(boolean hidden){
            this.bottomButtonHidden = hidden;
            return this;
        }
        public AppDialogBuilder setCloseVisible(boolean visible){
            closeVisible = visible;
            return this;
        }

        public AppDialogBuilder setImageRes(int res){
            imageRes = res;
            return this;
        }

        public AppDialogBuilder setTitle(String title){
            this.title = title;
            return this;
        }

        /**
         * Content visibility is derived here rather than set on its own: setContent("Hi") makes
         * the content shown, while null or an empty string hides the content view.
         */
        public AppDialogBuilder setContent(String content){
            this.content = content;
            this.contentVisible = !TextUtils.isEmpty(content);
            return this;
        }

        public AppDialogBuilder setTopText(String topText){
            this.topText = topText;
            return this;
        }

        public AppDialogBuilder setBottomButtonText(String bottomButtonText){
            this.bottomButtonText = bottomButtonText;
            return this;
        }

        public AppDialogBuilder setBottomTipText(String bottomTipText){
            this.bottomTipText = bottomTipText;
            return this;
        }

        public AppDialogBuilder setTopClickListener(DialogInterface.OnClickListener topClickListener){
            this.topClickListener = topClickListener;
            return this;
        }

        /**
         * The size goes to both width and height, in pixels, and only when it is greater than
         * zero; leaving it at 0 keeps the layout's own image size.
         */
        public AppDialogBuilder setImageSize(int size) {
            imageSize = size;
            return this;
        }

        /**
         * Building touches no views; they are filled later, when the dialog is first shown and
         * created.
         */
        public AppDialog build(){
            return new AppDialog(this);
        }

        public String getTitle() {
            return title;
        }

        public String getTopText() {
            return topText;
        }

        public String getBottomButtonText() {
            return bottomButtonText;
        }

        public String getContent() {
            return content;
        }

        public int getImageSize() {
            return imageSize;
        }

        public int getImageRes() {
            return imageRes;
        }

        public boolean isContentVisible() {
            return contentVisible;
        }

        public boolean isBottomTipVisible() {
            return bottomTipVisible;
        }

        public boolean isCloseVisible() {
            return closeVisible;
        }

        public boolean isRatingVisible(){
            return ratingVisible;
        }

        public boolean isBottomButtonHidden() {
            return bottomButtonHidden;
        }
    }

    /**
     * The one-argument BaseDialog constructor applies the centered dialog theme.
     */
    public AppDialog(AppDialogBuilder builder){
        super(AppDialogBuilder.getContext(builder));
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_app;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initViews() {
        imageView = findViewById(R.id.lib_widget_dialog_app_img_res);
        titleText = findViewById(R.id.lib_widget_dialog_app_tv_title);
        contentText = findViewById(R.id.lib_widget_dialog_app_tv_content);
        topShadowLayout = findViewById(R.id.lib_widget_dialog_app_top_btn_shadow_layout);
        topButton = findViewById(R.id.lib_widget_dialog_app_btn_top);
        bottomButton = findViewById(R.id.lib_widget_dialog_app_btn_bottom);
        bottomTip = findViewById(R.id.lib_widget_dialog_app_tv_bottom_tip);
        ratingBar = findViewById(R.id.lib_widget_dialog_app_rating_bar);
        closeImage = findViewById(R.id.lib_widget_dialog_app_img_close);
        // Filling the views right after lookup puts the content in place before bindListeners runs
        // and before the window is first drawn.
        updateViews();
    }
    @Override
    public void bindListeners() {
        topButton.setOnClickListener(this);
        bottomButton.setOnClickListener(this);
        bottomTip.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }


    /**
     * Re-applies every builder value to the views, so initViews must already have run.
     */
    public final void updateViews(){
        imageView.setImageResource(builder.getImageRes());
        titleText.setText(builder.getTitle());
        contentText.setText(builder.getContent());
        topButton.setText(builder.getTopText());
        bottomButton.setText(builder.getBottomButtonText());
        contentText.setVisibility(builder.isContentVisible() ? View.VISIBLE : View.GONE);
        // Only ever hides. When the flag is false, the button keeps its current visibility, unlike
        // the views below that are set either way.
        if (builder.isBottomButtonHidden()) bottomButton.setVisibility(View.GONE);
        bottomTip.setVisibility(builder.isBottomTipVisible() ? View.VISIBLE : View.GONE);
        // Tip text is written only when the tip is shown; a hidden tip keeps whatever text it had.
        if(builder.isBottomTipVisible()) bottomTip.setText(AppDialogBuilder.getBottomTipText(builder));
        ratingBar.setVisibility(builder.isRatingVisible() ? View.VISIBLE : View.GONE);
        // A visible rating bar is always set to 5.0 stars, because the builder carries no rating
        // value.
        if (builder.isRatingVisible()) ratingBar.setStar(5.0F);
        closeImage.setVisibility(builder.isCloseVisible() ? View.VISIBLE : View.GONE);
        if (builder.getImageSize() > 0) applyImageSize(builder.getImageSize());
    }

    /**
     * Dismisses an on-screen dialog before showing it again; if it is not showing, this is a plain
     * show.
     */
    public void reshow(){
        if(isShowing()) dismiss();
        show();
    }

    /**
     * Swaps the settings and refreshes the views at once. Call it only after the dialog has been
     * created, because updateViews reads the view fields.
     */
    public AppDialog withBuilder(AppDialogBuilder builder){
        this.builder = builder;
        updateViews();
        return this;
    }

    public void setTopListener(TopListener topListener) {
        this.topListener = topListener;
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    public void setCloseListener(CloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setButtonListener(ButtonListener buttonListener){
        this.buttonListener = buttonListener;
    }

    @Override
    public void onBackPressed() {
        // When the builder is not cancelable, the back key is swallowed and the dialog stays open;
        // cancelable defaults to false.
        if(AppDialogBuilder.isCancelable(builder)) super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Top click calls ButtonListener, then TopListener, then the builder's DialogInterface
        // listener with which set to 0. This path does not dismiss, so a listener has to.
        if(v.getId() == R.id.lib_widget_dialog_app_btn_top) {
            if (buttonListener != null) buttonListener.onTopClick();
            if (topListener != null) topListener.onTopAction();
            if(AppDialogBuilder.getTopClickListener(builder) != null) AppDialogBuilder.getTopClickListener(builder).onClick(this, 0);
        } else if(v.getId() == R.id.lib_widget_dialog_app_btn_bottom){
            if (buttonListener != null) buttonListener.onBottomClick();
            if (bottomListener != null) bottomListener.onBottomAction();
            if(AppDialogBuilder.getBottomClickListener(builder) != null) AppDialogBuilder.getBottomClickListener(builder).onClick(this, 0);
        } else if (v.getId() == R.id.lib_widget_dialog_app_tv_bottom_tip){
            if (tipListener != null) tipListener.onTipClick();
        } else if(v.getId() == R.id.lib_widget_dialog_app_img_close){
            if (closeListener != null) closeListener.onCloseClick();
        }
    }

    /**
     * Writes one size to both width and height of the image's existing layout params, making it
     * square; the params must already come from the inflated layout.
     */
    public final void applyImageSize(int size){
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = size;
        params.height = size;
        imageView.setLayoutParams(params);
    }
}
