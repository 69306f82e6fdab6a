package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

/**
 * Related products found in another mall (cross recommendation).
 */
public class CollectionItemCrossRecomList extends BaseCollection<ItemUnit> {

    /**
     * Name of the other mall, used as the collection's group title
     */
    public String itemCrossMallTitle;

    /**
     * Title of the collection's layer
     */
    public String itemCrossDtlTitle;

    /**
     * "Y" when the layer offers a link to the full result in the other mall
     */
    public String itemCrossDtlMore;

    /**
     * Site number of the other mall
     */
    public String crossSiteNo;

    public String getCrossSiteNo() {
        return this.crossSiteNo;
    }

    public String getItemCrossDtlMore() {
        return this.itemCrossDtlMore;
    }

    public String getItemCrossMallTitle() {
        return this.itemCrossMallTitle;
    }
}
