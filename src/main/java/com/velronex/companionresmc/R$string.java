/*
 * Maps string entry names to fixed int resource IDs, so other code can refer to a piece of text
 * through a compile-time constant rather than the text itself. Every field is a public static
 * final int marked @StringRes, and every value has the form 0x7f11EEEE: the high two bytes are the
 * same across the whole class, and the low 16 bits are an entry index that rises down the list.
 * Callers pass these IDs to a platform resource lookup such as Resources.getString, which picks
 * the text for the active configuration. The class holds no state and cannot be instantiated, so
 * reading its constants is its only use.
 */
package com.velronex.companionresmc;

import androidx.annotation.StringRes;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated; the constants are reached only as static fields. The dollar sign is a legal
 * character in a Java identifier, so this top-level class must be referred to by its full name
 * R$string, both in imports and in qualified references such as R$string.back.
 */
public final class R$string {
	/**
	 * The constants are ordered by the ASCII order of their names, with IDs increasing down the
	 * list. Uppercase letters sort before lowercase ones, and 'Y' is 0x59, so this name sorts
	 * before every lowercase name and takes entry index 0, giving 0x7f110000.
	 */
	@StringRes
	public static final int Your_review_has_been_published = 0x7f110000;
	@StringRes
	public static final int abc_action_bar_home_description = 0x7f110001;
	/**
	 * Each field is static final with a constant initializer, so it is a constant variable. The
	 * Java compiler copies the literal value into every class that reads it, and the constant may
	 * be used as a case label in a switch. If a value here changes, every class that uses it must
	 * be recompiled, or that class keeps the old number.
	 */
	@StringRes
	public static final int abc_action_bar_up_description = 0x7f110002;
	/**
	 * None of these IDs is 0. Android treats a resource ID of 0 as "no resource", so any of these
	 * constants can be told apart from an unset int field that defaults to 0.
	 */
	@StringRes
	public static final int abc_action_menu_overflow_description = 0x7f110003;
	/**
	 * The entries prefixed abc_ run without a gap from 0x7f110001 to 0x7f11001b. That is 27
	 * consecutive indices, one for each of the 27 abc_ fields, because no other name sorts between
	 * them.
	 */
	@StringRes
	public static final int abc_action_mode_done = 0x7f110004;
	@StringRes
	public static final int abc_activity_chooser_view_see_all = 0x7f110005;
	@StringRes
	public static final int abc_activitychooserview_choose_application = 0x7f110006;
	/**
	 * The capital_off and capital_on entries hold adjacent IDs, 0x7f110007 and 0x7f110008, only
	 * because "off" sorts just before "on". No rule in this class ties the two together, so code
	 * should name each constant rather than add 1 to the other.
	 */
	@StringRes
	public static final int abc_capital_off = 0x7f110007;
	@StringRes
	public static final int abc_capital_on = 0x7f110008;
	/**
	 * The nine menu shortcut labels occupy 0x7f110009 through 0x7f110011 in alphabetical order of
	 * their key word (alt, ctrl, delete, enter, function, meta, shift, space, sym). This order
	 * says nothing about which keys a menu shows.
	 */
	@StringRes
	public static final int abc_menu_alt_shortcut_label = 0x7f110009;
	@StringRes
	public static final int abc_menu_ctrl_shortcut_label = 0x7f11000a;
	@StringRes
	public static final int abc_menu_delete_shortcut_label = 0x7f11000b;
	@StringRes
	public static final int abc_menu_enter_shortcut_label = 0x7f11000c;
	@StringRes
	public static final int abc_menu_function_shortcut_label = 0x7f11000d;
	@StringRes
	public static final int abc_menu_meta_shortcut_label = 0x7f11000e;
	@StringRes
	public static final int abc_menu_shift_shortcut_label = 0x7f11000f;
	@StringRes
	public static final int abc_menu_space_shortcut_label = 0x7f110010;
	@StringRes
	public static final int abc_menu_sym_shortcut_label = 0x7f110011;
	/**
	 * The prepend label, 0x7f110012, sorts after the menu_* labels because "p" follows "m", even
	 * though its name does not share their menu_ prefix.
	 */
	@StringRes
	public static final int abc_prepend_shortcut_label = 0x7f110012;
	/**
	 * Worked example of the layout: abc_search_hint is 0x7f110013, so its low 16 bits are 0x0013,
	 * which is entry index 19, the twentieth entry counting from 0 at
	 * Your_review_has_been_published.
	 */
	@StringRes
	public static final int abc_search_hint = 0x7f110013;
	/**
	 * The five searchview description entries take 0x7f110014 to 0x7f110018, and their suffixes
	 * clear, query, search, submit and voice sort in that order.
	 */
	@StringRes
	public static final int abc_searchview_description_clear = 0x7f110014;
	@StringRes
	public static final int abc_searchview_description_query = 0x7f110015;
	@StringRes
	public static final int abc_searchview_description_search = 0x7f110016;
	@StringRes
	public static final int abc_searchview_description_submit = 0x7f110017;
	@StringRes
	public static final int abc_searchview_description_voice = 0x7f110018;
	@StringRes
	public static final int abc_shareactionprovider_share_with = 0x7f110019;
	@StringRes
	public static final int abc_shareactionprovider_share_with_application = 0x7f11001a;
	@StringRes
	public static final int abc_toolbar_collapse_description = 0x7f11001b;
	/**
	 * above is 0x7f11001c and its counterpart below is 0x7f11003f. Opposite words land far apart
	 * because placement follows spelling alone, so neither ID can be derived from the other.
	 */
	@StringRes
	public static final int above = 0x7f11001c;
	/**
	 * accept_settings and accept_settings_uppercase are separate entries with their own IDs,
	 * 0x7f11001d and 0x7f11001e. Choosing the uppercase one means loading a different entry, not
	 * converting case at run time.
	 */
	@StringRes
	public static final int accept_settings = 0x7f11001d;
	@StringRes
	public static final int accept_settings_uppercase = 0x7f11001e;
	/**
	 * The five forgot-password entries run from 0x7f11001f to 0x7f110023. The resend entry sorts
	 * before resend_again_in because a shorter name that is a prefix of another sorts first.
	 */
	@StringRes
	public static final int activity_forgot_password_didnt_get_email = 0x7f11001f;
	@StringRes
	public static final int activity_forgot_password_email_send_success = 0x7f110020;
	@StringRes
	public static final int activity_forgot_password_resend = 0x7f110021;
	@StringRes
	public static final int activity_forgot_password_resend_again_in = 0x7f110022;
	@StringRes
	public static final int activity_forgot_password_tips = 0x7f110023;
	/**
	 * The four add_to_favourite entries take 0x7f110024 to 0x7f110027. The matching removal
	 * entries further down, remove_from_favourite and remove_from_favourite_failed, are 0x7f110281
	 * and 0x7f110282.
	 */
	@StringRes
	public static final int add_to_favourite = 0x7f110024;
	@StringRes
	public static final int add_to_favourite_failed = 0x7f110025;
	@StringRes
	public static final int add_to_favourite_login_tips = 0x7f110026;
	@StringRes
	public static final int add_to_favourite_uppercase = 0x7f110027;
	@StringRes
	public static final int allow_access = 0x7f110028;
	/**
	 * an_error_occured is 0x7f110029 and the next field, any, is 0x7f11002b. No constant here
	 * holds 0x7f11002a, so the IDs are not dense, and stepping from one constant to another by
	 * adding 1 can reach a value this class does not define.
	 */
	@StringRes
	public static final int an_error_occured = 0x7f110029;
	/**
	 * any (0x7f11002b) is followed by app_unavailable at 0x7f11002d, with 0x7f11002c skipped. This
	 * is a second place where consecutive fields differ by more than one.
	 */
	@StringRes
	public static final int any = 0x7f11002b;
	@StringRes
	public static final int app_unavailable = 0x7f11002d;
	/**
	 * The six app_update_* entries are contiguous, 0x7f11002e to 0x7f110033. Their suffixes
	 * (available, available_content, force_content, later, now, required) fix this order.
	 */
	@StringRes
	public static final int app_update_available = 0x7f11002e;
	@StringRes
	public static final int app_update_available_content = 0x7f11002f;
	@StringRes
	public static final int app_update_force_content = 0x7f110030;
	@StringRes
	public static final int app_update_later = 0x7f110031;
	@StringRes
	public static final int app_update_now = 0x7f110032;
	@StringRes
	public static final int app_update_required = 0x7f110033;
	/**
	 * appbar_scrolling_view_behavior is 0x7f110035; 0x7f110034 between it and app_update_required
	 * is not assigned to any field here. Like every field, it is read only through its name, with
	 * no checking of its value.
	 */
	@StringRes
	public static final int appbar_scrolling_view_behavior = 0x7f110035;
	/**
	 * are_you_sure_to_clear_note (0x7f110036) comes before are_your_sure_to_skip_login
	 * (0x7f110037) because '_' (0x5F) sorts before 'r' (0x72) at the point where "you_" and "your"
	 * first differ.
	 */
	@StringRes
	public static final int are_you_sure_to_clear_note = 0x7f110036;
	@StringRes
	public static final int are_your_sure_to_skip_login = 0x7f110037;
	@StringRes
	public static final int avatar_remove = 0x7f110038;
	@StringRes
	public static final int avatar_select_cancel = 0x7f110039;
	/**
	 * back is 0x7f11003a and become_a_member... is 0x7f11003b, but below then jumps to 0x7f11003f,
	 * skipping three indices from 0x7f11003c to 0x7f11003e.
	 */
	@StringRes
	public static final int back = 0x7f11003a;
	@StringRes
	public static final int become_a_member_now_to_add_magazine_to_favourite = 0x7f11003b;
	@StringRes
	public static final int below = 0x7f11003f;
	@StringRes
	public static final int bottom_sheet_behavior = 0x7f110040;
	@StringRes
	public static final int bottomsheet_action_expand_halfway = 0x7f110041;
	/**
	 * The calendar_* block runs with no gap from 0x7f110042 to 0x7f11005d. That is 28 entries
	 * covering add, edit, save, the relative day names and the weekly planner messages.
	 */
	@StringRes
	public static final int calendar_add = 0x7f110042;
	@StringRes
	public static final int calendar_edit = 0x7f110043;
	@StringRes
	public static final int calendar_edit_arrange = 0x7f110044;
	@StringRes
	public static final int calendar_edit_change_date = 0x7f110045;
	@StringRes
	public static final int calendar_edit_remove = 0x7f110046;
	@StringRes
	public static final int calendar_edit_select_to_remove = 0x7f110047;
	@StringRes
	public static final int calendar_save = 0x7f110048;
	@StringRes
	public static final int calendar_select_a_date = 0x7f110049;
	@StringRes
	public static final int calendar_today = 0x7f11004a;
	@StringRes
	public static final int calendar_tomorrow = 0x7f11004b;
	/**
	 * Each weekly planner failed/success pair has the failed entry first, for example add_failed
	 * at 0x7f11004c and add_success at 0x7f11004d. This comes from "f" sorting before "s", not
	 * from any link between the outcomes.
	 */
	@StringRes
	public static final int calendar_weekly_planner_add_failed = 0x7f11004c;
	@StringRes
	public static final int calendar_weekly_planner_add_success = 0x7f11004d;
	@StringRes
	public static final int calendar_weekly_planner_arrange_failed = 0x7f11004e;
	@StringRes
	public static final int calendar_weekly_planner_arrange_success = 0x7f11004f;
	@StringRes
	public static final int calendar_weekly_planner_change_date_failed = 0x7f110050;
	@StringRes
	public static final int calendar_weekly_planner_change_date_success = 0x7f110051;
	@StringRes
	public static final int calendar_weekly_planner_done = 0x7f110052;
	@StringRes
	public static final int calendar_weekly_planner_logined_placeholder_btn_content = 0x7f110053;
	@StringRes
	public static final int calendar_weekly_planner_logined_placeholder_content = 0x7f110054;
	@StringRes
	public static final int calendar_weekly_planner_no_recipe = 0x7f110055;
	@StringRes
	public static final int calendar_weekly_planner_not_login_placeholder_content = 0x7f110056;
	@StringRes
	public static final int calendar_weekly_planner_placeholder_btn_content = 0x7f110057;
	@StringRes
	public static final int calendar_weekly_planner_remove = 0x7f110058;
	@StringRes
	public static final int calendar_weekly_planner_remove_failed = 0x7f110059;
	@StringRes
	public static final int calendar_weekly_planner_remove_success = 0x7f11005a;
	/**
	 * remove_failed (0x7f110059) and remove_success (0x7f11005a) come before removes_failed
	 * (0x7f11005b) because '_' sorts before 's'. The singular and plural forms are four separate
	 * constants, and a caller has to pick the set that matches how many items it handled.
	 */
	@StringRes
	public static final int calendar_weekly_planner_removes_failed = 0x7f11005b;
	@StringRes
	public static final int calendar_weekly_planner_removes_success = 0x7f11005c;
	@StringRes
	public static final int calendar_yesterday = 0x7f11005d;
	/**
	 * camera_access_content is 0x7f110065, while calendar_yesterday two fields above is
	 * 0x7f11005d. The seven indices 0x7f11005e to 0x7f110064 belong to no constant in this class.
	 */
	@StringRes
	public static final int camera_access_content = 0x7f110065;
	@StringRes
	public static final int camera_access_title = 0x7f110066;
	@StringRes
	public static final int cancel_up_case = 0x7f110067;
	@StringRes
	public static final int cannot_connect_to_monsieur_cuisine = 0x7f110068;
	@StringRes
	public static final int change_language = 0x7f110069;
	@StringRes
	public static final int changed_language = 0x7f11006a;
	/**
	 * The three character_counter entries are 0x7f11006b, 0x7f11006c and 0x7f11006d;
	 * content_description, overflowed_content_description and pattern sort in that order.
	 */
	@StringRes
	public static final int character_counter_content_description = 0x7f11006b;
	@StringRes
	public static final int character_counter_overflowed_content_description = 0x7f11006c;
	@StringRes
	public static final int character_counter_pattern = 0x7f11006d;
	@StringRes
	public static final int chip_text = 0x7f11006e;
	@StringRes
	public static final int clear_first_letter_upper_case = 0x7f11006f;
	@StringRes
	public static final int clear_note = 0x7f110070;
	@StringRes
	public static final int clear_text_end_icon_content_description = 0x7f110071;
	/**
	 * close is 0x7f110072 and connected is 0x7f110074; the value 0x7f110073 falls in a gap.
	 */
	@StringRes
	public static final int close = 0x7f110072;
	@StringRes
	public static final int connected = 0x7f110074;
	@StringRes
	public static final int connected_ios = 0x7f110075;
	@StringRes
	public static final int connected_tab = 0x7f110076;
	/**
	 * consent_to_all and consent_to_all_uppercase are again two separate entries (0x7f110077 and
	 * 0x7f110078), and the uppercase form is chosen by picking its constant.
	 */
	@StringRes
	public static final int consent_to_all = 0x7f110077;
	@StringRes
	public static final int consent_to_all_uppercase = 0x7f110078;
	@StringRes
	public static final int consent_updated = 0x7f110079;
	@StringRes
	public static final int consent_updated_failed = 0x7f11007a;
	/**
	 * cooking_eggs (0x7f11007b) and mode_type_cook_eggs (0x7f1101b9) are distinct entries placed
	 * far apart by their spelling, so changing code that reads one does not affect the other.
	 */
	@StringRes
	public static final int cooking_eggs = 0x7f11007b;
	@StringRes
	public static final int cooking_history = 0x7f11007c;
	@StringRes
	public static final int cooking_history_blank = 0x7f11007d;
	/**
	 * cooking_history_deleted is 0x7f11007e and could_be_better is 0x7f110080, with 0x7f11007f
	 * skipped. decline_all at 0x7f110082 is then followed by delete_review at 0x7f110085, skipping
	 * two more indices.
	 */
	@StringRes
	public static final int cooking_history_deleted = 0x7f11007e;
	@StringRes
	public static final int could_be_better = 0x7f110080;
	@StringRes
	public static final int customized = 0x7f110081;
	@StringRes
	public static final int decline_all = 0x7f110082;
	@StringRes
	public static final int delete_review = 0x7f110085;
	@StringRes
	public static final int device_disconnect_content = 0x7f110086;
	@StringRes
	public static final int device_disconnect_title = 0x7f110087;
	@StringRes
	public static final int device_done = 0x7f110088;
	@StringRes
	public static final int device_heating = 0x7f110089;
	/**
	 * The device_pairing_* block is the largest run tied to one prefix. It holds 41 contiguous
	 * IDs, 0x7f11008a through 0x7f1100b2, from add_device to unpair_up_case.
	 */
	@StringRes
	public static final int device_pairing_add_device = 0x7f11008a;
	@StringRes
	public static final int device_pairing_check = 0x7f11008b;
	/**
	 * The four check_content entries are consecutive, 0x7f11008c to 0x7f11008f, only because their
	 * digit suffixes sort together. A caller that maps a check number to a constant should list
	 * the constants explicitly rather than add the number to a base ID.
	 */
	@StringRes
	public static final int device_pairing_check_content_1 = 0x7f11008c;
	@StringRes
	public static final int device_pairing_check_content_2 = 0x7f11008d;
	@StringRes
	public static final int device_pairing_check_content_3 = 0x7f11008e;
	@StringRes
	public static final int device_pairing_check_content_4 = 0x7f11008f;
	@StringRes
	public static final int device_pairing_connect_device = 0x7f110090;
	@StringRes
	public static final int device_pairing_connect_fail = 0x7f110091;
	@StringRes
	public static final int device_pairing_disconnect = 0x7f110092;
	@StringRes
	public static final int device_pairing_done = 0x7f110093;
	@StringRes
	public static final int device_pairing_fail = 0x7f110094;
	@StringRes
	public static final int device_pairing_later = 0x7f110095;
	@StringRes
	public static final int device_pairing_never_paired_title_1 = 0x7f110096;
	@StringRes
	public static final int device_pairing_never_paired_title_2 = 0x7f110097;
	@StringRes
	public static final int device_pairing_next = 0x7f110098;
	@StringRes
	public static final int device_pairing_no_connect_content = 0x7f110099;
	@StringRes
	public static final int device_pairing_not_paired = 0x7f11009a;
	@StringRes
	public static final int device_pairing_not_paired_content = 0x7f11009b;
	@StringRes
	public static final int device_pairing_notification_title = 0x7f11009c;
	@StringRes
	public static final int device_pairing_paired_list_title = 0x7f11009d;
	/**
	 * Worked example of why arithmetic on these IDs fails: step_content_1 is 0x7f11009e, but
	 * 0x7f11009f is step_content_1_ios and 0x7f1100a0 is step_content_1_ios_0. step_content_2 only
	 * arrives at 0x7f1100a2, because the _ios variants sort in between.
	 */
	@StringRes
	public static final int device_pairing_step_content_1 = 0x7f11009e;
	@StringRes
	public static final int device_pairing_step_content_1_ios = 0x7f11009f;
	@StringRes
	public static final int device_pairing_step_content_1_ios_0 = 0x7f1100a0;
	@StringRes
	public static final int device_pairing_step_content_1_ios_1 = 0x7f1100a1;
	@StringRes
	public static final int device_pairing_step_content_2 = 0x7f1100a2;
	@StringRes
	public static final int device_pairing_step_content_2_ios = 0x7f1100a3;
	@StringRes
	public static final int device_pairing_step_content_2_ios_0 = 0x7f1100a4;
	@StringRes
	public static final int device_pairing_step_content_3 = 0x7f1100a5;
	@StringRes
	public static final int device_pairing_step_content_3_ios = 0x7f1100a6;
	@StringRes
	public static final int device_pairing_step_content_3_ios_0 = 0x7f1100a7;
	@StringRes
	public static final int device_pairing_step_content_4 = 0x7f1100a8;
	@StringRes
	public static final int device_pairing_step_content_4_ios = 0x7f1100a9;
	/**
	 * step_title_1 to step_title_3 are 0x7f1100aa, 0x7f1100ab and 0x7f1100ac. Unlike the
	 * step_content entries, they have no _ios variants between them.
	 */
	@StringRes
	public static final int device_pairing_step_title_1 = 0x7f1100aa;
	@StringRes
	public static final int device_pairing_step_title_2 = 0x7f1100ab;
	@StringRes
	public static final int device_pairing_step_title_3 = 0x7f1100ac;
	@StringRes
	public static final int device_pairing_title = 0x7f1100ad;
	@StringRes
	public static final int device_pairing_unpair = 0x7f1100ae;
	@StringRes
	public static final int device_pairing_unpair_device = 0x7f1100af;
	@StringRes
	public static final int device_pairing_unpair_device_content = 0x7f1100b0;
	@StringRes
	public static final int device_pairing_unpair_options = 0x7f1100b1;
	@StringRes
	public static final int device_pairing_unpair_up_case = 0x7f1100b2;
	/**
	 * device_pause, device_pause_fail and device_pause_success take 0x7f1100b3 to 0x7f1100b5. The
	 * bare name comes first because it is a prefix of the other two.
	 */
	@StringRes
	public static final int device_pause = 0x7f1100b3;
	@StringRes
	public static final int device_pause_fail = 0x7f1100b4;
	@StringRes
	public static final int device_pause_success = 0x7f1100b5;
	@StringRes
	public static final int device_preheat = 0x7f1100b6;
	@StringRes
	public static final int device_recipe_complete_content = 0x7f1100b7;
	@StringRes
	public static final int device_recipe_complete_title = 0x7f1100b8;
	/**
	 * device_step_done (0x7f1100b9) sorts between device_recipe_* and device_stop_*. The stop
	 * entries run fail, fail_content, success at 0x7f1100ba to 0x7f1100bc.
	 */
	@StringRes
	public static final int device_step_done = 0x7f1100b9;
	@StringRes
	public static final int device_stop_fail = 0x7f1100ba;
	@StringRes
	public static final int device_stop_fail_content = 0x7f1100bb;
	@StringRes
	public static final int device_stop_success = 0x7f1100bc;
	@StringRes
	public static final int device_updated = 0x7f1100bd;
	/**
	 * The seven dialog_recipe_item_operation_* entries are 0x7f1100be to 0x7f1100c4. The
	 * remove_to_favourites entry sits after the dialog_title_* entry only because "r" follows "d".
	 */
	@StringRes
	public static final int dialog_recipe_item_operation_add_to_favourites = 0x7f1100be;
	@StringRes
	public static final int dialog_recipe_item_operation_add_to_shopping_list = 0x7f1100bf;
	@StringRes
	public static final int dialog_recipe_item_operation_add_to_weekly_planner = 0x7f1100c0;
	@StringRes
	public static final int dialog_recipe_item_operation_dialog_content_add_weekly_planner = 0x7f1100c1;
	@StringRes
	public static final int dialog_recipe_item_operation_dialog_title_add_weekly_planner = 0x7f1100c2;
	@StringRes
	public static final int dialog_recipe_item_operation_remove_to_favourites = 0x7f1100c3;
	@StringRes
	public static final int dialog_recipe_item_operation_title = 0x7f1100c4;
	@StringRes
	public static final int dialog_recipe_note_title = 0x7f1100c5;
	/**
	 * dialog_title_serving_size (0x7f1100c6) follows dialog_recipe_note_title (0x7f1100c5), since
	 * "r" in "recipe" sorts before "t" in "title".
	 */
	@StringRes
	public static final int dialog_title_serving_size = 0x7f1100c6;
	@StringRes
	public static final int disconnected = 0x7f1100c7;
	@StringRes
	public static final int disconnected_ios = 0x7f1100c8;
	/**
	 * do_not_show_again (0x7f1100ca) and don_not_show_again (0x7f1100cd) are separate constants
	 * with different IDs. Code that loads one never gets the other's entry, so each caller must
	 * name the exact constant it needs.
	 */
	@StringRes
	public static final int do_not_forget_to_rate_the_recipe = 0x7f1100c9;
	@StringRes
	public static final int do_not_show_again = 0x7f1100ca;
	@StringRes
	public static final int do_you_like_our_monsieur_cuisine_app = 0x7f1100cb;
	@StringRes
	public static final int do_you_want_to_leave_this_page = 0x7f1100cc;
	@StringRes
	public static final int don_not_show_again = 0x7f1100cd;
	@StringRes
	public static final int edit_profile_picture = 0x7f1100ce;
	@StringRes
	public static final int email_address = 0x7f1100cf;
	@StringRes
	public static final int enjoy_a_better_cooking_experience_and_decide = 0x7f1100d0;
	@StringRes
	public static final int enjoy_your_cooking_journey_with_monsieur_cuisine = 0x7f1100d1;
	@StringRes
	public static final int enjoy_your_meal = 0x7f1100d2;
	/**
	 * error_content, error_icon_content_description and error_title are 0x7f1100d3 to 0x7f1100d5.
	 * The next field jumps to 0x7f110109, skipping the 51 indices from 0x7f1100d6 to 0x7f110108.
	 */
	@StringRes
	public static final int error_content = 0x7f1100d3;
	@StringRes
	public static final int error_icon_content_description = 0x7f1100d4;
	@StringRes
	public static final int error_title = 0x7f1100d5;
	/**
	 * The explore_* block is contiguous from 0x7f110109 to 0x7f11011b, 19 entries. Its
	 * page_filtering and page_sorting sub-runs sort by the words after explore_page_.
	 */
	@StringRes
	public static final int explore_cannot_load_content = 0x7f110109;
	@StringRes
	public static final int explore_filter_result = 0x7f11010a;
	@StringRes
	public static final int explore_magazine = 0x7f11010b;
	@StringRes
	public static final int explore_page_filtering_dialog_btn_reset = 0x7f11010c;
	@StringRes
	public static final int explore_page_filtering_dialog_show_recipe = 0x7f11010d;
	@StringRes
	public static final int explore_page_filtering_dialog_title = 0x7f11010e;
	@StringRes
	public static final int explore_page_filtering_show_less_meal_type = 0x7f11010f;
	@StringRes
	public static final int explore_page_filtering_show_more_meal_type = 0x7f110110;
	@StringRes
	public static final int explore_page_sorting_dialog_option_highest_rating = 0x7f110111;
	@StringRes
	public static final int explore_page_sorting_dialog_option_latest = 0x7f110112;
	@StringRes
	public static final int explore_page_sorting_dialog_option_most_popular = 0x7f110113;
	@StringRes
	public static final int explore_page_sorting_dialog_title = 0x7f110114;
	@StringRes
	public static final int explore_search_box_hint = 0x7f110115;
	@StringRes
	public static final int explore_search_result_nothing = 0x7f110116;
	@StringRes
	public static final int explore_search_result_nothing_interested = 0x7f110117;
	@StringRes
	public static final int explore_search_result_nothing_ios = 0x7f110118;
	/**
	 * explore_search_result_number (0x7f110119) and its _ios twin (0x7f11011a) sit side by side,
	 * as do the nothing/nothing_ios pair at 0x7f110116 and 0x7f110118, where nothing_interested
	 * comes between because '_i' precedes '_io'.
	 */
	@StringRes
	public static final int explore_search_result_number = 0x7f110119;
	@StringRes
	public static final int explore_search_result_number_ios = 0x7f11011a;
	@StringRes
	public static final int explore_search_result_title = 0x7f11011b;
	/**
	 * exposed_dropdown_menu_content_description and the two fab_transformation_* entries fill
	 * 0x7f11011c to 0x7f11011e. favourite_not_item then starts at 0x7f110122, leaving 0x7f11011f
	 * to 0x7f110121 unassigned here.
	 */
	@StringRes
	public static final int exposed_dropdown_menu_content_description = 0x7f11011c;
	@StringRes
	public static final int fab_transformation_scrim_behavior = 0x7f11011d;
	@StringRes
	public static final int fab_transformation_sheet_behavior = 0x7f11011e;
	@StringRes
	public static final int favourite_not_item = 0x7f110122;
	@StringRes
	public static final int feel_like_cooking_remotely = 0x7f110123;
	@StringRes
	public static final int fermentation = 0x7f110124;
	/**
	 * The filter_* block runs from 0x7f110125 to 0x7f110137, 19 contiguous entries, with the
	 * filter_result_* and filter_type_name_* groups nested inside by spelling.
	 */
	@StringRes
	public static final int filter_calorific = 0x7f110125;
	@StringRes
	public static final int filter_carbohydrates = 0x7f110126;
	@StringRes
	public static final int filter_fat = 0x7f110127;
	@StringRes
	public static final int filter_protein = 0x7f110128;
	@StringRes
	public static final int filter_recipes = 0x7f110129;
	/**
	 * Worked offset: filter_calorific is 0x7f110125 and filter_result_calorific is 0x7f11012a, a
	 * difference of 5. That equals the number of names from filter_calorific to filter_recipes
	 * inclusive, so the offset would change if a name were added in that span.
	 */
	@StringRes
	public static final int filter_result_calorific = 0x7f11012a;
	@StringRes
	public static final int filter_result_carbohydrates = 0x7f11012b;
	@StringRes
	public static final int filter_result_fat = 0x7f11012c;
	@StringRes
	public static final int filter_result_protein = 0x7f11012d;
	@StringRes
	public static final int filter_show = 0x7f11012e;
	@StringRes
	public static final int filter_type_name_device_type = 0x7f11012f;
	@StringRes
	public static final int filter_type_name_ingredients = 0x7f110130;
	@StringRes
	public static final int filter_type_name_level = 0x7f110131;
	@StringRes
	public static final int filter_type_name_meal_type = 0x7f110132;
	@StringRes
	public static final int filter_type_name_media = 0x7f110133;
	@StringRes
	public static final int filter_type_name_media_video = 0x7f110134;
	@StringRes
	public static final int filter_type_name_minimum_rating = 0x7f110135;
	@StringRes
	public static final int filter_type_name_ready_in = 0x7f110136;
	@StringRes
	public static final int filter_type_name_recipe_sources = 0x7f110137;
	/**
	 * The four fragment_setting_* entries are 0x7f110138 to 0x7f11013b; dialog_logout and
	 * dialog_sure_to_logout come before guest and please_login_or_sign_up.
	 */
	@StringRes
	public static final int fragment_setting_dialog_logout = 0x7f110138;
	@StringRes
	public static final int fragment_setting_dialog_sure_to_logout = 0x7f110139;
	@StringRes
	public static final int fragment_setting_guest = 0x7f11013a;
	@StringRes
	public static final int fragment_setting_please_login_or_sign_up = 0x7f11013b;
	/**
	 * The weekday abbreviations are scattered by spelling: fri 0x7f11013c, mon 0x7f1101cd, sat
	 * 0x7f11028f, sun 0x7f11032a, thu 0x7f110333, tue 0x7f11033b, wed 0x7f110361. Code that needs
	 * them in week order has to list them in that order itself.
	 */
	@StringRes
	public static final int fri = 0x7f11013c;
	@StringRes
	public static final int functions_will_be_limited = 0x7f11013d;
	/**
	 * hard is 0x7f110143, five above functions_will_be_limited at 0x7f11013d; the indices
	 * 0x7f11013e to 0x7f110142 are not held by any field here.
	 */
	@StringRes
	public static final int hard = 0x7f110143;
	@StringRes
	public static final int have_a_mc_account = 0x7f110144;
	@StringRes
	public static final int have_no_any_favourite_magazine = 0x7f110145;
	@StringRes
	public static final int help_center = 0x7f110146;
	@StringRes
	public static final int helpdesk = 0x7f110147;
	@StringRes
	public static final int hide_bottom_view_on_scroll_behavior = 0x7f110148;
	/**
	 * The home_page_* block has 12 contiguous entries, 0x7f110149 to 0x7f110154, from explore to
	 * weekly_planner.
	 */
	@StringRes
	public static final int home_page_explore = 0x7f110149;
	@StringRes
	public static final int home_page_favourite = 0x7f11014a;
	@StringRes
	public static final int home_page_notification = 0x7f11014b;
	@StringRes
	public static final int home_page_recipe = 0x7f11014c;
	@StringRes
	public static final int home_page_recipe_category = 0x7f11014d;
	@StringRes
	public static final int home_page_recipe_latest_recipe = 0x7f11014e;
	@StringRes
	public static final int home_page_recipe_popular = 0x7f11014f;
	@StringRes
	public static final int home_page_recipe_title_recipe = 0x7f110150;
	@StringRes
	public static final int home_page_setting = 0x7f110151;
	/**
	 * home_page_shopping_list (0x7f110152) and home_page_shopping_list_ (0x7f110153) differ only
	 * by a trailing underscore. They are two constants with two IDs, and the shorter name sorts
	 * first.
	 */
	@StringRes
	public static final int home_page_shopping_list = 0x7f110152;
	@StringRes
	public static final int home_page_shopping_list_ = 0x7f110153;
	@StringRes
	public static final int home_page_weekly_planner = 0x7f110154;
	@StringRes
	public static final int hour = 0x7f110155;
	@StringRes
	public static final int hour_plural = 0x7f110156;
	@StringRes
	public static final int i_really_enjoyed_this_recipe = 0x7f110157;
	@StringRes
	public static final int i_really_enjoyed_this_recipe_especially_because_optional = 0x7f110158;
	/**
	 * icon_content_description is 0x7f110159 and inappropriate_content is 0x7f11015b, so
	 * 0x7f11015a falls in a gap. join_us_now... at 0x7f110162 and kettle at 0x7f110164 leave
	 * another one-index gap.
	 */
	@StringRes
	public static final int icon_content_description = 0x7f110159;
	@StringRes
	public static final int inappropriate_content = 0x7f11015b;
	@StringRes
	public static final int insults_discrimination_defamation = 0x7f11015c;
	@StringRes
	public static final int interval = 0x7f11015d;
	@StringRes
	public static final int interval_plural = 0x7f11015e;
	@StringRes
	public static final int item_cooking_history_bottom_cancel = 0x7f11015f;
	@StringRes
	public static final int item_cooking_history_bottom_delete = 0x7f110160;
	@StringRes
	public static final int item_view_role_description = 0x7f110161;
	@StringRes
	public static final int join_us_now_to_activate_remote_cooking = 0x7f110162;
	@StringRes
	public static final int kettle = 0x7f110164;
	@StringRes
	public static final int kneading = 0x7f110165;
	@StringRes
	public static final int large = 0x7f110166;
	@StringRes
	public static final int leave_page = 0x7f110167;
	@StringRes
	public static final int let_us_start = 0x7f110168;
	/**
	 * The eight lib_common_widget_progress_btn_state_* entries are 0x7f110169 to 0x7f110170. Their
	 * order is alphabetical by state name and does not follow any progression between states.
	 */
	@StringRes
	public static final int lib_common_widget_progress_btn_state_continue_download = 0x7f110169;
	@StringRes
	public static final int lib_common_widget_progress_btn_state_download_cooking = 0x7f11016a;
	@StringRes
	public static final int lib_common_widget_progress_btn_state_downloading = 0x7f11016b;
	@StringRes
	public static final int lib_common_widget_progress_btn_state_downloading_percent = 0x7f11016c;
	@StringRes
	public static final int lib_common_widget_progress_btn_state_progressing_percent = 0x7f11016d;
	@StringRes
	public static final int lib_common_widget_progress_btn_state_start_cooking = 0x7f11016e;
	@StringRes
	public static final int lib_common_widget_progress_btn_state_view_cooking = 0x7f11016f;
	@StringRes
	public static final int lib_common_widget_progress_btn_state_waiting = 0x7f110170;
	/**
	 * lib_widget_dialog_privacy_policy_close is 0x7f110171 and load_more is 0x7f11017b, a gap of
	 * nine indices. login at 0x7f11017c is then followed by login_fail at 0x7f11018b, skipping
	 * fourteen more.
	 */
	@StringRes
	public static final int lib_widget_dialog_privacy_policy_close = 0x7f110171;
	@StringRes
	public static final int load_more = 0x7f11017b;
	@StringRes
	public static final int login = 0x7f11017c;
	@StringRes
	public static final int login_fail = 0x7f11018b;
	@StringRes
	public static final int login_fail_content = 0x7f11018c;
	@StringRes
	public static final int login_or_sign_up = 0x7f11018d;
	@StringRes
	public static final int login_success_content = 0x7f11018e;
	@StringRes
	public static final int login_with_lidl = 0x7f11018f;
	@StringRes
	public static final int login_with_mc = 0x7f110190;
	@StringRes
	public static final int login_with_mc_account = 0x7f110191;
	/**
	 * logout is 0x7f110192, while setting_page_logout (0x7f1102c1) and
	 * fragment_setting_dialog_logout (0x7f110138) are separate entries under other prefixes.
	 */
	@StringRes
	public static final int logout = 0x7f110192;
	@StringRes
	public static final int long_cleaning = 0x7f110193;
	/**
	 * The four magazine entries are 0x7f110194 to 0x7f110197; added_to_favourites and
	 * removed_from_favourites are split by category.
	 */
	@StringRes
	public static final int magazine = 0x7f110194;
	@StringRes
	public static final int magazine_added_to_favourites = 0x7f110195;
	@StringRes
	public static final int magazine_category = 0x7f110196;
	@StringRes
	public static final int magazine_removed_from_favourites = 0x7f110197;
	/**
	 * The material_* block has 15 contiguous IDs, 0x7f110198 to 0x7f1101a6. The clock, hour,
	 * minute, slider and timepicker names sort together by their second word.
	 */
	@StringRes
	public static final int material_clock_display_divider = 0x7f110198;
	@StringRes
	public static final int material_clock_toggle_content_description = 0x7f110199;
	@StringRes
	public static final int material_hour_selection = 0x7f11019a;
	@StringRes
	public static final int material_hour_suffix = 0x7f11019b;
	@StringRes
	public static final int material_minute_selection = 0x7f11019c;
	@StringRes
	public static final int material_minute_suffix = 0x7f11019d;
	@StringRes
	public static final int material_slider_range_end = 0x7f11019e;
	@StringRes
	public static final int material_slider_range_start = 0x7f11019f;
	@StringRes
	public static final int material_timepicker_am = 0x7f1101a0;
	@StringRes
	public static final int material_timepicker_clock_mode_description = 0x7f1101a1;
	@StringRes
	public static final int material_timepicker_hour = 0x7f1101a2;
	@StringRes
	public static final int material_timepicker_minute = 0x7f1101a3;
	@StringRes
	public static final int material_timepicker_pm = 0x7f1101a4;
	@StringRes
	public static final int material_timepicker_select_time = 0x7f1101a5;
	@StringRes
	public static final int material_timepicker_text_input_mode_description = 0x7f1101a6;
	/**
	 * The mc_* block runs from 0x7f1101a7 to 0x7f1101b5. Its mc_connect_* entries sort between
	 * mc_connect (0x7f1101a8) and mc_plus (0x7f1101b1) because a name that is a prefix of another
	 * comes first.
	 */
	@StringRes
	public static final int mc_compact = 0x7f1101a7;
	@StringRes
	public static final int mc_connect = 0x7f1101a8;
	@StringRes
	public static final int mc_connect_create_lidl_account = 0x7f1101a9;
	@StringRes
	public static final int mc_connect_forget_password_confirm = 0x7f1101aa;
	@StringRes
	public static final int mc_connect_forget_password_content = 0x7f1101ab;
	@StringRes
	public static final int mc_connect_forget_password_title = 0x7f1101ac;
	@StringRes
	public static final int mc_connect_forgot_password = 0x7f1101ad;
	@StringRes
	public static final int mc_connect_login = 0x7f1101ae;
	@StringRes
	public static final int mc_connect_not_account = 0x7f1101af;
	@StringRes
	public static final int mc_connect_tips = 0x7f1101b0;
	@StringRes
	public static final int mc_plus = 0x7f1101b1;
	@StringRes
	public static final int mc_smart = 0x7f1101b2;
	@StringRes
	public static final int mc_smart_require_a_lidl_account = 0x7f1101b3;
	@StringRes
	public static final int mc_smart_require_a_lidl_account_ios = 0x7f1101b4;
	@StringRes
	public static final int mc_smart_require_a_lidl_account_ios_0 = 0x7f1101b5;
	@StringRes
	public static final int medium = 0x7f1101b6;
	@StringRes
	public static final int minute = 0x7f1101b7;
	@StringRes
	public static final int minute_plural = 0x7f1101b8;
	/**
	 * The mode_type_* block holds 20 contiguous IDs, 0x7f1101b9 to 0x7f1101cc. The plainer entries
	 * with related words, such as kettle (0x7f110164), turbo (0x7f11033c) and smoothie
	 * (0x7f110302), are different constants and never share an ID with them.
	 */
	@StringRes
	public static final int mode_type_cook_eggs = 0x7f1101b9;
	@StringRes
	public static final int mode_type_cook_rice = 0x7f1101ba;
	@StringRes
	public static final int mode_type_customized = 0x7f1101bb;
	@StringRes
	public static final int mode_type_fermentation = 0x7f1101bc;
	@StringRes
	public static final int mode_type_food_processor = 0x7f1101bd;
	@StringRes
	public static final int mode_type_kettle = 0x7f1101be;
	@StringRes
	public static final int mode_type_knead = 0x7f1101bf;
	@StringRes
	public static final int mode_type_liquid_knead = 0x7f1101c0;
	@StringRes
	public static final int mode_type_long_cleaning = 0x7f1101c1;
	@StringRes
	public static final int mode_type_puree = 0x7f1101c2;
	@StringRes
	public static final int mode_type_roast = 0x7f1101c3;
	@StringRes
	public static final int mode_type_scale = 0x7f1101c4;
	@StringRes
	public static final int mode_type_short_cleaning = 0x7f1101c5;
	@StringRes
	public static final int mode_type_slow_cook = 0x7f1101c6;
	@StringRes
	public static final int mode_type_smoothie = 0x7f1101c7;
	@StringRes
	public static final int mode_type_soft_knead = 0x7f1101c8;
	@StringRes
	public static final int mode_type_solid_knead = 0x7f1101c9;
	@StringRes
	public static final int mode_type_sousvide = 0x7f1101ca;
	@StringRes
	public static final int mode_type_steam = 0x7f1101cb;
	@StringRes
	public static final int mode_type_turbo = 0x7f1101cc;
	@StringRes
	public static final int mon = 0x7f1101cd;
	/**
	 * The mtrl_* block has 35 contiguous entries, 0x7f1101ce to 0x7f1101f0, most of them
	 * mtrl_picker_* strings grouped by the words after the prefix.
	 */
	@StringRes
	public static final int mtrl_badge_numberless_content_description = 0x7f1101ce;
	@StringRes
	public static final int mtrl_chip_close_icon_content_description = 0x7f1101cf;
	@StringRes
	public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1101d0;
	@StringRes
	public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1101d1;
	@StringRes
	public static final int mtrl_picker_a11y_next_month = 0x7f1101d2;
	@StringRes
	public static final int mtrl_picker_a11y_prev_month = 0x7f1101d3;
	/**
	 * Worked example inside the picker run: mtrl_picker_a11y_prev_month is 0x7f1101d3 and
	 * mtrl_picker_announce_current_selection is 0x7f1101d4. "a1" sorts before "an" because the
	 * digit '1' (0x31) precedes 'n' (0x6E).
	 */
	@StringRes
	public static final int mtrl_picker_announce_current_selection = 0x7f1101d4;
	@StringRes
	public static final int mtrl_picker_cancel = 0x7f1101d5;
	@StringRes
	public static final int mtrl_picker_confirm = 0x7f1101d6;
	@StringRes
	public static final int mtrl_picker_date_header_selected = 0x7f1101d7;
	@StringRes
	public static final int mtrl_picker_date_header_title = 0x7f1101d8;
	@StringRes
	public static final int mtrl_picker_date_header_unselected = 0x7f1101d9;
	@StringRes
	public static final int mtrl_picker_day_of_week_column_header = 0x7f1101da;
	@StringRes
	public static final int mtrl_picker_invalid_format = 0x7f1101db;
	@StringRes
	public static final int mtrl_picker_invalid_format_example = 0x7f1101dc;
	@StringRes
	public static final int mtrl_picker_invalid_format_use = 0x7f1101dd;
	@StringRes
	public static final int mtrl_picker_invalid_range = 0x7f1101de;
	@StringRes
	public static final int mtrl_picker_navigate_to_year_description = 0x7f1101df;
	@StringRes
	public static final int mtrl_picker_out_of_range = 0x7f1101e0;
	@StringRes
	public static final int mtrl_picker_range_header_only_end_selected = 0x7f1101e1;
	@StringRes
	public static final int mtrl_picker_range_header_only_start_selected = 0x7f1101e2;
	@StringRes
	public static final int mtrl_picker_range_header_selected = 0x7f1101e3;
	@StringRes
	public static final int mtrl_picker_range_header_title = 0x7f1101e4;
	@StringRes
	public static final int mtrl_picker_range_header_unselected = 0x7f1101e5;
	@StringRes
	public static final int mtrl_picker_save = 0x7f1101e6;
	@StringRes
	public static final int mtrl_picker_text_input_date_hint = 0x7f1101e7;
	@StringRes
	public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1101e8;
	@StringRes
	public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1101e9;
	@StringRes
	public static final int mtrl_picker_text_input_day_abbr = 0x7f1101ea;
	@StringRes
	public static final int mtrl_picker_text_input_month_abbr = 0x7f1101eb;
	@StringRes
	public static final int mtrl_picker_text_input_year_abbr = 0x7f1101ec;
	@StringRes
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1101ed;
	@StringRes
	public static final int mtrl_picker_toggle_to_day_selection = 0x7f1101ee;
	@StringRes
	public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1101ef;
	@StringRes
	public static final int mtrl_picker_toggle_to_year_selection = 0x7f1101f0;
	/**
	 * my_recipe (0x7f1101f1) and its two no_data entries come before my_reviews (0x7f1101f4).
	 * myrecipe_status_private and myrecipe_status_public then follow at 0x7f1101f5 and 0x7f1101f6,
	 * because '_' sorts before 'r'.
	 */
	@StringRes
	public static final int my_recipe = 0x7f1101f1;
	@StringRes
	public static final int my_recipe_no_data_btn_content = 0x7f1101f2;
	@StringRes
	public static final int my_recipe_no_data_placeholder_content = 0x7f1101f3;
	@StringRes
	public static final int my_reviews = 0x7f1101f4;
	@StringRes
	public static final int myrecipe_status_private = 0x7f1101f5;
	@StringRes
	public static final int myrecipe_status_public = 0x7f1101f6;
	/**
	 * The four network_error entries are 0x7f1101f7 to 0x7f1101fa, with the bare name first and
	 * then content, details and title.
	 */
	@StringRes
	public static final int network_error = 0x7f1101f7;
	@StringRes
	public static final int network_error_content = 0x7f1101f8;
	@StringRes
	public static final int network_error_details = 0x7f1101f9;
	@StringRes
	public static final int network_error_title = 0x7f1101fa;
	@StringRes
	public static final int new_feature_alert = 0x7f1101fb;
	@StringRes
	public static final int new_recipes = 0x7f1101fc;
	@StringRes
	public static final int new_terms_of_use_for_home_page = 0x7f1101fd;
	/**
	 * new_terms_of_use_for_mylidl_account is 0x7f1101fe and no_reviews_are_available_yet is
	 * 0x7f110200, so 0x7f1101ff is skipped. not_member_content at 0x7f110202 skips 0x7f110201 in
	 * the same way.
	 */
	@StringRes
	public static final int new_terms_of_use_for_mylidl_account = 0x7f1101fe;
	@StringRes
	public static final int no_reviews_are_available_yet = 0x7f110200;
	@StringRes
	public static final int not_member_content = 0x7f110202;
	@StringRes
	public static final int notification_setting = 0x7f110203;
	@StringRes
	public static final int notifications = 0x7f110204;
	@StringRes
	public static final int nutritions = 0x7f110205;
	@StringRes
	public static final int ok_got_it = 0x7f110206;
	@StringRes
	public static final int ok_upper_case = 0x7f110207;
	@StringRes
	public static final int once_you_have_selected_a_device = 0x7f110208;
	/**
	 * The open_device_* and open_recipe_* entries take 0x7f110209 to 0x7f110216 without a gap.
	 * "device" sorts before "recipe", which puts all device prompts first.
	 */
	@StringRes
	public static final int open_device_connect_content = 0x7f110209;
	@StringRes
	public static final int open_device_connect_see = 0x7f11020a;
	@StringRes
	public static final int open_device_connect_title = 0x7f11020b;
	@StringRes
	public static final int open_device_required_content = 0x7f11020c;
	@StringRes
	public static final int open_device_required_pair = 0x7f11020d;
	@StringRes
	public static final int open_device_required_title = 0x7f11020e;
	@StringRes
	public static final int open_recipe_confirm_device_success = 0x7f11020f;
	@StringRes
	public static final int open_recipe_confirm_device_title = 0x7f110210;
	@StringRes
	public static final int open_recipe_fail_content = 0x7f110211;
	@StringRes
	public static final int open_recipe_fail_title = 0x7f110212;
	@StringRes
	public static final int open_recipe_language_fail = 0x7f110213;
	@StringRes
	public static final int open_recipe_language_fail_content = 0x7f110214;
	@StringRes
	public static final int open_recipe_on_device_open = 0x7f110215;
	@StringRes
	public static final int open_recipe_on_device_title = 0x7f110216;
	@StringRes
	public static final int password = 0x7f110217;
	@StringRes
	public static final int password_toggle_content_description = 0x7f110218;
	@StringRes
	public static final int path_password_eye = 0x7f110219;
	@StringRes
	public static final int path_password_eye_mask_strike_through = 0x7f11021a;
	@StringRes
	public static final int path_password_eye_mask_visible = 0x7f11021b;
	@StringRes
	public static final int path_password_strike_through = 0x7f11021c;
	@StringRes
	public static final int photo_gallery = 0x7f11021d;
	@StringRes
	public static final int please_check_your_email = 0x7f11021e;
	@StringRes
	public static final int please_try_again_or_check_your_internet_connection = 0x7f11021f;
	@StringRes
	public static final int pre_cleaning = 0x7f110220;
	@StringRes
	public static final int privacy_policy = 0x7f110221;
	@StringRes
	public static final int privacy_policy_description = 0x7f110222;
	@StringRes
	public static final int product_development = 0x7f110223;
	/**
	 * product_development_details is 0x7f110224 and promotional_pop_ups is 0x7f110226; 0x7f110225
	 * is held by no field here.
	 */
	@StringRes
	public static final int product_development_details = 0x7f110224;
	@StringRes
	public static final int promotional_pop_ups = 0x7f110226;
	@StringRes
	public static final int puree = 0x7f110227;
	@StringRes
	public static final int ramp = 0x7f110228;
	@StringRes
	public static final int rate_now = 0x7f110229;
	@StringRes
	public static final int rate_total_count = 0x7f11022a;
	@StringRes
	public static final int re_login_content = 0x7f11022b;
	@StringRes
	public static final int re_login_title = 0x7f11022c;
	/**
	 * recipe_cooking_end_level_10 (0x7f11022d) sorts before start_level_1 because "end" precedes
	 * "start". Levels 1 to 9 then fill 0x7f11022e to 0x7f110236 (level 5 is 0x7f110232), so level
	 * 10 is not the next ID after level 9.
	 */
	@StringRes
	public static final int recipe_cooking_end_level_10 = 0x7f11022d;
	@StringRes
	public static final int recipe_cooking_start_level_1 = 0x7f11022e;
	@StringRes
	public static final int recipe_cooking_start_level_2 = 0x7f11022f;
	@StringRes
	public static final int recipe_cooking_start_level_3 = 0x7f110230;
	@StringRes
	public static final int recipe_cooking_start_level_4 = 0x7f110231;
	@StringRes
	public static final int recipe_cooking_start_level_5 = 0x7f110232;
	@StringRes
	public static final int recipe_cooking_start_level_6 = 0x7f110233;
	@StringRes
	public static final int recipe_cooking_start_level_7 = 0x7f110234;
	@StringRes
	public static final int recipe_cooking_start_level_8 = 0x7f110235;
	@StringRes
	public static final int recipe_cooking_start_level_9 = 0x7f110236;
	/**
	 * The recipe_detail_* block is the longest single run: 52 contiguous IDs from 0x7f110237 to
	 * 0x7f11026a, covering nutrients, notes, rating, servings, steps and ingredients.
	 */
	@StringRes
	public static final int recipe_detail_calories = 0x7f110237;
	@StringRes
	public static final int recipe_detail_carbohydrate = 0x7f110238;
	@StringRes
	public static final int recipe_detail_cook_time_text = 0x7f110239;
	/**
	 * Within the note close dialog entries, 0x7f11023a to 0x7f110245, the plain title (0x7f110245)
	 * comes after all the create_* and delete_* entries because "t" follows "c" and "d". Each
	 * dialog variant therefore uses its own title constant.
	 */
	@StringRes
	public static final int recipe_detail_detail_note_close_dialog_cancel = 0x7f11023a;
	@StringRes
	public static final int recipe_detail_detail_note_close_dialog_confirm = 0x7f11023b;
	@StringRes
	public static final int recipe_detail_detail_note_close_dialog_content = 0x7f11023c;
	@StringRes
	public static final int recipe_detail_detail_note_close_dialog_create_cancel = 0x7f11023d;
	@StringRes
	public static final int recipe_detail_detail_note_close_dialog_create_confirm = 0x7f11023e;
	@StringRes
	public static final int recipe_detail_detail_note_close_dialog_create_content = 0x7f11023f;
	@StringRes
	public static final int recipe_detail_detail_note_close_dialog_create_title = 0x7f110240;
	@StringRes
	public static final int recipe_detail_detail_note_close_dialog_delete_cancel = 0x7f110241;
	@StringRes
	public static final int recipe_detail_detail_note_close_dialog_delete_confirm = 0x7f110242;
	@StringRes
	public static final int recipe_detail_detail_note_close_dialog_delete_content = 0x7f110243;
	@StringRes
	public static final int recipe_detail_detail_note_close_dialog_delete_title = 0x7f110244;
	@StringRes
	public static final int recipe_detail_detail_note_close_dialog_title = 0x7f110245;
	@StringRes
	public static final int recipe_detail_detail_note_hint = 0x7f110246;
	@StringRes
	public static final int recipe_detail_detail_note_title = 0x7f110247;
	@StringRes
	public static final int recipe_detail_detail_note_title_ios = 0x7f110248;
	@StringRes
	public static final int recipe_detail_detail_open_recipe_content = 0x7f110249;
	@StringRes
	public static final int recipe_detail_detail_open_recipe_title = 0x7f11024a;
	/**
	 * The rating entries run from already_rated (0x7f11024b) to submitted (0x7f110252).
	 * recipe_note_save and recipe_submit sit inside the recipe_* sub-run because they extend that
	 * prefix.
	 */
	@StringRes
	public static final int recipe_detail_detail_rating_already_rated = 0x7f11024b;
	@StringRes
	public static final int recipe_detail_detail_rating_login_tips = 0x7f11024c;
	@StringRes
	public static final int recipe_detail_detail_rating_recipe = 0x7f11024d;
	@StringRes
	public static final int recipe_detail_detail_rating_recipe_note_save = 0x7f11024e;
	@StringRes
	public static final int recipe_detail_detail_rating_recipe_submit = 0x7f11024f;
	@StringRes
	public static final int recipe_detail_detail_rating_recipe_text = 0x7f110250;
	@StringRes
	public static final int recipe_detail_detail_rating_recipe_tips = 0x7f110251;
	@StringRes
	public static final int recipe_detail_detail_rating_submitted = 0x7f110252;
	@StringRes
	public static final int recipe_detail_detail_servings_text = 0x7f110253;
	@StringRes
	public static final int recipe_detail_detail_servings_text_plural = 0x7f110254;
	@StringRes
	public static final int recipe_detail_detail_step = 0x7f110255;
	@StringRes
	public static final int recipe_detail_detail_step_text = 0x7f110256;
	@StringRes
	public static final int recipe_detail_fat = 0x7f110257;
	@StringRes
	public static final int recipe_detail_general_ingredient = 0x7f110258;
	@StringRes
	public static final int recipe_detail_ingredients = 0x7f110259;
	@StringRes
	public static final int recipe_detail_ingredients_info = 0x7f11025a;
	@StringRes
	public static final int recipe_detail_instructions = 0x7f11025b;
	@StringRes
	public static final int recipe_detail_login_btn = 0x7f11025c;
	@StringRes
	public static final int recipe_detail_no_record_confirm = 0x7f11025d;
	@StringRes
	public static final int recipe_detail_no_record_content = 0x7f11025e;
	@StringRes
	public static final int recipe_detail_no_record_title = 0x7f11025f;
	@StringRes
	public static final int recipe_detail_note_last_updated = 0x7f110260;
	@StringRes
	public static final int recipe_detail_note_login_dialog_tips = 0x7f110261;
	@StringRes
	public static final int recipe_detail_note_login_dialog_title = 0x7f110262;
	@StringRes
	public static final int recipe_detail_nutrient_no_info = 0x7f110263;
	@StringRes
	public static final int recipe_detail_nutrient_per_serving = 0x7f110264;
	@StringRes
	public static final int recipe_detail_nutrients = 0x7f110265;
	@StringRes
	public static final int recipe_detail_prepare_text = 0x7f110266;
	@StringRes
	public static final int recipe_detail_protein = 0x7f110267;
	@StringRes
	public static final int recipe_detail_recipe_of = 0x7f110268;
	@StringRes
	public static final int recipe_detail_step_video_player_error = 0x7f110269;
	@StringRes
	public static final int recipe_detail_steps = 0x7f11026a;
	/**
	 * recipe_duration_plural_unit (0x7f11026b) precedes recipe_duration_unit (0x7f11026c) because
	 * "p" sorts before "u". recipe_index then jumps to 0x7f11026e, skipping 0x7f11026d.
	 */
	@StringRes
	public static final int recipe_duration_plural_unit = 0x7f11026b;
	@StringRes
	public static final int recipe_duration_unit = 0x7f11026c;
	@StringRes
	public static final int recipe_index = 0x7f11026e;
	@StringRes
	public static final int recipe_label_new = 0x7f11026f;
	/**
	 * The recipe_list_* entries fill 0x7f110270 to 0x7f110277. Each view_all variant (below_text,
	 * latest, latest_title, popular, popular_title) has its own constant.
	 */
	@StringRes
	public static final int recipe_list_show_less_ingredients_text = 0x7f110270;
	@StringRes
	public static final int recipe_list_show_more_ingredients_text = 0x7f110271;
	@StringRes
	public static final int recipe_list_view_all = 0x7f110272;
	@StringRes
	public static final int recipe_list_view_all_below_text = 0x7f110273;
	@StringRes
	public static final int recipe_list_view_all_latest = 0x7f110274;
	@StringRes
	public static final int recipe_list_view_all_latest_title = 0x7f110275;
	@StringRes
	public static final int recipe_list_view_all_popular = 0x7f110276;
	@StringRes
	public static final int recipe_list_view_all_popular_title = 0x7f110277;

	/**
	 * recipe_operation, recipe_operation_login_tips and the five recipe_source_* entries take
	 * 0x7f110278 to 0x7f11027e; the sources are ordered mc_connect, mc_plus, mc_smart, member,
	 * official.
	 */
	@StringRes
	public static final int recipe_operation = 0x7f110278;
	@StringRes
	public static final int recipe_operation_login_tips = 0x7f110279;
	@StringRes
	public static final int recipe_source_mc_connect = 0x7f11027a;
	@StringRes
	public static final int recipe_source_mc_plus = 0x7f11027b;
	@StringRes
	public static final int recipe_source_mc_smart = 0x7f11027c;
	@StringRes
	public static final int recipe_source_member = 0x7f11027d;
	@StringRes
	public static final int recipe_source_official = 0x7f11027e;
	@StringRes
	public static final int related_recipes = 0x7f11027f;
	@StringRes
	public static final int remind_me_later = 0x7f110280;
	@StringRes
	public static final int remove_from_favourite = 0x7f110281;
	@StringRes
	public static final int remove_from_favourite_failed = 0x7f110282;
	/**
	 * report, report_sent and report_uppercase are 0x7f110283 to 0x7f110285. As with the other
	 * _uppercase pairs, the capitalised form is a separate entry, not something this class
	 * derives.
	 */
	@StringRes
	public static final int report = 0x7f110283;
	@StringRes
	public static final int report_sent = 0x7f110284;
	@StringRes
	public static final int report_uppercase = 0x7f110285;
	@StringRes
	public static final int retry = 0x7f110286;
	/**
	 * The review_* entries run from review_by (0x7f110287) to reviews_with_total_number
	 * (0x7f11028c). reviews follows review_updated because the 's' after "review" sorts after '_'.
	 */
	@StringRes
	public static final int review_by = 0x7f110287;
	@StringRes
	public static final int review_for_previous_recipe_versions = 0x7f110288;
	@StringRes
	public static final int review_is_already_being_reviewed = 0x7f110289;
	@StringRes
	public static final int review_updated = 0x7f11028a;
	@StringRes
	public static final int reviews = 0x7f11028b;
	@StringRes
	public static final int reviews_with_total_number = 0x7f11028c;
	@StringRes
	public static final int rice_cooking = 0x7f11028d;
	@StringRes
	public static final int roasting = 0x7f11028e;
	@StringRes
	public static final int sat = 0x7f11028f;
	@StringRes
	public static final int scale = 0x7f110290;
	@StringRes
	public static final int search_history = 0x7f110291;
	@StringRes
	public static final int search_history_clear_all = 0x7f110292;
	@StringRes
	public static final int search_menu_title = 0x7f110293;
	@StringRes
	public static final int search_result_nothing = 0x7f110294;
	@StringRes
	public static final int second = 0x7f110295;
	@StringRes
	public static final int second_plural = 0x7f110296;
	/**
	 * The select_country_* block holds 16 IDs, 0x7f110297 to 0x7f1102a6. The _default entry sits
	 * at 0x7f11029b, between czech and france, purely because of its spelling.
	 */
	@StringRes
	public static final int select_country = 0x7f110297;
	@StringRes
	public static final int select_country_austria = 0x7f110298;
	@StringRes
	public static final int select_country_belgium = 0x7f110299;
	@StringRes
	public static final int select_country_czech = 0x7f11029a;
	@StringRes
	public static final int select_country_default = 0x7f11029b;
	@StringRes
	public static final int select_country_france = 0x7f11029c;
	@StringRes
	public static final int select_country_germany = 0x7f11029d;
	@StringRes
	public static final int select_country_italy = 0x7f11029e;
	@StringRes
	public static final int select_country_luxemburg = 0x7f11029f;
	@StringRes
	public static final int select_country_malta = 0x7f1102a0;
	@StringRes
	public static final int select_country_netherlands = 0x7f1102a1;
	@StringRes
	public static final int select_country_poland = 0x7f1102a2;
	@StringRes
	public static final int select_country_portugal = 0x7f1102a3;
	@StringRes
	public static final int select_country_romania = 0x7f1102a4;
	@StringRes
	public static final int select_country_spain = 0x7f1102a5;
	@StringRes
	public static final int select_country_switzerland = 0x7f1102a6;
	/**
	 * select_language, select_language_country_tips and the ten language names fill 0x7f1102a7 to
	 * 0x7f1102b2, again in spelling order.
	 */
	@StringRes
	public static final int select_language = 0x7f1102a7;
	@StringRes
	public static final int select_language_country_tips = 0x7f1102a8;
	@StringRes
	public static final int select_language_czech = 0x7f1102a9;
	@StringRes
	public static final int select_language_dutch = 0x7f1102aa;
	@StringRes
	public static final int select_language_english = 0x7f1102ab;
	@StringRes
	public static final int select_language_french = 0x7f1102ac;
	@StringRes
	public static final int select_language_german = 0x7f1102ad;
	@StringRes
	public static final int select_language_italian = 0x7f1102ae;
	@StringRes
	public static final int select_language_polish = 0x7f1102af;
	@StringRes
	public static final int select_language_portugues = 0x7f1102b0;
	@StringRes
	public static final int select_language_romania = 0x7f1102b1;
	@StringRes
	public static final int select_language_spanish = 0x7f1102b2;
	@StringRes
	public static final int send = 0x7f1102b3;
	@StringRes
	public static final int service = 0x7f1102b4;
	@StringRes
	public static final int setting = 0x7f1102b5;
	/**
	 * setting_page_More (0x7f1102b6) comes before setting_page_about_monsieur_cuisine (0x7f1102b7)
	 * because uppercase 'M' (0x4D) sorts before lowercase 'a' (0x61). The setting_page_* run ends
	 * with user_profile at 0x7f1102c9, which is entry index 713.
	 */
	@StringRes
	public static final int setting_page_More = 0x7f1102b6;
	@StringRes
	public static final int setting_page_about_monsieur_cuisine = 0x7f1102b7;
	@StringRes
	public static final int setting_page_account_text = 0x7f1102b8;
	@StringRes
	public static final int setting_page_app_permission = 0x7f1102b9;
	@StringRes
	public static final int setting_page_app_version = 0x7f1102ba;
	@StringRes
	public static final int setting_page_cooking_history = 0x7f1102bb;
	@StringRes
	public static final int setting_page_device_paring = 0x7f1102bc;
	@StringRes
	public static final int setting_page_favourites = 0x7f1102bd;
	@StringRes
	public static final int setting_page_language = 0x7f1102be;
	@StringRes
	public static final int setting_page_legal_address = 0x7f1102bf;
	@StringRes
	public static final int setting_page_lidl_account_settings = 0x7f1102c0;
	@StringRes
	public static final int setting_page_logout = 0x7f1102c1;
	@StringRes
	public static final int setting_page_mc_product_link = 0x7f1102c2;
	@StringRes
	public static final int setting_page_my_recipes = 0x7f1102c3;
	@StringRes
	public static final int setting_page_privacy_policy = 0x7f1102c4;
	@StringRes
	public static final int setting_page_push_notification = 0x7f1102c5;
	@StringRes
	public static final int setting_page_recipe_setting = 0x7f1102c6;
	@StringRes
	public static final int setting_page_system = 0x7f1102c7;
	@StringRes
	public static final int setting_page_terms_and_conditions = 0x7f1102c8;
	@StringRes
	public static final int setting_page_user_profile = 0x7f1102c9;


	/**
	 * setting_privacy_consent (0x7f1102ca) follows every setting_page_* name because "pr" sorts
	 * after "pa". settings (0x7f1102cb) comes last of the group because '_' sorts before 's'.
	 */
	@StringRes
	public static final int setting_privacy_consent = 0x7f1102ca;
	@StringRes
	public static final int settings = 0x7f1102cb;
	/**
	 * The shopping_list_* block has 40 contiguous IDs, 0x7f1102cc to 0x7f1102f3, including the
	 * my_item create and edit dialog entries and the long run of tip_* messages.
	 */
	@StringRes
	public static final int shopping_list_add_button = 0x7f1102cc;
	@StringRes
	public static final int shopping_list_all_items_deleted = 0x7f1102cd;
	@StringRes
	public static final int shopping_list_delete_all = 0x7f1102ce;
	@StringRes
	public static final int shopping_list_delete_all_content = 0x7f1102cf;
	@StringRes
	public static final int shopping_list_delete_all_title = 0x7f1102d0;
	@StringRes
	public static final int shopping_list_failed_to_clear_all = 0x7f1102d1;
	/**
	 * The my_item create dialog entries, 0x7f1102d2 to 0x7f1102d8, run amount_hint, amount_title,
	 * btn, name_hint, name_title, title. That is spelling order, not the order in which fields
	 * appear on screen.
	 */
	@StringRes
	public static final int shopping_list_my_item_create = 0x7f1102d2;
	@StringRes
	public static final int shopping_list_my_item_create_dialog_amount_hint = 0x7f1102d3;
	@StringRes
	public static final int shopping_list_my_item_create_dialog_amount_title = 0x7f1102d4;
	@StringRes
	public static final int shopping_list_my_item_create_dialog_btn = 0x7f1102d5;
	@StringRes
	public static final int shopping_list_my_item_create_dialog_name_hint = 0x7f1102d6;
	@StringRes
	public static final int shopping_list_my_item_create_dialog_name_title = 0x7f1102d7;
	@StringRes
	public static final int shopping_list_my_item_create_dialog_title = 0x7f1102d8;
	@StringRes
	public static final int shopping_list_my_item_dialog_option_delete = 0x7f1102d9;
	@StringRes
	public static final int shopping_list_my_item_dialog_option_edit = 0x7f1102da;
	@StringRes
	public static final int shopping_list_my_item_edit_dialog_btn = 0x7f1102db;
	@StringRes
	public static final int shopping_list_my_item_edit_dialog_title = 0x7f1102dc;
	@StringRes
	public static final int shopping_list_my_item_group = 0x7f1102dd;
	@StringRes
	public static final int shopping_list_other_group = 0x7f1102de;
	@StringRes
	public static final int shopping_list_tab_by_category = 0x7f1102df;
	@StringRes
	public static final int shopping_list_tab_by_recipe = 0x7f1102e0;
	@StringRes
	public static final int shopping_list_tick_group = 0x7f1102e1;
	/**
	 * The tip_* entries run from tip_empty_view (0x7f1102e2) to tip_unlogin (0x7f1102f3). The
	 * failed_to_* messages come before the my_item_* messages because "f" precedes "m".
	 */
	@StringRes
	public static final int shopping_list_tip_empty_view = 0x7f1102e2;
	@StringRes
	public static final int shopping_list_tip_failed_to_delete_item = 0x7f1102e3;
	@StringRes
	public static final int shopping_list_tip_failed_to_remove_recipe = 0x7f1102e4;
	@StringRes
	public static final int shopping_list_tip_failed_to_save_item = 0x7f1102e5;
	@StringRes
	public static final int shopping_list_tip_failed_to_tick_item = 0x7f1102e6;
	@StringRes
	public static final int shopping_list_tip_my_item_added = 0x7f1102e7;
	@StringRes
	public static final int shopping_list_tip_my_item_failed_add = 0x7f1102e8;
	@StringRes
	public static final int shopping_list_tip_my_item_removed = 0x7f1102e9;
	@StringRes
	public static final int shopping_list_tip_my_item_saved = 0x7f1102ea;
	@StringRes
	public static final int shopping_list_tip_network_error_view = 0x7f1102eb;
	@StringRes
	public static final int shopping_list_tip_recipe_add_fail = 0x7f1102ec;
	@StringRes
	public static final int shopping_list_tip_recipe_added = 0x7f1102ed;
	@StringRes
	public static final int shopping_list_tip_recipe_removed = 0x7f1102ee;
	@StringRes
	public static final int shopping_list_tip_remove_dialog_cancel_btn = 0x7f1102ef;
	@StringRes
	public static final int shopping_list_tip_remove_dialog_content = 0x7f1102f0;
	@StringRes
	public static final int shopping_list_tip_remove_dialog_remove_btn = 0x7f1102f1;
	@StringRes
	public static final int shopping_list_tip_remove_dialog_title = 0x7f1102f2;
	@StringRes
	public static final int shopping_list_tip_unlogin = 0x7f1102f3;
	/**
	 * The shoppinglist_* entries, written without the underscore, take 0x7f1102f4 to 0x7f1102f8
	 * and come after every shopping_list_* name, since '_' (0x5F) sorts before 'l' (0x6C).
	 */
	@StringRes
	public static final int shoppinglist_limit_content = 0x7f1102f4;
	@StringRes
	public static final int shoppinglist_offline_content = 0x7f1102f5;
	@StringRes
	public static final int shoppinglist_offline_upload_dialog_content = 0x7f1102f6;
	@StringRes
	public static final int shoppinglist_offline_upload_dialog_title = 0x7f1102f7;
	@StringRes
	public static final int shoppinglist_online_content = 0x7f1102f8;
	@StringRes
	public static final int short_cleaning = 0x7f1102f9;
	@StringRes
	public static final int show_less_nutrition = 0x7f1102fa;
	@StringRes
	public static final int show_more_nutrition = 0x7f1102fb;
	@StringRes
	public static final int show_recipes_with_dynamic_number = 0x7f1102fc;
	/**
	 * skip, skip_for_now and skip_now are three distinct constants, 0x7f1102fd to 0x7f1102ff;
	 * callers choose among them by name.
	 */
	@StringRes
	public static final int skip = 0x7f1102fd;
	@StringRes
	public static final int skip_for_now = 0x7f1102fe;
	@StringRes
	public static final int skip_now = 0x7f1102ff;
	@StringRes
	public static final int slow_cook = 0x7f110300;
	@StringRes
	public static final int small = 0x7f110301;
	@StringRes
	public static final int smoothie = 0x7f110302;
	@StringRes
	public static final int soft = 0x7f110303;
	@StringRes
	public static final int sous_vide = 0x7f110304;
	@StringRes
	public static final int spam_or_advertising = 0x7f110305;
	/**
	 * The srl_* block has 18 contiguous entries, 0x7f110306 to 0x7f110317: two general entries,
	 * eight srl_footer_* and eight srl_header_*.
	 */
	@StringRes
	public static final int srl_component_falsify = 0x7f110306;
	@StringRes
	public static final int srl_content_empty = 0x7f110307;
	@StringRes
	public static final int srl_footer_end_of_result = 0x7f110308;
	/**
	 * Worked offset: srl_footer_failed is 0x7f110309 and srl_header_failed is 0x7f110310, a
	 * difference of 7. This holds only because the two groups share failed, finish, loading,
	 * pulling, refreshing and release, and the footer group also has end_of_result and nothing,
	 * which shift its entries.
	 */
	@StringRes
	public static final int srl_footer_failed = 0x7f110309;
	@StringRes
	public static final int srl_footer_finish = 0x7f11030a;
	@StringRes
	public static final int srl_footer_loading = 0x7f11030b;
	@StringRes
	public static final int srl_footer_nothing = 0x7f11030c;
	@StringRes
	public static final int srl_footer_pulling = 0x7f11030d;
	@StringRes
	public static final int srl_footer_refreshing = 0x7f11030e;
	@StringRes
	public static final int srl_footer_release = 0x7f11030f;
	@StringRes
	public static final int srl_header_failed = 0x7f110310;
	@StringRes
	public static final int srl_header_finish = 0x7f110311;
	@StringRes
	public static final int srl_header_loading = 0x7f110312;
	@StringRes
	public static final int srl_header_pulling = 0x7f110313;
	@StringRes
	public static final int srl_header_refreshing = 0x7f110314;
	@StringRes
	public static final int srl_header_release = 0x7f110315;
	@StringRes
	public static final int srl_header_secondary = 0x7f110316;
	@StringRes
	public static final int srl_header_update = 0x7f110317;
	@StringRes
	public static final int start_now = 0x7f110318;
	@StringRes
	public static final int status_bar_notification_info_overflow = 0x7f110319;
	@StringRes
	public static final int steaming = 0x7f11031a;
	/**
	 * The step_by_step_* block covers 12 IDs, 0x7f11031b to 0x7f110326. interval and title_index
	 * each have an _ios twin placed directly after them.
	 */
	@StringRes
	public static final int step_by_step_add_to_favourites = 0x7f11031b;
	@StringRes
	public static final int step_by_step_close = 0x7f11031c;
	@StringRes
	public static final int step_by_step_end_of_recipes = 0x7f11031d;
	@StringRes
	public static final int step_by_step_end_of_recipes_description = 0x7f11031e;
	@StringRes
	public static final int step_by_step_interval = 0x7f11031f;
	@StringRes
	public static final int step_by_step_interval_ios = 0x7f110320;
	@StringRes
	public static final int step_by_step_mode = 0x7f110321;
	@StringRes
	public static final int step_by_step_ok_got_it = 0x7f110322;
	@StringRes
	public static final int step_by_step_remove_from_favourites = 0x7f110323;
	@StringRes
	public static final int step_by_step_title_index = 0x7f110324;
	@StringRes
	public static final int step_by_step_title_index_ios = 0x7f110325;
	@StringRes
	public static final int step_by_step_tutorial = 0x7f110326;
	/**
	 * stop_cooking, stop_device_content and stop_device_title are 0x7f110327 to 0x7f110329,
	 * separate from the device_stop_* entries earlier in the list.
	 */
	@StringRes
	public static final int stop_cooking = 0x7f110327;
	@StringRes
	public static final int stop_device_content = 0x7f110328;
	@StringRes
	public static final int stop_device_title = 0x7f110329;
	@StringRes
	public static final int sun = 0x7f11032a;
	@StringRes
	public static final int take_photo = 0x7f11032b;
	/**
	 * The terms_and_conditions entries take 0x7f11032c to 0x7f11032f, with the bare name first,
	 * then accept, get_started and please_also_note_ou.
	 */
	@StringRes
	public static final int terms_and_conditions = 0x7f11032c;
	@StringRes
	public static final int terms_and_conditions_accept = 0x7f11032d;
	@StringRes
	public static final int terms_and_conditions_get_started = 0x7f11032e;
	@StringRes
	public static final int terms_and_conditions_please_also_note_ou = 0x7f11032f;
	@StringRes
	public static final int thank_you_for_your_feedback = 0x7f110330;
	@StringRes
	public static final int the_review_cannot_be_edited_afterwards = 0x7f110331;
	@StringRes
	public static final int the_review_cannot_be_restored = 0x7f110332;
	@StringRes
	public static final int thu = 0x7f110333;
	/**
	 * timer_00 is 0x7f110334 and title_your_consent is 0x7f110338. The three indices 0x7f110335 to
	 * 0x7f110337 between them are not assigned in this class.
	 */
	@StringRes
	public static final int timer_00 = 0x7f110334;
	@StringRes
	public static final int title_your_consent = 0x7f110338;
	/**
	 * toggle_button_off (0x7f110339) comes before toggle_button_on (0x7f11033a), the same off/on
	 * order as the abc_capital pair near the top.
	 */
	@StringRes
	public static final int toggle_button_off = 0x7f110339;
	@StringRes
	public static final int toggle_button_on = 0x7f11033a;
	@StringRes
	public static final int tue = 0x7f11033b;
	@StringRes
	public static final int turbo = 0x7f11033c;
	/**
	 * turn_left and turn_right (0x7f11033d, 0x7f11033e) and turning_knife_to_left and
	 * turning_knife_to_right (0x7f11033f, 0x7f110340) are four independent entries; the longer
	 * forms are not built from the shorter ones.
	 */
	@StringRes
	public static final int turn_left = 0x7f11033d;
	@StringRes
	public static final int turn_right = 0x7f11033e;
	@StringRes
	public static final int turning_knife_to_left = 0x7f11033f;
	@StringRes
	public static final int turning_knife_to_right = 0x7f110340;
	/**
	 * unfortunately_no_reviews_are_available_yet is 0x7f110341 and updates_available is
	 * 0x7f110343, leaving 0x7f110342 unassigned here. no_reviews_are_available_yet at 0x7f110200
	 * is a different entry.
	 */
	@StringRes
	public static final int unfortunately_no_reviews_are_available_yet = 0x7f110341;
	@StringRes
	public static final int updates_available = 0x7f110343;
	@StringRes
	public static final int upload_profile_picture = 0x7f110344;
	@StringRes
	public static final int usage_analysis = 0x7f110345;
	@StringRes
	public static final int usage_analysis_details = 0x7f110346;
	/**
	 * The user_account_* block holds 16 contiguous IDs, 0x7f110347 to 0x7f110356, from the bare
	 * user_account to save_nickname.
	 */
	@StringRes
	public static final int user_account = 0x7f110347;
	@StringRes
	public static final int user_account_change_password = 0x7f110348;
	@StringRes
	public static final int user_account_confirm_current_password = 0x7f110349;
	@StringRes
	public static final int user_account_current_password = 0x7f11034a;
	@StringRes
	public static final int user_account_edit_profile = 0x7f11034b;
	@StringRes
	public static final int user_account_email_error = 0x7f11034c;
	@StringRes
	public static final int user_account_incorrect_password = 0x7f11034d;
	@StringRes
	public static final int user_account_invalid_email_or_password = 0x7f11034e;
	@StringRes
	public static final int user_account_new_password = 0x7f11034f;
	@StringRes
	public static final int user_account_new_password_does_not_match = 0x7f110350;
	@StringRes
	public static final int user_account_nickname_saved = 0x7f110351;
	@StringRes
	public static final int user_account_password_changed = 0x7f110352;
	@StringRes
	public static final int user_account_profile = 0x7f110353;
	@StringRes
	public static final int user_account_profile_no_permission = 0x7f110354;
	@StringRes
	public static final int user_account_profile_saved = 0x7f110355;
	@StringRes
	public static final int user_account_save_nickname = 0x7f110356;
	/**
	 * The user_amount_* entries, 0x7f110357 to 0x7f11035c, are a separate family from
	 * user_account_*. For example, user_account_new_password_does_not_match is 0x7f110350 while
	 * user_amount_new_password_does_not_match is 0x7f11035a, so the two names cannot be swapped
	 * without changing which entry loads.
	 */
	@StringRes
	public static final int user_amount_current_password_incorrect = 0x7f110357;
	@StringRes
	public static final int user_amount_email_does_not_match_account = 0x7f110358;
	@StringRes
	public static final int user_amount_email_or_pwd_not_match_account = 0x7f110359;
	@StringRes
	public static final int user_amount_new_password_does_not_match = 0x7f11035a;
	@StringRes
	public static final int user_amount_password_has_been_changed = 0x7f11035b;
	@StringRes
	public static final int user_amount_password_has_changed_re_login = 0x7f11035c;
	/**
	 * waxy_soft (0x7f11035d) and waxy_soft_underline (0x7f11035e) are two entries. soft alone is
	 * another constant at 0x7f110303.
	 */
	@StringRes
	public static final int waxy_soft = 0x7f11035d;
	@StringRes
	public static final int waxy_soft_underline = 0x7f11035e;
	@StringRes
	public static final int we_are_glad_you_like_our_app = 0x7f11035f;
	@StringRes
	public static final int we_are_sorry_but_this_app_is_currently_unavailable_on_your_device = 0x7f110360;
	@StringRes
	public static final int wed = 0x7f110361;
	@StringRes
	public static final int weekly_limit_content = 0x7f110362;
	@StringRes
	public static final int welcome_back = 0x7f110363;
	@StringRes
	public static final int widget_dialog_lidl_account_settings_cancel = 0x7f110364;
	@StringRes
	public static final int would_you_like_to_share_your_positive_experience_with_others = 0x7f110365;
	@StringRes
	public static final int would_you_like_to_update_your_review = 0x7f110366;
	@StringRes
	public static final int yes_i_think_it_is_great = 0x7f110367;
	@StringRes
	public static final int your_consent = 0x7f110368;
	/**
	 * your_review_will_not_be_saved holds the highest value in the class, 0x7f110369, which is
	 * entry index 873. It sorts last because lowercase 'y' comes after every other first letter
	 * used here.
	 */
	@StringRes
	public static final int your_review_will_not_be_saved = 0x7f110369;

	/**
	 * A private, empty constructor stops the class from being instantiated, even from within its
	 * own package. Together with the final modifier, this leaves the static constants as the only
	 * way to use the class.
	 */
	private R$string() {}
}
