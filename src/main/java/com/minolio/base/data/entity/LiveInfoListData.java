/*
 * Ties an item id and a site number to the list of LiveInfo entries for that item. These are plain
 * public fields with matching getters and setters, none of which copy or check the values they
 * store.
 */
package com.minolio.base.data.entity;

import java.util.ArrayList;

import com.minolio.feature.product.detail.data.entity.cmm.LiveInfo;

public class LiveInfoListData {
    public String itemId;
    public String siteNo;
    public ArrayList<LiveInfo> liveInfoList;

    public String getItemId() {
        return itemId;
    }

    public ArrayList<LiveInfo> getLiveInfoList() {
        return liveInfoList;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show through getLiveInfoList.
     */
    public void setLiveInfoList(ArrayList<LiveInfo> liveInfoList) {
        this.liveInfoList = liveInfoList;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }
}
