package com.minolio.feature.search_old.data.entity;

import java.util.List;

/**
 * The data of an autocomplete or brand-shortcut answer: the recommended keywords.
 */
public class SearchAutoRecommendResult {

    public List<SearchRecommendItems> items;

    public List<SearchRecommendItems> getItems() {
        return items;
    }
}
