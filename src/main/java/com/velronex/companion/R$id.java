/*
 * Maps each name to a fixed int so that callers can refer to an identifier by name instead of by a
 * raw number. Every field is a public static final int set from a literal, which makes each one a
 * compile-time constant. The Java compiler copies such a value into every class that reads it, so
 * a changed value reaches those classes only after they are recompiled too. The names run in
 * character-code order, with capitalised names ahead of lowercase ones, and each value is one
 * greater than the one before. The values run from 0x7f0a0000 for ALT to 0x7f0a06af for
 * zxing_viewfinder_view, 1712 constants in all. Because final forbids reassignment, the table
 * holds no changing state and needs no particular order of calls.
 */
package com.velronex.companion;

/**
 * Declared final, so no subclass can exist. Every member is static and the constructor is private,
 * so code reads values through the class name, as in R$id.ALT, and has no use for an instance.
 * Since each field is a constant expression, it can also serve as a case label in a switch
 * statement.
 */
public final class R$id {
  /**
   * The table opens here at 0x7f0a0000. Capitalised names come first because uppercase letters
   * have lower character codes (65 to 90) than lowercase ones (97 to 122). For that reason ALT
   * precedes accelerate even though both start with the letter a.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * BOTTOM_END precedes BOTTOM_START because 'E' (69) is below 'S' (83). Each step down the table
   * adds exactly one, so this value is 0x7f0a0001, one above ALT.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * CTRL comes before the mixed-case names that follow it. Its second character 'T' (84) is lower
   * than any lowercase letter, so it wins the comparison at the second position. It takes
   * 0x7f0a0003.
   */
  public static final int CTRL = 0x7f0a0003;

  public static final int CeraPro_Bold = 0x7f0a0004;

  public static final int CeraPro_Medium = 0x7f0a0005;

  public static final int CeraPro_Regular = 0x7f0a0006;

  /**
   * FUNCTION sits ahead of FixedBehind and FixedFront because 'U' (85) is below 'i' (105). All
   * three names start with F, so the second character decides the order.
   */
  public static final int FUNCTION = 0x7f0a0007;

  public static final int FixedBehind = 0x7f0a0008;

  public static final int FixedFront = 0x7f0a0009;

  /**
   * META precedes MatchLayout because 'E' (69) is below 'a' (97). This puts an all-caps name at
   * 0x7f0a000a and its mixed-case neighbour at 0x7f0a000b.
   */
  public static final int META = 0x7f0a000a;

  public static final int MatchLayout = 0x7f0a000b;

  /**
   * NO_DEBUG gets 0x7f0a000c, twelve above ALT. Its position comes only from the capital letters
   * that sort ahead of it, not from any grouping by meaning.
   */
  public static final int NO_DEBUG = 0x7f0a000c;

  public static final int PTSans_Bold = 0x7f0a000d;

  public static final int PTSans_Regular = 0x7f0a000e;

  public static final int Quicksand_Bold = 0x7f0a000f;

  public static final int Quicksand_Medium = 0x7f0a0010;

  public static final int RobotoSlab_Black = 0x7f0a0011;

  public static final int RobotoSlab_Bold = 0x7f0a0012;

  public static final int RobotoSlab_ExtraBold = 0x7f0a0013;

  public static final int RobotoSlab_Medium = 0x7f0a0014;

  public static final int RobotoSlab_Regular = 0x7f0a0015;

  public static final int RobotoSlab_Semi_Bold = 0x7f0a0016;

  /**
   * SHIFT at 0x7f0a0017 is 23 above ALT. It precedes SHOW_ALL because 'I' (73) is below 'O' (79).
   */
  public static final int SHIFT = 0x7f0a0017;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take three consecutive values, 0x7f0a0018 to 0x7f0a001a.
   * The letter after the underscore orders them: A, then PA, then PR.
   */
  public static final int SHOW_ALL = 0x7f0a0018;

  public static final int SHOW_PATH = 0x7f0a0019;

  public static final int SHOW_PROGRESS = 0x7f0a001a;

  /**
   * SYM precedes Scale because 'Y' (89) is below 'c' (99), even though S and c might look like
   * they belong in a different order to a reader.
   */
  public static final int SYM = 0x7f0a001b;

  /**
   * Java identifiers are case-sensitive, so Scale (0x7f0a001c) and the lowercase scale further
   * down (0x7f0a05b4) are two separate fields. Their values differ by 0x598, which is 1432
   * positions. Using one in place of the other compiles without error but yields a different
   * number.
   */
  public static final int Scale = 0x7f0a001c;

  /**
   * TOP_END and TOP_START follow the same rule as BOTTOM_END and BOTTOM_START: 'E' sorts before
   * 'S'. This gives them 0x7f0a001d and 0x7f0a001e.
   */
  public static final int TOP_END = 0x7f0a001d;

  public static final int TOP_START = 0x7f0a001e;

  /**
   * Translate closes the capitalised block at 0x7f0a001f. That means 32 names, 0x00 to 0x1f, sort
   * ahead of every lowercase name. Translate and the lowercase names nearby are distinct
   * identifiers, because case matters in Java.
   */
  public static final int Translate = 0x7f0a001f;

  /**
   * The first lowercase name starts here at 0x7f0a0020, directly after the last capitalised one.
   * Adding a capitalised name would push every lowercase value up by one.
   */
  public static final int accelerate = 0x7f0a0020;

  /**
   * This entry precedes the custom action series because at the first differing position 'a' (97)
   * is below 'c' (99).
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0021;

  /**
   * The numeric suffixes here sort as text, not as numbers. The order is 0, 1, 10 to 19, 2, 20 to
   * 29, 3, 30, 31, then 4 to 9. So the value for suffix N cannot be found by adding N to the value
   * for 0. For example, suffix 10 is 0x7f0a0024, right after suffix 1.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0022;

  public static final int accessibility_custom_action_1 = 0x7f0a0023;

  /**
   * Suffix 10 lands at 0x7f0a0024, directly after suffix 1 at 0x7f0a0023. Its text "10" begins
   * with '1', and a longer string sharing that prefix sorts right after the shorter one.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0024;

  public static final int accessibility_custom_action_11 = 0x7f0a0025;

  public static final int accessibility_custom_action_12 = 0x7f0a0026;

  public static final int accessibility_custom_action_13 = 0x7f0a0027;

  public static final int accessibility_custom_action_14 = 0x7f0a0028;

  public static final int accessibility_custom_action_15 = 0x7f0a0029;

  public static final int accessibility_custom_action_16 = 0x7f0a002a;

  public static final int accessibility_custom_action_17 = 0x7f0a002b;

  public static final int accessibility_custom_action_18 = 0x7f0a002c;

  public static final int accessibility_custom_action_19 = 0x7f0a002d;

  /**
   * Suffix 2 is 0x7f0a002e. Eleven names (suffix 1 plus suffixes 10 to 19) sit between it and
   * suffix 0 at 0x7f0a0022, so 0x22 + 12 = 0x2e.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a002e;

  public static final int accessibility_custom_action_20 = 0x7f0a002f;

  public static final int accessibility_custom_action_21 = 0x7f0a0030;

  public static final int accessibility_custom_action_22 = 0x7f0a0031;

  public static final int accessibility_custom_action_23 = 0x7f0a0032;

  public static final int accessibility_custom_action_24 = 0x7f0a0033;

  public static final int accessibility_custom_action_25 = 0x7f0a0034;

  public static final int accessibility_custom_action_26 = 0x7f0a0035;

  public static final int accessibility_custom_action_27 = 0x7f0a0036;

  public static final int accessibility_custom_action_28 = 0x7f0a0037;

  public static final int accessibility_custom_action_29 = 0x7f0a0038;

  /**
   * Suffix 3 is 0x7f0a0039. It comes eleven places after suffix 2: ten entries for 20 to 29 plus
   * one step, so 0x2e + 11 = 0x39.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0039;

  /**
   * Suffixes 30 and 31 take 0x7f0a003a and 0x7f0a003b, directly after suffix 3. That pushes suffix
   * 4 to 0x7f0a003c.
   */
  public static final int accessibility_custom_action_30 = 0x7f0a003a;

  public static final int accessibility_custom_action_31 = 0x7f0a003b;

  public static final int accessibility_custom_action_4 = 0x7f0a003c;

  public static final int accessibility_custom_action_5 = 0x7f0a003d;

  public static final int accessibility_custom_action_6 = 0x7f0a003e;

  public static final int accessibility_custom_action_7 = 0x7f0a003f;

  public static final int accessibility_custom_action_8 = 0x7f0a0040;

  /**
   * Suffix 9 closes the series at 0x7f0a0041. The 32 custom action names fill 0x22 to 0x41,
   * because 0x41 - 0x22 + 1 = 32.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0041;

  /**
   * action0 sorts first among the action names. The digit '0' (48) is lower than 'D' (68) and '_'
   * (95), so it precedes actionDown and action_bar. It takes 0x7f0a0042, 66 above ALT.
   */
  public static final int action0 = 0x7f0a0042;

  /**
   * actionDown, actionDownUp and actionUp come before every action_ name. The capitals 'D' (68)
   * and 'U' (85) are below '_' (95), and a shorter prefix sorts first, so actionDown precedes
   * actionDownUp.
   */
  public static final int actionDown = 0x7f0a0043;

  public static final int actionDownUp = 0x7f0a0044;

  public static final int actionUp = 0x7f0a0045;

  /**
   * action_bar precedes the longer names that begin with it, such as action_bar_activity_content,
   * because a name that is a prefix of another sorts first. Within those names, 'a' < 'c' < 'r' <
   * 's' < 't' sets the rest.
   */
  public static final int action_bar = 0x7f0a0046;

  public static final int action_bar_activity_content = 0x7f0a0047;

  public static final int action_bar_container = 0x7f0a0048;

  public static final int action_bar_root = 0x7f0a0049;

  public static final int action_bar_spinner = 0x7f0a004a;

  public static final int action_bar_subtitle = 0x7f0a004b;

  public static final int action_bar_title = 0x7f0a004c;

  public static final int action_container = 0x7f0a004d;

  public static final int action_context_bar = 0x7f0a004e;

  public static final int action_divider = 0x7f0a004f;

  public static final int action_image = 0x7f0a0050;

  public static final int action_menu_divider = 0x7f0a0051;

  public static final int action_menu_presenter = 0x7f0a0052;

  public static final int action_mode_bar = 0x7f0a0053;

  public static final int action_mode_bar_stub = 0x7f0a0054;

  public static final int action_mode_close_button = 0x7f0a0055;

  public static final int action_text = 0x7f0a0056;

  /**
   * actions follows action_text, because at the seventh character '_' (95) is below 's' (115).
   * This places it at 0x7f0a0057, after all the action_ names.
   */
  public static final int actions = 0x7f0a0057;

  /**
   * The activity_ prefix starts here at 0x7f0a0058 and ends at 0x7f0a0125. That spans 0x125 - 0x58
   * + 1 = 206 names. Renaming one of them can move it out of this run and shift every value in
   * between.
   */
  public static final int activity_change_language_recyclerview = 0x7f0a0058;

  public static final int activity_change_language_title_view = 0x7f0a0059;

  public static final int activity_change_password_linear_layout = 0x7f0a005a;

  /**
   * Inside the change_password group, the ll_ names precede the sl_ and tv_ names. This is because
   * 'l' (108) < 's' (115) < 't' (116); the abbreviation sets the order, not the screen position.
   */
  public static final int activity_change_password_ll_confirm_password_layout = 0x7f0a005b;

  public static final int activity_change_password_ll_cur_password_layout = 0x7f0a005c;

  public static final int activity_change_password_ll_email_error_tip = 0x7f0a005d;

  public static final int activity_change_password_ll_email_layout = 0x7f0a005e;

  public static final int activity_change_password_ll_new_password_layout = 0x7f0a005f;

  public static final int activity_change_password_sl_change_password = 0x7f0a0060;

  public static final int activity_change_password_title_view = 0x7f0a0061;

  public static final int activity_change_password_tv_change_password = 0x7f0a0062;

  public static final int activity_change_password_tv_confirm_pwd_error_tip = 0x7f0a0063;

  public static final int activity_change_password_tv_cur_pwd_error_tip = 0x7f0a0064;

  public static final int activity_change_password_tv_new_pwd_error_tip = 0x7f0a0065;

  /**
   * This entry falls between the change_password and cooking_history groups, because "cha" < "cho"
   * < "coo". Its value, 0x7f0a0066, splits those two otherwise neighbouring groups.
   */
  public static final int activity_chooser_view_content = 0x7f0a0066;

  /**
   * The cooking_history names fill twelve consecutive values, 0x7f0a0067 to 0x7f0a0072. cancel
   * comes before delete, and delete comes before delete_tv, because a prefix sorts first.
   */
  public static final int activity_cooking_history_cancel = 0x7f0a0067;

  public static final int activity_cooking_history_delete = 0x7f0a0068;

  public static final int activity_cooking_history_delete_tv = 0x7f0a0069;

  public static final int activity_cooking_history_ll_delete = 0x7f0a006a;

  public static final int activity_cooking_history_parent_layout = 0x7f0a006b;

  public static final int activity_cooking_history_placeholder_layout = 0x7f0a006c;

  public static final int activity_cooking_history_recyclerview = 0x7f0a006d;

  public static final int activity_cooking_history_refresh_layout = 0x7f0a006e;

  public static final int activity_cooking_history_shadow_layout = 0x7f0a006f;

  public static final int activity_cooking_history_shadow_left_guided_line = 0x7f0a0070;

  public static final int activity_cooking_history_shadow_right_guided_line = 0x7f0a0071;

  public static final int activity_cooking_history_title_view = 0x7f0a0072;

  public static final int activity_country_shadow_layout = 0x7f0a0073;

  /**
   * The device_pairing names here are ordered by their last segment: add_device, then
   * never_paired_content, icon, skip, title. Each step adds one, from 0x7f0a0074 to 0x7f0a0078.
   */
  public static final int activity_device_pairing_add_device = 0x7f0a0074;

  public static final int activity_device_pairing_never_paired_content = 0x7f0a0075;

  public static final int activity_device_pairing_never_paired_icon = 0x7f0a0076;

  public static final int activity_device_pairing_never_paired_skip = 0x7f0a0077;

  public static final int activity_device_pairing_never_paired_title = 0x7f0a0078;

  /**
   * edit_profile precedes edit_sso_profile, because 'p' (112) is below 's' (115). The four
   * edit_profile names therefore take 0x7f0a0079 to 0x7f0a007c.
   */
  public static final int activity_edit_profile_edt_user_name = 0x7f0a0079;

  public static final int activity_edit_profile_sl_container = 0x7f0a007a;

  public static final int activity_edit_profile_title_view = 0x7f0a007b;

  public static final int activity_edit_profile_tv_save_name = 0x7f0a007c;

  public static final int activity_edit_sso_profile_progress = 0x7f0a007d;

  public static final int activity_edit_sso_profile_title = 0x7f0a007e;

  public static final int activity_edit_sso_profile_webview = 0x7f0a007f;

  /**
   * The two spellings favorites and favourites are separate prefixes. "favor" sorts before "favou"
   * because 'r' < 'u', so the favorites pair takes 0x7f0a0080 and 0x7f0a0081 and the favourites
   * title takes 0x7f0a0082.
   */
  public static final int activity_favorites_tab_layout = 0x7f0a0080;

  public static final int activity_favorites_viewPager = 0x7f0a0081;

  public static final int activity_favourites_title_view = 0x7f0a0082;

  /**
   * forget_ names precede forgot_ names because 'e' (101) is below 'o' (111). The forget_password
   * group therefore takes 0x7f0a0083 to 0x7f0a0086, ahead of forgot_password.
   */
  public static final int activity_forget_password_confirm = 0x7f0a0083;

  public static final int activity_forget_password_email = 0x7f0a0084;

  public static final int activity_forget_password_sl = 0x7f0a0085;

  public static final int activity_forget_password_title_view = 0x7f0a0086;

  public static final int activity_forgot_password_didnt_get_email = 0x7f0a0087;

  public static final int activity_forgot_password_img = 0x7f0a0088;

  public static final int activity_forgot_password_please_check_your_email = 0x7f0a0089;

  public static final int activity_forgot_password_times = 0x7f0a008a;

  public static final int activity_forgot_password_tips = 0x7f0a008b;

  public static final int activity_forgot_password_title_view = 0x7f0a008c;

  /**
   * forgot_reset_send_email follows every forgot_password_ name because 'p' (112) is below 'r'
   * (114). It sits at 0x7f0a008d.
   */
  public static final int activity_forgot_reset_send_email = 0x7f0a008d;

  public static final int activity_help_center_title_view = 0x7f0a008e;

  public static final int activity_icon_logo = 0x7f0a008f;

  /**
   * language_confirm_loading precedes language_confirm_tv ('l' < 't'), and both precede
   * language_country_ ('f' < 'u' at "conf" versus "coun"). This gives 0x7f0a0090 and 0x7f0a0091
   * for the confirm pair.
   */
  public static final int activity_language_confirm_loading = 0x7f0a0090;

  public static final int activity_language_confirm_tv = 0x7f0a0091;

  public static final int activity_language_country_tv_select_country = 0x7f0a0092;

  public static final int activity_language_country_tv_select_language = 0x7f0a0093;

  public static final int activity_language_select_tips = 0x7f0a0094;

  public static final int activity_language_shadow_layout = 0x7f0a0095;

  public static final int activity_language_top_icon = 0x7f0a0096;

  /**
   * The login_home names here are ordered by their part abbreviation: img, ll, rl, shadow, title,
   * tv. Within the tv_ entries, content, skip_login, sub_content and tip_title follow letter
   * order.
   */
  public static final int activity_login_home_img_close_account_alert = 0x7f0a0097;

  public static final int activity_login_home_ll_SSO_Login = 0x7f0a0098;

  public static final int activity_login_home_rl_account_alert = 0x7f0a0099;

  public static final int activity_login_home_shadow_layout = 0x7f0a009a;

  public static final int activity_login_home_title_view = 0x7f0a009b;

  public static final int activity_login_home_tv_content = 0x7f0a009c;

  public static final int activity_login_home_tv_skip_login = 0x7f0a009d;

  public static final int activity_login_home_tv_sub_content = 0x7f0a009e;

  public static final int activity_login_home_tv_tip_title = 0x7f0a009f;

  /**
   * login_mc_connect takes 0x7f0a00a0, and every longer name starting with it follows. A prefix
   * always sorts ahead of its extensions under character-code order.
   */
  public static final int activity_login_mc_connect = 0x7f0a00a0;

  public static final int activity_login_mc_connect_account_alert = 0x7f0a00a1;

  public static final int activity_login_mc_connect_create_lidl_account = 0x7f0a00a2;

  public static final int activity_login_mc_connect_email = 0x7f0a00a3;

  public static final int activity_login_mc_connect_forgot_password = 0x7f0a00a4;

  public static final int activity_login_mc_connect_img = 0x7f0a00a5;

  public static final int activity_login_mc_connect_img_close_account_alert = 0x7f0a00a6;

  public static final int activity_login_mc_connect_layout = 0x7f0a00a7;

  public static final int activity_login_mc_connect_layout_img = 0x7f0a00a8;

  public static final int activity_login_mc_connect_not_account = 0x7f0a00a9;

  public static final int activity_login_mc_connect_password = 0x7f0a00aa;

  public static final int activity_login_mc_connect_shadow_layout = 0x7f0a00ab;

  public static final int activity_login_mc_connect_tip = 0x7f0a00ac;

  public static final int activity_login_mc_connect_title_view = 0x7f0a00ad;

  public static final int activity_login_mc_connect_tv_content = 0x7f0a00ae;

  public static final int activity_login_mc_connect_tv_sub_content = 0x7f0a00af;

  /**
   * login_mc_plus_tv_content comes after all the login_mc_connect entries because 'c' (99) is
   * below 'p' (112). This leaves it alone at 0x7f0a00b0.
   */
  public static final int activity_login_mc_plus_tv_content = 0x7f0a00b0;

  public static final int activity_magazine_detail_page_full_screen_video_container = 0x7f0a00b1;

  public static final int activity_magazine_detail_page_recyclerview = 0x7f0a00b2;

  public static final int activity_magazine_detail_page_title_view = 0x7f0a00b3;

  public static final int activity_magazine_video_fullscreen_player_view = 0x7f0a00b4;

  /**
   * The three main_ names take 0x7f0a00b5 to 0x7f0a00b7. They sort after magazine_ because "mag" <
   * "mai" ('g' < 'i').
   */
  public static final int activity_main_root_layout = 0x7f0a00b5;

  public static final int activity_main_tab_layout = 0x7f0a00b6;

  public static final int activity_main_view_pager = 0x7f0a00b7;

  /**
   * The mc_connect pair, at 0x7f0a00b8 and 0x7f0a00b9, falls between main_ and my_. The reason is
   * "ma" < "mc" < "my".
   */
  public static final int activity_mc_connect_login = 0x7f0a00b8;

  public static final int activity_mc_connect_sl = 0x7f0a00b9;

  public static final int activity_my_recipe_placeholder_layout = 0x7f0a00ba;

  public static final int activity_my_recipe_recyclerview = 0x7f0a00bb;

  public static final int activity_my_recipe_refresh_layout = 0x7f0a00bc;

  public static final int activity_my_recipe_title_view = 0x7f0a00bd;

  /**
   * my_reviews names come after my_recipe names because "rec" sorts before "rev" ('c' < 'v'). The
   * reviews group takes 0x7f0a00be to 0x7f0a00c2.
   */
  public static final int activity_my_reviews_img_float_up = 0x7f0a00be;

  public static final int activity_my_reviews_placeholder_layout = 0x7f0a00bf;

  public static final int activity_my_reviews_recyclerview = 0x7f0a00c0;

  public static final int activity_my_reviews_refresh_layout = 0x7f0a00c1;

  public static final int activity_my_reviews_title_view = 0x7f0a00c2;

  /**
   * notification_new_recipes precedes its toggle_button extension, and both precede
   * notification_setting and notification_updates ('n' < 's' < 'u'). The six names take 0x7f0a00c3
   * to 0x7f0a00c8.
   */
  public static final int activity_notification_new_recipes = 0x7f0a00c3;

  public static final int activity_notification_new_recipes_toggle_button = 0x7f0a00c4;

  public static final int activity_notification_setting_title_view = 0x7f0a00c5;

  public static final int activity_notification_setting_toggle_button = 0x7f0a00c6;

  public static final int activity_notification_updates_available = 0x7f0a00c7;

  public static final int activity_notification_updates_available_toggle_button = 0x7f0a00c8;

  /**
   * The privacy_policy names are ordered by abbreviation: cb_, then rl_, title_, tv_ ('c' < 'r' <
   * 't'). Within tv_, the order is accept, consent, decline, product, usage.
   */
  public static final int activity_privacy_policy_cb_select_product_development = 0x7f0a00c9;

  public static final int activity_privacy_policy_cb_select_usage_analysis = 0x7f0a00ca;

  public static final int activity_privacy_policy_rl_selection = 0x7f0a00cb;

  public static final int activity_privacy_policy_title_view = 0x7f0a00cc;

  public static final int activity_privacy_policy_tv_accept_settings = 0x7f0a00cd;

  public static final int activity_privacy_policy_tv_consent_to_all = 0x7f0a00ce;

  public static final int activity_privacy_policy_tv_decline_all = 0x7f0a00cf;

  public static final int activity_privacy_policy_tv_product_development = 0x7f0a00d0;

  public static final int activity_privacy_policy_tv_product_development_details = 0x7f0a00d1;

  public static final int activity_privacy_policy_tv_usage_analysis = 0x7f0a00d2;

  public static final int activity_privacy_policy_tv_usage_analysis_details = 0x7f0a00d3;

  /**
   * The recipe_detail group runs from 0x7f0a00d4 to 0x7f0a0106. That span is 0x106 - 0xd4 + 1 = 51
   * names, all sharing this prefix.
   */
  public static final int activity_recipe_detail_author = 0x7f0a00d4;

  public static final int activity_recipe_detail_author_layout = 0x7f0a00d5;

  public static final int activity_recipe_detail_author_name = 0x7f0a00d6;

  public static final int activity_recipe_detail_cook_complexity_tv = 0x7f0a00d7;

  public static final int activity_recipe_detail_cook_serving_size_rl = 0x7f0a00d8;

  public static final int activity_recipe_detail_cook_time_prep_tv = 0x7f0a00d9;

  public static final int activity_recipe_detail_cook_time_tv = 0x7f0a00da;

  public static final int activity_recipe_detail_coordinator_layout = 0x7f0a00db;

  public static final int activity_recipe_detail_description_rl = 0x7f0a00dc;

  public static final int activity_recipe_detail_favorite_button_cb = 0x7f0a00dd;

  public static final int activity_recipe_detail_img_review_guidance = 0x7f0a00de;

  public static final int activity_recipe_detail_img_watermark = 0x7f0a00df;

  /**
   * ingredient_sl_add_shoppinglist precedes the two ingredient_tv_ names because 's' < 't'. Among
   * those two, tv_add_shoppinglist comes first as the shorter prefix.
   */
  public static final int activity_recipe_detail_ingredient_sl_add_shoppinglist = 0x7f0a00e0;

  public static final int activity_recipe_detail_ingredient_tv_add_shoppinglist = 0x7f0a00e1;

  public static final int activity_recipe_detail_ingredient_tv_add_shoppinglist_layout = 0x7f0a00e2;

  public static final int activity_recipe_detail_instruction_ll_step_by_step = 0x7f0a00e3;

  public static final int activity_recipe_detail_instruction_sl_step_by_step_mode = 0x7f0a00e4;

  public static final int activity_recipe_detail_instruction_tv_step_by_step_mode = 0x7f0a00e5;

  public static final int activity_recipe_detail_ll_device_source = 0x7f0a00e6;

  public static final int activity_recipe_detail_nested_scroll_view = 0x7f0a00e7;

  public static final int activity_recipe_detail_new_label_layout = 0x7f0a00e8;

  public static final int activity_recipe_detail_operation = 0x7f0a00e9;

  public static final int activity_recipe_detail_private_ct = 0x7f0a00ea;

  public static final int activity_recipe_detail_rating_app_bar_layout = 0x7f0a00eb;

  public static final int activity_recipe_detail_rating_layout = 0x7f0a00ec;

  public static final int activity_recipe_detail_rating_pb = 0x7f0a00ed;

  public static final int activity_recipe_detail_ready_in_text_tv = 0x7f0a00ee;

  public static final int activity_recipe_detail_ready_in_tv = 0x7f0a00ef;

  /**
   * rl_comment_entrance sorts here, between ready_in_tv and share_button_iv. This is because "rea"
   * < "rl_" < "sha" at the first differing character.
   */
  public static final int activity_recipe_detail_rl_comment_entrance = 0x7f0a00f0;

  public static final int activity_recipe_detail_share_button_iv = 0x7f0a00f1;

  public static final int activity_recipe_detail_share_float_button = 0x7f0a00f2;

  public static final int activity_recipe_detail_sourcetype_ct = 0x7f0a00f3;

  public static final int activity_recipe_detail_space = 0x7f0a00f4;

  public static final int activity_recipe_detail_tab_layout = 0x7f0a00f5;

  public static final int activity_recipe_detail_thumbnail_iv = 0x7f0a00f6;

  public static final int activity_recipe_detail_thumbnail_iv_layout = 0x7f0a00f7;

  public static final int activity_recipe_detail_title_tv = 0x7f0a00f8;

  public static final int activity_recipe_detail_toolbar = 0x7f0a00f9;

  public static final int activity_recipe_detail_toolbar_child_view = 0x7f0a00fa;

  public static final int activity_recipe_detail_total_rating = 0x7f0a00fb;

  /**
   * The tv_ names of this group are ordered by their next word: load_more, official_name,
   * reply_content, reply_date, review_content, and so on. They take 0x7f0a00fc to 0x7f0a0103.
   */
  public static final int activity_recipe_detail_tv_load_more = 0x7f0a00fc;

  public static final int activity_recipe_detail_tv_official_name = 0x7f0a00fd;

  public static final int activity_recipe_detail_tv_reply_content = 0x7f0a00fe;

  public static final int activity_recipe_detail_tv_reply_date = 0x7f0a00ff;

  public static final int activity_recipe_detail_tv_review_content = 0x7f0a0100;

  public static final int activity_recipe_detail_tv_review_date = 0x7f0a0101;

  public static final int activity_recipe_detail_tv_reviewer_name = 0x7f0a0102;

  public static final int activity_recipe_detail_tv_total_reviews = 0x7f0a0103;

  public static final int activity_recipe_detail_type_divider = 0x7f0a0104;

  public static final int activity_recipe_detail_view_pager = 0x7f0a0105;

  public static final int activity_recipe_detail_view_tab_divider = 0x7f0a0106;

  /**
   * recipe_search names precede recipe_setting names because "sea" sorts before "set" ('a' < 't').
   * The three search names take 0x7f0a0107 to 0x7f0a0109.
   */
  public static final int activity_recipe_search_loading = 0x7f0a0107;

  public static final int activity_recipe_search_recycle_view = 0x7f0a0108;

  public static final int activity_recipe_search_text_edit = 0x7f0a0109;

  public static final int activity_recipe_setting_item_mc_connect = 0x7f0a010a;

  public static final int activity_recipe_setting_item_mc_plus = 0x7f0a010b;

  public static final int activity_recipe_setting_item_mc_smart = 0x7f0a010c;

  public static final int activity_recipe_setting_title_view = 0x7f0a010d;

  /**
   * The eight step_by_step names fill 0x7f0a010e to 0x7f0a0115. The order runs divider, img_arrow,
   * img_left_btn, progress_bar, title_recyclerView, title_view, tv_center_title, viewPager.
   */
  public static final int activity_recipe_step_by_step_divider = 0x7f0a010e;

  public static final int activity_recipe_step_by_step_img_arrow = 0x7f0a010f;

  public static final int activity_recipe_step_by_step_img_left_btn = 0x7f0a0110;

  public static final int activity_recipe_step_by_step_progress_bar = 0x7f0a0111;

  public static final int activity_recipe_step_by_step_title_recyclerView = 0x7f0a0112;

  public static final int activity_recipe_step_by_step_title_view = 0x7f0a0113;

  public static final int activity_recipe_step_by_step_tv_center_title = 0x7f0a0114;

  public static final int activity_recipe_step_by_step_viewPager = 0x7f0a0115;

  /**
   * The two recipe_video names, close_ll and screen_pv, take 0x7f0a0116 and 0x7f0a0117.
   * "full_close" sorts before "full_screen" ('c' < 's').
   */
  public static final int activity_recipe_video_full_close_ll = 0x7f0a0116;

  public static final int activity_recipe_video_full_screen_pv = 0x7f0a0117;

  public static final int activity_sso_login_img_tip = 0x7f0a0118;

  /**
   * The terms_and_conditions group takes seven values, 0x7f0a0119 to 0x7f0a011f. accept, content,
   * get_started, please_also_note_ou, rl_selection, shadow_layout and title_view appear in letter
   * order.
   */
  public static final int activity_terms_and_conditions_accept = 0x7f0a0119;

  public static final int activity_terms_and_conditions_content = 0x7f0a011a;

  public static final int activity_terms_and_conditions_get_started = 0x7f0a011b;

  public static final int activity_terms_and_conditions_please_also_note_ou = 0x7f0a011c;

  public static final int activity_terms_and_conditions_rl_selection = 0x7f0a011d;

  public static final int activity_terms_and_conditions_shadow_layout = 0x7f0a011e;

  public static final int activity_terms_and_conditions_title_view = 0x7f0a011f;

  /**
   * The three user_account names take 0x7f0a0120 to 0x7f0a0122, ordered change_password, profile,
   * title_view.
   */
  public static final int activity_user_account_change_password = 0x7f0a0120;

  public static final int activity_user_account_profile = 0x7f0a0121;

  public static final int activity_user_account_title_view = 0x7f0a0122;

  /**
   * web_page_progress, web_page_title_view and web_page_webView close the activity_ run at
   * 0x7f0a0125. "progress" < "title" < "webView".
   */
  public static final int activity_web_page_progress = 0x7f0a0123;

  public static final int activity_web_page_title_view = 0x7f0a0124;

  public static final int activity_web_page_webView = 0x7f0a0125;

  /**
   * ad_full_id, ad_small_id and ad_time precede the adapter_ names. At the third character '_'
   * (95) is below 'a' (97).
   */
  public static final int ad_full_id = 0x7f0a0126;

  public static final int ad_small_id = 0x7f0a0127;

  public static final int ad_time = 0x7f0a0128;

  public static final int adapter_language_country_img_selection = 0x7f0a0129;

  public static final int adapter_language_country_tv_content = 0x7f0a012a;

  /**
   * add follows the adapter_ names because "ada" sorts before "add" ('a' < 'd'). This places it at
   * 0x7f0a012b.
   */
  public static final int add = 0x7f0a012b;

  /**
   * alertTitle precedes the align_ names because "ale" sorts before "ali" ('e' < 'i'). It takes
   * 0x7f0a012c.
   */
  public static final int alertTitle = 0x7f0a012c;

  public static final int align_bottom = 0x7f0a012d;

  public static final int align_center = 0x7f0a012e;

  public static final int align_left = 0x7f0a012f;

  public static final int align_right = 0x7f0a0130;

  public static final int align_top = 0x7f0a0131;

  /**
   * aligned follows align_top because '_' (95) is below 'e' (101). So every align_ name sorts
   * ahead of aligned, which sits at 0x7f0a0132.
   */
  public static final int aligned = 0x7f0a0132;

  /**
   * all precedes allStates as its prefix. Both precede always because 'l' (108) is below 'w' (119)
   * at the third character.
   */
  public static final int all = 0x7f0a0133;

  public static final int allStates = 0x7f0a0134;

  public static final int always = 0x7f0a0135;

  public static final int animateToEnd = 0x7f0a0136;

  public static final int animateToStart = 0x7f0a0137;

  /**
   * antiClockwise precedes anticipate because 'C' (67) is below 'c' (99). Case alone separates
   * them, so they get 0x7f0a0138 and 0x7f0a0139.
   */
  public static final int antiClockwise = 0x7f0a0138;

  public static final int anticipate = 0x7f0a0139;

  /**
   * app_video_brightness, with _box and _icon, takes 0x7f0a013a to 0x7f0a013c. The bare prefix
   * comes first.
   */
  public static final int app_video_brightness = 0x7f0a013a;

  public static final int app_video_brightness_box = 0x7f0a013b;

  public static final int app_video_brightness_icon = 0x7f0a013c;

  /**
   * asConfigured precedes async because 'C' (67) is below 'y' (121). Both sort after app_ names
   * because 'p' < 's'.
   */
  public static final int asConfigured = 0x7f0a013d;

  public static final int async = 0x7f0a013e;

  public static final int auto = 0x7f0a013f;

  /**
   * autoComplete, autoCompleteToEnd and autoCompleteToStart sort right after auto. automatic comes
   * after them because 'C' (67) is below 'm' (109).
   */
  public static final int autoComplete = 0x7f0a0140;

  public static final int autoCompleteToEnd = 0x7f0a0141;

  public static final int autoCompleteToStart = 0x7f0a0142;

  public static final int automatic = 0x7f0a0143;

  /**
   * back precedes back_tiny as its prefix, giving 0x7f0a0144 and 0x7f0a0145.
   */
  public static final int back = 0x7f0a0144;

  public static final int back_tiny = 0x7f0a0145;

  public static final int barrier = 0x7f0a0146;

  public static final int baseline = 0x7f0a0147;

  /**
   * beginOnFirstDraw precedes beginning because 'O' (79) is below 'n' (110), even though both
   * start with "begin".
   */
  public static final int beginOnFirstDraw = 0x7f0a0148;

  public static final int beginning = 0x7f0a0149;

  public static final int bestChoice = 0x7f0a014a;

  public static final int blocking = 0x7f0a014b;

  /**
   * both_month_week_view precedes bottom because "both" sorts before "bott" ('h' < 't'). It takes
   * 0x7f0a014c.
   */
  public static final int both_month_week_view = 0x7f0a014c;

  public static final int bottom = 0x7f0a014d;

  public static final int bottom_progressbar = 0x7f0a014e;

  /**
   * bounce is followed by bounceBoth, bounceEnd and bounceStart. 'B' < 'E' < 'S' orders the
   * suffixes, so the four values run 0x7f0a014f to 0x7f0a0152.
   */
  public static final int bounce = 0x7f0a014f;

  public static final int bounceBoth = 0x7f0a0150;

  public static final int bounceEnd = 0x7f0a0151;

  public static final int bounceStart = 0x7f0a0152;

  /**
   * The five browser_actions names take 0x7f0a0153 to 0x7f0a0157. header_text precedes the menu_
   * names because 'h' < 'm'.
   */
  public static final int browser_actions_header_text = 0x7f0a0153;

  public static final int browser_actions_menu_item_icon = 0x7f0a0154;

  public static final int browser_actions_menu_item_text = 0x7f0a0155;

  public static final int browser_actions_menu_items = 0x7f0a0156;

  public static final int browser_actions_menu_view = 0x7f0a0157;

  public static final int buttonPanel = 0x7f0a0158;

  public static final int button_view_root_view = 0x7f0a0159;

  /**
   * bv_barcode precedes bv_barcode_left_btn as its prefix. Both come before cache_measures because
   * 'b' < 'c'.
   */
  public static final int bv_barcode = 0x7f0a015a;

  public static final int bv_barcode_left_btn = 0x7f0a015b;

  public static final int cache_measures = 0x7f0a015c;

  public static final int calendar_edit_first_cv = 0x7f0a015d;

  public static final int calendar_edit_second_cv = 0x7f0a015e;

  /**
   * callMeasure follows the calendar_edit names because "cale" sorts before "call" ('e' < 'l'). It
   * takes 0x7f0a015f.
   */
  public static final int callMeasure = 0x7f0a015f;

  public static final int camera_laoding_view = 0x7f0a0160;

  /**
   * cancel_action precedes cancel_button ('a' < 'b'). Both precede carryVelocity because "canc"
   * sorts before "carr".
   */
  public static final int cancel_action = 0x7f0a0161;

  public static final int cancel_button = 0x7f0a0162;

  public static final int carryVelocity = 0x7f0a0163;

  /**
   * center is followed by centerCrop and then center_horizontal and center_vertical. 'C' (67) is
   * below '_' (95), so the camel-case extension comes first.
   */
  public static final int center = 0x7f0a0164;

  public static final int centerCrop = 0x7f0a0165;

  public static final int center_horizontal = 0x7f0a0166;

  public static final int center_vertical = 0x7f0a0167;

  /**
   * chain is followed by chain2, then chains. The digit '2' (50) is below 's' (115).
   */
  public static final int chain = 0x7f0a0168;

  public static final int chain2 = 0x7f0a0169;

  public static final int chains = 0x7f0a016a;

  public static final int checkbox = 0x7f0a016b;

  public static final int checked = 0x7f0a016c;

  /**
   * chip precedes chip1, chip2 and chip3, which precede chip_group. Digits (49 to 51) are below
   * '_' (95), so the group name lands last at 0x7f0a0171.
   */
  public static final int chip = 0x7f0a016d;

  public static final int chip1 = 0x7f0a016e;

  public static final int chip2 = 0x7f0a016f;

  public static final int chip3 = 0x7f0a0170;

  public static final int chip_group = 0x7f0a0171;

  public static final int chronometer = 0x7f0a0172;

  public static final int circle = 0x7f0a0173;

  public static final int circle_center = 0x7f0a0174;

  public static final int clear_text = 0x7f0a0175;

  /**
   * clip_horizontal and clip_vertical take 0x7f0a0176 and 0x7f0a0177. clockwise and closest follow
   * because "cli" sorts before "clo".
   */
  public static final int clip_horizontal = 0x7f0a0176;

  public static final int clip_vertical = 0x7f0a0177;

  public static final int clockwise = 0x7f0a0178;

  public static final int closest = 0x7f0a0179;

  public static final int collapseActionView = 0x7f0a017a;

  public static final int confirm_button = 0x7f0a017b;

  /**
   * constraint, container, content, contentPanel, contiguous, continuousVelocity sort in that
   * order. "cons" comes before "cont"; within "cont", 'a' < 'e' < 'i', and contiguous precedes
   * continuousVelocity because 'g' < 'n'.
   */
  public static final int constraint = 0x7f0a017c;

  public static final int container = 0x7f0a017d;

  public static final int content = 0x7f0a017e;

  public static final int contentPanel = 0x7f0a017f;

  public static final int contiguous = 0x7f0a0180;

  public static final int continuousVelocity = 0x7f0a0181;

  public static final int coordinator = 0x7f0a0182;

  public static final int cos = 0x7f0a0183;

  public static final int counterclockwise = 0x7f0a0184;

  /**
   * current precedes currentState, which precedes current_month_view. 'S' (83) is below '_' (95).
   */
  public static final int current = 0x7f0a0185;

  public static final int currentState = 0x7f0a0186;

  public static final int current_month_view = 0x7f0a0187;

  public static final int custom = 0x7f0a0188;

  public static final int customPanel = 0x7f0a0189;

  public static final int cut = 0x7f0a018a;

  /**
   * dataBinding precedes date_picker_actions because "data" sorts before "date" ('a' < 'e'). They
   * take 0x7f0a018b and 0x7f0a018c.
   */
  public static final int dataBinding = 0x7f0a018b;

  public static final int date_picker_actions = 0x7f0a018c;

  /**
   * decelerate precedes decelerateAndComplete as its prefix. Both sort before decor_content_parent
   * because "dece" < "deco".
   */
  public static final int decelerate = 0x7f0a018d;

  public static final int decelerateAndComplete = 0x7f0a018e;

  public static final int decor_content_parent = 0x7f0a018f;

  public static final int default_activity_button = 0x7f0a0190;

  public static final int default_mode = 0x7f0a0191;

  public static final int deltaRelative = 0x7f0a0192;

  public static final int dependency_ordering = 0x7f0a0193;

  /**
   * The five design_ names take 0x7f0a0194 to 0x7f0a0198. The bottom_sheet name precedes the
   * menu_item names ('b' < 'm'), and action_area precedes its _stub extension.
   */
  public static final int design_bottom_sheet = 0x7f0a0194;

  public static final int design_menu_item_action_area = 0x7f0a0195;

  public static final int design_menu_item_action_area_stub = 0x7f0a0196;

  public static final int design_menu_item_text = 0x7f0a0197;

  public static final int design_navigation_view = 0x7f0a0198;

  /**
   * The dialog_avatar_bottom names are ordered cancel, photo_gallery, remove, take_photo, title,
   * giving 0x7f0a0199 to 0x7f0a019d. take_photo precedes title because 'a' < 'i'.
   */
  public static final int dialog_avatar_bottom_cancel = 0x7f0a0199;

  public static final int dialog_avatar_bottom_photo_gallery = 0x7f0a019a;

  public static final int dialog_avatar_bottom_remove = 0x7f0a019b;

  public static final int dialog_avatar_bottom_take_photo = 0x7f0a019c;

  public static final int dialog_avatar_bottom_title = 0x7f0a019d;

  public static final int dialog_button = 0x7f0a019e;

  public static final int dialog_divider = 0x7f0a019f;

  /**
   * The ten dialog_shopping_list_custom_item_create names fill 0x7f0a01a0 to 0x7f0a01a9. btn_save
   * comes first because 'b' is the lowest leading letter among btn, edt, img, root, scrollView and
   * tv.
   */
  public static final int dialog_shopping_list_custom_item_create_btn_save = 0x7f0a01a0;

  public static final int dialog_shopping_list_custom_item_create_edt_input_amount = 0x7f0a01a1;

  public static final int dialog_shopping_list_custom_item_create_edt_input_name = 0x7f0a01a2;

  public static final int dialog_shopping_list_custom_item_create_img_close = 0x7f0a01a3;

  public static final int dialog_shopping_list_custom_item_create_root = 0x7f0a01a4;

  public static final int dialog_shopping_list_custom_item_create_root_layout = 0x7f0a01a5;

  public static final int dialog_shopping_list_custom_item_create_scrollView = 0x7f0a01a6;

  public static final int dialog_shopping_list_custom_item_create_tv_amount = 0x7f0a01a7;

  public static final int dialog_shopping_list_custom_item_create_tv_name = 0x7f0a01a8;

  public static final int dialog_shopping_list_custom_item_create_tv_title = 0x7f0a01a9;

  public static final int dialog_tgi_progress_dialog_iv_icon = 0x7f0a01aa;

  public static final int dialog_tgi_progress_dialog_tv_msg = 0x7f0a01ab;

  public static final int dialog_tgi_progress_dialog_tv_title = 0x7f0a01ac;

  /**
   * dimensions precedes direct because "dim" sorts before "dir" ('m' < 'r').
   */
  public static final int dimensions = 0x7f0a01ad;

  public static final int direct = 0x7f0a01ae;

  /**
   * disableHome, disableIntraAutoTransition, disablePostScroll and disableScroll come before
   * disabled. Every capital letter is below lowercase 'd' (100), so the plain lowercase extension
   * sorts last.
   */
  public static final int disableHome = 0x7f0a01af;

  public static final int disableIntraAutoTransition = 0x7f0a01b0;

  public static final int disablePostScroll = 0x7f0a01b1;

  public static final int disableScroll = 0x7f0a01b2;

  public static final int disabled = 0x7f0a01b3;

  public static final int disjoint = 0x7f0a01b4;

  public static final int dots = 0x7f0a01b5;

  /**
   * The eight drag names take 0x7f0a01b6 to 0x7f0a01bd. They are ordered by the capital after
   * "drag": A, C, D, E, L, R, S, U.
   */
  public static final int dragAnticlockwise = 0x7f0a01b6;

  public static final int dragClockwise = 0x7f0a01b7;

  public static final int dragDown = 0x7f0a01b8;

  public static final int dragEnd = 0x7f0a01b9;

  public static final int dragLeft = 0x7f0a01ba;

  public static final int dragRight = 0x7f0a01bb;

  public static final int dragStart = 0x7f0a01bc;

  public static final int dragUp = 0x7f0a01bd;

  /**
   * The four draw_icon names run bottom, center, left, right, in letter order from 0x7f0a01be to
   * 0x7f0a01c1.
   */
  public static final int draw_icon_bottom = 0x7f0a01be;

  public static final int draw_icon_center = 0x7f0a01bf;

  public static final int draw_icon_left = 0x7f0a01c0;

  public static final int draw_icon_right = 0x7f0a01c1;

  public static final int dropdown_menu = 0x7f0a01c2;

  public static final int duration_image_tip = 0x7f0a01c3;

  public static final int duration_progressbar = 0x7f0a01c4;

  /**
   * easeIn precedes easeInOut as its prefix. easeOut follows because 'I' (73) is below 'O' (79).
   */
  public static final int easeIn = 0x7f0a01c5;

  public static final int easeInOut = 0x7f0a01c6;

  public static final int easeOut = 0x7f0a01c7;

  /**
   * east follows easeOut because "eas" then 'e' (101) is below 't' (116). It takes 0x7f0a01c8.
   */
  public static final int east = 0x7f0a01c8;

  public static final int edit_query = 0x7f0a01c9;

  public static final int edit_text_id = 0x7f0a01ca;

  public static final int elastic = 0x7f0a01cb;

  /**
   * end precedes endToStart, which precedes end_padder. 'T' (84) is below '_' (95).
   */
  public static final int end = 0x7f0a01cc;

  public static final int endToStart = 0x7f0a01cd;

  public static final int end_padder = 0x7f0a01ce;

  /**
   * enterAlways precedes enterAlwaysCollapsed as its prefix. exitUntilCollapsed follows because
   * "en" sorts before "ex".
   */
  public static final int enterAlways = 0x7f0a01cf;

  public static final int enterAlwaysCollapsed = 0x7f0a01d0;

  public static final int exitUntilCollapsed = 0x7f0a01d1;

  /**
   * The exo_ names run from 0x7f0a01d2 to 0x7f0a0202. That span is 0x202 - 0x1d2 + 1 = 49
   * consecutive values.
   */
  public static final int exo_ad_overlay = 0x7f0a01d2;

  public static final int exo_artwork = 0x7f0a01d3;

  public static final int exo_audio_track = 0x7f0a01d4;

  public static final int exo_basic_controls = 0x7f0a01d5;

  public static final int exo_bottom_bar = 0x7f0a01d6;

  public static final int exo_buffering = 0x7f0a01d7;

  public static final int exo_center_controls = 0x7f0a01d8;

  public static final int exo_check = 0x7f0a01d9;

  public static final int exo_content_frame = 0x7f0a01da;

  public static final int exo_controller = 0x7f0a01db;

  public static final int exo_controller_placeholder = 0x7f0a01dc;

  public static final int exo_controls_background = 0x7f0a01dd;

  public static final int exo_duration = 0x7f0a01de;

  public static final int exo_error_message = 0x7f0a01df;

  public static final int exo_extra_controls = 0x7f0a01e0;

  public static final int exo_extra_controls_scroll_view = 0x7f0a01e1;

  /**
   * exo_ffwd precedes exo_ffwd_with_amount as its prefix. The same pattern holds later for exo_rew
   * and exo_rew_with_amount.
   */
  public static final int exo_ffwd = 0x7f0a01e2;

  public static final int exo_ffwd_with_amount = 0x7f0a01e3;

  public static final int exo_fullscreen = 0x7f0a01e4;

  public static final int exo_icon = 0x7f0a01e5;

  public static final int exo_main_text = 0x7f0a01e6;

  public static final int exo_minimal_controls = 0x7f0a01e7;

  public static final int exo_minimal_fullscreen = 0x7f0a01e8;

  public static final int exo_next = 0x7f0a01e9;

  public static final int exo_overflow_hide = 0x7f0a01ea;

  public static final int exo_overflow_show = 0x7f0a01eb;

  /**
   * exo_overlay follows exo_overflow_hide and exo_overflow_show because "overf" sorts before
   * "overl" ('f' < 'l').
   */
  public static final int exo_overlay = 0x7f0a01ec;

  /**
   * exo_pause, exo_play, exo_play_pause, exo_playback_speed appear in that order. exo_play_pause
   * precedes exo_playback_speed because '_' (95) is below 'b' (98).
   */
  public static final int exo_pause = 0x7f0a01ed;

  public static final int exo_play = 0x7f0a01ee;

  public static final int exo_play_pause = 0x7f0a01ef;

  public static final int exo_playback_speed = 0x7f0a01f0;

  public static final int exo_position = 0x7f0a01f1;

  public static final int exo_prev = 0x7f0a01f2;

  public static final int exo_progress = 0x7f0a01f3;

  public static final int exo_progress_placeholder = 0x7f0a01f4;

  public static final int exo_repeat_toggle = 0x7f0a01f5;

  public static final int exo_rew = 0x7f0a01f6;

  public static final int exo_rew_with_amount = 0x7f0a01f7;

  /**
   * exo_settings precedes exo_settings_listview. Both precede exo_shuffle and exo_shutter because
   * 'e' < 'h'.
   */
  public static final int exo_settings = 0x7f0a01f8;

  public static final int exo_settings_listview = 0x7f0a01f9;

  public static final int exo_shuffle = 0x7f0a01fa;

  public static final int exo_shutter = 0x7f0a01fb;

  /**
   * exo_sub_text precedes exo_subtitle because '_' (95) is below 't' (116). exo_subtitle precedes
   * exo_subtitles as its prefix.
   */
  public static final int exo_sub_text = 0x7f0a01fc;

  public static final int exo_subtitle = 0x7f0a01fd;

  public static final int exo_subtitles = 0x7f0a01fe;

  public static final int exo_text = 0x7f0a01ff;

  public static final int exo_time = 0x7f0a0200;

  public static final int exo_track_selection_view = 0x7f0a0201;

  public static final int exo_vr = 0x7f0a0202;

  /**
   * expand precedes expand_activities_button as its prefix. expanded_menu follows because '_' (95)
   * is below 'e' (101).
   */
  public static final int expand = 0x7f0a0203;

  public static final int expand_activities_button = 0x7f0a0204;

  public static final int expanded_menu = 0x7f0a0205;

  /**
   * The three explore_view names take 0x7f0a0206 to 0x7f0a0208. They come after the expand names
   * because "expa" sorts before "expl".
   */
  public static final int explore_view_content_view = 0x7f0a0206;

  public static final int explore_view_indicator = 0x7f0a0207;

  public static final int explore_view_title = 0x7f0a0208;

  public static final int fade = 0x7f0a0209;

  /**
   * fill, fill_horizontal and fill_vertical come before filled. '_' (95) is below 'e' (101), so
   * the underscore names sort first.
   */
  public static final int fill = 0x7f0a020a;

  public static final int fill_horizontal = 0x7f0a020b;

  public static final int fill_vertical = 0x7f0a020c;

  public static final int filled = 0x7f0a020d;

  public static final int filter_placeholder_layout = 0x7f0a020e;

  public static final int first_day_of_month = 0x7f0a020f;

  /**
   * fit is followed by fitCenter, fitToContents and fitXY, ordered by 'C' < 'T' < 'X'. The four
   * take 0x7f0a0210 to 0x7f0a0213.
   */
  public static final int fit = 0x7f0a0210;

  public static final int fitCenter = 0x7f0a0211;

  public static final int fitToContents = 0x7f0a0212;

  public static final int fitXY = 0x7f0a0213;

  /**
   * fixed precedes fixed_height and fixed_width as their shared prefix. 'h' < 'w' orders the two
   * extensions.
   */
  public static final int fixed = 0x7f0a0214;

  public static final int fixed_height = 0x7f0a0215;

  public static final int fixed_width = 0x7f0a0216;

  public static final int flip = 0x7f0a0217;

  /**
   * float_button_img and float_button_img_layout precede the float_button_recipe names because 'i'
   * < 'r'. The recipe names then follow letter order by their last word.
   */
  public static final int float_button_img = 0x7f0a0218;

  public static final int float_button_img_layout = 0x7f0a0219;

  public static final int float_button_recipe_command_done = 0x7f0a021a;

  public static final int float_button_recipe_command_pause = 0x7f0a021b;

  public static final int float_button_recipe_command_resume = 0x7f0a021c;

  public static final int float_button_recipe_command_stop = 0x7f0a021d;

  public static final int float_button_recipe_divider = 0x7f0a021e;

  public static final int float_button_recipe_name = 0x7f0a021f;

  public static final int float_button_recipe_status = 0x7f0a0220;

  public static final int float_button_recipe_step = 0x7f0a0221;

  public static final int float_button_recipe_time = 0x7f0a0222;

  /**
   * floating follows every float_button name because '_' (95) is below 'i' (105). This places it
   * at 0x7f0a0223.
   */
  public static final int floating = 0x7f0a0223;

  public static final int forever = 0x7f0a0224;

  public static final int fragment_container_view_tag = 0x7f0a0225;

  /**
   * fragment_device_paired_list names precede fragment_device_pairing names because "paire" sorts
   * before "pairi" ('e' < 'i'). Both share the fragment_device_pair stem.
   */
  public static final int fragment_device_paired_list_connect_add_device = 0x7f0a0226;

  public static final int fragment_device_paired_list_connect_device_list = 0x7f0a0227;

  public static final int fragment_device_paired_list_connect_device_list_title = 0x7f0a0228;

  public static final int fragment_device_paired_list_connect_icon = 0x7f0a0229;

  public static final int fragment_device_paired_list_connect_layout = 0x7f0a022a;

  public static final int fragment_device_paired_list_connect_status_layout = 0x7f0a022b;

  public static final int fragment_device_paired_list_connect_tab = 0x7f0a022c;

  /**
   * The line entry here precedes line2 as its prefix. Both fall between the connect and no_connect
   * names because 'l' sorts between 'c' and 'n'.
   */
  public static final int fragment_device_paired_list_line = 0x7f0a022d;

  public static final int fragment_device_paired_list_line2 = 0x7f0a022e;

  public static final int fragment_device_paired_list_no_connect_icon = 0x7f0a022f;

  public static final int fragment_device_paired_list_no_connect_layout = 0x7f0a0230;

  public static final int fragment_device_paired_list_title_view = 0x7f0a0231;

  public static final int fragment_device_pairing_add_device = 0x7f0a0232;

  public static final int fragment_device_pairing_never_paired = 0x7f0a0233;

  public static final int fragment_device_pairing_never_paired_content = 0x7f0a0234;

  public static final int fragment_device_pairing_never_paired_icon = 0x7f0a0235;

  public static final int fragment_device_pairing_never_paired_layout = 0x7f0a0236;

  public static final int fragment_device_pairing_never_paired_title = 0x7f0a0237;

  public static final int fragment_device_pairing_paired_content = 0x7f0a0238;

  public static final int fragment_device_pairing_paired_device_name = 0x7f0a0239;

  public static final int fragment_device_pairing_title_view = 0x7f0a023a;

  /**
   * The fragment_explore names span 0x7f0a023b to 0x7f0a0250. That range is 0x250 - 0x23b + 1 = 22
   * values.
   */
  public static final int fragment_explore_big_title = 0x7f0a023b;

  public static final int fragment_explore_filter_iv = 0x7f0a023c;

  public static final int fragment_explore_filter_ll = 0x7f0a023d;

  public static final int fragment_explore_filter_models = 0x7f0a023e;

  public static final int fragment_explore_filter_recipe_rv = 0x7f0a023f;

  public static final int fragment_explore_filter_result_placeholder = 0x7f0a0240;

  public static final int fragment_explore_filter_title_panel = 0x7f0a0241;

  public static final int fragment_explore_placeholder = 0x7f0a0242;

  public static final int fragment_explore_recipe_horizontal_scrollbar_sb = 0x7f0a0243;

  public static final int fragment_explore_recipe_horizontal_sv = 0x7f0a0244;

  public static final int fragment_explore_refresh_layout = 0x7f0a0245;

  public static final int fragment_explore_scroll_view = 0x7f0a0246;

  /**
   * search_edit, search_float_edit, search_float_layout, search_refresh_layout and the
   * search_result names come in that order. "e" < "f" < "r" at the word after search_.
   */
  public static final int fragment_explore_search_edit = 0x7f0a0247;

  public static final int fragment_explore_search_float_edit = 0x7f0a0248;

  public static final int fragment_explore_search_float_layout = 0x7f0a0249;

  public static final int fragment_explore_search_refresh_layout = 0x7f0a024a;

  public static final int fragment_explore_search_result_holder = 0x7f0a024b;

  public static final int fragment_explore_search_result_rv = 0x7f0a024c;

  public static final int fragment_explore_search_result_title_view = 0x7f0a024d;

  public static final int fragment_explore_sorting_iv = 0x7f0a024e;

  public static final int fragment_explore_title = 0x7f0a024f;

  public static final int fragment_explore_top_layout = 0x7f0a0250;

  /**
   * fragment_favorite_magazine names precede fragment_favourite names for the same reason as the
   * activity spellings: "favor" sorts before "favou".
   */
  public static final int fragment_favorite_magazine_placeholder_layout = 0x7f0a0251;

  public static final int fragment_favorite_magazine_recyclerview = 0x7f0a0252;

  public static final int fragment_favorite_magazine_refresh_layout = 0x7f0a0253;

  public static final int fragment_favourite_big_title = 0x7f0a0254;

  public static final int fragment_favourite_blank = 0x7f0a0255;

  public static final int fragment_favourite_nested_scroll_ver = 0x7f0a0256;

  public static final int fragment_favourite_refresh_layout = 0x7f0a0257;

  public static final int fragment_favourite_title_layout = 0x7f0a0258;

  public static final int fragment_favourite_title_view = 0x7f0a0259;

  /**
   * The fragment_home names run from 0x7f0a025a to 0x7f0a028c. That span is 0x28c - 0x25a + 1 = 51
   * values.
   */
  public static final int fragment_home_common_recipes_recyclerView = 0x7f0a025a;

  public static final int fragment_home_common_recipes_scrollbar_indicator = 0x7f0a025b;

  public static final int fragment_home_common_recipes_title_tv = 0x7f0a025c;

  public static final int fragment_home_explore_recipe_rv = 0x7f0a025d;

  public static final int fragment_home_explore_root_frame = 0x7f0a025e;

  public static final int fragment_home_favourite_gv = 0x7f0a025f;

  public static final int fragment_home_feature_recipes_header_title_tv = 0x7f0a0260;

  public static final int fragment_home_feature_recipes_recyclerView = 0x7f0a0261;

  public static final int fragment_home_feature_recipes_search_iv = 0x7f0a0262;

  public static final int fragment_home_feature_recipes_search_panel = 0x7f0a0263;

  public static final int fragment_home_ingredient_category_gridView = 0x7f0a0264;

  public static final int fragment_home_ingredient_category_title_tv = 0x7f0a0265;

  public static final int fragment_home_magazines_recyclerView = 0x7f0a0266;

  public static final int fragment_home_magazines_scrollView_indicator = 0x7f0a0267;

  public static final int fragment_home_magazines_title_tv = 0x7f0a0268;

  public static final int fragment_home_recipe_list_latest_rv = 0x7f0a0269;

  public static final int fragment_home_recipe_list_recommend_scrollbar_sb = 0x7f0a026a;

  public static final int fragment_home_recipe_list_recyclerView = 0x7f0a026b;

  public static final int fragment_home_recipe_list_search_box_et = 0x7f0a026c;

  public static final int fragment_home_recipe_list_search_layout = 0x7f0a026d;

  public static final int fragment_home_recipe_list_search_panel = 0x7f0a026e;

  public static final int fragment_home_recipe_placeholder_layout = 0x7f0a026f;

  /**
   * The poplar entries keep their spelling as written. They sort between placeholder_layout and
   * refresh_layout because "pl" < "po" < "re".
   */
  public static final int fragment_home_recipe_poplar_text_tv = 0x7f0a0270;

  public static final int fragment_home_recipe_poplar_text_view_all_tv = 0x7f0a0271;

  public static final int fragment_home_recipe_poplar_view_all_cl = 0x7f0a0272;

  public static final int fragment_home_recipe_poplar_view_all_cv = 0x7f0a0273;

  public static final int fragment_home_recipe_refresh_layout = 0x7f0a0274;

  public static final int fragment_home_recipe_root_frame = 0x7f0a0275;

  public static final int fragment_home_recipe_show_more_iv = 0x7f0a0276;

  public static final int fragment_home_recipe_show_more_tv = 0x7f0a0277;

  public static final int fragment_home_recipe_view_all_iv = 0x7f0a0278;

  public static final int fragment_home_recipe_view_all_tips_tv = 0x7f0a0279;

  public static final int fragment_home_setting_root_frame = 0x7f0a027a;

  public static final int fragment_home_setting_tv_logout = 0x7f0a027b;

  public static final int fragment_home_setting_user_item = 0x7f0a027c;

  /**
   * The fragment_home_shopping_list names take sixteen values, 0x7f0a027d to 0x7f0a028c. line
   * precedes line2, and offline_label precedes offline_space.
   */
  public static final int fragment_home_shopping_list_appbar = 0x7f0a027d;

  public static final int fragment_home_shopping_list_category_recycler = 0x7f0a027e;

  public static final int fragment_home_shopping_list_collapse_toolbar_layout = 0x7f0a027f;

  public static final int fragment_home_shopping_list_img_create = 0x7f0a0280;

  public static final int fragment_home_shopping_list_img_delete_all = 0x7f0a0281;

  public static final int fragment_home_shopping_list_line = 0x7f0a0282;

  public static final int fragment_home_shopping_list_line2 = 0x7f0a0283;

  public static final int fragment_home_shopping_list_login_holder = 0x7f0a0284;

  public static final int fragment_home_shopping_list_offline_label = 0x7f0a0285;

  public static final int fragment_home_shopping_list_offline_space = 0x7f0a0286;

  public static final int fragment_home_shopping_list_recipe_recycler = 0x7f0a0287;

  public static final int fragment_home_shopping_list_refresh_layout = 0x7f0a0288;

  public static final int fragment_home_shopping_list_root = 0x7f0a0289;

  public static final int fragment_home_shopping_list_tab_layout = 0x7f0a028a;

  public static final int fragment_home_shopping_list_toolbar = 0x7f0a028b;

  public static final int fragment_home_shopping_list_viewpager = 0x7f0a028c;

  /**
   * The three fragment_magazine_list_view names take 0x7f0a028d to 0x7f0a028f. view_all_layout and
   * view_all_title_view precede view_rv because 'a' < 'r'.
   */
  public static final int fragment_magazine_list_view_all_layout = 0x7f0a028d;

  public static final int fragment_magazine_list_view_all_title_view = 0x7f0a028e;

  public static final int fragment_magazine_list_view_rv = 0x7f0a028f;

  public static final int fragment_on_boarding_tv_bottom_tips = 0x7f0a0290;

  /**
   * The fragment_pair_device names run from 0x7f0a0291 to 0x7f0a02a2. step1, step2 and step3
   * precede step_content because digits sort below '_'.
   */
  public static final int fragment_pair_device_connect_device = 0x7f0a0291;

  public static final int fragment_pair_device_connect_later = 0x7f0a0292;

  public static final int fragment_pair_device_done = 0x7f0a0293;

  public static final int fragment_pair_device_next = 0x7f0a0294;

  public static final int fragment_pair_device_next_bottom_view = 0x7f0a0295;

  public static final int fragment_pair_device_step1 = 0x7f0a0296;

  public static final int fragment_pair_device_step2 = 0x7f0a0297;

  public static final int fragment_pair_device_step3 = 0x7f0a0298;

  public static final int fragment_pair_device_step_content = 0x7f0a0299;

  public static final int fragment_pair_device_step_content_icon = 0x7f0a029a;

  public static final int fragment_pair_device_step_content_layout = 0x7f0a029b;

  public static final int fragment_pair_device_step_content_title = 0x7f0a029c;

  /**
   * The step dot names are ordered first, layout, second, third, by letter ('f' < 'l' < 's' <
   * 't'). This gives 0x7f0a029d to 0x7f0a02a0.
   */
  public static final int fragment_pair_device_step_dot_first = 0x7f0a029d;

  public static final int fragment_pair_device_step_dot_layout = 0x7f0a029e;

  public static final int fragment_pair_device_step_dot_second = 0x7f0a029f;

  public static final int fragment_pair_device_step_dot_third = 0x7f0a02a0;

  public static final int fragment_pair_device_step_title_view = 0x7f0a02a1;

  public static final int fragment_pair_device_title_view = 0x7f0a02a2;

  public static final int fragment_privacy_policy_scrollView = 0x7f0a02a3;

  public static final int fragment_privacy_policy_tv_privacy_policy_content = 0x7f0a02a4;

  /**
   * The fragment_recipe_detail names span 0x7f0a02a5 to 0x7f0a02c9, which is 0x2c9 - 0x2a5 + 1 =
   * 37 values.
   */
  public static final int fragment_recipe_detail_back_button_ll = 0x7f0a02a5;

  public static final int fragment_recipe_detail_cook_complexity_iv = 0x7f0a02a6;

  public static final int fragment_recipe_detail_cook_complexity_ll = 0x7f0a02a7;

  public static final int fragment_recipe_detail_cook_complexity_tv = 0x7f0a02a8;

  public static final int fragment_recipe_detail_cook_time_iv = 0x7f0a02a9;

  public static final int fragment_recipe_detail_cook_time_ll = 0x7f0a02aa;

  public static final int fragment_recipe_detail_cook_time_prep_tv = 0x7f0a02ab;

  public static final int fragment_recipe_detail_cook_time_rl = 0x7f0a02ac;

  /**
   * cook_time_tv follows cook_time_rl because 'r' < 't'. cook_time_prep_tv comes before both
   * because 'p' < 'r'.
   */
  public static final int fragment_recipe_detail_cook_time_tv = 0x7f0a02ad;

  public static final int fragment_recipe_detail_description_ll_instruction_header = 0x7f0a02ae;

  public static final int fragment_recipe_detail_description_rv = 0x7f0a02af;

  public static final int fragment_recipe_detail_description_tv = 0x7f0a02b0;

  public static final int fragment_recipe_detail_favourite_iv = 0x7f0a02b1;

  public static final int fragment_recipe_detail_ingredient_recyclerView = 0x7f0a02b2;

  public static final int fragment_recipe_detail_ingredients_empty_cl = 0x7f0a02b3;

  public static final int fragment_recipe_detail_ingredients_empty_iv = 0x7f0a02b4;

  public static final int fragment_recipe_detail_ingredients_empty_tv = 0x7f0a02b5;

  public static final int fragment_recipe_detail_iv = 0x7f0a02b6;

  public static final int fragment_recipe_detail_nutrient_cl = 0x7f0a02b7;

  public static final int fragment_recipe_detail_nutrient_empty_cl = 0x7f0a02b8;

  public static final int fragment_recipe_detail_nutrient_empty_iv = 0x7f0a02b9;

  public static final int fragment_recipe_detail_nutrient_empty_tv = 0x7f0a02ba;

  public static final int fragment_recipe_detail_nutrient_rv = 0x7f0a02bb;

  public static final int fragment_recipe_detail_nutrient_tv = 0x7f0a02bc;

  public static final int fragment_recipe_detail_rating_ll = 0x7f0a02bd;

  public static final int fragment_recipe_detail_rating_pb = 0x7f0a02be;

  public static final int fragment_recipe_detail_ready_in_text_tv = 0x7f0a02bf;

  public static final int fragment_recipe_detail_ready_in_tv = 0x7f0a02c0;

  public static final int fragment_recipe_detail_root_frame = 0x7f0a02c1;

  public static final int fragment_recipe_detail_scroll_view = 0x7f0a02c2;

  public static final int fragment_recipe_detail_step_rv = 0x7f0a02c3;

  public static final int fragment_recipe_detail_tab_layout = 0x7f0a02c4;

  public static final int fragment_recipe_detail_thumbnail_iv = 0x7f0a02c5;

  public static final int fragment_recipe_detail_title_rl = 0x7f0a02c6;

  public static final int fragment_recipe_detail_title_tv = 0x7f0a02c7;

  /**
   * fragment_recipe_detail_tv follows tab_layout, thumbnail_iv, title_rl and title_tv. After 't',
   * the characters 'a' < 'h' < 'i' < 'v' decide the order.
   */
  public static final int fragment_recipe_detail_tv = 0x7f0a02c8;

  public static final int fragment_recipe_detail_view_pager = 0x7f0a02c9;

  /**
   * The three fragment_recipe_favourite names take 0x7f0a02ca to 0x7f0a02cc. They precede
   * filter_result_gv because "fa" sorts before "fi".
   */
  public static final int fragment_recipe_favourite_placeholder_layout = 0x7f0a02ca;

  public static final int fragment_recipe_favourite_recyclerview = 0x7f0a02cb;

  public static final int fragment_recipe_favourite_refresh_layout = 0x7f0a02cc;

  public static final int fragment_recipe_filter_result_gv = 0x7f0a02cd;

  /**
   * serving_size_add_iv precedes serving_size_text_tv, which precedes serving_size_tv. 'a' < 't',
   * and "text_tv" begins with 'e' where "tv" has 'v'.
   */
  public static final int fragment_recipe_ingredient_serving_size_add_iv = 0x7f0a02ce;

  public static final int fragment_recipe_ingredient_serving_size_text_tv = 0x7f0a02cf;

  public static final int fragment_recipe_ingredient_serving_size_tv = 0x7f0a02d0;

  public static final int fragment_recipe_refresh_layout = 0x7f0a02d1;

  /**
   * The nine fragment_recipe_review names fill 0x7f0a02d2 to 0x7f0a02da. bottom_space comes first
   * and tv_total_rating_number last.
   */
  public static final int fragment_recipe_review_bottom_space = 0x7f0a02d2;

  public static final int fragment_recipe_review_img_float_up = 0x7f0a02d3;

  public static final int fragment_recipe_review_img_user_avatar = 0x7f0a02d4;

  public static final int fragment_recipe_review_placeholder_layout = 0x7f0a02d5;

  public static final int fragment_recipe_review_rating_bar = 0x7f0a02d6;

  public static final int fragment_recipe_review_recyclerview = 0x7f0a02d7;

  public static final int fragment_recipe_review_refresh_layout = 0x7f0a02d8;

  public static final int fragment_recipe_review_tv_right_view = 0x7f0a02d9;

  public static final int fragment_recipe_review_tv_total_rating_number = 0x7f0a02da;

  public static final int fragment_recipe_view_all_layout = 0x7f0a02db;

  public static final int fragment_recipe_view_all_title_view = 0x7f0a02dc;

  public static final int fragment_search_header_title_tv = 0x7f0a02dd;

  public static final int fragment_search_recipe_list_popular_rv = 0x7f0a02de;

  /**
   * The fragment_setting names span 0x7f0a02df to 0x7f0a02fb, which is 0x2fb - 0x2df + 1 = 29
   * values.
   */
  public static final int fragment_setting_app_permission = 0x7f0a02df;

  public static final int fragment_setting_app_version = 0x7f0a02e0;

  public static final int fragment_setting_big_title = 0x7f0a02e1;

  public static final int fragment_setting_change_language = 0x7f0a02e2;

  public static final int fragment_setting_change_language_divider = 0x7f0a02e3;

  public static final int fragment_setting_cooking_history = 0x7f0a02e4;

  /**
   * device_paring is kept as written. Its _divider extension follows it directly at 0x7f0a02e6,
   * because a name always sorts ahead of its own extensions.
   */
  public static final int fragment_setting_device_paring = 0x7f0a02e5;

  public static final int fragment_setting_device_paring_divider = 0x7f0a02e6;

  public static final int fragment_setting_favourites = 0x7f0a02e7;

  public static final int fragment_setting_legal_address = 0x7f0a02e8;

  public static final int fragment_setting_lidl_account_settings = 0x7f0a02e9;

  public static final int fragment_setting_lidl_account_settings_divider = 0x7f0a02ea;

  public static final int fragment_setting_mc_web_help_center = 0x7f0a02eb;

  public static final int fragment_setting_mc_web_help_desk = 0x7f0a02ec;

  public static final int fragment_setting_mc_web_service = 0x7f0a02ed;

  public static final int fragment_setting_my_comments = 0x7f0a02ee;

  public static final int fragment_setting_my_recipe = 0x7f0a02ef;

  public static final int fragment_setting_my_recipe_divider = 0x7f0a02f0;

  public static final int fragment_setting_nested_scroll_view = 0x7f0a02f1;

  public static final int fragment_setting_notification = 0x7f0a02f2;

  public static final int fragment_setting_privacy_consent = 0x7f0a02f3;

  public static final int fragment_setting_privacy_consent_divider = 0x7f0a02f4;

  public static final int fragment_setting_privacy_policy = 0x7f0a02f5;

  public static final int fragment_setting_recipe_device = 0x7f0a02f6;

  public static final int fragment_setting_terms_conditions = 0x7f0a02f7;

  public static final int fragment_setting_terms_mc_product_link = 0x7f0a02f8;

  /**
   * title_layout, title_notification and title_view follow the terms_ names because "te" sorts
   * before "ti". They close the setting group at 0x7f0a02fb.
   */
  public static final int fragment_setting_title_layout = 0x7f0a02f9;

  public static final int fragment_setting_title_notification = 0x7f0a02fa;

  public static final int fragment_setting_title_view = 0x7f0a02fb;

  public static final int fragment_view_all_placeholder = 0x7f0a02fc;

  public static final int fragment_view_stub_recipes_load_failed = 0x7f0a02fd;

  /**
   * The weekly_planner names take seventeen values, 0x7f0a02fe to 0x7f0a030e. add comes first and
   * tv_confirm_change_action last.
   */
  public static final int fragment_weekly_planner_add = 0x7f0a02fe;

  public static final int fragment_weekly_planner_bottom_action_layout = 0x7f0a02ff;

  public static final int fragment_weekly_planner_calendar_divider = 0x7f0a0300;

  public static final int fragment_weekly_planner_calendar_root_view = 0x7f0a0301;

  public static final int fragment_weekly_planner_calendar_today = 0x7f0a0302;

  public static final int fragment_weekly_planner_calendar_view = 0x7f0a0303;

  public static final int fragment_weekly_planner_fold_date = 0x7f0a0304;

  public static final int fragment_weekly_planner_placeholder_layout = 0x7f0a0305;

  public static final int fragment_weekly_planner_recycle_view = 0x7f0a0306;

  /**
   * The recycler_view_head names are ordered edit, view, view_date_name. A prefix sorts ahead of
   * its extension, so head_view precedes head_view_date_name.
   */
  public static final int fragment_weekly_planner_recycler_view_head_edit = 0x7f0a0307;

  public static final int fragment_weekly_planner_recycler_view_head_view = 0x7f0a0308;

  public static final int fragment_weekly_planner_recycler_view_head_view_date_name = 0x7f0a0309;

  public static final int fragment_weekly_planner_select_all = 0x7f0a030a;

  public static final int fragment_weekly_planner_sl_right_confirm_action_layout = 0x7f0a030b;

  public static final int fragment_weekly_planner_smart_refresh_layout = 0x7f0a030c;

  public static final int fragment_weekly_planner_tv_cancel_change_action = 0x7f0a030d;

  public static final int fragment_weekly_planner_tv_confirm_change_action = 0x7f0a030e;

  /**
   * frameContent precedes frost because "fra" sorts before "fro" ('a' < 'o').
   */
  public static final int frameContent = 0x7f0a030f;

  public static final int frost = 0x7f0a0310;

  /**
   * full_id precedes fullscreen because '_' (95) is below 's' (115) at the fifth character. They
   * take 0x7f0a0311 and 0x7f0a0312.
   */
  public static final int full_id = 0x7f0a0311;

  public static final int fullscreen = 0x7f0a0312;

  /**
   * ghost_view precedes ghost_view_holder as its prefix, giving 0x7f0a0313 and 0x7f0a0314.
   */
  public static final int ghost_view = 0x7f0a0313;

  public static final int ghost_view_holder = 0x7f0a0314;

  public static final int glide_custom_view_target_tag = 0x7f0a0315;

  public static final int gone = 0x7f0a0316;

  /**
   * graph precedes graph_wrap. group_divider, grouping and groups follow; '_' < 'i' < 's' orders
   * the group names.
   */
  public static final int graph = 0x7f0a0317;

  public static final int graph_wrap = 0x7f0a0318;

  public static final int group_divider = 0x7f0a0319;

  public static final int grouping = 0x7f0a031a;

  public static final int groups = 0x7f0a031b;

  public static final int guideline = 0x7f0a031c;

  public static final int hardware = 0x7f0a031d;

  /**
   * header_title sorts first here. hide_ime_id precedes hideable because '_' (95) is below 'a'
   * (97).
   */
  public static final int header_title = 0x7f0a031e;

  public static final int hide_ime_id = 0x7f0a031f;

  public static final int hideable = 0x7f0a0320;

  /**
   * home precedes homeAsUp as its prefix. honorRequest follows because "hom" sorts before "hon".
   */
  public static final int home = 0x7f0a0321;

  public static final int homeAsUp = 0x7f0a0322;

  public static final int honorRequest = 0x7f0a0323;

  public static final int horizontal_only = 0x7f0a0324;

  /**
   * icon precedes icon_group. ifRoom, ignore and ignoreRequest follow because 'c' < 'f' < 'g' at
   * the second letter.
   */
  public static final int icon = 0x7f0a0325;

  public static final int icon_group = 0x7f0a0326;

  public static final int ifRoom = 0x7f0a0327;

  public static final int ignore = 0x7f0a0328;

  public static final int ignoreRequest = 0x7f0a0329;

  /**
   * image precedes img_text because "ima" sorts before "img" ('a' < 'g').
   */
  public static final int image = 0x7f0a032a;

  public static final int img_text = 0x7f0a032b;

  public static final int immediateStop = 0x7f0a032c;

  /**
   * The three immersion_ names take 0x7f0a032d to 0x7f0a032f. immediateStop comes just before them
   * because "immed" sorts before "immer".
   */
  public static final int immersion_fits_layout_overlap = 0x7f0a032d;

  public static final int immersion_navigation_bar_view = 0x7f0a032e;

  public static final int immersion_status_bar_view = 0x7f0a032f;

  public static final int included = 0x7f0a0330;

  public static final int info = 0x7f0a0331;

  public static final int invisible = 0x7f0a0332;

  public static final int inward = 0x7f0a0333;

  /**
   * is_pooling_container_tag precedes italic because 's' (115) is below 't' (116) at the second
   * character.
   */
  public static final int is_pooling_container_tag = 0x7f0a0334;

  public static final int italic = 0x7f0a0335;

  /**
   * The item_ names span 0x7f0a0336 to 0x7f0a0425, which is 0x425 - 0x336 + 1 = 240 values. It is
   * the largest group sharing one prefix.
   */
  public static final int item_activity_main_tab_item_img = 0x7f0a0336;

  public static final int item_activity_main_tab_item_tv = 0x7f0a0337;

  /**
   * The six cooking_history item names fill 0x7f0a0338 to 0x7f0a033d. card_bottom_layout precedes
   * card_view because 'b' < 'v'.
   */
  public static final int item_cooking_history_card_bottom_layout = 0x7f0a0338;

  public static final int item_cooking_history_card_view = 0x7f0a0339;

  public static final int item_cooking_history_check_box = 0x7f0a033a;

  public static final int item_cooking_history_img_watermark = 0x7f0a033b;

  public static final int item_cooking_history_ll_device_source = 0x7f0a033c;

  public static final int item_cooking_history_status_ct = 0x7f0a033d;

  /**
   * This name is kept exactly as written. It takes 0x7f0a033e and precedes the explore_filter
   * names because "ch" sorts before "fi".
   */
  public static final int item_explore_chile_view_all_img_shadow = 0x7f0a033e;

  /**
   * The gird names come before the grid names because "gi" sorts before "gr" ('i' < 'r'). That is
   * why the two spellings are not next to each other.
   */
  public static final int item_explore_filter_gird_options_list = 0x7f0a033f;

  public static final int item_explore_filter_gird_title = 0x7f0a0340;

  public static final int item_explore_filter_grid_option_show_more_ll = 0x7f0a0341;

  public static final int item_explore_filter_grid_option_show_more_tv = 0x7f0a0342;

  public static final int item_explore_filter_multiple_option_show_more_icon = 0x7f0a0343;

  public static final int item_explore_filter_multiple_option_show_more_text = 0x7f0a0344;

  public static final int item_explore_filter_multiple_options_list = 0x7f0a0345;

  public static final int item_explore_filter_multiple_show_more_ll = 0x7f0a0346;

  public static final int item_explore_filter_multiple_title = 0x7f0a0347;

  /**
   * The nutrition names are ordered calorific_view, carbohydrates_view, fat_view, num,
   * option_show_more, protein_view, seekbar, title. "cal" comes before "car".
   */
  public static final int item_explore_filter_nutrition_calorific_view = 0x7f0a0348;

  public static final int item_explore_filter_nutrition_carbohydrates_view = 0x7f0a0349;

  public static final int item_explore_filter_nutrition_fat_view = 0x7f0a034a;

  public static final int item_explore_filter_nutrition_num = 0x7f0a034b;

  public static final int item_explore_filter_nutrition_option_show_more_ll = 0x7f0a034c;

  public static final int item_explore_filter_nutrition_option_show_more_tv = 0x7f0a034d;

  public static final int item_explore_filter_nutrition_protein_view = 0x7f0a034e;

  public static final int item_explore_filter_nutrition_seekbar = 0x7f0a034f;

  public static final int item_explore_filter_nutrition_title = 0x7f0a0350;

  /**
   * The range names run ll_time, seek_bar, title, tv_time_end, tv_time_start. end precedes start
   * because 'e' < 's'.
   */
  public static final int item_explore_filter_range_ll_time = 0x7f0a0351;

  public static final int item_explore_filter_range_seek_bar = 0x7f0a0352;

  public static final int item_explore_filter_range_title = 0x7f0a0353;

  public static final int item_explore_filter_range_tv_time_end = 0x7f0a0354;

  public static final int item_explore_filter_range_tv_time_start = 0x7f0a0355;

  public static final int item_explore_filter_rating_ll_rating = 0x7f0a0356;

  public static final int item_explore_filter_rating_title = 0x7f0a0357;

  public static final int item_explore_recipe_sub_title = 0x7f0a0358;

  public static final int item_fragment_recipe_tab_item_tv = 0x7f0a0359;

  /**
   * item_header_no_review_yet_tv_content precedes the item_header_review names because 'n' (110)
   * is below 'r' (114).
   */
  public static final int item_header_no_review_yet_tv_content = 0x7f0a035a;

  public static final int item_header_review_container = 0x7f0a035b;

  public static final int item_header_review_rating_container = 0x7f0a035c;

  public static final int item_header_review_tv_total_reviews = 0x7f0a035d;

  public static final int item_home_menu_category_iv = 0x7f0a035e;

  public static final int item_home_menu_category_tv = 0x7f0a035f;

  /**
   * The item_magazine names run from card_view to section_youtube_player_view. card_view precedes
   * category_category_container because "car" sorts before "cat".
   */
  public static final int item_magazine_card_view = 0x7f0a0360;

  public static final int item_magazine_category_category_container = 0x7f0a0361;

  public static final int item_magazine_cl_container = 0x7f0a0362;

  public static final int item_magazine_fl_img_shadow = 0x7f0a0363;

  public static final int item_magazine_header_cb_bookmark = 0x7f0a0364;

  public static final int item_magazine_ll_favorite = 0x7f0a0365;

  public static final int item_magazine_related_recipe_recyclerView = 0x7f0a0366;

  public static final int item_magazine_section_body = 0x7f0a0367;

  public static final int item_magazine_section_body_imageView = 0x7f0a0368;

  public static final int item_magazine_section_body_tagline = 0x7f0a0369;

  public static final int item_magazine_section_heading = 0x7f0a036a;

  public static final int item_magazine_section_img_caption = 0x7f0a036b;

  public static final int item_magazine_section_video_overlay_view = 0x7f0a036c;

  public static final int item_magazine_section_youtube_player_view = 0x7f0a036d;

  /**
   * The item_my_recipe_info names take 0x7f0a036e to 0x7f0a0378. The img_ entries come first and
   * tv_review_date last.
   */
  public static final int item_my_recipe_info_img_archived_arrow = 0x7f0a036e;

  public static final int item_my_recipe_info_img_current_review_arrow = 0x7f0a036f;

  public static final int item_my_recipe_info_img_recipe_icon = 0x7f0a0370;

  public static final int item_my_recipe_info_item = 0x7f0a0371;

  public static final int item_my_recipe_info_layout_current_review = 0x7f0a0372;

  public static final int item_my_recipe_info_layout_group_archived_item = 0x7f0a0373;

  public static final int item_my_recipe_info_rating_bar = 0x7f0a0374;

  public static final int item_my_recipe_info_tv_current_review_content = 0x7f0a0375;

  public static final int item_my_recipe_info_tv_group_archived_item = 0x7f0a0376;

  public static final int item_my_recipe_info_tv_recipe_name = 0x7f0a0377;

  public static final int item_my_recipe_info_tv_review_date = 0x7f0a0378;

  public static final int item_my_review_sub_current_review_container = 0x7f0a0379;

  public static final int item_my_review_sub_current_review_img_official_logo = 0x7f0a037a;

  public static final int item_my_review_sub_current_review_tv_official_name = 0x7f0a037b;

  public static final int item_my_review_sub_current_review_tv_reply_content = 0x7f0a037c;

  public static final int item_my_review_sub_current_review_tv_reply_date = 0x7f0a037d;

  public static final int item_my_review_sub_current_review_tv_review_content = 0x7f0a037e;

  /**
   * The item_option_explore_filter names place the grid entries before the multiple entries ('g' <
   * 'm'). Within multiple, rl precedes selected_iv, tv and unselected_iv.
   */
  public static final int item_option_explore_filter_grid_iv = 0x7f0a037f;

  public static final int item_option_explore_filter_grid_ll = 0x7f0a0380;

  public static final int item_option_explore_filter_grid_tv = 0x7f0a0381;

  public static final int item_option_explore_filter_multiple_rl = 0x7f0a0382;

  public static final int item_option_explore_filter_multiple_selected_iv = 0x7f0a0383;

  public static final int item_option_explore_filter_multiple_tv = 0x7f0a0384;

  public static final int item_option_explore_filter_multiple_unselected_iv = 0x7f0a0385;

  /**
   * The item_placeholder names keep my_reciper as written. It sorts first because 'm' is below 'n'
   * (network_error, not_data) and 'w' (weekly_planner).
   */
  public static final int item_placeholder_my_reciper_not_data_btn = 0x7f0a0386;

  public static final int item_placeholder_network_error_btn_retry = 0x7f0a0387;

  public static final int item_placeholder_network_error_tv_content = 0x7f0a0388;

  public static final int item_placeholder_not_data_btn = 0x7f0a0389;

  public static final int item_placeholder_not_data_tv_content = 0x7f0a038a;

  public static final int item_placeholder_weekly_planner_not_data_btn = 0x7f0a038b;

  public static final int item_placeholder_weekly_planner_not_data_tv_content = 0x7f0a038c;

  public static final int item_placeholder_weekly_planner_not_login_btn_login = 0x7f0a038d;

  public static final int item_placeholder_weekly_planner_not_login_tv_content = 0x7f0a038e;

  /**
   * popular_latest_magazine names precede popular_latest_recipe names because 'm' < 'r'. Within
   * the magazine names the order is body, date, iv, iv_layout, title.
   */
  public static final int item_popular_latest_magazine_body_tv = 0x7f0a038f;

  public static final int item_popular_latest_magazine_date_tv = 0x7f0a0390;

  public static final int item_popular_latest_magazine_iv = 0x7f0a0391;

  public static final int item_popular_latest_magazine_iv_layout = 0x7f0a0392;

  public static final int item_popular_latest_magazine_title_tv = 0x7f0a0393;

  public static final int item_popular_latest_recipe_cardView = 0x7f0a0394;

  public static final int item_popular_latest_recipe_cl = 0x7f0a0395;

  public static final int item_popular_latest_recipe_cv = 0x7f0a0396;

  public static final int item_popular_latest_recipe_difficulty_tv = 0x7f0a0397;

  public static final int item_popular_latest_recipe_divider = 0x7f0a0398;

  public static final int item_popular_latest_recipe_dot_tv = 0x7f0a0399;

  public static final int item_popular_latest_recipe_favorite_ll = 0x7f0a039a;

  public static final int item_popular_latest_recipe_fl_img_shadow = 0x7f0a039b;

  public static final int item_popular_latest_recipe_iv = 0x7f0a039c;

  public static final int item_popular_latest_recipe_ll_device_source = 0x7f0a039d;

  public static final int item_popular_latest_recipe_rating_pb = 0x7f0a039e;

  public static final int item_popular_latest_recipe_time_tv = 0x7f0a039f;

  public static final int item_popular_latest_recipe_title_tv = 0x7f0a03a0;

  /**
   * item_popular_recipe_author follows all popular_latest names because 'l' (108) is below 'r'
   * (114). It takes 0x7f0a03a1.
   */
  public static final int item_popular_recipe_author = 0x7f0a03a1;

  public static final int item_popular_recipe_author_name = 0x7f0a03a2;

  public static final int item_recipe_archived_review_group_item_arrow = 0x7f0a03a3;

  public static final int item_recipe_archived_review_group_item_container = 0x7f0a03a4;

  public static final int item_recipe_archived_review_group_item_content = 0x7f0a03a5;

  public static final int item_recipe_archived_review_group_item_line = 0x7f0a03a6;

  /**
   * The ingredient child names precede the group names ('c' < 'g'). child_name_tv precedes
   * child_portion_tv because 'n' < 'p'.
   */
  public static final int item_recipe_detail_ingredient_child_name_tv = 0x7f0a03a7;

  public static final int item_recipe_detail_ingredient_child_portion_tv = 0x7f0a03a8;

  public static final int item_recipe_detail_ingredient_group_indicator_iv = 0x7f0a03a9;

  public static final int item_recipe_detail_ingredient_group_name_tv = 0x7f0a03aa;

  public static final int item_recipe_detail_instruction_header_view_img_description = 0x7f0a03ab;

  public static final int item_recipe_detail_instruction_header_view_img_step = 0x7f0a03ac;

  public static final int item_recipe_detail_instruction_header_view_ll_instruction_description = 0x7f0a03ad;

  public static final int item_recipe_detail_instruction_header_view_ll_step_list = 0x7f0a03ae;

  public static final int item_recipe_detail_instruction_header_view_root_layout = 0x7f0a03af;

  public static final int item_recipe_detail_instruction_header_view_tv_description = 0x7f0a03b0;

  public static final int item_recipe_detail_instruction_header_view_tv_step = 0x7f0a03b1;

  public static final int item_recipe_detail_nutrient_name_tv = 0x7f0a03b2;

  public static final int item_recipe_detail_nutrient_value_tv = 0x7f0a03b3;

  /**
   * step_content, step_mode, step_note, step_title and step_video come in that order, by 'c' < 'm'
   * < 'n' < 't' < 'v'. Within step_mode, step_mode_ll precedes step_mode_setting_ll.
   */
  public static final int item_recipe_detail_step_content_rl = 0x7f0a03b4;

  public static final int item_recipe_detail_step_content_tv = 0x7f0a03b5;

  public static final int item_recipe_detail_step_mode_ll = 0x7f0a03b6;

  public static final int item_recipe_detail_step_mode_setting_ll = 0x7f0a03b7;

  public static final int item_recipe_detail_step_note_iv = 0x7f0a03b8;

  public static final int item_recipe_detail_step_title_order_tv = 0x7f0a03b9;

  public static final int item_recipe_detail_step_title_rl = 0x7f0a03ba;

  public static final int item_recipe_detail_step_title_space = 0x7f0a03bb;

  public static final int item_recipe_detail_step_title_tv = 0x7f0a03bc;

  public static final int item_recipe_detail_step_video_player = 0x7f0a03bd;

  public static final int item_recipe_detail_step_video_rl = 0x7f0a03be;

  public static final int item_recipe_detail_step_video_space = 0x7f0a03bf;

  public static final int item_recipe_device_type_and_source_layout_divider = 0x7f0a03c0;

  public static final int item_recipe_device_type_and_source_layout_img_source_type = 0x7f0a03c1;

  public static final int item_recipe_device_type_and_source_layout_ll_device_source = 0x7f0a03c2;

  public static final int item_recipe_device_type_and_source_layout_ll_source = 0x7f0a03c3;

  public static final int item_recipe_device_type_and_source_layout_tv_source_name = 0x7f0a03c4;

  public static final int item_recipe_history_list_tv_create_time = 0x7f0a03c5;

  public static final int item_recipe_iv_base_line = 0x7f0a03c6;

  public static final int item_recipe_list_tv_label = 0x7f0a03c7;

  public static final int item_recipe_operation = 0x7f0a03c8;

  public static final int item_recipe_review_sub_item_container = 0x7f0a03c9;

  public static final int item_recipe_step_title_root_layout = 0x7f0a03ca;

  public static final int item_recipe_step_title_tv_order = 0x7f0a03cb;

  public static final int item_recipe_step_title_tv_title_content = 0x7f0a03cc;

  /**
   * item_recomended_recipe_rating_pb keeps its spelling and sorts before item_recommend because
   * "recome" is below "recomm". item_recommend_ names then precede item_recommended_ names because
   * '_' (95) is below 'e' (101).
   */
  public static final int item_recomended_recipe_rating_pb = 0x7f0a03cd;

  public static final int item_recommend_recipe_card_view = 0x7f0a03ce;

  public static final int item_recommend_recipe_cl = 0x7f0a03cf;

  public static final int item_recommend_recipe_fl_img_shadow = 0x7f0a03d0;

  public static final int item_recommend_recipe_img_watermark = 0x7f0a03d1;

  public static final int item_recommend_recipe_source_layout = 0x7f0a03d2;

  public static final int item_recommended_favourite_ll = 0x7f0a03d3;

  public static final int item_recommended_recipe_author = 0x7f0a03d4;

  public static final int item_recommended_recipe_author_name = 0x7f0a03d5;

  public static final int item_recommended_recipe_difficulty_tv = 0x7f0a03d6;

  public static final int item_recommended_recipe_dot_tv = 0x7f0a03d7;

  public static final int item_recommended_recipe_iv = 0x7f0a03d8;

  public static final int item_recommended_recipe_time_tv = 0x7f0a03d9;

  public static final int item_recommended_recipe_title_tv = 0x7f0a03da;

  /**
   * search_hint precedes search_history ('n' < 's' at "hin" versus "his"). search_item_delete
   * follows both ('h' < 'i').
   */
  public static final int item_search_hint_header = 0x7f0a03db;

  public static final int item_search_hint_text = 0x7f0a03dc;

  public static final int item_search_history_clear_all_text = 0x7f0a03dd;

  public static final int item_search_history_text = 0x7f0a03de;

  public static final int item_search_item_delete = 0x7f0a03df;

  /**
   * The shopping_list_category_child names are ordered check, img_edit, multi, tv_name. The multi
   * entries sit between img_edit and tv_name because 'i' < 'm' < 't'.
   */
  public static final int item_shopping_list_category_child_check = 0x7f0a03e0;

  public static final int item_shopping_list_category_child_img_edit = 0x7f0a03e1;

  public static final int item_shopping_list_category_child_multi_check = 0x7f0a03e2;

  public static final int item_shopping_list_category_child_multi_img_edit = 0x7f0a03e3;

  public static final int item_shopping_list_category_child_multi_tv_name = 0x7f0a03e4;

  public static final int item_shopping_list_category_child_multi_tv_value = 0x7f0a03e5;

  public static final int item_shopping_list_category_child_tv_name = 0x7f0a03e6;

  public static final int item_shopping_list_category_create_btn = 0x7f0a03e7;

  public static final int item_shopping_list_category_create_tv = 0x7f0a03e8;

  public static final int item_shopping_list_category_group_check = 0x7f0a03e9;

  public static final int item_shopping_list_category_group_tv_name = 0x7f0a03ea;

  /**
   * item_shopping_list_empty_header_place falls between the category and recipe names because "ca"
   * < "em" < "re".
   */
  public static final int item_shopping_list_empty_header_place = 0x7f0a03eb;

  public static final int item_shopping_list_recipe_group_check = 0x7f0a03ec;

  public static final int item_shopping_list_recipe_group_img = 0x7f0a03ed;

  public static final int item_shopping_list_recipe_group_img_delete = 0x7f0a03ee;

  public static final int item_shopping_list_recipe_group_img_watermark = 0x7f0a03ef;

  public static final int item_shopping_list_recipe_group_ll_device_source = 0x7f0a03f0;

  public static final int item_shopping_list_recipe_group_tv_name = 0x7f0a03f1;

  public static final int item_shopping_list_recipe_group_tv_portion = 0x7f0a03f2;

  /**
   * The item_step_by_step names take 0x7f0a03f3 to 0x7f0a03ff. cl_step_view_container comes first
   * and video_player last.
   */
  public static final int item_step_by_step_cl_step_view_container = 0x7f0a03f3;

  public static final int item_step_by_step_end_of_recipe_cb_favorite = 0x7f0a03f4;

  public static final int item_step_by_step_end_of_recipe_img_recipe = 0x7f0a03f5;

  public static final int item_step_by_step_end_of_recipe_tv_close = 0x7f0a03f6;

  public static final int item_step_by_step_fl_video_container = 0x7f0a03f7;

  public static final int item_step_by_step_ll_favorite = 0x7f0a03f8;

  public static final int item_step_by_step_step_mode_view = 0x7f0a03f9;

  public static final int item_step_by_step_title_item_divider = 0x7f0a03fa;

  public static final int item_step_by_step_top_video_space = 0x7f0a03fb;

  public static final int item_step_by_step_tv_add_to_favorite = 0x7f0a03fc;

  public static final int item_step_by_step_tv_description = 0x7f0a03fd;

  public static final int item_step_by_step_tv_title = 0x7f0a03fe;

  public static final int item_step_by_step_video_player = 0x7f0a03ff;

  /**
   * item_sub_my_recipe_review names precede item_sub_recipe_review names because 'm' (109) is
   * below 'r' (114).
   */
  public static final int item_sub_my_recipe_review_divider = 0x7f0a0400;

  public static final int item_sub_my_recipe_review_layout_container = 0x7f0a0401;

  public static final int item_sub_recipe_review_img_official_logo = 0x7f0a0402;

  public static final int item_sub_recipe_review_img_review_option = 0x7f0a0403;

  public static final int item_sub_recipe_review_img_reviewer_avatar = 0x7f0a0404;

  public static final int item_sub_recipe_review_rating_bar = 0x7f0a0405;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0406;

  /**
   * The two_column names sort list, then myrecipe, then recipe ("l" < "m" < "r"). That is why
   * item_two_column_list_tv_label sits first at 0x7f0a0407.
   */
  public static final int item_two_column_list_tv_label = 0x7f0a0407;

  public static final int item_two_column_myrecipe_card_view = 0x7f0a0408;

  public static final int item_two_column_myrecipe_ll_device_source = 0x7f0a0409;

  public static final int item_two_column_myrecipe_status_ct = 0x7f0a040a;

  public static final int item_two_column_recipe_author = 0x7f0a040b;

  public static final int item_two_column_recipe_author_layout = 0x7f0a040c;

  public static final int item_two_column_recipe_card_view = 0x7f0a040d;

  public static final int item_two_column_recipe_difficulty_tv = 0x7f0a040e;

  public static final int item_two_column_recipe_favorite_ll = 0x7f0a040f;

  public static final int item_two_column_recipe_img_watermark = 0x7f0a0410;

  public static final int item_two_column_recipe_iv = 0x7f0a0411;

  public static final int item_two_column_recipe_iv_layout = 0x7f0a0412;

  public static final int item_two_column_recipe_ll_device_source = 0x7f0a0413;

  public static final int item_two_column_recipe_rating_ll = 0x7f0a0414;

  public static final int item_two_column_recipe_rating_pb = 0x7f0a0415;

  public static final int item_two_column_recipe_sourcetype_ct = 0x7f0a0416;

  public static final int item_two_column_recipe_time_tv = 0x7f0a0417;

  /**
   * title_ratting_space is kept as written. It precedes title_space and title_tv because 'r' < 's'
   * < 't' at the word after title_.
   */
  public static final int item_two_column_recipe_title_ratting_space = 0x7f0a0418;

  public static final int item_two_column_recipe_title_space = 0x7f0a0419;

  public static final int item_two_column_recipe_title_tv = 0x7f0a041a;

  public static final int item_view_all_recipe_img_shadow = 0x7f0a041b;

  /**
   * The weekly_planner item names close the item_ group at 0x7f0a0425. They start with
   * bottom_action_root_layout and end with space.
   */
  public static final int item_weekly_planner_bottom_action_root_layout = 0x7f0a041c;

  public static final int item_weekly_planner_card_view = 0x7f0a041d;

  public static final int item_weekly_planner_check_box = 0x7f0a041e;

  public static final int item_weekly_planner_delete = 0x7f0a041f;

  public static final int item_weekly_planner_ll_device_source = 0x7f0a0420;

  public static final int item_weekly_planner_option_img = 0x7f0a0421;

  public static final int item_weekly_planner_recipe_img = 0x7f0a0422;

  public static final int item_weekly_planner_recipe_img_watermark = 0x7f0a0423;

  public static final int item_weekly_planner_recipe_name = 0x7f0a0424;

  public static final int item_weekly_planner_space = 0x7f0a0425;

  /**
   * jumpToEnd and jumpToStart precede jump_ad because 'T' (84) is below '_' (95).
   */
  public static final int jumpToEnd = 0x7f0a0426;

  public static final int jumpToStart = 0x7f0a0427;

  public static final int jump_ad = 0x7f0a0428;

  /**
   * labelGroup precedes labeled because 'G' (71) is below 'e' (101). largeLabel follows both
   * because "lab" sorts before "lar".
   */
  public static final int labelGroup = 0x7f0a0429;

  public static final int labeled = 0x7f0a042a;

  public static final int largeLabel = 0x7f0a042b;

  /**
   * last_select_day precedes last_select_day_ignore_current as its prefix, giving 0x7f0a042c and
   * 0x7f0a042d.
   */
  public static final int last_select_day = 0x7f0a042c;

  public static final int last_select_day_ignore_current = 0x7f0a042d;

  /**
   * layout is the prefix of every following layout_ name, so it sorts first at 0x7f0a042e, ahead
   * of layout_bottom.
   */
  public static final int layout = 0x7f0a042e;

  public static final int layout_bottom = 0x7f0a042f;

  public static final int layout_change_password_item_edt_content = 0x7f0a0430;

  public static final int layout_change_password_item_edt_password = 0x7f0a0431;

  public static final int layout_change_password_item_img_left_side = 0x7f0a0432;

  public static final int layout_change_password_item_img_right_side = 0x7f0a0433;

  public static final int layout_change_password_item_rl_root = 0x7f0a0434;

  public static final int layout_home_settings_user_item_img_user_profile = 0x7f0a0435;

  public static final int layout_home_settings_user_item_sl_container = 0x7f0a0436;

  public static final int layout_home_settings_user_item_tv_user_account = 0x7f0a0437;

  public static final int layout_home_settings_user_item_tv_user_name = 0x7f0a0438;

  public static final int layout_item_recipe_device_setting_cb = 0x7f0a0439;

  public static final int layout_item_recipe_device_setting_img_device_icon = 0x7f0a043a;

  public static final int layout_item_recipe_device_setting_tv_content = 0x7f0a043b;

  public static final int layout_recipe_step_by_step_mode_view_settings_item_img_icon = 0x7f0a043c;

  public static final int layout_recipe_step_by_step_mode_view_settings_item_tv_text = 0x7f0a043d;

  /**
   * layout_top falls after the layout_recipe name and before the layout_view names because 'r' <
   * 't' < 'v'.
   */
  public static final int layout_top = 0x7f0a043e;

  public static final int layout_view_loading_text_img_loading = 0x7f0a043f;

  public static final int layout_view_loading_text_tv_show_recipe = 0x7f0a0440;

  public static final int layout_view_pop_window_welcome_rating_bar = 0x7f0a0441;

  public static final int layout_view_pop_window_welcome_tv_total_rate_number = 0x7f0a0442;

  /**
   * left precedes leftToRight, which precedes the left_ names. 'T' (84) is below '_' (95).
   */
  public static final int left = 0x7f0a0443;

  public static final int leftToRight = 0x7f0a0444;

  /**
   * left_corner_btn_and_right_corner_btn precedes left_img_btn because 'c' (99) is below 'i'
   * (105).
   */
  public static final int left_corner_btn_and_right_corner_btn = 0x7f0a0445;

  public static final int left_img_btn = 0x7f0a0446;

  public static final int left_img_btn_and_right_and_status = 0x7f0a0447;

  public static final int left_img_btn_and_title = 0x7f0a0448;

  /**
   * This name precedes left_img_btn_and_title_and_right_btn because '2' (50) is below 'b' (98).
   */
  public static final int left_img_btn_and_title_and_right_2corner_btn = 0x7f0a0449;

  public static final int left_img_btn_and_title_and_right_btn = 0x7f0a044a;

  /**
   * legacy follows every left name because "lef" sorts before "leg" ('f' < 'g').
   */
  public static final int legacy = 0x7f0a044b;

  /**
   * lib_common, lib_recipe and lib_widget sort by their second word ('c' < 'r' < 'w'). This single
   * lib_common name takes 0x7f0a044c.
   */
  public static final int lib_common_widget_id_guide_help_view = 0x7f0a044c;

  public static final int lib_recipe_step_by_step_mode_view_placeholder = 0x7f0a044d;

  /**
   * The lib_widget names run from 0x7f0a044e to 0x7f0a050b, which is 0x50b - 0x44e + 1 = 190
   * values.
   */
  public static final int lib_widget_button_view_fl_root_view = 0x7f0a044e;

  public static final int lib_widget_button_view_icon = 0x7f0a044f;

  public static final int lib_widget_button_view_title = 0x7f0a0450;

  public static final int lib_widget_calendar_bottom_layout = 0x7f0a0451;

  public static final int lib_widget_calendar_bottom_shadow_layout = 0x7f0a0452;

  public static final int lib_widget_calendar_operation_img = 0x7f0a0453;

  public static final int lib_widget_calendar_operation_name = 0x7f0a0454;

  /**
   * The lib_widget_dialog_app names begin here with btn_bottom and btn_top. They are ordered by
   * part: btn, img, ll, promotion, rating_bar, survey, top_btn, tv.
   */
  public static final int lib_widget_dialog_app_btn_bottom = 0x7f0a0455;

  public static final int lib_widget_dialog_app_btn_top = 0x7f0a0456;

  public static final int lib_widget_dialog_app_img_close = 0x7f0a0457;

  public static final int lib_widget_dialog_app_img_res = 0x7f0a0458;

  public static final int lib_widget_dialog_app_ll_root_view = 0x7f0a0459;

  public static final int lib_widget_dialog_app_promotion = 0x7f0a045a;

  public static final int lib_widget_dialog_app_promotion_img_background = 0x7f0a045b;

  public static final int lib_widget_dialog_app_promotion_scrollView = 0x7f0a045c;

  public static final int lib_widget_dialog_app_promotion_tv_content = 0x7f0a045d;

  public static final int lib_widget_dialog_app_promotion_tv_do_not_show_again = 0x7f0a045e;

  public static final int lib_widget_dialog_app_promotion_tv_start_now = 0x7f0a045f;

  public static final int lib_widget_dialog_app_promotion_tv_title = 0x7f0a0460;

  /**
   * lib_widget_dialog_app_rating_bar falls between the promotion and survey names because 'p' <
   * 'r' < 's'.
   */
  public static final int lib_widget_dialog_app_rating_bar = 0x7f0a0461;

  public static final int lib_widget_dialog_app_survey_ll_container = 0x7f0a0462;

  public static final int lib_widget_dialog_app_survey_scrollView = 0x7f0a0463;

  public static final int lib_widget_dialog_app_survey_tv_content = 0x7f0a0464;

  public static final int lib_widget_dialog_app_survey_tv_do_not_show_again = 0x7f0a0465;

  public static final int lib_widget_dialog_app_survey_tv_ok = 0x7f0a0466;

  public static final int lib_widget_dialog_app_survey_tv_remind_later = 0x7f0a0467;

  public static final int lib_widget_dialog_app_survey_tv_start_now = 0x7f0a0468;

  public static final int lib_widget_dialog_app_survey_tv_title = 0x7f0a0469;

  public static final int lib_widget_dialog_app_top_btn_shadow_layout = 0x7f0a046a;

  public static final int lib_widget_dialog_app_tv_bottom_tip = 0x7f0a046b;

  public static final int lib_widget_dialog_app_tv_content = 0x7f0a046c;

  public static final int lib_widget_dialog_app_tv_title = 0x7f0a046d;

  /**
   * election is kept as written. It sorts before the selection names because 'e' (101) is below
   * 's' (115), which splits a name that might look like part of the same set.
   */
  public static final int lib_widget_dialog_bottom_language_country_election_recyclerView = 0x7f0a046e;

  public static final int lib_widget_dialog_bottom_language_country_selection_img_close = 0x7f0a046f;

  public static final int lib_widget_dialog_bottom_language_country_selection_ll_title = 0x7f0a0470;

  public static final int lib_widget_dialog_bottom_language_country_selection_tv_title = 0x7f0a0471;

  public static final int lib_widget_dialog_bottom_space = 0x7f0a0472;

  /**
   * lib_widget_dialog_calendarView precedes lib_widget_dialog_calendar_close because 'V' (86) is
   * below '_' (95).
   */
  public static final int lib_widget_dialog_calendarView = 0x7f0a0473;

  public static final int lib_widget_dialog_calendar_close = 0x7f0a0474;

  public static final int lib_widget_dialog_calendar_day_name = 0x7f0a0475;

  public static final int lib_widget_dialog_calendar_parent_layout = 0x7f0a0476;

  public static final int lib_widget_dialog_calendar_title = 0x7f0a0477;

  public static final int lib_widget_dialog_calendar_today = 0x7f0a0478;

  public static final int lib_widget_dialog_common_confirm_img_icon = 0x7f0a0479;

  public static final int lib_widget_dialog_common_confirm_tv_content = 0x7f0a047a;

  public static final int lib_widget_dialog_common_confirm_tv_negative = 0x7f0a047b;

  public static final int lib_widget_dialog_common_confirm_tv_positive = 0x7f0a047c;

  public static final int lib_widget_dialog_common_confirm_tv_title = 0x7f0a047d;

  /**
   * The device dialog names are ordered by their next word: confirm, connect, connot, not, open,
   * recipe, required, stop, unpair, unpaired.
   */
  public static final int lib_widget_dialog_device_confirm_recipe_cancel = 0x7f0a047e;

  public static final int lib_widget_dialog_device_connect = 0x7f0a047f;

  public static final int lib_widget_dialog_device_connect_cancel = 0x7f0a0480;

  /**
   * connot is kept as written. It sorts after connect_cancel because "conne" is below "conno" ('e'
   * < 'o').
   */
  public static final int lib_widget_dialog_device_connot_open_recipe_close = 0x7f0a0481;

  public static final int lib_widget_dialog_device_connot_open_recipe_content = 0x7f0a0482;

  public static final int lib_widget_dialog_device_connot_open_recipe_icon = 0x7f0a0483;

  public static final int lib_widget_dialog_device_connot_open_recipe_title = 0x7f0a0484;

  public static final int lib_widget_dialog_device_not_paired_close = 0x7f0a0485;

  public static final int lib_widget_dialog_device_open_recipe_btn = 0x7f0a0486;

  public static final int lib_widget_dialog_device_open_recipe_cancel = 0x7f0a0487;

  public static final int lib_widget_dialog_device_recipe_completed_close = 0x7f0a0488;

  public static final int lib_widget_dialog_device_recipe_completed_img = 0x7f0a0489;

  public static final int lib_widget_dialog_device_required_cancel = 0x7f0a048a;

  public static final int lib_widget_dialog_device_required_pair = 0x7f0a048b;

  public static final int lib_widget_dialog_device_stop_btn = 0x7f0a048c;

  public static final int lib_widget_dialog_device_stop_cancel = 0x7f0a048d;

  /**
   * unpair_btn, unpair_close and unpair_line precede the unpaired names because '_' (95) is below
   * 'e' (101).
   */
  public static final int lib_widget_dialog_device_unpair_btn = 0x7f0a048e;

  public static final int lib_widget_dialog_device_unpair_close = 0x7f0a048f;

  public static final int lib_widget_dialog_device_unpair_line = 0x7f0a0490;

  public static final int lib_widget_dialog_device_unpaired_cancel = 0x7f0a0491;

  public static final int lib_widget_dialog_device_unpaired_device = 0x7f0a0492;

  public static final int lib_widget_dialog_device_unpaired_unpair = 0x7f0a0493;

  /**
   * lib_widget_dialog_dialog_close follows every device name because 'e' (101) is below 'i' (105)
   * at the second letter.
   */
  public static final int lib_widget_dialog_dialog_close = 0x7f0a0494;

  public static final int lib_widget_dialog_divider = 0x7f0a0495;

  /**
   * The filter names take 0x7f0a0496 to 0x7f0a049e. button_container precedes
   * button_container_shadow, and close, container, reset, rl_show_recipe, rv, show_recipe, title
   * follow.
   */
  public static final int lib_widget_dialog_filter_button_container = 0x7f0a0496;

  public static final int lib_widget_dialog_filter_button_container_shadow = 0x7f0a0497;

  public static final int lib_widget_dialog_filter_close = 0x7f0a0498;

  public static final int lib_widget_dialog_filter_container = 0x7f0a0499;

  public static final int lib_widget_dialog_filter_reset = 0x7f0a049a;

  public static final int lib_widget_dialog_filter_rl_show_recipe = 0x7f0a049b;

  public static final int lib_widget_dialog_filter_rv = 0x7f0a049c;

  public static final int lib_widget_dialog_filter_show_recipe = 0x7f0a049d;

  public static final int lib_widget_dialog_filter_title = 0x7f0a049e;

  public static final int lib_widget_dialog_frame_layout = 0x7f0a049f;

  /**
   * The loading names run img_loading, ll_bg, placeholder_view. login follows because "loa" sorts
   * before "log".
   */
  public static final int lib_widget_dialog_loading_img_loading = 0x7f0a04a0;

  public static final int lib_widget_dialog_loading_ll_bg = 0x7f0a04a1;

  public static final int lib_widget_dialog_loading_placeholder_view = 0x7f0a04a2;

  /**
   * lib_widget_dialog_login precedes login_close_ll as its prefix, and login_ll follows because
   * 'c' < 'l'.
   */
  public static final int lib_widget_dialog_login = 0x7f0a04a3;

  public static final int lib_widget_dialog_login_close_ll = 0x7f0a04a4;

  public static final int lib_widget_dialog_login_ll = 0x7f0a04a5;

  public static final int lib_widget_dialog_login_recipe_iv = 0x7f0a04a6;

  public static final int lib_widget_dialog_login_shadow_layout = 0x7f0a04a7;

  public static final int lib_widget_dialog_login_text_tv = 0x7f0a04a8;

  public static final int lib_widget_dialog_login_title = 0x7f0a04a9;

  public static final int lib_widget_dialog_privacy_policy_close = 0x7f0a04aa;

  public static final int lib_widget_dialog_privacy_policy_web_view = 0x7f0a04ab;

  public static final int lib_widget_dialog_progress_bar = 0x7f0a04ac;

  /**
   * The rating names fill 0x7f0a04ad to 0x7f0a04b9. bar_rb comes first and view_bottom_space last.
   */
  public static final int lib_widget_dialog_rating_bar_rb = 0x7f0a04ad;

  public static final int lib_widget_dialog_rating_close_ll = 0x7f0a04ae;

  public static final int lib_widget_dialog_rating_edt_comment = 0x7f0a04af;

  public static final int lib_widget_dialog_rating_iv = 0x7f0a04b0;

  public static final int lib_widget_dialog_rating_rl_content_container = 0x7f0a04b1;

  public static final int lib_widget_dialog_rating_scrollView = 0x7f0a04b2;

  public static final int lib_widget_dialog_rating_submit_sl = 0x7f0a04b3;

  public static final int lib_widget_dialog_rating_submit_tv = 0x7f0a04b4;

  public static final int lib_widget_dialog_rating_text_tv = 0x7f0a04b5;

  public static final int lib_widget_dialog_rating_tips_tv = 0x7f0a04b6;

  public static final int lib_widget_dialog_rating_title = 0x7f0a04b7;

  public static final int lib_widget_dialog_rating_tv_content_length_tip = 0x7f0a04b8;

  public static final int lib_widget_dialog_rating_view_bottom_space = 0x7f0a04b9;

  public static final int lib_widget_dialog_recipe_device_setting_tv_top_button = 0x7f0a04ba;

  /**
   * The recipe_note names are ordered close, content, edit_date, erase, last_update, line,
   * loading, save, title, title_et. close_fl precedes close_ll, and erase_fl precedes erase_ll.
   */
  public static final int lib_widget_dialog_recipe_note_close_fl = 0x7f0a04bb;

  public static final int lib_widget_dialog_recipe_note_close_ll = 0x7f0a04bc;

  public static final int lib_widget_dialog_recipe_note_content_et = 0x7f0a04bd;

  public static final int lib_widget_dialog_recipe_note_edit_date = 0x7f0a04be;

  public static final int lib_widget_dialog_recipe_note_erase_fl = 0x7f0a04bf;

  public static final int lib_widget_dialog_recipe_note_erase_ll = 0x7f0a04c0;

  public static final int lib_widget_dialog_recipe_note_last_update_tv = 0x7f0a04c1;

  public static final int lib_widget_dialog_recipe_note_line = 0x7f0a04c2;

  public static final int lib_widget_dialog_recipe_note_loading = 0x7f0a04c3;

  public static final int lib_widget_dialog_recipe_note_save_tv = 0x7f0a04c4;

  public static final int lib_widget_dialog_recipe_note_title = 0x7f0a04c5;

  public static final int lib_widget_dialog_recipe_note_title_et = 0x7f0a04c6;

  public static final int lib_widget_dialog_serving_size_close = 0x7f0a04c7;

  public static final int lib_widget_dialog_serving_size_rv = 0x7f0a04c8;

  public static final int lib_widget_dialog_serving_size_title = 0x7f0a04c9;

  /**
   * sorting_lin2 precedes sorting_line1 because '2' (50) is below 'e' (101) at the fourth
   * character of the last word.
   */
  public static final int lib_widget_dialog_sorting_close = 0x7f0a04ca;

  public static final int lib_widget_dialog_sorting_lin2 = 0x7f0a04cb;

  public static final int lib_widget_dialog_sorting_line1 = 0x7f0a04cc;

  /**
   * Each sorting option has a base name followed by its _iv and _tv extensions. The three options
   * run highest_rating, latest, most_popular.
   */
  public static final int lib_widget_dialog_sorting_option_highest_rating = 0x7f0a04cd;

  public static final int lib_widget_dialog_sorting_option_highest_rating_iv = 0x7f0a04ce;

  public static final int lib_widget_dialog_sorting_option_highest_rating_tv = 0x7f0a04cf;

  public static final int lib_widget_dialog_sorting_option_latest = 0x7f0a04d0;

  public static final int lib_widget_dialog_sorting_option_latest_iv = 0x7f0a04d1;

  public static final int lib_widget_dialog_sorting_option_latest_tv = 0x7f0a04d2;

  public static final int lib_widget_dialog_sorting_option_most_popular = 0x7f0a04d3;

  public static final int lib_widget_dialog_sorting_option_most_popular_iv = 0x7f0a04d4;

  public static final int lib_widget_dialog_sorting_option_most_popular_tv = 0x7f0a04d5;

  public static final int lib_widget_dialog_sorting_title = 0x7f0a04d6;

  public static final int lib_widget_dialog_weekly_planner_close = 0x7f0a04d7;

  public static final int lib_widget_dialog_weekly_planner_content_list = 0x7f0a04d8;

  public static final int lib_widget_dialog_weekly_planner_edit_title = 0x7f0a04d9;

  /**
   * welcome_post_login names precede welcome_pre_login names because "pos" sorts before "pre" ('o'
   * < 'r').
   */
  public static final int lib_widget_dialog_welcome_post_login_img_recipe_bg = 0x7f0a04da;

  public static final int lib_widget_dialog_welcome_post_login_img_recipe_bg_layout = 0x7f0a04db;

  public static final int lib_widget_dialog_welcome_post_login_img_watermark = 0x7f0a04dc;

  public static final int lib_widget_dialog_welcome_post_login_ll_rating_view = 0x7f0a04dd;

  public static final int lib_widget_dialog_welcome_post_login_scroll_view = 0x7f0a04de;

  public static final int lib_widget_dialog_welcome_post_login_tv_got_it = 0x7f0a04df;

  public static final int lib_widget_dialog_welcome_post_login_tv_recommend_recipe_title = 0x7f0a04e0;

  public static final int lib_widget_dialog_welcome_post_login_tv_welcome_tip = 0x7f0a04e1;

  public static final int lib_widget_dialog_welcome_pre_login_cl_login_layout = 0x7f0a04e2;

  public static final int lib_widget_dialog_welcome_pre_login_img_background = 0x7f0a04e3;

  public static final int lib_widget_dialog_welcome_pre_login_img_close = 0x7f0a04e4;

  public static final int lib_widget_dialog_welcome_pre_login_scroll_view = 0x7f0a04e5;

  public static final int lib_widget_dialog_welcome_pre_login_tv_content = 0x7f0a04e6;

  public static final int lib_widget_dialog_welcome_pre_login_tv_title = 0x7f0a04e7;

  /**
   * The lib_widget_layout names split into connect and toast ('c' < 't'). The connect group takes
   * 0x7f0a04e8 to 0x7f0a04ea.
   */
  public static final int lib_widget_layout_connect_layout = 0x7f0a04e8;

  public static final int lib_widget_layout_connect_tv_content = 0x7f0a04e9;

  public static final int lib_widget_layout_connect_tv_device = 0x7f0a04ea;

  public static final int lib_widget_layout_toast_common_top_tv_content = 0x7f0a04eb;

  public static final int lib_widget_layout_toast_connect_img = 0x7f0a04ec;

  public static final int lib_widget_layout_toast_favourite_img = 0x7f0a04ed;

  public static final int lib_widget_layout_toast_favourite_tv_content = 0x7f0a04ee;

  public static final int lib_widget_layout_toast_img = 0x7f0a04ef;

  public static final int lib_widget_layout_toast_tv_content = 0x7f0a04f0;

  /**
   * The six option_cancel names run cancel, close, confirm, content, img, title. "can" < "clo" <
   * "conf" < "cont".
   */
  public static final int lib_widget_option_cancel_cancel = 0x7f0a04f1;

  public static final int lib_widget_option_cancel_close = 0x7f0a04f2;

  public static final int lib_widget_option_cancel_confirm = 0x7f0a04f3;

  public static final int lib_widget_option_cancel_content = 0x7f0a04f4;

  public static final int lib_widget_option_cancel_img = 0x7f0a04f5;

  public static final int lib_widget_option_cancel_title = 0x7f0a04f6;

  public static final int lib_widget_smart_refresh_layout_no_more_footer = 0x7f0a04f7;

  public static final int lib_widget_tab_setting_item_icon = 0x7f0a04f8;

  public static final int lib_widget_tab_setting_item_img_arrow = 0x7f0a04f9;

  public static final int lib_widget_tab_setting_item_text = 0x7f0a04fa;

  /**
   * The four title_view names take 0x7f0a04fb to 0x7f0a04fe. fl_root_view precedes the img_ names
   * ('f' < 'i').
   */
  public static final int lib_widget_title_view_fl_root_view = 0x7f0a04fb;

  public static final int lib_widget_title_view_img_left_btn = 0x7f0a04fc;

  public static final int lib_widget_title_view_img_right_btn = 0x7f0a04fd;

  public static final int lib_widget_title_view_tv_center_title = 0x7f0a04fe;

  public static final int lib_widget_view_corner_filter_checkbox_ll_ingredient = 0x7f0a04ff;

  public static final int lib_widget_view_corner_filter_checkbox_ll_rating = 0x7f0a0500;

  public static final int lib_widget_view_corner_filter_checkbox_tv_text_only = 0x7f0a0501;

  /**
   * The pop_window names sort cannot_connection before cannot_pair before cannot_qrcode ('c' < 'p'
   * < 'q'). Within cannot_pair, content_1, content_2, content_4 precede icon, img_3 and img_4.
   */
  public static final int lib_widget_view_pop_window_cannot_connection_content_layout = 0x7f0a0502;

  public static final int lib_widget_view_pop_window_cannot_pair_content_1 = 0x7f0a0503;

  public static final int lib_widget_view_pop_window_cannot_pair_content_2 = 0x7f0a0504;

  public static final int lib_widget_view_pop_window_cannot_pair_content_4 = 0x7f0a0505;

  public static final int lib_widget_view_pop_window_cannot_pair_icon = 0x7f0a0506;

  public static final int lib_widget_view_pop_window_cannot_pair_img_3 = 0x7f0a0507;

  public static final int lib_widget_view_pop_window_cannot_pair_img_4 = 0x7f0a0508;

  public static final int lib_widget_view_pop_window_cannot_pair_title = 0x7f0a0509;

  public static final int lib_widget_view_pop_window_cannot_pair_tv_close = 0x7f0a050a;

  /**
   * This name closes the lib_widget group at 0x7f0a050b.
   */
  public static final int lib_widget_view_pop_window_cannot_qrcode_content_layout = 0x7f0a050b;

  /**
   * line precedes line1 and line3, which precede linear. Digits sort below letters, so linear
   * lands at 0x7f0a050f.
   */
  public static final int line = 0x7f0a050c;

  public static final int line1 = 0x7f0a050d;

  public static final int line3 = 0x7f0a050e;

  public static final int linear = 0x7f0a050f;

  /**
   * listMode precedes list_item because 'M' (77) is below '_' (95).
   */
  public static final int listMode = 0x7f0a0510;

  public static final int list_item = 0x7f0a0511;

  public static final int ll_week = 0x7f0a0512;

  /**
   * loading precedes lock_screen because "loa" sorts before "loc".
   */
  public static final int loading = 0x7f0a0513;

  public static final int lock_screen = 0x7f0a0514;

  public static final int lottie_layer_name = 0x7f0a0515;

  /**
   * masked precedes match_constraint and match_parent because "mas" sorts before "mat".
   */
  public static final int masked = 0x7f0a0516;

  public static final int match_constraint = 0x7f0a0517;

  public static final int match_parent = 0x7f0a0518;

  /**
   * The material_ names take 0x7f0a0519 to 0x7f0a052b. clock_ names precede hour_ names, and the
   * timepicker names sit between textinput_timepicker and value_index.
   */
  public static final int material_clock_display = 0x7f0a0519;

  public static final int material_clock_face = 0x7f0a051a;

  public static final int material_clock_hand = 0x7f0a051b;

  public static final int material_clock_period_am_button = 0x7f0a051c;

  public static final int material_clock_period_pm_button = 0x7f0a051d;

  public static final int material_clock_period_toggle = 0x7f0a051e;

  public static final int material_hour_text_input = 0x7f0a051f;

  public static final int material_hour_tv = 0x7f0a0520;

  public static final int material_label = 0x7f0a0521;

  public static final int material_minute_text_input = 0x7f0a0522;

  public static final int material_minute_tv = 0x7f0a0523;

  public static final int material_textinput_timepicker = 0x7f0a0524;

  public static final int material_timepicker_cancel_button = 0x7f0a0525;

  public static final int material_timepicker_container = 0x7f0a0526;

  public static final int material_timepicker_edit_text = 0x7f0a0527;

  public static final int material_timepicker_mode_button = 0x7f0a0528;

  public static final int material_timepicker_ok_button = 0x7f0a0529;

  public static final int material_timepicker_view = 0x7f0a052a;

  public static final int material_value_index = 0x7f0a052b;

  public static final int media_actions = 0x7f0a052c;

  public static final int media_controller_compat_view_tag = 0x7f0a052d;

  /**
   * message, middle and mini sort by their second letter ('e' < 'i'). "mid" comes before "min".
   */
  public static final int message = 0x7f0a052e;

  public static final int middle = 0x7f0a052f;

  public static final int mini = 0x7f0a0530;

  /**
   * mode_all, mode_fix and mode_only_current sort by 'a' < 'f' < 'o', giving 0x7f0a0531 to
   * 0x7f0a0533.
   */
  public static final int mode_all = 0x7f0a0531;

  public static final int mode_fix = 0x7f0a0532;

  public static final int mode_only_current = 0x7f0a0533;

  /**
   * mon precedes every month_ name as their prefix. The month names then run container, grid,
   * navigation, title.
   */
  public static final int mon = 0x7f0a0534;

  public static final int month_container = 0x7f0a0535;

  public static final int month_grid = 0x7f0a0536;

  public static final int month_navigation_bar = 0x7f0a0537;

  public static final int month_navigation_fragment_toggle = 0x7f0a0538;

  public static final int month_navigation_next = 0x7f0a0539;

  public static final int month_navigation_previous = 0x7f0a053a;

  public static final int month_title = 0x7f0a053b;

  public static final int motion_base = 0x7f0a053c;

  /**
   * The mtrl_ names span 0x7f0a053d to 0x7f0a0553, which is 0x553 - 0x53d + 1 = 23 values.
   */
  public static final int mtrl_anchor_parent = 0x7f0a053d;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a053e;

  public static final int mtrl_calendar_days_of_week = 0x7f0a053f;

  public static final int mtrl_calendar_frame = 0x7f0a0540;

  public static final int mtrl_calendar_main_pane = 0x7f0a0541;

  public static final int mtrl_calendar_months = 0x7f0a0542;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0543;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0544;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0545;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0546;

  public static final int mtrl_child_content_container = 0x7f0a0547;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0548;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0549;

  public static final int mtrl_picker_fullscreen = 0x7f0a054a;

  public static final int mtrl_picker_header = 0x7f0a054b;

  public static final int mtrl_picker_header_selection_text = 0x7f0a054c;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a054d;

  public static final int mtrl_picker_header_toggle = 0x7f0a054e;

  public static final int mtrl_picker_text_input_date = 0x7f0a054f;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a0550;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a0551;

  public static final int mtrl_picker_title_text = 0x7f0a0552;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a0553;

  /**
   * multi_mode precedes multiply because '_' (95) is below 'p' (112).
   */
  public static final int multi_mode = 0x7f0a0554;

  public static final int multiply = 0x7f0a0555;

  public static final int navigation_header_container = 0x7f0a0556;

  /**
   * never precedes neverCompleteToEnd and neverCompleteToStart as their prefix. 'E' < 'S' orders
   * the two extensions.
   */
  public static final int never = 0x7f0a0557;

  public static final int neverCompleteToEnd = 0x7f0a0558;

  public static final int neverCompleteToStart = 0x7f0a0559;

  /**
   * noScroll and noState precede none because 'S' (83) is below 'n' (110). 'c' < 't' orders
   * noScroll ahead of noState.
   */
  public static final int noScroll = 0x7f0a055a;

  public static final int noState = 0x7f0a055b;

  public static final int none = 0x7f0a055c;

  public static final int normal = 0x7f0a055d;

  public static final int north = 0x7f0a055e;

  public static final int notification_background = 0x7f0a055f;

  public static final int notification_main_column = 0x7f0a0560;

  public static final int notification_main_column_container = 0x7f0a0561;

  public static final int off = 0x7f0a0562;

  public static final int on = 0x7f0a0563;

  public static final int onAttachStateChangeListener = 0x7f0a0564;

  public static final int onDateChanged = 0x7f0a0565;

  public static final int onInterceptTouchReturnSwipe = 0x7f0a0566;

  public static final int one = 0x7f0a0567;

  /**
   * only_month_view precedes only_week_view ('m' < 'w'), giving 0x7f0a0568 and 0x7f0a0569.
   */
  public static final int only_month_view = 0x7f0a0568;

  public static final int only_week_view = 0x7f0a0569;

  public static final int outline = 0x7f0a056a;

  public static final int outward = 0x7f0a056b;

  public static final int overshoot = 0x7f0a056c;

  /**
   * packed precedes the paired_device_list names because "pac" sorts before "pai".
   */
  public static final int packed = 0x7f0a056d;

  public static final int paired_device_list_connect = 0x7f0a056e;

  public static final int paired_device_list_context_tab = 0x7f0a056f;

  public static final int paired_device_list_device_img = 0x7f0a0570;

  public static final int paired_device_list_device_name = 0x7f0a0571;

  /**
   * parallax comes before parent. parent is then followed by parentPanel, parentRelative and
   * parent_matrix, because 'P' (80) < 'R' (82) < '_' (95).
   */
  public static final int parallax = 0x7f0a0572;

  public static final int parent = 0x7f0a0573;

  public static final int parentPanel = 0x7f0a0574;

  public static final int parentRelative = 0x7f0a0575;

  public static final int parent_matrix = 0x7f0a0576;

  /**
   * password_toggle, path and pathRelative follow parent_matrix. "pas" sorts before "pat", and
   * path precedes pathRelative as its prefix.
   */
  public static final int password_toggle = 0x7f0a0577;

  public static final int path = 0x7f0a0578;

  public static final int pathRelative = 0x7f0a0579;

  public static final int peekHeight = 0x7f0a057a;

  public static final int percent = 0x7f0a057b;

  public static final int pin = 0x7f0a057c;

  public static final int pooling_container_listener_holder_tag = 0x7f0a057d;

  /**
   * position precedes postLayout because 'i' (105) is below 't' (116) at the fourth character.
   */
  public static final int position = 0x7f0a057e;

  public static final int postLayout = 0x7f0a057f;

  /**
   * The pre_login names precede preview_layout because '_' (95) is below 'v' (118).
   */
  public static final int pre_login_home_ll_SSO_Login = 0x7f0a0580;

  public static final int pre_login_home_tv_content = 0x7f0a0581;

  public static final int pre_login_home_tv_sub_content = 0x7f0a0582;

  public static final int pre_login_mc_connect = 0x7f0a0583;

  public static final int pre_login_mc_connect_tv_content = 0x7f0a0584;

  public static final int pre_login_mc_connect_tv_sub_content = 0x7f0a0585;

  public static final int pre_login_mc_plus_tv_content = 0x7f0a0586;

  public static final int preview_layout = 0x7f0a0587;

  /**
   * progress precedes progress_circular and progress_horizontal, which sort by 'c' < 'h'.
   */
  public static final int progress = 0x7f0a0588;

  public static final int progress_circular = 0x7f0a0589;

  public static final int progress_horizontal = 0x7f0a058a;

  /**
   * radio, range_mode, rating and ratio follow letter order. rating precedes ratio because 'n'
   * (110) is below 'o' (111).
   */
  public static final int radio = 0x7f0a058b;

  public static final int range_mode = 0x7f0a058c;

  public static final int rating = 0x7f0a058d;

  public static final int ratio = 0x7f0a058e;

  /**
   * The recipe_step_by_step_mode_view names take sixteen values, 0x7f0a058f to 0x7f0a059e.
   * img_arrow_left comes first and tv_mode_name last.
   */
  public static final int recipe_step_by_step_mode_view_img_arrow_left = 0x7f0a058f;

  public static final int recipe_step_by_step_mode_view_img_arrow_right = 0x7f0a0590;

  public static final int recipe_step_by_step_mode_view_img_mode_icon = 0x7f0a0591;

  public static final int recipe_step_by_step_mode_view_inner_icon_bg = 0x7f0a0592;

  public static final int recipe_step_by_step_mode_view_ll_above_left_item = 0x7f0a0593;

  public static final int recipe_step_by_step_mode_view_ll_above_right_item = 0x7f0a0594;

  public static final int recipe_step_by_step_mode_view_ll_above_two_items_layout = 0x7f0a0595;

  public static final int recipe_step_by_step_mode_view_ll_below_left_item = 0x7f0a0596;

  public static final int recipe_step_by_step_mode_view_ll_below_right_item = 0x7f0a0597;

  public static final int recipe_step_by_step_mode_view_ll_below_two_items_layout = 0x7f0a0598;

  public static final int recipe_step_by_step_mode_view_ll_interval_layout = 0x7f0a0599;

  public static final int recipe_step_by_step_mode_view_ll_single_mode_settings_layout = 0x7f0a059a;

  public static final int recipe_step_by_step_mode_view_outer_icon_bg = 0x7f0a059b;

  public static final int recipe_step_by_step_mode_view_rl_mode_settings_container = 0x7f0a059c;

  public static final int recipe_step_by_step_mode_view_tv_interval_step = 0x7f0a059d;

  public static final int recipe_step_by_step_mode_view_tv_mode_name = 0x7f0a059e;

  /**
   * rectangles follows the recipe_ names because "reci" sorts before "rect" ('i' < 't').
   */
  public static final int rectangles = 0x7f0a059f;

  /**
   * restart, reverse and reverseSawtooth come in that order. reverse is the prefix of
   * reverseSawtooth, so it sorts first.
   */
  public static final int restart = 0x7f0a05a0;

  public static final int reverse = 0x7f0a05a1;

  public static final int reverseSawtooth = 0x7f0a05a2;

  /**
   * The six review_ names here fill 0x7f0a05a3 to 0x7f0a05a8. archived_group comes before
   * load_more, and within load_more the order is entity, group_entity, group_position, position.
   */
  public static final int review_archived_group_entity = 0x7f0a05a3;

  public static final int review_archived_group_position = 0x7f0a05a4;

  public static final int review_load_more_entity = 0x7f0a05a5;

  public static final int review_load_more_group_entity = 0x7f0a05a6;

  public static final int review_load_more_group_position = 0x7f0a05a7;

  public static final int review_load_more_position = 0x7f0a05a8;

  /**
   * right precedes rightToLeft, which precedes right_icon and right_side. 'T' (84) is below '_'
   * (95).
   */
  public static final int right = 0x7f0a05a9;

  public static final int rightToLeft = 0x7f0a05aa;

  public static final int right_icon = 0x7f0a05ab;

  public static final int right_side = 0x7f0a05ac;

  public static final int rounded = 0x7f0a05ad;

  public static final int row_index_key = 0x7f0a05ae;

  public static final int rv_month = 0x7f0a05af;

  /**
   * sat, save_non_transition_alpha, save_overlay_view and sawtooth run "sat" < "sav" < "saw". The
   * two save names sort by 'n' < 'o'.
   */
  public static final int sat = 0x7f0a05b0;

  public static final int save_non_transition_alpha = 0x7f0a05b1;

  public static final int save_overlay_view = 0x7f0a05b2;

  public static final int sawtooth = 0x7f0a05b3;

  /**
   * This lowercase scale is distinct from the capitalised Scale near the top. The two values
   * differ by 0x598, which is 1432 positions.
   */
  public static final int scale = 0x7f0a05b4;

  /**
   * screen precedes scroll. scroll then precedes scrollIndicatorDown, scrollIndicatorUp,
   * scrollView and scrollable, by 'I' < 'V' < 'a'.
   */
  public static final int screen = 0x7f0a05b5;

  public static final int scroll = 0x7f0a05b6;

  public static final int scrollIndicatorDown = 0x7f0a05b7;

  public static final int scrollIndicatorUp = 0x7f0a05b8;

  public static final int scrollView = 0x7f0a05b9;

  public static final int scrollable = 0x7f0a05ba;

  /**
   * The ten search_ names take 0x7f0a05bb to 0x7f0a05c4. badge comes first and voice_btn last.
   */
  public static final int search_badge = 0x7f0a05bb;

  public static final int search_bar = 0x7f0a05bc;

  public static final int search_button = 0x7f0a05bd;

  public static final int search_close_btn = 0x7f0a05be;

  public static final int search_edit_frame = 0x7f0a05bf;

  public static final int search_go_btn = 0x7f0a05c0;

  public static final int search_mag_icon = 0x7f0a05c1;

  public static final int search_plate = 0x7f0a05c2;

  public static final int search_src_text = 0x7f0a05c3;

  public static final int search_voice_btn = 0x7f0a05c4;

  /**
   * selectLayout, select_dialog_listview, selected and selection_type come in that order. 'L' (76)
   * < '_' (95) < 'e' (101), and "selecte" precedes "selecti".
   */
  public static final int selectLayout = 0x7f0a05c5;

  public static final int select_dialog_listview = 0x7f0a05c6;

  public static final int selected = 0x7f0a05c7;

  public static final int selection_type = 0x7f0a05c8;

  /**
   * sharedValueSet precedes sharedValueUnset because 'S' (83) is below 'U' (85).
   */
  public static final int sharedValueSet = 0x7f0a05c9;

  public static final int sharedValueUnset = 0x7f0a05ca;

  /**
   * The seven shopping_list names fill 0x7f0a05cb to 0x7f0a05d1. child comes before group, which
   * comes before tab ('c' < 'g' < 't').
   */
  public static final int shopping_list_child_id = 0x7f0a05cb;

  public static final int shopping_list_child_position = 0x7f0a05cc;

  public static final int shopping_list_group_category_id = 0x7f0a05cd;

  public static final int shopping_list_group_id = 0x7f0a05ce;

  public static final int shopping_list_group_position = 0x7f0a05cf;

  public static final int shopping_list_group_recipe_id = 0x7f0a05d0;

  public static final int shopping_list_tab_id = 0x7f0a05d1;

  /**
   * shortcut precedes showCustom, showHome and showTitle because "shor" sorts before "show".
   * shrink follows because 'o' < 'r'.
   */
  public static final int shortcut = 0x7f0a05d2;

  public static final int showCustom = 0x7f0a05d3;

  public static final int showHome = 0x7f0a05d4;

  public static final int showTitle = 0x7f0a05d5;

  public static final int shrink = 0x7f0a05d6;

  /**
   * sin precedes single_mode as its prefix, giving 0x7f0a05d7 and 0x7f0a05d8.
   */
  public static final int sin = 0x7f0a05d7;

  public static final int single_mode = 0x7f0a05d8;

  /**
   * skipCollapsed precedes skipped because 'C' (67) is below 'p' (112).
   */
  public static final int skipCollapsed = 0x7f0a05d9;

  public static final int skipped = 0x7f0a05da;

  /**
   * slide comes first here. smallLabel then precedes small_close and small_id because 'L' (76) is
   * below '_' (95).
   */
  public static final int slide = 0x7f0a05db;

  public static final int smallLabel = 0x7f0a05dc;

  public static final int small_close = 0x7f0a05dd;

  public static final int small_id = 0x7f0a05de;

  /**
   * snackbar_action and snackbar_text precede snap and snapMargins because "snac" sorts before
   * "snap".
   */
  public static final int snackbar_action = 0x7f0a05df;

  public static final int snackbar_text = 0x7f0a05e0;

  public static final int snap = 0x7f0a05e1;

  public static final int snapMargins = 0x7f0a05e2;

  public static final int software = 0x7f0a05e3;

  public static final int south = 0x7f0a05e4;

  /**
   * spacer, special_effects_controller_view_tag, spherical_gl_surface_view, spline,
   * split_action_bar, spread, spread_inside and spring run "spa" < "spe" < "sph" < "spl" < "spr".
   * spline precedes split because 'n' < 't'.
   */
  public static final int spacer = 0x7f0a05e5;

  public static final int special_effects_controller_view_tag = 0x7f0a05e6;

  public static final int spherical_gl_surface_view = 0x7f0a05e7;

  public static final int spline = 0x7f0a05e8;

  public static final int split_action_bar = 0x7f0a05e9;

  public static final int spread = 0x7f0a05ea;

  public static final int spread_inside = 0x7f0a05eb;

  public static final int spring = 0x7f0a05ec;

  /**
   * square precedes the src_ names because "sq" sorts before "sr". src_atop, src_in and src_over
   * follow 'a' < 'i' < 'o'.
   */
  public static final int square = 0x7f0a05ed;

  public static final int src_atop = 0x7f0a05ee;

  public static final int src_in = 0x7f0a05ef;

  public static final int src_over = 0x7f0a05f0;

  /**
   * The five srl_classics names take 0x7f0a05f1 to 0x7f0a05f5. They run arrow, center, progress,
   * title, update.
   */
  public static final int srl_classics_arrow = 0x7f0a05f1;

  public static final int srl_classics_center = 0x7f0a05f2;

  public static final int srl_classics_progress = 0x7f0a05f3;

  public static final int srl_classics_title = 0x7f0a05f4;

  public static final int srl_classics_update = 0x7f0a05f5;

  /**
   * standard comes first, followed by start and its extensions startHorizontal, startToEnd and
   * startVertical ('H' < 'T' < 'V'). staticLayout and staticPostLayout come next because "star"
   * sorts before "stat".
   */
  public static final int standard = 0x7f0a05f6;

  public static final int start = 0x7f0a05f7;

  public static final int startHorizontal = 0x7f0a05f8;

  public static final int startToEnd = 0x7f0a05f9;

  public static final int startVertical = 0x7f0a05fa;

  public static final int staticLayout = 0x7f0a05fb;

  public static final int staticPostLayout = 0x7f0a05fc;

  /**
   * status_bar_latest_event_content follows staticPostLayout because "stati" sorts before "statu"
   * ('i' < 'u').
   */
  public static final int status_bar_latest_event_content = 0x7f0a05fd;

  public static final int step_by_step_tutorial_view_img_hand_swipe = 0x7f0a05fe;

  public static final int step_by_step_tutorial_view_ok_got_it = 0x7f0a05ff;

  public static final int step_by_step_tutorial_view_tv_tutorial = 0x7f0a0600;

  /**
   * stop, stretch, submenuarrow, submit_area, sun, supportScrollUp, surface_container and
   * surface_view come in that order. "sto" < "str", and submenuarrow precedes submit_area because
   * 'e' < 'i'.
   */
  public static final int stop = 0x7f0a0601;

  public static final int stretch = 0x7f0a0602;

  public static final int submenuarrow = 0x7f0a0603;

  public static final int submit_area = 0x7f0a0604;

  public static final int sun = 0x7f0a0605;

  public static final int supportScrollUp = 0x7f0a0606;

  public static final int surface_container = 0x7f0a0607;

  public static final int surface_view = 0x7f0a0608;

  /**
   * tabMode precedes the tag_ names because "tab" sorts before "tag" ('b' < 'g').
   */
  public static final int tabMode = 0x7f0a0609;

  /**
   * The thirteen tag_ names fill 0x7f0a060a to 0x7f0a0616. accessibility_actions comes first and
   * window_insets_animation_callback last.
   */
  public static final int tag_accessibility_actions = 0x7f0a060a;

  public static final int tag_accessibility_clickable_spans = 0x7f0a060b;

  public static final int tag_accessibility_heading = 0x7f0a060c;

  public static final int tag_accessibility_pane_title = 0x7f0a060d;

  public static final int tag_on_apply_window_listener = 0x7f0a060e;

  public static final int tag_on_receive_content_listener = 0x7f0a060f;

  public static final int tag_on_receive_content_mime_types = 0x7f0a0610;

  public static final int tag_screen_reader_focusable = 0x7f0a0611;

  public static final int tag_state_description = 0x7f0a0612;

  public static final int tag_transition_group = 0x7f0a0613;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0614;

  public static final int tag_unhandled_key_listeners = 0x7f0a0615;

  public static final int tag_window_insets_animation_callback = 0x7f0a0616;

  /**
   * The test_checkbox names precede the test_radiobutton names because 'c' < 'r'. In each pair,
   * android_button_tint precedes app_button_tint because 'n' < 'p'.
   */
  public static final int test_checkbox_android_button_tint = 0x7f0a0617;

  public static final int test_checkbox_app_button_tint = 0x7f0a0618;

  public static final int test_radiobutton_android_button_tint = 0x7f0a0619;

  public static final int test_radiobutton_app_button_tint = 0x7f0a061a;

  /**
   * text precedes text2, then textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart, textTop
   * and textWatcher, then text_input_ names. '2' (50) < 'E' < 'S' < 'T' < 'W' < '_' (95) sets that
   * order.
   */
  public static final int text = 0x7f0a061b;

  public static final int text2 = 0x7f0a061c;

  public static final int textEnd = 0x7f0a061d;

  public static final int textSpacerNoButtons = 0x7f0a061e;

  public static final int textSpacerNoTitle = 0x7f0a061f;

  public static final int textStart = 0x7f0a0620;

  public static final int textTop = 0x7f0a0621;

  public static final int textWatcher = 0x7f0a0622;

  public static final int text_input_end_icon = 0x7f0a0623;

  public static final int text_input_error_icon = 0x7f0a0624;

  public static final int text_input_start_icon = 0x7f0a0625;

  /**
   * The textinput_ names come after the text_input_ names because '_' (95) is below 'i' (105) at
   * the fifth character.
   */
  public static final int textinput_counter = 0x7f0a0626;

  public static final int textinput_error = 0x7f0a0627;

  public static final int textinput_helper_text = 0x7f0a0628;

  public static final int textinput_placeholder = 0x7f0a0629;

  public static final int textinput_prefix_text = 0x7f0a062a;

  public static final int textinput_suffix_text = 0x7f0a062b;

  /**
   * texture_view follows textinput_suffix_text because "texti" sorts before "textu".
   */
  public static final int texture_view = 0x7f0a062c;

  /**
   * thumb precedes thumbImage as its prefix. time follows because "th" sorts before "ti".
   */
  public static final int thumb = 0x7f0a062d;

  public static final int thumbImage = 0x7f0a062e;

  /**
   * title precedes titleDividerNoCustom, which precedes title_template. 'D' (68) is below '_'
   * (95).
   */
  public static final int time = 0x7f0a062f;

  public static final int title = 0x7f0a0630;

  public static final int titleDividerNoCustom = 0x7f0a0631;

  public static final int title_template = 0x7f0a0632;

  /**
   * toggle, top, topPanel, total and touch_outside follow letter order. top precedes topPanel as
   * its prefix, and "top" sorts before "tot".
   */
  public static final int toggle = 0x7f0a0633;

  public static final int top = 0x7f0a0634;

  public static final int topPanel = 0x7f0a0635;

  public static final int total = 0x7f0a0636;

  public static final int touch_outside = 0x7f0a0637;

  /**
   * transitionToEnd and transitionToStart precede the transition_ names because 'T' (84) is below
   * '_' (95).
   */
  public static final int transitionToEnd = 0x7f0a0638;

  public static final int transitionToStart = 0x7f0a0639;

  public static final int transition_current_scene = 0x7f0a063a;

  public static final int transition_layout_save = 0x7f0a063b;

  public static final int transition_position = 0x7f0a063c;

  public static final int transition_scene_layoutid_cache = 0x7f0a063d;

  public static final int transition_transform = 0x7f0a063e;

  public static final int triangle = 0x7f0a063f;

  /**
   * tv_current precedes tv_duration ('c' < 'd'), giving 0x7f0a0640 and 0x7f0a0641.
   */
  public static final int tv_current = 0x7f0a0640;

  public static final int tv_duration = 0x7f0a0641;

  /**
   * unchecked, uniform, unlabeled, up and useLogo run "unc" < "uni" < "unl" < "up" < "us".
   */
  public static final int unchecked = 0x7f0a0642;

  public static final int uniform = 0x7f0a0643;

  public static final int unlabeled = 0x7f0a0644;

  public static final int up = 0x7f0a0645;

  public static final int useLogo = 0x7f0a0646;

  /**
   * vertical_only precedes video_decoder_gl_surface_view because "ve" sorts before "vi".
   */
  public static final int vertical_only = 0x7f0a0647;

  public static final int video_decoder_gl_surface_view = 0x7f0a0648;

  /**
   * The view_corner_filter_checkbox names precede the view_filter_corner_button names because 'c'
   * (99) is below 'f' (102).
   */
  public static final int view_corner_filter_checkbox_img_ingredient = 0x7f0a0649;

  public static final int view_corner_filter_checkbox_tv_ingredient = 0x7f0a064a;

  public static final int view_corner_filter_checkbox_tv_rating = 0x7f0a064b;

  public static final int view_filter_corner_button_img_close = 0x7f0a064c;

  public static final int view_filter_corner_button_img_star = 0x7f0a064d;

  public static final int view_filter_corner_button_tv = 0x7f0a064e;

  /**
   * view_offset_helper precedes the view_stub names because 'o' < 's'. Within view_stub, blank
   * comes before content, explore, interested and retry.
   */
  public static final int view_offset_helper = 0x7f0a064f;

  public static final int view_stub_blank_placeholder_img = 0x7f0a0650;

  public static final int view_stub_content = 0x7f0a0651;

  public static final int view_stub_explore_blank_confirm_tv = 0x7f0a0652;

  public static final int view_stub_explore_blank_content = 0x7f0a0653;

  public static final int view_stub_explore_blank_img = 0x7f0a0654;

  /**
   * view_stub_interested precedes its two tv_ extensions. tv_content precedes
   * tv_search_nothing_tip because 'c' < 's'.
   */
  public static final int view_stub_interested = 0x7f0a0655;

  public static final int view_stub_interested_tv_content = 0x7f0a0656;

  public static final int view_stub_interested_tv_search_nothing_tip = 0x7f0a0657;

  public static final int view_stub_retry_button = 0x7f0a0658;

  public static final int view_stub_retry_content = 0x7f0a0659;

  public static final int view_stub_retry_placeholder_img = 0x7f0a065a;

  /**
   * view_transition precedes the three view_tree names because "tra" sorts before "tre".
   */
  public static final int view_transition = 0x7f0a065b;

  public static final int view_tree_lifecycle_owner = 0x7f0a065c;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a065d;

  public static final int view_tree_view_model_store_owner = 0x7f0a065e;

  /**
   * visible precedes visible_removing_fragment_view_tag. volume_progressbar, vp_month and vp_week
   * follow because "vi" < "vo" < "vp".
   */
  public static final int visible = 0x7f0a065f;

  public static final int visible_removing_fragment_view_tag = 0x7f0a0660;

  public static final int volume_progressbar = 0x7f0a0661;

  public static final int vp_month = 0x7f0a0662;

  public static final int vp_week = 0x7f0a0663;

  /**
   * west and when_playing precede the widget_ names because "we" < "wh" < "wi".
   */
  public static final int west = 0x7f0a0664;

  public static final int when_playing = 0x7f0a0665;

  /**
   * The widget_ names span 0x7f0a0666 to 0x7f0a0699, which is 0x699 - 0x666 + 1 = 52 values.
   */
  public static final int widget_big_title_tv = 0x7f0a0666;

  public static final int widget_container = 0x7f0a0667;

  /**
   * selecte is kept as written. This single calendar name sits before the common_option_select
   * names because 'a' (in calendar) is below 'o' (in common).
   */
  public static final int widget_dialog_calendar_selecte_ll_add = 0x7f0a0668;

  public static final int widget_dialog_common_option_select_img_close = 0x7f0a0669;

  public static final int widget_dialog_common_option_select_ll = 0x7f0a066a;

  public static final int widget_dialog_common_option_select_tv_title = 0x7f0a066b;

  /**
   * The ten names starting here share one prefix and fill 0x7f0a066c to 0x7f0a0675. They are
   * ordered back, cancel, forward, frame_layout, layout, loading_placeholder_view, progress,
   * refresh, title, web_view.
   */
  public static final int widget_dialog_lidl_account_settings_back = 0x7f0a066c;

  public static final int widget_dialog_lidl_account_settings_cancel = 0x7f0a066d;

  public static final int widget_dialog_lidl_account_settings_forward = 0x7f0a066e;

  public static final int widget_dialog_lidl_account_settings_frame_layout = 0x7f0a066f;

  public static final int widget_dialog_lidl_account_settings_layout = 0x7f0a0670;

  public static final int widget_dialog_lidl_account_settings_loading_placeholder_view = 0x7f0a0671;

  public static final int widget_dialog_lidl_account_settings_progress = 0x7f0a0672;

  public static final int widget_dialog_lidl_account_settings_refresh = 0x7f0a0673;

  public static final int widget_dialog_lidl_account_settings_title = 0x7f0a0674;

  public static final int widget_dialog_lidl_account_settings_web_view = 0x7f0a0675;

  /**
   * The recipe_options names take 0x7f0a0676 to 0x7f0a0678, and the report_review names follow.
   * "recipe" sorts before "report" ('c' < 'p').
   */
  public static final int widget_dialog_recipe_options_img_close = 0x7f0a0676;

  public static final int widget_dialog_recipe_options_tv_report = 0x7f0a0677;

  public static final int widget_dialog_recipe_options_tv_title = 0x7f0a0678;

  /**
   * The thirteen report_review names fill 0x7f0a0679 to 0x7f0a0685. img_avatar comes first and
   * tv_unique_name last.
   */
  public static final int widget_dialog_report_review_img_avatar = 0x7f0a0679;

  public static final int widget_dialog_report_review_img_close = 0x7f0a067a;

  public static final int widget_dialog_report_review_ll_poster = 0x7f0a067b;

  public static final int widget_dialog_report_review_post_by = 0x7f0a067c;

  public static final int widget_dialog_report_review_rl_content_layout = 0x7f0a067d;

  public static final int widget_dialog_report_review_sl_submit = 0x7f0a067e;

  public static final int widget_dialog_report_review_tv_contains_profanity = 0x7f0a067f;

  public static final int widget_dialog_report_review_tv_inappropriate_content = 0x7f0a0680;

  public static final int widget_dialog_report_review_tv_poster = 0x7f0a0681;

  public static final int widget_dialog_report_review_tv_spam = 0x7f0a0682;

  public static final int widget_dialog_report_review_tv_submit = 0x7f0a0683;

  public static final int widget_dialog_report_review_tv_title = 0x7f0a0684;

  public static final int widget_dialog_report_review_tv_unique_name = 0x7f0a0685;

  /**
   * widget_expand_fragment names precede widget_expanded_grid_view names because '_' (95) is below
   * 'e' (101).
   */
  public static final int widget_expand_fragment_layout = 0x7f0a0686;

  public static final int widget_expand_fragment_shadow = 0x7f0a0687;

  public static final int widget_expand_fragment_tv = 0x7f0a0688;

  public static final int widget_expanded_grid_view_gv = 0x7f0a0689;

  public static final int widget_expanded_grid_view_ll = 0x7f0a068a;

  /**
   * widget_explore_filter_iv precedes widget_explore_sorting_iv ('f' < 's'). Both follow the
   * expand names because "expa" sorts before "expl".
   */
  public static final int widget_explore_filter_iv = 0x7f0a068b;

  public static final int widget_explore_sorting_iv = 0x7f0a068c;

  public static final int widget_item_recipe_source_layout_ll_device_source = 0x7f0a068d;

  public static final int widget_item_recipe_source_type_img = 0x7f0a068e;

  public static final int widget_item_recipe_source_type_name = 0x7f0a068f;

  /**
   * The three widget_placeholder names run blank, loading, retry, giving 0x7f0a0690 to 0x7f0a0692.
   */
  public static final int widget_placeholder_blank = 0x7f0a0690;

  public static final int widget_placeholder_loading = 0x7f0a0691;

  public static final int widget_placeholder_retry = 0x7f0a0692;

  /**
   * The recipe_detail_video names run fast, fullscreen_custom, rewind, start. fast precedes
   * fullscreen_custom because 'a' < 'u'.
   */
  public static final int widget_recipe_detail_video_fast = 0x7f0a0693;

  public static final int widget_recipe_detail_video_fullscreen_custom = 0x7f0a0694;

  public static final int widget_recipe_detail_video_rewind = 0x7f0a0695;

  public static final int widget_recipe_detail_video_start = 0x7f0a0696;

  public static final int widget_search_back_button_iv = 0x7f0a0697;

  public static final int widget_search_panel_search_box_et = 0x7f0a0698;

  /**
   * widget_title_tv closes the widget_ group at 0x7f0a0699.
   */
  public static final int widget_title_tv = 0x7f0a0699;

  /**
   * withText precedes withinBounds because 'T' (84) is below 'i' (105).
   */
  public static final int withText = 0x7f0a069a;

  public static final int withinBounds = 0x7f0a069b;

  /**
   * wrap precedes wrap_content, which precedes wrap_content_constrained. Each is a prefix of the
   * next.
   */
  public static final int wrap = 0x7f0a069c;

  public static final int wrap_content = 0x7f0a069d;

  public static final int wrap_content_constrained = 0x7f0a069e;

  public static final int x_left = 0x7f0a069f;

  public static final int x_right = 0x7f0a06a0;

  /**
   * zero_corner_chip precedes zoom because "ze" sorts before "zo". Both precede the zxing_ names
   * because 'e' and 'o' are below 'x'.
   */
  public static final int zero_corner_chip = 0x7f0a06a1;

  public static final int zoom = 0x7f0a06a2;

  /**
   * The thirteen zxing_ names fill 0x7f0a06a3 to 0x7f0a06af. zxing_prewiew_size_ready is kept as
   * written and follows zxing_preview_failed because "prev" sorts before "prew".
   */
  public static final int zxing_back_button = 0x7f0a06a3;

  public static final int zxing_barcode_scanner = 0x7f0a06a4;

  public static final int zxing_barcode_surface = 0x7f0a06a5;

  public static final int zxing_camera_closed = 0x7f0a06a6;

  public static final int zxing_camera_error = 0x7f0a06a7;

  public static final int zxing_decode = 0x7f0a06a8;

  public static final int zxing_decode_failed = 0x7f0a06a9;

  public static final int zxing_decode_succeeded = 0x7f0a06aa;

  public static final int zxing_possible_result_points = 0x7f0a06ab;

  public static final int zxing_preview_failed = 0x7f0a06ac;

  public static final int zxing_prewiew_size_ready = 0x7f0a06ad;

  public static final int zxing_status_view = 0x7f0a06ae;

  /**
   * This name holds the highest value, 0x7f0a06af, which is 0x6af (1711) above ALT. That fits 1712
   * constants, each one above the last.
   */
  public static final int zxing_viewfinder_view = 0x7f0a06af;

  /**
   * The private constructor stops other classes from calling new R$id(). Its body is empty because
   * every member is static and there is no instance state to set up.
   */
  private R$id() {}
}
