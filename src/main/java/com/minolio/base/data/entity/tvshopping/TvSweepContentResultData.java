/*
 * One page of TvSweepVideoContent entries with hasNext, page and pageSize, all exposed through
 * getters and setters.
 */
package com.minolio.base.data.entity.tvshopping;

import java.util.ArrayList;

public class TvSweepContentResultData {

    /**
     * The paging values are Strings, so a caller that checks for more pages or works out the next
     * page must compare or parse text; nothing here validates them.
     */
    private String hasNext;
    private String page;
    private String pageSize;
    private ArrayList<TvSweepVideoContent> sweepContentsList;

    public String getHasNext() {
        return hasNext;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public ArrayList<TvSweepVideoContent> getSweepContentsList() {
        return sweepContentsList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSweepContentsList(ArrayList<TvSweepVideoContent> sweepContentsList) {
        this.sweepContentsList = sweepContentsList;
    }
}
