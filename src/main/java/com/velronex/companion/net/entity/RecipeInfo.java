package com.velronex.companion.net.entity;

import java.util.List;
import java.util.Objects;

import app.util.DateFormatter;

public class RecipeInfo {

    private Long id;

    /**
     * Set through two overloads: one takes a primitive long and so always stores a value, the
     * other takes a Long that may be null.
     */
    private Long translationId;

    private String name;

    private String description;

    private String language;

    private String status;

    /**
     * Kept as text; getRating parses it to a float and getRatingValue returns the raw string.
     */
    private String rating;

    /**
     * May be null; getTotalRating returns it as stored, while getTotalRatingValue maps null to 0.
     */
    private Integer totalRating;

    private String popularity;

    private String instruction;

    private Integer preparationDuration;

    private Integer duration;

    private String deviceType;

    /**
     * Stored separately from the single deviceType, and nothing here keeps the two in agreement.
     */
    private List<String> deviceTypes;

    private String url;

    /**
     * One of the Status codes, or null when unset; getDownloaded reports null as UN_DOWNLOADED.
     */
    private Integer downloaded;

    private VideoInfo video;

    /**
     * Filled in by getCopyrightWatermark when it is still null.
     */
    private WatermarkInfo copyrightWatermark;

    private AuthorInfo author;

    private String servingUnit;

    /**
     * Setters keep the caller's list and getters hand back that same list, so an edit made through
     * either side shows in both.
     */
    private List<StepGroupInfo> stepGroups;
    private List<IngredientInfo> ingredients;
    private List<IngredientGroupInfo> ingredientGroups;
    private List<ServingSizeInfo> servingSizes;

    private List<TagInfo> tags;
    private List<NutrientInfo> nutrients;
    private List<CategoryInfo> categories;

    private String source;

    private String media;

    private ImageInfo thumbnail;
    private ImageInfo detailsImage;

    private String complexity;
    private Integer complexityLevel;
    /**
     * Stored raw; getCreatedDate, getPublishedDate and getLastUpdated format on read, so a getter
     * may return different text than the setter received.
     */
    private String createdDate;
    private String publishedDate;
    private String lastUpdated;
    private String mediaArchiveUrl;
    private String mediaArchiveMd5;

    /**
     * Primitive, so it reads 0 until it is set, unlike the nullable ids.
     */
    private long cookingHistoryId;

    private String cookedTimestamp;

    /**
     * Nullable, and set independently of servingSizes, with no check that it matches one of them.
     */
    private Long defaultServingSizeId;

    public AuthorInfo getAuthor() {
        return author;
    }

    public List<CategoryInfo> getCategories() {
        return categories;
    }

    public String getComplexity() {
        return complexity;
    }

    public Integer getComplexityLevel() {
        return complexityLevel;
    }

    public String getCookedTimestamp() {
        return cookedTimestamp;
    }

    public long getCookingHistoryId() {
        return cookingHistoryId;
    }

    /**
     * Never returns null: when no watermark is set, the first read stores a new WatermarkInfo, so
     * later reads and any edits share that one object.
     */
    public WatermarkInfo getCopyrightWatermark() {
        if (copyrightWatermark == null) {
            copyrightWatermark = new WatermarkInfo();
        }
        return copyrightWatermark;
    }

    public String getCreatedDate() {
        // A null date is returned as null; any other value goes through DateFormatter.format on
        // every call, and the result is not stored.
        return createdDate != null ? DateFormatter.format(createdDate) : createdDate;
    }

    public Long getDefaultServingSizeId() {
        return defaultServingSizeId;
    }

    public String getDescription() {
        return description;
    }

    public ImageInfo getDetailsImage() {
        return detailsImage;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public List<String> getDeviceTypes() {
        return deviceTypes;
    }

    /**
     * Returns the stored code, reading null as UN_DOWNLOADED (0); a stored 4 comes back as 4.
     */
    public int getDownloaded() {
        return downloaded == null ? Status.UN_DOWNLOADED : downloaded;
    }

    // Both a processed and a fully downloaded recipe count as downloaded.
    public boolean isDownloaded() {
        // The null test must come first, because comparing a null Integer with an int unboxes it
        // and throws; for example 1 or 7 give true and 4 gives false.
        return downloaded == null ? false : (downloaded == Status.PROCESS_DONE || downloaded == Status.DOWNLOAD_DONE);
    }

    public Long getId() {
        return id;
    }

    public List<IngredientGroupInfo> getIngredientGroups() {
        return ingredientGroups;
    }

    public List<IngredientInfo> getIngredients() {
        return ingredients;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getLanguage() {
        return language;
    }

    public String getLastUpdated() {
        // Uses the same null pass-through and per-call formatting as getCreatedDate.
        return lastUpdated != null ? DateFormatter.format(lastUpdated) : lastUpdated;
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

    public List<NutrientInfo> getNutrients() {
        return nutrients;
    }

    public String getPopularity() {
        return popularity;
    }

    public Integer getPreparationDuration() {
        return preparationDuration;
    }

    public String getPublishedDate() {
        // Uses the same null pass-through and per-call formatting as getCreatedDate.
        return publishedDate != null ? DateFormatter.format(publishedDate) : publishedDate;
    }

    /**
     * Parses the rating text and returns 0 for null or for any text Float.valueOf rejects; "4.5"
     * gives 4.5 and "n/a" gives 0.
     */
    public float getRating() {
        if (rating == null) {
            return 0;
        }

        try {
            return Float.valueOf(rating);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns the unparsed text, including null or text that getRating would turn into 0.
     */
    public String getRatingValue() {
        return rating;
    }

    public List<ServingSizeInfo> getServingSizes() {
        return servingSizes;
    }

    public String getServingUnit() {
        return servingUnit;
    }

    public String getSource() {
        return source;
    }

    public String getStatus() {
        return status;
    }

    public List<StepGroupInfo> getStepGroups() {
        return stepGroups;
    }

    public List<TagInfo> getTags() {
        return tags;
    }

    public ImageInfo getThumbnail() {
        return thumbnail;
    }

    public Integer getTotalRating() {
        return totalRating;
    }

    /**
     * Null-safe form of getTotalRating: null gives 0, and 120 gives 120.
     */
    public int getTotalRatingValue() {
        return totalRating == null ? 0 : totalRating;
    }

    public Long getTranslationId() {
        return translationId;
    }

    public String getUrl() {
        return url;
    }

    public VideoInfo getVideo() {
        return video;
    }

    /**
     * Two recipes are equal only when both ids are non-null and hold the same value; every other
     * field is ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RecipeInfo)) {
            return false;
        }
        RecipeInfo that = (RecipeInfo) o;
        // Comparing longValue avoids comparing the Long objects by reference. If either id is null
        // the result is false, so two distinct recipes without an id never match; the same
        // reference still does, through the first check.
        return (id != null && that.id != null) ? id.longValue() == that.id.longValue() : false;
    }

    /**
     * Hashes only the id, which keeps it in line with equals; every recipe with a null id gets the
     * same hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public void setAuthor(AuthorInfo author) {
        this.author = author;
    }

    public void setCategories(List<CategoryInfo> categories) {
        this.categories = categories;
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

    public void setDetailsImage(ImageInfo detailsImage) {
        this.detailsImage = detailsImage;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceTypes(List<String> deviceTypes) {
        this.deviceTypes = deviceTypes;
    }

    /**
     * Stores any Integer, including null, which the getters treat as not downloaded.
     */
    public void setDownloaded(Integer downloaded) {
        this.downloaded = downloaded;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIngredientGroups(List<IngredientGroupInfo> ingredientGroups) {
        this.ingredientGroups = ingredientGroups;
    }

    public void setIngredients(List<IngredientInfo> ingredients) {
        this.ingredients = ingredients;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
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

    public void setNutrients(List<NutrientInfo> nutrients) {
        this.nutrients = nutrients;
    }

    public void setPopularity(String popularity) {
        this.popularity = popularity;
    }

    public void setPreparationDuration(Integer preparationDuration) {
        this.preparationDuration = preparationDuration;
    }

    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setServingSizes(List<ServingSizeInfo> servingSizes) {
        this.servingSizes = servingSizes;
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

    public void setStepGroups(List<StepGroupInfo> stepGroups) {
        this.stepGroups = stepGroups;
    }

    public void setTags(List<TagInfo> tags) {
        this.tags = tags;
    }

    public void setThumbnail(ImageInfo thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setTotalRating(Integer totalRating) {
        this.totalRating = totalRating;
    }

    /**
     * The argument is boxed, so this overload cannot clear the id; the Long overload below accepts
     * null.
     */
    public void setTranslationId(long translationId) {
        this.translationId = translationId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setTranslationId(Long translationId) {
        this.translationId = translationId;
    }

    /**
     * Holds string constants for media kinds; only VIDEO is defined.
     */
    public static final class MediaType {
        public static final String VIDEO = "video";
    }

    /**
     * Int codes stored in downloaded. isDownloaded treats PROCESS_DONE (1) and DOWNLOAD_DONE (7)
     * as done, and getDownloaded falls back to UN_DOWNLOADED (0). The shown code compares these
     * codes by exact value, never by range.
     */
    public static final class Status {
        public static final int DELETED = -1;
        public static final int UN_DOWNLOADED = 0;
        public static final int PROCESS_DONE = 1;
        public static final int WAITING = 2;
        public static final int DOWNLOAD_CANCEL = 3;
        public static final int DOWNLOADING = 4;
        public static final int DOWNLOAD_PAUSE = 5;
        public static final int DOWNLOAD_ERROR = 6;
        public static final int DOWNLOAD_DONE = 7;
        public static final int PROCESSING = 8;
        public static final int PROCESS_ERROR = 9;
        public static final int FAVOURITE = 11;
        public static final int UN_FAVOURITE = 12;

    }
}
