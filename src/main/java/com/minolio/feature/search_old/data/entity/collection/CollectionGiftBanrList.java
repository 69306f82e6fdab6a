package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.search.result.data.entity.unit.giftbanr.GiftBanrItemDiData;

/**
 * The gift banner collection
 */
public class CollectionGiftBanrList extends BaseCollection<GiftBanrItemDiData> {
}
