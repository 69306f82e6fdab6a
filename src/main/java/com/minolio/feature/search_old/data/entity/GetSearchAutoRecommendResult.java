package com.minolio.feature.search_old.data.entity;

/**
 * The answer of the autocomplete keyword, brand shortcut and module autocomplete requests.
 */
public class GetSearchAutoRecommendResult {

    public SearchAutoRecommendResult data;

    public SearchAutoRecommendResult getData() {
        return data;
    }
}
