package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.search_old.data.entity.TypoData;

/**
 * The typo-correction collection
 */
public class CollectionTypoList extends BaseCollection<TypoData> {
}
