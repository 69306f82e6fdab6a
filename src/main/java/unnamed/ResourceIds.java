/*
 * Maps resource names to int identifiers through public static final fields only, with no methods
 * and no mutable state. The first block assigns integer literals whose values rise strictly in the
 * same order as the names sort alphabetically, so no two of them are equal. The second block
 * copies each value from the same-named R.id field, so those fields hold whatever the build gives
 * R. Callers read the fields directly, and a change to either block reaches a caller only when
 * that caller is compiled again.
 */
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
   * Each literal field here is a compile-time constant, so javac copies its value into every class
   * that reads it. Editing a number without recompiling those classes leaves them using the old
   * value. Every literal is below Integer.MAX_VALUE (2147483647); even the largest, 2131232214,
   * fits in an int, and a literal past that limit would not compile.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230780;
  /**
   * From the first field through abc_vector_test, each value is exactly one more than the one
   * before (2131230780, 2131230781, 2131230782, ...). That run has no spare numbers, so a new
   * field placed in it could not get a value between its neighbours without renumbering the fields
   * after it.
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
   * After abc_vector_test (2131230858) the sequence jumps to 2131230868, and gaps like this recur
   * below, for example 2131230870 to 2131230884. No field in this class has the skipped numbers,
   * so code using this class cannot turn them back into a name.
   */
  public static final int avd_hide_password = 2131230868;
  public static final int avd_show_password = 2131230869;
  public static final int back = 2131230870;
  /**
   * The btn_checkbox_ and btn_radio_ fields pair a state name with an animation name for each
   * direction, but each is just a separate int. Nothing in this class links a state to its
   * animation, so callers must pick both fields themselves.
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
   * The step from close (2131230902) to design_fab_background (2131231082) is 180, the widest so
   * far. The five design_ fields after it then run one apart.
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
  /**
   * ic_mtrl_checked_circle (2131231225) and ic_mtrl_chip_checked_circle (2131231227) have nearly
   * identical names but different values. Because the literals strictly increase, two similar
   * names in this block never share a number.
   */
  public static final int ic_mtrl_checked_circle = 2131231225;
  public static final int ic_mtrl_chip_checked_black = 2131231226;
  public static final int ic_mtrl_chip_checked_circle = 2131231227;
  public static final int ic_mtrl_chip_close_circle = 2131231228;
  /**
   * list_divider (2131231351) is a different value from abc_list_divider_material (2131230816), so
   * the two names cannot be swapped for each other.
   */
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
  /**
   * ok (2131231481) directly follows notify_panel_notification_icon_bg (2131231480). The next
   * field, refresh, jumps by 106 to 2131231587.
   */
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
   * The widest gap in the literal block is here: shape_json_editor_scroll_bar (2131231777) to
   * test_level_drawable (2131232203), a step of 426.
   */
  public static final int test_level_drawable = 2131232203;
  public static final int tooltip_frame_dark = 2131232213;
  /**
   * tooltip_frame_light, at 2131232214, is the highest literal and ends the numbered run. The
   * view-id fields below do not continue this numbering; they take their values from R.id.
   */
  public static final int tooltip_frame_light = 2131232214;

  /**
   * View ids that the bindings and views read through this class; each is the id of the same
   * name in R.
   */
  public static final int adIcon = R.id.adIcon;
  /**
   * Unlike the literals above, these initializers read R.id. Each field is a compile-time constant
   * only if its R.id field is a static final with a constant initializer. Otherwise its value is
   * set when this class initializes, and it cannot serve as a switch case label.
   */
  public static final int appbar_floating_ai = R.id.appbar_floating_ai;
  public static final int appbar_floating_grocery_writing = R.id.appbar_floating_grocery_writing;
  public static final int appbar_floating_group = R.id.appbar_floating_group;
  public static final int appbar_floating_live = R.id.appbar_floating_live;
  public static final int appbar_floating_service = R.id.appbar_floating_service;
  public static final int bColorSet = R.id.bColorSet;
  public static final int bPadding = R.id.bPadding;
  public static final int barrier = R.id.barrier;
  public static final int bcArrow = R.id.bcArrow;
  public static final int bcFullcase = R.id.bcFullcase;
  public static final int bcIconSelect = R.id.bcIconSelect;
  public static final int bcIconTint = R.id.bcIconTint;
  public static final int bcRegister = R.id.bcRegister;
  public static final int brBtn = R.id.brBtn;
  public static final int brItemInfoArea = R.id.brItemInfoArea;
  public static final int brTop = R.id.brTop;
  public static final int btnCart = R.id.btnCart;
  public static final int btnClose01 = R.id.btnClose01;
  public static final int btnClose02 = R.id.btnClose02;
  public static final int btnEvent = R.id.btnEvent;
  public static final int btnGift = R.id.btnGift;
  public static final int btnLike = R.id.btnLike;
  public static final int btnListDialogItem = R.id.btnListDialogItem;
  public static final int btnSelectedBgColor = R.id.btnSelectedBgColor;
  public static final int cbcDisableTest = R.id.cbcDisableTest;
  public static final int cbcTest = R.id.cbcTest;
  public static final int clContainer = R.id.clContainer;
  public static final int clDim = R.id.clDim;
  public static final int dummy = R.id.dummy;
  /**
   * The seven eq_view_ fields are separate entries. This class offers no array or lookup over
   * them, so code that needs them in left-to-right order must list them itself.
   */
  public static final int eq_view_center = R.id.eq_view_center;
  public static final int eq_view_left_1 = R.id.eq_view_left_1;
  public static final int eq_view_left_2 = R.id.eq_view_left_2;
  public static final int eq_view_left_3 = R.id.eq_view_left_3;
  public static final int eq_view_right_1 = R.id.eq_view_right_1;
  public static final int eq_view_right_2 = R.id.eq_view_right_2;
  public static final int eq_view_right_3 = R.id.eq_view_right_3;
  public static final int etComment = R.id.etComment;
  public static final int etDrawablePadding = R.id.etDrawablePadding;
  public static final int etInput = R.id.etInput;
  public static final int etPaddingEnd = R.id.etPaddingEnd;
  public static final int etPaddingStart = R.id.etPaddingStart;
  public static final int flMajorController = R.id.flMajorController;
  public static final int flRoot = R.id.flRoot;
  /**
   * gLeft and glLeft, and likewise gRight and glRight, read different R.id entries. Using the
   * wrong one still compiles, and the error appears only at run time when the lookup finds another
   * view or none.
   */
  public static final int gLeft = R.id.gLeft;
  public static final int gRight = R.id.gRight;
  public static final int glEnd = R.id.glEnd;
  public static final int glFloating = R.id.glFloating;
  public static final int glLeft = R.id.glLeft;
  public static final int glRight = R.id.glRight;
  public static final int glStart = R.id.glStart;
  public static final int glTop = R.id.glTop;
  public static final int gsShape = R.id.gsShape;
  public static final int gsSize = R.id.gsSize;
  public static final int icCase = R.id.icCase;
  public static final int iccCase01 = R.id.iccCase01;
  public static final int iccCase02 = R.id.iccCase02;
  public static final int iccCase03 = R.id.iccCase03;
  public static final int imgBtn_voice_close = R.id.imgBtn_voice_close;
  public static final int ivBack = R.id.ivBack;
  public static final int ivBg = R.id.ivBg;
  public static final int ivRefresh = R.id.ivRefresh;
  public static final int layoutLabel = R.id.layoutLabel;
  public static final int layoutLiveMsg01 = R.id.layoutLiveMsg01;
  public static final int layoutLiveMsg02 = R.id.layoutLiveMsg02;
  public static final int layout_appbar_main = R.id.layout_appbar_main;
  public static final int layout_appbar_top = R.id.layout_appbar_top;
  public static final int layout_back = R.id.layout_back;
  public static final int layout_filter = R.id.layout_filter;
  public static final int layout_floating = R.id.layout_floating;
  public static final int layout_text_ex = R.id.layout_text_ex;
  public static final int lcCertifyMark = R.id.lcCertifyMark;
  public static final int lcPriceInfoMark = R.id.lcPriceInfoMark;
  public static final int llPadding = R.id.llPadding;
  public static final int pvDeliveryAndMallInfo = R.id.pvDeliveryAndMallInfo;
  public static final int pvDeliveryInfo = R.id.pvDeliveryInfo;
  public static final int pvRepMedia = R.id.pvRepMedia;
  public static final int rankingView = R.id.rankingView;
  /**
   * recyclerView and recycler_view each copy their own R.id field. Whether the two ints are equal
   * depends on R, not on this class.
   */
  public static final int recyclerView = R.id.recyclerView;
  public static final int recycler_view = R.id.recycler_view;
  public static final int rootView = R.id.rootView;
  public static final int rvBody = R.id.rvBody;
  public static final int rvBottomMark = R.id.rvBottomMark;
  public static final int rvCategoryBanr = R.id.rvCategoryBanr;
  public static final int rvCategoryTab = R.id.rvCategoryTab;
  public static final int rvFullcase = R.id.rvFullcase;
  public static final int rvInfos = R.id.rvInfos;
  public static final int rvMedia = R.id.rvMedia;
  public static final int rvWidget = R.id.rvWidget;
  public static final int sBackPanel = R.id.sBackPanel;
  public static final int sButton = R.id.sButton;
  public static final int sItemInfoBottom = R.id.sItemInfoBottom;
  public static final int sItemInfoTop = R.id.sItemInfoTop;
  public static final int sTitleGap = R.id.sTitleGap;
  public static final int sTopKeyboard = R.id.sTopKeyboard;
  public static final int sdBanner = R.id.sdBanner;
  public static final int sdBrandImg = R.id.sdBrandImg;
  public static final int sdvBanner = R.id.sdvBanner;
  public static final int sdvGpt = R.id.sdvGpt;
  /**
   * Although the name ends in view_height, this field is read from R.id like its neighbours. It
   * holds an id resource, not a size.
   */
  public static final int search_result_item_animator_view_height = R.id.search_result_item_animator_view_height;
  public static final int selectbox_data = R.id.selectbox_data;
  public static final int swDisableCheck = R.id.swDisableCheck;
  public static final int swTouchSpace = R.id.swTouchSpace;
  public static final int t_state = R.id.t_state;
  public static final int t_sticker_tag = R.id.t_sticker_tag;
  public static final int text_voice_comment = R.id.text_voice_comment;
  public static final int text_voice_comment_hint = R.id.text_voice_comment_hint;
  public static final int top_ani = R.id.top_ani;
  public static final int top_icon = R.id.top_icon;
  public static final int tvBrandNm = R.id.tvBrandNm;
  public static final int tvBrandSubNm = R.id.tvBrandSubNm;
  public static final int tvCaseTitle = R.id.tvCaseTitle;
  public static final int tvClose = R.id.tvClose;
  public static final int tvDay = R.id.tvDay;
  public static final int tvDcRate = R.id.tvDcRate;
  public static final int tvDisplayPrice = R.id.tvDisplayPrice;
  public static final int tvEmpty = R.id.tvEmpty;
  public static final int tvFluc = R.id.tvFluc;
  public static final int tvHelpfulCount = R.id.tvHelpfulCount;
  public static final int tvHour = R.id.tvHour;
  public static final int tvIconName = R.id.tvIconName;
  public static final int tvIconTintName = R.id.tvIconTintName;
  public static final int tvItemNm = R.id.tvItemNm;
  public static final int tvLabel = R.id.tvLabel;
  public static final int tvLiveMsg01 = R.id.tvLiveMsg01;
  public static final int tvLiveMsg02 = R.id.tvLiveMsg02;
  public static final int tvLoginId = R.id.tvLoginId;
  public static final int tvMainTitle = R.id.tvMainTitle;
  public static final int tvMinute = R.id.tvMinute;
  public static final int tvNew = R.id.tvNew;
  public static final int tvRank = R.id.tvRank;
  public static final int tvRanking = R.id.tvRanking;
  public static final int tvSecond = R.id.tvSecond;
  public static final int tvSubTitle = R.id.tvSubTitle;
  public static final int tvSubTitle01 = R.id.tvSubTitle01;
  public static final int tvSubTitle02 = R.id.tvSubTitle02;
  public static final int tvSuffixTxt = R.id.tvSuffixTxt;
  public static final int tvSummaryContent = R.id.tvSummaryContent;
  public static final int tvTalkCount = R.id.tvTalkCount;
  public static final int tvTitle = R.id.tvTitle;
  public static final int vAchvBar = R.id.vAchvBar;
  /**
   * adIcon, at the top of this block, and vAdIcon here read different R.id entries. Code must use
   * the field whose name matches the id the view was actually given.
   */
  public static final int vAdIcon = R.id.vAdIcon;
  public static final int vBackground = R.id.vBackground;
  public static final int vBottom = R.id.vBottom;
  public static final int vBottomDivider = R.id.vBottomDivider;
  public static final int vBottomKeyboard = R.id.vBottomKeyboard;
  public static final int vDivider = R.id.vDivider;
  public static final int vDynamic = R.id.vDynamic;
  public static final int vExpCart = R.id.vExpCart;
  public static final int vFloatingProgress = R.id.vFloatingProgress;
  public static final int vFloatingProgressTooltip = R.id.vFloatingProgressTooltip;
  public static final int vLabelBg = R.id.vLabelBg;
  public static final int vLiveCamera = R.id.vLiveCamera;
  public static final int vPhotoLibrary = R.id.vPhotoLibrary;
  public static final int vQuickPopup = R.id.vQuickPopup;
  public static final int vSwipe = R.id.vSwipe;
  public static final int vTitleBar = R.id.vTitleBar;
  public static final int vTop = R.id.vTop;
  /**
   * This is the last field. Every member is static and final, so callers never need an instance;
   * the class does nothing beyond supplying these values.
   */
  public static final int vTopDivider = R.id.vTopDivider;
}
