package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

/**
 * A product collection (taste, gift, skip recommendation, ads, ...)
 */
public class CollectionItemList extends BaseCollection<ItemUnit> {
}
