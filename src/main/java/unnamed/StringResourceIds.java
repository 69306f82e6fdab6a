package unnamed;

/**
 * Each constant is an Android resource identifier in the usual 0xPPTTEEEE layout: the top byte is
 * the package id, the next byte is the type id, and the low 16 bits are the entry index within
 * that type. Every initialized value here shares the prefix 0x7f12, so they differ only in the
 * entry index. Code that stores or compares these values should treat them as opaque ints.
 * Splitting or rebuilding them by hand only works while this layout and prefix hold.
 */
public final class StringResourceIds {
    /**
     * Worked example: 0x7f120002 splits into package 0x7f, type 0x12 and entry 0x0002. As a
     * decimal int that is 2131886082. The high bit is clear, so every value with this prefix is a
     * positive int.
     */
    public static final int abc_action_bar_home_description = 0x7f120002;
    public static final int abc_action_bar_up_description = 0x7f120003;
    public static final int abc_action_menu_overflow_description = 0x7f120004;
    public static final int abc_action_mode_done = 0x7f120005;
    public static final int abc_activity_chooser_view_see_all = 0x7f120006;
    /**
     * Two adjacent names differ only in spelling (activity_chooser_view_see_all and
     * activitychooserview_choose_application). They are separate entries, 0x06 and 0x07, and are
     * not aliases for one another.
     */
    public static final int abc_activitychooserview_choose_application = 0x7f120007;
    /**
     * The off and on variants sit on adjacent entries, 0x08 and 0x09, because their names sort
     * next to each other. The same holds for the push_off/push_on, like_off/like_on and
     * check_off/check_on pairs. Nothing in the values themselves links a pair, so code must look
     * each one up by name.
     */
    public static final int abc_capital_off = 0x7f120008;
    public static final int abc_capital_on = 0x7f120009;
    public static final int abc_menu_alt_shortcut_label = 0x7f12000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f12000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f12000d;
    public static final int abc_menu_function_shortcut_label = 0x7f12000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f12000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f120010;
    public static final int abc_menu_space_shortcut_label = 0x7f120011;
    public static final int abc_menu_sym_shortcut_label = 0x7f120012;
    public static final int abc_prepend_shortcut_label = 0x7f120013;
    public static final int abc_search_hint = 0x7f120014;
    public static final int abc_searchview_description_clear = 0x7f120015;
    public static final int abc_searchview_description_query = 0x7f120016;
    public static final int abc_searchview_description_search = 0x7f120017;
    public static final int abc_searchview_description_submit = 0x7f120018;
    public static final int abc_searchview_description_voice = 0x7f120019;
    public static final int abc_shareactionprovider_share_with = 0x7f12001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001b;
    public static final int abc_toolbar_collapse_description = 0x7f12001c;
    public static final int accessibility_ad;
    /**
     * Among the initialized fields, ids stay strictly increasing in name order even where
     * neighbouring names have no value here. Expect gaps in the shown literals, and do not fill or
     * shift them by hand.
     */
    public static final int accessibility_ad_product = 0x7f12001e;
    public static final int accessibility_addcart = 0x7f12001f;
    public static final int accessibility_addgift;
    public static final int accessibility_alarm_item = 0x7f120021;
    public static final int accessibility_alarm_talk_button;
    public static final int accessibility_all_show_btn = 0x7f120023;
    public static final int accessibility_alram_btn = 0x7f120024;
    public static final int accessibility_appbar_delivery = 0x7f120025;
    public static final int accessibility_appbar_discover = 0x7f120026;
    public static final int accessibility_appbar_go_home;
    public static final int accessibility_appbar_history;
    public static final int accessibility_appbar_home;
    public static final int accessibility_appbar_menu = 0x7f12002a;
    public static final int accessibility_appbar_my_reserve = 0x7f12002b;
    public static final int accessibility_appbar_myssg;
    public static final int accessibility_appbar_ssg_dot = 0x7f12002d;
    public static final int accessibility_back;
    public static final int accessibility_banner_default;
    public static final int accessibility_banner_rolling = 0x7f120030;
    public static final int accessibility_banner_rolling_all;
    public static final int accessibility_banner_rolling_pause;
    public static final int accessibility_banner_rolling_play;
    public static final int accessibility_banner_show_all = 0x7f120034;
    public static final int accessibility_best_tab_food = 0x7f120035;
    public static final int accessibility_best_tab_life = 0x7f120036;
    public static final int accessibility_bg = 0x7f120037;
    public static final int accessibility_bg_change = 0x7f120038;
    public static final int accessibility_brand_logo = 0x7f120039;
    public static final int accessibility_btn_more = 0x7f12003a;
    public static final int accessibility_btn_pause = 0x7f12003b;
    public static final int accessibility_btn_play = 0x7f12003c;
    public static final int accessibility_camera_open = 0x7f12003d;
    public static final int accessibility_cancel_button;
    public static final int accessibility_cart;
    public static final int accessibility_cart_product_load = 0x7f120040;
    public static final int accessibility_category_allbrands = 0x7f120041;
    public static final int accessibility_category_item_click = 0x7f120042;
    public static final int accessibility_category_select;
    public static final int accessibility_category_show_all = 0x7f120044;
    public static final int accessibility_category_store_click = 0x7f120045;
    public static final int accessibility_close;
    public static final int accessibility_close_btn;
    public static final int accessibility_contents_warning = 0x7f120048;
    public static final int accessibility_count_all_minus = 0x7f120049;
    public static final int accessibility_count_all_plus = 0x7f12004a;
    public static final int accessibility_count_minus = 0x7f12004b;
    public static final int accessibility_count_plus = 0x7f12004c;
    public static final int accessibility_coupon_download = 0x7f12004d;
    public static final int accessibility_csbot_home_banner = 0x7f12004e;
    public static final int accessibility_csbot_home_info = 0x7f12004f;
    public static final int accessibility_custom_layer = 0x7f120050;
    public static final int accessibility_custom_layer_close = 0x7f120051;
    public static final int accessibility_custom_layer_guide_image = 0x7f120052;
    public static final int accessibility_custom_layer_prev = 0x7f120053;
    public static final int accessibility_deal_cmpt_item_num;
    public static final int accessibility_deal_layer_next = 0x7f120055;
    public static final int accessibility_deal_layer_pre = 0x7f120056;
    public static final int accessibility_deal_select_prod = 0x7f120057;
    public static final int accessibility_delete;
    public static final int accessibility_delivery = 0x7f120059;
    public static final int accessibility_delivery_addr_change = 0x7f12005a;
    public static final int accessibility_delivery_more = 0x7f12005b;
    public static final int accessibility_dept_brand_more = 0x7f12005c;
    public static final int accessibility_dislike = 0x7f12005d;
    public static final int accessibility_download = 0x7f12005e;
    public static final int accessibility_early_morning_delivery = 0x7f12005f;
    public static final int accessibility_edit = 0x7f120060;
    public static final int accessibility_edit_button;
    public static final int accessibility_emall_frequently = 0x7f120062;
    public static final int accessibility_emoticon = 0x7f120063;
    public static final int accessibility_filter_detail = 0x7f120064;
    public static final int accessibility_filter_detail_history = 0x7f120065;
    public static final int accessibility_filter_detail_price_user_input_max_clear = 0x7f120066;
    public static final int accessibility_filter_detail_price_user_input_min_clear = 0x7f120067;
    public static final int accessibility_filter_detail_remove_filter = 0x7f120068;
    public static final int accessibility_floating_progress;
    public static final int accessibility_food_community_button;
    public static final int accessibility_global_mapper_pointer = 0x7f12006b;
    public static final int accessibility_gnb_alarm;
    public static final int accessibility_gnb_alarm_new;
    public static final int accessibility_gnb_cart;
    public static final int accessibility_gnb_current_refresh;
    public static final int accessibility_gnb_go_ssg = 0x7f120070;
    public static final int accessibility_gnb_move = 0x7f120071;
    public static final int accessibility_gnb_move_app = 0x7f120072;
    public static final int accessibility_gnb_move_mall;
    public static final int accessibility_gnb_open_mall_layer = 0x7f120074;
    public static final int accessibility_gnb_quick_cart;
    public static final int accessibility_gnb_remove_query = 0x7f120076;
    public static final int accessibility_gnb_search = 0x7f120077;
    public static final int accessibility_gnb_shared_cart;
    public static final int accessibility_gnb_ssg_refresh = 0x7f120079;
    public static final int accessibility_help_msg;
    public static final int accessibility_helpful;
    public static final int accessibility_history_expired_event = 0x7f12007c;
    public static final int accessibility_history_expired_planshop = 0x7f12007d;
    public static final int accessibility_history_product_load = 0x7f12007e;
    public static final int accessibility_history_stopped_selling = 0x7f12007f;
    public static final int accessibility_hot = 0x7f120080;
    public static final int accessibility_invite_kakao = 0x7f120081;
    public static final int accessibility_invite_sms = 0x7f120082;
    public static final int accessibility_invite_sns = 0x7f120083;
    public static final int accessibility_itemdetail_close;
    public static final int accessibility_itemdetail_cmpt_detail_screen;
    public static final int accessibility_itemdetail_coupon_down;
    public static final int accessibility_itemdetail_coupon_info = 0x7f120087;
    public static final int accessibility_itemdetail_coupon_join;
    public static final int accessibility_itemdetail_deal_detail_screen;
    public static final int accessibility_itemdetail_gpt_guide = 0x7f12008a;
    public static final int accessibility_itemdetail_guide = 0x7f12008b;
    public static final int accessibility_itemdetail_holiday_line = 0x7f12008c;
    /**
     * The digits in these imgtype names are not the entry indexes. imgtype_101 is entry 0x8d and
     * imgtype_103 is entry 0x8e, so the skipped name 102 leaves no hole in the ids. Code must not
     * compute an id from the number in the name.
     */
    public static final int accessibility_itemdetail_imgtype_101 = 0x7f12008d;
    public static final int accessibility_itemdetail_imgtype_103 = 0x7f12008e;
    public static final int accessibility_itemdetail_imgtype_104 = 0x7f12008f;
    public static final int accessibility_itemdetail_imgtype_105 = 0x7f120090;
    public static final int accessibility_itemdetail_imgtype_106 = 0x7f120091;
    public static final int accessibility_itemdetail_imgtype_107 = 0x7f120092;
    public static final int accessibility_itemdetail_imgtype_108 = 0x7f120093;
    public static final int accessibility_itemdetail_imgtype_109 = 0x7f120094;
    public static final int accessibility_itemdetail_imgtype_110 = 0x7f120095;
    public static final int accessibility_itemdetail_imgtype_111 = 0x7f120096;
    public static final int accessibility_itemdetail_imgtype_112 = 0x7f120097;
    public static final int accessibility_itemdetail_imgtype_113 = 0x7f120098;
    public static final int accessibility_itemdetail_imgtype_114 = 0x7f120099;
    public static final int accessibility_itemdetail_imgtype_115 = 0x7f12009a;
    public static final int accessibility_itemdetail_imgtype_116 = 0x7f12009b;
    public static final int accessibility_itemdetail_imgtype_117 = 0x7f12009c;
    public static final int accessibility_itemdetail_imgtype_118 = 0x7f12009d;
    public static final int accessibility_itemdetail_imgtype_119 = 0x7f12009e;
    public static final int accessibility_itemdetail_imgtype_120 = 0x7f12009f;
    public static final int accessibility_itemdetail_imgtype_121 = 0x7f1200a0;
    /**
     * The name jumps from 121 to 124, yet the id only moves from 0x7f1200a0 to 0x7f1200a1. Entry
     * indexes are dense positions, not values derived from the suffix.
     */
    public static final int accessibility_itemdetail_imgtype_124 = 0x7f1200a1;
    public static final int accessibility_itemdetail_imgtype_125 = 0x7f1200a2;
    public static final int accessibility_itemdetail_imgtype_126 = 0x7f1200a3;
    public static final int accessibility_itemdetail_imgtype_127 = 0x7f1200a4;
    public static final int accessibility_itemdetail_imgtype_128 = 0x7f1200a5;
    public static final int accessibility_itemdetail_imgtype_129 = 0x7f1200a6;
    /**
     * Here the name skips 130 while the id still advances by exactly one, from 0x7f1200a6 to
     * 0x7f1200a7.
     */
    public static final int accessibility_itemdetail_imgtype_131 = 0x7f1200a7;
    public static final int accessibility_itemdetail_imgtype_132 = 0x7f1200a8;
    public static final int accessibility_itemdetail_imgtype_133 = 0x7f1200a9;
    public static final int accessibility_itemdetail_imgtype_134 = 0x7f1200aa;
    public static final int accessibility_itemdetail_imgtype_135 = 0x7f1200ab;
    public static final int accessibility_itemdetail_imgtype_136 = 0x7f1200ac;
    public static final int accessibility_itemdetail_media_review_screen;
    public static final int accessibility_itemdetail_selverel_tooltip = 0x7f1200ae;
    public static final int accessibility_itemdetail_noti = 0x7f1200af;
    public static final int accessibility_itemdetail_price_info;
    public static final int accessibility_itemdetail_prod_detail_screen;
    public static final int accessibility_itemdetail_product = 0x7f1200b2;
    public static final int accessibility_itemdetail_qna_a = 0x7f1200b3;
    public static final int accessibility_itemdetail_qna_q = 0x7f1200b4;
    public static final int accessibility_itemdetail_qna_screen;
    public static final int accessibility_itemdetail_rep_media;
    public static final int accessibility_itemdetail_review_detail_screen;
    public static final int accessibility_itemdetail_review_expand = 0x7f1200b8;
    public static final int accessibility_itemdetail_review_gpt_like = 0x7f1200b9;
    public static final int accessibility_itemdetail_review_gpt_unlike = 0x7f1200ba;
    public static final int accessibility_itemdetail_review_image;
    public static final int accessibility_itemdetail_review_screen;
    public static final int accessibility_itemdetail_seller_talk = 0x7f1200bd;
    public static final int accessibility_itemdetail_share = 0x7f1200be;
    public static final int accessibility_itemdetail_shopping_bag_image;
    public static final int accessibility_itemdetail_star;
    public static final int accessibility_itemdetail_star_review = 0x7f1200c1;
    public static final int accessibility_like;
    public static final int accessibility_logo_image = 0x7f1200c3;
    public static final int accessibility_map = 0x7f1200c4;
    public static final int accessibility_mapper_close = 0x7f1200c5;
    public static final int accessibility_mapper_open = 0x7f1200c6;
    public static final int accessibility_selverel;
    public static final int accessibility_selverel_service_title = 0x7f1200c8;
    public static final int accessibility_more;
    public static final int accessibility_more_eng = 0x7f1200ca;
    public static final int accessibility_my_profile_button;
    public static final int accessibility_new_open = 0x7f1200cc;
    public static final int accessibility_next_button;
    public static final int accessibility_no_planshop = 0x7f1200ce;
    public static final int accessibility_optionbar_alarm = 0x7f1200cf;
    public static final int accessibility_optionbar_alternative_layer_close = 0x7f1200d0;
    public static final int accessibility_optionbar_back = 0x7f1200d1;
    public static final int accessibility_optionbar_button = 0x7f1200d2;
    public static final int accessibility_optionbar_buy = 0x7f1200d3;
    public static final int accessibility_optionbar_cart = 0x7f1200d4;
    public static final int accessibility_optionbar_check = 0x7f1200d5;
    public static final int accessibility_optionbar_clip = 0x7f1200d6;
    public static final int accessibility_optionbar_close = 0x7f1200d7;
    public static final int accessibility_optionbar_delete = 0x7f1200d8;
    public static final int accessibility_optionbar_frebie = 0x7f1200d9;
    public static final int accessibility_optionbar_gift = 0x7f1200da;
    public static final int accessibility_optionbar_layer_close = 0x7f1200db;
    public static final int accessibility_optionbar_minus = 0x7f1200dc;
    public static final int accessibility_optionbar_open = 0x7f1200dd;
    public static final int accessibility_optionbar_plus = 0x7f1200de;
    /**
     * Mixed-case names still sort with the rest: soldOut (0x7f1200df) precedes soldOutPass
     * (0x7f1200e0). The longer name with the same prefix comes later.
     */
    public static final int accessibility_optionbar_soldOut = 0x7f1200df;
    public static final int accessibility_optionbar_soldOutPass = 0x7f1200e0;
    public static final int accessibility_optionbar_visit_shop = 0x7f1200e1;
    public static final int accessibility_pause_button;
    public static final int accessibility_permission_notice = 0x7f1200e3;
    public static final int accessibility_photo = 0x7f1200e4;
    public static final int accessibility_photo_load = 0x7f1200e5;
    public static final int accessibility_play_button;
    public static final int accessibility_prev_button;
    public static final int accessibility_preview_image = 0x7f1200e8;
    public static final int accessibility_product_review;
    public static final int accessibility_progress_bar_handle_close = 0x7f1200ea;
    public static final int accessibility_progress_bar_handle_open = 0x7f1200eb;
    public static final int accessibility_push_notice = 0x7f1200ec;
    public static final int accessibility_push_off = 0x7f1200ed;
    public static final int accessibility_push_on = 0x7f1200ee;
    /**
     * The number in this name is part of the name only. Its id, 0x7f1200ef, follows the entry just
     * before it in name order like any other.
     */
    public static final int accessibility_recipe_10000 = 0x7f1200ef;
    public static final int accessibility_recipe_ecooking = 0x7f1200f0;
    public static final int accessibility_recipe_interest_title = 0x7f1200f1;
    public static final int accessibility_recipe_issue_title = 0x7f1200f2;
    public static final int accessibility_recipe_normal_title = 0x7f1200f3;
    public static final int accessibility_recipe_recommend_title = 0x7f1200f4;
    public static final int accessibility_recipe_serch = 0x7f1200f5;
    public static final int accessibility_recipe_share = 0x7f1200f6;
    public static final int accessibility_recipe_video_title = 0x7f1200f7;
    public static final int accessibility_recom = 0x7f1200f8;
    public static final int accessibility_replace_item = 0x7f1200f9;
    public static final int accessibility_report = 0x7f1200fa;
    public static final int accessibility_research = 0x7f1200fb;
    public static final int accessibility_reset = 0x7f1200fc;
    public static final int accessibility_review_star = 0x7f1200fd;
    public static final int accessibility_rolling_banner_all = 0x7f1200fe;
    public static final int accessibility_rolling_banner_index;
    public static final int accessibility_rolling_pause;
    public static final int accessibility_rolling_play;
    public static final int accessibility_sale_tab_hotsale = 0x7f120102;
    public static final int accessibility_sale_tab_onemore = 0x7f120103;
    public static final int accessibility_save = 0x7f120104;
    public static final int accessibility_sc_banner_show_all = 0x7f120105;
    public static final int accessibility_sc_btn_pause = 0x7f120106;
    public static final int accessibility_sc_btn_play = 0x7f120107;
    public static final int accessibility_sc_fold = 0x7f120108;
    public static final int accessibility_sc_more = 0x7f120109;
    public static final int accessibility_search;
    public static final int accessibility_search_empty = 0x7f12010b;
    public static final int accessibility_search_empty_starfield = 0x7f12010c;
    public static final int accessibility_search_filter_check_off = 0x7f12010d;
    public static final int accessibility_search_filter_check_on = 0x7f12010e;
    public static final int accessibility_search_home_recent_delete;
    public static final int accessibility_search_home_recommend_keyword_auto = 0x7f120110;
    public static final int accessibility_search_result_keyin;
    public static final int accessibility_select_button = 0x7f120112;
    public static final int accessibility_setting;
    public static final int accessibility_share;
    public static final int accessibility_show_description = 0x7f120115;
    public static final int accessibility_show_map = 0x7f120116;
    public static final int accessibility_siv_best_item = 0x7f120117;
    public static final int accessibility_siv_brand = 0x7f120118;
    public static final int accessibility_siv_editors_choice = 0x7f120119;
    public static final int accessibility_siv_new_arrivals = 0x7f12011a;
    public static final int accessibility_special_image_upload_guide = 0x7f12011b;
    public static final int accessibility_special_step_image;
    public static final int accessibility_ssg_delivery = 0x7f12011d;
    public static final int accessibility_ssg_live = 0x7f12011e;
    public static final int accessibility_ssg_obanjang_image = 0x7f12011f;
    public static final int accessibility_ssgday_item = 0x7f120120;
    public static final int accessibility_ssglens_button;
    public static final int accessibility_ssglens_camera_album = 0x7f120122;
    public static final int accessibility_ssglens_camera_change_to_front;
    public static final int accessibility_ssglens_camera_change_to_rear;
    public static final int accessibility_ssglens_camera_flash_off;
    public static final int accessibility_ssglens_camera_flash_on;
    public static final int accessibility_ssglens_camera_shooting = 0x7f120127;
    public static final int accessibility_sticker_image;
    public static final int accessibility_tab;
    public static final int accessibility_talk_csbot_event_tag_end = 0x7f12012a;
    public static final int accessibility_talk_csbot_event_tag_ing = 0x7f12012b;
    public static final int accessibility_talk_review_img = 0x7f12012c;
    public static final int accessibility_title_menu = 0x7f12012d;
    public static final int accessibility_top = 0x7f12012e;
    public static final int accessibility_traders_store_news_map = 0x7f12012f;
    public static final int accessibility_trip_hotel_top = 0x7f120130;
    public static final int accessibility_trip_switch_plane = 0x7f120131;
    public static final int accessibility_tutorial_play = 0x7f120132;
    public static final int accessibility_tutorial_txt = 0x7f120133;
    public static final int accessibility_tvshopping_salad_m_top_image = 0x7f120134;
    public static final int accessibility_unit_dc_rate;
    public static final int accessibility_unit_disp_price;
    public static final int accessibility_unit_holiday = 0x7f120137;
    public static final int accessibility_unit_new_badge = 0x7f120138;
    public static final int accessibility_unit_open_badge = 0x7f120139;
    public static final int accessibility_unit_ord_qty = 0x7f12013a;
    public static final int accessibility_unit_ranking;
    public static final int accessibility_unit_ranking_single;
    public static final int accessibility_unit_review_info;
    public static final int accessibility_unit_strike_out_price;
    public static final int accessibility_vertical_beauty_home;
    public static final int accessibility_vertical_fashion_home;
    public static final int accessibility_vertical_food_home;
    public static final int accessibility_vertical_luxury_home;
    public static final int accessibility_vertical_ssg_home_btn = 0x7f120143;
    public static final int accessibility_video = 0x7f120144;
    public static final int accessibility_video_extend = 0x7f120145;
    public static final int accessibility_video_mute_off;
    public static final int accessibility_video_mute_on;
    public static final int accessibility_video_play = 0x7f120148;
    public static final int accessibility_video_stop = 0x7f120149;
    public static final int accessibility_viewtype = 0x7f12014a;
    public static final int accessibility_widget_login = 0x7f12014b;
    public static final int account_transper_alert_01 = 0x7f12014c;
    public static final int account_transper_alert_02 = 0x7f12014d;
    /**
     * The action_ group starts at 0x7f12014e, right after the last accessibility_ entry at
     * 0x7f12014b plus the account_ entries at 0x14c and 0x14d. Group prefixes do not reserve
     * separate ranges; all names share one index sequence.
     */
    public static final int action_cart = 0x7f12014e;
    public static final int action_gift = 0x7f12014f;
    public static final int action_like_off = 0x7f120150;
    public static final int action_like_on = 0x7f120151;
    public static final int action_share = 0x7f120152;
    /**
     * A short generic name like add follows the same ordering rule as the prefixed names. It lands
     * at 0x7f120153, between action_share and add_cmpt_item, because the underscore-free name
     * sorts before the longer names that share its start.
     */
    public static final int add = 0x7f120153;
    public static final int add_cmpt_item;
    public static final int add_cmpt_item_title;
    public static final int add_friend = 0x7f120156;
    public static final int add_friend2 = 0x7f120157;
    public static final int add_info_input_title;
    public static final int add_photos;
    public static final int address_book_auto_add = 0x7f12015a;
    public static final int admin_action_bar_ad_log = 0x7f12015b;
    public static final int admin_action_bar_api_debug = 0x7f12015c;
    public static final int admin_action_bar_app_mock_up_data_noti;
    public static final int admin_action_bar_app_monitoring_disable_noti = 0x7f12015e;
    public static final int admin_action_bar_app_template_api_info;
    public static final int admin_action_bar_app_template_unit_info;
    public static final int admin_action_bar_app_unit_data;
    public static final int admin_action_bar_app_viewholder_name_noti;
    public static final int admin_action_bar_auth_valid;
    /**
     * This is the highest entry index shown, 0x0164, which is 356 in decimal. With the first shown
     * index being 0x0002, the sequence covers indexes 2 through 356 in name order.
     */
    public static final int admin_action_bar_beta_appcode = 0x7f120164;
}
