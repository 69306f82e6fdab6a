/*
 * Holds one tab's id, name, link URL and chkYn as strings with no initializers, so each is null
 * until written. The three setters cover linkUrl, tabId and tabNm only. getReacting hands this
 * object and the full data string to ReactingDataHelper.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingDataHelper;

public class TabCornrList extends ReactingData {
    private String linkUrl;
    private String tabId;
    private String tabNm;
    private String chkYn;

    public String getChkYn() {
        return chkYn;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTabNm() {
        return tabNm;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTabNm(String tabNm) {
        this.tabNm = tabNm;
    }

    /**
     * Passes this tab and the full data string to ReactingDataHelper.getReacting and returns its result.
     */
    @Override
    public String getReacting(String allData) {
        return ReactingDataHelper.getReacting(this, allData);
    }
}
