/*
 * Keeps the state of a product-list filter selection: an ordered list of selected filter tags
 * (itemTagObjectList, newest usually first), a map from a per-tag string key to the tag
 * (itemTagObjectMap), and separate fields or lists per filter kind. addItemTagObject and
 * removeItemTagObject switch on the tag's integer query type, and each branch updates the list and
 * the matching kind field, with some kinds replacing others of a related type. Each of them
 * finishes by adding or removing the tag's map entry. reset and resetAll clear the per-kind state,
 * clone copies only the mall, benefit and option-group tags, and copyRealDataToEmptyData snapshots
 * the live state into the clone-prefixed fields.
 */
package com.minolio.feature.legacy.data.entity;

import android.text.TextUtils;

import com.melvetix.data.DisplayMall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.MallManager;

/**
 * Implements Cloneable, but clone() below builds a fresh instance and copies chosen fields itself
 * rather than calling super.clone().
 */
public class CurrentSelectedFilter implements Cloneable {

    // 리서치모드 여부 초기에는 true
    public boolean					researchMode = true;

    /**
     * Read and written only through isClsYn and setClsYn; reset and resetAll leave it as it is.
     */
    private boolean isClsYn;

    // 리서치 필터
    private List<FilterList>        	reSearchList;

    // 주스토어 필터
    public FilterList						defaultMall;

    // 스토어 필터
    public FilterList						selectedMall;

    // 리스트 옵션 필터
    public FilterList						optionFilter;

    // 리스트 옵션 토글 버튼
    public boolean                          optionFilterToggleChecked;

    // 내 사이즈 적용 여부
    public boolean                          useMySize;

    /**
     * The user's saved sizes as the my-size request returned them (size ids in one string), or
     * null when none is saved.
     */
    private String                          sizeNewInfo;

    // 조합 카테고리 필터
    public ArrayList<FilterList> clsFilterList;
    /**
     * Type 6 items, kept unique by getId through addClsNewFilter; reset sets it back to null and
     * the next add creates a new list.
     */
    public ArrayList<IFilterItem> clsNewFilterList;

    /**
     * Filled by copyRealDataToEmptyData with addAll; that method does not clear it first.
     */
    public ArrayList<FilterList> cloneClsFilterList = new ArrayList<>();

    // 패턴 필터
    private List<IFilterItem> patternStyleFilter;

    // 소재 필터
    private List<IFilterItem> materialStyleFilter;

    // 색감 필터
    private List<IFilterItem> colorStyleFilterList;

    // 태그 필터
    private List<IFilterItem> tagNmFilter;

    // 친환경 필터
    private List<IFilterItem> ecoFilterList;

    // 까사미아 필터
    private List<ItemTagObject> casamiaFilter;

    /**
     * Type 2 items, appended by addBenefitFilter with no duplicate check and removed by matching
     * getValue. clone() rebuilds this list in the copy from the cloned benefit tags.
     */
    public ArrayList<FilterList> benefitFilterList;

    // 선택된 정렬 필터
    public FilterList                       sortingFilter;

    // 선택된 백화점,아울렛 필터
    public FilterList						deptBranch;

    // 선택된 백화점/아울렛 필터
    public FilterList						departmentFilter;

    // 픽업 전용 매장 탭 선택 필터
    public FilterList pickuTabFilter;

    /**
     * Set only through setOptionFilterList and read only by the type 4 branch of addItemTagObject.
     * There, a tag whose item id equals any entry's getValue is not put back into the tag list,
     * although older option tags are still removed.
     */
    private ArrayList<FilterList>           optionFilterList;

    private HashMap<String, CategoryFilter>	categoryItemMap;
    /**
     * reset clears this map and then drops the reference, so getBrandMap, getBrandIds and
     * getBrands return null afterwards.
     */
    private HashMap<String, BrandItem>		brandItemMap;
    /**
     * Receives brandItemMap's entries by putAll in copyRealDataToEmptyData and is never cleared in
     * this class.
     */
    private HashMap<String, BrandItem>		cloneBrandItemMap = new HashMap<>();
    /**
     * Type 12 filters; created on the first type 12 add and put under the filter's getValue.
     */
    private HashMap<String, BrandSearchFilter> brandSearchFilterMap;

    /**
     * One entry per selected tag, keyed by a string built from the tag's item: FilterList key +
     * "=" + value for types 2, 4, 8, 14 and 29, or a fixed prefix plus id or name for the others
     * (see addItemTagObjectMap). For example, an item with key "brand" and value "7" is stored
     * under "brand=7". clone() relies on these keys to find which list tags to copy.
     */
    private HashMap<String, ItemTagObject>	itemTagObjectMap = new HashMap<>();
    /**
     * Written by setFrom and carried over by clone(); nothing else in this class reads it.
     */
    private String                          mFrom;

    /**
     * 상품필터 카테고리 필터
     */
    private CategoryFilter                  categoryFilter;
    /**
     * Snapshot made by copyRealDataToEmptyData, and only when categoryFilter is set; otherwise the
     * earlier snapshot stays.
     */
    private CategoryFilter                  cloneCategoryFilter;

    /**
     * Set when a type 3 tag is added and set to null when one is removed.
     */
    public PriceGroupFilter                 priceGroupFilter;

    /**
     * 조합된 style id
     */
    private String                          categoryStyleId;

    /**
     * Tags in display order; nearly every add inserts at index 0, so the latest pick comes first.
     * getSelectedCount counts this list.
     */
    public ArrayList<ItemTagObject>			itemTagObjectList = new ArrayList<ItemTagObject>();

	/**
	 * Holds the same tag objects as itemTagObjectList after copyRealDataToEmptyData, not copies of
	 * them.
	 */
	public List<ItemTagObject>              cloneItemTagObjectList = new ArrayList<>();

    /**
     * Most lists start as null and the per-kind add methods create them on first use; only the
     * fields initialized above exist from the start.
     */
    public CurrentSelectedFilter() {}

	/**
	 * Clears the per-kind filter state but leaves itemTagObjectList, itemTagObjectMap,
	 * reSearchList, useMySize and sizeNewInfo untouched. selectedMall goes back to the same
	 * defaultMall object rather than a copy.
	 */
	public void reset() {
		this.selectedMall = this.defaultMall;

		this.optionFilter = null;
        this.optionFilterToggleChecked = false;
		this.deptBranch = null;
        this.departmentFilter = null;
        this.pickuTabFilter = null;
        this.sortingFilter = null;
		this.clsFilterList = null;
		this.clsNewFilterList = null;
		this.benefitFilterList = null;
		// Clearing before dropping the reference also empties the map for any caller that still
		// holds it from getBrandMap or getBrandSearchMap.
		if(brandItemMap != null) brandItemMap.clear();
		this.brandItemMap = null;
		if(brandSearchFilterMap != null) brandSearchFilterMap.clear();
		this.brandSearchFilterMap = null;
		this.categoryFilter = null;
        this.priceGroupFilter = null;
		// After a reset, getCategoryStyleId returns "all" rather than null.
		this.categoryStyleId = "all";
		// The style, tag, eco and casamiaFilter lists are emptied in place rather than nulled, so
		// lists handed out earlier by their getters also show as empty, and the add methods reuse
		// them.
		if(patternStyleFilter != null) patternStyleFilter.clear();
		if(materialStyleFilter != null) materialStyleFilter.clear();
		if(colorStyleFilterList != null) colorStyleFilterList.clear();
		if(tagNmFilter != null) tagNmFilter.clear();
		if(ecoFilterList != null) ecoFilterList.clear();
		if(casamiaFilter != null) casamiaFilter.clear();
		researchMode = true;
	}

    /**
     * Like reset, and also empties the research list, which reset keeps.
     */
    public void resetAll() {
	    if(reSearchList != null) reSearchList.clear();
	    reset();
    }

	/**
	 * 선택된 필터 태그를 쿼리 타입에 따라 추가한다.
	 */
	public void addItemTagObject(ItemTagObject itemTag) {
        // Passes the mall returned by MallManager.getTopDisplayMall() to the two-argument
        // overload.
        addItemTagObject(itemTag, MallManager.getTopDisplayMall());
    }
	/**
	 * Marks the tag as selected, then lets the branch for its query type decide whether it
	 * replaces earlier tags, is appended to a kind list, or is skipped as a duplicate.
	 * addItemTagObjectMap runs afterwards for every type, even when the branch did not insert the
	 * tag.
	 */
	public void addItemTagObject(ItemTagObject itemTag, DisplayMall displayMall) {
		itemTag.setSelected(true);
		switch (itemTag.getQueryType()) {
		case 1:	// 주매장
			// One mall tag at a time: the first type 1 tag found is removed and the new one goes
			// to the front.
			for(int i = 0; i < itemTagObjectList.size(); i++) {
				if(itemTagObjectList.get(i).getQueryType() == 1) {
					itemTagObjectList.remove(i);
					break;
				}
			}
			itemTagObjectList.add(0, itemTag);
			break;
		case 2:	// 혜택
			addBenefitFilter(itemTag);
			break;
		case 3:	// 가격
			// One price tag at a time: the first tag whose item is a PriceGroupFilter loses its
			// list slot and its "priceFilter=" + name map entry. The new tag's entry is then added
			// by addItemTagObjectMap at the end.
			for(int i = 0; i < itemTagObjectList.size(); i++) {
                if(!(itemTagObjectList.get(i).getItem() instanceof PriceGroupFilter)) {
                    continue;
                }
                if(itemTagObjectMap != null) {
                    itemTagObjectMap.remove("priceFilter=" + ((IFilterItem)itemTagObjectList.get(i).getItem()).getItemName());
                }
                itemTagObjectList.remove(i);
                break;
			}
            setPriceGroupFilter((PriceGroupFilter) itemTag.getItem());
            itemTagObjectList.add(0, itemTag);
			break;
		case 4:	// 조합
			// Option tags (4) exclude department (8), outlet (14) and pickup-tab (29) tags. All of
			// those are removed with their map entries before the new option tag is placed.
			boolean addData = true;

            String value = ((IFilterItem)itemTag.getItem()).getId();
            if(optionFilterList != null && optionFilterList.size() > 0) {
                for (FilterList filterItem : optionFilterList) {
                    // Example: if optionFilterList holds an entry with value "X" and the new tag's
                    // id is "X", addData becomes false. The old option tags are still removed, and
                    // the new tag still gets its map entry at the end, but it is not put back into
                    // the list.
                    if(filterItem.getValue().equals(value)) {
                        addData = false;
                        break;
                    }
                }
            }

			// Walks backwards so that removing index i does not shift the entries still to be
			// checked.
			for (int i = itemTagObjectList.size()-1; i >= 0; i--) {
			    int tempQTypeId = itemTagObjectList.get(i).getQueryType();
                if(tempQTypeId == 4 ||
                        tempQTypeId == 8 ||
                        tempQTypeId == 14 ||
                        tempQTypeId == 29) {
                    removeOptionSubFilter(itemTagObjectList.get(i));

                    itemTagObjectList.get(i).setSelected(false);
                    itemTagObjectList.remove(i);

                    // The pickup-tab field is only cleared when a type 29 tag was actually
                    // removed.
                    if(tempQTypeId == 29) pickuTabFilter = null;
                }
			}
            if(addData)  itemTagObjectList.add(0, itemTag);
			break;
        case 5:  // 연관검색어
        case 25:  // 수상이력 연관검색어
            addResearch(itemTag);
            break;
        case 6: // 조합카테고리
            addClsNewFilter(itemTag);
            break;
		case 8:	// 백화점
        case 14:	// 아울렛
            // Department and outlet tags replace each other; option (4) and pickup-tab (29) tags
            // are left in place in this branch.
            for (int i = itemTagObjectList.size()-1; i >= 0; i--) {
                int tempQueryType = itemTagObjectList.get(i).getQueryType();
                if(tempQueryType == 8
                        || tempQueryType == 14 ) {
                    removeOptionSubFilter(itemTagObjectList.get(i));
                    itemTagObjectList.remove(i);
                }
            }
            itemTagObjectList.add(0, itemTag);
            break;
		case 12:	// 브랜드 카테고리
			// The existing-entry check looks the map up by the filter's getId, while the put below
			// keys it by getValue. When the id is already present, the older type 12 tag with that
			// id is dropped from the list so it appears once.
			BrandSearchFilter getItem = (BrandSearchFilter)itemTag.getItem();
			if(this.brandSearchFilterMap != null) {
				if(this.brandSearchFilterMap.get(getItem.getId()) != null) {
					for(int i = 0; i < itemTagObjectList.size(); i++) {
						if(itemTagObjectList.get(i).getQueryType() == 12) {
							if(!(itemTagObjectList.get(i).getItem() instanceof BrandSearchFilter))	continue;
							BrandSearchFilter item = (BrandSearchFilter)itemTagObjectList.get(i).getItem();
							if(item.getId().equals(getItem.getId())) {
								itemTagObjectList.remove(i);
								break;
							}
						}
					}
					itemTagObjectList.remove(itemTag.getItem());
				}
			} else {
				this.brandSearchFilterMap = new HashMap<>();
			}
			// Replaces any filter already stored under the same value.
			this.brandSearchFilterMap.put(getItem.getValue(), (BrandSearchFilter)itemTag.getItem());
			itemTagObjectList.add(0, itemTag);
			break;
		case 13:	// 카테고리
			// The previous type 13 tag is removed only while categoryFilter is set. This method
			// does not set categoryFilter itself; setCategory does.
			if(categoryFilter != null) {
				for(int i = 0; i < itemTagObjectList.size(); i++) {
					if(itemTagObjectList.get(i).getQueryType() == 13) {
						itemTagObjectList.remove(i);
						break;
					}
				}
			}
			itemTagObjectList.add(0, itemTag);
			break;
        case 9:     // 사이즈
            // Size tags live only in itemTagObjectList; addSizeFilter skips a value that is
            // already chosen.
            addSizeFilter(itemTag);
            break;
        case 15:    // 성별
            // One gender at a time: the previous gender tag is replaced.
            for (int i = itemTagObjectList.size()-1; i >= 0; i--) {
                if (itemTagObjectList.get(i).getQueryType() == 15) {
                    itemTagObjectList.get(i).setSelected(false);
                    itemTagObjectList.remove(i);
                }
            }
            itemTagObjectList.add(0, itemTag);
            break;
        case 16:    //색감
            addColorFilter(itemTag);
            break;
        case 17:  // 패턴
            addPatternFilter(itemTag);
            break;
        case 18: // 소재
            addMaterialFilter(itemTag);
            break;
        case 20: // 태그
            addTagNmFilter(itemTag);
            break;
        case 23: // 친환경
            addEcoFilter(itemTag);
            break;
        case 24: // 까사미아
            addCasamiaFilter(itemTag);
            break;
        case 29:  // 픽업 전용 매장
            // A pickup-tab tag replaces outlet (14) and other pickup-tab (29) tags, but department
            // (8) and option (4) tags stay.
            for (int i = itemTagObjectList.size()-1; i >= 0; i--) {
                int tempQTypeId = itemTagObjectList.get(i).getQueryType();
                if(tempQTypeId == 14
                        || tempQTypeId == 29
                ) {
                    removeOptionSubFilter(itemTagObjectList.get(i));
                    itemTagObjectList.get(i).setSelected(false);
                    itemTagObjectList.remove(i);
                }
            }
            itemTagObjectList.add(0, itemTag);
            break;
        default:
            break;
		}
		// Runs for every query type. Types with no case in addItemTagObjectMap (5, 9, 13, 15, 25)
		// only get setSelected(true) there.
		addItemTagObjectMap(itemTag);
	}

	/**
	 * 선택된 필터 태그를 쿼리 타입에 따라 제거한다.
	 */
	public void removeItemTagObject(ItemTagObject itemTag) {
		// Unselects the tag first, then lets the branch for its type clear the kind state and the
		// list. The tag's own map entry is removed last.
		itemTag.setSelected(false);
		switch (itemTag.getQueryType()) {
		case 1:		// 주매장
			// Removing the mall tag sends the selection back to the default mall.
			selectedMall = this.defaultMall;
			itemTagObjectList.remove(itemTag);
			break;
		case 2:	// 혜택
			removeBenefitFilter(itemTag);
			itemTagObjectList.remove(itemTag);
			break;
		case 3:		// 가격
			setPriceGroupFilter(null);
            itemTagObjectList.remove(itemTag);
			break;
		case 4:	// 조합
            // Removing an option tag clears the whole option group: every 4, 8, 14 and 29 tag
            // leaves both the list and the map, and the four related single-value fields are
            // nulled. The fall-through loop below then finds no 8 or 14 tags left.
            for (int i = itemTagObjectList.size()-1; i >= 0; i--) {
                int tempQueryType = itemTagObjectList.get(i).getQueryType();
                if(tempQueryType == 4
                        || tempQueryType == 14
                        || tempQueryType == 8
                        || tempQueryType == 29) {
                    removeOptionSubFilter(itemTagObjectList.get(i));
                    itemTagObjectList.get(i).setSelected(false);
                    itemTagObjectList.remove(i);
                    deptBranch = null;
                    departmentFilter = null;

                    optionFilter = null;
                    pickuTabFilter = null;
                }
            }
            // fall through
		case 8:	// 백화점/아울렛 필터 선택
        case 14:
            // Removing a department or outlet tag removes both kinds from the list and nulls both
            // related fields. Only the passed tag's map entry is removed, by
            // removeItemTagObjectMap at the end.
            for (int i = itemTagObjectList.size()-1; i >= 0; i--) {
                int tempQueryType = itemTagObjectList.get(i).getQueryType();
                if(tempQueryType == 8
                        || tempQueryType == 14
                ) {
                    itemTagObjectList.remove(i);
                    departmentFilter = null;
                    deptBranch = null;
                }
            }
            break;
		case 5:	// 리서치 필터 선택
        case 25:
			// Research tags are matched by name, not by identity.
			removeResearch(itemTag);
			break;
        case 6:
            // The kind list is updated first, then the first type 6 list tag with the same id is
            // removed.
            removeNewClsFilter(itemTag);

            IFilterItem getClsItem = (IFilterItem)itemTag.getItem();
            for(int i = 0; i < itemTagObjectList.size(); i++) {
                ItemTagObject object = itemTagObjectList.get(i);
                if(object.getQueryType() == 6) {
                    IFilterItem clsFilterItem = (IFilterItem) object.getItem();
                    if(clsFilterItem.getId().equals(getClsItem.getId())) {
                        itemTagObjectList.remove(i);
                        break;
                    }
                }
            }
            break;
        case 12:	// 브랜드 섹션 카테고리
            // Any exception in this branch, such as a failed cast, is swallowed and the method
            // goes on to remove the map entry.
            try {
                BrandSearchFilter almFilter = (BrandSearchFilter)itemTag.getItem();

                for(int i = 0; i < itemTagObjectList.size(); i++) {
                    ItemTagObject object = itemTagObjectList.get(i);
                    if(!(object.getItem() instanceof BrandSearchFilter))	continue;

                    BrandSearchFilter item = (BrandSearchFilter)object.getItem();
                    // A list tag matches when its filter's getValue equals the removed filter's
                    // getId; the map entry is removed by getId as well.
                    if(item.getValue().equals(almFilter.getId())) {
                        itemTagObjectList.remove(i);
                        break;
                    }
                }

                if(this.brandSearchFilterMap != null) {
                    this.brandSearchFilterMap.remove(almFilter.getId());
                }
            } catch (Exception e) {}
            break;
        case 13:	// 카테고리
			// Every tag whose item is a CategoryFilter is removed, whatever its query type.
			categoryFilter = null;
			for(int i = itemTagObjectList.size()-1; i >= 0; i--) {
				if(itemTagObjectList.get(i).getItem() instanceof CategoryFilter) {
					itemTagObjectList.remove(i);
				}
			}
        	break;
        case 9:	// 사이즈
            removeSizeFilter(itemTag);
            break;
        case 15:	// 성별
            itemTagObjectList.remove(itemTag);
            break;
        case 16:	// 색감
            removeColorFilter(itemTag);
            itemTagObjectList.remove(itemTag);
            break;
        case 17:	// 패턴
            removePatternFilter(itemTag);
            itemTagObjectList.remove(itemTag);
            break;
        case 18:	// 소재
            removeMaterialFilter(itemTag);
            itemTagObjectList.remove(itemTag);
            break;
        case 20:	// 태그
            removeTagNmFilter(itemTag);
            itemTagObjectList.remove(itemTag);
            break;
        case 23:	// 친환경
            removeEcoFilter(itemTag);
            itemTagObjectList.remove(itemTag);
            break;
        case 24:	// 까사미아
            removeCasamiaFilter(itemTag);
            itemTagObjectList.remove(itemTag);
            break;
		case 29:	// 픽업 전용 매장 탭 선택 필터
            // Removing a pickup-tab tag also removes outlet (14) tags, with their map entries, and
            // nulls deptBranch and pickuTabFilter.
            for (int i = itemTagObjectList.size()-1; i >= 0; i--) {
                int tempQueryType = itemTagObjectList.get(i).getQueryType();
                if(tempQueryType == 14 || tempQueryType == 29) {
                    removeOptionSubFilter(itemTagObjectList.get(i));

                    itemTagObjectList.get(i).setSelected(false);
                    itemTagObjectList.remove(i);

                    deptBranch = null;
                    pickuTabFilter = null;
                }
            }
            break;
        default:
            // Other types are removed by equals() on the tag itself.
            itemTagObjectList.remove(itemTag);
            break;
		}
		removeItemTagObjectMap(itemTag);
	}

    /**
     * Type 13 tags have no map entry, so only categoryFilter and the list are touched.
     */
    public void clearCategory() {
	    removeCategory();
        for(int i = 0; i < itemTagObjectList.size(); i++) {
            if(itemTagObjectList.get(i).getItem() instanceof CategoryFilter) {
                itemTagObjectList.remove(i);
            }
        }
    }

    /**
     * 선택된 매장, 혜택, 옵션 필터만 복사한다.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy gets only the mall, benefit and option-group tags (types 1, 2, 4, 8, 14, 29)
        // plus the single-value FilterList fields and mFrom. Price, category, style, brand, size
        // and research selections are left empty or null in the copy.
        CurrentSelectedFilter filter = new CurrentSelectedFilter();
        filter.benefitFilterList = new ArrayList<>();
        if(itemTagObjectMap != null) {
            HashMap<String, ItemTagObject> cloneMap = new HashMap<>();
            try {
                for(Map.Entry<String, ItemTagObject> entry : itemTagObjectMap.entrySet()) {
                    // Each copied tag is cloned, and so is its item when the item is a FilterList,
                    // so the copy's selected flags and items do not share state with this
                    // instance.
                    ItemTagObject itemTag = (ItemTagObject) entry.getValue().clone();
                    int queryType = itemTag.getQueryType();
                    if(queryType != 1 && queryType != 2 && queryType != 4
                            && queryType != 8 && queryType != 14 && queryType != 29) {
                        continue;
                    }
                    if(itemTag.getItem() instanceof FilterList) {
                        itemTag.setItem(((FilterList) itemTag.getItem()).clone());
                    } else {
                        // Items that are not FilterList stay shared between the original and the
                        // copy.
                        itemTag.setItem(itemTag.getItem());
                    }
                    cloneMap.put(entry.getKey(), itemTag);
                    // The copy's benefit list is built from the cloned items, so it matches the
                    // copied type 2 tags.
                    if(queryType == 2) {
                        filter.benefitFilterList.add((FilterList) itemTag.getItem());
                    }
                }
            } catch (Exception e) {}
            filter.itemTagObjectMap = cloneMap;
        }
        // Rebuilds the copy's list by walking the original list in order and looking up each tag's
        // key in the cloned map, so the copy keeps the original order.
        try {
            if(itemTagObjectList != null) {
                for(int i = 0; i < itemTagObjectList.size(); i++) {
                    ItemTagObject itemTag = itemTagObjectList.get(i);
                    int queryType = itemTag.getQueryType();
                    if(queryType == 1) {
                        IFilterItem item = (IFilterItem) itemTag.getItem();
                        // Same key format as addItemTagObjectMap for type 1; for example, a mall
                        // item with id "3" is looked up as "mallFilter=3".
                        String key = "mallFilter=" + item.getId();
                        // A list tag with no matching map entry is not copied.
                        if(filter.itemTagObjectMap.containsKey(key)) {
                            filter.itemTagObjectList.add(filter.itemTagObjectMap.get(key));
                        }
                    } else if(queryType == 2 || queryType == 4 || queryType == 8
                            || queryType == 14 || queryType == 29) {
                        FilterList item = (FilterList) itemTag.getItem();
                        String key = item.getKey() + "=" + item.getValue();
                        if(filter.itemTagObjectMap.containsKey(key)) {
                            filter.itemTagObjectList.add(filter.itemTagObjectMap.get(key));
                        }
                    }
                }
            }
            // An exception while cloning any of these fields skips the rest, mFrom included.
            if(defaultMall != null) filter.defaultMall = (FilterList) defaultMall.clone();
            if(selectedMall != null) filter.selectedMall = (FilterList) selectedMall.clone();
            if(optionFilter != null) filter.optionFilter = (FilterList) optionFilter.clone();
            if(sortingFilter != null) filter.sortingFilter = (FilterList) sortingFilter.clone();
            if(deptBranch != null) filter.deptBranch = (FilterList) deptBranch.clone();
            if(departmentFilter != null) filter.departmentFilter = (FilterList) departmentFilter.clone();
            if(pickuTabFilter != null) filter.pickuTabFilter = (FilterList) pickuTabFilter.clone();
            filter.mFrom = mFrom;
        } catch (Exception e) {}
        return filter;
    }

    /**
     * Snapshots the live selection. Only cloneItemTagObjectList is cleared first and then refilled
     * with the same tag objects. The brand map and the cls list are appended to, and
     * cloneCategoryFilter is a clone made only when categoryFilter is set.
     */
    public void copyRealDataToEmptyData() {
        cloneItemTagObjectList.clear();
        cloneItemTagObjectList.addAll(this.itemTagObjectList);

	    if(brandItemMap != null) cloneBrandItemMap.putAll(brandItemMap);

	    if(categoryFilter != null) {
            try {
                cloneCategoryFilter = (CategoryFilter) categoryFilter.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

	    if(clsFilterList != null)  cloneClsFilterList.addAll(clsFilterList);
    }
    
    /**
     * Removes only the first benefit entry whose value equals the tag item's value.
     */
    public void removeBenefitFilter(ItemTagObject itemTag) {
        if(benefitFilterList == null) return;
        String value = ((FilterList)itemTag.getItem()).getValue();
        for(int i = 0; i < benefitFilterList.size(); i++) {
            if(benefitFilterList.get(i).getValue().equals(value)) {
                benefitFilterList.remove(i);
                break;
            }
        }
    }
    /**
     * Duplicate ids return early, so neither the kind list nor the tag list receives the tag
     * again.
     */
    public void addClsNewFilter(ItemTagObject itemTag) {
        if(clsNewFilterList == null) {
            clsNewFilterList = new ArrayList<>();
        }
        for(IFilterItem filterItem : clsNewFilterList) {
            if(filterItem.getId().equals(((IFilterItem)itemTag.getItem()).getId())) {
                return;
            }
        }
        clsNewFilterList.add((IFilterItem) itemTag.getItem());
        itemTagObjectList.add(0, itemTag);
    }
    /**
     * Casts the tag's item to ClsItemFilter and removes stored entries whose getId equals its
     * getLrnkClsId.
     */
    public void removeNewClsFilter(ItemTagObject itemTag) {
        if(clsNewFilterList == null)	return;

        ClsItemFilter item = (ClsItemFilter)itemTag.getItem();
        String value = item.getLrnkClsId();
        for (int i = 0; i < clsNewFilterList.size(); i++) {
            if(clsNewFilterList.get(i).getId().equals(value))
                clsNewFilterList.remove(i);
        }
    }

    public void setDefaultMall(FilterList filterList) {
    	this.defaultMall = filterList;
    }

    public FilterList getSelectedMall() {
    	return this.selectedMall;
    }

    public void setSelectedMall(FilterList filterList) {
    	this.selectedMall = filterList;
    }

    public FilterList getOptionFilter() {
    	return this.optionFilter;
    }

    /**
     * Counts the tag list plus one for a set optionFilter; for example, 3 tags and an option
     * filter give 4.
     */
    public int getSelectedCount() {
    	int i = 0;
    	i = this.itemTagObjectList.size();

    	if(this.optionFilter != null) {
    		i++;
    	}

    	return i;
    }

    /**
     * Returns the live list, so changes by the caller change this filter's state.
     */
    public List<ItemTagObject> getItemTagObjectList() {
    	return this.itemTagObjectList;
    }

    public Map<String,ItemTagObject> getItemTagObjectMap(){
    	return this.itemTagObjectMap;
    }

    /**
     * Empties only the map; the tag list and per-kind fields keep their contents.
     */
    public void removeItemTagobjectMap() {
        itemTagObjectMap.clear();
    }

    /**
     * Replaces the list reference; itemTagObjectMap is not rebuilt to match.
     */
    public void setItemTagObjectList(ArrayList<ItemTagObject> tagObjectList) {
    	this.itemTagObjectList = tagObjectList;
    }

    public void setOptionFilter(FilterList optionFilter) {
    	this.optionFilter = optionFilter;
    }

    public void setCategory(CategoryFilter filter) {
        this.categoryFilter = filter;
    }

    public void removeCategory() {
	    this.categoryFilter = null;
    }

    public CategoryFilter getCategory() {
        return this.categoryFilter;
    }

    public String getCategoryStyleId() {
        return this.categoryStyleId;
    }

    public void setCategoryStyleId(String categoryStyleId) {
        this.categoryStyleId = categoryStyleId;
    }

    public PriceGroupFilter getPriceGroupFilter() {
        return this.priceGroupFilter;
    }

    public void setPriceGroupFilter(PriceGroupFilter priceGroupFilter) {
        this.priceGroupFilter = priceGroupFilter;
    }

    public void setResearchMode(boolean researchMode) {
        this.researchMode = researchMode;
    }

    /** Whether the search result shows the category (cls) filter. */
    public boolean isClsYn() {
        return isClsYn;
    }

    public void setClsYn(boolean isClsYn) {
        this.isClsYn = isClsYn;
    }

    /**
     * 기본 주매장과 다른 매장 태그 및 나머지 태그를 모두 제거하고 필터를 초기화한다.
     */
    public void removeItemTagObjectList() {
        // Unselects every tag, then keeps only type 1 mall tags that have an empty value, match
        // the default mall's value, or are checked while defaultMall or its value is null. All
        // other tags go, and resetAll then clears the rest. Example: with default value "A", mall
        // tags "A" and "B" leave only "A". The map is not touched.
        for (ItemTagObject item : itemTagObjectList) {
            item.setSelected(false);
        }

        for (int i=itemTagObjectList.size()-1; i>=0; i--) {
            ItemTagObject mallTag = itemTagObjectList.get(i);
            if (mallTag.getQueryType() == 1) {
                FilterList mall = (FilterList)mallTag.getItem();
                if (!TextUtils.isEmpty(mall.getValue())) {
                    if (defaultMall != null && defaultMall.getValue() != null
                            && !mall.getValue().equals(defaultMall.getValue())) {
                        mallTag.setSelected(false);
                        itemTagObjectList.remove(i);
                    }
                }
            } else {
                itemTagObjectList.remove(i);
            }
        }
        resetAll();
    }

    /**
     * Appends with no duplicate check, unlike the color and pattern adders.
     */
    public void addBenefitFilter(ItemTagObject itemTag) {
        if(this.benefitFilterList == null) {
            benefitFilterList = new ArrayList<>();
        }
        this.benefitFilterList.add((FilterList)itemTag.getItem());
        this.itemTagObjectList.add(0, itemTag);
    }

	public ArrayList<FilterList> getBenefitFilterList() {
		return this.benefitFilterList;
	}
	
	public void setBenefitFilterList(ArrayList<FilterList> benefitFilterList) {
		this.benefitFilterList = benefitFilterList;
	}

    public void setOptionFilterList(ArrayList<FilterList> optionFilterList) {
	    this.optionFilterList = optionFilterList;
    }

    /**
     * Returns null until the map exists; this is the same result the field itself would give.
     */
    public HashMap<String, BrandItem> getBrandMap() {
        if(brandItemMap == null) return null;
        return brandItemMap;
    }
	public HashMap<String, BrandSearchFilter> getBrandSearchMap() {
		if(brandSearchFilterMap == null) return null;
		return brandSearchFilterMap;
	}
	/**
	 * Returns the map's live key view, so removing a key through it also removes the entry from
	 * the map.
	 */
	public Set<String> getBrandSearchIds() {
		if(brandSearchFilterMap == null) return null;
		return brandSearchFilterMap.keySet();
	}
    public Set<String> getBrandIds() {
        if(brandItemMap == null) return null;
        return brandItemMap.keySet();
    }
    public Iterator<Map.Entry<String, BrandItem>> getBrands() {
        if(brandItemMap == null) return null;
        return brandItemMap.entrySet().iterator();
    }
    /**
     * Builds a new list of the type 12 tags in display order; an empty or null tag list gives an
     * empty list, not null.
     */
    public List<ItemTagObject> getBrandListForSelectedList() {
	    List<ItemTagObject> brandList = new ArrayList<>();
        if(itemTagObjectList == null || itemTagObjectList.size() <= 0) return brandList;
        for(ItemTagObject object : itemTagObjectList) {
            if(object.getQueryType() == 12) {
                brandList.add(object);
            }
        }
        return brandList;
    }

    /**
     * Creates the list even when the item is not a StyleFilterLabel. A label whose id is already
     * stored is neither listed nor inserted again.
     */
    public void addColorFilter(ItemTagObject itemTag) {
        if(this.colorStyleFilterList == null) {
            this.colorStyleFilterList = new ArrayList<>();
        }

        if(itemTag.getItem() instanceof StyleFilterLabel) {
            boolean add = true;
            for(IFilterItem filterItem : colorStyleFilterList) {
                if(filterItem.getId().equals(((StyleFilterLabel)itemTag.getItem()).getId())) {
                    add = false;
                    break;
                }
            }
            if(add) {
                colorStyleFilterList.add((IFilterItem) itemTag.getItem());
                itemTagObjectList.add(0, itemTag);
            }
        }
    }
    /**
     * Matches on getColrCd rather than on id, and removes only the first match.
     */
    public void removeColorFilter(ItemTagObject itemTag) {
        if(this.colorStyleFilterList == null)	return;

        if(itemTag.getItem() instanceof StyleFilterLabel) {
            String rgbVal = ((StyleFilterLabel)itemTag.getItem()).getColrCd();
            for (int i = 0; i < colorStyleFilterList.size(); i++) {
                if(((StyleFilterLabel)colorStyleFilterList.get(i)).getColrCd().equals(rgbVal)) {
                    colorStyleFilterList.remove(i);
                    break;
                }
            }
        }
    }
    public List<IFilterItem> getColorStyleFilterList() {
    	return this.colorStyleFilterList;
    }

    public void addPatternFilter(ItemTagObject itemTag) {
        if(this.patternStyleFilter == null) {
            this.patternStyleFilter = new ArrayList<>();
        }

        if(itemTag.getItem() instanceof StyleFilterLabel) {
            boolean add = true;
            for(IFilterItem filterItem : patternStyleFilter) {
                if(filterItem.getId().equals(((StyleFilterLabel)itemTag.getItem()).getId())) {
                    add = false;
                    break;
                }
            }
            if(add) {
                patternStyleFilter.add((IFilterItem) itemTag.getItem());
                itemTagObjectList.add(0, itemTag);
            }
        }
    }
    /**
     * Removes the first stored pattern with the same id.
     */
    public void removePatternFilter(ItemTagObject itemTag) {
        if(this.patternStyleFilter == null)	return;

        if(itemTag.getItem() instanceof StyleFilterLabel) {
            StyleFilterLabel item = (StyleFilterLabel)itemTag.getItem();
            for (int i = 0; i < patternStyleFilter.size(); i++) {
                if (patternStyleFilter.get(i).getId().equals(item.getId())) {
                    patternStyleFilter.remove(i);
                    break;
                }
            }
        }
    }
    public List<IFilterItem> getPatternStyleFilter() {
    	return this.patternStyleFilter;
    }

    /**
     * Unlike the color and pattern adders, this does not check for an existing id, so the same
     * material can be listed twice.
     */
    public void addMaterialFilter(ItemTagObject itemTag) {
        if(this.materialStyleFilter == null) {
            this.materialStyleFilter = new ArrayList<>();
        }

        if(itemTag.getItem() instanceof StyleFilterLabel) {
            materialStyleFilter.add((IFilterItem) itemTag.getItem());
            itemTagObjectList.add(0, itemTag);
        }
    }
    public void removeMaterialFilter(ItemTagObject itemTag) {
        if(this.materialStyleFilter == null)	return;

        if(itemTag.getItem() instanceof StyleFilterLabel) {
            StyleFilterLabel item = (StyleFilterLabel)itemTag.getItem();
            for (int i = 0; i < materialStyleFilter.size(); i++) {
                if (materialStyleFilter.get(i).getId().equals(item.getId())) {
                    materialStyleFilter.remove(i);
                    break;
                }
            }
        }
    }
    public List<IFilterItem> getMaterialStyleFilter() {
    	return this.materialStyleFilter;
    }

    // 태그
    private void addTagNmFilter(ItemTagObject itemTag) {
        if(this.tagNmFilter == null) {
            this.tagNmFilter = new ArrayList<>();
        }

        if(itemTag.getItem() instanceof FilterList) {
            tagNmFilter.add((IFilterItem) itemTag.getItem());
            itemTagObjectList.add(0, itemTag);
        }
    }
    public void removeTagNmFilter(ItemTagObject itemTag) {
        if(this.tagNmFilter == null)	return;

        if(itemTag.getItem() instanceof FilterList) {
            FilterList item = (FilterList)itemTag.getItem();
            for (int i = 0; i < tagNmFilter.size(); i++) {
                if (tagNmFilter.get(i).getId().equals(item.getId())) {
                    tagNmFilter.remove(i);
                    break;
                }
            }
        }
    }
    public List<IFilterItem> getTagNmFilter() {
        return this.tagNmFilter;
    }

    /**
     * 친환경 필터 컬렉션
     * @param itemTag
     */
    private void addEcoFilter(ItemTagObject itemTag) {
        if(this.ecoFilterList == null) {
            this.ecoFilterList = new ArrayList<>();
        }

        if(itemTag.getItem() instanceof FilterList) {
            ecoFilterList.add((IFilterItem) itemTag.getItem());
            itemTagObjectList.add(0, itemTag);
        }
    }
    private void removeEcoFilter(ItemTagObject itemTag) {
        if(this.ecoFilterList == null)	return;

        if(itemTag.getItem() instanceof FilterList) {
            FilterList item = (FilterList)itemTag.getItem();
            for (int i = 0; i < ecoFilterList.size(); i++) {
                if (ecoFilterList.get(i).getId().equals(item.getId())) {
                    ecoFilterList.remove(i);
                    break;
                }
            }
        }
    }
    public List<IFilterItem> getEcoFilterList() {
        return this.ecoFilterList;
    }

    /**
     * 까사미아
     * @param itemTag
     */
    private void addCasamiaFilter(ItemTagObject itemTag) {
        if(this.casamiaFilter == null) {
            this.casamiaFilter = new ArrayList<>();
        }

        if(itemTag.getItem() instanceof FilterList) {
            casamiaFilter.add(itemTag);
            itemTagObjectList.add(0, itemTag);
        }
    }
    public void removeCasamiaFilter(ItemTagObject itemTag) {
        if(this.casamiaFilter == null)	return;

        if(itemTag.getItem() instanceof FilterList) {
            FilterList item = (FilterList)itemTag.getItem();
            for (int i = 0; i < casamiaFilter.size(); i++) {
                if (((FilterList)casamiaFilter.get(i).getItem()).getId().equals(item.getId())) {
                    casamiaFilter.remove(i);
                    break;
                }
            }
        }
    }
    public List<ItemTagObject> getCasamiaFilter() {
        return this.casamiaFilter;
    }
    /**
     * Size chips (query type 9): a size already chosen (same value) is not added twice.
     */
    private void addSizeFilter(ItemTagObject itemTag) {
        String value = ((FilterList) itemTag.getItem()).getValue();
        for (ItemTagObject tag : itemTagObjectList) {
            if (tag.getQueryType() == 9 && ((FilterList) tag.getItem()).getValue().equals(value)) {
                return;
            }
        }
        itemTagObjectList.add(0, itemTag);
    }
    /**
     * Unselects the chip and drops every size tag of the same value from the tag list.
     */
    public void removeSizeFilter(ItemTagObject itemTag) {
        itemTag.setSelected(false);
        String value = ((FilterList) itemTag.getItem()).getValue();
        for (int i = itemTagObjectList.size()-1; i >= 0; i--) {
            ItemTagObject tag = itemTagObjectList.get(i);
            if (tag.getQueryType() == 9 && ((FilterList) tag.getItem()).getValue().equals(value)) {
                tag.setSelected(false);
                itemTagObjectList.remove(i);
            }
        }
    }
    /**
     * Removes all size tags at once, walking backwards so that removals do not skip entries.
     */
    public void clearSizeFilter() {
        for (int i = itemTagObjectList.size()-1; i >= 0; i--) {
            if (itemTagObjectList.get(i).getQueryType() == 9) {
                itemTagObjectList.get(i).setSelected(false);
                itemTagObjectList.remove(i);
            }
        }
    }
    /**
     * Stores the string as given; reset and resetAll leave it in place.
     */
    public void setSizeNewData(String sizeNewInfo) {
        this.sizeNewInfo = sizeNewInfo;
    }
    public String getSizeNewInfo() {
        return sizeNewInfo;
    }

    /** ##################################################
     *  리서치 함수
     *  ##################################################
     */
    public void addResearch(ItemTagObject itemTag) {
        if(this.reSearchList == null) {
            this.reSearchList = new ArrayList<>();
        }
        this.reSearchList.add((FilterList)itemTag.getItem());
        this.itemTagObjectList.add(0, itemTag);
    }
    /**
     * Returns early when no research list exists, and then the list tags stay. Otherwise it drops
     * the first stored filter with the same name and every type 5 or 25 tag of that name.
     */
    public void removeResearch(ItemTagObject itemTag) {
        if(this.reSearchList == null)	return;

        String value = ((FilterList)itemTag.getItem()).getName();
        for (int i = 0; i < reSearchList.size(); i++) {
            if(reSearchList.get(i).getName().equals(value)) {
                reSearchList.remove(i);
                break;
            }
        }

        for (int i = itemTagObjectList.size()-1; i >= 0; i--) {
            int tempQueryType = itemTagObjectList.get(i).getQueryType();
            if(tempQueryType == 5 ||
                    tempQueryType == 25) {
                if(value.equals(((FilterList)itemTagObjectList.get(i).getItem()).getName())) {
                    itemTagObjectList.remove(i);
                }
            }
        }
    }
    public List<FilterList> getReSearchList() {
        return this.reSearchList;
    }

    public void setFrom(String from) {
        this.mFrom = from;
    }
    public void setDepartmentFilter(FilterList departmentFilter) {
        this.departmentFilter = departmentFilter;
    }
    public FilterList getDepartmentFilter() {
        return departmentFilter;
    }
    public void setDeptBranch(FilterList deptBranch) {
        this.deptBranch = deptBranch;
    }
    public FilterList getDeptBranch() {
        return deptBranch;
    }
    public FilterList getPickuTabFilter() {
        return this.pickuTabFilter;
    }
    public void setPickuTabFilter(FilterList pickuTabFilter) {
        this.pickuTabFilter = pickuTabFilter;
    }

    /** ##################################################
     *  맵 관련 함수
     *  ##################################################
     */
    private void addOptionSubFilter(ItemTagObject itemTag) {
        FilterList item = (FilterList)itemTag.getItem();
        itemTagObjectMap.put(item.getKey() + "=" + item.getValue(), itemTag);
    }
    /**
     * Puts one entry per tag; a tag with the same key overwrites the old entry in the HashMap.
     * Types 5, 9, 13, 15 and 25 are not stored.
     */
    private void addItemTagObjectMap(ItemTagObject itemTag) {
        itemTag.setSelected(true);
        switch (itemTag.getQueryType()) {
            case 4:	// 조합
            case 8:	// 백화점 선택
            case 14:	// 아울렛 선택
            case 29:	// 픽업 전용 매장 탭 선택 필터
                addOptionSubFilter(itemTag);
                break;
            case 1:	// 주매장
                IFilterItem mall = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.put("mallFilter=" + mall.getId(), itemTag);
                break;
            case 2:	// 혜택 필터
                FilterList benefitItem = (FilterList)itemTag.getItem();
                this.itemTagObjectMap.put(benefitItem.getKey() + "=" + benefitItem.getValue(), itemTag);
                break;
            case 6:
                IFilterItem clsItem = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.put("clsFilter=" + clsItem.getId(), itemTag);
                break;
            case 20: // 태그
                IFilterItem tagNmItem = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.put("tagFilter=" + tagNmItem.getId(), itemTag);
                break;
            case 16:	// 패션 스타일 색감
            case 17:	// 패션 스타일 패턴
            case 18:	// 패션 스타일 소재
                IFilterItem styleLabelItem = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.put("styleFilter=" + styleLabelItem.getId(), itemTag);
                break;
            case 3:	// 가격 필터
                IFilterItem item = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.put("priceFilter=" + item.getItemName(), itemTag);
                break;
            case 24:	// 까사미아
                FilterList getItem = (FilterList)itemTag.getItem();
                // Type 24 joins key and id with no "=", for example key "c" and id "5" give "c5".
                // The remove side builds the same string.
                this.itemTagObjectMap.put(getItem.getKey() + getItem.getId(), itemTag);
                break;
            case 23: // 친환경
                IFilterItem ecoItem = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.put("ecoFilter=" + ecoItem.getId(), itemTag);
                break;
            case 12: // 브랜드 카테고리
                IFilterItem branItem = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.put("brandFilter=" + branItem.getId(), itemTag);
                break;
            default:
                break;
        }
    }
    private void removeOptionSubFilter(ItemTagObject itemTag) {
        FilterList item = (FilterList)itemTag.getItem();
        itemTagObjectMap.remove(item.getKey() + "=" + item.getValue());
    }
    /**
     * Must build the same keys as addItemTagObjectMap for each type; a key that differs would
     * leave the entry in the map and in clone() output.
     */
    private void removeItemTagObjectMap(ItemTagObject itemTag) {
        itemTag.setSelected(false);
        switch (itemTag.getQueryType()) {
            case 4:	// 조합
            case 8:	// 백화점 선택
            case 14:	// 아울렛 선택
            case 29:	// 픽업 전용 매장 탭 선택 필터
                removeOptionSubFilter(itemTag);
                break;
            case 1:	// 매장 필터
                IFilterItem mall = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.remove("mallFilter=" + mall.getId());
                break;
            case 2:	// 혜택 필터
                FilterList benefitItem = (FilterList)itemTag.getItem();
                this.itemTagObjectMap.remove(benefitItem.getKey() + "=" + benefitItem.getValue());
                break;
            case 6:
                IFilterItem clsItem = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.remove("clsFilter=" + clsItem.getId());
                break;
            case 20: // 태그
                IFilterItem tagNmItem = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.remove("tagFilter=" + tagNmItem.getId());
                break;
            case 16:	// 패션 스타일 색감
            case 17:	// 패션 스타일 패턴
            case 18:	// 패션 스타일 소재
                IFilterItem styleLabelItem = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.remove("styleFilter=" + styleLabelItem.getId());
                break;
            case 3:	// 가격 필터
                IFilterItem item = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.remove("priceFilter=" + item.getItemName());
                break;
            case 24:	// 까사미아
                FilterList getItem = (FilterList)itemTag.getItem();
                this.itemTagObjectMap.remove(getItem.getKey() + getItem.getId());
                break;
            case 23: // 친환경
                IFilterItem ecoItem = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.remove("ecoFilter=" + ecoItem.getId());
                break;
            case 12: // 브랜드 카테고리
                IFilterItem branItem = (IFilterItem)itemTag.getItem();
                this.itemTagObjectMap.remove("brandFilter=" + branItem.getId());
                break;
            default:
                break;
        }
    }
}
