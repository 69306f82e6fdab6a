package com.minolio.feature.search_old.data.entity;

import java.util.ArrayList;

/**
 * One corner of the site tag data with its keywords; tagKeywd is null when the response has none.
 */
public class CornrTagList {

    private ArrayList<String> tagKeywd;

    public ArrayList<String> getTagKeywd() {
        return tagKeywd;
    }
}
