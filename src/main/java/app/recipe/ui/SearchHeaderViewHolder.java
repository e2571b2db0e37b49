/*
 * Shows the search result header line by inserting the result count and the keyword into a string
 * resource, which is then rendered as HTML. The keyword is HTML-escaped first, so any markup in
 * the search text is shown literally while markup in the resource still applies. Concatenating
 * with "" turns a null keyword into the text "null".
 */
package app.recipe.ui;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.entity.SearchResultHeaderEntity;
import com.velronex.companion.model.RecipeViewModel;
import com.dalrodor.library.common.widget.text.CommonTextView;

import resources.ResourceUtils;
import ui.holder.BaseViewHolder;

public class SearchHeaderViewHolder extends BaseViewHolder {
    public CommonTextView textView;

    public SearchHeaderViewHolder(View v) {
        super(v);
        // The item view itself must be a CommonTextView; any other view fails this cast.
        textView = (CommonTextView) v;
    }

    public void bind(Context context, RecipeViewModel viewModel) {
        // The view model must be a SearchResultHeaderEntity, or the cast throws.
        SearchResultHeaderEntity headerEntity = (SearchResultHeaderEntity)viewModel;
        String text = String.format(ResourceUtils.getString(context, R.string.explore_search_result_number),
                headerEntity.getSize() + "", Html.escapeHtml(headerEntity.getKeyword() + ""));
        textView.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
    }

}
