package unnamed;

// String resource identifiers.
public final class StringResourceIds {
    /**
     * These are static final int constants. Where a field has a literal initializer, the Java
     * compiler copies that value into every class that reads it. A changed number here only
     * reaches a caller once that caller is compiled again, so the whole set has to be replaced
     * together.
     */
    public static final int admin_action_bar_change_server;
    public static final int admin_action_bar_ckwhere;
    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: package byte, type byte, then
     * a 16-bit entry index. Here 2131886439 = 0x7F120167, which is package 0x7F, type 0x12 and
     * entry 0x0167 = 359. Every number in this class has the same upper bytes 0x7F12 and differs
     * only in the entry index.
     */
    public static final int admin_action_bar_close = 2131886439;
    public static final int admin_action_bar_close_just_one = 2131886440;
    public static final int admin_action_bar_collect_template_delete = 2131886441;
    public static final int admin_action_bar_collect_template_info = 2131886442;
    public static final int admin_action_bar_confirm_common_cookie = 2131886443;
    public static final int admin_action_bar_copy_push_token = 2131886444;
    public static final int admin_action_bar_costom_url = 2131886445;
    public static final int admin_action_bar_dev_debug = 2131886446;
    public static final int admin_action_bar_force_close = 2131886447;
    public static final int admin_action_bar_hide_msg;
    public static final int admin_action_bar_hide_toolbar_title;
    public static final int admin_action_bar_http_cookie = 2131886450;
    public static final int admin_action_bar_mbrid_copy = 2131886451;
    public static final int admin_action_bar_mbrid_fail = 2131886452;
    public static final int admin_action_bar_mbrid_login;
    public static final int admin_action_bar_private_developer = 2131886454;
    public static final int admin_action_bar_private_developer_fail_msg = 2131886455;
    public static final int admin_action_bar_private_developer_input_msg = 2131886456;
    public static final int admin_action_bar_push_token_copy;
    public static final int admin_action_bar_reacting_log_new = 2131886458;
    public static final int admin_action_bar_reset_install = 2131886459;
    public static final int admin_action_bar_reset_login_cookies = 2131886460;
    public static final int admin_action_bar_show_common_ui;
    public static final int admin_action_bar_show_custom_url = 2131886462;
    public static final int admin_action_bar_show_custom_url_toast = 2131886463;
    public static final int admin_action_bar_show_custom_url_toast2 = 2131886464;
    public static final int admin_action_bar_template_admin_setting_collect_on = 2131886465;
    public static final int admin_action_bar_template_curdate_setting_complete_message;
    public static final int admin_action_bar_template_curdate_setting_format_error;
    public static final int admin_action_bar_template_curdate_setting_reset_message;
    public static final int admin_action_bar_template_localsetting_build_type_error = 2131886469;
    public static final int admin_action_bar_toolbar_noti = 2131886470;
    public static final int admin_action_bar_tracking = 2131886471;
    public static final int admin_action_bar_traking_log = 2131886472;
    public static final int admin_action_bar_url_to_native = 2131886473;
    public static final int admin_action_bar_web_view_js = 2131886474;
    public static final int admin_action_bar_web_view_jserror_debug = 2131886475;
    public static final int admin_action_bar_webview_cur_app_build_no_change_message;
    public static final int admin_action_bar_webview_cur_app_build_reset_message;
    public static final int admin_action_bar_webview_js_debug;
    public static final int admin_menu_remote_image;
    public static final int admin_mode;
    public static final int admin_mode_close;
    public static final int adult_product = 2131886482;
    public static final int after_login = 2131886483;
    public static final int aipick_quick_hori_banner_collapse;
    public static final int aipick_quick_hori_banner_expand;
    public static final int alert;
    public static final int alert_add_ord_optn_mndty_msg;
    public static final int alert_cancel_adult_auth;
    public static final int alert_cancel_login_cancel;
    public static final int alert_soldout_replace_other_store_01;
    public static final int alert_soldout_replace_other_store_02;
    public static final int alert_validation_deal_option_01;
    public static final int alert_validation_deal_option_02;
    public static final int all;
    public static final int all_show;
    public static final int all_show_grocery = 2131886502;
    public static final int all_view = 2131886503;
    public static final int all_with_bracket = 2131886504;
    public static final int almost_soldout = 2131886505;
    public static final int alternative_product = 2131886506;
    /**
     * androidx_startup follows alternative_product at 2131886506 + 1. A name with an underscore
     * prefix shared across libraries still sorts purely by its characters.
     */
    public static final int androidx_startup = 2131886507;
    public static final int app_close;
    public static final int app_error_report_alert_btn = 2131886509;
    public static final int app_error_report_alert_sub_title = 2131886510;
    public static final int app_error_report_alert_title = 2131886511;
    public static final int app_error_report_capture_title = 2131886512;
    public static final int app_error_report_message_optional_title = 2131886513;
    public static final int app_error_report_message_title = 2131886514;
    public static final int app_error_report_send_error_title = 2131886515;
    public static final int app_error_report_send_ok_title = 2131886516;
    public static final int app_finish_toast_msg;
    public static final int app_force_update_message;
    public static final int app_frontapi_setting = 2131886519;
    public static final int app_name;
    public static final int app_name_casamia = 2131886521;
    public static final int app_name_chicor = 2131886522;
    public static final int app_name_emart;
    public static final int app_name_emorning = 2131886524;
    public static final int app_name_grocery;
    public static final int app_name_outlet = 2131886526;
    public static final int app_name_outlet2 = 2131886527;
    public static final int app_name_shinsegae_b2c;
    public static final int app_name_shinsegae_depart;
    public static final int app_name_shinsegaedept_b2c = 2131886530;
    public static final int app_name_sivillage = 2131886531;
    public static final int app_name_sivillage_kr = 2131886532;
    public static final int app_name_ssg_01;
    public static final int app_name_starbucks = 2131886534;
    public static final int app_name_traders = 2131886535;
    public static final int app_name_trip;
    public static final int app_name_tvshopping = 2131886537;
    public static final int app_reinstall;
    public static final int app_remove_sns_cookies;
    public static final int app_reset_fail_logout = 2131886540;
    public static final int app_reset_login_cookies = 2131886541;
    public static final int app_reset_login_success = 2131886542;
    public static final int app_reset_static_json = 2131886543;
    public static final int app_restart;
    public static final int app_restart_and_completely_change_server_zone;
    public static final int app_update_message;
    public static final int app_used_ratio;
    public static final int appbar_basket_02 = 2131886548;
    public static final int appbar_basket_add_order = 2131886549;
    public static final int appbar_basket_order = 2131886550;
    public static final int appbar_basket_order_shpp = 2131886551;
    public static final int appbar_btn_alarm = 2131886552;
    public static final int appbar_btn_buy = 2131886553;
    public static final int appbar_btn_cart;
    public static final int appbar_btn_delivery;
    public static final int appbar_btn_gift = 2131886556;
    public static final int appbar_btn_memo = 2131886557;
    public static final int appbar_btn_out_of_stock = 2131886558;
    public static final int appbar_btn_purchase;
    public static final int appbar_btn_temp_out_of_stock = 2131886560;
    public static final int appbar_btn_visit_shop = 2131886561;
    public static final int appbar_bubble_txt_arrival = 2131886562;
    public static final int appbar_bubble_txt_order_now = 2131886563;
    public static final int appbar_bubble_txt_to = 2131886564;
    /**
     * appbar_scrolling_view_behavior and bottom_sheet_behavior sit in the same alphabetical
     * numbering as user-facing text. Renaming either one moves it, and it also moves every id
     * between its old and new positions.
     */
    public static final int appbar_scrolling_view_behavior = 2131886565;
    public static final int apply = 2131886566;
    public static final int arrival = 2131886567;
    public static final int ask_logout;
    public static final int asso_shop = 2131886569;
    public static final int auth_adult;
    public static final int auto_login = 2131886571;
    public static final int auto_play_popup;
    public static final int autofill = 2131886573;
    public static final int available_coupon;
    public static final int available_point = 2131886575;
    public static final int back_to_previous;
    public static final int banner_srt_en = 2131886577;
    public static final int banner_srt_es = 2131886578;
    public static final int basket = 2131886579;
    public static final int beauty_item = 2131886580;
    public static final int benefit = 2131886581;
    public static final int benefit_coupon = 2131886582;
    public static final int benefit_dadaeiksun = 2131886583;
    public static final int benefit_dc_ratio = 2131886584;
    public static final int benefit_enuri = 2131886585;
    public static final int benefit_gift = 2131886586;
    /**
     * benefit_one_plus_one, benefit_one_plus_one1 and benefit_one_plus_one2 are three separate
     * ids, 2131886587 to 2131886589. The suffix digits are part of the name and are not an index
     * added to the base id.
     */
    public static final int benefit_one_plus_one = 2131886587;
    public static final int benefit_one_plus_one1 = 2131886588;
    public static final int benefit_one_plus_one2 = 2131886589;
    public static final int birthday_coupon = 2131886590;
    public static final int blossom_push_like;
    public static final int blossom_push_like_done;
    public static final int blossom_push_noti1;
    public static final int blossom_push_noti2;
    public static final int blossom_push_noti3 = 2131886595;
    public static final int blossom_tooltip_title1 = 2131886596;
    public static final int blossom_tooltip_title2 = 2131886597;
    public static final int boots_n_for_n = 2131886598;
    public static final int bottom_sheet_behavior = 2131886599;
    public static final int bottom_sheet_title_all_category;
    /**
     * The bottomsheet_action_ names (collapse 2131886601, expand 602, expand_halfway 603) sort
     * right after bottom_sheet_title_all_category. The underscore and the extra letters decide
     * where they land, not their meaning.
     */
    public static final int bottomsheet_action_collapse = 2131886601;
    public static final int bottomsheet_action_expand = 2131886602;
    public static final int bottomsheet_action_expand_halfway = 2131886603;
    public static final int bottomsheet_drag_handle_clicked = 2131886604;
    public static final int bottomsheet_drag_handle_content_description = 2131886605;
    public static final int bracket_left = 2131886606;
    public static final int bracket_right = 2131886607;
    public static final int brand = 2131886608;
    public static final int brand_search;
    public static final int brand_shop = 2131886610;
    public static final int brand_store_menu_selection_show_all;
    public static final int brand_store_sub_category_itemcount_and_sort_count_text = 2131886612;
    public static final int bs_coupon_btn_correct = 2131886613;
    public static final int bs_coupon_discount_max;
    public static final int bs_coupon_discount_min;
    public static final int btn_login = 2131886616;
    public static final int btn_name_continue_shopping = 2131886617;
    public static final int btn_name_go_cart_page = 2131886618;
    public static final int button = 2131886619;
    public static final int buy_count = 2131886620;
    public static final int buy_ticket = 2131886621;
    public static final int call = 2131886622;
    public static final int call_notification_answer_action = 2131886623;
    public static final int call_notification_answer_video_action = 2131886624;
    public static final int call_notification_decline_action = 2131886625;
    public static final int call_notification_hang_up_action = 2131886626;
    public static final int call_notification_incoming_text = 2131886627;
    public static final int call_notification_ongoing_text = 2131886628;
    public static final int call_notification_screening_text = 2131886629;
    public static final int call_url;
    public static final int cancel;
    public static final int card_push_popup_detail_01 = 2131886632;
    public static final int card_push_popup_detail_02 = 2131886633;
    public static final int card_push_popup_title_01 = 2131886634;
    public static final int card_push_popup_title_02 = 2131886635;
    public static final int cart_all_in = 2131886636;
    public static final int cart_page = 2131886637;
    public static final int casamia_attr_title_all_product = 2131886638;
    public static final int casamia_best_title_01 = 2131886639;
    public static final int casamia_best_title_02 = 2131886640;
    public static final int casamia_home_best_title = 2131886641;
    public static final int casamia_home_cafe_eng_title = 2131886642;
    public static final int casamia_home_cafe_title = 2131886643;
    public static final int casamia_home_deco_eng_title = 2131886644;
    public static final int casamia_home_deco_title = 2131886645;
    public static final int casamia_home_new_title = 2131886646;
    public static final int casamia_home_planshop_title = 2131886647;
    public static final int casamia_new_semester_eng_title = 2131886648;
    public static final int casamia_new_semester_title = 2131886649;
    public static final int casamia_new_title_01 = 2131886650;
    public static final int casamia_new_title_02 = 2131886651;
    public static final int casamia_online_showroom = 2131886652;
    public static final int casamia_self_interior_eng_title = 2131886653;
    public static final int casamia_self_interior_title = 2131886654;
    public static final int casamia_style_title = 2131886655;
    public static final int casamia_text = 2131886656;
    public static final int category = 2131886657;
    public static final int category_all = 2131886658;
    public static final int category_best = 2131886659;
    public static final int category_foryou_title = 2131886660;
    public static final int category_foryou_title_sub = 2131886661;
    public static final int category_mdpick_title = 2131886662;
    public static final int category_mdpick_title_sub = 2131886663;
    public static final int category_show_all = 2131886664;
    public static final int center_dot = 2131886665;
    public static final int change_user_finger_print_login = 2131886666;
    public static final int character_counter_content_description = 2131886667;
    public static final int character_counter_overflowed_content_description = 2131886668;
    public static final int character_counter_pattern = 2131886669;
    /**
     * Ids are handed out in alphabetical order of the names, but the sequence here is not
     * contiguous. character_counter_pattern is 2131886669 and the next number is 2131886672, so a
     * neighbour's id cannot be found by adding 1 to a position in this list.
     */
    public static final int chicor_best_title = 2131886672;
    public static final int chicor_brand_home_ctg_title_all = 2131886673;
    public static final int chicor_brand_layer_search = 2131886674;
    public static final int chicor_brand_layer_search_fail = 2131886675;
    public static final int chicor_brand_layer_title = 2131886676;
    public static final int chicor_brand_ranking_zone = 2131886677;
    public static final int chicor_home_best_title = 2131886678;
    public static final int chicor_home_hot_brand_title = 2131886679;
    public static final int chicor_home_instagram_title = 2131886680;
    public static final int chicor_home_new_title = 2131886681;
    public static final int chicor_home_plan_shop_title = 2131886682;
    public static final int chicor_home_reacting_banner_image = 2131886683;
    public static final int chicor_home_reacting_banner_video = 2131886684;
    public static final int chicor_home_reacting_review = 2131886685;
    public static final int chicor_home_review_title = 2131886686;
    public static final int chicor_link_review_store = 2131886687;
    public static final int chicor_main_txt = 2131886688;
    public static final int chicor_new_title = 2131886689;
    public static final int chicor_review_title = 2131886690;
    public static final int chicor_text = 2131886691;
    public static final int chnnl_pop_dont_see = 2131886692;
    public static final int choice_que_type = 2131886693;
    public static final int clear_text_end_icon_content_description = 2131886694;
    public static final int close;
    public static final int close_drawer = 2131886696;
    public static final int close_sheet = 2131886697;
    public static final int cmpt_paging = 2131886698;
    public static final int cmpt_soldout;
    public static final int cmpt_title_02 = 2131886700;
    public static final int cmpt_title_item_num;
    /**
     * The com_braze_, com_facebook_, com_kakao_ and common_google_play_services_ names share the
     * same numbering as every other name. They take their place by alphabetical sorting, so adding
     * or removing any name before them shifts their values too.
     */
    public static final int com_braze_feed_connection_error_title = 2131886705;
    public static final int com_braze_feed_empty = 2131886706;
    /**
     * The number 2131886707 is skipped between com_braze_feed_empty and this entry. Code must look
     * these ids up by name, never by distance from another id.
     */
    public static final int com_braze_image_is_read_tag_key = 2131886708;
    public static final int com_braze_image_lru_cache_image_url_key = 2131886709;
    public static final int com_braze_image_resize_tag_key = 2131886710;
    public static final int com_braze_inappmessage_close_content_description = 2131886711;
    public static final int com_braze_inappmessage_icon_content_description = 2131886712;
    public static final int com_braze_inappmessage_image_content_description = 2131886713;
    public static final int com_braze_inline_image_push_notification_header_divider_symbol = 2131886714;
    /**
     * The com_facebook_ run covers 2131886715 through 2131886737 without a gap, one id per name in
     * sorted order. Adding a name inside the run renumbers everything after it.
     */
    public static final int com_facebook_device_auth_instructions = 2131886715;
    public static final int com_facebook_image_download_unknown_error = 2131886716;
    public static final int com_facebook_internet_permission_error_message = 2131886717;
    public static final int com_facebook_internet_permission_error_title = 2131886718;
    public static final int com_facebook_like_button_liked = 2131886719;
    public static final int com_facebook_like_button_not_liked = 2131886720;
    public static final int com_facebook_loading = 2131886721;
    public static final int com_facebook_loginview_cancel_action = 2131886722;
    public static final int com_facebook_loginview_log_in_button = 2131886723;
    public static final int com_facebook_loginview_log_in_button_continue = 2131886724;
    public static final int com_facebook_loginview_log_in_button_long = 2131886725;
    public static final int com_facebook_loginview_log_out_action = 2131886726;
    public static final int com_facebook_loginview_log_out_button = 2131886727;
    public static final int com_facebook_loginview_logged_in_as = 2131886728;
    public static final int com_facebook_loginview_logged_in_using_facebook = 2131886729;
    public static final int com_facebook_send_button_text = 2131886730;
    public static final int com_facebook_share_button_text = 2131886731;
    public static final int com_facebook_smart_device_instructions = 2131886732;
    public static final int com_facebook_smart_device_instructions_or = 2131886733;
    public static final int com_facebook_smart_login_confirmation_cancel = 2131886734;
    public static final int com_facebook_smart_login_confirmation_continue_as = 2131886735;
    public static final int com_facebook_smart_login_confirmation_title = 2131886736;
    public static final int com_facebook_tooltip_default = 2131886737;
    public static final int com_kakao_talk_chooser_text = 2131886738;
    public static final int coming_soon_eng = 2131886739;
    public static final int comment_detail_close;
    public static final int comment_detail_open = 2131886741;
    public static final int comment_filter_option_all;
    public static final int comment_filter_store_text;
    public static final int common_ad_unit_description;
    public static final int common_bar_shipping_info_seeting = 2131886745;
    public static final int common_bar_shipping_info_title = 2131886746;
    public static final int common_empty_history_title = 2131886747;
    /**
     * The common_google_play_services_ run is contiguous from 2131886748 to 2131886762. It sits
     * between common_empty_history_title and common_history_delete_all because of character order
     * alone.
     */
    public static final int common_google_play_services_enable_button = 2131886748;
    public static final int common_google_play_services_enable_text = 2131886749;
    public static final int common_google_play_services_enable_title = 2131886750;
    public static final int common_google_play_services_install_button = 2131886751;
    public static final int common_google_play_services_install_text = 2131886752;
    public static final int common_google_play_services_install_title = 2131886753;
    public static final int common_google_play_services_notification_channel_name = 2131886754;
    public static final int common_google_play_services_notification_ticker = 2131886755;
    public static final int common_google_play_services_unknown_issue = 2131886756;
    public static final int common_google_play_services_unsupported_text = 2131886757;
    public static final int common_google_play_services_update_button = 2131886758;
    public static final int common_google_play_services_update_text = 2131886759;
    public static final int common_google_play_services_update_title = 2131886760;
    public static final int common_google_play_services_updating_text = 2131886761;
    public static final int common_google_play_services_wear_update_text = 2131886762;
    public static final int common_history_delete_all = 2131886763;
    public static final int common_history_delete_select = 2131886764;
    public static final int common_history_msg_delete_all;
    public static final int common_history_msg_delete_select;
    public static final int common_history_title = 2131886767;
    public static final int common_open_on_phone = 2131886768;
    public static final int common_planshop_advertise;
    public static final int common_signin_button_text = 2131886770;
    public static final int common_signin_button_text_long = 2131886771;
    public static final int complete = 2131886772;
    public static final int concat_shpp_possible = 2131886773;
    public static final int confirm;
    public static final int confirm_device_credential_password = 2131886775;
    public static final int continue_word;
    public static final int copy = 2131886777;
    public static final int copy_toast_msg = 2131886778;
    public static final int copy_url_alert = 2131886779;
    public static final int corner_vod_link = 2131886780;
    public static final int count_limit = 2131886781;
    public static final int coupon_download = 2131886782;
    /**
     * The coupon_msg_at_ group and the coupon_msg_slash_ group have the same six suffixes in the
     * same sorted order. Every slash_ value is therefore the matching at_ value plus 6, for
     * example dept 2131886784 and 2131886790. That holds only while both groups keep exactly these
     * members.
     */
    public static final int coupon_msg_all = 2131886783;
    public static final int coupon_msg_at_dept = 2131886784;
    public static final int coupon_msg_at_emall = 2131886785;
    public static final int coupon_msg_at_small = 2131886786;
    public static final int coupon_msg_at_ssg = 2131886787;
    public static final int coupon_msg_at_td = 2131886788;
    public static final int coupon_msg_at_tv = 2131886789;
    /**
     * This group mirrors coupon_msg_at_ suffix by suffix, 6 ids higher in each case. Inserting a
     * name alphabetically between the two groups changes that distance.
     */
    public static final int coupon_msg_slash_dept = 2131886790;
    public static final int coupon_msg_slash_emall = 2131886791;
    public static final int coupon_msg_slash_small = 2131886792;
    public static final int coupon_msg_slash_ssg = 2131886793;
    public static final int coupon_msg_slash_td = 2131886794;
    public static final int coupon_msg_slash_tv = 2131886795;
    public static final int coupon_popup_download_fail_already_issued;
    public static final int coupon_popup_download_fail_event_ended;
    public static final int coupon_popup_download_fail_login_expiration;
    public static final int coupon_popup_download_success;
    public static final int ctg_with_bracket = 2131886800;
    /**
     * The date constants are numbered in name order, not weekday order: fri 2131886803, mon 804,
     * sat 806, sun 807, thr 808, tue 810, wed 811, with month, today and year mixed in. Adding an
     * offset to one day's id does not give the next weekday.
     */
    public static final int date_date = 2131886801;
    public static final int date_day = 2131886802;
    public static final int date_fri = 2131886803;
    public static final int date_mon = 2131886804;
    public static final int date_month = 2131886805;
    public static final int date_sat = 2131886806;
    public static final int date_sun = 2131886807;
    public static final int date_thr = 2131886808;
    public static final int date_today = 2131886809;
    public static final int date_tue = 2131886810;
    public static final int date_wed = 2131886811;
    public static final int date_year = 2131886812;
    public static final int deal_check_multi_purch;
    public static final int deal_cmpt_selection_count;
    public static final int deal_dot = 2131886815;
    public static final int deal_item_detail = 2131886816;
    public static final int deal_item_select = 2131886817;
    public static final int deal_option_promotion;
    public static final int deal_option_select;
    public static final int deal_option_toast_limit_max_count_option;
    public static final int deal_option_toast_limit_usablinvqty;
    public static final int deal_ord_qty = 2131886822;
    public static final int deal_prod_select;
    public static final int deal_product_soldout;
    public static final int deal_qna = 2131886825;
    public static final int deal_qna_cnt_show;
    public static final int deal_qna_show;
    public static final int deal_select_hope_shpp_day;
    public static final int deal_soldout = 2131886829;
    public static final int deal_total_usabl_inv_qyt;
    /**
     * The numbering jumps from 2131886829 (deal_soldout) to 2131886832 here. Names are matched to
     * ids one by one, not by counting entries.
     */
    public static final int default_error_message = 2131886832;
    public static final int default_error_msg = 2131886833;
    public static final int default_popup_window_title = 2131886834;
    /**
     * This entry is 2131886836, one past a number that no name in this class uses. The gap does
     * not affect lookups by field name.
     */
    public static final int delete = 2131886836;
    public static final int delete_like_success_msg;
    public static final int department_text = 2131886838;
}
