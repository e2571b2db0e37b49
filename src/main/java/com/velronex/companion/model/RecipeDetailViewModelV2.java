/*
 * Loads one recipe's detail and its step notes, and exposes the results as LiveData for a detail
 * screen. getRecipeNotesAndDetail stores the recipe id, source and requested serving size, then
 * starts either the private-publish request or the public detail request. Each success path fills
 * the base info, image and nutrient streams, then calls setRecipeServingSize, which marks the
 * chosen serving size and attaches notes to its steps. Notes come from getRecipeNotesForSteps:
 * they are either started in parallel when a translation id is known up front, or chained after
 * the detail so serving sizes are built with notes already held. The source field decides both
 * which serving size wins and whether the raw recipe is published.
 */
package com.velronex.companion.model;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.auth.RecipeApi;
import app.constants.RecipeKeys;
import app.recipe2.BookmarkManager;
import app.recipe3.FavouriteRecipeManager;
import app.util2.CollectionUtils;

import com.velronex.companion.entity.ImageEntity;
import com.velronex.companion.entity.MyRecipeEntity;
import com.velronex.companion.entity.RecipeDetailBaseInfo;
import com.velronex.companion.entity.RecipeDetailEntity;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.entity.ReviewEntity;
import com.velronex.companion.entity.ReviewInfo;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.NoteEntity;
import com.velronex.companion.net.entity.NutrientInfo;
import com.velronex.companion.net.entity.RecipeTabInfo;
import com.velronex.companion.net.model.NoteListModel;

import api.ApiClient;
import http.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import android.util.Pair;

import app.callback.ApiCallbackWrapper;

public class RecipeDetailViewModelV2 extends ViewModel {

    // Serving size ID passed in by the caller, preferred for some sources.
    private long defaultServiceSizeId = 0;

    /**
     * Set by getRecipeNotesAndDetail; it stays 0 until that runs.
     */
    private long recipeId;

    /**
     * Pair of the chosen serving size id and all serving sizes. It starts as (null, empty list) so
     * the notes callback can read second without checking the pair for null. It is replaced only
     * when a loaded recipe has at least one serving size.
     */
    private MutableLiveData<Pair<Long, List<RecipeServingSizes>>> recipeServingSizesLiveData = new MutableLiveData<>(new Pair(null, new ArrayList<>()));
    /**
     * Starts with an empty ImageEntity and is replaced only when a non-empty image URL is found,
     * so observers otherwise keep the earlier image.
     */
    private MutableLiveData<ImageEntity> detailImageLiveData = new MutableLiveData<>(new ImageEntity());
    /**
     * Null until a serving size is chosen, and published as null again if no size id matches the
     * chosen default id.
     */
    private MutableLiveData<RecipeServingSizes> servingSizeLiveData = new MutableLiveData<>(null);
    private MutableLiveData<List<NutrientInfo>> nutrientLiveData = new MutableLiveData<>(new ArrayList(new ArrayList()));
    private MutableLiveData<RecipeDetailBaseInfo> recipeDetailBaseInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<String> instructionLiveData = new MutableLiveData<>("");
    /**
     * Read when serving sizes are built so that steps can carry notes; it may hold null if the
     * notes response carries none.
     */
    private MutableLiveData<List<NoteEntity>> noteListLiveData = new MutableLiveData<>(new ArrayList<>());

    //Recipe detail
    private MutableLiveData<RecipeDetailEntity.RecipeDetail> remoteRecipeBaseInfoLiveData = new MutableLiveData<>();

    // Recipe detail request status, set to false when the request fails
    private MutableLiveData<Boolean> recipeDetailRequestStatusLiveData = new MutableLiveData<>();

    /**
     * Returned by getRecipeTabInfoLiveData; nothing in this class sets it, so its values come from
     * callers holding the mutable reference.
     */
    private MutableLiveData<RecipeTabInfo> stepTabOnlyLiveData = new MutableLiveData<>();

    //Review
    private MutableLiveData<ReviewInfo> reviewInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> reviewEntranceLiveData = new MutableLiveData<>();
    private MutableLiveData<ReviewEntity> reviewMeLiveData = new MutableLiveData<>();
    private MutableLiveData<ReviewInfo> deleteReviewLiveData = new MutableLiveData<>();

    /**
     * Caller-supplied source type. getRealDefaultServingSizeId reads it, and both detail callbacks
     * use it to decide whether the raw recipe is published.
     */
    private int source;

    public MutableLiveData<ReviewInfo> getDeleteReviewLiveData() {
        return deleteReviewLiveData;
    }

    public LiveData<ImageEntity> getDetailImageLiveData() {
        return detailImageLiveData;
    }
    /**
     * Delegates to the shared FavouriteRecipeManager singleton, so every view model sees the same
     * list of ids.
     */
    public LiveData<List<Long>> getFavouriteLiveData(){
        return FavouriteRecipeManager.getInstance().getFavouriteIds();
    }
    public MutableLiveData<String> getInstructionLiveData() {
        return instructionLiveData;
    }
    public MutableLiveData<List<NoteEntity>> getNoteListLiveData() {return noteListLiveData;}
    public LiveData<List<NutrientInfo>> getNutrientsLiveData() {
        return nutrientLiveData;
    }

    /**
     * For some sources the passed-in serving size ID is used when the recipe contains it;
     * otherwise the recipe's own default serving size ID is returned.
     * @param recipeDetail
     * @return
     */
    public Long getRealDefaultServingSizeId(RecipeDetailEntity.RecipeDetail recipeDetail) {
        // Only these two source types may override the recipe's own default serving size.
        boolean b = source == RecipeKeys.thirdType || source == RecipeKeys.firstType;
        // Example: source RecipeKeys.firstType, defaultServiceSizeId 42 and serving size ids [10,
        // 42] returns 42. With ids [10, 20], a zero id or any other source, the recipe's own
        // default id is returned.
        if (b && 0 != defaultServiceSizeId && CollectionUtils.anyMatch(recipeDetail.getServingSizes(), item -> defaultServiceSizeId == item.getId())) {
            return defaultServiceSizeId;
        } else {
            return recipeDetail.getDefaultServingSizeId();
        }
    }

    public LiveData<RecipeDetailBaseInfo> getRecipeDetailBaseInfoLiveData() {
        return recipeDetailBaseInfoLiveData;
    }

    public LiveData<Boolean> getRecipeDetailRequestStatusLiveData() {
        return recipeDetailRequestStatusLiveData;
    }

    public long getRecipeId() {
        return recipeId;
    }

    public void getRecipeNotesAndDetail(int source, long recipeId, long currentTranslationId, long defaultServingSizeId, String type) {
        // State is stored before any request starts because the callbacks and
        // getRealDefaultServingSizeId read source and defaultServiceSizeId later.
        this.recipeId = recipeId;
        this.source = source;
        this.defaultServiceSizeId = defaultServingSizeId;
        // With a translation id known, notes load in parallel with the detail, and the detail is
        // told not to fetch them again. Serving sizes may then be built before notes arrive; the
        // notes callback later syncs the notes onto the sizes already published.
        if (currentTranslationId > 0) {
            getRecipeNotesForSteps(currentTranslationId, null);
        }
        // An exact match on "private-publish" selects the user's own recipe endpoint; any other
        // type, including null, uses the public one.
        if (TextUtils.equals(type, "private-publish")) {
            getMyRecipeDetail(recipeId, currentTranslationId > 0 ? false : true);
        } else {
            getRecipeDetail(recipeId, currentTranslationId > 0 ? false : true);
        }
        // The bookmark refresh runs on every load, independent of the two requests.
        BookmarkManager.getInstance().refreshBookmarks2();
    }

    public void getRecipeNotesForSteps(long currentTranslationId, Runnable callback) {
        // An id of -1 returns at once without running the callback, so a chained
        // setRecipeServingSize does not happen in that case.
        if (currentTranslationId == -1){
            return;
        }
        ApiClient.getInstance().create(CompanionAppUserApiService.class).getRecipeNotes(currentTranslationId).enqueue(new ApiCallbackWrapper<>(new ResponseCallback<NoteListModel.RecipeNotes>() {
            @Override
            public void onFailure(int errorCode, String errorMessage) {
                // Failure still runs the callback, so the detail flow can build serving sizes with
                // whatever notes are already held.
                if (callback != null){
                    callback.run();
                }
            }
            @Override
            public void onResponse(String json, NoteListModel.RecipeNotes data) {
                List<NoteEntity> noteEntityList = data.getRecipeNotes();
                noteListLiveData.setValue(noteEntityList);
                // Notes are pushed onto serving sizes only if sizes were already published, which
                // happens when the detail finished first. Otherwise the callback, or a later
                // serving size build, reads noteListLiveData instead.
                if (noteEntityList != null && null != recipeServingSizesLiveData.getValue().second && !recipeServingSizesLiveData.getValue().second.isEmpty()){
                    syncNotesForSteps(recipeServingSizesLiveData.getValue().second, noteEntityList);
                }
                if (callback != null){
                    callback.run();
                }
            }
        }));
    }

    public LiveData<Pair<Long, List<RecipeServingSizes>>> getRecipeServingSizesLiveData() {
        return recipeServingSizesLiveData;
    }

    public MutableLiveData<RecipeTabInfo> getRecipeTabInfoLiveData() {
        return stepTabOnlyLiveData;
    }

    public LiveData<RecipeDetailEntity.RecipeDetail> getRemoteRecipeBaseInfoLiveData() {
        return remoteRecipeBaseInfoLiveData;
    }
    public MutableLiveData<Integer> getReviewEntranceLiveData() {
        return reviewEntranceLiveData;
    }

    public ReviewInfo getReviewInfo() {
        // Falls back to a fresh ReviewInfo without storing it, so callers never get null, but
        // changes made to the fallback are not kept.
        return reviewInfoLiveData.getValue() == null ? new ReviewInfo() : reviewInfoLiveData.getValue();
    }
    public MutableLiveData<ReviewInfo> getReviewInfoLiveData() {
        return reviewInfoLiveData;
    }

    public ReviewEntity getReviewMe() {
        return reviewMeLiveData.getValue();
    }

    public MutableLiveData<ReviewEntity> getReviewMeLiveData() {
        return reviewMeLiveData;
    }

    public MutableLiveData<RecipeServingSizes> getServingSizeLiveData() {
        return servingSizeLiveData;
    }

    private void getMyRecipeDetail(long recipeId, boolean needNotesForSteps) {
        RecipeApi.loadMyRecipeDetail(recipeId, new ResponseCallback<MyRecipeEntity>() {
            @Override
            public void onFailure(int code, String message) {
                // Only failure is reported on this stream; none of the paths here posts true.
                recipeDetailRequestStatusLiveData.setValue(false);
            }

            @Override
            public void onResponse(String message, MyRecipeEntity myRecipeEntity) {
                RecipeDetailEntity.RecipeDetail recipe = (myRecipeEntity).getRecipe();
                if (recipe != null) {
                    // For RecipeKeys.fourthType the raw recipe is not published; every other
                    // stream below is still filled.
                    if (source != RecipeKeys.fourthType ) {
                        remoteRecipeBaseInfoLiveData.setValue(recipe);
                    }
                    // Base info is built from the recipe and published before serving sizes, so
                    // header data can show while notes may still be loading.
                    RecipeDetailBaseInfo recipeDetailBaseInfo = new RecipeDetailBaseInfo(recipe.getDescription(), recipe.getTotalRating(),
                            recipe.getRatingFloat(), recipe.getAuthor(), recipe.getCopyrightWatermark());
                    recipeDetailBaseInfo.setDeviceType(recipe.getDeviceType());
                    recipeDetailBaseInfo.setDeviceTypes(recipe.getDeviceTypes());
                    recipeDetailBaseInfo.setSource(recipe.getSource());
                    recipeDetailBaseInfo.setRating(recipe.getRatingFloat());
                    recipeDetailBaseInfo.setTotalRating(recipe.getTotalRating());
                    recipeDetailBaseInfo.setTranslationId(recipe.getTranslationId());
                    recipeDetailBaseInfo.setPublishedDate(recipe.getPublishedDate());
                    recipeDetailBaseInfo.setStatus(recipe.getStatus());
                    recipeDetailBaseInfoLiveData.setValue(recipeDetailBaseInfo);
                    // Runs before setRecipeServingSize, which reads the same serving size list.
                    recipe.setSort(recipe.getServingSizes());
                    updateRecipeImageLiveData(recipe);
                    nutrientLiveData.setValue(recipe.getNutrients());
                    // Notes are fetched here only when the caller had no translation id. Serving
                    // sizes are then built in the callback, on success or failure, using the
                    // recipe's own translation id.
                    if (needNotesForSteps){
                        getRecipeNotesForSteps(recipe.getTranslationId(), () -> setRecipeServingSize(recipe, noteListLiveData.getValue(), recipe.getStatus()));
                    }else{
                        setRecipeServingSize(recipe, noteListLiveData.getValue(), recipe.getStatus());
                    }
                } else {
                    // A response without a recipe counts as a failed request.
                    recipeDetailRequestStatusLiveData.setValue(false);
                }
            }
        });
    }

    private void getRecipeDetail(long recipeId, boolean needNotesForSteps) {
        RecipeApi.loadRecipeDetail(recipeId, new ResponseCallback<RecipeDetailEntity>() {
            @Override
            public void onFailure(int code, String message) {
                recipeDetailRequestStatusLiveData.setValue(false);
            }

            @Override
            public void onResponse(String message, RecipeDetailEntity entity) {
                RecipeDetailEntity.RecipeDetail recipe = entity.getRecipe();
                if (recipe != null) {
                    // Same flow as getMyRecipeDetail, except that the raw recipe is withheld for
                    // RecipeKeys.defaultValue instead of fourthType.
                    if (source != RecipeKeys.defaultValue) {
                        remoteRecipeBaseInfoLiveData.setValue(recipe);
                    }
                    RecipeDetailBaseInfo recipeDetailBaseInfo = new RecipeDetailBaseInfo(recipe.getDescription(), recipe.getTotalRating(),
                            recipe.getRatingFloat(), recipe.getAuthor(), recipe.getCopyrightWatermark());
                    recipeDetailBaseInfo.setDeviceType(recipe.getDeviceType());
                    recipeDetailBaseInfo.setDeviceTypes(recipe.getDeviceTypes());
                    recipeDetailBaseInfo.setSource(recipe.getSource());
                    recipeDetailBaseInfo.setRating(recipe.getRatingFloat());
                    recipeDetailBaseInfo.setTotalRating(recipe.getTotalRating());
                    recipeDetailBaseInfo.setTranslationId(recipe.getTranslationId());
                    recipeDetailBaseInfo.setPublishedDate(recipe.getPublishedDate());
                    recipeDetailBaseInfo.setStatus(recipe.getStatus());
                    recipeDetailBaseInfoLiveData.setValue(recipeDetailBaseInfo);
                    recipe.setSort(recipe.getServingSizes());
                    updateRecipeImageLiveData(recipe);
                    nutrientLiveData.setValue(recipe.getNutrients());
                    if (needNotesForSteps){
                        getRecipeNotesForSteps(recipe.getTranslationId(), () -> setRecipeServingSize(recipe, noteListLiveData.getValue(), recipe.getStatus()));
                    }else{
                        setRecipeServingSize(recipe, noteListLiveData.getValue(), recipe.getStatus());
                    }
                } else {
                    recipeDetailRequestStatusLiveData.setValue(false);
                }
            }
        });
    }

    /**
     * Picks the first non-empty of the thumbnail URL, the landscape detail image and the portrait
     * detail image. It returns an empty string when none is set or the recipe is null. Example: an
     * empty thumbnail, an empty landscape and a set portrait give the portrait URL.
     */
    private String getRecipeImageUrl(RecipeDetailEntity.RecipeDetail recipe) {

        if (recipe == null) return "";

        String imageUrl = recipe.getThumbnailUrl();

        if (TextUtils.isEmpty(imageUrl) && recipe.getDetailsImage() != null) {
            String landscape = recipe.getDetailsImage().getLandscape();
            String portrait = recipe.getDetailsImage().getPortrait();
            if (TextUtils.isEmpty(landscape)) {
                imageUrl = TextUtils.isEmpty(portrait) ? "" : portrait;
            } else {
                imageUrl = landscape;
            }
        }
        return imageUrl;
    }

    /**
     * Selects the serving size to show and prepares the sizes for display. With an empty size list
     * nothing is published, and both serving size streams keep their earlier values.
     */
    private void setRecipeServingSize(RecipeDetailEntity.RecipeDetail recipe, List<NoteEntity> noteEntityList, String status) {
        RecipeServingSizes servingSize = null;
        List<RecipeServingSizes> servingSizes = recipe.getServingSizes();
        String recipeImageUrl = getRecipeImageUrl(recipe);
        Long defaultServingSizeId = getRealDefaultServingSizeId(recipe);
        if (!servingSizes.isEmpty()) {
            // With no default id the first size is chosen, but the loop below is skipped, so no
            // size gets its selected flag, recipe id, image or notes set.
            if ((defaultServingSizeId == null)) {
                servingSize = servingSizes.get(0);
            } else {
                for (RecipeServingSizes ss : servingSizes) {
                    // Only sizes whose id equals the chosen default become selected and all others
                    // are cleared, so a repeated call resets earlier selections.
                    ss.setSelected(ss.getId() == defaultServingSizeId);
                    ss.setIngredients(ss.getIngredients());
                    ss.setRecipeId(recipe.getId());
                    ss.setTranslationId(recipe.getTranslationId());
                    ss.setTopImageUrl(recipeImageUrl);
                    if (ss.getId() == defaultServingSizeId) {
                        servingSize = ss;
                    }
                    // Steps are rebuilt with the current notes list, which may be empty or null if
                    // notes have not arrived yet.
                    ss.setSteps(ss.getSteps(), noteEntityList);
                }
            }
            // servingSize stays null when no id matched, and is then published as null.
            if (servingSize != null) {
                servingSize.setPressed(false);
                servingSize.setStatus(status);
            }
            // The pair carries the chosen id, so observers can find the selected size without
            // scanning the flags.
            Pair<Long, List<RecipeServingSizes>> newData = new Pair<>(defaultServingSizeId, servingSizes);
            recipeServingSizesLiveData.setValue(newData);
            servingSizeLiveData.setValue(servingSize);
        }
    }

    /**
     * Mutates the already published size objects in place without a new setValue, so observers are
     * not notified by this call.
     */
    private void syncNotesForSteps(List<RecipeServingSizes> servingSizes, List<NoteEntity> recipeNotes){
        for (RecipeServingSizes servingSize: servingSizes){
            servingSize.setNotesForSteps(recipeNotes);
        }

    }

    /**
     * An empty URL leaves the current image untouched instead of clearing it.
     */
    private void updateRecipeImageLiveData(RecipeDetailEntity.RecipeDetail recipeDetail) {
        String imageUrl = getRecipeImageUrl(recipeDetail);
        if (!TextUtils.isEmpty(imageUrl)) {
            detailImageLiveData.setValue(new ImageEntity(imageUrl, imageUrl));
        }
    }

    /**
     * Changes the rating inside the held base info object but does not call setValue, so observers
     * only see it on their next read.
     */
    public void updateRecipeRatingInfo(float rating) {
        if (remoteRecipeBaseInfoLiveData != null) {
            RecipeDetailBaseInfo recipeDetailBaseInfo = recipeDetailBaseInfoLiveData.getValue();
            if (recipeDetailBaseInfo != null) {
                recipeDetailBaseInfo.setRating(rating);
            }
        }
    }
}
