package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

/**
 * The extended ad product collection
 */
public class CollectionDataItemUnitList extends BaseCollection<ItemUnit> {
}
