/*
 * Holds one page of outlet home content as a list of OutletHomeList wrappers plus a hasNext
 * string, and is carried in GetOutletHome's data field.
 */
package com.minolio.base.data.entity.outlet;

import java.util.ArrayList;

public class OutletHome {

    public ArrayList<OutletHomeList> dataList;
    public String hasNext;

    public ArrayList<OutletHomeList> getDataList() {
        return dataList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public void setDataList(ArrayList<OutletHomeList> dataList) {
        this.dataList = dataList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }
}
