package com.minolio.feature.search_old.data.entity;

import java.util.List;

/**
 * The autocomplete engine's answer: responsestatus 0 means success, and the first result block
 * holds the recommendations.
 */
public class GetSearchRecommendResult {

    public int responsestatus;

    public List<SearchRecommendResult> result;

    public int getResponsestatus() {
        return responsestatus;
    }

    public List<SearchRecommendResult> getResult() {
        return result;
    }
}
