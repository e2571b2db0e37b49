/*
 * Holds one recipe's display state for data-bound lists. toViewModel copies fields from a network
 * RecipeInfo. In doing so it turns the rating into text and wraps the details image and the author
 * in local entities. Many getters replace missing values with defaults such as 0, "" or empty
 * objects, and some of them store that default. Bindable setters fire notifyPropertyChanged with
 * fixed numeric property ids, and some also mark the item changed through setHasChange. Identity
 * is based on id, and cooked-history entries are also keyed by cooking history id.
 */
package com.velronex.companion.model;

import android.os.Looper;
import android.text.TextUtils;

import androidx.databinding.Bindable;

import binding.ChangeableItem;

import com.velronex.companion.entity.AuthorEntity;
import com.velronex.companion.entity.ImageEntity;
import com.velronex.companion.entity.VideoEntity;
import com.velronex.companion.net.entity.AuthorInfo;
import com.velronex.companion.net.entity.ImageInfo;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.net.entity.WatermarkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.recipe3.MainHandler;

public class RecipeViewModel extends ChangeableItem {
    /**
     * A plain public flag with no binding notification, unlike isViewChecked, whose setter
     * notifies.
     */
    public boolean isChecked = false;

    private String url;

    private AuthorEntity author;

    private String createdDate;

    private String lastUpdated;

    private String description;

    private String complexity;

    private Integer complexityLevel;

    private Integer preparationDuration;

    private Integer duration;

    /**
     * The rating is kept as text. getRating parses it to a float, and getRatingValue returns the
     * raw string.
     */
    @Bindable
    private String rating;

    @Bindable
    private Integer totalRating;

    private String popularity;

    private String source;

    private String status;

    private String media;

    private String mediaArchiveUrl;

    private String mediaArchiveMd5;

    private String deviceType;

    private List<String> deviceTypes;

    private VideoEntity video;

    private ImageEntity detailsImage;

    private List<IngredientViewModel> ingredientViewModels;

    private List<NutrientViewModel> nutrientViewModels;

    private List<TagViewModel> tagViewModels;

    private List<StepGroupViewModel> stepGroupViewModels;

    private List<IngredientGroupViewModel> ingredientGroupViewModels;

    private String language;

    private Long translationId;

    private String name;

    private String publishedDate;

    private Long defaultServingSizeId;

    private String servingUnit;

    private String instruction;


    /**
     * When this is non-null, the instance is treated as a cooking-history entry, and equals also
     * compares cookingHistoryId.
     */
    private String cookedTimestamp;

    @Bindable
    private WatermarkInfo copyrightWatermark;

    /**
     * A nullable code from Status. getDownloaded reads null as UN_DOWNLOADED, and isDownloaded
     * reads it as not downloaded.
     */
    private Integer downloaded;

    private int progress;

    private ImageInfo thumbnail;

    @Bindable
    private boolean checkBoxVisibility = false;

    @Bindable
    private boolean isViewChecked = false;

    @Bindable
    private boolean isHideOperationView = false;

    private boolean isFavourite;

    private long cookingHistoryId;

    /**
     * Defaults to 0, not null. equals therefore treats the id as missing only after a null is
     * explicitly assigned, through setId or toViewModel.
     */
    private Long id = 0L;

    public RecipeViewModel() {

    }

    /**
     * An argument of a different type reaches the cast and throws ClassCastException. For example,
     * ids 5 and 5 with no cooked timestamps are equal, but if only one of them has a timestamp
     * they are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null)
            return false;

        // A null id on either side makes two distinct objects unequal. When either item has a cooked
        // timestamp, both must have one and match by id and cooking history id, so two history
        // entries of the same recipe stay distinct.
        RecipeViewModel that = (RecipeViewModel) o;
        if (id == null || that.id == null) {
            return false;
        } else if (getCookedTimestamp() != null || that.getCookedTimestamp() != null) {
            return getCookedTimestamp() != null && that.getCookedTimestamp() != null
                    && this.id.longValue() == that.id.longValue()
                    && getCookingHistoryId() == that.getCookingHistoryId();
        } else {
            // The values are compared with longValue, so equal ids held in different Long objects
            // still match.
            return this.id.longValue() == that.id.longValue();
        }
    }

    /**
     * Compares the favourite flag, the parsed rating, the name and the id, and ignores cooking
     * history. Ratings are compared as floats, so "4.5" and "4.50" match, and two unparsable
     * ratings both read as 0 and also match. TextUtils.equals counts two null names as equal, but
     * a null id on either side gives false.
     */
    public boolean equalsCompat(RecipeViewModel that) {

        if(that == null) {
            return false;
        }

        if(this.getIsFavourite() != that.getIsFavourite()) {
            return false;
        }

        if(this.getRating() != that.getRating()) {
            return false;
        }

        if(!TextUtils.equals(this.getName(), that.getName())) {
            return false;
        }


        if(this.getId() == null || that.getId() == null) {
            return false;
        }

        return this.getId().equals(that.getId());
    }

    /**
     * Creates an empty AuthorEntity and keeps it, so callers never receive null. toViewModel
     * replaces it only when the RecipeInfo has an author.
     */
    public AuthorEntity getAuthor() {
        if (author == null) {
            author = new AuthorEntity();
        }
        return author;
    }

    public String getComplexity() {
        return complexity;
    }

    /**
     * Stores 0 on the first read of a null level, so later reads return that same 0.
     */
    public Integer getComplexityLevel() {
        if (complexityLevel == null) {
            complexityLevel = 0;
        }
        return complexityLevel;
    }

    public String getCookedTimestamp() {
        return cookedTimestamp;
    }

    public long getCookingHistoryId() {
        return cookingHistoryId;
    }

    /**
     * Creates and keeps an empty WatermarkInfo when none is set. getWatermarkImgUrl reads the
     * field directly, so it never creates one.
     */
    public WatermarkInfo getCopyrightWatermark() {
        if (copyrightWatermark == null) {
            copyrightWatermark = new WatermarkInfo();
        }
        return copyrightWatermark;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Long getDefaultServingSizeId() {
        return defaultServingSizeId;
    }

    public String getDescription() {
        return description;
    }

    public ImageEntity getDetailsImage() {
        return detailsImage;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Creates an empty list on demand. Adding to the returned list changes this model's own list.
     */
    public List<String> getDeviceTypes() {
        if (deviceTypes == null) {
            deviceTypes = new ArrayList<>();
        }
        return deviceTypes;
    }

    /**
     * Returns UN_DOWNLOADED for a missing status, so callers always get an int code from Status.
     */
    public int getDownloaded() {
        if (downloaded == null) {
            return Status.UN_DOWNLOADED;
        }
        return downloaded;
    }

    public int getDuration() {
        if (duration == null) {
            return 0;
        }
        return duration;
    }

    public Long getId() {
        return id;
    }

    public List<IngredientGroupViewModel> getIngredientGroups() {
        return ingredientGroupViewModels;
    }

    public List<IngredientViewModel> getIngredients() {
        return ingredientViewModels;
    }

    public String getInstruction() {
        return instruction;
    }

    @Bindable
    public boolean getIsFavourite() {
        return isFavourite;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public String getMedia() {
        return media;
    }

    public String getMediaArchiveMd5() {
        return mediaArchiveMd5;
    }

    public String getMediaArchiveUrl() {
        return mediaArchiveUrl;
    }

    public String getName() {
        return name;
    }

    public List<NutrientViewModel> getNutrients() {
        return nutrientViewModels;
    }

    /**
     * Returns "" when there is no thumbnail or no portrait image. getThumbnailUrl follows the same
     * rule for the landscape image.
     */
    public String getPortraitUrl() {
        if (thumbnail == null || thumbnail.getPortrait() == null) {
            return "";
        } else {
            return thumbnail.getPortrait();
        }
    }

    public Integer getPreparationDuration() {
        return preparationDuration;
    }

    /**
     * Unlike getPreparationDuration, this never returns null, because a missing value becomes 0.
     */
    public int getPreparationDurationValue() {
        return preparationDuration == null ? 0 : preparationDuration;
    }

    public int getProgress() {
        return progress;
    }

    public String getPublishedDate() {
        return publishedDate;
    }

    /**
     * "4.5" gives 4.5. A null value or text that fails to parse, such as "abc" or "null", gives 0.
     */
    public float getRating() {
        if(rating == null) {
            return 0;
        }
        try {
            return Float.valueOf(rating);
        } catch(Exception e) {
            return 0;
        }
    }

    public String getRatingValue() {
        return rating;
    }

    public String getServingUnit() {
        return servingUnit;
    }

    public String getSource() {
        return source == null ? "" : source;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public List<StepGroupViewModel> getStepGroups() {
        return stepGroupViewModels;
    }

    public List<TagViewModel> getTags() {
        return tagViewModels;
    }

    public ImageInfo getThumbnail() {
        return thumbnail;
    }

    public String getThumbnailUrl() {
        if (thumbnail == null || thumbnail.getLandscape() == null) {
            return "";
        } else {
            return thumbnail.getLandscape();
        }
    }

    /**
     * Stores 0 when the value is missing. getTotalRatingValue returns the same 0 without writing
     * the field.
     */
    public Integer getTotalRating() {
        if (totalRating == null) {
            totalRating = 0;
        }
        return totalRating;
    }

    public int getTotalRatingValue() {
        return totalRating == null ? 0 : totalRating;
    }

    /**
     * Stores -1 on the first read of a missing id, so the value stays non-null from then on.
     */
    public Long getTranslationId() {
        if (translationId == null) {
            translationId = -1L;
        }
        return translationId;
    }

    public String getUrl() {
        return url;
    }

    public VideoEntity getVideo() {
        return video;
    }

    public boolean getViewChecked() {
        return isViewChecked;
    }

    public String getWatermarkImgUrl() {
        return (copyrightWatermark != null && !TextUtils.isEmpty(copyrightWatermark.getImage())) ? copyrightWatermark.getImage() : "";
    }

    /**
     * The hash uses only the id, so objects that are equal always share a hash. History entries of
     * the same recipe share a hash but stay unequal.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public boolean isCheckBoxVisibility() {
        return checkBoxVisibility;
    }

    /**
     * Only PROCESS_DONE and DOWNLOAD_DONE count as downloaded. Codes such as DOWNLOADING, WAITING
     * or DOWNLOAD_PAUSE return false.
     */
    public boolean isDownloaded() {
        if (downloaded == null) {
            return false;
        }
        return downloaded == Status.PROCESS_DONE || downloaded == Status.DOWNLOAD_DONE;
    }

    public boolean isHideOperationView() {
        return isHideOperationView;
    }

    public void setAuthor(AuthorEntity author) {
        this.author = author;
    }

    /**
     * Notifies the binding, then flags the item as changed through ChangeableItem's setHasChange.
     */
    public void setCheckBoxVisibility(boolean checkBoxVisibility) {
        this.checkBoxVisibility = checkBoxVisibility;
        notifyPropertyChanged(2);
        setHasChange(true);
    }

    public void setComplexity(String complexity) {
        this.complexity = complexity;
    }

    public void setComplexityLevel(Integer complexityLevel) {
        this.complexityLevel = complexityLevel;
    }

    public void setCookedTimestamp(String cookedTimestamp) {
        this.cookedTimestamp = cookedTimestamp;
    }

    public void setCookingHistoryId(long cookingHistoryId) {
        this.cookingHistoryId = cookingHistoryId;
    }

    public void setCopyrightWatermark(WatermarkInfo copyrightWatermark) {
        this.copyrightWatermark = copyrightWatermark;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDefaultServingSizeId(Long defaultServingSizeId) {
        this.defaultServingSizeId = defaultServingSizeId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetailsImage(ImageEntity detailsImage) {
        this.detailsImage = detailsImage;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypes(List<String> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    public void setDownloaded(Integer downloaded) {
        this.downloaded = downloaded;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    /**
     * Notifies the binding but, unlike setViewChecked and setCheckBoxVisibility, does not call
     * setHasChange.
     */
    public void setHideOperationView(boolean hideOperationView) {
        isHideOperationView = hideOperationView;
        notifyPropertyChanged(13);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIngredients(List<IngredientViewModel> ingredientViewModels) {
        this.ingredientViewModels = ingredientViewModels;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    /**
     * Acts only when the value actually changes. The field is written on the caller's thread. When
     * called off the main looper, the notification is posted through MainHandler, so listeners run
     * on the main thread.
     */
    public void setIsFavourite(boolean isFavourite) {
        if(this.isFavourite != isFavourite) {
            this.isFavourite = isFavourite;
            if(Looper.getMainLooper() == Looper.myLooper()) {
                notifyPropertyChanged(12);
            } else {
                MainHandler.getInstance().post(() -> {
                    notifyPropertyChanged(12);
                });
            }
        }
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public void setMediaArchiveMd5(String mediaArchiveMd5) {
        this.mediaArchiveMd5 = mediaArchiveMd5;
    }

    public void setMediaArchiveUrl(String mediaArchiveUrl) {
        this.mediaArchiveUrl = mediaArchiveUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreparationDuration(Integer preparationDuration) {
        this.preparationDuration = preparationDuration;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    /**
     * Any text is accepted, and getRating later reads unparsable text as 0.
     */
    public void setRating(String rating) {
        this.rating = rating;
        notifyPropertyChanged(27);
    }

    public void setServingUnit(String servingUnit) {
        this.servingUnit = servingUnit;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThumbnail(ImageInfo thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTotalRating(Integer totalRating) {
        this.totalRating = totalRating;
        notifyPropertyChanged(42);
    }

    /**
     * Passing null selects this overload, and a later getTranslationId turns that null into -1.
     */
    public void setTranslationId(Long translationId) {
        this.translationId = translationId;
    }

    public void setTranslationId(long translationId) {
        this.translationId = translationId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(VideoEntity video) {
        this.video = video;
    }

    public void setViewChecked(boolean viewChecked) {
        isViewChecked = viewChecked;
        notifyPropertyChanged(14);
        setHasChange(true);
    }

    /**
     * A null recipeInfo leaves the model unchanged. Fields are assigned directly without
     * notifyPropertyChanged, so bound views get no per-field events. The details image and the
     * author are replaced only when the source has them, so earlier values remain when the source
     * lacks them.
     */
    public void toViewModel(RecipeInfo recipeInfo) {
        if (recipeInfo != null) {
            this.id = recipeInfo.getId();
            this.translationId = recipeInfo.getTranslationId();
            this.language = recipeInfo.getLanguage();
            this.name = recipeInfo.getName();

            this.lastUpdated = recipeInfo.getLastUpdated();
            this.publishedDate = recipeInfo.getPublishedDate();
            this.createdDate = recipeInfo.getCreatedDate();
            this.description = recipeInfo.getDescription();
            this.complexity = recipeInfo.getComplexity();
            this.complexityLevel = recipeInfo.getComplexityLevel();
            this.preparationDuration = recipeInfo.getPreparationDuration();
            this.duration = recipeInfo.getDuration();
            // String concatenation turns the number into text, for example 4.5 becomes "4.5",
            // which getRating then parses back.
            this.rating = recipeInfo.getRating() + "";
            this.totalRating = recipeInfo.getTotalRating();
            this.popularity = recipeInfo.getPopularity();
            this.source = recipeInfo.getSource();
            this.status = recipeInfo.getStatus();
            this.copyrightWatermark = recipeInfo.getCopyrightWatermark();
            this.url = recipeInfo.getUrl();
            this.media = recipeInfo.getMedia();
            this.mediaArchiveUrl = recipeInfo.getMediaArchiveUrl();
            this.mediaArchiveMd5 = recipeInfo.getMediaArchiveMd5();
            this.deviceType = recipeInfo.getDeviceType();
            this.deviceTypes = recipeInfo.getDeviceTypes();
            this.downloaded = recipeInfo.getDownloaded();
            this.thumbnail = recipeInfo.getThumbnail();
            this.cookingHistoryId = recipeInfo.getCookingHistoryId();
            this.cookedTimestamp = recipeInfo.getCookedTimestamp();
            ImageInfo detailImageInfo = recipeInfo.getDetailsImage();
            if (detailImageInfo != null) {
                // The portrait and landscape URLs are copied into a new local ImageEntity.
                this.setDetailsImage(new ImageEntity(detailImageInfo.getPortrait(), detailImageInfo.getLandscape()));
            }

            AuthorInfo authorInfo = recipeInfo.getAuthor();
            if (authorInfo != null) {
                // A fresh AuthorEntity replaces any existing one, including the empty one
                // getAuthor may have created.
                author = new AuthorEntity();
                author.setAvatar(authorInfo.getAvatar());
                author.setName(authorInfo.getName());
                author.setId(authorInfo.getId());
            }
        }
    }

    public static final class MediaType {
        public static final String VIDEO = "video";
    }

    /**
     * Codes stored in the downloaded field and read by getDownloaded and isDownloaded.
     */
    public static final class Status {

        public static final int PROCESSING = 8;
        public static final int PROCESS_DONE = 1;
        public static final int PROCESS_ERROR = 9;

        public static final int DOWNLOADING = 4;
        public static final int DOWNLOAD_DONE = 7;
        public static final int DOWNLOAD_ERROR = 6;
        public static final int DOWNLOAD_PAUSE = 5;
        public static final int DOWNLOAD_CANCEL = 3;
        public static final int WAITING = 2;
        public static final int UN_DOWNLOADED = 0;
        public static final int FAVOURITE = 11;
        public static final int UN_FAVOURITE = 12;
        public static final int DELETED = -1;
        public static final int STORAGE_FULL = 20;
    }
}
