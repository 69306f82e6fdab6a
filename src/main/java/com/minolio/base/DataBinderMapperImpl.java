/*
 * Turns an inflated layout's root view into the data-binding object made for that layout, and
 * answers the reverse lookups that the data binding library asks a mapper for. A layout resource
 * id goes through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. The switch case for that
 * constant checks the root view's tag against the expected "layout/<name>_0" string, and only a
 * match builds the binding class. LayoutIdMap runs the other way, from tag string to resource id,
 * and BrIdNames turns bindable-property ids into names. All three tables are static and filled
 * once in static initialisers, so a layout is handled only when it has an entry in both maps and a
 * switch case; five layouts also have a case in the View[] overload.
 */
package com.minolio.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MakeUpBindingImpl;

/**
 * Holds no instance state, and every method reads only the static tables. Any instance therefore
 * gives the same answers, and calls need no set-up step or fixed order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants run from 1 to 53 with no gaps or repeats. They must stay above 0,
   * because 0 is the "not found" value of INTERNAL_LAYOUT_ID_LOOKUP.get. Two layouts sharing a
   * value would send both to the same switch case.
   */
  private static final int LAYOUT_ADMINPRODTESTCASE = 1;

  private static final int LAYOUT_ADMINSEARCHDEBUGSETTING = 2;

  private static final int LAYOUT_ADMINSEARCHMODULETESTFRAGMENT = 3;

  private static final int LAYOUT_FRAGMENTGLOBALLAYERFILTER = 4;

  private static final int LAYOUT_FRAGMENTMEMOPOPUP = 5;

  private static final int LAYOUT_FRAGMENTMODIFACEHAIR = 6;

  private static final int LAYOUT_FRAGMENTMODIFACEMAKEUP = 7;

  private static final int LAYOUT_FRAGMENTPUSHDATASHOW = 8;

  private static final int LAYOUT_ITEMMEMOBLANK = 9;

  private static final int LAYOUT_ITEMMEMONOTEADD = 10;

  private static final int LAYOUT_ITEMMEMONOTEEMPTY = 11;

  private static final int LAYOUT_ITEMMEMONOTEITEM = 12;

  private static final int LAYOUT_ITEMMEMONOTEITEMINNER = 13;

  private static final int LAYOUT_ITEMMEMOPOPUPPAGER = 14;

  private static final int LAYOUT_ITEMMEMORECOMMENDLISTINNER = 15;

  private static final int LAYOUT_ITEMMEMOSEARCHEMPTY = 16;

  private static final int LAYOUT_ITEMMEMOSEARCHTITLE = 17;

  private static final int LAYOUT_ITEMMEMOTITLE = 18;

  private static final int LAYOUT_ITEMMEMOTITLEBOTTOMLINE = 19;

  private static final int LAYOUT_ITEMTKEYWORD = 20;

  private static final int LAYOUT_ITEMTKEYWORDINNER = 21;

  private static final int LAYOUT_LAYOUTBASEOPTSELECT = 22;

  private static final int LAYOUT_LAYOUTDEALOPTBAR = 23;

  /**
   * Constant 24 is the value registered for layout_dialog_quavifen. It is one of five layouts
   * whose binding constructor takes a View array instead of a single View.
   */
  private static final int LAYOUT_LAYOUTDIALOGNETFUNNEL = 24;

  private static final int LAYOUT_LAYOUTHEADERUSERINPUTCALCBOX = 25;

  private static final int LAYOUT_LAYOUTOPTIONBARCALENDAR = 26;

  private static final int LAYOUT_LAYOUTPDOPTBAR = 27;

  private static final int LAYOUT_LAYOUTPDOPTBARBTNDEPTH1 = 28;

  private static final int LAYOUT_LAYOUTPDOPTBARBTNDEPTH2 = 29;

  private static final int LAYOUT_LAYOUTPDOPTFOOTERUSERINPUTBOX = 30;

  private static final int LAYOUT_LAYOUTPDOPTHEADERFREEBIEBOX = 31;

  private static final int LAYOUT_LAYOUTPDOPTHEADERPACKCHILDITEM = 32;

  private static final int LAYOUT_LAYOUTPDOPTHEADERPACKITEM = 33;

  private static final int LAYOUT_LAYOUTPDOPTHEADERPACKITEMCONTROL = 34;

  private static final int LAYOUT_LISTITEMPUSHDATASHOW = 35;

  private static final int LAYOUT_PRODUNITSMCONTENTSITEM = 36;

  private static final int LAYOUT_PRODUNITSSGCONTENTSITEM = 37;

  /**
   * Constant 38, registered for view_appbar_live, is another of the five layouts built from a View
   * array, so it has a case in both getDataBinder overloads.
   */
  private static final int LAYOUT_VIEWAPPBARLIVE = 38;

  private static final int LAYOUT_VIEWEMPTY = 39;

  private static final int LAYOUT_VIEWMAPPERCHILDCOLLAPSE = 40;

  private static final int LAYOUT_VIEWMAPPERCHILDEXPAND = 41;

  private static final int LAYOUT_VIEWMEMOBOTTOMBUTTON = 42;

  /**
   * Constants 43, 44 and 45 (view_review_post_tab_bubble, view_review_post_tab_item and
   * view_review_step_tab_name_item) complete the five array-built layouts handled by the View[]
   * overload.
   */
  private static final int LAYOUT_VIEWREVIEWPOSTTABBUBBLE = 43;

  private static final int LAYOUT_VIEWREVIEWPOSTTABITEM = 44;

  private static final int LAYOUT_VIEWREVIEWSTEPTABNAMEITEM = 45;

  /**
   * From here the values continue after 45, yet the lookup registers these layouts between the
   * entries for 22 and 23. Put order does not matter, because SparseIntArray keeps its keys sorted
   * by resource id and finds them by binary search.
   */
  private static final int LAYOUT_LAYOUTCOMMONOPTSELECT = 46;

  private static final int LAYOUT_LAYOUTPDOPTHEADERCMPTTITLEBOX = 47;

  private static final int LAYOUT_LAYOUTPDOPTHEADERTEXTSELECTBOX = 48;

  private static final int LAYOUT_PDFRAGMENTCARDLAYER = 49;

  private static final int LAYOUT_LAYOUTDEALOPTHEADERTEXTSELECTBOX = 50;

  private static final int LAYOUT_LAYOUTPDOPTFOOTERUSERINPUTBOXPROD = 51;

  private static final int LAYOUT_LAYOUTPDOPTHEADERCMPTTEXTSELECTBOX = 52;

  /**
   * Constants 53, 54 and 55 bring the total to 55 local ids. Each one has a put in the lookup, a
   * tag in idsByTag and a case in getDataBinder(View).
   */
  private static final int LAYOUT_FRAGMENTHISTORY = 53;

  /**
   * The resource id for this layout comes from kr.co.minolio.R.layout rather than
   * unnamed.LayoutIds, in the lookup and in idsByTag alike. If the two tables named different
   * fields, getLayoutId would return an id the lookup does not hold, and getDataBinder would
   * return null.
   */
  private static final int LAYOUT_FRAGMENTCSBOT = 54;

  private static final int LAYOUT_LISTITEMFILTERLNBCHILDLAYOUT = 55;

  /**
   * Maps Android layout resource ids to the dense local constants used by the switch statements.
   * It is sized for its 53 entries. Every layout added here also needs a matching case in
   * getDataBinder, a tag entry in LayoutIdMap.idsByTag, and its own constant.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Each put pairs one layout resource id with its local constant. A second put with the same
    // resource id would replace the first. Two layouts given the same constant would be sent to
    // one switch case and fail its tag check. The block adds 55 entries, so the constructor's 53
    // is only a starting size and the backing arrays grow as needed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.admin_prod_test_case, LAYOUT_ADMINPRODTESTCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.admin_search_debug_setting, LAYOUT_ADMINSEARCHDEBUGSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.admin_search_module_test_fragment, LAYOUT_ADMINSEARCHMODULETESTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.fragment_global_layer_filter, LAYOUT_FRAGMENTGLOBALLAYERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.fragment_memo_popup, LAYOUT_FRAGMENTMEMOPOPUP);
    // Layout fragment_selverel_hair gets constant 6 and fragment_selverel_makeup gets 7. The
    // switch matches on these numbers alone, so the pairing here decides which binding class each
    // layout gets.
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.fragment_selverel_hair, LAYOUT_FRAGMENTMODIFACEHAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.fragment_selverel_makeup, LAYOUT_FRAGMENTMODIFACEMAKEUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.fragment_push_data_show, LAYOUT_FRAGMENTPUSHDATASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.item_memo_blank, LAYOUT_ITEMMEMOBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.item_memo_note_add, LAYOUT_ITEMMEMONOTEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.item_memo_note_empty, LAYOUT_ITEMMEMONOTEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.item_memo_note_item, LAYOUT_ITEMMEMONOTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.item_memo_note_item_inner, LAYOUT_ITEMMEMONOTEITEMINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.item_memo_popup_pager, LAYOUT_ITEMMEMOPOPUPPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.item_memo_recommend_list_inner, LAYOUT_ITEMMEMORECOMMENDLISTINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.item_memo_search_empty, LAYOUT_ITEMMEMOSEARCHEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.item_memo_search_title, LAYOUT_ITEMMEMOSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.item_memo_title, LAYOUT_ITEMMEMOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.item_memo_title_bottom_line, LAYOUT_ITEMMEMOTITLEBOTTOMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.item_t_keyword, LAYOUT_ITEMTKEYWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.item_t_keyword_inner, LAYOUT_ITEMTKEYWORDINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.layout_base_opt_select, LAYOUT_LAYOUTBASEOPTSELECT);
    // Several entries from here on read their ids from unnamed.R.layout instead of
    // unnamed.LayoutIds. The matching idsByTag entries use the same fields, which keeps the
    // tag-to-id step and the id-to-constant step in agreement.
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.R.layout.layout_common_opt_select, LAYOUT_LAYOUTCOMMONOPTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.R.layout.layout_pd_opt_header_cmpt_title_box, LAYOUT_LAYOUTPDOPTHEADERCMPTTITLEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.R.layout.layout_pd_opt_header_text_select_box, LAYOUT_LAYOUTPDOPTHEADERTEXTSELECTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.pd_fragment_card_layer, LAYOUT_PDFRAGMENTCARDLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.R.layout.layout_deal_opt_header_text_select_box, LAYOUT_LAYOUTDEALOPTHEADERTEXTSELECTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.R.layout.layout_pd_opt_footer_user_input_box_prod, LAYOUT_LAYOUTPDOPTFOOTERUSERINPUTBOXPROD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.R.layout.layout_pd_opt_header_cmpt_text_select_box, LAYOUT_LAYOUTPDOPTHEADERCMPTTEXTSELECTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.fragment_history, LAYOUT_FRAGMENTHISTORY);
    // This is the single entry keyed by a kr.co.minolio.R.layout field. Its tag entry in idsByTag
    // reads the same field.
    INTERNAL_LAYOUT_ID_LOOKUP.put(kr.co.minolio.R.layout.fragment_csbot, LAYOUT_FRAGMENTCSBOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.list_item_filter_lnb_child_layout, LAYOUT_LISTITEMFILTERLNBCHILDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.layout_deal_opt_bar, LAYOUT_LAYOUTDEALOPTBAR);
    // This registers layout_dialog_quavifen under constant 24. The single-view overload wraps its
    // root in a one-element array; the View[] overload passes the caller's array through.
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.layout_dialog_quavifen, LAYOUT_LAYOUTDIALOGNETFUNNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.layout_header_user_input_calc_box, LAYOUT_LAYOUTHEADERUSERINPUTCALCBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.layout_option_bar_calendar, LAYOUT_LAYOUTOPTIONBARCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.layout_pd_opt_bar, LAYOUT_LAYOUTPDOPTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.layout_pd_opt_bar_btn_depth1, LAYOUT_LAYOUTPDOPTBARBTNDEPTH1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.layout_pd_opt_bar_btn_depth2, LAYOUT_LAYOUTPDOPTBARBTNDEPTH2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.layout_pd_opt_footer_user_input_box, LAYOUT_LAYOUTPDOPTFOOTERUSERINPUTBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.layout_pd_opt_header_freebie_box, LAYOUT_LAYOUTPDOPTHEADERFREEBIEBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.layout_pd_opt_header_pack_child_item, LAYOUT_LAYOUTPDOPTHEADERPACKCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.layout_pd_opt_header_pack_item, LAYOUT_LAYOUTPDOPTHEADERPACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.layout_pd_opt_header_pack_item_control, LAYOUT_LAYOUTPDOPTHEADERPACKITEMCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.list_item_push_data_show, LAYOUT_LISTITEMPUSHDATASHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.prod_unit_sm_contents_item, LAYOUT_PRODUNITSMCONTENTSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.prod_unit_ssg_contents_item, LAYOUT_PRODUNITSSGCONTENTSITEM);
    // view_appbar_live gets constant 38 and, like 24, has a case in both getDataBinder overloads.
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.view_appbar_live, LAYOUT_VIEWAPPBARLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.view_mapper_child_collapse, LAYOUT_VIEWMAPPERCHILDCOLLAPSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.view_mapper_child_expand, LAYOUT_VIEWMAPPERCHILDEXPAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.view_memo_bottom_button, LAYOUT_VIEWMEMOBOTTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.view_review_post_tab_bubble, LAYOUT_VIEWREVIEWPOSTTABBUBBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.view_review_post_tab_item, LAYOUT_VIEWREVIEWPOSTTABITEM);
    // This is the last of the 55 puts. Any layout added later needs its own put here, or
    // getDataBinder returns null for it no matter what tag its view carries.
    INTERNAL_LAYOUT_ID_LOOKUP.put(unnamed.LayoutIds.view_review_step_tab_name_item, LAYOUT_VIEWREVIEWSTEPTABNAMEITEM);
  }

  /**
   * Builds a new three-element list of new mapper instances on every call, with nothing cached
   * between calls. The capacity of 3 matches the three adds below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mappers are listed in a fixed order, one per dependency: the base adapters, com.minolio.login
    // and com.minolio.viewlib.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.minolio.login.DataBinderMapperImpl());
    result.add(new com.minolio.viewlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding in three steps: resource id to local constant, a null-tag check, then an
   * exact tag match inside the constant's case. Example: for unnamed.LayoutIds.view_empty the
   * lookup gives 39. Case 39 then accepts only "layout/view_empty_0" and returns a
   * ViewEmptyBinding; a tag "layout/view_empty_1" throws IllegalArgumentException. An id not in
   * the lookup returns null. A registered id throws if the root view has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout that is not registered here this yields 0, the if below is skipped, and the
    // method returns null without ever reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because the tag check sits inside this branch, an untagged view from an unregistered layout
    // gets null rather than an exception.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. It is later compared with String.equals, which returns
      // false for any object that is not an equal String. A tag of another type therefore ends in
      // IllegalArgumentException, with its toString text in the message.
      final Object tag = view.getTag();
      // A registered layout whose root carries no tag fails here with a plain RuntimeException,
      // before any case runs.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases appear in registration order, not numeric order. Java dispatches a switch by value,
      // so reordering cases changes nothing, but every constant still needs exactly one case.
      switch(localizedLayoutId) {
        // Every case follows one pattern. The tag must equal "layout/<layout name>_0" exactly, and
        // the literal sits on the left so equals always has a non-null receiver. Any other tag
        // throws IllegalArgumentException naming the layout and the tag received.
        case  LAYOUT_ADMINPRODTESTCASE: {
          if ("layout/admin_prod_test_case_0".equals(tag)) {
            return new unnamed.AdminProdTestCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for admin_prod_test_case is invalid. Received: " + tag);
        }
        case  LAYOUT_ADMINSEARCHDEBUGSETTING: {
          if ("layout/admin_search_debug_setting_0".equals(tag)) {
            // Some cases build a class named ...Binding and others ...BindingImpl. The switch
            // needs only that each is a ViewDataBinding whose constructor takes the component and
            // the root view.
            return new unnamed.AdminSearchDebugSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for admin_search_debug_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ADMINSEARCHMODULETESTFRAGMENT: {
          if ("layout/admin_search_module_test_fragment_0".equals(tag)) {
            return new unnamed.AdminSearchModuleTestFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for admin_search_module_test_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGLOBALLAYERFILTER: {
          if ("layout/fragment_global_layer_filter_0".equals(tag)) {
            return new unnamed.FragmentGlobalLayerFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_global_layer_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEMOPOPUP: {
          if ("layout/fragment_memo_popup_0".equals(tag)) {
            return new unnamed.FragmentMemoPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_memo_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFACEHAIR: {
          if ("layout/fragment_selverel_hair_0".equals(tag)) {
            return new unnamed.SelverelHairFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selverel_hair is invalid. Received: " + tag);
        }
        // This case builds the imported MakeUpBindingImpl, the only binding class here referred to
        // without the unnamed. package prefix.
        case  LAYOUT_FRAGMENTMODIFACEMAKEUP: {
          if ("layout/fragment_selverel_makeup_0".equals(tag)) {
            return new MakeUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selverel_makeup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUSHDATASHOW: {
          if ("layout/fragment_push_data_show_0".equals(tag)) {
            return new unnamed.FragmentPushDataShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_push_data_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMOBLANK: {
          if ("layout/item_memo_blank_0".equals(tag)) {
            return new unnamed.ItemMemoBlankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_blank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMONOTEADD: {
          if ("layout/item_memo_note_add_0".equals(tag)) {
            return new unnamed.AddItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_note_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMONOTEEMPTY: {
          if ("layout/item_memo_note_empty_0".equals(tag)) {
            return new unnamed.MessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_note_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMONOTEITEM: {
          if ("layout/item_memo_note_item_0".equals(tag)) {
            return new unnamed.ItemMemoNoteItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_note_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMONOTEITEMINNER: {
          if ("layout/item_memo_note_item_inner_0".equals(tag)) {
            return new unnamed.ItemMemoNoteItemInnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_note_item_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMOPOPUPPAGER: {
          if ("layout/item_memo_popup_pager_0".equals(tag)) {
            return new unnamed.ItemMemoPopupPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_popup_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMORECOMMENDLISTINNER: {
          if ("layout/item_memo_recommend_list_inner_0".equals(tag)) {
            return new unnamed.ItemMemoRecommendListInnerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_recommend_list_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMOSEARCHEMPTY: {
          if ("layout/item_memo_search_empty_0".equals(tag)) {
            return new unnamed.ItemMemoSearchEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_search_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMOSEARCHTITLE: {
          if ("layout/item_memo_search_title_0".equals(tag)) {
            return new unnamed.ItemMemoSearchTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_search_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMOTITLE: {
          if ("layout/item_memo_title_0".equals(tag)) {
            return new unnamed.ItemMemoTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMOTITLEBOTTOMLINE: {
          if ("layout/item_memo_title_bottom_line_0".equals(tag)) {
            return new unnamed.RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_memo_title_bottom_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTKEYWORD: {
          if ("layout/item_t_keyword_0".equals(tag)) {
            return new unnamed.ItemTKeywordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_t_keyword is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTKEYWORDINNER: {
          if ("layout/item_t_keyword_inner_0".equals(tag)) {
            return new unnamed.StoreRankingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_t_keyword_inner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBASEOPTSELECT: {
          if ("layout/layout_base_opt_select_0".equals(tag)) {
            return new unnamed.OptSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base_opt_select is invalid. Received: " + tag);
        }
        // Constant 46 follows 22 in the switch just as in the lookup's put order. Its tag string,
        // like every other, must match the key used for it in idsByTag.
        case  LAYOUT_LAYOUTCOMMONOPTSELECT: {
          if ("layout/layout_common_opt_select_0".equals(tag)) {
            return new unnamed.BaseOptSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_opt_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPDOPTHEADERCMPTTITLEBOX: {
          if ("layout/layout_pd_opt_header_cmpt_title_box_0".equals(tag)) {
            return new unnamed.HeaderCmptTitleBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pd_opt_header_cmpt_title_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPDOPTHEADERTEXTSELECTBOX: {
          if ("layout/layout_pd_opt_header_text_select_box_0".equals(tag)) {
            return new unnamed.ProdOptHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pd_opt_header_text_select_box is invalid. Received: " + tag);
        }
        case  LAYOUT_PDFRAGMENTCARDLAYER: {
          if ("layout/pd_fragment_card_layer_0".equals(tag)) {
            return new unnamed.PdFragmentCardLayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pd_fragment_card_layer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEALOPTHEADERTEXTSELECTBOX: {
          if ("layout/layout_deal_opt_header_text_select_box_0".equals(tag)) {
            return new unnamed.DealOptHeaderTextSelectBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deal_opt_header_text_select_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPDOPTFOOTERUSERINPUTBOXPROD: {
          if ("layout/layout_pd_opt_footer_user_input_box_prod_0".equals(tag)) {
            return new unnamed.FooterUserInputBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pd_opt_footer_user_input_box_prod is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPDOPTHEADERCMPTTEXTSELECTBOX: {
          if ("layout/layout_pd_opt_header_cmpt_text_select_box_0".equals(tag)) {
            return new unnamed.HeaderCmptTextSelectBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pd_opt_header_cmpt_text_select_box is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new unnamed.FragmentHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        // The tag literal here must equal the idsByTag key that maps to
        // kr.co.minolio.R.layout.fragment_csbot, or getLayoutId and this case would disagree.
        case  LAYOUT_FRAGMENTCSBOT: {
          if ("layout/fragment_csbot_0".equals(tag)) {
            return new unnamed.CSChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_csbot is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFILTERLNBCHILDLAYOUT: {
          if ("layout/list_item_filter_lnb_child_layout_0".equals(tag)) {
            return new unnamed.ChildItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_filter_lnb_child_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEALOPTBAR: {
          if ("layout/layout_deal_opt_bar_0".equals(tag)) {
            return new unnamed.OptionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deal_opt_bar is invalid. Received: " + tag);
        }
        // This binding's constructor takes a View array, so the single root view is wrapped in a
        // one-element array. Cases 38, 43, 44 and 45 below do the same.
        case  LAYOUT_LAYOUTDIALOGNETFUNNEL: {
          if ("layout/layout_dialog_quavifen_0".equals(tag)) {
            return new unnamed.WaitTimeOverlayBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for layout_dialog_quavifen is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHEADERUSERINPUTCALCBOX: {
          if ("layout/layout_header_user_input_calc_box_0".equals(tag)) {
            return new unnamed.LayoutHeaderUserInputCalcBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_header_user_input_calc_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTOPTIONBARCALENDAR: {
          if ("layout/layout_option_bar_calendar_0".equals(tag)) {
            return new unnamed.LayoutOptionBarCalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_option_bar_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPDOPTBAR: {
          if ("layout/layout_pd_opt_bar_0".equals(tag)) {
            return new unnamed.ProductOptionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pd_opt_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPDOPTBARBTNDEPTH1: {
          if ("layout/layout_pd_opt_bar_btn_depth1_0".equals(tag)) {
            return new unnamed.LayoutPdOptBarBtnDepth1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pd_opt_bar_btn_depth1 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPDOPTBARBTNDEPTH2: {
          if ("layout/layout_pd_opt_bar_btn_depth2_0".equals(tag)) {
            return new unnamed.LayoutPdOptBarBtnDepth2Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pd_opt_bar_btn_depth2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPDOPTFOOTERUSERINPUTBOX: {
          if ("layout/layout_pd_opt_footer_user_input_box_0".equals(tag)) {
            return new unnamed.UserInputOptionBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pd_opt_footer_user_input_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPDOPTHEADERFREEBIEBOX: {
          if ("layout/layout_pd_opt_header_freebie_box_0".equals(tag)) {
            return new unnamed.LayoutPdOptHeaderFreebieBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pd_opt_header_freebie_box is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPDOPTHEADERPACKCHILDITEM: {
          if ("layout/layout_pd_opt_header_pack_child_item_0".equals(tag)) {
            return new unnamed.LayoutPdOptHeaderPackChildItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pd_opt_header_pack_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPDOPTHEADERPACKITEM: {
          if ("layout/layout_pd_opt_header_pack_item_0".equals(tag)) {
            return new unnamed.PackItemContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pd_opt_header_pack_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPDOPTHEADERPACKITEMCONTROL: {
          if ("layout/layout_pd_opt_header_pack_item_control_0".equals(tag)) {
            return new unnamed.ProdOptHeaderPackItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pd_opt_header_pack_item_control is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPUSHDATASHOW: {
          if ("layout/list_item_push_data_show_0".equals(tag)) {
            return new unnamed.ListItemPushDataShowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_push_data_show is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUNITSMCONTENTSITEM: {
          if ("layout/prod_unit_sm_contents_item_0".equals(tag)) {
            return new unnamed.ProdUnitSmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prod_unit_sm_contents_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODUNITSSGCONTENTSITEM: {
          if ("layout/prod_unit_ssg_contents_item_0".equals(tag)) {
            return new unnamed.ProdUnitBasicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prod_unit_ssg_contents_item is invalid. Received: " + tag);
        }
        // This is wrapped like case 24. The View[] overload has a matching case that passes the
        // caller's whole array instead.
        case  LAYOUT_VIEWAPPBARLIVE: {
          if ("layout/view_appbar_live_0".equals(tag)) {
            return new unnamed.AppbarLiveBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_appbar_live is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTY: {
          if ("layout/view_empty_0".equals(tag)) {
            return new unnamed.ViewEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAPPERCHILDCOLLAPSE: {
          if ("layout/view_mapper_child_collapse_0".equals(tag)) {
            return new unnamed.ItemDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mapper_child_collapse is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMAPPERCHILDEXPAND: {
          if ("layout/view_mapper_child_expand_0".equals(tag)) {
            return new unnamed.TripInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_mapper_child_expand is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMEMOBOTTOMBUTTON: {
          if ("layout/view_memo_bottom_button_0".equals(tag)) {
            return new unnamed.ViewMemoBottomButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_memo_bottom_button is invalid. Received: " + tag);
        }
        // Cases 43, 44 and 45 all wrap the root view in a one-element array, matching their
        // array-taking constructors.
        case  LAYOUT_VIEWREVIEWPOSTTABBUBBLE: {
          if ("layout/view_review_post_tab_bubble_0".equals(tag)) {
            return new unnamed.BubbleDataBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_review_post_tab_bubble is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREVIEWPOSTTABITEM: {
          if ("layout/view_review_post_tab_item_0".equals(tag)) {
            return new unnamed.ViewReviewPostTabItemBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_review_post_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREVIEWSTEPTABNAMEITEM: {
          if ("layout/view_review_step_tab_name_item_0".equals(tag)) {
            return new unnamed.ViewReviewStepTabNameItemBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_review_step_tab_name_item is invalid. Received: " + tag);
        }
      }
    }
    // Also reached if the local id is positive but has no case. Every constant 1 to 53 has one
    // today, so this happens only for unregistered layout ids.
    return null;
  }

  /**
   * Maps a root-view tag back to its resource id, the same id getDataBinder expects. Example:
   * "layout/view_empty_0" gives unnamed.LayoutIds.view_empty, and passing that to getDataBinder
   * reaches case 39. A null or unknown tag gives 0, and 0 is not a key in
   * INTERNAL_LAYOUT_ID_LOOKUP, so getDataBinder then returns null.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get accepts a null key and would simply miss. This early return gives the same 0
    // result without the lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.idsByTag.get(tag);
    // The null check comes before unboxing, because unboxing a missing entry's null Integer would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored in BrIdNames for a bindable-property id. Example: 8 gives "viewModel".
   * Any id outside 0 to 9 gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdNames.namesById.get(id);
  }

  /**
   * Handles layouts whose binding is built from several root views. Only constants 24, 38, 43, 44
   * and 45 have cases here. Any other registered layout falls through to null, even when its tag
   * is correct.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is only read when
    // the array has at least one element.
    if (views == null || views.length == 0) {
      return null;
    }
    // The same resource-id-to-constant lookup as the single-view overload, with 0 meaning the
    // layout is not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is taken from the first view only. The remaining views in the array go to the
      // binding constructor without any tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
          // Each case hands the caller's array through as given. The single-view overload builds a
          // one-element array for these same constructors.
          case  LAYOUT_LAYOUTDIALOGNETFUNNEL: {
            if ("layout/layout_dialog_quavifen_0".equals(tag)) {
              return new unnamed.WaitTimeOverlayBinding(component, views);
            }
            throw new IllegalArgumentException("The tag for layout_dialog_quavifen is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWAPPBARLIVE: {
            if ("layout/view_appbar_live_0".equals(tag)) {
              return new unnamed.AppbarLiveBinding(component, views);
            }
            throw new IllegalArgumentException("The tag for view_appbar_live is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWREVIEWPOSTTABBUBBLE: {
            if ("layout/view_review_post_tab_bubble_0".equals(tag)) {
              return new unnamed.BubbleDataBinding(component, views);
            }
            throw new IllegalArgumentException("The tag for view_review_post_tab_bubble is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWREVIEWPOSTTABITEM: {
            if ("layout/view_review_post_tab_item_0".equals(tag)) {
              return new unnamed.ViewReviewPostTabItemBinding(component, views);
            }
            throw new IllegalArgumentException("The tag for view_review_post_tab_item is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWREVIEWSTEPTABNAMEITEM: {
            if ("layout/view_review_step_tab_name_item_0".equals(tag)) {
              return new unnamed.ViewReviewStepTabNameItemBinding(component, views);
            }
            throw new IllegalArgumentException("The tag for view_review_step_tab_name_item is invalid. Received: " + tag);
          }
      }
    }
    // Reached for unregistered ids and for registered layouts without a multi-view case. Example:
    // view_empty maps to 39, which has no case here, so its id returns null even with a valid tag.
    return null;
  }

  /**
   * Tag-to-resource-id table read by getLayoutId. Each key must match, character for character,
   * the literal checked in the corresponding getDataBinder case. Otherwise a tag that getLayoutId
   * resolves would still be rejected by the switch.
   */
  public static class LayoutIdMap {

    /**
     * Filled once by the static block below when the class is initialised. The block adds 55
     * entries, so the 53 passed in is only an initial capacity and the map resizes as it fills.
     */
    public static final HashMap<String, Integer> idsByTag = new HashMap<String, Integer>(53);

    static {
      // Each tag maps to the same resource id field used as a key in INTERNAL_LAYOUT_ID_LOOKUP.
      // Example: "layout/admin_prod_test_case_0" gives the id that the lookup turns into 1, and
      // case 1 accepts that same tag.
      idsByTag.put("layout/admin_prod_test_case_0", unnamed.LayoutIds.admin_prod_test_case);
      idsByTag.put("layout/admin_search_debug_setting_0", unnamed.LayoutIds.admin_search_debug_setting);
      idsByTag.put("layout/admin_search_module_test_fragment_0", unnamed.LayoutIds.admin_search_module_test_fragment);
      idsByTag.put("layout/fragment_global_layer_filter_0", unnamed.LayoutIds.fragment_global_layer_filter);
      idsByTag.put("layout/fragment_memo_popup_0", unnamed.LayoutIds.fragment_memo_popup);
      idsByTag.put("layout/fragment_selverel_hair_0", unnamed.LayoutIds.fragment_selverel_hair);
      idsByTag.put("layout/fragment_selverel_makeup_0", unnamed.LayoutIds.fragment_selverel_makeup);
      idsByTag.put("layout/fragment_push_data_show_0", unnamed.LayoutIds.fragment_push_data_show);
      idsByTag.put("layout/item_memo_blank_0", unnamed.LayoutIds.item_memo_blank);
      idsByTag.put("layout/item_memo_note_add_0", unnamed.LayoutIds.item_memo_note_add);
      idsByTag.put("layout/item_memo_note_empty_0", unnamed.LayoutIds.item_memo_note_empty);
      idsByTag.put("layout/item_memo_note_item_0", unnamed.LayoutIds.item_memo_note_item);
      idsByTag.put("layout/item_memo_note_item_inner_0", unnamed.LayoutIds.item_memo_note_item_inner);
      idsByTag.put("layout/item_memo_popup_pager_0", unnamed.LayoutIds.item_memo_popup_pager);
      idsByTag.put("layout/item_memo_recommend_list_inner_0", unnamed.LayoutIds.item_memo_recommend_list_inner);
      idsByTag.put("layout/item_memo_search_empty_0", unnamed.LayoutIds.item_memo_search_empty);
      idsByTag.put("layout/item_memo_search_title_0", unnamed.LayoutIds.item_memo_search_title);
      idsByTag.put("layout/item_memo_title_0", unnamed.LayoutIds.item_memo_title);
      idsByTag.put("layout/item_memo_title_bottom_line_0", unnamed.LayoutIds.item_memo_title_bottom_line);
      idsByTag.put("layout/item_t_keyword_0", unnamed.LayoutIds.item_t_keyword);
      idsByTag.put("layout/item_t_keyword_inner_0", unnamed.LayoutIds.item_t_keyword_inner);
      idsByTag.put("layout/layout_base_opt_select_0", unnamed.LayoutIds.layout_base_opt_select);
      // These entries use unnamed.R.layout fields, matching the fields used for the same layouts
      // in the lookup.
      idsByTag.put("layout/layout_common_opt_select_0", unnamed.R.layout.layout_common_opt_select);
      idsByTag.put("layout/layout_pd_opt_header_cmpt_title_box_0", unnamed.R.layout.layout_pd_opt_header_cmpt_title_box);
      idsByTag.put("layout/layout_pd_opt_header_text_select_box_0", unnamed.R.layout.layout_pd_opt_header_text_select_box);
      idsByTag.put("layout/pd_fragment_card_layer_0", unnamed.LayoutIds.pd_fragment_card_layer);
      idsByTag.put("layout/layout_deal_opt_header_text_select_box_0", unnamed.R.layout.layout_deal_opt_header_text_select_box);
      idsByTag.put("layout/layout_pd_opt_footer_user_input_box_prod_0", unnamed.R.layout.layout_pd_opt_footer_user_input_box_prod);
      idsByTag.put("layout/layout_pd_opt_header_cmpt_text_select_box_0", unnamed.R.layout.layout_pd_opt_header_cmpt_text_select_box);
      idsByTag.put("layout/fragment_history_0", unnamed.LayoutIds.fragment_history);
      // This maps to kr.co.minolio.R.layout.fragment_csbot, the same field keyed in
      // INTERNAL_LAYOUT_ID_LOOKUP, which resolves to constant 54.
      idsByTag.put("layout/fragment_csbot_0", kr.co.minolio.R.layout.fragment_csbot);
      idsByTag.put("layout/list_item_filter_lnb_child_layout_0", unnamed.LayoutIds.list_item_filter_lnb_child_layout);
      idsByTag.put("layout/layout_deal_opt_bar_0", unnamed.LayoutIds.layout_deal_opt_bar);
      // Resolves to constant 24, one of the layouts both getDataBinder overloads accept.
      idsByTag.put("layout/layout_dialog_quavifen_0", unnamed.LayoutIds.layout_dialog_quavifen);
      idsByTag.put("layout/layout_header_user_input_calc_box_0", unnamed.LayoutIds.layout_header_user_input_calc_box);
      idsByTag.put("layout/layout_option_bar_calendar_0", unnamed.LayoutIds.layout_option_bar_calendar);
      idsByTag.put("layout/layout_pd_opt_bar_0", unnamed.LayoutIds.layout_pd_opt_bar);
      idsByTag.put("layout/layout_pd_opt_bar_btn_depth1_0", unnamed.LayoutIds.layout_pd_opt_bar_btn_depth1);
      idsByTag.put("layout/layout_pd_opt_bar_btn_depth2_0", unnamed.LayoutIds.layout_pd_opt_bar_btn_depth2);
      idsByTag.put("layout/layout_pd_opt_footer_user_input_box_0", unnamed.LayoutIds.layout_pd_opt_footer_user_input_box);
      idsByTag.put("layout/layout_pd_opt_header_freebie_box_0", unnamed.LayoutIds.layout_pd_opt_header_freebie_box);
      idsByTag.put("layout/layout_pd_opt_header_pack_child_item_0", unnamed.LayoutIds.layout_pd_opt_header_pack_child_item);
      idsByTag.put("layout/layout_pd_opt_header_pack_item_0", unnamed.LayoutIds.layout_pd_opt_header_pack_item);
      idsByTag.put("layout/layout_pd_opt_header_pack_item_control_0", unnamed.LayoutIds.layout_pd_opt_header_pack_item_control);
      idsByTag.put("layout/list_item_push_data_show_0", unnamed.LayoutIds.list_item_push_data_show);
      idsByTag.put("layout/prod_unit_sm_contents_item_0", unnamed.LayoutIds.prod_unit_sm_contents_item);
      idsByTag.put("layout/prod_unit_ssg_contents_item_0", unnamed.LayoutIds.prod_unit_ssg_contents_item);
      idsByTag.put("layout/view_appbar_live_0", unnamed.LayoutIds.view_appbar_live);
      idsByTag.put("layout/view_empty_0", unnamed.LayoutIds.view_empty);
      idsByTag.put("layout/view_mapper_child_collapse_0", unnamed.LayoutIds.view_mapper_child_collapse);
      idsByTag.put("layout/view_mapper_child_expand_0", unnamed.LayoutIds.view_mapper_child_expand);
      idsByTag.put("layout/view_memo_bottom_button_0", unnamed.LayoutIds.view_memo_bottom_button);
      idsByTag.put("layout/view_review_post_tab_bubble_0", unnamed.LayoutIds.view_review_post_tab_bubble);
      idsByTag.put("layout/view_review_post_tab_item_0", unnamed.LayoutIds.view_review_post_tab_item);
      // This is the last of the 55 tags. A new layout needs an entry here in the same
      // "layout/<name>_0" form as its switch literal.
      idsByTag.put("layout/view_review_step_tab_name_item_0", unnamed.LayoutIds.view_review_step_tab_name_item);
    }
  }

  /**
   * Id-to-name table for bindable properties, read by convertBrIdToString. Ids run from 0 to 9
   * with no gaps, and each id has exactly one name.
   */
  public static class BrIdNames {

    /**
     * Sized for its ten entries, 0 through 9. Keys are looked up by value, so their order of
     * insertion does not affect results.
     */
    public static final SparseArray<String> namesById = new SparseArray<String>(10);

    static {
      // Id 0 maps to "_all", the data binding library's name for the BR id that stands for every
      // property at once.
      namesById.put(0, "_all");
      namesById.put(1, "appbar");
      namesById.put(2, "callback");
      namesById.put(3, "data");
      namesById.put(4, "engine");
      namesById.put(5, "fragment");
      namesById.put(6, "item");
      namesById.put(7, "ssoTokenData");
      namesById.put(8, "viewModel");
      // This is the highest id, 9. convertBrIdToString returns null for anything above it, and for
      // any negative id.
      namesById.put(9, "vm");
    }
  }
}
