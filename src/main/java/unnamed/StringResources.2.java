package unnamed;

/**
 * Every field is a compile-time constant, so the compiler copies its value into each class that
 * reads it. Changing a number here has no effect on those classes until they are recompiled too.
 */
public final class StringResources {
  /**
   * Values rise in the same order as the field names sort, but they are not contiguous.
   */
  public static final int abc_action_bar_home_description = 2131886082;

  public static final int abc_action_bar_up_description = 2131886083;

  public static final int abc_action_menu_overflow_description = 2131886084;

  public static final int abc_action_mode_done = 2131886085;

  public static final int abc_activity_chooser_view_see_all = 2131886086;

  public static final int abc_activitychooserview_choose_application = 2131886087;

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

  public static final int abc_toolbar_collapse_description = 2131886108;

  /**
   * The numbering jumps here from 2131886108 to 2131886507, so no value can be worked out by
   * adding an offset to another one.
   */
  public static final int androidx_startup = 2131886507;

  public static final int app_name = 2131886520;

  public static final int appbar_scrolling_view_behavior = 2131886565;

  public static final int auto_login = 2131886571;

  public static final int bottom_sheet_behavior = 2131886599;

  public static final int bottomsheet_action_collapse = 2131886601;

  public static final int bottomsheet_action_expand = 2131886602;

  public static final int bottomsheet_action_expand_halfway = 2131886603;

  public static final int bottomsheet_drag_handle_clicked = 2131886604;

  public static final int bottomsheet_drag_handle_content_description = 2131886605;

  public static final int call_notification_answer_action = 2131886623;

  public static final int call_notification_answer_video_action = 2131886624;

  public static final int call_notification_decline_action = 2131886625;

  public static final int call_notification_hang_up_action = 2131886626;

  public static final int call_notification_incoming_text = 2131886627;

  public static final int call_notification_ongoing_text = 2131886628;

  public static final int call_notification_screening_text = 2131886629;

  public static final int change_user_finger_print_login = 2131886666;

  public static final int character_counter_content_description = 2131886667;

  public static final int character_counter_overflowed_content_description = 2131886668;

  public static final int character_counter_pattern = 2131886669;

  public static final int clear_text_end_icon_content_description = 2131886694;

  public static final int com_kakao_talk_chooser_text = 2131886738;

  public static final int confirm = 2131886774;

  public static final int copy_toast_msg = 2131886778;

  public static final int error_a11y_label = 2131886957;

  public static final int error_icon_content_description = 2131886958;

  public static final int error_msg_not_enroll_finger_print = 2131886959;

  public static final int exposed_dropdown_menu_content_description = 2131887041;

  public static final int fab_transformation_scrim_behavior = 2131887042;

  public static final int fab_transformation_sheet_behavior = 2131887043;

  public static final int fallback_menu_item_copy_link = 2131887047;

  public static final int fallback_menu_item_open_in_browser = 2131887048;

  public static final int fallback_menu_item_share_link = 2131887049;

  public static final int find_id = 2131887076;

  public static final int find_pw = 2131887077;

  public static final int fingerprint_desc_normal = 2131887078;

  public static final int fingerprint_not_recognized = 2131887085;

  public static final int fingerprint_titile_fail = 2131887086;

  public static final int fingerprint_titile_normal = 2131887087;

  public static final int hide_bottom_view_on_scroll_behavior = 2131887187;

  public static final int hint_pw = 2131887188;

  public static final int icon_content_description = 2131887196;

  public static final int id = 2131887202;

  public static final int item_view_role_description = 2131887235;

  public static final int join = 2131887241;

  public static final int kakao_aid = 2131887245;

  public static final int kakao_scheme_1 = 2131887255;

  /**
   * kakao_scheme_1 is 2131887255 and this is 2131887257. Numbered names therefore do not map to
   * consecutive values.
   */
  public static final int kakao_scheme_2 = 2131887257;

  public static final int kakao_scheme_3 = 2131887258;

  public static final int kakao_scheme_4 = 2131887259;

  public static final int kakao_scheme_5 = 2131887260;

  public static final int kakao_scheme_6 = 2131887261;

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

  public static final int login_select_id = 2131887303;

  public static final int login_select_id_msg = 2131887304;

  public static final int login_with_other_method = 2131887305;

  public static final int m3_exceed_max_badge_text_suffix = 2131887307;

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

  public static final int network_connection_error_msg = 2131887510;

  public static final int network_error = 2131887511;

  public static final int nid_cid = 2131887523;

  public static final int nid_nm = 2131887524;

  public static final int nid_skey = 2131887525;

  public static final int one_touch_login_logout_msg = 2131887557;

  public static final int other_app_logout_fail = 2131887594;

  public static final int other_login = 2131887596;

  public static final int password_toggle_content_description = 2131887623;

  public static final int path_password_eye = 2131887624;

  public static final int path_password_eye_mask_strike_through = 2131887625;

  public static final int path_password_eye_mask_visible = 2131887626;

  public static final int path_password_strike_through = 2131887627;

  public static final int pwd = 2131887914;

  public static final int retry = 2131887949;

  public static final int search_menu_title = 2131887980;

  public static final int searchbar_scrolling_view_behavior = 2131888002;

  public static final int searchview_clear_text_content_description = 2131888003;

  public static final int searchview_navigation_content_description = 2131888004;

  public static final int server_connection_error_msg = 2131888012;

  public static final int server_error = 2131888013;

  public static final int side_sheet_accessibility_pane_title = 2131888108;

  public static final int side_sheet_behavior = 2131888109;

  public static final int sns_last_login = 2131888125;

  public static final int sns_login_hp = 2131888126;

  public static final int sns_login_kakao = 2131888127;

  public static final int sns_login_naver = 2131888128;

  public static final int sns_login_ssg_id = 2131888129;

  public static final int sns_login_toss = 2131888130;

  public static final int sns_or = 2131888131;

  public static final int status_bar_notification_info_overflow = 2131888185;

  public static final int use_application = 2131888437;

  public static final int use_finger_print_login_next_time = 2131888438;

  public static final int use_finger_print_login_now = 2131888439;
}
