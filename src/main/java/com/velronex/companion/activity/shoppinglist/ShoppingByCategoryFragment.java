/*
 * Shows the shopping list grouped by category in a RecyclerView whose adapter reads the
 * presenter's list, and routes item events back to that presenter. The presenter arrives through
 * initPresenter and must be set before onLoadData builds the adapter. onRefresh only redraws, so
 * new data reaches the screen through that same list. Editing a saved item goes through an option
 * menu, then an input dialog, then presenter.onInputResult, all tied together by the
 * onCustomItemCallback field.
 */
package com.velronex.companion.activity.shoppinglist;

import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.home.BaseFragment;
import com.velronex.companion.activity.shoppinglist.bycategory.ByCategoryAdapter;
import com.velronex.companion.activity.shoppinglist.bycategory.OnCustomItemCallback;
import com.velronex.companion.activity.shoppinglist.mvp.presenter.ShoppingListByCategoryPresenter;
import com.velronex.companion.activity.shoppinglist.mvp.view.IShoppingListByCategoryView;

public class ShoppingByCategoryFragment extends BaseFragment implements IShoppingListByCategoryView {

  private RecyclerView recyclerView;

  private ByCategoryAdapter adapter;
  private ShoppingListByCategoryPresenter presenter;

  @Override
  protected int getLayout() {
    return R.layout.fragment_home_shopping_list_category;
  }

  @Override
  public void initPresenter(ShoppingListByCategoryPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  protected void initUI(View view) {
    recyclerView = view.findViewById(R.id.fragment_home_shopping_list_category_recycler);
    recyclerView.setLayoutManager(new LinearLayoutManager(context, null, 1, 0));
    // A null item animator turns off change animations, so notifyDataSetChanged redraws rows in
    // place.
    recyclerView.setItemAnimator(null);
  }

  @Override
  public void onLoadData() {
    // Needs initUI to have set recyclerView and initPresenter to have set presenter; the presenter
    // also takes expand clicks directly.
    adapter = new ByCategoryAdapter(context, presenter.getList());
    adapter.setExpandListClickListener(presenter);
    adapter.setExploreClickListener(view -> onClickExploreToAddRecipe(view));
    adapter.setCustomItemCallback(onCustomItemCallback);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void onRefresh() {
    // A refresh that arrives before onLoadData finds no adapter yet and is ignored.
    if (adapter != null) {
      // for data change visible area
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onDisableUIInteract() {
    // unnecessary
  }

  @Override
  public void onEnableUIInteract() {
    // unnecessary
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // clear component
    if (adapter != null) {
      // The explore lambda and the item callback both refer to this fragment, so they are cleared
      // to keep the adapter from holding it after its view is gone.
      adapter.setExpandListClickListener(null);
      adapter.setExploreClickListener(null);
      adapter.setCustomItemCallback(null);
    }
  }

  @Override
  public void onShowSuccessTip(String tip) {
    fragmentComponent.getGeneralDialogPresenter().showTopToastForSuccess(tip);
  }

  @Override
  public void onShowFailTip(String tip) {
    fragmentComponent.getGeneralDialogPresenter().showTopToastForFail(tip);
  }

  @Override
  public void onShowFailDialog(String tip) {
    fragmentComponent.getGeneralDialogPresenter().showConnectToast(R.drawable.remote_button_btn_classic_failed, tip);
  }

  @Override
  public void onShowGlobalLoading() {
    fragmentComponent.getGeneralDialogPresenter().showLoadingDialog();
  }

  @Override
  public void onDismissGlobalLoading() {
    fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
    // Ending a global load also closes any open shopping list input dialog.
    fragmentComponent.getCustomDialogPresenter().dismissShoppingListInputDialog();
  }

  /**
   * Jump to recipe menu page
   *
   * @param view item view
   */
  private void onClickExploreToAddRecipe(View view) {
    // Assumes this fragment is nested in a parent fragment; the tab switch happens only when the
    // host activity is HomeActivity, otherwise the click does nothing.
    BaseActivity baseActivity = ((BaseActivity) getParentFragment().getActivity());
    if (baseActivity instanceof HomeActivity) {
      ((HomeActivity) baseActivity).selectRecipeTab();
    }
  }

  /**
   * Click MyItem to edit name and amounts
   *
   * @param position position
   * @param id   ShoppingEntity Id
   * @param name name value
   * @param amounts amounts value
   */
  private void onClickMyItemToEdit(int position, long id, String name, String amounts) {
    // The same onCustomItemCallback is handed to the dialog, so its confirmed text comes back
    // through onInputResult.
    fragmentComponent.getCustomDialogPresenter().showShoppingListItemDialog(position, id, name, amounts, onCustomItemCallback);
  }

  /**
   * Click MyItem to delete item
   *
   * @param position position
   * @param id   ShoppingEntity Id
   */
  private void onClickMyItemToDelete(int position, long id) {
    presenter.onDelete(position, id);
  }

  /**
   * Item event monitoring
   */
  private OnCustomItemCallback onCustomItemCallback = new OnCustomItemCallback() {
    // A saved item, any non-zero id, first gets an edit/delete menu; choosing edit then opens the
    // same input dialog a new item gets at once.
    @Override
    public void onInputStart(int position, long id, String localName, String localAmounts) {
      // id 0 means a new item: open the input dialog directly
      if (id == 0L) {
        fragmentComponent.getCustomDialogPresenter().showShoppingListItemDialog(position, id, localName, localAmounts, onCustomItemCallback);
      } else {
        // click edit item
        DialogInterface.OnMultiChoiceClickListener onMultiChoiceClickListener = new DialogInterface.OnMultiChoiceClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            // select
            if (which == 0) {
              // which is the option's index in the arrays passed below: 0 is edit, 1 is delete.
              onClickMyItemToEdit(position, id, localName, localAmounts);
            } else if (which == 1) {
              onClickMyItemToDelete(position, id);
            }
          }
        };
        // Labels and icons are parallel arrays, so the label and icon at one index belong to the
        // same option and match the which values handled above.
        fragmentComponent.getCustomDialogPresenter().showCommonOptionSelectDialog(getString(R.string.calendar_edit),
            new String[]{getString(R.string.shopping_list_my_item_dialog_option_edit), getString(R.string.shopping_list_my_item_dialog_option_delete)},
            new int[]{R.drawable.lib_res_svg_edit_red_hollow, R.drawable.lib_res_svg_close_red_small}, onMultiChoiceClickListener);
      }
    }

    @Override
    public void onInputResult(int position, long id, String localName, String localAmounts) {
      // Hands the dialog's name and amounts, together with the item's position and id, to the
      // presenter unchanged.
      presenter.onInputResult(position, id, localName, localAmounts);
    }

    @Override
    public void onDelete(int position, long id) {
      // Deletes through the presenter with no confirmation step here.
      presenter.onDelete(position, id);
    }
  };
}
