/*
 * Holds a set of contact details in two parallel groups, dom and int. Each group has an icon image
 * URL, a telephone number, a type and two JobTm strings, and one unpaired image URL sits alongside
 * them. It is a ReactingData whose getReacting goes through ReactingDataHelper. Every setter
 * stores its argument with no check, so all fields are null until set.
 */
package com.minolio.feature.legacy.trip.entity;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingDataHelper;

public class SCTripSupportUnit extends ReactingData {
    /**
     * Each dom field here has an int counterpart with the same suffix, and no method reads one
     * group to fill the other.
     */
    private String domIconImgUrl;
    private String domJobTm;
    private String domTelNo;
    private String domType;
    /**
     * domJobTm and domWkdJobTm are stored separately, as are intJobTm and intWkdJobTm.
     */
    private String domWkdJobTm;
    /**
     * imgUrl1 is the only field outside the dom and int pairing.
     */
    private String imgUrl1;
    private String intIconImgUrl;
    private String intJobTm;
    private String intTelNo;
    private String intType;
    private String intWkdJobTm;

    public String getDomIconImgUrl() {
        return this.domIconImgUrl;
    }

    public void setDomIconImgUrl(String value) {
        this.domIconImgUrl = value;
    }

    public String getDomTelNo() {
        return this.domTelNo;
    }

    public void setDomTelNo(String value) {
        this.domTelNo = value;
    }

    public String getDomJobTm() {
        return this.domJobTm;
    }

    public void setDomJobTm(String value) {
        this.domJobTm = value;
    }

    public String getIntIconImgUrl() {
        return this.intIconImgUrl;
    }

    public void setIntIconImgUrl(String value) {
        this.intIconImgUrl = value;
    }

    public String getIntTelNo() {
        return this.intTelNo;
    }

    public void setIntTelNo(String value) {
        this.intTelNo = value;
    }

    public String getIntJobTm() {
        return this.intJobTm;
    }

    public void setIntJobTm(String value) {
        this.intJobTm = value;
    }

    public String getDomType() {
        return this.domType;
    }

    public void setDomType(String value) {
        this.domType = value;
    }

    public String getDomWkdJobTm() {
        return this.domWkdJobTm;
    }

    public void setDomWkdJobTm(String value) {
        this.domWkdJobTm = value;
    }

    public String getIntType() {
        return this.intType;
    }

    public void setIntType(String value) {
        this.intType = value;
    }

    public String getIntWkdJobTm() {
        return this.intWkdJobTm;
    }

    public void setIntWkdJobTm(String value) {
        this.intWkdJobTm = value;
    }

    public String getImgUrl1() {
        return this.imgUrl1;
    }

    public void setImgUrl1(String value) {
        this.imgUrl1 = value;
    }

    /**
     * Passes this object and variableName to ReactingDataHelper.getReacting and returns its result.
     */
    @Override // com.minolio.base.data.entity.base.ReactingData
    public String getReacting(String variableName) {
        return ReactingDataHelper.getReacting(this, variableName);
    }
}
