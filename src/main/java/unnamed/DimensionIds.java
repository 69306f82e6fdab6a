/*
 * Maps each dimension name to a fixed int in a flat table of public static final fields, with no
 * methods and no instance state, which other code reads directly by name. The 1104 values form one
 * unbroken run from 2131165184 to 2131166287, rising by one per field in declaration order, and
 * the names are sorted by character code. Most fields are compile-time constants set where
 * declared, while 76 are blank finals assigned once in the static block at the end, so those are
 * read at run time rather than copied into callers. The compiler checks neither gaps nor duplicate
 * values in the run.
 */
package unnamed;

/**
 * Declared final and holding only static members, so it is used through the class name, as in
 * DimensionIds.unit_gap. No subclass can add fields or hide these, and nothing here depends on
 * creating an instance.
 */
public final class DimensionIds {
  public static final int InAppMessage_SlideUp_InnerFrame_Paddings = 2131165184;

  public static final int InAppMessage_SlideUp_Portrait_BaseLayout_Margins = 2131165185;

  /**
   * Opens the abc_ group of 81 consecutive fields, from 2131165186 to 2131165266. Names compare
   * one character at a time, so content_inset_material precedes content_inset_with_nav because m
   * comes before w, whatever the lengths.
   */
  public static final int abc_action_bar_content_inset_material = 2131165186;

  public static final int abc_action_bar_content_inset_with_nav = 2131165187;

  public static final int abc_action_bar_default_height_material = 2131165188;

  public static final int abc_action_bar_default_padding_end_material = 2131165189;

  public static final int abc_action_bar_default_padding_start_material = 2131165190;

  public static final int abc_action_bar_elevation_material = 2131165191;

  public static final int abc_action_bar_icon_vertical_padding_material = 2131165192;

  public static final int abc_action_bar_overflow_padding_end_material = 2131165193;

  public static final int abc_action_bar_overflow_padding_start_material = 2131165194;

  public static final int abc_action_bar_stacked_max_height = 2131165195;

  public static final int abc_action_bar_stacked_tab_max_width = 2131165196;

  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165197;

  public static final int abc_action_bar_subtitle_top_margin_material = 2131165198;

  public static final int abc_action_button_min_height_material = 2131165199;

  public static final int abc_action_button_min_width_material = 2131165200;

  public static final int abc_action_button_min_width_overflow_material = 2131165201;

  /**
   * Adding a name in the middle of the run keeps it unbroken only if every literal after the
   * insertion point moves up by one. A constant-initialized field is copied into each compiled
   * caller, so callers compiled against the old numbers keep them until they are rebuilt.
   */
  public static final int abc_alert_dialog_button_bar_height = 2131165202;

  public static final int abc_alert_dialog_button_dimen = 2131165203;

  public static final int abc_button_inset_horizontal_material = 2131165204;

  public static final int abc_button_inset_vertical_material = 2131165205;

  public static final int abc_button_padding_horizontal_material = 2131165206;

  public static final int abc_button_padding_vertical_material = 2131165207;

  public static final int abc_cascading_menus_min_smallest_width = 2131165208;

  public static final int abc_config_prefDialogWidth = 2131165209;

  public static final int abc_control_corner_material = 2131165210;

  public static final int abc_control_inset_material = 2131165211;

  public static final int abc_control_padding_material = 2131165212;

  public static final int abc_dialog_corner_radius_material = 2131165213;

  public static final int abc_dialog_fixed_height_major = 2131165214;

  public static final int abc_dialog_fixed_height_minor = 2131165215;

  public static final int abc_dialog_fixed_width_major = 2131165216;

  public static final int abc_dialog_fixed_width_minor = 2131165217;

  public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165218;

  public static final int abc_dialog_list_padding_top_no_title = 2131165219;

  public static final int abc_dialog_min_width_major = 2131165220;

  public static final int abc_dialog_min_width_minor = 2131165221;

  public static final int abc_dialog_padding_material = 2131165222;

  public static final int abc_dialog_padding_top_material = 2131165223;

  public static final int abc_dialog_title_divider_material = 2131165224;

  public static final int abc_disabled_alpha_material_dark = 2131165225;

  public static final int abc_disabled_alpha_material_light = 2131165226;

  public static final int abc_dropdownitem_icon_width = 2131165227;

  public static final int abc_dropdownitem_text_padding_left = 2131165228;

  public static final int abc_dropdownitem_text_padding_right = 2131165229;

  public static final int abc_edit_text_inset_bottom_material = 2131165230;

  public static final int abc_edit_text_inset_horizontal_material = 2131165231;

  public static final int abc_edit_text_inset_top_material = 2131165232;

  public static final int abc_floating_window_z = 2131165233;

  public static final int abc_list_item_height_large_material = 2131165234;

  public static final int abc_list_item_height_material = 2131165235;

  public static final int abc_list_item_height_small_material = 2131165236;

  public static final int abc_list_item_padding_horizontal_material = 2131165237;

  public static final int abc_panel_menu_list_width = 2131165238;

  public static final int abc_progress_bar_height_material = 2131165239;

  public static final int abc_search_view_preferred_height = 2131165240;

  public static final int abc_search_view_preferred_width = 2131165241;

  public static final int abc_seekbar_track_background_height_material = 2131165242;

  public static final int abc_seekbar_track_progress_height_material = 2131165243;

  public static final int abc_select_dialog_padding_start_material = 2131165244;

  public static final int abc_star_big = 2131165245;

  public static final int abc_star_medium = 2131165246;

  public static final int abc_star_small = 2131165247;

  public static final int abc_switch_padding = 2131165248;

  public static final int abc_text_size_body_1_material = 2131165249;

  public static final int abc_text_size_body_2_material = 2131165250;

  public static final int abc_text_size_button_material = 2131165251;

  public static final int abc_text_size_caption_material = 2131165252;

  /**
   * The four display sizes hold 2131165253 to 2131165256. Single-digit suffixes sort the same by
   * character and by number, unlike the multi-digit suffixes in the pd_ and template_ groups
   * further down.
   */
  public static final int abc_text_size_display_1_material = 2131165253;

  public static final int abc_text_size_display_2_material = 2131165254;

  public static final int abc_text_size_display_3_material = 2131165255;

  public static final int abc_text_size_display_4_material = 2131165256;

  public static final int abc_text_size_headline_material = 2131165257;

  public static final int abc_text_size_large_material = 2131165258;

  public static final int abc_text_size_medium_material = 2131165259;

  public static final int abc_text_size_menu_header_material = 2131165260;

  public static final int abc_text_size_menu_material = 2131165261;

  public static final int abc_text_size_small_material = 2131165262;

  public static final int abc_text_size_subhead_material = 2131165263;

  public static final int abc_text_size_subtitle_material_toolbar = 2131165264;

  /**
   * A name that is a prefix of another sorts first, so title_material at 2131165265 comes before
   * title_material_toolbar at 2131166266 minus 1000, that is 2131165266, which closes the abc_
   * group.
   */
  public static final int abc_text_size_title_material = 2131165265;

  public static final int abc_text_size_title_material_toolbar = 2131165266;

  /**
   * abc_ names all sort before activity_ because b precedes c at the second character. The two
   * activity margins hold 2131165267 and 2131165268.
   */
  public static final int activity_horizontal_margin = 2131165267;

  public static final int activity_vertical_margin = 2131165268;

  /**
   * First blank final: declared without a value and assigned 2131165269 in the static block, the
   * value its position gives (base plus 85). It is not a compile-time constant, so javac reads it
   * from this class at run time instead of copying the number into callers, and it cannot serve as
   * a switch case label or an annotation element value.
   */
  public static final int aiv_button_default_padding;

  /**
   * Holds 2131165270 between two blank finals. Mixing both kinds keeps the run whole because the
   * static block supplies the missing 2131165269 and 2131165271.
   */
  public static final int aiv_h_padding = 2131165270;

  /**
   * Assigned 2131165271 in the static block. An expression such as aiv_h_padding + 1 counts as a
   * constant expression in another class, while the same expression built on this field does not.
   */
  public static final int aiv_layer_default_v_gap;

  /**
   * Four fields, 2131165272 to 2131165275. app_def_ sorts before app_min_ because d precedes m,
   * and within each pair height comes before width.
   */
  public static final int app_def_sc_height = 2131165272;

  public static final int app_def_sc_width = 2131165273;

  public static final int app_min_sc_height = 2131165274;

  public static final int app_min_sc_width = 2131165275;

  /**
   * Opens the six appbar_ fields, 2131165276 to 2131165281. app_ names precede appbar_ names
   * because the underscore (95) sorts before b (98).
   */
  public static final int appbar_floating_chat_bottom_margin = 2131165276;

  public static final int appbar_floating_chat_gone_bottom_margin = 2131165277;

  public static final int appbar_floating_live_bottom_margin = 2131165278;

  /**
   * Reading this blank final triggers initialization of the class, which runs the static block
   * first. Reading a constant-initialized neighbour such as appbar_unit_height does not, because a
   * constant variable is resolved at compile time.
   */
  public static final int appbar_floating_margin_bottom;

  /**
   * Its partner in the static block is 2131165280, which sits between
   * appbar_floating_margin_bottom at 2131165279 and appbar_unit_height at 2131165281.
   */
  public static final int appbar_total_height;

  public static final int appbar_unit_height = 2131165281;

  /**
   * Sorts after every appbar_ name because b precedes c once the shared app prefix ends.
   */
  public static final int appcompat_dialog_background_inset = 2131165282;

  /**
   * Assigned 2131165283 in the static block. Changing that assignment reaches every caller without
   * recompiling them, whereas changing a literal initializer elsewhere here leaves already
   * compiled callers with the old number.
   */
  public static final int autovideoview_controller_margin;

  public static final int best_first_left_space = 2131165284;

  /**
   * Blank final assigned 2131165285, between best_first_left_space at 2131165284 and the first
   * browser_actions field at 2131165286.
   */
  public static final int brand_store_menu_bar_height;

  public static final int browser_actions_context_menu_max_width = 2131165286;

  public static final int browser_actions_context_menu_min_padding = 2131165287;

  /**
   * Three fields holding 2131165288 to 2131165290, ordered compat_inset_shadow, default_elevation,
   * default_radius by letter.
   */
  public static final int cardview_compat_inset_shadow = 2131165288;

  public static final int cardview_default_elevation = 2131165289;

  public static final int cardview_default_radius = 2131165290;

  public static final int chicor_brand_home_tab_height = 2131165291;

  public static final int clock_face_margin_start = 2131165292;

  /**
   * The cmm_ group spans 2131165293 to 2131165296. Its two floating entries are blank finals set
   * in the static block, and its two tab_bg entries carry literal values.
   */
  public static final int cmm_floating_horizontal_gap;

  public static final int cmm_floating_size;

  public static final int cmm_tab_bg_radius = 2131165295;

  public static final int cmm_tab_bg_stroke_width = 2131165296;

  /**
   * Blank final assigned 2131165297, followed by the literal cmpt_layer_selection_item_width at
   * 2131165298.
   */
  public static final int cmpt_layer_selection_height;

  public static final int cmpt_layer_selection_item_width = 2131165298;

  /**
   * Three fields end in product_unit_bottom_space_height under different prefixes: this one at
   * 2131165299, the common_ one at 2131165353 and the template_ one at 2131166221. Each is its own
   * value, so swapping one name for another changes the number a caller receives.
   */
  public static final int collection_product_unit_bottom_space_height = 2131165299;

  /**
   * Opens a run of 35 fields sharing this prefix, 2131165300 to 2131165334. The card_ names come
   * before the content_card_ names because a precedes o at the second letter.
   */
  public static final int com_braze_card_background_border_bottom = 2131165300;

  public static final int com_braze_card_background_border_left = 2131165301;

  public static final int com_braze_card_background_border_right = 2131165302;

  public static final int com_braze_card_background_border_top = 2131165303;

  public static final int com_braze_card_background_corner_radius = 2131165304;

  public static final int com_braze_card_background_shadow_bottom = 2131165305;

  public static final int com_braze_card_background_shadow_radius = 2131165306;

  /**
   * Seven content_card_background_ names, 2131165307 to 2131165313, come before the six
   * content_cards_ names, 2131165314 to 2131165319, because the underscore (95) sorts before s
   * (115).
   */
  public static final int com_braze_content_card_background_border_bottom = 2131165307;

  public static final int com_braze_content_card_background_border_left = 2131165308;

  public static final int com_braze_content_card_background_border_right = 2131165309;

  public static final int com_braze_content_card_background_border_top = 2131165310;

  public static final int com_braze_content_card_background_corner_radius = 2131165311;

  public static final int com_braze_content_card_background_shadow_bottom = 2131165312;

  public static final int com_braze_content_card_background_shadow_radius = 2131165313;

  public static final int com_braze_content_cards_divider_height = 2131165314;

  public static final int com_braze_content_cards_divider_left_margin = 2131165315;

  public static final int com_braze_content_cards_divider_right_margin = 2131165316;

  public static final int com_braze_content_cards_image_border_radius = 2131165317;

  public static final int com_braze_content_cards_max_width = 2131165318;

  public static final int com_braze_content_cards_unread_bar_height = 2131165319;

  /**
   * Eleven inappmessage names, 2131165320 to 2131165330. button_border_stroke precedes
   * button_border_stroke_focused because a shorter name that is a prefix of a longer one sorts
   * first.
   */
  public static final int com_braze_inappmessage_button_border_stroke = 2131165320;

  public static final int com_braze_inappmessage_button_border_stroke_focused = 2131165321;

  public static final int com_braze_inappmessage_button_corner_radius = 2131165322;

  public static final int com_braze_inappmessage_close_button_click_area_height = 2131165323;

  public static final int com_braze_inappmessage_close_button_click_area_width = 2131165324;

  public static final int com_braze_inappmessage_modal_margin = 2131165325;

  public static final int com_braze_inappmessage_modal_max_height = 2131165326;

  public static final int com_braze_inappmessage_modal_max_width = 2131165327;

  public static final int com_braze_inappmessage_modal_min_width = 2131165328;

  public static final int com_braze_inappmessage_slideup_left_message_margin_no_image = 2131165329;

  public static final int com_braze_inappmessage_slideup_max_width = 2131165330;

  /**
   * The last four fields under this prefix hold 2131165331 to 2131165334; the next prefix begins
   * at 2131165335.
   */
  public static final int com_braze_push_inline_image_header_separating_margin = 2131165331;

  public static final int com_braze_push_inline_image_image_layout_weight = 2131165332;

  public static final int com_braze_push_inline_image_text_area_layout_weight = 2131165333;

  public static final int com_braze_push_inline_image_total_weight_sum = 2131165334;

  /**
   * A run of 16 fields, 2131165335 to 2131165350, ending with three preset sizes ordered large,
   * normal, small by letter.
   */
  public static final int com_facebook_auth_dialog_corner_radius = 2131165335;

  public static final int com_facebook_auth_dialog_corner_radius_oversized = 2131165336;

  public static final int com_facebook_button_corner_radius = 2131165337;

  public static final int com_facebook_button_login_corner_radius = 2131165338;

  public static final int com_facebook_likeboxcountview_border_radius = 2131165339;

  public static final int com_facebook_likeboxcountview_border_width = 2131165340;

  public static final int com_facebook_likeboxcountview_caret_height = 2131165341;

  public static final int com_facebook_likeboxcountview_caret_width = 2131165342;

  public static final int com_facebook_likeboxcountview_text_padding = 2131165343;

  public static final int com_facebook_likeboxcountview_text_size = 2131165344;

  public static final int com_facebook_likeview_edge_padding = 2131165345;

  public static final int com_facebook_likeview_internal_padding = 2131165346;

  public static final int com_facebook_likeview_text_size = 2131165347;

  public static final int com_facebook_profilepictureview_preset_size_large = 2131165348;

  public static final int com_facebook_profilepictureview_preset_size_normal = 2131165349;

  public static final int com_facebook_profilepictureview_preset_size_small = 2131165350;

  /**
   * com_ names sort before common_ names because the underscore (95) sorts before m (109). The
   * nine common_product_unit fields hold 2131165351 to 2131165359.
   */
  public static final int common_product_unit_big_body_height = 2131165351;

  public static final int common_product_unit_big_top_margin = 2131165352;

  public static final int common_product_unit_bottom_space_height = 2131165353;

  public static final int common_product_unit_single_image_fix_height = 2131165354;

  public static final int common_product_unit_top_area_height = 2131165355;

  public static final int common_product_unit_twintype_top_margin = 2131165356;

  public static final int common_product_unit_vertical_space = 2131165357;

  /**
   * The view_height here (2131165358) and template_product_unit_view_height (2131166224) are
   * separate values despite the shared ending.
   */
  public static final int common_product_unit_view_height = 2131165358;

  public static final int common_product_unit_view_top_area_height = 2131165359;

  /**
   * Seven compat_ fields, 2131165360 to 2131165366. common precedes compat because m precedes p at
   * the fourth character.
   */
  public static final int compat_button_inset_horizontal_material = 2131165360;

  public static final int compat_button_inset_vertical_material = 2131165361;

  public static final int compat_button_padding_horizontal_material = 2131165362;

  public static final int compat_button_padding_vertical_material = 2131165363;

  public static final int compat_control_corner_material = 2131165364;

  public static final int compat_notification_large_icon_max_height = 2131165365;

  public static final int compat_notification_large_icon_max_width = 2131165366;

  /**
   * Blank final assigned 2131165367, between compat_notification_large_icon_max_width at
   * 2131165366 and def_drawer_elevation at 2131165368. compat precedes component because a
   * precedes o.
   */
  public static final int component_filter_dropdown_max_height;

  public static final int def_drawer_elevation = 2131165368;

  /**
   * Opens the design_ group of 48 fields, 2131165369 to 2131165416, split into bottom_navigation
   * (12), bottom_sheet (3), fab (7), navigation (9), snackbar (11), tab (4) and textinput (1).
   */
  public static final int design_appbar_elevation = 2131165369;

  /**
   * The bottom_navigation names hold 2131165370 to 2131165381. active_item_ and active_text_ come
   * first because a precedes e, h, i, l, m, s and t.
   */
  public static final int design_bottom_navigation_active_item_max_width = 2131165370;

  public static final int design_bottom_navigation_active_item_min_width = 2131165371;

  public static final int design_bottom_navigation_active_text_size = 2131165372;

  public static final int design_bottom_navigation_elevation = 2131165373;

  public static final int design_bottom_navigation_height = 2131165374;

  public static final int design_bottom_navigation_icon_size = 2131165375;

  public static final int design_bottom_navigation_item_max_width = 2131165376;

  public static final int design_bottom_navigation_item_min_width = 2131165377;

  public static final int design_bottom_navigation_label_padding = 2131165378;

  public static final int design_bottom_navigation_margin = 2131165379;

  public static final int design_bottom_navigation_shadow_height = 2131165380;

  public static final int design_bottom_navigation_text_size = 2131165381;

  public static final int design_bottom_sheet_elevation = 2131165382;

  public static final int design_bottom_sheet_modal_elevation = 2131165383;

  public static final int design_bottom_sheet_peek_height_min = 2131165384;

  public static final int design_fab_border_width = 2131165385;

  public static final int design_fab_elevation = 2131165386;

  public static final int design_fab_image_size = 2131165387;

  public static final int design_fab_size_mini = 2131165388;

  public static final int design_fab_size_normal = 2131165389;

  public static final int design_fab_translation_z_hovered_focused = 2131165390;

  public static final int design_fab_translation_z_pressed = 2131165391;

  public static final int design_navigation_elevation = 2131165392;

  public static final int design_navigation_icon_padding = 2131165393;

  public static final int design_navigation_icon_size = 2131165394;

  public static final int design_navigation_item_horizontal_padding = 2131165395;

  public static final int design_navigation_item_icon_padding = 2131165396;

  public static final int design_navigation_item_vertical_padding = 2131165397;

  public static final int design_navigation_max_width = 2131165398;

  public static final int design_navigation_padding_bottom = 2131165399;

  public static final int design_navigation_separator_vertical_padding = 2131165400;

  public static final int design_snackbar_action_inline_max_width = 2131165401;

  public static final int design_snackbar_action_text_color_alpha = 2131165402;

  public static final int design_snackbar_background_corner_radius = 2131165403;

  public static final int design_snackbar_elevation = 2131165404;

  public static final int design_snackbar_extra_spacing_horizontal = 2131165405;

  public static final int design_snackbar_max_width = 2131165406;

  public static final int design_snackbar_min_width = 2131165407;

  public static final int design_snackbar_padding_horizontal = 2131165408;

  public static final int design_snackbar_padding_vertical = 2131165409;

  public static final int design_snackbar_padding_vertical_2lines = 2131165410;

  /**
   * Follows padding_vertical_2lines, which itself follows padding_vertical, because a name that is
   * a prefix of another sorts first.
   */
  public static final int design_snackbar_text_size = 2131165411;

  public static final int design_tab_max_width = 2131165412;

  public static final int design_tab_scrollable_min_width = 2131165413;

  public static final int design_tab_text_size = 2131165414;

  public static final int design_tab_text_size_2line = 2131165415;

  public static final int design_textinput_caption_translate_y = 2131165416;

  /**
   * design_ names precede disabled_ names because e precedes i. The dark and light variants hold
   * 2131165417 and 2131165418.
   */
  public static final int disabled_alpha_material_dark = 2131165417;

  public static final int disabled_alpha_material_light = 2131165418;

  /**
   * Blank final assigned 2131165419 in the static block, where it appears directly above edge.
   */
  public static final int drag_container_translation_y;

  /**
   * Blank final assigned 2131165420. fd_unit_edge (2131165460) and unit_edge (2131166261) are
   * distinct fields with different values.
   */
  public static final int edge;

  public static final int em_special_price_product_media_right_margin = 2131165421;

  /**
   * Opens the exo_ group of 35 fields, 2131165422 to 2131165456. Error-message names come first,
   * then icon, media_button, settings, small_icon and styled names, by letter.
   */
  public static final int exo_error_message_height = 2131165422;

  public static final int exo_error_message_margin_bottom = 2131165423;

  public static final int exo_error_message_text_padding_horizontal = 2131165424;

  public static final int exo_error_message_text_padding_vertical = 2131165425;

  public static final int exo_error_message_text_size = 2131165426;

  public static final int exo_icon_horizontal_margin = 2131165427;

  public static final int exo_icon_padding = 2131165428;

  public static final int exo_icon_padding_bottom = 2131165429;

  public static final int exo_icon_size = 2131165430;

  public static final int exo_icon_text_size = 2131165431;

  public static final int exo_media_button_height = 2131165432;

  public static final int exo_media_button_width = 2131165433;

  /**
   * setting_width (2131165434) precedes settings_height (2131165435) because the underscore (95)
   * sorts before s (115).
   */
  public static final int exo_setting_width = 2131165434;

  public static final int exo_settings_height = 2131165435;

  public static final int exo_settings_icon_size = 2131165436;

  public static final int exo_settings_main_text_size = 2131165437;

  public static final int exo_settings_offset = 2131165438;

  public static final int exo_settings_sub_text_size = 2131165439;

  public static final int exo_settings_text_height = 2131165440;

  public static final int exo_small_icon_height = 2131165441;

  public static final int exo_small_icon_horizontal_margin = 2131165442;

  public static final int exo_small_icon_padding_horizontal = 2131165443;

  public static final int exo_small_icon_padding_vertical = 2131165444;

  public static final int exo_small_icon_width = 2131165445;

  public static final int exo_styled_bottom_bar_height = 2131165446;

  public static final int exo_styled_bottom_bar_margin_top = 2131165447;

  public static final int exo_styled_bottom_bar_time_padding = 2131165448;

  public static final int exo_styled_controls_padding = 2131165449;

  public static final int exo_styled_minimal_controls_margin_bottom = 2131165450;

  public static final int exo_styled_progress_bar_height = 2131165451;

  public static final int exo_styled_progress_dragged_thumb_size = 2131165452;

  public static final int exo_styled_progress_enabled_thumb_size = 2131165453;

  public static final int exo_styled_progress_layout_height = 2131165454;

  public static final int exo_styled_progress_margin_bottom = 2131165455;

  public static final int exo_styled_progress_touch_target_height = 2131165456;

  /**
   * Three fastscroll fields hold 2131165457 to 2131165459, followed by fd_unit_edge at 2131165460
   * and fingerprint_icon_size at 2131165461.
   */
  public static final int fastscroll_default_thickness = 2131165457;

  public static final int fastscroll_margin = 2131165458;

  public static final int fastscroll_minimum_range = 2131165459;

  public static final int fd_unit_edge = 2131165460;

  public static final int fingerprint_icon_size = 2131165461;

  /**
   * The three frequently_ctg_item_width names alternate blank, literal, blank: 2131165462 from the
   * static block, 2131165463 here, and 2131165464 from the static block. grocery_inner precedes
   * grocery_outer because i precedes o.
   */
  public static final int frequently_ctg_item_width;

  public static final int frequently_ctg_item_width_grocery_inner = 2131165463;

  public static final int frequently_ctg_item_width_grocery_outer;

  /**
   * Three gnb_ fields, 2131165465 to 2131165467.
   */
  public static final int gnb_mall_drop_width = 2131165465;

  public static final int gnb_rolling_banner_ratio = 2131165466;

  public static final int gnb_search_box_max_width = 2131165467;

  /**
   * Blank final assigned 2131165468. Its xs variant is a literal at 2131165469, because the longer
   * name sorts after the prefix it extends.
   */
  public static final int helpful_button_default_height;

  public static final int helpful_button_default_height_xs = 2131165469;

  /**
   * Seven alpha fields, 2131165470 to 2131165476: three highlight_, then hint_alpha before
   * hint_pressed_alpha because a precedes p.
   */
  public static final int highlight_alpha_material_colored = 2131165470;

  public static final int highlight_alpha_material_dark = 2131165471;

  public static final int highlight_alpha_material_light = 2131165472;

  public static final int hint_alpha_material_dark = 2131165473;

  public static final int hint_alpha_material_light = 2131165474;

  public static final int hint_pressed_alpha_material_dark = 2131165475;

  public static final int hint_pressed_alpha_material_light = 2131165476;

  /**
   * Three item_touch_helper fields, 2131165477 to 2131165479. swipe_escape_max_velocity precedes
   * swipe_escape_velocity because m precedes v.
   */
  public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165477;

  public static final int item_touch_helper_swipe_escape_max_velocity = 2131165478;

  public static final int item_touch_helper_swipe_escape_velocity = 2131165479;

  /**
   * All three layer_view_ names are blank finals, assigned 2131165480, 2131165481 and 2131165482
   * in the static block in this same order.
   */
  public static final int layer_view_h_padding;

  public static final int layer_view_max_width;

  public static final int layer_view_min_width;

  /**
   * Two fields, 2131165483 and 2131165484, with medium before small by letter.
   */
  public static final int lnb_filter_icon_medium = 2131165483;

  public static final int lnb_filter_icon_small = 2131165484;

  /**
   * Opens the m3_ group, the largest prefix here, with 388 fields from 2131165485 to 2131165872.
   * The seven alert_dialog names come first, 2131165485 to 2131165491.
   */
  public static final int m3_alert_dialog_action_bottom_padding = 2131165485;

  public static final int m3_alert_dialog_action_top_padding = 2131165486;

  public static final int m3_alert_dialog_corner_size = 2131165487;

  public static final int m3_alert_dialog_elevation = 2131165488;

  public static final int m3_alert_dialog_icon_margin = 2131165489;

  public static final int m3_alert_dialog_icon_size = 2131165490;

  public static final int m3_alert_dialog_title_bottom_margin = 2131165491;

  public static final int m3_appbar_expanded_title_margin_bottom = 2131165492;

  public static final int m3_appbar_expanded_title_margin_horizontal = 2131165493;

  public static final int m3_appbar_scrim_height_trigger = 2131165494;

  public static final int m3_appbar_scrim_height_trigger_large = 2131165495;

  public static final int m3_appbar_scrim_height_trigger_medium = 2131165496;

  public static final int m3_appbar_size_compact = 2131165497;

  public static final int m3_appbar_size_large = 2131165498;

  public static final int m3_appbar_size_medium = 2131165499;

  /**
   * Seven back_progress names, 2131165500 to 2131165506. The side_container shrink variant follows
   * the grow variant because g precedes s.
   */
  public static final int m3_back_progress_bottom_container_max_scale_x_distance = 2131165500;

  public static final int m3_back_progress_bottom_container_max_scale_y_distance = 2131165501;

  public static final int m3_back_progress_main_container_max_translation_y = 2131165502;

  public static final int m3_back_progress_main_container_min_edge_gap = 2131165503;

  public static final int m3_back_progress_side_container_max_scale_x_distance_grow = 2131165504;

  public static final int m3_back_progress_side_container_max_scale_x_distance_shrink = 2131165505;

  public static final int m3_back_progress_side_container_max_scale_y_distance = 2131165506;

  /**
   * Nine badge names, 2131165507 to 2131165515. The plain badge names end with vertical_offset
   * before the with_text_ names begin, because v precedes w.
   */
  public static final int m3_badge_horizontal_offset = 2131165507;

  public static final int m3_badge_offset = 2131165508;

  public static final int m3_badge_size = 2131165509;

  public static final int m3_badge_vertical_offset = 2131165510;

  public static final int m3_badge_with_text_horizontal_offset = 2131165511;

  public static final int m3_badge_with_text_offset = 2131165512;

  public static final int m3_badge_with_text_size = 2131165513;

  public static final int m3_badge_with_text_vertical_offset = 2131165514;

  public static final int m3_badge_with_text_vertical_padding = 2131165515;

  public static final int m3_bottom_nav_item_active_indicator_height = 2131165516;

  public static final int m3_bottom_nav_item_active_indicator_margin_horizontal = 2131165517;

  public static final int m3_bottom_nav_item_active_indicator_width = 2131165518;

  public static final int m3_bottom_nav_item_padding_bottom = 2131165519;

  public static final int m3_bottom_nav_item_padding_top = 2131165520;

  public static final int m3_bottom_nav_min_height = 2131165521;

  public static final int m3_bottom_sheet_drag_handle_bottom_padding = 2131165522;

  public static final int m3_bottom_sheet_elevation = 2131165523;

  public static final int m3_bottom_sheet_modal_elevation = 2131165524;

  public static final int m3_bottomappbar_fab_cradle_margin = 2131165525;

  public static final int m3_bottomappbar_fab_cradle_rounded_corner_radius = 2131165526;

  public static final int m3_bottomappbar_fab_cradle_vertical_offset = 2131165527;

  public static final int m3_bottomappbar_fab_end_margin = 2131165528;

  public static final int m3_bottomappbar_height = 2131165529;

  public static final int m3_bottomappbar_horizontal_padding = 2131165530;

  /**
   * Twenty-five btn_ names, 2131165531 to 2131165555, ending with the translation_z pair.
   */
  public static final int m3_btn_dialog_btn_min_width = 2131165531;

  public static final int m3_btn_dialog_btn_spacing = 2131165532;

  public static final int m3_btn_disabled_elevation = 2131165533;

  public static final int m3_btn_disabled_translation_z = 2131165534;

  public static final int m3_btn_elevated_btn_elevation = 2131165535;

  public static final int m3_btn_elevation = 2131165536;

  public static final int m3_btn_icon_btn_padding_left = 2131165537;

  public static final int m3_btn_icon_btn_padding_right = 2131165538;

  public static final int m3_btn_icon_only_default_padding = 2131165539;

  public static final int m3_btn_icon_only_default_size = 2131165540;

  public static final int m3_btn_icon_only_icon_padding = 2131165541;

  public static final int m3_btn_icon_only_min_width = 2131165542;

  public static final int m3_btn_inset = 2131165543;

  public static final int m3_btn_max_width = 2131165544;

  public static final int m3_btn_padding_bottom = 2131165545;

  public static final int m3_btn_padding_left = 2131165546;

  public static final int m3_btn_padding_right = 2131165547;

  public static final int m3_btn_padding_top = 2131165548;

  public static final int m3_btn_stroke_size = 2131165549;

  public static final int m3_btn_text_btn_icon_padding_left = 2131165550;

  public static final int m3_btn_text_btn_icon_padding_right = 2131165551;

  public static final int m3_btn_text_btn_padding_left = 2131165552;

  public static final int m3_btn_text_btn_padding_right = 2131165553;

  public static final int m3_btn_translation_z_base = 2131165554;

  public static final int m3_btn_translation_z_hovered = 2131165555;

  /**
   * Nine card_ names, 2131165556 to 2131165564, followed by six carousel_ names up to 2131165570
   * and seven chip_ names up to 2131165577.
   */
  public static final int m3_card_disabled_z = 2131165556;

  public static final int m3_card_dragged_z = 2131165557;

  public static final int m3_card_elevated_disabled_z = 2131165558;

  public static final int m3_card_elevated_dragged_z = 2131165559;

  public static final int m3_card_elevated_elevation = 2131165560;

  public static final int m3_card_elevated_hovered_z = 2131165561;

  public static final int m3_card_elevation = 2131165562;

  public static final int m3_card_hovered_z = 2131165563;

  public static final int m3_card_stroke_width = 2131165564;

  public static final int m3_carousel_debug_keyline_width = 2131165565;

  public static final int m3_carousel_extra_small_item_size = 2131165566;

  public static final int m3_carousel_gone_size = 2131165567;

  public static final int m3_carousel_small_item_default_corner_size = 2131165568;

  public static final int m3_carousel_small_item_size_max = 2131165569;

  public static final int m3_carousel_small_item_size_min = 2131165570;

  public static final int m3_chip_checked_hovered_translation_z = 2131165571;

  public static final int m3_chip_corner_size = 2131165572;

  public static final int m3_chip_disabled_translation_z = 2131165573;

  public static final int m3_chip_dragged_translation_z = 2131165574;

  public static final int m3_chip_elevated_elevation = 2131165575;

  public static final int m3_chip_hovered_translation_z = 2131165576;

  public static final int m3_chip_icon_size = 2131165577;

  /**
   * Opens the comp_ subgroup of 179 fields, 2131165578 to 2131165756, ordered by component name,
   * from assist_chip to top_app_bar.
   */
  public static final int m3_comp_assist_chip_container_height = 2131165578;

  public static final int m3_comp_assist_chip_elevated_container_elevation = 2131165579;

  public static final int m3_comp_assist_chip_flat_container_elevation = 2131165580;

  public static final int m3_comp_assist_chip_flat_outline_width = 2131165581;

  public static final int m3_comp_assist_chip_with_icon_icon_size = 2131165582;

  public static final int m3_comp_badge_large_size = 2131165583;

  public static final int m3_comp_badge_size = 2131165584;

  public static final int m3_comp_bottom_app_bar_container_elevation = 2131165585;

  public static final int m3_comp_bottom_app_bar_container_height = 2131165586;

  public static final int m3_comp_checkbox_selected_disabled_container_opacity = 2131165587;

  public static final int m3_comp_date_picker_modal_date_today_container_outline_width = 2131165588;

  public static final int m3_comp_date_picker_modal_header_container_height = 2131165589;

  public static final int m3_comp_date_picker_modal_range_selection_header_container_height = 2131165590;

  public static final int m3_comp_divider_thickness = 2131165591;

  public static final int m3_comp_elevated_button_container_elevation = 2131165592;

  public static final int m3_comp_elevated_button_disabled_container_elevation = 2131165593;

  public static final int m3_comp_elevated_card_container_elevation = 2131165594;

  public static final int m3_comp_elevated_card_icon_size = 2131165595;

  public static final int m3_comp_extended_fab_primary_container_elevation = 2131165596;

  public static final int m3_comp_extended_fab_primary_container_height = 2131165597;

  public static final int m3_comp_extended_fab_primary_focus_container_elevation = 2131165598;

  public static final int m3_comp_extended_fab_primary_focus_state_layer_opacity = 2131165599;

  public static final int m3_comp_extended_fab_primary_hover_container_elevation = 2131165600;

  public static final int m3_comp_extended_fab_primary_hover_state_layer_opacity = 2131165601;

  public static final int m3_comp_extended_fab_primary_icon_size = 2131165602;

  public static final int m3_comp_extended_fab_primary_pressed_container_elevation = 2131165603;

  public static final int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 2131165604;

  public static final int m3_comp_fab_primary_container_elevation = 2131165605;

  public static final int m3_comp_fab_primary_container_height = 2131165606;

  public static final int m3_comp_fab_primary_focus_state_layer_opacity = 2131165607;

  public static final int m3_comp_fab_primary_hover_container_elevation = 2131165608;

  public static final int m3_comp_fab_primary_hover_state_layer_opacity = 2131165609;

  public static final int m3_comp_fab_primary_icon_size = 2131165610;

  public static final int m3_comp_fab_primary_large_container_height = 2131165611;

  public static final int m3_comp_fab_primary_large_icon_size = 2131165612;

  public static final int m3_comp_fab_primary_pressed_container_elevation = 2131165613;

  public static final int m3_comp_fab_primary_pressed_state_layer_opacity = 2131165614;

  public static final int m3_comp_fab_primary_small_container_height = 2131165615;

  public static final int m3_comp_fab_primary_small_icon_size = 2131165616;

  public static final int m3_comp_filled_autocomplete_menu_container_elevation = 2131165617;

  public static final int m3_comp_filled_button_container_elevation = 2131165618;

  public static final int m3_comp_filled_button_with_icon_icon_size = 2131165619;

  public static final int m3_comp_filled_card_container_elevation = 2131165620;

  public static final int m3_comp_filled_card_dragged_state_layer_opacity = 2131165621;

  public static final int m3_comp_filled_card_focus_state_layer_opacity = 2131165622;

  public static final int m3_comp_filled_card_hover_state_layer_opacity = 2131165623;

  public static final int m3_comp_filled_card_icon_size = 2131165624;

  public static final int m3_comp_filled_card_pressed_state_layer_opacity = 2131165625;

  public static final int m3_comp_filled_text_field_disabled_active_indicator_opacity = 2131165626;

  public static final int m3_comp_filter_chip_container_height = 2131165627;

  public static final int m3_comp_filter_chip_elevated_container_elevation = 2131165628;

  public static final int m3_comp_filter_chip_flat_container_elevation = 2131165629;

  public static final int m3_comp_filter_chip_flat_unselected_outline_width = 2131165630;

  public static final int m3_comp_filter_chip_with_icon_icon_size = 2131165631;

  public static final int m3_comp_input_chip_container_elevation = 2131165632;

  public static final int m3_comp_input_chip_container_height = 2131165633;

  public static final int m3_comp_input_chip_unselected_outline_width = 2131165634;

  public static final int m3_comp_input_chip_with_avatar_avatar_size = 2131165635;

  public static final int m3_comp_input_chip_with_leading_icon_leading_icon_size = 2131165636;

  public static final int m3_comp_menu_container_elevation = 2131165637;

  /**
   * The navigation_bar, navigation_drawer and navigation_rail names hold 2131165638 to 2131165660.
   * bar precedes drawer and rail by their first letters.
   */
  public static final int m3_comp_navigation_bar_active_indicator_height = 2131165638;

  public static final int m3_comp_navigation_bar_active_indicator_width = 2131165639;

  public static final int m3_comp_navigation_bar_container_elevation = 2131165640;

  public static final int m3_comp_navigation_bar_container_height = 2131165641;

  public static final int m3_comp_navigation_bar_focus_state_layer_opacity = 2131165642;

  public static final int m3_comp_navigation_bar_hover_state_layer_opacity = 2131165643;

  public static final int m3_comp_navigation_bar_icon_size = 2131165644;

  public static final int m3_comp_navigation_bar_pressed_state_layer_opacity = 2131165645;

  public static final int m3_comp_navigation_drawer_container_width = 2131165646;

  public static final int m3_comp_navigation_drawer_focus_state_layer_opacity = 2131165647;

  public static final int m3_comp_navigation_drawer_hover_state_layer_opacity = 2131165648;

  public static final int m3_comp_navigation_drawer_icon_size = 2131165649;

  public static final int m3_comp_navigation_drawer_modal_container_elevation = 2131165650;

  public static final int m3_comp_navigation_drawer_pressed_state_layer_opacity = 2131165651;

  public static final int m3_comp_navigation_drawer_standard_container_elevation = 2131165652;

  public static final int m3_comp_navigation_rail_active_indicator_height = 2131165653;

  public static final int m3_comp_navigation_rail_active_indicator_width = 2131165654;

  public static final int m3_comp_navigation_rail_container_elevation = 2131165655;

  public static final int m3_comp_navigation_rail_container_width = 2131165656;

  public static final int m3_comp_navigation_rail_focus_state_layer_opacity = 2131165657;

  public static final int m3_comp_navigation_rail_hover_state_layer_opacity = 2131165658;

  public static final int m3_comp_navigation_rail_icon_size = 2131165659;

  public static final int m3_comp_navigation_rail_pressed_state_layer_opacity = 2131165660;

  public static final int m3_comp_outlined_autocomplete_menu_container_elevation = 2131165661;

  public static final int m3_comp_outlined_button_disabled_outline_opacity = 2131165662;

  public static final int m3_comp_outlined_button_outline_width = 2131165663;

  public static final int m3_comp_outlined_card_container_elevation = 2131165664;

  public static final int m3_comp_outlined_card_disabled_outline_opacity = 2131165665;

  public static final int m3_comp_outlined_card_icon_size = 2131165666;

  public static final int m3_comp_outlined_card_outline_width = 2131165667;

  public static final int m3_comp_outlined_icon_button_unselected_outline_width = 2131165668;

  public static final int m3_comp_outlined_text_field_disabled_input_text_opacity = 2131165669;

  public static final int m3_comp_outlined_text_field_disabled_label_text_opacity = 2131165670;

  public static final int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 2131165671;

  public static final int m3_comp_outlined_text_field_focus_outline_width = 2131165672;

  public static final int m3_comp_outlined_text_field_outline_width = 2131165673;

  public static final int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 2131165674;

  public static final int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 2131165675;

  public static final int m3_comp_primary_navigation_tab_active_indicator_height = 2131165676;

  public static final int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 2131165677;

  public static final int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 2131165678;

  public static final int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 2131165679;

  public static final int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 2131165680;

  public static final int m3_comp_primary_navigation_tab_with_icon_icon_size = 2131165681;

  public static final int m3_comp_progress_indicator_active_indicator_track_space = 2131165682;

  public static final int m3_comp_progress_indicator_stop_indicator_size = 2131165683;

  public static final int m3_comp_progress_indicator_track_thickness = 2131165684;

  public static final int m3_comp_radio_button_disabled_selected_icon_opacity = 2131165685;

  public static final int m3_comp_radio_button_disabled_unselected_icon_opacity = 2131165686;

  public static final int m3_comp_radio_button_selected_focus_state_layer_opacity = 2131165687;

  public static final int m3_comp_radio_button_selected_hover_state_layer_opacity = 2131165688;

  public static final int m3_comp_radio_button_selected_pressed_state_layer_opacity = 2131165689;

  public static final int m3_comp_radio_button_unselected_focus_state_layer_opacity = 2131165690;

  public static final int m3_comp_radio_button_unselected_hover_state_layer_opacity = 2131165691;

  public static final int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 2131165692;

  public static final int m3_comp_scrim_container_opacity = 2131165693;

  public static final int m3_comp_search_bar_avatar_size = 2131165694;

  public static final int m3_comp_search_bar_container_elevation = 2131165695;

  public static final int m3_comp_search_bar_container_height = 2131165696;

  public static final int m3_comp_search_bar_hover_state_layer_opacity = 2131165697;

  public static final int m3_comp_search_bar_pressed_state_layer_opacity = 2131165698;

  public static final int m3_comp_search_view_container_elevation = 2131165699;

  public static final int m3_comp_search_view_docked_header_container_height = 2131165700;

  public static final int m3_comp_search_view_full_screen_header_container_height = 2131165701;

  public static final int m3_comp_secondary_navigation_tab_active_indicator_height = 2131165702;

  public static final int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 2131165703;

  public static final int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 2131165704;

  public static final int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 2131165705;

  public static final int m3_comp_sheet_bottom_docked_drag_handle_height = 2131165706;

  public static final int m3_comp_sheet_bottom_docked_drag_handle_width = 2131165707;

  public static final int m3_comp_sheet_bottom_docked_modal_container_elevation = 2131165708;

  public static final int m3_comp_sheet_bottom_docked_standard_container_elevation = 2131165709;

  public static final int m3_comp_sheet_side_docked_container_width = 2131165710;

  public static final int m3_comp_sheet_side_docked_modal_container_elevation = 2131165711;

  public static final int m3_comp_sheet_side_docked_standard_container_elevation = 2131165712;

  /**
   * Slider names hold 2131165713 to 2131165720. active_handle_height and
   * active_handle_leading_space precede active_handle_width because h and l precede w.
   */
  public static final int m3_comp_slider_active_handle_height = 2131165713;

  public static final int m3_comp_slider_active_handle_leading_space = 2131165714;

  public static final int m3_comp_slider_active_handle_width = 2131165715;

  public static final int m3_comp_slider_disabled_active_track_opacity = 2131165716;

  public static final int m3_comp_slider_disabled_handle_opacity = 2131165717;

  public static final int m3_comp_slider_disabled_inactive_track_opacity = 2131165718;

  public static final int m3_comp_slider_inactive_track_height = 2131165719;

  public static final int m3_comp_slider_stop_indicator_size = 2131165720;

  public static final int m3_comp_snackbar_container_elevation = 2131165721;

  public static final int m3_comp_suggestion_chip_container_height = 2131165722;

  public static final int m3_comp_suggestion_chip_elevated_container_elevation = 2131165723;

  public static final int m3_comp_suggestion_chip_flat_container_elevation = 2131165724;

  public static final int m3_comp_suggestion_chip_flat_outline_width = 2131165725;

  public static final int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 2131165726;

  public static final int m3_comp_switch_disabled_selected_handle_opacity = 2131165727;

  public static final int m3_comp_switch_disabled_selected_icon_opacity = 2131165728;

  public static final int m3_comp_switch_disabled_track_opacity = 2131165729;

  public static final int m3_comp_switch_disabled_unselected_handle_opacity = 2131165730;

  public static final int m3_comp_switch_disabled_unselected_icon_opacity = 2131165731;

  public static final int m3_comp_switch_selected_focus_state_layer_opacity = 2131165732;

  public static final int m3_comp_switch_selected_hover_state_layer_opacity = 2131165733;

  public static final int m3_comp_switch_selected_pressed_state_layer_opacity = 2131165734;

  public static final int m3_comp_switch_track_height = 2131165735;

  public static final int m3_comp_switch_track_width = 2131165736;

  public static final int m3_comp_switch_unselected_focus_state_layer_opacity = 2131165737;

  public static final int m3_comp_switch_unselected_hover_state_layer_opacity = 2131165738;

  public static final int m3_comp_switch_unselected_pressed_state_layer_opacity = 2131165739;

  public static final int m3_comp_text_button_focus_state_layer_opacity = 2131165740;

  public static final int m3_comp_text_button_hover_state_layer_opacity = 2131165741;

  public static final int m3_comp_text_button_pressed_state_layer_opacity = 2131165742;

  public static final int m3_comp_time_input_time_input_field_focus_outline_width = 2131165743;

  public static final int m3_comp_time_picker_container_elevation = 2131165744;

  public static final int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 2131165745;

  public static final int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 2131165746;

  public static final int m3_comp_time_picker_period_selector_outline_width = 2131165747;

  public static final int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 2131165748;

  public static final int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 2131165749;

  public static final int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 2131165750;

  public static final int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 2131165751;

  /**
   * The four top_app_bar names, 2131165752 to 2131165756, close the comp_ subgroup.
   * small_container_elevation precedes small_container_height, which precedes
   * small_on_scroll_container_elevation.
   */
  public static final int m3_comp_top_app_bar_large_container_height = 2131165752;

  public static final int m3_comp_top_app_bar_medium_container_height = 2131165753;

  public static final int m3_comp_top_app_bar_small_container_elevation = 2131165754;

  public static final int m3_comp_top_app_bar_small_container_height = 2131165755;

  public static final int m3_comp_top_app_bar_small_on_scroll_container_elevation = 2131165756;

  public static final int m3_datepicker_elevation = 2131165757;

  public static final int m3_divider_heavy_thickness = 2131165758;

  public static final int m3_extended_fab_bottom_padding = 2131165759;

  public static final int m3_extended_fab_end_padding = 2131165760;

  public static final int m3_extended_fab_icon_padding = 2131165761;

  public static final int m3_extended_fab_min_height = 2131165762;

  public static final int m3_extended_fab_start_padding = 2131165763;

  public static final int m3_extended_fab_top_padding = 2131165764;

  public static final int m3_fab_border_width = 2131165765;

  public static final int m3_fab_corner_size = 2131165766;

  public static final int m3_fab_translation_z_hovered_focused = 2131165767;

  public static final int m3_fab_translation_z_pressed = 2131165768;

  public static final int m3_large_fab_max_image_size = 2131165769;

  public static final int m3_large_fab_size = 2131165770;

  public static final int m3_large_text_vertical_offset_adjustment = 2131165771;

  public static final int m3_menu_elevation = 2131165772;

  public static final int m3_nav_badge_with_text_vertical_offset = 2131165773;

  public static final int m3_navigation_drawer_layout_corner_size = 2131165774;

  public static final int m3_navigation_item_active_indicator_label_padding = 2131165775;

  public static final int m3_navigation_item_horizontal_padding = 2131165776;

  public static final int m3_navigation_item_icon_padding = 2131165777;

  public static final int m3_navigation_item_shape_inset_bottom = 2131165778;

  public static final int m3_navigation_item_shape_inset_end = 2131165779;

  public static final int m3_navigation_item_shape_inset_start = 2131165780;

  public static final int m3_navigation_item_shape_inset_top = 2131165781;

  public static final int m3_navigation_item_vertical_padding = 2131165782;

  public static final int m3_navigation_menu_divider_horizontal_padding = 2131165783;

  public static final int m3_navigation_menu_headline_horizontal_padding = 2131165784;

  public static final int m3_navigation_rail_default_width = 2131165785;

  public static final int m3_navigation_rail_elevation = 2131165786;

  public static final int m3_navigation_rail_icon_size = 2131165787;

  public static final int m3_navigation_rail_item_active_indicator_height = 2131165788;

  public static final int m3_navigation_rail_item_active_indicator_margin_horizontal = 2131165789;

  public static final int m3_navigation_rail_item_active_indicator_width = 2131165790;

  public static final int m3_navigation_rail_item_min_height = 2131165791;

  public static final int m3_navigation_rail_item_padding_bottom = 2131165792;

  public static final int m3_navigation_rail_item_padding_bottom_with_large_font = 2131165793;

  public static final int m3_navigation_rail_item_padding_top = 2131165794;

  public static final int m3_navigation_rail_item_padding_top_with_large_font = 2131165795;

  public static final int m3_navigation_rail_label_padding_horizontal = 2131165796;

  public static final int m3_ripple_default_alpha = 2131165797;

  public static final int m3_ripple_focused_alpha = 2131165798;

  public static final int m3_ripple_hovered_alpha = 2131165799;

  public static final int m3_ripple_pressed_alpha = 2131165800;

  public static final int m3_ripple_selectable_pressed_alpha = 2131165801;

  public static final int m3_searchbar_elevation = 2131165802;

  public static final int m3_searchbar_height = 2131165803;

  public static final int m3_searchbar_margin_horizontal = 2131165804;

  public static final int m3_searchbar_margin_vertical = 2131165805;

  public static final int m3_searchbar_outlined_stroke_width = 2131165806;

  public static final int m3_searchbar_padding_start = 2131165807;

  public static final int m3_searchbar_text_margin_start_no_navigation_icon = 2131165808;

  public static final int m3_searchbar_text_size = 2131165809;

  public static final int m3_searchview_divider_size = 2131165810;

  public static final int m3_searchview_elevation = 2131165811;

  public static final int m3_searchview_height = 2131165812;

  public static final int m3_side_sheet_margin_detached = 2131165813;

  public static final int m3_side_sheet_modal_elevation = 2131165814;

  public static final int m3_side_sheet_standard_elevation = 2131165815;

  public static final int m3_side_sheet_width = 2131165816;

  public static final int m3_simple_item_color_hovered_alpha = 2131165817;

  public static final int m3_simple_item_color_selected_alpha = 2131165818;

  public static final int m3_slider_thumb_elevation = 2131165819;

  public static final int m3_small_fab_max_image_size = 2131165820;

  public static final int m3_small_fab_size = 2131165821;

  public static final int m3_snackbar_action_text_color_alpha = 2131165822;

  public static final int m3_snackbar_margin = 2131165823;

  /**
   * Six elevation levels hold 2131165824 to 2131165829, so level n holds 2131165824 plus n; level3
   * is 2131165827.
   */
  public static final int m3_sys_elevation_level0 = 2131165824;

  public static final int m3_sys_elevation_level1 = 2131165825;

  public static final int m3_sys_elevation_level2 = 2131165826;

  public static final int m3_sys_elevation_level3 = 2131165827;

  public static final int m3_sys_elevation_level4 = 2131165828;

  public static final int m3_sys_elevation_level5 = 2131165829;

  /**
   * Thirty-six easing fields, 2131165830 to 2131165865, are nine curve names times four control
   * names. Each curve's x1, x2, y1 and y2 sit on four consecutive values; the standard curve, for
   * example, holds 2131165858 to 2131165861.
   */
  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 2131165830;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 2131165831;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 2131165832;

  public static final int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 2131165833;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 2131165834;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 2131165835;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 2131165836;

  public static final int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 2131165837;

  /**
   * legacy_accelerate precedes legacy_control because a precedes c. The plain legacy curve
   * therefore sits between its accelerate and decelerate variants, at 2131165842 to 2131165845.
   */
  public static final int m3_sys_motion_easing_legacy_accelerate_control_x1 = 2131165838;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_x2 = 2131165839;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y1 = 2131165840;

  public static final int m3_sys_motion_easing_legacy_accelerate_control_y2 = 2131165841;

  public static final int m3_sys_motion_easing_legacy_control_x1 = 2131165842;

  public static final int m3_sys_motion_easing_legacy_control_x2 = 2131165843;

  public static final int m3_sys_motion_easing_legacy_control_y1 = 2131165844;

  public static final int m3_sys_motion_easing_legacy_control_y2 = 2131165845;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x1 = 2131165846;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_x2 = 2131165847;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y1 = 2131165848;

  public static final int m3_sys_motion_easing_legacy_decelerate_control_y2 = 2131165849;

  public static final int m3_sys_motion_easing_linear_control_x1 = 2131165850;

  public static final int m3_sys_motion_easing_linear_control_x2 = 2131165851;

  public static final int m3_sys_motion_easing_linear_control_y1 = 2131165852;

  public static final int m3_sys_motion_easing_linear_control_y2 = 2131165853;

  public static final int m3_sys_motion_easing_standard_accelerate_control_x1 = 2131165854;

  public static final int m3_sys_motion_easing_standard_accelerate_control_x2 = 2131165855;

  public static final int m3_sys_motion_easing_standard_accelerate_control_y1 = 2131165856;

  public static final int m3_sys_motion_easing_standard_accelerate_control_y2 = 2131165857;

  public static final int m3_sys_motion_easing_standard_control_x1 = 2131165858;

  public static final int m3_sys_motion_easing_standard_control_x2 = 2131165859;

  public static final int m3_sys_motion_easing_standard_control_y1 = 2131165860;

  public static final int m3_sys_motion_easing_standard_control_y2 = 2131165861;

  public static final int m3_sys_motion_easing_standard_decelerate_control_x1 = 2131165862;

  public static final int m3_sys_motion_easing_standard_decelerate_control_x2 = 2131165863;

  public static final int m3_sys_motion_easing_standard_decelerate_control_y1 = 2131165864;

  public static final int m3_sys_motion_easing_standard_decelerate_control_y2 = 2131165865;

  /**
   * Four state-layer opacity names, 2131165866 to 2131165869, ordered dragged, focus, hover,
   * pressed.
   */
  public static final int m3_sys_state_dragged_state_layer_opacity = 2131165866;

  public static final int m3_sys_state_focus_state_layer_opacity = 2131165867;

  public static final int m3_sys_state_hover_state_layer_opacity = 2131165868;

  public static final int m3_sys_state_pressed_state_layer_opacity = 2131165869;

  public static final int m3_timepicker_display_stroke_width = 2131165870;

  public static final int m3_timepicker_window_elevation = 2131165871;

  public static final int m3_toolbar_text_size_title = 2131165872;

  /**
   * m3_ names precede material_ names because the digit 3 (51) sorts before any letter. The 37
   * material_ fields span 2131165873 to 2131165909.
   */
  public static final int material_bottom_sheet_max_width = 2131165873;

  /**
   * Fourteen clock names, 2131165874 to 2131165887. clock_size sorts last among them because s
   * follows the other letters that come after clock_.
   */
  public static final int material_clock_display_height = 2131165874;

  public static final int material_clock_display_padding = 2131165875;

  public static final int material_clock_display_width = 2131165876;

  public static final int material_clock_face_margin_bottom = 2131165877;

  public static final int material_clock_face_margin_top = 2131165878;

  public static final int material_clock_hand_center_dot_radius = 2131165879;

  public static final int material_clock_hand_padding = 2131165880;

  public static final int material_clock_hand_stroke_width = 2131165881;

  public static final int material_clock_number_text_size = 2131165882;

  public static final int material_clock_period_toggle_height = 2131165883;

  public static final int material_clock_period_toggle_horizontal_gap = 2131165884;

  public static final int material_clock_period_toggle_vertical_gap = 2131165885;

  public static final int material_clock_period_toggle_width = 2131165886;

  public static final int material_clock_size = 2131165887;

  public static final int material_cursor_inset = 2131165888;

  public static final int material_cursor_width = 2131165889;

  public static final int material_divider_thickness = 2131165890;

  public static final int material_emphasis_disabled = 2131165891;

  public static final int material_emphasis_disabled_background = 2131165892;

  public static final int material_emphasis_high_type = 2131165893;

  public static final int material_emphasis_medium = 2131165894;

  /**
   * The font_1_3 variants precede font_2_0 because the digit 1 precedes 2. The four
   * filled_edittext fields hold 2131165895 to 2131165898.
   */
  public static final int material_filled_edittext_font_1_3_padding_bottom = 2131165895;

  public static final int material_filled_edittext_font_1_3_padding_top = 2131165896;

  public static final int material_filled_edittext_font_2_0_padding_bottom = 2131165897;

  public static final int material_filled_edittext_font_2_0_padding_top = 2131165898;

  public static final int material_font_1_3_box_collapsed_padding_top = 2131165899;

  public static final int material_font_2_0_box_collapsed_padding_top = 2131165900;

  public static final int material_helper_text_default_padding_top = 2131165901;

  public static final int material_helper_text_font_1_3_padding_horizontal = 2131165902;

  public static final int material_helper_text_font_1_3_padding_top = 2131165903;

  public static final int material_input_text_to_prefix_suffix_padding = 2131165904;

  public static final int material_textinput_default_width = 2131165905;

  public static final int material_textinput_max_width = 2131165906;

  public static final int material_textinput_min_width = 2131165907;

  public static final int material_time_picker_minimum_screen_height = 2131165908;

  public static final int material_time_picker_minimum_screen_width = 2131165909;

  /**
   * Two fields, 2131165910 and 2131165911, ordered padding before size.
   */
  public static final int memo_login_check_dot_padding = 2131165910;

  public static final int memo_login_check_dot_size = 2131165911;

  /**
   * Blank final assigned 2131165912, between memo_login_check_dot_size at 2131165911 and
   * movie_trailer_fragment at 2131165913. memo precedes menuview because m precedes n at the third
   * letter.
   */
  public static final int menuview_height;

  public static final int movie_trailer_fragment = 2131165913;

  /**
   * Opens the mtrl_ group of 198 fields, 2131165914 to 2131166111. The five alert_dialog names
   * come first, then eight badge names from 2131165919 to 2131165926.
   */
  public static final int mtrl_alert_dialog_background_inset_bottom = 2131165914;

  public static final int mtrl_alert_dialog_background_inset_end = 2131165915;

  public static final int mtrl_alert_dialog_background_inset_start = 2131165916;

  public static final int mtrl_alert_dialog_background_inset_top = 2131165917;

  public static final int mtrl_alert_dialog_picker_background_inset = 2131165918;

  public static final int mtrl_badge_horizontal_edge_offset = 2131165919;

  public static final int mtrl_badge_long_text_horizontal_padding = 2131165920;

  public static final int mtrl_badge_size = 2131165921;

  public static final int mtrl_badge_text_horizontal_edge_offset = 2131165922;

  public static final int mtrl_badge_text_size = 2131165923;

  public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 2131165924;

  public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset = 2131165925;

  public static final int mtrl_badge_with_text_size = 2131165926;

  /**
   * The camelCase fabOffsetEndMode sorts before fab_bottom_margin because the uppercase O (79)
   * precedes the underscore (95).
   */
  public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131165927;

  public static final int mtrl_bottomappbar_fab_bottom_margin = 2131165928;

  public static final int mtrl_bottomappbar_fab_cradle_margin = 2131165929;

  public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131165930;

  public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131165931;

  public static final int mtrl_bottomappbar_height = 2131165932;

  /**
   * Twenty-four btn_ names, 2131165933 to 2131165956. btn_z sorts last because z follows every
   * other letter.
   */
  public static final int mtrl_btn_corner_radius = 2131165933;

  public static final int mtrl_btn_dialog_btn_min_width = 2131165934;

  public static final int mtrl_btn_disabled_elevation = 2131165935;

  public static final int mtrl_btn_disabled_z = 2131165936;

  public static final int mtrl_btn_elevation = 2131165937;

  public static final int mtrl_btn_focused_z = 2131165938;

  public static final int mtrl_btn_hovered_z = 2131165939;

  public static final int mtrl_btn_icon_btn_padding_left = 2131165940;

  public static final int mtrl_btn_icon_padding = 2131165941;

  public static final int mtrl_btn_inset = 2131165942;

  public static final int mtrl_btn_letter_spacing = 2131165943;

  public static final int mtrl_btn_max_width = 2131165944;

  public static final int mtrl_btn_padding_bottom = 2131165945;

  public static final int mtrl_btn_padding_left = 2131165946;

  public static final int mtrl_btn_padding_right = 2131165947;

  public static final int mtrl_btn_padding_top = 2131165948;

  public static final int mtrl_btn_pressed_z = 2131165949;

  public static final int mtrl_btn_snackbar_margin_horizontal = 2131165950;

  public static final int mtrl_btn_stroke_size = 2131165951;

  public static final int mtrl_btn_text_btn_icon_padding = 2131165952;

  public static final int mtrl_btn_text_btn_padding_left = 2131165953;

  public static final int mtrl_btn_text_btn_padding_right = 2131165954;

  public static final int mtrl_btn_text_size = 2131165955;

  public static final int mtrl_btn_z = 2131165956;

  /**
   * Forty-two calendar_ names, 2131165957 to 2131165998, from action_confirm_button_min_width to
   * year_width.
   */
  public static final int mtrl_calendar_action_confirm_button_min_width = 2131165957;

  public static final int mtrl_calendar_action_height = 2131165958;

  public static final int mtrl_calendar_action_padding = 2131165959;

  public static final int mtrl_calendar_bottom_padding = 2131165960;

  public static final int mtrl_calendar_content_padding = 2131165961;

  public static final int mtrl_calendar_day_corner = 2131165962;

  public static final int mtrl_calendar_day_height = 2131165963;

  public static final int mtrl_calendar_day_horizontal_padding = 2131165964;

  public static final int mtrl_calendar_day_today_stroke = 2131165965;

  public static final int mtrl_calendar_day_vertical_padding = 2131165966;

  public static final int mtrl_calendar_day_width = 2131165967;

  public static final int mtrl_calendar_days_of_week_height = 2131165968;

  public static final int mtrl_calendar_dialog_background_inset = 2131165969;

  public static final int mtrl_calendar_header_content_padding = 2131165970;

  public static final int mtrl_calendar_header_content_padding_fullscreen = 2131165971;

  public static final int mtrl_calendar_header_divider_thickness = 2131165972;

  public static final int mtrl_calendar_header_height = 2131165973;

  public static final int mtrl_calendar_header_height_fullscreen = 2131165974;

  public static final int mtrl_calendar_header_selection_line_height = 2131165975;

  public static final int mtrl_calendar_header_text_padding = 2131165976;

  public static final int mtrl_calendar_header_toggle_margin_bottom = 2131165977;

  public static final int mtrl_calendar_header_toggle_margin_top = 2131165978;

  public static final int mtrl_calendar_landscape_header_width = 2131165979;

  public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131165980;

  public static final int mtrl_calendar_month_horizontal_padding = 2131165981;

  public static final int mtrl_calendar_month_vertical_padding = 2131165982;

  public static final int mtrl_calendar_navigation_bottom_padding = 2131165983;

  public static final int mtrl_calendar_navigation_height = 2131165984;

  public static final int mtrl_calendar_navigation_top_padding = 2131165985;

  public static final int mtrl_calendar_pre_l_text_clip_padding = 2131165986;

  public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131165987;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131165988;

  public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131165989;

  public static final int mtrl_calendar_selection_text_baseline_to_top = 2131165990;

  public static final int mtrl_calendar_text_input_padding_top = 2131165991;

  public static final int mtrl_calendar_title_baseline_to_top = 2131165992;

  public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131165993;

  public static final int mtrl_calendar_year_corner = 2131165994;

  public static final int mtrl_calendar_year_height = 2131165995;

  public static final int mtrl_calendar_year_horizontal_padding = 2131165996;

  public static final int mtrl_calendar_year_vertical_padding = 2131165997;

  public static final int mtrl_calendar_year_width = 2131165998;

  /**
   * The six card_ names cross from 2131165999 to 2131166004. Each value is one more than the one
   * before, whatever the digits.
   */
  public static final int mtrl_card_checked_icon_margin = 2131165999;

  public static final int mtrl_card_checked_icon_size = 2131166000;

  public static final int mtrl_card_corner_radius = 2131166001;

  public static final int mtrl_card_dragged_z = 2131166002;

  public static final int mtrl_card_elevation = 2131166003;

  public static final int mtrl_card_spacing = 2131166004;

  public static final int mtrl_chip_pressed_translation_z = 2131166005;

  public static final int mtrl_chip_text_size = 2131166006;

  public static final int mtrl_exposed_dropdown_menu_popup_elevation = 2131166007;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166008;

  public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166009;

  /**
   * Sixteen extended_fab_ names, 2131166010 to 2131166025. end_padding precedes end_padding_icon
   * because a name that is a prefix of another sorts first.
   */
  public static final int mtrl_extended_fab_bottom_padding = 2131166010;

  public static final int mtrl_extended_fab_disabled_elevation = 2131166011;

  public static final int mtrl_extended_fab_disabled_translation_z = 2131166012;

  public static final int mtrl_extended_fab_elevation = 2131166013;

  public static final int mtrl_extended_fab_end_padding = 2131166014;

  public static final int mtrl_extended_fab_end_padding_icon = 2131166015;

  public static final int mtrl_extended_fab_icon_size = 2131166016;

  public static final int mtrl_extended_fab_icon_text_spacing = 2131166017;

  public static final int mtrl_extended_fab_min_height = 2131166018;

  public static final int mtrl_extended_fab_min_width = 2131166019;

  public static final int mtrl_extended_fab_start_padding = 2131166020;

  public static final int mtrl_extended_fab_start_padding_icon = 2131166021;

  public static final int mtrl_extended_fab_top_padding = 2131166022;

  public static final int mtrl_extended_fab_translation_z_base = 2131166023;

  public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166024;

  public static final int mtrl_extended_fab_translation_z_pressed = 2131166025;

  public static final int mtrl_fab_elevation = 2131166026;

  public static final int mtrl_fab_min_touch_target = 2131166027;

  public static final int mtrl_fab_translation_z_hovered_focused = 2131166028;

  public static final int mtrl_fab_translation_z_pressed = 2131166029;

  /**
   * Eight ripple alpha names, 2131166030 to 2131166037, with every high_ name before every low_
   * name because h precedes l.
   */
  public static final int mtrl_high_ripple_default_alpha = 2131166030;

  public static final int mtrl_high_ripple_focused_alpha = 2131166031;

  public static final int mtrl_high_ripple_hovered_alpha = 2131166032;

  public static final int mtrl_high_ripple_pressed_alpha = 2131166033;

  public static final int mtrl_low_ripple_default_alpha = 2131166034;

  public static final int mtrl_low_ripple_focused_alpha = 2131166035;

  public static final int mtrl_low_ripple_hovered_alpha = 2131166036;

  public static final int mtrl_low_ripple_pressed_alpha = 2131166037;

  public static final int mtrl_min_touch_target_size = 2131166038;

  /**
   * Seventeen navigation_ names, 2131166039 to 2131166055: two bar_item names, then
   * navigation_elevation, the item_ names and the rail_ names, by letter.
   */
  public static final int mtrl_navigation_bar_item_default_icon_size = 2131166039;

  public static final int mtrl_navigation_bar_item_default_margin = 2131166040;

  public static final int mtrl_navigation_elevation = 2131166041;

  public static final int mtrl_navigation_item_horizontal_padding = 2131166042;

  public static final int mtrl_navigation_item_icon_padding = 2131166043;

  public static final int mtrl_navigation_item_icon_size = 2131166044;

  public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166045;

  public static final int mtrl_navigation_item_shape_vertical_margin = 2131166046;

  public static final int mtrl_navigation_rail_active_text_size = 2131166047;

  public static final int mtrl_navigation_rail_compact_width = 2131166048;

  public static final int mtrl_navigation_rail_default_width = 2131166049;

  public static final int mtrl_navigation_rail_elevation = 2131166050;

  public static final int mtrl_navigation_rail_icon_margin = 2131166051;

  public static final int mtrl_navigation_rail_icon_size = 2131166052;

  public static final int mtrl_navigation_rail_margin = 2131166053;

  public static final int mtrl_navigation_rail_text_bottom_margin = 2131166054;

  public static final int mtrl_navigation_rail_text_size = 2131166055;

  /**
   * Fourteen progress names, 2131166056 to 2131166069. The circular_inset names precede the
   * circular_radius and circular_size names because i precedes r and s.
   */
  public static final int mtrl_progress_circular_inset = 2131166056;

  public static final int mtrl_progress_circular_inset_extra_small = 2131166057;

  public static final int mtrl_progress_circular_inset_medium = 2131166058;

  public static final int mtrl_progress_circular_inset_small = 2131166059;

  public static final int mtrl_progress_circular_radius = 2131166060;

  public static final int mtrl_progress_circular_size = 2131166061;

  public static final int mtrl_progress_circular_size_extra_small = 2131166062;

  public static final int mtrl_progress_circular_size_medium = 2131166063;

  public static final int mtrl_progress_circular_size_small = 2131166064;

  public static final int mtrl_progress_circular_track_thickness_extra_small = 2131166065;

  public static final int mtrl_progress_circular_track_thickness_medium = 2131166066;

  public static final int mtrl_progress_circular_track_thickness_small = 2131166067;

  public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2131166068;

  public static final int mtrl_progress_track_thickness = 2131166069;

  public static final int mtrl_shape_corner_size_large_component = 2131166070;

  public static final int mtrl_shape_corner_size_medium_component = 2131166071;

  public static final int mtrl_shape_corner_size_small_component = 2131166072;

  /**
   * Eleven slider_ names, 2131166073 to 2131166083, followed by six snackbar_ names up to
   * 2131166089 and six switch_ names up to 2131166095.
   */
  public static final int mtrl_slider_halo_radius = 2131166073;

  public static final int mtrl_slider_label_padding = 2131166074;

  public static final int mtrl_slider_label_radius = 2131166075;

  public static final int mtrl_slider_label_square_side = 2131166076;

  public static final int mtrl_slider_thumb_elevation = 2131166077;

  public static final int mtrl_slider_thumb_radius = 2131166078;

  public static final int mtrl_slider_tick_min_spacing = 2131166079;

  public static final int mtrl_slider_tick_radius = 2131166080;

  public static final int mtrl_slider_track_height = 2131166081;

  public static final int mtrl_slider_track_side_padding = 2131166082;

  public static final int mtrl_slider_widget_height = 2131166083;

  public static final int mtrl_snackbar_action_text_color_alpha = 2131166084;

  public static final int mtrl_snackbar_background_corner_radius = 2131166085;

  public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166086;

  public static final int mtrl_snackbar_margin = 2131166087;

  public static final int mtrl_snackbar_message_margin_horizontal = 2131166088;

  public static final int mtrl_snackbar_padding_horizontal = 2131166089;

  public static final int mtrl_switch_text_padding = 2131166090;

  public static final int mtrl_switch_thumb_elevation = 2131166091;

  public static final int mtrl_switch_thumb_icon_size = 2131166092;

  public static final int mtrl_switch_thumb_size = 2131166093;

  public static final int mtrl_switch_track_height = 2131166094;

  public static final int mtrl_switch_track_width = 2131166095;

  public static final int mtrl_textinput_box_corner_radius_medium = 2131166096;

  public static final int mtrl_textinput_box_corner_radius_small = 2131166097;

  public static final int mtrl_textinput_box_label_cutout_padding = 2131166098;

  public static final int mtrl_textinput_box_stroke_width_default = 2131166099;

  public static final int mtrl_textinput_box_stroke_width_focused = 2131166100;

  public static final int mtrl_textinput_counter_margin_start = 2131166101;

  public static final int mtrl_textinput_end_icon_margin_start = 2131166102;

  public static final int mtrl_textinput_outline_box_expanded_padding = 2131166103;

  public static final int mtrl_textinput_start_icon_margin_end = 2131166104;

  public static final int mtrl_toolbar_default_height = 2131166105;

  /**
   * camelCase parts also compare by character code: arrowSize, cornerSize, minHeight, minWidth,
   * padding, with minHeight before minWidth because H (72) precedes W (87). The five fields hold
   * 2131166106 to 2131166110.
   */
  public static final int mtrl_tooltip_arrowSize = 2131166106;

  public static final int mtrl_tooltip_cornerSize = 2131166107;

  public static final int mtrl_tooltip_minHeight = 2131166108;

  public static final int mtrl_tooltip_minWidth = 2131166109;

  public static final int mtrl_tooltip_padding = 2131166110;

  public static final int mtrl_transition_shared_axis_slide_distance = 2131166111;

  /**
   * Fifteen notification_ names, 2131166112 to 2131166126. top_pad precedes top_pad_large_text
   * because a prefix sorts first.
   */
  public static final int notification_action_icon_size = 2131166112;

  public static final int notification_action_text_size = 2131166113;

  public static final int notification_big_circle_margin = 2131166114;

  public static final int notification_content_margin_start = 2131166115;

  public static final int notification_large_icon_height = 2131166116;

  public static final int notification_large_icon_width = 2131166117;

  public static final int notification_main_column_padding_top = 2131166118;

  public static final int notification_media_narrow_margin = 2131166119;

  public static final int notification_right_icon_size = 2131166120;

  public static final int notification_right_side_padding_top = 2131166121;

  public static final int notification_small_icon_background_padding = 2131166122;

  public static final int notification_small_icon_size_as_large = 2131166123;

  public static final int notification_subtext_size = 2131166124;

  public static final int notification_top_pad = 2131166125;

  public static final int notification_top_pad_large_text = 2131166126;

  /**
   * opt_ precedes option because the underscore (95) sorts before i (105).
   */
  public static final int opt_link_text = 2131166127;

  /**
   * Blank final assigned 2131166128. option_bar precedes optionbar because the underscore (95)
   * sorts before b (98).
   */
  public static final int option_bar_dropdown_max_height;

  public static final int optionbar_floating_bottom_margin = 2131166129;

  /**
   * Opens the pd_ group of 36 fields, 2131166130 to 2131166165. Thirteen of them are blank finals,
   * assigned in the static block in this same order.
   */
  public static final int pd_anchor_max_space;

  public static final int pd_anchor_width;

  public static final int pd_mall_info_height = 2131166132;

  /**
   * The six margin_left names, 2131166133 to 2131166138, sort by character and not by number:
   * minus10 precedes minus2 and plus10 precedes plus4 because 1 precedes 2 and 4.
   */
  public static final int pd_margin_left;

  public static final int pd_margin_left_minus10 = 2131166134;

  public static final int pd_margin_left_minus2 = 2131166135;

  public static final int pd_margin_left_plus10 = 2131166136;

  public static final int pd_margin_left_plus4 = 2131166137;

  public static final int pd_margin_left_plus50;

  /**
   * The eight margin_right names, 2131166139 to 2131166146, follow the same character order:
   * minus4, minus8, plus10, plus20, plus50, plus55, plus8.
   */
  public static final int pd_margin_right;

  public static final int pd_margin_right_minus4 = 2131166140;

  public static final int pd_margin_right_minus8;

  public static final int pd_margin_right_plus10 = 2131166142;

  public static final int pd_margin_right_plus20 = 2131166143;

  public static final int pd_margin_right_plus50;

  public static final int pd_margin_right_plus55 = 2131166145;

  public static final int pd_margin_right_plus8 = 2131166146;

  /**
   * Six option_info names, 2131166147 to 2131166152. The first, third, fourth and fifth are blank
   * finals, while image_bg_size and text_space carry literal values.
   */
  public static final int pd_option_info_height;

  public static final int pd_option_info_image_bg_size = 2131166148;

  public static final int pd_option_info_image_layer_space;

  public static final int pd_option_info_image_size;

  public static final int pd_option_info_image_space;

  public static final int pd_option_info_text_space = 2131166152;

  public static final int pd_prd_info_deli_card_emblem_height = 2131166153;

  public static final int pd_prd_info_expand_line_left = 2131166154;

  public static final int pd_prd_info_msgbox_bottom_margin = 2131166155;

  public static final int pd_prd_info_msgbox_height = 2131166156;

  public static final int pd_prd_info_title_w = 2131166157;

  public static final int pd_prd_info_title_w_padding_right = 2131166158;

  /**
   * Seven title names, 2131166159 to 2131166165. h and margin_left are blank finals assigned
   * 2131166160 and 2131166161.
   */
  public static final int pd_title_font_size = 2131166159;

  public static final int pd_title_h;

  public static final int pd_title_margin_left;

  public static final int pd_title_padding_h = 2131166162;

  public static final int pd_title_padding_w = 2131166163;

  public static final int pd_title_shadow = 2131166164;

  public static final int pd_title_w = 2131166165;

  /**
   * Five plan_shop names, 2131166166 to 2131166170. sub_item_won_size precedes
   * sub_item_won_size_bottom_margin because a prefix sorts first.
   */
  public static final int plan_shop_image_margin = 2131166166;

  public static final int plan_shop_sub_item_price_size = 2131166167;

  public static final int plan_shop_sub_item_text_size = 2131166168;

  public static final int plan_shop_sub_item_won_size = 2131166169;

  public static final int plan_shop_sub_item_won_size_bottom_margin = 2131166170;

  /**
   * Five preference_ names, 2131166171 to 2131166175. icon_minWidth sorts by its leading i, before
   * the seekbar_ names.
   */
  public static final int preference_dropdown_padding_start = 2131166171;

  public static final int preference_icon_minWidth = 2131166172;

  public static final int preference_seekbar_padding_horizontal = 2131166173;

  public static final int preference_seekbar_padding_vertical = 2131166174;

  public static final int preference_seekbar_value_minWidth = 2131166175;

  public static final int prod_review_start = 2131166176;

  public static final int prod_review_start_gap = 2131166177;

  public static final int progress_radius = 2131166178;

  public static final int quick_ctg_image_size = 2131166179;

  public static final int quick_ctg_padding_size = 2131166180;

  public static final int quick_ctg_text_max_length = 2131166181;

  public static final int review_star_height = 2131166182;

  public static final int rolling_banner_emart_pager_right_padding = 2131166183;

  public static final int search_result_start_end_margin = 2131166184;

  public static final int seasonal_food_tab_height = 2131166185;

  public static final int special_price_product_media_right_margin = 2131166186;

  public static final int special_price_product_media_right_margin_new_ssg = 2131166187;

  public static final int status_bar_height = 2131166188;

  /**
   * Two fields, 2131166189 and 2131166190, of which the second is a blank final.
   */
  public static final int svc_dialog_content_max = 2131166189;

  public static final int svc_dialog_padding_vertical;

  /**
   * t_ names precede template_ names because the underscore (95) sorts before e (101). All four t_
   * names are blank finals, assigned 2131166191 to 2131166194.
   */
  public static final int t_cmm_corner_radius;

  public static final int t_pm_timedeal_current_margin;

  public static final int t_pm_timedeal_next_margin;

  public static final int t_pm_timedeal_wing_bottom_margin;

  /**
   * Opens the template_ group of 54 fields, 2131166195 to 2131166248. Exactly 27 are blank finals,
   * and this one starts a stretch of seven consecutive blank values, 2131166191 to 2131166197,
   * together with the four t_ names.
   */
  public static final int template_dept_banr_swipe_02_main_margin;

  public static final int template_dept_banr_swipe_02_wing_bottom_margin;

  public static final int template_dept_banr_swipe_02_wing_margin;

  public static final int template_em_delivery_widget_height = 2131166198;

  public static final int template_em_delivery_widget_margin_bottom = 2131166199;

  public static final int template_em_delivery_widget_margin_top = 2131166200;

  public static final int template_em_main_rolling_banner_corner_radius;

  public static final int template_em_main_rolling_banner_margin;

  public static final int template_em_main_rolling_banner_margin_bottom;

  public static final int template_em_main_rolling_banner_margin_top = 2131166204;

  public static final int template_em_title_unit_top_margin = 2131166205;

  public static final int template_gourmet_main_unit_other_some_visible = 2131166206;

  /**
   * Starts nine consecutive blank finals, 2131166207 to 2131166215, made up of this name and the
   * eight grocery_ names after it.
   */
  public static final int template_gourmet_main_unit_translation_x;

  public static final int template_grocery_radius_4;

  public static final int template_grocery_radius_8;

  public static final int template_grocery_rolling_banr_card_main_margin;

  public static final int template_grocery_rolling_banr_card_wing_bottom_margin;

  public static final int template_grocery_rolling_banr_card_wing_margin;

  public static final int template_grocery_ssgtv_card_main_margin;

  public static final int template_grocery_ssgtv_card_wing_bottom_margin;

  public static final int template_grocery_ssgtv_card_wing_margin;

  public static final int template_h_quick_link_top_margin = 2131166216;

  public static final int template_horizontal_unit_margin = 2131166217;

  /**
   * The margin_0, margin_10 and margin_56 suffixes happen to sort the same by character and by
   * number. All three are blank finals, 2131166218 to 2131166220.
   */
  public static final int template_main_rolling_banner_margin_0;

  public static final int template_main_rolling_banner_margin_10;

  public static final int template_main_rolling_banner_margin_56;

  public static final int template_product_unit_bottom_space_height = 2131166221;

  public static final int template_product_unit_space = 2131166222;

  public static final int template_product_unit_top_area_height = 2131166223;

  public static final int template_product_unit_view_height = 2131166224;

  public static final int template_product_unit_view_top_area_height = 2131166225;

  public static final int template_quick_list_banner_margin_edge = 2131166226;

  public static final int template_quick_swipe_banner_width;

  public static final int template_quick_swipe_banner_width_emart;

  public static final int template_stack_swipe_item_width;

  /**
   * divider_10 (2131166230) precedes divider_8 (2131166231) because the character 1 sorts before
   * 8, whatever the numeric size.
   */
  public static final int template_sub_tab_divider_10 = 2131166230;

  public static final int template_sub_tab_divider_8 = 2131166231;

  public static final int template_text_banner_gradation_padding_left = 2131166232;

  public static final int template_text_banner_gradation_padding_right;

  public static final int template_timedeal_margin;

  public static final int template_title_bottom_margin = 2131166235;

  public static final int template_title_unit_barrier_margin_right = 2131166236;

  /**
   * Three tooltip_ names, all blank finals assigned 2131166237 to 2131166239.
   */
  public static final int template_tooltip_arrow_height;

  public static final int template_tooltip_arrow_width;

  public static final int template_tooltip_text_height;

  /**
   * Nine template_unit_ names, 2131166240 to 2131166248. bottom_margin precedes
   * bottom_margin_renew and then bottom_product, because a prefix sorts first and m precedes p.
   */
  public static final int template_unit_bottom_margin = 2131166240;

  public static final int template_unit_bottom_margin_renew = 2131166241;

  public static final int template_unit_bottom_product = 2131166242;

  public static final int template_unit_em_sorting_tab_inner_round_16 = 2131166243;

  public static final int template_unit_em_sorting_tab_inner_stroke_width;

  public static final int template_unit_margin = 2131166245;

  public static final int template_unit_renew_margin = 2131166246;

  public static final int template_unit_top_margin = 2131166247;

  public static final int template_unit_top_margin_renew = 2131166248;

  /**
   * template precedes theme because e precedes h at the second letter.
   */
  public static final int theme_food_tab_height = 2131166249;

  /**
   * Eight tooltip_ names, 2131166250 to 2131166257. tooltip precedes top_fragment_margin because o
   * precedes p at the third letter.
   */
  public static final int tooltip_corner_radius = 2131166250;

  public static final int tooltip_horizontal_padding = 2131166251;

  public static final int tooltip_margin = 2131166252;

  public static final int tooltip_precise_anchor_extra_offset = 2131166253;

  public static final int tooltip_precise_anchor_threshold = 2131166254;

  public static final int tooltip_vertical_padding = 2131166255;

  public static final int tooltip_y_offset_non_touch = 2131166256;

  public static final int tooltip_y_offset_touch = 2131166257;

  public static final int top_fragment_margin = 2131166258;

  /**
   * Opens the unit_ group of 26 fields, 2131166259 to 2131166284. Eleven of them are blank finals.
   */
  public static final int unit_ad_single_width = 2131166259;

  public static final int unit_ad_swipe_width;

  public static final int unit_edge;

  public static final int unit_gap;

  /**
   * Five gift_package names, 2131166263 to 2131166267. height, packaging_item_divider and width
   * are blank finals, while packaging_item_width and right_padding carry literal values.
   */
  public static final int unit_gift_package_height;

  public static final int unit_gift_package_packaging_item_divider;

  public static final int unit_gift_package_packaging_item_width = 2131166265;

  public static final int unit_gift_package_right_padding = 2131166266;

  public static final int unit_gift_package_width;

  public static final int unit_price_gap = 2131166268;

  /**
   * The nine names from here to 2131166277 share one prefix and split into img_width, swipe_more,
   * swipe_width and thumbnail entries, by letter.
   */
  public static final int unit_review_img_width_em = 2131166269;

  public static final int unit_review_img_width_ssg = 2131166270;

  public static final int unit_review_swipe_more_compact_margin_top = 2131166271;

  public static final int unit_review_swipe_more_default_margin_top = 2131166272;

  public static final int unit_review_swipe_width_em = 2131166273;

  public static final int unit_review_swipe_width_nf = 2131166274;

  public static final int unit_review_swipe_width_ssg = 2131166275;

  public static final int unit_review_thumbnail_frame_size = 2131166276;

  public static final int unit_review_thumbnail_image_size = 2131166277;

  public static final int unit_ssgday_item_list_width = 2131166278;

  public static final int unit_ssgday_swipe_width = 2131166279;

  /**
   * Starts the last five blank finals, 2131166280 to 2131166284, in consecutive order.
   */
  public static final int unit_swipe_item_width;

  public static final int unit_swipe_more_compact_margin_top;

  public static final int unit_swipe_more_default_margin_top;

  public static final int unit_swipe_pm_top_padding;

  public static final int unit_swipe_ssg_top_padding;

  public static final int webview_no_optionbar_floating_bottom_margin = 2131166285;

  /**
   * x_ and y_ names sort last because no other name starts with a letter after w.
   */
  public static final int x_scale_factor = 2131166286;

  /**
   * Closes the run at 2131166287. The next value in sequence would be 2131166288.
   */
  public static final int y_scale_factor = 2131166287;

  static {
    // Runs once when the class is initialized and assigns each of the 76 blank finals in
    // declaration order. Every blank final must be assigned exactly once here or the class does
    // not compile, and since no assignment reads another field, the order of these lines does not
    // affect the results.
    aiv_button_default_padding = 2131165269;
    aiv_layer_default_v_gap = 2131165271;
    // These two fill the gap between appbar_floating_live_bottom_margin at 2131165278 and
    // appbar_unit_height at 2131165281.
    appbar_floating_margin_bottom = 2131165279;
    appbar_total_height = 2131165280;
    autovideoview_controller_margin = 2131165283;
    brand_store_menu_bar_height = 2131165285;
    cmm_floating_horizontal_gap = 2131165293;
    cmm_floating_size = 2131165294;
    cmpt_layer_selection_height = 2131165297;
    // Fills 2131165367, the value between the last compat_ literal and def_drawer_elevation.
    component_filter_dropdown_max_height = 2131165367;
    drag_container_translation_y = 2131165419;
    edge = 2131165420;
    // These two surround the literal frequently_ctg_item_width_grocery_inner at 2131165463.
    frequently_ctg_item_width = 2131165462;
    frequently_ctg_item_width_grocery_outer = 2131165464;
    helpful_button_default_height = 2131165468;
    // The three layer_view_ values, consecutive because no literal field falls between them.
    layer_view_h_padding = 2131165480;
    layer_view_max_width = 2131165481;
    layer_view_min_width = 2131165482;
    // Fills 2131165912 between two literal neighbours at 2131165911 and 2131165913.
    menuview_height = 2131165912;
    option_bar_dropdown_max_height = 2131166128;
    // Thirteen pd_ assignments follow, from 2131166130 to 2131166161, skipping the values held by
    // literal pd_ fields such as pd_mall_info_height at 2131166132.
    pd_anchor_max_space = 2131166130;
    pd_anchor_width = 2131166131;
    pd_margin_left = 2131166133;
    pd_margin_left_plus50 = 2131166138;
    pd_margin_right = 2131166139;
    pd_margin_right_minus8 = 2131166141;
    pd_margin_right_plus50 = 2131166144;
    pd_option_info_height = 2131166147;
    pd_option_info_image_layer_space = 2131166149;
    pd_option_info_image_size = 2131166150;
    pd_option_info_image_space = 2131166151;
    pd_title_h = 2131166160;
    pd_title_margin_left = 2131166161;
    // Fills 2131166190, right after the literal svc_dialog_content_max at 2131166189.
    svc_dialog_padding_vertical = 2131166190;
    // From here to template_dept_banr_swipe_02_wing_margin the values 2131166191 to 2131166197
    // follow one another without a literal between them.
    t_cmm_corner_radius = 2131166191;
    t_pm_timedeal_current_margin = 2131166192;
    t_pm_timedeal_next_margin = 2131166193;
    t_pm_timedeal_wing_bottom_margin = 2131166194;
    template_dept_banr_swipe_02_main_margin = 2131166195;
    template_dept_banr_swipe_02_wing_bottom_margin = 2131166196;
    template_dept_banr_swipe_02_wing_margin = 2131166197;
    template_em_main_rolling_banner_corner_radius = 2131166201;
    template_em_main_rolling_banner_margin = 2131166202;
    template_em_main_rolling_banner_margin_bottom = 2131166203;
    // The nine assignments from here run 2131166207 to 2131166215 without a gap.
    template_gourmet_main_unit_translation_x = 2131166207;
    template_grocery_radius_4 = 2131166208;
    template_grocery_radius_8 = 2131166209;
    template_grocery_rolling_banr_card_main_margin = 2131166210;
    template_grocery_rolling_banr_card_wing_bottom_margin = 2131166211;
    template_grocery_rolling_banr_card_wing_margin = 2131166212;
    template_grocery_ssgtv_card_main_margin = 2131166213;
    template_grocery_ssgtv_card_wing_bottom_margin = 2131166214;
    template_grocery_ssgtv_card_wing_margin = 2131166215;
    template_main_rolling_banner_margin_0 = 2131166218;
    template_main_rolling_banner_margin_10 = 2131166219;
    template_main_rolling_banner_margin_56 = 2131166220;
    // Three consecutive values, 2131166227 to 2131166229, after the literal
    // template_quick_list_banner_margin_edge at 2131166226.
    template_quick_swipe_banner_width = 2131166227;
    template_quick_swipe_banner_width_emart = 2131166228;
    template_stack_swipe_item_width = 2131166229;
    template_text_banner_gradation_padding_right = 2131166233;
    template_timedeal_margin = 2131166234;
    template_tooltip_arrow_height = 2131166237;
    template_tooltip_arrow_width = 2131166238;
    template_tooltip_text_height = 2131166239;
    template_unit_em_sorting_tab_inner_stroke_width = 2131166244;
    // The unit_ assignments start here. 2131166260 to 2131166264 are consecutive, and
    // unit_gift_package_width jumps to 2131166267 past two literal fields.
    unit_ad_swipe_width = 2131166260;
    unit_edge = 2131166261;
    unit_gap = 2131166262;
    unit_gift_package_height = 2131166263;
    unit_gift_package_packaging_item_divider = 2131166264;
    unit_gift_package_width = 2131166267;
    // The last five assignments, 2131166280 to 2131166284. The literal webview_, x_ and y_ fields
    // take the remaining values up to 2131166287.
    unit_swipe_item_width = 2131166280;
    unit_swipe_more_compact_margin_top = 2131166281;
    unit_swipe_more_default_margin_top = 2131166282;
    unit_swipe_pm_top_padding = 2131166283;
    unit_swipe_ssg_top_padding = 2131166284;
  }
}
