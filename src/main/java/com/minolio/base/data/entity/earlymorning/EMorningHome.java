/*
 * Top-level early-morning home data: a list of EMorningHomeList sections plus a String hasNext
 * flag. Unlike the fresh-table wrapper it has setters, so both fields can be replaced after
 * construction.
 */
package com.minolio.base.data.entity.earlymorning;

import java.util.ArrayList;

public class EMorningHome {

    public ArrayList<EMorningHomeList> dataList;

    public String hasNext;

    public void setDataList(ArrayList<EMorningHomeList> dataList) {
        this.dataList = dataList;
    }

    public ArrayList<EMorningHomeList> getDataList() {
        return dataList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

}
