/*
 * Describes one tab: an id and name, a chkYn flag, a linkYn flag with a linkUrl, and a nextUrl,
 * all strings that start null. As a ReactingData, it answers getReacting through
 * ReactingDataHelper.
 */
package com.minolio.feature.legacy.trip.entity;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingDataHelper;

public class SCTripTab extends ReactingData {
    private String chkYn;
    private String linkUrl;
    private String linkYn;
    private String nextUrl;
    private String tabId;
    private String tabNm;

    public String getTabId() {
        return this.tabId;
    }

    public void setTabId(String value) {
        this.tabId = value;
    }

    public String getTabNm() {
        return this.tabNm;
    }

    public void setTabNm(String value) {
        this.tabNm = value;
    }

    public String getChkYn() {
        return this.chkYn;
    }

    /**
     * chkYn is kept as a raw string; no method here turns it into a boolean.
     */
    public void setChkYn(String value) {
        this.chkYn = value;
    }

    public String getLinkUrl() {
        return this.linkUrl;
    }

    public void setLinkUrl(String value) {
        this.linkUrl = value;
    }

    public String getLinkYn() {
        return this.linkYn;
    }

    /**
     * linkYn and linkUrl are set independently, so nothing here keeps a URL present when the flag
     * is set or absent when it is not.
     */
    public void setLinkYn(String value) {
        this.linkYn = value;
    }

    public String getNextUrl() {
        return this.nextUrl;
    }

    public void setNextUrl(String value) {
        this.nextUrl = value;
    }

    /**
     * Passes this object and variableName to ReactingDataHelper.getReacting and returns its result.
     */
    @Override // com.minolio.base.data.entity.base.ReactingData
    public String getReacting(String variableName) {
        return ReactingDataHelper.getReacting(this, variableName);
    }
}
