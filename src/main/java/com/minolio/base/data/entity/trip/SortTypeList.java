/*
 * Holds one sort option's sortTypeCd, sortTypeNm and chkYn as strings with no initializers, so
 * each reads null until its setter runs. As a ReactingData subclass, it hands its getReacting call
 * to ReactingDataHelper along with this object.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingDataHelper;

public class SortTypeList extends ReactingData {
    private String sortTypeCd;
    private String sortTypeNm;
    /**
     * chkYn is a String rather than a boolean, so its values are compared as text.
     */
    private String chkYn;

    public String getChkYn() {
        return chkYn;
    }

    public String getSortTypeCd() {
        return sortTypeCd;
    }

    public String getSortTypeNm() {
        return sortTypeNm;
    }

    public void setChkYn(String chkYn) {
        this.chkYn = chkYn;
    }

    public void setSortTypeCd(String sortTypeCd) {
        this.sortTypeCd = sortTypeCd;
    }

    public void setSortTypeNm(String sortTypeNm) {
        this.sortTypeNm = sortTypeNm;
    }
    /**
     * Passes this entry and the full data string to ReactingDataHelper.getReacting and returns its result.
     */
    @Override
    public String getReacting(String allData) {
        return ReactingDataHelper.getReacting(this, allData);
    }
}
