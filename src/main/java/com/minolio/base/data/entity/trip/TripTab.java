/*
 * Describes one tab by its id, name, two flag strings and two URLs, with plain accessors and a
 * getReacting that delegates to ReactingDataHelper. TripMainItem keeps separate hotel and flight
 * lists of these.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingDataHelper;

public class TripTab extends ReactingData {

    /**
     * chkYn and linkYn are Strings, not booleans, so callers test their text; both are null until
     * set.
     */
    private String chkYn;

    private String linkYn;

    /**
     * linkUrl and nextUrl are independent; nothing here picks one based on linkYn.
     */
    private String linkUrl;

    private String nextUrl;

    private String tabId;

    private String tabNm;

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

    @Override
    public String getReacting(String requestUserID) {
        return ReactingDataHelper.getReacting(this, requestUserID);
    }
}
