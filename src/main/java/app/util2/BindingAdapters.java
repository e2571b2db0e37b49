/*
 * Data binding adapters that put recipe, comment, user, device and load-state values onto views.
 * They toggle visibility, build name labels that end in an icon span, rebuild rows of device icons
 * or tags, feed paged results into a diffing list adapter, stop the refresh layout's animations,
 * and start circular or fitted image loads. The adapters share no state. Most resolve drawables
 * through the application context and branch on the literal strings "official" and
 * "private-publish". Several plain static methods forward to annotated adapters so that code
 * outside layouts can apply the same binding.
 */
package app.util2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.widget.placeholder.BasePlaceholderLayout;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.velronex.companion.widget.placeholder.RetryHolder;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.ArrayList;
import java.util.List;

import adapter.DiffListAdapter;
import app.recipe3.MainHandler;
import app.span.SvgImageSpan;
import app.util.DensityUtils;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import androidx.annotation.StringRes;
import com.bumptech.glide.Glide;
import com.velronex.companion.entity.ReviewComment;
import com.velronex.companion.net.entity.UserSessionEntity;
import app.auth.UserSession;
import app.image.CircleTransform;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.util.Logger;
import java.lang.ref.WeakReference;
import java.util.Comparator;

public class BindingAdapters {

    @BindingAdapter("recipe_source_label")
    public static void bindRecipeSourceLabel(View view, String source) {
        // Only an exact "official" shows the view. Null or any other value sets GONE, so the view
        // also gives up its layout space.
        view.setVisibility(TextUtils.equals(source, "official") ? View.VISIBLE : View.GONE);
    }

    /**
     * Both attributes are listed together, so data binding picks this adapter only when a layout
     * sets both of them.
     */
    @BindingAdapter({"recipe_auth_name", "two_item_recipe_source"})
    public static void bindRecipeAuthName(CommonTextView view, String authName, String recipeSource) {
        // A null name returns before setText, so a recycled view keeps whatever text it showed
        // before.
        if (authName == null) {
            return;
        }
        if (TextUtils.equals(recipeSource, "official")) {
            // The trailing space is a one-character slot for the icon span. For example, "Chef"
            // becomes "Chef " (length 5), and the span covers 4..5, so the badge draws right after
            // the name.
            String name = authName + " ";
            SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
            SvgImageSpan svgImageSpan = new SvgImageSpan(view.getContext(),
                    R.drawable.lib_res_svg_recipe_source_official);
            // The span replaces only the final space character. Because the end is inclusive, text
            // inserted at the end would also fall inside the span.
            spannableString.setSpan(svgImageSpan, name.length() - 1, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            view.setText(spannableString);
        } else {
            view.setText(authName);
        }
    }

    @BindingAdapter({"recipe_detail_auth_name", "recipe_detail_source"})
    public static void setAuthorName(CommonTextView view, String authName, String recipeSource) {
        // Detail-screen binding that delegates to a plain method, so that method can also be
        // called directly from code.
        bindRecipeDetailAuthName(view, authName, recipeSource);
    }

    public static void bindVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * Builds the detail label as the localized prefix followed by the author name. For official
     * recipes it adds the same trailing icon slot used in the list variant.
     */
    public static void bindRecipeDetailAuthName(CommonTextView view, String authName, String recipeSource) {
        if (authName == null) {
            return;
        }
        // The prefix is resolved through the application context, not the view's context.
        String name = CompanionApplication.getAppContext().getString(R.string.recipe_detail_recipe_of) + authName;
        if (TextUtils.equals(recipeSource, "official")) {
            name = name + " ";
            SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
            SvgImageSpan svgImageSpan = new SvgImageSpan(view.getContext(),
                    R.drawable.lib_res_svg_recipe_source_official,
                    3,
                    5);
            // The span again covers only the appended space, at name.length() - 1 to
            // name.length().
            spannableString.setSpan(svgImageSpan, name.length() - 1, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            view.setText(spannableString);
        } else {
            view.setText(name);
        }
    }

    @BindingAdapter("step_description_margin_top")
    public static void bindStepDescriptionMarginTop(CommonTextView view, int position) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // The first step (position 0) gets no top margin and every later step gets 32dp, so the
        // list starts flush while later steps are spaced apart. The cast assumes the parent uses
        // margin-aware layout params; other params throw ClassCastException.
        params.topMargin = DensityUtils.dp2px(view.getContext(), position == 0 ? 0f : 32f);
        // Calling setLayoutParams again reapplies the changed margin and requests a new layout.
        // Mutating the params object alone would not trigger a relayout.
        view
                .setLayoutParams(params);
    }

    @SuppressWarnings("unchecked")
    @BindingAdapter({"recycler_view_load_state", "recycler_view_data"})
    public static void bindRecyclerViewData(RecyclerView recyclerView, LoadState loadState, List list) {
        // Precondition: the RecyclerView's adapter is already a DiffListAdapter when this binding
        // runs. The cast happens before the null checks below.
        DiffListAdapter listAdapter = (DiffListAdapter) recyclerView.getAdapter();
        // A null state or null list leaves the displayed list exactly as it was.
        if (loadState == null || list == null) {
            return;
        }
        if (loadState == LoadState.REFRESH_SUCCESS) {
            // A refresh replaces the whole list. The scroll to 0 is issued immediately and again
            // 10 ms later through MainHandler, so a list that settles after the submit still ends
            // at the top.
            listAdapter.submitList(list);
            recyclerView.scrollToPosition(0);
            MainHandler.getInstance().postDelayed(() -> scrollToTop(recyclerView), 10);
        } else if (loadState == LoadState.LOAD_MORE_SUCCESS) {
            // Load-more appends the new page to the items already shown and submits the combined
            // list. For example, 20 shown plus 10 new gives 30 submitted items.
            listAdapter.submitList(CollectionUtils.concatLists(listAdapter.getCurrentList(), list));

        } else if (loadState == LoadState.REFRESH_NO_DATA) {
            // An empty refresh clears the list. Failure states and load-more-with-no-data fall
            // through here without changing the items.
            listAdapter.submitList(new ArrayList());
        }
    }

    public static void scrollToTop(RecyclerView recyclerView) {
        recyclerView.scrollToPosition(0);
    }

    @BindingAdapter("smart_refresh_layout_status")
    public static void bindSmartRefreshStatus(SmartRefreshLayout smartRefreshLayout, LoadState loadState) {

        // Without a state there is nothing to finish, and the switch below would throw on null.
        if (loadState == null) {
            return;
        }

        // Every refresh outcome ends the refresh animation, and every load-more outcome ends the
        // load-more animation. Any other LoadState value leaves the layout in its current mode.
        switch (loadState) {
            case REFRESH_SUCCESS:
            case REFRESH_NO_DATA:
            case REFRESH_FAIL:
                smartRefreshLayout.finishRefresh();
                break;
            case LOAD_MORE_SUCCESS:
            case LOAD_MORE_FAIL:
            case LOAD_MORE_NO_DATA:
                smartRefreshLayout.finishLoadMore();
                break;
        }
    }

    @BindingAdapter("placeholder_layout_holder")
    public static void bindPlaceholderHolder(PlaceholderLayout placeholderLayout,
                                             Class<? extends BasePlaceholderLayout> placeholderHolder) {
        // A null holder type keeps whatever placeholder the layout already has.
        if (placeholderHolder != null) {
            placeholderLayout.setPlaceholder(placeholderHolder);
        }
    }

    /**
     * This variant sets the holder first and only then reads the current placeholder. Only a
     * RetryHolder receives the button background resource; any other holder type ignores it.
     */
    @BindingAdapter({"placeholder_layout_holder", "placeholder_layout_holder_background"})
    public static void bindPlaceholderHolderBackground(PlaceholderLayout placeholderLayout,
                                                       Class<? extends BasePlaceholderLayout> placeholderHolder, int backgroundId) {

        if (placeholderHolder != null) {
            placeholderLayout.setPlaceholder(placeholderHolder);
            BasePlaceholderLayout placeholder = placeholderLayout.getCurPlaceholderLayout();
            if (placeholder instanceof RetryHolder) {
                ((RetryHolder) placeholder).updateButtonBackground(backgroundId);
            }
        }
    }

    /**
     * Returns true only when some non-empty entry equals current. For example, ("a", ["", "a"])
     * gives true, while ("", [""]) gives false because empty entries are skipped. A null or empty
     * list gives false.
     */
    public static boolean listContains(String current, List<String> next) {
        boolean isEquals = false;
        if (next != null && !next.isEmpty()) {
            for (String value : next) {
                if (!TextUtils.isEmpty(value) && value.equals(current)) {
                    isEquals = true;
                    break;
                }
            }
        }
        return isEquals;
    }

    @BindingAdapter(value = {"device_source", "device_tag_view_border"})
    public static void bindDeviceSources(LinearLayout view, List<String> source, boolean boder) {
        if (source != null && !source.isEmpty()) {
            // The bound list itself is sorted in descending order, in place. For example, ["a",
            // "c", "b"] becomes ["c", "b", "a"], and the caller sees that order afterwards.
            source.sort(Comparator.reverseOrder());
            // Existing children are removed first, so a rebind replaces the icons instead of
            // appending duplicates.
            view.removeAllViews();
            for (int index = 0; index < source.size(); index++) {
                String src = source.get(index);
                ImageView iv = new ImageView(view.getContext());
                // The border flag chooses between the two circle backgrounds.
                iv.setBackgroundResource(boder ? R.drawable.lib_res_shape_circle_solide_white_border_ed : R.drawable.lib_res_shape_circle_border_white);
                iv.setMinimumWidth(DensityUtils.dp(24));
                iv.setMinimumHeight(DensityUtils.dp(24));
                iv.setPadding(DensityUtils.dp(4), DensityUtils.dp(4), DensityUtils.dp(4), DensityUtils.dp(4));
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
                );
                // Every icon except the last gets a 4dp right gap, so the row ends flush with its
                // container.
                layoutParams.rightMargin = DensityUtils.dpToPx(view.getContext(), index == source.size() - 1 ? 0f : 4.00f);
                iv.setLayoutParams(layoutParams);
                Drawable drawable;
                // Entries must be non-null, because switching on a null String throws
                // NullPointerException. Any value that matches neither case gets the default
                // product icon.
                switch (src) {
                    case "MC1.1":
                        drawable = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_png_product_mc_plus);
                        break;
                    case "MC2.0":
                        drawable = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_png_product_mc_connect);
                        break;
                    default:
                        drawable = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_png_product_mc_smart);
                        break;
                }
                iv.setImageDrawable(drawable);
                view.addView(iv);
            }
        }
    }

    @BindingAdapter("weekly_planner_item_src")
    public static void setWeeklyPlannerIcon(ImageView view, int res) {
        view.setImageDrawable(ContextCompat.getDrawable(CompanionApplication.getAppContext(), res));
        // The view is enabled only when it shows the "more" drawable. Every other icon is shown
        // disabled.
        view.setEnabled(res == R.drawable.lib_res_svg_more);
    }

    /**
     * Loads a circle-cropped image, caching the transformed resource on disk. The same drawable
     * serves as both the loading placeholder and the error image.
     */
    public static void loadImageWithPlaceholder(ImageView img, String url, int placeholderDrawable) {
        RequestOptions underlying = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).transform(new CircleTransform(img.getContext()));
        final Context context = img.getContext();
        // A load starts only when the view's context is an Activity that is not finishing. Any
        // other context, such as a ContextWrapper, returns without touching the image.
        if (context instanceof Activity) {
            boolean onFinish = ((Activity) context).isFinishing();
            if (onFinish) {
                return;
            }
        } else {
            return;
        }

        Glide.with(context).load(url).apply(underlying).dontAnimate().error(placeholderDrawable).placeholder(placeholderDrawable).into(img);
    }

    public static void loadProfileAvatar(ImageView img) {
        // With no session, or no user in it, the avatar stays an empty string. The load is then
        // left to the default profile drawable, set as placeholder and error image.
        UserSessionEntity entity = UserSession.getInstance().getSession();
        String avatar = "";
        if (entity != null && entity.getUser() != null) {
            avatar = entity.getUser().getAvatar();
        }
        loadImageWithPlaceholder(img, avatar, R.drawable.lib_res_svg_profile_default);
    }

    @BindingAdapter("recipe_image_url")
    public static void loadRecipeImage(ImageView img, String url) {
        // The view is passed in a WeakReference, so the loader's request does not keep the
        // ImageView itself reachable.
        ImageLoader.getInstance().loadWithContextOf(
            new WeakReference<ImageView>(img),
            url,
            R.drawable.lib_res_svg_placeholder_no_recipe_bg);
    }

    @BindingAdapter("ingredient_url")
    public static void loadIngredientImage(ImageView img, String url) {
        // Decodes to a fixed 101dp square. The request is tied to the application context rather
        // than to any screen's lifecycle.
        RequestOptions options = new RequestOptions().override(DensityUtils.dp(101), DensityUtils.dp(101)).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(CompanionApplication.getAppContext()).load(url).apply(options).error(R.drawable.lib_res_svg_placeholder_no_recipe_bg).placeholder(R.drawable.lib_res_svg_placeholder_no_recipe_bg).into(img);
    }

    @BindingAdapter(value = {"comment_avatar_url"})
    public static void loadCommentAvatar(ImageView img, ReviewComment comment) {
        // A null comment hides the view. A comment without an avatar keeps the view visible with
        // whatever image it already had, because no load is started.
        img.setVisibility(comment == null ? View.GONE : View.VISIBLE);
        if (comment != null && comment.getAuthor() != null && !TextUtils.isEmpty(comment.getAuthor().getAvatar())) {
            loadImageWithPlaceholder(img, comment.getAuthor().getAvatar(), R.drawable.lib_res_svg_red_app_logo);
        }
    }

    @BindingAdapter("user_circle_url")
    public static void loadUserCircleImage(final ImageView img, String url) {
        loadImageWithPlaceholder(img, url, R.drawable.lib_res_svg_profile_default);
    }

    public static void loadAvatar(ImageView img, String url) {
        loadUserCircleImage(img, url);
    }

    public static void setSourceLabel(CommonTextView view, String source, String status) {
        bindPrivateRecipeSource(view, source, status);
    }

    public static void setDeviceTypes(LinearLayout view, List<String> deviceTypes) {
        bindRecipeDeviceSource(view, deviceTypes);
    }

    @BindingAdapter("watermark_url")
    public static void loadWatermark(final ImageView img, String url) {
        // At bind time the view may not be laid out yet, so the logged width and height can be 0.
        Logger.info("WatermarkSize: img.getWidth() : " + img.getWidth() + "  , img.getHeight(): " + img.getHeight() + "  ,img.getMaxWidth: " + img.getMaxWidth() + "  ,img.getMaxHeight:  " + img.getMaxHeight());
        // The old bitmap is cleared before the new load, so a recycled view does not briefly show
        // the previous watermark.
        img.setImageBitmap(null);
        ImageLoader.getInstance().loadFitWidth(img.getContext(), new WeakReference<ImageView>(img), url);
    }

    @BindingAdapter(value = "myrecipe_ratting_space")
    public static void bindRecipeRatingSpace(Space view, String type) {
        // A null type throws here. "private-publish" removes the space and every other type shows
        // it; the default label listed first does not change which case matches.
        switch (type) {
            default:
                view.setVisibility(View.VISIBLE);
                break;
            case "private-publish":
                view.setVisibility(View.GONE);
                break;
        }
    }

    @BindingAdapter(value = "myrecipe_status_type")
    public static void bindMyRecipeStatus(CommonTextView view, String type) {
        @StringRes int textRes;
        Drawable background;
        Drawable icon;
        // "private-publish" selects the private label, background and icon. Any other non-null
        // value gets the public set, and null throws on the switch.
        switch (type) {
            default:
                textRes = R.string.myrecipe_status_public;
                background = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_shape_rectangle_41ae6e);
                icon = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_webp_recipe_status_icon_published);
                break;
            case "private-publish":
                textRes = R.string.myrecipe_status_private;
                background = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_shape_rectangle_f1ad11);
                icon = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_webp_recipe_status_icon_private);
                break;
        }
        view.setText(view.getContext().getString(textRes));
        view.setBackground(background);
        // The intrinsic-bounds variant sizes the icon from the drawable itself and puts it at the
        // start of the text.
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    @BindingAdapter("myrecipe_status_type_view_visibility")
    public static void bindMyRecipeStatusVisibility(CommonTextView view, String type) {
        // INVISIBLE keeps the view's space for non-private types, so the surrounding layout does
        // not shift between row types.
        view.setVisibility("private-publish".equals(type) ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter(value = "myrecipe_space")
    public static void bindMyRecipeSpace(Space view, String type) {
        // This is the inverse of the rating space: it is shown only for "private-publish".
        switch (type) {
            default:
                view.setVisibility(View.GONE);
                break;
            case "private-publish":
                view.setVisibility(View.VISIBLE);
                break;
        }
    }

    @BindingAdapter(value = "myrecipe_status")
    public static void bindMyRecipeStatusLayout(LinearLayout view, String type) {
        // The whole status container is hidden for "private-publish" and shown for every other
        // type.
        switch (type) {
            default:
                view.setVisibility(View.VISIBLE);
                break;
            case "private-publish":
                view.setVisibility(View.GONE);
                break;
        }
    }

    @BindingAdapter(value = {"private_recipe_source_type", "private_recipe_status_type"})
    public static void bindPrivateRecipeSource(CommonTextView view, String type, String status) {
        @StringRes int textRes;
        Drawable icon;
        // The label and icon come from type, and visibility comes from status. Both must be
        // non-null, since the switch and status.equals both throw on null.
        switch (type) {
            default:
                textRes = R.string.recipe_source_member;
                icon = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_webp_recipe_type_icon_community);
                break;
            case "official":
                textRes = R.string.recipe_source_official;
                icon = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_webp_recipdetail_type_official);
                break;
        }
        view.setText(view.getContext().getString(textRes));
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        if (status.equals("private-publish")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("recipe_device_source")
    public static void bindRecipeDeviceSource(LinearLayout view, List<String> source) {
        if (source != null && !source.isEmpty()) {
            source.sort(Comparator.reverseOrder());
            view.removeAllViews();
            for (int index = 0; index < source.size(); index++) {
                String src = source.get(index);
                CommonTextView tv = new CommonTextView(view.getContext());
                tv.setTextColor(view.getContext().getColor(R.color.lib_res_color_black_9d9d9c));
                tv.setBackgroundResource(R.drawable.lib_res_shape_rectangle_border_ed);
                tv.setIncludeFontPadding(false);
                tv.setHeight(DensityUtils.dp(24));
                tv.setFont(13);
                // getDimensionPixelSize has already converted the sp dimension to pixels, so the
                // size is applied in PX units. Passing it as sp would scale it a second time.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getContext().getResources().getDimensionPixelSize(R.dimen.lib_dimens_text_13sp));
                tv.setPadding(DensityUtils.dp(6), DensityUtils.dp(4), DensityUtils.dp(6), DensityUtils.dp(4));
                tv.setCompoundDrawablePadding(DensityUtils.dp(4));
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.MarginLayoutParams.MATCH_PARENT,
                    ViewGroup.MarginLayoutParams.WRAP_CONTENT
                );
                // Unlike the icon row, every tag, including the last, gets a 4dp right margin.
                layoutParams.rightMargin = DensityUtils.dpToPx(view.getContext(), 4.00f);
                tv.setLayoutParams(layoutParams);
                // Each tag gets its text and sized icon from the single-source adapter below.
                bindRecipeSource(tv, src);
                view.addView(tv);
            }
        }
    }

    @BindingAdapter("recipe_source")
    public static void bindRecipeSource(CommonTextView view, String source) {
        @StringRes int textRes;
        Drawable icon;
        // The switch throws on a null source. Any value that matches neither case gets the default
        // product label and icon.
        switch (source) {
            default:
                textRes = R.string.recipe_source_mc_smart;
                icon = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_png_product_mc_smart);
                break;
            case "MC1.1":
                textRes = R.string.recipe_source_mc_plus;
                icon = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_png_product_mc_plus);
                break;
            case "MC2.0":
                textRes = R.string.recipe_source_mc_connect;
                icon = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_png_product_mc_connect);
                break;
        }
        view.setText(view.getContext().getString(textRes));
        // The ratio is the icon's intrinsic width divided by 16dp. If 16dp is 48px, a 40px-wide
        // icon gives 0.83, which is at least 0.65, so it is drawn 48×48. A 24px-wide icon gives
        // 0.5, so the ratio becomes 0.75 and it is drawn 36×48.
        float aspectRatio = (float) icon.getIntrinsicWidth() / DensityUtils.dp(16);
        boolean aspectRatioTooLarge = aspectRatio >= 0.65f;
        if (!aspectRatioTooLarge) {
            aspectRatio = 0.75f;
        }
        icon.setBounds(0, 0, aspectRatioTooLarge ? DensityUtils.dp(16) : (int) (DensityUtils.dp(16) * aspectRatio), DensityUtils.dp(16));
        // The plain setCompoundDrawables uses the bounds just set. The intrinsic-bounds variant
        // would discard them.
        view.setCompoundDrawables(icon, null, null, null);
    }

    @BindingAdapter("divider_view_visibility")
    public static void bindDividerVisibility(View view, String status) {
        // A null status throws here. The divider is hidden only for "private-publish".
        if (status.equals("private-publish")) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("recipe_source_type")
    public static void bindRecipeSourceType(CommonTextView view, String source) {
        @StringRes int textRes;
        Drawable icon;
        // Any value other than "official", including "member", gets the community label and icon.
        // A null value throws on the switch.
        switch (source) {
            default:
                textRes = R.string.recipe_source_member;
                icon = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_webp_recipe_type_icon_community);
                break;
            case "official":
                textRes = R.string.recipe_source_official;
                icon = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_webp_recipdetail_type_official);
                break;
        }
        view.setText(view.getContext().getString(textRes));
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
    }

    @BindingAdapter("recipe_source_type_image")
    public static void bindRecipeSourceTypeImage(ImageView view, String source) {
        Drawable icon;
        // Only "member" gets the community icon; "official" and every other non-null value show
        // the official icon.
        switch (source) {
            default:
                icon = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_webp_recipdetail_type_official);
                break;
            case "official":
                icon = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_webp_recipdetail_type_official);
                break;
            case "member":
                icon = ContextCompat.getDrawable(CompanionApplication.getAppContext(), R.drawable.lib_res_webp_recipe_type_icon_community);
                break;
        }
        view.setImageDrawable(icon);
    }

    @BindingAdapter("recipe_source_type_text")
    public static void bindRecipeSourceTypeText(CommonTextView view, String source) {
        String text;
        // The text mirrors the image adapter: only "member" reads as member, and every other
        // non-null value reads as official.
        switch (source) {
            default:
                text = view.getContext().getString(R.string.recipe_source_official);
                break;
            case "official":
                text = view.getContext().getString(R.string.recipe_source_official);
                break;
            case "member":
                text = view.getContext().getString(R.string.recipe_source_member);
                break;
        }
        view.setText(text);
    }
}
