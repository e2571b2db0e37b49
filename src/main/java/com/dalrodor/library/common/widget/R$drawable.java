/*
 * Defines a table of named int constants that other code references by field name instead of by
 * raw number. The class holds no mutable state and no behaviour, and it cannot be instantiated, so
 * its static fields are the only thing it offers. Each value is unique. Values rise strictly in
 * the same alphabetical order as the names, but the numbering skips values in several places, so
 * treat each constant as an opaque key and never derive one from another by arithmetic.
 */
package com.dalrodor.library.common.widget;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated. Access is always static, as in R$drawable.abc_btn_check_material, using the class
 * name exactly as it is spelled here.
 */
public final class R$drawable {
  /**
   * Each field is static final with a literal initializer, which makes it a compile-time constant.
   * Java copies such values into the bytecode of every class that reads them, so a changed value
   * here reaches a caller only once that caller is recompiled. The same property lets these fields
   * serve as case labels in a switch.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070077;
  
  public static final int abc_action_bar_item_background_material = 0x7f070078;
  
  public static final int abc_btn_borderless_material = 0x7f070079;
  
  public static final int abc_btn_check_material = 0x7f07007a;
  
  public static final int abc_btn_check_material_anim = 0x7f07007b;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07007c;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07007d;
  
  public static final int abc_btn_colored_material = 0x7f07007e;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f07007f;
  
  public static final int abc_btn_radio_material = 0x7f070080;
  
  public static final int abc_btn_radio_material_anim = 0x7f070081;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070082;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070083;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070084;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070085;
  
  public static final int abc_cab_background_internal_bg = 0x7f070086;
  
  public static final int abc_cab_background_top_material = 0x7f070087;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070088;
  
  public static final int abc_control_background_material = 0x7f070089;
  
  public static final int abc_dialog_material_background = 0x7f07008a;
  
  public static final int abc_edit_text_material = 0x7f07008b;
  
  public static final int abc_ic_ab_back_material = 0x7f07008c;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07008d;
  
  public static final int abc_ic_clear_material = 0x7f07008e;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07008f;
  
  public static final int abc_ic_go_search_api_material = 0x7f070090;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070091;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070092;
  
  public static final int abc_ic_menu_overflow_material = 0x7f070093;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070094;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070095;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070096;
  
  public static final int abc_ic_search_api_material = 0x7f070097;
  
  public static final int abc_ic_voice_search_api_material = 0x7f070098;
  
  public static final int abc_item_background_holo_dark = 0x7f070099;
  
  public static final int abc_item_background_holo_light = 0x7f07009a;
  
  public static final int abc_list_divider_material = 0x7f07009b;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f07009c;
  
  public static final int abc_list_focused_holo = 0x7f07009d;
  
  public static final int abc_list_longpressed_holo = 0x7f07009e;
  
  public static final int abc_list_pressed_holo_dark = 0x7f07009f;
  
  public static final int abc_list_pressed_holo_light = 0x7f0700a0;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f0700a1;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f0700a2;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f0700a3;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f0700a4;
  
  public static final int abc_list_selector_holo_dark = 0x7f0700a5;
  
  public static final int abc_list_selector_holo_light = 0x7f0700a6;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0700a7;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f0700a8;
  
  public static final int abc_ratingbar_indicator_material = 0x7f0700a9;
  
  public static final int abc_ratingbar_material = 0x7f0700aa;
  
  public static final int abc_ratingbar_small_material = 0x7f0700ab;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0700ac;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0700ad;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0700ae;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0700af;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f0700b0;
  
  public static final int abc_seekbar_thumb_material = 0x7f0700b1;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f0700b2;
  
  public static final int abc_seekbar_track_material = 0x7f0700b3;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f0700b4;
  
  public static final int abc_spinner_textfield_background_material = 0x7f0700b5;
  
  /**
   * The numbering jumps from 0x7f0700b5 on the previous field to 0x7f0700b8 here, a difference of
   * 3. Code that steps from one id to the next by adding 1 would therefore land on values that no
   * field in this class holds.
   */
  public static final int abc_switch_thumb_material = 0x7f0700b8;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f0700b9;
  
  public static final int abc_tab_indicator_material = 0x7f0700ba;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0700bb;
  
  public static final int abc_text_cursor_material = 0x7f0700bc;
  
  /**
   * This is another jump: 0x7f0700bc on abc_text_cursor_material, then 0x7f0700c0 here.
   * Neighbouring names do not imply neighbouring values.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0700c0;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f0700c1;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0700c2;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0700c3;
  
  public static final int abc_textfield_search_material = 0x7f0700c4;
  
  public static final int abc_vector_test = 0x7f0700c5;
  
  /**
   * The value steps from 0x7f0700c5 to 0x7f0700c7, skipping one. This pair and the next field are
   * the only constants in the class that start with avd_.
   */
  public static final int avd_hide_password = 0x7f0700c7;
  
  public static final int avd_show_password = 0x7f0700c8;
  
  /**
   * The value moves from 0x7f0700c8 to 0x7f0700cb. The four btn_checkbox_ fields that follow are
   * consecutive, 0xcb through 0xce.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0700cb;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0700cc;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0700cd;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0700ce;
  
  /**
   * This is a larger skip, from 0x7f0700ce to 0x7f0700d5, a difference of 7, so six values in
   * between belong to no field here. The four btn_radio_ fields that follow are consecutive again,
   * 0xd5 through 0xd8.
   */
  public static final int btn_radio_off_mtrl = 0x7f0700d5;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0700d6;
  
  public static final int btn_radio_on_mtrl = 0x7f0700d7;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0700d8;
  
  public static final int design_bottom_navigation_item_background = 0x7f0700d9;
  
  public static final int design_fab_background = 0x7f0700da;
  
  public static final int design_ic_visibility = 0x7f0700db;
  
  public static final int design_ic_visibility_off = 0x7f0700dc;
  
  public static final int design_password_eye = 0x7f0700dd;
  
  public static final int design_snackbar_background = 0x7f0700de;
  
  /**
   * The value jumps from 0x7f0700de on design_snackbar_background to 0x7f070137, a difference of
   * 0x59, or 89. The ic_ fields that follow are themselves spaced unevenly: 0x137, 0x13e, 0x14f,
   * then 0x150 to 0x152.
   */
  public static final int ic_clock_black_24dp = 0x7f070137;
  
  public static final int ic_keyboard_black_24dp = 0x7f07013e;
  
  public static final int ic_mtrl_checked_circle = 0x7f07014f;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f070150;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f070151;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f070152;
  
  /**
   * These three loading-circle constants are the only fields in the class whose names carry the
   * lib_common_widget prefix that matches this package. They take consecutive values 0x15e, 0x15f
   * and 0x160, ordered by their colour suffixes green, red and white. Even so, code should name
   * each one rather than count from the first.
   */
  public static final int lib_common_widget_drawable_ic_loading_circle_green = 0x7f07015e;
  
  public static final int lib_common_widget_drawable_ic_loading_circle_red = 0x7f07015f;
  
  public static final int lib_common_widget_drawable_ic_loading_circle_white = 0x7f070160;
  
  /**
   * The numbering takes its widest jump here, from 0x7f070160 to 0x7f0702cc, a difference of
   * 0x16c, or 364. The material_ and mtrl_ fields after it then run consecutively from 0x2cc to
   * 0x2de.
   */
  public static final int material_cursor_drawable = 0x7f0702cc;
  
  public static final int material_ic_calendar_black_24dp = 0x7f0702cd;
  
  public static final int material_ic_clear_black_24dp = 0x7f0702ce;
  
  public static final int material_ic_edit_black_24dp = 0x7f0702cf;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0702d0;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0702d1;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0702d2;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0702d3;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0702d4;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0702d5;
  
  public static final int mtrl_dialog_background = 0x7f0702d6;
  
  public static final int mtrl_dropdown_arrow = 0x7f0702d7;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f0702d8;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f0702d9;
  
  public static final int mtrl_ic_cancel = 0x7f0702da;
  
  public static final int mtrl_ic_error = 0x7f0702db;
  
  public static final int mtrl_popupmenu_background = 0x7f0702dc;
  
  public static final int mtrl_popupmenu_background_dark = 0x7f0702dd;
  
  public static final int mtrl_tabs_default_indicator = 0x7f0702de;
  
  public static final int navigation_empty_icon = 0x7f0702df;
  
  public static final int notification_action_background = 0x7f0702e0;
  
  public static final int notification_bg = 0x7f0702e1;
  
  public static final int notification_bg_low = 0x7f0702e2;
  
  public static final int notification_bg_low_normal = 0x7f0702e3;
  
  public static final int notification_bg_low_pressed = 0x7f0702e4;
  
  public static final int notification_bg_normal = 0x7f0702e5;
  
  public static final int notification_bg_normal_pressed = 0x7f0702e6;
  
  public static final int notification_icon_background = 0x7f0702e7;
  
  /**
   * The value skips one, from 0x7f0702e7 on notification_icon_background to 0x7f0702e9. All other
   * notification_ fields sit on adjacent values.
   */
  public static final int notification_template_icon_bg = 0x7f0702e9;
  
  public static final int notification_template_icon_low_bg = 0x7f0702ea;
  
  public static final int notification_tile_bg = 0x7f0702eb;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0702ec;
  
  /**
   * The value jumps from 0x7f0702ec to 0x7f0702f7, a difference of 11. The last three fields then
   * run consecutively through 0x7f0702f9, the highest value in the class.
   */
  public static final int test_custom_background = 0x7f0702f7;
  
  public static final int tooltip_frame_dark = 0x7f0702f8;
  
  public static final int tooltip_frame_light = 0x7f0702f9;
  
  /**
   * Because the only constructor is private, nothing outside this class can create an instance.
   * Nothing inside the class calls it either.
   */
  private R$drawable() {}
}
