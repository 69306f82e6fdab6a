/*
 * Holds a flat table of named int constants and nothing else: there are no methods and no instance
 * state. Two kinds of field are mixed together. Most carry their value in the declaration, written
 * in hexadecimal at the top and in decimal from admin_action_bar_close onward, and javac copies
 * each such value into every class that reads it. The rest are blank finals that get their value
 * only when the static initializer at the bottom runs on first use of the class, so reads of them
 * go through the field at run time. Values largely rise down the file, but the group declared
 * after setting_finger_print_login takes values that fall among the early hexadecimal ones.
 */
package unnamed;

/**
 * Marked final, so no subclass can add or shadow fields. Every member is static and there is no
 * lookup method, so callers reach a value only by naming its field, and nothing here maps a number
 * back to its name.
 */
public final class StringResourceIds {
    /**
     * 0x7f120002 equals 2131886082. 0x7f120000 is 127 × 16777216 + 18 × 65536 = 2130706432 +
     * 1179648 = 2131886080, and adding 2 gives the result. Because the initializer is a constant
     * expression, the number is compiled into each class that reads it, so changing it here
     * without recompiling those classes leaves them holding the old value.
     */
    public static final int abc_action_bar_home_description = 0x7f120002;
    public static final int abc_action_bar_up_description = 0x7f120003;
    public static final int abc_action_menu_overflow_description = 0x7f120004;
    public static final int abc_action_mode_done = 0x7f120005;
    public static final int abc_activity_chooser_view_see_all = 0x7f120006;
    public static final int abc_activitychooserview_choose_application = 0x7f120007;
    /**
     * abc_capital_off and abc_capital_on are 0x7f120008 and 0x7f120009, decimal 2131886088 and
     * 2131886089. The on value is the off value plus one only because of where the two sit, and
     * nothing in the class enforces that relation.
     */
    public static final int abc_capital_off = 0x7f120008;
    public static final int abc_capital_on = 0x7f120009;
    /**
     * Nine shortcut-label fields run without a break from 0x7f12000a to 0x7f120012, decimal
     * 2131886090 through 2131886098. abc_menu_space_shortcut_label at 0x7f120011 is 2131886097,
     * and abc_prepend_shortcut_label continues the run at 0x7f120013.
     */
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
    /**
     * abc_search_hint and the five abc_searchview_description_ fields after it form one unbroken
     * run from 0x7f120014 to 0x7f120019, decimal 2131886100 to 2131886105, even though the
     * prefixes differ.
     */
    public static final int abc_search_hint = 0x7f120014;
    public static final int abc_searchview_description_clear = 0x7f120015;
    public static final int abc_searchview_description_query = 0x7f120016;
    public static final int abc_searchview_description_search = 0x7f120017;
    public static final int abc_searchview_description_submit = 0x7f120018;
    public static final int abc_searchview_description_voice = 0x7f120019;
    /**
     * abc_shareactionprovider_share_with and the field whose name extends it with _application are
     * separate constants at 0x7f12001a and 0x7f12001b (2131886106 and 2131886107). A shared name
     * prefix does not mean a shared value.
     */
    public static final int abc_shareactionprovider_share_with = 0x7f12001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12001b;
    /**
     * Closes the abc_ run at 0x7f12001c, decimal 2131886108. The next value up, 0x7f12001d =
     * 2131886109, is accessibility_ad, which is written in decimal far below. Finding which field
     * holds a given number therefore means searching both notations and both regions of the class.
     */
    public static final int abc_toolbar_collapse_description = 0x7f12001c;

    /**
     * accessibility_ad_product is 0x7f12001e = 2131886110 and accessibility_addcart is 0x7f12001f
     * = 2131886111. Right after them in value comes accessibility_addgift, whose decimal
     * 2131886112 is 0x7f120020.
     */
    public static final int accessibility_ad_product = 0x7f12001e;
    public static final int accessibility_addcart = 0x7f12001f;

    /**
     * 0x7f120021 is 2131886113. The next value, 2131886114 (0x7f120022), is
     * accessibility_alarm_talk_button in the later decimal group, so the two alarm fields differ
     * by exactly one even though they are declared far apart.
     */
    public static final int accessibility_alarm_item = 0x7f120021;

    /**
     * 0x7f120023 = 2131886115. From here through accessibility_appbar_discover the hex values step
     * by one, ending at 0x7f120026 = 2131886118.
     */
    public static final int accessibility_all_show_btn = 0x7f120023;
    public static final int accessibility_alram_btn = 0x7f120024;
    /**
     * After 0x7f120026, the values 2131886119 to 2131886121 (0x7f120027 to 0x7f120029) belong to
     * the go_home, history and home appbar fields declared in decimal below.
     * accessibility_appbar_menu then resumes this block at 0x7f12002a.
     */
    public static final int accessibility_appbar_delivery = 0x7f120025;
    public static final int accessibility_appbar_discover = 0x7f120026;

    /**
     * 0x7f12002a and 0x7f12002b are 2131886122 and 2131886123. The value 2131886124 (0x7f12002c)
     * is held by another accessibility_appbar_ field in the decimal group, not by anything written
     * here.
     */
    public static final int accessibility_appbar_menu = 0x7f12002a;
    public static final int accessibility_appbar_my_reserve = 0x7f12002b;

    /**
     * 0x7f12002d is 2131886125. accessibility_back (2131886126 = 0x7f12002e) and
     * accessibility_banner_default (2131886127 = 0x7f12002f) supply the two values before
     * accessibility_banner_rolling.
     */
    public static final int accessibility_appbar_ssg_dot = 0x7f12002d;

    /**
     * 0x7f120030 is 2131886128. Five consecutive values are split across two distant places in the
     * file: this field, then rolling_all, rolling_pause and rolling_play at 2131886129 to
     * 2131886131 (0x7f120031 to 0x7f120033), then accessibility_banner_show_all at 0x7f120034.
     */
    public static final int accessibility_banner_rolling = 0x7f120030;

    /**
     * Ten fields run unbroken from 0x7f120034 to 0x7f12003d, decimal 2131886132 to 2131886141. For
     * example, accessibility_btn_pause is 0x7f12003b = 2131886139 and accessibility_btn_play is
     * 0x7f12003c = 2131886140.
     */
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

    /**
     * 0x7f120040 = 2131886144. The two values just below it, 2131886142 and 2131886143 (0x7f12003e
     * and 0x7f12003f), are accessibility_cancel_button and accessibility_cart from the decimal
     * group.
     */
    public static final int accessibility_cart_product_load = 0x7f120040;
    public static final int accessibility_category_allbrands = 0x7f120041;
    /**
     * accessibility_category_item_click is 0x7f120042 = 2131886146. accessibility_category_select,
     * written as 2131886147, is 0x7f120043, and accessibility_category_show_all follows at
     * 0x7f120044.
     */
    public static final int accessibility_category_item_click = 0x7f120042;

    public static final int accessibility_category_show_all = 0x7f120044;
    /**
     * 0x7f120045 = 2131886149. accessibility_close (2131886150) and accessibility_close_btn
     * (2131886151) are 0x7f120046 and 0x7f120047, which places them directly before
     * accessibility_contents_warning at 0x7f120048.
     */
    public static final int accessibility_category_store_click = 0x7f120045;

    public static final int accessibility_contents_warning = 0x7f120048;
    /**
     * The four count fields occupy 0x7f120049 to 0x7f12004c, decimal 2131886153 to 2131886156. The
     * _all_ pair comes first because of name order, so each plain variant is two above its _all_
     * counterpart: minus is 2131886155 against 2131886153.
     */
    public static final int accessibility_count_all_minus = 0x7f120049;
    public static final int accessibility_count_all_plus = 0x7f12004a;
    public static final int accessibility_count_minus = 0x7f12004b;
    public static final int accessibility_count_plus = 0x7f12004c;
    public static final int accessibility_coupon_download = 0x7f12004d;
    public static final int accessibility_csbot_home_banner = 0x7f12004e;
    public static final int accessibility_csbot_home_info = 0x7f12004f;
    /**
     * The custom_layer fields take 0x7f120050 to 0x7f120053 (2131886160 to 2131886163). The next
     * value, 0x7f120054 = 2131886164, is accessibility_deal_cmpt_item_num from the decimal group.
     */
    public static final int accessibility_custom_layer = 0x7f120050;
    public static final int accessibility_custom_layer_close = 0x7f120051;
    public static final int accessibility_custom_layer_guide_image = 0x7f120052;
    public static final int accessibility_custom_layer_prev = 0x7f120053;

    /**
     * accessibility_deal_layer_next, _pre and deal_select_prod are 0x7f120055 to 0x7f120057
     * (2131886165 to 2131886167). accessibility_delete, declared below as 2131886168, is
     * 0x7f120058.
     */
    public static final int accessibility_deal_layer_next = 0x7f120055;
    public static final int accessibility_deal_layer_pre = 0x7f120056;
    public static final int accessibility_deal_select_prod = 0x7f120057;

    /**
     * This run covers 0x7f120059 to 0x7f120060, decimal 2131886169 to 2131886176.
     * accessibility_edit_button (2131886177 = 0x7f120061) falls between accessibility_edit and
     * accessibility_emall_frequently at 0x7f120062.
     */
    public static final int accessibility_delivery = 0x7f120059;
    public static final int accessibility_delivery_addr_change = 0x7f12005a;
    public static final int accessibility_delivery_more = 0x7f12005b;
    public static final int accessibility_dept_brand_more = 0x7f12005c;
    public static final int accessibility_dislike = 0x7f12005d;
    public static final int accessibility_download = 0x7f12005e;
    public static final int accessibility_early_morning_delivery = 0x7f12005f;
    public static final int accessibility_edit = 0x7f120060;

    public static final int accessibility_emall_frequently = 0x7f120062;
    public static final int accessibility_emoticon = 0x7f120063;
    /**
     * The five filter_detail fields take 0x7f120064 to 0x7f120068 (2131886180 to 2131886184).
     * After them, accessibility_floating_progress (2131886185) and
     * accessibility_food_community_button (2131886186) hold 0x7f120069 and 0x7f12006a.
     */
    public static final int accessibility_filter_detail = 0x7f120064;
    public static final int accessibility_filter_detail_history = 0x7f120065;
    public static final int accessibility_filter_detail_price_user_input_max_clear = 0x7f120066;
    public static final int accessibility_filter_detail_price_user_input_min_clear = 0x7f120067;
    public static final int accessibility_filter_detail_remove_filter = 0x7f120068;

    /**
     * accessibility_global_mapper_pointer is 0x7f12006b = 2131886187. The gnb fields then fill
     * every value from 0x7f12006c to 0x7f120079 (2131886188 to 2131886201), fourteen in all,
     * alternating between the hex lines here and decimal lines declared later.
     */
    public static final int accessibility_global_mapper_pointer = 0x7f12006b;

    /**
     * 0x7f120070 = 2131886192. The four decimal gnb fields at 2131886188 to 2131886191 sit
     * directly below it in value.
     */
    public static final int accessibility_gnb_go_ssg = 0x7f120070;
    public static final int accessibility_gnb_move = 0x7f120071;
    public static final int accessibility_gnb_move_app = 0x7f120072;

    /**
     * 0x7f120074 = 2131886196. It lies between accessibility_gnb_move_mall at 2131886195
     * (0x7f120073) and accessibility_gnb_quick_cart at 2131886197 (0x7f120075), both written in
     * decimal below.
     */
    public static final int accessibility_gnb_open_mall_layer = 0x7f120074;

    /**
     * accessibility_gnb_remove_query and accessibility_gnb_search are 0x7f120076 and 0x7f120077
     * (2131886198 and 2131886199). accessibility_gnb_shared_cart, written as 2131886200, is
     * 0x7f120078.
     */
    public static final int accessibility_gnb_remove_query = 0x7f120076;
    public static final int accessibility_gnb_search = 0x7f120077;

    /**
     * 0x7f120079 = 2131886201 ends the gnb span. accessibility_help_msg (2131886202) and
     * accessibility_helpful (2131886203) take 0x7f12007a and 0x7f12007b before the history fields
     * start at 0x7f12007c.
     */
    public static final int accessibility_gnb_ssg_refresh = 0x7f120079;

    /**
     * The history fields take 0x7f12007c to 0x7f12007f (2131886204 to 2131886207),
     * accessibility_hot takes 0x7f120080, and the three invite fields take 0x7f120081 to
     * 0x7f120083. That is eight consecutive values.
     */
    public static final int accessibility_history_expired_event = 0x7f12007c;
    public static final int accessibility_history_expired_planshop = 0x7f12007d;
    public static final int accessibility_history_product_load = 0x7f12007e;
    public static final int accessibility_history_stopped_selling = 0x7f12007f;
    public static final int accessibility_hot = 0x7f120080;
    public static final int accessibility_invite_kakao = 0x7f120081;
    public static final int accessibility_invite_sms = 0x7f120082;
    public static final int accessibility_invite_sns = 0x7f120083;

    /**
     * 0x7f120087 = 2131886215. It is bracketed by accessibility_itemdetail_coupon_down at
     * 2131886214 and accessibility_itemdetail_coupon_join at 2131886216, both declared in decimal.
     */
    public static final int accessibility_itemdetail_coupon_info = 0x7f120087;

    /**
     * accessibility_itemdetail_gpt_guide, _guide and _holiday_line are 0x7f12008a to 0x7f12008c
     * (2131886218 to 2131886220). accessibility_itemdetail_deal_detail_screen at 2131886217 is the
     * value just before them.
     */
    public static final int accessibility_itemdetail_gpt_guide = 0x7f12008a;
    public static final int accessibility_itemdetail_guide = 0x7f12008b;
    public static final int accessibility_itemdetail_holiday_line = 0x7f12008c;
    /**
     * The imgtype fields take 32 consecutive values, 0x7f12008d to 0x7f1200ac (2131886221 to
     * 2131886252), even though their name suffixes skip 102, 122, 123 and 130. The suffix is
     * therefore not an offset. imgtype_101 is 0x7f12008d, but imgtype_103 is 0x7f12008e.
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
     * imgtype_124 is 0x7f1200a1 = 2131886241, one above imgtype_121 at 0x7f1200a0. Code that
     * computes a value from the number in the name would land on the wrong field.
     */
    public static final int accessibility_itemdetail_imgtype_124 = 0x7f1200a1;
    public static final int accessibility_itemdetail_imgtype_125 = 0x7f1200a2;
    public static final int accessibility_itemdetail_imgtype_126 = 0x7f1200a3;
    public static final int accessibility_itemdetail_imgtype_127 = 0x7f1200a4;
    public static final int accessibility_itemdetail_imgtype_128 = 0x7f1200a5;
    public static final int accessibility_itemdetail_imgtype_129 = 0x7f1200a6;
    public static final int accessibility_itemdetail_imgtype_131 = 0x7f1200a7;
    public static final int accessibility_itemdetail_imgtype_132 = 0x7f1200a8;
    public static final int accessibility_itemdetail_imgtype_133 = 0x7f1200a9;
    public static final int accessibility_itemdetail_imgtype_134 = 0x7f1200aa;
    public static final int accessibility_itemdetail_imgtype_135 = 0x7f1200ab;
    /**
     * imgtype_136 ends the run at 0x7f1200ac = 2131886252. The next value, 2131886253
     * (0x7f1200ad), is accessibility_itemdetail_media_review_screen in the decimal group.
     */
    public static final int accessibility_itemdetail_imgtype_136 = 0x7f1200ac;

    /**
     * 0x7f1200ae = 2131886254 sits between media_review_screen (2131886253) and
     * accessibility_itemdetail_noti (0x7f1200af). The value follows its neighbours even though the
     * name breaks alphabetical order, so name order cannot be used to place a new value.
     */
    public static final int accessibility_itemdetail_selverel_tooltip = 0x7f1200ae;
    /**
     * 0x7f1200af = 2131886255. accessibility_itemdetail_price_info (2131886256) and
     * accessibility_itemdetail_prod_detail_screen (2131886257) take 0x7f1200b0 and 0x7f1200b1
     * before accessibility_itemdetail_product.
     */
    public static final int accessibility_itemdetail_noti = 0x7f1200af;

    /**
     * The product and qna_a/qna_q fields are 0x7f1200b2 to 0x7f1200b4 (2131886258 to 2131886260).
     * The qna_screen, rep_media and review_detail_screen fields at 2131886261 to 2131886263 follow
     * as 0x7f1200b5 to 0x7f1200b7.
     */
    public static final int accessibility_itemdetail_product = 0x7f1200b2;
    public static final int accessibility_itemdetail_qna_a = 0x7f1200b3;
    public static final int accessibility_itemdetail_qna_q = 0x7f1200b4;

    /**
     * The review_expand and gpt like/unlike fields are 0x7f1200b8 to 0x7f1200ba (2131886264 to
     * 2131886266). review_image (2131886267) and review_screen (2131886268) continue at 0x7f1200bb
     * and 0x7f1200bc.
     */
    public static final int accessibility_itemdetail_review_expand = 0x7f1200b8;
    public static final int accessibility_itemdetail_review_gpt_like = 0x7f1200b9;
    public static final int accessibility_itemdetail_review_gpt_unlike = 0x7f1200ba;

    /**
     * seller_talk and share are 0x7f1200bd and 0x7f1200be (2131886269 and 2131886270). The
     * shopping_bag_image and star fields at 2131886271 and 2131886272 fill 0x7f1200bf and
     * 0x7f1200c0.
     */
    public static final int accessibility_itemdetail_seller_talk = 0x7f1200bd;
    public static final int accessibility_itemdetail_share = 0x7f1200be;

    /**
     * 0x7f1200c1 = 2131886273. accessibility_like at 2131886274 (0x7f1200c2) follows it, and
     * accessibility_logo_image resumes the hex lines at 0x7f1200c3.
     */
    public static final int accessibility_itemdetail_star_review = 0x7f1200c1;

    /**
     * The logo, map and two mapper fields take 0x7f1200c3 to 0x7f1200c6 (2131886275 to
     * 2131886278). accessibility_selverel at 2131886279 is 0x7f1200c7.
     */
    public static final int accessibility_logo_image = 0x7f1200c3;
    public static final int accessibility_map = 0x7f1200c4;
    public static final int accessibility_mapper_close = 0x7f1200c5;
    public static final int accessibility_mapper_open = 0x7f1200c6;

    /**
     * 0x7f1200c8 = 2131886280. Like the tooltip field above, this name sits out of alphabetical
     * order between the mapper fields and accessibility_more (2131886281 = 0x7f1200c9), while its
     * value keeps the numeric sequence.
     */
    public static final int accessibility_selverel_service_title = 0x7f1200c8;

    /**
     * 0x7f1200ca = 2131886282 is one above accessibility_more's 2131886281. The two similarly
     * named fields are distinct and adjacent in value.
     */
    public static final int accessibility_more_eng = 0x7f1200ca;

    /**
     * 0x7f1200cc = 2131886284. accessibility_next_button (2131886285 = 0x7f1200cd) separates it
     * from accessibility_no_planshop at 0x7f1200ce.
     */
    public static final int accessibility_new_open = 0x7f1200cc;

    public static final int accessibility_no_planshop = 0x7f1200ce;
    /**
     * The nineteen optionbar fields take every value from 0x7f1200cf to 0x7f1200e1, decimal
     * 2131886287 to 2131886305. They form the longest unbroken hex run in this part of the class.
     */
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
     * The soldOut and soldOutPass fields use mixed case. Java names are case-sensitive, so they
     * must be spelled exactly as written. Their values are 0x7f1200df = 2131886303 and 0x7f1200e0
     * = 2131886304.
     */
    public static final int accessibility_optionbar_soldOut = 0x7f1200df;
    public static final int accessibility_optionbar_soldOutPass = 0x7f1200e0;
    public static final int accessibility_optionbar_visit_shop = 0x7f1200e1;

    /**
     * 0x7f1200e3 = 2131886307. The value below it, 2131886306 (0x7f1200e2), is
     * accessibility_pause_button in the decimal group.
     */
    public static final int accessibility_permission_notice = 0x7f1200e3;
    public static final int accessibility_photo = 0x7f1200e4;
    public static final int accessibility_photo_load = 0x7f1200e5;

    /**
     * 0x7f1200e8 = 2131886312. accessibility_play_button (2131886310) and
     * accessibility_prev_button (2131886311) occupy 0x7f1200e6 and 0x7f1200e7.
     */
    public static final int accessibility_preview_image = 0x7f1200e8;

    /**
     * 0x7f1200ea = 2131886314. accessibility_product_review at 2131886313 is 0x7f1200e9, one
     * below.
     */
    public static final int accessibility_progress_bar_handle_close = 0x7f1200ea;
    public static final int accessibility_progress_bar_handle_open = 0x7f1200eb;
    public static final int accessibility_push_notice = 0x7f1200ec;
    public static final int accessibility_push_off = 0x7f1200ed;
    public static final int accessibility_push_on = 0x7f1200ee;
    /**
     * The digits in accessibility_recipe_10000 are part of the name, not the value. The field is
     * 0x7f1200ef = 2131886319, and the recipe fields continue one by one to 0x7f1200f7.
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
    /**
     * 0x7f1200fe = 2131886334. The rolling_banner_index, rolling_pause and rolling_play fields at
     * 2131886335 to 2131886337 are 0x7f1200ff, 0x7f120100 and 0x7f120101, so the low part of the
     * hex value passes 0xff there and becomes three digits.
     */
    public static final int accessibility_rolling_banner_all = 0x7f1200fe;

    /**
     * 0x7f120102 = 2131886338, which is 2131886080 + 258. From here on the hex literals carry
     * three significant low digits.
     */
    public static final int accessibility_sale_tab_hotsale = 0x7f120102;
    public static final int accessibility_sale_tab_onemore = 0x7f120103;
    public static final int accessibility_save = 0x7f120104;
    public static final int accessibility_sc_banner_show_all = 0x7f120105;
    public static final int accessibility_sc_btn_pause = 0x7f120106;
    public static final int accessibility_sc_btn_play = 0x7f120107;
    public static final int accessibility_sc_fold = 0x7f120108;
    public static final int accessibility_sc_more = 0x7f120109;

    /**
     * 0x7f12010b = 2131886347. accessibility_search, declared in decimal as 2131886346, is
     * 0x7f12010a, directly before accessibility_search_empty.
     */
    public static final int accessibility_search_empty = 0x7f12010b;
    public static final int accessibility_search_empty_starfield = 0x7f12010c;
    public static final int accessibility_search_filter_check_off = 0x7f12010d;
    public static final int accessibility_search_filter_check_on = 0x7f12010e;

    /**
     * 0x7f120110 = 2131886352. It is bracketed by accessibility_search_home_recent_delete
     * (2131886351 = 0x7f12010f) and accessibility_search_result_keyin (2131886353 = 0x7f120111).
     */
    public static final int accessibility_search_home_recommend_keyword_auto = 0x7f120110;

    /**
     * 0x7f120112 = 2131886354. accessibility_setting and accessibility_share at 2131886355 and
     * 2131886356 fill 0x7f120113 and 0x7f120114, before accessibility_show_description at
     * 0x7f120115.
     */
    public static final int accessibility_select_button = 0x7f120112;

    public static final int accessibility_show_description = 0x7f120115;
    public static final int accessibility_show_map = 0x7f120116;
    public static final int accessibility_siv_best_item = 0x7f120117;
    public static final int accessibility_siv_brand = 0x7f120118;
    public static final int accessibility_siv_editors_choice = 0x7f120119;
    public static final int accessibility_siv_new_arrivals = 0x7f12011a;
    /**
     * 0x7f12011b = 2131886363. accessibility_special_step_image at 2131886364 is 0x7f12011c.
     */
    public static final int accessibility_special_image_upload_guide = 0x7f12011b;

    /**
     * The four fields from here take 0x7f12011d to 0x7f120120, decimal 2131886365 to 2131886368.
     */
    public static final int accessibility_ssg_delivery = 0x7f12011d;
    public static final int accessibility_ssg_live = 0x7f12011e;
    public static final int accessibility_ssg_obanjang_image = 0x7f12011f;
    public static final int accessibility_ssgday_item = 0x7f120120;

    /**
     * 0x7f120122 = 2131886370 is the only hex value between decimal camera-related fields at
     * 2131886369 and 2131886371 to 2131886374.
     */
    public static final int accessibility_ssglens_camera_album = 0x7f120122;

    /**
     * 0x7f120127 = 2131886375. It follows the four camera switch and flash fields at 2131886371 to
     * 2131886374, which are 0x7f120123 to 0x7f120126.
     */
    public static final int accessibility_ssglens_camera_shooting = 0x7f120127;

    /**
     * 0x7f12012a = 2131886378. accessibility_sticker_image (2131886376) and accessibility_tab
     * (2131886377) hold 0x7f120128 and 0x7f120129.
     */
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

    /**
     * 0x7f120137 = 2131886391. accessibility_unit_dc_rate (2131886389) and
     * accessibility_unit_disp_price (2131886390) are 0x7f120135 and 0x7f120136, although the later
     * group declares disp_price first.
     */
    public static final int accessibility_unit_holiday = 0x7f120137;
    public static final int accessibility_unit_new_badge = 0x7f120138;
    public static final int accessibility_unit_open_badge = 0x7f120139;
    /**
     * 0x7f12013a = 2131886394. Values 2131886395 to 2131886402 (0x7f12013b to 0x7f120142) are the
     * ranking, review_info, strike_out_price and four vertical_*_home fields of the decimal group.
     */
    public static final int accessibility_unit_ord_qty = 0x7f12013a;

    /**
     * 0x7f120143 = 2131886403, which comes directly after the vertical luxury field at 2131886402.
     */
    public static final int accessibility_vertical_ssg_home_btn = 0x7f120143;
    public static final int accessibility_video = 0x7f120144;
    /**
     * 0x7f120145 = 2131886405. The two video mute fields at 2131886406 and 2131886407 are
     * 0x7f120146 and 0x7f120147, ahead of accessibility_video_play at 0x7f120148.
     */
    public static final int accessibility_video_extend = 0x7f120145;

    public static final int accessibility_video_play = 0x7f120148;
    public static final int accessibility_video_stop = 0x7f120149;
    public static final int accessibility_viewtype = 0x7f12014a;
    public static final int accessibility_widget_login = 0x7f12014b;
    /**
     * account_transper_alert_01 and _02 are 0x7f12014c and 0x7f12014d, decimal 2131886412 and
     * 2131886413.
     */
    public static final int account_transper_alert_01 = 0x7f12014c;
    public static final int account_transper_alert_02 = 0x7f12014d;
    public static final int action_cart = 0x7f12014e;
    public static final int action_gift = 0x7f12014f;
    public static final int action_like_off = 0x7f120150;
    public static final int action_like_on = 0x7f120151;
    public static final int action_share = 0x7f120152;
    /**
     * add is 0x7f120153 = 2131886419. add_cmpt_item and add_cmpt_item_title, declared below as
     * 2131886420 and 2131886421, are 0x7f120154 and 0x7f120155.
     */
    public static final int add = 0x7f120153;

    /**
     * add_friend and add_friend2 are 0x7f120156 and 0x7f120157 (2131886422 and 2131886423).
     * add_info_input_title (2131886424) and add_photos (2131886425) fill 0x7f120158 and 0x7f120159
     * before address_book_auto_add at 0x7f12015a.
     */
    public static final int add_friend = 0x7f120156;
    public static final int add_friend2 = 0x7f120157;

    public static final int address_book_auto_add = 0x7f12015a;
    /**
     * admin_action_bar_ad_log is 0x7f12015b = 2131886427. The admin fields then run without a
     * value skipped up to 2131886481, mixing hex lines, decimal lines, late declarations and
     * static assignments.
     */
    public static final int admin_action_bar_ad_log = 0x7f12015b;
    public static final int admin_action_bar_api_debug = 0x7f12015c;

    /**
     * 0x7f12015e = 2131886430. admin_action_bar_app_mock_up_data_noti at 2131886429 (0x7f12015d)
     * sits below it, and the four app_template and viewholder fields at 2131886431 to 2131886434
     * sit above it.
     */
    public static final int admin_action_bar_app_monitoring_disable_noti = 0x7f12015e;

    /**
     * The last hex-written field, 0x7f120164 = 2131886436. The values around it, 2131886435,
     * 2131886437 and 2131886438, are admin fields declared in decimal near the end of the class.
     */
    public static final int admin_action_bar_beta_appcode = 0x7f120164;

    /**
     * First inline value written in decimal: 2131886439 = 0x7f120167. The notation change makes no
     * difference once compiled, since both are the same int.
     */
    public static final int admin_action_bar_close = 2131886439;
    public static final int admin_action_bar_close_just_one = 2131886440;
    public static final int admin_action_bar_collect_template_delete = 2131886441;
    public static final int admin_action_bar_collect_template_info = 2131886442;
    public static final int admin_action_bar_confirm_common_cookie = 2131886443;
    public static final int admin_action_bar_copy_push_token = 2131886444;
    public static final int admin_action_bar_costom_url = 2131886445;
    public static final int admin_action_bar_dev_debug = 2131886446;
    /**
     * 2131886447. The two admin_action_bar_hide_ fields at 2131886448 and 2131886449 come between
     * this field and admin_action_bar_http_cookie at 2131886450.
     */
    public static final int admin_action_bar_force_close = 2131886447;

    public static final int admin_action_bar_http_cookie = 2131886450;
    public static final int admin_action_bar_mbrid_copy = 2131886451;
    /**
     * 2131886452. admin_action_bar_mbrid_login, declared later as 2131886453, lies between this
     * field and admin_action_bar_private_developer at 2131886454.
     */
    public static final int admin_action_bar_mbrid_fail = 2131886452;

    public static final int admin_action_bar_private_developer = 2131886454;
    public static final int admin_action_bar_private_developer_fail_msg = 2131886455;
    /**
     * 2131886456. admin_action_bar_push_token_copy is 2131886457, while the similarly named
     * admin_action_bar_copy_push_token above is 2131886444. These are two different fields with
     * two different values.
     */
    public static final int admin_action_bar_private_developer_input_msg = 2131886456;

    public static final int admin_action_bar_reacting_log_new = 2131886458;
    public static final int admin_action_bar_reset_install = 2131886459;
    /**
     * 2131886460. admin_action_bar_show_common_ui (2131886461) comes before
     * admin_action_bar_show_custom_url at 2131886462.
     */
    public static final int admin_action_bar_reset_login_cookies = 2131886460;

    public static final int admin_action_bar_show_custom_url = 2131886462;
    public static final int admin_action_bar_show_custom_url_toast = 2131886463;
    public static final int admin_action_bar_show_custom_url_toast2 = 2131886464;
    /**
     * 2131886465. The three curdate_setting fields declared later take 2131886466 to 2131886468,
     * before admin_action_bar_template_localsetting_build_type_error at 2131886469.
     */
    public static final int admin_action_bar_template_admin_setting_collect_on = 2131886465;

    public static final int admin_action_bar_template_localsetting_build_type_error = 2131886469;
    public static final int admin_action_bar_toolbar_noti = 2131886470;
    public static final int admin_action_bar_tracking = 2131886471;
    public static final int admin_action_bar_traking_log = 2131886472;
    public static final int admin_action_bar_url_to_native = 2131886473;
    public static final int admin_action_bar_web_view_js = 2131886474;
    /**
     * 2131886475 is the last inline admin_action_bar_ value. The six blank finals that follow
     * continue from 2131886476.
     */
    public static final int admin_action_bar_web_view_jserror_debug = 2131886475;
    /**
     * First blank final in the list. It and the next five are assigned 2131886476 to 2131886481 in
     * the static initializer, so they continue directly after 2131886475. Because they are not
     * constant variables, they cannot be switch case labels, and a read from another class
     * triggers initialization of this class.
     */
    public static final int admin_action_bar_webview_cur_app_build_no_change_message;
    public static final int admin_action_bar_webview_cur_app_build_reset_message;
    public static final int admin_action_bar_webview_js_debug;
    public static final int admin_menu_remote_image;
    public static final int admin_mode;
    public static final int admin_mode_close;
    /**
     * adult_product is 2131886482 and after_login is 2131886483. The two blank aipick fields
     * continue at 2131886484 and 2131886485.
     */
    public static final int adult_product = 2131886482;
    public static final int after_login = 2131886483;
    public static final int aipick_quick_hori_banner_collapse;
    public static final int aipick_quick_hori_banner_expand;

    /**
     * The seven alert_ blank finals get 2131886493 to 2131886499. The plain alert field, declared
     * with 2131886492 near the end of the class, is the value just before them, so this family
     * mixes both kinds of field.
     */
    public static final int alert_add_ord_optn_mndty_msg;
    public static final int alert_cancel_adult_auth;
    public static final int alert_cancel_login_cancel;
    public static final int alert_soldout_replace_other_store_01;
    public static final int alert_soldout_replace_other_store_02;
    public static final int alert_validation_deal_option_01;
    public static final int alert_validation_deal_option_02;
    /**
     * all and all_show are blank finals set to 2131886500 and 2131886501. all_show_grocery,
     * directly after them, is inline at 2131886502, so neighbouring names do not tell you which
     * kind a field is.
     */
    public static final int all;
    public static final int all_show;
    public static final int all_show_grocery = 2131886502;
    public static final int all_view = 2131886503;
    public static final int all_with_bracket = 2131886504;
    public static final int almost_soldout = 2131886505;
    public static final int alternative_product = 2131886506;
    public static final int androidx_startup = 2131886507;
    /**
     * app_close is a blank final assigned 2131886508, between the inline values 2131886507 and
     * 2131886509.
     */
    public static final int app_close;
    /**
     * The eight app_error_report_ fields run 2131886509 to 2131886516 with no blank final among
     * them.
     */
    public static final int app_error_report_alert_btn = 2131886509;
    public static final int app_error_report_alert_sub_title = 2131886510;
    public static final int app_error_report_alert_title = 2131886511;
    public static final int app_error_report_capture_title = 2131886512;
    public static final int app_error_report_message_optional_title = 2131886513;
    public static final int app_error_report_message_title = 2131886514;
    public static final int app_error_report_send_error_title = 2131886515;
    public static final int app_error_report_send_ok_title = 2131886516;
    /**
     * app_finish_toast_msg and app_force_update_message are blank finals at 2131886517 and
     * 2131886518, between app_error_report_send_ok_title (2131886516) and app_frontapi_setting
     * (2131886519).
     */
    public static final int app_finish_toast_msg;
    public static final int app_force_update_message;
    public static final int app_frontapi_setting = 2131886519;
    /**
     * app_name is a blank final at 2131886520. The app_name_ entries after it switch between
     * inline and blank with no pattern: 2131886521 and 2131886522 are inline, while 2131886523 and
     * 2131886525 come from the static block.
     */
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
    /**
     * app_reinstall and app_remove_sns_cookies are blank at 2131886538 and 2131886539. The four
     * app_reset_ fields are inline at 2131886540 to 2131886543, and the restart, update and
     * used_ratio fields are blank again at 2131886544 to 2131886547.
     */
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
    /**
     * The appbar_ fields span 2131886548 to 2131886565. appbar_btn_cart, appbar_btn_delivery and
     * appbar_btn_purchase are the only blank ones, at 2131886554, 2131886555 and 2131886559.
     */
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
    public static final int appbar_scrolling_view_behavior = 2131886565;
    public static final int apply = 2131886566;
    public static final int arrival = 2131886567;
    /**
     * ask_logout (2131886568), auth_adult (2131886570), auto_play_popup (2131886572),
     * available_coupon (2131886574) and back_to_previous (2131886576) are blank finals. They
     * alternate with inline fields on every other value.
     */
    public static final int ask_logout;
    public static final int asso_shop = 2131886569;
    public static final int auth_adult;
    public static final int auto_login = 2131886571;
    public static final int auto_play_popup;
    public static final int autofill = 2131886573;
    public static final int available_coupon;
    public static final int available_point = 2131886575;
    public static final int back_to_previous;
    /**
     * banner_srt_en and banner_srt_es are 2131886577 and 2131886578. Their order follows the name
     * suffix.
     */
    public static final int banner_srt_en = 2131886577;
    public static final int banner_srt_es = 2131886578;
    public static final int basket = 2131886579;
    public static final int beauty_item = 2131886580;
    public static final int benefit = 2131886581;
    /**
     * The benefit_ fields run 2131886582 to 2131886589. benefit_one_plus_one, _one1 and _one2
     * differ only by a trailing digit and are 2131886587, 2131886588 and 2131886589.
     */
    public static final int benefit_coupon = 2131886582;
    public static final int benefit_dadaeiksun = 2131886583;
    public static final int benefit_dc_ratio = 2131886584;
    public static final int benefit_enuri = 2131886585;
    public static final int benefit_gift = 2131886586;
    public static final int benefit_one_plus_one = 2131886587;
    public static final int benefit_one_plus_one1 = 2131886588;
    public static final int benefit_one_plus_one2 = 2131886589;
    public static final int birthday_coupon = 2131886590;
    /**
     * The five blossom_push_ fields are not all one kind. like, like_done, noti1 and noti2 get
     * 2131886591 to 2131886594 in the static block, while noti3 is inline at 2131886595.
     */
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
     * The five bottomsheet_ fields are contiguous at 2131886601 to 2131886605. They are inline,
     * unlike bottom_sheet_title_all_category just above, which is blank at 2131886600.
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
    /**
     * bs_coupon_discount_max and _min are blank finals at 2131886614 and 2131886615. Max comes
     * first because of name order, not size.
     */
    public static final int bs_coupon_discount_max;
    public static final int bs_coupon_discount_min;
    public static final int btn_login = 2131886616;
    public static final int btn_name_continue_shopping = 2131886617;
    public static final int btn_name_go_cart_page = 2131886618;
    public static final int button = 2131886619;
    public static final int buy_count = 2131886620;
    public static final int buy_ticket = 2131886621;
    public static final int call = 2131886622;
    /**
     * The seven call_notification_ fields run 2131886623 to 2131886629, followed by the blank
     * call_url and cancel at 2131886630 and 2131886631.
     */
    public static final int call_notification_answer_action = 2131886623;
    public static final int call_notification_answer_video_action = 2131886624;
    public static final int call_notification_decline_action = 2131886625;
    public static final int call_notification_hang_up_action = 2131886626;
    public static final int call_notification_incoming_text = 2131886627;
    public static final int call_notification_ongoing_text = 2131886628;
    public static final int call_notification_screening_text = 2131886629;
    public static final int call_url;
    public static final int cancel;
    /**
     * The detail_ fields (2131886632, 2131886633) precede the title_ fields (2131886634,
     * 2131886635). Each _title_NN is therefore two above the matching _detail_NN.
     */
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
    /**
     * category through category_show_all hold 2131886657 to 2131886664 in declaration order.
     */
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
    /**
     * The character_counter_ fields are 2131886667 to 2131886669. The next field steps to
     * 2131886672, so adjacent declarations here are three apart rather than one.
     */
    public static final int character_counter_content_description = 2131886667;
    public static final int character_counter_overflowed_content_description = 2131886668;
    public static final int character_counter_pattern = 2131886669;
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
    /**
     * clear_text_end_icon_content_description is 2131886694. close, blank just below, is
     * 2131886695, and close_drawer is inline at 2131886696.
     */
    public static final int clear_text_end_icon_content_description = 2131886694;
    public static final int close;
    public static final int close_drawer = 2131886696;
    public static final int close_sheet = 2131886697;
    /**
     * cmpt_paging (2131886698) and cmpt_title_02 (2131886700) are inline, while cmpt_soldout
     * (2131886699) and cmpt_title_item_num (2131886701) are blank finals. The static-block entries
     * alternate with the inline ones.
     */
    public static final int cmpt_paging = 2131886698;
    public static final int cmpt_soldout;
    public static final int cmpt_title_02 = 2131886700;
    public static final int cmpt_title_item_num;
    /**
     * Here the sequence steps from 2131886701 to 2131886705. The fields from this line through
     * 2131886738 are all inline.
     */
    public static final int com_braze_feed_connection_error_title = 2131886705;
    public static final int com_braze_feed_empty = 2131886706;
    public static final int com_braze_image_is_read_tag_key = 2131886708;
    public static final int com_braze_image_lru_cache_image_url_key = 2131886709;
    public static final int com_braze_image_resize_tag_key = 2131886710;
    public static final int com_braze_inappmessage_close_content_description = 2131886711;
    public static final int com_braze_inappmessage_icon_content_description = 2131886712;
    public static final int com_braze_inappmessage_image_content_description = 2131886713;
    public static final int com_braze_inline_image_push_notification_header_divider_symbol = 2131886714;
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
    /**
     * comment_detail_close is a blank final at 2131886740, while comment_detail_open below it is
     * inline at 2131886741. The pair splits across the two kinds, and only the open value is baked
     * into readers at compile time.
     */
    public static final int coming_soon_eng = 2131886739;
    public static final int comment_detail_close;
    public static final int comment_detail_open = 2131886741;
    /**
     * comment_filter_option_all, comment_filter_store_text and common_ad_unit_description are
     * blank finals at 2131886742 to 2131886744.
     */
    public static final int comment_filter_option_all;
    public static final int comment_filter_store_text;
    public static final int common_ad_unit_description;
    public static final int common_bar_shipping_info_seeting = 2131886745;
    public static final int common_bar_shipping_info_title = 2131886746;
    public static final int common_empty_history_title = 2131886747;
    /**
     * Fifteen fields sharing this prefix run without a break from 2131886748 to 2131886762. All of
     * them are inline.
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
    /**
     * common_history_delete_all and _select are inline at 2131886763 and 2131886764. The matching
     * common_history_msg_ pair is blank at 2131886765 and 2131886766, so each _msg_ field is two
     * above its non-_msg_ partner.
     */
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
    /**
     * confirm (2131886774) and continue_word (2131886776) are blank finals, and
     * confirm_device_credential_password between them is inline at 2131886775.
     */
    public static final int confirm;
    public static final int confirm_device_credential_password = 2131886775;
    public static final int continue_word;
    public static final int copy = 2131886777;
    public static final int copy_toast_msg = 2131886778;
    public static final int copy_url_alert = 2131886779;
    public static final int corner_vod_link = 2131886780;
    public static final int count_limit = 2131886781;
    /**
     * coupon_download is 2131886782, and coupon_msg_all is 2131886783.
     */
    public static final int coupon_download = 2131886782;
    public static final int coupon_msg_all = 2131886783;
    /**
     * The _at_ and _slash_ coupon_msg_ fields use the same six suffixes in the same order. Each
     * _slash_ field is therefore six above its _at_ counterpart: coupon_msg_at_dept is 2131886784
     * and coupon_msg_slash_dept is 2131886790.
     */
    public static final int coupon_msg_at_dept = 2131886784;
    public static final int coupon_msg_at_emall = 2131886785;
    public static final int coupon_msg_at_small = 2131886786;
    public static final int coupon_msg_at_ssg = 2131886787;
    public static final int coupon_msg_at_td = 2131886788;
    public static final int coupon_msg_at_tv = 2131886789;
    public static final int coupon_msg_slash_dept = 2131886790;
    public static final int coupon_msg_slash_emall = 2131886791;
    public static final int coupon_msg_slash_small = 2131886792;
    public static final int coupon_msg_slash_ssg = 2131886793;
    public static final int coupon_msg_slash_td = 2131886794;
    public static final int coupon_msg_slash_tv = 2131886795;
    /**
     * The four coupon_popup_download_ fields are blank finals at 2131886796 to 2131886799.
     */
    public static final int coupon_popup_download_fail_already_issued;
    public static final int coupon_popup_download_fail_event_ended;
    public static final int coupon_popup_download_fail_login_expiration;
    public static final int coupon_popup_download_success;
    public static final int ctg_with_bracket = 2131886800;
    /**
     * The date_ fields are in alphabetical order, not weekday order. date_fri is 2131886803,
     * date_mon 2131886804 and date_sun 2131886807, so a weekday cannot be turned into a value by
     * adding it to a base. The twelve fields run 2131886801 to 2131886812.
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
    /**
     * The deal_ fields from 2131886813 to 2131886830 are split between the two kinds. For example,
     * deal_dot (2131886815) is inline, and the two blank fields around it are 2131886814 and
     * 2131886818 after deal_item_select.
     */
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
     * default_error_message and default_error_msg are separate fields at 2131886832 and
     * 2131886833. A one-word difference in the name selects a different number.
     */
    public static final int default_error_message = 2131886832;
    public static final int default_error_msg = 2131886833;
    public static final int default_popup_window_title = 2131886834;
    /**
     * delete is 2131886836, one step past default_popup_window_title at 2131886834 plus one.
     * delete_like_success_msg follows as a blank final at 2131886837.
     */
    public static final int delete = 2131886836;
    public static final int delete_like_success_msg;
    public static final int department_text = 2131886838;

    /**
     * The six detail_filter_viewtype_ fields pair each name with a trailing 2 variant on the next
     * value: big 2131886839 and big2 2131886840, list 2131886841 and list2 2131886842, twin
     * 2131886843 and twin2 2131886844.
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

    /**
     * The six dialog_app_title_ fields cover 2131886848 to 2131886853. Three of them are blank
     * finals (2131886848, 2131886851 and 2131886852), and the rest are inline.
     */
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

    /**
     * Twenty-eight domain_ fields take 2131886860 through 2131886887 without a skipped value. All
     * but one are blank finals filled in the static block. The exception is inline at 2131886866.
     * Each of the 27 blank ones must be assigned exactly once below, or the class will not
     * compile.
     */
    public static final int domain_api_ssg;

    public static final int domain_apps;

    public static final int domain_cartapi;

    public static final int domain_event;

    public static final int domain_fido;

    public static final int domain_front;

    /**
     * The only domain_ field with an inline value, 2131886866. Its value is compiled into readers,
     * while its 27 siblings are read from the field at run time.
     */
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

    /**
     * domestic (2131886888) and dont_show (2131886889) are inline. The four fields after them,
     * 2131886890 to 2131886893, are blank.
     */
    public static final int domestic = 2131886888;

    public static final int dont_show = 2131886889;

    public static final int dont_use_camera;

    public static final int dont_use_member_msg;

    public static final int dot_dot_dot;

    public static final int download;

    public static final int dpts_food_shop = 2131886894;

    public static final int dpts_food_shop2 = 2131886895;

    public static final int dropdown_menu = 2131886896;

    /**
     * dynamic_message_item_purchase_interval is a blank final at 2131886897, just before the four
     * easy_login_ fields.
     */
    public static final int dynamic_message_item_purchase_interval;

    /**
     * The four easy_login_ fields are inline at 2131886898 to 2131886901.
     */
    public static final int easy_login_facebook = 2131886898;

    public static final int easy_login_hp = 2131886899;

    public static final int easy_login_kakao = 2131886900;

    public static final int easy_login_naver = 2131886901;

    /**
     * edit (2131886902) and em_unit_cmm_review_cnt (2131886903) are blank finals. The similarly
     * named unit_cmm_review_cnt further down is 2131888424, which is 1521 higher.
     */
    public static final int edit;

    public static final int em_unit_cmm_review_cnt;

    public static final int emall_cheaper_banner_text = 2131886904;

    public static final int emall_express_edit_my_title01 = 2131886905;

    public static final int emall_express_edit_my_title02 = 2131886906;

    public static final int emall_express_edit_my_title03 = 2131886907;

    public static final int emall_express_login = 2131886908;

    /**
     * The three _zone_tab_ fields are 2131886909, 2131886910 and 2131886911. The digit in each
     * name happens to equal its offset from 2131886908 only because of this layout.
     */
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

    /**
     * The trailing 59 in the next field's name is not a value. The two realtime_time fields are
     * 2131886925 and 2131886926.
     */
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

    /**
     * empty_text, empty_txt1 and empty_txt2 are 2131886951 to 2131886953. These are three
     * similarly named fields with different values.
     */
    public static final int empty_text = 2131886951;

    public static final int empty_txt1 = 2131886952;

    public static final int empty_txt2 = 2131886953;

    /**
     * end_hour and end_min are 2131886954 and 2131886955.
     */
    public static final int end_hour = 2131886954;

    public static final int end_min = 2131886955;

    public static final int entertainment = 2131886956;

    public static final int error_a11y_label = 2131886957;

    public static final int error_icon_content_description = 2131886958;

    /**
     * error_msg_not_enroll_finger_print is a blank final at 2131886959, between
     * error_icon_content_description (2131886958) and event (2131886960).
     */
    public static final int error_msg_not_enroll_finger_print;

    /**
     * The event_ family from 2131886960 to 2131886974 alternates. event and event_all are inline,
     * event_apply, _benefit and _birthday_banner are blank at 2131886962 to 2131886964,
     * event_event through event_purchase are inline again, and the event_show_all and event_title_
     * run (except _winner) is blank.
     */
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

    /**
     * exception_msg_01 is a blank final at 2131886976, between every_realtime_broadcast
     * (2131886975) and the exit_popup_ fields starting at 2131886977.
     */
    public static final int exception_msg_01;

    public static final int exit_popup_go_to_emart = 2131886977;

    public static final int exit_popup_go_to_market = 2131886978;

    public static final int exit_popup_text_em = 2131886979;

    public static final int exit_popup_text_tr = 2131886980;

    public static final int exit_popup_title_em = 2131886981;

    public static final int exit_popup_title_traders = 2131886982;

    /**
     * Twenty-seven exo_controls_ fields run 2131886983 to 2131887009 without a skipped value. Nine
     * exo_download_ fields follow at 2131887010 to 2131887018.
     */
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

    /**
     * exo_item_list is 2131887019. The exo_track_ fields that follow run 2131887020 to 2131887036.
     */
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

    /**
     * The 5_point_1 and 7_point_1 suffixes are text in the names, not values. The two fields are
     * 2131887034 and 2131887035.
     */
    public static final int exo_track_surround_5_point_1 = 2131887034;

    public static final int exo_track_surround_7_point_1 = 2131887035;

    public static final int exo_track_unknown = 2131887036;

    public static final int expand_button_title = 2131887037;

    /**
     * expandable_cart_max_alert is a blank final at 2131887038, among inline neighbours at
     * 2131887037 and 2131887039.
     */
    public static final int expandable_cart_max_alert;

    public static final int experience_request = 2131887039;

    public static final int experience_zone = 2131887040;

    public static final int exposed_dropdown_menu_content_description = 2131887041;

    public static final int fab_transformation_scrim_behavior = 2131887042;

    public static final int fab_transformation_sheet_behavior = 2131887043;

    /**
     * fail_auto_login is a blank final at 2131887046. The three fallback_menu_item_ fields
     * continue inline at 2131887047 to 2131887049.
     */
    public static final int fail_auto_login;

    public static final int fallback_menu_item_copy_link = 2131887047;

    public static final int fallback_menu_item_open_in_browser = 2131887048;

    public static final int fallback_menu_item_share_link = 2131887049;

    public static final int fcm_fallback_notification_channel_label = 2131887050;

    public static final int few_days = 2131887051;

    /**
     * The five fido_dialog_ fields take 2131887052 to 2131887056. Only fido_dialog_msg
     * (2131887053) is inline, so it is the only one of the five whose value is fixed into readers
     * at compile time.
     */
    public static final int fido_dialog_error_under_os_9;

    public static final int fido_dialog_msg = 2131887053;

    public static final int fido_dialog_msg_under_os_9;

    public static final int fido_dialog_title;

    public static final int fido_dialog_title_under_os_9;

    /**
     * filter is a blank final at 2131887057. The filter_ fields through 2131887075 mix kinds:
     * filter_detail_reset_all and filter_detail_retry (2131887066 and 2131887067) are inline,
     * while the detail fields on either side are blank.
     */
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

    /**
     * The fingerprint_ fields run 2131887078 to 2131887087. The two fingerprint_titile_ names must
     * be spelled as written to resolve.
     */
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

    /**
     * finish_app is a blank final at 2131887088, while app_close and app_finish_toast_msg earlier
     * are 2131886508 and 2131886517. The similar names hold unrelated values.
     */
    public static final int finish_app;

    public static final int first_buy_coupon = 2131887089;

    public static final int five_nights = 2131887090;

    public static final int fling_behavior = 2131887091;

    public static final int fold = 2131887092;

    public static final int footer_alarm_setting = 2131887093;

    /**
     * footer_business_info is a blank final at 2131887094. The other footer_ fields around it,
     * 2131887093 and 2131887095 to 2131887104, are inline.
     */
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

    /**
     * The frequently_ fields from 2131887108 to 2131887129 are mostly blank finals. Only
     * frequently_login, frequently_repurchase_ and frequently_sale_product_on and
     * frequently_title_all are inline, at 2131887112, 2131887116 to 2131887118, 2131887120 and
     * 2131887121.
     */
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

    /**
     * gae is a blank final at 2131887135. The generic_error_ fields after it start at 2131887137.
     */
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

    /**
     * gnb_rplc_search is 2131887146. Fourteen gnb_rplc_search_mall_ fields follow at 2131887147 to
     * 2131887160.
     */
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

    /**
     * gnb_rplc_selection at 2131887161 separates the two mall lists. Both lists use the same
     * fourteen suffixes in the same order, so each gnb_search_mall_ field is 15 above its
     * gnb_rplc_search_mall_ twin: 2131887147 pairs with 2131887162.
     */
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

    /**
     * go_to is a blank final at 2131887176. The next declared field, grade_coupon, is 2131887181.
     */
    public static final int go_to;

    public static final int grade_coupon = 2131887181;

    public static final int grocery_community_writing = 2131887182;

    public static final int grocery_review_detail_more = 2131887183;

    /**
     * grocery_talk_list_forbidden_msg is a blank final at 2131887184.
     */
    public static final int grocery_talk_list_forbidden_msg;

    public static final int happy_virus = 2131887185;

    public static final int hidden_off = 2131887186;

    public static final int hide_bottom_view_on_scroll_behavior = 2131887187;

    public static final int hint_pw = 2131887188;

    public static final int history_item_compare_banr_desc = 2131887189;

    public static final int history_item_compare_btn_txt = 2131887190;

    /**
     * holiday (2131887191), hope_shpp_day_title (2131887193) and icon (2131887195) are blank
     * finals that alternate with inline fields on the even values.
     */
    public static final int holiday;

    public static final int home = 2131887192;

    public static final int hope_shpp_day_title;

    public static final int hotdeal_realtime_keyword = 2131887194;

    public static final int icon;

    /**
     * The six icon_ content and path fields are inline at 2131887196 to 2131887201.
     */
    public static final int icon_content_description = 2131887196;

    public static final int icon_grp = 2131887197;

    public static final int icon_grp_lower = 2131887198;

    public static final int icon_grp_upper = 2131887199;

    public static final int icon_lower_path_nm = 2131887200;

    public static final int icon_upper_path_nm = 2131887201;

    /**
     * The field named id is an ordinary int constant, 2131887202 = 0x7f120462.
     */
    public static final int id = 2131887202;

    public static final int image_crop_description = 2131887203;

    public static final int image_crop_title = 2131887204;

    public static final int image_upload_guide;

    public static final int image_upload_limit_guide;

    public static final int in_progress = 2131887207;

    public static final int indeterminate = 2131887208;

    public static final int input_include_keyword = 2131887209;

    public static final int input_min_max = 2131887210;

    /**
     * input_url, input_url2 and input_valid_url are blank at 2131887211 to 2131887213.
     * insert_like_success_msg (2131887214) is 377 above delete_like_success_msg's 2131886837.
     */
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

    /**
     * The item_compare_ fields span 2131887220 to 2131887233. Only item_compare_cart,
     * _chart_row_name_product, _select_btn_text and _select_select_all are inline.
     */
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

    /**
     * The three itmk_ fields are blank finals at 2131887237 to 2131887239.
     */
    public static final int itmk_review_avr_cnt;

    public static final int itmk_sort_low_price;

    public static final int itmk_title;

    public static final int jeom = 2131887240;

    public static final int join;

    public static final int journey;

    /**
     * jsonViewer_icon_minus and _plus use camel case and are 2131887243 and 2131887244.
     */
    public static final int jsonViewer_icon_minus = 2131887243;

    public static final int jsonViewer_icon_plus = 2131887244;

    /**
     * This field is 2131887245, and the next declared field is 2131887255, a jump of ten.
     */
    public static final int kakao_aid = 2131887245;

    /**
     * The numbered _scheme_ fields are not evenly spaced. _scheme_1 is 2131887255 but _scheme_2 is
     * 2131887257, after which _scheme_3 to _scheme_6 run 2131887258 to 2131887261. The number in
     * the name cannot be added to a base to get the value.
     */
    public static final int kakao_scheme_1 = 2131887255;

    public static final int kakao_scheme_2 = 2131887257;

    public static final int kakao_scheme_3 = 2131887258;

    public static final int kakao_scheme_4 = 2131887259;

    public static final int kakao_scheme_5 = 2131887260;

    public static final int kakao_scheme_6 = 2131887261;

    public static final int killer_mall_review_recomm_search_title = 2131887263;

    public static final int last_keyword = 2131887264;

    public static final int last_keyword2 = 2131887265;

    public static final int library_name = 2131887266;

    public static final int location = 2131887267;

    /**
     * login is a blank final at 2131887268. login_fail is also blank at 2131887271, and the login_
     * fields between and after it are inline.
     */
    public static final int login;

    public static final int login_adult = 2131887269;

    public static final int login_again_because_longtime = 2131887270;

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
     * Twenty-one login_reacting_ fields are all blank finals, assigned 2131887282 to 2131887302 in
     * the static block with no skipped value.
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
     * login_select_id and login_select_id_msg are inline at 2131887303 and 2131887304.
     */
    public static final int login_select_id = 2131887303;

    public static final int login_select_id_msg = 2131887304;

    public static final int login_with_other_method = 2131887305;

    /**
     * logout is a blank final at 2131887306.
     */
    public static final int logout;

    /**
     * The m3_ fields are inline at 2131887307 to 2131887322.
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
     * magic_pickup and magic_pickup_no_jump are blank finals at 2131887323 and 2131887324.
     */
    public static final int magic_pickup;

    public static final int magic_pickup_no_jump;

    public static final int main_phone = 2131887325;

    public static final int mainbrowserviewwebviewclient_01;

    public static final int mainsearchtitleview_01 = 2131887327;

    public static final int major_store = 2131887328;

    public static final int mall_info = 2131887329;

    /**
     * The two obsano_ fields are blank finals at 2131887330 and 2131887331. They sit by value
     * between mall_info (2131887329) and market (2131887332), not where their names would fall
     * alphabetically.
     */
    public static final int obsano_delivery_title;

    public static final int obsano_mall_title;

    public static final int market;

    /**
     * The material_ fields are inline at 2131887333 to 2131887354.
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

    public static final int max_7_discount = 2131887355;

    /**
     * media_alert_file_size and media_upload_add_photo are blank at 2131887357 and 2131887358.
     * max_7_discount above is 2131887355.
     */
    public static final int media_alert_file_size;

    public static final int media_upload_add_photo;

    public static final int member = 2131887359;

    public static final int memo_api_fail_msg = 2131887360;

    public static final int memo_api_fail_reset_msg = 2131887361;

    public static final int memo_api_fail_title = 2131887362;

    /**
     * The memo_ fields span 2131887360 to 2131887375. memo_keyboard_tip and the two memo_note_
     * fields are inline at 2131887365 to 2131887367, and the button, popup, search and title
     * fields are blank.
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

    /**
     * memory and memory_used_ratio are blank at 2131887376 and 2131887377. The similarly named
     * app_used_ratio earlier is 2131886547.
     */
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

    /**
     * The ten selverel_ fields fill 2131887404 to 2131887413 between mms_not_available
     * (2131887403) and modify (2131887414). Value order holds here while alphabetical name order
     * does not. Four of them are blank.
     */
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

    /**
     * monitoring is a blank final at 2131887415.
     */
    public static final int monitoring;

    public static final int monm_special_offer_dept_yn = 2131887416;

    public static final int month_3 = 2131887417;

    public static final int month_6 = 2131887418;

    public static final int month_all = 2131887419;

    /**
     * more is a blank final at 2131887420, between month_all (2131887419) and more_brand_products
     * (2131887421).
     */
    public static final int more;

    public static final int more_brand_products = 2131887421;

    public static final int mr_mrs;

    public static final int msg_fail_saving_image;

    public static final int msg_success_saving_image;

    /**
     * The mtrl_ fields are inline at 2131887425 to 2131887486.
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

    public static final int multi_selection = 2131887487;

    public static final int must_not_over_1hm = 2131887488;

    public static final int my = 2131887489;

    public static final int my_clip = 2131887490;

    /**
     * my_profile_helpful_count and my_profile_my_talk_count are blank at 2131887491 and
     * 2131887492. my_profile_title (2131887495) and my_reservation (2131887496) are also blank.
     */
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

    /**
     * The four quavifen_ fields are inline at 2131887506 to 2131887509. They sit by value between
     * navigation_menu and network_connection_error_msg.
     */
    public static final int quavifen_desc = 2131887506;

    public static final int quavifen_info = 2131887507;

    public static final int quavifen_title = 2131887508;

    public static final int quavifen_wait_time = 2131887509;

    public static final int network_connection_error_msg = 2131887510;

    /**
     * network_error and the three network_error_msg_ fields are blank at 2131887511 to 2131887514.
     * network_connection_error_msg, just before them, is inline at 2131887510.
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

    /**
     * nid_cid, nid_nm and nid_skey are inline at 2131887523 to 2131887525.
     */
    public static final int nid_cid = 2131887523;

    public static final int nid_nm = 2131887524;

    public static final int nid_skey = 2131887525;

    public static final int no_frequent_keyword = 2131887526;

    /**
     * no_info (2131887527), no_recent_keyword (2131887533), no_relevant (2131887534) and normal2
     * (2131887537) are blank finals among inline no_ fields.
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

    /**
     * notification and notification_csbot_channel_title are blank at 2131887545 and 2131887546.
     * The two ssl_cert_invalid fields are inline at 2131887547 and 2131887548, and the five
     * channel and summary fields after them are blank at 2131887549 to 2131887553.
     */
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
     * ok is a blank final at 2131887555. ok_permission is inline at 2131887556.
     */
    public static final int ok;

    public static final int ok_permission = 2131887556;

    public static final int one_touch_login_logout_msg = 2131887557;

    public static final int open_source;

    public static final int open_time = 2131887559;

    /**
     * Nine option_toast_ blank finals take 2131887560 to 2131887568.
     * option_toast_limit_max_count_option is 2131887561, while fields with the same tail elsewhere
     * are deal_option_ 2131886820, packitem_ 2131887618 and product_detail_ 2131887831.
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

    /**
     * The optionbar_btn_ fields are blank at 2131887569 to 2131887576, and _visit_shop is inline
     * at 2131887577. Their appbar_btn_ namesakes have no fixed offset: alarm is 2131886552 against
     * 2131887569, a difference of 1017, while visit_shop differs by 1016.
     */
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
     * The oss_ licence fields are 2131887589 to 2131887593. Only oss_bsd_2_clause_desc and
     * oss_desc are inline.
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

    /**
     * pack_item_notice and pack_item_title_01 are inline at 2131887612 and 2131887613. Titles 02
     * to 05 are blank at 2131887614 to 2131887617, so the numbered series splits after its first
     * entry.
     */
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
     * The six pd_anchor_ fields are blank at 2131887630 to 2131887635.
     */
    public static final int pd_anchor_detail;

    public static final int pd_anchor_product_info;

    public static final int pd_anchor_qna;

    public static final int pd_anchor_recom;

    public static final int pd_anchor_review;

    public static final int pd_anchor_size_info;

    public static final int pd_app_update = 2131887636;

    public static final int pd_banr_ord_qty = 2131887637;

    /**
     * pd_cmpt_tab_item_all (2131887638) and pd_collapse (2131887639) are blank finals.
     * pd_coupon_momkids_join follows inline at 2131887640.
     */
    public static final int pd_cmpt_tab_item_all;

    public static final int pd_collapse;

    public static final int pd_coupon_momkids_join = 2131887640;

    public static final int pd_coupon_notice = 2131887641;

    public static final int pd_detail_info_title = 2131887642;

    /**
     * pd_expand, pd_fold_off and pd_fold_on are blank at 2131887643 to 2131887645. pd_collapse
     * above is 2131887639, so the expand and collapse pair is four apart.
     */
    public static final int pd_expand;

    public static final int pd_fold_off;

    public static final int pd_fold_on;

    public static final int pd_frebie_caution_title = 2131887646;

    public static final int pd_grocery_information_report = 2131887647;

    public static final int pd_grocery_information_title = 2131887648;

    public static final int pd_item_brand = 2131887649;

    public static final int pd_item_id;

    public static final int pd_item_mdl;
    /**
     * pd_md_notice_title is 2131887652.
     */
    public static final int pd_md_notice_title = 2131887652;
    /**
     * Blank final at 2131887653, placed by value between pd_md_notice_title and pd_official_store
     * (2131887654). Its name is out of alphabetical order.
     */
    public static final int pd_selverel_tooltip_text;
    public static final int pd_official_store = 2131887654;
    public static final int pd_online_only = 2131887655;
    public static final int pd_onselling_info;
    /**
     * pd_option_bar_alternative_description and _calc_description are inline at 2131887657 and
     * 2131887658. The five calc fields after them are blank at 2131887659 to 2131887663.
     */
    public static final int pd_option_bar_alternative_description = 2131887657;
    public static final int pd_option_bar_calc_description = 2131887658;
    public static final int pd_option_bar_calc_qty_description;
    public static final int pd_option_bar_calc_qty_description_popup;
    public static final int pd_option_bar_calc_text_validation;
    public static final int pd_option_bar_popup_calc_description;
    public static final int pd_option_bar_popup_calc_go_detail;
    public static final int pd_option_info_layer_guide_desc = 2131887664;
    public static final int pd_option_info_layer_guide_title = 2131887665;
    public static final int pd_option_info_layer_select_dialog_message;
    public static final int pd_option_info_layer_title = 2131887667;
    public static final int pd_option_info_option_compare = 2131887668;
    public static final int pd_option_info_title = 2131887669;
    public static final int pd_ore_item_review_total_notice = 2131887670;
    /**
     * The six pd_phone_price_ fields are inline at 2131887671 to 2131887676. Their camel-case
     * suffixes must be matched exactly.
     */
    public static final int pd_phone_price_addSuppFnd = 2131887671;
    public static final int pd_phone_price_commission = 2131887672;
    public static final int pd_phone_price_factprc = 2131887673;
    public static final int pd_phone_price_info = 2131887674;
    public static final int pd_phone_price_insprc = 2131887675;
    public static final int pd_phone_price_pubSuppFnd = 2131887676;
    public static final int pd_planshop = 2131887677;
    public static final int pd_product_contents_point_title = 2131887678;
    public static final int pd_product_contents_ssgtips = 2131887679;
    /**
     * The pd_qna_ fields span 2131887680 to 2131887690. Only pd_qna_answer_written_date,
     * pd_qna_ask and pd_qna_email_ask are inline.
     */
    public static final int pd_qna_answer_written_date = 2131887680;
    public static final int pd_qna_answered;
    public static final int pd_qna_ask = 2131887682;
    public static final int pd_qna_collection_header_total_cnt;
    public static final int pd_qna_email_ask = 2131887684;
    public static final int pd_qna_no_post;
    public static final int pd_qna_secret_question;
    public static final int pd_qna_show_all;
    public static final int pd_qna_stand_by;
    public static final int pd_qna_title;
    public static final int pd_qna_written_by_me;
    public static final int pd_recom_item_ad_notice = 2131887691;
    public static final int pd_recom_more = 2131887692;
    public static final int pd_recom_more_part;
    public static final int pd_reg_cnt = 2131887694;
    public static final int pd_reg_point = 2131887695;
    public static final int pd_report_default = 2131887696;
    public static final int pd_report_default_btn = 2131887697;
    /**
     * The pd_review_ fields span 2131887698 to 2131887733, with blank finals scattered through
     * them. For example, pd_review_extra_more_cnt at 2131887710 sits between inline fields at
     * 2131887709 and 2131887711.
     */
    public static final int pd_review_cnt_unit = 2131887698;
    public static final int pd_review_collection_detail_info = 2131887699;
    public static final int pd_review_collection_filter_all = 2131887700;
    public static final int pd_review_collection_filter_my_store = 2131887701;
    public static final int pd_review_collection_filter_my_store_tooltip = 2131887702;
    public static final int pd_review_collection_filter_option = 2131887703;
    public static final int pd_review_collection_filter_option_tooltip = 2131887704;
    public static final int pd_review_collection_filter_photo = 2131887705;
    public static final int pd_review_collection_filter_video = 2131887706;
    public static final int pd_review_collection_purchase_option = 2131887707;
    public static final int pd_review_custom_fit_info = 2131887708;
    public static final int pd_review_detail = 2131887709;
    public static final int pd_review_extra_more_cnt;
    public static final int pd_review_extra_title = 2131887711;
    public static final int pd_review_item_market_all = 2131887712;
    public static final int pd_review_item_market_all_title;
    public static final int pd_review_item_market_more;
    public static final int pd_review_like_title = 2131887715;
    public static final int pd_review_like_toast_message;
    public static final int pd_review_media_title;
    public static final int pd_review_no_post;
    public static final int pd_review_no_support = 2131887719;
    public static final int pd_review_option_filter = 2131887720;
    public static final int pd_review_page_text;
    public static final int pd_review_photo = 2131887722;
    public static final int pd_review_positive_review = 2131887723;
    public static final int pd_review_premium = 2131887724;
    public static final int pd_review_premium_announce_date;
    public static final int pd_review_premium_event_date;
    public static final int pd_review_product_link = 2131887727;
    public static final int pd_review_report_default_btn = 2131887728;
    public static final int pd_review_tip;
    public static final int pd_review_title;
    public static final int pd_review_total_title = 2131887731;
    public static final int pd_review_video = 2131887732;
    public static final int pd_review_write = 2131887733;
    public static final int pd_selling_dept_other = 2131887734;
    public static final int pd_soldout;
    public static final int pd_spc_store_go_directly = 2131887736;
    public static final int pd_specific_vendor_desc = 2131887737;
    public static final int pd_specific_vendor_title = 2131887738;
    /**
     * pd_star_review_reg_cnt and pd_store are blank at 2131887739 and 2131887740.
     */
    public static final int pd_star_review_reg_cnt;
    public static final int pd_store;
    /**
     * The eight pd_str_info_ fields pair each name with a _unit variant on the next value.
     * ans_rate is 2131887741 and its unit is 2131887742, up through shipping at 2131887747 and its
     * unit at 2131887748.
     */
    public static final int pd_str_info_ans_rate = 2131887741;
    public static final int pd_str_info_ans_rate_unit = 2131887742;
    public static final int pd_str_info_item_cnt = 2131887743;
    public static final int pd_str_info_item_cnt_unit = 2131887744;
    public static final int pd_str_info_review = 2131887745;
    public static final int pd_str_info_review_unit = 2131887746;
    public static final int pd_str_info_shipping = 2131887747;
    public static final int pd_str_info_shipping_unit = 2131887748;
    public static final int pd_str_like_subscribe_coupon_noti = 2131887749;
    public static final int pd_sub_loading_section;
    public static final int pd_thank_card = 2131887751;
    public static final int pd_update_msg = 2131887752;
    /**
     * The seven permission_ fields are all blank finals at 2131887753 to 2131887759.
     */
    public static final int permission_camera;
    public static final int permission_contacts;
    public static final int permission_denied_msg;
    public static final int permission_go_setting;
    public static final int permission_location;
    public static final int permission_sms;
    public static final int permission_storage;
    public static final int personal_ssgtalk = 2131887760;
    public static final int pet_product = 2131887761;
    public static final int phone_book_auto_add = 2131887762;
    public static final int phonebook_error = 2131887763;
    public static final int phonebook_error_msg;
    /**
     * phonebook_reload is a blank final at 2131887765, after the blank phonebook_error_msg at
     * 2131887764.
     */
    public static final int phonebook_reload;
    public static final int plan_shop = 2131887766;
    public static final int plandate = 2131887767;
    public static final int planshop_detail;
    public static final int planshop_detail_empty = 2131887769;
    public static final int planshop_detail_end_msg;
    public static final int planshop_detail_move = 2131887771;
    public static final int planshop_end_brand = 2131887772;
    public static final int planshop_end_category = 2131887773;
    public static final int planshop_end_desc = 2131887774;
    public static final int planshop_group_list = 2131887775;
    public static final int planshop_link = 2131887776;
    public static final int play_icon_lower_path_data = 2131887777;
    public static final int play_icon_upper_path_data = 2131887778;
    public static final int popup_ad_allow_desc = 2131887779;
    public static final int popup_ad_allow_title = 2131887780;
    /**
     * The popup_ fields are inline at 2131887779 to 2131887790. popup_no (2131887784) and
     * popup_yes (2131887790) are six apart because of name order.
     */
    public static final int popup_after_90days = 2131887781;
    public static final int popup_delivery_address_insert = 2131887782;
    public static final int popup_delivery_address_modify = 2131887783;
    public static final int popup_no = 2131887784;
    public static final int popup_not_open_today = 2131887785;
    public static final int popup_push_ad_allow_desc = 2131887786;
    public static final int popup_push_ad_allow_title = 2131887787;
    public static final int popup_push_allow_desc = 2131887788;
    public static final int popup_push_allow_title = 2131887789;
    public static final int popup_yes = 2131887790;
    public static final int pre_order = 2131887791;
    public static final int preference_copied = 2131887792;
    /**
     * prefix_dev, prefix_qa and prefix_stg are blank finals at 2131887793 to 2131887795.
     */
    public static final int prefix_dev;
    public static final int prefix_qa;
    public static final int prefix_stg;
    public static final int present_my_box = 2131887796;
    public static final int present_receive = 2131887797;
    public static final int present_send = 2131887798;
    public static final int price = 2131887799;
    /**
     * The prod_review_ fields from 2131887800 to 2131887826 alternate kinds.
     * prod_review_btn_pre_step (2131887802) is inline between blank fields at 2131887801 and
     * 2131887803.
     */
    public static final int prod_review_btn_mod_normal;
    public static final int prod_review_btn_next_step;
    public static final int prod_review_btn_pre_step = 2131887802;
    public static final int prod_review_btn_regi_normal;
    public static final int prod_review_btn_registration = 2131887804;
    public static final int prod_review_firstpage_star_title_1 = 2131887805;
    public static final int prod_review_firstpage_star_title_2 = 2131887806;
    public static final int prod_review_guide_btn = 2131887807;
    public static final int prod_review_item_option_prefix;
    public static final int prod_review_min_posting_cnt;
    public static final int prod_review_mod_success;
    public static final int prod_review_post_tab_reward_unit;
    public static final int prod_review_regi_only_star_error;
    public static final int prod_review_regi_only_star_msg;
    public static final int prod_review_regi_only_star_title;
    public static final int prod_review_regi_success;
    public static final int prod_review_regi_success_reward;
    public static final int prod_review_remain_write_btn = 2131887817;
    public static final int prod_review_special_step_click_cntt_error_msg;
    public static final int prod_review_special_step_click_error_msg;
    public static final int prod_review_special_step_click_photocntt_error_msg;
    public static final int prod_review_special_step_photo_hint;
    /**
     * The five star_txt fields are contiguous at 2131887822 to 2131887826. prod_review_star_txt_n
     * equals 2131887821 + n for n from 1 to 5 only because they were placed consecutively.
     */
    public static final int prod_review_star_txt_1 = 2131887822;
    public static final int prod_review_star_txt_2 = 2131887823;
    public static final int prod_review_star_txt_3 = 2131887824;
    public static final int prod_review_star_txt_4 = 2131887825;
    public static final int prod_review_star_txt_5 = 2131887826;
    public static final int prod_unit_more = 2131887827;
    public static final int prod_unit_ssg_mbrsp_label;
    public static final int product;
    public static final int product_comment_type_premium;
    /**
     * The three product_detail_toast_ fields are blank at 2131887831 to 2131887833.
     */
    public static final int product_detail_toast_limit_max_count_option;
    public static final int product_detail_toast_limit_min_count;
    public static final int product_detail_toast_limit_usablinvqty;
    public static final int product_dualz_cart_insert_option_mag = 2131887834;
    public static final int product_premium_review_info;
    public static final int product_premium_review_input_limit_cnt;
    public static final int product_premium_review_reg_mod_fail;
    public static final int product_review_close_info;
    public static final int product_review_custom_info_detail_alert;
    public static final int product_review_custom_info_keyboard_character;
    public static final int product_review_custom_info_keyboard_number;
    public static final int product_review_custom_info_mandatory_alert;
    /**
     * product_review_custom_info_multi_select is the one inline field, at 2131887843, in a run of
     * otherwise blank custom_info fields from 2131887839 to 2131887848.
     */
    public static final int product_review_custom_info_multi_select = 2131887843;
    public static final int product_review_custom_info_number_alert;
    public static final int product_review_custom_info_regi_alert;
    public static final int product_review_custom_info_register_button;
    public static final int product_review_custom_info_text_count_alert_20;
    public static final int product_review_custom_info_text_count_alert_30;
    public static final int product_review_edit = 2131887849;
    public static final int product_review_experience_group = 2131887850;
    public static final int product_review_fresh_noti_1 = 2131887851;
    public static final int product_review_fresh_noti_2 = 2131887852;
    public static final int product_review_fresh_noti_btn1 = 2131887853;
    public static final int product_review_fresh_noti_btn2 = 2131887854;
    public static final int product_review_fresh_noti_title = 2131887855;
    public static final int product_review_input_attr_alert = 2131887856;
    public static final int product_review_input_info = 2131887857;
    /**
     * The product_review_media_alert_ fields span 2131887858 to 2131887866. Only _share_limit at
     * 2131887863 is inline.
     */
    public static final int product_review_media_alert_file_format;
    public static final int product_review_media_alert_file_size_50;
    public static final int product_review_media_alert_over_file_number;
    public static final int product_review_media_alert_screenshot;
    public static final int product_review_media_alert_screenshot_many;
    public static final int product_review_media_alert_share_limit = 2131887863;
    public static final int product_review_media_alert_upload_camera_limit;
    public static final int product_review_media_alert_upload_image_select_limit;
    public static final int product_review_media_alert_upload_video_limit;
    public static final int product_review_modify_title;
    public static final int product_review_option = 2131887868;
    public static final int product_review_premium_info;
    public static final int product_review_recom_selected_none = 2131887870;
    public static final int product_review_reg_complete_noti = 2131887871;
    public static final int product_review_reg_complete_noti2 = 2131887872;
    public static final int product_review_reg_complete_noti_mask = 2131887873;
    public static final int product_review_reg_complete_title = 2131887874;
    public static final int product_review_rotation = 2131887875;
    public static final int product_review_sticker = 2131887876;
    public static final int product_review_sticker_text_title = 2131887877;
    public static final int product_review_text_input_title = 2131887878;
    public static final int product_review_used_a_month = 2131887879;
    public static final int product_review_user_tag_hint_1 = 2131887880;
    public static final int product_review_user_tag_hint_2 = 2131887881;
    public static final int product_review_write_title;
    public static final int product_salestr_sellers_select = 2131887883;
    /**
     * The progress_bar_ fields are 2131887884 to 2131887886. promotion_alarm_btn_cancel then
     * starts at 2131887888.
     */
    public static final int progress_bar_btn_cart = 2131887884;
    public static final int progress_bar_empty = 2131887885;
    public static final int progress_bar_floating_tooltip = 2131887886;
    public static final int promotion_alarm_btn_cancel = 2131887888;
    public static final int promotion_alarm_btn_go = 2131887889;
    public static final int promotion_alarm_title = 2131887890;
    public static final int pull_to_refresh_pulling = 2131887891;
    public static final int pull_to_refresh_refreshable = 2131887892;
    /**
     * purch_profit_complete, _not_complete and _single are blank at 2131887893, 2131887896 and
     * 2131887897. The two purch_profit_ fields between them are inline.
     */
    public static final int purch_profit_complete;
    public static final int purch_profit_header_option_select_box_pre_txt = 2131887894;
    public static final int purch_profit_n_plus_critn = 2131887895;
    public static final int purch_profit_not_complete;
    public static final int purch_profit_single;
    public static final int purchase_option_is = 2131887898;
    public static final int push_card_registration_desc_1_1 = 2131887899;
    public static final int push_card_registration_desc_2_1 = 2131887900;
    public static final int push_card_registration_title = 2131887901;
    public static final int push_noti_picture_guide = 2131887902;
    /**
     * The push_popup_msg_ numbers skip 07 while the values do not: msg_06 is 2131887905 and msg_08
     * is 2131887906.
     */
    public static final int push_popup_button_01 = 2131887903;
    public static final int push_popup_button_02 = 2131887904;
    public static final int push_popup_msg_06 = 2131887905;
    public static final int push_popup_msg_08 = 2131887906;
    public static final int push_popup_msg_09 = 2131887907;
    public static final int push_popup_msg_10 = 2131887908;
    public static final int push_popup_msg_11 = 2131887909;
    public static final int push_popup_msg_12;
    public static final int push_popup_title_01;
    public static final int push_popup_toast_msg = 2131887912;
    public static final int push_popup_toast_msg1;
    public static final int pwd = 2131887914;
    public static final int qna_answer = 2131887915;
    /**
     * The four qna_delete_alert fields are blank at 2131887916 to 2131887919.
     */
    public static final int qna_delete_alert1_1;
    public static final int qna_delete_alert1_2;
    public static final int qna_delete_alert2;
    public static final int qna_delete_alert3;
    public static final int question = 2131887920;
    public static final int quick_category_main_title = 2131887921;
    public static final int quick_category_sub_title = 2131887922;
    public static final int quick_delivery;
    /**
     * range_end is 2131887924 and range_start is 2131887925. End is lower because of name order,
     * so the two values do not reflect the order of a range.
     */
    public static final int range_end = 2131887924;
    public static final int range_start = 2131887925;
    public static final int real_review = 2131887926;
    public static final int realtime_hot_keyword = 2131887927;
    public static final int recent_keyword;
    public static final int recently_view = 2131887929;
    public static final int recom_planshop = 2131887930;
    public static final int refresh = 2131887931;
    public static final int regist_birthday = 2131887932;
    public static final int register = 2131887933;
    public static final int reload = 2131887934;
    /**
     * remain_qty is a blank final at 2131887935, while remain_qty_cnt directly after it is inline
     * at 2131887936.
     */
    public static final int remain_qty;
    public static final int remain_qty_cnt = 2131887936;
    public static final int remove_all;
    public static final int remove_frequent_keyword = 2131887938;
    public static final int remove_recent_keyword;
    /**
     * The five rental_info_ fields are inline at 2131887940 to 2131887944.
     */
    public static final int rental_info_cust_sell_prc = 2131887940;
    public static final int rental_info_duty_use_perd = 2131887941;
    public static final int rental_info_inst_fee = 2131887942;
    public static final int rental_info_month_usg_fee = 2131887943;
    public static final int rental_info_reg_fee = 2131887944;
    public static final int replace = 2131887945;
    public static final int replay = 2131887946;
    public static final int reset = 2131887947;
    public static final int rest_n_cafe = 2131887948;
    /**
     * retry and the three review_special_ fields are blank at 2131887949 to 2131887952.
     */
    public static final int retry;
    public static final int review_special_duplicate_img_description;
    public static final int review_special_duplicate_video_description;
    public static final int review_special_step_title_prefix;
    public static final int routine_shpp_shared_cart_msg = 2131887953;
    public static final int safetycorea;
    public static final int save = 2131887955;
    /**
     * sb_key_dev, _prod and _qa are blank at 2131887956 to 2131887958. The inline sb_papi_ fields
     * use the same suffix order at 2131887959 to 2131887961, so each sb_papi_ value is its sb_key_
     * twin plus 3.
     */
    public static final int sb_key_dev;
    public static final int sb_key_prod;
    public static final int sb_key_qa;
    public static final int sb_papi_dev = 2131887959;
    public static final int sb_papi_prod = 2131887960;
    public static final int sb_papi_qa = 2131887961;
    public static final int screenshot_chooser_title = 2131887962;
    public static final int screenshot_guide_text = 2131887963;
    /**
     * search is a blank final at 2131887964. search_advertise_box is inline at 2131887965, and
     * search_advertise_box_singleline is blank at 2131887966.
     */
    public static final int search;
    public static final int search_advertise_box = 2131887965;
    public static final int search_advertise_box_singleline;
    /**
     * The three search_brand_sort_ fields are inline at 2131887967 to 2131887969.
     */
    public static final int search_brand_sort_abc = 2131887967;
    public static final int search_brand_sort_search = 2131887968;
    public static final int search_brand_sort_star = 2131887969;
    public static final int search_category_recommand = 2131887970;
    public static final int search_cross_recommend = 2131887971;
    public static final int search_cross_recommend_emall = 2131887972;
    public static final int search_cross_recommend_emall_color = 2131887973;
    public static final int search_cross_recommend_small = 2131887974;
    public static final int search_cross_recommend_small_color = 2131887975;
    public static final int search_frequent_keyword_search_count = 2131887976;
    /**
     * The three search_gnb_ fields are blank at 2131887977 to 2131887979.
     */
    public static final int search_gnb_empty_input_toast_msg;
    public static final int search_gnb_input_hint;
    public static final int search_gnb_input_hint_short;
    public static final int search_menu_title = 2131887980;
    public static final int search_more = 2131887981;
    public static final int search_no_data_tab;
    public static final int search_no_item_content_filter = 2131887983;
    public static final int search_no_item_content_line1 = 2131887984;
    public static final int search_no_result_msg = 2131887985;
    public static final int search_result_advertise_singleline = 2131887986;
    public static final int search_result_advertise_title;
    public static final int search_result_airline_ticket = 2131887988;
    public static final int search_result_banner_advertise_singleline = 2131887989;
    public static final int search_result_gift_banr_title;
    public static final int search_result_hint1 = 2131887991;
    public static final int search_result_hint2 = 2131887992;
    public static final int search_result_hotel = 2131887993;
    public static final int search_result_item_cross_recom_layer_more_data = 2131887994;
    public static final int search_result_relation = 2131887995;
    public static final int search_result_request = 2131887996;
    public static final int search_result_request_product = 2131887997;
    public static final int search_result_str = 2131887998;
    public static final int search_size_setting_dialog_msg;
    public static final int search_tag_input_hint = 2131888000;
    public static final int search_tag_today_hot = 2131888001;
    public static final int searchbar_scrolling_view_behavior = 2131888002;
    public static final int searchview_clear_text_content_description = 2131888003;
    public static final int searchview_navigation_content_description = 2131888004;
    public static final int select = 2131888005;
    public static final int select_finish = 2131888006;
    public static final int select_hope_shpp_day;
    public static final int select_other_delivery_type = 2131888008;
    public static final int selected = 2131888009;
    public static final int sentry_dsn = 2131888010;
    public static final int sentry_dsn_em = 2131888011;
    public static final int server_connection_error_msg = 2131888012;
    /**
     * server_error, server_mode, set and setting are blank finals at 2131888013 to 2131888016.
     */
    public static final int server_error;
    public static final int server_mode;
    public static final int set;
    public static final int setting;
    /**
     * The setting_alarm_area_ fields span 2131888017 to 2131888031. The ad push title (2131888018)
     * and device alarm desc (2131888025) are blank, and the rest are inline.
     */
    public static final int setting_alarm_area_ad_push_desc = 2131888017;
    public static final int setting_alarm_area_ad_push_title;
    public static final int setting_alarm_area_card_desc = 2131888019;
    public static final int setting_alarm_area_card_push_auto_login_msg = 2131888020;
    public static final int setting_alarm_area_card_push_event_msg = 2131888021;
    public static final int setting_alarm_area_card_push_on_off_msg = 2131888022;
    public static final int setting_alarm_area_card_push_popup_msg = 2131888023;
    public static final int setting_alarm_area_card_title = 2131888024;
    public static final int setting_alarm_area_device_alarm_desc;
    public static final int setting_alarm_area_private_push_desc = 2131888026;
    public static final int setting_alarm_area_private_push_title = 2131888027;
    public static final int setting_alarm_area_push_desc = 2131888028;
    public static final int setting_alarm_area_push_title = 2131888029;
    public static final int setting_alarm_area_ssgtalk_desc = 2131888030;
    public static final int setting_alarm_area_ssgtalk_title = 2131888031;
    public static final int setting_alarm_title;
    public static final int setting_area_alarm_button_desc = 2131888033;
    public static final int setting_area_alarm_button_text = 2131888034;
    public static final int setting_area_alarm_title = 2131888035;
    public static final int setting_area_alarm_title_info_clicked_text;
    public static final int setting_area_basic_auth_button_desc = 2131888037;
    public static final int setting_area_basic_auth_button_text = 2131888038;
    public static final int setting_area_basic_title = 2131888039;
    /**
     * The five setting_auto_play_ fields are inline at 2131888040 to 2131888044.
     */
    public static final int setting_auto_play_info = 2131888040;
    public static final int setting_auto_play_lte_or_wifi = 2131888041;
    public static final int setting_auto_play_none = 2131888042;
    public static final int setting_auto_play_only_wifi = 2131888043;
    public static final int setting_auto_play_title = 2131888044;
    /**
     * setting_current_version_text is a blank final at 2131888045.
     */
    public static final int setting_current_version_text;
    public static final int setting_do_login = 2131888046;
    public static final int setting_etc_error_report = 2131888047;
    public static final int setting_etc_opensource = 2131888048;
    public static final int setting_etc_title = 2131888049;
    /**
     * 2131888050 = 0x7f1207b2, the last inline value in the ascending list. The setting_push_
     * fields continuing the numbers from 2131888054 are blank finals declared after the group
     * below.
     */
    public static final int setting_finger_print_login = 2131888050;

    /**
     * Starts a group whose values drop back into the early hexadecimal range. 2131886127 =
     * 0x7f12002f, between accessibility_back (2131886126) and accessibility_banner_rolling at
     * 0x7f120030. Placement in the file says nothing about a value.
     */
    public static final int accessibility_banner_default = 2131886127;

    /**
     * The three rolling fields are 2131886129 to 2131886131, that is 0x7f120031 to 0x7f120033,
     * between accessibility_banner_rolling (0x7f120030) and accessibility_banner_show_all
     * (0x7f120034).
     */
    public static final int accessibility_banner_rolling_all = 2131886129;

    public static final int accessibility_banner_rolling_pause = 2131886130;

    public static final int accessibility_banner_rolling_play = 2131886131;

    /**
     * 2131886142 = 0x7f12003e and, below it, 2131886143 = 0x7f12003f. Together they fill the
     * values between accessibility_camera_open at 0x7f12003d and accessibility_cart_product_load
     * at 0x7f120040.
     */
    public static final int accessibility_cancel_button = 2131886142;

    public static final int accessibility_cart = 2131886143;

    /**
     * 2131886147 = 0x7f120043, between accessibility_category_item_click (0x7f120042) and
     * accessibility_category_show_all (0x7f120044).
     */
    public static final int accessibility_category_select = 2131886147;

    /**
     * 2131886150 and 2131886151 are 0x7f120046 and 0x7f120047, directly after
     * accessibility_category_store_click at 0x7f120045.
     */
    public static final int accessibility_close = 2131886150;

    public static final int accessibility_close_btn = 2131886151;

    /**
     * Values fall within this group: 2131886109 = 0x7f12001d comes after close_btn's 2131886151.
     * It is the value between abc_toolbar_collapse_description (0x7f12001c) and
     * accessibility_ad_product (0x7f12001e).
     */
    public static final int accessibility_ad = 2131886109;

    /**
     * 2131886112 = 0x7f120020, directly after accessibility_addcart at 0x7f12001f.
     */
    public static final int accessibility_addgift = 2131886112;

    /**
     * 2131886114 = 0x7f120022, between accessibility_alarm_item (0x7f120021) and
     * accessibility_all_show_btn (0x7f120023).
     */
    public static final int accessibility_alarm_talk_button = 2131886114;

    /**
     * The go_home, history and home appbar fields are 2131886119 to 2131886121, i.e. 0x7f120027 to
     * 0x7f120029, between accessibility_appbar_discover and accessibility_appbar_menu.
     */
    public static final int accessibility_appbar_go_home = 2131886119;

    public static final int accessibility_appbar_history = 2131886120;

    public static final int accessibility_appbar_home = 2131886121;

    /**
     * 2131886124 = 0x7f12002c, between accessibility_appbar_my_reserve (0x7f12002b) and the appbar
     * field at 0x7f12002d.
     */
    public static final int accessibility_appbar_myssg = 2131886124;

    /**
     * 2131886126 = 0x7f12002e. It is one below accessibility_banner_default, which is declared
     * earlier in this same group.
     */
    public static final int accessibility_back = 2131886126;

    /**
     * 2131886164 = 0x7f120054, between accessibility_custom_layer_prev (0x7f120053) and
     * accessibility_deal_layer_next (0x7f120055).
     */
    public static final int accessibility_deal_cmpt_item_num = 2131886164;

    /**
     * 2131886168 = 0x7f120058, between accessibility_deal_select_prod (0x7f120057) and
     * accessibility_delivery (0x7f120059).
     */
    public static final int accessibility_delete = 2131886168;

    /**
     * 2131886177 = 0x7f120061, between accessibility_edit (0x7f120060) and
     * accessibility_emall_frequently (0x7f120062).
     */
    public static final int accessibility_edit_button = 2131886177;

    /**
     * 2131886185 and the food_community field's 2131886186 are 0x7f120069 and 0x7f12006a, between
     * accessibility_filter_detail_remove_filter (0x7f120068) and
     * accessibility_global_mapper_pointer (0x7f12006b).
     */
    public static final int accessibility_floating_progress = 2131886185;

    public static final int accessibility_food_community_button = 2131886186;

    /**
     * The four gnb fields from here are 2131886188 to 2131886191, i.e. 0x7f12006c to 0x7f12006f,
     * which start the fourteen-value gnb span.
     */
    public static final int accessibility_gnb_alarm = 2131886188;

    public static final int accessibility_gnb_alarm_new = 2131886189;

    public static final int accessibility_gnb_cart = 2131886190;

    public static final int accessibility_gnb_current_refresh = 2131886191;

    /**
     * 2131886195 = 0x7f120073 and, two lines down, 2131886197 = 0x7f120075. They interleave with
     * the hex gnb fields at 0x7f120072, 0x7f120074 and 0x7f120076.
     */
    public static final int accessibility_gnb_move_mall = 2131886195;

    public static final int accessibility_gnb_quick_cart = 2131886197;

    /**
     * 2131886200 = 0x7f120078, between accessibility_gnb_search (0x7f120077) and the last gnb hex
     * field at 0x7f120079.
     */
    public static final int accessibility_gnb_shared_cart = 2131886200;

    /**
     * 2131886202 and 2131886203 are 0x7f12007a and 0x7f12007b, just before
     * accessibility_history_expired_event at 0x7f12007c.
     */
    public static final int accessibility_help_msg = 2131886202;

    public static final int accessibility_helpful = 2131886203;

    /**
     * 2131886213 and 2131886214 are 0x7f120085 and 0x7f120086. With the coupon_join and
     * deal_detail_screen fields at 0x7f120088 and 0x7f120089, they interleave with
     * accessibility_itemdetail_coupon_info at 0x7f120087.
     */
    public static final int accessibility_itemdetail_cmpt_detail_screen = 2131886213;

    public static final int accessibility_itemdetail_coupon_down = 2131886214;

    public static final int accessibility_itemdetail_coupon_join = 2131886216;

    public static final int accessibility_itemdetail_deal_detail_screen = 2131886217;

    /**
     * 2131886253 = 0x7f1200ad, directly after the last imgtype field at 0x7f1200ac.
     */
    public static final int accessibility_itemdetail_media_review_screen = 2131886253;

    /**
     * 2131886257 = 0x7f1200b1, between the price_info field (0x7f1200b0, declared below) and
     * accessibility_itemdetail_product (0x7f1200b2).
     */
    public static final int accessibility_itemdetail_prod_detail_screen = 2131886257;

    /**
     * The qna_screen, rep_media and review_detail_screen fields are 2131886261 to 2131886263, i.e.
     * 0x7f1200b5 to 0x7f1200b7, between qna_q (0x7f1200b4) and review_expand (0x7f1200b8).
     */
    public static final int accessibility_itemdetail_qna_screen = 2131886261;

    public static final int accessibility_itemdetail_rep_media = 2131886262;

    public static final int accessibility_itemdetail_review_detail_screen = 2131886263;

    /**
     * 2131886267 and 2131886268 are 0x7f1200bb and 0x7f1200bc, between review_gpt_unlike
     * (0x7f1200ba) and seller_talk (0x7f1200bd).
     */
    public static final int accessibility_itemdetail_review_image = 2131886267;

    public static final int accessibility_itemdetail_review_screen = 2131886268;

    /**
     * 2131886271 and 2131886272 are 0x7f1200bf and 0x7f1200c0, just before
     * accessibility_itemdetail_star_review at 0x7f1200c1.
     */
    public static final int accessibility_itemdetail_shopping_bag_image = 2131886271;

    public static final int accessibility_itemdetail_star = 2131886272;

    /**
     * Declared after the star field (2131886272) but smaller. 2131886212 = 0x7f120084 is the value
     * just before the cmpt_detail_screen field, and price_info's 2131886256 = 0x7f1200b0.
     */
    public static final int accessibility_itemdetail_close = 2131886212;

    public static final int accessibility_itemdetail_price_info = 2131886256;

    /**
     * 2131886274 = 0x7f1200c2, between accessibility_itemdetail_star_review (0x7f1200c1) and
     * accessibility_logo_image (0x7f1200c3).
     */
    public static final int accessibility_like = 2131886274;

    /**
     * 2131886279 = 0x7f1200c7, between accessibility_mapper_open (0x7f1200c6) and the
     * selverel_service_title field (0x7f1200c8).
     */
    public static final int accessibility_selverel = 2131886279;

    /**
     * 2131886281, 2131886283 and 2131886285 are 0x7f1200c9, 0x7f1200cb and 0x7f1200cd. Each fills
     * the odd value between two hex fields above.
     */
    public static final int accessibility_more = 2131886281;

    public static final int accessibility_my_profile_button = 2131886283;

    public static final int accessibility_next_button = 2131886285;

    /**
     * 2131886306 = 0x7f1200e2, the value after the optionbar run ends at 0x7f1200e1.
     */
    public static final int accessibility_pause_button = 2131886306;

    /**
     * 2131886310 and 2131886311 are 0x7f1200e6 and 0x7f1200e7, just before
     * accessibility_preview_image at 0x7f1200e8.
     */
    public static final int accessibility_play_button = 2131886310;

    public static final int accessibility_prev_button = 2131886311;

    /**
     * 2131886313 = 0x7f1200e9, directly before accessibility_progress_bar_handle_close at
     * 0x7f1200ea.
     */
    public static final int accessibility_product_review = 2131886313;

    /**
     * 2131886346 = 0x7f12010a, directly before accessibility_search_empty at 0x7f12010b.
     */
    public static final int accessibility_search = 2131886346;

    /**
     * 2131886351 = 0x7f12010f and, on the next field, 2131886353 = 0x7f120111. They straddle
     * accessibility_search_home_recommend_keyword_auto at 0x7f120110.
     */
    public static final int accessibility_search_home_recent_delete = 2131886351;

    public static final int accessibility_search_result_keyin = 2131886353;

    /**
     * 2131886355 and 2131886356 are 0x7f120113 and 0x7f120114, between accessibility_select_button
     * (0x7f120112) and accessibility_show_description (0x7f120115).
     */
    public static final int accessibility_setting = 2131886355;

    public static final int accessibility_share = 2131886356;

    /**
     * 2131886376 and 2131886377 are 0x7f120128 and 0x7f120129, before the csbot event tag fields
     * at 0x7f12012a.
     */
    public static final int accessibility_sticker_image = 2131886376;

    public static final int accessibility_tab = 2131886377;

    /**
     * 2131886390 = 0x7f120136. accessibility_unit_dc_rate, declared four fields later, is
     * 2131886389, one less, so declaration order within this group is not value order.
     */
    public static final int accessibility_unit_disp_price = 2131886390;

    /**
     * The two ranking fields are 2131886395 and 2131886396 (0x7f12013b, 0x7f12013c). The
     * strike_out_price field below is 2131886398, and review_info, declared after it, is
     * 2131886397.
     */
    public static final int accessibility_unit_ranking = 2131886395;

    public static final int accessibility_unit_ranking_single = 2131886396;

    public static final int accessibility_unit_strike_out_price = 2131886398;

    public static final int accessibility_unit_dc_rate = 2131886389;

    public static final int accessibility_unit_review_info = 2131886397;

    /**
     * The four vertical_*_home fields are 2131886399 to 2131886402, i.e. 0x7f12013f to 0x7f120142,
     * before the vertical home button field at 0x7f120143.
     */
    public static final int accessibility_vertical_beauty_home = 2131886399;

    public static final int accessibility_vertical_fashion_home = 2131886400;

    public static final int accessibility_vertical_food_home = 2131886401;

    public static final int accessibility_vertical_luxury_home = 2131886402;

    /**
     * 2131886406 and 2131886407 are 0x7f120146 and 0x7f120147, between accessibility_video_extend
     * (0x7f120145) and accessibility_video_play (0x7f120148).
     */
    public static final int accessibility_video_mute_off = 2131886406;

    public static final int accessibility_video_mute_on = 2131886407;

    /**
     * 2131886364 = 0x7f12011c, between accessibility_special_image_upload_guide (0x7f12011b) and
     * the field at 0x7f12011d.
     */
    public static final int accessibility_special_step_image = 2131886364;

    /**
     * 2131886369 = 0x7f120121. The four camera switch and flash fields below are 2131886371 to
     * 2131886374 (0x7f120123 to 0x7f120126), on either side of the hex field at 0x7f120122.
     */
    public static final int accessibility_ssglens_button = 2131886369;

    public static final int accessibility_ssglens_camera_change_to_front = 2131886371;

    public static final int accessibility_ssglens_camera_change_to_rear = 2131886372;

    public static final int accessibility_ssglens_camera_flash_off = 2131886373;

    public static final int accessibility_ssglens_camera_flash_on = 2131886374;

    /**
     * 2131886335 = 0x7f1200ff. The pause and play fields are 2131886336 and 2131886337, which is
     * 0x7f120100 and 0x7f120101.
     */
    public static final int accessibility_rolling_banner_index = 2131886335;

    public static final int accessibility_rolling_pause = 2131886336;

    public static final int accessibility_rolling_play = 2131886337;

    /**
     * 2131886420 and 2131886421 are 0x7f120154 and 0x7f120155, directly after add at 0x7f120153.
     */
    public static final int add_cmpt_item = 2131886420;

    public static final int add_cmpt_item_title = 2131886421;

    /**
     * 2131886425 = 0x7f120159. Together with add_info_input_title's 2131886424 (0x7f120158),
     * declared last in this group, it fills the values before address_book_auto_add at 0x7f12015a.
     */
    public static final int add_photos = 2131886425;

    /**
     * 2131886429 = 0x7f12015d, one below the hex admin field at 0x7f12015e. The four fields that
     * follow, 2131886431 to 2131886434, are one above and beyond it.
     */
    public static final int admin_action_bar_app_mock_up_data_noti = 2131886429;

    public static final int admin_action_bar_app_template_api_info = 2131886431;

    public static final int admin_action_bar_app_template_unit_info = 2131886432;

    public static final int admin_action_bar_app_unit_data = 2131886433;

    public static final int admin_action_bar_app_viewholder_name_noti = 2131886434;

    /**
     * 2131886435, 2131886437 and 2131886438 surround the last hex field, 0x7f120164 = 2131886436,
     * and lead into the first decimal admin value, 2131886439.
     */
    public static final int admin_action_bar_auth_valid = 2131886435;

    public static final int admin_action_bar_change_server = 2131886437;

    public static final int admin_action_bar_ckwhere = 2131886438;

    /**
     * 2131886448 and 2131886449 lie between admin_action_bar_force_close (2131886447) and
     * admin_action_bar_http_cookie (2131886450).
     */
    public static final int admin_action_bar_hide_msg = 2131886448;

    public static final int admin_action_bar_hide_toolbar_title = 2131886449;

    /**
     * 2131886453 follows admin_action_bar_mbrid_fail (2131886452).
     */
    public static final int admin_action_bar_mbrid_login = 2131886453;

    /**
     * 2131886457 follows admin_action_bar_private_developer_input_msg (2131886456).
     * admin_action_bar_copy_push_token is a different field at 2131886444.
     */
    public static final int admin_action_bar_push_token_copy = 2131886457;

    /**
     * 2131886461 comes directly before admin_action_bar_show_custom_url at 2131886462.
     */
    public static final int admin_action_bar_show_common_ui = 2131886461;

    /**
     * The three curdate_setting fields are 2131886466 to 2131886468, between the template setting
     * fields at 2131886465 and 2131886469.
     */
    public static final int admin_action_bar_template_curdate_setting_complete_message = 2131886466;

    public static final int admin_action_bar_template_curdate_setting_format_error = 2131886467;

    public static final int admin_action_bar_template_curdate_setting_reset_message = 2131886468;

    /**
     * 2131886492 is one below alert_add_ord_optn_mndty_msg, the first of the seven blank alert_
     * fields assigned 2131886493 onward.
     */
    public static final int alert = 2131886492;

    /**
     * 2131886424 = 0x7f120158, between add_friend2 (0x7f120157) and add_photos (2131886425).
     */
    public static final int add_info_input_title = 2131886424;

    // Blank finals assigned in the static block below; callers read these as StringResourceIds.*
    // and StringResources.* (where the same names are declared without a value).
    public static final int setting_push_ad_popup_toast_msg_new_allow_all;
    /**
     * Every field from here to the end of the list is a blank final. Their values, starting at
     * 2131888054 for the field above, come only from the assignments at the bottom of the class.
     */
    public static final int setting_push_ad_popup_toast_msg_new_allow_only;
    public static final int setting_push_ad_popup_toast_msg_new_disallow;
    /**
     * The setting_push_popup_ fields are assigned 2131888059, 2131888060, 2131888065, 2131888067
     * and 2131888068. These steps are uneven, so neighbouring names do not imply neighbouring
     * values.
     */
    public static final int setting_push_popup_allow_msg;
    public static final int setting_push_popup_allow_title;
    public static final int setting_push_popup_policies_privacy_msg;
    public static final int setting_push_popup_toast_msg;
    public static final int setting_push_popup_toast_msg1;
    /**
     * The three setting_push_private_popup_toast_msg_ fields get 2131888069 to 2131888071. They
     * use the same allow_all, allow_only, disallow suffixes as the ad fields at 2131888054 to
     * 2131888056, an offset of 15.
     */
    public static final int setting_push_private_popup_toast_msg_allow_all;
    public static final int setting_push_private_popup_toast_msg_allow_only;
    public static final int setting_push_private_popup_toast_msg_disallow;
    public static final int setting_title;
    public static final int setting_toast_reopen;
    /**
     * The three setup_json_error_ fields get 2131888082 to 2131888084 in the static block.
     */
    public static final int setup_json_error_btn_msg;
    public static final int setup_json_error_msg;
    public static final int setup_json_error_title;
    public static final int share_cart_error_msg;
    public static final int share_success;
    /**
     * shortcut_cart, _delivery, _search and _time are assigned 2131888099 to 2131888102.
     */
    public static final int shortcut_cart;
    public static final int shortcut_delivery;
    public static final int shortcut_search;
    public static final int shortcut_time;
    public static final int sk2_tail;
    /**
     * soldout is assigned 2131888132. Other fields ending in soldout are unrelated numbers:
     * deal_soldout is 2131886829, cmpt_soldout 2131886699, pd_soldout 2131887735 and uitem_soldout
     * 2131888421.
     */
    public static final int soldout;
    public static final int ssglens_camera_error_analysis_title;
    public static final int ssglens_camera_error_analysis_txt;
    public static final int ssglens_camera_error_retry_capture;
    public static final int ssglens_camera_error_retry_gallery;
    /**
     * The ssglive_ fields are assigned 2131888169 to 2131888172 and then 2131888175 to 2131888177,
     * so the run is broken in two.
     */
    public static final int ssglive_alarm_request;
    public static final int ssglive_close_noti;
    public static final int ssglive_close_noti2;
    public static final int ssglive_comming_soon;
    public static final int ssglive_live_btn;
    public static final int ssglive_live_on;
    public static final int ssglive_live_on2;
    public static final int stack_count;
    public static final int store_pick;
    public static final int store_tab_default_sheet_title;
    public static final int store_tab_default_sheet_title_show_all;
    public static final int system_check_app;
    /**
     * The talk_detail_ fields get 2131888205, 2131888207, 2131888210, 2131888211 and 2131888213 to
     * 2131888218. Their spacing is uneven.
     */
    public static final int talk_detail_comment_delete_message;
    public static final int talk_detail_comment_error_message;
    public static final int talk_detail_comment_register_error;
    public static final int talk_detail_comment_title;
    public static final int talk_detail_delete_message;
    public static final int talk_detail_delete_success;
    public static final int talk_detail_edit;
    public static final int talk_detail_related_product_title;
    public static final int talk_detail_report;
    public static final int talk_detail_title;
    public static final int template_category_no_data;
    public static final int template_moving_banner_move;
    /**
     * The template_pm_timedeal_ fields get 2131888230 to 2131888233. The template_timedeal_ fields
     * start at 2131888259, and the two quick_link fields between them are 2131888253 and
     * 2131888254.
     */
    public static final int template_pm_timedeal_badge_event_end;
    public static final int template_pm_timedeal_days_left;
    public static final int template_pm_timedeal_item_left;
    public static final int template_pm_timedeal_time_left;
    public static final int template_quick_link_expand;
    public static final int template_quick_link_fold;
    public static final int template_tester_end;
    public static final int template_timedeal_badge_scheduled;
    public static final int template_timedeal_badge_scheduled_date;
    public static final int template_timedeal_badge_soldout;
    public static final int template_timedeal_end_soon_title;
    public static final int template_timedeal_ended_highlight;
    public static final int template_timedeal_ended_prefix;
    public static final int template_timedeal_ended_title;
    public static final int template_timedeal_sold_out_highlight;
    public static final int template_timedeal_sold_out_prefix;
    public static final int template_timedeal_upcoming_postfix;
    public static final int template_timedeal_upcoming_prefix;
    public static final int template_unit_tv_on_air_video_default_time;
    /**
     * toast_hopeshpp is assigned 2131888299. The toast_ validation fields after it continue to
     * 2131888306 without a skipped value.
     */
    public static final int toast_hopeshpp;
    public static final int toast_max_count_user_input_txt;
    public static final int toast_need_user_input_txt;
    public static final int toast_option_item_validation_01;
    public static final int toast_option_item_validation_02;
    public static final int toast_pack_item_validation_01;
    public static final int toast_pack_item_validation_02;
    public static final int toast_pack_item_validation_03;
    public static final int tran_date;
    /**
     * The trip_ fields are assigned 2131888331 to 2131888402 with many uneven steps. trip_arrival
     * is 2131888331, while trip_validation_wrong_line1 is 2131888402.
     */
    public static final int trip_arrival;
    public static final int trip_destination;
    public static final int trip_destination_s;
    public static final int trip_dot;
    public static final int trip_history_arrow;
    public static final int trip_hotel_adult_count;
    public static final int trip_hotel_child_count;
    public static final int trip_hotel_child_text;
    public static final int trip_hotel_city_text;
    public static final int trip_hotel_count;
    public static final int trip_hotel_near_text;
    public static final int trip_hotel_room;
    public static final int trip_hotel_room_count;
    public static final int trip_hotel_save_list_text;
    public static final int trip_hotel_select_date;
    public static final int trip_hotel_star_count;
    public static final int trip_hotel_validation_text1;
    public static final int trip_hotel_validation_text2;
    public static final int trip_hotel_validation_text3;
    public static final int trip_js_func_search;
    public static final int trip_recently_search_city;
    public static final int trip_recently_search_dt;
    /**
     * trip_seat_count is 2131888374. The seat_type adt, chd and inf fields are 2131888376 to
     * 2131888378, and the section_type mt, ow and rt fields are 2131888379 to 2131888381, each set
     * in alphabetical suffix order.
     */
    public static final int trip_seat_count;
    public static final int trip_seat_type_adt;
    public static final int trip_seat_type_chd;
    public static final int trip_seat_type_inf;
    public static final int trip_section_type_mt;
    public static final int trip_section_type_ow;
    public static final int trip_section_type_rt;
    public static final int trip_start;
    public static final int trip_start_point;
    public static final int trip_start_point_s;
    public static final int trip_support_tel;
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
    /**
     * The three tutorial_access_ fields get 2131888407 to 2131888409, and tutorial_btn_home gets
     * 2131888413.
     */
    public static final int tutorial_access_desc_frequently;
    public static final int tutorial_access_desc_regular;
    public static final int tutorial_access_title;
    public static final int tutorial_btn_home;
    public static final int tvshopping_home_onair_notice2;
    public static final int uitem_soldout;
    public static final int unit_cmm_review_cnt;
    public static final int unit_unit_price;
    public static final int update_popup_btn_finish;
    public static final int update_popup_btn_next;
    public static final int update_popup_msg_force_3;
    public static final int warning;
    public static final int webview_download_fail_toast_msg;
    public static final int webview_download_success_toast_msg;
    /**
     * won and won_more are assigned 2131888455 and 2131888456.
     */
    public static final int won;
    public static final int won_more;

    static {
        // Runs once, when the class is first initialized. That happens on the first read of any
        // blank final, but not on a read of an inline constant, which never touches this class at
        // run time. Each statement stores an int literal, so this block cannot throw. Every blank
        // final above must be assigned here exactly once: leaving one out or assigning it twice
        // stops compilation.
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
        // all and all_show receive 2131886500 and 2131886501 here, in the same numeric sequence as
        // the inline all_show_grocery at 2131886502.
        all = 2131886500;
        all_show = 2131886501;
        app_close = 2131886508;
        app_finish_toast_msg = 2131886517;
        app_force_update_message = 2131886518;
        // app_name receives 2131886520. The blank app_name_ siblings receive 2131886523,
        // 2131886525, 2131886528, 2131886529, 2131886533 and 2131886536, interleaving with the
        // inline ones.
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
        // cancel gets 2131886631 and close gets 2131886695. Because both are assigned here rather
        // than inline, neither can serve as a switch case label.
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
        // The 27 blank domain_ fields are assigned in rising order from 2131886860 to 2131886887.
        // The value 2131886866 is skipped here because that domain_ field is inline.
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
        // error_msg_not_enroll_finger_print gets 2131886959. The assignments are written largely
        // in rising value order, which is why adding a new one between its numeric neighbours
        // keeps the list readable.
        error_msg_not_enroll_finger_print = 2131886959;
        event_apply = 2131886962;
        event_benefit = 2131886963;
        event_birthday_banner = 2131886964;
        event_show_all = 2131886970;
        event_title_card = 2131886971;
        event_title_experience = 2131886972;
        event_title_ongoing = 2131886973;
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
        // gae gets 2131887135, and go_to gets 2131887176 two lines later.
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
        // login gets 2131887268 and login_fail gets 2131887271. The login_ fields between them are
        // inline.
        login = 2131887268;
        login_fail = 2131887271;
        // The twenty-one login_reacting_ assignments give 2131887282 through 2131887302, one per
        // field with no value skipped.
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
        // The four blank selverel_ fields get 2131887404, 2131887405, 2131887407 and 2131887412.
        // Their inline siblings hold the values in between.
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
        // ok gets 2131887555.
        ok = 2131887555;
        open_source = 2131887558;
        // The nine option_toast_ assignments run 2131887560 to 2131887568. The eight blank
        // optionbar_btn_ fields continue at 2131887569 to 2131887576.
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
        // The six pd_anchor_ assignments run 2131887630 to 2131887635.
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
        // prefix_dev, prefix_qa and prefix_stg get 2131887793, 2131887794 and 2131887795.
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
        // The sb_key_ fields get 2131887956 to 2131887958. They are three below the inline
        // sb_papi_ fields with the same suffixes.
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
        // The blank setting_push_ fields start at 2131888054. That is four above
        // setting_finger_print_login's 2131888050, the last inline value.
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
        // sk2_tail gets 2131888120.
        sk2_tail = 2131888120;
        // soldout gets 2131888132.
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
        // store_pick gets 2131888189. The two store_tab_default_sheet_title fields get 2131888192
        // and 2131888193.
        store_pick = 2131888189;
        store_tab_default_sheet_title = 2131888192;
        store_tab_default_sheet_title_show_all = 2131888193;
        // system_check_app gets 2131888199.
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
        // template_category_no_data gets 2131888223 and template_moving_banner_move gets
        // 2131888227.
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
        // tran_date gets 2131888329.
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
        // trip_validation_wrong_line1 gets 2131888402, the highest trip_ value in this block.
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
        // warning gets 2131888444, and the two webview_download_ toast fields get 2131888445 and
        // 2131888446.
        warning = 2131888444;
        webview_download_fail_toast_msg = 2131888445;
        webview_download_success_toast_msg = 2131888446;
        won = 2131888455;
        // The last assignment is 2131888456, which is 0x7f120948 (2131886080 + 2376). It stays
        // below Integer.MAX_VALUE, 2147483647, by 15595191.
        won_more = 2131888456;
    }
}
