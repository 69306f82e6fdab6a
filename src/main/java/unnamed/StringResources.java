/*
 * Maps string resource names to the int ids that Android resource lookups take, so callers can
 * write a name where a number is needed. Every field is a public static final int. Most carry
 * their number directly, as a constant. The others are blank finals, set exactly once by the
 * static block at the end from StringResourceIds or, for five names, from R.string. The two kinds
 * reach callers differently: constant values are compiled into the calling class, while blank ones
 * are read from this class at run time and force it to initialise. No field changes after
 * initialisation, so the table holds no mutable state.
 */
package unnamed;

/**
 * Marking the class final only stops subclassing. With no constructor declared, Java supplies the
 * default public one, but every member is static, so an instance would carry nothing. Fields are
 * ordered by name in ASCII order, where '_' sorts before the lower-case letters; that is why
 * app_name comes before appbar_scrolling_view_behavior. Placing a new name out of that order still
 * compiles, but it breaks the pattern that lets a reader compare gaps in the numbers against the
 * names around them.
 */
public final class StringResources {
    /**
     * The initializer is a constant expression, so abc_action_bar_home_description is a constant
     * variable in the Java sense. A class that reads it gets 2131886082 compiled into its own
     * bytecode and never loads StringResources for it. A changed number here therefore reaches
     * another class only when that class is recompiled; a caller built earlier keeps using
     * 2131886082.
     */
    public static final int abc_action_bar_home_description = 2131886082;

    /**
     * From abc_action_bar_home_description to abc_toolbar_collapse_description, the values rise by
     * exactly one per name: 2131886082, then 2131886083, and so on up to 2131886108. That is 27
     * names on 27 consecutive numbers with none skipped, so any other number inside that range
     * would repeat one already used.
     */
    public static final int abc_action_bar_up_description = 2131886083;

    public static final int abc_action_menu_overflow_description = 2131886084;

    public static final int abc_action_mode_done = 2131886085;

    public static final int abc_activity_chooser_view_see_all = 2131886086;

    public static final int abc_activitychooserview_choose_application = 2131886087;

    /**
     * Constant ints like this one can be case labels in a switch over a resource id, because case
     * labels must be compile-time constants. The blank fields below, such as cancel or ok, are not
     * compile-time constants, and naming one of them in a case label is a compile error. Compare
     * those with if-else, or with equality on the value read at run time.
     */
    public static final int abc_capital_off = 2131886088;

    public static final int abc_capital_on = 2131886089;

    public static final int abc_menu_alt_shortcut_label = 2131886090;

    public static final int abc_menu_ctrl_shortcut_label = 2131886091;

    public static final int abc_menu_delete_shortcut_label = 2131886092;

    public static final int abc_menu_enter_shortcut_label = 2131886093;

    public static final int abc_menu_function_shortcut_label = 2131886094;

    public static final int abc_menu_meta_shortcut_label = 2131886095;

    public static final int abc_menu_shift_shortcut_label = 2131886096;

    public static final int abc_menu_space_shortcut_label = 2131886097;

    public static final int abc_menu_sym_shortcut_label = 2131886098;

    public static final int abc_prepend_shortcut_label = 2131886099;

    public static final int abc_search_hint = 2131886100;

    public static final int abc_searchview_description_clear = 2131886101;

    public static final int abc_searchview_description_query = 2131886102;

    public static final int abc_searchview_description_search = 2131886103;

    public static final int abc_searchview_description_submit = 2131886104;

    public static final int abc_searchview_description_voice = 2131886105;

    public static final int abc_shareactionprovider_share_with = 2131886106;

    public static final int abc_shareactionprovider_share_with_application = 2131886107;

    /**
     * The next fixed value after 2131886108 is androidx_startup at 2131886507, so 398 numbers,
     * 2131886109 through 2131886506, are not used by any constant here. Only twelve blank names
     * sit between in name order, from accessibility_banner_default to alert. The size of a gap
     * therefore says nothing about how many blank fields fall inside it, and no blank field's
     * value can be read off its neighbours.
     */
    public static final int abc_toolbar_collapse_description = 2131886108;

    /**
     * Because this line has no initializer, Java requires exactly one assignment to
     * accessibility_banner_default before the static block ends, and the block supplies it.
     * Deleting that assignment fails compilation, since the blank final would not be definitely
     * assigned. Adding an initializer here while keeping the assignment also fails, since a final
     * field cannot be assigned twice. Turning a name from one kind into the other therefore means
     * editing both places together.
     */
    public static final int accessibility_banner_default;
    public static final int accessibility_gnb_cart;
    public static final int accessibility_gnb_quick_cart;
    public static final int accessibility_gnb_shared_cart;
    public static final int accessibility_itemdetail_media_review_screen;
    public static final int accessibility_itemdetail_review_screen;
    public static final int accessibility_itemdetail_star;
    public static final int accessibility_more;
    public static final int accessibility_unit_ranking;
    public static final int accessibility_video_mute_off;
    public static final int accessibility_video_mute_on;
    /**
     * Blank finals are not constant variables. Reading any of them from elsewhere, alert for
     * example, makes the JVM initialise StringResources first, which runs the whole static block
     * and, through it, initialises StringResourceIds and the R.string class. Reading a constant
     * such as androidx_startup does none of this, because its number is already inside the caller.
     */
    public static final int alert;
    /**
     * Between androidx_startup at 2131886507 and app_name at 2131886520, twelve numbers are passed
     * over with no field of either kind declared between them. A number that appears nowhere in
     * this table is therefore not necessarily held by a blank field.
     */
    public static final int androidx_startup = 2131886507;

    public static final int app_name = 2131886520;

    public static final int appbar_scrolling_view_behavior = 2131886565;

    public static final int auto_login = 2131886571;

    /**
     * The value of available_coupon exists only at run time, once the static block has copied it.
     * Code that tests an id against it must read this field when it runs; hard-coding a number
     * seen in a build would not follow later changes to StringResourceIds.
     */
    public static final int available_coupon;
    public static final int bottom_sheet_behavior = 2131886599;

    /**
     * bottom_sheet_behavior is 2131886599 and bottomsheet_action_collapse is 2131886601, so
     * 2131886600 is skipped although no field lies between them. The underscore after "bottom"
     * sorts before "s", which places bottom_sheet_behavior ahead of the bottomsheet_ names. The
     * five bottomsheet_ names then take 2131886601 through 2131886605, one apart.
     */
    public static final int bottomsheet_action_collapse = 2131886601;

    public static final int bottomsheet_action_expand = 2131886602;

    public static final int bottomsheet_action_expand_halfway = 2131886603;

    public static final int bottomsheet_drag_handle_clicked = 2131886604;

    public static final int bottomsheet_drag_handle_content_description = 2131886605;

    /**
     * The seven call_notification_ names take 2131886623 through 2131886629, one number each in
     * name order.
     */
    public static final int call_notification_answer_action = 2131886623;

    public static final int call_notification_answer_video_action = 2131886624;

    public static final int call_notification_decline_action = 2131886625;

    public static final int call_notification_hang_up_action = 2131886626;

    public static final int call_notification_incoming_text = 2131886627;

    public static final int call_notification_ongoing_text = 2131886628;

    public static final int call_notification_screening_text = 2131886629;

    /**
     * cancel is filled from StringResourceIds.cancel. If that class declares no such field at run
     * time, the read throws NoSuchFieldError inside the static initializer. That is an Error, so
     * it propagates as it is rather than being wrapped. StringResources is then marked as failed
     * to initialise, and every later attempt to use it throws NoClassDefFoundError instead of
     * running the block again.
     */
    public static final int cancel;
    /**
     * change_user_finger_print_login at 2131886666 and the three character_counter_ names at
     * 2131886667, 2131886668 and 2131886669 form a run of four consecutive values.
     * clear_text_end_icon_content_description then jumps to 2131886694.
     */
    public static final int change_user_finger_print_login = 2131886666;

    public static final int character_counter_content_description = 2131886667;

    public static final int character_counter_overflowed_content_description = 2131886668;

    public static final int character_counter_pattern = 2131886669;

    public static final int clear_text_end_icon_content_description = 2131886694;

    public static final int close;
    public static final int com_kakao_talk_chooser_text = 2131886738;

    /**
     * Five blank names sit in a row here, between the fixed values 2131886738 and 2131886774. Each
     * gets its number from a field of the same name in StringResourceIds, so renaming one means
     * renaming it in both classes and in its static-block line.
     */
    public static final int comment_filter_option_all;
    public static final int comment_filter_store_text;
    public static final int common_google_play_services_unknown_issue;
    public static final int common_history_msg_delete_all;
    public static final int common_history_msg_delete_select;
    /**
     * confirm is 2131886774 and copy_toast_msg is 2131886778: three numbers between them go
     * unused, with no field declared in between.
     */
    public static final int confirm = 2131886774;

    public static final int copy_toast_msg = 2131886778;

    /**
     * The seven blank names from deal_prod_select to dialog_app_title_ssg are each set by a
     * separate line of the static block. Each of those lines only reads a field of another class,
     * so the order of the assignments in the block does not change any result.
     */
    public static final int deal_prod_select;
    public static final int deal_qna_cnt_show;
    public static final int deal_qna_show;
    public static final int deal_select_hope_shpp_day;
    public static final int dialog_app_title_emall;
    public static final int dialog_app_title_small;
    public static final int dialog_app_title_ssg;
    /**
     * error_a11y_label, error_icon_content_description and error_msg_not_enroll_finger_print take
     * 2131886957, 2131886958 and 2131886959, a run of three.
     */
    public static final int error_a11y_label = 2131886957;

    public static final int error_icon_content_description = 2131886958;

    public static final int error_msg_not_enroll_finger_print = 2131886959;

    public static final int event_apply;
    /**
     * exposed_dropdown_menu_content_description is 2131887041, and the two fab_ names follow at
     * 2131887042 and 2131887043. The three fallback_menu_item_ names then take 2131887047 through
     * 2131887049, leaving 2131887044 to 2131887046 unused with no field declared between.
     */
    public static final int exposed_dropdown_menu_content_description = 2131887041;

    public static final int fab_transformation_scrim_behavior = 2131887042;

    public static final int fab_transformation_sheet_behavior = 2131887043;

    public static final int fallback_menu_item_copy_link = 2131887047;

    public static final int fallback_menu_item_open_in_browser = 2131887048;

    public static final int fallback_menu_item_share_link = 2131887049;

    public static final int filter_detail_my;
    public static final int filter_detail_size_setting;
    public static final int filter_option;
    /**
     * find_id at 2131887076, find_pw at 2131887077 and fingerprint_desc_normal at 2131887078 run
     * on by one. fingerprint_not_recognized then sits at 2131887085, so six numbers, 2131887079 to
     * 2131887084, are skipped with no field between them. The two fingerprint_titile_ names follow
     * at 2131887086 and 2131887087.
     */
    public static final int find_id = 2131887076;

    public static final int find_pw = 2131887077;

    public static final int fingerprint_desc_normal = 2131887078;

    public static final int fingerprint_not_recognized = 2131887085;

    public static final int fingerprint_titile_fail = 2131887086;

    public static final int fingerprint_titile_normal = 2131887087;

    public static final int frequently_not_instead_prd;
    public static final int gae;
    /**
     * hide_bottom_view_on_scroll_behavior at 2131887187 and hint_pw at 2131887188 are consecutive.
     * The blank holiday comes after them in name order, before icon_content_description at
     * 2131887196.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131887187;

    public static final int hint_pw = 2131887188;

    public static final int holiday;
    public static final int icon_content_description = 2131887196;

    /**
     * Around here, single fixed values such as id at 2131887202, item_view_role_description at
     * 2131887235 and join at 2131887241 sit between blank groups. No arithmetic links them, so
     * each number has to be taken as written.
     */
    public static final int id = 2131887202;

    public static final int item_compare_image_api_error_msg;
    public static final int item_compare_image_title;
    public static final int item_compare_select_title;
    public static final int item_view_role_description = 2131887235;

    public static final int join = 2131887241;

    public static final int kakao_aid = 2131887245;

    /**
     * The six numbered scheme names do not map to a fixed offset from the first value. Suffix 1 is
     * 2131887255 and suffix 2 is 2131887257, skipping 2131887256, after which suffixes 3 to 6 take
     * 2131887258 through 2131887261.
     */
    public static final int kakao_scheme_1 = 2131887255;

    public static final int kakao_scheme_2 = 2131887257;

    public static final int kakao_scheme_3 = 2131887258;

    public static final int kakao_scheme_4 = 2131887259;

    public static final int kakao_scheme_5 = 2131887260;

    public static final int kakao_scheme_6 = 2131887261;

    /**
     * The fourteen names from login to login_other_app_id take 2131887268 through 2131887281 with
     * no number skipped. login_adult is 2131887269, for example, and login_input_pw is 2131887278.
     */
    public static final int login = 2131887268;

    public static final int login_adult = 2131887269;

    public static final int login_again_because_longtime = 2131887270;

    public static final int login_fail = 2131887271;

    public static final int login_idpwd_id_delete = 2131887272;

    public static final int login_idpwd_pw_delete = 2131887273;

    public static final int login_idpwd_pw_visible_hide = 2131887274;

    public static final int login_idpwd_pw_visible_show = 2131887275;

    public static final int login_input_id = 2131887276;

    public static final int login_input_id_space = 2131887277;

    public static final int login_input_pw = 2131887278;

    public static final int login_nonmember_find = 2131887279;

    public static final int login_onetouch_id_delete = 2131887280;

    public static final int login_other_app_id = 2131887281;

    /**
     * Fifteen blank login_reacting_ names follow. The fixed values around them are 2131887281 and
     * 2131887303, which leaves 21 numbers, 2131887282 to 2131887302, unused by constants. The
     * count of skipped numbers and the count of blank names differ here, so neither can be worked
     * out from the other.
     */
    public static final int login_reacting_cancel;
    public static final int login_reacting_delete;
    public static final int login_reacting_find_id;
    public static final int login_reacting_find_pw;
    public static final int login_reacting_join;
    public static final int login_reacting_kakao;
    public static final int login_reacting_login;
    public static final int login_reacting_mobile;
    public static final int login_reacting_naver;
    public static final int login_reacting_nonmember;
    public static final int login_reacting_ok;
    public static final int login_reacting_other_id;
    public static final int login_reacting_sns_login;
    public static final int login_reacting_ssgid_login;
    public static final int login_reacting_toss;
    /**
     * login_select_id at 2131887303, login_select_id_msg at 2131887304 and login_with_other_method
     * at 2131887305 are consecutive. The next name, m3_exceed_max_badge_text_suffix, is
     * 2131887307, so 2131887306 is unused.
     */
    public static final int login_select_id = 2131887303;

    public static final int login_select_id_msg = 2131887304;

    public static final int login_with_other_method = 2131887305;

    public static final int m3_exceed_max_badge_text_suffix = 2131887307;

    /**
     * The sixteen m3_ names cover 2131887307 through 2131887322 without a break: the suffix name,
     * four m3_ref_typeface_ names from 2131887308 to 2131887311, then eleven m3_sys_motion_easing_
     * names ending at m3_sys_motion_easing_standard_decelerate, 2131887322.
     */
    public static final int m3_ref_typeface_brand_medium = 2131887308;

    public static final int m3_ref_typeface_brand_regular = 2131887309;

    public static final int m3_ref_typeface_plain_medium = 2131887310;

    public static final int m3_ref_typeface_plain_regular = 2131887311;

    public static final int m3_sys_motion_easing_emphasized = 2131887312;

    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131887313;

    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131887314;

    public static final int m3_sys_motion_easing_emphasized_path_data = 2131887315;

    public static final int m3_sys_motion_easing_legacy = 2131887316;

    public static final int m3_sys_motion_easing_legacy_accelerate = 2131887317;

    public static final int m3_sys_motion_easing_legacy_decelerate = 2131887318;

    public static final int m3_sys_motion_easing_linear = 2131887319;

    public static final int m3_sys_motion_easing_standard = 2131887320;

    public static final int m3_sys_motion_easing_standard_accelerate = 2131887321;

    public static final int m3_sys_motion_easing_standard_decelerate = 2131887322;

    /**
     * The 22 material_ names take 2131887333 through 2131887354 in step. The ten numbers between
     * the last m3_ value and this one, 2131887323 to 2131887332, are not used by any constant.
     */
    public static final int material_clock_display_divider = 2131887333;

    public static final int material_clock_toggle_content_description = 2131887334;

    public static final int material_hour_24h_suffix = 2131887335;

    public static final int material_hour_selection = 2131887336;

    public static final int material_hour_suffix = 2131887337;

    public static final int material_minute_selection = 2131887338;

    public static final int material_minute_suffix = 2131887339;

    public static final int material_motion_easing_accelerated = 2131887340;

    public static final int material_motion_easing_decelerated = 2131887341;

    public static final int material_motion_easing_emphasized = 2131887342;

    public static final int material_motion_easing_linear = 2131887343;

    public static final int material_motion_easing_standard = 2131887344;

    public static final int material_slider_range_end = 2131887345;

    public static final int material_slider_range_start = 2131887346;

    public static final int material_slider_value = 2131887347;

    public static final int material_timepicker_am = 2131887348;

    public static final int material_timepicker_clock_mode_description = 2131887349;

    public static final int material_timepicker_hour = 2131887350;

    public static final int material_timepicker_minute = 2131887351;

    public static final int material_timepicker_pm = 2131887352;

    public static final int material_timepicker_select_time = 2131887353;

    public static final int material_timepicker_text_input_mode_description = 2131887354;

    /**
     * The 62 mtrl_ names run unbroken from 2131887425 to 2131887486. They cover the badge, the
     * checkbox paths and states, the chip, the date picker entries from
     * mtrl_picker_a11y_next_month at 2131887440 to mtrl_picker_toggle_to_year_selection at
     * 2131887476, the switch paths, and the two timepicker buttons. The 70 numbers from 2131887355
     * to 2131887424 before the run are unused.
     */
    public static final int mtrl_badge_numberless_content_description = 2131887425;

    public static final int mtrl_checkbox_button_icon_path_checked = 2131887426;

    public static final int mtrl_checkbox_button_icon_path_group_name = 2131887427;

    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131887428;

    public static final int mtrl_checkbox_button_icon_path_name = 2131887429;

    public static final int mtrl_checkbox_button_path_checked = 2131887430;

    public static final int mtrl_checkbox_button_path_group_name = 2131887431;

    public static final int mtrl_checkbox_button_path_name = 2131887432;

    public static final int mtrl_checkbox_button_path_unchecked = 2131887433;

    public static final int mtrl_checkbox_state_description_checked = 2131887434;

    public static final int mtrl_checkbox_state_description_indeterminate = 2131887435;

    public static final int mtrl_checkbox_state_description_unchecked = 2131887436;

    public static final int mtrl_chip_close_icon_content_description = 2131887437;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131887438;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131887439;

    public static final int mtrl_picker_a11y_next_month = 2131887440;

    public static final int mtrl_picker_a11y_prev_month = 2131887441;

    public static final int mtrl_picker_announce_current_range_selection = 2131887442;

    public static final int mtrl_picker_announce_current_selection = 2131887443;

    public static final int mtrl_picker_announce_current_selection_none = 2131887444;

    public static final int mtrl_picker_cancel = 2131887445;

    public static final int mtrl_picker_confirm = 2131887446;

    public static final int mtrl_picker_date_header_selected = 2131887447;

    public static final int mtrl_picker_date_header_title = 2131887448;

    public static final int mtrl_picker_date_header_unselected = 2131887449;

    public static final int mtrl_picker_day_of_week_column_header = 2131887450;

    public static final int mtrl_picker_end_date_description = 2131887451;

    public static final int mtrl_picker_invalid_format = 2131887452;

    public static final int mtrl_picker_invalid_format_example = 2131887453;

    public static final int mtrl_picker_invalid_format_use = 2131887454;

    public static final int mtrl_picker_invalid_range = 2131887455;

    public static final int mtrl_picker_navigate_to_current_year_description = 2131887456;

    public static final int mtrl_picker_navigate_to_year_description = 2131887457;

    public static final int mtrl_picker_out_of_range = 2131887458;

    public static final int mtrl_picker_range_header_only_end_selected = 2131887459;

    public static final int mtrl_picker_range_header_only_start_selected = 2131887460;

    public static final int mtrl_picker_range_header_selected = 2131887461;

    public static final int mtrl_picker_range_header_title = 2131887462;

    public static final int mtrl_picker_range_header_unselected = 2131887463;

    public static final int mtrl_picker_save = 2131887464;

    public static final int mtrl_picker_start_date_description = 2131887465;

    public static final int mtrl_picker_text_input_date_hint = 2131887466;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887467;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887468;

    public static final int mtrl_picker_text_input_day_abbr = 2131887469;

    public static final int mtrl_picker_text_input_month_abbr = 2131887470;

    public static final int mtrl_picker_text_input_year_abbr = 2131887471;

    public static final int mtrl_picker_today_description = 2131887472;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887473;

    public static final int mtrl_picker_toggle_to_day_selection = 2131887474;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887475;

    public static final int mtrl_picker_toggle_to_year_selection = 2131887476;

    public static final int mtrl_switch_thumb_group_name = 2131887477;

    public static final int mtrl_switch_thumb_path_checked = 2131887478;

    public static final int mtrl_switch_thumb_path_morphing = 2131887479;

    public static final int mtrl_switch_thumb_path_name = 2131887480;

    public static final int mtrl_switch_thumb_path_pressed = 2131887481;

    public static final int mtrl_switch_thumb_path_unchecked = 2131887482;

    public static final int mtrl_switch_track_decoration_path = 2131887483;

    public static final int mtrl_switch_track_path = 2131887484;

    public static final int mtrl_timepicker_cancel = 2131887485;

    public static final int mtrl_timepicker_confirm = 2131887486;

    public static final int naveroauthlogin_string_browser_app_issue = 2131887497;

    public static final int naveroauthlogin_string_getting_token = 2131887498;

    public static final int naveroauthlogin_string_group_id_not_available = 2131887499;

    public static final int naveroauthlogin_string_msg_naverapp_download_desc = 2131887500;

    public static final int naveroauthlogin_string_msg_naverapp_download_link = 2131887501;

    public static final int naveroauthlogin_string_network_state_not_available = 2131887502;

    public static final int naveroauthlogin_string_token_invalid = 2131887503;

    public static final int naveroauthlogin_string_update_naverapp = 2131887504;

    /**
     * network_connection_error_msg is 2131887510 and network_error is 2131887511.
     * network_error_msg_01 comes next in name order but is blank, so its value comes only from the
     * static block.
     */
    public static final int network_connection_error_msg = 2131887510;

    public static final int network_error = 2131887511;

    public static final int network_error_msg_01;

    /**
     * nid_cid, nid_nm and nid_skey are the three consecutive values 2131887523, 2131887524 and
     * 2131887525.
     */
    public static final int nid_cid = 2131887523;

    public static final int nid_nm = 2131887524;

    public static final int nid_skey = 2131887525;

    /**
     * no_info and ok are both blank. Code that needs them as switch labels or annotation values
     * cannot use them, since neither is a compile-time constant.
     */
    public static final int no_info;
    public static final int ok;
    public static final int one_touch_login_logout_msg = 2131887557;

    public static final int option_toast_select_no_holiday;
    public static final int other_app_logout_fail = 2131887594;

    public static final int other_login = 2131887596;

    public static final int packitem_toast_limit_max_count_option;
    public static final int packitem_toast_select_pack_item;
    /**
     * password_toggle_content_description is 2131887623. The four path_password_ names follow at
     * 2131887624 through 2131887627, making five consecutive values.
     */
    public static final int password_toggle_content_description = 2131887623;

    public static final int path_password_eye = 2131887624;

    public static final int path_password_eye_mask_strike_through = 2131887625;

    public static final int path_password_eye_mask_visible = 2131887626;

    public static final int path_password_strike_through = 2131887627;

    /**
     * The 22 blank names from pd_item_id to product_review_premium_info form the longest blank
     * stretch in the table. Every one must have a matching assignment in the static block, or
     * compilation fails.
     */
    public static final int pd_item_id;
    public static final int pd_option_bar_popup_calc_description;
    public static final int pd_option_bar_popup_calc_go_detail;
    public static final int pd_option_info_layer_select_dialog_message;
    public static final int pd_recom_more_part;
    public static final int pd_soldout;
    public static final int permission_camera;
    public static final int permission_contacts;
    public static final int permission_denied_msg;
    public static final int permission_go_setting;
    public static final int permission_location;
    public static final int permission_sms;
    public static final int permission_storage;
    public static final int planshop_detail;
    public static final int planshop_detail_end_msg;
    public static final int prod_review_special_step_photo_hint;
    public static final int product;
    public static final int product_detail_toast_limit_max_count_option;
    public static final int product_detail_toast_limit_min_count;
    public static final int product_review_custom_info_register_button;
    public static final int product_review_media_alert_over_file_number;
    public static final int product_review_premium_info;
    /**
     * pwd at 2131887914 stands alone between blank names. retry, after the blank remain_qty, is
     * 2131887949.
     */
    public static final int pwd = 2131887914;

    public static final int remain_qty;
    public static final int retry = 2131887949;

    /**
     * sc_all_show is blank, but unlike the names around it the static block fills it from R.string
     * rather than StringResourceIds. Reading it therefore also initialises the R.string class.
     */
    public static final int sc_all_show;
    public static final int search_menu_title = 2131887980;

    /**
     * searchbar_scrolling_view_behavior is 2131888002 and the two searchview_ names follow at
     * 2131888003 and 2131888004. search_menu_title, just before them, is 2131887980.
     */
    public static final int searchbar_scrolling_view_behavior = 2131888002;

    public static final int searchview_clear_text_content_description = 2131888003;

    public static final int searchview_navigation_content_description = 2131888004;

    public static final int selverel_data_error;
    /**
     * server_connection_error_msg at 2131888012 and server_error at 2131888013 are consecutive,
     * with the blank selverel_data_error before them.
     */
    public static final int server_connection_error_msg = 2131888012;

    public static final int server_error = 2131888013;

    public static final int setting_alarm_area_ad_push_title;
    public static final int setting_alarm_area_device_alarm_desc;
    /**
     * From here to the end of the table, the number of unused values between two fixed ones almost
     * always equals the number of blank names between them. For example,
     * setting_push_ad_popup_toast_msg1 is 2131888053 and setting_push_policies_privacy is
     * 2131888057, which leaves three numbers and, in between, three blank names. This is a count
     * only; the actual value of each blank field is still whatever the static block reads.
     */
    public static final int setting_logout = 2131888051;
    public static final int setting_push_ad_popup_toast_msg = 2131888052;
    public static final int setting_push_ad_popup_toast_msg1 = 2131888053;
    public static final int setting_push_ad_popup_toast_msg_new_allow_all;
    public static final int setting_push_ad_popup_toast_msg_new_allow_only;
    public static final int setting_push_ad_popup_toast_msg_new_disallow;
    public static final int setting_push_policies_privacy = 2131888057;
    public static final int setting_push_popup_allow_desc = 2131888058;
    /**
     * The two blank names setting_push_popup_allow_msg and setting_push_popup_allow_title lie
     * between setting_push_popup_allow_desc at 2131888058 and setting_push_popup_info1 at
     * 2131888061, a gap of two.
     */
    public static final int setting_push_popup_allow_msg;
    public static final int setting_push_popup_allow_title;
    public static final int setting_push_popup_info1 = 2131888061;
    public static final int setting_push_popup_info2 = 2131888062;
    public static final int setting_push_popup_policies_privacy_allow = 2131888063;
    public static final int setting_push_popup_policies_privacy_desc = 2131888064;
    public static final int setting_push_popup_policies_privacy_msg;
    public static final int setting_push_popup_title = 2131888066;
    /**
     * Five blank names, from setting_push_popup_toast_msg to
     * setting_push_private_popup_toast_msg_disallow, lie between setting_push_popup_title at
     * 2131888066 and setting_push_save_select_none at 2131888072, where five numbers are skipped.
     */
    public static final int setting_push_popup_toast_msg;
    public static final int setting_push_popup_toast_msg1;
    public static final int setting_push_private_popup_toast_msg_allow_all;
    public static final int setting_push_private_popup_toast_msg_allow_only;
    public static final int setting_push_private_popup_toast_msg_disallow;
    public static final int setting_push_save_select_none = 2131888072;
    public static final int setting_push_save_success1 = 2131888073;
    /**
     * setting_title and setting_toast_reopen are blank between setting_push_save_success1 at
     * 2131888073 and setting_update_button at 2131888076. After them, the six fixed names from
     * setting_update_button to setting_welcome run on by one up to 2131888081.
     */
    public static final int setting_title;
    public static final int setting_toast_reopen;
    public static final int setting_update_button = 2131888076;
    public static final int setting_update_current_version = 2131888077;
    public static final int setting_update_recent_version = 2131888078;
    public static final int setting_update_server_version = 2131888079;
    public static final int setting_update_title = 2131888080;
    public static final int setting_welcome = 2131888081;
    /**
     * The three setup_json_error_ names are blank and lie between 2131888081 and share at
     * 2131888085, again a gap matching their count.
     */
    public static final int setup_json_error_btn_msg;
    public static final int setup_json_error_msg;
    public static final int setup_json_error_title;
    public static final int share = 2131888085;
    /**
     * share_cart_error_msg is blank between share at 2131888085 and share_see_app at 2131888087.
     * share_success, also blank, sits between share_see_web at 2131888088 and share_wait_alert at
     * 2131888090.
     */
    public static final int share_cart_error_msg;
    public static final int share_see_app = 2131888087;
    public static final int share_see_web = 2131888088;
    public static final int share_success;
    public static final int share_wait_alert = 2131888090;
    public static final int shared_basket = 2131888091;
    public static final int shinsegaemall_happy_advertise_box_singleline = 2131888092;
    public static final int shinsegaemall_text = 2131888093;
    public static final int shipping_cart = 2131888094;
    public static final int shop_address = 2131888095;
    public static final int shop_list_info = 2131888096;
    public static final int shopping_text = 2131888097;
    public static final int shopping_time = 2131888098;
    /**
     * The four blank shortcut_ names lie between shopping_time at 2131888098 and show_album at
     * 2131888103, where four numbers are skipped.
     */
    public static final int shortcut_cart;
    public static final int shortcut_delivery;
    public static final int shortcut_search;
    public static final int shortcut_time;
    public static final int show_album = 2131888103;
    public static final int show_as_concat_shpp = 2131888104;
    public static final int show_planshop_group_list = 2131888105;
    public static final int show_related_item = 2131888106;
    public static final int si_text = 2131888107;
    public static final int side_sheet_accessibility_pane_title = 2131888108;
    public static final int side_sheet_behavior = 2131888109;
    public static final int silent_alarm_popup_msg_01 = 2131888110;
    public static final int silent_alarm_popup_msg_02 = 2131888111;
    public static final int silent_alarm_popup_title_01 = 2131888112;
    public static final int silent_alarm_popup_title_02 = 2131888113;
    public static final int sinsaegae_food_street = 2131888114;
    public static final int sinsg_emart = 2131888115;
    public static final int site = 2131888116;
    public static final int siv_event_text_ing = 2131888117;
    public static final int size_shose = 2131888118;
    public static final int sk1_tail = 2131888119;
    /**
     * sk2_tail is blank, while sk1_tail next to it is the constant 2131888119. Code that treats
     * the two alike, for instance putting both into a switch, compiles only for sk1_tail.
     */
    public static final int sk2_tail;
    public static final int small_best_gender_all = 2131888121;
    public static final int small_best_gender_man = 2131888122;
    public static final int small_best_gender_woman = 2131888123;
    public static final int snackbar_pane_title = 2131888124;
    public static final int sns_last_login = 2131888125;
    public static final int sns_login_hp = 2131888126;
    public static final int sns_login_kakao = 2131888127;
    public static final int sns_login_naver = 2131888128;
    public static final int sns_login_ssg_id = 2131888129;
    public static final int sns_login_toss = 2131888130;
    public static final int sns_or = 2131888131;
    /**
     * soldout is blank, and the fixed soldout_eng follows at 2131888133, one past sns_or at
     * 2131888131.
     */
    public static final int soldout;
    public static final int soldout_eng = 2131888133;
    public static final int some_product_msg = 2131888134;
    public static final int son_map = 2131888135;
    public static final int sort_best = 2131888136;
    public static final int sort_best_info_msg = 2131888137;
    public static final int sort_dcrt = 2131888138;
    public static final int sort_dcrt_info_msg = 2131888139;
    public static final int special_price_purchase_count_buy = 2131888140;
    public static final int special_price_purchase_count_limit = 2131888141;
    public static final int special_unit_advertise_text = 2131888142;
    /**
     * The four srch_ names are filled from R.string. The fixed values around them, 2131888142
     * before and 2131888143 after, are consecutive, so this run leaves no number for them.
     */
    public static final int srch_comment_input_voice;
    public static final int srch_comment_not_listen;
    public static final int srch_comment_not_listen_hint;
    public static final int srch_service_not_available;
    public static final int ssg_app_exit_message = 2131888143;
    public static final int ssg_delivery = 2131888144;
    public static final int ssg_dot_rplc_open = 2131888145;
    public static final int ssg_dot_store = 2131888146;
    public static final int ssg_dot_store_all = 2131888147;
    public static final int ssg_monm_market_main_title = 2131888148;
    public static final int ssg_monm_market_sub_title = 2131888149;
    public static final int ssg_more = 2131888150;
    public static final int ssg_point_member_regist = 2131888151;
    public static final int ssg_realtime_keyword_dtText = 2131888152;
    public static final int ssg_special_won = 2131888153;
    public static final int ssg_trend = 2131888154;
    public static final int ssgbaby_my_baby_mng = 2131888155;
    public static final int ssgbaby_my_baby_reg = 2131888156;
    public static final int ssgbaby_my_baby_title = 2131888157;
    public static final int ssgbaby_review_search = 2131888158;
    public static final int ssgbaby_review_title = 2131888159;
    public static final int ssgcom_text = 2131888160;
    public static final int ssglens_button_tooltip_txt = 2131888161;
    /**
     * The four blank camera-error names lie between 2131888161 and 2131888166, matching four
     * skipped numbers. The two fixed names after them continue at 2131888167 and 2131888168.
     */
    public static final int ssglens_camera_error_analysis_title;
    public static final int ssglens_camera_error_analysis_txt;
    public static final int ssglens_camera_error_retry_capture;
    public static final int ssglens_camera_error_retry_gallery;
    public static final int ssglens_camera_guide_txt = 2131888166;
    public static final int ssglens_camera_image_upload_back = 2131888167;
    public static final int ssglens_camera_loading_analysis_txt = 2131888168;
    /**
     * Four blank names here precede the fixed date-format names at 2131888173 and 2131888174.
     * Three more blank names follow before 2131888178.
     */
    public static final int ssglive_alarm_request;
    public static final int ssglive_close_noti;
    public static final int ssglive_close_noti2;
    public static final int ssglive_comming_soon;
    public static final int ssglive_date_formate1 = 2131888173;
    public static final int ssglive_date_formate2 = 2131888174;
    public static final int ssglive_live_btn;
    public static final int ssglive_live_on;
    public static final int ssglive_live_on2;
    public static final int ssglive_ssg_only = 2131888178;
    public static final int ssgtalk_products = 2131888179;
    /**
     * stack_count is blank, between 2131888179 and starbucks_text at 2131888181.
     */
    public static final int stack_count;
    public static final int starbucks_text = 2131888181;
    public static final int state_empty = 2131888182;
    public static final int state_off = 2131888183;
    public static final int state_on = 2131888184;
    public static final int status_bar_notification_info_overflow = 2131888185;
    public static final int stop_selling = 2131888186;
    public static final int store_holiday = 2131888187;
    public static final int store_holiday2 = 2131888188;
    /**
     * store_pick is blank between store_holiday2 at 2131888188 and store_pick_possible_store at
     * 2131888190. The two store_tab_default_sheet_title names, also blank, sit before sum at
     * 2131888194.
     */
    public static final int store_pick;
    public static final int store_pick_possible_store = 2131888190;
    public static final int store_sns = 2131888191;
    public static final int store_tab_default_sheet_title;
    public static final int store_tab_default_sheet_title_show_all;
    public static final int sum = 2131888194;
    public static final int summary_collapsed_preference_list = 2131888195;
    public static final int support_not_webview_content = 2131888196;
    public static final int support_not_webview_title = 2131888197;
    public static final int switch_role = 2131888198;
    /**
     * system_check_app is blank between switch_role at 2131888198 and t_title_unit_advertise_text
     * at 2131888200.
     */
    public static final int system_check_app;
    public static final int t_title_unit_advertise_text = 2131888200;
    public static final int tab = 2131888201;
    /**
     * tag_appbarheader_overlap_scroll_target is 2131888202 and take_picture is 2131888204, so
     * 2131888203 is skipped with no name between. This is where the gap-matches-blank-count
     * pattern breaks, so the pattern cannot be relied on.
     */
    public static final int tag_appbarheader_overlap_scroll_target = 2131888202;
    public static final int take_picture = 2131888204;
    public static final int talk_detail_comment_delete_message;
    /**
     * talk_detail_comment_empty is 2131888206 and talk_detail_comment_hint is 2131888208. The
     * blank talk_detail_comment_error_message between them accounts for the one skipped number.
     */
    public static final int talk_detail_comment_empty = 2131888206;
    public static final int talk_detail_comment_error_message;
    public static final int talk_detail_comment_hint = 2131888208;
    public static final int talk_detail_comment_register = 2131888209;
    public static final int talk_detail_comment_register_error;
    public static final int talk_detail_comment_title;
    public static final int talk_detail_comment_writer_label = 2131888212;
    /**
     * Six blank talk_detail_ names, from talk_detail_delete_message to talk_detail_title, lie
     * between talk_detail_comment_writer_label at 2131888212 and talk_detail_vote_title at
     * 2131888219.
     */
    public static final int talk_detail_delete_message;
    public static final int talk_detail_delete_success;
    public static final int talk_detail_edit;
    public static final int talk_detail_related_product_title;
    public static final int talk_detail_report;
    public static final int talk_detail_title;
    public static final int talk_detail_vote_title = 2131888219;
    public static final int talk_edit_delete = 2131888220;
    public static final int talk_edit_modify = 2131888221;
    public static final int talk_edit_title = 2131888222;
    public static final int template_category_no_data;
    public static final int template_count_down_02_date_text = 2131888224;
    public static final int template_dept_noti_count = 2131888225;
    public static final int template_gift_pop_up = 2131888226;
    public static final int template_moving_banner_move;
    public static final int template_no_data = 2131888228;
    public static final int template_percent = 2131888229;
    /**
     * The four blank template_pm_timedeal_ names lie between template_percent at 2131888229 and
     * template_pm_unit_category_tab at 2131888234. The nineteen template_pm_unit_ names and
     * template_post_unit_put_all then run unbroken from 2131888234 to 2131888252.
     */
    public static final int template_pm_timedeal_badge_event_end;
    public static final int template_pm_timedeal_days_left;
    public static final int template_pm_timedeal_item_left;
    public static final int template_pm_timedeal_time_left;
    public static final int template_pm_unit_category_tab = 2131888234;
    public static final int template_pm_unit_image_banner_br = 2131888235;
    public static final int template_pm_unit_item_dual = 2131888236;
    public static final int template_pm_unit_item_scroll = 2131888237;
    public static final int template_pm_unit_item_single_swipe = 2131888238;
    public static final int template_pm_unit_layer_filter = 2131888239;
    public static final int template_pm_unit_post_scroll = 2131888240;
    public static final int template_pm_unit_quick_triple = 2131888241;
    public static final int template_pm_unit_rolling_banner_br = 2131888242;
    public static final int template_pm_unit_specialdeal_item = 2131888243;
    public static final int template_pm_unit_timedeal_item = 2131888244;
    public static final int template_pm_unit_title = 2131888245;
    public static final int template_pm_unit_together_2_item = 2131888246;
    public static final int template_pm_unit_together_item = 2131888247;
    public static final int template_pm_unit_together_item2_br = 2131888248;
    public static final int template_pm_unit_together_item_br = 2131888249;
    public static final int template_pm_unit_together_link = 2131888250;
    public static final int template_pm_unit_together_refresh = 2131888251;
    public static final int template_post_unit_put_all = 2131888252;
    public static final int template_quick_link_expand;
    public static final int template_quick_link_fold;
    public static final int template_rolling_banner_layer_title = 2131888255;
    public static final int template_sorting_tab_layer_title = 2131888256;
    public static final int template_tester_end;
    public static final int template_timedeal_active = 2131888258;
    /**
     * Seven blank template_timedeal_ names lie between template_timedeal_active at 2131888258 and
     * template_timedeal_kilr_noti at 2131888266. The three fixed timedeal names after them run
     * from 2131888266 to 2131888268.
     */
    public static final int template_timedeal_badge_scheduled;
    public static final int template_timedeal_badge_scheduled_date;
    public static final int template_timedeal_badge_soldout;
    public static final int template_timedeal_end_soon_title;
    public static final int template_timedeal_ended_highlight;
    public static final int template_timedeal_ended_prefix;
    public static final int template_timedeal_ended_title;
    public static final int template_timedeal_kilr_noti = 2131888266;
    public static final int template_timedeal_noti5 = 2131888267;
    public static final int template_timedeal_price = 2131888268;
    public static final int template_timedeal_sold_out_highlight;
    public static final int template_timedeal_sold_out_prefix;
    public static final int template_timedeal_upcoming_postfix;
    public static final int template_timedeal_upcoming_prefix;
    /**
     * The six template_unit_ names from template_unit_countdown_title to
     * template_unit_quick_round_scroll_ad take 2131888273 through 2131888278.
     */
    public static final int template_unit_countdown_title = 2131888273;
    public static final int template_unit_delivery_guide_more = 2131888274;
    public static final int template_unit_delivery_guide_title_text = 2131888275;
    public static final int template_unit_keyword_more = 2131888276;
    public static final int template_unit_keyword_title = 2131888277;
    public static final int template_unit_quick_round_scroll_ad = 2131888278;
    public static final int template_unit_tv_on_air_video_default_time;
    public static final int template_unit_tv_on_air_video_info_txt = 2131888280;
    /**
     * From ten_thousand_won at 2131888281 to title_type at 2131888298, eighteen names rise by one
     * with no gap, including title at 2131888285.
     */
    public static final int ten_thousand_won = 2131888281;
    public static final int text_link = 2131888282;
    public static final int time_deal_noti_1 = 2131888283;
    public static final int time_deal_noti_2 = 2131888284;
    public static final int title = 2131888285;
    public static final int title_apply = 2131888286;
    public static final int title_benefit = 2131888287;
    public static final int title_brand = 2131888288;
    public static final int title_category = 2131888289;
    public static final int title_price = 2131888290;
    public static final int title_query = 2131888291;
    public static final int title_research = 2131888292;
    public static final int title_search_detail = 2131888293;
    public static final int title_site = 2131888294;
    public static final int title_sorting_department = 2131888295;
    public static final int title_sorting_special_option = 2131888296;
    public static final int title_sorting_view_type = 2131888297;
    public static final int title_type = 2131888298;
    /**
     * Eight blank toast_ names lie between title_type at 2131888298 and today at 2131888307, where
     * numbers 2131888299 to 2131888306 go unused.
     */
    public static final int toast_hopeshpp;
    public static final int toast_max_count_user_input_txt;
    public static final int toast_need_user_input_txt;
    public static final int toast_option_item_validation_01;
    public static final int toast_option_item_validation_02;
    public static final int toast_pack_item_validation_01;
    public static final int toast_pack_item_validation_02;
    public static final int toast_pack_item_validation_03;
    /**
     * From today at 2131888307, the 22 fixed names up to the one at 2131888328 rise by one per
     * line with no blank name among them.
     */
    public static final int today = 2131888307;
    public static final int tooltip_description = 2131888308;
    public static final int tooltip_label = 2131888309;
    public static final int traders_best_title = 2131888310;
    public static final int traders_home_cart_sub_title = 2131888311;
    public static final int traders_home_cart_title = 2131888312;
    public static final int traders_home_deal = 2131888313;
    public static final int traders_home_personal_freq_buy_item_more = 2131888314;
    public static final int traders_home_personal_freq_buy_sub_title = 2131888315;
    public static final int traders_home_personal_freq_buy_title = 2131888316;
    public static final int traders_home_personal_repurch_sub_title = 2131888317;
    public static final int traders_home_personal_repurch_title = 2131888318;
    public static final int traders_home_planshop_sub_title = 2131888319;
    public static final int traders_home_planshop_title = 2131888320;
    public static final int traders_home_realtime_sub_title = 2131888321;
    public static final int traders_home_realtime_title = 2131888322;
    public static final int traders_home_theme_sub_title = 2131888323;
    public static final int traders_home_theme_title = 2131888324;
    public static final int traders_home_today_price = 2131888325;
    public static final int traders_home_traders = 2131888326;
    public static final int traders_store_select = 2131888327;
    public static final int traders_text = 2131888328;
    public static final int tran_date;
    public static final int travel_plans_add = 2131888330;
    /**
     * In this stretch, fixed and blank names alternate often. For example, travel_plans_add is
     * 2131888330, the blank trip_arrival follows, and trip_coming_day is 2131888332.
     */
    public static final int trip_arrival;
    public static final int trip_coming_day = 2131888332;
    public static final int trip_dash = 2131888333;
    public static final int trip_destination;
    public static final int trip_destination_s;
    public static final int trip_dot;
    public static final int trip_flight_journey = 2131888337;
    public static final int trip_flight_search = 2131888338;
    public static final int trip_going_day = 2131888339;
    public static final int trip_history_arrow;
    public static final int trip_hot_trend_arrow = 2131888341;
    public static final int trip_hotel_adult_count;
    public static final int trip_hotel_check_in = 2131888343;
    public static final int trip_hotel_check_out = 2131888344;
    public static final int trip_hotel_child_count;
    public static final int trip_hotel_child_text;
    public static final int trip_hotel_city = 2131888347;
    public static final int trip_hotel_city_text;
    public static final int trip_hotel_count;
    public static final int trip_hotel_landmark_text = 2131888350;
    public static final int trip_hotel_near_text;
    public static final int trip_hotel_pax = 2131888352;
    public static final int trip_hotel_room;
    public static final int trip_hotel_room_count;
    public static final int trip_hotel_save_btn_text = 2131888355;
    public static final int trip_hotel_save_list_text;
    public static final int trip_hotel_search = 2131888357;
    public static final int trip_hotel_select_date;
    public static final int trip_hotel_star_count;
    public static final int trip_hotel_validation_text1;
    public static final int trip_hotel_validation_text2;
    public static final int trip_hotel_validation_text3;
    /**
     * Six blank names, from trip_hotel_select_date to trip_js_func_search, lie between
     * trip_hotel_search at 2131888357 and trip_ocr_passport_desc at 2131888364.
     */
    public static final int trip_js_func_search;
    public static final int trip_ocr_passport_desc = 2131888364;
    public static final int trip_ocr_passport_recognition_fail = 2131888365;
    public static final int trip_ocr_passport_recognition_success = 2131888366;
    public static final int trip_ocr_passport_recognition_title = 2131888367;
    public static final int trip_ocr_passport_title = 2131888368;
    public static final int trip_passenger = 2131888369;
    public static final int trip_recently_search_city;
    public static final int trip_recently_search_dt;
    public static final int trip_search_info = 2131888372;
    public static final int trip_seat_all = 2131888373;
    public static final int trip_seat_count;
    public static final int trip_seat_normal = 2131888375;
    /**
     * Of the four trip_section_type_ names, only trip_section_type_tt is a constant, 2131888382.
     * The mt, ow and rt ones are blank, like the three trip_seat_type_ names before them, so a
     * switch over these ids can name only tt.
     */
    public static final int trip_seat_type_adt;
    public static final int trip_seat_type_chd;
    public static final int trip_seat_type_inf;
    public static final int trip_section_type_mt;
    public static final int trip_section_type_ow;
    public static final int trip_section_type_rt;
    public static final int trip_section_type_tt = 2131888382;
    /**
     * Four blank names, from trip_start to trip_support_tel, lie between 2131888382 and trip_text
     * at 2131888387.
     */
    public static final int trip_start;
    public static final int trip_start_point;
    public static final int trip_start_point_s;
    public static final int trip_support_tel;
    public static final int trip_text = 2131888387;
    public static final int trip_thang_area = 2131888388;
    public static final int trip_tilde = 2131888389;
    public static final int trip_tool_tip = 2131888390;
    /**
     * Twelve blank trip_validation_ names lie between trip_tool_tip at 2131888390 and trip_via_n
     * at 2131888403, where twelve numbers, 2131888391 to 2131888402, go unused.
     */
    public static final int trip_validation_desc_arrival;
    public static final int trip_validation_desc_arrival_selected;
    public static final int trip_validation_desc_arrival_selected_again;
    public static final int trip_validation_desc_departure;
    public static final int trip_validation_desc_departure_selected;
    public static final int trip_validation_desc_depdt;
    public static final int trip_validation_same_selected;
    public static final int trip_validation_same_selected1;
    public static final int trip_validation_search_url;
    public static final int trip_validation_search_url_long;
    public static final int trip_validation_wrong_line;
    public static final int trip_validation_wrong_line1;
    public static final int trip_via_n = 2131888403;
    public static final int trip_via_y = 2131888404;
    public static final int trip_won = 2131888405;
    public static final int trip_won_tilde = 2131888406;
    /**
     * The three blank tutorial_access_ names lie between trip_won_tilde at 2131888406 and
     * tutorial_access_via at 2131888410.
     */
    public static final int tutorial_access_desc_frequently;
    public static final int tutorial_access_desc_regular;
    public static final int tutorial_access_title;
    public static final int tutorial_access_via = 2131888410;
    public static final int tutorial_access_voice_over = 2131888411;
    public static final int tutorial_btn_frq = 2131888412;
    public static final int tutorial_btn_home;
    public static final int tutorial_btn_qna = 2131888414;
    public static final int tutorial_btn_search = 2131888415;
    public static final int tvshopping_home_broadcast_onair = 2131888416;
    public static final int tvshopping_home_broadcast_title = 2131888417;
    public static final int tvshopping_home_onair_notice2;
    public static final int tvshopping_home_onair_notice2_singline = 2131888419;
    public static final int tvshopping_home_onair_title = 2131888420;
    public static final int uitem_soldout;
    public static final int uitem_soldout_and_arrival_noti_y = 2131888422;
    public static final int uitem_soldout_and_replace_y_and_arrival_noti_y = 2131888423;
    public static final int unit_cmm_review_cnt;
    public static final int unit_lowest_price = 2131888425;
    public static final int unit_tag_premium_review = 2131888426;
    /**
     * unit_unit_price and the two blank update_popup_btn_ names lie between
     * unit_tag_premium_review at 2131888426 and update_popup_btn_update at 2131888430.
     */
    public static final int unit_unit_price;
    public static final int update_popup_btn_finish;
    public static final int update_popup_btn_next;
    public static final int update_popup_btn_update = 2131888430;
    public static final int update_popup_msg_force = 2131888431;
    public static final int update_popup_msg_force_2 = 2131888432;
    public static final int update_popup_msg_force_3;
    public static final int update_popup_msg_new = 2131888434;
    public static final int update_popup_msg_title = 2131888435;
    public static final int urr = 2131888436;
    public static final int use_application = 2131888437;
    public static final int use_finger_print_login_next_time = 2131888438;
    public static final int use_finger_print_login_now = 2131888439;
    public static final int v7_preference_off = 2131888440;
    public static final int v7_preference_on = 2131888441;
    public static final int viewtype_info = 2131888442;
    public static final int visit_shop_shared_cart_msg = 2131888443;
    /**
     * warning and the two blank webview_download_ names lie between visit_shop_shared_cart_msg at
     * 2131888443 and what_is_magic_pickup at 2131888447.
     */
    public static final int warning;
    public static final int webview_download_fail_toast_msg;
    public static final int webview_download_success_toast_msg;
    public static final int what_is_magic_pickup = 2131888447;
    /**
     * The six widget_point_text names and widget_point_widget take 2131888448 through 2131888454.
     */
    public static final int widget_point_text01 = 2131888448;
    public static final int widget_point_text02 = 2131888449;
    public static final int widget_point_text03 = 2131888450;
    public static final int widget_point_text04 = 2131888451;
    public static final int widget_point_text05 = 2131888452;
    public static final int widget_point_text06 = 2131888453;
    public static final int widget_point_widget = 2131888454;
    public static final int won;
    public static final int won_more;
    public static final int write_comment = 2131888457;
    public static final int write_qna = 2131888458;
    /**
     * ytapikey_tail, at 2131888459, is the highest fixed value in the table, one above write_qna
     * at 2131888458.
     */
    public static final int ytapikey_tail = 2131888459;

    // The fields declared without a value take the same number StringResourceIds holds for the
    // name, read when this class is initialised; the few names public.xml gives no fixed number
    // take the one aapt assigns, read from R.
    static {
        // This assignment is not a constant expression for callers, even if
        // StringResourceIds.accessibility_banner_default is one itself. The field here is assigned
        // in a block rather than by an initializer, so other classes always read it from this
        // class at run time.
        accessibility_banner_default = StringResourceIds.accessibility_banner_default;
        accessibility_gnb_cart = StringResourceIds.accessibility_gnb_cart;
        accessibility_gnb_quick_cart = StringResourceIds.accessibility_gnb_quick_cart;
        accessibility_gnb_shared_cart = StringResourceIds.accessibility_gnb_shared_cart;
        accessibility_itemdetail_media_review_screen = StringResourceIds.accessibility_itemdetail_media_review_screen;
        accessibility_itemdetail_review_screen = StringResourceIds.accessibility_itemdetail_review_screen;
        accessibility_itemdetail_star = StringResourceIds.accessibility_itemdetail_star;
        accessibility_more = StringResourceIds.accessibility_more;
        accessibility_unit_ranking = StringResourceIds.accessibility_unit_ranking;
        accessibility_video_mute_off = StringResourceIds.accessibility_video_mute_off;
        accessibility_video_mute_on = StringResourceIds.accessibility_video_mute_on;
        alert = StringResourceIds.alert;
        available_coupon = StringResourceIds.available_coupon;
        cancel = StringResourceIds.cancel;
        close = StringResourceIds.close;
        comment_filter_option_all = StringResourceIds.comment_filter_option_all;
        comment_filter_store_text = StringResourceIds.comment_filter_store_text;
        common_google_play_services_unknown_issue = StringResourceIds.common_google_play_services_unknown_issue;
        common_history_msg_delete_all = StringResourceIds.common_history_msg_delete_all;
        common_history_msg_delete_select = StringResourceIds.common_history_msg_delete_select;
        deal_prod_select = StringResourceIds.deal_prod_select;
        deal_qna_cnt_show = StringResourceIds.deal_qna_cnt_show;
        deal_qna_show = StringResourceIds.deal_qna_show;
        deal_select_hope_shpp_day = StringResourceIds.deal_select_hope_shpp_day;
        dialog_app_title_emall = StringResourceIds.dialog_app_title_emall;
        dialog_app_title_small = StringResourceIds.dialog_app_title_small;
        dialog_app_title_ssg = StringResourceIds.dialog_app_title_ssg;
        event_apply = StringResourceIds.event_apply;
        filter_detail_my = StringResourceIds.filter_detail_my;
        filter_detail_size_setting = StringResourceIds.filter_detail_size_setting;
        filter_option = StringResourceIds.filter_option;
        frequently_not_instead_prd = StringResourceIds.frequently_not_instead_prd;
        gae = StringResourceIds.gae;
        holiday = StringResourceIds.holiday;
        item_compare_image_api_error_msg = StringResourceIds.item_compare_image_api_error_msg;
        item_compare_image_title = StringResourceIds.item_compare_image_title;
        item_compare_select_title = StringResourceIds.item_compare_select_title;
        login_reacting_cancel = StringResourceIds.login_reacting_cancel;
        login_reacting_delete = StringResourceIds.login_reacting_delete;
        login_reacting_find_id = StringResourceIds.login_reacting_find_id;
        login_reacting_find_pw = StringResourceIds.login_reacting_find_pw;
        login_reacting_join = StringResourceIds.login_reacting_join;
        login_reacting_kakao = StringResourceIds.login_reacting_kakao;
        login_reacting_login = StringResourceIds.login_reacting_login;
        login_reacting_mobile = StringResourceIds.login_reacting_mobile;
        login_reacting_naver = StringResourceIds.login_reacting_naver;
        login_reacting_nonmember = StringResourceIds.login_reacting_nonmember;
        login_reacting_ok = StringResourceIds.login_reacting_ok;
        login_reacting_other_id = StringResourceIds.login_reacting_other_id;
        login_reacting_sns_login = StringResourceIds.login_reacting_sns_login;
        login_reacting_ssgid_login = StringResourceIds.login_reacting_ssgid_login;
        login_reacting_toss = StringResourceIds.login_reacting_toss;
        network_error_msg_01 = StringResourceIds.network_error_msg_01;
        no_info = StringResourceIds.no_info;
        ok = StringResourceIds.ok;
        option_toast_select_no_holiday = StringResourceIds.option_toast_select_no_holiday;
        packitem_toast_limit_max_count_option = StringResourceIds.packitem_toast_limit_max_count_option;
        packitem_toast_select_pack_item = StringResourceIds.packitem_toast_select_pack_item;
        pd_item_id = StringResourceIds.pd_item_id;
        pd_option_bar_popup_calc_description = StringResourceIds.pd_option_bar_popup_calc_description;
        pd_option_bar_popup_calc_go_detail = StringResourceIds.pd_option_bar_popup_calc_go_detail;
        pd_option_info_layer_select_dialog_message = StringResourceIds.pd_option_info_layer_select_dialog_message;
        pd_recom_more_part = StringResourceIds.pd_recom_more_part;
        pd_soldout = StringResourceIds.pd_soldout;
        permission_camera = StringResourceIds.permission_camera;
        permission_contacts = StringResourceIds.permission_contacts;
        permission_denied_msg = StringResourceIds.permission_denied_msg;
        permission_go_setting = StringResourceIds.permission_go_setting;
        permission_location = StringResourceIds.permission_location;
        permission_sms = StringResourceIds.permission_sms;
        permission_storage = StringResourceIds.permission_storage;
        planshop_detail = StringResourceIds.planshop_detail;
        planshop_detail_end_msg = StringResourceIds.planshop_detail_end_msg;
        prod_review_special_step_photo_hint = StringResourceIds.prod_review_special_step_photo_hint;
        product = StringResourceIds.product;
        product_detail_toast_limit_max_count_option = StringResourceIds.product_detail_toast_limit_max_count_option;
        product_detail_toast_limit_min_count = StringResourceIds.product_detail_toast_limit_min_count;
        product_review_custom_info_register_button = StringResourceIds.product_review_custom_info_register_button;
        product_review_media_alert_over_file_number = StringResourceIds.product_review_media_alert_over_file_number;
        product_review_premium_info = StringResourceIds.product_review_premium_info;
        remain_qty = StringResourceIds.remain_qty;
        // R is resolved in package unnamed, because the file has no imports. This is the first of
        // the five fields filled from R.string; the other four are the srch_ names.
        sc_all_show = R.string.sc_all_show;
        selverel_data_error = StringResourceIds.selverel_data_error;
        setting_alarm_area_ad_push_title = StringResourceIds.setting_alarm_area_ad_push_title;
        setting_alarm_area_device_alarm_desc = StringResourceIds.setting_alarm_area_device_alarm_desc;
        setting_push_ad_popup_toast_msg_new_allow_all = StringResourceIds.setting_push_ad_popup_toast_msg_new_allow_all;
        setting_push_ad_popup_toast_msg_new_allow_only = StringResourceIds.setting_push_ad_popup_toast_msg_new_allow_only;
        setting_push_ad_popup_toast_msg_new_disallow = StringResourceIds.setting_push_ad_popup_toast_msg_new_disallow;
        setting_push_popup_allow_msg = StringResourceIds.setting_push_popup_allow_msg;
        setting_push_popup_allow_title = StringResourceIds.setting_push_popup_allow_title;
        setting_push_popup_policies_privacy_msg = StringResourceIds.setting_push_popup_policies_privacy_msg;
        setting_push_popup_toast_msg = StringResourceIds.setting_push_popup_toast_msg;
        setting_push_popup_toast_msg1 = StringResourceIds.setting_push_popup_toast_msg1;
        setting_push_private_popup_toast_msg_allow_all = StringResourceIds.setting_push_private_popup_toast_msg_allow_all;
        setting_push_private_popup_toast_msg_allow_only = StringResourceIds.setting_push_private_popup_toast_msg_allow_only;
        setting_push_private_popup_toast_msg_disallow = StringResourceIds.setting_push_private_popup_toast_msg_disallow;
        setting_title = StringResourceIds.setting_title;
        setting_toast_reopen = StringResourceIds.setting_toast_reopen;
        setup_json_error_btn_msg = StringResourceIds.setup_json_error_btn_msg;
        setup_json_error_msg = StringResourceIds.setup_json_error_msg;
        setup_json_error_title = StringResourceIds.setup_json_error_title;
        share_cart_error_msg = StringResourceIds.share_cart_error_msg;
        share_success = StringResourceIds.share_success;
        shortcut_cart = StringResourceIds.shortcut_cart;
        shortcut_delivery = StringResourceIds.shortcut_delivery;
        shortcut_search = StringResourceIds.shortcut_search;
        shortcut_time = StringResourceIds.shortcut_time;
        // sk2_tail is filled from StringResourceIds like its blank neighbours. sk1_tail needs no
        // line here because its value is fixed where it is declared.
        sk2_tail = StringResourceIds.sk2_tail;
        soldout = StringResourceIds.soldout;
        // These four srch_ fields and sc_all_show are the only ones the block takes from R.string.
        // Every other assignment reads StringResourceIds.
        srch_comment_input_voice = R.string.srch_comment_input_voice;
        srch_comment_not_listen = R.string.srch_comment_not_listen;
        srch_comment_not_listen_hint = R.string.srch_comment_not_listen_hint;
        srch_service_not_available = R.string.srch_service_not_available;
        ssglens_camera_error_analysis_title = StringResourceIds.ssglens_camera_error_analysis_title;
        ssglens_camera_error_analysis_txt = StringResourceIds.ssglens_camera_error_analysis_txt;
        ssglens_camera_error_retry_capture = StringResourceIds.ssglens_camera_error_retry_capture;
        ssglens_camera_error_retry_gallery = StringResourceIds.ssglens_camera_error_retry_gallery;
        ssglive_alarm_request = StringResourceIds.ssglive_alarm_request;
        ssglive_close_noti = StringResourceIds.ssglive_close_noti;
        ssglive_close_noti2 = StringResourceIds.ssglive_close_noti2;
        ssglive_comming_soon = StringResourceIds.ssglive_comming_soon;
        ssglive_live_btn = StringResourceIds.ssglive_live_btn;
        ssglive_live_on = StringResourceIds.ssglive_live_on;
        ssglive_live_on2 = StringResourceIds.ssglive_live_on2;
        stack_count = StringResourceIds.stack_count;
        store_pick = StringResourceIds.store_pick;
        store_tab_default_sheet_title = StringResourceIds.store_tab_default_sheet_title;
        store_tab_default_sheet_title_show_all = StringResourceIds.store_tab_default_sheet_title_show_all;
        system_check_app = StringResourceIds.system_check_app;
        talk_detail_comment_delete_message = StringResourceIds.talk_detail_comment_delete_message;
        talk_detail_comment_error_message = StringResourceIds.talk_detail_comment_error_message;
        talk_detail_comment_register_error = StringResourceIds.talk_detail_comment_register_error;
        talk_detail_comment_title = StringResourceIds.talk_detail_comment_title;
        talk_detail_delete_message = StringResourceIds.talk_detail_delete_message;
        talk_detail_delete_success = StringResourceIds.talk_detail_delete_success;
        talk_detail_edit = StringResourceIds.talk_detail_edit;
        talk_detail_related_product_title = StringResourceIds.talk_detail_related_product_title;
        talk_detail_report = StringResourceIds.talk_detail_report;
        talk_detail_title = StringResourceIds.talk_detail_title;
        template_category_no_data = StringResourceIds.template_category_no_data;
        template_moving_banner_move = StringResourceIds.template_moving_banner_move;
        template_pm_timedeal_badge_event_end = StringResourceIds.template_pm_timedeal_badge_event_end;
        template_pm_timedeal_days_left = StringResourceIds.template_pm_timedeal_days_left;
        template_pm_timedeal_item_left = StringResourceIds.template_pm_timedeal_item_left;
        template_pm_timedeal_time_left = StringResourceIds.template_pm_timedeal_time_left;
        template_quick_link_expand = StringResourceIds.template_quick_link_expand;
        template_quick_link_fold = StringResourceIds.template_quick_link_fold;
        template_tester_end = StringResourceIds.template_tester_end;
        template_timedeal_badge_scheduled = StringResourceIds.template_timedeal_badge_scheduled;
        template_timedeal_badge_scheduled_date = StringResourceIds.template_timedeal_badge_scheduled_date;
        template_timedeal_badge_soldout = StringResourceIds.template_timedeal_badge_soldout;
        template_timedeal_end_soon_title = StringResourceIds.template_timedeal_end_soon_title;
        template_timedeal_ended_highlight = StringResourceIds.template_timedeal_ended_highlight;
        template_timedeal_ended_prefix = StringResourceIds.template_timedeal_ended_prefix;
        template_timedeal_ended_title = StringResourceIds.template_timedeal_ended_title;
        template_timedeal_sold_out_highlight = StringResourceIds.template_timedeal_sold_out_highlight;
        template_timedeal_sold_out_prefix = StringResourceIds.template_timedeal_sold_out_prefix;
        template_timedeal_upcoming_postfix = StringResourceIds.template_timedeal_upcoming_postfix;
        template_timedeal_upcoming_prefix = StringResourceIds.template_timedeal_upcoming_prefix;
        template_unit_tv_on_air_video_default_time = StringResourceIds.template_unit_tv_on_air_video_default_time;
        toast_hopeshpp = StringResourceIds.toast_hopeshpp;
        toast_max_count_user_input_txt = StringResourceIds.toast_max_count_user_input_txt;
        toast_need_user_input_txt = StringResourceIds.toast_need_user_input_txt;
        toast_option_item_validation_01 = StringResourceIds.toast_option_item_validation_01;
        toast_option_item_validation_02 = StringResourceIds.toast_option_item_validation_02;
        toast_pack_item_validation_01 = StringResourceIds.toast_pack_item_validation_01;
        toast_pack_item_validation_02 = StringResourceIds.toast_pack_item_validation_02;
        toast_pack_item_validation_03 = StringResourceIds.toast_pack_item_validation_03;
        tran_date = StringResourceIds.tran_date;
        trip_arrival = StringResourceIds.trip_arrival;
        trip_destination = StringResourceIds.trip_destination;
        trip_destination_s = StringResourceIds.trip_destination_s;
        trip_dot = StringResourceIds.trip_dot;
        trip_history_arrow = StringResourceIds.trip_history_arrow;
        trip_hotel_adult_count = StringResourceIds.trip_hotel_adult_count;
        trip_hotel_child_count = StringResourceIds.trip_hotel_child_count;
        trip_hotel_child_text = StringResourceIds.trip_hotel_child_text;
        trip_hotel_city_text = StringResourceIds.trip_hotel_city_text;
        trip_hotel_count = StringResourceIds.trip_hotel_count;
        trip_hotel_near_text = StringResourceIds.trip_hotel_near_text;
        trip_hotel_room = StringResourceIds.trip_hotel_room;
        trip_hotel_room_count = StringResourceIds.trip_hotel_room_count;
        trip_hotel_save_list_text = StringResourceIds.trip_hotel_save_list_text;
        trip_hotel_select_date = StringResourceIds.trip_hotel_select_date;
        trip_hotel_star_count = StringResourceIds.trip_hotel_star_count;
        trip_hotel_validation_text1 = StringResourceIds.trip_hotel_validation_text1;
        trip_hotel_validation_text2 = StringResourceIds.trip_hotel_validation_text2;
        trip_hotel_validation_text3 = StringResourceIds.trip_hotel_validation_text3;
        trip_js_func_search = StringResourceIds.trip_js_func_search;
        trip_recently_search_city = StringResourceIds.trip_recently_search_city;
        trip_recently_search_dt = StringResourceIds.trip_recently_search_dt;
        trip_seat_count = StringResourceIds.trip_seat_count;
        trip_seat_type_adt = StringResourceIds.trip_seat_type_adt;
        trip_seat_type_chd = StringResourceIds.trip_seat_type_chd;
        trip_seat_type_inf = StringResourceIds.trip_seat_type_inf;
        trip_section_type_mt = StringResourceIds.trip_section_type_mt;
        trip_section_type_ow = StringResourceIds.trip_section_type_ow;
        trip_section_type_rt = StringResourceIds.trip_section_type_rt;
        trip_start = StringResourceIds.trip_start;
        trip_start_point = StringResourceIds.trip_start_point;
        trip_start_point_s = StringResourceIds.trip_start_point_s;
        trip_support_tel = StringResourceIds.trip_support_tel;
        trip_validation_desc_arrival = StringResourceIds.trip_validation_desc_arrival;
        trip_validation_desc_arrival_selected = StringResourceIds.trip_validation_desc_arrival_selected;
        trip_validation_desc_arrival_selected_again = StringResourceIds.trip_validation_desc_arrival_selected_again;
        trip_validation_desc_departure = StringResourceIds.trip_validation_desc_departure;
        trip_validation_desc_departure_selected = StringResourceIds.trip_validation_desc_departure_selected;
        trip_validation_desc_depdt = StringResourceIds.trip_validation_desc_depdt;
        trip_validation_same_selected = StringResourceIds.trip_validation_same_selected;
        trip_validation_same_selected1 = StringResourceIds.trip_validation_same_selected1;
        trip_validation_search_url = StringResourceIds.trip_validation_search_url;
        trip_validation_search_url_long = StringResourceIds.trip_validation_search_url_long;
        trip_validation_wrong_line = StringResourceIds.trip_validation_wrong_line;
        trip_validation_wrong_line1 = StringResourceIds.trip_validation_wrong_line1;
        tutorial_access_desc_frequently = StringResourceIds.tutorial_access_desc_frequently;
        tutorial_access_desc_regular = StringResourceIds.tutorial_access_desc_regular;
        tutorial_access_title = StringResourceIds.tutorial_access_title;
        tutorial_btn_home = StringResourceIds.tutorial_btn_home;
        tvshopping_home_onair_notice2 = StringResourceIds.tvshopping_home_onair_notice2;
        uitem_soldout = StringResourceIds.uitem_soldout;
        unit_cmm_review_cnt = StringResourceIds.unit_cmm_review_cnt;
        unit_unit_price = StringResourceIds.unit_unit_price;
        update_popup_btn_finish = StringResourceIds.update_popup_btn_finish;
        update_popup_btn_next = StringResourceIds.update_popup_btn_next;
        update_popup_msg_force_3 = StringResourceIds.update_popup_msg_force_3;
        warning = StringResourceIds.warning;
        webview_download_fail_toast_msg = StringResourceIds.webview_download_fail_toast_msg;
        webview_download_success_toast_msg = StringResourceIds.webview_download_success_toast_msg;
        won = StringResourceIds.won;
        // This is the last assignment. Once the block ends, each blank final above has been set
        // exactly once, which the compiler's definite-assignment check guarantees. After that,
        // reads of any field in this class return a fixed value for the life of the class.
        won_more = StringResourceIds.won_more;
    }
}
