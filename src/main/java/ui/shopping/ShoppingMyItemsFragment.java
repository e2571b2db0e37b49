/*
 * Shows the user's own shopping-list items and turns taps on them into edit or delete actions. The
 * presenter arrives through onItemChanged and the tab listener through onItemSelected. initList
 * reads the presenter's items, so the presenter should be set before it runs, or the list starts
 * empty. Taps come in through itemListener: with no network the presenter is told; an item id of 0
 * opens the selection dialog directly; any other id first offers edit or delete. Presenter
 * messages become toasts, and on resume the page marks itself as tab 0.
 */
package ui.shopping;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.widget.CustomLinearLayoutManager;

import java.util.ArrayList;

import app.callback.AnimationEndAwareAnimator;
import app.callback.DetailCallback;
import app.callback.SyncCallback;
import app.di.FragmentComponent;
import app.explore.BaseFragment;
import network.NetworkUtils;
import app.shoppinglist2.RecipeTabListener;
import app.shoppinglist2.ShoppingListPresenter;
import app.shoppinglist3.IngredientListAdapter;

public class ShoppingMyItemsFragment extends BaseFragment implements DetailCallback {
    private RecyclerView recyclerView;
    private IngredientListAdapter adapter;
    private RecipeTabListener presenter;
    private ShoppingListPresenter listener;

    /**
     * The same instance goes to the adapter and to every selection dialog opened here, so all of
     * them call back into these two handlers.
     */
    final SyncCallback itemListener = new SyncCallback() {
        @Override
        public void onSyncStarted(int tabId, long itemId, String itemName, String uuid) {
            // The network check comes first, so no dialog opens while offline and the presenter
            // handles the notice.
            if (!NetworkUtils.isNetworkAvailable(CompanionApplication.getAppContext())) {
                getPresenter().onNetworkUnavailable();
                return;
            }

            // An id of 0 skips the edit or delete menu. For example, itemId 0 opens the selection
            // dialog at once, while itemId 42 shows the two-option menu first.
            if (itemId == 0) {
                getDialogController().getCompanionDialogManager().showSelectionDialog(tabId, itemId, itemName, uuid, getItemListener());
                return;
            }

            // The option order must match onDialogOption: index 0 is edit and 1 is delete. Each
            // icon sits at the same index as its label.
            getEditController().getCompanionDialogManager().showMultiChoiceDialog(
                    getString(R.string.calendar_edit),
                    new String[]{
                            getString(R.string.shopping_list_my_item_dialog_option_edit),
                            getString(R.string.shopping_list_my_item_dialog_option_delete)
                    },
                    new int[]{
                            R.drawable.lib_res_svg_edit_red_hollow,
                            R.drawable.lib_res_svg_close_red_small
                    },
                    (dialogInterface, i, b) -> onDialogOption(tabId, itemId, itemName, uuid, dialogInterface, i, b)
            );
        }

        @Override
        public void onSyncFinished(int tabId, long itemId, String itemName, String uuid) {
            // Forwards straight to the presenter, which must already have been set through
            // onItemChanged.
            getPresenter().syncItem(tabId, itemId, itemName, uuid);
        }
    };

    // Option 0 is "edit", option 1 is "delete", in the order the options are shown.
    private void onDialogOption(int tabId, long itemId, String itemName, String uuid, DialogInterface dialog, int which, boolean isChecked) {
        if (which == 0) {
            editItem(tabId, itemId, itemName, uuid);
        } else if (which == 1) {
            removeItemById(tabId, itemId);
        }
    }

    private IngredientListAdapter getAdapter() {
        return adapter;
    }

    private RecipeTabListener getPresenter() {
        return presenter;
    }

    private SyncCallback getItemListener() {
        return itemListener;
    }

    /**
     * getDialogController and getEditController return the same component, so either one reaches
     * the same dialog manager.
     */
    private FragmentComponent getDialogController() {
        return component;
    }

    private FragmentComponent getEditController() {
        return component;
    }

    @Override
    public void showMessage(String message) {
        component.getDialogManager().showSuccessToast(message);
    }

    @Override
    public void onDetailReady() {
        component.getCompanionDialogManager().dismissSelectionDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_shopping_list_category;
    }

    @Override
    public void findViews(View rootView) {
        recyclerView = rootView.findViewById(R.id.fragment_home_shopping_list_category_recycler);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, null, 1, 0));
    }

    @Override
    public void onItemChanged(RecipeTabListener presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemSelected(ShoppingListPresenter listener) {
        this.listener = listener;
    }

    private void editItem(int tabId, long itemId, String itemName, String uuid) {
        // Reopens the selection dialog for an existing item with the same itemListener the adapter
        // uses, so its callbacks reach the handlers above.
        component.getCompanionDialogManager().showSelectionDialog(tabId, itemId, itemName, uuid, itemListener);
    }

    private void removeItemById(int tabId, long itemId) {
        // Goes to the presenter field directly, so onItemChanged must have run before a delete is
        // chosen.
        presenter.removeItem(tabId, itemId);
    }

    @Override
    public void showNetworkError() {
        component.getDialogManager().showNetworkError();
    }

    @Override
    public void refreshList() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError() {
        component.getDialogManager().showErrorToast(getString(R.string.shopping_list_tip_failed_to_save_item));
    }

    @Override
    public void initList() {
        // Without a presenter, the adapter starts on a new empty list that later presenter changes
        // do not reach. refreshList only redraws the list the adapter already holds.
        adapter = new IngredientListAdapter(context, presenter != null ? presenter.getItems() : new ArrayList<>());
        adapter.setOperationListener(presenter);
        adapter.setItemClickListener(this::openHome);
        adapter.setCustomListener(itemListener);

        AnimationEndAwareAnimator animator = new AnimationEndAwareAnimator();
        animator.setFinishListener(new AnimationEndAwareAnimator.AnimationFinishListener() {
            @Override
            public void onAnimationFinished() {
                ShoppingMyItemsFragment.this.getAdapter().setSelectable(false);
            }
        });

        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            // Item animations are turned off, so the full data-set change in refreshList redraws
            // the rows without animating them.
            recyclerView.setItemAnimator(null);
        }
    }

    private void openHome(View view) {
        // Needs a parent fragment. The tab switch happens only when the hosting activity is a
        // HomeActivity.
        BaseActivity activity = (BaseActivity) getParentFragment().getActivity();
        if (activity instanceof HomeActivity) {
            ((HomeActivity) activity).selectRecipeTab();
        }
    }

    @Override
    public void onTextChanged(String text) {
        component.getDialogManager().showDoneToast(text);
    }

    @Override
    public void onNameChanged(String name) {
        // A name change shows the failed icon, and a title change shows the done icon.
        component.getDialogManager().showToast(R.drawable.remote_button_btn_classic_failed, name);
    }

    @Override
    public void onTitleChanged(String title) {
        component.getDialogManager().showToast(R.drawable.remote_button_btn_classic_done, title);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            recyclerView.setItemAnimator(null);
        }

        // Detaches the presenter, this page and itemListener from the adapter once the view is
        // gone. The adapter object stays, and initList builds a new one when it runs again.
        if (adapter != null) {
            adapter.setOperationListener(null);
            adapter.setItemClickListener(null);
            adapter.setCustomListener(null);
        }
    }

    @Override
    public void onResume() {
        // Here super.onResume runs before the tab is selected.
        super.onResume();
        // This page is tab 0.
        if (listener != null) {
            listener.selectTab(0);
        }
    }
}
