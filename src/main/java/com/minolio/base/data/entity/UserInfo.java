/*
 * Holds one member's profile fields and analytics ids as strings. Every field starts as an empty
 * string, so getters return "" rather than null until a value is assigned. Getters return the
 * fields directly. Most fields have setters, but adobePt and xxMbrId have none and change only
 * through their public fields.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * 사용자 정보 조회 데이터 처리를 위한 사용자 정보 클래스
 */

public class UserInfo implements Serializable {

    /**
     * Omniture 환경서 사용될 UID
     */
    public String adobePt = "";

    /**
     * Google Analytics id 값
     */
    public String ga = "";

    /**
     * 회원 등급 코드
     */
    public String mbrGrdCd = "";

    /**
     * 회원 등급 명
     */
    public String mbrGrdNm = "";

    /**
     * 회원 명
     */
    public String mbrNm = "";

    /**
     * 회원 쿠폰 갯수
     */
    public String mbrCpnCnt = "";

    /**
     * 회원 구분 코드
     */
    public String mbrTypeCd = "";

    /**
     * vvip 여부
     */
    public String mbrVvipYn = "";

    /**
     * Like every field here it defaults to an empty string, but a setter given null replaces that
     * default with null.
     */
    public String gmSaleStrYn = "";

    /**
     * 픽업 사용 점포 존재 여부
     */
    public String emPickuStrYn = "";

    /**
     * 회원 ID
     */
    public String xxMbrId = "";

    public String getAdobePt() {
        return adobePt;
    }

    public String getEmPickuStrYn() {
        return emPickuStrYn;
    }

    public String getGa() {
        return ga;
    }

    public String getGmSaleStrYn() {
        return gmSaleStrYn;
    }

    public String getMbrCpnCnt() {
        return mbrCpnCnt;
    }

    public String getMbrGrdCd() {
        return mbrGrdCd;
    }

    public String getMbrGrdNm() {
        return mbrGrdNm;
    }

    public String getMbrNm() {
        return mbrNm;
    }

    public String getMbrTypeCd() {
        return mbrTypeCd;
    }

    /**
     * The flag is returned as a raw string; no check on its value is made here.
     */
    public String getMbrVvipYn() {
        return mbrVvipYn;
    }

    public String getXxMbrId() {
        return xxMbrId;
    }

    public void setEmPickuStrYn(String emPickuStrYn) {
        this.emPickuStrYn = emPickuStrYn;
    }

    public void setGa(String ga) {
        this.ga = ga;
    }

    public void setGmSaleStrYn(String gmSaleStrYn) {
        this.gmSaleStrYn = gmSaleStrYn;
    }

    public void setMbrCpnCnt(String mbrCpnCnt) {
        this.mbrCpnCnt = mbrCpnCnt;
    }

    public void setMbrGrdCd(String mbrGrdCd) {
        this.mbrGrdCd = mbrGrdCd;
    }

    public void setMbrGrdNm(String mbrGrdNm) {
        this.mbrGrdNm = mbrGrdNm;
    }

    public void setMbrNm(String mbrNm) {
        this.mbrNm = mbrNm;
    }

    public void setMbrTypeCd(String mbrTypeCd) {
        this.mbrTypeCd = mbrTypeCd;
    }

    public void setMbrVvipYn(String mbrVvipYn) {
        this.mbrVvipYn = mbrVvipYn;
    }
}
