/*
 * Holds a flat table of named int identifiers, each a public static final field that other code
 * reads by name. The class keeps no state and has no methods, and its private constructor and
 * final modifier leave the fields as its only usable members. Names are declared in ASCII order,
 * with uppercase before lowercase. Values rise strictly along that order and all share the high
 * half 0x7f0a, so every value is unique. Values are not contiguous and follow spelling rather than
 * meaning, so code must name the constant it needs instead of computing one from another.
 */
package com.velronex.companionresmc;

public final class R$id {
  /**
   * Every field here is a constant variable: static, final, primitive and set from a literal. Java
   * treats each as a compile-time constant, so it can serve as a switch case label, and classes
   * that read it may hold the number itself. A changed value therefore reaches those classes only
   * when they are recompiled as well.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  /**
   * BOTTOM_START is 0x7f0a0002 and the next field, CeraPro_Bold, is 0x7f0a0004, so no field here
   * holds 0x7f0a0003. Adding one to a constant does not reliably give another field.
   */
  public static final int BOTTOM_START = 0x7f0a0002;

  /**
   * The names from CeraPro_Bold to RobotoSlab_Semi_Bold keep their capitals and underscores
   * exactly as written, and callers must match them. For example, RobotoSlab_Semi_Bold has an
   * underscore inside "Semi_Bold" while RobotoSlab_ExtraBold has none.
   */
  public static final int CeraPro_Bold = 0x7f0a0004;

  public static final int CeraPro_Medium = 0x7f0a0005;

  public static final int CeraPro_Regular = 0x7f0a0006;

  public static final int FixedBehind = 0x7f0a0008;

  public static final int FixedFront = 0x7f0a0009;

  public static final int MatchLayout = 0x7f0a000b;

  /**
   * NO_DEBUG is only an int identifier like the rest; nothing in this class reads it or acts on
   * it.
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
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 0x18, 0x19 and 0x1a in the low half, ordered by
   * spelling. No field holds 0x7f0a0017, between RobotoSlab_Semi_Bold at 0x16 and SHOW_ALL.
   */
  public static final int SHOW_ALL = 0x7f0a0018;

  public static final int SHOW_PATH = 0x7f0a0019;

  public static final int SHOW_PROGRESS = 0x7f0a001a;

  /**
   * Scale (0x7f0a001c) and the lowercase scale further down (0x7f0a05b4) are separate constants
   * with separate values. Java names are case-sensitive, so choosing the wrong case compiles and
   * silently yields a different identifier.
   */
  public static final int Scale = 0x7f0a001c;

  public static final int TOP_END = 0x7f0a001d;

  public static final int TOP_START = 0x7f0a001e;

  /**
   * Translate is the last capitalised name. Uppercase letters sort before lowercase in ASCII, so
   * every lowercase-initial name after it has a higher value, starting with accelerate at
   * 0x7f0a0020.
   */
  public static final int Translate = 0x7f0a001f;

  public static final int accelerate = 0x7f0a0020;

  /**
   * accessibility_action_clickable_span (0x21) comes before the custom actions because "action"
   * sorts before "custom".
   */
  public static final int accessibility_action_clickable_span = 0x7f0a0021;

  /**
   * The 32 custom-action constants, suffixes 0 to 31, are ordered by the suffix as text, not as a
   * number: _0 is 0x22, _1 is 0x23, _10 is 0x24, and so on through _19 at 0x2d, then _2 at 0x2e.
   * So accessibility_custom_action_0 + 2 gives 0x24, which is _10, not _2. Map an index to these
   * fields through an explicit table instead.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0022;

  public static final int accessibility_custom_action_1 = 0x7f0a0023;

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
   * _2 lands at 0x7f0a002e because twelve names precede it in the group: _0, _1 and _10 to _19.
   * That gives 0x22 + 12 = 0x2e. Then _20 to _29 take 0x2f to 0x38.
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
   * _3 at 0x39 follows _29 at 0x38, and _30 and _31 take 0x3a and 0x3b. _4 to _9 then fill 0x3c to
   * 0x41, so _9, not _31, holds the highest value of the group.
   */
  public static final int accessibility_custom_action_3 = 0x7f0a0039;

  public static final int accessibility_custom_action_30 = 0x7f0a003a;

  public static final int accessibility_custom_action_31 = 0x7f0a003b;

  public static final int accessibility_custom_action_4 = 0x7f0a003c;

  public static final int accessibility_custom_action_5 = 0x7f0a003d;

  public static final int accessibility_custom_action_6 = 0x7f0a003e;

  public static final int accessibility_custom_action_7 = 0x7f0a003f;

  public static final int accessibility_custom_action_8 = 0x7f0a0040;

  /**
   * The group spans 0x7f0a0022 to 0x7f0a0041 with no gaps: 32 values for 32 fields. Any value v
   * with _0 <= v <= _9 is therefore one of them, though which suffix it has follows text order,
   * not numeric order.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a0041;

  /**
   * action0 (0x42) precedes action_bar (0x46) because the digit '0' is 0x30 in ASCII and '_' is
   * 0x5f. The values 0x43 to 0x45 belong to no field here.
   */
  public static final int action0 = 0x7f0a0042;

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
   * actions (0x57) follows action_text (0x56) for the same reason: '_' sorts before 's'.
   */
  public static final int actions = 0x7f0a0057;

  /**
   * Values jump here from 0x57 to 0x66, and again to 0x73 on the next field, so the spacing
   * between neighbours varies.
   */
  public static final int activity_chooser_view_content = 0x7f0a0066;

  public static final int activity_country_shadow_layout = 0x7f0a0073;

  public static final int activity_login_home_shadow_layout = 0x7f0a009a;

  public static final int activity_login_mc_connect_img = 0x7f0a00a5;

  public static final int activity_login_mc_connect_layout = 0x7f0a00a7;

  public static final int activity_login_mc_connect_shadow_layout = 0x7f0a00ab;

  /**
   * add is 0x7f0a012b while the field above is 0x7f0a00ab, a jump of 0x80 (128). The numbers in
   * this class record relative order only, not a dense count of fields.
   */
  public static final int add = 0x7f0a012b;

  public static final int alertTitle = 0x7f0a012c;

  public static final int aligned = 0x7f0a0132;

  public static final int animateToEnd = 0x7f0a0136;

  public static final int animateToStart = 0x7f0a0137;

  public static final int asConfigured = 0x7f0a013d;

  public static final int async = 0x7f0a013e;

  public static final int auto = 0x7f0a013f;

  public static final int autoComplete = 0x7f0a0140;

  public static final int autoCompleteToEnd = 0x7f0a0141;

  public static final int autoCompleteToStart = 0x7f0a0142;

  public static final int automatic = 0x7f0a0143;

  public static final int barrier = 0x7f0a0146;

  public static final int baseline = 0x7f0a0147;

  public static final int blocking = 0x7f0a014b;

  public static final int bottom = 0x7f0a014d;

  public static final int bounce = 0x7f0a014f;

  public static final int buttonPanel = 0x7f0a0158;

  public static final int cancel_action = 0x7f0a0161;

  public static final int cancel_button = 0x7f0a0162;

  public static final int center = 0x7f0a0164;

  public static final int chain = 0x7f0a0168;

  public static final int checkbox = 0x7f0a016b;

  public static final int checked = 0x7f0a016c;

  public static final int chip = 0x7f0a016d;

  /**
   * chip, chip1, chip2 and chip3 run from 0x16d to 0x170, so chip1 happens to equal chip + 1. That
   * comes only from the alphabetical order and spacing shown here; nothing else in the class ties
   * them.
   */
  public static final int chip1 = 0x7f0a016e;

  public static final int chip2 = 0x7f0a016f;

  public static final int chip3 = 0x7f0a0170;

  public static final int chip_group = 0x7f0a0171;

  public static final int chronometer = 0x7f0a0172;

  public static final int circle = 0x7f0a0173;

  public static final int circle_center = 0x7f0a0174;

  public static final int clear_text = 0x7f0a0175;

  public static final int clockwise = 0x7f0a0178;

  public static final int confirm_button = 0x7f0a017b;

  public static final int container = 0x7f0a017d;

  public static final int content = 0x7f0a017e;

  public static final int contentPanel = 0x7f0a017f;

  public static final int contiguous = 0x7f0a0180;

  public static final int coordinator = 0x7f0a0182;

  public static final int cos = 0x7f0a0183;

  public static final int counterclockwise = 0x7f0a0184;

  public static final int custom = 0x7f0a0188;

  public static final int customPanel = 0x7f0a0189;

  public static final int cut = 0x7f0a018a;

  public static final int dataBinding = 0x7f0a018b;

  public static final int date_picker_actions = 0x7f0a018c;

  public static final int decelerate = 0x7f0a018d;

  public static final int decelerateAndComplete = 0x7f0a018e;

  public static final int decor_content_parent = 0x7f0a018f;

  public static final int default_activity_button = 0x7f0a0190;

  public static final int deltaRelative = 0x7f0a0192;

  public static final int design_bottom_sheet = 0x7f0a0194;

  public static final int design_menu_item_action_area = 0x7f0a0195;

  public static final int design_menu_item_action_area_stub = 0x7f0a0196;

  public static final int design_menu_item_text = 0x7f0a0197;

  public static final int design_navigation_view = 0x7f0a0198;

  public static final int dialog_avatar_bottom_cancel = 0x7f0a0199;

  public static final int dialog_avatar_bottom_photo_gallery = 0x7f0a019a;

  public static final int dialog_avatar_bottom_remove = 0x7f0a019b;

  public static final int dialog_avatar_bottom_take_photo = 0x7f0a019c;

  public static final int dialog_avatar_bottom_title = 0x7f0a019d;

  public static final int dialog_button = 0x7f0a019e;

  public static final int dialog_tgi_progress_dialog_iv_icon = 0x7f0a01aa;

  public static final int dialog_tgi_progress_dialog_tv_msg = 0x7f0a01ab;

  public static final int dialog_tgi_progress_dialog_tv_title = 0x7f0a01ac;

  public static final int disjoint = 0x7f0a01b4;

  public static final int dots = 0x7f0a01b5;

  /**
   * The six drag constants run from 0x1b8 to 0x1bd in the order Down, End, Left, Right, Start, Up,
   * which is alphabetical. Code that treats them as an ordered set gets that order, with opposite
   * directions not adjacent.
   */
  public static final int dragDown = 0x7f0a01b8;

  public static final int dragEnd = 0x7f0a01b9;

  public static final int dragLeft = 0x7f0a01ba;

  public static final int dragRight = 0x7f0a01bb;

  public static final int dragStart = 0x7f0a01bc;

  public static final int dragUp = 0x7f0a01bd;

  public static final int draw_icon_bottom = 0x7f0a01be;

  public static final int draw_icon_center = 0x7f0a01bf;

  public static final int draw_icon_left = 0x7f0a01c0;

  public static final int draw_icon_right = 0x7f0a01c1;

  public static final int dropdown_menu = 0x7f0a01c2;

  /**
   * easeIn sorts before easeInOut because it is a prefix of it, so the three values run easeIn
   * 0x1c5, easeInOut 0x1c6, easeOut 0x1c7.
   */
  public static final int easeIn = 0x7f0a01c5;

  public static final int easeInOut = 0x7f0a01c6;

  public static final int easeOut = 0x7f0a01c7;

  public static final int edit_query = 0x7f0a01c9;

  public static final int elastic = 0x7f0a01cb;

  /**
   * end (0x1cc) shares nothing numerically with BOTTOM_END (0x01) or TOP_END (0x1d). Names that
   * look related are unrelated values.
   */
  public static final int end = 0x7f0a01cc;

  public static final int endToStart = 0x7f0a01cd;

  public static final int end_padder = 0x7f0a01ce;

  public static final int expand_activities_button = 0x7f0a0204;

  public static final int expanded_menu = 0x7f0a0205;

  public static final int fade = 0x7f0a0209;

  public static final int fill = 0x7f0a020a;

  public static final int filled = 0x7f0a020d;

  public static final int fixed = 0x7f0a0214;

  public static final int flip = 0x7f0a0217;

  public static final int floating = 0x7f0a0223;

  public static final int forever = 0x7f0a0224;

  /**
   * fragment_pair_device_connect_device is 0x291 and ghost_view below is 0x313, a gap of 0x82.
   */
  public static final int fragment_pair_device_connect_device = 0x7f0a0291;

  public static final int ghost_view = 0x7f0a0313;

  public static final int ghost_view_holder = 0x7f0a0314;

  public static final int glide_custom_view_target_tag = 0x7f0a0315;

  public static final int gone = 0x7f0a0316;

  public static final int group_divider = 0x7f0a0319;

  public static final int guideline = 0x7f0a031c;

  public static final int hardware = 0x7f0a031d;

  public static final int header_title = 0x7f0a031e;

  public static final int home = 0x7f0a0321;

  public static final int honorRequest = 0x7f0a0323;

  public static final int icon = 0x7f0a0325;

  public static final int icon_group = 0x7f0a0326;

  public static final int ignore = 0x7f0a0328;

  public static final int ignoreRequest = 0x7f0a0329;

  public static final int image = 0x7f0a032a;

  public static final int immersion_fits_layout_overlap = 0x7f0a032d;

  public static final int immersion_navigation_bar_view = 0x7f0a032e;

  public static final int immersion_status_bar_view = 0x7f0a032f;

  public static final int info = 0x7f0a0331;

  public static final int invisible = 0x7f0a0332;

  public static final int inward = 0x7f0a0333;

  public static final int italic = 0x7f0a0335;

  /**
   * The five item_recipe_device_type_and_source_layout constants fill 0x3c0 to 0x3c4 without gaps.
   * item_touch_helper_previous_elevation then jumps to 0x406.
   */
  public static final int item_recipe_device_type_and_source_layout_divider = 0x7f0a03c0;

  public static final int item_recipe_device_type_and_source_layout_img_source_type = 0x7f0a03c1;

  public static final int item_recipe_device_type_and_source_layout_ll_device_source = 0x7f0a03c2;

  public static final int item_recipe_device_type_and_source_layout_ll_source = 0x7f0a03c3;

  public static final int item_recipe_device_type_and_source_layout_tv_source_name = 0x7f0a03c4;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0406;

  public static final int jumpToEnd = 0x7f0a0426;

  public static final int jumpToStart = 0x7f0a0427;

  public static final int labelGroup = 0x7f0a0429;

  public static final int labeled = 0x7f0a042a;

  public static final int largeLabel = 0x7f0a042b;

  public static final int layout = 0x7f0a042e;

  public static final int layout_view_pop_window_welcome_rating_bar = 0x7f0a0441;

  public static final int layout_view_pop_window_welcome_tv_total_rate_number = 0x7f0a0442;

  public static final int left = 0x7f0a0443;

  public static final int leftToRight = 0x7f0a0444;

  public static final int lib_common_widget_id_guide_help_view = 0x7f0a044c;

  /**
   * This name reads "election_recyclerView" while its siblings read "selection". Callers must use
   * it exactly as spelled. Because 'e' sorts before 's', it takes 0x46e, ahead of the selection
   * fields at 0x46f to 0x471.
   */
  public static final int lib_widget_dialog_bottom_language_country_election_recyclerView = 0x7f0a046e;

  public static final int lib_widget_dialog_bottom_language_country_selection_img_close = 0x7f0a046f;

  public static final int lib_widget_dialog_bottom_language_country_selection_ll_title = 0x7f0a0470;

  public static final int lib_widget_dialog_bottom_language_country_selection_tv_title = 0x7f0a0471;

  public static final int lib_widget_dialog_device_not_paired_close = 0x7f0a0485;

  public static final int lib_widget_dialog_device_recipe_completed_close = 0x7f0a0488;

  public static final int lib_widget_dialog_device_recipe_completed_img = 0x7f0a0489;

  public static final int lib_widget_dialog_device_unpair_btn = 0x7f0a048e;

  public static final int lib_widget_dialog_device_unpair_close = 0x7f0a048f;

  public static final int lib_widget_dialog_device_unpair_line = 0x7f0a0490;

  /**
   * unpaired_cancel (0x491) follows unpair_line (0x490) because, after the shared "unpair", '_'
   * (0x5f) sorts before 'e' (0x65).
   */
  public static final int lib_widget_dialog_device_unpaired_cancel = 0x7f0a0491;

  public static final int lib_widget_dialog_device_unpaired_device = 0x7f0a0492;

  public static final int lib_widget_dialog_device_unpaired_unpair = 0x7f0a0493;

  public static final int lib_widget_dialog_loading_img_loading = 0x7f0a04a0;

  public static final int lib_widget_dialog_loading_ll_bg = 0x7f0a04a1;

  public static final int lib_widget_dialog_privacy_policy_close = 0x7f0a04aa;

  public static final int lib_widget_dialog_privacy_policy_web_view = 0x7f0a04ab;

  public static final int lib_widget_dialog_progress_bar = 0x7f0a04ac;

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

  public static final int lib_widget_option_cancel_cancel = 0x7f0a04f1;

  public static final int lib_widget_option_cancel_close = 0x7f0a04f2;

  public static final int lib_widget_option_cancel_confirm = 0x7f0a04f3;

  public static final int lib_widget_option_cancel_content = 0x7f0a04f4;

  public static final int lib_widget_option_cancel_img = 0x7f0a04f5;

  public static final int lib_widget_option_cancel_title = 0x7f0a04f6;

  public static final int lib_widget_smart_refresh_layout_no_more_footer = 0x7f0a04f7;

  /**
   * line1 is 0x50d and line3 is 0x50e. They are adjacent even though no line2 exists, so suffix
   * digits carry no numeric meaning.
   */
  public static final int line1 = 0x7f0a050d;

  public static final int line3 = 0x7f0a050e;

  public static final int linear = 0x7f0a050f;

  public static final int listMode = 0x7f0a0510;

  public static final int list_item = 0x7f0a0511;

  public static final int lottie_layer_name = 0x7f0a0515;

  public static final int masked = 0x7f0a0516;

  /**
   * match_parent (0x518) and MatchLayout (0x0b) are distinct constants far apart in value.
   */
  public static final int match_parent = 0x7f0a0518;

  public static final int material_clock_display = 0x7f0a0519;

  public static final int material_clock_face = 0x7f0a051a;

  public static final int material_clock_hand = 0x7f0a051b;

  /**
   * The am and pm button constants differ by one (0x51c, 0x51d), and the toggle follows at 0x51e,
   * all by spelling.
   */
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

  public static final int message = 0x7f0a052e;

  public static final int middle = 0x7f0a052f;

  public static final int mini = 0x7f0a0530;

  public static final int month_grid = 0x7f0a0536;

  public static final int month_navigation_bar = 0x7f0a0537;

  public static final int month_navigation_fragment_toggle = 0x7f0a0538;

  /**
   * month_navigation_next (0x539) is lower than month_navigation_previous (0x53a) purely because
   * 'n' sorts before 'p'.
   */
  public static final int month_navigation_next = 0x7f0a0539;

  public static final int month_navigation_previous = 0x7f0a053a;

  public static final int month_title = 0x7f0a053b;

  public static final int motion_base = 0x7f0a053c;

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

  public static final int multiply = 0x7f0a0555;

  public static final int navigation_header_container = 0x7f0a0556;

  public static final int none = 0x7f0a055c;

  public static final int normal = 0x7f0a055d;

  public static final int notification_background = 0x7f0a055f;

  public static final int notification_main_column = 0x7f0a0560;

  public static final int notification_main_column_container = 0x7f0a0561;

  public static final int off = 0x7f0a0562;

  /**
   * off (0x562) comes before on (0x563) because 'f' sorts before 'n'.
   */
  public static final int on = 0x7f0a0563;

  public static final int onAttachStateChangeListener = 0x7f0a0564;

  public static final int onDateChanged = 0x7f0a0565;

  public static final int outline = 0x7f0a056a;

  public static final int outward = 0x7f0a056b;

  public static final int packed = 0x7f0a056d;

  public static final int parallax = 0x7f0a0572;

  public static final int parent = 0x7f0a0573;

  public static final int parentPanel = 0x7f0a0574;

  public static final int parentRelative = 0x7f0a0575;

  public static final int parent_matrix = 0x7f0a0576;

  public static final int password_toggle = 0x7f0a0577;

  public static final int path = 0x7f0a0578;

  public static final int pathRelative = 0x7f0a0579;

  public static final int percent = 0x7f0a057b;

  public static final int pin = 0x7f0a057c;

  public static final int position = 0x7f0a057e;

  public static final int postLayout = 0x7f0a057f;

  /**
   * pre_login_home_ll_SSO_Login mixes cases inside one name. ASCII order compares whole strings,
   * and at the first difference 'l' comes before 't', so it takes 0x580, ahead of
   * pre_login_home_tv_content at 0x581.
   */
  public static final int pre_login_home_ll_SSO_Login = 0x7f0a0580;

  public static final int pre_login_home_tv_content = 0x7f0a0581;

  public static final int pre_login_home_tv_sub_content = 0x7f0a0582;

  public static final int pre_login_mc_connect = 0x7f0a0583;

  public static final int pre_login_mc_connect_tv_content = 0x7f0a0584;

  public static final int pre_login_mc_connect_tv_sub_content = 0x7f0a0585;

  public static final int pre_login_mc_plus_tv_content = 0x7f0a0586;

  public static final int progress_circular = 0x7f0a0589;

  public static final int progress_horizontal = 0x7f0a058a;

  public static final int radio = 0x7f0a058b;

  public static final int rectangles = 0x7f0a059f;

  public static final int restart = 0x7f0a05a0;

  public static final int reverse = 0x7f0a05a1;

  public static final int reverseSawtooth = 0x7f0a05a2;

  /**
   * The six review_ constants fill 0x5a3 to 0x5a8 in alphabetical order, from
   * _archived_group_entity up to _load_more_position. Each entity/position pair is adjacent only
   * when the names sort that way.
   */
  public static final int review_archived_group_entity = 0x7f0a05a3;

  public static final int review_archived_group_position = 0x7f0a05a4;

  public static final int review_load_more_entity = 0x7f0a05a5;

  public static final int review_load_more_group_entity = 0x7f0a05a6;

  public static final int review_load_more_group_position = 0x7f0a05a7;

  public static final int review_load_more_position = 0x7f0a05a8;

  public static final int right = 0x7f0a05a9;

  public static final int rightToLeft = 0x7f0a05aa;

  public static final int right_icon = 0x7f0a05ab;

  public static final int right_side = 0x7f0a05ac;

  public static final int rounded = 0x7f0a05ad;

  public static final int row_index_key = 0x7f0a05ae;

  public static final int save_non_transition_alpha = 0x7f0a05b1;

  public static final int save_overlay_view = 0x7f0a05b2;

  public static final int sawtooth = 0x7f0a05b3;

  /**
   * scale sits at 0x7f0a05b4, 0x598 above its capitalised twin Scale, so values cannot be
   * converted between the two by case.
   */
  public static final int scale = 0x7f0a05b4;

  public static final int screen = 0x7f0a05b5;

  public static final int scrollIndicatorDown = 0x7f0a05b7;

  public static final int scrollIndicatorUp = 0x7f0a05b8;

  public static final int scrollView = 0x7f0a05b9;

  public static final int scrollable = 0x7f0a05ba;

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

  public static final int select_dialog_listview = 0x7f0a05c6;

  public static final int selected = 0x7f0a05c7;

  public static final int selection_type = 0x7f0a05c8;

  public static final int shortcut = 0x7f0a05d2;

  public static final int sin = 0x7f0a05d7;

  public static final int slide = 0x7f0a05db;

  public static final int smallLabel = 0x7f0a05dc;

  public static final int snackbar_action = 0x7f0a05df;

  public static final int snackbar_text = 0x7f0a05e0;

  public static final int software = 0x7f0a05e3;

  public static final int spacer = 0x7f0a05e5;

  public static final int spline = 0x7f0a05e8;

  public static final int split_action_bar = 0x7f0a05e9;

  public static final int spread = 0x7f0a05ea;

  public static final int spread_inside = 0x7f0a05eb;

  public static final int square = 0x7f0a05ed;

  public static final int src_atop = 0x7f0a05ee;

  public static final int src_in = 0x7f0a05ef;

  public static final int src_over = 0x7f0a05f0;

  public static final int srl_classics_arrow = 0x7f0a05f1;

  public static final int srl_classics_center = 0x7f0a05f2;

  public static final int srl_classics_progress = 0x7f0a05f3;

  public static final int srl_classics_title = 0x7f0a05f4;

  public static final int srl_classics_update = 0x7f0a05f5;

  public static final int standard = 0x7f0a05f6;

  /**
   * start (0x5f7) and the start-prefixed names after it (0x5f8 to 0x5fa) are unrelated to
   * TOP_START or BOTTOM_START near the top of the class.
   */
  public static final int start = 0x7f0a05f7;

  public static final int startHorizontal = 0x7f0a05f8;

  public static final int startToEnd = 0x7f0a05f9;

  public static final int startVertical = 0x7f0a05fa;

  public static final int staticLayout = 0x7f0a05fb;

  public static final int staticPostLayout = 0x7f0a05fc;

  public static final int status_bar_latest_event_content = 0x7f0a05fd;

  public static final int stop = 0x7f0a0601;

  public static final int stretch = 0x7f0a0602;

  public static final int submenuarrow = 0x7f0a0603;

  public static final int submit_area = 0x7f0a0604;

  public static final int tabMode = 0x7f0a0609;

  /**
   * The tag_ constants from 0x60a to 0x615 are not contiguous: no field here holds 0x60e to 0x610
   * or 0x612.
   */
  public static final int tag_accessibility_actions = 0x7f0a060a;

  public static final int tag_accessibility_clickable_spans = 0x7f0a060b;

  public static final int tag_accessibility_heading = 0x7f0a060c;

  public static final int tag_accessibility_pane_title = 0x7f0a060d;

  public static final int tag_screen_reader_focusable = 0x7f0a0611;

  public static final int tag_transition_group = 0x7f0a0613;

  public static final int tag_unhandled_key_event_manager = 0x7f0a0614;

  public static final int tag_unhandled_key_listeners = 0x7f0a0615;

  /**
   * The four test_ constants take 0x617 to 0x61a, with "checkbox" sorting before "radiobutton" and
   * "android" before "app" within each pair.
   */
  public static final int test_checkbox_android_button_tint = 0x7f0a0617;

  public static final int test_checkbox_app_button_tint = 0x7f0a0618;

  public static final int test_radiobutton_android_button_tint = 0x7f0a0619;

  public static final int test_radiobutton_app_button_tint = 0x7f0a061a;

  /**
   * text (0x61b) comes before text2 (0x61c) because it is a prefix of that name.
   */
  public static final int text = 0x7f0a061b;

  public static final int text2 = 0x7f0a061c;

  public static final int textSpacerNoButtons = 0x7f0a061e;

  public static final int textSpacerNoTitle = 0x7f0a061f;

  /**
   * textWatcher (0x622) precedes text_input_end_icon (0x623) because the uppercase 'W' (0x57)
   * sorts before '_' (0x5f), even inside a lowercase name. textSpacerNoButtons and
   * textSpacerNoTitle sort before it for the same reason.
   */
  public static final int textWatcher = 0x7f0a0622;

  public static final int text_input_end_icon = 0x7f0a0623;

  public static final int text_input_error_icon = 0x7f0a0624;

  public static final int text_input_start_icon = 0x7f0a0625;

  /**
   * textinput_ names follow the text_input_ ones because '_' (0x5f) sorts before 'i' (0x69). The
   * two spellings are separate constants, e.g. text_input_start_icon 0x625 against
   * textinput_counter 0x626.
   */
  public static final int textinput_counter = 0x7f0a0626;

  public static final int textinput_error = 0x7f0a0627;

  public static final int textinput_helper_text = 0x7f0a0628;

  public static final int textinput_placeholder = 0x7f0a0629;

  public static final int textinput_prefix_text = 0x7f0a062a;

  public static final int textinput_suffix_text = 0x7f0a062b;

  public static final int time = 0x7f0a062f;

  public static final int title = 0x7f0a0630;

  public static final int titleDividerNoCustom = 0x7f0a0631;

  public static final int title_template = 0x7f0a0632;

  public static final int top = 0x7f0a0634;

  public static final int topPanel = 0x7f0a0635;

  public static final int touch_outside = 0x7f0a0637;

  public static final int transition_current_scene = 0x7f0a063a;

  public static final int transition_layout_save = 0x7f0a063b;

  public static final int transition_position = 0x7f0a063c;

  public static final int transition_scene_layoutid_cache = 0x7f0a063d;

  public static final int transition_transform = 0x7f0a063e;

  public static final int triangle = 0x7f0a063f;

  public static final int unchecked = 0x7f0a0642;

  public static final int uniform = 0x7f0a0643;

  public static final int unlabeled = 0x7f0a0644;

  public static final int up = 0x7f0a0645;

  public static final int view_offset_helper = 0x7f0a064f;

  /**
   * view_tree_lifecycle_owner (0x65c) and view_tree_view_model_store_owner (0x65e) leave 0x65d
   * unheld.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0a065c;

  public static final int view_tree_view_model_store_owner = 0x7f0a065e;

  public static final int visible = 0x7f0a065f;

  /**
   * withinBounds (0x69b) is 0x3c above visible (0x65f), another gap in the sequence.
   */
  public static final int withinBounds = 0x7f0a069b;

  public static final int wrap = 0x7f0a069c;

  public static final int wrap_content = 0x7f0a069d;

  /**
   * zero_corner_chip holds the last and highest value, 0x7f0a06a1, so every value in the class
   * lies between 0x7f0a0001 and this one.
   */
  public static final int zero_corner_chip = 0x7f0a06a1;

  /**
   * With the class final, this private constructor leaves no way to make an instance, so fields
   * are only read statically, as in R$id.title.
   */
  private R$id() {}
}
