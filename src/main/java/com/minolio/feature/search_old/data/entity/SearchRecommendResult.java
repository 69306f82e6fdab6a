package com.minolio.feature.search_old.data.entity;

import java.util.List;

/**
 * One result block of the autocomplete engine's answer: its recommended keywords.
 */
public class SearchRecommendResult {

    public List<SearchRecommendItems> items;

    public List<SearchRecommendItems> getItems() {
        return items;
    }
}
