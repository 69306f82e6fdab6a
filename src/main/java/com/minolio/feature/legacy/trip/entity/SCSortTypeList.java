/*
 * Holds one sort option as a code, a display name and a chkYn flag string, all null until set. As
 * a ReactingData, it answers getReacting through ReactingDataHelper.
 */
package com.minolio.feature.legacy.trip.entity;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingDataHelper;

public class SCSortTypeList extends ReactingData {
    private String chkYn;
    private String sortTypeCd;
    private String sortTypeNm;

    public String getSortTypeCd() {
        return this.sortTypeCd;
    }

    public void setSortTypeCd(String value) {
        this.sortTypeCd = value;
    }

    public String getSortTypeNm() {
        return this.sortTypeNm;
    }

    public void setSortTypeNm(String value) {
        this.sortTypeNm = value;
    }

    public String getChkYn() {
        return this.chkYn;
    }

    public void setChkYn(String value) {
        // Stores chkYn as given; nothing here checks or converts its value.
        this.chkYn = value;
    }

    /**
     * Passes this object and variableName to ReactingDataHelper.getReacting and returns its result.
     */
    @Override // com.minolio.base.data.entity.base.ReactingData
    public String getReacting(String variableName) {
        return ReactingDataHelper.getReacting(this, variableName);
    }
}
