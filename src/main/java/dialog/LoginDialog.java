/*
 * Bottom sheet login prompt with a title, a content line, an optional image and a close control,
 * all filled from a LoginDialogBuilder. bindListeners copies the builder's values into the views;
 * BaseDialog.onCreate calls it after initViews. updateContent can rewrite the two texts later. The
 * close control runs an optional callback and then dismisses. Taps on the root view go to
 * whichever listener was set when bindListeners ran.
 */
package dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velronex.companion.widget.R;
import com.dalrodor.library.common.widget.image.CircularImageView;
import com.dalrodor.library.common.widget.layout.ShadowLayout;

public class LoginDialog extends BottomDialog {
    public CircularImageView recipeImage;
    public LinearLayout closeLayout;
    public View rootView;
    public View.OnClickListener rootClickListener, closeClickListener;
    public TextView titleView, contentView2;
    public ShadowLayout shadowLayout;

    public LoginDialogBuilder builder;

    /**
     * Only rewrites the two texts from the given builder; the stored builder and the image
     * visibility stay unchanged.
     */
    public void updateContent (LoginDialogBuilder builder){
        titleView.setText(LoginDialogBuilder.getTitle(builder));
        contentView2.setText(LoginDialogBuilder.getContent(builder));
    }

    /**
     * Must be set before the dialog is first created, because bindListeners hands this value to
     * the root view only once.
     */
    public void setRootClickListener(View.OnClickListener rootClickListener) {
        this.rootClickListener = rootClickListener;
    }

    /**
     * Read at click time, so it may be set at any point.
     */
    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    /**
     * Returns null until initViews has run.
     */
    public CircularImageView getRecipeImage(){
        return recipeImage;
    }

    public LoginDialog(LoginDialogBuilder builder){
        super(builder.context);
        this.builder = builder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_login;
    }

    @Override
    public int getGravity(){
        return Gravity.BOTTOM;
    }

    @Override
    public void initViews() {
        closeLayout = contentView.findViewById(R.id.lib_widget_dialog_login_close_ll);
        shadowLayout = contentView.findViewById(R.id.lib_widget_dialog_login_shadow_layout);
        rootView =  contentView.findViewById(R.id.lib_widget_dialog_login);
        titleView = contentView.findViewById(R.id.lib_widget_dialog_login_title);
        contentView2 = contentView.findViewById(R.id.lib_widget_dialog_login_text_tv);
        recipeImage = contentView.findViewById(R.id.lib_widget_dialog_login_recipe_iv);
    }

    @Override
    public void bindListeners() {
        rootView.setOnClickListener(rootClickListener);
        closeLayout.setOnClickListener( v-> onCloseClicked(v));
        titleView.setText(LoginDialogBuilder.getTitle(builder));
        contentView2.setText(LoginDialogBuilder.getContent(builder));
        // The image is hidden only when there is no URL and showing is not forced. A null URL with
        // force false hides it, a null URL with force true shows it, and any non-empty URL shows
        // it.
        if(TextUtils.isEmpty(LoginDialogBuilder.getImageUrl(builder)) && !LoginDialogBuilder.isForceShowImage(builder)){
            recipeImage.setVisibility(View.GONE);
        } else {
            recipeImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The callback runs before dismiss, so it still sees the dialog as showing.
     */
    public final void onCloseClicked(View view){
        if (closeClickListener != null) closeClickListener.onClick(view);
        dismiss();
    }

    /**
     * Plain holder whose setters return nothing, so calls cannot be chained; build hands the
     * builder itself to the new dialog.
     */
    public static class LoginDialogBuilder{
        public Context context;
        public String title;
        public String content;
        public String imageUrl;
        public boolean clickable = false;
        public boolean forceShowImage;

        public LoginDialogBuilder(Context context) {this.context = context;}

        public void setTitle(String title) {this.title = title;}
        public void setContent(String content){this.content = content;}
        public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
        public void setClickable(boolean clickable) { this.clickable = clickable; }
        public void setForceShowImage(boolean force) {this.forceShowImage = force;}

        public LoginDialog build(){
            return new LoginDialog(this);
        }

        public static String getTitle(LoginDialogBuilder builder) { return builder.title; }
        public static String getContent(LoginDialogBuilder builder) { return builder.content; }
        public static String getImageUrl(LoginDialogBuilder builder) { return builder.imageUrl; }
        public static boolean isForceShowImage(LoginDialogBuilder builder) {return builder.forceShowImage; }
    }
}
