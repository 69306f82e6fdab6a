/*
 * Builds a card of category tabs, an area wheel and one filter row from the TripPopularItem and
 * DisplayMall given to setData. setData stores both, then refreshTabs shows one tab view per tab
 * entry (up to four), loads the area list into the WheelListView and, when a checked hotel tab
 * exists, builds a stay-type popup behind filterText. A tab tap restyles the tabs, resets the
 * wheel to position 0, logs the tab's reacting code and passes the tab id to the
 * TripTabClickListener. Area and filter picks go to the WheelClickListener along with the sex code
 * and data id held in fields.
 */
package com.minolio.base.presentation.malltemplate.trip.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.environs.SsgApplication;
import com.minolio.base.data.entity.trip.AreaCornrList;
import com.minolio.base.data.entity.trip.TabCornrList;
import com.minolio.base.data.entity.trip.TripHotelPopuStayTypeList;
import com.minolio.base.data.entity.trip.TripPopularItem;
import com.minolio.base.data.entity.trip.TripUserInfo;
import com.milelia.commonpopup.CommonPopupFragment;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.DataNode;
import kr.co.minolio.R;
import com.melvetix.data.DisplayMall;
import unnamed.MallManager;
import unnamed.TripTabClickListener;
import unnamed.WheelClickListener;

/**
 * Card with up to four category tabs, a wheel list of areas and one filter row. Tab changes go to
 * TripTabClickListener; area and filter picks go to WheelClickListener.
 */
public class TripPopularityWheelView extends ConstraintLayout {

    /**
     * Data id picked in the age popup; it is sent as the third callback argument and cleared by
     * package and activity tabs.
     */
    public String selectedDataId;
    /**
     * Set by setData. refreshTabs, onTabSelected and getSexReactingCode dereference it, so setData
     * must run before any of them.
     */
    public TripPopularItem popularItem;
    public TripTabClickListener tabClickListener;
    public WheelClickListener wheelClickListener;
    /**
     * Passed to WheelListView.setData and to every CommonPopupFragment.newInstance.
     */
    public DisplayMall popupSource;

    /**
     * Holds the four tab views and is hidden when the tab list is null or empty.
     */
    public View categoryView;
    public TextView tabFirstText;
    public TextView tabSecondText;
    public TextView tabThirdText;
    public TextView tabFourthText;
    public View tabFirstView;
    public View tabSecondView;
    public View tabThirdView;
    public View tabFourthView;
    public View tabFirstBar;
    public View tabSecondBar;
    public View tabThirdBar;
    public View tabFourthBar;

    public WheelListView wheelListView;

    // 성별 필터
    public View filterLayout;
    public View allLayout;
    public View maleLayout;
    public View femaleLayout;
    public TextView allText;
    public TextView maleText;
    public TextView femaleText;
    public TextView filterText;
    public String selectedSexCode; // "00": 전체, "10": 남성, "20": 여성
    public View thirdSpace;
    /**
     * Index of the tab styled as selected. It starts at 0, so a first tap on the first tab skips
     * styling, logging and the callback.
     */
    public int selectedTab = 0;
    /**
     * True when refreshTabs finds a tab with chkYn Y and id hotel. It decides whether the
     * stay-type popup is built and whether a KOR area shows the filter row.
     */
    public boolean hasHotelTab = false;
    public LinearLayout wheelContainer;
    /**
     * When true, the next stay-type popup reapplies the checked index and then clears the flag.
     * Area clicks set it and refreshTabs clears it.
     */
    public boolean needsDefaultSelection = false;
    /**
     * Name of the last checked stay type. It is cleared when no hotel tab is checked and written
     * back into filterText on non-KOR area clicks.
     */
    public String selectedStayType = "";

    public TripPopularityWheelView(Context context) {
        this(context, null);
    }

    public TripPopularityWheelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TripPopularityWheelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateView();
    }

    /**
     * Sets selectedSexCode from the tapped view's id via onSexFilterClick.
     */
    public View.OnClickListener clickListener = view -> onSexFilterClick(view);

    public final void inflateView() {
        // attachToRoot is true, so the inflated children hang under this view and the returned
        // view is this view.
        View inflated = LayoutInflater.from(getContext()).inflate(R.layout.list_item_trip_popularity_category, this, true);
        setView(inflated);
    }

    /**
     * Views must be bound before initWheelList adds the wheel to wheelContainer and before tab
     * listeners are set. The filter row starts hidden until a hotel tab or a KOR area shows it.
     */
    private void setView(View view) {
        bindViews(view);
        initWheelList();
        bindTabClick(tabFirstView, 0);
        bindTabClick(tabSecondView, 1);
        bindTabClick(tabThirdView, 2);
        bindTabClick(tabFourthView, 3);
        filterLayout.setVisibility(GONE);
    }


    /**
     * Tab views are looked up inside categoryView, while the wheel container and filter views are
     * looked up in the whole layout.
     */
    public final void bindViews(View view) {
        categoryView = view.findViewById(R.id.layout_popularity_category);
        tabFirstView = categoryView.findViewById(R.id.layout_tab_first);
        tabSecondView = categoryView.findViewById(R.id.layout_tab_second);
        tabThirdView = categoryView.findViewById(R.id.layout_tab_third);
        tabFourthView = categoryView.findViewById(R.id.layout_tab_fourth);
        tabFirstText = categoryView.findViewById(R.id.tv_first);
        tabFirstBar = categoryView.findViewById(R.id.v_bottom_bar_first);
        tabSecondText = categoryView.findViewById(R.id.tv_second);
        tabSecondBar = categoryView.findViewById(R.id.v_bottom_bar_second);
        tabThirdText = categoryView.findViewById(R.id.tv_third);
        tabThirdBar = categoryView.findViewById(R.id.v_bottom_bar_third);
        tabFourthText = categoryView.findViewById(R.id.tv_fourth);
        tabFourthBar = categoryView.findViewById(R.id.v_bottom_bar_fourth);
        wheelContainer = view.findViewById(R.id.layout_wheel);
        filterLayout = view.findViewById(R.id.layout_filter);
        allLayout = view.findViewById(R.id.layout_all);
        maleLayout = view.findViewById(R.id.layout_male);
        femaleLayout = view.findViewById(R.id.layout_female);
        allText = view.findViewById(R.id.tv_all);
        maleText = view.findViewById(R.id.tv_male);
        femaleText = view.findViewById(R.id.tv_female);
        filterText = view.findViewById(R.id.tv_filter);
        thirdSpace = view.findViewById(R.id.space_third);
    }

    public final void initWheelList() {
        wheelListView = new WheelListView(getContext());
        wheelListView.setListener(data -> {
            onAreaClick(data);
        });
        wheelContainer.addView(wheelListView);
    }

    /**
     * Needs popularItem to be set. It runs on each refresh so the wheel shows the current area
     * list.
     */
    public final void updateWheelData() {
        if (wheelListView != null) {
            wheelListView.setData(popularItem.getAreaCornrList(), popupSource, 200);
        }
    }

    /**
     * Reads the flag that onTabSelected sets on the wheel before it notifies tabClickListener, and
     * returns false before the wheel exists.
     */
    public boolean isTabClicked() {
        if (wheelListView == null) {
            return false;
        }

        return wheelListView.isTabClicked();
    }

    /**
     * popupSource is stored before refreshTabs because the wheel data and the stay-type popup both
     * read it.
     */
    public void setData(TripPopularItem data, DisplayMall mall) {
        popularItem = data;
        popupSource = mall;

        refreshTabs();
    }

    /**
     * Either listener may be null. onAreaClick then does nothing, and tab taps restyle but send no
     * callback.
     */
    public void setListener(TripTabClickListener tabClickListener, WheelClickListener wheelClickListener) {
        this.tabClickListener = tabClickListener;
        this.wheelClickListener = wheelClickListener;
    }

    /**
     * Highlights one of the three layouts, treating a null or empty code as all. Any other unknown
     * code leaves the styles unchanged.
     */
    public final void updateSexTabStyle() {
        if (TextUtils.isEmpty(selectedSexCode) || "00".equals(selectedSexCode)) {
            setSelectedStyle(allLayout, allText);
            setUnselectedStyle(maleLayout, maleText);
            setUnselectedStyle(femaleLayout, femaleText);
        } else if ("10".equals(selectedSexCode)) {
            setUnselectedStyle(allLayout, allText);
            setSelectedStyle(maleLayout, maleText);
            setUnselectedStyle(femaleLayout, femaleText);
        } else if ("20".equals(selectedSexCode)) {
            setUnselectedStyle(allLayout, allText);
            setUnselectedStyle(maleLayout, maleText);
            setSelectedStyle(femaleLayout, femaleText);
        }
    }

    public final void setUnselectedStyle(View layout, TextView text) {
        layout.setBackgroundResource(R.drawable.tr_bg_gr_54x30);
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.color_222222));
        text.setTypeface(Typeface.DEFAULT);
    }

    public final void setSelectedStyle(View layout, TextView text) {
        layout.setBackgroundResource(R.drawable.tr_bg_g_54x30);
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        text.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public final void bindTabClick(View tab, int index) {
        tab.setOnClickListener(v -> onTabSelected(index, v));
    }

    /**
     * The text colour id decides the weight: color_222222 gives bold and any other id gives
     * regular. The bar colour comes from the fourth argument alone.
     */
    public final void setTextStyle(TextView text, int unselectedColor, View bar, int dark) {
        text.setTextColor(ContextCompat.getColor(getContext(), unselectedColor));
        if (unselectedColor == R.color.color_222222) {
            text.setTypeface(Typeface.DEFAULT_BOLD);  // 볼드
        } else {
            text.setTypeface(Typeface.DEFAULT);
        }
        bar.setBackgroundColor(ContextCompat.getColor(getContext(), dark));
    }

    /**
     * Indexes outside 0 to 3 are ignored, so a fifth tab entry gets no label.
     */
    public final void setTabText(String text, int tabIndex) {
        switch (tabIndex) {
            case 0:
                tabFirstText.setText(text);
                break;
            case 1:
                tabSecondText.setText(text);
                break;
            case 2:
                tabThirdText.setText(text);
                break;
            case 3:
                tabFourthText.setText(text);
                break;
        }
    }

    /**
     * All tab views are made visible first so that a shorter list after a longer one hides the
     * right ones. For example, two entries show and label tabs one and two and hide three and
     * four.
     */
    public final void refreshTabs() {
        ArrayList<TabCornrList> tabList = popularItem.getTabCornrList();
        if (tabList != null && tabList.size() > 0) {
            categoryView.setVisibility(VISIBLE);
            tabSecondView.setVisibility(VISIBLE);
            tabThirdView.setVisibility(VISIBLE);
            tabFourthView.setVisibility(VISIBLE);
            switch (tabList.size()) {
                case 1:
                    tabSecondView.setVisibility(GONE);
                    tabThirdView.setVisibility(GONE);
                    tabFourthView.setVisibility(GONE);
                    break;
                case 2:
                    tabThirdView.setVisibility(GONE);
                    tabFourthView.setVisibility(GONE);
                    break;
                case 3:
                    tabFourthView.setVisibility(GONE);
                    break;
            }

            for (int i = 0; i < tabList.size(); i++) {
                setTabText(tabList.get(i).getTabNm(), i);
            }
        } else {
            categoryView.setVisibility(GONE);
        }

        updateWheelData();

        // The loop resets hasHotelTab on each miss and breaks on a match, so it ends true only if
        // some entry matches. A null or empty list keeps the earlier value. Entries need a
        // non-null chkYn, and when it is Y, a non-null tabId.
        if (tabList != null && tabList.size() > 0) {
            for (int i = 0; i < tabList.size(); i++) {
                if (tabList.get(i).getChkYn().equals("Y") && tabList.get(i).getTabId().equals("hotel")) {
                    hasHotelTab = true;
                    break;
                }
                hasHotelTab = false;
            }
        }

        if (hasHotelTab) {
            // An empty stay-type list builds no popup, so filterText keeps any click handler it
            // already had.
            if (popularItem.getStayTypeList() != null && popularItem.getStayTypeList().size() > 0) {
                needsDefaultSelection = false;
                setStayTypeFilter(popularItem.getStayTypeList());
            }
        } else {
            // Clearing the stay type here means onAreaClick has nothing to write back into
            // filterText.
            selectedStayType = "";
            if (popularItem.getAgeFilterList() != null) {
                popularItem.getAgeFilterList().size();
            }
        }
    }

    /**
     * The tapped tab gets color_222222 bold text and a dark bar, and the others get alpha-50 text
     * and an eaeaea bar.
     */
    private void onTabSelected(int tabIndex, View v) {
        if (selectedTab != tabIndex) {
            switch (tabIndex) {
                case 0:
                    setTextStyle(tabFirstText, R.color.color_222222, tabFirstBar, R.color.color_222222);
                    setTextStyle(tabSecondText, R.color.color_222222_alpha50, tabSecondBar, R.color.color_eaeaea);
                    setTextStyle(tabThirdText, R.color.color_222222_alpha50, tabThirdBar, R.color.color_eaeaea);
                    setTextStyle(tabFourthText, R.color.color_222222_alpha50, tabFourthBar, R.color.color_eaeaea);
                    break;
                case 1:
                    setTextStyle(tabSecondText, R.color.color_222222, tabSecondBar, R.color.color_222222);
                    setTextStyle(tabFirstText, R.color.color_222222_alpha50, tabFirstBar, R.color.color_eaeaea);
                    setTextStyle(tabThirdText, R.color.color_222222_alpha50, tabThirdBar, R.color.color_eaeaea);
                    setTextStyle(tabFourthText, R.color.color_222222_alpha50, tabFourthBar, R.color.color_eaeaea);
                    break;
                case 2:
                    setTextStyle(tabThirdText, R.color.color_222222, tabThirdBar, R.color.color_222222);
                    setTextStyle(tabFirstText, R.color.color_222222_alpha50, tabFirstBar, R.color.color_eaeaea);
                    setTextStyle(tabSecondText, R.color.color_222222_alpha50, tabSecondBar, R.color.color_eaeaea);
                    setTextStyle(tabFourthText, R.color.color_222222_alpha50, tabFourthBar, R.color.color_eaeaea);
                    break;
                case 3:
                    setTextStyle(tabFourthText, R.color.color_222222, tabFourthBar, R.color.color_222222);
                    setTextStyle(tabFirstText, R.color.color_222222_alpha50, tabFirstBar, R.color.color_eaeaea);
                    setTextStyle(tabSecondText, R.color.color_222222_alpha50, tabSecondBar, R.color.color_eaeaea);
                    setTextStyle(tabThirdText, R.color.color_222222_alpha50, tabThirdBar, R.color.color_eaeaea);
                    break;
            }
            // tabIndex maps to a tab list entry; only tabs with an entry stay visible.
            TabCornrList list = popularItem.getTabCornrList().get(tabIndex);
            // Logs the tab's reacting code under the top display mall's site number.
            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), list.getReactingDepth1());
            // Package and activity tabs hide the filter row and clear the sex code and data id, so
            // later area clicks send empty values for both.
            if ("package".equals(list.getTabId()) || "activity".equals(list.getTabId())) {
                if (wheelListView != null) {
                    wheelListView.setSelectedPosition(0);
                }
                filterLayout.setVisibility(GONE);
                selectedSexCode = "";
                selectedDataId = "";
            } else if ("hotel".equals(list.getTabId())) {
                if (wheelListView != null) {
                    wheelListView.setSelectedPosition(0);
                }
                filterLayout.setVisibility(VISIBLE);
                allLayout.setVisibility(GONE);
                maleLayout.setVisibility(GONE);
                femaleLayout.setVisibility(GONE);
                if (popularItem.getStayTypeList() != null && popularItem.getStayTypeList().size() > 0) {
                    filterText.setText((popularItem.getStayTypeList()).get(0).getTypeNm());
                }
            } else {
                if (wheelListView != null) {
                    wheelListView.setSelectedPosition(0);
                }
                filterLayout.setVisibility(GONE);
            }

            // The wheel's tab-clicked flag is set just before the callback, and only when a tab
            // listener exists.
            if (tabClickListener != null) {
                if (wheelListView != null) {
                    wheelListView.setTabClicked(true);
                }
                tabClickListener.onTabClick(list.getTabId());
            }
        }

        // Stored even when the index is unchanged.
        selectedTab = tabIndex;
    }


    // 팝업 설정
    private void setStayTypeFilter(ArrayList<TripHotelPopuStayTypeList> items) {
        ArrayList<DataNode> list = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < items.size(); i++) {
            if ("Y".equals(items.get(i).getChkYn())) {
                selectedStayType = items.get(i).getTypeNm();
                filterText.setText(items.get(i).getTypeNm());
                index = i;
            }
            // One node per item in item order, labelled with the type name and holding the type
            // id, so a popup position indexes both lists.
            DataNode data = new DataNode(items.get(i).getTypeNm()).setDataId(items.get(i).getTypeId());
            list.add(data);
        }
        // A single popup instance is made per call and reused by every later tap on filterText.
        CommonPopupFragment popup = CommonPopupFragment.newInstance(popupSource);
        popup.setDefaultSelectionPosition(index);
        int finalIndex = index;
        filterText.setOnClickListener(t -> showStayTypePopup(popup, list, finalIndex, items, t));
    }

    // 팝업 표시
    private void showStayTypePopup(CommonPopupFragment popup, ArrayList<DataNode> list, int index, ArrayList<TripHotelPopuStayTypeList> items, View t) {
        popup.setTitle(SsgApplication.getContext().getString(R.string.search_lnb_filter));
        popup.setItems(list);
        if (needsDefaultSelection) {
            popup.setDefaultSelectionPosition(index);
            needsDefaultSelection = false;
        }
        popup.setItemClickListener(position -> {
            DataNode item = list.get(position);
            if (items.size() > position) {
                AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), items.get(position).getReactingDepth1());
            }
            filterText.setText(item.getDataName());

            if (wheelClickListener != null && wheelListView != null) {
                // The stay type id goes as the second argument and an empty string as the third,
                // unlike the sex and age callbacks.
                wheelClickListener.onClick(wheelListView.getSelectedWheelData(), item.getDataId(), "");
            }
        });
        popup.show();
    }

    // 팝업 설정
    private void setAgeFilter(ArrayList<TripUserInfo> items) {
        ArrayList<DataNode> list = new ArrayList<>();
        for (TripUserInfo item : items) {
            if ("Y".equals(item.getChkYn())) {
                filterText.setText(item.getAgeTypeNm());
            }
            DataNode data = new DataNode(item.getAgeTypeNm()).setDataId(item.getAgeTypeCd());
            list.add(data);
        }
        CommonPopupFragment popup = CommonPopupFragment.newInstance(popupSource);
        filterText.setOnClickListener(t -> showAgeFilterPopup(popup, list, items, t));
    }

    // 팝업 표시
    private void showAgeFilterPopup(CommonPopupFragment popup, ArrayList<DataNode> popupItems, ArrayList<TripUserInfo> items, View t) {
        popup.setTitle(SsgApplication.getContext().getString(R.string.search_lnb_filter));
        popup.setItems(popupItems);
        popup.setItemClickListener(position -> {
            DataNode item = popupItems.get(position);
            if (items.size() > position) {
                AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), items.get(position).getReactingDepth1());
            }
            filterText.setText(item.getDataName());
            selectedDataId = item.getDataId();

            if (wheelClickListener != null && wheelListView != null) {
                wheelClickListener.onClick(wheelListView.getSelectedWheelData(), selectedSexCode, selectedDataId);
            }
        });
        popup.show();
    }

    /**
     * An id that matches none of the three layouts leaves selectedSexCode unchanged but still logs
     * and notifies.
     */
    private void onSexFilterClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_all) {
            selectedSexCode = "00";
        } else if (id == R.id.layout_male) {
            selectedSexCode = "10";
        } else if (id == R.id.layout_female) {
            selectedSexCode = "20";
        }

        AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), getSexReactingCode(selectedSexCode));
        updateSexTabStyle();

        if (wheelClickListener != null && wheelListView != null) {
            wheelClickListener.onClick(wheelListView.getSelectedWheelData(), selectedSexCode, selectedDataId);
        }
    }

    /**
     * Returns the reacting code of the first sex-filter entry whose type code equals the argument.
     * It returns an empty string when the list is null, empty or has no match. Entries need
     * non-null type codes.
     */
    public final String getSexReactingCode(String selectedSexCode) {
        if ((this.popularItem.getSexFilterList() != null) && (this.popularItem.getSexFilterList().size() > 0)) {
            for (TripUserInfo info : this.popularItem.getSexFilterList()) {
                if (info.getSexTypeCd().equals(selectedSexCode)) {
                    return info.getReactingDepth1();
                }
            }
        }

        return "";
    }


    // 선택된 항목 처리
    private void onAreaClick(AreaCornrList data) {
        // Without a wheel listener the click is dropped, including its logging.
        if (wheelClickListener != null) {
            AnalyticsLogger.send("", MallManager.getTopDisplayMall().getSiteNo(), data.getReactingDepth1());

            // A KOR area with a checked hotel tab shows the filter row with only filterText and
            // arms the default selection. Nothing changes if the row is already visible.
            if (hasHotelTab && data.getCornrSetId().equals("KOR")) {
                if (filterLayout.getVisibility() != VISIBLE) {
                    allLayout.setVisibility(GONE);
                    maleLayout.setVisibility(GONE);
                    femaleLayout.setVisibility(GONE);
                    filterLayout.setVisibility(VISIBLE);
                    needsDefaultSelection = true;
                }
            } else {
                // Any other area writes the checked stay-type name back into filterText, arms the
                // default selection and hides the row.
                if (!TextUtils.isEmpty(selectedStayType)) {
                    filterText.setText(selectedStayType);
                }
                needsDefaultSelection = true;
                filterLayout.setVisibility(GONE);
            }

            // Sends the tapped area itself rather than the wheel's selection, together with the
            // current sex code and data id.
            wheelClickListener.onClick(data, selectedSexCode, selectedDataId);
        }
    }
}
