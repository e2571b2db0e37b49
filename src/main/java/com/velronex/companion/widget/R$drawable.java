/*
 * Declares named int constants, one per identifier, so that other code can refer to each number by
 * name instead of writing it out. Every field is public static final with a literal initialiser,
 * which makes each one a compile-time constant that javac copies into any class reading it.
 * Editing a value here therefore reaches already compiled readers only once they are rebuilt too.
 * Values rise strictly from the first field to the last, so no two fields share a number, but the
 * run has jumps in it. The class keeps no state and declares no methods besides a private
 * constructor.
 */
package com.velronex.companion.widget;

/**
 * Final, and its only constructor is private, so it can be neither subclassed nor instantiated
 * from other classes. Callers read its members statically: for example, R$drawable.abc_vector_test
 * yields 2131230917.
 */
public final class R$drawable {
  /**
   * Smallest value in the class. From here to the last field the values span 2131231481 -
   * 2131230839 = 642, yet 548 fields are declared. The numbers are therefore not dense, and no
   * code may compute a field's value from its position in the file.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230839;
  
  /**
   * Each value is a constant expression, so these fields can serve as case labels in a switch.
   * Because the values rise strictly down the file, no two fields are equal, and any selection of
   * them in one switch compiles without a duplicate-label error.
   */
  public static final int abc_action_bar_item_background_material = 2131230840;
  
  public static final int abc_btn_borderless_material = 2131230841;
  
  public static final int abc_btn_check_material = 2131230842;
  
  /**
   * Exactly one above abc_btn_check_material (2131230843 - 2131230842 = 1). A name that only adds
   * a suffix still gets its own value, so picking the wrong one of the pair yields a different
   * constant and no compile error.
   */
  public static final int abc_btn_check_material_anim = 2131230843;
  
  /**
   * The numeric tail of the name does not feed into the value. The _000 and _015 fields hold
   * 2131230844 and 2131230845, one apart, not fifteen.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230844;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230845;
  
  public static final int abc_btn_colored_material = 2131230846;
  
  public static final int abc_btn_default_mtrl_shape = 2131230847;
  
  public static final int abc_btn_radio_material = 2131230848;
  
  public static final int abc_btn_radio_material_anim = 2131230849;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230850;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230851;
  
  /**
   * The same holds here: the _00001 and _00012 tails map to 2131230852 and 2131230853, consecutive
   * values whatever the suffixes read.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230852;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230853;
  
  public static final int abc_cab_background_internal_bg = 2131230854;
  
  public static final int abc_cab_background_top_material = 2131230855;
  
  public static final int abc_cab_background_top_mtrl_alpha = 2131230856;
  
  public static final int abc_control_background_material = 2131230857;
  
  public static final int abc_dialog_material_background = 2131230858;
  
  public static final int abc_edit_text_material = 2131230859;
  
  public static final int abc_ic_ab_back_material = 2131230860;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230861;
  
  public static final int abc_ic_clear_material = 2131230862;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230863;
  
  public static final int abc_ic_go_search_api_material = 2131230864;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230865;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230866;
  
  public static final int abc_ic_menu_overflow_material = 2131230867;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230868;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230869;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230870;
  
  public static final int abc_ic_search_api_material = 2131230871;
  
  public static final int abc_ic_voice_search_api_material = 2131230872;
  
  public static final int abc_item_background_holo_dark = 2131230873;
  
  public static final int abc_item_background_holo_light = 2131230874;
  
  public static final int abc_list_divider_material = 2131230875;
  
  public static final int abc_list_divider_mtrl_alpha = 2131230876;
  
  public static final int abc_list_focused_holo = 2131230877;
  
  public static final int abc_list_longpressed_holo = 2131230878;
  
  public static final int abc_list_pressed_holo_dark = 2131230879;
  
  public static final int abc_list_pressed_holo_light = 2131230880;
  
  public static final int abc_list_selector_background_transition_holo_dark = 2131230881;
  
  public static final int abc_list_selector_background_transition_holo_light = 2131230882;
  
  public static final int abc_list_selector_disabled_holo_dark = 2131230883;
  
  public static final int abc_list_selector_disabled_holo_light = 2131230884;
  
  public static final int abc_list_selector_holo_dark = 2131230885;
  
  public static final int abc_list_selector_holo_light = 2131230886;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230887;
  
  public static final int abc_popup_background_mtrl_mult = 2131230888;
  
  public static final int abc_ratingbar_indicator_material = 2131230889;
  
  public static final int abc_ratingbar_material = 2131230890;
  
  public static final int abc_ratingbar_small_material = 2131230891;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230892;
  
  /**
   * The _000 and _005 tails map to 2131230893 and 2131230894. The gap between the suffix numbers
   * has no counterpart in the values.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230893;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230894;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230895;
  
  public static final int abc_scrubber_track_mtrl_alpha = 2131230896;
  
  public static final int abc_seekbar_thumb_material = 2131230897;
  
  public static final int abc_seekbar_tick_mark_material = 2131230898;
  
  public static final int abc_seekbar_track_material = 2131230899;
  
  public static final int abc_spinner_mtrl_am_alpha = 2131230900;
  
  public static final int abc_spinner_textfield_background_material = 2131230901;
  
  /**
   * The run jumps by three here: 2131230901 is followed by 2131230904. No field in this class
   * holds 2131230902 or 2131230903, so code that steps through values one at a time would land on
   * numbers with no name.
   */
  public static final int abc_switch_thumb_material = 2131230904;
  
  public static final int abc_switch_track_mtrl_alpha = 2131230905;
  
  public static final int abc_tab_indicator_material = 2131230906;
  
  public static final int abc_tab_indicator_mtrl_alpha = 2131230907;
  
  public static final int abc_text_cursor_material = 2131230908;
  
  /**
   * Another jump, of four: 2131230908 is followed by 2131230912, and no field here holds
   * 2131230909 to 2131230911.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131230912;
  
  public static final int abc_textfield_default_mtrl_alpha = 2131230913;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230914;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230915;
  
  public static final int abc_textfield_search_material = 2131230916;
  
  public static final int abc_vector_test = 2131230917;
  
  /**
   * The jump here is two: 2131230917 is followed by 2131230919, and no field holds 2131230918.
   * This field and avd_show_password sit one apart, at 2131230919 and 2131230920.
   */
  public static final int avd_hide_password = 2131230919;
  
  public static final int avd_show_password = 2131230920;
  
  public static final int bg_onboarding = 2131230921;
  
  /**
   * Holds 2131230922. The similarly named lib_res_svg_add_button_btn_add_white holds 2131231215, a
   * separate constant 293 higher, so the two names cannot stand in for each other.
   */
  public static final int btn_add_white = 2131230922;
  
  public static final int btn_checkbox_checked_mtrl = 2131230923;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230924;
  
  public static final int btn_checkbox_unchecked_mtrl = 2131230925;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230926;
  
  /**
   * Holds 2131230927. remote_button_btn_classic_done shares the btn_classic_done stem but holds
   * 2131231475. Code comparing against one will not match the other.
   */
  public static final int btn_classic_done = 2131230927;
  
  public static final int btn_classic_pause = 2131230928;
  
  public static final int btn_classic_resume = 2131230929;
  
  public static final int btn_classic_stop = 2131230930;
  
  public static final int btn_context_tab = 2131230931;
  
  public static final int btn_help = 2131230932;
  
  public static final int btn_radio_off_mtrl = 2131230933;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230934;
  
  public static final int btn_radio_on_mtrl = 2131230935;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230936;
  
  public static final int design_bottom_navigation_item_background = 2131230937;
  
  public static final int design_fab_background = 2131230938;
  
  public static final int design_ic_visibility = 2131230939;
  
  public static final int design_ic_visibility_off = 2131230940;
  
  public static final int design_password_eye = 2131230941;
  
  public static final int design_snackbar_background = 2131230942;
  
  /**
   * The widest jump in the class: 2131230942 is followed by 2131231023, a step of 81 that leaves
   * 80 values with no field here. Everything above this point is below 2131231023, and everything
   * from here on is at or above it.
   */
  public static final int filter_seekbar_bg = 2131231023;
  
  public static final int filter_seekbar_reverse_bg = 2131231024;
  
  public static final int ic_clock_black_24dp = 2131231031;
  
  public static final int ic_context_disconnect = 2131231032;
  
  public static final int ic_context_remove = 2131231033;
  
  public static final int ic_divider_h_11 = 2131231034;
  
  public static final int ic_graphic_devicepaired_colour = 2131231035;
  
  public static final int ic_graphic_devicepairing = 2131231036;
  
  public static final int ic_graphic_wifiuser = 2131231037;
  
  public static final int ic_keyboard_black_24dp = 2131231038;
  
  public static final int ic_linkremote = 2131231039;
  
  public static final int ic_linkremote_white = 2131231040;
  
  public static final int ic_manual_customized = 2131231041;
  
  /**
   * The ic_manual_* block runs from 2131231041 to 2131231054 in steps of one. Several of its stems
   * (kneading, puree, roasting, slow_cook, smoothie, steaming) recur in the
   * lib_res_svg_recipe_mode_* block with unrelated values, for example 2131231045 for
   * ic_manual_kneading against 2131231332 for lib_res_svg_recipe_mode_kneading.
   */
  public static final int ic_manual_eggs = 2131231042;
  
  public static final int ic_manual_fermentation = 2131231043;
  
  public static final int ic_manual_kettle = 2131231044;
  
  public static final int ic_manual_kneading = 2131231045;
  
  public static final int ic_manual_kneading_liquid = 2131231046;
  
  public static final int ic_manual_kneading_soft = 2131231047;
  
  public static final int ic_manual_kneading_solid = 2131231048;
  
  public static final int ic_manual_puree = 2131231049;
  
  public static final int ic_manual_roasting = 2131231050;
  
  public static final int ic_manual_slow_cook = 2131231051;
  
  public static final int ic_manual_smoothie = 2131231052;
  
  public static final int ic_manual_sousvide = 2131231053;
  
  public static final int ic_manual_steaming = 2131231054;
  
  public static final int ic_mtrl_checked_circle = 2131231055;
  
  public static final int ic_mtrl_chip_checked_black = 2131231056;
  
  public static final int ic_mtrl_chip_checked_circle = 2131231057;
  
  public static final int ic_mtrl_chip_close_circle = 2131231058;
  
  public static final int ic_pairing_mobileconnected = 2131231059;
  
  public static final int ic_picture_device = 2131231060;
  
  public static final int ic_picture_device_connected = 2131231061;
  
  public static final int ic_picture_device_paired = 2131231062;
  
  public static final int ic_settings_internet = 2131231063;
  
  public static final int ic_settings_qr = 2131231064;
  
  public static final int ic_settings_remote = 2131231065;
  
  public static final int ic_settings_user = 2131231066;
  
  public static final int ic_status_countdown = 2131231067;
  
  public static final int img_pairing_paired_smart = 2131231068;
  
  public static final int img_pairing_unpaired = 2131231069;
  
  /**
   * Five consecutive values, 2131231070 to 2131231074, cover this
   * lib_common_widget_drawable_ic_loading_* group. The order follows the names (circle before
   * daisy, then colour), not any scheme encoded in the numbers.
   */
  public static final int lib_common_widget_drawable_ic_loading_circle_green = 2131231070;
  
  public static final int lib_common_widget_drawable_ic_loading_circle_red = 2131231071;
  
  public static final int lib_common_widget_drawable_ic_loading_circle_white = 2131231072;
  
  public static final int lib_common_widget_drawable_ic_loading_daisy_red = 2131231073;
  
  public static final int lib_common_widget_drawable_ic_loading_daisy_white = 2131231074;
  
  public static final int lib_dialog_avatar_bottom_cancel_shape = 2131231075;
  
  public static final int lib_dialog_avatar_bottom_layout_divider = 2131231076;
  
  public static final int lib_dialog_avatar_bottom_layout_shape = 2131231077;
  
  public static final int lib_expand_layout_shape = 2131231078;
  
  public static final int lib_res_divider_line_194b4b4b = 2131231079;
  
  public static final int lib_res_divider_line_no_padding_194b4b4b = 2131231080;
  
  public static final int lib_res_glyphs_add_button = 2131231081;
  
  public static final int lib_res_horizontal_progress_bar_layer = 2131231082;
  
  public static final int lib_res_layer_list_home_scoll_bar = 2131231083;
  
  public static final int lib_res_layer_list_home_scroll_bar_thumb = 2131231084;
  
  public static final int lib_res_layer_list_lazy_load_background = 2131231085;
  
  public static final int lib_res_layer_list_lazy_load_background_downward = 2131231086;
  
  public static final int lib_res_layer_list_lazy_load_background_downward_circle = 2131231087;
  
  public static final int lib_res_layer_list_placeholder_background = 2131231088;
  
  /**
   * Holds 2131231089. lib_res_svg_app_icon shares the app_icon stem but holds 2131231219, 130
   * higher. The png and svg fields are distinct constants, even where their tails match.
   */
  public static final int lib_res_png_app_icon = 2131231089;
  
  public static final int lib_res_png_device_add_mc_compact = 2131231090;
  
  public static final int lib_res_png_device_add_mc_smart = 2131231091;
  
  public static final int lib_res_png_device_mc_connect_with_bg_shape = 2131231092;
  
  public static final int lib_res_png_device_mc_plus_with_bg_shape = 2131231093;
  
  public static final int lib_res_png_device_mc_smart_with_bg_shape = 2131231094;
  
  public static final int lib_res_png_explore_filter_multiple_option_selected = 2131231095;
  
  public static final int lib_res_png_explore_filter_multiple_option_unselect = 2131231096;
  
  public static final int lib_res_png_explore_filter_show_less = 2131231097;
  
  public static final int lib_res_png_explore_filter_show_more = 2131231098;
  
  public static final int lib_res_png_explore_filter_show_more_icon = 2131231099;
  
  public static final int lib_res_png_explore_recipe = 2131231100;
  
  public static final int lib_res_png_explore_search_red = 2131231101;
  
  public static final int lib_res_png_float_up_on = 2131231102;
  
  public static final int lib_res_png_login_device_mc_connect = 2131231103;
  
  public static final int lib_res_png_login_device_mc_smart = 2131231104;
  
  /**
   * Holds 2131231105, while lib_res_svg_mc_icon holds 2131231282. Only the middle segment of the
   * name differs, so a typo between the two compiles silently and passes a different number.
   */
  public static final int lib_res_png_mc_icon = 2131231105;
  
  public static final int lib_res_png_nutrition_seek_bar_thumb = 2131231106;
  
  public static final int lib_res_png_pre_login_guest = 2131231107;
  
  public static final int lib_res_png_product_mc_connect = 2131231108;
  
  public static final int lib_res_png_product_mc_plus = 2131231109;
  
  public static final int lib_res_png_product_mc_smart = 2131231110;
  
  public static final int lib_res_png_promotion_bg = 2131231111;
  
  public static final int lib_res_png_range_seek_bar_thumb = 2131231112;
  
  public static final int lib_res_png_recipe_detail_note = 2131231113;
  
  public static final int lib_res_png_recipe_detail_note_red_dot = 2131231114;
  
  public static final int lib_res_png_recipe_detail_share = 2131231115;
  
  /**
   * Holds 2131231116. lib_res_svg_recipe_detail_step_video_start holds 2131231319, and
   * lib_res_svg_recipe_detail_step_video_pause holds 2131231318. Only the svg pair sits one apart.
   */
  public static final int lib_res_png_recipe_detail_step_video_start = 2131231116;
  
  public static final int lib_res_rating_border_selector = 2131231117;
  
  public static final int lib_res_recipe_detail_title_open_recipe = 2131231118;
  
  public static final int lib_res_recipe_detail_title_share = 2131231119;
  
  public static final int lib_res_recipe_detail_title_share_white = 2131231120;
  
  /**
   * However long the identifier, javac substitutes the literal 2131231121 at each use site, so the
   * name's length has no cost where the constant is read.
   */
  public static final int lib_res_selector_border_gray_b7b7b7_normal_white_pressed_alpha_60_unable_alpha_30_corner_10 = 2131231121;
  
  public static final int lib_res_selector_border_gray_dbdbdb_normal_tran_pressed_alpha_60_corner_7 = 2131231122;
  
  public static final int lib_res_selector_border_gray_normal_white_pressed_gradient_red_unable_alpha_30_corner_10 = 2131231123;
  
  public static final int lib_res_selector_border_red_normal_trans_pressed_alpha_60_unable_alpha_30_corner_7 = 2131231124;
  
  public static final int lib_res_selector_checkbox = 2131231125;
  
  public static final int lib_res_selector_eye_status = 2131231126;
  
  public static final int lib_res_selector_filter_multiple_option = 2131231127;
  
  public static final int lib_res_selector_gradient_red_press_alpha_60_unable_alpha_30 = 2131231128;
  
  public static final int lib_res_selector_gradient_red_press_alpha_60_unable_alpha_30_corner_10 = 2131231129;
  
  public static final int lib_res_selector_gradient_red_press_alpha_60_unable_alpha_30_corner_7 = 2131231130;
  
  public static final int lib_res_selector_gray_corner_5 = 2131231131;
  
  public static final int lib_res_selector_img_favourite = 2131231132;
  
  public static final int lib_res_selector_rating = 2131231133;
  
  public static final int lib_res_selector_rectangle_cc111111_alpha_60_corner_16 = 2131231134;
  
  public static final int lib_res_selector_select = 2131231135;
  
  public static final int lib_res_selector_serving_size_add = 2131231136;
  
  public static final int lib_res_selector_serving_size_minus = 2131231137;
  
  public static final int lib_res_selector_side_favourite = 2131231138;
  
  public static final int lib_res_shape_0c4b4b4b_radius_7 = 2131231139;
  
  public static final int lib_res_shape_circle_border_white = 2131231140;
  
  public static final int lib_res_shape_circle_border_white_79dp = 2131231141;
  
  public static final int lib_res_shape_circle_gradient_b61e39_da436d = 2131231142;
  
  public static final int lib_res_shape_circle_solid_f8 = 2131231143;
  
  public static final int lib_res_shape_circle_solide_white_border_ed = 2131231144;
  
  public static final int lib_res_shape_f0f9f9f9_radius_10 = 2131231145;
  
  public static final int lib_res_shape_f8f8f8_radius_10 = 2131231146;
  
  public static final int lib_res_shape_f8f8f8_radius_10_border_db_2 = 2131231147;
  
  public static final int lib_res_shape_f8ffffff_radius_10 = 2131231148;
  
  public static final int lib_res_shape_f8ffffff_radius_28 = 2131231149;
  
  public static final int lib_res_shape_gradient_radius_10 = 2131231150;
  
  public static final int lib_res_shape_gradient_radius_6 = 2131231151;
  
  public static final int lib_res_shape_gray_gradient = 2131231152;
  
  public static final int lib_res_shape_rating_selected = 2131231153;
  
  public static final int lib_res_shape_recipe_comment_cursor = 2131231154;
  
  public static final int lib_res_shape_recommend_gradient_radius_10 = 2131231155;
  
  public static final int lib_res_shape_rectangle = 2131231156;
  
  public static final int lib_res_shape_rectangle_41ae6e = 2131231157;
  
  public static final int lib_res_shape_rectangle_border_194b4b4b = 2131231158;
  
  public static final int lib_res_shape_rectangle_border_db_normal_f8_corner_10 = 2131231159;
  
  public static final int lib_res_shape_rectangle_border_dbdbdb_normal_trans_alpha_60_corner_10 = 2131231160;
  
  public static final int lib_res_shape_rectangle_border_dbdbdb_normal_trans_alpha_60_corner_7 = 2131231161;
  
  public static final int lib_res_shape_rectangle_border_dbdbdb_normal_trans_corner_7 = 2131231162;
  
  public static final int lib_res_shape_rectangle_border_ed = 2131231163;
  
  public static final int lib_res_shape_rectangle_border_ed_normal_trans_corner_7 = 2131231164;
  
  public static final int lib_res_shape_rectangle_border_full_white_radius_7 = 2131231165;
  
  public static final int lib_res_shape_rectangle_border_gray_194b4b4b_f8f8f8 = 2131231166;
  
  public static final int lib_res_shape_rectangle_border_gray_b7b7b7_alpha_50_normal_white_corner_10 = 2131231167;
  
  public static final int lib_res_shape_rectangle_border_gray_b7b7b7_normal_white_alpha_30_corner_10 = 2131231168;
  
  public static final int lib_res_shape_rectangle_border_gray_b7b7b7_normal_white_alpha_60_corner_10 = 2131231169;
  
  public static final int lib_res_shape_rectangle_border_gray_b7b7b7_normal_white_corner_10 = 2131231170;
  
  public static final int lib_res_shape_rectangle_border_gray_normal_white_alpha_30_corner_10 = 2131231171;
  
  public static final int lib_res_shape_rectangle_border_gray_normal_white_corner_10 = 2131231172;
  
  public static final int lib_res_shape_rectangle_border_red_alpha_60_corner_7 = 2131231173;
  
  public static final int lib_res_shape_rectangle_border_red_corner_7 = 2131231174;
  
  public static final int lib_res_shape_rectangle_border_white = 2131231175;
  
  public static final int lib_res_shape_rectangle_cc111111_corner_16 = 2131231176;
  
  public static final int lib_res_shape_rectangle_cc111111_corner_16_alpha_60 = 2131231177;
  
  public static final int lib_res_shape_rectangle_db = 2131231178;
  
  public static final int lib_res_shape_rectangle_f1ad11 = 2131231179;
  
  public static final int lib_res_shape_rectangle_gradient_b61e39_da436d = 2131231180;
  
  public static final int lib_res_shape_rectangle_gradient_red = 2131231181;
  
  public static final int lib_res_shape_rectangle_gradient_red_alpha_30 = 2131231182;
  
  public static final int lib_res_shape_rectangle_gradient_red_alpha_30_corner_10 = 2131231183;
  
  public static final int lib_res_shape_rectangle_gradient_red_alpha_30_corner_7 = 2131231184;
  
  public static final int lib_res_shape_rectangle_gradient_red_alpha_60 = 2131231185;
  
  public static final int lib_res_shape_rectangle_gradient_red_alpha_60_corner_10 = 2131231186;
  
  public static final int lib_res_shape_rectangle_gradient_red_alpha_60_corner_7 = 2131231187;
  
  public static final int lib_res_shape_rectangle_gradient_red_corner_10 = 2131231188;
  
  public static final int lib_res_shape_rectangle_gradient_red_corner_10_angle_90 = 2131231189;
  
  public static final int lib_res_shape_rectangle_gradient_red_corner_7 = 2131231190;
  
  public static final int lib_res_shape_rectangle_gray_0c4b4b4b_corner_7 = 2131231191;
  
  public static final int lib_res_shape_rectangle_gray_f8f8f8_corner_5 = 2131231192;
  
  public static final int lib_res_shape_rectangle_normal_red_corner_05 = 2131231193;
  
  public static final int lib_res_shape_rectangle_vertical_gradient_red_corner_10 = 2131231194;
  
  public static final int lib_res_shape_rectangle_white_corner_10 = 2131231195;
  
  public static final int lib_res_shape_rectangle_white_left_corner_12 = 2131231196;
  
  public static final int lib_res_shape_rectangle_white_left_corner_24 = 2131231197;
  
  public static final int lib_res_shape_rectangle_white_right_corner_12 = 2131231198;
  
  public static final int lib_res_shape_rectangle_white_right_corner_24 = 2131231199;
  
  public static final int lib_res_shape_rectangle_white_top_corner_10 = 2131231200;
  
  public static final int lib_res_shape_red_radius_10 = 2131231201;
  
  public static final int lib_res_shape_shadow_gradient_00000000_to_80000000 = 2131231202;
  
  public static final int lib_res_shape_shadow_gradient_00000000_to_b3000000 = 2131231203;
  
  public static final int lib_res_shape_shadow_gradient_80000000_to_00000000 = 2131231204;
  
  public static final int lib_res_shape_shadow_radius_10 = 2131231205;
  
  public static final int lib_res_shape_video_close_layout = 2131231206;
  
  public static final int lib_res_shape_video_red_seek_progress = 2131231207;
  
  public static final int lib_res_shape_view_all_gradient_radius_10 = 2131231208;
  
  public static final int lib_res_shape_white_bottom_radius_10 = 2131231209;
  
  public static final int lib_res_shape_white_radius_10 = 2131231210;
  
  public static final int lib_res_shape_white_radius_12 = 2131231211;
  
  public static final int lib_res_shape_white_radius_19 = 2131231212;
  
  public static final int lib_res_shape_white_radius_7 = 2131231213;
  
  public static final int lib_res_shape_white_top_radius_10 = 2131231214;
  
  public static final int lib_res_svg_add_button_btn_add_white = 2131231215;
  
  public static final int lib_res_svg_add_to_ic_weekly_planner = 2131231216;
  
  public static final int lib_res_svg_add_to_shopping_list = 2131231217;
  
  public static final int lib_res_svg_add_weekly_planner = 2131231218;
  
  /**
   * Holds 2131231219 (compare lib_res_png_app_icon at 2131231089). lib_res_svg_red_app_logo is a
   * third, unrelated constant at 2131231355.
   */
  public static final int lib_res_svg_app_icon = 2131231219;
  
  public static final int lib_res_svg_app_upgrade = 2131231220;
  
  public static final int lib_res_svg_arrange = 2131231221;
  
  public static final int lib_res_svg_arrow_grey_97_right = 2131231222;
  
  public static final int lib_res_svg_arrow_grey_down = 2131231223;
  
  public static final int lib_res_svg_arrow_grey_left = 2131231224;
  
  public static final int lib_res_svg_arrow_grey_right = 2131231225;
  
  public static final int lib_res_svg_arrow_grey_up = 2131231226;
  
  public static final int lib_res_svg_arrow_left_white = 2131231227;
  
  public static final int lib_res_svg_back_off = 2131231228;
  
  public static final int lib_res_svg_black_border_placeholder_done = 2131231229;
  
  public static final int lib_res_svg_btn_newtab = 2131231230;
  
  public static final int lib_res_svg_btn_reset_default_red = 2131231231;
  
  public static final int lib_res_svg_checkbox_gray_off = 2131231232;
  
  public static final int lib_res_svg_checkbox_red_on = 2131231233;
  
  public static final int lib_res_svg_close_red_small = 2131231234;
  
  public static final int lib_res_svg_close_small_black = 2131231235;
  
  public static final int lib_res_svg_date = 2131231236;
  
  public static final int lib_res_svg_delete = 2131231237;
  
  public static final int lib_res_svg_delete_b7b7b7 = 2131231238;
  
  public static final int lib_res_svg_delete_gray = 2131231239;
  
  public static final int lib_res_svg_device_pair_logo = 2131231240;
  
  public static final int lib_res_svg_drark_grey_delete = 2131231241;
  
  public static final int lib_res_svg_edit = 2131231242;
  
  public static final int lib_res_svg_edit_9d9d9c = 2131231243;
  
  public static final int lib_res_svg_edit_profile = 2131231244;
  
  public static final int lib_res_svg_edit_red_hollow = 2131231245;
  
  public static final int lib_res_svg_edit_remove = 2131231246;
  
  public static final int lib_res_svg_expanded_view_collapse = 2131231247;
  
  public static final int lib_res_svg_expanded_view_expand = 2131231248;
  
  public static final int lib_res_svg_explore_filter = 2131231249;
  
  public static final int lib_res_svg_explore_filter_on = 2131231250;
  
  public static final int lib_res_svg_explore_magazine = 2131231251;
  
  public static final int lib_res_svg_explore_sorting = 2131231252;
  
  public static final int lib_res_svg_fav = 2131231253;
  
  public static final int lib_res_svg_grey_back_arrow = 2131231254;
  
  public static final int lib_res_svg_grey_close = 2131231255;
  
  public static final int lib_res_svg_grey_symbol_select = 2131231256;
  
  public static final int lib_res_svg_hand_swipe = 2131231257;
  
  public static final int lib_res_svg_heart = 2131231258;
  
  public static final int lib_res_svg_home_recipe_search = 2131231259;
  
  public static final int lib_res_svg_home_scroll_bar_thumb = 2131231260;
  
  public static final int lib_res_svg_home_scroll_bar_track = 2131231261;
  
  public static final int lib_res_svg_home_tab_explore = 2131231262;
  
  /**
   * Exactly one above lib_res_svg_home_tab_explore (2131231263 against 2131231262). Every home_tab
   * base and _selected pair shown here is one apart, but that comes from the ordering, and nothing
   * in the class enforces it. Code should name the _selected field rather than add one to the
   * base.
   */
  public static final int lib_res_svg_home_tab_explore_selected = 2131231263;
  
  public static final int lib_res_svg_home_tab_favourite = 2131231264;
  
  public static final int lib_res_svg_home_tab_favourite_selected = 2131231265;
  
  public static final int lib_res_svg_home_tab_notification = 2131231266;
  
  public static final int lib_res_svg_home_tab_notification_selected = 2131231267;
  
  /**
   * Sits between the notification pair and the recipe pair, at 2131231268. It is the reason the
   * notification group spans three values (2131231266 to 2131231268) while the other tabs span
   * two.
   */
  public static final int lib_res_svg_home_tab_notification_unread = 2131231268;
  
  public static final int lib_res_svg_home_tab_recipe = 2131231269;
  
  public static final int lib_res_svg_home_tab_recipe_selected = 2131231270;
  
  public static final int lib_res_svg_home_tab_setting = 2131231271;
  
  public static final int lib_res_svg_home_tab_setting_selected = 2131231272;
  
  public static final int lib_res_svg_home_tab_shopping_list = 2131231273;
  
  public static final int lib_res_svg_home_tab_shopping_list_selected = 2131231274;
  
  public static final int lib_res_svg_home_tab_weekly_planner = 2131231275;
  
  public static final int lib_res_svg_home_tab_weekly_planner_selected = 2131231276;
  
  public static final int lib_res_svg_item_more = 2131231277;
  
  /**
   * Holds 2131231278, one above lib_res_svg_item_more at 2131231277. The 48_48 tail does not enter
   * into the value.
   */
  public static final int lib_res_svg_item_more_48_48 = 2131231278;
  
  public static final int lib_res_svg_lazy_load_icon = 2131231279;
  
  /**
   * Holds 2131231280. loader_loader_white, further down, holds 2131231429. Both names end in
   * loader_loader_white, yet their values differ by 149.
   */
  public static final int lib_res_svg_loader_loader_white = 2131231280;
  
  public static final int lib_res_svg_mc_brand_icon = 2131231281;
  
  public static final int lib_res_svg_mc_icon = 2131231282;
  
  public static final int lib_res_svg_more = 2131231283;
  
  public static final int lib_res_svg_msg_error = 2131231284;
  
  public static final int lib_res_svg_msg_error_grey = 2131231285;
  
  public static final int lib_res_svg_msg_placeholder_done = 2131231286;
  
  public static final int lib_res_svg_next_off = 2131231287;
  
  public static final int lib_res_svg_no_value_placeholder = 2131231288;
  
  /**
   * The hide and show fields are consecutive, 2131231289 and 2131231290. Swapping them flips which
   * constant is passed, with no compile-time signal.
   */
  public static final int lib_res_svg_password_eye_hide = 2131231289;
  
  public static final int lib_res_svg_password_eye_show = 2131231290;
  
  public static final int lib_res_svg_password_lock_off = 2131231291;
  
  public static final int lib_res_svg_placeholder_done = 2131231292;
  
  public static final int lib_res_svg_placeholder_no_recipe_bg = 2131231293;
  
  public static final int lib_res_svg_placeholder_recipes = 2131231294;
  
  public static final int lib_res_svg_placeholder_shopping_list = 2131231295;
  
  public static final int lib_res_svg_profile_default = 2131231296;
  
  public static final int lib_res_svg_profile_user = 2131231297;
  
  /**
   * The four lib_res_svg_rate_* fields take 2131231298 to 2131231301 in name order (gray_empty,
   * red_full, white_full, white_off). Their values say nothing about fill state.
   */
  public static final int lib_res_svg_rate_gray_empty = 2131231298;
  
  public static final int lib_res_svg_rate_red_full = 2131231299;
  
  public static final int lib_res_svg_rate_white_full = 2131231300;
  
  public static final int lib_res_svg_rate_white_off = 2131231301;
  
  public static final int lib_res_svg_rating_empty_big = 2131231302;
  
  public static final int lib_res_svg_rating_fill_big = 2131231303;
  
  public static final int lib_res_svg_rating_half_grey_star = 2131231304;
  
  public static final int lib_res_svg_rating_half_red_star = 2131231305;
  
  public static final int lib_res_svg_recipe_comment_tabler = 2131231306;
  
  public static final int lib_res_svg_recipe_detail_complexity = 2131231307;
  
  public static final int lib_res_svg_recipe_detail_cook_time = 2131231308;
  
  public static final int lib_res_svg_recipe_detail_favourite = 2131231309;
  
  public static final int lib_res_svg_recipe_detail_favourite_selected = 2131231310;
  
  public static final int lib_res_svg_recipe_detail_no_record = 2131231311;
  
  public static final int lib_res_svg_recipe_detail_scale = 2131231312;
  
  public static final int lib_res_svg_recipe_detail_step_direction = 2131231313;
  
  public static final int lib_res_svg_recipe_detail_step_intervals = 2131231314;
  
  public static final int lib_res_svg_recipe_detail_step_speed = 2131231315;
  
  public static final int lib_res_svg_recipe_detail_step_temperature = 2131231316;
  
  public static final int lib_res_svg_recipe_detail_step_timer = 2131231317;
  
  public static final int lib_res_svg_recipe_detail_step_video_pause = 2131231318;
  
  /**
   * Holds 2131231319. The png field with the same step_video_start tail holds 2131231116, and the
   * webp step_video fields hold 2131231417 to 2131231419.
   */
  public static final int lib_res_svg_recipe_detail_step_video_start = 2131231319;
  
  public static final int lib_res_svg_recipe_detatil_step_weight = 2131231320;
  
  public static final int lib_res_svg_recipe_favourite = 2131231321;
  
  public static final int lib_res_svg_recipe_mode_active_long_cleaning = 2131231322;
  
  public static final int lib_res_svg_recipe_mode_active_short_cleaning = 2131231323;
  
  public static final int lib_res_svg_recipe_mode_cook_eggs = 2131231324;
  
  public static final int lib_res_svg_recipe_mode_customized = 2131231325;
  
  public static final int lib_res_svg_recipe_mode_egg_hard = 2131231326;
  
  public static final int lib_res_svg_recipe_mode_egg_size = 2131231327;
  
  public static final int lib_res_svg_recipe_mode_egg_soft = 2131231328;
  
  public static final int lib_res_svg_recipe_mode_egg_waxy = 2131231329;
  
  public static final int lib_res_svg_recipe_mode_fermentation = 2131231330;
  
  public static final int lib_res_svg_recipe_mode_foodprocessor = 2131231331;
  
  public static final int lib_res_svg_recipe_mode_kneading = 2131231332;
  
  public static final int lib_res_svg_recipe_mode_kneading_liquid = 2131231333;
  
  public static final int lib_res_svg_recipe_mode_kneading_soft = 2131231334;
  
  public static final int lib_res_svg_recipe_mode_kneading_solid = 2131231335;
  
  public static final int lib_res_svg_recipe_mode_long_cleaning = 2131231336;
  
  public static final int lib_res_svg_recipe_mode_precleaning = 2131231337;
  
  public static final int lib_res_svg_recipe_mode_puree = 2131231338;
  
  public static final int lib_res_svg_recipe_mode_ramp = 2131231339;
  
  public static final int lib_res_svg_recipe_mode_ramp_blade = 2131231340;
  
  public static final int lib_res_svg_recipe_mode_ricecooking = 2131231341;
  
  public static final int lib_res_svg_recipe_mode_roasting = 2131231342;
  
  public static final int lib_res_svg_recipe_mode_short_cleaning = 2131231343;
  
  public static final int lib_res_svg_recipe_mode_slow_cook = 2131231344;
  
  public static final int lib_res_svg_recipe_mode_smoothie = 2131231345;
  
  public static final int lib_res_svg_recipe_mode_sous_vide = 2131231346;
  
  public static final int lib_res_svg_recipe_mode_steaming = 2131231347;
  
  public static final int lib_res_svg_recipe_mode_turbo = 2131231348;
  
  public static final int lib_res_svg_recipe_note_erasor = 2131231349;
  
  public static final int lib_res_svg_recipe_review_guidance = 2131231350;
  
  public static final int lib_res_svg_recipe_source_official = 2131231351;
  
  public static final int lib_res_svg_recipe_step_video_fullscreen = 2131231352;
  
  public static final int lib_res_svg_recipe_unfavor = 2131231353;
  
  /**
   * The run jumps by two here: 2131231353 is followed by 2131231355, and no field in this class
   * holds 2131231354.
   */
  public static final int lib_res_svg_red_app_logo = 2131231355;
  
  public static final int lib_res_svg_red_tick_selection = 2131231356;
  
  public static final int lib_res_svg_refresh = 2131231357;
  
  public static final int lib_res_svg_remove = 2131231358;
  
  public static final int lib_res_svg_reorder = 2131231359;
  
  public static final int lib_res_svg_report = 2131231360;
  
  public static final int lib_res_svg_search_hint_header = 2131231361;
  
  public static final int lib_res_svg_search_text_clear = 2131231362;
  
  public static final int lib_res_svg_select = 2131231363;
  
  public static final int lib_res_svg_send_email = 2131231364;
  
  /**
   * The serving-size add/add_enable/minus/minus_enable fields are four consecutive values,
   * 2131231365 to 2131231368. The _enable variant always follows its base by one in this block.
   */
  public static final int lib_res_svg_serving_size_add = 2131231365;
  
  public static final int lib_res_svg_serving_size_add_enable = 2131231366;
  
  public static final int lib_res_svg_serving_size_minus = 2131231367;
  
  public static final int lib_res_svg_serving_size_minus_enable = 2131231368;
  
  public static final int lib_res_svg_setting_about = 2131231369;
  
  public static final int lib_res_svg_setting_cook_history = 2131231370;
  
  public static final int lib_res_svg_setting_device_paring = 2131231371;
  
  public static final int lib_res_svg_setting_fqa = 2131231372;
  
  public static final int lib_res_svg_setting_help_desk = 2131231373;
  
  public static final int lib_res_svg_setting_legal = 2131231374;
  
  public static final int lib_res_svg_setting_mc_product_external_link = 2131231375;
  
  public static final int lib_res_svg_setting_mc_product_link = 2131231376;
  
  public static final int lib_res_svg_setting_mc_service_link = 2131231377;
  
  public static final int lib_res_svg_setting_myrecipes = 2131231378;
  
  public static final int lib_res_svg_setting_notifications = 2131231379;
  
  public static final int lib_res_svg_setting_permission = 2131231380;
  
  public static final int lib_res_svg_setting_policy = 2131231381;
  
  public static final int lib_res_svg_setting_privacy_consent = 2131231382;
  
  public static final int lib_res_svg_setting_terms = 2131231383;
  
  public static final int lib_res_svg_setting_user_account_password = 2131231384;
  
  public static final int lib_res_svg_setting_user_account_profile = 2131231385;
  
  public static final int lib_res_svg_settings_country = 2131231386;
  
  public static final int lib_res_svg_settings_edit_profile = 2131231387;
  
  public static final int lib_res_svg_settings_favourites = 2131231388;
  
  public static final int lib_res_svg_settings_language = 2131231389;
  
  public static final int lib_res_svg_settings_recipe_device = 2131231390;
  
  public static final int lib_res_svg_show_less_ingredient = 2131231391;
  
  public static final int lib_res_svg_show_more_ingredient = 2131231392;
  
  public static final int lib_res_svg_skip_login = 2131231393;
  
  public static final int lib_res_svg_skip_logout = 2131231394;
  
  public static final int lib_res_svg_star_black = 2131231395;
  
  public static final int lib_res_svg_star_black_4b4b4b_small = 2131231396;
  
  public static final int lib_res_svg_star_red_small = 2131231397;
  
  public static final int lib_res_svg_star_white_small = 2131231398;
  
  public static final int lib_res_svg_step_by_step_mode = 2131231399;
  
  public static final int lib_res_svg_step_selected_icon = 2131231400;
  
  public static final int lib_res_svg_step_text_selected_icon = 2131231401;
  
  public static final int lib_res_svg_step_text_unselected_icon = 2131231402;
  
  public static final int lib_res_svg_step_unselected_icon = 2131231403;
  
  /**
   * The 42x42 tail is part of the identifier only. This field and the success variant hold
   * 2131231404 and 2131231405.
   */
  public static final int lib_res_svg_toast_icon_fail_42x42 = 2131231404;
  
  public static final int lib_res_svg_toast_icon_success_42x42 = 2131231405;
  
  public static final int lib_res_svg_user_email = 2131231406;
  
  public static final int lib_res_svg_video_close = 2131231407;
  
  public static final int lib_res_svg_weekly_planner_to_day = 2131231408;
  
  public static final int lib_res_svg_white_back_arrow = 2131231409;
  
  public static final int lib_res_svg_white_close = 2131231410;
  
  public static final int lib_res_svg_white_rate_start = 2131231411;
  
  public static final int lib_res_svg_white_rate_start_66fff = 2131231412;
  
  public static final int lib_res_svg_wifi_error = 2131231413;
  
  public static final int lib_res_tip_mc_account = 2131231414;
  
  public static final int lib_res_video_seek_progress = 2131231415;
  
  public static final int lib_res_webp_recipdetail_type_official = 2131231416;
  
  public static final int lib_res_webp_recipe_detail_step_video_fast = 2131231417;
  
  public static final int lib_res_webp_recipe_detail_step_video_pause = 2131231418;
  
  public static final int lib_res_webp_recipe_detail_step_video_rewind = 2131231419;
  
  public static final int lib_res_webp_recipe_status_icon_private = 2131231420;
  
  public static final int lib_res_webp_recipe_status_icon_published = 2131231421;
  
  public static final int lib_res_webp_recipe_type_icon_community = 2131231422;
  
  public static final int lib_shape_disable = 2131231423;
  
  public static final int lib_shape_shadow_divider = 2131231424;
  
  public static final int lib_shape_video_seek_red_thumb_normal = 2131231425;
  
  public static final int lib_svg_placeholder_no_message = 2131231426;
  
  public static final int lib_svg_settings_my_review_icon = 2131231427;
  
  public static final int lib_widget_tab_indicator = 2131231428;
  
  /**
   * Holds 2131231429. Compare lib_res_svg_loader_loader_white at 2131231280.
   */
  public static final int loader_loader_white = 2131231429;
  
  /**
   * The run jumps by two again: 2131231429 is followed by 2131231431, and no field holds
   * 2131231430.
   */
  public static final int manual_mode_icon_ic_manual_food_processor = 2131231431;
  
  public static final int manual_mode_icon_ic_manual_precleaning = 2131231432;
  
  public static final int manual_mode_icon_ic_manual_ricecooking = 2131231433;
  
  public static final int manual_mode_icon_ic_manual_scale = 2131231434;
  
  public static final int manual_mode_icon_ic_manual_turbo = 2131231435;
  
  public static final int material_cursor_drawable = 2131231436;
  
  public static final int material_ic_calendar_black_24dp = 2131231437;
  
  public static final int material_ic_clear_black_24dp = 2131231438;
  
  public static final int material_ic_edit_black_24dp = 2131231439;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231440;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231441;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231442;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231443;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231444;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231445;
  
  public static final int mtrl_dialog_background = 2131231446;
  
  public static final int mtrl_dropdown_arrow = 2131231447;
  
  public static final int mtrl_ic_arrow_drop_down = 2131231448;
  
  public static final int mtrl_ic_arrow_drop_up = 2131231449;
  
  public static final int mtrl_ic_cancel = 2131231450;
  
  public static final int mtrl_ic_error = 2131231451;
  
  public static final int mtrl_popupmenu_background = 2131231452;
  
  /**
   * The dark variant is one above mtrl_popupmenu_background (2131231453 against 2131231452),
   * following the same name-order adjacency seen elsewhere.
   */
  public static final int mtrl_popupmenu_background_dark = 2131231453;
  
  public static final int mtrl_tabs_default_indicator = 2131231454;
  
  public static final int navigation_empty_icon = 2131231455;
  
  public static final int notification_action_background = 2131231456;
  
  public static final int notification_bg = 2131231457;
  
  public static final int notification_bg_low = 2131231458;
  
  public static final int notification_bg_low_normal = 2131231459;
  
  public static final int notification_bg_low_pressed = 2131231460;
  
  public static final int notification_bg_normal = 2131231461;
  
  public static final int notification_bg_normal_pressed = 2131231462;
  
  public static final int notification_icon_background = 2131231463;
  
  /**
   * The final jump in the class: 2131231463 is followed by 2131231465, and no field holds
   * 2131231464.
   */
  public static final int notification_template_icon_bg = 2131231465;
  
  public static final int notification_template_icon_low_bg = 2131231466;
  
  public static final int notification_tile_bg = 2131231467;
  
  public static final int notify_panel_notification_icon_bg = 2131231468;
  
  public static final int placeholder_cooking = 2131231469;
  
  public static final int placeholder_failed = 2131231470;
  
  public static final int placeholder_m_cdevice_grey = 2131231471;
  
  public static final int placeholder_placeholder_confirm_device = 2131231472;
  
  public static final int placeholder_placeholder_connect = 2131231473;
  
  public static final int placeholder_placeholder_m_cdevice_disconnect = 2131231474;
  
  /**
   * Holds 2131231475 and remote_button_btn_classic_failed holds 2131231476. The earlier
   * btn_classic_done, at 2131230927, is a separate constant 548 lower.
   */
  public static final int remote_button_btn_classic_done = 2131231475;
  
  public static final int remote_button_btn_classic_failed = 2131231476;
  
  public static final int round_corners_layout = 2131231477;
  
  public static final int shape_rectangle_24 = 2131231478;
  
  public static final int test_custom_background = 2131231479;
  
  public static final int tooltip_frame_dark = 2131231480;
  
  /**
   * Largest value in the class. All values lie between 2131230839 and 2131231481, which is
   * 2147483647 - 2131231481 = 16252166 below Integer.MAX_VALUE. Every constant is therefore
   * positive and fits in int, and ordinary int comparisons order them as they appear.
   */
  public static final int tooltip_frame_light = 2131231481;
  
  /**
   * Being private, this constructor means no public default constructor is generated, so new
   * R$drawable() compiles only inside this class. With no instance members, an instance would
   * carry nothing anyway.
   */
  private R$drawable() {}
}
