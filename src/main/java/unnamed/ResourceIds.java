package unnamed;

/**
 * ResourceIds provides integer references to predefined resource identifiers in a project.
 * The identifiers are generated during project compilation and can be used to reference resources in code. 
 * The resource id is an int-like value that locates specific resources within the resource system.
 *
 * Note:
 * - The actual integer value of a resource can change whenever the code or resources are modified.
 * - It is recommended to regenerate this file with each resource change to ensure that all resource
 * references in your code are always up-to-date.
 */
public final class ResourceIds {
  /**
   * Every value is a compile-time constant, so Java copies the number into each class that reads
   * it. After any value here changes, those classes must be recompiled or they keep the old
   * number. Being constants, these also work as switch case labels.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230780;
  /**
   * Values ascend in the same order as the names and no two are equal, so each number maps back to
   * exactly one name in this class. Keep that order and uniqueness when entries are added or
   * regenerated.
   */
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
  /**
   * The values jump from 2131230858 to 2131230868, a gap of 10. Numbers in between belong to no
   * name here, so adding 1 to a known id does not reliably give the next entry.
   */
  public static final int avd_hide_password = 2131230868;
  public static final int avd_show_password = 2131230869;
  public static final int back = 2131230870;
  /**
   * Another gap: 2131230870 to 2131230884, 14 apart. Code must refer to these constants by name
   * rather than by offset from a neighbour.
   */
  public static final int btn_checkbox_checked_mtrl = 2131230884;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230885;
  public static final int btn_checkbox_unchecked_mtrl = 2131230886;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230887;
  public static final int btn_radio_off_mtrl = 2131230891;
  public static final int btn_radio_off_to_on_mtrl_animation = 2131230892;
  public static final int btn_radio_on_mtrl = 2131230893;
  public static final int btn_radio_on_to_off_mtrl_animation = 2131230894;
  public static final int close = 2131230902;
  /**
   * The widest early jump, from 2131230902 to 2131231082, is 180. It shows the list is a sparse
   * selection, not a contiguous range.
   */
  public static final int design_fab_background = 2131231082;
  public static final int design_ic_visibility = 2131231083;
  public static final int design_ic_visibility_off = 2131231084;
  public static final int design_password_eye = 2131231085;
  public static final int design_snackbar_background = 2131231086;
  public static final int fail = 2131231182;
  public static final int ic_call_answer = 2131231209;
  public static final int ic_call_answer_low = 2131231210;
  public static final int ic_call_answer_video = 2131231211;
  public static final int ic_call_answer_video_low = 2131231212;
  public static final int ic_call_decline = 2131231213;
  public static final int ic_call_decline_low = 2131231214;
  public static final int ic_clock_black_24dp = 2131231216;
  public static final int ic_keyboard_black_24dp = 2131231221;
  public static final int ic_mtrl_checked_circle = 2131231225;
  public static final int ic_mtrl_chip_checked_black = 2131231226;
  public static final int ic_mtrl_chip_checked_circle = 2131231227;
  public static final int ic_mtrl_chip_close_circle = 2131231228;
  public static final int list_divider = 2131231351;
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
  public static final int mtrl_dialog_background = 2131231419;
  public static final int mtrl_dropdown_arrow = 2131231420;
  public static final int mtrl_ic_arrow_drop_down = 2131231421;
  public static final int mtrl_ic_arrow_drop_up = 2131231422;
  public static final int mtrl_ic_cancel = 2131231423;
  public static final int mtrl_ic_error = 2131231427;
  public static final int mtrl_popupmenu_background = 2131231430;
  public static final int mtrl_tabs_default_indicator = 2131231444;
  public static final int navigation_empty_icon = 2131231462;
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
  public static final int refresh = 2131231587;
  public static final int search = 2131231590;
  public static final int selector_btn_edit_bg = 2131231607;
  public static final int selector_btn_search = 2131231608;
  public static final int shape_btn_edit_bg = 2131231708;
  public static final int shape_btn_edit_selected_bg = 2131231709;
  public static final int shape_btn_search_bg = 2131231710;
  public static final int shape_json_editor_scroll_bar = 2131231777;
  /**
   * The largest jump in the list is from 2131231777 to 2131232203, 426 apart, so ranges computed
   * between entries cannot be used to enumerate names.
   */
  public static final int test_level_drawable = 2131232203;
  public static final int tooltip_frame_dark = 2131232213;
  /**
   * All values are positive and below Integer.MAX_VALUE (2147483647). The largest, 2131232214,
   * leaves 16251433 of headroom, so they fit in an int without sign changes or overflow.
   */
  public static final int tooltip_frame_light = 2131232214;
}
