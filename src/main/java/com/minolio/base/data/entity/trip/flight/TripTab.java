/*
 * Describes one tab of a trip screen as plain strings: an id and display name, Yn flags for
 * checked and link state, and the link and next URLs. The accessors only read and write the
 * fields, which start null, and the flag strings are stored without any check.
 */
package com.minolio.base.data.entity.trip.flight;

public class TripTab
{
    private String tabId;
    private String tabNm;
    private String chkYn;
    private String linkYn;
    private String linkUrl;
    private String nextUrl;



    public String getChkYn() {
        return chkYn;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkYn() {
        return linkYn;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTabNm() {
        return tabNm;
    }

    public void setChkYn(String chkYn) {
        this.chkYn = chkYn;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLinkYn(String linkYn) {
        this.linkYn = linkYn;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTabNm(String tabNm) {
        this.tabNm = tabNm;
    }
}
