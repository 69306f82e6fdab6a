/*
 * One page of the home feed: a list of typed units plus a hasNext value that is kept as a string,
 * just as it is set.
 */
package com.minolio.base.data.entity.siv;

import java.util.ArrayList;

public class SIVHome {
    public String hasNext;
    public ArrayList<SIVHomeList> dataList;

    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setDataList(ArrayList<SIVHomeList> dataList) {
        this.dataList = dataList;
    }

    public ArrayList<SIVHomeList> getDataList() {
        return dataList;
    }
}
