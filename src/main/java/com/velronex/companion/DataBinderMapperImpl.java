/*
 * Resolves Android data-binding requests for this app module. It turns a layout resource id plus
 * an inflated root view into the matching ViewDataBinding object, turns a root-view tag string
 * back into a layout resource id, and turns a binding variable id into its variable name. Three
 * static tables drive this: INTERNAL_LAYOUT_ID_LOOKUP maps each R.layout id to a local number from
 * 1 to 43 that getDataBinder switches on, InnerLayoutIdLookup maps each tag string to its R.layout
 * id, and InnerBrLookup maps ids 0 to 45 to names. A layout missing from the first table yields
 * null, and collectDependencies names two further mappers for the caller to consult. The tables
 * are filled once in static initialisers and afterwards only read by the methods here.
 */
package com.velronex.companion;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velronex.companion.R;

import app.databinding.ActivityMyRecipeBinding;
import app.databinding.MagazineItemBindingImpl;
import app.databinding.RecipeStepItemBindingImpl;
import app.databinding.HomeRecipeBindingImpl;
import app.databinding.ItemMagazineCategoryBinding;
import app.databinding.ItemReviewBindingImpl;
import app.databinding.ItemWeeklyPlannerBinding;
import app.databinding.ActivityMyReviewsBinding;
import app.databinding.MagazineHeaderItemBinding;
import app.databinding.RecipeItemBinding;
import app.databinding.WeeklyPlannerActionBinding;
import app.databinding.RecipeDetailBindingImpl;
import app.databinding.MagazineRelatedBindingImpl;
import app.databinding.TextBindingImpl;
import app.databinding.RecipeItemBindingImpl;
import app.databinding.MagazineListBindingImpl;
import app.databinding.MagazineSectionBindingImpl;
import app.databinding.RecipeReviewHeaderBindingImpl;
import app.databinding.RecipeDetailBindingImpl2;
import app.databinding.MyReviewItemBinding;
import app.databinding.RecipeStepItemBinding2;
import app.databinding.CommonListBinding;
import app.databinding.ReviewCommentBinding;
import app.databinding.ItemStepByStepEndOfRecipeBindingImpl;
import app.databinding.FragmentRecipeReviewBindingImpl;
import app.databinding.ItemOptionBindingImpl;
import app.databinding.ItemStepTitleBindingImpl;
import app.databinding.FragmentWeeklyPlannerBindingImpl;
import app.databinding.OptionItemBinding2;
import app.databinding.ReviewItemBinding2;
import app.databinding.RecipeCardItemBinding;
import app.databinding.PairedDeviceListItemBinding;
import app.databinding.ReviewItemBinding3;
import app.databinding.RecipeServingSizeItemBinding;
import app.databinding.PopularLatestRecipeItemBinding;
import app.databinding.TwoColumnRecipeItemBindingImpl;
import app.databinding.HomeRecipeFragmentBindingImpl;
import app.databinding.ReviewGroupItemBindingImpl;
import app.databinding.RecipeRatingItemBindingImpl;
import app.databinding.ExploreViewBinding;
import app.databinding.NutrientInfoItemBinding;
import app.databinding.MagazineItemBinding2;
import app.databinding.RecipeFilterOptionItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 43 layouts appears in four places that have to agree: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with the tag string it expects, and an entry
 * in InnerLayoutIdLookup keyed by that same tag. The binding class built for a layout is chosen by
 * the switch alone, and its name often differs from the layout's name, so the switch is the only
 * place that pairing is recorded.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it
   * lacks and getDataBinder reads 0 as a layout this mapper does not handle. A new layout takes
   * the next unused positive number, 44 here. Two constants sharing a value would make duplicate
   * case labels, which does not compile.
   */
  private static final int LAYOUT_ACTIVITYMYRECIPE = 1;

  private static final int LAYOUT_ACTIVITYMYREVIEWS = 2;

  private static final int LAYOUT_ACTIVITYRECIPEDETAIL = 3;

  private static final int LAYOUT_FRAGMENTFAVORITEMAGAZINE = 4;

  private static final int LAYOUT_FRAGMENTRECIPEDETAIL = 5;

  private static final int LAYOUT_FRAGMENTRECIPEFAVOURITE = 6;

  private static final int LAYOUT_FRAGMENTRECIPEREVIEW = 7;

  private static final int LAYOUT_FRAGMENTWEEKLYPLANNER = 8;

  private static final int LAYOUT_ITEMCOOKINGHISTORY = 9;

  private static final int LAYOUT_ITEMDIALOGSERVINGSIZE = 10;

  private static final int LAYOUT_ITEMEXPLORECHILEVIEWALL = 11;

  private static final int LAYOUT_ITEMEXPLOREPARENT = 12;

  private static final int LAYOUT_ITEMHOMEMENUCATEGORY = 13;

  private static final int LAYOUT_ITEMMAGAZINE = 14;

  private static final int LAYOUT_ITEMMAGAZINECATEGORY = 15;

  private static final int LAYOUT_ITEMMAGAZINEHEADER = 16;

  private static final int LAYOUT_ITEMMAGAZINERELATEDRECIPE = 17;

  private static final int LAYOUT_ITEMMAGAZINESECTION = 18;

  private static final int LAYOUT_ITEMMYRECIPEINFO = 19;

  private static final int LAYOUT_ITEMMYREVIEWSUBCURRENTREVIEW = 20;

  private static final int LAYOUT_ITEMOPTIONEXPLOREFILTERGRID = 21;

  private static final int LAYOUT_ITEMOPTIONEXPLOREFILTERMULTIPLE = 22;

  private static final int LAYOUT_ITEMPAIREDDEVICELIST = 23;

  private static final int LAYOUT_ITEMPOPULARLATESTRECIPE = 24;

  private static final int LAYOUT_ITEMRECIPEARCHIVEDREVIEWGROUPITEM = 25;

  private static final int LAYOUT_ITEMRECIPEDETAILNUTRIENT = 26;

  private static final int LAYOUT_ITEMRECIPEDETAILSTEP = 27;

  private static final int LAYOUT_ITEMRECIPEREVIEW = 28;

  private static final int LAYOUT_ITEMRECOMMENDRECIPE = 29;

  private static final int LAYOUT_ITEMREVIEWHEADERNOREVIEWYET = 30;

  private static final int LAYOUT_ITEMREVIEWHEADERSTARTTOTALCOUNT = 31;

  private static final int LAYOUT_ITEMSTEPBYSTEP = 32;

  private static final int LAYOUT_ITEMSTEPBYSTEPENDOFRECIPE = 33;

  private static final int LAYOUT_ITEMSTEPBYSTEPTITLE = 34;

  private static final int LAYOUT_ITEMSUBMYRECIPEREVIEW = 35;

  private static final int LAYOUT_ITEMSUBRECIPEREVIEW = 36;

  private static final int LAYOUT_ITEMTWOCOLUMNMYRECIPE = 37;

  private static final int LAYOUT_ITEMTWOCOLUMNRECIPE = 38;

  private static final int LAYOUT_ITEMVIEWALLMAGAZINE = 39;

  private static final int LAYOUT_ITEMVIEWALLRECIPE = 40;

  private static final int LAYOUT_ITEMWEEKLYPLANNER = 41;

  private static final int LAYOUT_ITEMWEEKLYPLANNERBOTTOMACTIONLAYOUT = 42;

  /**
   * Highest local number; it also equals the entry count and the capacity passed to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_WIDGETITEMRECIPESOURCELAYOUT = 43;

  /**
   * Keys are the app's R.layout resource ids and values are the local numbers above. The capacity
   * of 43 matches the number of puts in the static block, so the array holds them all without
   * growing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

  static {
    // The static block runs after the field initialiser above because Java runs static
    // initialisers in textual order, so the array already exists when these puts run. For example,
    // R.layout.activity_my_recipe is stored with value 1, which later selects the first case of
    // the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_recipe, LAYOUT_ACTIVITYMYRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_reviews, LAYOUT_ACTIVITYMYREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recipe_detail, LAYOUT_ACTIVITYRECIPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_magazine, LAYOUT_FRAGMENTFAVORITEMAGAZINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_detail, LAYOUT_FRAGMENTRECIPEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_favourite, LAYOUT_FRAGMENTRECIPEFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recipe_review, LAYOUT_FRAGMENTRECIPEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weekly_planner, LAYOUT_FRAGMENTWEEKLYPLANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cooking_history, LAYOUT_ITEMCOOKINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_serving_size, LAYOUT_ITEMDIALOGSERVINGSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_chile_view_all, LAYOUT_ITEMEXPLORECHILEVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_parent, LAYOUT_ITEMEXPLOREPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu_category, LAYOUT_ITEMHOMEMENUCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_magazine, LAYOUT_ITEMMAGAZINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_magazine_category, LAYOUT_ITEMMAGAZINECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_magazine_header, LAYOUT_ITEMMAGAZINEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_magazine_related_recipe, LAYOUT_ITEMMAGAZINERELATEDRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_magazine_section, LAYOUT_ITEMMAGAZINESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_recipe_info, LAYOUT_ITEMMYRECIPEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_review_sub_current_review, LAYOUT_ITEMMYREVIEWSUBCURRENTREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_explore_filter_grid, LAYOUT_ITEMOPTIONEXPLOREFILTERGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_explore_filter_multiple, LAYOUT_ITEMOPTIONEXPLOREFILTERMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paired_device_list, LAYOUT_ITEMPAIREDDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_latest_recipe, LAYOUT_ITEMPOPULARLATESTRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_archived_review_group_item, LAYOUT_ITEMRECIPEARCHIVEDREVIEWGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_detail_nutrient, LAYOUT_ITEMRECIPEDETAILNUTRIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_detail_step, LAYOUT_ITEMRECIPEDETAILSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recipe_review, LAYOUT_ITEMRECIPEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_recipe, LAYOUT_ITEMRECOMMENDRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_header_no_review_yet, LAYOUT_ITEMREVIEWHEADERNOREVIEWYET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_review_header_start_total_count, LAYOUT_ITEMREVIEWHEADERSTARTTOTALCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_step_by_step, LAYOUT_ITEMSTEPBYSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_step_by_step_end_of_recipe, LAYOUT_ITEMSTEPBYSTEPENDOFRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_step_by_step_title, LAYOUT_ITEMSTEPBYSTEPTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_my_recipe_review, LAYOUT_ITEMSUBMYRECIPEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sub_recipe_review, LAYOUT_ITEMSUBRECIPEREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_two_column_myrecipe, LAYOUT_ITEMTWOCOLUMNMYRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_two_column_recipe, LAYOUT_ITEMTWOCOLUMNRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_all_magazine, LAYOUT_ITEMVIEWALLMAGAZINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_all_recipe, LAYOUT_ITEMVIEWALLRECIPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weekly_planner, LAYOUT_ITEMWEEKLYPLANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weekly_planner_bottom_action_layout, LAYOUT_ITEMWEEKLYPLANNERBOTTOMACTIONLAYOUT);
    // Last entry, value 43. Giving two layouts the same value here would send both to one case,
    // and that case rejects every tag but its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_item_recipe_source_layout, LAYOUT_WIDGETITEMRECIPESOURCELAYOUT);
  }

  /**
   * Lists the other mappers that can handle layouts and variable ids outside this class's tables.
   * A fresh list and fresh mapper instances are built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The AndroidX base-adapter mapper is listed first and the library mapper second, and the
    // caller receives them in that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper's layouts and variable ids are not in any table of this class. Any lookup for
    // them has to be answered there.
    result.add(new com.dalrodor.library.util.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in InnerBrLookup. For example, 21 gives "name" and 0 gives "_all". Because
   * SparseArray.get returns null for a key it lacks, any id outside 0 to 45 returns null rather
   * than throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is first narrowed to a local
   * number. An unknown layout returns null without the tag being read. A known layout needs a
   * non-null tag equal to that layout's exact string before its binding class is constructed from
   * the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Gives 0 for any layoutId not put in the static block, including 0 itself.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. The 0 from a missed lookup skips straight to
    // the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag comes from the root view passed in and is compared as a whole string, such as
      // "layout/item_magazine_0".
      final Object tag = view.getTag();
      // An untagged view for a known layout fails here with a RuntimeException before any case is
      // tried.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. It calls equals on the literal rather than on the tag, so
      // a tag of any type, or a string for another layout, simply fails the test. The binding is
      // constructed only on an exact match.
      switch(localizedLayoutId) {
        // For example, layoutId R.layout.activity_my_recipe maps to 1 and lands here. With tag
        // "layout/activity_my_recipe_0" it returns a new ActivityMyRecipeBinding; with any other
        // tag it throws.
        case  LAYOUT_ACTIVITYMYRECIPE: {
          if ("layout/activity_my_recipe_0".equals(tag)) {
            return new ActivityMyRecipeBinding(bindingComponent, view);
          }
          // A mismatched tag throws with the received value in the message instead of falling
          // through. A wrongly tagged view therefore fails loudly rather than yielding null.
          throw new IllegalArgumentException("The tag for activity_my_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYREVIEWS: {
          if ("layout/activity_my_reviews_0".equals(tag)) {
            return new ActivityMyReviewsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_reviews is invalid. Received: " + tag);
        }
        // The class built here does not follow the layout name: activity_recipe_detail yields
        // RecipeDetailBindingImpl. Renaming either side means changing this case.
        case  LAYOUT_ACTIVITYRECIPEDETAIL: {
          if ("layout/activity_recipe_detail_0".equals(tag)) {
            return new RecipeDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recipe_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITEMAGAZINE: {
          if ("layout/fragment_favorite_magazine_0".equals(tag)) {
            return new MagazineListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite_magazine is invalid. Received: " + tag);
        }
        // fragment_recipe_detail builds RecipeDetailBindingImpl2, a different class from the one
        // activity_recipe_detail builds, even though the names are alike.
        case  LAYOUT_FRAGMENTRECIPEDETAIL: {
          if ("layout/fragment_recipe_detail_0".equals(tag)) {
            return new RecipeDetailBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPEFAVOURITE: {
          if ("layout/fragment_recipe_favourite_0".equals(tag)) {
            return new CommonListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECIPEREVIEW: {
          if ("layout/fragment_recipe_review_0".equals(tag)) {
            return new FragmentRecipeReviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recipe_review is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEEKLYPLANNER: {
          if ("layout/fragment_weekly_planner_0".equals(tag)) {
            return new FragmentWeeklyPlannerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_weekly_planner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOOKINGHISTORY: {
          if ("layout/item_cooking_history_0".equals(tag)) {
            return new RecipeCardItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_cooking_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSERVINGSIZE: {
          if ("layout/item_dialog_serving_size_0".equals(tag)) {
            return new RecipeServingSizeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_serving_size is invalid. Received: " + tag);
        }
        // The tag literal must match the layout name's spelling exactly, as it does in
        // InnerLayoutIdLookup, or every view of this layout throws.
        case  LAYOUT_ITEMEXPLORECHILEVIEWALL: {
          if ("layout/item_explore_chile_view_all_0".equals(tag)) {
            return new HomeRecipeFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_chile_view_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLOREPARENT: {
          if ("layout/item_explore_parent_0".equals(tag)) {
            return new ExploreViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENUCATEGORY: {
          if ("layout/item_home_menu_category_0".equals(tag)) {
            return new RecipeFilterOptionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAGAZINE: {
          if ("layout/item_magazine_0".equals(tag)) {
            return new MagazineItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_magazine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAGAZINECATEGORY: {
          if ("layout/item_magazine_category_0".equals(tag)) {
            return new ItemMagazineCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_magazine_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAGAZINEHEADER: {
          if ("layout/item_magazine_header_0".equals(tag)) {
            return new MagazineHeaderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_magazine_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAGAZINERELATEDRECIPE: {
          if ("layout/item_magazine_related_recipe_0".equals(tag)) {
            return new MagazineRelatedBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_magazine_related_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAGAZINESECTION: {
          if ("layout/item_magazine_section_0".equals(tag)) {
            return new MagazineSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_magazine_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYRECIPEINFO: {
          if ("layout/item_my_recipe_info_0".equals(tag)) {
            return new MyReviewItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_recipe_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYREVIEWSUBCURRENTREVIEW: {
          if ("layout/item_my_review_sub_current_review_0".equals(tag)) {
            return new ReviewCommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_review_sub_current_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONEXPLOREFILTERGRID: {
          if ("layout/item_option_explore_filter_grid_0".equals(tag)) {
            return new ItemOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_option_explore_filter_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONEXPLOREFILTERMULTIPLE: {
          if ("layout/item_option_explore_filter_multiple_0".equals(tag)) {
            return new OptionItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_option_explore_filter_multiple is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPAIREDDEVICELIST: {
          if ("layout/item_paired_device_list_0".equals(tag)) {
            return new PairedDeviceListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_paired_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULARLATESTRECIPE: {
          if ("layout/item_popular_latest_recipe_0".equals(tag)) {
            return new PopularLatestRecipeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_popular_latest_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPEARCHIVEDREVIEWGROUPITEM: {
          if ("layout/item_recipe_archived_review_group_item_0".equals(tag)) {
            return new ReviewGroupItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_archived_review_group_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPEDETAILNUTRIENT: {
          if ("layout/item_recipe_detail_nutrient_0".equals(tag)) {
            return new NutrientInfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_detail_nutrient is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPEDETAILSTEP: {
          if ("layout/item_recipe_detail_step_0".equals(tag)) {
            return new RecipeStepItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_detail_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECIPEREVIEW: {
          if ("layout/item_recipe_review_0".equals(tag)) {
            return new ItemReviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recipe_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDRECIPE: {
          if ("layout/item_recommend_recipe_0".equals(tag)) {
            return new RecipeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEWHEADERNOREVIEWYET: {
          if ("layout/item_review_header_no_review_yet_0".equals(tag)) {
            return new TextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_review_header_no_review_yet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREVIEWHEADERSTARTTOTALCOUNT: {
          if ("layout/item_review_header_start_total_count_0".equals(tag)) {
            return new RecipeReviewHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_review_header_start_total_count is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTEPBYSTEP: {
          if ("layout/item_step_by_step_0".equals(tag)) {
            return new RecipeStepItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_step_by_step is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTEPBYSTEPENDOFRECIPE: {
          if ("layout/item_step_by_step_end_of_recipe_0".equals(tag)) {
            return new ItemStepByStepEndOfRecipeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_step_by_step_end_of_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTEPBYSTEPTITLE: {
          if ("layout/item_step_by_step_title_0".equals(tag)) {
            return new ItemStepTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_step_by_step_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBMYRECIPEREVIEW: {
          if ("layout/item_sub_my_recipe_review_0".equals(tag)) {
            return new ReviewItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_my_recipe_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBRECIPEREVIEW: {
          if ("layout/item_sub_recipe_review_0".equals(tag)) {
            return new ReviewItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_recipe_review is invalid. Received: " + tag);
        }
        // The two two-column layouts are easy to confuse. item_two_column_myrecipe builds
        // TwoColumnRecipeItemBindingImpl here, while item_two_column_recipe in the next case
        // builds RecipeRatingItemBindingImpl.
        case  LAYOUT_ITEMTWOCOLUMNMYRECIPE: {
          if ("layout/item_two_column_myrecipe_0".equals(tag)) {
            return new TwoColumnRecipeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_two_column_myrecipe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTWOCOLUMNRECIPE: {
          if ("layout/item_two_column_recipe_0".equals(tag)) {
            return new RecipeRatingItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_two_column_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWALLMAGAZINE: {
          if ("layout/item_view_all_magazine_0".equals(tag)) {
            return new MagazineItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_view_all_magazine is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWALLRECIPE: {
          if ("layout/item_view_all_recipe_0".equals(tag)) {
            return new HomeRecipeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_view_all_recipe is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEEKLYPLANNER: {
          if ("layout/item_weekly_planner_0".equals(tag)) {
            return new ItemWeeklyPlannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_weekly_planner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEEKLYPLANNERBOTTOMACTIONLAYOUT: {
          if ("layout/item_weekly_planner_bottom_action_layout_0".equals(tag)) {
            return new WeeklyPlannerActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_weekly_planner_bottom_action_layout is invalid. Received: " + tag);
        }
        // Final case, local number 43; a new layout needs its own case after this one.
        case  LAYOUT_WIDGETITEMRECIPESOURCELAYOUT: {
          if ("layout/widget_item_recipe_source_layout_0".equals(tag)) {
            return new RecipeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for widget_item_recipe_source_layout is invalid. Received: " + tag);
        }
      }
    }
    // With the tables as filled above, this is reached only when the layout id was not found,
    // because every case either returns or throws. Null leaves the layout to another mapper, such
    // as those from collectDependencies.
    return null;
  }

  /**
   * Works in the opposite direction to getDataBinder, turning a root-view tag string into its
   * R.layout id through InnerLayoutIdLookup. For example, "layout/item_weekly_planner_0" gives
   * R.layout.item_weekly_planner.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is touched. Android never assigns resource id 0, so
    // callers can treat 0 as no match.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for any tag not listed, such as a tag with a different suffix or
    // one for a layout handled by another mapper.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, so an unknown tag returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Counterpart of getDataBinder that takes an array of root views. A null or empty array returns
   * null. A known layout whose first view has no tag throws. Every other call, including a known
   * layout with a tagged first view, returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view overload; an unknown layout skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Null is returned whether or not the tag was present, so this overload yields no binding for
    // any layout in this class.
    return null;
  }

  /**
   * Each key is the exact string a getDataBinder case compares against, and each value is that
   * layout's resource id. Within this class only getLayoutId reads it. Java initialises this
   * nested class on first access to sKeys, not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 43 makes HashMap allocate a 64-slot table with a resize threshold of
     * 48 (64 × 0.75), so all 43 entries go in without rehashing.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

    static {
      // Every key ends in "_0" and must match the literal in the corresponding getDataBinder case
      // character for character. A key that differed would make getLayoutId return 0 for a tag
      // that getDataBinder accepts, or the reverse.
      sKeys.put("layout/activity_my_recipe_0", R.layout.activity_my_recipe);
      sKeys.put("layout/activity_my_reviews_0", R.layout.activity_my_reviews);
      sKeys.put("layout/activity_recipe_detail_0", R.layout.activity_recipe_detail);
      sKeys.put("layout/fragment_favorite_magazine_0", R.layout.fragment_favorite_magazine);
      sKeys.put("layout/fragment_recipe_detail_0", R.layout.fragment_recipe_detail);
      sKeys.put("layout/fragment_recipe_favourite_0", R.layout.fragment_recipe_favourite);
      sKeys.put("layout/fragment_recipe_review_0", R.layout.fragment_recipe_review);
      sKeys.put("layout/fragment_weekly_planner_0", R.layout.fragment_weekly_planner);
      sKeys.put("layout/item_cooking_history_0", R.layout.item_cooking_history);
      sKeys.put("layout/item_dialog_serving_size_0", R.layout.item_dialog_serving_size);
      sKeys.put("layout/item_explore_chile_view_all_0", R.layout.item_explore_chile_view_all);
      sKeys.put("layout/item_explore_parent_0", R.layout.item_explore_parent);
      sKeys.put("layout/item_home_menu_category_0", R.layout.item_home_menu_category);
      sKeys.put("layout/item_magazine_0", R.layout.item_magazine);
      sKeys.put("layout/item_magazine_category_0", R.layout.item_magazine_category);
      sKeys.put("layout/item_magazine_header_0", R.layout.item_magazine_header);
      sKeys.put("layout/item_magazine_related_recipe_0", R.layout.item_magazine_related_recipe);
      sKeys.put("layout/item_magazine_section_0", R.layout.item_magazine_section);
      sKeys.put("layout/item_my_recipe_info_0", R.layout.item_my_recipe_info);
      sKeys.put("layout/item_my_review_sub_current_review_0", R.layout.item_my_review_sub_current_review);
      sKeys.put("layout/item_option_explore_filter_grid_0", R.layout.item_option_explore_filter_grid);
      sKeys.put("layout/item_option_explore_filter_multiple_0", R.layout.item_option_explore_filter_multiple);
      sKeys.put("layout/item_paired_device_list_0", R.layout.item_paired_device_list);
      sKeys.put("layout/item_popular_latest_recipe_0", R.layout.item_popular_latest_recipe);
      sKeys.put("layout/item_recipe_archived_review_group_item_0", R.layout.item_recipe_archived_review_group_item);
      sKeys.put("layout/item_recipe_detail_nutrient_0", R.layout.item_recipe_detail_nutrient);
      sKeys.put("layout/item_recipe_detail_step_0", R.layout.item_recipe_detail_step);
      sKeys.put("layout/item_recipe_review_0", R.layout.item_recipe_review);
      sKeys.put("layout/item_recommend_recipe_0", R.layout.item_recommend_recipe);
      sKeys.put("layout/item_review_header_no_review_yet_0", R.layout.item_review_header_no_review_yet);
      sKeys.put("layout/item_review_header_start_total_count_0", R.layout.item_review_header_start_total_count);
      sKeys.put("layout/item_step_by_step_0", R.layout.item_step_by_step);
      sKeys.put("layout/item_step_by_step_end_of_recipe_0", R.layout.item_step_by_step_end_of_recipe);
      sKeys.put("layout/item_step_by_step_title_0", R.layout.item_step_by_step_title);
      sKeys.put("layout/item_sub_my_recipe_review_0", R.layout.item_sub_my_recipe_review);
      sKeys.put("layout/item_sub_recipe_review_0", R.layout.item_sub_recipe_review);
      sKeys.put("layout/item_two_column_myrecipe_0", R.layout.item_two_column_myrecipe);
      sKeys.put("layout/item_two_column_recipe_0", R.layout.item_two_column_recipe);
      sKeys.put("layout/item_view_all_magazine_0", R.layout.item_view_all_magazine);
      sKeys.put("layout/item_view_all_recipe_0", R.layout.item_view_all_recipe);
      sKeys.put("layout/item_weekly_planner_0", R.layout.item_weekly_planner);
      sKeys.put("layout/item_weekly_planner_bottom_action_layout_0", R.layout.item_weekly_planner_bottom_action_layout);
      // The last of the 43 entries; its key matches the final switch case and its value matches
      // the last put into INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/widget_item_recipe_source_layout_0", R.layout.widget_item_recipe_source_layout);
    }
  }

  // Maps binding variable ids to their variable names.
  public static class InnerBrLookup {
    /**
     * Capacity 46 matches the ids 0 to 45 put below, so the array holds them without growing.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Id 0 is the "_all" entry. Ids 1 to 45 follow the alphabetical order of their names, and
      // any id past 45 makes convertBrIdToString return null.
      sKeys.put(0, "_all");
      sKeys.put(1, "categoryUIEntity");
      sKeys.put(2, "checkBoxVisibility");
      sKeys.put(3, "copyrightWatermark");
      sKeys.put(4, "dataModel");
      sKeys.put(5, "favouriteModel");
      sKeys.put(6, "hasArchivedReviews");
      sKeys.put(7, "headerEntity");
      sKeys.put(8, "ingredientCategoryModel");
      sKeys.put(9, "isExpandArchivedReview");
      sKeys.put(10, "isExpandCurrentReview");
      sKeys.put(11, "isFavorite");
      // Both spellings appear as separate names with separate ids, 11 and 12, so the two never
      // convert to the same string.
      sKeys.put(12, "isFavourite");
      sKeys.put(13, "isHideOperationView");
      sKeys.put(14, "isViewChecked");
      sKeys.put(15, "magazineEntity");
      sKeys.put(16, "magazineModel");
      sKeys.put(17, "modeDefaultCookingParam");
      sKeys.put(18, "module");
      sKeys.put(19, "myRecipesModel");
      sKeys.put(20, "myReviewEntity");
      sKeys.put(21, "name");
      sKeys.put(22, "noteEntity");
      sKeys.put(23, "nutrientInfo");
      sKeys.put(24, "optionViewModel");
      sKeys.put(25, "paireddevice");
      sKeys.put(26, "placeholderClass");
      sKeys.put(27, "rating");
      sKeys.put(28, "recipe");
      sKeys.put(29, "recipeName");
      sKeys.put(30, "recipeViewModel");
      sKeys.put(31, "review");
      sKeys.put(32, "reviewDataModel");
      sKeys.put(33, "reviewEntity");
      sKeys.put(34, "reviewModel");
      sKeys.put(35, "sectionUIEntity");
      sKeys.put(36, "selected");
      sKeys.put(37, "servingSizes");
      sKeys.put(38, "state");
      sKeys.put(39, "step");
      sKeys.put(40, "stepGroupViewModel");
      sKeys.put(41, "thumbnail");
      sKeys.put(42, "totalRating");
      sKeys.put(43, "url");
      sKeys.put(44, "weeklyPlanner");
      // Highest id, 45; the capacity above covers exactly this range.
      sKeys.put(45, "weeklyPlannerViewModel");
    }
  }
}
