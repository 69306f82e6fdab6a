package unnamed;

/**
 * Holds int ids for string resources, not the text itself. The text is looked up at runtime
 * through the platform's resource lookup. Every value shown here lies between 2131886109 and
 * 2131888456. In hex that is 0x7F12001D to 0x7F120948, so all ids share the same top two bytes and
 * differ only in the low 16 bits.
 */
public final class StringResourceIds {
    /**
     * Worked number for the range: 2131886127 is 0x7F12002F. 0x7F120000 is 2131886080, and
     * 2131886127 - 2131886080 = 47, which is 0x2F. Fields initialised inline like this one are
     * compile-time constants. Classes compiled against them copy the number into their own
     * bytecode, so changing a value here has no effect on those classes until they are recompiled
     * too.
     */
    public static final int accessibility_banner_default = 2131886127;

    /**
     * The numbers are not contiguous. For example, 2131886127 is followed by 2131886129, so
     * 2131886128 is not used. Never derive one id from another by adding an offset; always refer
     * to the named field.
     */
    public static final int accessibility_banner_rolling_all = 2131886129;

    public static final int accessibility_banner_rolling_pause = 2131886130;

    public static final int accessibility_banner_rolling_play = 2131886131;

    public static final int accessibility_cancel_button = 2131886142;

    public static final int accessibility_cart = 2131886143;

    public static final int accessibility_category_select = 2131886147;

    public static final int accessibility_close = 2131886150;

    public static final int accessibility_close_btn = 2131886151;

    /**
     * The fields are not in numeric order. This one (2131886109) is lower than the entries above
     * it. Neither lookup nor field initialisation depends on declaration order, so new entries can
     * go anywhere. Each value must stay unique, or two names would resolve to the same text.
     */
    public static final int accessibility_ad = 2131886109;

    public static final int accessibility_addgift = 2131886112;

    public static final int accessibility_alarm_talk_button = 2131886114;

    public static final int accessibility_appbar_go_home = 2131886119;

    public static final int accessibility_appbar_history = 2131886120;

    public static final int accessibility_appbar_home = 2131886121;

    public static final int accessibility_appbar_myssg = 2131886124;

    public static final int accessibility_back = 2131886126;

    public static final int accessibility_deal_cmpt_item_num = 2131886164;

    public static final int accessibility_delete = 2131886168;

    public static final int accessibility_edit_button = 2131886177;

    public static final int accessibility_floating_progress = 2131886185;

    public static final int accessibility_food_community_button = 2131886186;

    public static final int accessibility_gnb_alarm = 2131886188;

    public static final int accessibility_gnb_alarm_new = 2131886189;

    public static final int accessibility_gnb_cart = 2131886190;

    public static final int accessibility_gnb_current_refresh = 2131886191;

    public static final int accessibility_gnb_move_mall = 2131886195;

    public static final int accessibility_gnb_quick_cart = 2131886197;

    public static final int accessibility_gnb_shared_cart = 2131886200;

    public static final int accessibility_help_msg = 2131886202;

    public static final int accessibility_helpful = 2131886203;

    public static final int accessibility_itemdetail_cmpt_detail_screen = 2131886213;

    public static final int accessibility_itemdetail_coupon_down = 2131886214;

    public static final int accessibility_itemdetail_coupon_join = 2131886216;

    public static final int accessibility_itemdetail_deal_detail_screen = 2131886217;

    public static final int accessibility_itemdetail_media_review_screen = 2131886253;

    public static final int accessibility_itemdetail_prod_detail_screen = 2131886257;

    public static final int accessibility_itemdetail_qna_screen = 2131886261;

    public static final int accessibility_itemdetail_rep_media = 2131886262;

    public static final int accessibility_itemdetail_review_detail_screen = 2131886263;

    public static final int accessibility_itemdetail_review_image = 2131886267;

    public static final int accessibility_itemdetail_review_screen = 2131886268;

    public static final int accessibility_itemdetail_shopping_bag_image = 2131886271;

    public static final int accessibility_itemdetail_star = 2131886272;

    /**
     * Out of numeric order as well (2131886212 sits before 2131886256). Only the name-to-number
     * pairing matters.
     */
    public static final int accessibility_itemdetail_close = 2131886212;

    public static final int accessibility_itemdetail_price_info = 2131886256;

    public static final int accessibility_like = 2131886274;

    public static final int accessibility_selverel = 2131886279;

    public static final int accessibility_more = 2131886281;

    public static final int accessibility_my_profile_button = 2131886283;

    public static final int accessibility_next_button = 2131886285;

    public static final int accessibility_pause_button = 2131886306;

    public static final int accessibility_play_button = 2131886310;

    public static final int accessibility_prev_button = 2131886311;

    public static final int accessibility_product_review = 2131886313;

    public static final int accessibility_search = 2131886346;

    public static final int accessibility_search_home_recent_delete = 2131886351;

    public static final int accessibility_search_result_keyin = 2131886353;

    public static final int accessibility_setting = 2131886355;

    public static final int accessibility_share = 2131886356;

    public static final int accessibility_sticker_image = 2131886376;

    public static final int accessibility_tab = 2131886377;

    public static final int accessibility_unit_disp_price = 2131886390;

    public static final int accessibility_unit_ranking = 2131886395;

    public static final int accessibility_unit_ranking_single = 2131886396;

    public static final int accessibility_unit_strike_out_price = 2131886398;

    /**
     * 2131886389 is one below the entry for accessibility_unit_review_info (2131886397) further
     * down, not the one just above it. Keep in mind that neighbouring lines do not imply
     * neighbouring numbers.
     */
    public static final int accessibility_unit_dc_rate = 2131886389;

    public static final int accessibility_unit_review_info = 2131886397;

    public static final int accessibility_vertical_beauty_home = 2131886399;

    public static final int accessibility_vertical_fashion_home = 2131886400;

    public static final int accessibility_vertical_food_home = 2131886401;

    public static final int accessibility_vertical_luxury_home = 2131886402;

    public static final int accessibility_video_mute_off = 2131886406;

    public static final int accessibility_video_mute_on = 2131886407;

    /**
     * The accessibility_special_step_image and accessibility_ssglens_* ids (2131886364 to
     * 2131886374) fall between earlier entries in the file. A value's position in the file says
     * nothing about its number.
     */
    public static final int accessibility_special_step_image = 2131886364;

    public static final int accessibility_ssglens_button = 2131886369;

    public static final int accessibility_ssglens_camera_change_to_front = 2131886371;

    public static final int accessibility_ssglens_camera_change_to_rear = 2131886372;

    public static final int accessibility_ssglens_camera_flash_off = 2131886373;

    public static final int accessibility_ssglens_camera_flash_on = 2131886374;

    /**
     * The three rolling_* ids are consecutive (2131886335, 2131886336, 2131886337). Those are the
     * only neighbours in this stretch, and they are listed here after higher numbers.
     */
    public static final int accessibility_rolling_banner_index = 2131886335;

    public static final int accessibility_rolling_pause = 2131886336;

    public static final int accessibility_rolling_play = 2131886337;

    public static final int add_cmpt_item = 2131886420;

    public static final int add_cmpt_item_title = 2131886421;

    public static final int add_photos = 2131886425;

    public static final int admin_action_bar_app_mock_up_data_noti = 2131886429;

    public static final int admin_action_bar_app_template_api_info = 2131886431;

    public static final int admin_action_bar_app_template_unit_info = 2131886432;

    public static final int admin_action_bar_app_unit_data = 2131886433;

    public static final int admin_action_bar_app_viewholder_name_noti = 2131886434;

    public static final int admin_action_bar_auth_valid = 2131886435;

    public static final int admin_action_bar_change_server = 2131886437;

    public static final int admin_action_bar_ckwhere = 2131886438;

    public static final int admin_action_bar_hide_msg = 2131886448;

    public static final int admin_action_bar_hide_toolbar_title = 2131886449;

    public static final int admin_action_bar_mbrid_login = 2131886453;

    public static final int admin_action_bar_push_token_copy = 2131886457;

    public static final int admin_action_bar_show_common_ui = 2131886461;

    public static final int admin_action_bar_template_curdate_setting_complete_message = 2131886466;

    public static final int admin_action_bar_template_curdate_setting_format_error = 2131886467;

    public static final int admin_action_bar_template_curdate_setting_reset_message = 2131886468;

    public static final int alert = 2131886492;

    /**
     * Last inline constant. Everything after this is assigned in the static block below, which has
     * a different compile-time behaviour.
     */
    public static final int add_info_input_title = 2131886424;

    static {
        // Fields assigned inside a static initialiser are not compile-time constants, even when
        // the right-hand side is a literal. Other classes read these through the field at runtime
        // instead of copying the number in. Changing a value here therefore reaches callers
        // without recompiling them, which is unlike the inline constants above. The block runs
        // once, when the class is initialised. A field must be assigned exactly once across the
        // whole class, so a name must not appear both here and as an inline initialiser.
        admin_action_bar_webview_cur_app_build_no_change_message = 2131886476;
        admin_action_bar_webview_cur_app_build_reset_message = 2131886477;
        admin_action_bar_webview_js_debug = 2131886478;
        admin_menu_remote_image = 2131886479;
        admin_mode = 2131886480;
        admin_mode_close = 2131886481;
        aipick_quick_hori_banner_collapse = 2131886484;
        aipick_quick_hori_banner_expand = 2131886485;
        alert_add_ord_optn_mndty_msg = 2131886493;
        alert_cancel_adult_auth = 2131886494;
        alert_cancel_login_cancel = 2131886495;
        alert_soldout_replace_other_store_01 = 2131886496;
        alert_soldout_replace_other_store_02 = 2131886497;
        alert_validation_deal_option_01 = 2131886498;
        alert_validation_deal_option_02 = 2131886499;
        // Short generic names such as all, more, ok and close sit in the same id space as the
        // feature-prefixed names. Two names never share a number, so pick the name for the exact
        // text wanted rather than a look-alike.
        all = 2131886500;
        all_show = 2131886501;
        app_close = 2131886508;
        app_finish_toast_msg = 2131886517;
        app_force_update_message = 2131886518;
        // The app_name* ids (2131886520 to 2131886536) are separate entries with gaps between
        // them. Each must be looked up by its own name.
        app_name = 2131886520;
        app_name_emart = 2131886523;
        app_name_grocery = 2131886525;
        app_name_shinsegae_b2c = 2131886528;
        app_name_shinsegae_depart = 2131886529;
        app_name_ssg_01 = 2131886533;
        app_name_trip = 2131886536;
        app_reinstall = 2131886538;
        app_remove_sns_cookies = 2131886539;
        app_restart = 2131886544;
        app_restart_and_completely_change_server_zone = 2131886545;
        app_update_message = 2131886546;
        app_used_ratio = 2131886547;
        appbar_btn_cart = 2131886554;
        appbar_btn_delivery = 2131886555;
        appbar_btn_purchase = 2131886559;
        ask_logout = 2131886568;
        auth_adult = 2131886570;
        auto_play_popup = 2131886572;
        available_coupon = 2131886574;
        back_to_previous = 2131886576;
        blossom_push_like = 2131886591;
        blossom_push_like_done = 2131886592;
        blossom_push_noti1 = 2131886593;
        blossom_push_noti2 = 2131886594;
        bottom_sheet_title_all_category = 2131886600;
        brand_search = 2131886609;
        brand_store_menu_selection_show_all = 2131886611;
        bs_coupon_discount_max = 2131886614;
        bs_coupon_discount_min = 2131886615;
        call_url = 2131886630;
        cancel = 2131886631;
        close = 2131886695;
        cmpt_soldout = 2131886699;
        cmpt_title_item_num = 2131886701;
        comment_detail_close = 2131886740;
        comment_filter_option_all = 2131886742;
        comment_filter_store_text = 2131886743;
        common_ad_unit_description = 2131886744;
        common_history_msg_delete_all = 2131886765;
        common_history_msg_delete_select = 2131886766;
        common_planshop_advertise = 2131886769;
        confirm = 2131886774;
        continue_word = 2131886776;
        coupon_popup_download_fail_already_issued = 2131886796;
        coupon_popup_download_fail_event_ended = 2131886797;
        coupon_popup_download_fail_login_expiration = 2131886798;
        coupon_popup_download_success = 2131886799;
        deal_check_multi_purch = 2131886813;
        deal_cmpt_selection_count = 2131886814;
        deal_option_promotion = 2131886818;
        deal_option_select = 2131886819;
        deal_option_toast_limit_max_count_option = 2131886820;
        deal_option_toast_limit_usablinvqty = 2131886821;
        deal_prod_select = 2131886823;
        deal_product_soldout = 2131886824;
        deal_qna_cnt_show = 2131886826;
        deal_qna_show = 2131886827;
        deal_select_hope_shpp_day = 2131886828;
        deal_total_usabl_inv_qyt = 2131886830;
        delete_like_success_msg = 2131886837;
        dialog_app_title_emall = 2131886848;
        dialog_app_title_small = 2131886851;
        dialog_app_title_ssg = 2131886852;
        direct_buy_shared_cart_msg = 2131886854;
        discount_coupon = 2131886856;
        // The domain_* ids are consecutive from 2131886860 to 2131886887, except that 2131886866
        // is skipped between domain_front and domain_member. Do not loop over this range by number
        // expecting every value to be present.
        domain_api_ssg = 2131886860;
        domain_apps = 2131886861;
        domain_cartapi = 2131886862;
        domain_event = 2131886863;
        domain_fido = 2131886864;
        domain_front = 2131886865;
        domain_member = 2131886867;
        domain_mweb_ssg = 2131886868;
        domain_oapi = 2131886869;
        domain_pay = 2131886870;
        domain_react = 2131886871;
        domain_search = 2131886872;
        domain_sendbird = 2131886873;
        domain_simg_ssgcdn = 2131886874;
        domain_sitem_ssgcdn = 2131886875;
        domain_static = 2131886876;
        domain_sui_ssgcdn = 2131886877;
        domain_talk = 2131886878;
        domain_vpot = 2131886879;
        domain_web_dept = 2131886880;
        domain_web_emall = 2131886881;
        domain_web_emorning = 2131886882;
        domain_web_flight = 2131886883;
        domain_web_grocery = 2131886884;
        domain_web_small = 2131886885;
        domain_web_traders = 2131886886;
        domain_web_trip = 2131886887;
        dont_use_camera = 2131886890;
        dont_use_member_msg = 2131886891;
        dot_dot_dot = 2131886892;
        download = 2131886893;
        dynamic_message_item_purchase_interval = 2131886897;
        edit = 2131886902;
        em_unit_cmm_review_cnt = 2131886903;
        error_msg_not_enroll_finger_print = 2131886959;
        event_apply = 2131886962;
        event_benefit = 2131886963;
        event_birthday_banner = 2131886964;
        event_show_all = 2131886970;
        event_title_card = 2131886971;
        event_title_experience = 2131886972;
        event_title_ongoing = 2131886973;
        // exception_msg_01 is 2131886976 and the next entry is 2131887038, a jump of 62. Gaps this
        // large are normal in this table.
        exception_msg_01 = 2131886976;
        expandable_cart_max_alert = 2131887038;
        fail_auto_login = 2131887046;
        fido_dialog_error_under_os_9 = 2131887052;
        fido_dialog_msg_under_os_9 = 2131887054;
        fido_dialog_title = 2131887055;
        fido_dialog_title_under_os_9 = 2131887056;
        filter = 2131887057;
        filter_detail_count = 2131887060;
        filter_detail_my = 2131887061;
        filter_detail_popular = 2131887064;
        filter_detail_recom = 2131887065;
        filter_detail_show_item = 2131887068;
        filter_detail_size_setting = 2131887069;
        filter_detail_title_brand = 2131887070;
        filter_detail_title_category = 2131887071;
        filter_detail_title_search = 2131887072;
        filter_option = 2131887073;
        filter_sort = 2131887074;
        finish_app = 2131887088;
        footer_business_info = 2131887094;
        frequently_empty_frequent_buy1 = 2131887108;
        frequently_empty_frequent_buy1_grocery = 2131887109;
        frequently_empty_frequent_buy2 = 2131887110;
        frequently_empty_frequent_buy2_grocery = 2131887111;
        frequently_login_msg = 2131887113;
        frequently_login_msg_grocery = 2131887114;
        frequently_not_instead_prd = 2131887115;
        frequently_sale = 2131887119;
        frequently_title_login = 2131887122;
        frequently_title_login_grocery = 2131887123;
        frequently_title_not_login = 2131887124;
        frequently_title_part1 = 2131887125;
        frequently_title_part1_em = 2131887126;
        frequently_title_part2 = 2131887127;
        frequently_title_part2_em = 2131887128;
        frequently_title_part2_grocery = 2131887129;
        gae = 2131887135;
        gift_shared_cart_msg = 2131887143;
        go_to = 2131887176;
        grocery_talk_list_forbidden_msg = 2131887184;
        holiday = 2131887191;
        hope_shpp_day_title = 2131887193;
        icon = 2131887195;
        image_upload_guide = 2131887205;
        image_upload_limit_guide = 2131887206;
        input_url = 2131887211;
        input_url2 = 2131887212;
        input_valid_url = 2131887213;
        insert_like_success_msg = 2131887214;
        internal = 2131887217;
        item_compare_chart_row_name_discount = 2131887221;
        item_compare_chart_row_name_rate = 2131887223;
        item_compare_chart_row_name_review_count = 2131887224;
        item_compare_chart_row_name_unit_price = 2131887225;
        item_compare_chart_title = 2131887226;
        item_compare_image_api_error_msg = 2131887227;
        item_compare_image_title = 2131887228;
        item_compare_select_chart_tooltip_msg = 2131887230;
        item_compare_select_image_tooltip_msg = 2131887231;
        item_compare_select_title = 2131887233;
        itmk_review_avr_cnt = 2131887237;
        itmk_sort_low_price = 2131887238;
        itmk_title = 2131887239;
        join = 2131887241;
        journey = 2131887242;
        login = 2131887268;
        login_fail = 2131887271;
        login_reacting_cancel = 2131887282;
        login_reacting_delete = 2131887283;
        login_reacting_find_id = 2131887284;
        login_reacting_find_pw = 2131887285;
        login_reacting_join = 2131887286;
        login_reacting_kakao = 2131887287;
        login_reacting_login = 2131887288;
        login_reacting_mobile = 2131887289;
        login_reacting_naver = 2131887290;
        login_reacting_nonmember = 2131887291;
        login_reacting_ok = 2131887292;
        login_reacting_other_id = 2131887293;
        login_reacting_property_kakao = 2131887294;
        login_reacting_property_mobile = 2131887295;
        login_reacting_property_naver = 2131887296;
        login_reacting_property_none = 2131887297;
        login_reacting_property_ssgid = 2131887298;
        login_reacting_property_toss = 2131887299;
        login_reacting_sns_login = 2131887300;
        login_reacting_ssgid_login = 2131887301;
        login_reacting_toss = 2131887302;
        logout = 2131887306;
        magic_pickup = 2131887323;
        magic_pickup_no_jump = 2131887324;
        mainbrowserviewwebviewclient_01 = 2131887326;
        obsano_delivery_title = 2131887330;
        obsano_mall_title = 2131887331;
        market = 2131887332;
        media_alert_file_size = 2131887357;
        media_upload_add_photo = 2131887358;
        memo_bottom_button_text_memo = 2131887363;
        memo_bottom_button_text_search = 2131887364;
        memo_popup_button_text_next = 2131887368;
        memo_popup_button_text_to_login = 2131887369;
        memo_popup_button_text_to_memo = 2131887370;
        memo_popup_msg1 = 2131887371;
        memo_popup_msg2 = 2131887372;
        memo_search_empty_text = 2131887373;
        memo_search_empty_title = 2131887374;
        memo_title_bar_text = 2131887375;
        memory = 2131887376;
        memory_used_ratio = 2131887377;
        menu_grocery_theme_title = 2131887383;
        menu_recommend_service_title = 2131887388;
        menu_theme_recommend_title = 2131887396;
        selverel_album_photo_select = 2131887404;
        selverel_album_photo_select_info = 2131887405;
        selverel_data_error = 2131887407;
        selverel_save_complete = 2131887412;
        monitoring = 2131887415;
        more = 2131887420;
        mr_mrs = 2131887422;
        msg_fail_saving_image = 2131887423;
        msg_success_saving_image = 2131887424;
        my_profile_helpful_count = 2131887491;
        my_profile_my_talk_count = 2131887492;
        my_profile_title = 2131887495;
        my_reservation = 2131887496;
        network_error = 2131887511;
        network_error_msg_00 = 2131887512;
        network_error_msg_01 = 2131887513;
        network_error_msg_02 = 2131887514;
        no_info = 2131887527;
        no_recent_keyword = 2131887533;
        no_relevant = 2131887534;
        normal2 = 2131887537;
        not_upload_image = 2131887542;
        noti_noinstall_webview = 2131887544;
        notification = 2131887545;
        notification_csbot_channel_title = 2131887546;
        notification_push_channel_title = 2131887549;
        notification_shopping_ai_channel_title = 2131887550;
        notification_ssgtalk_channel_group_title = 2131887551;
        notification_summary_message = 2131887552;
        notification_summary_title = 2131887553;
        ok = 2131887555;
        open_source = 2131887558;
        option_toast_first_option_second_cmpt = 2131887560;
        option_toast_limit_max_count_option = 2131887561;
        option_toast_limit_min_count = 2131887562;
        option_toast_limit_usablinvqty = 2131887563;
        option_toast_same_cmpt = 2131887564;
        option_toast_same_option = 2131887565;
        option_toast_select_first_option = 2131887566;
        option_toast_select_no_holiday = 2131887567;
        option_toast_select_step_by_step_option = 2131887568;
        optionbar_btn_alarm = 2131887569;
        optionbar_btn_buy = 2131887570;
        optionbar_btn_cart = 2131887571;
        optionbar_btn_deal_soldout = 2131887572;
        optionbar_btn_gift = 2131887573;
        optionbar_btn_out_of_stock = 2131887574;
        optionbar_btn_purchase = 2131887575;
        optionbar_btn_temp_out_of_stock = 2131887576;
        optionbar_depth1_membershipVer2_buy = 2131887578;
        optionbar_depth2_btn_gift = 2131887579;
        optionbar_depth2_btn_gift_prod = 2131887580;
        optionbar_popup_btn_txt_continue = 2131887583;
        optionbar_rplc_query_clear = 2131887584;
        oss_apache_desc = 2131887589;
        oss_bsd_2_clause_desc = 2131887590;
        oss_bsd_3_clause_desc = 2131887591;
        oss_mit_desc = 2131887593;
        pack_item_title_02 = 2131887614;
        pack_item_title_03 = 2131887615;
        pack_item_title_04 = 2131887616;
        pack_item_title_05 = 2131887617;
        packitem_toast_limit_max_count_option = 2131887618;
        packitem_toast_select_pack_item = 2131887619;
        pd_anchor_detail = 2131887630;
        pd_anchor_product_info = 2131887631;
        pd_anchor_qna = 2131887632;
        pd_anchor_recom = 2131887633;
        pd_anchor_review = 2131887634;
        pd_anchor_size_info = 2131887635;
        pd_cmpt_tab_item_all = 2131887638;
        pd_collapse = 2131887639;
        pd_expand = 2131887643;
        pd_fold_off = 2131887644;
        pd_fold_on = 2131887645;
        pd_item_id = 2131887650;
        pd_item_mdl = 2131887651;
        pd_selverel_tooltip_text = 2131887653;
        pd_onselling_info = 2131887656;
        pd_option_bar_calc_qty_description = 2131887659;
        pd_option_bar_calc_qty_description_popup = 2131887660;
        pd_option_bar_calc_text_validation = 2131887661;
        pd_option_bar_popup_calc_description = 2131887662;
        pd_option_bar_popup_calc_go_detail = 2131887663;
        pd_option_info_layer_select_dialog_message = 2131887666;
        pd_qna_answered = 2131887681;
        pd_qna_collection_header_total_cnt = 2131887683;
        pd_qna_no_post = 2131887685;
        pd_qna_secret_question = 2131887686;
        pd_qna_show_all = 2131887687;
        pd_qna_stand_by = 2131887688;
        pd_qna_title = 2131887689;
        pd_qna_written_by_me = 2131887690;
        pd_recom_more_part = 2131887693;
        pd_review_extra_more_cnt = 2131887710;
        pd_review_item_market_all_title = 2131887713;
        pd_review_item_market_more = 2131887714;
        pd_review_like_toast_message = 2131887716;
        pd_review_media_title = 2131887717;
        pd_review_no_post = 2131887718;
        pd_review_page_text = 2131887721;
        pd_review_premium_announce_date = 2131887725;
        pd_review_premium_event_date = 2131887726;
        pd_review_tip = 2131887729;
        pd_review_title = 2131887730;
        pd_soldout = 2131887735;
        pd_star_review_reg_cnt = 2131887739;
        pd_store = 2131887740;
        pd_sub_loading_section = 2131887750;
        permission_camera = 2131887753;
        permission_contacts = 2131887754;
        permission_denied_msg = 2131887755;
        permission_go_setting = 2131887756;
        permission_location = 2131887757;
        permission_sms = 2131887758;
        permission_storage = 2131887759;
        phonebook_error_msg = 2131887764;
        phonebook_reload = 2131887765;
        planshop_detail = 2131887768;
        planshop_detail_end_msg = 2131887770;
        // prefix_dev, prefix_qa and prefix_stg are consecutive ids (2131887793 to 2131887795).
        // They are still three independent resources, not one array.
        prefix_dev = 2131887793;
        prefix_qa = 2131887794;
        prefix_stg = 2131887795;
        prod_review_btn_mod_normal = 2131887800;
        prod_review_btn_next_step = 2131887801;
        prod_review_btn_regi_normal = 2131887803;
        prod_review_item_option_prefix = 2131887808;
        prod_review_min_posting_cnt = 2131887809;
        prod_review_mod_success = 2131887810;
        prod_review_post_tab_reward_unit = 2131887811;
        prod_review_regi_only_star_error = 2131887812;
        prod_review_regi_only_star_msg = 2131887813;
        prod_review_regi_only_star_title = 2131887814;
        prod_review_regi_success = 2131887815;
        prod_review_regi_success_reward = 2131887816;
        prod_review_special_step_click_cntt_error_msg = 2131887818;
        prod_review_special_step_click_error_msg = 2131887819;
        prod_review_special_step_click_photocntt_error_msg = 2131887820;
        prod_review_special_step_photo_hint = 2131887821;
        prod_unit_ssg_mbrsp_label = 2131887828;
        product = 2131887829;
        product_comment_type_premium = 2131887830;
        product_detail_toast_limit_max_count_option = 2131887831;
        product_detail_toast_limit_min_count = 2131887832;
        product_detail_toast_limit_usablinvqty = 2131887833;
        product_premium_review_info = 2131887835;
        product_premium_review_input_limit_cnt = 2131887836;
        product_premium_review_reg_mod_fail = 2131887837;
        product_review_close_info = 2131887838;
        product_review_custom_info_detail_alert = 2131887839;
        product_review_custom_info_keyboard_character = 2131887840;
        product_review_custom_info_keyboard_number = 2131887841;
        product_review_custom_info_mandatory_alert = 2131887842;
        product_review_custom_info_number_alert = 2131887844;
        product_review_custom_info_regi_alert = 2131887845;
        product_review_custom_info_register_button = 2131887846;
        product_review_custom_info_text_count_alert_20 = 2131887847;
        product_review_custom_info_text_count_alert_30 = 2131887848;
        product_review_media_alert_file_format = 2131887858;
        product_review_media_alert_file_size_50 = 2131887859;
        product_review_media_alert_over_file_number = 2131887860;
        product_review_media_alert_screenshot = 2131887861;
        product_review_media_alert_screenshot_many = 2131887862;
        product_review_media_alert_upload_camera_limit = 2131887864;
        product_review_media_alert_upload_image_select_limit = 2131887865;
        product_review_media_alert_upload_video_limit = 2131887866;
        product_review_modify_title = 2131887867;
        product_review_premium_info = 2131887869;
        product_review_write_title = 2131887882;
        purch_profit_complete = 2131887893;
        purch_profit_not_complete = 2131887896;
        purch_profit_single = 2131887897;
        push_popup_msg_12 = 2131887910;
        push_popup_title_01 = 2131887911;
        push_popup_toast_msg1 = 2131887913;
        qna_delete_alert1_1 = 2131887916;
        qna_delete_alert1_2 = 2131887917;
        qna_delete_alert2 = 2131887918;
        qna_delete_alert3 = 2131887919;
        quick_delivery = 2131887923;
        recent_keyword = 2131887928;
        remain_qty = 2131887935;
        remove_all = 2131887937;
        remove_recent_keyword = 2131887939;
        retry = 2131887949;
        review_special_duplicate_img_description = 2131887950;
        review_special_duplicate_video_description = 2131887951;
        review_special_step_title_prefix = 2131887952;
        safetycorea = 2131887954;
        // sb_key_dev, sb_key_prod and sb_key_qa are consecutive (2131887956 to 2131887958) and in
        // alphabetical, not any other, order. Select each by name, not by offset from sb_key_dev.
        sb_key_dev = 2131887956;
        sb_key_prod = 2131887957;
        sb_key_qa = 2131887958;
        search = 2131887964;
        search_advertise_box_singleline = 2131887966;
        search_gnb_empty_input_toast_msg = 2131887977;
        search_gnb_input_hint = 2131887978;
        search_gnb_input_hint_short = 2131887979;
        search_no_data_tab = 2131887982;
        search_result_advertise_title = 2131887987;
        search_result_gift_banr_title = 2131887990;
        search_size_setting_dialog_msg = 2131887999;
        select_hope_shpp_day = 2131888007;
        server_error = 2131888013;
        server_mode = 2131888014;
        set = 2131888015;
        setting = 2131888016;
        setting_alarm_area_ad_push_title = 2131888018;
        setting_alarm_area_device_alarm_desc = 2131888025;
        setting_alarm_title = 2131888032;
        setting_area_alarm_title_info_clicked_text = 2131888036;
        setting_current_version_text = 2131888045;
        setting_push_ad_popup_toast_msg_new_allow_all = 2131888054;
        setting_push_ad_popup_toast_msg_new_allow_only = 2131888055;
        setting_push_ad_popup_toast_msg_new_disallow = 2131888056;
        setting_push_popup_allow_msg = 2131888059;
        setting_push_popup_allow_title = 2131888060;
        setting_push_popup_policies_privacy_msg = 2131888065;
        setting_push_popup_toast_msg = 2131888067;
        setting_push_popup_toast_msg1 = 2131888068;
        setting_push_private_popup_toast_msg_allow_all = 2131888069;
        setting_push_private_popup_toast_msg_allow_only = 2131888070;
        setting_push_private_popup_toast_msg_disallow = 2131888071;
        setting_title = 2131888074;
        setting_toast_reopen = 2131888075;
        setup_json_error_btn_msg = 2131888082;
        setup_json_error_msg = 2131888083;
        setup_json_error_title = 2131888084;
        share_cart_error_msg = 2131888086;
        share_success = 2131888089;
        shortcut_cart = 2131888099;
        shortcut_delivery = 2131888100;
        shortcut_search = 2131888101;
        shortcut_time = 2131888102;
        // sk2_tail is a single entry with no neighbours in the sk2_ prefix shown here.
        sk2_tail = 2131888120;
        soldout = 2131888132;
        ssglens_camera_error_analysis_title = 2131888162;
        ssglens_camera_error_analysis_txt = 2131888163;
        ssglens_camera_error_retry_capture = 2131888164;
        ssglens_camera_error_retry_gallery = 2131888165;
        ssglive_alarm_request = 2131888169;
        ssglive_close_noti = 2131888170;
        ssglive_close_noti2 = 2131888171;
        ssglive_comming_soon = 2131888172;
        ssglive_live_btn = 2131888175;
        ssglive_live_on = 2131888176;
        ssglive_live_on2 = 2131888177;
        stack_count = 2131888180;
        store_pick = 2131888189;
        store_tab_default_sheet_title = 2131888192;
        store_tab_default_sheet_title_show_all = 2131888193;
        system_check_app = 2131888199;
        talk_detail_comment_delete_message = 2131888205;
        talk_detail_comment_error_message = 2131888207;
        talk_detail_comment_register_error = 2131888210;
        talk_detail_comment_title = 2131888211;
        talk_detail_delete_message = 2131888213;
        talk_detail_delete_success = 2131888214;
        talk_detail_edit = 2131888215;
        talk_detail_related_product_title = 2131888216;
        talk_detail_report = 2131888217;
        talk_detail_title = 2131888218;
        template_category_no_data = 2131888223;
        template_moving_banner_move = 2131888227;
        template_pm_timedeal_badge_event_end = 2131888230;
        template_pm_timedeal_days_left = 2131888231;
        template_pm_timedeal_item_left = 2131888232;
        template_pm_timedeal_time_left = 2131888233;
        template_quick_link_expand = 2131888253;
        template_quick_link_fold = 2131888254;
        template_tester_end = 2131888257;
        template_timedeal_badge_scheduled = 2131888259;
        template_timedeal_badge_scheduled_date = 2131888260;
        template_timedeal_badge_soldout = 2131888261;
        template_timedeal_end_soon_title = 2131888262;
        template_timedeal_ended_highlight = 2131888263;
        template_timedeal_ended_prefix = 2131888264;
        template_timedeal_ended_title = 2131888265;
        template_timedeal_sold_out_highlight = 2131888269;
        template_timedeal_sold_out_prefix = 2131888270;
        template_timedeal_upcoming_postfix = 2131888271;
        template_timedeal_upcoming_prefix = 2131888272;
        template_unit_tv_on_air_video_default_time = 2131888279;
        toast_hopeshpp = 2131888299;
        toast_max_count_user_input_txt = 2131888300;
        toast_need_user_input_txt = 2131888301;
        toast_option_item_validation_01 = 2131888302;
        toast_option_item_validation_02 = 2131888303;
        toast_pack_item_validation_01 = 2131888304;
        toast_pack_item_validation_02 = 2131888305;
        toast_pack_item_validation_03 = 2131888306;
        tran_date = 2131888329;
        trip_arrival = 2131888331;
        trip_destination = 2131888334;
        trip_destination_s = 2131888335;
        trip_dot = 2131888336;
        trip_history_arrow = 2131888340;
        trip_hotel_adult_count = 2131888342;
        trip_hotel_child_count = 2131888345;
        trip_hotel_child_text = 2131888346;
        trip_hotel_city_text = 2131888348;
        trip_hotel_count = 2131888349;
        trip_hotel_near_text = 2131888351;
        trip_hotel_room = 2131888353;
        trip_hotel_room_count = 2131888354;
        trip_hotel_save_list_text = 2131888356;
        trip_hotel_select_date = 2131888358;
        trip_hotel_star_count = 2131888359;
        trip_hotel_validation_text1 = 2131888360;
        trip_hotel_validation_text2 = 2131888361;
        trip_hotel_validation_text3 = 2131888362;
        trip_js_func_search = 2131888363;
        trip_recently_search_city = 2131888370;
        trip_recently_search_dt = 2131888371;
        trip_seat_count = 2131888374;
        // The trip_seat_type_* ids run 2131888376 to 2131888378, and trip_section_type_* runs
        // 2131888379 to 2131888381. The two groups are adjacent in number but unrelated by name,
        // so a counting loop across one group would run into the other.
        trip_seat_type_adt = 2131888376;
        trip_seat_type_chd = 2131888377;
        trip_seat_type_inf = 2131888378;
        trip_section_type_mt = 2131888379;
        trip_section_type_ow = 2131888380;
        trip_section_type_rt = 2131888381;
        trip_start = 2131888383;
        trip_start_point = 2131888384;
        trip_start_point_s = 2131888385;
        trip_support_tel = 2131888386;
        trip_validation_desc_arrival = 2131888391;
        trip_validation_desc_arrival_selected = 2131888392;
        trip_validation_desc_arrival_selected_again = 2131888393;
        trip_validation_desc_departure = 2131888394;
        trip_validation_desc_departure_selected = 2131888395;
        trip_validation_desc_depdt = 2131888396;
        trip_validation_same_selected = 2131888397;
        trip_validation_same_selected1 = 2131888398;
        trip_validation_search_url = 2131888399;
        trip_validation_search_url_long = 2131888400;
        trip_validation_wrong_line = 2131888401;
        trip_validation_wrong_line1 = 2131888402;
        tutorial_access_desc_frequently = 2131888407;
        tutorial_access_desc_regular = 2131888408;
        tutorial_access_title = 2131888409;
        tutorial_btn_home = 2131888413;
        tvshopping_home_onair_notice2 = 2131888418;
        uitem_soldout = 2131888421;
        unit_cmm_review_cnt = 2131888424;
        unit_unit_price = 2131888427;
        update_popup_btn_finish = 2131888428;
        update_popup_btn_next = 2131888429;
        update_popup_msg_force_3 = 2131888433;
        warning = 2131888444;
        webview_download_fail_toast_msg = 2131888445;
        webview_download_success_toast_msg = 2131888446;
        // Highest id in the table (2131888456, which is 0x7F120948). Compare that with the lowest,
        // 2131886109, which is 0x7F12001D. The whole table spans 2348 values in the low 16 bits,
        // well inside the 65536 one prefix allows.
        won = 2131888455;
        won_more = 2131888456;
    }
}
