/*
 * Shows a bottom sheet list for picking a language or a country and reports the picked row to a
 * listener. initViews caps the list's height at the screen height minus the status and navigation
 * bars and wires an adapter. A click marks only the clicked row as selected in the stored list,
 * re-submits that list and forwards the pick. showItems opens the dialog, stores the list, and
 * titles it by the first item's type: 1 gives the country title and any other value the language
 * title.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.LanguageCountryAdapter;
import app.util.DensityUtils;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.recycler.maxheight.MaxHeightRecyclerView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BottomDialog;

import java.util.List;

import app.model.ItemModel;

import statusbar.StatusBarBuilder;

public class LanguageCountryDialog extends BottomDialog implements View.OnClickListener {

    public ImageView closeImage;
    public CommonTextView titleView;
    public MaxHeightRecyclerView list;

    public LanguageCountryAdapter adapter;

    public OnItemSelectListener listener;
    public List<ItemModel> items;

    public LanguageCountryDialog(Context context,
                                 OnItemSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lib_widget_dialog_bottom_language_country_selection;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initViews() {
        titleView = contentView.findViewById(R.id.lib_widget_dialog_bottom_language_country_selection_tv_title);
        closeImage = contentView.findViewById(R.id.lib_widget_dialog_bottom_language_country_selection_img_close);
        list = contentView.findViewById(R.id.lib_widget_dialog_bottom_language_country_election_recyclerView);

        // Example: a 2400 px screen with a 100 px status bar and a 120 px navigation bar gives a
        // 2180 px maximum.
        int maxHeight = DensityUtils.getScreenHeight(getContext()) - DensityUtils.getStatusBarHeight(getContext())
                - StatusBarBuilder.getNavigationBarHeight(getContext());
        list.setMaxHeight(maxHeight);
        setupRecycler();
    }

    @Override
    public void bindListeners() {
        closeImage.setOnClickListener(this);
    }

    public final void setupRecycler() {
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        adapter = new LanguageCountryAdapter(context);
        adapter.setItemClickListener((pos, itemModel) -> handleItemSelected(pos, itemModel));
        list.setAdapter(adapter);
    }

    /**
     * Works on the list stored by showItems, flipping each item's selected flag so that only index
     * position stays true, then hands the same list back to the adapter.
     */
    private void handleItemSelected(int position, ItemModel itemModel) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        adapter.setItems(items);
        if (listener != null) listener.onItemSelected(position, itemModel);
    }

    /**
     * models needs at least one element, since the title reads element 0.
     */
    public void showItems(List<ItemModel> models) {
        show();
        this.items = models;
        adapter.setItems(items);
        titleView.setText(models.get(0).getType() == 1 ?
                context.getString(R.string.select_country) :
                context.getString(R.string.select_language));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.lib_widget_dialog_bottom_language_country_selection_img_close) {
            dismiss();
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(int pos, ItemModel itemModel);
    }

    /** The same callback under the name the onboarding screen implements. */
    public interface OnItemPickedListener extends OnItemSelectListener {
        void onItemPicked(int pos, ItemModel itemModel);

        /**
         * A class that implements only onItemPicked can be passed as an OnItemSelectListener; each
         * selection is routed to onItemPicked.
         */
        @Override
        default void onItemSelected(int pos, ItemModel itemModel) {
            onItemPicked(pos, itemModel);
        }
    }
}
