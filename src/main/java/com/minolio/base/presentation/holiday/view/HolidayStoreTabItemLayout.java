/*
 * Shows one section of corner sets as a horizontal strip of tabs, plus the product rows of the
 * selected set. setCornrSetList stores the view type, names and sets, then calls initView.
 * initView wires the tab adapter, builds the first rows and adds the layout. The layout registers
 * itself as the adapter's listener, so a tab tap arrives in onTabItemSelect. That method logs the
 * tap and rebuilds the rows. Each build hands the shared productUnits list, the set description
 * and the tab identity to tabItemListener, which shows the rows outside this view.
 */
package com.minolio.base.presentation.holiday.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minolio.base.data.entity.specialstore.BestItemData;
import com.minolio.base.data.entity.specialstore.CornrSetItemUnit;
import com.minolio.base.data.entity.specialstore.CtgTree;
import com.minolio.base.data.entity.specialstore.GiftCornrSet;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.BridgeCallback;
import unnamed.GridSpanItem;
import unnamed.HolidayStoreEventListener;
import unnamed.HolidayStoreTabAdapter;
import kr.co.minolio.R;
import unnamed.ListItem;
import unnamed.MallManager;
import unnamed.ProductUnitBuilder;
import unnamed.ViewIds;

/**
 * 탭형 상품 레이아웃
 */

public class HolidayStoreTabItemLayout extends LinearLayout implements HolidayStoreEventListener {
    public Context context;
    public String sectionName;
    public String tabName;
    public BridgeCallback bridgeCallback;

    /**
     * A separate receiver from this layout. This layout answers the tab adapter's events, and
     * tabItemListener receives the built rows.
     */
    public HolidayStoreEventListener tabItemListener;

    public ArrayList<GiftCornrSet> cornrSetList = new ArrayList<>();
    public ArrayList<ListItem> productUnits = new ArrayList<>();

    public RecyclerView horizontalList;
    public HolidayStoreTabAdapter tabAdapter;
    public int selectedIndex = 0;

    /**
     * Identifies this section to tabItemListener. It is set by setCornrSetList.
     */
    public int tabIndex = 0;

    //1: Thum, 0: List
    public int viewType = 1;

    public HolidayStoreTabItemLayout(Context context) {
        super(context);
        this.context = context;
    }

    public HolidayStoreTabItemLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public HolidayStoreTabItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LayoutInflater getInflater(Context context) {
        return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The adapter gets its listener before its data, and the first rows are built before the
     * layout is added. The listener therefore has rows as soon as data is set.
     */
    public final void initView() {
        View viewLayout = getInflater(context).inflate(R.layout.view_holidaystore_tab_item, this, false);
        horizontalList = (RecyclerView) viewLayout.findViewById(ViewIds.horizontal_list);

        tabAdapter = new HolidayStoreTabAdapter();
        tabAdapter.setOnHolidayStoreEventListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        horizontalList.setLayoutManager(layoutManager);
        horizontalList.setAdapter(tabAdapter);

        tabAdapter.setData(cornrSetList);

        buildProductList();

        removeAllViews();
        addView(viewLayout);
    }

    public final void sendLog(String clickPoint) {
        AnalyticsLogger.send(
                "",
                MallManager.getTopDisplayMall().getSiteNo(),
                "",
                "",
                "",
                "",
                "",
                "",
                clickPoint
        );
    }

    public final void buildProductList() {
        productUnits.clear();

        //선택된 항목에 대한 상품 리스트 생성
        ArrayList<CornrSetItemUnit> dataList = cornrSetList.get(selectedIndex).getCornrDataList();
        // Read before the null check on dataList, so an empty cornrSetList throws here.
        String tabDesc = cornrSetList.get(selectedIndex).getCornrSetDesc();
        if(dataList != null) {
            for(CornrSetItemUnit itemUnit : dataList) {
                if(itemUnit != null) {
                    if(viewType == 1) { //썸네일형
                        // Thumbnail rows use type 23 with a narrow span, and list rows use type
                        // 24. With tabName "A" the label is "탭형상품_목록_A".
                        ListItem listItem = ProductUnitBuilder.getProductUnit(
                                23,
                                itemUnit, bridgeCallback, sectionName, String.format("탭형상품_목록_%s", tabName)
                        );
                        listItem.setSpanItem(new GridSpanItem.NarrowGridSpan());
                        productUnits.add(listItem);
                    } else { //리스트형
                        productUnits.add(ProductUnitBuilder.getProductUnit(
                                24,
                                itemUnit, bridgeCallback, sectionName, String.format("탭형상품_목록_%s", tabName)
                        ));
                    }
                }
            }

            // A type 35 description row is added after the products, but only when dataList is
            // non-null and tabDesc is non-empty. It carries its click point under "infracode". For
            // example, sectionName "S" and tabName "A" give "S|탭형상품_목록_A|더보기_클릭".
            if(!TextUtils.isEmpty(tabDesc)) {
                String description = sectionName + String.format("|탭형상품_목록_%s|더보기_클릭", tabName);
                ListItem descItem = new ListItem(35, tabDesc);
                descItem.set("infracode", description);
                productUnits.add(descItem);
            }
        }

        // Called even when dataList is null. In that case it passes an empty list and the raw
        // tabDesc.
        if(tabItemListener != null) {
            tabItemListener.onTabItemChange(tabIndex, productUnits, tabDesc, tabName);
        }
    }

    /**
     * bridgeCallback is passed to ProductUnitBuilder during the build started here, so
     * setBridgeCallback belongs before this call.
     */
    public void setCornrSetList(ArrayList<GiftCornrSet> cornrSetList, String viewType, int tabIndex, String tabName, String sectionName) {
        if("22".equals(viewType)) { //리스트형
            this.viewType = 0;
        } else if("21".equals(viewType)) { //썸네일형
            this.viewType = 1;
        }

        this.tabName = tabName;
        this.tabIndex = tabIndex;
        this.sectionName = sectionName;

        // Refilled in place. selectedIndex is kept from before, so it must still fit the new list.
        this.cornrSetList.clear();
        this.cornrSetList.addAll(cornrSetList);
        initView();
    }

    public void setOnGiftSpecialStoreEventListener(HolidayStoreEventListener eventListener) {
        this.tabItemListener = eventListener;
    }

    public void setBridgeCallback(BridgeCallback callback) {
        bridgeCallback = callback;
    }

    /**
     * Of the listener callbacks, this layout acts only on onTabItemSelect. The others are empty.
     */
    @Override
    public void onCategoryClick(CtgTree ctgTree, String clickPoint) {

    }

    @Override
    public void onCategoryAllClick(ArrayList<CtgTree> ctgTrees) {

    }

    /**
     * Called by the tab adapter this layout registered with. It stores the index, logs the chosen
     * set's name and rebuilds the rows.
     */
    @Override
    public void onTabItemSelect(int index) {
        selectedIndex = index;
        sendLog(sectionName + String.format("|탭형상품_목록_%s|카테고리_선택|", tabName) + cornrSetList.get(index).getCornrSetNm());
        buildProductList();
    }

    @Override
    public void onBestItemChange(ArrayList<ListItem> listItems) {

    }

    @Override
    public void onListNotifyDataChanged() {

    }

    @Override
    public void onTabItemChange(int tabIndex, ArrayList<ListItem> listItems, String desc, String tabName) {

    }

    public int getCurrentTabIndex() {
        return this.tabIndex;
    }

    @Override
    public void onSmallCategoryTabClick(String clickPoint) {

    }

    @Override
    public void onCtgBestMoreClick(BestItemData bestItemData) {

    }
}
