package unnamed;

/**
 * Resource IDs for UI strings.
 */
public final class StringResourceIds {
    /**
     * Each field given a value here is a compile-time constant, so Java copies the number into
     * every class that reads it. Changing a value without recompiling those readers leaves them
     * holding the old number.
     */
    public static final int detail_filter_viewtype_big = 2131886839;

    public static final int detail_filter_viewtype_big2 = 2131886840;

    public static final int detail_filter_viewtype_list = 2131886841;

    public static final int detail_filter_viewtype_list2 = 2131886842;

    public static final int detail_filter_viewtype_twin = 2131886843;

    public static final int detail_filter_viewtype_twin2 = 2131886844;

    public static final int detail_gift_ask_title = 2131886845;

    public static final int detail_gift_send_title = 2131886846;

    public static final int detail_gift_title = 2131886847;

    public static final int dialog_app_title_emall;

    public static final int dialog_app_title_emorning = 2131886849;

    public static final int dialog_app_title_outlet = 2131886850;

    public static final int dialog_app_title_small;

    public static final int dialog_app_title_ssg;

    public static final int dialog_app_title_traders = 2131886853;

    public static final int direct_buy_shared_cart_msg;

    public static final int direct_shop = 2131886855;

    public static final int discount_coupon;

    public static final int display_account_advertise_box = 2131886857;

    public static final int display_account_advertise_box_singleline = 2131886858;

    public static final int dom_int = 2131886859;

    public static final int domain_api_ssg;

    public static final int domain_apps;

    public static final int domain_cartapi;

    public static final int domain_event;

    public static final int domain_fido;

    public static final int domain_front;

    public static final int domain_mc_emartmall = 2131886866;

    public static final int domain_member;

    public static final int domain_mweb_ssg;

    public static final int domain_oapi;

    public static final int domain_pay;

    public static final int domain_react;

    public static final int domain_search;

    public static final int domain_sendbird;

    public static final int domain_simg_ssgcdn;

    public static final int domain_sitem_ssgcdn;

    public static final int domain_static;

    public static final int domain_sui_ssgcdn;

    public static final int domain_talk;

    public static final int domain_vpot;

    public static final int domain_web_dept;

    public static final int domain_web_emall;

    public static final int domain_web_emorning;

    public static final int domain_web_flight;

    public static final int domain_web_grocery;

    public static final int domain_web_small;

    public static final int domain_web_traders;

    public static final int domain_web_trip;

    public static final int domestic = 2131886888;

    public static final int dont_show = 2131886889;

    public static final int dont_use_camera;

    public static final int dont_use_member_msg;

    public static final int dot_dot_dot;

    public static final int download;

    public static final int dpts_food_shop = 2131886894;

    public static final int dpts_food_shop2 = 2131886895;

    public static final int dropdown_menu = 2131886896;

    public static final int dynamic_message_item_purchase_interval;

    public static final int easy_login_facebook = 2131886898;

    public static final int easy_login_hp = 2131886899;

    public static final int easy_login_kakao = 2131886900;

    public static final int easy_login_naver = 2131886901;

    public static final int edit;

    public static final int em_unit_cmm_review_cnt;

    public static final int emall_cheaper_banner_text = 2131886904;

    public static final int emall_express_edit_my_title01 = 2131886905;

    public static final int emall_express_edit_my_title02 = 2131886906;

    public static final int emall_express_edit_my_title03 = 2131886907;

    public static final int emall_express_login = 2131886908;

    public static final int emall_new_sale_category_zone_tab_1 = 2131886909;

    public static final int emall_new_sale_category_zone_tab_2 = 2131886910;

    public static final int emall_new_sale_category_zone_tab_3 = 2131886911;

    public static final int emall_new_sale_dadaigseon = 2131886912;

    public static final int emall_new_sale_dadaigseon_desc = 2131886913;

    public static final int emall_new_sale_dadaigseon_popup = 2131886914;

    public static final int emall_new_sale_dadlines_sale = 2131886915;

    public static final int emall_new_sale_dadlines_sale_desc = 2131886916;

    public static final int emall_new_sale_gifts = 2131886917;

    public static final int emall_new_sale_gifts_desc = 2131886918;

    public static final int emall_new_sale_lately_viewed_category = 2131886919;

    public static final int emall_new_sale_lately_viewed_category_desc = 2131886920;

    public static final int emall_new_sale_plus_one = 2131886921;

    public static final int emall_new_sale_plus_one_desc = 2131886922;

    public static final int emall_new_sale_realtime_sale = 2131886923;

    public static final int emall_new_sale_realtime_sale_desc = 2131886924;

    public static final int emall_new_sale_realtime_time = 2131886925;

    public static final int emall_new_sale_realtime_time_59 = 2131886926;

    public static final int emall_new_sale_shop_direct_url = 2131886927;

    public static final int emall_new_sale_sorry = 2131886928;

    public static final int emall_new_sale_sorry_msg1 = 2131886929;

    public static final int emall_new_sale_sorry_msg2 = 2131886930;

    public static final int emall_new_sale_sort_ssg = 2131886931;

    public static final int emall_new_sale_sort_traders = 2131886932;

    public static final int emall_new_sale_view_all_on_sale = 2131886933;

    public static final int emall_obanjang_advertise_box_singleline = 2131886934;

    public static final int emall_ssg_delivery_change_destination = 2131886935;

    public static final int emall_ssg_delivery_login = 2131886936;

    public static final int emall_ssg_delivery_myspot = 2131886937;

    public static final int emall_text = 2131886938;

    public static final int emorning_area_info = 2131886939;

    public static final int emorning_best_item_recommend_title = 2131886940;

    public static final int emorning_best_item_title = 2131886941;

    public static final int emorning_cart_all_in = 2131886942;

    public static final int emorning_delivery = 2131886943;

    public static final int emorning_delivery_popup_find_area = 2131886944;

    public static final int emorning_delivery_popup_go_emall = 2131886945;

    public static final int emorning_fresh_best = 2131886946;

    public static final int emorning_fresh_more_title = 2131886947;

    public static final int emorning_new_item_recommend_title = 2131886948;

    public static final int emorning_new_item_title = 2131886949;

    public static final int emorning_text = 2131886950;

    public static final int empty_text = 2131886951;

    public static final int empty_txt1 = 2131886952;

    public static final int empty_txt2 = 2131886953;

    public static final int end_hour = 2131886954;

    public static final int end_min = 2131886955;

    public static final int entertainment = 2131886956;

    public static final int error_a11y_label = 2131886957;

    public static final int error_icon_content_description = 2131886958;

    public static final int error_msg_not_enroll_finger_print;

    public static final int event = 2131886960;

    public static final int event_all = 2131886961;

    public static final int event_apply;

    public static final int event_benefit;

    public static final int event_birthday_banner;

    public static final int event_event = 2131886965;

    public static final int event_happy = 2131886966;

    public static final int event_login_benefit = 2131886967;

    public static final int event_no_event = 2131886968;

    public static final int event_purchase = 2131886969;

    public static final int event_show_all;

    public static final int event_title_card;

    public static final int event_title_experience;

    public static final int event_title_ongoing;

    public static final int event_title_winner = 2131886974;

    public static final int every_realtime_broadcast = 2131886975;

    public static final int exception_msg_01;

    public static final int exit_popup_go_to_emart = 2131886977;

    public static final int exit_popup_go_to_market = 2131886978;

    public static final int exit_popup_text_em = 2131886979;

    public static final int exit_popup_text_tr = 2131886980;

    public static final int exit_popup_title_em = 2131886981;

    public static final int exit_popup_title_traders = 2131886982;

    public static final int exo_controls_cc_disabled_description = 2131886983;

    public static final int exo_controls_cc_enabled_description = 2131886984;

    public static final int exo_controls_custom_playback_speed = 2131886985;

    public static final int exo_controls_fastforward_description = 2131886986;

    public static final int exo_controls_fullscreen_enter_description = 2131886987;

    public static final int exo_controls_fullscreen_exit_description = 2131886988;

    public static final int exo_controls_hide = 2131886989;

    public static final int exo_controls_next_description = 2131886990;

    public static final int exo_controls_overflow_hide_description = 2131886991;

    public static final int exo_controls_overflow_show_description = 2131886992;

    public static final int exo_controls_pause_description = 2131886993;

    public static final int exo_controls_play_description = 2131886994;

    public static final int exo_controls_playback_speed = 2131886995;

    public static final int exo_controls_playback_speed_normal = 2131886996;

    public static final int exo_controls_previous_description = 2131886997;

    public static final int exo_controls_repeat_all_description = 2131886998;

    public static final int exo_controls_repeat_off_description = 2131886999;

    public static final int exo_controls_repeat_one_description = 2131887000;

    public static final int exo_controls_rewind_description = 2131887001;

    public static final int exo_controls_seek_bar_description = 2131887002;

    public static final int exo_controls_settings_description = 2131887003;

    public static final int exo_controls_show = 2131887004;

    public static final int exo_controls_shuffle_off_description = 2131887005;

    public static final int exo_controls_shuffle_on_description = 2131887006;

    public static final int exo_controls_stop_description = 2131887007;

    public static final int exo_controls_time_placeholder = 2131887008;

    public static final int exo_controls_vr_description = 2131887009;

    public static final int exo_download_completed = 2131887010;

    public static final int exo_download_description = 2131887011;

    public static final int exo_download_downloading = 2131887012;

    public static final int exo_download_failed = 2131887013;

    public static final int exo_download_notification_channel_name = 2131887014;

    public static final int exo_download_paused = 2131887015;

    public static final int exo_download_paused_for_network = 2131887016;

    public static final int exo_download_paused_for_wifi = 2131887017;

    public static final int exo_download_removing = 2131887018;

    public static final int exo_item_list = 2131887019;

    public static final int exo_track_bitrate = 2131887020;

    public static final int exo_track_mono = 2131887021;

    public static final int exo_track_resolution = 2131887022;

    public static final int exo_track_role_alternate = 2131887023;

    public static final int exo_track_role_closed_captions = 2131887024;

    public static final int exo_track_role_commentary = 2131887025;

    public static final int exo_track_role_supplementary = 2131887026;

    public static final int exo_track_selection_auto = 2131887027;

    public static final int exo_track_selection_none = 2131887028;

    public static final int exo_track_selection_title_audio = 2131887029;

    public static final int exo_track_selection_title_text = 2131887030;

    public static final int exo_track_selection_title_video = 2131887031;

    public static final int exo_track_stereo = 2131887032;

    public static final int exo_track_surround = 2131887033;

    public static final int exo_track_surround_5_point_1 = 2131887034;

    public static final int exo_track_surround_7_point_1 = 2131887035;

    public static final int exo_track_unknown = 2131887036;

    public static final int expand_button_title = 2131887037;

    public static final int expandable_cart_max_alert;

    public static final int experience_request = 2131887039;

    public static final int experience_zone = 2131887040;

    public static final int exposed_dropdown_menu_content_description = 2131887041;

    public static final int fab_transformation_scrim_behavior = 2131887042;

    public static final int fab_transformation_sheet_behavior = 2131887043;

    public static final int fail_auto_login;

    /**
     * Values skip ahead here: fab_transformation_sheet_behavior is 2131887043 and this one is
     * 2131887047. Arithmetic on IDs across this point lands on numbers no field holds.
     */
    public static final int fallback_menu_item_copy_link = 2131887047;

    public static final int fallback_menu_item_open_in_browser = 2131887048;

    public static final int fallback_menu_item_share_link = 2131887049;

    public static final int fcm_fallback_notification_channel_label = 2131887050;

    public static final int few_days = 2131887051;

    public static final int fido_dialog_error_under_os_9;

    public static final int fido_dialog_msg = 2131887053;

    public static final int fido_dialog_msg_under_os_9;

    public static final int fido_dialog_title;

    public static final int fido_dialog_title_under_os_9;

    public static final int filter;

    public static final int filter_all = 2131887058;

    public static final int filter_best_small = 2131887059;

    public static final int filter_detail_count;

    public static final int filter_detail_my;

    public static final int filter_detail_no_item_subtitle = 2131887062;

    public static final int filter_detail_no_item_title = 2131887063;

    public static final int filter_detail_popular;

    public static final int filter_detail_recom;

    public static final int filter_detail_reset_all = 2131887066;

    public static final int filter_detail_retry = 2131887067;

    public static final int filter_detail_show_item;

    public static final int filter_detail_size_setting;

    public static final int filter_detail_title_brand;

    public static final int filter_detail_title_category;

    public static final int filter_detail_title_search;

    public static final int filter_option;

    public static final int filter_sort;

    public static final int filter_video = 2131887075;

    public static final int find_id = 2131887076;

    public static final int find_pw = 2131887077;

    public static final int fingerprint_desc_normal = 2131887078;

    public static final int fingerprint_dialog_touch_sensor = 2131887079;

    public static final int fingerprint_error_hw_not_available = 2131887080;

    public static final int fingerprint_error_hw_not_present = 2131887081;

    public static final int fingerprint_error_lockout = 2131887082;

    public static final int fingerprint_error_no_fingerprints = 2131887083;

    public static final int fingerprint_error_user_canceled = 2131887084;

    public static final int fingerprint_not_recognized = 2131887085;

    public static final int fingerprint_titile_fail = 2131887086;

    public static final int fingerprint_titile_normal = 2131887087;

    public static final int finish_app;

    public static final int first_buy_coupon = 2131887089;

    public static final int five_nights = 2131887090;

    public static final int fling_behavior = 2131887091;

    public static final int fold = 2131887092;

    public static final int footer_alarm_setting = 2131887093;

    public static final int footer_business_info;

    public static final int footer_call = 2131887095;

    public static final int footer_clause = 2131887096;

    public static final int footer_company_intro = 2131887097;

    public static final int footer_csbot_inquery = 2131887098;

    public static final int footer_financial = 2131887099;

    public static final int footer_market_join = 2131887100;

    public static final int footer_notice = 2131887101;

    public static final int footer_pc = 2131887102;

    public static final int footer_personal = 2131887103;

    public static final int footer_youthProtection = 2131887104;

    public static final int fpkey_tail = 2131887105;

    public static final int freebie = 2131887106;

    public static final int frequently_buy = 2131887107;

    public static final int frequently_empty_frequent_buy1;

    public static final int frequently_empty_frequent_buy1_grocery;

    public static final int frequently_empty_frequent_buy2;

    public static final int frequently_empty_frequent_buy2_grocery;

    public static final int frequently_login = 2131887112;

    public static final int frequently_login_msg;

    public static final int frequently_login_msg_grocery;

    public static final int frequently_not_instead_prd;

    public static final int frequently_repurchase_title = 2131887116;

    public static final int frequently_repurchase_title_main = 2131887117;

    public static final int frequently_repurchase_title_sub = 2131887118;

    public static final int frequently_sale;

    public static final int frequently_sale_product_on = 2131887120;

    public static final int frequently_title_all = 2131887121;

    public static final int frequently_title_login;

    public static final int frequently_title_login_grocery;

    public static final int frequently_title_not_login;

    public static final int frequently_title_part1;

    public static final int frequently_title_part1_em;

    public static final int frequently_title_part2;

    public static final int frequently_title_part2_em;

    public static final int frequently_title_part2_grocery;

    public static final int full_video = 2131887130;

    public static final int funding_achieve_common = 2131887131;

    public static final int funding_day_left = 2131887132;

    public static final int funding_end = 2131887133;

    public static final int funding_info_text = 2131887134;

    public static final int gae;

    public static final int generic_error_no_device_credential = 2131887137;

    public static final int generic_error_no_keyguard = 2131887138;

    public static final int generic_error_user_canceled = 2131887139;

    public static final int geon = 2131887140;

    public static final int gift = 2131887141;

    public static final int gift_coupon = 2131887142;

    public static final int gift_shared_cart_msg;

    public static final int gift_theme_recommendation_text = 2131887144;

    public static final int gift_theme_title_suffix_text = 2131887145;

    public static final int gnb_rplc_search = 2131887146;

    public static final int gnb_rplc_search_mall_casamia = 2131887147;

    public static final int gnb_rplc_search_mall_chicor = 2131887148;

    public static final int gnb_rplc_search_mall_dept = 2131887149;

    public static final int gnb_rplc_search_mall_emall = 2131887150;

    public static final int gnb_rplc_search_mall_emorning = 2131887151;

    public static final int gnb_rplc_search_mall_outlet = 2131887152;

    public static final int gnb_rplc_search_mall_sivillage = 2131887153;

    public static final int gnb_rplc_search_mall_small = 2131887154;

    public static final int gnb_rplc_search_mall_ssg = 2131887155;

    public static final int gnb_rplc_search_mall_starbucks = 2131887156;

    public static final int gnb_rplc_search_mall_starfield = 2131887157;

    public static final int gnb_rplc_search_mall_traders = 2131887158;

    public static final int gnb_rplc_search_mall_trip = 2131887159;

    public static final int gnb_rplc_search_mall_tvshopping = 2131887160;

    public static final int gnb_rplc_selection = 2131887161;

    public static final int gnb_search_mall_casamia = 2131887162;

    public static final int gnb_search_mall_chicor = 2131887163;

    public static final int gnb_search_mall_dept = 2131887164;

    public static final int gnb_search_mall_emall = 2131887165;

    public static final int gnb_search_mall_emorning = 2131887166;

    public static final int gnb_search_mall_outlet = 2131887167;

    public static final int gnb_search_mall_sivillage = 2131887168;

    public static final int gnb_search_mall_small = 2131887169;

    public static final int gnb_search_mall_ssg = 2131887170;

    public static final int gnb_search_mall_starbucks = 2131887171;

    public static final int gnb_search_mall_starfield = 2131887172;

    public static final int gnb_search_mall_traders = 2131887173;

    public static final int gnb_search_mall_trip = 2131887174;

    public static final int gnb_search_mall_tvshopping = 2131887175;

    public static final int go_to;

    /**
     * The value jumps from 2131887175 in the line above to 2131887181 here, so counting forward
     * from the gnb_search_mall entries does not reach this ID.
     */
    public static final int grade_coupon = 2131887181;

    public static final int grocery_community_writing = 2131887182;

    public static final int grocery_review_detail_more = 2131887183;

    public static final int grocery_talk_list_forbidden_msg;

    public static final int happy_virus = 2131887185;

    public static final int hidden_off = 2131887186;

    public static final int hide_bottom_view_on_scroll_behavior = 2131887187;

    public static final int hint_pw = 2131887188;

    public static final int history_item_compare_banr_desc = 2131887189;

    public static final int history_item_compare_btn_txt = 2131887190;

    public static final int holiday;

    public static final int home = 2131887192;

    public static final int hope_shpp_day_title;

    public static final int hotdeal_realtime_keyword = 2131887194;

    public static final int icon;

    public static final int icon_content_description = 2131887196;

    public static final int icon_grp = 2131887197;

    public static final int icon_grp_lower = 2131887198;

    public static final int icon_grp_upper = 2131887199;

    public static final int icon_lower_path_nm = 2131887200;

    public static final int icon_upper_path_nm = 2131887201;

    public static final int id = 2131887202;

    public static final int image_crop_description = 2131887203;

    public static final int image_crop_title = 2131887204;

    public static final int image_upload_guide;

    public static final int image_upload_limit_guide;

    public static final int in_progress = 2131887207;

    public static final int indeterminate = 2131887208;

    public static final int input_include_keyword = 2131887209;

    public static final int input_min_max = 2131887210;

    public static final int input_url;

    public static final int input_url2;

    public static final int input_valid_url;

    public static final int insert_like_success_msg;

    public static final int insurance_guide = 2131887215;

    public static final int intent_title_add_photo = 2131887216;

    public static final int internal;

    public static final int isp_alert_01 = 2131887218;

    public static final int isp_alert_02 = 2131887219;

    public static final int item_compare_cart = 2131887220;

    public static final int item_compare_chart_row_name_discount;

    public static final int item_compare_chart_row_name_product = 2131887222;

    public static final int item_compare_chart_row_name_rate;

    public static final int item_compare_chart_row_name_review_count;

    public static final int item_compare_chart_row_name_unit_price;

    public static final int item_compare_chart_title;

    public static final int item_compare_image_api_error_msg;

    public static final int item_compare_image_title;

    public static final int item_compare_select_btn_text = 2131887229;

    public static final int item_compare_select_chart_tooltip_msg;

    public static final int item_compare_select_image_tooltip_msg;

    public static final int item_compare_select_select_all = 2131887232;

    public static final int item_compare_select_title;

    public static final int item_more = 2131887234;

    public static final int item_view_role_description = 2131887235;

    public static final int itemmore = 2131887236;

    public static final int itmk_review_avr_cnt;

    public static final int itmk_sort_low_price;

    public static final int itmk_title;

    public static final int jeom = 2131887240;

    public static final int join;

    public static final int journey;

    public static final int jsonViewer_icon_minus = 2131887243;

    public static final int jsonViewer_icon_plus = 2131887244;

    /**
     * From here the spacing is uneven: 2131887245, then 2131887255, 2131887257 and 2131887258.
     */
    public static final int kakao_aid = 2131887245;

    /**
     * The three kakao_scheme IDs are not evenly spaced, since 2 is 1 plus 2 but 3 is 2 plus 1.
     * Code must select them by name and never compute one from another.
     */
    public static final int kakao_scheme_1 = 2131887255;

    public static final int kakao_scheme_2 = 2131887257;

    public static final int kakao_scheme_3 = 2131887258;
}
