package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.search.data.entity.EventCollectionData;

/**
 * The event collection
 */
public class CollectionEventList extends BaseCollection<EventCollectionData> {
}
