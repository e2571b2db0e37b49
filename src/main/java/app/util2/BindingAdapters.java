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

/**
 * Each adapter runs when its layout attributes change; a null or unrecognised value generally
 * leaves the view as it is, except where noted.
 */
public class BindingAdapters {

    /**
     * Visible only when the source is exactly "official"; null or any other value hides the view.
     */
    @BindingAdapter("recipe_source_label")
    public static void bindRecipeSourceLabel(View view, String source) {
        view.setVisibility(TextUtils.equals(source, "official") ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"recipe_auth_name", "two_item_recipe_source"})
    public static void bindRecipeAuthName(CommonTextView view, String authName, String recipeSource) {
        // A null name leaves whatever text the view already shows.
        if (authName == null) {
            return;
        }
        if (TextUtils.equals(recipeSource, "official")) {
            // The trailing space is the character the official badge span is drawn over, so the
            // name itself is never covered.
            String name = authName + " ";
            SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
            SvgImageSpan svgImageSpan = new SvgImageSpan(view.getContext(),
                    R.drawable.lib_res_svg_recipe_source_official);
            // The span covers only the last character: for "Chef" the text is "Chef " and the span
            // runs from 4 to 5.
            spannableString.setSpan(svgImageSpan, name.length() - 1, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            view.setText(spannableString);
        } else {
            view.setText(authName);
        }
    }

    /**
     * Same trailing-space badge scheme as bindRecipeAuthName, with the localized prefix placed
     * before the author name.
     */
    @BindingAdapter({"recipe_detail_auth_name", "recipe_detail_source"})
    public static void setAuthorName(CommonTextView view, String authName, String recipeSource) {
        bindRecipeDetailAuthName(view, authName, recipeSource);
    }

    public static void bindVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public static void bindRecipeDetailAuthName(CommonTextView view, String authName, String recipeSource) {
        // A null name leaves whatever text the view already shows.
        if (authName == null) {
            return;
        }
        String name = CompanionApplication.getAppContext().getString(R.string.recipe_detail_recipe_of) + authName;
        if (TextUtils.equals(recipeSource, "official")) {
            name = name + " ";
            SpannableStringBuilder spannableString = new SpannableStringBuilder(name);
            SvgImageSpan svgImageSpan = new SvgImageSpan(view.getContext(),
                    R.drawable.lib_res_svg_recipe_source_official,
                    3,
                    5);
            spannableString.setSpan(svgImageSpan, name.length() - 1, name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            view.setText(spannableString);
        } else {
            view.setText(name);
        }
    }

    /**
     * The first step (position 0) gets no top margin; every later step gets 32 dp.
     */
    @BindingAdapter("step_description_margin_top")
    public static void bindStepDescriptionMarginTop(CommonTextView view, int position) {
        // Throws if the parent supplies layout params that are not MarginLayoutParams.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = DensityUtils.dp2px(view.getContext(), position == 0 ? 0f : 32f);
        // Setting the params back makes the view request a new layout; changing the field alone
        // does not.
        view
                .setLayoutParams(params);
    }

    /**
     * Both attributes must be bound; a null state or a null list leaves the displayed list as it
     * is.
     */
    @SuppressWarnings("unchecked")
    @BindingAdapter({"recycler_view_load_state", "recycler_view_data"})
    public static void bindRecyclerViewData(RecyclerView recyclerView, LoadState loadState, List list) {
        DiffListAdapter listAdapter = (DiffListAdapter) recyclerView.getAdapter();
        if (loadState == null || list == null) {
            return;
        }
        // A refresh replaces the whole list; the same call on the view is issued now and again 10
        // ms later on MainHandler.
        if (loadState == LoadState.REFRESH_SUCCESS) {
            listAdapter.submitList(list);
            recyclerView.scrollToPosition(0);
            MainHandler.getInstance().postDelayed(() -> scrollToTop(recyclerView), 10);
        } else if (loadState == LoadState.LOAD_MORE_SUCCESS) {
            // The bound list holds only the new page, so it is appended to what is already shown.
            listAdapter.submitList(CollectionUtils.concatLists(listAdapter.getCurrentList(), list));

        } else if (loadState == LoadState.REFRESH_NO_DATA) {
            // A refresh with no data clears the list; failures and load-more with no data leave it
            // unchanged.
            listAdapter.submitList(new ArrayList());
        }
    }

    public static void scrollToTop(RecyclerView recyclerView) {
        recyclerView.scrollToPosition(0);
    }

    @BindingAdapter("smart_refresh_layout_status")
    public static void bindSmartRefreshStatus(SmartRefreshLayout smartRefreshLayout, LoadState loadState) {

        if (loadState == null) {
            return;
        }

        // All three refresh outcomes, failure included, share one call, and all load-more outcomes
        // share the other; any other state does nothing.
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
        // A null holder class keeps the current placeholder.
        if (placeholderHolder != null) {
            placeholderLayout.setPlaceholder(placeholderHolder);
        }
    }

    @BindingAdapter({"placeholder_layout_holder", "placeholder_layout_holder_background"})
    public static void bindPlaceholderHolderBackground(PlaceholderLayout placeholderLayout,
                                                       Class<? extends BasePlaceholderLayout> placeholderHolder, int backgroundId) {

        // The holder is installed first so getCurPlaceholderLayout returns it; only a RetryHolder
        // receives the button background.
        if (placeholderHolder != null) {
            placeholderLayout.setPlaceholder(placeholderHolder);
            BasePlaceholderLayout placeholder = placeholderLayout.getCurPlaceholderLayout();
            if (placeholder instanceof RetryHolder) {
                ((RetryHolder) placeholder).updateButtonBackground(backgroundId);
            }
        }
    }
}
