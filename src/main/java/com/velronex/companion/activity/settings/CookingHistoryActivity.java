/*
 * Shows the user's cooking history as a paged list, with a select mode for deleting entries. A
 * checkbox added to the title bar switches select mode on and off. Two LiveData streams from
 * CookingHistoryFlow drive the screen. Page responses update the adapter, the blank view and the
 * refresh layout. A delete result removes the selected rows and reloads. The page counter is
 * shared between these paths: refresh and delete reset it to 1, load-more advances it before
 * requesting, and a failed load-more steps it back. Leaving the screen by back, pause or destroy
 * detaches the bottom action bar.
 */
package com.velronex.companion.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.adapter.history.CookingHistoryAdapter;
import com.velronex.companion.constants.BundleConstants;
import com.velronex.companion.flow.CookingHistoryFlow;
import com.velronex.companion.net.entity.CookHistoryInfo;
import com.velronex.companion.utils.AppRouterUtil;
import com.velronex.companion.utils.launcher.StartActivityResultLauncher;
import com.velronex.companion.widget.titleView.TitleView;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.util.JsonUtils;
import com.dalrodor.library.util.NetUtils;

import java.util.List;

public class CookingHistoryActivity extends BaseActivity implements View.OnClickListener {

    private TitleView mTitleView;

    private RecyclerView mRecyclerView;

    private CookingHistoryAdapter mAdapter;

    private SmartRefreshLayout mRefreshLayout;

    private CookingHistoryFlow cookingHistoryFlow;

    private ViewStub mBlankView;

    private CommonTextView mBlankContentView;

    private AppCompatCheckBox mSelectView;

    private Animation mShowAnimation;

    private Animation mHiddenAnimation;

    private RelativeLayout mParentLayout;

    /**
     * Inflated on the first entry into select mode; removeBottom sets it back to null so the next
     * entry inflates a new one.
     */
    private View cookingHistoryBottom;

    private CommonTextView cancel;

    private ShadowLayout shadowLayoutDelete;

    /**
     * 1-based index of the last requested page; after two load-mores it is 3, and a LOAD_MORE_FAIL
     * returns it to 2, so the next load-more asks for page 3 again.
     */
    private int page = 1;

    /**
     * Rows requested per page, sent with every request.
     */
    private int size = 16;

    private StartActivityResultLauncher startActivityResultLauncher;

    @Override
    public boolean extendParentStatus() {
        // Sets a white status bar with dark icons and a transparent navigation bar before
        // reporting false to BaseActivity.
        ImmersionBar.with(this).statusBarColor(R.color.lib_res_color_white)
                .transparentNavigationBar().navigationBarDarkIcon(true).statusBarDarkFont(true)
                .init();
        return false;
    }

    @Override
    public void initView() {
        mTitleView = findViewById(R.id.activity_cooking_history_title_view);
        // Built in code rather than in the layout, and attached to the title view; it stays
        // disabled until a page loads successfully.
        mSelectView = new AppCompatCheckBox(this);
        mSelectView.setButtonDrawable(R.drawable.lib_res_selector_select);
        mSelectView.setEnabled(false);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // COMPLEX_UNIT_PX returns the value unchanged, so the margin is the dimension in pixels
        // truncated to an int.
        layoutParams.rightMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.adapt_x22), getResources().getDisplayMetrics());
        layoutParams.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        mSelectView.setLayoutParams(layoutParams);
        mTitleView.addView(mSelectView);
        mRecyclerView = findViewById(R.id.activity_cooking_history_recyclerview);
        mRefreshLayout = findViewById(R.id.activity_cooking_history_refresh_layout);
        mParentLayout = findViewById(R.id.activity_cooking_history_parent_layout);
        // Stays hidden until hideBlankView runs after a successful load.
        mSelectView.setVisibility(View.GONE);
    }


    @Override
    public void initData() {
        startActivityResultLauncher = new StartActivityResultLauncher(this);
        mAdapter = new CookingHistoryAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Shown before the first request; the response observer dismisses it for every state.
        activityComponent.getDialogManager().showLoadingDialog();
        cookingHistoryFlow = new CookingHistoryFlow();
        cookingHistoryFlow.getCookingHistoryResponseMutableLiveData().observe(this, cookingHistoryResponse -> {
            activityComponent.getDialogManager().dismissLoadingDialog();
            switch (cookingHistoryResponse.state) {
                case REFRESH_SUCCESS:
                    // Resets the shared selected count so the delete button is disabled for the
                    // new data.
                    CookingHistoryAdapter.selectedCountLiveData.setValue(0);
                    mSelectView.setEnabled(true);
                    hideBlankView();
                    mRefreshLayout.finishRefresh();
                    mAdapter.setData(cookingHistoryResponse.data);
                    break;
                case LOAD_MORE_SUCCESS:
                    CookingHistoryAdapter.selectedCountLiveData.setValue(0);
                    mSelectView.setEnabled(true);
                    hideBlankView();
                    mRefreshLayout.finishLoadMore();
                    mAdapter.addData(cookingHistoryResponse.data);
                    break;
                case LOAD_MORE_FAIL:
                    mRefreshLayout.finishLoadMore();
                    // roll back the page that failed to load
                    page--;
                    break;
                case REFRESH_NO_DATA:
                    mRefreshLayout.finishRefresh();
                    // The adapter is cleared before the blank view is shown; showBlankView also
                    // hides the select checkbox.
                    mAdapter.setData(cookingHistoryResponse.data);
                    showBlankView();
                    break;
                default:
                    // Handles any other state, such as a failed refresh; rows that are already
                    // loaded stay visible, and the blank view appears only when the list is empty.
                    if (mAdapter.getItemCount() == 0) {
                        mSelectView.setEnabled(false);
                        showBlankView();
                    }
                    mRefreshLayout.finishRefresh();
                    break;
            }
        });

        page = 1;
        cookingHistoryFlow.requestCookingHistory(page, size);
        cookingHistoryFlow.getDeleteLiveData().observe(this, this::deleteStatus);

        mAdapter.setOnRecipeItemClickListener((position, history) -> {
            Bundle bundle = new Bundle();
            // The detail screen receives the entry as JSON in the bundle.
            bundle.putString(BundleConstants.KEY_RECIPE_ENTITY, JsonUtils.toJson(history));
            Intent intent = new Intent(CookingHistoryActivity.this, RecipeDetailActivity.class);
            intent.putExtras(bundle);
            AppRouterUtil.startActivity(CookingHistoryActivity.this, () -> {
                startActivityResultLauncher.launch(intent, result -> {
                    // Only RESULT_OK with data updates the entry. Missing extras give a total
                    // rating of 0 and a null rating. The same history object held by the adapter
                    // is changed in place.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            int totalRating = data.getIntExtra("key_total_rating", 0);
                            String rating = data.getStringExtra("key_rating");
                            history.setTotalRating(totalRating);
                            history.setRating(rating);
                        }
                    }
                });
            });
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cooking_history;
    }


    @Override
    public void initListeners() {
        mTitleView.setOnTitleLeftBtnClickListener(() -> {
            // Removes the bottom bar before finishing, so it is not left attached to the parent
            // layout.
            removeBottom();
            finish();
        });

        // Checking enters select mode: the back icon is hidden, the bottom bar is shown and the
        // adapter shows selection controls. Unchecking reverses all three.
        mSelectView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            showBackIcon(isChecked);
            showBottomLayout(isChecked);
            mAdapter.setShow(isChecked);
            if (mAdapter.getItemCount() == 0) {
                mSelectView.setEnabled(false);
                showBlankView();
            }
        });

        // Loads the animations that showBottomLayout plays when the bar is added or removed.
        initAnimation();

        mRefreshLayout.setOnRefreshListener(this::setOnRefreshListener);
        mRefreshLayout.setOnLoadMoreListener(this::setOnLoadMoreListener);
        // The adapter's count LiveData is static; observing with this activity as owner ties the
        // subscription to its lifecycle.
        CookingHistoryAdapter.selectedCountLiveData.observe(this, this::selectedCountLiveData);
    }

    private void showBottomLayout(boolean isShow) {
        // Hiding a bar that was never inflated does nothing; this is the path taken when onPause
        // unchecks after removeBottom.
        if (cookingHistoryBottom == null && !isShow) {
            return;
        }
        if (cookingHistoryBottom == null) {
            cookingHistoryBottom = LayoutInflater.from(this).inflate(R.layout.item_cooking_history_bottom, null);
            cancel = cookingHistoryBottom.findViewById(R.id.activity_cooking_history_cancel);
            shadowLayoutDelete = cookingHistoryBottom.findViewById(R.id.activity_cooking_history_shadow_layout);
            cancel.setOnClickListener(this);
            shadowLayoutDelete.setOnClickListener(this);
            // Stays disabled until selectedCountLiveData reports at least one selected row.
            shadowLayoutDelete.setEnabled(false);
        }
        // Whether the bar is attached is found by looking up its root id in the parent layout, not
        // by checking the field.
        View findViewById = mParentLayout.findViewById(R.id.item_cooking_history_card_bottom_layout);
        if (findViewById == null && isShow) {
            // The bar is full width, has the adapt_y80 height and is pinned to the bottom of the
            // parent.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.adapt_y80));
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mParentLayout.addView(cookingHistoryBottom, layoutParams);
            cookingHistoryBottom.startAnimation(mShowAnimation);
        } else if (findViewById != null) {
            cookingHistoryBottom.startAnimation(mHiddenAnimation);
            mParentLayout.removeView(cookingHistoryBottom);
        }
    }

    private void showBackIcon(boolean isShow) {
        // INVISIBLE keeps the icon's space, so the title does not shift.
        mTitleView.setLeftIconVisibility(isShow ? View.INVISIBLE : View.VISIBLE);
    }

    private void initAnimation() {
        mShowAnimation = AnimationUtils.loadAnimation(this, R.anim.lib_res_anim_dialog_in_from_bottom);
        mShowAnimation.setDuration(200);
        mHiddenAnimation = AnimationUtils.loadAnimation(this, R.anim.lib_res_anim_dialog_out_to_bottom);
        mHiddenAnimation.setDuration(200);
    }


    private void showBlankView() {
        if (mBlankView == null) {
            // The stub is inflated only once; later calls set the visibility, which an inflated
            // ViewStub passes on to its inflated view.
            mBlankView = (ViewStub) findViewById(R.id.activity_cooking_history_blank);
            mBlankView.inflate();
            mBlankContentView = (CommonTextView) findViewById(R.id.view_stub_content);
            mBlankContentView.setText(getString(R.string.cooking_history_blank));
        } else {
            mBlankView.setVisibility(View.VISIBLE);
        }
        // The select checkbox is hidden whenever the blank view shows, so select mode cannot be
        // entered on an empty list.
        mSelectView.setVisibility(View.GONE);
    }

    private void hideBlankView() {
        if (mBlankView != null) {
            mBlankView.setVisibility(View.GONE);
        }
        mSelectView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_cooking_history_cancel) {
            // Unchecking closes select mode through the checkbox listener.
            mAdapter.cancelSelected();
            mSelectView.setChecked(false);
        } else if (v.getId() == R.id.activity_cooking_history_shadow_layout) {
            // Offline, an error toast is shown and nothing is sent, so the selection is kept.
            if (!NetUtils.isNetworkConnected(this)) {
                activityComponent.getDialogManager().showErrorToast(getString(R.string.an_error_occured));
                return;
            }
            activityComponent.getDialogManager().showLoadingDialog();
            List<CookHistoryInfo> selectedList = mAdapter.getSelectedList();
            // The outcome arrives later through deleteStatus, which dismisses the loading dialog.
            cookingHistoryFlow.deleteCookHistory(selectedList);
        }

    }

    private void removeBottom() {
        if (cookingHistoryBottom != null) {
            // Detaching and nulling the bar makes showBottomLayout inflate a new one next time;
            // shadowLayoutDelete keeps pointing at the old button until then.
            mParentLayout.removeView(cookingHistoryBottom);
            cookingHistoryBottom = null;
        }
    }

    private void setOnRefreshListener(RefreshLayout refreshLayout) {
        page = 1;
        // Select mode is left before reloading so that stale selections are not kept.
        mSelectView.setChecked(false);
        cookingHistoryFlow.requestCookingHistory(page, size);
    }

    private void setOnLoadMoreListener(RefreshLayout refreshLayout) {
        mSelectView.setChecked(false);
        // The page advances before the request; the LOAD_MORE_FAIL branch rolls it back.
        cookingHistoryFlow.requestCookingHistory(++page, size);
    }

    private void selectedCountLiveData(int selectedCount) {
        // Null until the bar is first inflated, so counts reported earlier are ignored. For
        // example, a count of 2 enables the button and a count of 0 disables it.
        if (shadowLayoutDelete != null) {
            if (selectedCount > 0) {
                if (!shadowLayoutDelete.isEnabled()) {
                    shadowLayoutDelete.setEnabled(true);
                }
            } else {
                if (shadowLayoutDelete.isEnabled()) {
                    shadowLayoutDelete.setEnabled(false);
                }
            }
        }
    }

    /**
     * On success, the selected rows are removed locally and the list reloads from page 1. On
     * failure, the selection and select mode stay as they were.
     */
    private void deleteStatus(boolean status) {
        activityComponent.getDialogManager().dismissLoadingDialog();
        if (status) {
            // Local removal comes before the reload, so the rows disappear without waiting for the
            // network.
            mAdapter.deleteSelected();
            activityComponent.getDialogManager().showSuccessToast(getString(R.string.cooking_history_deleted));
            mSelectView.setChecked(false);
            page = 1;
            cookingHistoryFlow.requestCookingHistory(page, size);
        } else {
            activityComponent.getDialogManager().showErrorToast(getString(R.string.an_error_occured));
        }
    }

    @Override
    public void onDestroy() {
        removeBottom();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The bar is removed before unchecking, so showBottomLayout(false) returns early. Coming
        // back, for example from the detail screen, shows the list outside select mode.
        removeBottom();
        mSelectView.setChecked(false);
        super.onPause();
    }
}
