package com.minolio.feature.search_old.data.entity;

import java.util.List;

/**
 * The member's frequently searched words of one site, as the legacy key-in screen loads them.
 */
public class GetRecentSearch {

    public List<SearchKeywordItems> frqKeywordList;

    public List<SearchKeywordItems> getFrqKeywordList() {
        return frqKeywordList;
    }
}
