package com.minolio.feature.search_old.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Site tag data of the search key-in screen: the corner tag groups, the recommended tags in rank
 * order and the time the ranking was taken. Any field the response lacks stays null.
 */
public class SearchTag {

    private List<CornrTagList> cornrTagList;

    private ArrayList<String> rcmdTagList;

    private String baseTime;

    public List<CornrTagList> getCornrTagList() {
        return cornrTagList;
    }

    public ArrayList<String> getRcmdTagList() {
        return rcmdTagList;
    }

    public String getBaseTime() {
        return baseTime;
    }
}
