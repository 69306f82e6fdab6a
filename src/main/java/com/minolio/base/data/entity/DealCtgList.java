/*
 * Holds a deal category's id, name and icon URL as private fields behind accessors, and extends
 * ReactingData so that reacting lookups go to ReactingHelper.
 */
package com.minolio.base.data.entity;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingHelper;

public class DealCtgList extends ReactingData {

    private String dealCtgId;
    private String dealCtgNm;
    private String iconImgUrl;

    public String getDealCtgId() {
        return this.dealCtgId;
    }

    public String getDealCtgNm() {
        return this.dealCtgNm;
    }

    public String getIconImgUrl() {
        return this.iconImgUrl;
    }

    public void setDealCtgId(String dealCtgId) {
        this.dealCtgId = dealCtgId;
    }

    public void setDealCtgNm(String dealCtgNm) {
        this.dealCtgNm = dealCtgNm;
    }

    public void setIconImgUrl(String iconImgUrl) {
        this.iconImgUrl = iconImgUrl;
    }

    /**
     * Overrides the base lookup so that the helper receives this concrete object and its fields.
     */
    @Override
    public String getReacting(String name) {
        return ReactingHelper.reacting(this, name);
    }
}
