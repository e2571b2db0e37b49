/*
 * Holds named int ids as public static final fields of a class that has no instances and no
 * instance members. Most fields get their value in their declaration, which makes them Java
 * constant variables. The rest are declared blank and get their value exactly once in the static
 * initializer at the end, so they are read at run time. The values follow the listing's name
 * order, with uppercase-initial names listed before lowercase ones. They skip numbers in places,
 * so callers should look ids up by name rather than compute them.
 */
package com.velronex.companion.widget;

/**
 * Being final with only a private constructor, the class cannot be subclassed or instantiated from
 * outside, so it serves purely as a namespace. Callers reach every value statically, for example
 * R$id.title, which holds 2131363376. The dollar sign is part of the simple name, so Java source
 * must spell it R$id in full.
 */
public final class R$id {
    /**
     * The values here are not contiguous. BOTTOM_START is 2131361794 and the next field,
     * CeraPro_Bold, is 2131361796, so no field in this class holds 2131361795. Code that adds an
     * offset to one id to reach another would land on a number with no name here. Each id should
     * be taken from its own field.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CeraPro_Bold = 2131361796;
    public static final int CeraPro_Medium = 2131361797;
    public static final int CeraPro_Regular = 2131361798;
    /**
     * FixedBehind at 2131361800 and FixedFront at 2131361801 are adjacent. Adjacency comes only
     * from the name order, as the gap before MatchLayout (2131361803) shows, so it should not be
     * relied on.
     */
    public static final int FixedBehind = 2131361800;
    public static final int FixedFront = 2131361801;
    public static final int MatchLayout = 2131361803;
    public static final int NO_DEBUG = 2131361804;
    public static final int PTSans_Bold = 2131361805;
    public static final int PTSans_Regular = 2131361806;
    public static final int Quicksand_Bold = 2131361807;
    public static final int Quicksand_Medium = 2131361808;
    public static final int RobotoSlab_Black = 2131361809;
    public static final int RobotoSlab_Bold = 2131361810;
    public static final int RobotoSlab_ExtraBold = 2131361811;
    public static final int RobotoSlab_Medium = 2131361812;
    public static final int RobotoSlab_Regular = 2131361813;
    public static final int RobotoSlab_Semi_Bold = 2131361814;
    /**
     * The three SHOW_ fields happen to sit on consecutive values, 2131361816 to 2131361818. This
     * is not a range to iterate over, because Scale jumps to 2131361820 and nothing in the class
     * marks where a group starts or ends.
     */
    public static final int SHOW_ALL = 2131361816;
    public static final int SHOW_PATH = 2131361817;
    public static final int SHOW_PROGRESS = 2131361818;
    public static final int Scale = 2131361820;
    public static final int TOP_END = 2131361821;
    public static final int TOP_START = 2131361822;
    public static final int Translate = 2131361823;
    /**
     * Lowercase names begin here. accelerate is 2131361824, one above Translate at 2131361823,
     * because uppercase letters sort before lowercase ones. Inserting a new uppercase-initial name
     * would place it before this point in the sequence, not beside lowercase names that look
     * similar.
     */
    public static final int accelerate = 2131361824;
    public static final int accessibility_action_clickable_span = 2131361825;
    /**
     * The numeric suffix does not map to the value by simple addition. The names are ordered as
     * text, so accessibility_custom_action_0 is 2131361826, _1 is 2131361827 and _10 is
     * 2131361828, not _2. To get the id for index n, read the named field or build a lookup from
     * these fields.
     */
    public static final int accessibility_custom_action_0 = 2131361826;
    public static final int accessibility_custom_action_1 = 2131361827;
    public static final int accessibility_custom_action_10 = 2131361828;
    public static final int accessibility_custom_action_11 = 2131361829;
    public static final int accessibility_custom_action_12 = 2131361830;
    public static final int accessibility_custom_action_13 = 2131361831;
    public static final int accessibility_custom_action_14 = 2131361832;
    public static final int accessibility_custom_action_15 = 2131361833;
    public static final int accessibility_custom_action_16 = 2131361834;
    public static final int accessibility_custom_action_17 = 2131361835;
    public static final int accessibility_custom_action_18 = 2131361836;
    public static final int accessibility_custom_action_19 = 2131361837;
    /**
     * Traced through the text order, _2 follows _19 at 2131361838, ten slots after _0's
     * 2131361826. A loop that computes 2131361826 + 2 would return _10's id (2131361828) instead.
     */
    public static final int accessibility_custom_action_2 = 2131361838;
    public static final int accessibility_custom_action_20 = 2131361839;
    public static final int accessibility_custom_action_21 = 2131361840;
    public static final int accessibility_custom_action_22 = 2131361841;
    public static final int accessibility_custom_action_23 = 2131361842;
    public static final int accessibility_custom_action_24 = 2131361843;
    public static final int accessibility_custom_action_25 = 2131361844;
    public static final int accessibility_custom_action_26 = 2131361845;
    public static final int accessibility_custom_action_27 = 2131361846;
    public static final int accessibility_custom_action_28 = 2131361847;
    public static final int accessibility_custom_action_29 = 2131361848;
    /**
     * _3 is 2131361849, after _29 (2131361848). Likewise _4 through _9 sit after _31, at
     * 2131361852 through 2131361857.
     */
    public static final int accessibility_custom_action_3 = 2131361849;
    public static final int accessibility_custom_action_30 = 2131361850;
    public static final int accessibility_custom_action_31 = 2131361851;
    public static final int accessibility_custom_action_4 = 2131361852;
    public static final int accessibility_custom_action_5 = 2131361853;
    public static final int accessibility_custom_action_6 = 2131361854;
    public static final int accessibility_custom_action_7 = 2131361855;
    public static final int accessibility_custom_action_8 = 2131361856;
    public static final int accessibility_custom_action_9 = 2131361857;
    /**
     * action0 is 2131361858 and action_bar jumps to 2131361862, skipping three numbers. This is
     * another place where ids must not be derived by arithmetic from a neighbour.
     */
    public static final int action0 = 2131361858;
    public static final int action_bar = 2131361862;
    public static final int action_bar_activity_content = 2131361863;
    /**
     * A blank final with no initializer here. Its value, 2131361864, is set in the static block,
     * which keeps it between action_bar_activity_content (2131361863) and action_bar_root
     * (2131361865) in value order. Because it is not a constant variable, Java rejects it as a
     * switch case label, while a neighbour such as action_bar_root is accepted. Reading it from
     * another class also forces this class to initialize first.
     */
    public static final int action_bar_container;
    public static final int action_bar_root = 2131361865;
    public static final int action_bar_spinner = 2131361866;
    public static final int action_bar_subtitle = 2131361867;
    public static final int action_bar_title = 2131361868;
    public static final int action_container = 2131361869;
    public static final int action_context_bar = 2131361870;
    public static final int action_divider = 2131361871;
    public static final int action_image = 2131361872;
    public static final int action_menu_divider = 2131361873;
    public static final int action_menu_presenter = 2131361874;
    public static final int action_mode_bar = 2131361875;
    public static final int action_mode_bar_stub = 2131361876;
    public static final int action_mode_close_button = 2131361877;
    public static final int action_text = 2131361878;
    public static final int actions = 2131361879;
    /**
     * activity_chooser_view_content jumps to 2131361894 from actions at 2131361879. Later the
     * activity_login fields climb in uneven steps, for example 2131361946, 2131361948, 2131361950.
     * Closely related names are therefore not spaced by one either.
     */
    public static final int activity_chooser_view_content = 2131361894;
    public static final int activity_country_shadow_layout = 2131361907;
    public static final int activity_login_home_shadow_layout = 2131361946;
    public static final int activity_login_home_tv_content = 2131361948;
    public static final int activity_login_home_tv_sub_content = 2131361950;
    public static final int activity_login_mc_connect_img = 2131361957;
    public static final int activity_login_mc_connect_layout = 2131361959;
    public static final int activity_login_mc_connect_shadow_layout = 2131361963;
    /**
     * add is 2131362091, a jump of more than a hundred from
     * activity_login_mc_connect_shadow_layout at 2131361963. The sequence rises but is sparse, so
     * the count of fields says nothing about the span of values.
     */
    public static final int add = 2131362091;
    public static final int alertTitle = 2131362092;
    public static final int aligned = 2131362098;
    public static final int animateToEnd = 2131362102;
    public static final int animateToStart = 2131362103;
    public static final int asConfigured = 2131362109;
    public static final int async = 2131362110;
    public static final int auto = 2131362111;
    public static final int autoComplete = 2131362112;
    public static final int autoCompleteToEnd = 2131362113;
    public static final int autoCompleteToStart = 2131362114;
    public static final int automatic = 2131362115;
    public static final int barrier = 2131362118;
    public static final int baseline = 2131362119;
    public static final int blocking = 2131362123;
    public static final int both_month_week_view = 2131362124;
    public static final int bottom = 2131362125;
    public static final int bounce = 2131362127;
    public static final int buttonPanel = 2131362136;
    public static final int cancel_action = 2131362145;
    public static final int cancel_button = 2131362146;
    public static final int center = 2131362148;
    public static final int chain = 2131362152;
    public static final int checkbox = 2131362155;
    public static final int checked = 2131362156;
    public static final int chip = 2131362157;
    /**
     * chip1, chip2 and chip3 fall on 2131362158, 2131362159 and 2131362160, directly after chip at
     * 2131362157. Even so, an index-based lookup should read each field, since the spacing is not
     * guaranteed by anything in the class.
     */
    public static final int chip1 = 2131362158;
    public static final int chip2 = 2131362159;
    public static final int chip3 = 2131362160;
    public static final int chip_group = 2131362161;
    public static final int chronometer = 2131362162;
    public static final int circle = 2131362163;
    public static final int circle_center = 2131362164;
    public static final int clear_text = 2131362165;
    public static final int clockwise = 2131362168;
    public static final int confirm_button = 2131362171;
    public static final int container = 2131362173;
    public static final int content = 2131362174;
    public static final int contentPanel = 2131362175;
    public static final int contiguous = 2131362176;
    public static final int coordinator = 2131362178;
    public static final int cos = 2131362179;
    public static final int counterclockwise = 2131362180;
    /**
     * Blank final set to 2131362183 in the static block, between counterclockwise (2131362180) and
     * custom (2131362184). Like the other blank ones, it is fixed only when the class initializes.
     * It cannot appear as a constant in a switch case or in an annotation value.
     */
    public static final int current_month_view;
    public static final int custom = 2131362184;
    public static final int customPanel = 2131362185;
    public static final int cut = 2131362186;
    public static final int dataBinding = 2131362187;
    public static final int date_picker_actions = 2131362188;
    public static final int decelerate = 2131362189;
    public static final int decelerateAndComplete = 2131362190;
    public static final int decor_content_parent = 2131362191;
    public static final int default_activity_button = 2131362192;
    public static final int default_mode = 2131362193;
    public static final int deltaRelative = 2131362194;
    public static final int design_bottom_sheet = 2131362196;
    public static final int design_menu_item_action_area = 2131362197;
    public static final int design_menu_item_action_area_stub = 2131362198;
    public static final int design_menu_item_text = 2131362199;
    public static final int design_navigation_view = 2131362200;
    /**
     * The dialog_avatar_bottom fields run from 2131362201 to 2131362205 in the text order of their
     * last word: cancel, photo_gallery, remove, take_photo, title. So the values show nothing
     * about the order the elements have on screen.
     */
    public static final int dialog_avatar_bottom_cancel = 2131362201;
    public static final int dialog_avatar_bottom_photo_gallery = 2131362202;
    public static final int dialog_avatar_bottom_remove = 2131362203;
    public static final int dialog_avatar_bottom_take_photo = 2131362204;
    public static final int dialog_avatar_bottom_title = 2131362205;
    public static final int dialog_button = 2131362206;
    /**
     * After dialog_button at 2131362206 the next value is 2131362218, so these three
     * dialog_tgi_progress_dialog ids sit after a gap of eleven numbers.
     */
    public static final int dialog_tgi_progress_dialog_iv_icon = 2131362218;
    public static final int dialog_tgi_progress_dialog_tv_msg = 2131362219;
    public static final int dialog_tgi_progress_dialog_tv_title = 2131362220;
    public static final int disabled = 2131362227;
    public static final int disjoint = 2131362228;
    public static final int dots = 2131362229;
    public static final int dragDown = 2131362232;
    public static final int dragEnd = 2131362233;
    public static final int dragLeft = 2131362234;
    public static final int dragRight = 2131362235;
    public static final int dragStart = 2131362236;
    public static final int dragUp = 2131362237;
    public static final int draw_icon_bottom = 2131362238;
    public static final int draw_icon_center = 2131362239;
    public static final int draw_icon_left = 2131362240;
    public static final int draw_icon_right = 2131362241;
    public static final int dropdown_menu = 2131362242;
    public static final int easeIn = 2131362245;
    public static final int easeInOut = 2131362246;
    public static final int easeOut = 2131362247;
    public static final int edit_query = 2131362249;
    public static final int elastic = 2131362251;
    public static final int end = 2131362252;
    public static final int endToStart = 2131362253;
    public static final int end_padder = 2131362254;
    /**
     * expand jumps to 2131362307 from end_padder at 2131362254. The float_button fields that
     * follow run from 2131362328 to 2131362338 without gaps.
     */
    public static final int expand = 2131362307;
    public static final int expand_activities_button = 2131362308;
    public static final int expanded_menu = 2131362309;
    public static final int fade = 2131362313;
    public static final int fill = 2131362314;
    public static final int filled = 2131362317;
    public static final int first_day_of_month = 2131362319;
    public static final int fixed = 2131362324;
    public static final int flip = 2131362327;
    public static final int float_button_img = 2131362328;
    public static final int float_button_img_layout = 2131362329;
    /**
     * The four float_button_recipe_command ids are 2131362330 (done), 2131362331 (pause),
     * 2131362332 (resume) and 2131362333 (stop). Code that tells them apart should compare against
     * the named fields rather than rely on this order, which comes only from the names.
     */
    public static final int float_button_recipe_command_done = 2131362330;
    public static final int float_button_recipe_command_pause = 2131362331;
    public static final int float_button_recipe_command_resume = 2131362332;
    public static final int float_button_recipe_command_stop = 2131362333;
    public static final int float_button_recipe_divider = 2131362334;
    public static final int float_button_recipe_name = 2131362335;
    public static final int float_button_recipe_status = 2131362336;
    public static final int float_button_recipe_step = 2131362337;
    public static final int float_button_recipe_time = 2131362338;
    public static final int floating = 2131362339;
    public static final int forever = 2131362340;
    public static final int fragment_home_recipe_show_more_iv = 2131362422;
    public static final int fragment_home_recipe_show_more_tv = 2131362423;
    public static final int fragment_pair_device_connect_device = 2131362449;
    /**
     * Blank final, set in the static block to 2131362575. That puts it just under ghost_view
     * (2131362579) and above fragment_pair_device_connect_device (2131362449). Its value is
     * therefore fixed only when the class initializes, not when callers compile.
     */
    public static final int frameContent;
    public static final int ghost_view = 2131362579;
    public static final int ghost_view_holder = 2131362580;
    /**
     * glide_custom_view_target_tag is an ordinary initialized constant (2131362581). Any code that
     * uses it where a constant expression is required, such as a case label, compiles, unlike the
     * blank finals nearby.
     */
    public static final int glide_custom_view_target_tag = 2131362581;
    public static final int gone = 2131362582;
    public static final int group_divider = 2131362585;
    public static final int guideline = 2131362588;
    public static final int hardware = 2131362589;
    public static final int header_title = 2131362590;
    public static final int home = 2131362593;
    public static final int honorRequest = 2131362595;
    public static final int icon = 2131362597;
    public static final int icon_group = 2131362598;
    public static final int ignore = 2131362600;
    public static final int ignoreRequest = 2131362601;
    public static final int image = 2131362602;
    public static final int img_text = 2131362603;
    /**
     * These three immersion fields are blank finals. The static block sets them to 2131362605,
     * 2131362606 and 2131362607. They lie between img_text (2131362603) and info (2131362609), so
     * 2131362604 and 2131362608 have no name in this class.
     */
    public static final int immersion_fits_layout_overlap;
    public static final int immersion_navigation_bar_view;
    public static final int immersion_status_bar_view;
    public static final int info = 2131362609;
    public static final int invisible = 2131362610;
    public static final int inward = 2131362611;
    public static final int italic = 2131362613;
    public static final int item_activity_main_tab_item_img = 2131362614;
    public static final int item_activity_main_tab_item_tv = 2131362615;
    /**
     * Blank finals set in the static block to 2131362635, 2131362639 and 2131362640. The gap
     * between num and seekbar is three unnamed values. Reading any of them from another class
     * first runs this class's static initializer.
     */
    public static final int item_explore_filter_nutrition_num;
    public static final int item_explore_filter_nutrition_seekbar;
    public static final int item_explore_filter_nutrition_title;
    public static final int item_fragment_recipe_tab_item_tv = 2131362649;
    public static final int item_recipe_device_type_and_source_layout_divider = 2131362752;
    public static final int item_recipe_device_type_and_source_layout_img_source_type = 2131362753;
    public static final int item_recipe_device_type_and_source_layout_ll_device_source = 2131362754;
    public static final int item_recipe_device_type_and_source_layout_ll_source = 2131362755;
    public static final int item_recipe_device_type_and_source_layout_tv_source_name = 2131362756;
    /**
     * item_touch_helper_previous_elevation is 2131362822, far above the item_recipe fields ending
     * at 2131362756. jumpToEnd then follows at 2131362854.
     */
    public static final int item_touch_helper_previous_elevation = 2131362822;
    public static final int jumpToEnd = 2131362854;
    public static final int jumpToStart = 2131362855;
    public static final int labelGroup = 2131362857;
    public static final int labeled = 2131362858;
    public static final int largeLabel = 2131362859;
    public static final int last_select_day = 2131362860;
    public static final int last_select_day_ignore_current = 2131362861;
    public static final int layout = 2131362862;
    /**
     * The three layout_change_password_item fields here are blank finals set to 2131362864,
     * 2131362866 and 2131362867. The next one, layout_change_password_item_rl_root, is initialized
     * inline as 2131362868. Both kinds hold plain ints, so callers see no difference except where
     * a compile-time constant is required.
     */
    public static final int layout_change_password_item_edt_content;
    public static final int layout_change_password_item_img_left_side;
    public static final int layout_change_password_item_img_right_side;
    public static final int layout_change_password_item_rl_root = 2131362868;
    public static final int layout_recipe_step_by_step_mode_view_settings_item_img_icon = 2131362876;
    public static final int layout_recipe_step_by_step_mode_view_settings_item_tv_text = 2131362877;
    /**
     * Blank finals set to 2131362879 and 2131362880 in the static block. They come just before
     * layout_view_pop_window_welcome_rating_bar at 2131362881.
     */
    public static final int layout_view_loading_text_img_loading;
    public static final int layout_view_loading_text_tv_show_recipe;
    public static final int layout_view_pop_window_welcome_rating_bar = 2131362881;
    public static final int layout_view_pop_window_welcome_tv_total_rate_number = 2131362882;
    public static final int left = 2131362883;
    public static final int leftToRight = 2131362884;
    public static final int left_corner_btn_and_right_corner_btn = 2131362885;
    public static final int left_img_btn = 2131362886;
    public static final int left_img_btn_and_right_and_status = 2131362887;
    public static final int left_img_btn_and_title = 2131362888;
    public static final int left_img_btn_and_title_and_right_2corner_btn = 2131362889;
    public static final int left_img_btn_and_title_and_right_btn = 2131362890;
    /**
     * lib_common_widget_id_guide_help_view (2131362892) and
     * lib_recipe_step_by_step_mode_view_placeholder (2131362893) are initialized inline. The
     * lib_widget_button_view fields right after them are blank, so a block of related-looking
     * names can mix both kinds.
     */
    public static final int lib_common_widget_id_guide_help_view = 2131362892;
    public static final int lib_recipe_step_by_step_mode_view_placeholder = 2131362893;
    /**
     * These three button_view fields are blank finals set to 2131362894, 2131362895 and
     * 2131362896. Code needing them as switch labels must use if/else comparisons instead.
     */
    public static final int lib_widget_button_view_fl_root_view;
    public static final int lib_widget_button_view_icon;
    public static final int lib_widget_button_view_title;
    /**
     * Blank finals for the app dialog, set to 2131362901 through 2131362904. The
     * inline-initialized lib_widget_dialog_app_ll_root_view then follows at 2131362905.
     */
    public static final int lib_widget_dialog_app_btn_bottom;
    public static final int lib_widget_dialog_app_btn_top;
    public static final int lib_widget_dialog_app_img_close;
    public static final int lib_widget_dialog_app_img_res;
    /**
     * From here to lib_widget_dialog_app_promotion_tv_title (2131362912) every field is
     * initialized inline. The run is contiguous from 2131362905 to 2131362912.
     */
    public static final int lib_widget_dialog_app_ll_root_view = 2131362905;
    public static final int lib_widget_dialog_app_promotion = 2131362906;
    public static final int lib_widget_dialog_app_promotion_img_background = 2131362907;
    public static final int lib_widget_dialog_app_promotion_scrollView = 2131362908;
    public static final int lib_widget_dialog_app_promotion_tv_content = 2131362909;
    public static final int lib_widget_dialog_app_promotion_tv_do_not_show_again = 2131362910;
    public static final int lib_widget_dialog_app_promotion_tv_start_now = 2131362911;
    public static final int lib_widget_dialog_app_promotion_tv_title = 2131362912;
    /**
     * Blank final set to 2131362913, between promotion_tv_title (2131362912) and
     * survey_ll_container (2131362914).
     */
    public static final int lib_widget_dialog_app_rating_bar;
    public static final int lib_widget_dialog_app_survey_ll_container = 2131362914;
    public static final int lib_widget_dialog_app_survey_scrollView = 2131362915;
    public static final int lib_widget_dialog_app_survey_tv_content = 2131362916;
    public static final int lib_widget_dialog_app_survey_tv_do_not_show_again = 2131362917;
    public static final int lib_widget_dialog_app_survey_tv_ok = 2131362918;
    public static final int lib_widget_dialog_app_survey_tv_remind_later = 2131362919;
    public static final int lib_widget_dialog_app_survey_tv_start_now = 2131362920;
    public static final int lib_widget_dialog_app_survey_tv_title = 2131362921;
    /**
     * The four fields from here are blank finals set to 2131362922 through 2131362925. They
     * directly follow survey_tv_title at 2131362921 and precede the bottom language dialog ids
     * starting at 2131362926.
     */
    public static final int lib_widget_dialog_app_top_btn_shadow_layout;
    public static final int lib_widget_dialog_app_tv_bottom_tip;
    public static final int lib_widget_dialog_app_tv_content;
    public static final int lib_widget_dialog_app_tv_title;
    /**
     * The name ends in election_recyclerView, not selection like its neighbours, and must be
     * referenced exactly as written. Its value 2131362926 still sorts before the selection fields
     * at 2131362927 onward, because "e" precedes "s".
     */
    public static final int lib_widget_dialog_bottom_language_country_election_recyclerView = 2131362926;
    public static final int lib_widget_dialog_bottom_language_country_selection_img_close = 2131362927;
    public static final int lib_widget_dialog_bottom_language_country_selection_ll_title = 2131362928;
    public static final int lib_widget_dialog_bottom_language_country_selection_tv_title = 2131362929;
    /**
     * lib_widget_dialog_calendar_title is 2131362935, leaving 2131362930 to 2131362934 without
     * names here.
     */
    public static final int lib_widget_dialog_calendar_title = 2131362935;
    public static final int lib_widget_dialog_common_confirm_img_icon = 2131362937;
    public static final int lib_widget_dialog_common_confirm_tv_content = 2131362938;
    public static final int lib_widget_dialog_common_confirm_tv_negative = 2131362939;
    public static final int lib_widget_dialog_common_confirm_tv_positive = 2131362940;
    public static final int lib_widget_dialog_common_confirm_tv_title = 2131362941;
    /**
     * The lib_widget_dialog_device fields run from 2131362942 to 2131362963. The order follows the
     * text after "device_", so cancel, close and action buttons of one dialog end up scattered
     * among those of other dialogs.
     */
    public static final int lib_widget_dialog_device_confirm_recipe_cancel = 2131362942;
    public static final int lib_widget_dialog_device_connect = 2131362943;
    public static final int lib_widget_dialog_device_connect_cancel = 2131362944;
    public static final int lib_widget_dialog_device_connot_open_recipe_close = 2131362945;
    public static final int lib_widget_dialog_device_connot_open_recipe_content = 2131362946;
    public static final int lib_widget_dialog_device_connot_open_recipe_icon = 2131362947;
    public static final int lib_widget_dialog_device_connot_open_recipe_title = 2131362948;
    public static final int lib_widget_dialog_device_not_paired_close = 2131362949;
    public static final int lib_widget_dialog_device_open_recipe_btn = 2131362950;
    public static final int lib_widget_dialog_device_open_recipe_cancel = 2131362951;
    public static final int lib_widget_dialog_device_recipe_completed_close = 2131362952;
    public static final int lib_widget_dialog_device_recipe_completed_img = 2131362953;
    public static final int lib_widget_dialog_device_required_cancel = 2131362954;
    public static final int lib_widget_dialog_device_required_pair = 2131362955;
    public static final int lib_widget_dialog_device_stop_btn = 2131362956;
    public static final int lib_widget_dialog_device_stop_cancel = 2131362957;
    public static final int lib_widget_dialog_device_unpair_btn = 2131362958;
    public static final int lib_widget_dialog_device_unpair_close = 2131362959;
    public static final int lib_widget_dialog_device_unpair_line = 2131362960;
    public static final int lib_widget_dialog_device_unpaired_cancel = 2131362961;
    public static final int lib_widget_dialog_device_unpaired_device = 2131362962;
    public static final int lib_widget_dialog_device_unpaired_unpair = 2131362963;
    public static final int lib_widget_dialog_dialog_close = 2131362964;
    public static final int lib_widget_dialog_divider = 2131362965;
    /**
     * The filter ids skip numbers: button_container 2131362966, container 2131362969, reset
     * 2131362970, rv 2131362972.
     */
    public static final int lib_widget_dialog_filter_button_container = 2131362966;
    public static final int lib_widget_dialog_filter_container = 2131362969;
    public static final int lib_widget_dialog_filter_reset = 2131362970;
    public static final int lib_widget_dialog_filter_rv = 2131362972;
    public static final int lib_widget_dialog_filter_show_recipe = 2131362973;
    /**
     * Blank finals set to 2131362976 and 2131362977 in the static block.
     */
    public static final int lib_widget_dialog_loading_img_loading;
    public static final int lib_widget_dialog_loading_ll_bg;
    /**
     * lib_widget_dialog_login and lib_widget_dialog_login_close_ll are blank, set to 2131362979
     * and 2131362980. The next field, lib_widget_dialog_login_ll, is initialized inline with
     * 2131362981. The four after it are blank again, set to 2131362982 through 2131362985. One
     * dialog's ids can therefore be split between both kinds.
     */
    public static final int lib_widget_dialog_login;
    public static final int lib_widget_dialog_login_close_ll;
    /**
     * Inline constant in the middle of blank finals. It can be used in a case label while its
     * neighbours, such as lib_widget_dialog_login_close_ll, cannot.
     */
    public static final int lib_widget_dialog_login_ll = 2131362981;
    public static final int lib_widget_dialog_login_recipe_iv;
    public static final int lib_widget_dialog_login_shadow_layout;
    public static final int lib_widget_dialog_login_text_tv;
    public static final int lib_widget_dialog_login_title;
    /**
     * The privacy policy, progress, rating and recipe dialog ids from here through 2131363002 are
     * all initialized inline.
     */
    public static final int lib_widget_dialog_privacy_policy_close = 2131362986;
    public static final int lib_widget_dialog_privacy_policy_web_view = 2131362987;
    public static final int lib_widget_dialog_progress_bar = 2131362988;
    public static final int lib_widget_dialog_rating_bar_rb = 2131362989;
    public static final int lib_widget_dialog_rating_close_ll = 2131362990;
    public static final int lib_widget_dialog_rating_edt_comment = 2131362991;
    public static final int lib_widget_dialog_rating_iv = 2131362992;
    public static final int lib_widget_dialog_rating_rl_content_container = 2131362993;
    public static final int lib_widget_dialog_rating_scrollView = 2131362994;
    public static final int lib_widget_dialog_rating_submit_sl = 2131362995;
    public static final int lib_widget_dialog_rating_submit_tv = 2131362996;
    public static final int lib_widget_dialog_rating_text_tv = 2131362997;
    public static final int lib_widget_dialog_rating_tips_tv = 2131362998;
    public static final int lib_widget_dialog_rating_title = 2131362999;
    public static final int lib_widget_dialog_rating_tv_content_length_tip = 2131363000;
    public static final int lib_widget_dialog_rating_view_bottom_space = 2131363001;
    public static final int lib_widget_dialog_recipe_device_setting_tv_top_button = 2131363002;
    /**
     * The recipe note ids skip values: close_ll 2131363004, content_et 2131363005, erase_ll
     * 2131363008, last_update_tv 2131363009, save_tv 2131363012.
     */
    public static final int lib_widget_dialog_recipe_note_close_ll = 2131363004;
    public static final int lib_widget_dialog_recipe_note_content_et = 2131363005;
    public static final int lib_widget_dialog_recipe_note_erase_ll = 2131363008;
    public static final int lib_widget_dialog_recipe_note_last_update_tv = 2131363009;
    public static final int lib_widget_dialog_recipe_note_save_tv = 2131363012;
    public static final int lib_widget_dialog_recipe_note_title = 2131363013;
    public static final int lib_widget_dialog_serving_size_close = 2131363015;
    public static final int lib_widget_dialog_serving_size_rv = 2131363016;
    public static final int lib_widget_dialog_serving_size_title = 2131363017;
    public static final int lib_widget_dialog_sorting_close = 2131363018;
    public static final int lib_widget_dialog_sorting_lin2 = 2131363019;
    public static final int lib_widget_dialog_sorting_line1 = 2131363020;
    /**
     * The three sorting options each have a base id plus _iv and _tv ids on consecutive values,
     * for example highest_rating at 2131363021, 2131363022 and 2131363023. Code handling a click
     * should match the specific field it registered, not assume that a base id plus one is the
     * image.
     */
    public static final int lib_widget_dialog_sorting_option_highest_rating = 2131363021;
    public static final int lib_widget_dialog_sorting_option_highest_rating_iv = 2131363022;
    public static final int lib_widget_dialog_sorting_option_highest_rating_tv = 2131363023;
    public static final int lib_widget_dialog_sorting_option_latest = 2131363024;
    public static final int lib_widget_dialog_sorting_option_latest_iv = 2131363025;
    public static final int lib_widget_dialog_sorting_option_latest_tv = 2131363026;
    public static final int lib_widget_dialog_sorting_option_most_popular = 2131363027;
    public static final int lib_widget_dialog_sorting_option_most_popular_iv = 2131363028;
    public static final int lib_widget_dialog_sorting_option_most_popular_tv = 2131363029;
    public static final int lib_widget_dialog_sorting_title = 2131363030;
    /**
     * The welcome post-login and pre-login ids run contiguously from 2131363034 to 2131363047, all
     * initialized inline.
     */
    public static final int lib_widget_dialog_welcome_post_login_img_recipe_bg = 2131363034;
    public static final int lib_widget_dialog_welcome_post_login_img_recipe_bg_layout = 2131363035;
    public static final int lib_widget_dialog_welcome_post_login_img_watermark = 2131363036;
    public static final int lib_widget_dialog_welcome_post_login_ll_rating_view = 2131363037;
    public static final int lib_widget_dialog_welcome_post_login_scroll_view = 2131363038;
    public static final int lib_widget_dialog_welcome_post_login_tv_got_it = 2131363039;
    public static final int lib_widget_dialog_welcome_post_login_tv_recommend_recipe_title = 2131363040;
    public static final int lib_widget_dialog_welcome_post_login_tv_welcome_tip = 2131363041;
    public static final int lib_widget_dialog_welcome_pre_login_cl_login_layout = 2131363042;
    public static final int lib_widget_dialog_welcome_pre_login_img_background = 2131363043;
    public static final int lib_widget_dialog_welcome_pre_login_img_close = 2131363044;
    public static final int lib_widget_dialog_welcome_pre_login_scroll_view = 2131363045;
    public static final int lib_widget_dialog_welcome_pre_login_tv_content = 2131363046;
    public static final int lib_widget_dialog_welcome_pre_login_tv_title = 2131363047;
    /**
     * From here through lib_widget_layout_toast_connect_img, the fields are blank finals set in
     * the static block to 2131363048 through 2131363052.
     */
    public static final int lib_widget_layout_connect_layout;
    public static final int lib_widget_layout_connect_tv_content;
    public static final int lib_widget_layout_connect_tv_device;
    public static final int lib_widget_layout_toast_common_top_tv_content;
    public static final int lib_widget_layout_toast_connect_img;
    /**
     * Inline constants 2131363053 and 2131363054, between the blank toast_connect_img (2131363052)
     * and the blank toast_img (2131363055).
     */
    public static final int lib_widget_layout_toast_favourite_img = 2131363053;
    public static final int lib_widget_layout_toast_favourite_tv_content = 2131363054;
    /**
     * Blank finals set to 2131363055 and 2131363056. They are followed by the inline
     * lib_widget_option_cancel fields from 2131363057 to 2131363062.
     */
    public static final int lib_widget_layout_toast_img;
    public static final int lib_widget_layout_toast_tv_content;
    public static final int lib_widget_option_cancel_cancel = 2131363057;
    public static final int lib_widget_option_cancel_close = 2131363058;
    public static final int lib_widget_option_cancel_confirm = 2131363059;
    public static final int lib_widget_option_cancel_content = 2131363060;
    public static final int lib_widget_option_cancel_img = 2131363061;
    public static final int lib_widget_option_cancel_title = 2131363062;
    public static final int lib_widget_smart_refresh_layout_no_more_footer = 2131363063;
    public static final int lib_widget_tab_setting_item_icon;
    public static final int lib_widget_tab_setting_item_img_arrow;
    public static final int lib_widget_tab_setting_item_text;
    public static final int lib_widget_title_view_fl_root_view;
    public static final int lib_widget_title_view_img_left_btn;
    public static final int lib_widget_title_view_img_right_btn;
    public static final int lib_widget_title_view_tv_center_title;
    /**
     * Only this corner filter checkbox id is inline (2131363071). The rating and text_only ids
     * after it are blank and set to 2131363072 and 2131363073.
     */
    public static final int lib_widget_view_corner_filter_checkbox_ll_ingredient = 2131363071;
    public static final int lib_widget_view_corner_filter_checkbox_ll_rating;
    public static final int lib_widget_view_corner_filter_checkbox_tv_text_only;
    /**
     * The pop window fields mix both kinds. cannot_connection_content_layout, cannot_pair_icon,
     * cannot_pair_title, cannot_pair_tv_close and cannot_qrcode_content_layout are blank, set to
     * 2131363074, 2131363078, 2131363081, 2131363082 and 2131363083. The content and img ids
     * between them are inline.
     */
    public static final int lib_widget_view_pop_window_cannot_connection_content_layout;
    public static final int lib_widget_view_pop_window_cannot_pair_content_1 = 2131363075;
    public static final int lib_widget_view_pop_window_cannot_pair_content_2 = 2131363076;
    /**
     * cannot_pair_content_4 is 2131363077, directly after content_2 at 2131363076. So content_3
     * has no field, and the suffix digit cannot be used to compute a value.
     */
    public static final int lib_widget_view_pop_window_cannot_pair_content_4 = 2131363077;
    public static final int lib_widget_view_pop_window_cannot_pair_icon;
    public static final int lib_widget_view_pop_window_cannot_pair_img_3 = 2131363079;
    public static final int lib_widget_view_pop_window_cannot_pair_img_4 = 2131363080;
    public static final int lib_widget_view_pop_window_cannot_pair_title;
    public static final int lib_widget_view_pop_window_cannot_pair_tv_close;
    public static final int lib_widget_view_pop_window_cannot_qrcode_content_layout;
    /**
     * Blank final set to 2131363084. line1 (2131363085) and line3 (2131363086) follow it inline.
     */
    public static final int line;
    public static final int line1 = 2131363085;
    public static final int line3 = 2131363086;
    public static final int linear = 2131363087;
    public static final int listMode = 2131363088;
    public static final int list_item = 2131363089;
    public static final int ll_week = 2131363090;
    public static final int lottie_layer_name = 2131363093;
    public static final int masked = 2131363094;
    public static final int match_parent = 2131363096;
    public static final int material_clock_display = 2131363097;
    public static final int material_clock_face = 2131363098;
    public static final int material_clock_hand = 2131363099;
    public static final int material_clock_period_am_button = 2131363100;
    public static final int material_clock_period_pm_button = 2131363101;
    public static final int material_clock_period_toggle = 2131363102;
    public static final int material_hour_text_input = 2131363103;
    public static final int material_hour_tv = 2131363104;
    public static final int material_label = 2131363105;
    public static final int material_minute_text_input = 2131363106;
    public static final int material_minute_tv = 2131363107;
    public static final int material_textinput_timepicker = 2131363108;
    public static final int material_timepicker_cancel_button = 2131363109;
    public static final int material_timepicker_container = 2131363110;
    public static final int material_timepicker_edit_text = 2131363111;
    public static final int material_timepicker_mode_button = 2131363112;
    public static final int material_timepicker_ok_button = 2131363113;
    public static final int material_timepicker_view = 2131363114;
    public static final int material_value_index = 2131363115;
    public static final int media_actions = 2131363116;
    public static final int message = 2131363118;
    public static final int middle = 2131363119;
    public static final int mini = 2131363120;
    public static final int mode_all = 2131363121;
    public static final int mode_fix = 2131363122;
    public static final int mode_only_current = 2131363123;
    public static final int mon = 2131363124;
    /**
     * Blank final set to 2131363125. The other month_ fields around it, from month_grid at
     * 2131363126 to month_title at 2131363131, are inline constants.
     */
    public static final int month_container;
    public static final int month_grid = 2131363126;
    public static final int month_navigation_bar = 2131363127;
    public static final int month_navigation_fragment_toggle = 2131363128;
    public static final int month_navigation_next = 2131363129;
    public static final int month_navigation_previous = 2131363130;
    public static final int month_title = 2131363131;
    public static final int motion_base = 2131363132;
    public static final int mtrl_anchor_parent = 2131363133;
    public static final int mtrl_calendar_day_selector_frame = 2131363134;
    public static final int mtrl_calendar_days_of_week = 2131363135;
    public static final int mtrl_calendar_frame = 2131363136;
    public static final int mtrl_calendar_main_pane = 2131363137;
    public static final int mtrl_calendar_months = 2131363138;
    public static final int mtrl_calendar_selection_frame = 2131363139;
    public static final int mtrl_calendar_text_input_frame = 2131363140;
    public static final int mtrl_calendar_year_selector_frame = 2131363141;
    public static final int mtrl_card_checked_layer_id = 2131363142;
    public static final int mtrl_child_content_container = 2131363143;
    public static final int mtrl_internal_children_alpha_tag = 2131363144;
    public static final int mtrl_motion_snapshot_view = 2131363145;
    public static final int mtrl_picker_fullscreen = 2131363146;
    public static final int mtrl_picker_header = 2131363147;
    public static final int mtrl_picker_header_selection_text = 2131363148;
    public static final int mtrl_picker_header_title_and_selection = 2131363149;
    public static final int mtrl_picker_header_toggle = 2131363150;
    public static final int mtrl_picker_text_input_date = 2131363151;
    public static final int mtrl_picker_text_input_range_end = 2131363152;
    public static final int mtrl_picker_text_input_range_start = 2131363153;
    public static final int mtrl_picker_title_text = 2131363154;
    public static final int mtrl_view_tag_bottom_padding = 2131363155;
    /**
     * multi_mode (2131363156), range_mode (2131363212), single_mode (2131363288) and
     * selection_type (2131363272) are far apart because of name order. Any code that treats them
     * as a small enumeration must compare against each field.
     */
    public static final int multi_mode = 2131363156;
    public static final int multiply = 2131363157;
    public static final int navigation_header_container = 2131363158;
    public static final int none = 2131363164;
    public static final int normal = 2131363165;
    public static final int notification_background = 2131363167;
    public static final int notification_main_column = 2131363168;
    public static final int notification_main_column_container = 2131363169;
    public static final int off = 2131363170;
    public static final int on = 2131363171;
    public static final int onAttachStateChangeListener = 2131363172;
    public static final int onDateChanged = 2131363173;
    public static final int only_month_view = 2131363176;
    public static final int only_week_view = 2131363177;
    public static final int outline = 2131363178;
    public static final int outward = 2131363179;
    public static final int packed = 2131363181;
    public static final int parallax = 2131363186;
    public static final int parent = 2131363187;
    public static final int parentPanel = 2131363188;
    public static final int parentRelative = 2131363189;
    public static final int parent_matrix = 2131363190;
    public static final int password_toggle = 2131363191;
    public static final int path = 2131363192;
    public static final int pathRelative = 2131363193;
    public static final int percent = 2131363195;
    public static final int pin = 2131363196;
    public static final int position = 2131363198;
    public static final int postLayout = 2131363199;
    public static final int pre_login_home_ll_SSO_Login = 2131363200;
    public static final int pre_login_home_tv_content = 2131363201;
    public static final int pre_login_home_tv_sub_content = 2131363202;
    public static final int pre_login_mc_connect = 2131363203;
    public static final int pre_login_mc_connect_tv_content = 2131363204;
    public static final int pre_login_mc_connect_tv_sub_content = 2131363205;
    public static final int pre_login_mc_plus_tv_content = 2131363206;
    public static final int progress_circular = 2131363209;
    public static final int progress_horizontal = 2131363210;
    public static final int radio = 2131363211;
    public static final int range_mode = 2131363212;
    public static final int rating = 2131363213;
    /**
     * The recipe step-by-step mode view ids run contiguously from 2131363215 to 2131363230 in name
     * order.
     */
    public static final int recipe_step_by_step_mode_view_img_arrow_left = 2131363215;
    public static final int recipe_step_by_step_mode_view_img_arrow_right = 2131363216;
    public static final int recipe_step_by_step_mode_view_img_mode_icon = 2131363217;
    public static final int recipe_step_by_step_mode_view_inner_icon_bg = 2131363218;
    public static final int recipe_step_by_step_mode_view_ll_above_left_item = 2131363219;
    public static final int recipe_step_by_step_mode_view_ll_above_right_item = 2131363220;
    public static final int recipe_step_by_step_mode_view_ll_above_two_items_layout = 2131363221;
    public static final int recipe_step_by_step_mode_view_ll_below_left_item = 2131363222;
    public static final int recipe_step_by_step_mode_view_ll_below_right_item = 2131363223;
    public static final int recipe_step_by_step_mode_view_ll_below_two_items_layout = 2131363224;
    public static final int recipe_step_by_step_mode_view_ll_interval_layout = 2131363225;
    public static final int recipe_step_by_step_mode_view_ll_single_mode_settings_layout = 2131363226;
    public static final int recipe_step_by_step_mode_view_outer_icon_bg = 2131363227;
    public static final int recipe_step_by_step_mode_view_rl_mode_settings_container = 2131363228;
    public static final int recipe_step_by_step_mode_view_tv_interval_step = 2131363229;
    public static final int recipe_step_by_step_mode_view_tv_mode_name = 2131363230;
    public static final int rectangles = 2131363231;
    public static final int restart = 2131363232;
    public static final int reverse = 2131363233;
    public static final int reverseSawtooth = 2131363234;
    /**
     * These review fields, from 2131363235 to 2131363240, have names ending in entity or position.
     * Whatever they are used for, code must use the matching named field for each.
     */
    public static final int review_archived_group_entity = 2131363235;
    public static final int review_archived_group_position = 2131363236;
    public static final int review_load_more_entity = 2131363237;
    public static final int review_load_more_group_entity = 2131363238;
    public static final int review_load_more_group_position = 2131363239;
    public static final int review_load_more_position = 2131363240;
    public static final int right = 2131363241;
    public static final int rightToLeft = 2131363242;
    public static final int right_icon = 2131363243;
    public static final int right_side = 2131363244;
    public static final int rounded = 2131363245;
    public static final int row_index_key = 2131363246;
    /**
     * Blank final set to 2131363247, one below sat at 2131363248.
     */
    public static final int rv_month;
    public static final int sat = 2131363248;
    public static final int save_non_transition_alpha = 2131363249;
    public static final int save_overlay_view = 2131363250;
    public static final int sawtooth = 2131363251;
    public static final int scale = 2131363252;
    public static final int screen = 2131363253;
    public static final int scrollIndicatorDown = 2131363255;
    public static final int scrollIndicatorUp = 2131363256;
    public static final int scrollView = 2131363257;
    public static final int scrollable = 2131363258;
    public static final int search_badge = 2131363259;
    public static final int search_bar = 2131363260;
    public static final int search_button = 2131363261;
    public static final int search_close_btn = 2131363262;
    public static final int search_edit_frame = 2131363263;
    public static final int search_go_btn = 2131363264;
    public static final int search_mag_icon = 2131363265;
    public static final int search_plate = 2131363266;
    public static final int search_src_text = 2131363267;
    public static final int search_voice_btn = 2131363268;
    /**
     * Blank final set to 2131363269, between search_voice_btn (2131363268) and
     * select_dialog_listview (2131363270).
     */
    public static final int selectLayout;
    public static final int select_dialog_listview = 2131363270;
    public static final int selected = 2131363271;
    public static final int selection_type = 2131363272;
    public static final int shortcut = 2131363282;
    public static final int shrink = 2131363286;
    public static final int sin = 2131363287;
    public static final int single_mode = 2131363288;
    public static final int slide = 2131363291;
    public static final int smallLabel = 2131363292;
    public static final int snackbar_action = 2131363295;
    public static final int snackbar_text = 2131363296;
    public static final int software = 2131363299;
    public static final int spacer = 2131363301;
    public static final int spline = 2131363304;
    public static final int split_action_bar = 2131363305;
    public static final int spread = 2131363306;
    public static final int spread_inside = 2131363307;
    public static final int square = 2131363309;
    public static final int src_atop = 2131363310;
    public static final int src_in = 2131363311;
    public static final int src_over = 2131363312;
    /**
     * The srl_classics ids are contiguous from 2131363313 to 2131363317.
     */
    public static final int srl_classics_arrow = 2131363313;
    public static final int srl_classics_center = 2131363314;
    public static final int srl_classics_progress = 2131363315;
    public static final int srl_classics_title = 2131363316;
    public static final int srl_classics_update = 2131363317;
    public static final int standard = 2131363318;
    public static final int start = 2131363319;
    public static final int startHorizontal = 2131363320;
    public static final int startToEnd = 2131363321;
    public static final int startVertical = 2131363322;
    public static final int staticLayout = 2131363323;
    public static final int staticPostLayout = 2131363324;
    public static final int status_bar_latest_event_content = 2131363325;
    public static final int stop = 2131363329;
    public static final int stretch = 2131363330;
    public static final int submenuarrow = 2131363331;
    public static final int submit_area = 2131363332;
    public static final int sun = 2131363333;
    public static final int tabMode = 2131363337;
    /**
     * The tag_ fields skip values: heading 2131363340, pane_title 2131363341,
     * screen_reader_focusable 2131363345, transition_group 2131363347.
     */
    public static final int tag_accessibility_actions = 2131363338;
    public static final int tag_accessibility_clickable_spans = 2131363339;
    public static final int tag_accessibility_heading = 2131363340;
    public static final int tag_accessibility_pane_title = 2131363341;
    public static final int tag_screen_reader_focusable = 2131363345;
    public static final int tag_transition_group = 2131363347;
    public static final int tag_unhandled_key_event_manager = 2131363348;
    public static final int tag_unhandled_key_listeners = 2131363349;
    public static final int test_checkbox_android_button_tint = 2131363351;
    public static final int test_checkbox_app_button_tint = 2131363352;
    public static final int test_radiobutton_android_button_tint = 2131363353;
    public static final int test_radiobutton_app_button_tint = 2131363354;
    public static final int text = 2131363355;
    public static final int text2 = 2131363356;
    public static final int textSpacerNoButtons = 2131363358;
    public static final int textSpacerNoTitle = 2131363359;
    public static final int textWatcher = 2131363362;
    public static final int text_input_end_icon = 2131363363;
    public static final int text_input_error_icon = 2131363364;
    public static final int text_input_start_icon = 2131363365;
    public static final int textinput_counter = 2131363366;
    public static final int textinput_error = 2131363367;
    public static final int textinput_helper_text = 2131363368;
    public static final int textinput_placeholder = 2131363369;
    public static final int textinput_prefix_text = 2131363370;
    public static final int textinput_suffix_text = 2131363371;
    public static final int time = 2131363375;
    public static final int title = 2131363376;
    public static final int titleDividerNoCustom = 2131363377;
    public static final int title_template = 2131363378;
    public static final int top = 2131363380;
    public static final int topPanel = 2131363381;
    public static final int touch_outside = 2131363383;
    public static final int transition_current_scene = 2131363386;
    public static final int transition_layout_save = 2131363387;
    public static final int transition_position = 2131363388;
    public static final int transition_scene_layoutid_cache = 2131363389;
    public static final int transition_transform = 2131363390;
    public static final int triangle = 2131363391;
    public static final int unchecked = 2131363394;
    public static final int uniform = 2131363395;
    public static final int unlabeled = 2131363396;
    public static final int up = 2131363397;
    /**
     * Blank finals for the corner filter checkbox and filter corner button, set to 2131363401
     * through 2131363406. They come just before view_offset_helper at 2131363407.
     */
    public static final int view_corner_filter_checkbox_img_ingredient;
    public static final int view_corner_filter_checkbox_tv_ingredient;
    public static final int view_corner_filter_checkbox_tv_rating;
    public static final int view_filter_corner_button_img_close;
    public static final int view_filter_corner_button_img_star;
    public static final int view_filter_corner_button_tv;
    /**
     * view_tree_lifecycle_owner and view_tree_view_model_store_owner are 2131363420 and
     * 2131363422, with no field here for 2131363421.
     */
    public static final int view_offset_helper = 2131363407;
    public static final int view_tree_lifecycle_owner = 2131363420;
    public static final int view_tree_view_model_store_owner = 2131363422;
    public static final int visible = 2131363423;
    /**
     * vp_month and vp_week are blank finals set to 2131363426 and 2131363427. They follow visible
     * at 2131363423, leaving 2131363424 and 2131363425 unnamed.
     */
    public static final int vp_month;
    public static final int vp_week;
    /**
     * The widget_expanded_grid_view ids are 2131363465 and 2131363466, a jump of 38 from vp_week.
     */
    public static final int widget_expanded_grid_view_gv = 2131363465;
    public static final int widget_expanded_grid_view_ll = 2131363466;
    public static final int withinBounds = 2131363483;
    public static final int wrap = 2131363484;
    public static final int wrap_content = 2131363485;
    /**
     * The largest value in the class, 2131363489. Checked line by line, no field is assigned a
     * value above it.
     */
    public static final int zero_corner_chip = 2131363489;

    /**
     * The private constructor blocks instantiation from outside the class, so every access goes
     * through the static fields. Its body is empty because the class keeps no per-object state.
     */
    private R$id() {
    }

    static {
        // Runs once, when the class is first initialized, for example on the first read of a blank
        // final such as R$id.line. It gives each blank final its single allowed assignment. Java
        // rejects a second assignment, or a missing one, for any field in this block, so adding or
        // removing a blank field requires a matching change here. Reading an inline constant does
        // not trigger this block.
        action_bar_container = 2131361864;
        // 2131362183 fits between counterclockwise (2131362180) and custom (2131362184). It keeps
        // the ascending order even though the assignment is made here and not at the declaration.
        current_month_view = 2131362183;
        frameContent = 2131362575;
        immersion_fits_layout_overlap = 2131362605;
        immersion_navigation_bar_view = 2131362606;
        immersion_status_bar_view = 2131362607;
        // num is 2131362635, but seekbar jumps to 2131362639. The three values in between are not
        // named in this class.
        item_explore_filter_nutrition_num = 2131362635;
        item_explore_filter_nutrition_seekbar = 2131362639;
        item_explore_filter_nutrition_title = 2131362640;
        layout_change_password_item_edt_content = 2131362864;
        layout_change_password_item_img_left_side = 2131362866;
        layout_change_password_item_img_right_side = 2131362867;
        layout_view_loading_text_img_loading = 2131362879;
        layout_view_loading_text_tv_show_recipe = 2131362880;
        // This assignment and the next two (2131362894 to 2131362896) complete the button view ids
        // declared blank in the field list.
        lib_widget_button_view_fl_root_view = 2131362894;
        lib_widget_button_view_icon = 2131362895;
        lib_widget_button_view_title = 2131362896;
        lib_widget_dialog_app_btn_bottom = 2131362901;
        lib_widget_dialog_app_btn_top = 2131362902;
        lib_widget_dialog_app_img_close = 2131362903;
        lib_widget_dialog_app_img_res = 2131362904;
        // 2131362913 is the only blank value in the middle of the survey and promotion run. The
        // fields on either side of it are inline.
        lib_widget_dialog_app_rating_bar = 2131362913;
        lib_widget_dialog_app_top_btn_shadow_layout = 2131362922;
        lib_widget_dialog_app_tv_bottom_tip = 2131362923;
        lib_widget_dialog_app_tv_content = 2131362924;
        lib_widget_dialog_app_tv_title = 2131362925;
        // The loading dialog ids are 2131362976 and 2131362977, and the login dialog starts at
        // 2131362979, so 2131362978 has no field.
        lib_widget_dialog_loading_img_loading = 2131362976;
        lib_widget_dialog_loading_ll_bg = 2131362977;
        lib_widget_dialog_login = 2131362979;
        lib_widget_dialog_login_close_ll = 2131362980;
        lib_widget_dialog_login_recipe_iv = 2131362982;
        lib_widget_dialog_login_shadow_layout = 2131362983;
        lib_widget_dialog_login_text_tv = 2131362984;
        lib_widget_dialog_login_title = 2131362985;
        // The connect layout and toast ids here, 2131363048 to 2131363056, interleave with inline
        // constants 2131363053 and 2131363054 declared in the field list.
        lib_widget_layout_connect_layout = 2131363048;
        lib_widget_layout_connect_tv_content = 2131363049;
        lib_widget_layout_connect_tv_device = 2131363050;
        lib_widget_layout_toast_common_top_tv_content = 2131363051;
        lib_widget_layout_toast_connect_img = 2131363052;
        lib_widget_layout_toast_img = 2131363055;
        lib_widget_layout_toast_tv_content = 2131363056;
        // The tab setting item and title view ids, 2131363064 to 2131363070, are contiguous and
        // all assigned in this block.
        lib_widget_tab_setting_item_icon = 2131363064;
        lib_widget_tab_setting_item_img_arrow = 2131363065;
        lib_widget_tab_setting_item_text = 2131363066;
        lib_widget_title_view_fl_root_view = 2131363067;
        lib_widget_title_view_img_left_btn = 2131363068;
        lib_widget_title_view_img_right_btn = 2131363069;
        lib_widget_title_view_tv_center_title = 2131363070;
        lib_widget_view_corner_filter_checkbox_ll_rating = 2131363072;
        lib_widget_view_corner_filter_checkbox_tv_text_only = 2131363073;
        // Blank pop window fields get 2131363074, 2131363078, 2131363081, 2131363082 and
        // 2131363083 here. The inline constants in the field list fill 2131363075 to 2131363077
        // and 2131363079 to 2131363080.
        lib_widget_view_pop_window_cannot_connection_content_layout = 2131363074;
        lib_widget_view_pop_window_cannot_pair_icon = 2131363078;
        lib_widget_view_pop_window_cannot_pair_title = 2131363081;
        lib_widget_view_pop_window_cannot_pair_tv_close = 2131363082;
        lib_widget_view_pop_window_cannot_qrcode_content_layout = 2131363083;
        // 2131363084 sits directly before line1's inline 2131363085.
        line = 2131363084;
        month_container = 2131363125;
        rv_month = 2131363247;
        selectLayout = 2131363269;
        // These six assignments, 2131363401 through 2131363406, form one contiguous block.
        view_corner_filter_checkbox_img_ingredient = 2131363401;
        view_corner_filter_checkbox_tv_ingredient = 2131363402;
        view_corner_filter_checkbox_tv_rating = 2131363403;
        view_filter_corner_button_img_close = 2131363404;
        view_filter_corner_button_img_star = 2131363405;
        view_filter_corner_button_tv = 2131363406;
        // vp_month and vp_week are the last assignments. Once this block finishes, every blank
        // final in the class holds its value, and later reads return the same number.
        vp_month = 2131363426;
        vp_week = 2131363427;
    }
}
