/*
 * A data holder for one hotel item extending ItemUnit: string fields plus a linked ProductUnit,
 * each read and written through a matching getter and setter. Its reacting value comes from
 * passing the object itself and a path to ReactingHelper.buildReacting.
 */
package com.minolio.feature.legacy.trip.entity;

import com.minolio.base.data.entity.ItemUnit;

import unnamed.ReactingHelper;
import unnamed.ProductUnit;

/**
 * No constructor sets anything, so every field stays null until its setter runs, and getters may
 * return null.
 */
public class SCHotelItemUnit extends ItemUnit {

    private String hotelId;
    private String hcntryNm;
    private String hcityNm;
    private String hotelNm;
    private String hotelGrdVal;
    private String chinDt;
    private String choutDt;
    private String recomCnt;
    private String bfRoomAmt;
    private String roomAmt;
    private String hotelTcityImgUrl;
    private String hotelAppLpageUrl;
    /**
     * The only field that is not a string; its getter and setter pass the reference through as
     * given.
     */
    private ProductUnit productUnit;
    private String tripDt;

    public String getHotelId() {
        return hotelId;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public String getHcntryNm() {
        return hcntryNm;
    }

    public void setHcntryNm(String hcntryNm) {
        this.hcntryNm = hcntryNm;
    }

    public String getHcityNm() {
        return hcityNm;
    }

    public void setHcityNm(String hcityNm) {
        this.hcityNm = hcityNm;
    }

    public String getHotelNm() {
        return hotelNm;
    }

    public void setHotelNm(String hotelNm) {
        this.hotelNm = hotelNm;
    }

    public String getHotelGrdVal() {
        return hotelGrdVal;
    }

    public void setHotelGrdVal(String hotelGrdVal) {
        this.hotelGrdVal = hotelGrdVal;
    }

    public String getChinDt() {
        return chinDt;
    }

    public void setChinDt(String chinDt) {
        this.chinDt = chinDt;
    }

    public String getChoutDt() {
        return choutDt;
    }

    public void setChoutDt(String choutDt) {
        this.choutDt = choutDt;
    }

    public String getRecomCnt() {
        return recomCnt;
    }

    public void setRecomCnt(String recomCnt) {
        this.recomCnt = recomCnt;
    }

    public String getBfRoomAmt() {
        return bfRoomAmt;
    }

    public void setBfRoomAmt(String bfRoomAmt) {
        this.bfRoomAmt = bfRoomAmt;
    }

    public String getRoomAmt() {
        return roomAmt;
    }

    public void setRoomAmt(String roomAmt) {
        this.roomAmt = roomAmt;
    }

    public String getHotelTcityImgUrl() {
        return hotelTcityImgUrl;
    }

    public void setHotelTcityImgUrl(String hotelTcityImgUrl) {
        this.hotelTcityImgUrl = hotelTcityImgUrl;
    }

    public String getHotelAppLpageUrl() {
        return hotelAppLpageUrl;
    }

    public void setHotelAppLpageUrl(String hotelAppLpageUrl) {
        this.hotelAppLpageUrl = hotelAppLpageUrl;
    }

    public ProductUnit getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(ProductUnit productUnit) {
        this.productUnit = productUnit;
    }

    public String getTripDt() {
        return tripDt;
    }

    public void setTripDt(String tripDt) {
        this.tripDt = tripDt;
    }

    /**
     * The path is handed on unchanged together with this object, so the result depends on the
     * helper reading the field values current at call time.
     */
    @Override
    public String getReacting(String path) {
        return ReactingHelper.buildReacting(this, path);
    }
}
