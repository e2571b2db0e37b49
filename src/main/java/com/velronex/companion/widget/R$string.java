/*
 * Holds one public int constant per string key, so other code can name a string by a field of this
 * class instead of by a bare number. Every field is a static final int set from a literal, which
 * makes each one a compile-time constant: the compiler copies the number into any class that reads
 * it, and the field can serve as a case label in a switch. Fields are listed in ASCII order of
 * their names, and their values rise strictly in that same order, from 2131820544 on the first
 * field to 2131821417 on the last. The class is final and its only constructor is private, so it
 * is used only through its static fields and is never instantiated or extended.
 */
package com.velronex.companion.widget;

/** @noinspection ALL*/
public final class R$string {
  /**
   * This is the smallest value in the class, and it opens the list because names are sorted by
   * ASCII code, where capitals come before lowercase letters. This name starts with 'Y' (89), so
   * it sorts ahead of every name that starts with 'a' (97). Callers that read this field hold a
   * copy of 2131820544 in their own compiled code, so changing the number here has no effect on
   * them until they are compiled again.
   */
  public static final int Your_review_has_been_published = 2131820544;

  public static final int abc_action_bar_home_description = 2131820545;

  public static final int abc_action_bar_up_description = 2131820546;

  public static final int abc_action_menu_overflow_description = 2131820547;

  public static final int abc_action_mode_done = 2131820548;

  public static final int abc_activity_chooser_view_see_all = 2131820549;

  public static final int abc_activitychooserview_choose_application = 2131820550;

  public static final int abc_capital_off = 2131820551;

  public static final int abc_capital_on = 2131820552;

  public static final int abc_menu_alt_shortcut_label = 2131820553;

  public static final int abc_menu_ctrl_shortcut_label = 2131820554;

  public static final int abc_menu_delete_shortcut_label = 2131820555;

  public static final int abc_menu_enter_shortcut_label = 2131820556;

  public static final int abc_menu_function_shortcut_label = 2131820557;

  public static final int abc_menu_meta_shortcut_label = 2131820558;

  public static final int abc_menu_shift_shortcut_label = 2131820559;

  public static final int abc_menu_space_shortcut_label = 2131820560;

  public static final int abc_menu_sym_shortcut_label = 2131820561;

  public static final int abc_prepend_shortcut_label = 2131820562;

  public static final int abc_search_hint = 2131820563;

  public static final int abc_searchview_description_clear = 2131820564;

  public static final int abc_searchview_description_query = 2131820565;

  public static final int abc_searchview_description_search = 2131820566;

  public static final int abc_searchview_description_submit = 2131820567;

  public static final int abc_searchview_description_voice = 2131820568;

  public static final int abc_shareactionprovider_share_with = 2131820569;

  public static final int abc_shareactionprovider_share_with_application = 2131820570;

  public static final int abc_toolbar_collapse_description = 2131820571;

  public static final int above = 2131820572;

  public static final int accept_settings = 2131820573;

  public static final int accept_settings_uppercase = 2131820574;

  public static final int activity_forgot_password_didnt_get_email = 2131820575;

  public static final int activity_forgot_password_email_send_success = 2131820576;

  public static final int activity_forgot_password_resend = 2131820577;

  public static final int activity_forgot_password_resend_again_in = 2131820578;

  public static final int activity_forgot_password_tips = 2131820579;

  public static final int add_to_favourite = 2131820580;

  public static final int add_to_favourite_failed = 2131820581;

  public static final int add_to_favourite_login_tips = 2131820582;

  public static final int add_to_favourite_uppercase = 2131820583;

  public static final int allow_access = 2131820584;

  public static final int an_error_occured = 2131820585;

  /**
   * No field holds 2131820586. The field before this one is 2131820585 and this one is 2131820587,
   * a step of 2. Values here are ascending but not contiguous, so code must not work out one id by
   * adding an offset to another. Each id has to be read by its field name.
   */
  public static final int any = 2131820587;

  /**
   * The step from the previous field is 2 again (2131820587 to 2131820589), so there can be a gap
   * even between two fields that sit next to each other.
   */
  public static final int app_unavailable = 2131820589;

  public static final int app_update_available = 2131820590;

  public static final int app_update_available_content = 2131820591;

  public static final int app_update_force_content = 2131820592;

  public static final int app_update_later = 2131820593;

  public static final int app_update_now = 2131820594;

  public static final int app_update_required = 2131820595;

  /**
   * The value jumps by 2, from 2131820595 to 2131820597. Any loop that walks the ids from one
   * field to the next by adding 1 would hit 2131820596, which no field here holds.
   */
  public static final int appbar_scrolling_view_behavior = 2131820597;

  public static final int are_you_sure_to_clear_note = 2131820598;

  public static final int are_your_sure_to_skip_login = 2131820599;

  public static final int avatar_remove = 2131820600;

  public static final int avatar_select_cancel = 2131820601;

  public static final int back = 2131820602;

  public static final int become_a_member_now_to_add_magazine_to_favourite = 2131820603;

  public static final int behavior_home_recipe_title = 2131820604;

  public static final int behavior_recipe_detail_body = 2131820605;

  public static final int behavior_recipe_detail_title = 2131820606;

  public static final int below = 2131820607;

  public static final int bottom_sheet_behavior = 2131820608;

  public static final int bottomsheet_action_expand_halfway = 2131820609;

  public static final int calendar_add = 2131820610;

  public static final int calendar_edit = 2131820611;

  public static final int calendar_edit_arrange = 2131820612;

  public static final int calendar_edit_change_date = 2131820613;

  public static final int calendar_edit_remove = 2131820614;

  public static final int calendar_edit_select_to_remove = 2131820615;

  public static final int calendar_save = 2131820616;

  public static final int calendar_select_a_date = 2131820617;

  public static final int calendar_today = 2131820618;

  public static final int calendar_tomorrow = 2131820619;

  public static final int calendar_weekly_planner_add_failed = 2131820620;

  public static final int calendar_weekly_planner_add_success = 2131820621;

  public static final int calendar_weekly_planner_arrange_failed = 2131820622;

  public static final int calendar_weekly_planner_arrange_success = 2131820623;

  public static final int calendar_weekly_planner_change_date_failed = 2131820624;

  public static final int calendar_weekly_planner_change_date_success = 2131820625;

  public static final int calendar_weekly_planner_done = 2131820626;

  public static final int calendar_weekly_planner_logined_placeholder_btn_content = 2131820627;

  public static final int calendar_weekly_planner_logined_placeholder_content = 2131820628;

  public static final int calendar_weekly_planner_no_recipe = 2131820629;

  public static final int calendar_weekly_planner_not_login_placeholder_content = 2131820630;

  public static final int calendar_weekly_planner_placeholder_btn_content = 2131820631;

  public static final int calendar_weekly_planner_remove = 2131820632;

  public static final int calendar_weekly_planner_remove_failed = 2131820633;

  public static final int calendar_weekly_planner_remove_success = 2131820634;

  public static final int calendar_weekly_planner_removes_failed = 2131820635;

  public static final int calendar_weekly_planner_removes_success = 2131820636;

  public static final int calendar_yesterday = 2131820637;

  /**
   * This is a step of 8, from 2131820637 to 2131820645, which leaves seven values between these
   * two neighbours that no field in this class uses.
   */
  public static final int camera_access_content = 2131820645;

  public static final int camera_access_title = 2131820646;

  public static final int cancel_up_case = 2131820647;

  public static final int cannot_connect_to_monsieur_cuisine = 2131820648;

  public static final int change_language = 2131820649;

  public static final int changed_language = 2131820650;

  public static final int character_counter_content_description = 2131820651;

  public static final int character_counter_overflowed_content_description = 2131820652;

  public static final int character_counter_pattern = 2131820653;

  public static final int chip_text = 2131820654;

  public static final int clear_first_letter_upper_case = 2131820655;

  public static final int clear_note = 2131820656;

  public static final int clear_text_end_icon_content_description = 2131820657;

  public static final int close = 2131820658;

  /**
   * The step is 2, from 2131820658 to 2131820660.
   */
  public static final int connected = 2131820660;

  public static final int connected_ios = 2131820661;

  public static final int connected_tab = 2131820662;

  public static final int consent_to_all = 2131820663;

  public static final int consent_to_all_uppercase = 2131820664;

  public static final int consent_updated = 2131820665;

  public static final int consent_updated_failed = 2131820666;

  public static final int cooking_eggs = 2131820667;

  public static final int cooking_history = 2131820668;

  public static final int cooking_history_blank = 2131820669;

  public static final int cooking_history_deleted = 2131820670;

  /**
   * The step is 2, from 2131820670 to 2131820672. Alphabetical neighbours do not always have
   * consecutive ids.
   */
  public static final int could_be_better = 2131820672;

  public static final int customized = 2131820673;

  public static final int decline_all = 2131820674;

  /**
   * This is a step of 3, from 2131820674 to 2131820677, so two values in between belong to no
   * field here.
   */
  public static final int delete_review = 2131820677;

  public static final int device_disconnect_content = 2131820678;

  public static final int device_disconnect_title = 2131820679;

  public static final int device_done = 2131820680;

  public static final int device_heating = 2131820681;

  public static final int device_pairing_add_device = 2131820682;

  public static final int device_pairing_check = 2131820683;

  public static final int device_pairing_check_content_1 = 2131820684;

  public static final int device_pairing_check_content_2 = 2131820685;

  public static final int device_pairing_check_content_3 = 2131820686;

  public static final int device_pairing_check_content_4 = 2131820687;

  public static final int device_pairing_connect_device = 2131820688;

  public static final int device_pairing_connect_fail = 2131820689;

  public static final int device_pairing_disconnect = 2131820690;

  public static final int device_pairing_done = 2131820691;

  public static final int device_pairing_fail = 2131820692;

  public static final int device_pairing_later = 2131820693;

  public static final int device_pairing_never_paired_title_1 = 2131820694;

  public static final int device_pairing_never_paired_title_2 = 2131820695;

  public static final int device_pairing_next = 2131820696;

  public static final int device_pairing_no_connect_content = 2131820697;

  public static final int device_pairing_not_paired = 2131820698;

  public static final int device_pairing_not_paired_content = 2131820699;

  public static final int device_pairing_notification_title = 2131820700;

  public static final int device_pairing_paired_list_title = 2131820701;

  public static final int device_pairing_step_content_1 = 2131820702;

  public static final int device_pairing_step_content_1_ios = 2131820703;

  public static final int device_pairing_step_content_1_ios_0 = 2131820704;

  public static final int device_pairing_step_content_1_ios_1 = 2131820705;

  public static final int device_pairing_step_content_2 = 2131820706;

  public static final int device_pairing_step_content_2_ios = 2131820707;

  public static final int device_pairing_step_content_2_ios_0 = 2131820708;

  public static final int device_pairing_step_content_3 = 2131820709;

  public static final int device_pairing_step_content_3_ios = 2131820710;

  public static final int device_pairing_step_content_3_ios_0 = 2131820711;

  public static final int device_pairing_step_content_4 = 2131820712;

  public static final int device_pairing_step_content_4_ios = 2131820713;

  public static final int device_pairing_step_title_1 = 2131820714;

  public static final int device_pairing_step_title_2 = 2131820715;

  public static final int device_pairing_step_title_3 = 2131820716;

  public static final int device_pairing_title = 2131820717;

  public static final int device_pairing_unpair = 2131820718;

  public static final int device_pairing_unpair_device = 2131820719;

  public static final int device_pairing_unpair_device_content = 2131820720;

  public static final int device_pairing_unpair_options = 2131820721;

  public static final int device_pairing_unpair_up_case = 2131820722;

  public static final int device_pause = 2131820723;

  public static final int device_pause_fail = 2131820724;

  public static final int device_pause_success = 2131820725;

  public static final int device_preheat = 2131820726;

  public static final int device_recipe_complete_content = 2131820727;

  public static final int device_recipe_complete_title = 2131820728;

  public static final int device_step_done = 2131820729;

  public static final int device_stop_fail = 2131820730;

  public static final int device_stop_fail_content = 2131820731;

  public static final int device_stop_success = 2131820732;

  public static final int device_updated = 2131820733;

  public static final int dialog_recipe_item_operation_add_to_favourites = 2131820734;

  public static final int dialog_recipe_item_operation_add_to_shopping_list = 2131820735;

  public static final int dialog_recipe_item_operation_add_to_weekly_planner = 2131820736;

  public static final int dialog_recipe_item_operation_dialog_content_add_weekly_planner = 2131820737;

  public static final int dialog_recipe_item_operation_dialog_title_add_weekly_planner = 2131820738;

  public static final int dialog_recipe_item_operation_remove_to_favourites = 2131820739;

  public static final int dialog_recipe_item_operation_title = 2131820740;

  public static final int dialog_recipe_note_title = 2131820741;

  public static final int dialog_title_serving_size = 2131820742;

  public static final int disconnected = 2131820743;

  public static final int disconnected_ios = 2131820744;

  public static final int do_not_forget_to_rate_the_recipe = 2131820745;

  public static final int do_not_show_again = 2131820746;

  public static final int do_you_like_our_monsieur_cuisine_app = 2131820747;

  public static final int do_you_want_to_leave_this_page = 2131820748;

  /**
   * This is a separate constant from the one whose name begins "do_not_show_again" (2131820746).
   * Its value is 2131820749, so the two names refer to different ids, and swapping one for the
   * other changes which entry a caller asks for.
   */
  public static final int don_not_show_again = 2131820749;

  public static final int edit_profile_picture = 2131820750;

  public static final int email_address = 2131820751;

  public static final int enjoy_a_better_cooking_experience_and_decide = 2131820752;

  public static final int enjoy_your_cooking_journey_with_monsieur_cuisine = 2131820753;

  public static final int enjoy_your_meal = 2131820754;

  public static final int error_content = 2131820755;

  public static final int error_icon_content_description = 2131820756;

  public static final int error_title = 2131820757;

  /**
   * This is the largest step in the class, 52, from 2131820757 to 2131820809. Fifty-one values in
   * between are held by no field here, which is most of the 106 unused values in the class's whole
   * range.
   */
  public static final int explore_cannot_load_content = 2131820809;

  public static final int explore_filter_result = 2131820810;

  public static final int explore_magazine = 2131820811;

  public static final int explore_page_filtering_dialog_btn_reset = 2131820812;

  public static final int explore_page_filtering_dialog_show_recipe = 2131820813;

  public static final int explore_page_filtering_dialog_title = 2131820814;

  public static final int explore_page_filtering_show_less_meal_type = 2131820815;

  public static final int explore_page_filtering_show_more_meal_type = 2131820816;

  public static final int explore_page_sorting_dialog_option_highest_rating = 2131820817;

  public static final int explore_page_sorting_dialog_option_latest = 2131820818;

  public static final int explore_page_sorting_dialog_option_most_popular = 2131820819;

  public static final int explore_page_sorting_dialog_title = 2131820820;

  public static final int explore_search_box_hint = 2131820821;

  public static final int explore_search_result_nothing = 2131820822;

  public static final int explore_search_result_nothing_interested = 2131820823;

  public static final int explore_search_result_nothing_ios = 2131820824;

  public static final int explore_search_result_number = 2131820825;

  public static final int explore_search_result_number_ios = 2131820826;

  public static final int explore_search_result_title = 2131820827;

  public static final int exposed_dropdown_menu_content_description = 2131820828;

  public static final int fab_transformation_scrim_behavior = 2131820829;

  public static final int fab_transformation_sheet_behavior = 2131820830;

  /**
   * The step is 4, from 2131820830 to 2131820834.
   */
  public static final int favourite_not_item = 2131820834;

  public static final int feel_like_cooking_remotely = 2131820835;

  public static final int fermentation = 2131820836;

  public static final int filter_calorific = 2131820837;

  public static final int filter_carbohydrates = 2131820838;

  public static final int filter_fat = 2131820839;

  public static final int filter_protein = 2131820840;

  public static final int filter_recipes = 2131820841;

  public static final int filter_result_calorific = 2131820842;

  public static final int filter_result_carbohydrates = 2131820843;

  public static final int filter_result_fat = 2131820844;

  public static final int filter_result_protein = 2131820845;

  public static final int filter_show = 2131820846;

  public static final int filter_type_name_device_type = 2131820847;

  public static final int filter_type_name_ingredients = 2131820848;

  public static final int filter_type_name_level = 2131820849;

  public static final int filter_type_name_meal_type = 2131820850;

  public static final int filter_type_name_media = 2131820851;

  public static final int filter_type_name_media_video = 2131820852;

  public static final int filter_type_name_minimum_rating = 2131820853;

  public static final int filter_type_name_ready_in = 2131820854;

  public static final int filter_type_name_recipe_sources = 2131820855;

  public static final int fragment_setting_dialog_logout = 2131820856;

  public static final int fragment_setting_dialog_sure_to_logout = 2131820857;

  public static final int fragment_setting_guest = 2131820858;

  public static final int fragment_setting_please_login_or_sign_up = 2131820859;

  public static final int fri = 2131820860;

  public static final int functions_will_be_limited = 2131820861;

  /**
   * The step is 6, from 2131820861 to 2131820867, which leaves five unused values.
   */
  public static final int hard = 2131820867;

  public static final int have_a_mc_account = 2131820868;

  public static final int have_no_any_favourite_magazine = 2131820869;

  public static final int help_center = 2131820870;

  public static final int helpdesk = 2131820871;

  public static final int hide_bottom_view_on_scroll_behavior = 2131820872;

  public static final int home_page_explore = 2131820873;

  public static final int home_page_favourite = 2131820874;

  public static final int home_page_notification = 2131820875;

  public static final int home_page_recipe = 2131820876;

  public static final int home_page_recipe_category = 2131820877;

  public static final int home_page_recipe_latest_recipe = 2131820878;

  public static final int home_page_recipe_popular = 2131820879;

  public static final int home_page_recipe_title_recipe = 2131820880;

  public static final int home_page_setting = 2131820881;

  public static final int home_page_shopping_list = 2131820882;

  /**
   * This name differs from the field just above it only by its trailing underscore, yet it is its
   * own constant with value 2131820883, one more than 2131820882. Check which of the two a caller
   * means, because the compiler accepts either one without complaint.
   */
  public static final int home_page_shopping_list_ = 2131820883;

  public static final int home_page_weekly_planner = 2131820884;

  public static final int hour = 2131820885;

  public static final int hour_plural = 2131820886;

  public static final int i_really_enjoyed_this_recipe = 2131820887;

  public static final int i_really_enjoyed_this_recipe_especially_because_optional = 2131820888;

  public static final int icon_content_description = 2131820889;

  /**
   * The step is 2, from 2131820889 to 2131820891.
   */
  public static final int inappropriate_content = 2131820891;

  public static final int insults_discrimination_defamation = 2131820892;

  public static final int interval = 2131820893;

  public static final int interval_plural = 2131820894;

  public static final int item_cooking_history_bottom_cancel = 2131820895;

  public static final int item_cooking_history_bottom_delete = 2131820896;

  public static final int item_view_role_description = 2131820897;

  public static final int join_us_now_to_activate_remote_cooking = 2131820898;

  /**
   * The step is 2, from 2131820898 to 2131820900.
   */
  public static final int kettle = 2131820900;

  public static final int kneading = 2131820901;

  public static final int large = 2131820902;

  public static final int leave_page = 2131820903;

  public static final int let_us_start = 2131820904;

  public static final int lib_common_widget_progress_btn_state_continue_download = 2131820905;

  public static final int lib_common_widget_progress_btn_state_download_cooking = 2131820906;

  public static final int lib_common_widget_progress_btn_state_downloading = 2131820907;

  public static final int lib_common_widget_progress_btn_state_downloading_percent = 2131820908;

  public static final int lib_common_widget_progress_btn_state_progressing_percent = 2131820909;

  public static final int lib_common_widget_progress_btn_state_start_cooking = 2131820910;

  public static final int lib_common_widget_progress_btn_state_view_cooking = 2131820911;

  public static final int lib_common_widget_progress_btn_state_waiting = 2131820912;

  public static final int lib_widget_dialog_privacy_policy_close = 2131820913;

  /**
   * This is a step of 10, from 2131820913 to 2131820923, which leaves nine values between these
   * neighbours unused.
   */
  public static final int load_more = 2131820923;

  public static final int login = 2131820924;

  /**
   * This is the second-largest step, 15, from 2131820924 to 2131820939. Fourteen values that fall
   * between these alphabetical neighbours are held by no field here.
   */
  public static final int login_fail = 2131820939;

  public static final int login_fail_content = 2131820940;

  public static final int login_or_sign_up = 2131820941;

  public static final int login_success_content = 2131820942;

  public static final int login_with_lidl = 2131820943;

  public static final int login_with_mc = 2131820944;

  public static final int login_with_mc_account = 2131820945;

  public static final int logout = 2131820946;

  public static final int long_cleaning = 2131820947;

  public static final int magazine = 2131820948;

  public static final int magazine_added_to_favourites = 2131820949;

  public static final int magazine_category = 2131820950;

  public static final int magazine_removed_from_favourites = 2131820951;

  public static final int material_clock_display_divider = 2131820952;

  public static final int material_clock_toggle_content_description = 2131820953;

  public static final int material_hour_selection = 2131820954;

  public static final int material_hour_suffix = 2131820955;

  public static final int material_minute_selection = 2131820956;

  public static final int material_minute_suffix = 2131820957;

  public static final int material_slider_range_end = 2131820958;

  public static final int material_slider_range_start = 2131820959;

  public static final int material_timepicker_am = 2131820960;

  public static final int material_timepicker_clock_mode_description = 2131820961;

  public static final int material_timepicker_hour = 2131820962;

  public static final int material_timepicker_minute = 2131820963;

  public static final int material_timepicker_pm = 2131820964;

  public static final int material_timepicker_select_time = 2131820965;

  public static final int material_timepicker_text_input_mode_description = 2131820966;

  public static final int mc_compact = 2131820967;

  public static final int mc_connect = 2131820968;

  public static final int mc_connect_create_lidl_account = 2131820969;

  public static final int mc_connect_forget_password_confirm = 2131820970;

  public static final int mc_connect_forget_password_content = 2131820971;

  public static final int mc_connect_forget_password_title = 2131820972;

  public static final int mc_connect_forgot_password = 2131820973;

  public static final int mc_connect_login = 2131820974;

  public static final int mc_connect_not_account = 2131820975;

  public static final int mc_connect_tips = 2131820976;

  public static final int mc_plus = 2131820977;

  public static final int mc_smart = 2131820978;

  public static final int mc_smart_require_a_lidl_account = 2131820979;

  public static final int mc_smart_require_a_lidl_account_ios = 2131820980;

  public static final int mc_smart_require_a_lidl_account_ios_0 = 2131820981;

  public static final int medium = 2131820982;

  public static final int minute = 2131820983;

  public static final int minute_plural = 2131820984;

  public static final int mode_type_cook_eggs = 2131820985;

  public static final int mode_type_cook_rice = 2131820986;

  public static final int mode_type_customized = 2131820987;

  public static final int mode_type_fermentation = 2131820988;

  public static final int mode_type_food_processor = 2131820989;

  public static final int mode_type_kettle = 2131820990;

  public static final int mode_type_knead = 2131820991;

  public static final int mode_type_liquid_knead = 2131820992;

  public static final int mode_type_long_cleaning = 2131820993;

  public static final int mode_type_puree = 2131820994;

  public static final int mode_type_roast = 2131820995;

  public static final int mode_type_scale = 2131820996;

  public static final int mode_type_short_cleaning = 2131820997;

  public static final int mode_type_slow_cook = 2131820998;

  public static final int mode_type_smoothie = 2131820999;

  public static final int mode_type_soft_knead = 2131821000;

  public static final int mode_type_solid_knead = 2131821001;

  public static final int mode_type_sousvide = 2131821002;

  public static final int mode_type_steam = 2131821003;

  public static final int mode_type_turbo = 2131821004;

  public static final int mon = 2131821005;

  public static final int mtrl_badge_numberless_content_description = 2131821006;

  public static final int mtrl_chip_close_icon_content_description = 2131821007;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131821008;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131821009;

  public static final int mtrl_picker_a11y_next_month = 2131821010;

  public static final int mtrl_picker_a11y_prev_month = 2131821011;

  public static final int mtrl_picker_announce_current_selection = 2131821012;

  public static final int mtrl_picker_cancel = 2131821013;

  public static final int mtrl_picker_confirm = 2131821014;

  public static final int mtrl_picker_date_header_selected = 2131821015;

  public static final int mtrl_picker_date_header_title = 2131821016;

  public static final int mtrl_picker_date_header_unselected = 2131821017;

  public static final int mtrl_picker_day_of_week_column_header = 2131821018;

  public static final int mtrl_picker_invalid_format = 2131821019;

  public static final int mtrl_picker_invalid_format_example = 2131821020;

  public static final int mtrl_picker_invalid_format_use = 2131821021;

  public static final int mtrl_picker_invalid_range = 2131821022;

  public static final int mtrl_picker_navigate_to_year_description = 2131821023;

  public static final int mtrl_picker_out_of_range = 2131821024;

  public static final int mtrl_picker_range_header_only_end_selected = 2131821025;

  public static final int mtrl_picker_range_header_only_start_selected = 2131821026;

  public static final int mtrl_picker_range_header_selected = 2131821027;

  public static final int mtrl_picker_range_header_title = 2131821028;

  public static final int mtrl_picker_range_header_unselected = 2131821029;

  public static final int mtrl_picker_save = 2131821030;

  public static final int mtrl_picker_text_input_date_hint = 2131821031;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131821032;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131821033;

  public static final int mtrl_picker_text_input_day_abbr = 2131821034;

  public static final int mtrl_picker_text_input_month_abbr = 2131821035;

  public static final int mtrl_picker_text_input_year_abbr = 2131821036;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131821037;

  public static final int mtrl_picker_toggle_to_day_selection = 2131821038;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131821039;

  public static final int mtrl_picker_toggle_to_year_selection = 2131821040;

  public static final int my_recipe = 2131821041;

  public static final int my_recipe_no_data_btn_content = 2131821042;

  public static final int my_recipe_no_data_placeholder_content = 2131821043;

  public static final int my_reviews = 2131821044;

  public static final int myrecipe_status_private = 2131821045;

  public static final int myrecipe_status_public = 2131821046;

  public static final int network_error = 2131821047;

  public static final int network_error_content = 2131821048;

  public static final int network_error_details = 2131821049;

  public static final int network_error_title = 2131821050;

  public static final int new_feature_alert = 2131821051;

  public static final int new_recipes = 2131821052;

  public static final int new_terms_of_use_for_home_page = 2131821053;

  public static final int new_terms_of_use_for_mylidl_account = 2131821054;

  /**
   * The step is 2, from 2131821054 to 2131821056.
   */
  public static final int no_reviews_are_available_yet = 2131821056;

  /**
   * The step is 2 once more, from 2131821056 to 2131821058, which puts two short gaps back to
   * back.
   */
  public static final int not_member_content = 2131821058;

  public static final int notification_setting = 2131821059;

  public static final int notifications = 2131821060;

  public static final int nutritions = 2131821061;

  public static final int ok_got_it = 2131821062;

  public static final int ok_upper_case = 2131821063;

  public static final int once_you_have_selected_a_device = 2131821064;

  public static final int open_device_connect_content = 2131821065;

  public static final int open_device_connect_see = 2131821066;

  public static final int open_device_connect_title = 2131821067;

  public static final int open_device_required_content = 2131821068;

  public static final int open_device_required_pair = 2131821069;

  public static final int open_device_required_title = 2131821070;

  public static final int open_recipe_confirm_device_success = 2131821071;

  public static final int open_recipe_confirm_device_title = 2131821072;

  public static final int open_recipe_fail_content = 2131821073;

  public static final int open_recipe_fail_title = 2131821074;

  public static final int open_recipe_language_fail = 2131821075;

  public static final int open_recipe_language_fail_content = 2131821076;

  public static final int open_recipe_on_device_open = 2131821077;

  public static final int open_recipe_on_device_title = 2131821078;

  public static final int password = 2131821079;

  public static final int password_toggle_content_description = 2131821080;

  public static final int path_password_eye = 2131821081;

  public static final int path_password_eye_mask_strike_through = 2131821082;

  public static final int path_password_eye_mask_visible = 2131821083;

  public static final int path_password_strike_through = 2131821084;

  public static final int photo_gallery = 2131821085;

  public static final int please_check_your_email = 2131821086;

  public static final int please_try_again_or_check_your_internet_connection = 2131821087;

  public static final int pre_cleaning = 2131821088;

  public static final int privacy_policy = 2131821089;

  public static final int privacy_policy_description = 2131821090;

  public static final int product_development = 2131821091;

  public static final int product_development_details = 2131821092;

  /**
   * The step is 2, from 2131821092 to 2131821094.
   */
  public static final int promotional_pop_ups = 2131821094;

  public static final int puree = 2131821095;

  public static final int ramp = 2131821096;

  public static final int rate_now = 2131821097;

  public static final int rate_total_count = 2131821098;

  public static final int re_login_content = 2131821099;

  public static final int re_login_title = 2131821100;

  public static final int recipe_cooking_end_level_10 = 2131821101;

  public static final int recipe_cooking_start_level_1 = 2131821102;

  public static final int recipe_cooking_start_level_2 = 2131821103;

  public static final int recipe_cooking_start_level_3 = 2131821104;

  public static final int recipe_cooking_start_level_4 = 2131821105;

  public static final int recipe_cooking_start_level_5 = 2131821106;

  public static final int recipe_cooking_start_level_6 = 2131821107;

  public static final int recipe_cooking_start_level_7 = 2131821108;

  public static final int recipe_cooking_start_level_8 = 2131821109;

  public static final int recipe_cooking_start_level_9 = 2131821110;

  public static final int recipe_detail_calories = 2131821111;

  public static final int recipe_detail_carbohydrate = 2131821112;

  public static final int recipe_detail_cook_time_text = 2131821113;

  public static final int recipe_detail_detail_note_close_dialog_cancel = 2131821114;

  public static final int recipe_detail_detail_note_close_dialog_confirm = 2131821115;

  public static final int recipe_detail_detail_note_close_dialog_content = 2131821116;

  public static final int recipe_detail_detail_note_close_dialog_create_cancel = 2131821117;

  public static final int recipe_detail_detail_note_close_dialog_create_confirm = 2131821118;

  public static final int recipe_detail_detail_note_close_dialog_create_content = 2131821119;

  public static final int recipe_detail_detail_note_close_dialog_create_title = 2131821120;

  public static final int recipe_detail_detail_note_close_dialog_delete_cancel = 2131821121;

  public static final int recipe_detail_detail_note_close_dialog_delete_confirm = 2131821122;

  public static final int recipe_detail_detail_note_close_dialog_delete_content = 2131821123;

  public static final int recipe_detail_detail_note_close_dialog_delete_title = 2131821124;

  public static final int recipe_detail_detail_note_close_dialog_title = 2131821125;

  public static final int recipe_detail_detail_note_hint = 2131821126;

  public static final int recipe_detail_detail_note_title = 2131821127;

  public static final int recipe_detail_detail_note_title_ios = 2131821128;

  public static final int recipe_detail_detail_open_recipe_content = 2131821129;

  public static final int recipe_detail_detail_open_recipe_title = 2131821130;

  public static final int recipe_detail_detail_rating_already_rated = 2131821131;

  public static final int recipe_detail_detail_rating_login_tips = 2131821132;

  public static final int recipe_detail_detail_rating_recipe = 2131821133;

  public static final int recipe_detail_detail_rating_recipe_note_save = 2131821134;

  public static final int recipe_detail_detail_rating_recipe_submit = 2131821135;

  public static final int recipe_detail_detail_rating_recipe_text = 2131821136;

  public static final int recipe_detail_detail_rating_recipe_tips = 2131821137;

  public static final int recipe_detail_detail_rating_submitted = 2131821138;

  public static final int recipe_detail_detail_servings_text = 2131821139;

  public static final int recipe_detail_detail_servings_text_plural = 2131821140;

  public static final int recipe_detail_detail_step = 2131821141;

  public static final int recipe_detail_detail_step_text = 2131821142;

  public static final int recipe_detail_fat = 2131821143;

  public static final int recipe_detail_general_ingredient = 2131821144;

  public static final int recipe_detail_ingredients = 2131821145;

  public static final int recipe_detail_ingredients_info = 2131821146;

  public static final int recipe_detail_instructions = 2131821147;

  public static final int recipe_detail_login_btn = 2131821148;

  public static final int recipe_detail_no_record_confirm = 2131821149;

  public static final int recipe_detail_no_record_content = 2131821150;

  public static final int recipe_detail_no_record_title = 2131821151;

  public static final int recipe_detail_note_last_updated = 2131821152;

  public static final int recipe_detail_note_login_dialog_tips = 2131821153;

  public static final int recipe_detail_note_login_dialog_title = 2131821154;

  public static final int recipe_detail_nutrient_no_info = 2131821155;

  public static final int recipe_detail_nutrient_per_serving = 2131821156;

  public static final int recipe_detail_nutrients = 2131821157;

  public static final int recipe_detail_prepare_text = 2131821158;

  public static final int recipe_detail_protein = 2131821159;

  public static final int recipe_detail_recipe_of = 2131821160;

  public static final int recipe_detail_step_video_player_error = 2131821161;

  public static final int recipe_detail_steps = 2131821162;

  public static final int recipe_duration_plural_unit = 2131821163;

  public static final int recipe_duration_unit = 2131821164;

  /**
   * The step is 2, from 2131821164 to 2131821166.
   */
  public static final int recipe_index = 2131821166;

  public static final int recipe_label_new = 2131821167;

  public static final int recipe_list_show_less_ingredients_text = 2131821168;

  public static final int recipe_list_show_more_ingredients_text = 2131821169;

  public static final int recipe_list_view_all = 2131821170;

  public static final int recipe_list_view_all_below_text = 2131821171;

  public static final int recipe_list_view_all_latest = 2131821172;

  public static final int recipe_list_view_all_latest_title = 2131821173;

  public static final int recipe_list_view_all_popular = 2131821174;

  public static final int recipe_list_view_all_popular_title = 2131821175;

  public static final int recipe_operation = 2131821176;

  public static final int recipe_operation_login_tips = 2131821177;

  public static final int recipe_source_mc_connect = 2131821178;

  public static final int recipe_source_mc_plus = 2131821179;

  public static final int recipe_source_mc_smart = 2131821180;

  public static final int recipe_source_member = 2131821181;

  public static final int recipe_source_official = 2131821182;

  public static final int related_recipes = 2131821183;

  public static final int remind_me_later = 2131821184;

  public static final int remove_from_favourite = 2131821185;

  public static final int remove_from_favourite_failed = 2131821186;

  public static final int report = 2131821187;

  public static final int report_sent = 2131821188;

  public static final int report_uppercase = 2131821189;

  public static final int retry = 2131821190;

  public static final int review_by = 2131821191;

  public static final int review_for_previous_recipe_versions = 2131821192;

  public static final int review_is_already_being_reviewed = 2131821193;

  public static final int review_updated = 2131821194;

  public static final int reviews = 2131821195;

  public static final int reviews_with_total_number = 2131821196;

  public static final int rice_cooking = 2131821197;

  public static final int roasting = 2131821198;

  public static final int sat = 2131821199;

  public static final int scale = 2131821200;

  public static final int search_history = 2131821201;

  public static final int search_history_clear_all = 2131821202;

  public static final int search_menu_title = 2131821203;

  public static final int search_result_nothing = 2131821204;

  public static final int second = 2131821205;

  public static final int second_plural = 2131821206;

  public static final int select_country = 2131821207;

  public static final int select_country_austria = 2131821208;

  public static final int select_country_belgium = 2131821209;

  public static final int select_country_czech = 2131821210;

  public static final int select_country_default = 2131821211;

  public static final int select_country_france = 2131821212;

  public static final int select_country_germany = 2131821213;

  public static final int select_country_italy = 2131821214;

  public static final int select_country_luxemburg = 2131821215;

  public static final int select_country_malta = 2131821216;

  public static final int select_country_netherlands = 2131821217;

  public static final int select_country_poland = 2131821218;

  public static final int select_country_portugal = 2131821219;

  public static final int select_country_romania = 2131821220;

  public static final int select_country_spain = 2131821221;

  public static final int select_country_switzerland = 2131821222;

  public static final int select_language = 2131821223;

  public static final int select_language_country_tips = 2131821224;

  public static final int select_language_czech = 2131821225;

  public static final int select_language_dutch = 2131821226;

  public static final int select_language_english = 2131821227;

  public static final int select_language_french = 2131821228;

  public static final int select_language_german = 2131821229;

  public static final int select_language_italian = 2131821230;

  public static final int select_language_polish = 2131821231;

  public static final int select_language_portugues = 2131821232;

  public static final int select_language_romania = 2131821233;

  public static final int select_language_spanish = 2131821234;

  public static final int send = 2131821235;

  public static final int service = 2131821236;

  public static final int setting = 2131821237;

  /**
   * The capital 'M' in this name sorts it straight after the field named "setting" and ahead of
   * names that continue with "_page_a". This is because ASCII 'M' (77) comes before 'a' (97), and
   * the values keep rising in that order: 2131821237, then 2131821238, then 2131821239.
   */
  public static final int setting_page_More = 2131821238;

  public static final int setting_page_about_monsieur_cuisine = 2131821239;

  public static final int setting_page_account_text = 2131821240;

  public static final int setting_page_app_permission = 2131821241;

  public static final int setting_page_app_version = 2131821242;

  public static final int setting_page_cooking_history = 2131821243;

  public static final int setting_page_device_paring = 2131821244;

  public static final int setting_page_favourites = 2131821245;

  public static final int setting_page_language = 2131821246;

  public static final int setting_page_legal_address = 2131821247;

  public static final int setting_page_lidl_account_settings = 2131821248;

  public static final int setting_page_logout = 2131821249;

  public static final int setting_page_mc_product_link = 2131821250;

  public static final int setting_page_my_recipes = 2131821251;

  public static final int setting_page_privacy_policy = 2131821252;

  public static final int setting_page_push_notification = 2131821253;

  public static final int setting_page_recipe_setting = 2131821254;

  public static final int setting_page_system = 2131821255;

  public static final int setting_page_terms_and_conditions = 2131821256;

  public static final int setting_page_user_profile = 2131821257;

  public static final int setting_privacy_consent = 2131821258;

  public static final int settings = 2131821259;

  public static final int shopping_list_add_button = 2131821260;

  public static final int shopping_list_all_items_deleted = 2131821261;

  public static final int shopping_list_delete_all = 2131821262;

  public static final int shopping_list_delete_all_content = 2131821263;

  public static final int shopping_list_delete_all_title = 2131821264;

  public static final int shopping_list_failed_to_clear_all = 2131821265;

  public static final int shopping_list_my_item_create = 2131821266;

  public static final int shopping_list_my_item_create_dialog_amount_hint = 2131821267;

  public static final int shopping_list_my_item_create_dialog_amount_title = 2131821268;

  public static final int shopping_list_my_item_create_dialog_btn = 2131821269;

  public static final int shopping_list_my_item_create_dialog_name_hint = 2131821270;

  public static final int shopping_list_my_item_create_dialog_name_title = 2131821271;

  public static final int shopping_list_my_item_create_dialog_title = 2131821272;

  public static final int shopping_list_my_item_dialog_option_delete = 2131821273;

  public static final int shopping_list_my_item_dialog_option_edit = 2131821274;

  public static final int shopping_list_my_item_edit_dialog_btn = 2131821275;

  public static final int shopping_list_my_item_edit_dialog_title = 2131821276;

  public static final int shopping_list_my_item_group = 2131821277;

  public static final int shopping_list_other_group = 2131821278;

  public static final int shopping_list_tab_by_category = 2131821279;

  public static final int shopping_list_tab_by_recipe = 2131821280;

  public static final int shopping_list_tick_group = 2131821281;

  public static final int shopping_list_tip_empty_view = 2131821282;

  public static final int shopping_list_tip_failed_to_delete_item = 2131821283;

  public static final int shopping_list_tip_failed_to_remove_recipe = 2131821284;

  public static final int shopping_list_tip_failed_to_save_item = 2131821285;

  public static final int shopping_list_tip_failed_to_tick_item = 2131821286;

  public static final int shopping_list_tip_my_item_added = 2131821287;

  public static final int shopping_list_tip_my_item_failed_add = 2131821288;

  public static final int shopping_list_tip_my_item_removed = 2131821289;

  public static final int shopping_list_tip_my_item_saved = 2131821290;

  public static final int shopping_list_tip_network_error_view = 2131821291;

  public static final int shopping_list_tip_recipe_add_fail = 2131821292;

  public static final int shopping_list_tip_recipe_added = 2131821293;

  public static final int shopping_list_tip_recipe_removed = 2131821294;

  public static final int shopping_list_tip_remove_dialog_cancel_btn = 2131821295;

  public static final int shopping_list_tip_remove_dialog_content = 2131821296;

  public static final int shopping_list_tip_remove_dialog_remove_btn = 2131821297;

  public static final int shopping_list_tip_remove_dialog_title = 2131821298;

  public static final int shopping_list_tip_unlogin = 2131821299;

  public static final int shoppinglist_limit_content = 2131821300;

  public static final int shoppinglist_offline_content = 2131821301;

  public static final int shoppinglist_offline_upload_dialog_content = 2131821302;

  public static final int shoppinglist_offline_upload_dialog_title = 2131821303;

  public static final int shoppinglist_online_content = 2131821304;

  public static final int short_cleaning = 2131821305;

  public static final int show_less_nutrition = 2131821306;

  public static final int show_more_nutrition = 2131821307;

  public static final int show_recipes_with_dynamic_number = 2131821308;

  public static final int skip = 2131821309;

  public static final int skip_for_now = 2131821310;

  public static final int skip_now = 2131821311;

  public static final int slow_cook = 2131821312;

  public static final int small = 2131821313;

  public static final int smoothie = 2131821314;

  public static final int soft = 2131821315;

  public static final int sous_vide = 2131821316;

  public static final int spam_or_advertising = 2131821317;

  public static final int srl_component_falsify = 2131821318;

  public static final int srl_content_empty = 2131821319;

  public static final int srl_footer_end_of_result = 2131821320;

  public static final int srl_footer_failed = 2131821321;

  public static final int srl_footer_finish = 2131821322;

  public static final int srl_footer_loading = 2131821323;

  public static final int srl_footer_nothing = 2131821324;

  public static final int srl_footer_pulling = 2131821325;

  public static final int srl_footer_refreshing = 2131821326;

  public static final int srl_footer_release = 2131821327;

  public static final int srl_header_failed = 2131821328;

  public static final int srl_header_finish = 2131821329;

  public static final int srl_header_loading = 2131821330;

  public static final int srl_header_pulling = 2131821331;

  public static final int srl_header_refreshing = 2131821332;

  public static final int srl_header_release = 2131821333;

  public static final int srl_header_secondary = 2131821334;

  public static final int srl_header_update = 2131821335;

  public static final int start_now = 2131821336;

  public static final int status_bar_notification_info_overflow = 2131821337;

  public static final int steaming = 2131821338;

  public static final int step_by_step_add_to_favourites = 2131821339;

  public static final int step_by_step_close = 2131821340;

  public static final int step_by_step_end_of_recipes = 2131821341;

  public static final int step_by_step_end_of_recipes_description = 2131821342;

  public static final int step_by_step_interval = 2131821343;

  public static final int step_by_step_interval_ios = 2131821344;

  public static final int step_by_step_mode = 2131821345;

  public static final int step_by_step_ok_got_it = 2131821346;

  public static final int step_by_step_remove_from_favourites = 2131821347;

  public static final int step_by_step_title_index = 2131821348;

  public static final int step_by_step_title_index_ios = 2131821349;

  public static final int step_by_step_tutorial = 2131821350;

  public static final int stop_cooking = 2131821351;

  public static final int stop_device_content = 2131821352;

  public static final int stop_device_title = 2131821353;

  public static final int sun = 2131821354;

  public static final int take_photo = 2131821355;

  public static final int terms_and_conditions = 2131821356;

  public static final int terms_and_conditions_accept = 2131821357;

  public static final int terms_and_conditions_get_started = 2131821358;

  public static final int terms_and_conditions_please_also_note_ou = 2131821359;

  public static final int thank_you_for_your_feedback = 2131821360;

  public static final int the_review_cannot_be_edited_afterwards = 2131821361;

  public static final int the_review_cannot_be_restored = 2131821362;

  public static final int thu = 2131821363;

  public static final int timer_00 = 2131821364;

  /**
   * This is a step of 4, from 2131821364 to 2131821368, which leaves three unused values.
   */
  public static final int title_your_consent = 2131821368;

  public static final int toggle_button_off = 2131821369;

  public static final int toggle_button_on = 2131821370;

  public static final int tue = 2131821371;

  public static final int turbo = 2131821372;

  public static final int turn_left = 2131821373;

  public static final int turn_right = 2131821374;

  public static final int turning_knife_to_left = 2131821375;

  public static final int turning_knife_to_right = 2131821376;

  public static final int unfortunately_no_reviews_are_available_yet = 2131821377;

  /**
   * The step is 2, from 2131821377 to 2131821379. This is the last gap before the end of the list.
   */
  public static final int updates_available = 2131821379;

  public static final int upload_profile_picture = 2131821380;

  public static final int usage_analysis = 2131821381;

  public static final int usage_analysis_details = 2131821382;

  public static final int user_account = 2131821383;

  public static final int user_account_change_password = 2131821384;

  public static final int user_account_confirm_current_password = 2131821385;

  public static final int user_account_current_password = 2131821386;

  public static final int user_account_edit_profile = 2131821387;

  public static final int user_account_email_error = 2131821388;

  public static final int user_account_incorrect_password = 2131821389;

  public static final int user_account_invalid_email_or_password = 2131821390;

  public static final int user_account_new_password = 2131821391;

  public static final int user_account_new_password_does_not_match = 2131821392;

  public static final int user_account_nickname_saved = 2131821393;

  public static final int user_account_password_changed = 2131821394;

  public static final int user_account_profile = 2131821395;

  public static final int user_account_profile_no_permission = 2131821396;

  public static final int user_account_profile_saved = 2131821397;

  public static final int user_account_save_nickname = 2131821398;

  public static final int user_amount_current_password_incorrect = 2131821399;

  public static final int user_amount_email_does_not_match_account = 2131821400;

  public static final int user_amount_email_or_pwd_not_match_account = 2131821401;

  public static final int user_amount_new_password_does_not_match = 2131821402;

  public static final int user_amount_password_has_been_changed = 2131821403;

  public static final int user_amount_password_has_changed_re_login = 2131821404;

  public static final int waxy_soft = 2131821405;

  public static final int waxy_soft_underline = 2131821406;

  public static final int we_are_glad_you_like_our_app = 2131821407;

  public static final int we_are_sorry_but_this_app_is_currently_unavailable_on_your_device = 2131821408;

  public static final int wed = 2131821409;

  public static final int weekly_limit_content = 2131821410;

  public static final int welcome_back = 2131821411;

  public static final int widget_dialog_lidl_account_settings_cancel = 2131821412;

  public static final int would_you_like_to_share_your_positive_experience_with_others = 2131821413;

  public static final int would_you_like_to_update_your_review = 2131821414;

  public static final int yes_i_think_it_is_great = 2131821415;

  public static final int your_consent = 2131821416;

  /**
   * This is the largest value in the class. Counting every second numbered line from the first
   * field to this one gives 768 fields. The range 2131820544 to 2131821417 holds 874 values, so
   * 106 go unused, and those are exactly the steps larger than 1 noted above:
   * 1+1+1+7+1+1+2+51+3+5+1+1+9+14+1+1+1+1+3+1 = 106.
   */
  public static final int your_review_will_not_be_saved = 2131821417;

  /**
   * The class has only static fields, so no instance is ever needed. This private constructor
   * stops any other class from creating one, and because it is the only constructor, together with
   * the final class it also rules out subclasses.
   */
  private R$string() {}
}
