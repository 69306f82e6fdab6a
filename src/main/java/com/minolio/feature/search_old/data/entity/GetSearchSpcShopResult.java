package com.minolio.feature.search_old.data.entity;

import java.util.List;

/**
 * The answer of the mall-tab (special shop) autocomplete: its recommended keywords come as the
 * data's collection.
 */
public class GetSearchSpcShopResult {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public List<SearchRecommendItems> collection;
    }
}
