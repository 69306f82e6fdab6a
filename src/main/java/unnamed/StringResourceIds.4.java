package unnamed;

/**
 * Holds int identifiers for string resources, one field per name. Fields are listed in name order,
 * and wherever two neighbours both have values, the later one is larger. Treat the numbers as
 * opaque keys to compare for equality only. Every shown value is distinct; a duplicate would make
 * two names resolve to the same text.
 */
public final class StringResourceIds {
    /**
     * A field with a literal initializer is a compile-time constant. Java copies its value into
     * every class that reads it, so changing a number here has no effect on callers until they are
     * recompiled too. Such fields can also appear as switch case labels and annotation values.
     */
    public static final int kakao_scheme_4 = 2131887259;

    public static final int kakao_scheme_5 = 2131887260;

    public static final int kakao_scheme_6 = 2131887261;

    /**
     * Numbering is not gap-free. Here 2131887261 is followed by 2131887263, and no name in this
     * list takes 2131887262.
     */
    public static final int killer_mall_review_recomm_search_title = 2131887263;

    public static final int last_keyword = 2131887264;

    public static final int last_keyword2 = 2131887265;

    public static final int library_name = 2131887266;

    public static final int location = 2131887267;

    /**
     * This is the first blank final. Java accepts it only if a static initializer of this class
     * assigns it exactly once. Code that runs during this class's own initialization and reads it
     * before that assignment sees 0. Because it is not a compile-time constant, it cannot be a
     * switch case label or an annotation value, and readers fetch it at run time rather than
     * copying it in.
     */
    public static final int login;

    /**
     * Its neighbours are location at 2131887267 and login_adult at 2131887269. That leaves
     * 2131887268 as the only number between them, and login sits between them in name order.
     */
    public static final int login_adult = 2131887269;

    public static final int login_again_because_longtime = 2131887270;

    /**
     * This blank final sits between 2131887270 and 2131887272, which leaves one free number,
     * 2131887271. The rule about the static initializer given for login applies here as well.
     */
    public static final int login_fail;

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
     * This run of 21 blank finals, from login_reacting_cancel to login_reacting_toss, lies between
     * 2131887281 and 2131887303. Exactly 21 numbers, 2131887282 through 2131887302, fall in that
     * range, so the run fits one number per name. Adding or removing a name inside the run breaks
     * that fit.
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

    public static final int login_reacting_property_kakao;

    public static final int login_reacting_property_mobile;

    public static final int login_reacting_property_naver;

    public static final int login_reacting_property_none;

    public static final int login_reacting_property_ssgid;

    public static final int login_reacting_property_toss;

    public static final int login_reacting_sns_login;

    public static final int login_reacting_ssgid_login;

    public static final int login_reacting_toss;

    /**
     * Numbered values resume here at 2131887303. The next two values continue one apart, up to
     * 2131887305.
     */
    public static final int login_select_id = 2131887303;

    public static final int login_select_id_msg = 2131887304;

    public static final int login_with_other_method = 2131887305;

    public static final int logout;

    /**
     * From here, the m3_, material_ and mtrl_ groups mostly run one apart: 2131887307 through
     * 2131887322, 2131887333 through 2131887354, and 2131887425 through 2131887486. Inserting a
     * name inside a run would need renumbering of everything after it to keep both the name order
     * and the spacing.
     */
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

    /**
     * Two blank finals sit between 2131887322 and main_phone at 2131887325. That leaves 2131887323
     * and 2131887324, one number per name.
     */
    public static final int magic_pickup;

    public static final int magic_pickup_no_jump;

    public static final int main_phone = 2131887325;

    public static final int mainbrowserviewwebviewclient_01;

    public static final int mainsearchtitleview_01 = 2131887327;

    public static final int major_store = 2131887328;

    public static final int mall_info = 2131887329;

    /**
     * Three blank finals sit between mall_info at 2131887329 and material_clock_display_divider at
     * 2131887333. The numbers 2131887330 through 2131887332 give one per name.
     */
    public static final int obsano_delivery_title;

    public static final int obsano_mall_title;

    public static final int market;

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

    public static final int max_7_discount = 2131887355;

    /**
     * Two blank finals sit between max_7_discount at 2131887355 and member at 2131887359. Three
     * numbers are free there, 2131887356 through 2131887358, so this is one of the spots where a
     * number goes unused.
     */
    public static final int media_alert_file_size;

    public static final int media_upload_add_photo;

    public static final int member = 2131887359;

    public static final int memo_api_fail_msg = 2131887360;

    public static final int memo_api_fail_reset_msg = 2131887361;

    public static final int memo_api_fail_title = 2131887362;

    /**
     * The blank runs in the memo_ block are bounded by 2131887362 and 2131887365, then by
     * 2131887367 and 2131887378. That leaves two free numbers for the first pair of names and ten
     * for the next ten names.
     */
    public static final int memo_bottom_button_text_memo;

    public static final int memo_bottom_button_text_search;

    public static final int memo_keyboard_tip = 2131887365;

    public static final int memo_note_empty_alert = 2131887366;

    public static final int memo_note_over_limit_msg = 2131887367;

    public static final int memo_popup_button_text_next;

    public static final int memo_popup_button_text_to_login;

    public static final int memo_popup_button_text_to_memo;

    public static final int memo_popup_msg1;

    public static final int memo_popup_msg2;

    public static final int memo_search_empty_text;

    public static final int memo_search_empty_title;

    public static final int memo_title_bar_text;

    public static final int memory;

    public static final int memory_used_ratio;

    public static final int menu_all_show = 2131887378;

    public static final int menu_app_service = 2131887379;

    public static final int menu_bug_report = 2131887380;

    public static final int menu_bug_report_title = 2131887381;

    public static final int menu_food_title = 2131887382;

    public static final int menu_grocery_theme_title;

    public static final int menu_help_title = 2131887384;

    public static final int menu_intl_guide = 2131887385;

    public static final int menu_more = 2131887386;

    public static final int menu_partners_ssg = 2131887387;

    public static final int menu_recommend_service_title;

    public static final int menu_rplc_app_review = 2131887389;

    public static final int menu_rplc_suggest = 2131887390;

    public static final int menu_rplc_traders_coupon_book = 2131887391;

    public static final int menu_service_area_check = 2131887392;

    public static final int menu_service_customer = 2131887393;

    public static final int menu_service_emorning_area_check = 2131887394;

    public static final int menu_service_find = 2131887395;

    public static final int menu_theme_recommend_title;

    public static final int menu_title_name = 2131887397;

    public static final int messenger_send_button_text = 2131887398;

    public static final int min_must_lower_than_max = 2131887399;

    public static final int min_os_confirm_msg = 2131887400;

    public static final int min_os_confirm_msg_close = 2131887401;

    public static final int min_os_confirm_msg_ok = 2131887402;

    public static final int mms_not_available = 2131887403;

    public static final int selverel_album_photo_select;

    public static final int selverel_album_photo_select_info;

    public static final int selverel_capture_save = 2131887406;

    public static final int selverel_data_error;

    public static final int selverel_live_camera_desc = 2131887408;

    public static final int selverel_live_camera_title = 2131887409;

    public static final int selverel_photo_library_desc = 2131887410;

    public static final int selverel_photo_library_title = 2131887411;

    public static final int selverel_save_complete;

    public static final int selverel_service_desc = 2131887413;

    public static final int modify = 2131887414;

    public static final int monitoring;

    public static final int monm_special_offer_dept_yn = 2131887416;

    public static final int month_3 = 2131887417;

    public static final int month_6 = 2131887418;

    public static final int month_all = 2131887419;

    public static final int more;

    public static final int more_brand_products = 2131887421;

    public static final int mr_mrs;

    public static final int msg_fail_saving_image;

    public static final int msg_success_saving_image;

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

    public static final int multi_selection = 2131887487;

    public static final int must_not_over_1hm = 2131887488;

    public static final int my = 2131887489;

    public static final int my_clip = 2131887490;

    public static final int my_profile_helpful_count;

    public static final int my_profile_my_talk_count;

    public static final int my_profile_talk_empty_message = 2131887493;

    public static final int my_profile_talk_write = 2131887494;

    public static final int my_profile_title;

    public static final int my_reservation;

    public static final int naveroauthlogin_string_browser_app_issue = 2131887497;

    public static final int naveroauthlogin_string_getting_token = 2131887498;

    public static final int naveroauthlogin_string_group_id_not_available = 2131887499;

    public static final int naveroauthlogin_string_msg_naverapp_download_desc = 2131887500;

    public static final int naveroauthlogin_string_msg_naverapp_download_link = 2131887501;

    public static final int naveroauthlogin_string_network_state_not_available = 2131887502;

    public static final int naveroauthlogin_string_token_invalid = 2131887503;

    public static final int naveroauthlogin_string_update_naverapp = 2131887504;

    public static final int navigation_menu = 2131887505;

    public static final int quavifen_desc = 2131887506;

    public static final int quavifen_info = 2131887507;

    public static final int quavifen_title = 2131887508;

    public static final int quavifen_wait_time = 2131887509;

    public static final int network_connection_error_msg = 2131887510;

    /**
     * Four blank finals lie between 2131887510 and new_badge at 2131887515. The free numbers
     * 2131887511 through 2131887514 give one per name.
     */
    public static final int network_error;

    public static final int network_error_msg_00;

    public static final int network_error_msg_01;

    public static final int network_error_msg_02;

    public static final int new_badge = 2131887515;

    public static final int new_em_fresh_title = 2131887516;

    public static final int new_em_item_title = 2131887517;

    public static final int new_em_kitchenTitle = 2131887518;

    public static final int new_em_season_title = 2131887519;

    public static final int new_item_title = 2131887520;

    public static final int new_service_popup_recommend_tag_title = 2131887521;

    public static final int next = 2131887522;

    public static final int nid_cid = 2131887523;

    public static final int nid_nm = 2131887524;

    public static final int nid_skey = 2131887525;

    public static final int no_frequent_keyword = 2131887526;

    /**
     * Here one blank final sits between no_frequent_keyword at 2131887526 and no_list at
     * 2131887528, leaving 2131887527.
     */
    public static final int no_info;

    public static final int no_list = 2131887528;

    public static final int no_list2 = 2131887529;

    public static final int no_matching_keyword = 2131887530;

    public static final int no_one_knows = 2131887531;

    public static final int no_products = 2131887532;

    public static final int no_recent_keyword;

    public static final int no_relevant;

    public static final int no_search_result = 2131887535;

    public static final int no_store_friends = 2131887536;

    public static final int normal2;

    public static final int not_chat_list = 2131887538;

    public static final int not_match_store = 2131887539;

    public static final int not_selected = 2131887540;

    public static final int not_set = 2131887541;

    public static final int not_upload_image;

    public static final int noti_box_title = 2131887543;

    public static final int noti_noinstall_webview;

    public static final int notification;

    public static final int notification_csbot_channel_title;

    public static final int notification_error_ssl_cert_invalid_01 = 2131887547;

    public static final int notification_error_ssl_cert_invalid_02 = 2131887548;

    public static final int notification_push_channel_title;

    public static final int notification_shopping_ai_channel_title;

    public static final int notification_ssgtalk_channel_group_title;

    public static final int notification_summary_message;

    public static final int notification_summary_title;

    public static final int obanjang = 2131887554;

    /**
     * This is a blank final like the others without a literal. Reads of it are resolved at run
     * time and it cannot serve as a case label, unlike ok_permission just below.
     */
    public static final int ok;

    public static final int ok_permission = 2131887556;

    public static final int one_touch_login_logout_msg = 2131887557;

    public static final int open_source;

    public static final int open_time = 2131887559;

    /**
     * The option_toast_ and optionbar_ blank finals, together with open_source above them, lie
     * between open_time at 2131887559 and optionbar_btn_visit_shop at 2131887577. That gives 17
     * free numbers, 2131887560 through 2131887576, for these 17 names.
     */
    public static final int option_toast_first_option_second_cmpt;

    public static final int option_toast_limit_max_count_option;

    public static final int option_toast_limit_min_count;

    public static final int option_toast_limit_usablinvqty;

    public static final int option_toast_same_cmpt;

    public static final int option_toast_same_option;

    public static final int option_toast_select_first_option;

    public static final int option_toast_select_no_holiday;

    public static final int option_toast_select_step_by_step_option;

    public static final int optionbar_btn_alarm;

    public static final int optionbar_btn_buy;

    public static final int optionbar_btn_cart;

    public static final int optionbar_btn_deal_soldout;

    public static final int optionbar_btn_gift;

    public static final int optionbar_btn_out_of_stock;

    public static final int optionbar_btn_purchase;

    public static final int optionbar_btn_temp_out_of_stock;

    public static final int optionbar_btn_visit_shop = 2131887577;

    public static final int optionbar_depth1_membershipVer2_buy;

    public static final int optionbar_depth2_btn_gift;

    public static final int optionbar_depth2_btn_gift_prod;

    public static final int optionbar_option_search_no_result_product = 2131887581;

    public static final int optionbar_option_search_product_hint = 2131887582;

    public static final int optionbar_popup_btn_txt_continue;

    public static final int optionbar_rplc_query_clear;

    public static final int optionbar_soldout = 2131887585;

    public static final int ord_cnt_buy_product = 2131887586;

    public static final int order_confirm = 2131887587;

    public static final int order_date = 2131887588;

    /**
     * Three oss_ blank finals sit between order_date at 2131887588 and oss_desc at 2131887592. The
     * numbers 2131887589 through 2131887591 give one per name. oss_mit_desc then takes 2131887593,
     * the only number between oss_desc and other_app_logout_fail.
     */
    public static final int oss_apache_desc;

    public static final int oss_bsd_2_clause_desc;

    public static final int oss_bsd_3_clause_desc;

    public static final int oss_desc = 2131887592;

    public static final int oss_mit_desc;

    public static final int other_app_logout_fail = 2131887594;

    public static final int other_condition_re_search = 2131887595;

    public static final int other_login = 2131887596;

    public static final int outlet_brand = 2131887597;

    public static final int outlet_brand_empty_notice = 2131887598;

    public static final int outlet_brand_layer_search = 2131887599;

    public static final int outlet_brand_layer_search_empty = 2131887600;

    public static final int outlet_brand_layer_search_fail = 2131887601;

    public static final int outlet_brand_layer_title = 2131887602;

    public static final int outlet_brand_layer_type_initial = 2131887603;

    public static final int outlet_brand_layer_type_popular = 2131887604;

    public static final int outlet_brand_title = 2131887605;

    public static final int outlet_live_best_item_sub_title = 2131887606;

    public static final int outlet_live_best_item_title = 2131887607;

    public static final int outlet_text = 2131887608;

    public static final int overseas = 2131887609;

    public static final int overseas_hotel = 2131887610;

    public static final int overseas_shpp_shared_cart_msg = 2131887611;

    public static final int pack_item_notice = 2131887612;

    public static final int pack_item_title_01 = 2131887613;

    public static final int pack_item_title_02;

    public static final int pack_item_title_03;

    public static final int pack_item_title_04;

    public static final int pack_item_title_05;

    public static final int packitem_toast_limit_max_count_option;

    public static final int packitem_toast_select_pack_item;

    public static final int page_index = 2131887620;

    public static final int pager_page_middle_text = 2131887621;

    public static final int parentheses = 2131887622;

    public static final int password_toggle_content_description = 2131887623;

    public static final int path_password_eye = 2131887624;

    public static final int path_password_eye_mask_strike_through = 2131887625;

    public static final int path_password_eye_mask_visible = 2131887626;

    public static final int path_password_strike_through = 2131887627;

    public static final int pause_icon_lower_path_data = 2131887628;

    public static final int pause_icon_upper_path_data = 2131887629;

    /**
     * Six pd_anchor_ blank finals lie between 2131887629 and pd_app_update at 2131887636. The
     * numbers 2131887630 through 2131887635 give one per name.
     */
    public static final int pd_anchor_detail;

    public static final int pd_anchor_product_info;

    public static final int pd_anchor_qna;

    public static final int pd_anchor_recom;

    public static final int pd_anchor_review;

    public static final int pd_anchor_size_info;

    public static final int pd_app_update = 2131887636;

    public static final int pd_banr_ord_qty = 2131887637;

    public static final int pd_cmpt_tab_item_all;

    public static final int pd_collapse;

    public static final int pd_coupon_momkids_join = 2131887640;

    public static final int pd_coupon_notice = 2131887641;

    public static final int pd_detail_info_title = 2131887642;

    public static final int pd_expand;

    public static final int pd_fold_off;

    public static final int pd_fold_on;

    public static final int pd_frebie_caution_title = 2131887646;

    public static final int pd_grocery_information_report = 2131887647;

    public static final int pd_grocery_information_title = 2131887648;

    public static final int pd_item_brand = 2131887649;

    /**
     * This is the last field and has no upper neighbour in this list. Nothing shown here bounds
     * its value from above; the rule about the static initializer applies to it as to the other
     * blank finals.
     */
    public static final int pd_item_id;
}
