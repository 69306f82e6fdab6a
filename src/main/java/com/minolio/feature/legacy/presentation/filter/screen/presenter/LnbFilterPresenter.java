/*
 * Builds the grouped filter rows shown by a FilterView and keeps the shared DtlInfo selection
 * state in step with what the user taps. A load call (loadFilterDataFromBRAND or
 * loadFilterDataFromSPECIAL) fetches an ItemDtl, stores it in mItemDtl and runs
 * setCategoryForServer. That method seeds mDtlInfo, turns each filter source into an
 * LnbModel.Group and hands the ordered list to updateItems. Each later selection callback updates
 * mDtlInfo's selected filter, may send a tracking event, then rebuilds or re-wraps only the
 * affected group and passes it to refreshGroupItem under that group's view type. The mCached lists
 * keep the children of the last built groups so handlers can re-send them without rebuilding, so
 * handlers that read mItemDtl or those caches expect a successful load to have run first.
 */
package com.minolio.feature.legacy.presentation.filter.screen.presenter;

import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talmetec.reacting.dao.ReactingLogData;
import com.talmetec.reacting.dao.UnitTextInfo;
import com.api.abcmm.GetCommonData;
import com.minolio.base.presentation.AbstractPresenter;
import com.minolio.feature.legacy.data.entity.CategoryDtl;
import com.minolio.feature.legacy.data.entity.CategoryFilter;
import com.minolio.feature.legacy.data.entity.CategoryRecommandFilter;
import com.minolio.feature.legacy.data.entity.ClsGroupFilter;
import com.minolio.feature.legacy.data.entity.ClsItemFilter;
import com.minolio.feature.legacy.data.entity.DtlInfo;
import com.minolio.feature.legacy.data.entity.FilterList;
import com.minolio.feature.legacy.data.entity.GetItemDtl;
import com.minolio.feature.legacy.data.entity.IFilterItem;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.ItemTagObject;
import com.minolio.feature.legacy.data.entity.PriceGroupFilter;
import com.minolio.feature.specialstore.sub.data.entity.SpecialStoreSubDiData;
import com.minolio.feature.specialstore.sub.presentation.constants.SpecialStoreSubInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CategoryFilterConverter;
import unnamed.PresenterResultCallback;
import unnamed.BridgeCallback;
import unnamed.FilterGroupCallback;
import unnamed.LnbModel;
import unnamed.FilterPresenterContract;
import com.minolio.feature.legacy.presentation.filter.screen.FilterView;
import unnamed.FilterUnitTextFactory;
import unnamed.ItemImageSize;
import unnamed.Logger;
import unnamed.CommType;
import unnamed.ReactingBuilders;
import unnamed.ReactingLogger;
import unnamed.RequestParams;
import com.minolio.feature.legacy.data.datastore.SearchResultInteractor;
import com.minolio.feature.legacy.data.datastore.SearchResultInteractorImpl;
import unnamed.StringUtils;

/**
 * Serves as both the presenter contract and the FilterGroupCallback, so row taps from the view
 * come back into the select methods here. Group view types follow a hundred-based scheme (100
 * mall, 300 brand, 400 option, 600 benefit, 800 price, 1200 color, 1300 pattern, 1400 material,
 * 1600 tag, 1700 research, 1800 eco) with children starting ten above the group code; cls groups
 * use 500 plus their index instead.
 */
public class LnbFilterPresenter extends AbstractPresenter<FilterView> implements FilterPresenterContract, FilterGroupCallback {

    /**
     * Tag keys under which setPriceFilter stores the loaded lowest and highest price on the single
     * price child item.
     */
    public static final String TAG_MIN_PRICE = "TAG_MIN_PRICE";
    public static final String TAG_MAX_PRICE = "TAG_MAX_PRICE";
    /**
     * Search target sent by loadFilterDataFromSPECIAL.
     */
    public static final String TARGET_DTL = "mobile_dtl";
    /**
     * Shared filter state: holds the filter lists parsed from the loaded ItemDtl and, through
     * getSelectedFilter(), the choices the user has made; most methods here read or mutate it.
     */
    private final DtlInfo mDtlInfo;
    private final SearchResultInteractor mSearchResultInteractor;
    private final String mSearchQuery;
    /**
     * Source string for the screen; tracking events are sent only when it equals the fixed escaped
     * string compared throughout the handlers. It is compared by calling equals on mFrom itself,
     * so it is expected to be non-null.
     */
    protected String mFrom;
    /**
     * Non-null means the panel belongs to a special store: loadBrandFilterData then returns at
     * once, and tracking events carry its spcShopId.
     */
    protected SpecialStoreSubInfo mSpecialStoreInfo;
    /**
     * Children of the last built brand group, up to three brands plus an optional view type 990
     * item; brand handlers re-wrap this same list in a fresh group with the current brand map
     * instead of rebuilding it.
     */
    private List<LnbModel.Item> mCachedBrandList;
    /**
     * Category children re-wrapped by refreshSelectedCategory and categorySelected; both skip the
     * refresh while this is null.
     */
    private List<LnbModel.Item> mCachedCategroyList;
    private List<ItemTagObject> mCachedStyleCategoryFilterList;
    private List<List<LnbModel.Item>> mCachedClsFilterList;
    /**
     * Holds the one price child built by setPriceFilter; selectPriceFilter walks its ItemTagObject
     * list to mark the chosen price.
     */
    private List<LnbModel.Item> mCachedPriceFilterList;
    /**
     * Rows produced by the most recent setOptionFilter call, replaced on every rebuild.
     */
    private List<LnbModel.Item> mCachedOptionFilterList;
    private List<LnbModel.Item> mCachedEcoFilterList;
    /**
     * Single benefit child, re-sent unchanged by selectBenefitFilter.
     */
    private List<LnbModel.Item> mCachedBenefitFilterList;
    private List<LnbModel.Item> mCachedTagNmFilterList;
    /**
     * Last filter payload from a load callback; setCategoryForServer, siteMallSelected and
     * openSubFragment read it, so those need a load to have completed first.
     */
    private ItemDtl mItemDtl;

    /**
     * Only stores its collaborators; nothing is fetched or built until one of the load methods is
     * called.
     */
    public LnbFilterPresenter(@NonNull FilterView view, BridgeCallback bridge,
                              SearchResultInteractorImpl searchResultInteractor,
                              DtlInfo dtlInfo,
                              String searchQuery,
                              String from,
                              SpecialStoreSubInfo specialStoreInfo) {
        super(view, bridge);
        this.mDtlInfo = dtlInfo;
        this.mSearchQuery = searchQuery;
        this.mSearchResultInteractor = searchResultInteractor;
        this.mFrom = from;
        this.mSpecialStoreInfo = specialStoreInfo;
    }

    /**
     * Builds the whole panel with an empty category name and level -1, the form both load
     * callbacks use.
     */
    private void setCategoryForServer() {
        setCategoryForServer("", -1);
    }

    /**
     * Lays out the mall choices two per row. When no mall is passed, the first mall becomes both
     * default and selected in mDtlInfo. A mall is marked selected when its value matches the
     * current site number or is empty, and the final mall gets LAST_ITEM. Returns null for a null
     * or empty list so callers skip the group; the header carries the current mall.
     */
    private LnbModel.Group setSiteMall(List<FilterList> mallList, FilterList selectedMall) {
        int VIEWTYPE = 100;
        int VIEWTYPE_CHILD = 110;

        if (mallList == null || mallList.size() < 1)
            return null;

        List<LnbModel.Item> list = new ArrayList<>();

        if (selectedMall == null) {
            mDtlInfo.getSelectedFilter().setDefaultMall(mallList.get(0));
            mDtlInfo.getSelectedFilter().setSelectedMall(mallList.get(0));
        }

        FilterList curSelectedMall = mDtlInfo.getSelectedFilter().getSelectedMall();

        // An empty current value falls back to a fixed site number for the matching below.
        String selectedSiteNo = !TextUtils.isEmpty(curSelectedMall.getValue()) ? curSelectedMall.getValue() : "6001";
        List<ItemTagObject> mList = new ArrayList<>();
        int idx = 0;
        for (FilterList mall : mallList) {
            ItemTagObject itemObj = new ItemTagObject();
            itemObj.setQueryType(1);

            // Empty-valued malls are marked selected as well, so more than one cell can show as
            // selected at once.
            if (mall.getValue().equals(selectedSiteNo) || TextUtils.isEmpty(mall.getValue())) {
                itemObj.setSelected(true);
            } else {
                itemObj.setSelected(false);
            }

            itemObj.setItem(mall);

            // idx counts malls already placed, so the tag lands only on the final mall.
            if (idx == mallList.size() - 1) {
                itemObj.setTag("LAST_ITEM", true);
            }
            idx++;

            // 두 개씩 묶어서 한 줄로 표시
            if (mList.size() >= 1) {

                // A pair is complete: it is flushed as one row child and the next row gets the
                // next child view type. Example with 5 malls: rows [m0,m1] as 110 and [m2,m3] as
                // 111, with m4 still pending.
                mList.add(itemObj);

                list.add(new LnbModel.Item(VIEWTYPE_CHILD, new ItemTagObject(110, mList)));
                mList = new ArrayList<>();

                VIEWTYPE_CHILD++;
            } else {
                mList.add(itemObj);
            }
        }

        // An odd count leaves one mall pending; it becomes a final single-cell row, 112 in the
        // five-mall example.
        if (mList.size() == 1) {
            list.add(new LnbModel.Item(VIEWTYPE_CHILD, new ItemTagObject(110, mList)));
        }

        // Created with the extra true flag that the other groups do not pass.
        return new LnbModel.Group(VIEWTYPE, new ItemTagObject(100, curSelectedMall), list, true);
    }

    private LnbModel.Group setBrand(List<ItemTagObject> brandList) {
        int VIEWTYPE = 300;
        int VIEWTYPE_CHILD = 310;

        if (brandList == null || brandList.size() < 1)
            return null;

        mCachedBrandList = new ArrayList<>();
        int idx = 0;
        for (ItemTagObject item : brandList) {

            if (idx < 3) {
                item.setViewType(310);
                LnbModel.Item child = new LnbModel.Item(VIEWTYPE_CHILD, item);
                mCachedBrandList.add(child);
                idx++;
                VIEWTYPE_CHILD++;
            }
        }

        if (brandList.size() < 3) {
            LnbModel.Item lastItem = mCachedBrandList.get(brandList.size() - 1);
            lastItem.baseItem.setTag("LAST_ITEM", true);
        } else {
            LnbModel.Item lastItem = mCachedBrandList.get(2);
            lastItem.baseItem.setTag("LAST_ITEM", true);
        }

        if (brandList.size() > 3) { // 브랜드 플러스탭 처리
            LnbModel.Item brandPlusTap = new LnbModel.Item(VIEWTYPE_CHILD, new ItemTagObject(990, null));
            mCachedBrandList.add(brandPlusTap);
        }

        return new LnbModel.Group(VIEWTYPE, new ItemTagObject(300, mDtlInfo.getSelectedFilter().getBrandSearchMap()), mCachedBrandList);
    }

    /**
     * Keeps the first three brands as rows 310, 311 and 312, and when there are more it appends a
     * payload-free 990 item and tells the view the brand group can open; otherwise it tells the
     * view it cannot. The header carries the selected brand map, and null is returned for a null
     * or empty list.
     */
    private LnbModel.Group setBrandForCategory(List<ItemTagObject> brandList) {
        int VIEWTYPE = 300;
        int VIEWTYPE_CHILD = 310;

        if (brandList == null || brandList.size() < 1)
            return null;

        // Replaced rather than cleared, so a group built earlier keeps its own child list.
        mCachedBrandList = new ArrayList<>();
        int idx = 0;
        for (ItemTagObject item : brandList) {

            // idx stops at 3, so later brands are skipped here but still counted by
            // brandList.size() below.
            if (idx < 3) {
                item.setViewType(310);
                LnbModel.Item child = new LnbModel.Item(VIEWTYPE_CHILD, item);
                mCachedBrandList.add(child);
                idx++;
                VIEWTYPE_CHILD++;
            }
        }

        // LAST_ITEM goes on the last shown brand: index 1 with 2 brands, index 2 with 3 or more.
        if (brandList.size() < 3) {
            LnbModel.Item lastItem = mCachedBrandList.get(brandList.size() - 1);
            lastItem.baseItem.setTag("LAST_ITEM", true);
        } else {
            LnbModel.Item lastItem = mCachedBrandList.get(2);
            lastItem.baseItem.setTag("LAST_ITEM", true);
        }

        // The extra item takes the next child view type, 313 once three brands were added.
        if (brandList.size() > 3) { // 브랜드 플러스탭 처리
            getView().onBrandOpen(true);
            LnbModel.Item brandPlusTap = new LnbModel.Item(VIEWTYPE_CHILD, new ItemTagObject(990, null));
            mCachedBrandList.add(brandPlusTap);
        } else {
            getView().onBrandOpen(false);
        }

        return new LnbModel.Group(VIEWTYPE, new ItemTagObject(300, mDtlInfo.getSelectedFilter().getBrandMap()), mCachedBrandList);
    }

    private LnbModel.Group setCategory(List<CategoryRecommandFilter> recommandCategoryList, List<CategoryFilter> categoryList, CategoryFilter curCategory) {
        int VIEWTYPE = 200;
        int VIEWTYPE_CHILD = 210;

        if (categoryList == null || categoryList.size() < 1)
            return null;

        mCachedCategroyList = new ArrayList<>();
        int catIdx = 0;
        if (recommandCategoryList != null) {
            // 추천 카테고리 처리
            for (CategoryRecommandFilter categoryRecommandFilter : recommandCategoryList) {
                if (catIdx < 3) {
                    CategoryFilter filter = CategoryFilterConverter.convertCategoryFilter(categoryRecommandFilter); // 카테고리 추천
                    ItemTagObject item = new ItemTagObject();
                    item.setQueryType(13);
                    item.setViewType(210);
                    item.setItem(filter);
                    LnbModel.Item child = new LnbModel.Item(VIEWTYPE_CHILD, item);
                    mCachedCategroyList.add(child);
                    VIEWTYPE_CHILD++;
                }
                catIdx++;
            }
        }

        for (CategoryFilter category : categoryList) {
            if (catIdx < 3) {
                ItemTagObject item = new ItemTagObject();
                item.setQueryType(13);
                item.setViewType(210);
                item.setItem(category);
                LnbModel.Item child = new LnbModel.Item(VIEWTYPE_CHILD, item);
                mCachedCategroyList.add(child);
                VIEWTYPE_CHILD++;
            }
            catIdx++;
        }

        if (catIdx < 3) {
            LnbModel.Item lastItem = mCachedCategroyList.get(catIdx - 1);
            lastItem.baseItem.setTag("LAST_ITEM", true);
        } else {
            LnbModel.Item lastItem = mCachedCategroyList.get(2);
            lastItem.baseItem.setTag("LAST_ITEM", true);
        }

        if (categoryList.size() > 3) {
            LnbModel.Item categroyTap = new LnbModel.Item(VIEWTYPE_CHILD, new ItemTagObject(990, null));
            mCachedCategroyList.add(categroyTap);
        }

        return new LnbModel.Group(VIEWTYPE, new ItemTagObject(200, curCategory), mCachedCategroyList);
    }

    /**
     * Always returns a group, even for a null or empty price list, so the price section is present
     * after every load. Its one 810 child carries the whole price list with the max and min prices
     * as tags, and mCachedPriceFilterList is replaced with it.
     */
    private LnbModel.Group setPriceFilter(List<ItemTagObject> priceList, String maxPrice, String minPrice) {
        mCachedPriceFilterList = new ArrayList<>();
        int VIEWTYPE = 800;
        int VIEWTYPE_CHILD = 810;

        ItemTagObject item = new ItemTagObject(810, priceList);
        item.setTag(TAG_MAX_PRICE, maxPrice);
        item.setTag(TAG_MIN_PRICE, minPrice);

        LnbModel.Item child = new LnbModel.Item(VIEWTYPE_CHILD, item);
        mCachedPriceFilterList.add(child);

        return new LnbModel.Group(VIEWTYPE, new ItemTagObject(800, null), mCachedPriceFilterList);
    }

    /**
     * Returns null when colorList is null or empty; otherwise the one 1210 child is built from
     * mDtlInfo.getColorStyleFilter(), which both callers also pass as the argument.
     */
    private LnbModel.Group setColor(List<ItemTagObject> colorList) {
        int VIEWTYPE = 1200;
        int VIEWTYPE_CHILD = 1210;

        if (colorList == null || colorList.size() < 1) {
            return null;
        }

        List<ItemTagObject> styleSelectedMap = mDtlInfo.getColorStyleFilter();
        List<LnbModel.Item> list = new ArrayList<>();

        ItemTagObject item = new ItemTagObject(1210, styleSelectedMap);
        list.add(new LnbModel.Item(VIEWTYPE_CHILD, item));

        return new LnbModel.Group(VIEWTYPE, new ItemTagObject(1200, null), list);
    }

    /**
     * Same shape as setColor for patterns: one 1310 child from mDtlInfo.getPatternStyleFilter(),
     * null for an empty list.
     */
    private LnbModel.Group setPattern(List<ItemTagObject> patternList) {
        int VIEWTYPE = 1300;
        int VIEWTYPE_CHILD = 1310;

        if (patternList == null || patternList.size() < 1) {
            return null;
        }

        List<ItemTagObject> styleSelectedMap = mDtlInfo.getPatternStyleFilter();
        List<LnbModel.Item> list = new ArrayList<>();

        ItemTagObject item = new ItemTagObject(1310, styleSelectedMap);
        list.add(new LnbModel.Item(VIEWTYPE_CHILD, item));

        return new LnbModel.Group(VIEWTYPE, new ItemTagObject(1300, null), list);
    }

    /**
     * Same shape as setColor for materials: one 1410 child from mDtlInfo.getMaterialStyleFilter(),
     * null for an empty list.
     */
    private LnbModel.Group setMatterial(List<ItemTagObject> matterialList) {
        int VIEWTYPE = 1400;
        int VIEWTYPE_CHILD = 1410;

        if (matterialList == null || matterialList.size() < 1) {
            return null;
        }

        List<ItemTagObject> styleSelectedMap = mDtlInfo.getMaterialStyleFilter();
        List<LnbModel.Item> list = new ArrayList<>();

        ItemTagObject item = new ItemTagObject(1410, styleSelectedMap);
        list.add(new LnbModel.Item(VIEWTYPE_CHILD, item));

        return new LnbModel.Group(VIEWTYPE, new ItemTagObject(1400, null), list);
    }

    /**
     * Appends groups straight into data instead of returning one: every inner filter of each outer
     * entry whose KEY tag equals filterKey becomes its own group. Null or empty input adds
     * nothing.
     */
    private void setCommonFilter(List<LnbModel.Group> data, String filterKey, List<ItemTagObject> filterLIst) {
        if (filterLIst == null || filterLIst.size() < 1) {
            return;
        }

        for (ItemTagObject outer : filterLIst) {
            // A missing KEY tag reads as an empty string, so such an entry matches only an empty
            // filterKey.
            String outerKey = outer.getTag("KEY") != null ? (String) outer.getTag("KEY") : "";
            if (filterKey.equals(outerKey)) {
                List<ItemTagObject> dataFilter = (List<ItemTagObject>) outer.getItem();
                // The base group code comes from the outer query type and rises by one per inner
                // filter. Example with base B and two inner filters: groups B and B+1, with header
                // types B+1 and B+2.
                int VIEWTYPE = LnbModel.getCommonFilterGroupViewType(outer.getQueryType());

                // Each inner item's payload is its list of filter values, and its NAME tag, or an
                // empty string, becomes the group title.
                for (ItemTagObject inner : dataFilter) {
                    List<FilterList> filterList = (List<FilterList>) inner.getItem();

                    String key = inner.getTag("NAME") != null ? (String) inner.getTag("NAME") : "";
                    int CHILD_VIEWTYPE = LnbModel.getCommonFilterChildViewType(inner.getQueryType());

                    List<LnbModel.Item> list = new ArrayList<>();

                    ItemTagObject item = new ItemTagObject(CHILD_VIEWTYPE, filterList);
                    list.add(new LnbModel.Item(CHILD_VIEWTYPE, item));

                    data.add(new LnbModel.Group(VIEWTYPE, new ItemTagObject(VIEWTYPE + 1, key), list));

                    // Increment comes after the add so the first inner filter keeps the base code.
                    VIEWTYPE++;
                }
            }
        }
    }

    /**
     * Wraps the whole eco list in one 1810 child and caches it; null for a null or empty list.
     */
    private LnbModel.Group setEcoFilter(List<ItemTagObject> ecoList) {
        int VIEWTYPE = 1800;
        int VIEWTYPE_CHILD = 1810;

        if (ecoList == null || ecoList.size() < 1)
            return null;

        mCachedEcoFilterList = new ArrayList<>();

        LnbModel.Item child = new LnbModel.Item(VIEWTYPE_CHILD, new ItemTagObject(1810, ecoList));
        mCachedEcoFilterList.add(child);

        return new LnbModel.Group(VIEWTYPE, new ItemTagObject(1800, null), mCachedEcoFilterList);
    }

    /**
     * Builds one row per option and may insert one extra row under the department or picku option.
     * The flags come from selectedFilter when it is non-null, otherwise from initSelectedTab when
     * its value equals an option's value; only the first department or picku entry found counts.
     * Returns null for a null or empty optionList.
     */
    private LnbModel.Group setOptionFilter(List<ItemTagObject> optionList, List<ItemTagObject> salestrNoFilterList, List<ItemTagObject> pickuFilterList, List<ItemTagObject> optionTabList, FilterList initSelectedTab, List<FilterList> selectedFilter) {
        int VIEWTYPE = 400;
        int VIEWTYPE_CHILD = 410;

        if (optionList == null || optionList.size() < 1)
            return null;

        List<LnbModel.Item> list = new ArrayList<>();
        int idx = 0;
        boolean jumpoFlag = false, pickuFlag = false;

        // A non-null but empty list sets neither flag, even with initSelectedTab set, because the
        // else branch is then skipped.
        if (selectedFilter != null) {
            for (FilterList statefilter : selectedFilter) {
                if (statefilter.getValue().equals("department")) {
                    jumpoFlag = true;
                    break;
                } else if (statefilter.getValue().equals("picku")) {
                    pickuFlag = true;
                    break;
                }
            }
        } else if (initSelectedTab != null) {
            // initSelectedTab turns a flag on only when its value matches one of the listed
            // options.
            for (ItemTagObject optionfilter : optionList) {
                FilterList filter = (FilterList) optionfilter.getItem();

                if (filter.getValue().equals(initSelectedTab.getValue())) {
                    if (initSelectedTab.getValue().equals("department")) {
                        jumpoFlag = true;
                        break;
                    } else if (initSelectedTab.getValue().equals("picku")) {
                        pickuFlag = true;
                        break;
                    }
                }
            }
        }

        // Selection is matched by id against initSelectedTab; with no tab every option is cleared.
        // The shared option items are mutated in place.
        for (ItemTagObject opetnItem : optionList) {
            if (initSelectedTab != null) {
                FilterList inner = (FilterList) opetnItem.getItem();

                if (inner.getId().equals(initSelectedTab.getId())) {
                    opetnItem.setSelected(true);
                } else {
                    opetnItem.setSelected(false);
                }
            } else {
                opetnItem.setSelected(false);
            }

            // 각 해당 아이템별 아이템으로 자식을 넣어야함.
            FilterList outer = (FilterList) opetnItem.getItem();

            // Every row, inserted ones included, takes the next child view type, so an inserted
            // row shifts the codes after it. Example: options [a, department, b] with the
            // department flag give a 410, department 411, store row 412, b 413.
            list.add(new LnbModel.Item(VIEWTYPE_CHILD, opetnItem));
            VIEWTYPE_CHILD++;

            if (jumpoFlag && outer.getValue().equals("department")) {
                list.add(new LnbModel.Item(VIEWTYPE_CHILD, new ItemTagObject(8, 450, salestrNoFilterList)));
                VIEWTYPE_CHILD++;
            } else if (pickuFlag && outer.getValue().equals("picku")) {
                int pickuIdx = optionTabList != null ? optionTabList.size() - 1 : 0;
                // The pickup row is built from the pickup filter list and carries optionTabList
                // under the pickuTabs tag.
                ItemTagObject pickuItem = new ItemTagObject(14, 450, pickuFilterList);
                pickuItem.setTag("pickuTabs", optionTabList);
                // When the pickup option is the last option, both the inserted row and the option
                // row get LAST_ITEM.
                if (idx == optionList.size() - 1) {
                    pickuItem.setTag("LAST_ITEM", true);
                }
                list.add(new LnbModel.Item(VIEWTYPE_CHILD, pickuItem));
                VIEWTYPE_CHILD++;
            }

            if (idx == optionList.size() - 1) {
                opetnItem.setTag("LAST_ITEM", true);
            }
            idx++;
        }

        // Header carries selectedFilter, which can be null.
        mCachedOptionFilterList = list;
        return new LnbModel.Group(VIEWTYPE, new ItemTagObject(400, selectedFilter), list);
    }

    /**
     * Handles a tap on an option: stores or clears it as the single option filter and updates the
     * selected set, then rebuilds the option group and refreshes it open. Null items or payloads
     * are ignored.
     */
    @Override
    public void selectOptionFilter(ItemTagObject item) {
        if (item == null || item.getItem() == null)
            return;
        FilterList option = (FilterList) item.getItem();

        // onlyRefresh items skip every state change and only rebuild the group.
        if (!item.getOnlyRefresh()) {
            if (item.getSelected()) {
                mDtlInfo.getSelectedFilter().optionFilterToggleChecked = true;
                mDtlInfo.getSelectedFilter().setOptionFilter(option);
                updateSelectFilter(item);
            } else {
                mDtlInfo.getSelectedFilter().optionFilterToggleChecked = false;
                mDtlInfo.getSelectedFilter().setOptionFilter(null);
                updateSelectFilter(item);
            }

            // Department, branch and pickup tab are sub-choices of an option, so any option change
            // drops all three.
            mDtlInfo.getSelectedFilter().departmentFilter = null;
            mDtlInfo.getSelectedFilter().deptBranch = null;
            mDtlInfo.getSelectedFilter().pickuTabFilter = null;
        }
        sendFilterSelectReacting(item);

        // Only the option itself goes in this list, so a sub-row appears exactly when the chosen
        // option's value is department or picku.
        List<FilterList> selectedList = new ArrayList<>();

        if (mDtlInfo.getSelectedFilter().getOptionFilter() != null) {
            selectedList.add(mDtlInfo.getSelectedFilter().getOptionFilter());
        }

        LnbModel.Group group = setOptionFilter(mDtlInfo.getOptionFilterList(), mDtlInfo.getSalestrNoFilterList(), mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(), mDtlInfo.getSelectedFilter().optionFilter, selectedList);

        if (group != null) {
            group.isClose = false;
            getView().refreshGroupItem(400, group);
        }
    }

    /**
     * Handles taps inside rows inserted under an option: query type 8 sets or clears the
     * department, 14 the branch, 29 the pickup tab. Any other type changes nothing but still
     * rebuilds the group.
     */
    @Override
    public void selectJumpoInOptionFilter(ItemTagObject item) {
        if (item.getQueryType() == 8) {
            if (item.getSelected()) {
                FilterList department = (FilterList) item.getItem();
                mDtlInfo.getSelectedFilter().departmentFilter = department;
                updateSelectFilter(item);
            } else {
                mDtlInfo.getSelectedFilter().departmentFilter = null;
                updateSelectFilter(item);
            }
        } else if (item.getQueryType() == 14) {
            if (item.getSelected()) {
                FilterList branch = (FilterList) item.getItem();
                mDtlInfo.getSelectedFilter().deptBranch = branch;
                updateSelectFilter(item);
            } else {
                mDtlInfo.getSelectedFilter().deptBranch = null;
                updateSelectFilter(item);
            }
        } else if (item.getQueryType() == 29) {
            // A new or cleared pickup tab drops the chosen branch before the selected check.
            mDtlInfo.getSelectedFilter().deptBranch = null;

            if (item.getSelected()) {
                FilterList pickuTab = (FilterList) item.getItem();
                mDtlInfo.getSelectedFilter().setPickuTabFilter(pickuTab);
                updateSelectFilter(item);
            } else {
                mDtlInfo.getSelectedFilter().setPickuTabFilter(null);
                updateSelectFilter(item);
            }
        }

        sendFilterSelectReacting(item);
        // setOptionFilter stops at the first entry whose value is department or picku, so entries
        // earlier in this list take precedence over later ones.
        List<FilterList> selectedList = new ArrayList<>();

        if (mDtlInfo.getSelectedFilter().getOptionFilter() != null) {
            selectedList.add(mDtlInfo.getSelectedFilter().getOptionFilter());
        }

        if (mDtlInfo.getSelectedFilter().getPickuTabFilter() != null) {
            selectedList.add(mDtlInfo.getSelectedFilter().getPickuTabFilter());
        }

        if (mDtlInfo.getSelectedFilter().getDeptBranch() != null) {
            selectedList.add(mDtlInfo.getSelectedFilter().getDeptBranch());
        }

        if (mDtlInfo.getSelectedFilter().getDepartmentFilter() != null) {
            selectedList.add(mDtlInfo.getSelectedFilter().getDepartmentFilter());
        }

        LnbModel.Group group = setOptionFilter(mDtlInfo.getOptionFilterList(), mDtlInfo.getSalestrNoFilterList(), mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(), mDtlInfo.getSelectedFilter().optionFilter, selectedList);

        if (group != null) {
            group.isClose = false;
            getView().refreshGroupItem(400, group);
        }
    }

    /**
     * Drops the option and its sub-choices, then rebuilds with a null selected list so any sub-row
     * can only come from the stored optionFilter field. The group's open state is not changed.
     */
    @Override
    public void clearOptionFilter() {
        mDtlInfo.getSelectedFilter().setOptionFilter(null);
        mDtlInfo.getSelectedFilter().departmentFilter = null;
        mDtlInfo.getSelectedFilter().deptBranch = null;
        mDtlInfo.getSelectedFilter().pickuTabFilter = null;

        LnbModel.Group group = setOptionFilter(mDtlInfo.getOptionFilterList(), mDtlInfo.getSalestrNoFilterList(), mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(), mDtlInfo.getSelectedFilter().optionFilter, null);

        if (group != null) {
            getView().refreshGroupItem(400, group);
        }
    }

    /**
     * Wraps the whole benefit list in one 610 child and caches it; null for a null or empty list.
     */
    private LnbModel.Group setBenefitFilter(List<ItemTagObject> benefitList) {
        int VIEWTYPE = 600;
        int VIEWTYPE_CHILD = 610;

        if (benefitList == null || benefitList.size() < 1)
            return null;

        mCachedBenefitFilterList = new ArrayList<>();
        LnbModel.Item child = new LnbModel.Item(VIEWTYPE_CHILD, new ItemTagObject(610, benefitList));
        mCachedBenefitFilterList.add(child);

        return new LnbModel.Group(VIEWTYPE, new ItemTagObject(600, null), mCachedBenefitFilterList);
    }

    /**
     * Wraps the whole tag-name list in one 1610 child and caches it; null for a null or empty
     * list.
     */
    private LnbModel.Group setTagNmFilter(List<ItemTagObject> tagNmList) {
        int VIEWTYPE = 1600;
        int VIEWTYPE_CHILD = 1610;

        if (tagNmList == null || tagNmList.size() < 1)
            return null;

        mCachedTagNmFilterList = new ArrayList<>();
        LnbModel.Item child = new LnbModel.Item(VIEWTYPE_CHILD, new ItemTagObject(1610, tagNmList));
        mCachedTagNmFilterList.add(child);

        return new LnbModel.Group(VIEWTYPE, new ItemTagObject(1600, null), mCachedTagNmFilterList);
    }

    /**
     * Builds a fixed 1700 group with one payload-free 1710 child; the research mode itself lives
     * in mDtlInfo.
     */
    private LnbModel.Group setResearchFilter() {
        ItemTagObject item = new ItemTagObject(1710, null);
        List<LnbModel.Item> list = new ArrayList<>();
        list.add(new LnbModel.Item(1710, item));

        return new LnbModel.Group(1700, new ItemTagObject(1700, null), list);
    }

    /**
     * Copies the prebuilt cls groups from mDtlInfo into data in order; null or empty input adds
     * nothing.
     */
    private void setClsFilter(List<LnbModel.Group> data, List<LnbModel.Group> clsFilterData) {
        if (clsFilterData == null || clsFilterData.size() < 1) {
            return;
        }

        for (LnbModel.Group group : clsFilterData) {
            data.add(group);
        }
    }

    /**
     * Adds the item to the selected set when it is marked selected and removes it otherwise, so
     * the selected set follows the item's own flag.
     */
    private void updateSelectFilter(ItemTagObject item) {
        if (item.getSelected()) {
            mDtlInfo.getSelectedFilter().addItemTagObject(item);
        } else {
            mDtlInfo.getSelectedFilter().removeItemTagObject(item);
        }
    }

    // Select
    @Override
    public void selectPriceFilter(ItemTagObject item) {
        // Price choice is single: after recording the tap, every price tag in the cached child is
        // deselected except the one whose name matches the tapped price, and that one only when
        // the tap selected it. Needs the price group from a prior load; the group is re-sent open
        // and the search result refreshed.
        PriceGroupFilter price = (PriceGroupFilter) item.getItem();

        updateSelectFilter(item);
        sendFilterSelectReacting(item);

        for (LnbModel.Item child : mCachedPriceFilterList) {
            List<ItemTagObject> priceItems = (List<ItemTagObject>) child.baseItem.getItem();

            if (priceItems != null) {
                for (ItemTagObject tag : priceItems) {
                    PriceGroupFilter inner = (PriceGroupFilter) tag.getItem();

                    // Example: selecting price X leaves only X marked; deselecting X clears every
                    // price tag.
                    if (item.getSelected() && price.getName().equals(inner.getName())) {
                        tag.setSelected(true);
                    } else {
                        tag.setSelected(false);
                    }
                }
            }
        }

        if (mCachedPriceFilterList != null) {
            LnbModel.Group group = new LnbModel.Group(800, new ItemTagObject(800, null), mCachedPriceFilterList);
            group.isClose = false;
            getView().refreshGroupItem(800, group);
        }

        getView().refreshSearchResult();
    }

    /**
     * Stores the research flag in mDtlInfo and re-sends a fresh open research group.
     */
    @Override
    public void selectResearchMode(boolean isResearchMode) {
        mDtlInfo.getSelectedFilter().setResearchMode(isResearchMode);

        LnbModel.Group group = setResearchFilter();
        group.isClose = false;
        getView().refreshGroupItem(1700, group);
    }

    /**
     * Passes the query straight to the view with no state change.
     */
    @Override
    public void applyResearch(String query, boolean uptoResearch) {
        getView().applyResearch(query, uptoResearch);
    }

    /**
     * Applies a brand pick made in the brand sub screen: records it and, if a brand group was
     * built, re-sends the cached children with the current brand map. The open state is left as
     * is.
     */
    @Override
    public void refreshSelectedBrandFromSub(ItemTagObject selectedFilter) {
        updateSelectFilter(selectedFilter);

        if (mCachedBrandList != null) {
            int VIEWTYPE = 300;
            LnbModel.Group group = new LnbModel.Group(VIEWTYPE, new ItemTagObject(300, mDtlInfo.getSelectedFilter().getBrandMap()), mCachedBrandList);
            getView().refreshGroupItem(VIEWTYPE, group);
        }
    }

    /**
     * 300 opens the brand sub screen and 200 the category one with true as the flag; any other
     * code does nothing. Both pass mItemDtl, which is null before the first load.
     */
    @Override
    public void openSubFragment(int viewType) {
        switch (viewType) {
            case 300:
                getView().openSubBrandFragment(mDtlInfo, mItemDtl);
                break;
            case 200:
                getView().openSubCategoryFragment(mDtlInfo, mItemDtl, true, mSpecialStoreInfo);
                break;
        }
    }

    /**
     * Records the tap unless only a refresh is asked, sends tracking, and rebuilds the color group
     * open. setColor returns null for an empty color list, so this expects the color group to
     * exist.
     */
    @Override
    public void selectColorFilter(ItemTagObject selectedItem) {
        if (!selectedItem.getOnlyRefresh()) {
            updateSelectFilter(selectedItem);
        }

        sendFilterSelectReacting(selectedItem);
        LnbModel.Group group = setColor(mDtlInfo.getColorStyleFilter());
        group.isClose = false;
        getView().refreshGroupItem(1200, group);
    }

    /**
     * Same flow as selectColorFilter for the pattern group 1300.
     */
    @Override
    public void selectPatternFilter(ItemTagObject selectedItem) {
        if (!selectedItem.getOnlyRefresh()) {
            updateSelectFilter(selectedItem);
        }
        sendFilterSelectReacting(selectedItem);
        LnbModel.Group group = setPattern(mDtlInfo.getPatternStyleFilter());
        group.isClose = false;
        getView().refreshGroupItem(1300, group);
    }

    /**
     * Same flow as selectColorFilter for the material group 1400.
     */
    @Override
    public void selectMaterialFilter(ItemTagObject selectedItem) {
        if (!selectedItem.getOnlyRefresh()) {
            updateSelectFilter(selectedItem);
        }
        sendFilterSelectReacting(selectedItem);
        LnbModel.Group group = setMatterial(mDtlInfo.getMaterialStyleFilter());
        group.isClose = false;
        getView().refreshGroupItem(1400, group);
    }

    /**
     * Records the tap unless only a refresh is asked, then asks the view to refresh code 1900 with
     * a null group; no group is rebuilt here.
     */
    @Override
    public void selectCommonFilter(ItemTagObject selectedItem) {
        if (!selectedItem.getOnlyRefresh()) {
            updateSelectFilter(selectedItem);
        }
        getView().refreshGroupItem(1900, null);

        FilterList filter = (FilterList)selectedItem.getItem();
        // For the matching source, a t00027 event carries the filter name as its one text unit.
        if (mFrom.equals("\uc804\ubb38\uad00_\uc11c\ube0c")) {
            ReactingLogger.sendReacting("t00027"
                , ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031"
                        , CommType.SPCSHOP, mSpecialStoreInfo.getSpcShopId()
                        , new ReactingLogData.ReactingUnitBuilder("text", null, null)
                        .addUnitText(new UnitTextInfo("text", filter.getName())))
                        .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                        .get()
            );
        }
    }

    /**
     * Records the tap with no onlyRefresh check and no tracking, then rebuilds the tag group,
     * which is null when the tag list is empty.
     */
    @Override
    public void selectTagNmFilter(ItemTagObject selectedItem) {
        updateSelectFilter(selectedItem);
        getView().refreshGroupItem(1600, setTagNmFilter(mDtlInfo.getTagFilter()));
    }

    /**
     * Same flow as selectColorFilter for the eco group 1800.
     */
    @Override
    public void selectEcoFilter(ItemTagObject selectedItem) {
        if (!selectedItem.getOnlyRefresh()) {
            updateSelectFilter(selectedItem);
        }

        sendFilterSelectReacting(selectedItem);
        LnbModel.Group group = setEcoFilter(mDtlInfo.getEcoFilterList());
        group.isClose = false;
        getView().refreshGroupItem(1800, group);
    }

    /**
     * Records the tap unless only a refresh is asked, then re-sends the cached benefit child
     * instead of rebuilding it; nothing is sent if no benefit group was built.
     */
    @Override
    public void selectBenefitFilter(ItemTagObject item) {
        if (!item.getOnlyRefresh()) {
            updateSelectFilter(item);
        }

        sendFilterSelectReacting(item);

        if (mCachedBenefitFilterList != null) {
            LnbModel.Group group = new LnbModel.Group(600, new ItemTagObject(600, null), mCachedBenefitFilterList);
            group.isClose = false;
            getView().refreshGroupItem(600, group);
        }
    }

    /**
     * Finds the cls group whose first child's PARENT_ID has the same prior cls id as the tapped
     * item's parent and re-sends it open; only the first match is refreshed.
     */
    @Override
    public void selectClsFilter(ItemTagObject selectedItem) {
        ClsGroupFilter parentItem = (ClsGroupFilter) selectedItem.getTag("PARENT_ID");

        ClsItemFilter item = (ClsItemFilter) selectedItem.getItem();

        if (!selectedItem.getOnlyRefresh()) {
            updateSelectFilter(selectedItem);
        }

        sendFilterSelectReacting(selectedItem);

        List<LnbModel.Group> clsFilterList = mDtlInfo.getClsGroupFilterList();

        if (clsFilterList == null) {
            return;
        }

        for (int i = 0; i < clsFilterList.size(); i++) {
            List<LnbModel.Item> filter = clsFilterList.get(i).getChildren();

            // Each group's first child stands for the group; a group whose first child lacks
            // PARENT_ID is skipped.
            ClsGroupFilter inner = (ClsGroupFilter) filter.get(0).baseItem.getTag("PARENT_ID");

            if (inner != null && inner.getPriorClsId().equals(parentItem.getPriorClsId())) {
                // Example: a match at index 2 is refreshed as 502, while its header type stays
                // 500.
                int VIEWTYPE_INDEX = 500 + Integer.valueOf(i);
                LnbModel.Group group = new LnbModel.Group(VIEWTYPE_INDEX, new ItemTagObject(500, parentItem), filter);
                group.isClose = false;

                getView().refreshGroupItem(VIEWTYPE_INDEX, group);

                break;
            }
        }
    }

    /**
     * Applies a category chosen in the sub screen. Level "0" removes a query type 13 entry from
     * the selected set without calling setCategory; any other level sets the category and adds
     * that entry. Cached category children are then re-sent with the new category as header.
     */
    @Override
    public void refreshSelectedCategory(CategoryFilter selectedCategory) {
        if (!selectedCategory.getDispCtgLvl().equals("0")) {
            mDtlInfo.getSelectedFilter().setCategory(selectedCategory);

            ItemTagObject item = new ItemTagObject();
            item.setQueryType(13);
            item.setItem(selectedCategory);
            mDtlInfo.getSelectedFilter().addItemTagObject(item);
        } else {
            ItemTagObject item = new ItemTagObject();
            item.setQueryType(13);
            item.setItem(selectedCategory);
            mDtlInfo.getSelectedFilter().removeItemTagObject(item);
        }

        if (mCachedCategroyList != null) {
            int VIEWTYPE = 200;
            LnbModel.Group group = new LnbModel.Group(VIEWTYPE, new ItemTagObject(200, selectedCategory), mCachedCategroyList);
            getView().refreshGroupItem(VIEWTYPE, group);
        }
    }

    /**
     * Sets and records the tapped category, tracks it, and opens the category sub screen with
     * false, where openSubFragment passes true.
     */
    @Override
    public void categorySelected(ItemTagObject selectedItem) {
        CategoryFilter category = (CategoryFilter) selectedItem.getItem();
        mDtlInfo.getSelectedFilter().setCategory(category);
        mDtlInfo.getSelectedFilter().addItemTagObject(selectedItem);

        sendFilterSelectReacting(selectedItem);

        getView().openSubCategoryFragment(mDtlInfo, mItemDtl, false, mSpecialStoreInfo);

        // Level "0" categories are not refreshed here.
        if (mCachedCategroyList != null && !category.getDispCtgLvl().equals("0")) {
            LnbModel.Group group = new LnbModel.Group(200, new ItemTagObject(200, category), mCachedCategroyList);
            group.isClose = false;
            getView().refreshGroupItem(200, group);
        }

        // Brand reload runs last and asynchronously; it returns at once for special stores or a
        // level of 0 or less.
        loadBrandFilterData(category, mSearchQuery);
    }

    /**
     * Records the tap unless only a refresh is asked, tracks it, and re-sends the cached brand
     * children open with the current brand map.
     */
    @Override
    public void brandSelected(ItemTagObject selectedItem) {
        if (!selectedItem.getOnlyRefresh()) {
            updateSelectFilter(selectedItem);
        }

        sendFilterSelectReacting(selectedItem);

        if (mCachedBrandList != null) {
            LnbModel.Group group = new LnbModel.Group(300, new ItemTagObject(300, mDtlInfo.getSelectedFilter().getBrandMap()), mCachedBrandList);
            group.isClose = false;
            getView().refreshGroupItem(300, group);
        }
    }

    /**
     * With an item, makes its mall the selected one, records it along with the display mall, and
     * rebuilds the mall group open from mItemDtl. With null, rebuilds with no selection, which
     * makes setSiteMall reset both default and selected mall to the first mall.
     */
    @Override
    public void siteMallSelected(ItemTagObject selecteditem) {
        // Mall tracking sends the item name and only runs for the matching source.
        if(selecteditem != null && mFrom.equals("\uc804\ubb38\uad00_\uc11c\ube0c")){
            FilterList filter = (FilterList)selecteditem.getItem();
            ReactingLogger.sendReacting("t00027"
                    , ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031"
                            , CommType.SPCSHOP, mSpecialStoreInfo.getSpcShopId()
                            , new ReactingLogData.ReactingUnitBuilder("text", null, null)
                            .addUnitText(new UnitTextInfo("text", filter.getItemName())))
                            .setSiteNo(getDisplayMall().getSiteNo())
                            .get()
            );
        }

        if (selecteditem != null) {
            FilterList selectedMall = (FilterList) selecteditem.getItem();
            mDtlInfo.getSelectedFilter().setSelectedMall(selectedMall);
            mDtlInfo.getSelectedFilter().addItemTagObject(selecteditem, bridgeCallback.getDisplayMall());

            LnbModel.Group group = setSiteMall(mItemDtl.getMallFilterList(), selectedMall);

            if (group != null) {
                group.isClose = false;
                getView().refreshGroupItem(100, group);
            }
        } else {
            LnbModel.Group group = setSiteMall(mItemDtl.getMallFilterList(), null);

            if (group != null) {
                group.isClose = false;
                getView().refreshGroupItem(100, group);
            }
        }
    }

    /**
     * Routes a refresh by a code that uses the same numbers as the item query types in
     * sendFilterSelectReacting: 1 mall reset, 2 benefit, 4 option, 6 cls, 8, 14 and 29 option
     * sub-rows, 12 brand, 23 eco, 24 common, 16 color, 17 pattern, 18 material. Any other code,
     * price included, does nothing.
     */
    @Override
    public void refreshGroup(int viewType, ItemTagObject item) {
        switch (viewType) {
            case 1:
                siteMallSelected(null);
                break;
            case 2:
                selectBenefitFilter(item);
                break;
            case 4:
                selectOptionFilter(item);
                break;
            case 6:
                selectClsFilter(item);
                break;
            case 8:
            case 14:
            case 29:
                selectJumpoInOptionFilter(item);
                break;
            case 12:
                brandSelected(item);
                break;
            case 23:
                selectEcoFilter(item);
                break;
            case 24:
                selectCommonFilter(item);
                break;
            case 16:
                selectColorFilter(item);
                break;

            case 17:
                selectPatternFilter(item);
                break;

            case 18:
                selectMaterialFilter(item);
                break;
        }
    }


    /**
     * Fetches the brand list for a chosen category; on success it stores the list in mDtlInfo and
     * asks the view to refresh the panel. Runs only outside a special store, for a category with a
     * non-empty level above 0 and a non-empty id.
     */
    @Override
    public void loadBrandFilterData(CategoryFilter categoryFilter, String query) {
        if(mSpecialStoreInfo != null){ // 전문관에서 호출되는것이 아님.
            return;
        }
        if (categoryFilter != null && !StringUtils.isEmpty(categoryFilter.getDispCtgLvl())) {
            // Integer.parseInt throws NumberFormatException when the level text is not a number.
            int level = Integer.parseInt(categoryFilter.getDispCtgLvl());
            String dispCtgId = categoryFilter.getDispCtgId();

            if (level > 0 && !dispCtgId.isEmpty()) {
                RequestParams params = RequestParams.create();
                params.put("siteNo", getDisplayMall().getSiteNo());
                params.put("target", "mobile_brand_omni_dtl");
                params.put("ctgId", dispCtgId);
                params.put("ctgLv", categoryFilter.getDispCtgLvl());
                params.put("query", query);
                params.put("page", "1");
                params.put("itemImgSize", ItemImageSize.getItemImageWidth());
                if(mSpecialStoreInfo != null ) {
                    params.put("spcshopId", mSpecialStoreInfo.getSpcShopId());
                    mSearchResultInteractor.requestDataSpecial(bridgeCallback.getDisplayMall(),params,
                            new PresenterResultCallback<GetCommonData<GetItemDtl>>() {
                                @Override
                                public boolean onResultError(RequestParams params, GetCommonData<GetItemDtl> data) throws AbstractPresenter.PresenterException {
                                    return super.onResultError(params, data);
                                }
                                @Override
                                public void onResultSuccess(boolean isCache, RequestParams params, GetCommonData<GetItemDtl> data) throws AbstractPresenter.PresenterException {

                                    if (data != null && data.getData() != null) {
                                        ItemDtl item = (data.getData() == null) ? null : data.getData().getItemDtl();

                                        if (item == null) {
                                            Logger.e("ERROR : itemDtl is null");
                                            return;
                                        }

                                        final ItemDtl itemDtl = item;
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mDtlInfo.setCopyCategoryBrandValueList_Search(itemDtl.getBrandFilterList());
                                                LnbFilterPresenter.this.getView().refreshLnb();
                                            }
                                        });

                                    }

                                }

                            }
                    );
                } else {
                    params.put("target", "mobile_brand_dtl");
                    // The search request is asynchronous; the result arrives in the callback
                    // below.
                    mSearchResultInteractor.requestDataFromSearch(bridgeCallback.getDisplayMall(), params,
                            new PresenterResultCallback<GetCommonData<GetItemDtl>>() {
                                @Override
                                public boolean onResultError(RequestParams params, GetCommonData<GetItemDtl> data) throws AbstractPresenter.PresenterException {
                                    return super.onResultError(params, data);
                                }

                                @Override
                                public void onResultSuccess(boolean isCache, RequestParams params, GetCommonData<GetItemDtl> data) throws AbstractPresenter.PresenterException {

                                    // A missing payload or ItemDtl only logs and leaves the brand
                                    // list as it was.
                                    if (data != null && data.getData() != null) {
                                        ItemDtl item = (data.getData() == null) ? null : data.getData().getItemDtl();

                                        if (item == null) {
                                            Logger.e("ERROR : itemDtl is null");
                                            return;
                                        }

                                        final ItemDtl itemDtl = item;
                                        // new Handler() binds to the looper of the thread running
                                        // the callback, so the state change and refresh run as a
                                        // later message on that thread instead of inline.
                                        new Handler().post(new Runnable() {
                                            @Override
                                            public void run() {
                                                mDtlInfo.setCopyCategoryBrandValueList_Search(itemDtl.getBrandFilterList());
                                                LnbFilterPresenter.this.getView().refreshLnb();
                                            }
                                        });

                                    }

                                }

                            }
                    );
                }
            }
        }
    }

    /**
     * Null-safe setter for a group's open or closed state.
     */
    private void setFilterGroupState(LnbModel.Group group, boolean isAllClosed) {
        if (group != null) {
            group.isClose = isAllClosed;
        }
    }

    /**
     * Shows the loading view, requests filter data for a brand and display category, and hides the
     * loading view on both error and success.
     */
    @Override
    public void loadFilterDataFromBRAND(String brandId, String dispCtgId) {
        getView().showLoadingView();

        RequestParams params = RequestParams.create();
        params.put("brandId", brandId);
        params.put("dispCtgId", dispCtgId);
        params.put("siteNo", getDisplayMall().getSiteNo());
        params.put("page", "1");
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());

        mSearchResultInteractor.requestDataFromBRAND(getDisplayMall(), params,
                new PresenterResultCallback<GetCommonData<CategoryDtl>>() {
                    @Override
                    public boolean onResultError(RequestParams params, GetCommonData<CategoryDtl> data) throws AbstractPresenter.PresenterException {
                        LnbFilterPresenter.this.getView().hideLoadingView();
                        return super.onResultError(params, data);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, RequestParams params, GetCommonData<CategoryDtl> data) throws AbstractPresenter.PresenterException {
                        LnbFilterPresenter.this.getView().hideLoadingView();

                        if (data != null && data.getData() != null) {
                            // A payload without an ItemDtl sets mItemDtl to null and builds
                            // nothing.
                            mItemDtl = (data.getData() == null) ? null : data.getData().getItemDtl();

                            if (mItemDtl == null) {
                                return;
                            }
                            // Reached only with a non-null mItemDtl, which setCategoryForServer
                            // needs.
                            setCategoryForServer();
                        }
                    }
                }
        );
    }

    private String getTarget() {
        return mSpecialStoreInfo != null ? "es_spcshop_dtl" : "mobile_api_dtl";
    }

    /**
     * Same flow as loadFilterDataFromBRAND for a special store, keyed by spcShopId and sent with
     * TARGET_DTL.
     */
    @Override
    public void loadFilterDataFromSPECIAL(String spcShopId, String dispCtgId) {
        getView().showLoadingView();

        RequestParams params = RequestParams.create();
        params.put("spcshopId", spcShopId);
        params.put("dispCtgId", dispCtgId);
        params.put("target", TARGET_DTL);
        params.put("page", "1");
        params.put("itemImgSize", ItemImageSize.getItemImageWidth());

        mSearchResultInteractor.requestDataFromSPECIAL(getDisplayMall(), params,
                new PresenterResultCallback<GetCommonData<SpecialStoreSubDiData>>() {
                    @Override
                    public boolean onResultError(RequestParams params, GetCommonData<SpecialStoreSubDiData> data) throws AbstractPresenter.PresenterException {
                        LnbFilterPresenter.this.getView().hideLoadingView();
                        return super.onResultError(params, data);
                    }

                    @Override
                    public void onResultSuccess(boolean isCache, RequestParams params, GetCommonData<SpecialStoreSubDiData> data) throws AbstractPresenter.PresenterException {
                        LnbFilterPresenter.this.getView().hideLoadingView();

                        if (data != null && data.getData() != null) {
                            mItemDtl = (data.getData() == null) ? null : data.getData().getItemDtl();

                            if (mItemDtl == null) {
                                return;
                            }
                            setCategoryForServer();
                        }
                    }
                }
        );
    }

    /**
     * Seeds mDtlInfo's filter lists from the payload with the given name and level; a null payload
     * only logs.
     */
    private void initDtlInfo(ItemDtl itemDtl, String categoryName, int categoryLv) {
        if (itemDtl == null) {
            Logger.e("ERROR : itemDtl is null");
            return;
        }

        mDtlInfo.initData(itemDtl, categoryName, categoryLv);
    }

    /**
     * Seeds mDtlInfo from mItemDtl, then builds the groups in display order: mall, brand, color,
     * pattern, material, propFilter common groups, eco, cls, benefit, option, price. Null groups
     * are skipped and the list reaches the view in one updateItems call.
     */
    private void setCategoryForServer(String categoryName, int categoryLv) {
        initDtlInfo(mItemDtl, categoryName, categoryLv);

        List<LnbModel.Group> groupList = new ArrayList<>();

        // sitemall
        LnbModel.Group mallFilterGroup = setSiteMall(mItemDtl.getMallFilterList(), mDtlInfo.getSelectedFilter().selectedMall);
        // Passes the currently stored mall, so a first build with none stored selects the first
        // mall.
        if (mallFilterGroup != null) {
            groupList.add(mallFilterGroup);
        }

        // Built from the best-brand list; this call also tells the view whether the brand group
        // can open.
        LnbModel.Group brandFilterGroup = setBrandForCategory(mDtlInfo.getBrandBestFilter());
        if (brandFilterGroup != null) {
            groupList.add(brandFilterGroup);
        }

        LnbModel.Group couponfilterGroup = setColor(mDtlInfo.getColorStyleFilter());
        if (couponfilterGroup != null) {
            groupList.add(couponfilterGroup);
        }

        LnbModel.Group styleStateFilterGroup = setPattern(mDtlInfo.getPatternStyleFilter());
        if (styleStateFilterGroup != null) {
            groupList.add(styleStateFilterGroup);
        }

        LnbModel.Group topicstylestateFilterGroup = setMatterial(mDtlInfo.getMaterialStyleFilter());
        if (topicstylestateFilterGroup != null) {
            groupList.add(topicstylestateFilterGroup);
        }

        // propFilter groups are appended directly into groupList, between material and eco.
        setCommonFilter(groupList, "propFilter", mDtlInfo.getCommonFilterList());

        LnbModel.Group ecofilterGroup = setEcoFilter(mDtlInfo.getEcoFilterList());
        if (ecofilterGroup != null) {
            groupList.add(ecofilterGroup);
        }

        // cls
        List<LnbModel.Group> clsFilterList = mDtlInfo.getClsGroupFilterList();

        // Cls groups come prebuilt from mDtlInfo and are copied as they are.
        setClsFilter(groupList, clsFilterList);

        // benefit
        LnbModel.Group benefitfilterGroup = setBenefitFilter(mDtlInfo.getBenefitFilter());
        if (benefitfilterGroup != null) {
            groupList.add(benefitfilterGroup);
        }

        // Null selected list, so any sub-row comes only from the stored optionFilter matching an
        // option.
        LnbModel.Group optionfilterGroup = setOptionFilter(mDtlInfo.getOptionFilterList(), mDtlInfo.getSalestrNoFilterList(), mDtlInfo.getPickuFilterList(), mDtlInfo.getOptionTabFilterList(), mDtlInfo.getSelectedFilter().optionFilter, null);
        if (optionfilterGroup != null) {
            groupList.add(optionfilterGroup);
        }

        // Price group is never null, so it always closes the list.
        LnbModel.Group priceFilterGroup = setPriceFilter(mDtlInfo.getPriceFilterList(), mItemDtl.getMaxPrc(), mItemDtl.getMinPrc());
        if (priceFilterGroup != null) {
            groupList.add(priceFilterGroup);
        }

        // Only the brand group is set open explicitly; the others keep the state their constructor
        // gave them.
        boolean isAllClosed = false;
        setFilterGroupState(brandFilterGroup, isAllClosed);

        ((FilterView) getView()).updateItems(groupList);
    }

    private void sendSearchReacting(String query) {
        ReactingLogger.sendReacting("t00004"
                , ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031"
                        , CommType.SPCSHOP, mSpecialStoreInfo.getSpcShopId()
                        , new ReactingLogData.ReactingUnitBuilder("text", null, null)
                        .addUnitText(new UnitTextInfo("text", query)))
                        .setSiteNo(bridgeCallback.getDisplayMall().getSiteNo())
                        .get()
        );
    }

    /**
     * Sends a t00027 tracking event for a filter tap, with text units picked by the item's query
     * type. Nothing happens when the item is not flagged for tracking, and except for type 1 the
     * event goes out only when mFrom equals the fixed source string.
     */
    private void sendFilterSelectReacting(ItemTagObject item){
        if(!item.isSendTracking()){
            return;
        }
        switch (item.getQueryType()){
            // Type 1 sends nothing; it rebuilds the mall group, which resets the selection to the
            // first mall.
            case 1:
                siteMallSelected(null);
                return;

            // Type 2 sends the filter key and item name.
            case 2:
            {
                IFilterItem filter = (IFilterItem)item.getItem();
                if (mFrom.equals("\uc804\ubb38\uad00_\uc11c\ube0c")) {
                    ReactingLogger.sendReacting("t00027"
                            , ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031"
                                    , CommType.SPCSHOP, mSpecialStoreInfo.getSpcShopId()
                                    , new ReactingLogData.ReactingUnitBuilder("text", null, null)
                                    .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText
                                            (filter.getKey()
                                                    , filter.getItemName()
                                                    , null
                                                    , item.getSelected())))
                                    .setSiteNo(getDisplayMall().getSiteNo())
                                    .get()
                    );
                }
                return;
            }
            case 3:
            {
                // Type 3 is price: a user-typed custom range is sent with an empty name under the
                // fixed key userPrice.
                boolean isUserTyped = ((PriceGroupFilter)item.getItem()).isCustom();
                String targetName = ((PriceGroupFilter)item.getItem()).getItemName();
                if(isUserTyped){
                    targetName = "";
                }
                if (mFrom.equals("\uc804\ubb38\uad00_\uc11c\ube0c")) {
                    ReactingLogger.sendReacting("t00027"
                            , ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031"
                                    , CommType.SPCSHOP, mSpecialStoreInfo.getSpcShopId()
                                    , new ReactingLogData.ReactingUnitBuilder("text", null, null)
                                    .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText
                                            ("userPrice"
                                                    , targetName
                                                    , null
                                                    , item.getSelected())))
                                    .setSiteNo(getDisplayMall().getSiteNo())
                                    .get()
                    );
                }
                return;
            }
            // Type 4 sends the filter key with its id and item name as the two texts.
            case 4:
            {
                IFilterItem filter = (IFilterItem)item.getItem();
                if (mFrom.equals("\uc804\ubb38\uad00_\uc11c\ube0c")) {
                    ReactingLogger.sendReacting("t00027"
                            , ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031"
                                    , CommType.SPCSHOP, mSpecialStoreInfo.getSpcShopId()
                                    , new ReactingLogData.ReactingUnitBuilder("text", null, null)
                                    .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText
                                            (filter.getKey()
                                                    , filter.getId()
                                                    , filter.getItemName()
                                                    , item.getSelected())))
                                    .setSiteNo(getDisplayMall().getSiteNo())
                                    .get()
                    );
                }
                return;
            }
            // Type 6 sends the cls item's LrnkClsNm under the key clsFilter.
            case 6:
            {
                ClsItemFilter filter = (ClsItemFilter)item.getItem();
                if (mFrom.equals("\uc804\ubb38\uad00_\uc11c\ube0c")) {
                    ReactingLogger.sendReacting("t00027"
                            , ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031"
                                    , CommType.SPCSHOP, mSpecialStoreInfo.getSpcShopId()
                                    , new ReactingLogData.ReactingUnitBuilder("text", null, null)
                                    .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText
                                            ("clsFilter"
                                                    , filter.getLrnkClsNm()
                                                    , null
                                                    , item.getSelected())))
                                    .setSiteNo(getDisplayMall().getSiteNo())
                                    .get()
                    );
                }
                return;
            }
            // Types 8 and 29 send key, group name and name.
            case 8:
            case 29:
            {
                FilterList filter = (FilterList)item.getItem();
                if (mFrom.equals("\uc804\ubb38\uad00_\uc11c\ube0c")) {
                    ReactingLogger.sendReacting("t00027"
                            , ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031"
                                    , CommType.SPCSHOP, mSpecialStoreInfo.getSpcShopId()
                                    , new ReactingLogData.ReactingUnitBuilder("text", null, null)
                                    .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText
                                            (filter.getKey()
                                                    , filter.getGroupName()
                                                    , filter.getName()
                                                    , item.getSelected())))
                                    .setSiteNo(getDisplayMall().getSiteNo())
                                    .get()
                    );
                }
                return;
            }
            // Type 12 also sets the unit to brand with the brand id.
            case 12:
            {
                IFilterItem filter = (IFilterItem)item.getItem();
                if (mFrom.equals("\uc804\ubb38\uad00_\uc11c\ube0c")) {
                    ReactingLogger.sendReacting("t00027"
                            , ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031"
                                    , CommType.SPCSHOP, mSpecialStoreInfo.getSpcShopId()
                                    , new ReactingLogData.ReactingUnitBuilder("brand", filter.getId(), null)
                                    .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText
                                            (filter.getKey()
                                                    , filter.getItemName()
                                                    , null
                                                    , item.getSelected())))
                                    .setSiteNo(getDisplayMall().getSiteNo())
                                    .get()
                    );
                }
                return;
            }
            // Type 23 sends the eco filter key and item name.
            case 23:
            {
                IFilterItem filter = (IFilterItem)item.getItem();
                if (mFrom.equals("\uc804\ubb38\uad00_\uc11c\ube0c")) {
                    ReactingLogger.sendReacting("t00027"
                            , ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031"
                                    , CommType.SPCSHOP, mSpecialStoreInfo.getSpcShopId()
                                    , new ReactingLogData.ReactingUnitBuilder("text", null, null)
                                    .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText
                                            (filter.getKey()
                                                    , filter.getItemName()
                                                    , null
                                                    , item.getSelected())))
                                    .setSiteNo(getDisplayMall().getSiteNo())
                                    .get()
                    );
                }
                return;
            }
            // Type 14 is a branch row: texts come from the stored pickup tab, with the tapped
            // branch name appended as a separate unit, so a pickup tab must have been stored by an
            // earlier type 29 tap.
            case 14:
            {
                FilterList pickuTab = mDtlInfo == null ? null : mDtlInfo.getSelectedFilter().getPickuTabFilter();
                String name = ((FilterList)item.getItem()).getName();
                if (mFrom.equals("\uc804\ubb38\uad00_\uc11c\ube0c")) {
                    ReactingLogger.sendReacting("t00027"
                            , ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031"
                                    , CommType.SPCSHOP, mSpecialStoreInfo.getSpcShopId()
                                    , new ReactingLogData.ReactingUnitBuilder("text", null, null)
                                    .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText
                                            (pickuTab.getKey()
                                                    , pickuTab.getGroupName()
                                                    , null
                                                    , item.getSelected()))
                                    .addUnitText(new UnitTextInfo("text", name)))
                                    .setSiteNo(getDisplayMall().getSiteNo())
                                    .get()
                    );
                }
                return;
            }
            // Types 15 through 18 share the styleFilter key with the item name.
            case 15:
            case 16:
            case 17:
            case 18:
            {
                IFilterItem filter = (IFilterItem)item.getItem();
                if (mFrom.equals("\uc804\ubb38\uad00_\uc11c\ube0c")) {
                    ReactingLogger.sendReacting("t00027"
                            , ReactingBuilders.createBuilder(bridgeCallback, "00001_000000031"
                                    , CommType.SPCSHOP, mSpecialStoreInfo.getSpcShopId()
                                    , new ReactingLogData.ReactingUnitBuilder("text", null, null)
                                    .setUnitTexts(FilterUnitTextFactory.Companion.createFilterUnitText
                                            ("styleFilter"
                                                    , filter.getItemName()
                                                    , null
                                                    , item.getSelected())))
                                    .setSiteNo(getDisplayMall().getSiteNo())
                                    .get()
                    );
                }
                return;
            }
            // Any other query type sends nothing.
            default:
                return;
        }
    }

}
