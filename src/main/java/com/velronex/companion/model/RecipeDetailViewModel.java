/*
 * Holds one recipe's detail for display: scalar fields copied from a RecipeInfo (toViewModel) or a
 * RecipeViewModel (fromModel), plus LiveData lists of child view models built from the raw info
 * lists. toViewModel keeps those raw lists in fields, builds step groups, ingredient groups,
 * ingredients, nutrients and tags from them, and last builds serving sizes, which posts the chosen
 * size to currentServingSize. After startObserveServingSize is called, each change of
 * currentServingSize rebuilds the same child lists from the stored raw lists. Notes are attached
 * to step groups only if recipeNotes was set before the step groups are built. Equality and
 * hashing use the id alone.
 */
package com.velronex.companion.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.velronex.companion.entity.AuthorEntity;
import com.velronex.companion.entity.ImageEntity;
import com.velronex.companion.entity.VideoEntity;
import com.velronex.companion.net.entity.ImageInfo;
import com.velronex.companion.net.entity.IngredientGroupInfo;
import com.velronex.companion.net.entity.IngredientInfo;
import com.velronex.companion.net.entity.NoteEntity;
import com.velronex.companion.net.entity.NutrientInfo;
import com.velronex.companion.net.entity.RecipeInfo;
import com.velronex.companion.net.entity.ServingSizeInfo;
import com.velronex.companion.net.entity.StepGroupInfo;
import com.velronex.companion.net.entity.TagInfo;
import com.velronex.companion.net.entity.WatermarkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * RecipeDetailViewModel
 *
 * Model of Recipe Detail for UI display.
 */
public class RecipeDetailViewModel extends ViewModel {
  /**
   * Integer status codes; isDownloaded compares the downloaded field with the literal values 1 and
   * 7, which are the codes of PROCESS_DONE and DOWNLOAD_DONE here.
   */
  public static final class Status {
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
    public static final int UN_DOWNLOADED = 0;
    public static final int UN_FAVOURITE = 12;
    public static final int DELETED = -1;
    public static final int STORAGE_FULL = 20;
  }

  public static final class MediaType {
    public static final String VIDEO = "video";
  }

  /**
   * Nullable status code; getDownloaded reports null as 0, the UN_DOWNLOADED code, and
   * isDownloaded reports null as false.
   */
  private Integer downloaded;
  private Long id;
  private Long translationId;
  private String language;
  /**
   * Read by setServingSize to pick the selected serving size; null means the first size after
   * sorting is chosen, so toViewModel assigns it before calling setServingSize.
   */
  private Long defaultServingSizeId;
  private String name;
  private String deviceType;
  private List<String> deviceTypes;
  private String lastUpdated;
  private String createdDate;
  private String publishedDate;
  private MutableLiveData<String> description = new MutableLiveData<>();
  private String complexity;
  private Integer complexityLevel;
  private Integer preparationDuration;
  private Integer duration;
  /**
   * Kept as text built by string concatenation of the source rating; getRating parses it back to a
   * float.
   */
  private String rating;
  private Integer totalRating;
  private String popularity;
  private ImageInfo thumbnail;
  private String source;
  private String status;
  private String url;
  private String media;
  private String mediaArchiveUrl;
  private String mediaArchiveMd5;
  private VideoEntity video;
  private AuthorEntity author;
  private ImageEntity detailsImage;
  private WatermarkInfo copyrightWatermark;
  /**
   * Selected serving size; written with postValue by setServingSize and with setValue by
   * setCurrentServingSize, and observed by startObserveServingSize to rebuild the child lists.
   */
  private MutableLiveData<ServingSizeInfo> currentServingSize = new MutableLiveData<>();

  private MutableLiveData<List<StepGroupViewModel>> stepGroupViewModels =
      new MutableLiveData<>(new ArrayList<>());
  private MutableLiveData<List<IngredientViewModel>> ingredientViewModels =
      new MutableLiveData<>(new ArrayList<>());
  /**
   * Plain list, not LiveData: setIngredientGroup replaces the reference, so a caller holding an
   * earlier list from getIngredientGroups keeps the old contents and gets no change notification.
   */
  private List<IngredientGroupViewModel> ingredientGroupViewModels = new ArrayList<>();
  private MutableLiveData<List<NutrientViewModel>> nutrientViewModels =
      new MutableLiveData<>(new ArrayList<>());
  private MutableLiveData<List<TagViewModel>> tagViewModels = new MutableLiveData<>(new ArrayList<>());
  /**
   * Cleared and refilled in place by setServingSize, so a list reference obtained from
   * getServingSizes stays current across rebuilds.
   */
  private List<ServingSizeViewModel> servingSizeViewModels = new ArrayList<>();
  /**
   * Declared as LiveData but created as MutableLiveData, which is what lets getDetailImageLiveData
   * cast it back to publish a value.
   */
  private LiveData<ImageEntity> detailImageViewModels = new MutableLiveData<>();

  private String instruction;
  private String servingUnit;
  private boolean isFavourite;
  private int progress;
  /**
   * Count of kept ingredients with no ingredient group, recomputed from zero on each setIngredient
   * call.
   */
  private int systemIngredientCount;
  private List<NoteEntity> recipeNotes;

  /**
   * Raw lists saved by toViewModel so the serving-size observer can rebuild the child view models
   * without the RecipeInfo.
   */
  private List<StepGroupInfo> stepGroupInfos;
  private List<IngredientGroupInfo> ingredientGroupInfos;
  private List<IngredientInfo> ingredientInfos;
  private List<NutrientInfo> nutrientInfos;
  private List<ServingSizeInfo> servingSizeInfos;
  private List<TagInfo> tagInfos;

  /**
   * Sorts the given list in place by getOrder ascending, keeps entries whose system ingredient id
   * is not -1, and publishes them. Example: A (id 5, no group), B (id -1), C (id 7, group 2)
   * yields [A, C] and a count of 1. A null list publishes an empty list and leaves the count
   * unchanged.
   */
  private void setIngredient(List<IngredientInfo> ingredientInfos) {
    if (ingredientInfos == null) {
      ingredientViewModels.setValue(new ArrayList<>());
      return;
    }
    // sort the ingredient list by order number
    ingredientInfos.sort((i0, i1) -> i0.getOrder() - i1.getOrder());
    // Reset before counting so repeated rebuilds from the observer do not add onto the previous
    // total.
    systemIngredientCount = 0;

    List<IngredientViewModel> vmList = new ArrayList<>();
    if (ingredientInfos.size() > 0) {
      for (int i = 0; i < ingredientInfos.size(); i++) {
        if (ingredientInfos.get(i).getSystemIngredientId() != -1) {
          // ingredient doesn't belong to a group
          if (ingredientInfos.get(i).getIngredientGroupId() == null) {
            systemIngredientCount++;
          }
          vmList.add(new IngredientViewModel(ingredientInfos.get(i)));
        }
      }
    }
    ingredientViewModels.setValue(vmList);
  }

  /**
   * Wraps each group info in a view model; null or empty input leaves an empty list.
   */
  private void setIngredientGroup(List<IngredientGroupInfo> ingredientGroupInfos) {
    List<IngredientGroupViewModel> vmList = new ArrayList<>();
    if (ingredientGroupInfos != null && ingredientGroupInfos.size() > 0) {
      for (int i = 0; i < ingredientGroupInfos.size(); i++) {
        vmList.add(new IngredientGroupViewModel(ingredientGroupInfos.get(i)));
      }
    }
    this.ingredientGroupViewModels = vmList;
  }

  /**
   * Wraps each nutrient and publishes the new list; null or empty input publishes an empty list.
   */
  private void setNutrient(List<NutrientInfo> nutrientInfos) {
    List<NutrientViewModel> vmList = new ArrayList<>();
    if (nutrientInfos != null && nutrientInfos.size() > 0) {
      for (int i = 0; i < nutrientInfos.size(); i++) {
        vmList.add(new NutrientViewModel(nutrientInfos.get(i)));
      }
    }
    nutrientViewModels.setValue(vmList);
  }

  /**
   * Sorts the given list in place by ServingSizeInfo's natural order, rebuilds the serving-size
   * view models, then marks the default as selected and posts it as the current size.
   */
  private void setServingSize(List<ServingSizeInfo> servingSizeInfos) {
    if (servingSizeInfos != null) {
      Collections.sort(servingSizeInfos);
    }
    List<ServingSizeViewModel> vmList = new ArrayList<>();
    if (servingSizeInfos != null && servingSizeInfos.size() > 0) {
      for (int i = 0; i < servingSizeInfos.size(); i++) {
        vmList.add(new ServingSizeViewModel(servingSizeInfos.get(i)));
      }
    }
    servingSizeViewModels.clear();
    servingSizeViewModels.addAll(vmList);
    // With no default id, each pass selects index 0 and posts element 0 again. Otherwise only
    // entries whose id equals the default are selected; with ids 10, 20, 30 and default 20, index
    // 1 is selected and 20 is posted. If nothing matches, no entry is selected and the current
    // size keeps its earlier value.
    if (servingSizeInfos != null && servingSizeInfos.size() > 0) {
      for (int i = 0; i < servingSizeInfos.size(); i++) {
        if (defaultServingSizeId == null) {
          vmList.get(0).setSelected(true);
          // postValue delivers on the main thread later, and several posts made before delivery
          // collapse into the last one, so reading the current size right after this call can
          // still see the previous value.
          currentServingSize.postValue(servingSizeInfos.get(0));
        } else {
          if (servingSizeInfos.get(i).getId().equals(defaultServingSizeId)) {
            vmList.get(i).setSelected(true);
            currentServingSize.postValue(servingSizeInfos.get(i));
          }
        }
      }
    }
  }

  /**
   * For each step group, attaches every note whose step translation id equals the translation id
   * of one of that group's steps, then stamps the recipe translation id, sorts the groups by their
   * natural order and publishes them. A null recipeNotes list attaches nothing.
   */
  private void setStepGroup(List<StepGroupInfo> stepGroupInfos) {
    List<StepGroupViewModel> vmList = new ArrayList<>();
    if (stepGroupInfos != null && stepGroupInfos.size() > 0) {
      for (int stepGroupIndex = 0; stepGroupIndex < stepGroupInfos.size(); stepGroupIndex++) {
        StepGroupViewModel stepGroupVM = new StepGroupViewModel(stepGroupInfos.get(stepGroupIndex));
        if (recipeNotes != null) {
          for (int noteIndex = 0; noteIndex < recipeNotes.size(); noteIndex++) {
            NoteEntity note = recipeNotes.get(noteIndex);
            if (stepGroupInfos.get(stepGroupIndex).getSteps() != null) {
              for (int stepIndex = 0; stepIndex < stepGroupInfos.get(stepGroupIndex).getSteps().size(); stepIndex++) {
                if (stepGroupInfos.get(stepGroupIndex).getSteps()
                    .get(stepIndex).getTranslationId().equals(note.getStepTranslationId())) {
                  stepGroupVM.setStepNote(note);
                }
              }
            }
          }
        }
        // Uses whatever translationId holds at this moment; toViewModel assigns it before building
        // step groups.
        stepGroupVM.setRecipeTranId(this.translationId);
        vmList.add(stepGroupVM);
      }
    }
    // Sorting happens after all view models are built, so the published order comes from
    // StepGroupViewModel's ordering rather than the order of the input list.
    Collections.sort(vmList);
    stepGroupViewModels.setValue(vmList);
  }

  /**
   * Wraps each tag and publishes the new list; null or empty input publishes an empty list.
   */
  private void setTag(List<TagInfo> tagInfos) {
    List<TagViewModel> vm = new ArrayList<>();
    if (tagInfos != null && tagInfos.size() > 0) {
      for (int i = 0; i < tagInfos.size(); i++) {
        vm.add(new TagViewModel(tagInfos.get(i)));
      }
    }
    tagViewModels.setValue(vm);
  }

  /**
   * Equals override to compare UI model
   *
   * @param o the target object
   * @return true means two models are equal, otherwise the two models are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null) {
      return false;
    }

    RecipeDetailViewModel that = (RecipeDetailViewModel) o;

    // Two models are equal only when both ids are non-null and hold the same long value; for
    // example ids 42 and 42 are equal. Distinct instances with a null id are never equal.
    if (id != null && that.id != null) {
      return id.longValue() == that.id.longValue();
    }

    return false;
  }

  /**
   * Copies the scalar fields from a list-level model; it does not set defaultServingSizeId,
   * popularity, the raw lists or any child view-model list. A null argument changes nothing. The
   * description goes through setValue, so this must run on the main thread.
   */
  public void fromModel(RecipeViewModel recipeViewModel) {
    if (recipeViewModel != null) {
      id = recipeViewModel.getId();
      translationId = recipeViewModel.getTranslationId();
      language = recipeViewModel.getLanguage();
      name = recipeViewModel.getName();
      deviceType = recipeViewModel.getDeviceType();
      deviceTypes = recipeViewModel.getDeviceTypes();
      lastUpdated = recipeViewModel.getLastUpdated();
      createdDate = recipeViewModel.getCreatedDate();
      publishedDate = recipeViewModel.getPublishedDate();
      description.setValue(recipeViewModel.getDescription());
      complexity = recipeViewModel.getComplexity();
      complexityLevel = recipeViewModel.getComplexityLevel();
      preparationDuration = recipeViewModel.getPreparationDuration();
      duration = recipeViewModel.getDuration();
      rating = recipeViewModel.getRating() + "";
      totalRating = recipeViewModel.getTotalRating();
      thumbnail = recipeViewModel.getThumbnail();
      source = recipeViewModel.getSource();
      status = recipeViewModel.getStatus();
      url = recipeViewModel.getUrl();
      media = recipeViewModel.getMedia();
      mediaArchiveUrl = recipeViewModel.getMediaArchiveUrl();
      mediaArchiveMd5 = recipeViewModel.getMediaArchiveMd5();
      downloaded = recipeViewModel.getDownloaded();
      author = recipeViewModel.getAuthor();
      copyrightWatermark = recipeViewModel.getCopyrightWatermark();
    }
  }

  public AuthorEntity getAuthor() {
    return author;
  }

  public String getComplexity() {
    return complexity;
  }

  public Integer getComplexityLevel() {
    return complexityLevel;
  }

  /**
   * Lazily creates an empty WatermarkInfo, so this never returns null.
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

  public MutableLiveData<ServingSizeInfo> getCurrentServingSize() {
    return currentServingSize;
  }

  /**
   * Returns -1 when no size is selected or the selected size has no id; a selected size with id 20
   * returns 20.
   */
  public long getCurrentServingSizeId() {
    if (currentServingSize.getValue() == null || currentServingSize.getValue().getId() == null) {
      return -1;
    }
    return currentServingSize.getValue().getId();
  }

  public Long getDefaultServingSizeId() {
    return defaultServingSizeId;
  }

  public MutableLiveData<String> getDescription() {
    return description;
  }

  /**
   * Casts back to the MutableLiveData instance created in the field initializer.
   */
  public MutableLiveData<ImageEntity> getDetailImageLiveData() {
    return (MutableLiveData<ImageEntity>) detailImageViewModels;
  }

  /**
   * Lazily creates an empty ImageEntity, so this never returns null.
   */
  public ImageEntity getDetailsImage() {
    if (detailsImage == null) {
      detailsImage = new ImageEntity();
    }
    return detailsImage;
  }

  public String getDeviceType() {
    // Null device type is reported as an empty string.
    return deviceType == null ? "" : deviceType;
  }

  public List<String> getDeviceTypes() {
    // Lazily creates and stores an empty list, so callers can add to the returned list.
    if (deviceTypes == null) {
      deviceTypes = new ArrayList<>();
    }
    return deviceTypes;
  }

  public int getDownloaded() {
    return downloaded == null ? 0 : downloaded.intValue();
  }

  public int getDuration() {
    return duration == null ? 0 : duration.intValue();
  }

  public Long getId() {
    return id;
  }

  public List<IngredientGroupViewModel> getIngredientGroups() {
    return ingredientGroupViewModels;
  }

  public MutableLiveData<List<IngredientViewModel>> getIngredients() {
    return ingredientViewModels;
  }

  public String getInstruction() {
    return instruction;
  }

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

  public MutableLiveData<List<NutrientViewModel>> getNutrients() {
    return nutrientViewModels;
  }

  public Integer getPreparationDuration() {
    return preparationDuration;
  }

  /**
   * Null preparation duration is reported as 0.
   */
  public int getPreparationDurationValue() {
    return preparationDuration == null ? 0 : preparationDuration.intValue();
  }

  public int getProgress() {
    return progress;
  }

  public String getPublishedDate() {
    return publishedDate;
  }

  /**
   * Parses the stored text; "4.5" gives 4.5f, while null or text that does not parse as a float
   * gives 0f.
   */
  public float getRating() {
    if (rating == null) {
      return 0f;
    }
    try {
      return Float.valueOf(rating);
    } catch (Exception e) {
      return 0f;
    }
  }

  public String getRatingValue() {
    return rating;
  }

  public List<NoteEntity> getRecipeNotes() {
    return recipeNotes;
  }

  public List<ServingSizeViewModel> getServingSizes() {
    return servingSizeViewModels;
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

  public MutableLiveData<List<StepGroupViewModel>> getStepGroups() {
    return stepGroupViewModels;
  }

  public int getSystemIngredientCount() {
    return systemIngredientCount;
  }

  public MutableLiveData<List<TagViewModel>> getTags() {
    return tagViewModels;
  }

  public ImageInfo getThumbnail() {
    return thumbnail;
  }

  /**
   * Returns the landscape image of the thumbnail, or an empty string when the thumbnail or its
   * landscape value is null.
   */
  public String getThumbnailUrl() {
    if (thumbnail == null) {
      return "";
    } else if (thumbnail.getLandscape() == null) {
      return "";
    } else {
      return thumbnail.getLandscape();
    }
  }

  public Integer getTotalRating() {
    return totalRating;
  }

  /**
   * Null total rating is reported as 0.
   */
  public int getTotalRatingValue() {
    return totalRating == null ? 0 : totalRating.intValue();
  }

  public Long getTranslationId() {
    return translationId;
  }

  public String getUrl() {
    return url;
  }

  public VideoEntity getVideo() {
    return video;
  }

  @Override
  public int hashCode() {
    // Hashes only the id, matching equals, where equal models always share a non-null id.
    return Objects.hash(id);
  }

  public boolean isDownloaded() {
    if (downloaded == null) {
      return false;
    }
    // True only for the codes 1 and 7; any other value, including 0, counts as not downloaded.
    return downloaded.intValue() == 1 || downloaded.intValue() == 7;
  }

  public void setAuthor(AuthorEntity author) {
    this.author = author;
  }

  public void setComplexity(String complexity) {
    this.complexity = complexity;
  }

  public void setComplexityLevel(Integer complexityLevel) {
    this.complexityLevel = complexityLevel;
  }

  public void setCopyrightWatermark(WatermarkInfo copyrightWatermark) {
    this.copyrightWatermark = copyrightWatermark;
  }

  public void setCreatedDate(String createdDate) {
    this.createdDate = createdDate;
  }

  /**
   * Uses setValue, so it must run on the main thread, and active observers, including the one from
   * startObserveServingSize, run at once.
   */
  public void setCurrentServingSize(ServingSizeInfo currentServingSizeId) {
    this.currentServingSize.setValue(currentServingSizeId);
  }

  public void setDefaultServingSizeId(Long defaultServingSizeId) {
    this.defaultServingSizeId = defaultServingSizeId;
  }

  public void setDescription(String description) {
    this.description.setValue(description);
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

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Publishes the given list as it is; unlike setIngredient it neither filters nor sorts the list
   * nor updates systemIngredientCount.
   */
  public void setIngredients(List<IngredientViewModel> ingredientViewModels) {
    this.ingredientViewModels.setValue(ingredientViewModels);
  }

  public void setInstruction(String instruction) {
    this.instruction = instruction;
  }

  public void setIsFavourite(boolean isFavourite) {
    // The guard only skips assigning an equal value; the result is the same as a plain assignment.
    if (this.isFavourite != isFavourite) {
      this.isFavourite = isFavourite;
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

  public void setRating(String rating) {
    this.rating = rating;
  }

  public void setRecipeNotes(List<NoteEntity> recipeNotes) {
    this.recipeNotes = recipeNotes;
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

  public void setSystemIngredientCount(int systemIngredientCount) {
    this.systemIngredientCount = systemIngredientCount;
  }

  public void setThumbnail(ImageInfo thumbnail) {
    this.thumbnail = thumbnail;
  }

  public void setTotalRating(Integer totalRating) {
    this.totalRating = totalRating;
  }

  public void setTranslationId(Long translationId) {
    this.translationId = translationId;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public void setVideo(VideoEntity video) {
    this.video = video;
  }

  /**
   * Observe the changing of serving size.
   *
   * @param owner the life cycle owner
   */
  public void startObserveServingSize(LifecycleOwner owner) {
    // Each call registers another observer; LiveData removes it when the owner is destroyed. The
    // callback ignores the new size value and rebuilds the lists from the stored raw lists.
    // setServingSize is left out, since it posts to currentServingSize and would trigger this
    // observer again.
    currentServingSize.observe(owner, new Observer<ServingSizeInfo>() {
      @Override
      public void onChanged(ServingSizeInfo servingSizeInfo) {
        setStepGroup(stepGroupInfos);
        setIngredient(ingredientInfos);
        setIngredientGroup(ingredientGroupInfos);
        setNutrient(nutrientInfos);
        setTag(tagInfos);
      }
    });
  }

  /**
   * Copies scalar fields, keeps the raw child lists, and builds every child view-model list. A
   * null argument changes nothing. LiveData values are set with setValue, so this must run on the
   * main thread.
   */
  public void toViewModel(RecipeInfo recipeInfo) {
    if (recipeInfo != null) {
      id = recipeInfo.getId();
      translationId = recipeInfo.getTranslationId();
      language = recipeInfo.getLanguage();
      defaultServingSizeId = recipeInfo.getDefaultServingSizeId();
      name = recipeInfo.getName();
      deviceType = recipeInfo.getDeviceType();
      lastUpdated = recipeInfo.getLastUpdated();
      description.setValue(recipeInfo.getDescription());
      complexity = recipeInfo.getComplexity();
      complexityLevel = recipeInfo.getComplexityLevel();
      preparationDuration = recipeInfo.getPreparationDuration();
      duration = recipeInfo.getDuration();
      rating = recipeInfo.getRating() + "";
      totalRating = recipeInfo.getTotalRating();
      popularity = recipeInfo.getPopularity();
      source = recipeInfo.getSource();
      url = recipeInfo.getUrl();
      media = recipeInfo.getMedia();
      mediaArchiveUrl = recipeInfo.getMediaArchiveUrl();
      mediaArchiveMd5 = recipeInfo.getMediaArchiveMd5();
      downloaded = recipeInfo.getDownloaded();
      thumbnail = recipeInfo.getThumbnail();
      copyrightWatermark = recipeInfo.getCopyrightWatermark();
      servingSizeInfos = recipeInfo.getServingSizes();
      stepGroupInfos = recipeInfo.getStepGroups();
      ingredientInfos = recipeInfo.getIngredients();
      ingredientGroupInfos = recipeInfo.getIngredientGroups();
      nutrientInfos = recipeInfo.getNutrients();
      tagInfos = recipeInfo.getTags();

      // translationId and defaultServingSizeId are assigned above because setStepGroup and
      // setServingSize read them. Serving sizes are built last; the value they post reaches
      // observers after this method returns.
      setStepGroup(stepGroupInfos);
      setIngredientGroup(ingredientGroupInfos);
      setIngredient(ingredientInfos);
      setNutrient(nutrientInfos);
      setTag(tagInfos);
      setServingSize(recipeInfo.getServingSizes());
      ImageInfo detailImage = recipeInfo.getDetailsImage();
      // Without a details image the detail-image LiveData keeps its previous value.
      if (detailImage != null) {
        getDetailImageLiveData().setValue(
            new ImageEntity(detailImage.getPortrait(), detailImage.getLandscape()));
      }
    }
  }

  /**
   * Primitive overload of the Long setter: a call with a primitive long resolves here and is boxed
   * on assignment, while a Long argument resolves to the other setter.
   */
  public void setTranslationId(long trid) {
    this.translationId = trid;
  }
}
