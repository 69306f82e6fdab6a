/*
 * Holds one filter option with an age code and name, a sex code and name, and a chkYn string;
 * TripPopularItem uses it for both its sex and age filter lists. The accessors are plain, and
 * getReacting delegates to ReactingDataHelper.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingDataHelper;

public class TripUserInfo extends ReactingData {

    private String ageTypeCd;

    private String ageTypeNm;

    /**
     * chkYn is stored as text, not a boolean; this class changes it only through setChkYn, with no
     * link to other entries.
     */
    private String chkYn;

    private String sexTypeCd;

    private String sexTypeNm;

    public String getAgeTypeCd() {
        return ageTypeCd;
    }

    public String getAgeTypeNm() {
        return ageTypeNm;
    }

    public String getChkYn() {
        return chkYn;
    }

    public String getSexTypeCd() {
        return sexTypeCd;
    }

    public String getSexTypeNm() {
        return sexTypeNm;
    }

    public void setAgeTypeCd(String ageTypeCd) {
        this.ageTypeCd = ageTypeCd;
    }

    public void setAgeTypeNm(String ageTypeNm) {
        this.ageTypeNm = ageTypeNm;
    }

    public void setChkYn(String chkYn) {
        this.chkYn = chkYn;
    }

    public void setSexTypeCd(String sexTypeCd) {
        this.sexTypeCd = sexTypeCd;
    }

    public void setSexTypeNm(String sexTypeNm) {
        this.sexTypeNm = sexTypeNm;
    }

    @Override
    public String getReacting(String requestUserID) {
        return ReactingDataHelper.getReacting(this, requestUserID);
    }

}
