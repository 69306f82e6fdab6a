/*
 * Builds and holds the filter lists for a product-list filter panel from response objects
 * (ItemDtl, or Total through the setTotalFrom methods), wrapping each server entry in an
 * ItemTagObject that carries a query type and a view type. Each builder first looks up a string
 * key in the CurrentSelectedFilter map and reuses the object found there, so selection state
 * survives a rebuild. Several builders also look the key up in mForyouClipFilterMap, so
 * setForyouClipList should run before them, as setTotalFromCategory does. setOptionTabFilterList
 * must also run before setOptionFilter, because the "picku" branch renames the tab chips' group.
 * reset and clearAll empty the lists, and some builders skip work while a list still holds
 * entries.
 */
package com.minolio.feature.legacy.data.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CategoryFilterConverter;
import unnamed.LnbModel;
import unnamed.Logger;
import unnamed.TextComparator;

public class DtlInfo {

    /**
     * Grouped category rows for the side panel. setFilter rebuilds it only while it is null or
     * empty.
     */
    private List<LnbModel.Group> mClsGroupFilterList;

    private List<ItemTagObject> mOptionTabFilterList;          //하단 tab 필터
    private List<ItemTagObject> mOptionFilterList;            //상단 필터링
    private List<ItemTagObject> mSalestrNoFilterList;          // 백화점 하위 필터
    private List<ItemTagObject> mPickuFilterList;              // PICKU 하위 필터 mData
    private List<ItemTagObject> mPriceFilterList;             //Price group필터
    private List<ItemTagObject> mBrandBestFilter;             //Brand group필터
    private List<ItemTagObject> mBrandWordFilter;              //Brand (A-Z)
    private List<ItemTagObject> mCommonFilterList;            //Common group필터
    private List<ItemTagObject> mBenefitFilter;                   //혜택 필터
    private List<ItemTagObject> mForyouClipFilterList;          //FORYOU 필터

    /**
     * Maps a clip key to the chip first stored under it. It is created once and is not cleared
     * anywhere in this class, so keys added by an earlier setForyouClipList call still match in
     * later builds.
     */
    private Map<String, ItemTagObject> mForyouClipFilterMap = new HashMap<>();

    private List<ItemTagObject> mSizeLNBFilter;            //사이즈 필터
    private List<StyleFilterCtg> mStyleFilterCtgList;      //스타일 카테고리 필터
    private List<ItemTagObject> mTitleCtgItemList;         //스타일 카테고리 타이틀
    private List<ItemTagObject> mGenderStyleFilter;        //성별 필터

    /**
     * The list's view type as the panel's view-type group shows it (SearchViewTypeUtil values).
     */
    private int mDefaultViewType;

    private List<ItemTagObject> mTagFilter;              //TAG필터
    private List<ItemTagObject> mEcoFilterList;             //친환경필터

    /**
     * Display order of filter sections. setTotalFromCategory copies the server order only while
     * this is null, so a value set earlier is kept.
     */
    private ArrayList<String> mFilterOrder;

    /**
     * The user's current choices. Every builder reads its map and list through this field, not
     * through the parameter that the setTotalFrom methods take.
     */
    private CurrentSelectedFilter selectedFilter = new CurrentSelectedFilter();
    private List<Integer> categoryIndex;
    /**
     * Snapshot of categoryIndex made by initData. It holds Integer.hashCode of each entry, which
     * for Integer equals the int value itself.
     */
    private List<Integer> cloneCategoryIndex;
    private List<CategoryFilterIndex> categoryFilterIndexList;
    private List<BrandFilterValue> copyCategoryBrandValueList; // 카테고리 내 브랜드 리스트
    /**
     * Position in the last benefit list of the entry whose filter type is "event", or -1 when
     * there is none.
     */
    private int eventIndex = -1;

    /**
     * Clears the selected flag on every current clip chip but leaves the list and
     * mForyouClipFilterMap as they are.
     */
    private void clearForyou(){
        if(mForyouClipFilterList != null && mForyouClipFilterList.size() > 0) {
            for(ItemTagObject t : mForyouClipFilterList)
                t.setSelected(false);
        }
    }

    /**
     * Replaces the snapshot with a fresh list on each call. A null categoryIndex gives an empty
     * snapshot.
     */
    private void cloneCategoryIndex() {
        cloneCategoryIndex = new ArrayList<>();
        if (categoryIndex != null) {
            for (int i = 0; i < categoryIndex.size(); i++) {
                cloneCategoryIndex.add(categoryIndex.get(i).hashCode());
            }
        }
    }


    /**
     * Brand 리스트 default Disabled으로 설정
     *
     * @param tagObjects ItemTagObject List
     * @param values     BrandFilterValue list
     */
    public void applyCategoryBrand_Category(List<ItemTagObject> tagObjects, List<BrandFilterValue> values) {

        // A null value list or an empty tag list leaves every flag untouched. A non-null but empty
        // value list disables every brand, because the inner loop never finds a match.
        if (values != null && tagObjects != null && tagObjects.size() > 0) {
            for (ItemTagObject obj : tagObjects) {
                // Every tag in these brand lists must hold a BrandSearchFilter, or this cast
                // throws.
                BrandSearchFilter brand = (BrandSearchFilter) obj.getItem();
                String value = brand.getValue();

                boolean enabled = false;
                for (BrandFilterValue t : values) {
                    // The match is by exact string equality on the brand value. For example, a
                    // brand whose value is found among the category values stays enabled, and any
                    // other brand is disabled.
                    if (value.equals(t.getValue())) {
                        enabled = true;
                        break;
                    }
                }
                obj.setEnabled(enabled);
            }
        }
    }

    /**
     * 카테고리 내 브랜드 리스트 설정(Brand list)
     *
     * @param values BrandSearchFilter List
     */
    public void setCopyCategoryBrandValueList_Search(List<BrandSearchFilter> values) {
        // The list is reused and cleared rather than replaced, so a caller holding the reference
        // from getCopyCategoryBrandValueList sees the new contents.
        if (copyCategoryBrandValueList == null) {
            copyCategoryBrandValueList = new ArrayList<>();
        }
        copyCategoryBrandValueList.clear();

        if (values != null && values.size() > 0) {
            // This adds BrandSearchFilter objects to a List of BrandFilterValue, which compiles
            // only because BrandSearchFilter is assignable to BrandFilterValue.
            copyCategoryBrandValueList.addAll(values);
        }

        // Both brand lists share the same tag objects (see setBrandList), so the second call sets
        // the same flags again on the name-sorted order.
        applyCategoryBrand_Category(mBrandBestFilter, copyCategoryBrandValueList);
        applyCategoryBrand_Category(mBrandWordFilter, copyCategoryBrandValueList);
    }

    /**
     * 카테고리 내 브랜드 리스트 초기화
     * 전체 브랜드 enabled 설정
     */
    public void clearCloneCategoryBrandValueList_Category() {
        // Setting the field to null, and not just clearing it, makes the next
        // setCopyCategoryBrandValueList_Search create a new list.
        if (copyCategoryBrandValueList != null) {
            copyCategoryBrandValueList.clear();
            copyCategoryBrandValueList = null;
        }

        if (mBrandBestFilter != null) {
            for (ItemTagObject obj : mBrandBestFilter) {
                obj.setEnabled(true);
            }
        }
        if (mBrandWordFilter != null) {
            for (ItemTagObject obj : mBrandWordFilter) {
                obj.setEnabled(true);
            }
        }
    }

    /**
     * Creates the index lists only if they are missing, snapshots categoryIndex, and then builds
     * every filter from dtl. The snapshot is taken before setFilter runs.
     */
    public void initData(ItemDtl dtl, String title, int total) {
        if (categoryIndex == null) {
            categoryIndex = new ArrayList<>();
        }
        if (categoryFilterIndexList == null) {
            categoryFilterIndexList = new ArrayList<>();
        }
        cloneCategoryIndex();
        setFilter(dtl);
    }


    /**
     * Maps a common-filter section key to its query type. Only "propFilter" is known (24), and
     * every other key gives -1, which setCommonFilter skips.
     */
    private int getCommonFilterType(String key) {
        switch (key) {
            case "propFilter":
                return 24;
        }

        return -1;
    }

    /**
     * Builds the recommended clip chips. Brand entries (attention code "30") are keyed
     * "brandFilter=" plus the value. Other entries are dispatched on the detail code 7101 to 7106,
     * and each case picks its own key and query type. Null or empty input keeps the previous list.
     */
    private void setForyouClipList(List<CategoryForyouFilter> datas) {
        if (datas != null && datas.size() >= 1) {
            // A new list is created on each non-empty call, which setAddForyouClip requires,
            // because it adds to this list without a null check.
            mForyouClipFilterList = new ArrayList<>();
            ItemTagObject itemTagObject;

            for (CategoryForyouFilter item : datas) {
                if (item.getAttnDivCd() != null && item.getAttnDivCd().equals("30")) {
                    String key = "brandFilter=" + item.getValue();
                    // A brand the user already chose is reused and marked as a clip, and its
                    // filter gets the clip data attached. Otherwise a new brand chip with query
                    // type 12 is built.
                    if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                        itemTagObject = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                        itemTagObject.setSelectedClip(true);
                        BrandSearchFilter filter = (BrandSearchFilter) itemTagObject.getItem();
                        filter.setCategoryForyouFilter(item);
                    } else {
                        BrandSearchFilter filter = new BrandSearchFilter();
                        filter.setCategoryForyouFilter(item);
                        filter.setName(item.getName());
                        itemTagObject = new ItemTagObject();
                        itemTagObject.setQueryType(12);
                        itemTagObject.setItem(filter);
                        itemTagObject.setSelectedClip(true);
                    }
                    setAddForyouClip(key, itemTagObject);
                } else {
                    // This new object is used only when the case below does not swap in an object
                    // from the selected map. For a detail code that no case matches, it is dropped
                    // and no chip is added.
                    itemTagObject = new ItemTagObject();
                    itemTagObject.setSelectedClip(true);
                    switch (item.getAttnDivDtlCd()) {
                        case "7101": {
                            StyleFilterLabel styleFilter = new StyleFilterLabel();
                            styleFilter.setCategoryForyouFilter(item);
                            // The selected map is searched with "styleFilter=" plus the value, but
                            // the clip is stored under getAttnTgtIdnfNo1. In both branches the
                            // item becomes the new style label, and a new chip gets no query type
                            // here.
                            String key = "styleFilter=" + item.getValue();
                            if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                                itemTagObject = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                                itemTagObject.setItem(styleFilter);
                            } else {
                                itemTagObject.setItem(styleFilter);
                            }
                            setAddForyouClip(item.getAttnTgtIdnfNo1(), itemTagObject);
                            break;
                        }
                        case "7102": {
                            ClsItemFilter clsFilter = new ClsItemFilter();
                            clsFilter.setCategoryForyouFilter(item);

                            // Category clips look up "clsFilter=" plus the value, the same key
                            // form setClsFilter uses with the sub-category id, so a later
                            // setClsFilter can pick up the clip data. New chips get query type 6.
                            String key = "clsFilter=" + item.getValue();

                            if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                                itemTagObject = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                                itemTagObject.setItem(clsFilter);
                            } else {
                                itemTagObject.setQueryType(6);
                                itemTagObject.setItem(clsFilter);
                            }
                            setAddForyouClip(item.getAttnTgtIdnfNo1(), itemTagObject);
                            break;
                        }
                        case "7103": {
                            // Price clips use the raw target id both for the lookup and as the
                            // clip key. A new chip gets no query type.
                            String key = item.getAttnTgtIdnfNo1();
                            if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                                itemTagObject = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                                FilterList priceFilter = (FilterList) itemTagObject.getItem();
                                priceFilter.setCategoryForyouFilter(item);
                            } else {
                                FilterList priceFilter = new FilterList();
                                priceFilter.setCategoryForyouFilter(item);
                                itemTagObject.setItem(priceFilter);
                            }
                            setAddForyouClip(item.getAttnTgtIdnfNo1(), itemTagObject);
                            break;
                        }
                        case "7104": {
                            String key = item.getAttnTgtIdnfNo1();
                            if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                                itemTagObject = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                                FilterList propFilter = (FilterList) itemTagObject.getItem();
                                propFilter.setCategoryForyouFilter(item);
                            } else {
                                FilterList returnItem = new FilterList();
                                returnItem.setCategoryForyouFilter(item);
                                // The converter fills the new FilterList from the clip data before
                                // it is wrapped with query type 2.
                                CategoryFilterConverter.convertFilterItem(returnItem, item);
                                itemTagObject.setQueryType(2);
                                itemTagObject.setItem(returnItem);
                            }
                            setAddForyouClip(item.getAttnTgtIdnfNo1(), itemTagObject);
                            break;
                        }
                        case "7105": {
                            FilterList ecoFilter = new FilterList();
                            ecoFilter.setCategoryForyouFilter(item);
                            // The key has the same form as setEcoFilter's, "ecoFilter=" plus the
                            // id, so setEcoFilter later finds this chip in mForyouClipFilterMap
                            // and merges it with the server entry.
                            String key = "ecoFilter=" + item.getId();
                            if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                                itemTagObject = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                                FilterList filter = (FilterList) itemTagObject.getItem();
                                filter.setCategoryForyouFilter(item);
                            } else {
                                itemTagObject.setQueryType(23);
                                itemTagObject.setItem(ecoFilter);
                            }
                            setAddForyouClip(key, itemTagObject);
                            break;
                        }
                        case "7106": {
                            FilterList propFilter = new FilterList();
                            propFilter.setCategoryForyouFilter(item);
                            // Key plus id is the same key form setCommonFilter builds for its leaf
                            // entries, and 24 matches getCommonFilterType("propFilter").
                            String key = item.getKey() + item.getId();
                            if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                                itemTagObject = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                                FilterList filter = (FilterList) itemTagObject.getItem();
                                filter.setCategoryForyouFilter(item);
                            } else {
                                itemTagObject.setQueryType(24);
                                itemTagObject.setItem(propFilter);
                            }
                            setAddForyouClip(key, itemTagObject);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the brand list in server order, skipping entries with an empty name, and a copy of it
     * sorted by name. Both lists hold the same tag objects, so a flag set through one shows in the
     * other. Null or empty input keeps both previous lists.
     */
    private void setBrandList(List<BrandSearchFilter> datas) {
        if (datas != null && datas.size() >= 1) {
            mBrandBestFilter = new ArrayList<>();
            ItemTagObject itemTagObject;
            for (BrandSearchFilter item : datas) {
                if (!TextUtils.isEmpty(item.getName())) {
                    String key = "brandFilter=" + item.getId();
                    // A chosen brand keeps its tag object. Only its item count is refreshed from
                    // the new response.
                    if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                        itemTagObject = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                        BrandSearchFilter filter = (BrandSearchFilter) itemTagObject.getItem();
                        filter.setItemCount(item.getItemCount());
                        mBrandBestFilter.add(itemTagObject);
                        Logger.d("selectedFilterMap" + ((IFilterItem) ((ItemTagObject) selectedFilter.getItemTagObjectMap().get(key)).getItem()).getItemName());
                    } else if (mForyouClipFilterMap.containsKey(key)) {
                        ItemTagObject tagObject = mForyouClipFilterMap.get(key);
                        BrandSearchFilter filter = (BrandSearchFilter) tagObject.getItem();
                        if (filter.getCategoryForyouFilter() != null) {
                            item.setCategoryForyouFilter(filter.getCategoryForyouFilter());
                        }
                        tagObject.setItem(item);
                        mBrandBestFilter.add(tagObject);
                    } else {
                        itemTagObject = new ItemTagObject();
                        itemTagObject.setQueryType(12);
                        itemTagObject.setItem(item);
                        mBrandBestFilter.add(itemTagObject);
                    }
                }
            }
            // This is a shallow copy, so sorting it leaves mBrandBestFilter in server order.
            mBrandWordFilter = new ArrayList<>(mBrandBestFilter);
            Collections.sort(mBrandWordFilter, new Comparator<ItemTagObject>() {
                @Override
                public int compare(ItemTagObject lhs, ItemTagObject rhs) {
                    int compare = TextComparator.compare(((BrandSearchFilter) lhs.getItem()).getName(),
                            ((BrandSearchFilter) rhs.getItem()).getName());
                    return compare;
                }
            });
        }
    }

    /**
     * Builds a two-level tree. Each kept section becomes a tag whose item is a list of group tags,
     * and each group tag's item is a list of leaf tags keyed by key plus id. Empty groups are left
     * out. Null or empty input keeps the previous list.
     */
    private void setCommonFilter(List<FilterList> datas) {
        if (datas != null && datas.size() >= 1) {
            mCommonFilterList = new ArrayList<>();
            // A single section tag is created before the loop and refilled for each kept section.
            ItemTagObject commonTagObject = new ItemTagObject();
            ItemTagObject itemTagObject = new ItemTagObject();

            for (FilterList item : datas) {
                int type = getCommonFilterType(item.getKey());
                if (type == -1)
                    continue;

                List<ItemTagObject> list = new ArrayList<>();
                List<FilterList> groupLists = item.getFilterList();
                // Assumes every kept section and group returns a non-null nested filter list.
                for (FilterList groupItem : groupLists) {
                    List<ItemTagObject> list2 = new ArrayList<>();
                    List<FilterList> lists2 = groupItem.getFilterList();

                    for (FilterList item2 : lists2) {
                        String key = item2.getKey() + item2.getId();
                        // Each leaf records its group's name before it is wrapped, whichever of
                        // the three branches wraps it.
                        item2.setGroupName(groupItem.getName());

                        if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                            ItemTagObject commonItem = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                            list2.add(commonItem);
                            Logger.d("selectedFilterMap" + ((IFilterItem) ((ItemTagObject) selectedFilter.getItemTagObjectMap().get(key)).getItem()).getItemName());
                        } else if (mForyouClipFilterMap.containsKey(key)) {

                            ItemTagObject tagObject = mForyouClipFilterMap.get(key);
                            FilterList filterList = (FilterList) tagObject.getItem();
                            item2.setCategoryForyouFilter(filterList.getCategoryForyouFilter());
                            tagObject.setItem(item2);
                            // The leaf carries its own key, but VALUE is the group's value, the
                            // same tags the new-tag branch below sets.
                            tagObject.setTag("KEY", item2.getKey());
                            tagObject.setTag("VALUE", groupItem.getValue());

                            list2.add(tagObject);
                        } else {
                            itemTagObject = new ItemTagObject();
                            itemTagObject.setQueryType(type);
                            itemTagObject.setItem(item2);
                            itemTagObject.setTag("KEY", item2.getKey());
                            itemTagObject.setTag("VALUE", groupItem.getValue());

                            list2.add(itemTagObject);
                        }
                    }
                    if (list2.size() > 0) {
                        // itemTagObject is reused here for the group wrapper. The leaf tags
                        // already added to list2 keep their own objects.
                        itemTagObject = new ItemTagObject();
                        itemTagObject.setTag("KEY", groupItem.getKey());
                        itemTagObject.setTag("VALUE", groupItem.getValue());
                        itemTagObject.setTag("NAME", groupItem.getName());
                        itemTagObject.setQueryType(type);
                        itemTagObject.setItem(list2);
                        list.add(itemTagObject);
                    }
                }
                commonTagObject.setTag("KEY", item.getKey());
                commonTagObject.setTag("NAME", item.getName());
                commonTagObject.setQueryType(type);
                commonTagObject.setItem(list);
                mCommonFilterList.add(commonTagObject);
            }
        }
    }

    private void setClsFilter(FilterClsData datas) {
        // A missing display flag, or "N", hides the category rows. The existing list is cleared in
        // place rather than dropped, so callers holding it see it empty.
        if (datas == null || datas.getFilterDispYn() == null || datas.getFilterDispYn().equals("N")) {
            if (mClsGroupFilterList != null) {
                mClsGroupFilterList.clear();
            }
            return;
        }
        mClsGroupFilterList = new ArrayList<>();

        if (datas.getDataList() != null && datas.getDataList().size() > 0) {
            // The group ids start at 500 and the child ids at 510, and both go up by one for each
            // group that has a sub-category list. With two such groups, the first gets 500/510 and
            // the second 501/511. Groups without a list use no id.
            int groupIndex = 500;
            int childIndex = 510;
            for (ClsGroupFilter clsGroup : datas.getDataList()) {
                if (clsGroup.getCuraLrnkList() != null) {
                    List<LnbModel.Item> childItems = new ArrayList<>();
                    List<ItemTagObject> itemList = new ArrayList<>();
                    ItemTagObject itemTagObject = null;
                    for (ClsItemFilter item : clsGroup.getCuraLrnkList()) {
                        String key = "clsFilter=" + item.getLrnkClsId();
                        // A selected sub-category keeps its tag, which takes the new server item
                        // while keeping any clip data from the old one. The clip-map branch below
                        // does the same for clip chips.
                        if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                            itemTagObject = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                            ClsItemFilter clsItemFilter = (ClsItemFilter) itemTagObject.getItem();
                            item.setCategoryForyouFilter(clsItemFilter.getCategoryForyouFilter());
                            itemTagObject.setItem(item);
                            Logger.d("selectedFilterMap" + ((IFilterItem) itemTagObject.getItem()).getItemName());
                        } else if (mForyouClipFilterMap.containsKey(key)) {
                            itemTagObject = mForyouClipFilterMap.get(key);
                            ClsItemFilter clsItemFilter = (ClsItemFilter) itemTagObject.getItem();
                            item.setCategoryForyouFilter(clsItemFilter.getCategoryForyouFilter());
                            itemTagObject.setItem(item);
                        } else {
                            itemTagObject = new ItemTagObject(6, 510, item);
                        }
                        // Each leaf records its group so a selection can be traced back to its
                        // parent row.
                        itemTagObject.setTag("PARENT_ID", clsGroup);
                        itemList.add(itemTagObject);
                    }
                    // The whole leaf list becomes a single child row (query type 6, view type 510)
                    // under a group header built with view type 500.
                    itemTagObject = new ItemTagObject(6, 510, itemList);
                    itemTagObject.setTag("PARENT_ID", clsGroup);
                    childItems.add(new LnbModel.Item(childIndex, itemTagObject));
                    mClsGroupFilterList.add(new LnbModel.Group(groupIndex, new ItemTagObject(500, clsGroup), childItems));
                    groupIndex++;
                    childIndex++;
                }
            }
        }
    }


    /**
     * Tag chips are keyed "tagFilter=" plus the id. A selected chip is reused, and any other
     * becomes query type 20 with view type 1610. Null or empty input keeps the previous list.
     */
    private void setTagNmFilter(List<FilterList> datas) {
        if (datas != null && datas.size() >= 1) {
            mTagFilter = new ArrayList<>();
            ItemTagObject itemTagObject;
            for (FilterList item : datas) {
                String key = "tagFilter=" + item.getId();
                if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                    itemTagObject = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                    mTagFilter.add(itemTagObject);
                    Logger.d("selectedFilterMap" + ((IFilterItem) ((ItemTagObject) selectedFilter.getItemTagObjectMap().get(key)).getItem()).getItemName());
                } else {
                    itemTagObject = new ItemTagObject(20, 1610, item);
                    mTagFilter.add(itemTagObject);
                }
            }
        }
    }

    /**
     * Eco chips are reused first from the selection and then from the clip map, where the clip's
     * data moves onto the new server item. Otherwise a new chip with query type 23 and view type
     * 1810 is built. Null or empty input keeps the previous list.
     */
    private void setEcoFilter(List<FilterList> datas) {
        if (datas != null && datas.size() >= 1) {
            mEcoFilterList = new ArrayList<>();
            ItemTagObject ecoItem;
            for (FilterList item : datas) {
                String key = "ecoFilter=" + item.getId();
                if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                    ecoItem = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                    mEcoFilterList.add(ecoItem);
                    Logger.d("selectedFilterMap" + ((IFilterItem) ((ItemTagObject) selectedFilter.getItemTagObjectMap().get(key)).getItem()).getItemName());
                } else if (mForyouClipFilterMap.containsKey(key)) {
                    ItemTagObject tagObject = mForyouClipFilterMap.get(key);
                    FilterList filter = (FilterList) tagObject.getItem();
                    item.setCategoryForyouFilter(filter.getCategoryForyouFilter());
                    tagObject.setItem(item);
                    mEcoFilterList.add(tagObject);
                } else {
                    ecoItem = new ItemTagObject(23, 1810, item);
                    mEcoFilterList.add(ecoItem);
                }
            }
        }

    }

    /**
     * Benefit chips are keyed by key, "=", and value. Null or empty input keeps both the previous
     * list and eventIndex.
     */
    private void setBenefit(List<FilterList> datas) {
        if (datas != null && datas.size() >= 1) {
            mBenefitFilter = new ArrayList<>();
            ItemTagObject benefitItem;
            // The index is reset only when new data arrives, so a response without an event entry
            // leaves it at -1.
            eventIndex = -1;
            for (FilterList item : datas) {
                String key = item.getKey() + "=" + item.getValue();
                if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                    benefitItem = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                    Logger.d("selectedFilterMap" + ((IFilterItem) benefitItem.getItem()).getItemName());

                } else {
                    benefitItem = new ItemTagObject(2, 610, item);
                }
                // indexOf returns the first equal element, and the loop keeps overwriting, so the
                // last event entry wins. For example, for [coupon, event, shipping] eventIndex
                // becomes 1. An entry with a null filter type throws here.
                if (item.getFilterType().equals("event")) {
                    eventIndex = datas.indexOf(item);
                }
                mBenefitFilter.add(benefitItem);
            }
        }
    }

    /**
     * Price chips are keyed "priceFilter=" plus the item name. A selected chip is reused, and any
     * other becomes query type 3 with view type 810. Null or empty input keeps the previous list.
     */
    private void setPriceFilter(List<PriceGroupFilter> datas) {
        if (datas != null && datas.size() >= 1) {
            mPriceFilterList = new ArrayList<>();
            ItemTagObject priceItem;
            for (PriceGroupFilter item : datas) {
                String key = "priceFilter=" + item.getItemName();
                if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                    priceItem = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                    mPriceFilterList.add(priceItem);
                    Logger.d("selectedFilterMap" + ((IFilterItem) ((ItemTagObject) selectedFilter.getItemTagObjectMap().get(key)).getItem()).getItemName());
                } else {
                    priceItem = new ItemTagObject(3, 810, item);
                    mPriceFilterList.add(priceItem);
                }
            }
        }
    }

    /**
     * Built only once: a non-empty list is never rebuilt, even when new data arrives. Null input
     * leaves an empty list, so a later call can still fill it.
     */
    private void setOptionTabFilterList(List<FilterList> list) {
        if (mOptionTabFilterList != null && mOptionTabFilterList.size() > 0)
            return;

        mOptionTabFilterList = new ArrayList<>();
        ItemTagObject itemTagObject;
        if (list != null && list.size() > 0) {
            for (FilterList t : list) {
                String key = t.getKey() + "=" + t.getValue();
                if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                    itemTagObject = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                } else {
                    itemTagObject = new ItemTagObject();
                    itemTagObject.setQueryType(29);
                    itemTagObject.setItem(t);
                }
                mOptionTabFilterList.add(itemTagObject);
            }
        }

    }

    /**
     * Builds the top option chips and, under the "department" and "picku" options, their
     * sub-option lists. All three lists are recreated only when the option list is non-empty. Each
     * option is keyed by key, "=", and value.
     */
    private void setOptionFilter(List<FilterList> list, List<FilterList> salestrNoList, List<FilterList> pickuList) {
        if (list != null && list.size() >= 1) {
            mOptionFilterList = new ArrayList<>();
            mSalestrNoFilterList = new ArrayList<>();
            mPickuFilterList = new ArrayList<>();
            ItemTagObject itemTagObject;
            for (FilterList t : list) {
                String key = t.getKey() + "=" + t.getValue();
                // Unlike the other builders, this one checks the clip map before the selection
                // map. A clip chip takes the new server item and is forced to query type 4 and
                // view type 410.
                if (mForyouClipFilterMap.containsKey(key)) {
                    ItemTagObject tagObject = mForyouClipFilterMap.get(key);
                    FilterList filterList = (FilterList) tagObject.getItem();
                    t.setCategoryForyouFilter(filterList.getCategoryForyouFilter());
                    tagObject.setItem(t);
                    tagObject.setQueryType(4);
                    tagObject.setViewType(410);
                    itemTagObject = tagObject;
                } else if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                    itemTagObject = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                    Logger.d("selectedFilterMap" + ((IFilterItem) itemTagObject.getItem()).getItemName());
                    // A reused selected chip may come from another panel, so its view type is
                    // reset to the option row's 410.
                    itemTagObject.setViewType(410);
                } else {
                    itemTagObject = new ItemTagObject(4, 410, t);
                }
                mOptionFilterList.add(itemTagObject);
                // getValue must be non-null for every option, or this comparison throws.
                if (t.getValue().equals("department")) {
                    if (salestrNoList != null) {
                        for (FilterList filter : salestrNoList) {
                            key = filter.getKey() + "=" + filter.getValue();
                            // The sub-options take the parent option's name as their group name.
                            // New ones become query type 8 for department and 14 for picku.
                            filter.setGroupName(t.getName());
                            ItemTagObject subItem;
                            if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                                subItem = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                                Logger.d("selectedFilterMap" + ((IFilterItem) itemTagObject.getItem()).getItemName());
                            } else {
                                subItem = new ItemTagObject();
                                subItem.setQueryType(8);
                                subItem.setItem(filter);
                            }
                            mSalestrNoFilterList.add(subItem);
                        }
                    }

                } else if (t.getValue().equals("picku")) {
                    if (pickuList != null) {
                        for (FilterList filter : pickuList) {
                            key = filter.getKey() + "=" + filter.getValue();
                            filter.setGroupName(t.getName());
                            ItemTagObject subItem;
                            if (selectedFilter.getItemTagObjectMap().containsKey(key)) {
                                subItem = (ItemTagObject) selectedFilter.getItemTagObjectMap().get(key);
                                Logger.d("selectedFilterMap" + ((IFilterItem) itemTagObject.getItem()).getItemName());
                            } else {
                                subItem = new ItemTagObject();
                                subItem.setQueryType(14);
                                subItem.setItem(filter);
                            }
                            mPickuFilterList.add(subItem);
                        }
                    }
                    // The liquor tab chips are also grouped under the picku option's name, which
                    // is why setOptionTabFilterList has to run first.
                    if (mOptionTabFilterList != null && mOptionTabFilterList.size() > 0) {
                        for (ItemTagObject t2 : mOptionTabFilterList) {
                            FilterList tmpFilter = (FilterList) t2.getItem();
                            tmpFilter.setGroupName(t.getName());
                        }
                    }
                }
            }
        }
    }

    /**
     * The first chip seen for a key is stored in the map. A repeated key appends the stored object
     * again, so the clip list can hold the same object more than once.
     */
    private void setAddForyouClip(String key, ItemTagObject item) {
        if (!mForyouClipFilterMap.containsKey(key)) {
            mForyouClipFilterList.add(item);
            mForyouClipFilterMap.put(key, item);
        } else {
            ItemTagObject tagObject = mForyouClipFilterMap.get(key);
            mForyouClipFilterList.add(tagObject);
        }
    }

    /**
     * Fills every section from a detail response. The category rows and the eco list are built
     * only while they are empty, so a list that already has entries is kept until reset or another
     * builder clears it. The tab list must be built before the option list. This method does not
     * build the clip chips, so only clips from an earlier setTotalFromCategory are in the map.
     */
    private void setFilter(ItemDtl dtl) {
        if(mClsGroupFilterList == null || mClsGroupFilterList.isEmpty()) {
            setClsFilter(dtl.getClsFilterList());
        }
        setBrandList(dtl.getBrandFilterList());
        setOptionTabFilterList(dtl.getLiquorFilterList());
        setOptionFilter(dtl.getOptionFilterList(), dtl.getSalestrNoList(), dtl.getPickuList());
        setBenefit(dtl.getBenefitFilterList());
        setTagNmFilter(dtl.getTagNmFilterList());
        setPriceFilter(dtl.getPrcGrpFilterList());
        if(mEcoFilterList == null || mEcoFilterList.isEmpty())
            setEcoFilter(dtl.getEcoFilterList());
        setCommonFilter(dtl.getCommonFilter());
        setSizeFilter(dtl.getSizeFilterList());
        setStyleFilterCtg(dtl.getStyleFilterCtgList());
        setGenderStyleFilter(dtl.getStyleFilterTypeList());

    }

    /**
     * Size chips (query type 9, view type 0). A size already chosen keeps its selected tag.
     */
    private void setSizeFilter(List<FilterList> datas) {
        // A null or empty response drops the list, so getSizeLNBFilter returns null rather than an
        // empty list.
        if (datas == null || datas.isEmpty()) {
            mSizeLNBFilter = null;
            return;
        }
        mSizeLNBFilter = new ArrayList<>();
        for (FilterList item : datas) {
            ItemTagObject chosen = null;
            // Each size scans the whole selected list for a query type 9 tag with the same value.
            // This costs sizes times selections comparisons but needs no key.
            for (ItemTagObject tag : selectedFilter.getItemTagObjectList()) {
                if (tag.getQueryType() == 9 && tag.getItem() instanceof FilterList
                        && ((FilterList) tag.getItem()).getValue().equals(item.getValue())) {
                    chosen = tag;
                    break;
                }
            }
            mSizeLNBFilter.add(chosen != null ? chosen : new ItemTagObject(9, 0, item));
        }
    }

    /**
     * Puts the chips of the user's own sizes (ids found in mySize) first, keeping the order
     * within both parts.
     */
    public void rearrangeSizeFlowList(String mySize) {
        // Returns without change when there is no size list or no user size string.
        if (mSizeLNBFilter == null || TextUtils.isEmpty(mySize)) return;
        List<ItemTagObject> mine = new ArrayList<>();
        List<ItemTagObject> others = new ArrayList<>();
        for (ItemTagObject tag : mSizeLNBFilter) {
            if (containsSizeId(mySize, ((FilterList) tag.getItem()).getId())) {
                mine.add(tag);
            } else {
                others.add(tag);
            }
        }
        // The list is refilled in place, so references from getSizeLNBFilter see the new order.
        // For chips with ids [90, 95, 100, 105] and mySize "95,100", the order becomes [95, 100,
        // 90, 105].
        mSizeLNBFilter.clear();
        mSizeLNBFilter.addAll(mine);
        mSizeLNBFilter.addAll(others);
    }

    /**
     * True when id occurs in list as a whole token, not as part of a longer id.
     */
    public static boolean containsSizeId(String list, String id) {
        // The search steps one character past each hit, so overlapping candidates are all tried.
        // With list "90,95,100" and id "10", the hit at index 6 fails because it is followed by
        // '0', the next search finds nothing, and the result is false. With id "95", the hit at 3
        // sits between commas, so the result is true.
        int from = 0;
        int idx;
        while ((idx = list.indexOf(id, from)) >= 0) {
            int end = idx + id.length();
            boolean startOk = idx == 0 || !Character.isLetterOrDigit(list.charAt(idx - 1));
            boolean endOk = end == list.length() || !Character.isLetterOrDigit(list.charAt(end));
            if (startOk && endOk) return true;
            from = idx + 1;
        }
        return false;
    }

    /**
     * Style categories and their title row; the title of the chosen style category is selected.
     */
    private void setStyleFilterCtg(List<StyleFilterCtg> datas) {
        // The given list is stored as is. Only the title row is built from it.
        mStyleFilterCtgList = datas;
        if (datas == null || datas.isEmpty()) {
            mTitleCtgItemList = null;
            return;
        }
        mTitleCtgItemList = new ArrayList<>();
        for (StyleFilterCtg ctg : datas) {
            ItemTagObject title = new ItemTagObject(0, ctg);
            // Selection is by id equality with the chosen style category id. getId must not be
            // null here.
            title.setSelected(ctg.getId().equals(selectedFilter.getCategoryStyleId()));
            mTitleCtgItemList.add(title);
        }
    }

    /**
     * Gender labels (style type "05") as query type 15 tags; a chosen gender keeps its tag.
     */
    private void setGenderStyleFilter(List<StyleFilterType> datas) {
        // The list is set to null first, so a response without a usable "05" type leaves no gender
        // filter. If more than one type is "05", each builds a new list and the last one replaces
        // the others.
        mGenderStyleFilter = null;
        if (datas == null) return;
        for (StyleFilterType type : datas) {
            if (!"05".equals(type.getImgrLabelTypeCd()) || type.getStyleFilterLabelList() == null) continue;
            mGenderStyleFilter = new ArrayList<>();
            for (StyleFilterLabel label : type.getStyleFilterLabelList()) {
                ItemTagObject chosen = null;
                for (ItemTagObject tag : selectedFilter.getItemTagObjectList()) {
                    if (tag.getQueryType() == 15 && tag.getItem() instanceof StyleFilterLabel
                            && ((StyleFilterLabel) tag.getItem()).getId().equals(label.getId())) {
                        chosen = tag;
                        break;
                    }
                }
                mGenderStyleFilter.add(chosen != null ? chosen : new ItemTagObject(15, 0, label));
            }
        }
    }

    //필터 초기화
    public void reset() {

        // Empties or drops the category snapshot, the brand copy, and the eco, price and common
        // lists. The eco, price and common lists are cleared in place, so held references see them
        // empty. The emptied eco list lets the next setFilter rebuild it.
        if (cloneCategoryIndex != null) {
            cloneCategoryIndex.clear();
        }
        if (copyCategoryBrandValueList != null) {
            copyCategoryBrandValueList.clear();
            copyCategoryBrandValueList = null;
        }
        if(mEcoFilterList != null)
            mEcoFilterList.clear();
        if(mPriceFilterList != null)
            mPriceFilterList.clear();
        if(mCommonFilterList != null)
            mCommonFilterList.clear();
    }

    /**
     * The reference is replaced, not copied. Later builders look selections up in this object, and
     * clearAll empties it.
     */
    public void setSelectedFilter(CurrentSelectedFilter filters) {
        this.selectedFilter = filters;
    }


    public List<ItemTagObject> getForyouClipFilterList(){
        return mForyouClipFilterList;
    }

    public List<ItemTagObject> getOptionTabFilterList(){return mOptionTabFilterList;}
    public List<ItemTagObject> getOptionFilterList() {
        return mOptionFilterList;
    }

    public List<ItemTagObject> getSalestrNoFilterList(){return mSalestrNoFilterList;}

    public List<ItemTagObject> getPickuFilterList(){return mPickuFilterList;}

    /**
     * Returns the first option chip with the same value as item, or null when there is none or the
     * list was never built.
     */
    public ItemTagObject getOptionFilter(FilterList item) {
        if (mOptionFilterList == null)
            return null;
        ItemTagObject tag = null;
        for (ItemTagObject item1 : mOptionFilterList) {
            if (((FilterList) item1.getItem()).getValue().equals(item.getValue())) {
                tag = item1;
                break;
            }
        }
        return tag;
    }

    public List<ItemTagObject> getBrandWordFilter(){return mBrandWordFilter;}
    public List<ItemTagObject> getBrandBestFilter(){return mBrandBestFilter;}
    public List<ItemTagObject> getPriceFilterList(){return mPriceFilterList;}
    public List<ItemTagObject> getTagFilter() {return mTagFilter;}
    public List<ItemTagObject> getSizeLNBFilter(){return mSizeLNBFilter;}
    public List<StyleFilterCtg> getStyleFilterCtgList(){return mStyleFilterCtgList;}
    public List<ItemTagObject> getTitleCtgItemList(){return mTitleCtgItemList;}
    public List<ItemTagObject> getGenderStyleFilter(){return mGenderStyleFilter;}
    public int getDefaultViewType(){return mDefaultViewType;}
    public void setDefaultViewType(int viewType){mDefaultViewType = viewType;}
    public List<ItemTagObject> getEcoFilterList(){return mEcoFilterList;}


    public List<ItemTagObject> getCommonFilterList(){
        return mCommonFilterList;
    }

    /**
     * This getter and the two below it return a new empty list on each call, so changes to the
     * result are not kept.
     */
    public List<ItemTagObject> getPatternStyleFilter() {
        return new ArrayList<>();
    }


    public List<ItemTagObject> getMaterialStyleFilter() {
        return new ArrayList<>();
    }


    public List<ItemTagObject> getColorStyleFilter() {
        return new ArrayList<>();
    }

    public List<ItemTagObject> getBenefitFilter() {
        return mBenefitFilter;
    }

    public CurrentSelectedFilter getSelectedFilter() {
        return selectedFilter;
    }

    public List<CategoryFilterIndex> getCategoryFilterIndexList() {
        return categoryFilterIndexList;
    }

    public List<LnbModel.Group> getClsGroupFilterList(){return mClsGroupFilterList;}

    public List<BrandFilterValue> getCopyCategoryBrandValueList() {
        return copyCategoryBrandValueList;
    }

    public int getEventIndex() {
        return eventIndex;
    }

    public void setEventIndex(int eventIndex) {
        this.eventIndex = eventIndex;
    }

    /**
     * Replaces the section order with one entry, "clsFilterList". Because the order is now
     * non-null, setTotalFromCategory will not take the server's order afterwards.
     */
    public void setFilterOrderClsFilter(){
        mFilterOrder = new ArrayList<>();

        mFilterOrder.add("clsFilterList");

    }

    /**
     * The clip chips are built first so the category, option and brand builders that follow can
     * find them in mForyouClipFilterMap. The tab list is built before the option list for the
     * picku group names. The parameter hides the field, so only the last line writes to the
     * caller's object, while the builders read the field.
     */
    public void setTotalFromCategory(Total item, CurrentSelectedFilter selectedFilter){
        if(item == null) return;
        setForyouClipList(item.getForYouFilterList());
        setClsFilter(item.getClsFilterList());
        setOptionTabFilterList(item.getLiquorFilterList());
        setOptionFilter(item.getOptionFilterList(), item.getSalestrNoList(), item.getPickuList());
        setBenefit(item.getBenefitFilterList());
        setBrandList(item.getBrandFilterList());
        if(mFilterOrder == null && item.getFilterOrder() != null) {
            mFilterOrder = item.getFilterOrder();
        }
        selectedFilter.setOptionFilterList(item.getOptionFilterList());


    }

    public void setTotalFromCommon(Total item, CurrentSelectedFilter selectedFilter){
        if(item == null) return;

        setOptionFilter(item.getOptionFilterList(), item.getSalestrNoList(), item.getPickuList());
        // The category rows are replaced only when the response has category data, which keeps the
        // current rows instead of letting setClsFilter clear them.
        if(item.getClsFilterList() != null
                && item.getClsFilterList().getDataList() != null && !item.getClsFilterList().getDataList().isEmpty()) {
            setClsFilter(item.getClsFilterList());
        }
        selectedFilter.setOptionFilterList(item.getOptionFilterList());

    }

    /**
     * Unlike setFilter, this rebuilds the category rows and the eco list unconditionally. Null
     * category data, or a display flag of "N", clears the existing rows.
     */
    public void setTotalFromSearchResult(Total item, CurrentSelectedFilter selectedFilter){
        if(item == null) return;
        setClsFilter(item.getClsFilterList());
        setEcoFilter(item.getEcoFilterList());
        setBenefit(item.getBenefitFilterList());
        selectedFilter.setOptionFilterList(item.getOptionFilterList());
    }

    /**
     * Removes every selection, re-enables all brands, and unselects the clip chips before emptying
     * the lists through reset. The order among these steps is not otherwise constrained by shown
     * code.
     */
    public void clearAll()
    {
        selectedFilter.removeItemTagObjectList();
        selectedFilter.removeItemTagobjectMap();

        clearEnabledBrand();
        clearForyou();
        reset();
    }
    /**
     * Keeps the current selections and clip states. It only re-enables brands and runs reset.
     */
    public void clearAllForTargetAll(){
        clearEnabledBrand();
        reset();
    }

    /**
     * Drops the category brand list and marks every brand in both lists enabled again.
     */
    public void clearEnabledBrand() {
        clearCloneCategoryBrandValueList_Category();
    }
}
