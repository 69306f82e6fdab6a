package com.minolio.base.data.entity.common.preorder;

import java.util.ArrayList;

/**
 * One page of the preorder feed tab. hasNext is the server's "true"/"false" flag for a further
 * page of feeds.
 */
public class PreoderFeed {

    private String hasNext;
    private ArrayList<Feed> feedList;

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<Feed> getFeedList() {
        return feedList;
    }
}
