package com.minolio.base.data.entity.common.urr;

import java.util.ArrayList;

/**
 * Reply data of the user's encore-funding requests (/api/urr/listItemFundRereq.ssg): the ids of
 * the items the user asked to be sold again.
 */
public class MyUrrFundingList {

    private ArrayList<String> itemIdList;

    public ArrayList<String> getItemIdList() {
        return itemIdList;
    }
}
