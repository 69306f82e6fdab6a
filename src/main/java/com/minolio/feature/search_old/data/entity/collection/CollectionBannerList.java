package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.search_old.data.entity.SearchBannerList;

/**
 * The top banner collection
 */
public class CollectionBannerList extends BaseCollection<SearchBannerList> {
}
