/*
 * Builds a sale-home product list as a presenter over a shared list model: it sends network
 * requests and turns each response into typed list rows. A full load chains two requests. The
 * recently viewed category data is fetched and kept in mFirstCategoryData, then the home response
 * is flattened section by section into rows, and isFixedItem is set so later loads rebuild only
 * the area under the sticky tab row. Each section's "more" row carries the section item with its
 * data type and group position, and onItemMore dispatches on that type to a per-section request
 * that splices rows into the model at the tapped row's index. Sort code, filter code, filter flag,
 * zone type, per-group tab choices and per-section category ids are held here and sent with later
 * requests.
 */
package com.minolio.base.presentation.malltemplate.emall.presenter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.environs.SsgApplication;
import com.minolio.base.data.datastore.emall.ReqEmallDadaigseonItem;
import com.minolio.base.data.datastore.emall.ReqEmallDadlinesSaleItem;
import com.minolio.base.data.datastore.emall.ReqEmallGiftsItem;
import com.minolio.base.data.datastore.emall.ReqEmallLatelyViewedCategory;
import com.minolio.base.data.datastore.emall.ReqEmallLatelyViewedItem;
import com.minolio.base.data.datastore.emall.ReqEmallNewSaleHome;
import com.minolio.base.data.datastore.emall.ReqEmallPlusOneItem;
import com.minolio.base.data.datastore.emall.ReqEmallRealtimeSaleItem;
import com.minolio.base.data.datastore.emall.ReqEmallViewAllOnSaleItem;
import com.minolio.base.data.datastore.ApiRequest.MallSiteInfo;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.api.abcmm.GetCommonData;
import com.minolio.base.data.entity.emall.EmallNewSale;
import com.minolio.base.data.entity.emall.EmallNewSaleItem;
import com.minolio.base.data.entity.emall.EmallSaleCategoryData;
import com.minolio.base.presentation.BaseEndlessPresenter;
import com.minolio.feature.legacy.data.entity.FilterList;

import java.util.ArrayList;

import unnamed.AnalyticsLogger;
import unnamed.BridgeCallback;
import unnamed.DataRequest;
import unnamed.LegacyItemUnits;
import unnamed.EndlessListDecorator;
import unnamed.EndlessResultCallback;
import unnamed.EmallNewSaleContract;
import unnamed.EmallNewSaleView;
import unnamed.GridSpanItem;
import unnamed.ListItem;
import unnamed.ListItemBuilder;
import unnamed.ListModel;
import unnamed.ProductUnitBuilder;
import unnamed.RequestParams;
import kr.co.minolio.R;

/**
 * The DispCtgList type argument matches the entries given to setCategoryList, which become the
 * sticky tab data; loadEndlessData indexes that list by tab position.
 */
public class EmallNewSalePresenter extends BaseEndlessPresenter<EmallNewSaleView, DispCtgList> implements EmallNewSaleContract {
    /**
     * Option filter list taken from the "all" section of the first home response that has one, and
     * only while this field is still null. refreshData does not reset it, so later filter rows
     * reuse the first list captured.
     */
    private ArrayList<FilterList> mFilterList;
    /**
     * Alternate filter list, captured the same way as mFilterList. The filter-row builders and
     * updateSortCd use it instead of mFilterList when the zone type is "sale_plusgift".
     */
    private ArrayList<FilterList> mPlusGiftOptionFilter;
    /**
     * getSortCd falls back to this code whenever mSortCd is null, so the setSortCd(null) in
     * refreshFilter puts requests back on this sort.
     */
    private static final String DEFAULT_SORT_CD = "dcrt";
    /**
     * Sent as the "sort" request parameter through getSortCd. updateSortCd overwrites it with the
     * code chosen from a filter list.
     */
    private String mSortCd = DEFAULT_SORT_CD;
    /**
     * Index among the usable "sort" entries of a filter list. getSortCd(list, pos) maps it to a
     * code, and it is copied into each filter row as "tag_sort".
     */
    private int mSortPosition = 0;
    /**
     * Sent as the "shpp" parameter of the zone and endless-tab requests; refreshFilter sets it
     * back to null.
     */
    private String mFilterCd;
    /**
     * Flipped by setChangeFilter and copied into each filter row as "tag_filter"; refreshFilter
     * turns it off.
     */
    private boolean isFilterChecked = false;
    /**
     * Sent as "cornrType". It is also stored as the item of the title row (view type 19) and on
     * empty-section rows, and it selects both the filter list and the tab label used by
     * getReactingDepth2.
     */
    private String mCtgZoneType = "sale_discount";
    /**
     * Filled by the recently viewed category response just before the home request goes out.
     * getBaseItemList reads its history list and clears the field once that list's rows are built.
     */
    private EmallSaleCategoryData mFirstCategoryData;
    /**
     * False means the next loadCategoryData runs the full two-request build; true means it fetches
     * only the "all" zone. The sticky tab row (view type 11) is added only while this is false.
     */
    private boolean isFixedItem = false;

    /**
     * Page sizes are sent as strings: 8 for the realtime and recently viewed "more" requests, 24
     * for the plusOne, gift, many and limit requests.
     */
    private final String MORE_PAGE_SIZE_8 = "8";
    private final String MORE_PAGE_SIZE_24 = "24";

    /**
     * Maps a section's group position to the menu type id the user picked for it, and is returned
     * as-is by getSelectedPositionMap. refreshData replaces it with a new empty map.
     */
    private ArrayMap<Integer, Integer> mSelectedTabMap = new ArrayMap<>();

    /**
     * Category ids chosen through setSelectedTabItemId, one per tabbed section, each sent as
     * "dispCtgId" by that section's requests. They start empty and refreshData does not clear
     * them.
     */
    private String mSelectedPlusCtgId = "";
    private String mSelectedGiftGtgId = "";
    private String mSelectedManyCtgId = "";

    /**
     * Passes the view, the shared list model and the bridge callback to the base presenter;
     * bridgeCallback is later handed to every product row builder.
     */
    public EmallNewSalePresenter(@NonNull EmallNewSaleView view, ListModel model, BridgeCallback bridgeCallback) {
        super(view, model, bridgeCallback);
    }

    @Override
    public void initData() {
        // Only isFixedItem is reset here, so the next loadCategoryData does the full
        // category-plus-home build.
        isFixedItem = false;
    }

    @Override
    public void loadCategoryData(String... args) {
        // The loading flag stays set across the chained requests and is cleared by whichever
        // callback ends the chain: success, error or retry cancel.
        setLoading(true);
        // First load, or any load after initData or refreshData, takes the full path; after a
        // successful full build only the "all" zone is reloaded.
        if (!isFixedItem) {
            loadEmallSaleHomeCategory();
        } else {
            loadCategoryZone();
        }
    }

    @Override
    public void refreshData() {
        // A fresh map drops all tab choices, so rebuilt sections start again on their first tab,
        // matching the "select_idx" 0 their header rows are given.
        mSelectedTabMap = new ArrayMap<>();
        // State is reset before super.refreshData so that any load it starts sees full-build mode
        // and default sort and filter values.
        isFixedItem = false;
        refreshFilter();
        super.refreshData();
    }

    @Override
    public void refreshFilter() {
        // Sort falls back to DEFAULT_SORT_CD through getSortCd. The zone type and the captured
        // filter lists are left as they are.
        setSortCd(null);
        setFilterCd(null);
        isFilterChecked = false;
        setSortPosition(0);
    }

    /**
     * Marks the main data as ended, appends the freshly built rows using the base class's current
     * endless hasNext state, then calls the base loadData.
     */
    private void doResultLoadListData(EmallNewSale result) {
        setEndMainData(true);
        addDataANDUpdateView(getBaseItemList(result), getEndlessHasNext());
        loadData();
    }

    /**
     * Flattens the home response in a fixed order: realtime, plusOne, limit, recently viewed
     * categories, gift, many, then the "all" zone. A section that has items takes the next group
     * position; an empty section takes none. For example, with plusOne empty, realtime gets 0,
     * limit 1, the categories 2, gift 3 and many 4, and "all" shares 5. Any exception, such as
     * from a null section, is printed and the rows built up to that point are returned.
     */
    private ArrayList<ListItem> getBaseItemList(EmallNewSale data) {
        ArrayList<ListItem> items = new ArrayList<>();
        try {
            // Post-increment is used throughout, so each "currentGroupPosition - 1" below reads
            // back the value just given to that section.
            int currentGroupPosition = 0;
            EmallNewSaleItem newSaleItem;

            // 인기세일 섹션을 추가한다.
            newSaleItem = data.getRltime();
            // The data type is set even when the section turns out empty, because onItemMore
            // switches on it when the section's more row is tapped.
            newSaleItem.setDataType("rltime");
            ArrayList<ItemUnit> realTimeList = newSaleItem.getItemList();
            // With no units the realtime section adds nothing, not even its header row.
            if (realTimeList != null && realTimeList.size() > 0) {
                // 인기세일 추가
                ListItemBuilder.setBaseItem(items, 12, newSaleItem.getUpdatedDate());
                // 1개 추가
                newSaleItem.setCurrentGroupPosition(currentGroupPosition++);
                // The first unit becomes the single large row (view type 13, id 0) and the rest
                // become narrow rows (view type 14). loadRealtimeData finds its insertion point by
                // locating the type 13 row and counting the type 14 rows.
                ProductUnitBuilder.setProductUnit(items,
                        13,
                        realTimeList.get(0),
                        bridgeCallback,
                        "\uc138\uc77c\uc911",
                        "\uc778\uae30\uc138\uc77c",
                        -1,
                        0);
                // The more row below is built only when there are units after the first one, so a
                // one-unit realtime section never offers "more".
                if (realTimeList.size() > 1) {
                    // 그외 추가
                    ArrayList<ItemUnit> subItems = new ArrayList<>(realTimeList);
                    subItems.remove(0);
                    ListItem tmpListItem;
                    // Ids start at 1 because the lead unit took 0, and null units are skipped
                    // without using up an id. For units [a, b, null, c], a is 0, b is 1 and c is
                    // 2.
                    int tmpId = 1;
                    for (ItemUnit tmpUnit : subItems) {
                        if (tmpUnit != null) {
                            tmpListItem = ProductUnitBuilder.getProductUnit(
                                    14,
                                    tmpUnit,
                                    bridgeCallback,
                                    "\uc138\uc77c\uc911",
                                    "\uc778\uae30\uc138\uc77c",
                                    -1,
                                    tmpId);
                            // The narrow span lets these tiles share a grid row instead of each
                            // filling the width.
                            tmpListItem.setSpanItem(new GridSpanItem.NarrowGridSpan());
                            items.add(tmpListItem);
                            tmpId++;
                        }
                    }

                    // Emall 에서 사용되는 "더보기" 버튼.
                    if ("true".equals(newSaleItem.getHasNext())) {
                        ListItem item = new ListItem();
                        // View type 21 is the "more" button; its item is the section itself, which
                        // onItemMore receives back along with the row's model index.
                        item.setViewType(21);
                        item.setItem(newSaleItem);
                        item.set("group_position", currentGroupPosition - 1);
                        items.add(item);
                    }
                }
            }

            // -----------------------------------------------------------------------------------
            // 하나 더 섹션을 추가한다.
            newSaleItem = data.getPlusOne();
            // Each tabbed section has the same layout: a header row (view type 15) that
            // setSelectedTabItemId finds by "group_position", then units of type 1, then an
            // optional more row.
            newSaleItem.setDataType("plusOne");
            if (newSaleItem.getItemList() != null && newSaleItem.getItemList().size() > 0) {
                // Title and description come from string resources through the application
                // context, so they follow the device locale.
                newSaleItem.setTitle(SsgApplication.getContext().getString(R.string.emall_new_sale_plus_one));
                newSaleItem.setTitleDesc(SsgApplication.getContext().getString(R.string.emall_new_sale_plus_one_desc));
                newSaleItem.setCurrentGroupPosition(currentGroupPosition++);
                ListItem item = new ListItem();
                item.setItem(newSaleItem);
                item.set("group_position", currentGroupPosition - 1);
                item.setViewType(15);
                // select_idx 0 starts the header on its first tab.
                item.set("select_idx", 0);
                items.add(item);
                // Product Unit Item
                ProductUnitBuilder.setProductUnitList(items,
                        1,
                        newSaleItem.getItemList(),
                        bridgeCallback,
                        "\uc138\uc77c\uc911",
                        "\ud558\ub098\ub354");

                // hasNext arrives as a string, so any value other than "true", including null,
                // leaves out the more row.
                if ("true".equals(newSaleItem.getHasNext())) {
                    ListItem item2 = new ListItem();
                    item2.setViewType(21);
                    item2.setItem(newSaleItem);
                    item2.set("group_position", currentGroupPosition - 1);
                    items.add(item2);
                }
            }

            // -----------------------------------------------------------------------------------
            // 마감세일 섹션을 추가한다.
            newSaleItem = data.getLimit();
            // Same layout as plusOne, but setSelectedTabItemId has no "limit" case, and
            // loadDadlinesData always appends instead of replacing.
            newSaleItem.setDataType("limit");
            if (newSaleItem.getItemList() != null && newSaleItem.getItemList().size() > 0) {

                newSaleItem.setTitle(SsgApplication.getContext().getString(R.string.emall_new_sale_dadlines_sale));
                newSaleItem.setTitleDesc(SsgApplication.getContext().getString(R.string.emall_new_sale_dadlines_sale_desc));
                newSaleItem.setCurrentGroupPosition(currentGroupPosition++);
                ListItem item = new ListItem();
                item.setItem(newSaleItem);
                item.set("group_position", currentGroupPosition - 1);
                item.setViewType(15);
                item.set("select_idx", 0);
                items.add(item);

                ProductUnitBuilder.setProductUnitList(items,
                        1,
                        newSaleItem.getItemList(),
                        bridgeCallback,
                        "\uc138\uc77c\uc911",
                        "\ub9c8\uac10\uc138\uc77c");

                if ("true".equals(newSaleItem.getHasNext())) {
                    ListItem item2 = new ListItem();
                    item2.setViewType(21);
                    item2.setItem(newSaleItem);
                    item2.set("group_position", currentGroupPosition - 1);
                    items.add(item2);
                }
            }

            // -----------------------------------------------------------------------------------
            // 최근 본 카테고리 섹션을 추가한다. 카테고리들은 같은 구좌 위치값을 공유한다.
            if (mFirstCategoryData.getHistoryCtgList() != null && mFirstCategoryData.getHistoryCtgList().size() > 0) {
                // tmpId counts only categories that produced rows, so an empty first entry does
                // not use up the type 16 spacer.
                int tmpId = 0;
                for (EmallNewSaleItem tmpCategoryItem : mFirstCategoryData.getHistoryCtgList()) {
                    if (tmpCategoryItem.getDispCtgItemList() != null && tmpCategoryItem.getDispCtgItemList().size() > 0) {
                        if (tmpId == 0) {
                            //빈 영역만 표시
                            ListItemBuilder.setEmptyData(items, 16);
                        } else {
                            //빈 영역만 표시
                            ListItemBuilder.setEmptyData(items, 24);
                        }
                        ListItemBuilder.setBaseItem(items,
                                17,
                                tmpCategoryItem.getDispCtgLclsNm());

                        // The position is shared, not incremented, so a later tab lookup by
                        // group_position cannot tell these categories apart.
                        tmpCategoryItem.setCurrentGroupPosition(currentGroupPosition);
                        // "category" sends more taps to loadLatelyData, which reads this item's
                        // own category id and name.
                        tmpCategoryItem.setDataType("category");
                        ProductUnitBuilder.setProductUnitList(items,
                                1,
                                LegacyItemUnits.toItemUnitList(tmpCategoryItem.getDispCtgItemList()),
                                bridgeCallback,
                                String.format("\ucd5c\uadfc_\ubcf8_%s", tmpCategoryItem.getDispCtgLclsNm()));
                        if ("true".equals(tmpCategoryItem.getHasNext())) {
                            ListItem item = new ListItem();
                            item.setViewType(21);
                            item.setItem(tmpCategoryItem);
                            item.set("group_position", currentGroupPosition);
                            items.add(item);
                        }
                        tmpId++;
                    }
                }
                // Cleared so that the next full build depends on its own fresh category response.
                mFirstCategoryData = null;
                // Incremented once whenever the history list is non-empty, even if none of its
                // categories had items.
                currentGroupPosition++;
            }

            // -----------------------------------------------------------------------------------
            // 사은품 섹션을 추가한다.
            newSaleItem = data.getGift();
            // Same layout as plusOne; tab changes reach it through the "gift" case in
            // setSelectedTabItemId.
            newSaleItem.setDataType("gift");
            if (newSaleItem.getItemList() != null && newSaleItem.getItemList().size() > 0) {

                newSaleItem.setTitle(SsgApplication.getContext().getString(R.string.emall_new_sale_gifts));
                newSaleItem.setTitleDesc(SsgApplication.getContext().getString(R.string.emall_new_sale_gifts_desc));
                newSaleItem.setCurrentGroupPosition(currentGroupPosition++);
                ListItem item = new ListItem();
                item.setItem(newSaleItem);
                item.setViewType(15);
                item.set("group_position", currentGroupPosition - 1);
                item.set("select_idx", 0);
                items.add(item);

                ProductUnitBuilder.setProductUnitList(items,
                        1,
                        newSaleItem.getItemList(),
                        bridgeCallback,
                        "\uc138\uc77c\uc911",
                        "\uc0ac\uc740\ud488");
                if ("true".equals(newSaleItem.getHasNext())) {
                    ListItem item2 = new ListItem();
                    item2.setViewType(21);
                    item2.setItem(newSaleItem);
                    item2.set("group_position", currentGroupPosition - 1);
                    items.add(item2);
                }
            }

            // -----------------------------------------------------------------------------------
            // 다다익선 섹션을 추가한다.
            newSaleItem = data.getMany();
            // Same layout as plusOne, and additionally flagged to show an info icon in its header.
            newSaleItem.setDataType("many");
            if (newSaleItem.getItemList() != null && newSaleItem.getItemList().size() > 0) {
                newSaleItem.setTitle(SsgApplication.getContext().getString(R.string.emall_new_sale_dadaigseon));
                newSaleItem.setTitleDesc(SsgApplication.getContext().getString(R.string.emall_new_sale_dadaigseon_desc));
                newSaleItem.setInfoIcon(true);
                newSaleItem.setCurrentGroupPosition(currentGroupPosition++);
                ListItem item = new ListItem();
                item.setItem(newSaleItem);
                item.setViewType(15);
                item.set("group_position", currentGroupPosition - 1);
                item.set("select_idx", 0);
                items.add(item);

                ProductUnitBuilder.setProductUnitList(items,
                        1,
                        newSaleItem.getItemList(),
                        bridgeCallback,
                        "\uc138\uc77c\uc911",
                        "\ub2e4\ub2e4\uc775\uc120");
                if ("true".equals(newSaleItem.getHasNext())) {
                    ListItem item2 = new ListItem();
                    item2.setViewType(21);
                    item2.setItem(newSaleItem);
                    item2.set("group_position", currentGroupPosition - 1);
                    items.add(item2);
                }
            }

            // -----------------------------------------------------------------------------------
            // 전체상품 구좌 Title
            // 전체상품
            newSaleItem = data.getAll();
            // The "all" zone reuses the current group position without incrementing it, since it
            // is the last section built.
            newSaleItem.setDataType("all");
            newSaleItem.setCurrentGroupPosition(currentGroupPosition);

            //전체상품 Title 그리고 Tab UI를 그리기 전에 빈 영역 추가
            ListItemBuilder.setEmptyData(items, 18);
            ListItemBuilder.setBaseItem(items,
                    19,
                    mCtgZoneType);

            // The new rows are not in the model yet, so this updates a title row left from an
            // earlier build, if any, to the current zone type; the -1 and count checks cover the
            // case where there is none.
            int allItemPosition = getModel().getItemPositionAtDataArea(19);
            if (allItemPosition != -1) {
                if (allItemPosition < getModel().getCount()) {
                    ListItem allItem = getModel().getItemAtDataArea(allItemPosition);
                    if (allItem != null) {
                        //다시 해당영역을 갱신한다.
                        allItem.setItem(mCtgZoneType);
                    }
                }
            }

            // Only the id and name are copied into fresh DispCtgList objects for the tab list.
            ArrayList<DispCtgList> tmpCateItems = new ArrayList<>();
            DispCtgList tmpDispCtgItem;
            for (int i = 0; i < newSaleItem.getDispCtgList().size(); i++) {
                tmpDispCtgItem = new DispCtgList();
                tmpDispCtgItem.setDispCtgId(newSaleItem.getDispCtgList().get(i).getDispCtgId());
                tmpDispCtgItem.setDispCtgNm(newSaleItem.getDispCtgList().get(i).getDispCtgNm());
                tmpCateItems.add(tmpDispCtgItem);
            }
            setCategoryList(tmpCateItems);
            // The sticky view is created from the converted tab data. The adapter view it yields
            // is wrapped as a type 11 row, which loadEndlessData later uses as the boundary of the
            // area it clears.
            if (getCategoryList() != null && getCategoryList().size() > 0) {
                // sticky view 생성
                getView().createStickyView(getConvertedTabDataList());
                View currentStickyView = getView().getStickyAdapterView();
                if (!isFixedItem) {
                    ListItemBuilder.setBaseItem(items,
                            11,
                            currentStickyView);
                }
            }

            // Captured only on the first build that supplies a list; see the fields above.
            if (mFilterList == null) {
                mFilterList = newSaleItem.getOptionFilterList();
            }
            if (mPlusGiftOptionFilter == null) {
                mPlusGiftOptionFilter = newSaleItem.getPlusgiftOptionFilterList();
            }

            // The filter row is keyed by "TAG_VIEW_TYPE" rather than set with setViewType. Here it
            // always carries mFilterList, whatever the zone type.
            ListItem item3 = new ListItem();
            item3.set("TAG_VIEW_TYPE", 20);
            item3.set("TAG_ITEM", mFilterList);
            item3.set("tag_sort", mSortPosition);
            item3.set("tag_filter", isFilterChecked);
            items.add(item3);
            // Product Unit Item
            if (newSaleItem.getItemList() != null && newSaleItem.getItemList().size() > 0) {
                // "All" units use view type 0, unlike the type 1 units of the tabbed sections, and
                // their analytics label is built by getReactingDepth2.
                ProductUnitBuilder.setProductUnitList(items,
                        0,
                        newSaleItem.getItemList(),
                        bridgeCallback,
                        "\uc138\uc77c\uc911",
                        String.format("\uc804\uccb4_%s", getReactingDepth2()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }


    /**
     * Picks a tab-name resource by zone type: "sale_discount" uses tab_1, "sale_plusgift" uses
     * tab_2, and any other value keeps the tab_3 default. The name is formatted into a fixed label
     * template.
     */
    private String getReactingDepth2() {
        String tmpDepth2String =  String.format("\uc138\uc77c\uc911|\uc804\uccb4_%s|\uce74\ud14c\uace0\ub9ac_\uc120\ud0dd|", SsgApplication.getContext().getString(R.string.emall_new_sale_category_zone_tab_3));
        if(getCtgZoneType().equals("sale_discount")){
            tmpDepth2String = String.format("\uc138\uc77c\uc911|\uc804\uccb4_%s|\uce74\ud14c\uace0\ub9ac_\uc120\ud0dd|",SsgApplication.getContext().getString(R.string.emall_new_sale_category_zone_tab_1));
        }else if(getCtgZoneType().equals("sale_plusgift")){
            tmpDepth2String =String.format("\uc138\uc77c\uc911|\uc804\uccb4_%s|\uce74\ud14c\uace0\ub9ac_\uc120\ud0dd|",SsgApplication.getContext().getString(R.string.emall_new_sale_category_zone_tab_2));
        }

        return tmpDepth2String;
    }


     // --------------------------------- Http Request Start -------------------------------------//

    private void loadEmallSaleHomeCategory() {
        // The page parameter comes from the base class's current page.
        RequestParams params = RequestParams.create();
        params.put("page", getCurrentPage());
        (new ReqEmallLatelyViewedCategory()).sendWithMallBottomInspection(
                new MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEmallLatelyViewedCategory, GetCommonData<EmallSaleCategoryData>>() {
                    @Override
                    public void onRetryCancel() { setLoading(false); }
                    @Override
                    public boolean onResultError(ReqEmallLatelyViewedCategory reqParams, GetCommonData<EmallSaleCategoryData> results) {
                        setLoading(false);
                        return super.onResultError(reqParams, results);
                    }
                    @Override
                    public void onResultSuccess(boolean isCache, ReqEmallLatelyViewedCategory reqParams, GetCommonData<EmallSaleCategoryData> result) {
                        // The category data is stored before the home request goes out, because
                        // getBaseItemList reads it. The loading flag is left on until the home
                        // request ends.
                        mFirstCategoryData = result.getData();
                        loadEmallSaleHome();
                    }
                })
        );
    }

    private void loadEmallSaleHome() {
        RequestParams params = RequestParams.create();
        params.put("page", getCurrentPage());
        (new ReqEmallNewSaleHome()).sendWithMallBottomInspection(
                new MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEmallNewSaleHome, GetCommonData<EmallNewSale>>() {
                    @Override
                    public void onRetryCancel() {
                        setLoading(false);
                    }

                    @Override
                    public boolean onResultError(ReqEmallNewSaleHome reqParams, GetCommonData<EmallNewSale> results) {
                        setLoading(false);
                        return super.onResultError(reqParams, results);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqEmallNewSaleHome reqParams, GetCommonData<EmallNewSale> result) {
                        // A null result or null data changes nothing and leaves the loading flag
                        // set.
                        if (result != null && result.getData() != null) {
                            // The "all" section's hasNext string drives the endless paging of the
                            // product list below the tabs.
                            setHasNext(result.getData().getAll().getHasNext());
                            setEndMainData(result.getData().getAll().getHasNext());
                            doResultLoadListData(result.getData());
                            // Set after the rows are added, so a loadCategoryData triggered from
                            // then on reloads only the zone.
                            isFixedItem = true;
                            setLoading(false);
                        }
                    }
                })
        );
    }

    @Override
    public void loadEndlessData(int currentPosition, String... args) {
        // The tab position indexes the list set by setCategoryList; a position outside that list
        // throws before any request is made.
        DispCtgList tempData = getCategoryList().get(currentPosition);
        setLoading(true);

        RequestParams params = RequestParams.create();
        // Zone type, sort, filter and the tab's category id make up the endless request. Sort is
        // never null because getSortCd falls back to the default.
        params.put("cornrType", mCtgZoneType);
        params.put("sort", getSortCd());
        params.put("shpp", mFilterCd);
        params.put("dispCtgId", tempData.getDispCtgId());
        params.put("page", getCurrentPage());
        // Captured before the asynchronous call, so the callback tests the page this request was
        // sent for.
        int pageNumber = getIntCurrentPage();
        (new ReqEmallViewAllOnSaleItem()).sendWithMallBottomInspection(
                new MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEmallViewAllOnSaleItem, GetCommonData<EmallNewSaleItem>>() {
                    @Override
                    public void onRetryCancel() { setLoading(false); }

                    @Override
                    public boolean onResultError(ReqEmallViewAllOnSaleItem reqParams, GetCommonData<EmallNewSaleItem> results) {
                        setLoading(false);
                        return super.onResultError(reqParams, results);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqEmallViewAllOnSaleItem reqParams, GetCommonData<EmallNewSaleItem> result) {
                        if (result != null && result.getData() !=null) {
                            EmallNewSaleItem data = result.getData();
                            // 갱신 대기중이 아니면 sticky 아래 영역을 비우고 정렬 항목을 다시 넣는다.
                            if(!isNotifyOnChange()){
                                int allLayerPosition = -1;
                                for(int i = 0; i<getModel().getCount(); i++){
                                    if(getModel().getItemAtDataArea(i).getViewType() == 11) {
                                        allLayerPosition = i + 1;
                                        break;
                                    }
                                }

                                releaseScreen(allLayerPosition);

                                ListItem item3 = new ListItem();
                                item3.set("TAG_VIEW_TYPE", 20);
                                item3.set("tag_filter", isFilterChecked);
                                item3.set("tag_sort", mSortPosition);

                                // The zone type picks which filter list goes on the row; when that
                                // list is null or empty, "TAG_ITEM" is left unset.
                                if(getCtgZoneType().equals("sale_plusgift")){
                                    if(mPlusGiftOptionFilter != null && mPlusGiftOptionFilter.size() >0 ){
                                        item3.set("TAG_ITEM", mPlusGiftOptionFilter);
                                    }
                                }else{
                                    //이것도 옵션데이터가 null이 될수 있다.
                                    if(mFilterList != null && mFilterList.size() >0 ){
                                        item3.set("TAG_ITEM", mFilterList);
                                    }
                                }
                                getModel().addItemAtDataArea(allLayerPosition, item3);
                            }

                            ArrayList<ListItem> items = new ArrayList<>();
                            int allItemCount = data.getItemList() == null ? 0 : data.getItemList().size();
                            // True only for an empty first page on the start tab. For example,
                            // with start tab 0, current tab 0, page 1 and zero items: no empty-tab
                            // row is added, the next index is not advanced, false is passed as
                            // hasNext, and the no-list footer is shown.
                            boolean isReleaseScreen = allItemCount == 0 && pageNumber == 1 && getStartTabIndex() == getTabIndex();
                            if(allItemCount > 0){
                                // Product Unit Item
                                ProductUnitBuilder.setProductUnitList(items,
                                        0,
                                        data.getItemList(),
                                        bridgeCallback,
                                        "\uc138\uc77c\uc911",
                                        String.format("\uc804\uccb4_%s", getReactingDepth2()),
                                        currentPosition);

                                // The next page index is taken from the server's hasNext before
                                // the rows are appended with the updated endless state.
                                setNextIndex(data.getHasNext());

                                addDataANDUpdateView(items, getEndlessHasNext());
                            }else{
                                boolean isAllExists = !isReleaseScreen;

                                // An empty first page on any other tab shows the empty-tab
                                // placeholder row for that tab.
                                if (pageNumber == 1 && isAllExists) {
                                    // Category Empty data Insert
                                    EndlessListDecorator.setEmptyTab(items, currentPosition);
                                }

                                if (isAllExists) {
                                    setNextIndex(data.getHasNext());
                                }

                                // Paging continues only when the tab is not the empty start-tab
                                // case and the endless state still has a next page.
                                addDataANDUpdateView(items, isAllExists && getEndlessHasNext());
                            }
                            setLoading(false);
                            // The footer is added only when rows remain in the model, after the
                            // loading flag is cleared.
                            if (allItemCount == 0 && getModel().getCount() > 0 && isReleaseScreen) {
                                setFooter_noList();
                            }
                        }

                    }
                })
        );

    }

    @Override
    public void setSelectedTabItemId(int groupPositon, int menuTypeId, String viewType, DispCtgList selectedItem) {
        // A null selection returns before anything is recorded or requested.
        if (selectedItem == null) {
            return;
        }
        int insertPosition = -1;
        int dataSize = getModel().getCount();
        // Finds the header row (view type 15) whose "group_position" matches. insertPosition
        // becomes the index just after it, where the section body starts, and stays -1 when no
        // header matches.
        for(int i = 0; i < dataSize; i++){
            ListItem item = getModel().getItemAtDataArea(i);
            if(item.getViewType() == 15 &&
                    ((Integer)item.get("group_position")) == groupPositon) {
                insertPosition = i + 1;
                break;
            }
        }

        // The choice is recorded before the view type is checked, so even a type with no request
        // case updates the map.
        mSelectedTabMap.put(groupPositon, menuTypeId);
        EmallNewSaleItem tmpNewSaleItem = new EmallNewSaleItem();
        tmpNewSaleItem.setCurrentGroupPosition(groupPositon);
        // Page "1" makes the response handlers replace the section body through refreshItemData
        // instead of appending.
        tmpNewSaleItem.setPage( "1" );
        // Only plusOne, gift and many have cases; any other value sends no request.
        switch (viewType){
            case "plusOne":
                mSelectedPlusCtgId = selectedItem.getDispCtgId();
                loadPlusOneData(tmpNewSaleItem, insertPosition);
                break;
            case "gift":
                mSelectedGiftGtgId = selectedItem.getDispCtgId();
                loadGiftsData(tmpNewSaleItem, insertPosition);
                break;
            case "many":
                mSelectedManyCtgId = selectedItem.getDispCtgId();
                loadDadaigseonData(tmpNewSaleItem, insertPosition);
                break;
        }
    }

    /**
     * Handles both tab changes (page "1", where currentPosition is the index after the header) and
     * more taps (where currentPosition is the more row's index).
     */
    private void loadPlusOneData(EmallNewSaleItem requestItem, int currentPosition) {
        RequestParams params = RequestParams.create();
        params.put("page", requestItem.getPage());
        params.put("pageSize", MORE_PAGE_SIZE_24);
        // Uses the last category chosen for this section; it is empty until a tab has been picked.
        params.put("dispCtgId", mSelectedPlusCtgId);
        (new ReqEmallPlusOneItem()).sendWithMallBottomInspection(
                new MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEmallPlusOneItem, GetCommonData<EmallNewSaleItem>>() {

                    @Override
                    public boolean onResultError(ReqEmallPlusOneItem reqParams, GetCommonData<EmallNewSaleItem> results) {
                        // On failure, paging stops; the rows already shown stay.
                        setHasNext(false);
                        getView().updateListView();
                        setLoading(false);
                        return super.onResultError(reqParams, results);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqEmallPlusOneItem reqParams, GetCommonData<EmallNewSaleItem> result) {
                        if (result != null && result.getData() != null) {
                            EmallNewSaleItem data = result.getData();
                            // The response is a new object, so its data type and group position
                            // are set again; the more row that refreshItemData may build carries
                            // this object back to onItemMore.
                            data.setDataType("plusOne");
                            //구좌 위치값 재설정
                            data.setCurrentGroupPosition(requestItem.getCurrentGroupPosition());
                            ArrayList<ListItem> items = new ArrayList<>();
                            // An empty page is treated like page "1" and replaces the section
                            // body; any other page value appends.
                            if (!TextUtils.isEmpty(requestItem.getPage())
                                    && !"1".equals(requestItem.getPage())) {
                                moreItemData(items, currentPosition, data, "\ud558\ub098\ub354");
                            } else {
                                refreshItemData(items, currentPosition, data, "\ud558\ub098\ub354");
                            }

                            // The model changed directly, so the list is redrawn and the sticky
                            // state is reset to match the new row positions.
                            getView().updateListView();
                            getView().initStickyVariables();

                            setLoading(false);
                        }
                    }
                }));
    }

    /**
     * Same flow as loadPlusOneData, using the gift category id and request.
     */
    private void loadGiftsData(EmallNewSaleItem requestItem, int currentPosition) {
        RequestParams params = RequestParams.create();
        params.put("page", requestItem.getPage());
        params.put("pageSize", MORE_PAGE_SIZE_24);
        params.put("dispCtgId", mSelectedGiftGtgId);
        (new ReqEmallGiftsItem()).sendWithMallBottomInspection(
                new MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEmallGiftsItem, GetCommonData<EmallNewSaleItem>>() {

                    @Override
                    public boolean onResultError(ReqEmallGiftsItem reqParams, GetCommonData<EmallNewSaleItem> results) {
                        // On failure, paging stops and the rows already shown stay.
                        setHasNext(false);
                        getView().updateListView();
                        setLoading(false);
                        return super.onResultError(reqParams, results);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqEmallGiftsItem reqParams, GetCommonData<EmallNewSaleItem> result) {
                        if (result != null && result.getData() != null) {
                            EmallNewSaleItem data = result.getData();
                            data.setDataType("gift");
                            //구좌 위치값 재설정
                            data.setCurrentGroupPosition(requestItem.getCurrentGroupPosition());
                            ArrayList<ListItem> items = new ArrayList<>();
                            if (!TextUtils.isEmpty(requestItem.getPage())
                                    && !"1".equals(requestItem.getPage())) {
                                moreItemData(items, currentPosition, data, "\uc0ac\uc740\ud488");
                            } else {
                                refreshItemData(items, currentPosition, data, "\uc0ac\uc740\ud488");
                            }

                            getView().updateListView();
                            getView().initStickyVariables();

                            setLoading(false);
                        }
                    }
                }));
    }

    /**
     * Same flow as loadPlusOneData, using the many category id and request.
     */
    private void loadDadaigseonData(EmallNewSaleItem requestItem, int currentPosition) {
        RequestParams params = RequestParams.create();
        params.put("page", requestItem.getPage());
        params.put("pageSize", MORE_PAGE_SIZE_24);
        params.put("dispCtgId", mSelectedManyCtgId);
        (new ReqEmallDadaigseonItem()).sendWithMallBottomInspection(
                new MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEmallDadaigseonItem, GetCommonData<EmallNewSaleItem>>() {

                    @Override
                    public boolean onResultError(ReqEmallDadaigseonItem reqParams, GetCommonData<EmallNewSaleItem> results) {
                        setHasNext(false);
                        getView().updateListView();
                        setLoading(false);
                        return super.onResultError(reqParams, results);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqEmallDadaigseonItem reqParams, GetCommonData<EmallNewSaleItem> result) {
                        if (result != null && result.getData() != null) {
                            EmallNewSaleItem data = result.getData();
                            data.setDataType("many");
                            //구좌 위치값 재설정
                            data.setCurrentGroupPosition(requestItem.getCurrentGroupPosition());
                            ArrayList<ListItem> items = new ArrayList<>();
                            if (!TextUtils.isEmpty(requestItem.getPage())
                                    && !"1".equals(requestItem.getPage())) {
                                moreItemData(items, currentPosition, data, "\ub2e4\ub2e4\uc775\uc120");
                            } else {
                                refreshItemData(items, currentPosition, data, "\ub2e4\ub2e4\uc775\uc120");
                            }

                            getView().updateListView();
                            getView().initStickyVariables();

                            setLoading(false);
                        }
                    }
                }));
    }

    /**
     * Appends narrow rows to the realtime section. No category id is sent, and the insertion point
     * comes from the model rather than from a passed index.
     */
    private void loadRealtimeData(EmallNewSaleItem requestItem) {
        RequestParams params = RequestParams.create();
        params.put("page", requestItem.getPage());
        params.put("pageSize", MORE_PAGE_SIZE_8);
        (new ReqEmallRealtimeSaleItem()).sendWithMallBottomInspection(
                new MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEmallRealtimeSaleItem, GetCommonData<EmallNewSaleItem>>() {

                    @Override
                    public boolean onResultError(ReqEmallRealtimeSaleItem reqParams, GetCommonData<EmallNewSaleItem> results) {
                        setHasNext(false);
                        getView().updateListView();
                        setLoading(false);
                        return super.onResultError(reqParams, results);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqEmallRealtimeSaleItem reqParams, GetCommonData<EmallNewSaleItem> result) {
                        if (result != null && result.getData() != null) {
                            ArrayList<ItemUnit> items = result.getData().getItemList();
                            if (items != null && items.size() > 0) {
                                // New rows go after the lead row and all existing narrow rows. For
                                // example, with the lead row at 5 and 7 narrow rows, insertion
                                // starts at 13.
                                int insertPosition = getModel().getItemPositionAtDataArea(13) + 1;
                                int amount = getModel().getAllItemPositionsAtDataArea(14).size();
                                if (amount > 0) {
                                    insertPosition += amount;
                                }
                                if (insertPosition != -1) {
                                    ArrayList<ListItem> listItems = new ArrayList<>();
                                    if (items.size() > 0) {
                                        // Ids continue after the existing narrow rows: with 7
                                        // present (ids 1 to 7), the new rows start at 8.
                                        int tmpId = amount + 1;
                                        for (ItemUnit tmpUnit : items) {
                                            if (tmpUnit != null) {
                                                listItems.add(ProductUnitBuilder.getProductUnit(
                                                        14,
                                                        tmpUnit,
                                                        bridgeCallback,
                                                        "\uc138\uc77c\uc911",
                                                        "\uc778\uae30\uc138\uc77c",
                                                        -1,
                                                        tmpId++));
                                            }
                                        }
                                        getModel().addItemsAtList(insertPosition, listItems);
                                    }
                                }
                            }
                            // When the server reports no more pages, the more row found by the
                            // view-type-21 lookup is removed; this request carries no index for
                            // its own button.
                            if ("false".equals(result.getData().getHasNext())) {
                                getModel().removeAtList(getModel().getItemPositionAtDataArea(21));
                            }

                            getView().updateListView();
                            getView().initStickyVariables();

                            setLoading(false);
                        }
                    }
                }));
    }

    /**
     * The limit section always appends, so the page value is not checked here as it is in the
     * tabbed loaders.
     */
    private void loadDadlinesData(EmallNewSaleItem requestItem, int currentPosition) {
        RequestParams params = RequestParams.create();
        params.put("page", requestItem.getPage());
        params.put("pageSize", MORE_PAGE_SIZE_24);
        (new ReqEmallDadlinesSaleItem()).sendWithMallBottomInspection(
                new MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEmallDadlinesSaleItem, GetCommonData<EmallNewSaleItem>>() {

                    @Override
                    public boolean onResultError(ReqEmallDadlinesSaleItem reqParams, GetCommonData<EmallNewSaleItem> results) {
                        setHasNext(false);
                        getView().updateListView();
                        setLoading(false);
                        return super.onResultError(reqParams, results);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqEmallDadlinesSaleItem reqParams, GetCommonData<EmallNewSaleItem> result) {
                        if (result != null && result.getData() != null) {
                            EmallNewSaleItem data = result.getData();
                            data.setDataType("limit");
                            //구좌 위치값 재설정
                            data.setCurrentGroupPosition(requestItem.getCurrentGroupPosition());
                            ArrayList<ListItem> items = new ArrayList<>();
                            // currentPosition is the tapped more row's index, so new units land
                            // where the button was.
                            moreItemData(items, currentPosition, data, "\ub9c8\uac10\uc138\uc77c");
                            getView().updateListView();
                            getView().initStickyVariables();

                            setLoading(false);
                        }
                    }
                }));
    }

    /**
     * If hasNext is "false", the more row at currentPosition is removed first and the new units
     * take its place; otherwise they are inserted before it and the button stays below them. For
     * example, with the button at 40 and 24 units: when more pages remain, the units fill 40 to 63
     * and the button moves to 64; when none remain, the units fill 40 to 63 and there is no
     * button.
     */
    private void moreItemData(ArrayList<ListItem> items, int currentPosition, EmallNewSaleItem data, String contentName) {
        if (data.getHasNext().equals("false")) {
            getModel().removeAtList(currentPosition);
        }
        ProductUnitBuilder.setProductUnitList(items,
                1,
                data.getItemList(),
                bridgeCallback,
                "\uc138\uc77c\uc911",
                contentName);
        getModel().addItemsAtList(currentPosition, items);
    }

    /**
     * currentPosition is the first body row after a section header. The scan stops at the next
     * more row (21), header (15) or "all" spacer (18), and nextGroupPosition is the index just
     * before it, so the range covers only this section's body.
     */
    private void refreshItemData(ArrayList<ListItem> items, int currentPosition, EmallNewSaleItem data, String contentName) {
        int nextGroupPosition = -1;
        for (int i = currentPosition; i < getModel().getCount(); i++) {
            if (getModel().getItemAtDataArea(i).getViewType() == 21
                    || getModel().getItemAtDataArea(i).getViewType() == 15
                    || getModel().getItemAtDataArea(i).getViewType() == 18) {
                nextGroupPosition = i - 1;
                break;
            }
        }

        // When no boundary row follows, the body is taken to run to the last row of the model.
        if (currentPosition != -1 && nextGroupPosition == -1) {
            nextGroupPosition = getModel().getItemLastPosition();
        }

        // Any positive start removes just the body range. A start of 0 or -1, including a header
        // that was not found, clears the whole list instead.
        if(currentPosition > 0){
            removeData_fromTo(currentPosition, nextGroupPosition);
        }else{
            clearAndNotifyOnChange();
        }

        if (data.getItemList() != null && data.getItemList().size() > 0) {
            ProductUnitBuilder.setProductUnitList(items,
                    1,
                    data.getItemList(),
                    bridgeCallback,
                    "\uc138\uc77c\uc911",
                    contentName);

        } else {
            // 상품이 존재하지 않을때의 처리
            ListItem emptyView = new ListItem();
            // An empty section gets a placeholder row (view type 22) that carries the zone type
            // and index 0.
            emptyView.set("TAG_VIEW_TYPE", 22);
            emptyView.set("TAG_ITEM", mCtgZoneType);
            emptyView.set("TAG_INDEX", 0);
            items.add(emptyView);
        }
        getModel().addItemsAtList(currentPosition, items);

        // Emall 에서 사용되는 "더보기" 버튼.
        if (getModel().getItemAtDataArea(currentPosition + items.size()).getViewType() == 21) {
            getModel().removeAtList(currentPosition + items.size());
        }

        // The button is rebuilt only for a "true" hasNext, and its "group_position" is the one
        // reapplied to the response.
        if (data.getHasNext().equals("true")) {
            ListItem item2 = new ListItem();
            item2.setViewType(21);
            item2.setItem(data);
            item2.set("group_position", data.getCurrentGroupPosition());
            getModel().addItemAtList(currentPosition + items.size(), item2);
        }
    }

    @Override
    public void onItemMore(EmallNewSaleItem e, int viewPosition, int index){
        setLoading(true);
        switch (e.getDataType()) {
            case "rltime":
                AnalyticsLogger.send("",
                        getDisplayMall().getSiteNo(),
                        "\uc138\uc77c\uc911|\uc778\uae30\uc138\uc77c|\uc0c1\ud488\ub354\ubcf4\uae30_\ud074\ub9ad");
                loadRealtimeData(e);
                break;
            case "plusOne":
                AnalyticsLogger.send("",
                        getDisplayMall().getSiteNo(),
                        "\uc138\uc77c\uc911|\ud558\ub098\ub354|\uc0c1\ud488\ub354\ubcf4\uae30_\ud074\ub9ad");
                loadPlusOneData(e, index);
                break;
            case "limit":
                AnalyticsLogger.send("",
                        getDisplayMall().getSiteNo(),
                        "\uc138\uc77c\uc911|\ub9c8\uac10\uc138\uc77c|\uc0c1\ud488\ub354\ubcf4\uae30_\ud074\ub9ad");
                loadDadlinesData(e, index);
                break;
            case "category":
                // The event label for recently viewed categories includes the category name from
                // the tapped item.
                AnalyticsLogger.send("",
                        getDisplayMall().getSiteNo(),
                        String.format("\uc138\uc77c\uc911|\ucd5c\uadfc_\ubcf8_%s|\uc0c1\ud488\ub354\ubcf4\uae30_\ud074\ub9ad",
                                e.getDispCtgLclsNm()) );
                loadLatelyData(e, index);
                break;
            case "gift":
                AnalyticsLogger.send("",
                        getDisplayMall().getSiteNo(),
                        "\uc138\uc77c\uc911|\uc0ac\uc740\ud488|\uc0c1\ud488\ub354\ubcf4\uae30_\ud074\ub9ad");
                loadGiftsData(e, index);
                break;
            case "many":
                AnalyticsLogger.send("",
                        getDisplayMall().getSiteNo(),
                        "\uc138\uc77c\uc911|\ub2e4\ub2e4\uc775\uc120|\uc0c1\ud488\ub354\ubcf4\uae30_\ud074\ub9ad");
                loadDadaigseonData(e, index);
                break;
        }
    }

    @Override
    public String getTabLayoutReactingDepth1() {
        // No depth-1 analytics label is given for this screen's tab layout.
        return null;
    }

    @Override
    public ArrayMap<Integer, Integer> getSelectedPositionMap() {
        // The live map is returned, so changes made through it are seen here.
        return mSelectedTabMap;
    }


    /**
     * The category's lcls id is sent both as "dispCtgId" and as "dispCtgLclsId", with page size 8.
     * The response is appended through moreItemData with a label that includes the category name.
     */
    private void loadLatelyData(EmallNewSaleItem requestItem, int currentPosition){
        RequestParams params = RequestParams.create();
        params.put("page", requestItem.getPage());
        params.put("pageSize", MORE_PAGE_SIZE_8);
        params.put("dispCtgId", requestItem.getDispCtgLclsId());
        params.put("dispCtgLclsId", requestItem.getDispCtgLclsId());
        (new ReqEmallLatelyViewedItem()).sendWithMallBottomInspection(
                new MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEmallLatelyViewedItem, GetCommonData<EmallNewSaleItem>>() {

                    @Override
                    public boolean onResultError(ReqEmallLatelyViewedItem reqParams, GetCommonData<EmallNewSaleItem> results) {
                        setHasNext(false);
                        getView().updateListView();
                        setLoading(false);
                        return super.onResultError(reqParams, results);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, ReqEmallLatelyViewedItem reqParams, GetCommonData<EmallNewSaleItem> result) {
                        // Unlike the other loaders, the result and its data are used without null
                        // checks.
                        EmallNewSaleItem data = result.getData();
                        data.setDataType("category");
                        //구좌 위치값 재설정
                        data.setCurrentGroupPosition(requestItem.getCurrentGroupPosition());
                        ArrayList<ListItem> items = new ArrayList<>();
                        moreItemData(items, currentPosition, data,  String.format("\ucd5c\uadfc_\ubcf8_%s",data.getDispCtgLclsNm()));
                        getView().updateListView();
                        getView().initStickyVariables();

                        setLoading(false);
                    }
                }));
    }

    /**
     * Runs only when isFixedItem is true: it fetches the "all" zone for the current zone type,
     * sort and filter, with no category id, and rebuilds the rows from the sticky row onward.
     */
    private void loadCategoryZone(){
        RequestParams params = RequestParams.create();
        params.put("cornrType", mCtgZoneType);
        params.put("sort", getSortCd());
        params.put("shpp", mFilterCd);
        params.put("page", getCurrentPage());

        (new ReqEmallViewAllOnSaleItem()).sendWithMallBottomInspection(
                new MallSiteInfo(getDisplayMall().getSiteNo()),
                params,
                new EndlessResultCallback<>(getView(), getIntCurrentPage(), new DataRequest.ResultCallback<ReqEmallViewAllOnSaleItem, GetCommonData<EmallNewSaleItem>>() {
                    @Override
                    public void onRetryCancel() { setLoading(false); }
                    @Override
                    public boolean onResultError(ReqEmallViewAllOnSaleItem reqParams, GetCommonData<EmallNewSaleItem> results) {
                        setLoading(false);
                        return super.onResultError(reqParams, results);
                    }
                    @Override
                    public void onResultSuccess(boolean isCache, ReqEmallViewAllOnSaleItem reqParams, GetCommonData<EmallNewSaleItem> result) {
                        if(result != null && result.getData() !=null){
                            // It is given the sticky row's view type (11), the same boundary
                            // loadEndlessData clears from.
                            releaseScreenWithNetworkStatus(11);
                            EmallNewSaleItem data = result.getData();
                            ArrayList<ListItem> items = new ArrayList<>();
                            // 전체상품 Title 항목에 변경된 mCtgZoneType 을 반영한다.
                            int allItemPosition = getModel().getItemPositionAtDataArea(19);
                            if(allItemPosition != -1){
                                if(allItemPosition < getModel().getCount()){
                                    ListItem allItem = getModel().getItemAtDataArea(allItemPosition);
                                    if(allItem != null){
                                        allItem.setItem(mCtgZoneType);
                                    }
                                }
                            }

                            // The tab list is replaced only when the response has categories;
                            // otherwise the previous tabs stay.
                            if (data.getDispCtgList() != null && data.getDispCtgList().size() > 0) {
                                ArrayList<DispCtgList> tmpCateItems = new ArrayList<>();
                                DispCtgList tmpDispCtgItem;
                                for (int i = 0; i < result.getData().getDispCtgList().size(); i++) {
                                    tmpDispCtgItem = new DispCtgList();
                                    tmpDispCtgItem.setDispCtgId(result.getData().getDispCtgList().get(i).getDispCtgId());
                                    tmpDispCtgItem.setDispCtgNm(result.getData().getDispCtgList().get(i).getDispCtgNm());
                                    tmpCateItems.add(tmpDispCtgItem);
                                }
                                setCategoryList(tmpCateItems);
                                if (getCategoryList() != null && getCategoryList().size() > 0) {
                                    // sticky view 생성
                                    getView().createStickyView(getConvertedTabDataList());
                                    View currentStickyView = getView().getStickyAdapterView();
                                    // On its only call path isFixedItem is already true, so no new
                                    // type 11 row is built here and the existing sticky row
                                    // remains.
                                    if (!isFixedItem) {
                                        ListItemBuilder.setBaseItem(items,
                                                11,
                                                currentStickyView);
                                    }
                                }
                            }

                            // 정렬 및 필터 항목
                            ListItem add = new ListItem();
                            // The filter row is built the same way as in loadEndlessData, with the
                            // filter list chosen by zone type.
                            add.set("TAG_VIEW_TYPE", 20);
                            add.set("tag_filter",isFilterChecked);
                            add.set("tag_sort",mSortPosition);
                            if(getCtgZoneType().equals("sale_plusgift")){
                                if(mPlusGiftOptionFilter != null && mPlusGiftOptionFilter.size() >0 ){
                                    add.set("TAG_ITEM", mPlusGiftOptionFilter);
                                }
                            }else{
                                if(mFilterList != null && mFilterList.size() >0 ){
                                    add.set("TAG_ITEM", mFilterList);
                                }
                            }
                            items.add(add);

                         // Product Unit Item
                            ProductUnitBuilder.setProductUnitList(items,
                                            0,
                                            data.getItemList(),
                                            bridgeCallback,
                                            "\uc138\uc77c\uc911",
                                            String.format("\uc804\uccb4_%s",
                                                getReactingDepth2()));

                            // These rows are added with hasNext false, then the main data is
                            // marked ended and the base loadData continues from there.
                            addDataANDUpdateView(items, false);
                            setEndMainData(true);
                            loadData();
                            // Stays true so the next loadCategoryData again reloads only the zone.
                            isFixedItem = true;
                            setLoading(false);
                            // A null item list counts as zero items, and the no-list footer is
                            // added only when other rows remain in the model.
                            if((data.getItemList() != null ? data.getItemList().size() : 0) == 0 && getModel().getCount() > 0){
                                setFooter_noList();
                            }
                        }
                    }
                })
        );

    }

    // emall 필터 새로고침 -S
    @Override
    public String getSortCd() {
        // Returns DEFAULT_SORT_CD while no sort has been set or after refreshFilter.
        return mSortCd == null ? DEFAULT_SORT_CD : mSortCd;
    }

    @Override
    public void setSortCd(String mSortCd) {
        this.mSortCd = mSortCd;
    }

    @Override
    public void setFilterCd(String mFilterCd) {
        this.mFilterCd = mFilterCd;
    }

    @Override
    public String getCtgZoneType() {
        return mCtgZoneType;
    }

    @Override
    public void setCtgZoneType(String emallNewSaleCategoryType) {
        // Only stores the new zone type; nothing is reloaded until a later request reads it.
        mCtgZoneType = emallNewSaleCategoryType;
    }

    @Override
    public void updateSortCd() {
        // Maps mSortPosition to a code from the filter list for the current zone type. If that
        // list is null or empty, mSortCd is left unchanged.
        if(getCtgZoneType().equals("sale_plusgift")){
            if(mPlusGiftOptionFilter != null && mPlusGiftOptionFilter.size() >0 ){
                mSortCd = getSortCd(mPlusGiftOptionFilter,mSortPosition);
            }
        }else{
            if(mFilterList != null && mFilterList.size() >0 ){
                mSortCd = getSortCd(mFilterList,mSortPosition);
            }
        }
    }

    // 사용중인 sort 항목 중 pos 번째 값을 돌려준다.
    private String getSortCd(ArrayList<FilterList> filterLists,int pos){
        // Entries that are not "Y" and all "shpp" entries are skipped, and only "sort" entries are
        // counted. For [sort A Y, sort B N, shpp Y, sort C Y] and pos 1, A is index 0, B is
        // skipped, and C's value is returned. A pos beyond the count returns an empty string.
        String code = "";
        int selectedOption = 0;
        for(FilterList fileterItem : filterLists){
            if(!fileterItem.getUseYn().equals("Y")
                    || fileterItem.getKey().equals("shpp")) continue;
            if(fileterItem.getKey().equals("sort")){
                if(selectedOption == pos){
                    code = fileterItem.getValue();
                    break;
                }

                selectedOption++;
            }
        }
        return code;
    }
    // emall 필터 새로고침 -E

    @Override
    public void setSortPosition(int position) {
        this.mSortPosition = position;
    }

    @Override
    public void setChangeFilter() {
        // Each call flips the flag. The next filter row shows the new state, and refreshFilter
        // turns it off.
        isFilterChecked = !isFilterChecked;
    }
}
