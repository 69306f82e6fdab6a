package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.search.data.entity.PnshopCollectionData;

/**
 * The plan shop collection
 */
public class CollectionPlanshopList extends BaseCollection<PnshopCollectionData> {
}
