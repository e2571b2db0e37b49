/*
 * Binds the clear-all row of the search history list and forwards taps on its text to the listener
 * given at construction.
 */
package app.search;

import android.view.View;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import ui.holder.BaseViewHolder;

public class ClearAllHistoryViewHolder extends BaseViewHolder {

  public CommonTextView clearAllTextView;
  public View.OnClickListener clickListener;

  public ClearAllHistoryViewHolder(View itemView, View.OnClickListener listener) {
    super(itemView);
    clickListener = listener;
  }

  @Override
  public void initViews() {
    clearAllTextView = (CommonTextView) contentView.findViewById(R.id.item_search_history_clear_all_text);
    // The method reference reads clickListener when the tap happens, so the listener only needs to
    // be stored before the first tap, not before initViews runs.
    clearAllTextView.setOnClickListener(this::dispatchClick);
  }

  private void dispatchClick(View view) {
    clickListener.onClick(view);
  }
}
