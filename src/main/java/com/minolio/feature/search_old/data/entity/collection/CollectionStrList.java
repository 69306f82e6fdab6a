package com.minolio.feature.search_old.data.entity.collection;

/**
 * A collection of strings (related keywords, gift tags)
 */
public class CollectionStrList extends BaseCollection<String> {
}
