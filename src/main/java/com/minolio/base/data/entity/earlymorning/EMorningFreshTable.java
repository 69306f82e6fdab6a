/*
 * Top-level wrapper for the fresh table: a list of EMorningFreshTableList entries, each pairing a
 * dataType with its data.
 */
package com.minolio.base.data.entity.earlymorning;

import java.util.ArrayList;

public class EMorningFreshTable {
    public ArrayList<EMorningFreshTableList> dataList;

    public ArrayList<EMorningFreshTableList> getDataList() {
        return dataList;
    }
}
