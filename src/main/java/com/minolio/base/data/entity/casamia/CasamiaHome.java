/*
 * Holds one page of the home feed. It is a list of entries, each pairing a type tag with a
 * CasamiaHomeItem, plus a hasNext string.
 */
package com.minolio.base.data.entity.casamia;

import java.util.ArrayList;

public class CasamiaHome {
    public ArrayList<CasamiaHomeList> dataList;
    public String hasNext;

    public ArrayList<CasamiaHomeList> getDataList() {
        return dataList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public void setDataList(ArrayList<CasamiaHomeList> dataList) {
        this.dataList = dataList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }
}
