package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.search_old.data.entity.DayOffInfo;

/**
 * The store closed-days collection
 */
public class CollectionDayOffList extends BaseCollection<DayOffInfo> {

    /**
     * Whether the query itself asks for store closed days; the closed days then go above the results
     */
    public boolean isStoreClosedKeyword;
}
