/*
 * Maps 1526 names to distinct int values that climb from 2131230769 to 2131232297, declared in
 * ascending value order with three numbers skipped along the way. The class has no methods, and
 * its only state is these static final fields, which callers read by name. Most fields take a
 * literal in their own declaration, while 267 are blank finals that the static initializer at the
 * end assigns, in the same ascending order. Both forms give identical numbers once the class is
 * initialized, but they differ in when a reader fixes the number and in whether a read triggers
 * class initialization.
 */
package unnamed;

/**
 * Declared final, so no subclass can add or hide entries. No constructor is written, so Java
 * supplies a public no-argument one, but an instance would carry nothing because every member is
 * static. Reads go through the class name: DrawableRes2.arrow, for instance, yields 2131230866.
 */
public final class DrawableRes2 {
  /**
   * Lowest value in the table. Each later field is the one before it plus one, so a_icon_my three
   * lines down is 2131230769 + 3 = 2131230772; the only breaks are three skipped numbers, each
   * noted where it occurs. Because every value is strictly greater than the previous one, no two
   * names share a number, and declaration order is also sorted order by value.
   */
  public static final int a_detail_layerpopup_xb = 2131230769;
  /**
   * Initialized with a literal, so this is a constant variable in the Java sense: the compiler
   * copies 2131230770 into each class that reads a_detail_layerpopup_xb_pressed, and such a read
   * never initializes DrawableRes2. If the literal here changes, classes compiled earlier keep
   * 2131230770 until they are rebuilt, so a changed number has to be followed by recompiling every
   * reader.
   */
  public static final int a_detail_layerpopup_xb_pressed = 2131230770;
  public static final int a_gnb_hanam_close = 2131230771;
  public static final int a_icon_my = 2131230772;
  public static final int a_noimage_750x452 = 2131230773;
  public static final int a_pd_close = 2131230774;
  public static final int a_pd_close_pressed = 2131230775;
  public static final int a_pd_dot = 2131230776;
  public static final int a_setting_card_che_off = 2131230777;
  public static final int a_setting_card_che_on = 2131230778;
  public static final int a_ssglive_background = 2131230779;
  /**
   * Begins a run of constants from 2131230780 to abc_vector_test at 2131230858: 79 consecutive
   * values with no blank final among them. Every one of them is therefore a constant expression
   * and may serve as a case label in a switch on an int, or as an int annotation element value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230780;
  public static final int abc_action_bar_item_background_material = 2131230781;
  public static final int abc_btn_borderless_material = 2131230782;
  public static final int abc_btn_check_material = 2131230783;
  public static final int abc_btn_check_material_anim = 2131230784;
  public static final int abc_btn_check_to_on_mtrl_000 = 2131230785;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131230786;
  public static final int abc_btn_colored_material = 2131230787;
  public static final int abc_btn_default_mtrl_shape = 2131230788;
  public static final int abc_btn_radio_material = 2131230789;
  public static final int abc_btn_radio_material_anim = 2131230790;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131230791;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131230792;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230793;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230794;
  public static final int abc_cab_background_internal_bg = 2131230795;
  public static final int abc_cab_background_top_material = 2131230796;
  public static final int abc_cab_background_top_mtrl_alpha = 2131230797;
  public static final int abc_control_background_material = 2131230798;
  public static final int abc_dialog_material_background = 2131230799;
  public static final int abc_edit_text_material = 2131230800;
  public static final int abc_ic_ab_back_material = 2131230801;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131230802;
  public static final int abc_ic_clear_material = 2131230803;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230804;
  public static final int abc_ic_go_search_api_material = 2131230805;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230806;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131230807;
  public static final int abc_ic_menu_overflow_material = 2131230808;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230809;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230810;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131230811;
  public static final int abc_ic_search_api_material = 2131230812;
  public static final int abc_ic_voice_search_api_material = 2131230813;
  public static final int abc_item_background_holo_dark = 2131230814;
  public static final int abc_item_background_holo_light = 2131230815;
  public static final int abc_list_divider_material = 2131230816;
  public static final int abc_list_divider_mtrl_alpha = 2131230817;
  public static final int abc_list_focused_holo = 2131230818;
  public static final int abc_list_longpressed_holo = 2131230819;
  public static final int abc_list_pressed_holo_dark = 2131230820;
  public static final int abc_list_pressed_holo_light = 2131230821;
  public static final int abc_list_selector_background_transition_holo_dark = 2131230822;
  public static final int abc_list_selector_background_transition_holo_light = 2131230823;
  public static final int abc_list_selector_disabled_holo_dark = 2131230824;
  public static final int abc_list_selector_disabled_holo_light = 2131230825;
  public static final int abc_list_selector_holo_dark = 2131230826;
  public static final int abc_list_selector_holo_light = 2131230827;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230828;
  public static final int abc_popup_background_mtrl_mult = 2131230829;
  public static final int abc_ratingbar_indicator_material = 2131230830;
  public static final int abc_ratingbar_material = 2131230831;
  public static final int abc_ratingbar_small_material = 2131230832;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131230833;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230834;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230835;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131230836;
  public static final int abc_scrubber_track_mtrl_alpha = 2131230837;
  public static final int abc_seekbar_thumb_material = 2131230838;
  public static final int abc_seekbar_tick_mark_material = 2131230839;
  public static final int abc_seekbar_track_material = 2131230840;
  public static final int abc_spinner_mtrl_am_alpha = 2131230841;
  public static final int abc_spinner_textfield_background_material = 2131230842;
  public static final int abc_star_black_48dp = 2131230843;
  public static final int abc_star_half_black_48dp = 2131230844;
  public static final int abc_switch_thumb_material = 2131230845;
  public static final int abc_switch_track_mtrl_alpha = 2131230846;
  public static final int abc_tab_indicator_material = 2131230847;
  public static final int abc_tab_indicator_mtrl_alpha = 2131230848;
  public static final int abc_text_cursor_material = 2131230849;
  public static final int abc_text_select_handle_left_mtrl = 2131230850;
  public static final int abc_text_select_handle_middle_mtrl = 2131230851;
  public static final int abc_text_select_handle_right_mtrl = 2131230852;
  public static final int abc_textfield_activated_mtrl_alpha = 2131230853;
  public static final int abc_textfield_default_mtrl_alpha = 2131230854;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131230855;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131230856;
  public static final int abc_textfield_search_material = 2131230857;
  public static final int abc_vector_test = 2131230858;
  public static final int admin_divider = 2131230859;
  public static final int admin_react_history_check_circle = 2131230860;
  /**
   * Blank final rather than a constant. The static block assigns it 2131230861, filling the slot
   * between admin_react_history_check_circle at 2131230860 and all_bg_keypad_box at 2131230862. A
   * reference from another class reads this field at run time and first causes DrawableRes2 to be
   * initialized, whereas its two neighbours are already fixed into the reading class when that
   * class is compiled.
   */
  public static final int adult_item_logo_only;
  public static final int all_bg_keypad_box = 2131230862;
  public static final int all_category_swipe_bg = 2131230863;
  /**
   * animation_floating_ai_02 and animation_logo_product_ai are both blank finals, receiving
   * 2131230864 and 2131230865, the two slots right after all_category_swipe_bg at 2131230863.
   * Because they are not constant expressions, neither can appear as a case label in a switch or
   * as an annotation element value, unlike arrow at 2131230866 just below.
   */
  public static final int animation_floating_ai_02;
  public static final int animation_logo_product_ai;
  public static final int arrow = 2131230866;
  public static final int arrow_right = 2131230867;
  public static final int avd_hide_password = 2131230868;
  public static final int avd_show_password = 2131230869;
  public static final int back = 2131230870;
  public static final int bg_beauty_only_vod = 2131230871;
  public static final int bg_floating_event_cornr = 2131230872;
  public static final int bg_floating_shadow = 2131230873;
  public static final int bg_gift_pack_packaging_replace = 2131230874;
  public static final int bg_gradient_floating = 2131230875;
  public static final int bg_gradient_t_card_rolling_dim = 2131230876;
  public static final int bg_gradient_t_together_item_03 = 2131230877;
  /**
   * Receives 2131230878 in the static block, which runs once, at class initialization. A thread
   * that reads bg_pull_to_refresh_default while another thread is still initializing DrawableRes2
   * waits for the initializer to finish under Java's class-initialization locking, so it sees
   * 2131230878 and not the default 0.
   */
  public static final int bg_pull_to_refresh_default;
  public static final int black_alpha15 = 2131230879;
  public static final int black_alpha2 = 2131230880;
  /**
   * black_alpha3 gets 2131230881, one past black_alpha2 at 2131230880 and one short of
   * blo_all_btn_down_coupon at 2131230882. black_alpha15 at 2131230879 precedes black_alpha2, so
   * the numbering follows the declaration sequence and has nothing to do with any digits inside a
   * name.
   */
  public static final int black_alpha3;
  public static final int blo_all_btn_down_coupon = 2131230882;
  public static final int bottom_background_img = 2131230883;
  public static final int btn_checkbox_checked_mtrl = 2131230884;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230885;
  public static final int btn_checkbox_unchecked_mtrl = 2131230886;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230887;
  public static final int btn_close = 2131230888;
  public static final int btn_list_back_titlebar = 2131230889;
  public static final int btn_popup_registration_card = 2131230890;
  public static final int btn_radio_off_mtrl = 2131230891;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230892;
  public static final int btn_radio_on_mtrl = 2131230893;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230894;
  public static final int btn_setting_info = 2131230895;
  public static final int btn_setting_info_radio = 2131230896;
  public static final int btn_setting_profile_edit = 2131230897;
  public static final int btn_setting_toggle_bg = 2131230898;
  public static final int btn_setting_update = 2131230899;
  public static final int btn_setting_video_radio = 2131230900;
  public static final int checkbox_a_pd_select_btn = 2131230901;
  public static final int close = 2131230902;
  public static final int close_btn_img = 2131230903;
  public static final int close_btn_img_black = 2131230904;
  public static final int cmm_abr_floating_live = 2131230905;
  public static final int cmm_abr_img_appbarsha = 2131230906;
  /**
   * Left blank here and set to 2131230907 in the static block, between cmm_abr_img_appbarsha at
   * 2131230906 and cmm_all_bl_tabscroll_l at 2131230908. Java's definite-assignment rule demands
   * exactly one assignment to a blank static final in a static initializer: deleting that
   * assignment, or adding a second, is a compile error, so the declaration and the block have to
   * be edited together.
   */
  public static final int cmm_all_ani_pop_loading;
  public static final int cmm_all_bl_tabscroll_l = 2131230908;
  public static final int cmm_all_bl_tabscroll_r = 2131230909;
  public static final int cmm_all_bn_besttitle = 2131230910;
  public static final int cmm_all_box = 2131230911;
  public static final int cmm_all_bt_arrow_right = 2131230912;
  public static final int cmm_all_bt_filter_i = 2131230913;
  public static final int cmm_all_bt_filter_iw = 2131230914;
  public static final int cmm_all_bt_video_goarr = 2131230915;
  public static final int cmm_all_form_bt_checkboxon = 2131230916;
  public static final int cmm_all_form_checkbox = 2131230917;
  public static final int cmm_all_form_checkboxon = 2131230918;
  public static final int cmm_all_form_checkboxon_dim = 2131230919;
  public static final int cmm_all_form_radiob = 2131230920;
  public static final int cmm_all_form_radiob_check_on = 2131230921;
  public static final int cmm_all_form_radiobon = 2131230922;
  public static final int cmm_all_form_sortdown = 2131230923;
  public static final int cmm_all_form_sortup = 2131230924;
  public static final int cmm_all_ic_close = 2131230925;
  public static final int cmm_all_ic_face = 2131230926;
  public static final int cmm_all_ic_notice = 2131230927;
  public static final int cmm_all_ic_null = 2131230928;
  public static final int cmm_all_ic_tabscroll = 2131230929;
  public static final int cmm_all_ic_tabscroll_w = 2131230930;
  public static final int cmm_all_ic_tabscrollback = 2131230931;
  public static final int cmm_all_ic_tabscrollback_tr = 2131230932;
  public static final int cmm_all_ic_tabscrollback_w = 2131230933;
  public static final int cmm_all_ic_tabscrollrear_tr = 2131230934;
  public static final int cmm_all_img_coupon = 2131230935;
  /**
   * This is a blank final holding 2131230936. It sits between cmm_all_img_coupon at 2131230935 and
   * cmm_badge_open_obsano at 2131230937.
   */
  public static final int cmm_all_mapping_arr_up;
  public static final int cmm_badge_open_obsano = 2131230937;
  public static final int cmm_badge_withcart_16 = 2131230938;
  public static final int cmm_ct_ca_bt = 2131230939;
  public static final int cmm_ct_ca_bt_pd = 2131230940;
  public static final int cmm_had_img_shadow = 2131230941;
  public static final int cmm_had_logo_ca = 2131230942;
  public static final int cmm_had_logo_ch = 2131230943;
  public static final int cmm_had_logo_em = 2131230944;
  public static final int cmm_had_logo_po = 2131230945;
  public static final int cmm_had_logo_sb = 2131230946;
  public static final int cmm_had_logo_sd = 2131230947;
  public static final int cmm_had_logo_sf = 2131230948;
  public static final int cmm_had_logo_si = 2131230949;
  public static final int cmm_had_logo_sm = 2131230950;
  public static final int cmm_had_logo_ssg_black = 2131230951;
  public static final int cmm_had_logo_ssg_white = 2131230952;
  public static final int cmm_had_logo_starbucks = 2131230953;
  public static final int cmm_had_logo_stv = 2131230954;
  public static final int cmm_had_logo_td = 2131230955;
  public static final int cmm_had_logo_tr = 2131230956;
  public static final int cmm_ic_arrow_right_8 = 2131230957;
  public static final int cmm_ic_arrow_right_white_16 = 2131230958;
  public static final int cmm_ic_mainbanner_all = 2131230959;
  public static final int cmm_ic_mainbanner_pause = 2131230960;
  public static final int cmm_ic_mainbanner_play = 2131230961;
  public static final int cmm_ic_null_22 = 2131230962;
  public static final int cmm_ic_play_13 = 2131230963;
  public static final int cmm_ic_sort_down_black = 2131230964;
  public static final int cmm_ic_sort_up_black = 2131230965;
  public static final int cmm_ic_xmark = 2131230966;
  public static final int cmm_img_menu_bgf2 = 2131230967;
  /**
   * Three blank finals in a row: cmm_img_popup_emall, cmm_img_popup_small and cmm_img_popup_ssg
   * take 2131230968, 2131230969 and 2131230970. The sequence from cmm_img_menu_bgf2 at 2131230967
   * to cmm_img_shadow_reviwunit_35 at 2131230971 thus stays unbroken, even though these three
   * values are written far below rather than on these lines.
   */
  public static final int cmm_img_popup_emall;
  public static final int cmm_img_popup_small;
  public static final int cmm_img_popup_ssg;
  public static final int cmm_img_shadow_reviwunit_35 = 2131230971;
  /**
   * A blank final at 2131230972, while cmm_img_shadow_reviwunit_35 just above is a constant at
   * 2131230971. The two have adjacent values but different compile-time treatment: only the line
   * above is copied into readers at compile time, and only the line above can label a switch case.
   */
  public static final int cmm_img_shadow_reviwunit_35_b;
  /**
   * cmm_img_tutorial_sm, cmm_img_tutorial_ssgcom and cmm_img_tutorial_txt are blank finals holding
   * 2131230973, 2131230974 and 2131230975. cmm_logo_ca_had at 2131230976 resumes the inline form.
   * Any entry inserted in this stretch has to take a number that keeps both the ascending order
   * and the one-step spacing, or every later field would need renumbering.
   */
  public static final int cmm_img_tutorial_sm;
  public static final int cmm_img_tutorial_ssgcom;
  public static final int cmm_img_tutorial_txt;
  public static final int cmm_logo_ca_had = 2131230976;
  public static final int cmm_logo_em_had = 2131230977;
  /**
   * A blank final at 2131230978. Together with cmm_logo_sm_had (2131230980),
   * cmm_logo_ssg_black_had (2131230981) and cmm_logo_ssgcom_had (2131230982), it is interleaved
   * with constants such as cmm_logo_sf_had at 2131230979, so the two declaration styles alternate
   * freely without disturbing the numbering.
   */
  public static final int cmm_logo_sd_had;
  public static final int cmm_logo_sf_had = 2131230979;
  public static final int cmm_logo_sm_had;
  public static final int cmm_logo_ssg_black_had;
  public static final int cmm_logo_ssgcom_had;
  public static final int cmm_logo_ssgcom_obsano = 2131230983;
  public static final int cmm_logo_stb_had = 2131230984;
  public static final int cmm_logo_stv_had = 2131230985;
  public static final int cmm_logo_td_had = 2131230986;
  /**
   * Set to 2131230987 in the static block, right after cmm_logo_td_had at 2131230986. Reading it
   * through java.lang.reflect.Field.getInt first initializes DrawableRes2 if that has not yet
   * happened, then returns 2131230987, the same number a direct read gives.
   */
  public static final int cmm_logo_tr_had;
  public static final int cmm_sm_ftr_bg = 2131230988;
  /**
   * Assigned 2131230989, between cmm_sm_ftr_bg at 2131230988 and cmm_ssgd_bg_countdown_02_colon at
   * 2131230990. Once class initialization has finished, ordinary code cannot assign this final
   * field again, so every later read returns the same number.
   */
  public static final int cmm_sm_tab_bg;
  public static final int cmm_ssgd_bg_countdown_02_colon = 2131230990;
  public static final int cmm_ssgd_bg_countdown_colon = 2131230991;
  public static final int collapsed = 2131230992;
  /**
   * The color_ entries mix both forms: color_00418e_alpha50, color_7711fe_alpha50,
   * color_f12e24_alpha50, color_ffd040_alpha50 and color_palette are blank finals at 2131230993,
   * 2131230995, 2131230996, 2131230998 and 2131230999, while color_222222 (2131230994) and
   * color_f2f2f2 (2131230997) are constants. The letters and digits in these names play no part in
   * the values, which come purely from each field's slot in the sequence.
   */
  public static final int color_00418e_alpha50;
  public static final int color_222222 = 2131230994;
  public static final int color_7711fe_alpha50;
  public static final int color_f12e24_alpha50;
  public static final int color_f2f2f2 = 2131230997;
  public static final int color_ffd040_alpha50;
  public static final int color_palette;
  /**
   * First value past 2131231000. The run keeps adding one, so com_braze_content_card_scrim is this
   * value plus 4, that is 2131231004. Every field from here down to ct_all_img_badge_open at
   * 2131231074 is initialized inline, so readers of any of them compile to plain numbers and never
   * trigger class initialization.
   */
  public static final int com_braze_content_card_background = 2131231000;
  public static final int com_braze_content_card_icon_pinned = 2131231001;
  public static final int com_braze_content_card_icon_read = 2131231002;
  public static final int com_braze_content_card_icon_unread = 2131231003;
  public static final int com_braze_content_card_scrim = 2131231004;
  public static final int com_braze_content_card_scrim_focused = 2131231005;
  public static final int com_braze_content_cards_rounded_corner_background = 2131231006;
  public static final int com_braze_content_cards_unread_bar_background = 2131231007;
  public static final int com_braze_inappmessage_button_background = 2131231008;
  public static final int com_braze_inappmessage_button_close = 2131231009;
  public static final int com_braze_inappmessage_button_close_focused = 2131231010;
  public static final int com_braze_inappmessage_chevron = 2131231011;
  public static final int com_braze_inappmessage_chevron_png = 2131231012;
  public static final int com_braze_inappmessage_close_button_selector = 2131231013;
  public static final int com_braze_inappmessage_icon_background = 2131231014;
  public static final int com_braze_inappmessage_modal_background = 2131231015;
  public static final int com_braze_inappmessage_slideup_background = 2131231016;
  public static final int com_braze_push_ic_left_arrow = 2131231017;
  public static final int com_braze_push_ic_right_arrow = 2131231018;
  public static final int com_facebook_auth_dialog_background = 2131231019;
  public static final int com_facebook_auth_dialog_cancel_background = 2131231020;
  public static final int com_facebook_auth_dialog_header_background = 2131231021;
  public static final int com_facebook_button_background = 2131231022;
  public static final int com_facebook_button_icon = 2131231023;
  public static final int com_facebook_button_like_background = 2131231024;
  public static final int com_facebook_button_like_icon_selected = 2131231025;
  public static final int com_facebook_button_send_background = 2131231026;
  public static final int com_facebook_button_send_icon_blue = 2131231027;
  public static final int com_facebook_button_send_icon_white = 2131231028;
  public static final int com_facebook_close = 2131231029;
  public static final int com_facebook_favicon_blue = 2131231030;
  public static final int com_facebook_profile_picture_blank_portrait = 2131231031;
  public static final int com_facebook_profile_picture_blank_square = 2131231032;
  public static final int com_facebook_send_button_icon = 2131231033;
  public static final int com_facebook_tooltip_black_background = 2131231034;
  public static final int com_facebook_tooltip_black_bottomnub = 2131231035;
  public static final int com_facebook_tooltip_black_topnub = 2131231036;
  public static final int com_facebook_tooltip_black_xout = 2131231037;
  public static final int com_facebook_tooltip_blue_background = 2131231038;
  public static final int com_facebook_tooltip_blue_bottomnub = 2131231039;
  public static final int com_facebook_tooltip_blue_topnub = 2131231040;
  public static final int com_facebook_tooltip_blue_xout = 2131231041;
  public static final int common_full_open_on_phone = 2131231042;
  /**
   * The common_google_signin_btn_ entries span 2131231043 through 2131231060: eighteen consecutive
   * constants. Because values are sorted and contiguous here, a check such as v >= 2131231043 && v
   * <= 2131231060 matches exactly these eighteen names and no others in this class.
   */
  public static final int common_google_signin_btn_icon_dark = 2131231043;
  public static final int common_google_signin_btn_icon_dark_focused = 2131231044;
  public static final int common_google_signin_btn_icon_dark_normal = 2131231045;
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131231046;
  public static final int common_google_signin_btn_icon_disabled = 2131231047;
  public static final int common_google_signin_btn_icon_light = 2131231048;
  public static final int common_google_signin_btn_icon_light_focused = 2131231049;
  public static final int common_google_signin_btn_icon_light_normal = 2131231050;
  public static final int common_google_signin_btn_icon_light_normal_background = 2131231051;
  public static final int common_google_signin_btn_text_dark = 2131231052;
  public static final int common_google_signin_btn_text_dark_focused = 2131231053;
  public static final int common_google_signin_btn_text_dark_normal = 2131231054;
  public static final int common_google_signin_btn_text_dark_normal_background = 2131231055;
  public static final int common_google_signin_btn_text_disabled = 2131231056;
  public static final int common_google_signin_btn_text_light = 2131231057;
  public static final int common_google_signin_btn_text_light_focused = 2131231058;
  public static final int common_google_signin_btn_text_light_normal = 2131231059;
  public static final int common_google_signin_btn_text_light_normal_background = 2131231060;
  public static final int coupon_primary_02 = 2131231061;
  public static final int coupon_secondary_02 = 2131231062;
  public static final int coupon_ssg7club_primary_01 = 2131231063;
  public static final int ct_all_bdg_mallopen = 2131231064;
  public static final int ct_all_bg_round = 2131231065;
  public static final int ct_all_bt_aw = 2131231066;
  public static final int ct_all_bt_boxclose_w = 2131231067;
  public static final int ct_all_bt_brand_arrow_down = 2131231068;
  public static final int ct_all_bt_brand_arrow_up = 2131231069;
  public static final int ct_all_bt_more = 2131231070;
  public static final int ct_all_bt_right_aw = 2131231071;
  public static final int ct_all_bt_ttip_arrow = 2131231072;
  public static final int ct_all_ic_more = 2131231073;
  public static final int ct_all_img_badge_open = 2131231074;
  /**
   * ct_ic_ad (2131231075) and ct_ic_open (2131231077) are blank finals, separated by the constant
   * ct_ic_hot at 2131231076. Reading ct_ic_hot from another class does not initialize
   * DrawableRes2, but the first read of ct_ic_ad or ct_ic_open does, and that one initialization
   * performs every assignment in the static block at once.
   */
  public static final int ct_ic_ad;
  public static final int ct_ic_hot = 2131231076;
  public static final int ct_ic_open;
  public static final int ct_ic_sv_open = 2131231078;
  public static final int ct_tip_arrow_down = 2131231079;
  public static final int date = 2131231080;
  public static final int date_bg = 2131231081;
  public static final int design_fab_background = 2131231082;
  public static final int design_ic_visibility = 2131231083;
  public static final int design_ic_visibility_off = 2131231084;
  public static final int design_password_eye = 2131231085;
  public static final int design_snackbar_background = 2131231086;
  public static final int e_a_ico_noimage06 = 2131231087;
  public static final int edit = 2131231088;
  public static final int edit_pressed = 2131231089;
  /**
   * em_memo_img_sample_1 and em_memo_img_sample_2 receive 2131231090 and 2131231091 in the static
   * block; em_progress_bar_header_img at 2131231092 follows as a constant, and emart_logo_gnb_on
   * at 2131231093 is blank again.
   */
  public static final int em_memo_img_sample_1;
  public static final int em_memo_img_sample_2;
  public static final int em_progress_bar_header_img = 2131231092;
  public static final int emart_logo_gnb_on;
  public static final int emart_logo_lnb = 2131231094;
  /**
   * Seven consecutive blank finals, emoti_41 through emoti_47, take 2131231095 through 2131231101.
   * Each step down the list adds one, so emoti_44 holds 2131231095 + 3 = 2131231098; the run ends
   * before exo_controls_fastforward at 2131231102.
   */
  public static final int emoti_41;
  public static final int emoti_42;
  public static final int emoti_43;
  public static final int emoti_44;
  public static final int emoti_45;
  public static final int emoti_46;
  public static final int emoti_47;
  /**
   * Start of an all-constant run: from 2131231102 here to exo_styled_controls_vr at 2131231180 lie
   * 79 consecutive values, with no blank final and no skipped number among them.
   */
  public static final int exo_controls_fastforward = 2131231102;
  public static final int exo_controls_fullscreen_enter = 2131231103;
  public static final int exo_controls_fullscreen_exit = 2131231104;
  public static final int exo_controls_next = 2131231105;
  public static final int exo_controls_pause = 2131231106;
  public static final int exo_controls_play = 2131231107;
  public static final int exo_controls_previous = 2131231108;
  public static final int exo_controls_repeat_all = 2131231109;
  public static final int exo_controls_repeat_off = 2131231110;
  public static final int exo_controls_repeat_one = 2131231111;
  public static final int exo_controls_rewind = 2131231112;
  public static final int exo_controls_shuffle_off = 2131231113;
  public static final int exo_controls_shuffle_on = 2131231114;
  public static final int exo_controls_vr = 2131231115;
  public static final int exo_edit_mode_logo = 2131231116;
  public static final int exo_ic_audiotrack = 2131231117;
  public static final int exo_ic_check = 2131231118;
  public static final int exo_ic_chevron_left = 2131231119;
  public static final int exo_ic_chevron_right = 2131231120;
  public static final int exo_ic_default_album_image = 2131231121;
  public static final int exo_ic_forward = 2131231122;
  public static final int exo_ic_fullscreen_enter = 2131231123;
  public static final int exo_ic_fullscreen_exit = 2131231124;
  public static final int exo_ic_pause_circle_filled = 2131231125;
  public static final int exo_ic_play_circle_filled = 2131231126;
  public static final int exo_ic_rewind = 2131231127;
  public static final int exo_ic_settings = 2131231128;
  public static final int exo_ic_skip_next = 2131231129;
  public static final int exo_ic_skip_previous = 2131231130;
  public static final int exo_ic_speed = 2131231131;
  public static final int exo_ic_subtitle_off = 2131231132;
  public static final int exo_ic_subtitle_on = 2131231133;
  public static final int exo_icon_circular_play = 2131231134;
  public static final int exo_icon_fastforward = 2131231135;
  public static final int exo_icon_fullscreen_enter = 2131231136;
  public static final int exo_icon_fullscreen_exit = 2131231137;
  public static final int exo_icon_next = 2131231138;
  public static final int exo_icon_pause = 2131231139;
  public static final int exo_icon_play = 2131231140;
  public static final int exo_icon_previous = 2131231141;
  public static final int exo_icon_repeat_all = 2131231142;
  public static final int exo_icon_repeat_off = 2131231143;
  public static final int exo_icon_repeat_one = 2131231144;
  public static final int exo_icon_rewind = 2131231145;
  public static final int exo_icon_shuffle_off = 2131231146;
  public static final int exo_icon_shuffle_on = 2131231147;
  public static final int exo_icon_stop = 2131231148;
  public static final int exo_icon_vr = 2131231149;
  public static final int exo_notification_fastforward = 2131231150;
  public static final int exo_notification_next = 2131231151;
  public static final int exo_notification_pause = 2131231152;
  public static final int exo_notification_play = 2131231153;
  public static final int exo_notification_previous = 2131231154;
  public static final int exo_notification_rewind = 2131231155;
  public static final int exo_notification_small_icon = 2131231156;
  public static final int exo_notification_stop = 2131231157;
  public static final int exo_rounded_rectangle = 2131231158;
  public static final int exo_styled_controls_audiotrack = 2131231159;
  public static final int exo_styled_controls_check = 2131231160;
  public static final int exo_styled_controls_fastforward = 2131231161;
  public static final int exo_styled_controls_fullscreen_enter = 2131231162;
  public static final int exo_styled_controls_fullscreen_exit = 2131231163;
  public static final int exo_styled_controls_next = 2131231164;
  public static final int exo_styled_controls_overflow_hide = 2131231165;
  public static final int exo_styled_controls_overflow_show = 2131231166;
  public static final int exo_styled_controls_pause = 2131231167;
  public static final int exo_styled_controls_play = 2131231168;
  public static final int exo_styled_controls_previous = 2131231169;
  public static final int exo_styled_controls_repeat_all = 2131231170;
  public static final int exo_styled_controls_repeat_off = 2131231171;
  public static final int exo_styled_controls_repeat_one = 2131231172;
  public static final int exo_styled_controls_rewind = 2131231173;
  public static final int exo_styled_controls_settings = 2131231174;
  public static final int exo_styled_controls_shuffle_off = 2131231175;
  public static final int exo_styled_controls_shuffle_on = 2131231176;
  public static final int exo_styled_controls_speed = 2131231177;
  public static final int exo_styled_controls_subtitle_off = 2131231178;
  public static final int exo_styled_controls_subtitle_on = 2131231179;
  public static final int exo_styled_controls_vr = 2131231180;
  public static final int expanded = 2131231181;
  public static final int fail = 2131231182;
  public static final int filter_detail_no_item = 2131231183;
  public static final int finger_a_detail_layerpopup_xb = 2131231184;
  public static final int finger_a_pd_appbar_arrival_bg = 2131231185;
  public static final int finger_a_pd_appbar_cart_bg = 2131231186;
  public static final int finger_a_pd_appbar_present_bg = 2131231187;
  public static final int finger_a_pd_appbar_purchase_bg = 2131231188;
  public static final int finger_a_pd_close = 2131231189;
  public static final int finger_a_pd_list_selector_color = 2131231190;
  public static final int fingerprint_dialog_error = 2131231191;
  public static final int fingerprint_dialog_fp_icon = 2131231192;
  public static final int fingerprint_fail = 2131231193;
  public static final int fingerprint_normal = 2131231194;
  public static final int fo_card_empty = 2131231195;
  public static final int frequently_edit_bottom_shape = 2131231196;
  public static final int gnb_back = 2131231197;
  public static final int gnb_tooltip_round_rect = 2131231198;
  public static final int googleg_disabled_color_18 = 2131231199;
  public static final int googleg_standard_color_18 = 2131231200;
  /**
   * guide_bg_l_and and guide_bg_r_and are blank finals at 2131231201 and 2131231202, directly
   * after googleg_standard_color_18 at 2131231200 and before hm_ssg_bt_trend20_more at 2131231203.
   */
  public static final int guide_bg_l_and;
  public static final int guide_bg_r_and;
  public static final int hm_ssg_bt_trend20_more = 2131231203;
  public static final int hs_all_ic_em = 2131231204;
  public static final int hs_all_ic_sb = 2131231205;
  public static final int hs_all_ic_td = 2131231206;
  public static final int ic_arrow_back_black_24 = 2131231207;
  public static final int ic_arrow_down_24dp = 2131231208;
  public static final int ic_call_answer = 2131231209;
  public static final int ic_call_answer_low = 2131231210;
  public static final int ic_call_answer_video = 2131231211;
  public static final int ic_call_answer_video_low = 2131231212;
  public static final int ic_call_decline = 2131231213;
  public static final int ic_call_decline_low = 2131231214;
  public static final int ic_clear_black_24 = 2131231215;
  public static final int ic_clock_black_24dp = 2131231216;
  public static final int ic_com_adbrix_inappmessage_cancel_button_border = 2131231217;
  public static final int ic_com_adbrix_inappmessage_closebutton = 2131231218;
  public static final int ic_com_adbrix_inappmessage_retry = 2131231219;
  public static final int ic_com_adbrix_inappmessage_stickybanner_shadow = 2131231220;
  public static final int ic_keyboard_black_24dp = 2131231221;
  public static final int ic_m3_chip_check = 2131231222;
  public static final int ic_m3_chip_checked_circle = 2131231223;
  public static final int ic_m3_chip_close = 2131231224;
  public static final int ic_mtrl_checked_circle = 2131231225;
  public static final int ic_mtrl_chip_checked_black = 2131231226;
  public static final int ic_mtrl_chip_checked_circle = 2131231227;
  public static final int ic_mtrl_chip_close_circle = 2131231228;
  public static final int ic_open = 2131231229;
  public static final int ic_prod_question_mark = 2131231230;
  public static final int ic_search_black_24 = 2131231231;
  public static final int ico_tmpl_pinch = 2131231232;
  /**
   * Skips a number: ico_tmpl_pinch above holds 2131231232 and this field holds 2131231234, so no
   * field in this class has 2131231233. This is one of three such holes in the whole range; a
   * lookup that scans these fields for a given value finds no match for 2131231233, and the
   * one-step rule resumes from here.
   */
  public static final int icon_app_emart = 2131231234;
  public static final int icon_app_mollys = 2131231235;
  public static final int icon_app_premium = 2131231236;
  public static final int icon_app_sb = 2131231237;
  public static final int icon_app_shinmall = 2131231238;
  public static final int icon_app_ssg = 2131231239;
  public static final int icon_app_traders = 2131231240;
  /**
   * icon_event_apply and icon_event_available_coupon hold 2131231241 and 2131231242. Because these
   * are not constant expressions, a final field elsewhere declared as static final int x =
   * DrawableRes2.icon_event_apply is itself not a compile-time constant either, and cannot be used
   * where Java demands one.
   */
  public static final int icon_event_apply;
  public static final int icon_event_available_coupon;
  public static final int icon_h_45_logion = 2131231243;
  public static final int icon_login_reset = 2131231244;
  public static final int icon_logo_product_ai = 2131231245;
  public static final int icon_review_star_solid = 2131231246;
  public static final int icon_review_star_solid_gray = 2131231247;
  /**
   * A blank final at 2131231248; the 72 in the name has no bearing on the number.
   */
  public static final int icon_vote_check_72;
  public static final int image_complete = 2131231249;
  /**
   * image_delivery_ssgbike (2131231250) and the ssgcar entries earlymorning, emart and traders
   * (2131231252 to 2131231254) are blank finals, while image_delivery_ssgcar_badge_big_new at
   * 2131231251 is a constant placed between them by value.
   */
  public static final int image_delivery_ssgbike;
  public static final int image_delivery_ssgcar_badge_big_new = 2131231251;
  public static final int image_delivery_ssgcar_earlymorning;
  public static final int image_delivery_ssgcar_emart;
  public static final int image_delivery_ssgcar_traders;
  public static final int image_detail_quotationmark = 2131231255;
  /**
   * image_error_4xx and image_error_inspection receive 2131231256 and 2131231257. Like every blank
   * final here they are 0 only before class initialization, and nothing in this class reads them
   * that early, because the static block assigns plain literals and refers to no other field.
   */
  public static final int image_error_4xx;
  public static final int image_error_inspection;
  public static final int image_floating_ai_dim = 2131231258;
  public static final int image_floating_ai_shadow = 2131231259;
  public static final int image_floating_back = 2131231260;
  public static final int image_floating_back_pressed = 2131231261;
  public static final int image_floating_top = 2131231262;
  public static final int image_floating_top_pressed = 2131231263;
  /**
   * image_logo_tutorial_emart (2131231264), image_progressbar_shadow (2131231268) and
   * image_tutorial_txt_emart (2131231270) are isolated blank finals, each flanked by constants one
   * below and one above, for example image_floating_top_pressed at 2131231263 and
   * image_popup_setting at 2131231265 around this first one.
   */
  public static final int image_logo_tutorial_emart;
  public static final int image_popup_setting = 2131231265;
  public static final int image_progressbar_bottomsheet_shadow4 = 2131231266;
  public static final int image_progressbar_floating = 2131231267;
  public static final int image_progressbar_shadow;
  public static final int image_tooltip = 2131231269;
  public static final int image_tutorial_txt_emart;
  public static final int img_ad_toolip = 2131231271;
  /**
   * A run of ten blank finals from img_appbardot_emart at 2131231272 to img_ssglens_shoes at
   * 2131231281; 2131231281 − 2131231272 + 1 = 10, matching the ten declarations, so none of them
   * skips a number. indeterminate_static at 2131231282 returns to the inline form.
   */
  public static final int img_appbardot_emart;
  public static final int img_appbardot_sm;
  public static final int img_appbardot_ssg;
  public static final int img_appbardot_ssgfood;
  public static final int img_logo_emart;
  public static final int img_logo_fashion_w;
  public static final int img_logo_food;
  public static final int img_ssglens_clothes;
  public static final int img_ssglens_lens;
  public static final int img_ssglens_shoes;
  public static final int indeterminate_static = 2131231282;
  public static final int itm_all_box_livememo = 2131231283;
  public static final int itm_all_box_shop = 2131231284;
  public static final int itm_all_bt_arrow_left = 2131231285;
  public static final int itm_all_bt_couponcover = 2131231286;
  public static final int itm_all_bt_dadamombox = 2131231287;
  public static final int itm_all_bt_livememo_close = 2131231288;
  public static final int itm_all_bt_review_refresh = 2131231289;
  public static final int itm_all_bt_rotate = 2131231290;
  public static final int itm_all_bt_sticker = 2131231291;
  public static final int itm_all_bt_together_chebox_off = 2131231292;
  public static final int itm_all_bt_together_chebox_on = 2131231293;
  /**
   * itm_all_bt_what_b and itm_all_bt_what_c hold 2131231294 and 2131231295, between the constants
   * itm_all_bt_together_chebox_on at 2131231293 and itm_all_bt_winclose at 2131231296.
   */
  public static final int itm_all_bt_what_b;
  public static final int itm_all_bt_what_c;
  public static final int itm_all_bt_winclose = 2131231296;
  public static final int itm_all_ic_arrmore_ver = 2131231297;
  public static final int itm_all_ic_badreport = 2131231298;
  public static final int itm_all_ic_beforeafter_pd;
  public static final int itm_all_ic_custommade;
  public static final int itm_all_ic_declaration = 2131231301;
  public static final int itm_all_ic_itemmore = 2131231302;
  public static final int itm_all_ic_mapping_selector = 2131231303;
  public static final int itm_all_ic_mappingarr = 2131231304;
  public static final int itm_all_ic_mappingarrgo = 2131231305;
  public static final int itm_all_ic_mappingclose = 2131231306;
  public static final int itm_all_ic_mappingdot = 2131231307;
  public static final int itm_all_ic_mappingopen = 2131231308;
  /**
   * The itm_all_ic_ stretch alternates forms. itm_all_ic_minus and itm_all_ic_minus_bl
   * (2131231309, 2131231310) are blank finals, as are itm_all_ic_selverel_beforeafter,
   * itm_all_ic_selverel_camera01 and itm_all_ic_selverel_gallery, while neighbours such as
   * itm_all_ic_selverel_camera02 at 2131231314 are constants. Values still rise by one per
   * declaration whichever form a field uses.
   */
  public static final int itm_all_ic_minus;
  public static final int itm_all_ic_minus_bl;
  public static final int itm_all_ic_selverel_arrow = 2131231311;
  public static final int itm_all_ic_selverel_beforeafter;
  public static final int itm_all_ic_selverel_camera01;
  public static final int itm_all_ic_selverel_camera02 = 2131231314;
  public static final int itm_all_ic_selverel_close = 2131231315;
  public static final int itm_all_ic_selverel_download = 2131231316;
  public static final int itm_all_ic_selverel_gallery;
  public static final int itm_all_ic_selverel_productname = 2131231318;
  public static final int itm_all_ic_selverel_productname_pd = 2131231319;
  /**
   * itm_all_ic_plus and itm_all_ic_plus_bl (2131231320, 2131231321) sit after
   * itm_all_ic_selverel_productname_pd at 2131231319 rather than beside the minus entries, because
   * placement follows value and not any pairing of names.
   */
  public static final int itm_all_ic_plus;
  public static final int itm_all_ic_plus_bl;
  public static final int itm_all_ic_primarystar_b_off = 2131231322;
  public static final int itm_all_ic_primarystar_b_on = 2131231323;
  public static final int itm_all_ic_recommend = 2131231324;
  public static final int itm_all_ic_sellermemo = 2131231325;
  public static final int itm_all_ic_star_a_off = 2131231326;
  public static final int itm_all_ic_star_a_on = 2131231327;
  public static final int itm_all_ic_star_b_off = 2131231328;
  public static final int itm_all_ic_star_b_on = 2131231329;
  public static final int itm_all_ic_together_chebox_not = 2131231330;
  public static final int itm_all_ic_together_plus = 2131231331;
  public static final int itm_all_img_goodsview_cover = 2131231332;
  public static final int itm_all_img_line = 2131231333;
  public static final int itm_all_img_selverel_bubble = 2131231334;
  public static final int itm_all_img_ssgpay = 2131231335;
  public static final int itm_all_logo_selverel = 2131231336;
  public static final int itm_all_text_warning = 2131231337;
  public static final int itm_checkbox_off = 2131231338;
  public static final int itm_checkbox_on = 2131231339;
  public static final int itm_gr_gr = 2131231340;
  public static final int itmdl_all_box_titbox = 2131231341;
  public static final int itmdl_all_bt_tabmenu_colse_area_b = 2131231342;
  public static final int itmdl_all_bt_tabmenu_colse_area_w = 2131231343;
  public static final int itmdl_all_bt_tabmenu_colse_arr = 2131231344;
  public static final int itmdl_all_bt_tabmenu_colse_arr_w = 2131231345;
  public static final int itmdl_all_bt_tabmenu_num = 2131231346;
  public static final int itmdl_all_bt_tabmenu_off = 2131231347;
  public static final int itmdl_all_bt_tabmenu_on = 2131231348;
  public static final int itmdl_all_bt_tabmenu_on_line = 2131231349;
  public static final int itmk_shape_round_box_11 = 2131231350;
  public static final int list_divider = 2131231351;
  public static final int list_divider_layer_rolling_banner = 2131231352;
  /**
   * A blank final at 2131231353, between list_divider_layer_rolling_banner at 2131231352 and
   * list_selector_background at 2131231354.
   */
  public static final int list_divider_review_reg_complete;
  public static final int list_selector_background = 2131231354;
  public static final int list_selector_background_disabled = 2131231355;
  public static final int list_selector_background_focus = 2131231356;
  public static final int list_selector_background_longpress = 2131231357;
  public static final int list_selector_background_pressed = 2131231358;
  public static final int list_selector_background_transition = 2131231359;
  /**
   * loading_emart and loading_ssg take 2131231360 and 2131231361; login_btn_img at 2131231362
   * follows as a constant.
   */
  public static final int loading_emart;
  public static final int loading_ssg;
  public static final int login_btn_img = 2131231362;
  public static final int m3_avd_hide_password = 2131231363;
  public static final int m3_avd_show_password = 2131231364;
  public static final int m3_bottom_sheet_drag_handle = 2131231365;
  public static final int m3_password_eye = 2131231366;
  public static final int m3_popupmenu_background_overlay = 2131231367;
  public static final int m3_radiobutton_ripple = 2131231368;
  public static final int m3_selection_control_ripple = 2131231369;
  public static final int m3_tabs_background = 2131231370;
  public static final int m3_tabs_line_indicator = 2131231371;
  public static final int m3_tabs_rounded_line_indicator = 2131231372;
  public static final int m3_tabs_transparent_background = 2131231373;
  public static final int main_tab_circle_newicon = 2131231374;
  public static final int material_cursor_drawable = 2131231375;
  public static final int material_ic_calendar_black_24dp = 2131231376;
  public static final int material_ic_clear_black_24dp = 2131231377;
  public static final int material_ic_edit_black_24dp = 2131231378;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231379;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231380;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231381;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231382;
  public static final int material_ic_menu_arrow_down_black_24dp = 2131231383;
  public static final int material_ic_menu_arrow_up_black_24dp = 2131231384;
  public static final int messenger_bubble_large_blue = 2131231385;
  public static final int messenger_bubble_large_white = 2131231386;
  public static final int messenger_bubble_small_blue = 2131231387;
  public static final int messenger_bubble_small_white = 2131231388;
  public static final int messenger_button_blue_bg_round = 2131231389;
  public static final int messenger_button_blue_bg_selector = 2131231390;
  public static final int messenger_button_send_round_shadow = 2131231391;
  public static final int messenger_button_white_bg_round = 2131231392;
  public static final int messenger_button_white_bg_selector = 2131231393;
  public static final int minus = 2131231394;
  public static final int minus_pressed = 2131231395;
  public static final int ml_all_logo_em = 2131231396;
  public static final int ml_all_logo_sd = 2131231397;
  public static final int ml_all_logo_sf = 2131231398;
  public static final int ml_all_logo_sm = 2131231399;
  public static final int ml_all_logo_ssg = 2131231400;
  public static final int ml_all_logo_tr = 2131231401;
  public static final int mlnb_cmm_had_logo_ssg_black = 2131231402;
  public static final int mlnb_cmm_logo_ssgcom_had = 2131231403;
  public static final int mn_all_bt_go_aw = 2131231404;
  /**
   * Placed by value, not by name: selverel_drag_container_round_rect (2131231405) and
   * selverel_round_rect (2131231406) come after mn_all_bt_go_aw at 2131231404 and before month at
   * 2131231407, even though their names do not sort there. Anyone locating an entry should go by
   * number, because alphabetical position is not kept throughout the table.
   */
  public static final int selverel_drag_container_round_rect = 2131231405;
  public static final int selverel_round_rect = 2131231406;
  public static final int month = 2131231407;
  /**
   * From here at 2131231408 to mtrl_tabs_default_indicator at 2131231444 lie 37 consecutive
   * constants with no blank final, the same count as the declarations in that stretch.
   */
  public static final int mtrl_bottomsheet_drag_handle = 2131231408;
  public static final int mtrl_checkbox_button = 2131231409;
  public static final int mtrl_checkbox_button_checked_unchecked = 2131231410;
  public static final int mtrl_checkbox_button_icon = 2131231411;
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231412;
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231413;
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231414;
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231415;
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231416;
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231417;
  public static final int mtrl_checkbox_button_unchecked_checked = 2131231418;
  public static final int mtrl_dialog_background = 2131231419;
  public static final int mtrl_dropdown_arrow = 2131231420;
  public static final int mtrl_ic_arrow_drop_down = 2131231421;
  public static final int mtrl_ic_arrow_drop_up = 2131231422;
  public static final int mtrl_ic_cancel = 2131231423;
  public static final int mtrl_ic_check_mark = 2131231424;
  public static final int mtrl_ic_checkbox_checked = 2131231425;
  public static final int mtrl_ic_checkbox_unchecked = 2131231426;
  public static final int mtrl_ic_error = 2131231427;
  public static final int mtrl_ic_indeterminate = 2131231428;
  public static final int mtrl_navigation_bar_item_background = 2131231429;
  public static final int mtrl_popupmenu_background = 2131231430;
  public static final int mtrl_popupmenu_background_overlay = 2131231431;
  public static final int mtrl_switch_thumb = 2131231432;
  public static final int mtrl_switch_thumb_checked = 2131231433;
  public static final int mtrl_switch_thumb_checked_pressed = 2131231434;
  public static final int mtrl_switch_thumb_checked_unchecked = 2131231435;
  public static final int mtrl_switch_thumb_pressed = 2131231436;
  public static final int mtrl_switch_thumb_pressed_checked = 2131231437;
  public static final int mtrl_switch_thumb_pressed_unchecked = 2131231438;
  public static final int mtrl_switch_thumb_unchecked = 2131231439;
  public static final int mtrl_switch_thumb_unchecked_checked = 2131231440;
  public static final int mtrl_switch_thumb_unchecked_pressed = 2131231441;
  public static final int mtrl_switch_track = 2131231442;
  public static final int mtrl_switch_track_decoration = 2131231443;
  public static final int mtrl_tabs_default_indicator = 2131231444;
  public static final int my_all_bt_tip_wt = 2131231445;
  public static final int my_all_ic_camer = 2131231446;
  public static final int my_all_ic_delete = 2131231447;
  public static final int my_all_ic_edit = 2131231448;
  public static final int my_all_ic_fill = 2131231449;
  public static final int my_all_ic_imf = 2131231450;
  public static final int my_all_ic_larrow = 2131231451;
  public static final int my_all_ic_library = 2131231452;
  public static final int my_all_ic_media = 2131231453;
  public static final int my_all_ic_play = 2131231454;
  public static final int my_all_ic_rarrow = 2131231455;
  /**
   * my_all_ic_star and my_all_ic_star_pd (2131231456, 2131231457) are blank finals, separated from
   * my_gate_ic_star and my_gate_ic_star_pd (2131231459, 2131231460) by the constant
   * my_all_ic_tap_rarrow at 2131231458.
   */
  public static final int my_all_ic_star;
  public static final int my_all_ic_star_pd;
  public static final int my_all_ic_tap_rarrow = 2131231458;
  public static final int my_gate_ic_star;
  public static final int my_gate_ic_star_pd;
  public static final int naver_icon = 2131231461;
  public static final int navigation_empty_icon = 2131231462;
  public static final int nid_progress_dialog_shape = 2131231463;
  public static final int nn_alert = 2131231464;
  public static final int no_img = 2131231465;
  public static final int notice_bt_arrow = 2131231466;
  public static final int notice_title = 2131231467;
  public static final int notification_action_background = 2131231468;
  public static final int notification_bg = 2131231469;
  public static final int notification_bg_low = 2131231470;
  public static final int notification_bg_low_normal = 2131231471;
  public static final int notification_bg_low_pressed = 2131231472;
  public static final int notification_bg_normal = 2131231473;
  public static final int notification_bg_normal_pressed = 2131231474;
  public static final int notification_icon_background = 2131231475;
  public static final int notification_oversize_large_icon_bg = 2131231476;
  public static final int notification_template_icon_bg = 2131231477;
  public static final int notification_template_icon_low_bg = 2131231478;
  public static final int notification_tile_bg = 2131231479;
  public static final int notify_panel_notification_icon_bg = 2131231480;
  public static final int ok = 2131231481;
  public static final int one_touch_login_list_item_normal = 2131231482;
  public static final int one_touch_login_list_item_select = 2131231483;
  /**
   * pd_calendar_day_selected_bg and pd_calendar_today_bg receive 2131231484 and 2131231485,
   * between one_touch_login_list_item_select at 2131231483 and
   * pd_detail_live_msg_rolling_status_shape at 2131231486.
   */
  public static final int pd_calendar_day_selected_bg;
  public static final int pd_calendar_today_bg;
  public static final int pd_detail_live_msg_rolling_status_shape = 2131231486;
  public static final int pd_layerlist_progressbar = 2131231487;
  public static final int pd_layerlist_ratingbar_black_small = 2131231488;
  public static final int pd_layerlist_ratingbar_primary_star = 2131231489;
  public static final int pd_layerlist_ratingbar_review = 2131231490;
  public static final int pd_layerlist_recom_header = 2131231491;
  public static final int pd_nlp_filter_gradient_bg = 2131231492;
  public static final int pd_selector_checkbox = 2131231493;
  public static final int pd_selector_cmpt_tab_item_num_bg = 2131231494;
  public static final int pd_selector_review_nlp_filter_more = 2131231495;
  public static final int pd_selector_review_tag_item = 2131231496;
  public static final int pd_selector_search_box = 2131231497;
  public static final int pd_selector_vertical_thin_arrow = 2131231498;
  public static final int pd_shape_banr_bar_bg = 2131231499;
  public static final int pd_shape_bg_border_gray300 = 2131231500;
  public static final int pd_shape_bg_border_round_gray200 = 2131231501;
  public static final int pd_shape_bg_border_round_gray300 = 2131231502;
  public static final int pd_shape_box = 2131231503;
  public static final int pd_shape_cart = 2131231504;
  public static final int pd_shape_cmm_rm_page_indicator = 2131231505;
  public static final int pd_shape_cmpt_num_box = 2131231506;
  public static final int pd_shape_cmpt_select_box = 2131231507;
  public static final int pd_shape_coupon_membership = 2131231508;
  public static final int pd_shape_deal_cmpt_selection_expand_layout = 2131231509;
  public static final int pd_shape_deal_cmpt_selection_item_menu_bg = 2131231510;
  public static final int pd_shape_deli_card_bg_new = 2131231511;
  public static final int pd_shape_deli_card_emblem_bg = 2131231512;
  public static final int pd_shape_etc_info_item_bg = 2131231513;
  public static final int pd_shape_flex_divider_15x3 = 2131231514;
  public static final int pd_shape_flex_divider_3x3 = 2131231515;
  public static final int pd_shape_flex_divider_5x5 = 2131231516;
  public static final int pd_shape_fullscreen_review_writer_info_divider = 2131231517;
  /**
   * This is a blank final holding 2131231518, between pd_shape_selverel_hair_seekbar at 2131231519
   * and the field above it at 2131231517.
   */
  public static final int pd_shape_live_msg_line;
  /**
   * Placed by value: 2131231519 lies between pd_shape_live_msg_line at 2131231518 and
   * pd_shape_no_post_bullet at 2131231520, although the name would not sort there alphabetically.
   * Being a constant, it is fixed into readers at compile time.
   */
  public static final int pd_shape_selverel_hair_seekbar = 2131231519;
  public static final int pd_shape_no_post_bullet = 2131231520;
  public static final int pd_shape_option_info = 2131231521;
  /**
   * A blank final at 2131231522, flanked by the constants pd_shape_option_info at 2131231521 and
   * pd_shape_qna_question_dot at 2131231523.
   */
  public static final int pd_shape_option_info_select;
  public static final int pd_shape_qna_question_dot = 2131231523;
  public static final int pd_shape_recom_content_store_flex_divider = 2131231524;
  public static final int pd_shape_recom_content_strip_form = 2131231525;
  public static final int pd_shape_recom_header_bg = 2131231526;
  public static final int pd_shape_review_bg_border_cfcfcf = 2131231527;
  public static final int pd_shape_review_bg_round50_fafafa = 2131231528;
  public static final int pd_shape_review_collection_post_header_verti_divider = 2131231529;
  public static final int pd_shape_review_filter_attr = 2131231530;
  public static final int pd_shape_review_filter_attr_selected = 2131231531;
  /**
   * The major and minor progress entries take 2131231532 and 2131231533; pd_shape_review_tag at
   * 2131231534 resumes the inline form.
   */
  public static final int pd_shape_review_stat_child_progress_major;
  public static final int pd_shape_review_stat_child_progress_minor;
  public static final int pd_shape_review_tag = 2131231534;
  public static final int pd_shape_review_tag_disabled = 2131231535;
  public static final int pd_shape_review_thumbnail_image_overlay = 2131231536;
  public static final int pd_shape_round08_222222 = 2131231537;
  public static final int pd_shape_round_box_10 = 2131231538;
  public static final int pd_shape_round_box_11 = 2131231539;
  public static final int pd_shape_round_box_20 = 2131231540;
  public static final int pd_shape_round_box_20_black = 2131231541;
  public static final int pd_shape_round_box_3 = 2131231542;
  public static final int pd_shape_round_box_open_market = 2131231543;
  public static final int pd_shape_round_box_premium = 2131231544;
  public static final int pd_shape_round_box_store_off = 2131231545;
  public static final int pd_shape_round_box_store_on = 2131231546;
  public static final int pd_shape_special_number_bg_border_circle = 2131231547;
  public static final int pd_shape_survey_box = 2131231548;
  public static final int pd_shape_video_button_background = 2131231549;
  public static final int pdt_bn = 2131231550;
  public static final int pdt_bt_imgcheck = 2131231551;
  public static final int pdt_bt_imgcheck_off = 2131231552;
  public static final int pdt_bt_more = 2131231553;
  public static final int pdt_bt_photomore = 2131231554;
  public static final int pdt_bt_pick5b59 = 2131231555;
  public static final int pdt_bt_picke0e0 = 2131231556;
  public static final int pdt_btn_menu = 2131231557;
  public static final int pdt_ic_camera = 2131231558;
  public static final int pdt_ic_goodsoption = 2131231559;
  public static final int pdt_ic_library = 2131231560;
  public static final int pdt_ic_media = 2131231561;
  public static final int pdt_ic_mystore = 2131231562;
  public static final int pdt_ic_option = 2131231563;
  public static final int pdt_ic_plus_222 = 2131231564;
  public static final int pdt_ic_question = 2131231565;
  public static final int pdt_ic_star_5b59 = 2131231566;
  public static final int pdt_ic_star_eee = 2131231567;
  public static final int pdt_ic_swichdot = 2131231568;
  public static final int pdt_ic_tooltip = 2131231569;
  public static final int pdt_ic_upload = 2131231570;
  public static final int pdt_icon_balloon = 2131231571;
  public static final int phone_filled = 2131231572;
  public static final int plus = 2131231573;
  public static final int plus_pressed = 2131231574;
  /**
   * pm_beauty_logo and pm_luxury_logo hold 2131231575 and 2131231576, following plus_pressed at
   * 2131231574 and preceding preference_list_divider_material at 2131231577.
   */
  public static final int pm_beauty_logo;
  public static final int pm_luxury_logo;
  public static final int preference_list_divider_material = 2131231577;
  public static final int progress_bar_btn_basket_shape = 2131231578;
  public static final int progress_bar_btn_empty_disable_shape = 2131231579;
  public static final int progress_bar_btn_empty_shape = 2131231580;
  /**
   * progress_bar_sheet_shape and progress_bar_sheet_shape_shadow receive 2131231581 and
   * 2131231582, after the three progress_bar_btn_ constants ending at 2131231580.
   */
  public static final int progress_bar_sheet_shape;
  public static final int progress_bar_sheet_shape_shadow;
  public static final int progress_bar_tooltip_arr_right = 2131231583;
  public static final int push_noti = 2131231584;
  public static final int push_text_dot = 2131231585;
  public static final int rectangle_140;
  public static final int refresh = 2131231587;
  public static final int sc_all_bt_keyin_word_minus = 2131231588;
  /**
   * rectangle_140 (2131231586), sc_search_keyword_up (2131231589) and the three search entries
   * from search_delete_recent_keyword to searchbar_animation (2131231591 to 2131231593) are blank
   * finals; search at 2131231590 between them is a constant, so of these neighbours only search
   * can label a switch case.
   */
  public static final int sc_search_keyword_up;
  public static final int search = 2131231590;
  public static final int search_delete_recent_keyword;
  public static final int search_empty_keyword;
  public static final int searchbar_animation;
  public static final int selector_admin_react_history_check = 2131231594;
  public static final int selector_admin_web_data_storage_filter_bg = 2131231595;
  /**
   * selector_appbar_delivery (2131231596), selector_appbar_reservation (2131231599) and
   * selector_appbar_search (2131231600) are blank finals, while selector_appbar_my and
   * selector_appbar_recent_history (2131231597, 2131231598) are constants. The same group of names
   * therefore splits between values fixed at compile time and values read at run time.
   */
  public static final int selector_appbar_delivery;
  public static final int selector_appbar_my = 2131231597;
  public static final int selector_appbar_recent_history = 2131231598;
  public static final int selector_appbar_reservation;
  public static final int selector_appbar_search;
  public static final int selector_baro_quick_dim_20 = 2131231601;
  public static final int selector_baro_quick_dim_8 = 2131231602;
  public static final int selector_brand_store_menu_bar_selection_depth1_arrow = 2131231603;
  public static final int selector_brand_store_menu_bar_selection_depth2_arrow = 2131231604;
  /**
   * A blank final at 2131231605, between the depth-two arrow selector at 2131231604 and
   * selector_brand_store_menu_sibling_selection_bg at 2131231606.
   */
  public static final int selector_brand_store_menu_navigation_current_arrow;
  public static final int selector_brand_store_menu_sibling_selection_bg = 2131231606;
  public static final int selector_btn_edit_bg = 2131231607;
  public static final int selector_btn_search = 2131231608;
  public static final int selector_card_rolling_banner_media = 2131231609;
  public static final int selector_category_filter_bh_enable = 2131231610;
  public static final int selector_category_item_color = 2131231611;
  public static final int selector_category_lnb_color_stroke = 2131231612;
  public static final int selector_category_select_prior_item_bg = 2131231613;
  public static final int selector_category_siblings_ctg_img_swipe_bg = 2131231614;
  public static final int selector_category_siblings_ctg_img_swipe_overlay = 2131231615;
  public static final int selector_cmm_all_bt_dropdown = 2131231616;
  public static final int selector_cmm_all_form_bt_checkbox = 2131231617;
  public static final int selector_cmm_all_form_sortdown = 2131231618;
  public static final int selector_cmm_tab_bg = 2131231619;
  public static final int selector_common_check_box = 2131231620;
  /**
   * A blank final at 2131231621, following selector_common_check_box at 2131231620 and preceding
   * selector_deal_cmpt_selection_arrow at 2131231622.
   */
  public static final int selector_common_ssg_switch_track;
  public static final int selector_deal_cmpt_selection_arrow = 2131231622;
  public static final int selector_deal_cmpt_selection_bg = 2131231623;
  public static final int selector_filter_detail_color_filter_border = 2131231624;
  public static final int selector_filter_detail_tab_em_bg = 2131231625;
  public static final int selector_filter_detail_tab_ssg_bg = 2131231626;
  public static final int selector_filter_item_bgcolor = 2131231627;
  public static final int selector_filter_item_textcolor = 2131231628;
  /**
   * selector_floating_back is a blank final at 2131231629, but selector_floating_top just below is
   * a constant at 2131231630. A switch over these two could use only selector_floating_top as a
   * case label.
   */
  public static final int selector_floating_back;
  public static final int selector_floating_top = 2131231630;
  public static final int selector_frequently_ctg_list_border = 2131231631;
  public static final int selector_frequently_ctg_list_border_grocery = 2131231632;
  public static final int selector_global_layer_filter = 2131231633;
  public static final int selector_history_edit_icon = 2131231634;
  public static final int selector_history_header_remove_select_btn_bg = 2131231635;
  public static final int selector_item_market_round = 2131231636;
  public static final int selector_layer_rolling_banner_emart_media = 2131231637;
  public static final int selector_layer_rolling_banner_layer_media = 2131231638;
  public static final int selector_layer_rolling_banner_media = 2131231639;
  public static final int selector_memo_footer_btn_bg;
  public static final int selector_memo_tab_login_check = 2131231641;
  public static final int selector_memo_title_tab_number = 2131231642;
  public static final int selector_menu_left_em_bg = 2131231643;
  /**
   * Placed by value: the three selector_selverel_ entries (2131231644 to 2131231646) follow
   * selector_menu_left_em_bg at 2131231643 and precede selector_pd_review_filter_attr_bg at
   * 2131231647, out of alphabetical position.
   */
  public static final int selector_selverel_item = 2131231644;
  public static final int selector_selverel_makeup_item = 2131231645;
  public static final int selector_selverel_paste_nm = 2131231646;
  public static final int selector_pd_review_filter_attr_bg = 2131231647;
  public static final int selector_pd_store_box = 2131231648;
  public static final int selector_popup_item_textcolor = 2131231649;
  public static final int selector_review_album_preview = 2131231650;
  public static final int selector_review_media = 2131231651;
  public static final int selector_review_personal_attr = 2131231652;
  public static final int selector_review_post_tab_bg;
  public static final int selector_review_recom_attr_radio = 2131231654;
  public static final int selector_review_reg_tag_list = 2131231655;
  public static final int selector_review_regi_btn_bg = 2131231656;
  /**
   * selector_review_post_tab_bg (2131231653), selector_review_remain_list_item (2131231657) and
   * selector_review_special_step_tab_bg (2131231660) are blank finals, each between constants of
   * the same selector_review_ group.
   */
  public static final int selector_review_remain_list_item;
  public static final int selector_review_reward_chevron = 2131231658;
  public static final int selector_review_special_step_num_bg = 2131231659;
  public static final int selector_review_special_step_tab_bg;
  public static final int selector_review_special_step_tip = 2131231661;
  public static final int selector_review_tag_list = 2131231662;
  public static final int selector_search_result_search_property_filter_color_chip_border = 2131231663;
  public static final int selector_ssglens_camera_flash = 2131231664;
  public static final int selector_store_dept_hist_n_ctgbest_img = 2131231665;
  public static final int selector_t_subtab04_inner = 2131231666;
  public static final int selector_tab_header_text_bg = 2131231667;
  public static final int selector_tab_header_text_color = 2131231668;
  /**
   * Three blank finals, 2131231669 to 2131231671, end the selector_ entries;
   * sentry_edit_text_border at 2131231672 starts a run of constants.
   */
  public static final int selector_url_test_case_group_arrow;
  public static final int selector_video_mute_image_medium;
  public static final int selector_video_mute_image_small;
  public static final int sentry_edit_text_border = 2131231672;
  public static final int sentry_logo_dark = 2131231673;
  public static final int sentry_oval_button_ripple_background = 2131231674;
  public static final int sentry_user_feedback_button_logo_24 = 2131231675;
  public static final int setting_info = 2131231676;
  public static final int setting_info_pressed = 2131231677;
  public static final int setting_radio = 2131231678;
  public static final int setting_radio_selected = 2131231679;
  /**
   * Five blank finals from shape_abcmm_store_tab_item_bg to shape_ad_icon_bg_rect take 2131231680
   * through 2131231684, directly after setting_radio_selected at 2131231679 and before
   * shape_ad_layer_bg_rect at 2131231685.
   */
  public static final int shape_abcmm_store_tab_item_bg;
  public static final int shape_abcmm_store_tab_item_bg_selected;
  public static final int shape_ad_icon_bg_oval;
  public static final int shape_ad_icon_bg_radius;
  public static final int shape_ad_icon_bg_rect;
  public static final int shape_ad_layer_bg_rect = 2131231685;
  /**
   * shape_admin_log_debug_rect (2131231686) and shape_admin_web_data_storage_filter_bg
   * (2131231688) are blank finals, with the constant shape_admin_setting at 2131231687 between
   * them.
   */
  public static final int shape_admin_log_debug_rect;
  public static final int shape_admin_setting = 2131231687;
  public static final int shape_admin_web_data_storage_filter_bg;
  public static final int shape_admin_web_data_storage_key_bg = 2131231689;
  public static final int shape_admin_web_data_storage_text_box_bg = 2131231690;
  public static final int shape_admin_web_data_storage_type_bg = 2131231691;
  public static final int shape_admin_web_link_manager_test_search_bg = 2131231692;
  public static final int shape_aipick_quick_hori_banner_more_bg = 2131231693;
  public static final int shape_banner_new_badge = 2131231694;
  public static final int shape_bg_opt_bar_layer = 2131231695;
  public static final int shape_bg_opt_count = 2131231696;
  /**
   * shape_bg_selected_opt and shape_bg_selected_opt_red take 2131231697 and 2131231698, between
   * shape_bg_opt_count at 2131231696 and shape_border_gray500 at 2131231699.
   */
  public static final int shape_bg_selected_opt;
  public static final int shape_bg_selected_opt_red;
  public static final int shape_border_gray500 = 2131231699;
  public static final int shape_border_gray900 = 2131231700;
  public static final int shape_border_line_d8d8d8 = 2131231701;
  public static final int shape_border_line_delivery_widget_03 = 2131231702;
  public static final int shape_border_line_gray900 = 2131231703;
  public static final int shape_bottom_popup_indicator_bg = 2131231704;
  /**
   * A blank final at 2131231705, following shape_bottom_popup_indicator_bg at 2131231704.
   */
  public static final int shape_bottom_sheet_bg;
  public static final int shape_brand_store_blossom_gnb_search_bg = 2131231706;
  public static final int shape_brand_store_blossom_gnb_tooltip_bg = 2131231707;
  public static final int shape_btn_edit_bg = 2131231708;
  public static final int shape_btn_edit_selected_bg = 2131231709;
  public static final int shape_btn_search_bg = 2131231710;
  public static final int shape_cart_badge_bg_red = 2131231711;
  public static final int shape_category_filter_more = 2131231712;
  public static final int shape_category_siblings_ctg_list_drawer_bg = 2131231713;
  public static final int shape_category_siblings_ctg_list_drawer_bottom_sheet_scrollbar = 2131231714;
  public static final int shape_category_siblings_ctg_list_drawer_more_btn_bg = 2131231715;
  public static final int shape_category_siblings_ctg_list_grocery_shadow = 2131231716;
  /**
   * The text-swipe pair takes 2131231717 and 2131231718; the image-swipe selected background at
   * 2131231720 is a constant, two numbers further on.
   */
  public static final int shape_category_siblings_ctg_text_swipe_bg;
  public static final int shape_category_siblings_ctg_text_swipe_selected_bg;
  public static final int shape_category_simple_img_rolling_banr_controller_bg = 2131231719;
  public static final int shape_category_slibings_ctg_img_swipe_selected_bg = 2131231720;
  public static final int shape_circle_bg_hotel_d3d3d3 = 2131231721;
  public static final int shape_circle_timedeal_badge = 2131231722;
  public static final int shape_client_module_gm_pop_info_em_btn_bg = 2131231723;
  public static final int shape_client_module_gm_pop_info_sb_btn_bg = 2131231724;
  public static final int shape_client_module_more_button_bg = 2131231725;
  public static final int shape_comment_bg = 2131231726;
  public static final int shape_comment_input_bg = 2131231727;
  public static final int shape_common_popup_back = 2131231728;
  public static final int shape_common_popup_close = 2131231729;
  public static final int shape_common_popup_front = 2131231730;
  /**
   * shape_common_popup_item_divider and shape_common_ssg_switch_thumb hold 2131231731 and
   * 2131231732; the two switch tracker constants that follow take 2131231733 and 2131231734.
   */
  public static final int shape_common_popup_item_divider;
  public static final int shape_common_ssg_switch_thumb;
  public static final int shape_common_ssg_switch_tracker_off = 2131231733;
  public static final int shape_common_ssg_switch_tracker_on = 2131231734;
  public static final int shape_detail_gift = 2131231735;
  public static final int shape_detail_info_tv_shopping_guide = 2131231736;
  public static final int shape_detail_init_item_info_divider = 2131231737;
  public static final int shape_detail_organic_icon_bg = 2131231738;
  public static final int shape_detail_organic_icon_list_flexbox_divider = 2131231739;
  public static final int shape_detail_qna_post_btn_divider = 2131231740;
  public static final int shape_detail_qna_title_verti_divider = 2131231741;
  public static final int shape_detail_quick_icon_bg = 2131231742;
  public static final int shape_detail_quick_icon_home_bg = 2131231743;
  public static final int shape_detail_recom_event_label = 2131231744;
  public static final int shape_divider_review = 2131231745;
  public static final int shape_dynamic_message_badge_divider = 2131231746;
  public static final int shape_em_count_down_bg = 2131231747;
  public static final int shape_em_count_down_dot = 2131231748;
  public static final int shape_event_coupon_bg = 2131231749;
  /**
   * Four blank finals in a row, 2131231750 through 2131231753, from the birthday banner background
   * to the price input background; shape_filter_detail_scrollbar at 2131231754 resumes constants.
   */
  public static final int shape_event_em_birthday_banner_bg;
  public static final int shape_event_tester_zone_bg;
  public static final int shape_event_tester_zone_bg_em;
  public static final int shape_filter_detail_price_user_input_bg;
  public static final int shape_filter_detail_scrollbar = 2131231754;
  public static final int shape_filter_detail_tab_dot = 2131231755;
  public static final int shape_filter_detail_tab_em_bg = 2131231756;
  public static final int shape_filter_detail_tab_em_selected_bg = 2131231757;
  public static final int shape_floating_progress_bg = 2131231758;
  public static final int shape_footer_button_divider = 2131231759;
  public static final int shape_footer_info_divider = 2131231760;
  public static final int shape_footer_notice_bg = 2131231761;
  public static final int shape_footer_quick_button_bg = 2131231762;
  public static final int shape_frequently_login_btn_bg_em = 2131231763;
  public static final int shape_global_layer_filter_box_d = 2131231764;
  public static final int shape_global_layer_filter_box_s = 2131231765;
  public static final int shape_global_spinner_dropdown_scrollbar_thumb = 2131231766;
  public static final int shape_global_titlebar_button_divider = 2131231767;
  public static final int shape_global_titlebar_round_bg = 2131231768;
  public static final int shape_gnb_search_box_gray = 2131231769;
  public static final int shape_grocery_writing_floating = 2131231770;
  public static final int shape_helpful_button_bg = 2131231771;
  public static final int shape_helpful_button_selected_bg = 2131231772;
  public static final int shape_history_header_remove_all_btn_bg = 2131231773;
  public static final int shape_item_compare_chart_sticky_shadow = 2131231774;
  public static final int shape_item_compare_select_product_bg = 2131231775;
  public static final int shape_item_map_rect = 2131231776;
  public static final int shape_json_editor_scroll_bar = 2131231777;
  public static final int shape_live_box = 2131231778;
  public static final int shape_live_on_oval = 2131231779;
  public static final int shape_mall_menu_category_child_banner_item_bg = 2131231780;
  public static final int shape_mall_menu_category_selected_bg = 2131231781;
  /**
   * Placed by value: shape_obsano_delivery_widget_bg (2131231782),
   * shape_obsano_delivery_widget_top_bg (2131231783) and the blank final shape_obsano_mall_line
   * (2131231784) sit between shape_mall_menu_category_selected_bg at 2131231781 and
   * shape_memo_bottom_button_count_bg at 2131231785.
   */
  public static final int shape_obsano_delivery_widget_bg = 2131231782;
  public static final int shape_obsano_delivery_widget_top_bg = 2131231783;
  public static final int shape_obsano_mall_line;
  public static final int shape_memo_bottom_button_count_bg = 2131231785;
  public static final int shape_memo_bottom_line_inner_dot_shape = 2131231786;
  public static final int shape_memo_keyboard_auto_keyword_cl = 2131231787;
  public static final int shape_memo_keyboard_input_btn = 2131231788;
  public static final int shape_memo_keyboard_input_cl = 2131231789;
  public static final int shape_memo_login_bottom_button = 2131231790;
  public static final int shape_memo_login_check_selected = 2131231791;
  public static final int shape_memo_login_check_unselected = 2131231792;
  public static final int shape_memo_login_pager_item = 2131231793;
  public static final int shape_memo_note_add = 2131231794;
  public static final int shape_memo_note_add_btn = 2131231795;
  public static final int shape_memo_recommend_list_inner = 2131231796;
  public static final int shape_memo_title_tab = 2131231797;
  public static final int shape_memo_title_tab_number_selcted = 2131231798;
  public static final int shape_memo_title_tab_number_unselcted = 2131231799;
  /**
   * A blank final at 2131231800, after shape_memo_title_tab_number_unselcted at 2131231799;
   * spellings such as unselcted are used as they stand.
   */
  public static final int shape_memo_top_shadow_note_item_drag;
  public static final int shape_menu_ad_banner_gradient = 2131231801;
  /**
   * Placed by value: the four shape_selverel_ borders, 2131231802 to 2131231805, follow
   * shape_menu_ad_banner_gradient at 2131231801 and precede shape_opt_bar_handle at 2131231806.
   */
  public static final int shape_selverel_item_border = 2131231802;
  public static final int shape_selverel_item_border_p = 2131231803;
  public static final int shape_selverel_makeup_item_border = 2131231804;
  public static final int shape_selverel_makeup_item_border_p = 2131231805;
  public static final int shape_opt_bar_handle = 2131231806;
  public static final int shape_outlet_brand_layer_search_box = 2131231807;
  /**
   * shape_pd_dropdown and shape_pd_dropdown_selected hold 2131231808 and 2131231809, between
   * shape_outlet_brand_layer_search_box at 2131231807 and shape_pd_option_info_text at 2131231810.
   */
  public static final int shape_pd_dropdown;
  public static final int shape_pd_dropdown_selected;
  public static final int shape_pd_option_info_text = 2131231810;
  public static final int shape_pd_review_filter_attr_box_s = 2131231811;
  public static final int shape_pd_round_bg_pack_item_f8f8f8 = 2131231812;
  /**
   * shape_pd_search_box, shape_pd_search_box_pd and shape_pd_select_box_colorchip_white take
   * 2131231813 to 2131231815; the constant shape_pd_select_box_item_selected at 2131231816
   * separates them from shape_pd_select_box_no_colorchip at 2131231817.
   */
  public static final int shape_pd_search_box;
  public static final int shape_pd_search_box_pd;
  public static final int shape_pd_select_box_colorchip_white;
  public static final int shape_pd_select_box_item_selected = 2131231816;
  public static final int shape_pd_select_box_no_colorchip;
  public static final int shape_pd_type_box = 2131231818;
  public static final int shape_pd_upselling_image_overlay = 2131231819;
  public static final int shape_pd_upselling_item_box = 2131231820;
  /**
   * A blank final at 2131231821, between the two shape_pd_upselling_ constants ending at
   * 2131231820 and shape_review_album_divider at 2131231822.
   */
  public static final int shape_ranking_new_em_bg;
  public static final int shape_review_album_divider = 2131231822;
  public static final int shape_review_album_preview_rect_p = 2131231823;
  public static final int shape_review_btn_regi_bg = 2131231824;
  public static final int shape_review_btn_regi_bg_sel = 2131231825;
  public static final int shape_review_event = 2131231826;
  public static final int shape_review_expsr_n_bg = 2131231827;
  public static final int shape_review_inputbox = 2131231828;
  public static final int shape_review_item_border_gray300 = 2131231829;
  public static final int shape_review_mall_info_divider = 2131231830;
  public static final int shape_review_media_p = 2131231831;
  public static final int shape_review_personal_attr_box_d = 2131231832;
  public static final int shape_review_personal_attr_box_s = 2131231833;
  public static final int shape_review_personal_attr_input_box = 2131231834;
  public static final int shape_review_photo_bg = 2131231835;
  /**
   * A blank final at 2131231836, after shape_review_photo_bg at 2131231835.
   */
  public static final int shape_review_photo_dim;
  public static final int shape_review_post_tab_bg_normal = 2131231837;
  public static final int shape_review_post_tab_bg_selected = 2131231838;
  public static final int shape_review_recom_circle = 2131231839;
  public static final int shape_review_recom_circle_sel = 2131231840;
  public static final int shape_review_reg_complete_span_line = 2131231841;
  public static final int shape_review_reg_tag_list_box_d = 2131231842;
  public static final int shape_review_reg_tag_list_box_s = 2131231843;
  public static final int shape_review_remain_write_btn_bg = 2131231844;
  public static final int shape_review_reward_background = 2131231845;
  public static final int shape_review_special_reward_guide_bg = 2131231846;
  public static final int shape_review_special_step_bg_selected = 2131231847;
  public static final int shape_review_special_step_full_bg = 2131231848;
  public static final int shape_review_special_step_num_bg = 2131231849;
  public static final int shape_review_special_step_num_bg_selected = 2131231850;
  public static final int shape_review_special_step_photo_inputbox = 2131231851;
  public static final int shape_review_special_step_tip_bg = 2131231852;
  public static final int shape_review_special_step_tip_bg_sel = 2131231853;
  public static final int shape_review_tag_list_box_d = 2131231854;
  public static final int shape_review_tag_list_box_s = 2131231855;
  public static final int shape_round03_bg_ssglive_gray150 = 2131231856;
  public static final int shape_round03_border_trip_gray900 = 2131231857;
  public static final int shape_round05_border_tvshop_gray300 = 2131231858;
  /**
   * The two shape_round05_pd_calc_ entries take 2131231859 and 2131231860, between
   * shape_round05_border_tvshop_gray300 at 2131231858 and shape_round06_bg_trip_gray150 at
   * 2131231861; the two shape_round07_ entries just below (2131231862, 2131231863) are blank as
   * well.
   */
  public static final int shape_round05_pd_calc_c9c9c9;
  public static final int shape_round05_pd_calc_gray700;
  public static final int shape_round06_bg_trip_gray150 = 2131231861;
  public static final int shape_round07_trip_more_e3e3e3;
  public static final int shape_round07_trip_more_eaeaea;
  public static final int shape_round08_bg_trip_ff5b59 = 2131231864;
  public static final int shape_round08_bg_trip_hotel_triip_primary = 2131231865;
  public static final int shape_round08_border_trip_eaeaea = 2131231866;
  public static final int shape_round10_bg_progress_bar = 2131231867;
  public static final int shape_round10_border_line_gray900 = 2131231868;
  public static final int shape_round13_bg_trip_ebf3f7 = 2131231869;
  public static final int shape_round13_border_trip_f2f2f2 = 2131231870;
  public static final int shape_round13_border_trip_gray200 = 2131231871;
  /**
   * shape_round20_bg_gray300 and shape_round20_bg_gray500 hold 2131231872 and 2131231873, while
   * the remaining shape_round20_ entries are constants.
   */
  public static final int shape_round20_bg_gray300;
  public static final int shape_round20_bg_gray500;
  public static final int shape_round20_bg_option_bar_purch_profit = 2131231874;
  public static final int shape_round20_border_trip_eaeaea = 2131231875;
  public static final int shape_round26_bg_trip_gray150 = 2131231876;
  public static final int shape_round40_bg_top_trip_ffffff = 2131231877;
  public static final int shape_round_bg_hotel_eaeaea_r6 = 2131231878;
  public static final int shape_round_bg_hotel_gray150_r16 = 2131231879;
  public static final int shape_round_bg_hotel_triip_secondary_01_r16 = 2131231880;
  public static final int shape_round_box_item_market_d = 2131231881;
  public static final int shape_round_box_item_market_s = 2131231882;
  public static final int shape_search_abcmm_gnb_keep_filter_label_bg = 2131231883;
  public static final int shape_search_abcmm_gnb_search_box_gray = 2131231884;
  /**
   * The inner swipe backgrounds take 2131231885 and 2131231886, between
   * shape_search_abcmm_gnb_search_box_gray at 2131231884 and the aipick banner background at
   * 2131231887.
   */
  public static final int shape_search_abcmm_keyword_swipe_inner_bg;
  public static final int shape_search_abcmm_keyword_swipe_inner_bg_selected;
  public static final int shape_search_aipick_quick_hori_banner_more_bg = 2131231887;
  public static final int shape_search_home_keyin_module_recom_item_progressbar_bg = 2131231888;
  public static final int shape_search_home_keyin_module_recom_item_progressbar_thumb = 2131231889;
  public static final int shape_search_result_faq_more_bg = 2131231890;
  public static final int shape_search_result_keyword_swipe_keyword_bg = 2131231891;
  public static final int shape_search_result_keyword_swipe_more_btn_bg = 2131231892;
  /**
   * A blank final at 2131231893, between two shape_search_result_ constants at 2131231892 and
   * 2131231894.
   */
  public static final int shape_search_result_query_anim_bg;
  public static final int shape_search_result_search_keyin_bg = 2131231894;
  public static final int shape_search_result_search_property_filter_bg = 2131231895;
  public static final int shape_select_box_colorchip_white = 2131231896;
  public static final int shape_sheet_button_fragment_handle = 2131231897;
  public static final int shape_sheet_button_fragment_scrollbar = 2131231898;
  public static final int shape_solid_bg_option_bar_primary = 2131231899;
  public static final int shape_special_store_main_emphasis_bg_gradient = 2131231900;
  public static final int shape_special_store_main_line_divider_bg = 2131231901;
  public static final int shape_ssg_edittext_cursor = 2131231902;
  public static final int shape_ssglens_button_tooltip_arrow = 2131231903;
  public static final int shape_ssglens_button_tooltip_bg = 2131231904;
  public static final int shape_ssglens_camera_album_bg = 2131231905;
  public static final int shape_ssglens_camera_focus = 2131231906;
  public static final int shape_stroke_bg_gray500 = 2131231907;
  public static final int shape_stroke_gray200 = 2131231908;
  public static final int shape_stub_texturevideo_highlight = 2131231909;
  public static final int shape_t_new_reddot = 2131231910;
  public static final int shape_t_quick_round_scroll_tooltip_bg = 2131231911;
  /**
   * Six consecutive blank finals, 2131231912 through 2131231917, run from
   * shape_t_sub_tab_delivery_norrmal to shape_t_subtab04_bg_selected; shape_tab_view_selected_bg
   * at 2131231918 resumes constants.
   */
  public static final int shape_t_sub_tab_delivery_norrmal;
  public static final int shape_t_sub_tab_delivery_selected;
  public static final int shape_t_sub_tab_swipe_bg_normal;
  public static final int shape_t_sub_tab_swipe_bg_selected;
  public static final int shape_t_subtab04_bg_normal;
  public static final int shape_t_subtab04_bg_selected;
  public static final int shape_tab_view_selected_bg = 2131231918;
  public static final int shape_talk_vote_bg = 2131231919;
  public static final int shape_talk_vote_item_border = 2131231920;
  public static final int shape_template_brand_rank_swipe_badge = 2131231921;
  public static final int shape_template_content_item_badge_bg = 2131231922;
  public static final int shape_template_coupon_unit_bg = 2131231923;
  public static final int shape_template_delivery_guide_title_bg = 2131231924;
  public static final int shape_template_dept_banr_swipe_progress = 2131231925;
  public static final int shape_template_dept_more_link_text_bg = 2131231926;
  /**
   * The two image-category tab backgrounds take 2131231927 and 2131231928.
   */
  public static final int shape_template_img_category_tab_01_bg_normal;
  public static final int shape_template_img_category_tab_01_bg_selected;
  public static final int shape_template_magazine_label = 2131231929;
  public static final int shape_template_pm_timedeal_remain_background = 2131231930;
  public static final int shape_template_quick_horizontal_banner_more_bg = 2131231931;
  public static final int shape_template_quick_round_scroll_new_circle = 2131231932;
  /**
   * Three isolated blank finals: shape_template_rolling_banner_contro_alll (2131231933),
   * shape_template_rolling_control_bg (2131231935) and shape_template_sorting_tab_inner_selected
   * (2131231938), each with constants directly around it.
   */
  public static final int shape_template_rolling_banner_contro_alll;
  public static final int shape_template_rolling_banner_control = 2131231934;
  public static final int shape_template_rolling_control_bg;
  public static final int shape_template_search_bar_bg = 2131231936;
  public static final int shape_template_search_bar_em_bg = 2131231937;
  public static final int shape_template_sorting_tab_inner_selected;
  public static final int shape_template_ssg_live_list_badge_bg = 2131231939;
  public static final int shape_template_ssg_live_not_scroll_image_bg = 2131231940;
  public static final int shape_template_ssg_live_ring = 2131231941;
  /**
   * Four blank finals, 2131231942 through 2131231945, cover the two sub-tab backgrounds and the
   * two text-banner backgrounds; shape_template_tv_broadcast_border at 2131231946 follows.
   */
  public static final int shape_template_sub_tab_01_bg_normal;
  public static final int shape_template_sub_tab_01_bg_selected;
  public static final int shape_template_text_banner_em_bg;
  public static final int shape_template_text_banner_em_bg_round;
  public static final int shape_template_tv_broadcast_border = 2131231946;
  public static final int shape_template_tv_on_air_video_info_bg = 2131231947;
  public static final int shape_tester_zone_bg_em;
  public static final int shape_trip_hotel_top_city_bg = 2131231949;
  public static final int shape_trip_top_round30_bg_ffffff = 2131231950;
  public static final int shape_unit_layer_info_bg = 2131231951;
  /**
   * shape_unit_recom_attr_divider and shape_unit_review_divider take 2131231952 and 2131231953.
   */
  public static final int shape_unit_recom_attr_divider;
  public static final int shape_unit_review_divider;
  public static final int shape_unit_soldout_btn_bg = 2131231954;
  public static final int shape_unit_swipe_more_bg = 2131231955;
  /**
   * sl_all_ic_alert (2131231956) is blank, sl_all_ic_lastlive_recent_history (2131231957) is a
   * constant, and the four entries from sl_all_ic_live to sl_all_img_logo_ssg are blank again at
   * 2131231958 through 2131231961.
   */
  public static final int sl_all_ic_alert;
  public static final int sl_all_ic_lastlive_recent_history = 2131231957;
  public static final int sl_all_ic_live;
  public static final int sl_all_img_logo_emall_many;
  public static final int sl_all_img_logo_emall_one;
  public static final int sl_all_img_logo_ssg;
  public static final int sl_all_img_shadow = 2131231962;
  public static final int sns_btn_outline_background = 2131231963;
  public static final int sns_kakao = 2131231964;
  public static final int sns_mobile = 2131231965;
  public static final int sns_naver = 2131231966;
  public static final int sns_toss = 2131231967;
  /**
   * Skips a number: sns_toss above holds 2131231967 and this field holds 2131231969, so no field
   * in this class has 2131231968. Counting by declarations from sns_btn_outline_background at
   * 2131231963 would predict 2131231968 here, which is why counting lines cannot replace reading
   * the literal.
   */
  public static final int spinner_img_info = 2131231969;
  public static final int splash = 2131231970;
  public static final int ssg7club_gradation_01 = 2131231971;
  public static final int ssg_brand = 2131231972;
  public static final int ssg_gnb_arrow_gradient = 2131231973;
  public static final int ssg_i_main_no_image_2;
  /**
   * Skips a number: ssg_i_main_no_image_2 above receives 2131231974 in the static block and this
   * field holds 2131231976, so no field has 2131231975. This hole sits next to a blank final, so
   * its edge is visible only by comparing this literal with the static block's assignment.
   */
  public static final int ssg_togglebutton_bg_md_off = 2131231976;
  public static final int ssg_togglebutton_bg_md_on = 2131231977;
  public static final int ssg_togglebutton_circlebtn_md = 2131231978;
  public static final int ssgbox = 2131231979;
  /**
   * ssgfood_gradation_01, ssgfood_gradation_02 and ssgfood_logo_gnb_on take 2131231980 through
   * 2131231982, after ssgbox at 2131231979; ssgfood_logo_lnb at 2131231983 is a constant.
   */
  public static final int ssgfood_gradation_01;
  public static final int ssgfood_gradation_02;
  public static final int ssgfood_logo_gnb_on;
  public static final int ssgfood_logo_lnb = 2131231983;
  public static final int ssgid_clear = 2131231984;
  public static final int ssgid_edittext_underline_selector = 2131231985;
  public static final int ssgid_kakao = 2131231986;
  public static final int ssgid_login_btn_selector = 2131231987;
  public static final int ssgid_more = 2131231988;
  public static final int ssgid_naver = 2131231989;
  public static final int ssgid_pwd_visibility_off = 2131231990;
  public static final int ssgid_pwd_visibility_on = 2131231991;
  public static final int star_gradation = 2131231992;
  /**
   * A blank final at 2131231993, between star_gradation at 2131231992 and sticker_scrollbar at
   * 2131231994.
   */
  public static final int sticker_remove;
  public static final int sticker_scrollbar = 2131231994;
  public static final int str_all_cate_up_bold = 2131231995;
  public static final int str_all_ic_arrowdown = 2131231996;
  public static final int str_all_ic_arrownext = 2131231997;
  public static final int str_all_ic_cate_down = 2131231998;
  public static final int str_all_ic_cate_up = 2131231999;
  public static final int str_all_ic_tabscroll = 2131232000;
  public static final int str_all_ic_tabscrollback = 2131232001;
  /**
   * The svg_ names run from 2131232002 here to svg_view_pop at 2131232187: 186 consecutive values,
   * one per declaration, with blank finals and constants interleaved throughout.
   */
  public static final int svg_address = 2131232002;
  public static final int svg_airplane = 2131232003;
  public static final int svg_alarm_talk = 2131232004;
  public static final int svg_alert;
  public static final int svg_alert_off = 2131232006;
  public static final int svg_alert_on = 2131232007;
  public static final int svg_arrow_down = 2131232008;
  public static final int svg_arrow_left;
  public static final int svg_arrow_right = 2131232010;
  public static final int svg_arrow_up;
  public static final int svg_attach_money = 2131232012;
  public static final int svg_barcode = 2131232013;
  public static final int svg_baroquick = 2131232014;
  public static final int svg_birthday;
  public static final int svg_business_outline = 2131232016;
  public static final int svg_calendar;
  public static final int svg_calendar_delivery = 2131232018;
  public static final int svg_camera = 2131232019;
  public static final int svg_camera_change = 2131232020;
  public static final int svg_card = 2131232021;
  public static final int svg_card_solid = 2131232022;
  public static final int svg_caret_down_medium = 2131232023;
  public static final int svg_caret_down_small;
  public static final int svg_caret_right_medium = 2131232025;
  public static final int svg_caret_right_small = 2131232026;
  public static final int svg_caret_up_medium = 2131232027;
  public static final int svg_caret_up_small;
  public static final int svg_cart;
  public static final int svg_cart_baroquick;
  public static final int svg_cart_bring = 2131232031;
  public static final int svg_cart_check;
  public static final int svg_category;
  public static final int svg_category_solid = 2131232034;
  public static final int svg_chat_counselling = 2131232035;
  public static final int svg_chat_individual = 2131232036;
  public static final int svg_check = 2131232037;
  public static final int svg_check_component;
  public static final int svg_checkbox = 2131232039;
  public static final int svg_checkbox_off = 2131232040;
  public static final int svg_chevron_double_left_medium = 2131232041;
  public static final int svg_chevron_double_left_small = 2131232042;
  public static final int svg_chevron_double_right_medium = 2131232043;
  public static final int svg_chevron_double_right_small = 2131232044;
  /**
   * svg_chevron_down_medium and svg_chevron_down_small are blank at 2131232045 and 2131232046, the
   * left pair is constant at 2131232047 and 2131232048, and then six blank finals follow in a row,
   * svg_chevron_right_medium through svg_circle_chevron_down, at 2131232049 to 2131232054.
   */
  public static final int svg_chevron_down_medium;
  public static final int svg_chevron_down_small;
  public static final int svg_chevron_left_medium = 2131232047;
  public static final int svg_chevron_left_small = 2131232048;
  public static final int svg_chevron_right_medium;
  public static final int svg_chevron_right_small;
  public static final int svg_chevron_up_medium;
  public static final int svg_chevron_up_small;
  public static final int svg_circle_check;
  public static final int svg_circle_chevron_down;
  public static final int svg_circle_chevron_right = 2131232055;
  public static final int svg_circle_chevron_up = 2131232056;
  public static final int svg_circle_close = 2131232057;
  /**
   * A blank final at 2131232058. After the constant svg_circle_error at 2131232059, four more
   * blank finals, svg_circle_information through svg_close_small, take 2131232060 to 2131232063.
   */
  public static final int svg_circle_close_fill;
  public static final int svg_circle_error = 2131232059;
  public static final int svg_circle_information;
  public static final int svg_circle_question;
  public static final int svg_close;
  public static final int svg_close_small;
  public static final int svg_cmm_lanking_new = 2131232064;
  public static final int svg_cmm_lanking_new_b = 2131232065;
  public static final int svg_cmm_lanking_nochange = 2131232066;
  public static final int svg_cmm_lanking_nochange_b = 2131232067;
  public static final int svg_counsellor = 2131232068;
  public static final int svg_coupon = 2131232069;
  public static final int svg_coupon_solid = 2131232070;
  public static final int svg_delete = 2131232071;
  public static final int svg_delivery;
  public static final int svg_delivery_box = 2131232073;
  public static final int svg_delivery_color = 2131232074;
  public static final int svg_delivery_safe = 2131232075;
  public static final int svg_delivery_solid = 2131232076;
  public static final int svg_delivery_star = 2131232077;
  public static final int svg_delivery_start = 2131232078;
  public static final int svg_dest = 2131232079;
  public static final int svg_dest_switch = 2131232080;
  public static final int svg_download;
  public static final int svg_em_unit_ranking_keep = 2131232082;
  public static final int svg_em_unit_ranking_new = 2131232083;
  public static final int svg_event = 2131232084;
  public static final int svg_eye_off = 2131232085;
  public static final int svg_eye_on = 2131232086;
  public static final int svg_eye_solid_on = 2131232087;
  public static final int svg_face_sad = 2131232088;
  public static final int svg_face_smile = 2131232089;
  public static final int svg_filter;
  public static final int svg_flash_off = 2131232091;
  public static final int svg_flash_on = 2131232092;
  public static final int svg_gallery = 2131232093;
  public static final int svg_gift;
  public static final int svg_gift_solid = 2131232095;
  public static final int svg_hashtag = 2131232096;
  public static final int svg_home;
  public static final int svg_home_solid = 2131232098;
  public static final int svg_image_btn_bannerarrow_black;
  public static final int svg_image_btn_bannerarrow_emart;
  public static final int svg_image_btn_bannerarrow_ssg;
  public static final int svg_item_other = 2131232102;
  public static final int svg_labels_outline = 2131232103;
  public static final int svg_layer_rolling_banner_gradation = 2131232104;
  public static final int svg_layer_rolling_banner_text_gradient = 2131232105;
  public static final int svg_like;
  public static final int svg_like_fill;
  public static final int svg_location = 2131232108;
  public static final int svg_mail = 2131232109;
  public static final int svg_mappingui = 2131232110;
  /**
   * The media entries split by form: the full pair (2131232111, 2131232112) is blank, the mute
   * pair (2131232113, 2131232114) is constant, and five blank finals from svg_media_pause_medium
   * to svg_media_play_medium take 2131232115 to 2131232119, before the constant
   * svg_media_sound_medium at 2131232120.
   */
  public static final int svg_media_full_medium;
  public static final int svg_media_full_small;
  public static final int svg_media_mute_medium = 2131232113;
  public static final int svg_media_mute_small = 2131232114;
  public static final int svg_media_pause_medium;
  public static final int svg_media_pause_small;
  public static final int svg_media_play_fill_medium;
  public static final int svg_media_play_fill_small;
  public static final int svg_media_play_medium;
  public static final int svg_media_sound_medium = 2131232120;
  public static final int svg_media_sound_small = 2131232121;
  public static final int svg_megaphone = 2131232122;
  public static final int svg_minus = 2131232123;
  public static final int svg_mlnb_bug_report = 2131232124;
  /**
   * Placed by value: a blank final at 2131232125 between svg_mlnb_bug_report at 2131232124 and
   * svg_my at 2131232126, out of alphabetical position.
   */
  public static final int svg_selverel;
  public static final int svg_my = 2131232126;
  public static final int svg_my_solid = 2131232127;
  public static final int svg_nt_brand_store_coupon = 2131232128;
  public static final int svg_nut = 2131232129;
  public static final int svg_official_brand = 2131232130;
  public static final int svg_option_choice = 2131232131;
  public static final int svg_option_info = 2131232132;
  public static final int svg_package = 2131232133;
  public static final int svg_password;
  public static final int svg_pc_check = 2131232135;
  public static final int svg_pencil = 2131232136;
  public static final int svg_phone_lock = 2131232137;
  public static final int svg_phone_wave = 2131232138;
  public static final int svg_pickup = 2131232139;
  public static final int svg_pin = 2131232140;
  public static final int svg_plus = 2131232141;
  public static final int svg_power = 2131232142;
  public static final int svg_quick_round_scroll_arrow = 2131232143;
  public static final int svg_refresh;
  public static final int svg_refresh_item = 2131232145;
  public static final int svg_reservation = 2131232146;
  public static final int svg_reservation_solid = 2131232147;
  public static final int svg_review = 2131232148;
  public static final int svg_rolling_banner_dim = 2131232149;
  public static final int svg_rolling_banner_text_gradation = 2131232150;
  public static final int svg_search;
  public static final int svg_search_solid = 2131232152;
  public static final int svg_setting;
  public static final int svg_share;
  public static final int svg_shop_play = 2131232155;
  public static final int svg_shop_play_fill = 2131232156;
  public static final int svg_shoppingbag;
  public static final int svg_sns_facebook_solid = 2131232158;
  public static final int svg_sns_x = 2131232159;
  public static final int svg_sorting;
  public static final int svg_sorting_horizontal = 2131232161;
  public static final int svg_square_chevron_up = 2131232162;
  public static final int svg_ssgfood_community;
  public static final int svg_ssgfood_profile;
  public static final int svg_ssgid_chevron_right_medium = 2131232165;
  public static final int svg_ssglens;
  public static final int svg_ssgmoney = 2131232167;
  public static final int svg_ssgmoney_solid = 2131232168;
  public static final int svg_ssgpaper = 2131232169;
  public static final int svg_ssgtalk = 2131232170;
  public static final int svg_star = 2131232171;
  public static final int svg_star_solid;
  public static final int svg_stop_solid = 2131232173;
  public static final int svg_store;
  public static final int svg_t_img_coupon_unit;
  public static final int svg_t_pm_special_deal_gradation = 2131232176;
  public static final int svg_thumbsdown_outline = 2131232177;
  public static final int svg_thumbsup_outline = 2131232178;
  public static final int svg_timedeal = 2131232179;
  /**
   * The two svg_timedeal_icon_ entries take 2131232180 and 2131232181, between svg_timedeal at
   * 2131232179 and svg_timer at 2131232182.
   */
  public static final int svg_timedeal_icon_emart;
  public static final int svg_timedeal_icon_ssg;
  public static final int svg_timer = 2131232182;
  public static final int svg_triangle_error;
  public static final int svg_view = 2131232184;
  /**
   * svg_view_image_2x2, svg_view_list and svg_view_pop take 2131232185 to 2131232187 and close the
   * svg_ range; svg_view above them is a constant at 2131232184.
   */
  public static final int svg_view_image_2x2;
  public static final int svg_view_list;
  public static final int svg_view_pop;
  public static final int system_icon_cart = 2131232188;
  public static final int system_icon_delivery = 2131232189;
  public static final int system_icon_search = 2131232190;
  public static final int system_icon_time = 2131232191;
  /**
   * Three blank finals, systemicon_emall to systemicon_ssg, at 2131232192 through 2131232194.
   */
  public static final int systemicon_emall;
  public static final int systemicon_small;
  public static final int systemicon_ssg;
  public static final int t_on_air_iconlabel = 2131232195;
  public static final int t_tv_broadcast_item_textlabel = 2131232196;
  public static final int template_quick_swipe = 2131232197;
  /**
   * Four blank finals for the talk vote entries, 2131232198 through 2131232201;
   * template_talk_vote_text at 2131232202 returns to the inline form.
   */
  public static final int template_talk_my_vote_product;
  public static final int template_talk_my_vote_text_progress;
  public static final int template_talk_other_vote_product;
  public static final int template_talk_other_vote_text_progress;
  public static final int template_talk_vote_text = 2131232202;
  public static final int test_level_drawable = 2131232203;
  public static final int tit_all_bt_back = 2131232204;
  public static final int tit_all_bt_back_pd = 2131232205;
  public static final int tit_all_bt_close = 2131232206;
  public static final int tit_all_bt_home = 2131232207;
  public static final int tit_all_bt_search = 2131232208;
  public static final int tit_all_bt_share = 2131232209;
  public static final int toggle_autologin = 2131232210;
  public static final int toggle_autologin_off = 2131232211;
  public static final int toggle_autologin_on = 2131232212;
  public static final int tooltip_frame_dark = 2131232213;
  public static final int tooltip_frame_light = 2131232214;
  public static final int tr_all_img_best_bg = 2131232215;
  public static final int tr_all_img_best_bottom_bg = 2131232216;
  /**
   * A blank final at 2131232217, while its companion tr_ani_bg_gr_60 just below is a constant at
   * 2131232218.
   */
  public static final int tr_ani_bg_g_60;
  public static final int tr_ani_bg_gr_60 = 2131232218;
  public static final int tr_ani_wheel60 = 2131232219;
  public static final int tr_ani_wheel90 = 2131232220;
  public static final int tr_bg_g_54x30 = 2131232221;
  public static final int tr_bg_gr_54x30 = 2131232222;
  public static final int tr_bge_popularity = 2131232223;
  public static final int tr_bn_banner_gr_pop = 2131232224;
  public static final int tr_bt_basket_off = 2131232225;
  public static final int tr_bt_gift_off = 2131232226;
  public static final int tr_bt_slidectrl = 2131232227;
  /**
   * tr_bt_slidenext and tr_bt_slideplay take 2131232228 and 2131232229, between the constants
   * tr_bt_slidectrl at 2131232227 and tr_bt_slideprev at 2131232230.
   */
  public static final int tr_bt_slidenext;
  public static final int tr_bt_slideplay;
  public static final int tr_bt_slideprev = 2131232230;
  public static final int tr_bt_star = 2131232231;
  public static final int tr_ic_ad = 2131232232;
  public static final int tr_ic_alarm36 = 2131232233;
  public static final int tr_ic_ar_w12 = 2131232234;
  public static final int tr_ic_arrow_down_b1 = 2131232235;
  public static final int tr_ic_arrow_right_b1 = 2131232236;
  public static final int tr_ic_arrow_right_b14 = 2131232237;
  public static final int tr_ic_b_x = 2131232238;
  public static final int tr_ic_booking = 2131232239;
  public static final int tr_ic_booking_pd = 2131232240;
  public static final int tr_ic_check_off;
  public static final int tr_ic_check_pd;
  public static final int tr_ic_close22 = 2131232243;
  /**
   * tr_ic_check_off and tr_ic_check_pd (2131232241, 2131232242), tr_ic_flight and tr_ic_flight_one
   * (2131232244, 2131232245) and tr_ic_rest_off and tr_ic_rest_on (2131232249, 2131232250) are
   * blank-final pairs, each separated from the next by constants.
   */
  public static final int tr_ic_flight;
  public static final int tr_ic_flight_one;
  public static final int tr_ic_guid_q_b14 = 2131232246;
  public static final int tr_ic_moon17 = 2131232247;
  public static final int tr_ic_passenger22 = 2131232248;
  public static final int tr_ic_rest_off;
  public static final int tr_ic_rest_on;
  public static final int tr_ic_search20 = 2131232251;
  public static final int tr_ic_section1_14 = 2131232252;
  /**
   * The three grey section icons take 2131232253 through 2131232255, after tr_ic_section1_14 at
   * 2131232252.
   */
  public static final int tr_ic_section1_gr_14;
  public static final int tr_ic_section2_gr_14;
  public static final int tr_ic_section3_gr_14;
  public static final int tr_img_dim20 = 2131232256;
  public static final int tr_img_dot = 2131232257;
  public static final int tr_img_main_bg = 2131232258;
  public static final int tr_img_nocontents = 2131232259;
  public static final int tr_img_round = 2131232260;
  public static final int tr_tx_theme = 2131232261;
  /**
   * tr_tx_tratt, tr_tx_trpkg and transparent form a run of three blank finals, 2131232262 through
   * 2131232264, between tr_tx_theme at 2131232261 and trip_hotel_country_default_shape at
   * 2131232265.
   */
  public static final int tr_tx_tratt;
  public static final int tr_tx_trpkg;
  public static final int transparent;
  public static final int trip_hotel_country_default_shape = 2131232265;
  public static final int trip_hotel_country_select_shape = 2131232266;
  public static final int trip_hotel_country_selector = 2131232267;
  public static final int tutorial_down = 2131232268;
  public static final int tutorial_sound = 2131232269;
  public static final int tutorial_store = 2131232270;
  public static final int tv_icon_new = 2131232271;
  public static final int unit_shape_review_new_ssg_thumbnail_image_overlay = 2131232272;
  /**
   * The two overlay entries take 2131232273 and 2131232274, following the constant at 2131232272
   * with the longer name.
   */
  public static final int unit_shape_review_thumbnail_image_overlay;
  public static final int unit_shape_review_thumbnail_video_overlay;
  public static final int universe_primary_01 = 2131232275;
  public static final int ut_all_ic_arrow_right = 2131232276;
  public static final int ut_all_ic_changeitem_ = 2131232277;
  public static final int ut_all_ic_goarr = 2131232278;
  public static final int ut_all_ic_open = 2131232279;
  /**
   * A blank final at 2131232280. After the constant ut_all_ic_receiveitem_ at 2131232281, three
   * more blank finals take 2131232282 through 2131232284.
   */
  public static final int ut_all_ic_ranking_lg_new;
  public static final int ut_all_ic_receiveitem_ = 2131232281;
  public static final int ut_all_ic_review_star;
  public static final int ut_all_ic_sale_coupon;
  public static final int ut_all_ic_sale_overcharge;
  public static final int vector_pause_icon = 2131232285;
  public static final int vector_play_icon = 2131232286;
  public static final int vertical_gnb_logo_ssgcom_had = 2131232287;
  public static final int vertical_luxury_lnb_bg = 2131232288;
  /**
   * white (2131232289) and white_alpha75 (2131232291) are blank finals, with the constant
   * white_alpha70 at 2131232290 between them.
   */
  public static final int white;
  public static final int white_alpha70 = 2131232290;
  public static final int white_alpha75;
  public static final int widget_login = 2131232292;
  public static final int widget_order_bt_bg = 2131232293;
  /**
   * widget_sub_emall and widget_sub_ssg hold 2131232294 and 2131232295.
   */
  public static final int widget_sub_emall;
  public static final int widget_sub_ssg;
  /**
   * The highest value among the constants, 2131232296. Any switch that uses this table's fields as
   * case labels can reach no label above this number, because the only higher value belongs to a
   * blank final.
   */
  public static final int zoom = 2131232296;
  /**
   * Highest value in the table, 2131232297, and a blank final. From 2131230769 to here is
   * 2131232297 − 2131230769 + 1 = 1529 numbers; with three of them skipped, that leaves 1526
   * fields, one per declaration.
   */
  public static final int zoominout;

  // Assigned at class initialization, so these values are not inlined as compile-time constants.
  static {
    // Runs once, when DrawableRes2 is initialized, by which time the inline constants already hold
    // their literals. Every right-hand side is a literal and nothing here reads another field or
    // class, so no initialization cycle can make a reader see a blank final still at its default
    // 0.
    adult_item_logo_only = 2131230861;
    animation_floating_ai_02 = 2131230864;
    animation_logo_product_ai = 2131230865;
    bg_pull_to_refresh_default = 2131230878;
    black_alpha3 = 2131230881;
    cmm_all_ani_pop_loading = 2131230907;
    // Assignments are listed in ascending value order, matching declaration order, so 2131230936
    // here falls between 2131230907 above and 2131230968 below. The numbers in between belong to
    // inline constants, such as 2131230937 for cmm_badge_open_obsano.
    cmm_all_mapping_arr_up = 2131230936;
    cmm_img_popup_emall = 2131230968;
    cmm_img_popup_small = 2131230969;
    cmm_img_popup_ssg = 2131230970;
    cmm_img_shadow_reviwunit_35_b = 2131230972;
    cmm_img_tutorial_sm = 2131230973;
    cmm_img_tutorial_ssgcom = 2131230974;
    cmm_img_tutorial_txt = 2131230975;
    cmm_logo_sd_had = 2131230978;
    cmm_logo_sm_had = 2131230980;
    cmm_logo_ssg_black_had = 2131230981;
    cmm_logo_ssgcom_had = 2131230982;
    cmm_logo_tr_had = 2131230987;
    cmm_sm_tab_bg = 2131230989;
    color_00418e_alpha50 = 2131230993;
    color_7711fe_alpha50 = 2131230995;
    color_f12e24_alpha50 = 2131230996;
    color_ffd040_alpha50 = 2131230998;
    // The last value below 2131231000. The next assignment, ct_ic_ad, jumps to 2131231075, because
    // every number from 2131231000 to 2131231074 belongs to a constant declared inline.
    color_palette = 2131230999;
    ct_ic_ad = 2131231075;
    ct_ic_open = 2131231077;
    em_memo_img_sample_1 = 2131231090;
    em_memo_img_sample_2 = 2131231091;
    emart_logo_gnb_on = 2131231093;
    // The seven emoti_ assignments form the only stretch in this block where seven consecutive
    // values, 2131231095 to 2131231101, are assigned one after another with no inline constant
    // between them in the declarations.
    emoti_41 = 2131231095;
    emoti_42 = 2131231096;
    emoti_43 = 2131231097;
    emoti_44 = 2131231098;
    emoti_45 = 2131231099;
    emoti_46 = 2131231100;
    emoti_47 = 2131231101;
    guide_bg_l_and = 2131231201;
    guide_bg_r_and = 2131231202;
    icon_event_apply = 2131231241;
    icon_event_available_coupon = 2131231242;
    icon_vote_check_72 = 2131231248;
    image_delivery_ssgbike = 2131231250;
    image_delivery_ssgcar_earlymorning = 2131231252;
    image_delivery_ssgcar_emart = 2131231253;
    image_delivery_ssgcar_traders = 2131231254;
    image_error_4xx = 2131231256;
    image_error_inspection = 2131231257;
    image_logo_tutorial_emart = 2131231264;
    image_progressbar_shadow = 2131231268;
    image_tutorial_txt_emart = 2131231270;
    img_appbardot_emart = 2131231272;
    img_appbardot_sm = 2131231273;
    img_appbardot_ssg = 2131231274;
    img_appbardot_ssgfood = 2131231275;
    img_logo_emart = 2131231276;
    img_logo_fashion_w = 2131231277;
    img_logo_food = 2131231278;
    // The three img_ssglens_ assignments, 2131231279 to 2131231281, close the ten-value run that
    // began with img_appbardot_emart at 2131231272.
    img_ssglens_clothes = 2131231279;
    img_ssglens_lens = 2131231280;
    img_ssglens_shoes = 2131231281;
    itm_all_bt_what_b = 2131231294;
    itm_all_bt_what_c = 2131231295;
    itm_all_ic_beforeafter_pd = 2131231299;
    itm_all_ic_custommade = 2131231300;
    itm_all_ic_minus = 2131231309;
    itm_all_ic_minus_bl = 2131231310;
    itm_all_ic_selverel_beforeafter = 2131231312;
    itm_all_ic_selverel_camera01 = 2131231313;
    itm_all_ic_selverel_gallery = 2131231317;
    itm_all_ic_plus = 2131231320;
    itm_all_ic_plus_bl = 2131231321;
    list_divider_review_reg_complete = 2131231353;
    loading_emart = 2131231360;
    loading_ssg = 2131231361;
    my_all_ic_star = 2131231456;
    my_all_ic_star_pd = 2131231457;
    my_gate_ic_star = 2131231459;
    my_gate_ic_star_pd = 2131231460;
    pd_calendar_day_selected_bg = 2131231484;
    pd_calendar_today_bg = 2131231485;
    // The only assignment of this field; if it were removed, the field would not be definitely
    // assigned and the class would not compile, and if another were added, the compiler would
    // reject the second write to a final field.
    pd_shape_live_msg_line = 2131231518;
    pd_shape_option_info_select = 2131231522;
    pd_shape_review_stat_child_progress_major = 2131231532;
    pd_shape_review_stat_child_progress_minor = 2131231533;
    pm_beauty_logo = 2131231575;
    pm_luxury_logo = 2131231576;
    progress_bar_sheet_shape = 2131231581;
    progress_bar_sheet_shape_shadow = 2131231582;
    rectangle_140 = 2131231586;
    sc_search_keyword_up = 2131231589;
    search_delete_recent_keyword = 2131231591;
    search_empty_keyword = 2131231592;
    searchbar_animation = 2131231593;
    selector_appbar_delivery = 2131231596;
    selector_appbar_reservation = 2131231599;
    selector_appbar_search = 2131231600;
    selector_brand_store_menu_navigation_current_arrow = 2131231605;
    selector_common_ssg_switch_track = 2131231621;
    selector_floating_back = 2131231629;
    selector_memo_footer_btn_bg = 2131231640;
    selector_review_post_tab_bg = 2131231653;
    selector_review_remain_list_item = 2131231657;
    selector_review_special_step_tab_bg = 2131231660;
    selector_url_test_case_group_arrow = 2131231669;
    selector_video_mute_image_medium = 2131231670;
    selector_video_mute_image_small = 2131231671;
    // Five consecutive values, 2131231680 to 2131231684, assigned in declaration order;
    // shape_admin_log_debug_rect below jumps to 2131231686 because 2131231685 is the inline
    // constant shape_ad_layer_bg_rect.
    shape_abcmm_store_tab_item_bg = 2131231680;
    shape_abcmm_store_tab_item_bg_selected = 2131231681;
    shape_ad_icon_bg_oval = 2131231682;
    shape_ad_icon_bg_radius = 2131231683;
    shape_ad_icon_bg_rect = 2131231684;
    shape_admin_log_debug_rect = 2131231686;
    shape_admin_web_data_storage_filter_bg = 2131231688;
    shape_bg_selected_opt = 2131231697;
    shape_bg_selected_opt_red = 2131231698;
    shape_bottom_sheet_bg = 2131231705;
    shape_category_siblings_ctg_text_swipe_bg = 2131231717;
    shape_category_siblings_ctg_text_swipe_selected_bg = 2131231718;
    shape_common_popup_item_divider = 2131231731;
    shape_common_ssg_switch_thumb = 2131231732;
    shape_event_em_birthday_banner_bg = 2131231750;
    shape_event_tester_zone_bg = 2131231751;
    shape_event_tester_zone_bg_em = 2131231752;
    shape_filter_detail_price_user_input_bg = 2131231753;
    shape_obsano_mall_line = 2131231784;
    shape_memo_top_shadow_note_item_drag = 2131231800;
    shape_pd_dropdown = 2131231808;
    shape_pd_dropdown_selected = 2131231809;
    shape_pd_search_box = 2131231813;
    shape_pd_search_box_pd = 2131231814;
    shape_pd_select_box_colorchip_white = 2131231815;
    shape_pd_select_box_no_colorchip = 2131231817;
    shape_ranking_new_em_bg = 2131231821;
    shape_review_photo_dim = 2131231836;
    shape_round05_pd_calc_c9c9c9 = 2131231859;
    shape_round05_pd_calc_gray700 = 2131231860;
    shape_round07_trip_more_e3e3e3 = 2131231862;
    shape_round07_trip_more_eaeaea = 2131231863;
    shape_round20_bg_gray300 = 2131231872;
    shape_round20_bg_gray500 = 2131231873;
    shape_search_abcmm_keyword_swipe_inner_bg = 2131231885;
    shape_search_abcmm_keyword_swipe_inner_bg_selected = 2131231886;
    shape_search_result_query_anim_bg = 2131231893;
    // The six t_sub_tab assignments, 2131231912 to 2131231917, are the longest consecutive run
    // among the shape_ fields assigned here.
    shape_t_sub_tab_delivery_norrmal = 2131231912;
    shape_t_sub_tab_delivery_selected = 2131231913;
    shape_t_sub_tab_swipe_bg_normal = 2131231914;
    shape_t_sub_tab_swipe_bg_selected = 2131231915;
    shape_t_subtab04_bg_normal = 2131231916;
    shape_t_subtab04_bg_selected = 2131231917;
    shape_template_img_category_tab_01_bg_normal = 2131231927;
    shape_template_img_category_tab_01_bg_selected = 2131231928;
    shape_template_rolling_banner_contro_alll = 2131231933;
    shape_template_rolling_control_bg = 2131231935;
    shape_template_sorting_tab_inner_selected = 2131231938;
    shape_template_sub_tab_01_bg_normal = 2131231942;
    shape_template_sub_tab_01_bg_selected = 2131231943;
    shape_template_text_banner_em_bg = 2131231944;
    shape_template_text_banner_em_bg_round = 2131231945;
    shape_tester_zone_bg_em = 2131231948;
    shape_unit_recom_attr_divider = 2131231952;
    shape_unit_review_divider = 2131231953;
    sl_all_ic_alert = 2131231956;
    sl_all_ic_live = 2131231958;
    sl_all_img_logo_emall_many = 2131231959;
    sl_all_img_logo_emall_one = 2131231960;
    sl_all_img_logo_ssg = 2131231961;
    ssg_i_main_no_image_2 = 2131231974;
    ssgfood_gradation_01 = 2131231980;
    ssgfood_gradation_02 = 2131231981;
    ssgfood_logo_gnb_on = 2131231982;
    sticker_remove = 2131231993;
    // First svg_ assignment. From here to svg_view_pop below, each value is the one its
    // declaration's slot implies, so svg_arrow_left, four numbers on from svg_alert's 2131232005,
    // gets 2131232009.
    svg_alert = 2131232005;
    svg_arrow_left = 2131232009;
    svg_arrow_up = 2131232011;
    svg_birthday = 2131232015;
    svg_calendar = 2131232017;
    svg_caret_down_small = 2131232024;
    svg_caret_up_small = 2131232028;
    svg_cart = 2131232029;
    svg_cart_baroquick = 2131232030;
    svg_cart_check = 2131232032;
    svg_category = 2131232033;
    svg_check_component = 2131232038;
    svg_chevron_down_medium = 2131232045;
    svg_chevron_down_small = 2131232046;
    svg_chevron_right_medium = 2131232049;
    svg_chevron_right_small = 2131232050;
    svg_chevron_up_medium = 2131232051;
    svg_chevron_up_small = 2131232052;
    svg_circle_check = 2131232053;
    svg_circle_chevron_down = 2131232054;
    svg_circle_close_fill = 2131232058;
    svg_circle_information = 2131232060;
    svg_circle_question = 2131232061;
    svg_close = 2131232062;
    svg_close_small = 2131232063;
    svg_delivery = 2131232072;
    svg_download = 2131232081;
    svg_filter = 2131232090;
    svg_gift = 2131232094;
    svg_home = 2131232097;
    svg_image_btn_bannerarrow_black = 2131232099;
    svg_image_btn_bannerarrow_emart = 2131232100;
    svg_image_btn_bannerarrow_ssg = 2131232101;
    svg_like = 2131232106;
    svg_like_fill = 2131232107;
    svg_media_full_medium = 2131232111;
    svg_media_full_small = 2131232112;
    svg_media_pause_medium = 2131232115;
    svg_media_pause_small = 2131232116;
    svg_media_play_fill_medium = 2131232117;
    svg_media_play_fill_small = 2131232118;
    svg_media_play_medium = 2131232119;
    svg_selverel = 2131232125;
    svg_password = 2131232134;
    svg_refresh = 2131232144;
    svg_search = 2131232151;
    svg_setting = 2131232153;
    svg_share = 2131232154;
    svg_shoppingbag = 2131232157;
    svg_sorting = 2131232160;
    svg_ssgfood_community = 2131232163;
    svg_ssgfood_profile = 2131232164;
    svg_ssglens = 2131232166;
    svg_star_solid = 2131232172;
    svg_store = 2131232174;
    svg_t_img_coupon_unit = 2131232175;
    svg_timedeal_icon_emart = 2131232180;
    svg_timedeal_icon_ssg = 2131232181;
    svg_triangle_error = 2131232183;
    svg_view_image_2x2 = 2131232185;
    svg_view_list = 2131232186;
    svg_view_pop = 2131232187;
    systemicon_emall = 2131232192;
    systemicon_small = 2131232193;
    systemicon_ssg = 2131232194;
    template_talk_my_vote_product = 2131232198;
    template_talk_my_vote_text_progress = 2131232199;
    template_talk_other_vote_product = 2131232200;
    template_talk_other_vote_text_progress = 2131232201;
    tr_ani_bg_g_60 = 2131232217;
    tr_bt_slidenext = 2131232228;
    tr_bt_slideplay = 2131232229;
    tr_ic_check_off = 2131232241;
    tr_ic_check_pd = 2131232242;
    tr_ic_flight = 2131232244;
    tr_ic_flight_one = 2131232245;
    tr_ic_rest_off = 2131232249;
    tr_ic_rest_on = 2131232250;
    tr_ic_section1_gr_14 = 2131232253;
    tr_ic_section2_gr_14 = 2131232254;
    tr_ic_section3_gr_14 = 2131232255;
    tr_tx_tratt = 2131232262;
    tr_tx_trpkg = 2131232263;
    // 2131232264, the third of three consecutive blank finals beginning with tr_tx_tratt at
    // 2131232262.
    transparent = 2131232264;
    unit_shape_review_thumbnail_image_overlay = 2131232273;
    unit_shape_review_thumbnail_video_overlay = 2131232274;
    ut_all_ic_ranking_lg_new = 2131232280;
    ut_all_ic_review_star = 2131232282;
    ut_all_ic_sale_coupon = 2131232283;
    ut_all_ic_sale_overcharge = 2131232284;
    white = 2131232289;
    white_alpha75 = 2131232291;
    widget_sub_emall = 2131232294;
    widget_sub_ssg = 2131232295;
    // Last assignment and the highest value, 2131232297. The headroom to the int maximum is
    // 2147483647 − 2131232297 = 16251350, so every value in the table is positive and comfortably
    // within int range.
    zoominout = 2131232297;
  }
}
