/*
 * Fetches the app's survey list from the server, reconciles it with surveys cached in the local
 * database, and publishes the one to show as a RecipeEntry on the surveys LiveData. Control runs
 * from fetchSurveys through syncSurveys and resolveSurveys, then to findSurveyToShow or
 * saveFirstSurvey, and ends in saveSurvey; the database steps run through
 * RxViewUtils.executeWithCallback. A survey qualifies when the current time lies within its from
 * and to dates and it has a version in the device language, and a survey already marked done in
 * the cache is suppressed. RecipeEntry fields hold the survey data, with getServings carrying the
 * survey id.
 */
package app.survey;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.net.CompanionAppApiService;
import com.velronex.companion.net.entity.SurveyEntity;
import com.velronex.companion.net.entity.SurveyEntityList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import api.ApiClient;
import http.ResponseCallback;
import app.callback.ApiCallbackWrapper;
import app.recipe.RecipeEntry;
import app.sync.CompanionDatabase;
import app.util.DateFormatter;
import app.util2.LocaleUtils;
import app.util2.RxViewUtils;

public class SurveyManager {

    /**
     * Holds the survey chosen for display; left unchanged when none qualifies.
     */
    public final MutableLiveData<RecipeEntry> surveys = new MutableLiveData<>();
    public boolean enabled = true;

    public static SurveyManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        public final static SurveyManager instance = new SurveyManager();

        public static SurveyManager getInstance() {
            return instance;
        }
    }

    /**
     * Failures are ignored, and a null body leaves the state unchanged.
     */
    public void fetchSurveys() {
        ApiClient.getInstance()
                .createService(CompanionAppApiService.class)
                .getAppSurvey()
                .enqueue(new ApiCallbackWrapper<>(
                        new ResponseCallback<SurveyEntityList>() {
                            @Override
                            public void onResponse(String message, SurveyEntityList data) {
                                if (data != null) {
                                    dispatchSurveyList(SurveyManager.this, data.getSurvey());
                                }
                            }

                            @Override
                            public void onFailure(int code, String message) {
                            }
                        }
                ));
    }

    public static void dispatchSurveyList(SurveyManager instance, List<SurveyEntity> surveys) {
        instance.handleSurveyList(surveys);
    }

    public final void handleSurveyList(List<SurveyEntity> surveys) {
        syncSurveys(surveys);
    }

    /**
     * A non-empty list goes on to resolveSurveys; a null or empty list deletes every cached survey
     * and stops there.
     */
    public final void syncSurveys(List<SurveyEntity> surveys) {
        RxViewUtils.executeWithCallback(emitter -> {
            if (surveys != null && !surveys.isEmpty()) {
                emitter.onNext(false);
            } else {
                CompanionDatabase.getInstance().getDatabase().getSurveyDao().deleteAll();
                emitter.onNext(true);
            }
        }, new RxViewUtils.SimpleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean o) {
                // false means the list had entries, so resolution continues.
                if (!o) {
                    forwardResolveSurveys(SurveyManager.this, surveys);
                }
            }
        });
    }

    public static void forwardResolveSurveys(SurveyManager instance, List<SurveyEntity> surveys) {
        instance.resolveSurveys(surveys);
    }

    public final void resolveSurveys(List<SurveyEntity> surveys) {
        // An empty cache is raised as an error so the observer falls through to saveFirstSurvey.
        RxViewUtils.executeWithCallback(e -> {
            List<RecipeEntry> cachedSurveys = CompanionDatabase
                    .getInstance()
                    .getDatabase()
                    .getSurveyDao()
                    .getAll();
            if (cachedSurveys == null || cachedSurveys.size() == 0) {
                e.onError(new Throwable());
            } else {
                Pair<SurveyEntity, SurveyEntity.Survey> surveyToShow = findSurveyToShow(surveys, cachedSurveys);
                if (surveyToShow == null) {
                    // No survey to show is sent as a pair of nulls rather than null, and onSuccess
                    // skips it.
                    e.onNext(new Pair<>(null, null));
                } else {
                    e.onNext(surveyToShow);
                }
            }
        }, new RxViewUtils.SimpleObserver<Pair<SurveyEntity, SurveyEntity.Survey>>() {
            @Override
            public void onSuccess(Pair<SurveyEntity, SurveyEntity.Survey> o) {
                if (o != null) {
                    SurveyEntity survey = o.first;
                    SurveyEntity.Survey surveyInLanguage = o.second;
                    if (survey != null && surveyInLanguage != null) {
                        forwardSaveSurvey(SurveyManager.this, (survey), surveyInLanguage);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // With nothing cached, the first active survey that has a version in the device
                // language is shown.
                forwardSaveFirstSurvey(SurveyManager.this, surveys);
            }
        });
    }

    public static void forwardSaveSurvey(SurveyManager instance, SurveyEntity surveyEntity, SurveyEntity.Survey surveyInLanguage) {
        instance.saveSurvey(surveyEntity, surveyInLanguage);
    }

    public static void forwardSaveFirstSurvey(SurveyManager instance, List<SurveyEntity> surveys) {
        instance.saveFirstSurvey(surveys);
    }

    /**
     * Prunes the cache first, so the done check only sees records still on the server, then picks
     * the first survey active now; its language version may be null here.
     */
    public final Pair<SurveyEntity, SurveyEntity.Survey> findSurveyToShow(List<SurveyEntity> surveys, List<RecipeEntry> cachedSurveys) {
        cleanupRemovedSurveys(surveys, cachedSurveys);

        SurveyEntity survey = findActiveEntity(surveys);
        if (survey == null) return null;

        // Custom language selection logic
        SurveyEntity.Survey surveyUI = findSurveyForLanguage(survey);

        return buildSurveyPair(survey, surveyUI, cachedSurveys);
    }

    /**
     * Removes cached records whose id no longer appears in the server list, from both the database
     * and the in-memory list.
     */
    public final void cleanupRemovedSurveys(List<SurveyEntity> surveys, List<RecipeEntry> cachedSurveys) {
        Iterator<RecipeEntry> cacheRecord = cachedSurveys.iterator();
        while (cacheRecord.hasNext()) {
            RecipeEntry currentCachedSurvey = cacheRecord.next();
            if (!containsSurvey(surveys, currentCachedSurvey)) {
                CompanionDatabase.getInstance().getDatabase().getSurveyDao().deleteById(currentCachedSurvey.getServings());
                cacheRecord.remove();
            }
        }
    }

    public final boolean containsSurvey(List<SurveyEntity> surveys, RecipeEntry currentCachedSurvey) {
        // indexOf compares with SurveyEntity.equals against a probe built from the cached id, so a
        // match depends on how equals compares entities.
        int location = surveys.indexOf(new SurveyEntity(currentCachedSurvey.getServings()));
        return location != -1;
    }

    /**
     * Any cached record marking this survey done suppresses it; otherwise the pair is returned
     * even when surveyUI is null, and onSuccess then skips it.
     */
    public final Pair<SurveyEntity, SurveyEntity.Survey> buildSurveyPair(SurveyEntity survey, SurveyEntity.Survey surveyUI, List<RecipeEntry> cachedSurveys) {
        for (RecipeEntry record : cachedSurveys) {
            if (isSurveyDone(survey, record)) {
                return null;
            }
        }

        return new Pair<>(survey, surveyUI);
    }

    /**
     * Returns the first survey in list order whose window contains the current time, or null.
     */
    public final SurveyEntity findActiveEntity(List<SurveyEntity> surveys) {
        for (SurveyEntity entry : surveys) {
            String startDate = entry.getFrom_date();
            String endDate = entry.getTo_date();

            if (isWithinRange(startDate, endDate)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Both ends of the range are inclusive, and an empty from or to date makes the survey
     * inactive.
     */
    public final boolean isWithinRange(String from, String to) {
        if (TextUtils.isEmpty(from) || TextUtils.isEmpty(to)) {
            return false;
        } else {
            final String pattern = "yyyy-MM-dd HH:mm:ss";
            long start = DateFormatter.toMillis(from, pattern);
            long end = DateFormatter.toMillis(to, pattern);
            // The current time is formatted and parsed with the same pattern, so all three values
            // go through DateFormatter the same way.
            long now = DateFormatter.toMillis(DateFormatter.now(), pattern);
            return now >= start && now <= end;
        }
    }

    /**
     * Done when the ids match and either getCalories is 1, or getPrepMinutes is 1 and the
     * getDifficulty date is today. && binds tighter than ||, so the date check applies only to the
     * second case; for example, calories 0, prepMinutes 1 and a date of yesterday is not done.
     */
    public boolean isSurveyDone(SurveyEntity remoteObject, RecipeEntry localObject) {
        return remoteObject.getId() == localObject.getServings() &&
                (localObject.getCalories() == 1
                        || localObject.getPrepMinutes() == 1 && isDateToday(localObject.getDifficulty()));
    }

    /**
     * The string is parsed in the default time zone, then both it and the current time are reduced
     * to UTC calendar dates for comparison; an unparseable string gives false.
     */
    public final boolean isDateToday(String format) {
        try {
            final String pattern = "yyyy-MM-dd HH:mm:ss";
            Date dateTime = parseDate(format, pattern);
            boolean dateChecked;
            dateChecked = dateTime.toInstant().atZone(ZoneId.of("UTC")).toLocalDate().isEqual(
                    new Date().toInstant().atZone(ZoneId.of("UTC")).toLocalDate());
            return dateChecked;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Matches on the current locale's language code; for example, a language of "en" picks the
     * version whose lang is "en". Returns null when the list is empty or no version matches.
     */
    public final SurveyEntity.Survey findSurveyForLanguage(SurveyEntity surveyEntity) {
        List<SurveyEntity.Survey> versions = surveyEntity.getDetails();
        if (versions == null || versions.size() == 0) {
            return null;
        }
        for (SurveyEntity.Survey record : versions) {
                boolean languageMatch = LocaleUtils
                        .getCurrentLocale(CompanionApplication.getAppContext())
                        .getLanguage()
                        .equals(record.getLang());
                if (languageMatch) {
                    return record;
                }
            }
        return null;
    }

    /**
     * Falls back to the first active survey; nothing is saved if none is active or none has a
     * version in the device language.
     */
    public final void saveFirstSurvey(List<SurveyEntity> surveyList) {
        if (surveyList != null && !surveyList.isEmpty()) {
            SurveyEntity firstRecord = findActiveEntity(surveyList);
            if (firstRecord == null) return;
            SurveyEntity.Survey localSurvey = findSurveyForLanguage(firstRecord);
            if (localSurvey != null) {
                saveSurvey(firstRecord, localSurvey);
            }
        }
    }

    /**
     * Copies the survey id, dates and language version into RecipeEntry fields and publishes them
     * with setValue, which LiveData allows only on the main thread.
     */
    public final void saveSurvey(SurveyEntity surveyEntity, SurveyEntity.Survey surveyInLanguage) {
        RecipeEntry survey = new RecipeEntry();
        survey.setServings(surveyEntity.getId());
        survey.setCoverImage(surveyEntity.getFrom_date());
        survey.setTitle(surveyEntity.getTo_date());
        survey.setSubtitle(surveyInLanguage.getLang());
        survey.setAuthor(surveyInLanguage.getTitle());
        survey.setDescription(surveyInLanguage.getContent());
        survey.setCategory(surveyInLanguage.getUrl());
        surveys.setValue(survey);
    }

    /**
     * The first argument is the text to parse and the second is the pattern; a new
     * SimpleDateFormat is built on each call, using the default locale and time zone.
     */
    public Date parseDate(String format, String targetFormat) throws ParseException {
        return new SimpleDateFormat(targetFormat).parse(format);
    }

    public MutableLiveData<RecipeEntry> getSurveys() {
        return surveys;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
