/*
 * Lets the user pick a country and a language from lists supplied by a RegionSelectionProvider,
 * restoring earlier picks from preferences. initView binds the views and chooses the provider,
 * which initData needs before it loads both lists and restores the indices. Taps open one shared
 * picker dialog that writes the chosen item back into the selected fields. Confirming saves the
 * choice, applies the locale app-wide and starts a feed load, and its status or a 10-second
 * timeout opens the login screen. A successful login result finishes this activity, while any
 * other result re-enables confirm so the user can try again.
 */
package com.velronex.companion.activity.onboarding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.R;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.widget.LoadingPlaceholderView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import java.util.List;
import java.util.Locale;

import app.dialog.LanguageCountryDialog;

import app.util.Logger;
import app.util.PreferenceUtils;

import app.util2.LocaleUtils;
import app.util2.RxViewUtils;

import app.region.AlternateRegionProvider;
import app.region.DefaultRegionProvider;
import app.region.FallbackRegionProvider;
import app.region.RegionSelectionProvider;

import recipe.feed.RecipeFeedRepository;

import launcher.ActivityLauncher;

import app.model.ItemModel;

/**
 * Guides the user to choose the appropriate language and country.
 */
public class LanguageCountryActivity extends BaseActivity {
   public CommonTextView countryView;
   public CommonTextView languageView;
   public CommonTextView tipsView;
   public CommonTextView confirmView;
   public LoadingPlaceholderView loadingView;

   /**
    * Supplies both item lists and the default language index; it is set in initView, so it is null
    * until then.
    */
   public RegionSelectionProvider presenter;

   /**
    * One dialog is reused for both lists and is created on the first openPicker call.
    */
   public LanguageCountryDialog languagePicker;

   public List<ItemModel> countryList;
   public List<ItemModel> languageList;

   /**
    * These are the positions of the current picks in countryList and languageList, which
    * saveSelection writes to preferences under sp_language_index and sp_country_index.
    */
   public int languageIndex = 0;
   public int countryIndex = 0;

   /**
    * These stay null until initData restores them or the dialog sets them; saveSelection refuses
    * to proceed while either is null.
    */
   public ItemModel selectedLanguage;
   public ItemModel selectedCountry;

   public ActivityLauncher loginLauncher = new ActivityLauncher(this);
   @Override
   public void initData() {
       // Saved indices default to -1 when nothing was stored, and the range checks below treat -1
       // as no selection.
       int savedCountry = (int) PreferenceUtils.get(this, "sp_country_index", -1);
       languageIndex = (int) PreferenceUtils.get(this, "sp_language_index", -1);
       loadCountries(savedCountry);
       // The saved language index is only handed to the provider; the index actually used is then
       // replaced by the provider's default.
       loadLanguages(languageIndex);
       languageIndex = presenter.getDefaultLanguageIndex();
       // Confirm starts enabled only when a country was saved earlier; otherwise picking a country
       // in the dialog enables it.
       confirmView.setEnabled(savedCountry != -1);
       // The bounds check guards against a stale saved index: with 5 countries a saved 3 selects
       // the fourth item, while -1 or 7 leaves the country unselected and its label unchanged.
       if (savedCountry >= 0 && savedCountry <= countryList.size() - 1) {
           countryIndex = savedCountry;
           selectedCountry = countryList.get(savedCountry);
           countryView.setText(selectedCountry.getName());
       }
       if (languageIndex >= 0 && languageIndex <= languageList.size() - 1) {
           selectedLanguage = languageList.get(languageIndex);
           languageView.setText(selectedLanguage.getName());
       }
   }

   private void onLoginResult(ActivityResult result) {
       // RESULT_OK means login succeeded, so this screen closes; any other result makes the screen
       // editable again, with the current country and the default tip text.
       if (result.getResultCode() == RESULT_OK) {
           finish();
       } else {
           confirmView.setEnabled(true);
           // This reloads the country list with the current index, and countryIndex must lie
           // inside the reloaded list for the get below.
           loadCountries(countryIndex);
           tipsView.setText(R.string.select_language_country_tips);
           countryView.setText(countryList.get(countryIndex).getName());
       }
   }

   private void onSessionState(Integer status) {
       // The LiveData starts at 0, so the first observed value does nothing; any other value set
       // by the feed load opens the login screen.
       if (status != 0) {
           navigateToLogin();
       }
   }

   private void checkTimeout(MutableLiveData<Integer> liveData) {
       // This runs after the 10-second delay. If no status arrived, the value is still 0 and login
       // opens; a value of 1 or -3 leaves the screen as it is.
       if (liveData.getValue() != -3 && liveData.getValue() != 1) {
           navigateToLogin();
       }
   }

    public final void saveSelection() {
        // Both a language and a country must be chosen; otherwise an error toast is shown and
        // nothing is saved.
        if (selectedLanguage == null || selectedCountry == null) {
            activityComponent.getDialogManager().showErrorToast(getString(R.string.an_error_occured));
            return;
        }
        Locale locale = selectedLanguage.getLocale();
        String countryCode = selectedCountry.getCode();
        // The SSO language code comes from the locale and the country code, and the SSO country
        // code is then derived from that language code.
        String locales = LocaleUtils.getSsoLanguageCode(locale, countryCode);
        String ssos = LocaleUtils.getSsoCountryCode(locales);
        // The two indices stored here are what initData reads back to restore the picks.
        PreferenceUtils.put(this, "sp_language_index", languageIndex);
        PreferenceUtils.put(this, "sp_country_index", countryIndex);
        PreferenceUtils.put(this, "sp_sso_language", locales);
        PreferenceUtils.put(this, "sp_sso_country", ssos);
        PreferenceUtils.put(this, "sp_country", selectedCountry.getName());
        PreferenceUtils.put(this, "sp_country_code", countryCode);
        PreferenceUtils.put(this, "sp_language_code", locale.getLanguage());
        PreferenceUtils.put(this, "sp_language", selectedLanguage.getName());
        Logger.e("SSO_CODE", "ssoLanguageCode : " + locales + "  , ssoCountryCode: " + ssos);
        String localeLanguage = locale.getLanguage();
        // The locale is applied to the application context and passed to the app component before
        // the feed load starts.
        LocaleUtils.applyLocale(CompanionApplication.getAppContext(), localeLanguage, countryCode);
        CompanionApplication.getInstance().getAppComponent().updateLanguage(localeLanguage);
        startLoading();
    }

   public final void navigateToLogin() {
       loadingView.stopLoading();
       loginLauncher.launch(new Intent(this, LoginHomeActivity.class), this::onLoginResult);
   }

   public final void loadCountries(int selected) {
       countryList = presenter.getCountries(getApplicationContext(), selected);
   }

   public final void loadLanguages(int selected) {
       languageList = presenter.getLanguages(getApplicationContext(), selected);
   }

   @Override
   public int getLayout() {
       return R.layout.activity_language_country;
   }

   @Override
   public int getStatusBarColor() {
       return R.color.lib_res_color_trans;
   }

   public final View.OnClickListener clickListener = new View.OnClickListener () {
       @Override
       public void onClick(View view) {
           // Clicks are dispatched by view id: the two labels open the picker with their own list,
           // and the confirm view saves the selection.
           if (view.getId() == R.id.activity_language_country_tv_select_language) {
               openPicker(languageList);

           } else if (view.getId() == R.id.activity_language_country_tv_select_country) {
               openPicker(countryList);

           } else if (view.getId() == R.id.activity_language_confirm_tv) {
               saveSelection();
           }
       }
   };

   @Override
   public void initListeners() {
       RxViewUtils.bindClicks(clickListener, countryView, languageView, confirmView);
   }

   @Override
   public void initView() {
       super.initView();
       countryView = findViewById(R.id.activity_language_country_tv_select_country);
       languageView = findViewById(R.id.activity_language_country_tv_select_language);
       tipsView = (CommonTextView)findViewById(R.id.activity_language_select_tips);
       confirmView = findViewById(R.id.activity_language_confirm_tv);

       loadingView = findViewById(R.id.activity_language_confirm_loading);
       // The provider is chosen by comparing build-type strings; both sides of the first
       // comparison are the same literal, so DefaultRegionProvider is always used.
       presenter = TextUtils.equals("release", "release") ? new DefaultRegionProvider() : TextUtils.equals("release", "uat") ?  new FallbackRegionProvider():new AlternateRegionProvider();
   }

    public void startLoading() {
        // Confirm is disabled so the selection can't be submitted again while the load runs;
        // onLoginResult re-enables it.
        confirmView.setEnabled(false);
        loadingView.startLoading();
        // The value starts at 0, meaning no status yet; the repository updates it, and both
        // onSessionState and the delayed checkTimeout read it.
        MutableLiveData<Integer> sessionState = new MutableLiveData<>(0);
        sessionState.observe(this, status -> {
            onSessionState(status);
        });
        RecipeFeedRepository.getInstance().loadFullFeed(sessionState);
        // After 10 seconds, go on to login unless the state is 1 or -3.
        confirmView.postDelayed(() -> {
            checkTimeout(sessionState);
        }, 10000);
    }

   public final void openPicker(List<ItemModel> items) {
       // The dialog is created lazily, once. Its listener uses the item's type to tell which list
       // the pick came from.
       if (languagePicker == null) {
           languagePicker = new LanguageCountryDialog(this, new LanguageCountryDialog.OnItemPickedListener() {
               @Override
               public void onItemPicked(int index, ItemModel item) {
                   int selectedItem = item.getType();
                   String title = item.getName();
                   // Type 1 marks a country and enables confirm, and type 2 marks a language; an
                   // item of any other type only closes the dialog.
                   if (selectedItem == 1) {
                       confirmView.setEnabled(true);
                       countryIndex = index;
                       countryView.setText(title);
                       selectedCountry = item;
                   } else if (selectedItem == 2) {
                      languageIndex = index;
                      languageView.setText(title);
                      selectedLanguage = item;
                   }
                   if(languagePicker.isShowing()){
                       languagePicker.dismiss();
                   }
               }
           });
       }
       // A dialog that is already on screen is left alone, so a second tap doesn't replace its
       // items.
       if (!languagePicker.isShowing()) {
           languagePicker.showItems(items);
       }
   }
}
