package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.search.data.entity.unit.faqcollection.FaqCollectionItemDiData;

/**
 * The FAQ collection
 */
public class CollectionFaqList extends BaseCollection<FaqCollectionItemDiData> {

    /**
     * Page listing every FAQ
     */
    public String viewAllUrl;
}
