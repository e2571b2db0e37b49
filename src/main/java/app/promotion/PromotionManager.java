/*
 * Fetches app promotions and publishes the one to show through two LiveData values, a state number
 * and the chosen entity. fetchPromotions sets LOADING and enqueues the request; a usable response
 * goes through publishFetched and syncPromotion. These compare the fetched list with promotion
 * records stored in CompanionDatabase, drop stale records, pick the first promotion whose date
 * range includes now, and drop it when a stored record hides it today. Each outcome ends in
 * setCurrentPromotion, with new AppPromotionEntity(true) as the fallback. One shared instance
 * serves all callers, so they all observe the same LiveData.
 */
package app.promotion;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.CompanionAppApiService;
import com.velronex.companion.net.entity.AppPromotionEntity;

import app.region.AlternateRegionProvider;
import app.region.DefaultRegionProvider;
import app.region.FallbackRegionProvider;
import app.region.RegionSelectionProvider;

import app.recipe.RecipeRecord;
import app.strapi.StrapiResponse;
import app.sync.CompanionDatabase;
import app.util.DateFormatter;
import app.util.PreferenceUtils;
import app.util2.DeviceInfo;
import app.util2.RxViewUtils;

import app.model.ItemModel;

import api.ApiClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

/**
 * PromotionManager
 */
public class PromotionManager {
    /**
     * Holds the entity last passed to setCurrentPromotion; it stays null until the first result is
     * published.
     */
    public final MutableLiveData<AppPromotionEntity> promotionLiveData = new MutableLiveData<>();
    /**
     * Starts at STATE_HIDDEN; fetchPromotions writes LOADING and setCurrentPromotion writes
     * DEFAULT or PROMOTION.
     */
    public final MutableLiveData<Integer> promotionStateLiveData = new MutableLiveData<>(PromotionState.STATE_HIDDEN);
    /**
     * Runtime switch that isPromotionEnabled combines with the stored preference; fetchPromotions
     * does not read it.
     */
    public boolean promotionEnabled = true;

    /**
     * PromotionState
     */
    public static class PromotionState {
        /**
         * The states are ordered numbers: hasPromotion treats anything above HIDDEN (0) as
         * present, so LOADING (1) counts too.
         */
        public static int STATE_HIDDEN = 0;
        public static int STATE_LOADING = 1;
        public static int STATE_DEFAULT = 2;
        public static int STATE_PROMOTION = 3;
    }

    /**
     * Holder-class idiom: the JVM creates the instance once, when the holder class is first
     * initialised.
     */
    public static final class PromotionManagerHolder {
        public static final PromotionManager instance = new PromotionManager();

        public static PromotionManager get() {
            return instance;
        }
    }


    // singleton helper
    public static PromotionManager getInstance() {
        return PromotionManagerHolder.get();
    }

    /**
     * Method fetchPromotions
     */
    public void fetchPromotions() {
        // Set before the request so observers see LOADING while it runs; setValue must be called
        // on the main thread.
        promotionStateLiveData.setValue(PromotionState.STATE_LOADING);
        String countryCode = getCountryCode();
        retrofit2.Callback<StrapiResponse<AppPromotionEntity>> mResponse = new retrofit2.Callback<StrapiResponse<AppPromotionEntity>>() {

            @Override
            public void onResponse(Call<StrapiResponse<AppPromotionEntity>> call,
                                   Response<StrapiResponse<AppPromotionEntity>> response) {
                // The preference is read again when the response arrives, so turning promotions
                // off during the request still gives the default entity and ignores the body.
                if (!(boolean) PreferenceUtils.get(CompanionApplication.getAppContext(), "sp_promotion_toggle_state", true)) {
                    setCurrentPromotion(new AppPromotionEntity(true));
                    return;
                }
                // Only code 200 is used. A 200 with a null body or null data shows the default.
                if (response.code() == 200) {
                    StrapiResponse<AppPromotionEntity> bean = response.body();
                    if (bean != null && bean.getData() != null) {
                        List<AppPromotionEntity> promotionList = bean.getData();
                        handleFetchedPromotions(promotionList);
                    } else {
                        setCurrentPromotion(new AppPromotionEntity(true));
                    }
                } else {
                    setCurrentPromotion(new AppPromotionEntity(true));
                }
            }

            @Override
            public void onFailure(Call<StrapiResponse<AppPromotionEntity>> call, Throwable t) {
                // A failed request also ends in the default entity, so the state does not stay at
                // LOADING.
                setCurrentPromotion(new AppPromotionEntity(true));
            }
        };
        Call<StrapiResponse<AppPromotionEntity>> mCall = ApiClient.getRetrofit()
                .create(CompanionAppApiService.class)
                .getAppPromotion("imageCompanionApp", DeviceInfo.getClientVersion(), countryCode, true, 1, 999);
        mCall.enqueue(mResponse);
    }


    /**
     * Resolves the country for the request: a stored sp_country_index, or -1 when missing, selects
     * a list from the provider, and the first item marked selected gives the code, with "CS" sent
     * as "CZ". An unset index, or a list with nothing selected, gives "DE".
     */
    public final String getCountryCode() {
        // check app source
        RegionSelectionProvider provider;
        // appSource is fixed to "release", so the first branch picks DefaultRegionProvider.
        String appSource = "release";
        if (TextUtils.equals(appSource, "release")) {
            provider = new DefaultRegionProvider();
        } else if (TextUtils.equals(appSource, "uat")) {
            provider = new FallbackRegionProvider();
        } else {
            provider = new AlternateRegionProvider();
        }
        // check region
        int selectedIndex = (int) PreferenceUtils.get(CompanionApplication.getAppContext(),
                "sp_country_index", -1);
        if (selectedIndex == -1) {
            return "DE";
        }

        List<ItemModel> regionList = provider.getCountries(CompanionApplication.getAppContext(),
                selectedIndex);
        for (ItemModel region : regionList) {
            if (region.isSelected()) {
                String countryCode = region.getCode();
                if ("CS".equals(countryCode)) {
                    countryCode = "CZ";
                }
                return countryCode;
            }
        }
        return "DE";
    }

    /**
     * Method setPromotionEnabled
     *
     * @param b b
     */
    public void setPromotionEnabled(boolean b) {
        this.promotionEnabled = b;
    }

    /**
     * Method isPromotionEnabled
     *
     * @return boolean
     */
    public boolean isPromotionEnabled() {
        // check promotion setting
        boolean enabled = (boolean) PreferenceUtils.get(CompanionApplication.getAppContext(),
                "sp_promotion_toggle_state", true);
        // The stored toggle takes precedence: when it is off, the result is false whatever
        // promotionEnabled holds.
        if (!enabled) {
            return false;
        }
        return promotionEnabled;
    }

    /**
     * Method hasPromotion
     *
     * @return hasPromotion
     */
    public boolean hasPromotion() {
        // True for LOADING, DEFAULT and PROMOTION alike; false for HIDDEN or a null value.
        return promotionStateLiveData.getValue() != null
                && promotionStateLiveData.getValue() > PromotionState.STATE_HIDDEN;
    }

    /**
     * Method isCustomizedPromotion
     *
     * @return isCustomizedPromotion
     */
    public boolean isCustomizedPromotion() {
        // True only after a non-customized entity has been published.
        return promotionStateLiveData.getValue() != null
                && promotionStateLiveData.getValue() == PromotionState.STATE_PROMOTION;
    }

    public final void handleFetchedPromotions(List<AppPromotionEntity> promotionList) {
        publishFetched(promotionList);
    }

    /**
     * handles the promo list fetched from strapi.
     *
     * @param promotionList input list
     */
    public final void publishFetched(List<AppPromotionEntity> promotionList) {
        // The emitted flag means the list is empty. An empty list also deletes every stored
        // promotion record before the default is shown; a non-empty list goes on to syncPromotion.
        RxViewUtils.execute(emitter -> {
            if (promotionList != null && !promotionList.isEmpty()) {
                emitter.a(Boolean.FALSE);
            } else {
                CompanionDatabase.getInstance().getDatabase().promotionDao().deleteAll();
                emitter.a(Boolean.TRUE);
            }
        }, new RxViewUtils.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean isEmpty) {
                // has item, check the stored records
                if (!isEmpty) {
                    syncPromotion(promotionList);
                    return;
                }
                // no data, use default
                setCurrentPromotion(new AppPromotionEntity(true));
            }
        });
    }

    public final void syncPromotion(List<AppPromotionEntity> promotionList) {
        RxViewUtils.execute(emitter -> {
            // With no stored records the task signals an error instead of a value, and onError
            // falls back to quickSetFirstPromotion, which skips the hidden check.
            List<RecipeRecord> recipeList = CompanionDatabase.getInstance().getDatabase().promotionDao().getAll();
            if (recipeList != null && recipeList.size() != 0) {
                // A null result from selectActivePromotion is replaced by the default entity, so
                // onSuccess gets a value on this path.
                AppPromotionEntity entity = selectActivePromotion(promotionList, recipeList);
                if (entity == null) {
                    emitter.a(new AppPromotionEntity(true));
                } else {
                    emitter.a(entity);
                }
            } else {
                emitter.onError(new Throwable());
            }
        }, new RxViewUtils.ResultCallback<AppPromotionEntity>() {
            @Override
            public void onSuccess(AppPromotionEntity s) {
                if (s != null) {
                    setCurrentPromotion(s);
                }
            }

            @Override
            public void onError(Throwable tr) {
                quickSetFirstPromotion(promotionList);
            }
        });
    }

    /**
     * These steps run in order so that the hidden check only sees records whose promotion is still
     * in the fetched list.
     */
    public final AppPromotionEntity selectActivePromotion(List<AppPromotionEntity> promotionList,
                                                          List<RecipeRecord> recipeList) {
        // remove related recipe that not in fetched promo list
        removeStalePromotions(promotionList, recipeList);
        // find first valid in list
        AppPromotionEntity entity = findValidPromotion(promotionList);
        if (entity == null) {
            return null;//no valid promo here
        }
        // a promo is set, need check if hide
        return filterHiddenPromotion(entity, recipeList);
    }

    public final void removeStalePromotions(List<AppPromotionEntity> promotionList,
                                            List<RecipeRecord> oldPromotionList) {
        // Stale records are deleted from the database and from this list; removing through the
        // iterator keeps the loop valid, and the list must be modifiable.
        Iterator<RecipeRecord> iterator = oldPromotionList.iterator();
        while (iterator.hasNext()) {
            RecipeRecord record = iterator.next();
            if (!containsPromotion(promotionList, record)) {
                // The record's getServings value acts as the promotion id here, in
                // containsPromotion and in isPromotionHidden.
                CompanionDatabase.getInstance().getDatabase().promotionDao().deleteById(record.getServings());
                iterator.remove();
            }
        }
    }

    public final boolean containsPromotion(List<AppPromotionEntity> list, RecipeRecord record) {
        for (AppPromotionEntity entity : list) {
            if (entity.getAttributes() == null) {
                continue;
            }
            if (entity.getAttributes().getPromotionId() == record.getServings()) {
                return true;
            }
        }
        return false;
    }

    public final AppPromotionEntity filterHiddenPromotion(AppPromotionEntity entity,
                                                          List<RecipeRecord> list) {
        // If any one record hides the promotion, the result is null and the caller shows the
        // default rather than trying the next valid promotion.
        for (RecipeRecord record : list) {
            if (isPromotionHidden(entity, record)) {
                return null;
            }
        }
        return entity;
    }

    public final void quickSetFirstPromotion(List<AppPromotionEntity> promotionList) {
        AppPromotionEntity defData = findValidPromotion(promotionList);
        if (defData != null) {
            setCurrentPromotion(defData);
        } else {
            AppPromotionEntity hidden = new AppPromotionEntity(true);
            setCurrentPromotion(hidden);
        }
    }

    /**
     * Method isPromotionHidden
     *
     * @param promotion promotion
     * @param recipe    recipe
     * @return boolean
     */
    public boolean isPromotionHidden(AppPromotionEntity promotion, RecipeRecord recipe) {
        // The promotion is hidden only when all of these hold: calories are not 1, servings equal
        // the promotion id, prep minutes are 1, and the difficulty date falls on the current UTC
        // day. Example: a record with servings 7, calories 0, prepMinutes 1 and today's date hides
        // promotion 7; with calories 1 it hides nothing. Entities from findValidPromotion always
        // have attributes.
        if (recipe.getCalories() == 1) {
            return false;
        }

        int promotionId = promotion.getAttributes().getPromotionId();
        if (promotionId != recipe.getServings()) {
            return false;
        }

        if (recipe.getPrepMinutes() == 1) {
            String finished = recipe.getDifficulty();
            return isToday(finished);
        }
        return false;
    }

    public final void setCurrentPromotion(AppPromotionEntity entity) {
        // A non-null, non-customized entity gives STATE_PROMOTION; null or customized gives
        // STATE_DEFAULT. The state is set before the entity, so state observers run before
        // promotionLiveData changes.
        if (entity != null && !entity.isCustomized()) {
            promotionStateLiveData.setValue(PromotionState.STATE_PROMOTION);
        } else {
            promotionStateLiveData.setValue(PromotionState.STATE_DEFAULT);
        }
        promotionLiveData.setValue(entity);
    }

    /**
     * Method getPromotionLiveData
     *
     * @return promotionLiveData
     */
    public MutableLiveData<AppPromotionEntity> getPromotionLiveData() {
        return promotionLiveData;
    }

    public final AppPromotionEntity findValidPromotion(List<AppPromotionEntity> promotionList) {
        // A null or empty list returns null without sorting.
        if (promotionList == null || promotionList.isEmpty()) {
            return null;
        }

        // Sorts the caller's list in place, so the list passed in is reordered, and the first
        // in-range entry in that order is returned.
        sortPromotions(promotionList);

        for (AppPromotionEntity promotion : promotionList) {
            // Entries without attributes are skipped.
            if (promotion.getAttributes() == null) {
                continue;
            }

            String startDate = promotion.getAttributes().getFromDate();
            String endDate = promotion.getAttributes().getToDate();

            if (isWithinRange(startDate, endDate)) {
                return promotion;
            }
        }
        return null;
    }

    /**
     * Lower priority values come first; equal priorities are ordered by fromDate, newest first, so
     * start millis 200 comes before 100. A pair compares as equal when either side lacks
     * attributes or a fromDate.
     */
    public static void sortPromotions(List<AppPromotionEntity> promotionLists) {
        promotionLists.sort((a1, a2) -> {
            if (a1.getAttributes() != null && a2.getAttributes() != null) {
                if (a1.getAttributes().getPriority() == a2.getAttributes().getPriority()) {
                    String start = a1.getAttributes().getFromDate();
                    String end = a2.getAttributes().getFromDate();
                    if (!TextUtils.isEmpty(start) && !TextUtils.isEmpty(end)) {
                        long date1 = DateFormatter.parseToMillis(start, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        long date2 = DateFormatter.parseToMillis(end, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                        return Long.compare(date2, date1);
                    }
                    return 0;
                }
                return a1.getAttributes().getPriority() - a2.getAttributes().getPriority();
            }
            return 0;
        });
    }

    /**
     * Compares calendar days in UTC on both sides; a date that fails to parse prints its stack
     * trace and counts as not today.
     */
    public final boolean isToday(String finishedDate) {
        try {
            Date date = parseDate(finishedDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            LocalDate finishedLocalDate = date.toInstant().atZone(ZoneId.of("UTC")).toLocalDate();
            LocalDate now = new Date().toInstant().atZone(ZoneId.of("UTC")).toLocalDate();
            return finishedLocalDate.isEqual(now);
        } catch (ParseException exception) {
            exception.printStackTrace();
        }
        return false;
    }

    public final boolean isWithinRange(String startDate, String endDate) {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return false;
        }
        // The current time is formatted and parsed with the same pattern as the bounds, so all
        // three values share one form. Both ends count as in range: now equal to fromTime or
        // endTime returns true.
        long fromTime = DateFormatter.parseToMillis(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        long endTime = DateFormatter.parseToMillis(endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        String currentDateString = DateFormatter.formatNow("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        long now = DateFormatter.parseToMillis(currentDateString, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return now >= fromTime && now <= endTime;
    }

    /**
     * A pattern ending in the literal 'Z' is parsed as UTC; other patterns use SimpleDateFormat's
     * default time zone.
     */
    public Date parseDate(String dateString, String dateFormat) throws ParseException {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        if (dateFormat.endsWith("'Z'")) {
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return simpleDateFormat.parse(dateString);
    }

}
