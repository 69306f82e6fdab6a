package com.minolio.feature.search_old.data.entity;

import com.minolio.base.data.entity.specialstore.BrandStoreData;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.Total;
import com.minolio.feature.product.detail.data.entity.cmm.ExtraDataByService;
import com.minolio.feature.search_old.data.entity.collection.CollectionItemUnitList;
import com.minolio.feature.search_old.data.entity.collection.SearchCollection;

import java.util.ArrayList;

/**
 * The data of one search result response (search, template, special store and seller home
 * requests share it). Any field is null when the response lacks it.
 */
public class SearchCommon {

    /**
     * URL to open instead of the result; when set, no list is built
     */
    public String returnUrl;

    /**
     * Kind of result, e.g. "search_qr"
     */
    public String resultType;

    /**
     * Whether the collections are to be requested again
     */
    public String srchYn;

    /**
     * Recommended query
     */
    public String recomQuery;

    /**
     * Default product view type
     */
    public String defaultViewType;

    /**
     * Product list
     */
    public CollectionItemUnitList itemList;

    /**
     * Filters and total result info
     */
    public Total total;

    /**
     * Detail filter info
     */
    public ItemDtl itemDtl;

    /**
     * Collections
     */
    public SearchCollection collection;

    /**
     * Collections that carry an order
     */
    public SearchCollection ordrCollection;

    /**
     * Other collections (typo, QR recommendation, ...)
     */
    public SearchCollection etcCollection;

    /**
     * Extra collections such as ads
     */
    public SearchCollection extraCollection;

    /**
     * Special store info
     */
    public BrandStoreData specialshopInfo;

    /**
     * Early-morning delivery popups
     */
    public ArrayList<SearchGmPopInfo> gmPopInfo;

    /**
     * Per-service extra data (search-fail tracking, ...)
     */
    public ExtraDataByService extraDataByService;

    public String getDefaultViewType() {
        return this.defaultViewType;
    }

    public ItemDtl getItemDtl() {
        return this.itemDtl;
    }
}
