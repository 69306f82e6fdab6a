package com.minolio.base.data.entity.common;

import java.util.ArrayList;

/**
 * One page of a mall home: its display areas in order (each a T naming its data type) and the
 * server's hasNext flag for a further page.
 */
public class CommonHomeData<T> {

    public ArrayList<T> dataList;
    public String hasNext;

    public ArrayList<T> getDataList() {
        return dataList;
    }

    public String getHasNext() {
        return hasNext;
    }
}
