/*
 * Holds one page of showroom entries that reuse CasamiaHomeItem, with hasNext and pageSize kept as
 * strings; there are getters only, so nothing here changes after construction.
 */
package com.minolio.base.data.entity.casamia;

import java.util.ArrayList;

public class CasamiaShowRoom {
    private String hasNext;
    private String pageSize;
    private ArrayList<CasamiaHomeItem> showroomList;

    public String getHasNext() {
        return this.hasNext;
    }

    public String getPageSize() {
        return this.pageSize;
    }

    public ArrayList<CasamiaHomeItem> getShowroomList() {
        return this.showroomList;
    }
}
