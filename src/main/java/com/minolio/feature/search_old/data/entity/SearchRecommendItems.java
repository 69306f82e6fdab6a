package com.minolio.feature.search_old.data.entity;

/**
 * One recommendation of the legacy autocomplete: the suggested keyword, and for the hot keyword
 * row the banner image URL that replaces it when set.
 */
public class SearchRecommendItems {

    public String keyword;

    public String banrurl;

    public String getKeyword() {
        return keyword;
    }

    public String getBanrurl() {
        return banrurl;
    }
}
