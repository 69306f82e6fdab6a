package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * The product list of a search response (or of the SSG recommendation built from one). Any field is
 * null when the response lacks it.
 */
public class CollectionItemUnitList {
    /**
     * 다음 페이지 존재 여부 ("Y"/"N")
     */
    public String hasNext;
    /**
     * 전체 상품 수, as the string the response sends
     */
    public String itemCount;
    /**
     * 상품 목록
     */
    public ArrayList<ItemUnit> itemList;
}
