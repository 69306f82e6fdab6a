package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.feature.template.data.entity.unit.keyword.CateList;

import java.util.ArrayList;

/**
 * The real-time ranking collection: rising keywords per category, or the ranked products.
 */
public class CollectionRltimeRankingList extends BaseCollection<ItemUnit> {

    /**
     * Categories, each with its rising keywords
     */
    public ArrayList<CateList> rltimeSrchwdBestList;

    /**
     * Ranked products
     */
    public ArrayList<ItemUnit> rltimeRankgItemList;
}
