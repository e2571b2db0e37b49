/*
 * Shows the list of app languages and switches the app to the one the user taps. initView picks a
 * region provider, loads the saved country item from preferences and builds the list.
 * initLanguageList marks the current language by matching the app component's language code
 * against the provider's languages, falling back to the saved index. Tapping a different row
 * stores the choice in preferences, changes the locale, shows a toast and restarts the app a
 * second later. The delayed restart runs on a weak handler, which onDestroy releases.
 */
package com.velronex.companion.activity.settings;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.widget.titleView.TitleView;

import java.util.Locale;

import app.model.ItemModel;
import app.region.AlternateRegionProvider;
import app.region.DefaultRegionProvider;
import app.region.FallbackRegionProvider;
import app.region.RegionSelectionProvider;
import statusbar.StatusBarBuilder;
import app.ui.LanguageCountryAdapter;
import app.util.PreferenceUtils;
import app.util2.AppNavigationUtils;
import app.util2.CollectionUtils;
import app.util2.LocaleUtils;
import app.util2.WeakContextHandler;

public class ChangeLanguageActivity extends BaseActivity {

    public TitleView mTvTitle;

    public RecyclerView mRvList;

    public LanguageCountryAdapter mAdapter;

    public RegionSelectionProvider languageProvider;

    public ItemModel mCurItemModel;

    public WeakContextHandler mDelayHandler = new WeakContextHandler();


    /**
     * Sets a white status bar with dark font and dark navigation icons here, then returns false.
     */
    @Override
    public boolean extendParentStatus() {
        StatusBarBuilder.with(this).statusBarColor(R.color.lib_res_color_white).fitsSystemWindows().statusBarDarkFont(true).navigationBarDarkIcon(true).init();
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_change_language;
    }

    @Override
    public void initView() {
        mTvTitle = findViewById(R.id.activity_change_language_title_view);
        mRvList = findViewById(R.id.activity_change_language_recyclerview);
        // Both literals are the same text, so the test is always true and DefaultRegionProvider is
        // always chosen. The uat and fallback branches only run if the first literal changes.
        languageProvider = TextUtils.equals("release", "release") ? new DefaultRegionProvider()
                : TextUtils.equals("release", "uat") ? new AlternateRegionProvider() : new FallbackRegionProvider();
        // The stored value is cast to int and defaults to 0 when nothing is saved. It is used as a
        // position in the provider's country list.
        int savedLanguageIndex = (int) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_country_index", 0);
        // mCurItemModel is used later only for its language code, which applyLanguage passes to
        // LocaleUtils.changeLanguage.
        mCurItemModel =languageProvider.createCountries(CompanionApplication.getAppContext()) .get(savedLanguageIndex);
        initLanguageList();
    }

    @Override
    public void initTitleListener() {
        mTvTitle.setOnTitleLeftBtnClickListener(this::finish);
    }


    /**
     * Builds the list in two passes over the provider's languages. The first pass, with 0 as the
     * second argument, finds the current item. The second pass, with the resolved index, feeds the
     * adapter.
     */
    public final void initLanguageList() {
        mRvList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        String savedCode = CompanionApplication.getInstance().getAppComponent().getCurrentLanguage();
        ItemModel currentItem = CollectionUtils.firstMatch(languageProvider.getLanguages(
                        getApplicationContext(),
                        0
                ),
                pm -> isSameLanguage(savedCode, pm));
        // When no language item matches the component's code, this falls back to the stored
        // "sp_language_index", or 0 if none is stored.
        int currentIndex = (currentItem != null) ? currentItem.getIndex() :
                (int) PreferenceUtils.get(this, "sp_language_index", 0);
        mAdapter = new LanguageCountryAdapter(this,languageProvider.getLanguages(
                getApplicationContext(),
                currentIndex
        ));
        mRvList.setAdapter(mAdapter);
        // currentIndex is captured once here. A tap on the row that was current at setup is
        // ignored by applyLanguage, and any other tap leads to a restart.
        mAdapter.setItemClickListener((index, itemModel) -> applyLanguage(currentIndex, index, itemModel));
    }

    /**
     * Order matters: the row is highlighted and the three preference keys are written before the
     * locale change and the restart, so the choice is stored before the app comes back up.
     */
    private void applyLanguage(int curSelectedIndex, int selectIndex, ItemModel itemModel) {
        if (curSelectedIndex == selectIndex) {
            return;
        }
        mAdapter.selectPosition(selectIndex);
        Locale locale = itemModel.getLocale();
        PreferenceUtils.put(this, "sp_language_index", selectIndex);
        PreferenceUtils.put(this, "sp_language_code", locale.getLanguage());
        PreferenceUtils.put(this, "sp_language", itemModel.getName());
        // Passes the newly chosen locale together with the language code of the country item
        // loaded in initView.
        LocaleUtils.changeLanguage(CompanionApplication.getAppContext(), locale, mCurItemModel.getLanguageCode());
        // The chosen item's display name fills the placeholder in the changed_language string,
        // e.g. a name of "Deutsch" is inserted into that message.
        String password_has_been_changed = String.format(getString(R.string.changed_language), itemModel.getName());
        activityComponent.getDialogManager().showIconToast(R.drawable.lib_res_svg_msg_placeholder_done, password_has_been_changed);
        // The 1000 ms delay leaves the confirmation toast on screen before
        // AppNavigationUtils.restartApp runs.
        mDelayHandler.postIfAlive(AppNavigationUtils::restartApp, 1000);
    }

    /**
     * Only the language part of the item's locale is compared, so country is ignored. For example,
     * "en" matches both an en-US item and an en-GB item. A null code matches no item that has a
     * language.
     */
    public static boolean isSameLanguage(String selectedLanguage, ItemModel pm) {
        return TextUtils.equals(pm.getLocale().getLanguage(), selectedLanguage);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // The null check and the reset keep a second call from releasing the handler twice.
        if (mDelayHandler != null) {
            mDelayHandler.release();
            mDelayHandler = null;
        }
    }

}
