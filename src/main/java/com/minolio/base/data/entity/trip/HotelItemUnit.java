/*
 * Carries one hotel listing as plain string fields, together with a ProductUnit reference, all
 * filled and read through getters and setters with no checks or conversion. Amounts, the rating,
 * the recommendation count and the dates are kept as strings, so callers parse or format them
 * themselves. The only logic is the getReacting override, which hands this object and a status
 * string to ReactingHelper and returns what it gives back.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.ItemUnit;

import unnamed.ReactingHelper;
import unnamed.ProductUnit;

public class HotelItemUnit extends ItemUnit {
    /**
     * Set and read only through its own accessors; nothing else in this class uses it.
     */
    private ProductUnit productUnit;

    // 호텔 checkIn시간
    private String chinDt;
    // 호텔 checkOut시간
    private String choutDt;
    // 호텔 평점
    private String hotelGrdVal;
    // 호텔 이미지 URL
    private String hotelTcityImgUrl;
    // 호텔 추천 수
    private String recomCnt;
    // 호텔 ID
    private String hotelId;
    // 호텔 이름
    private String hotelNm;
    // 호텔 금액
    private String roomAmt;
    // 호텔 할인 전 금액
    private String bfRoomAmt;
    // 호텔 해외 국가이름
    private String hcntryNm;
    // 호텔 해외 도시이름
    private String hcityNm;
    // 호텔 앱 랜딩 페이지 URL
    private String hotelAppLpageUrl;
    /**
     * Has no comment like the other fields and, like them, is stored and returned as given.
     */
    private String tripDt;

    public String getBfRoomAmt() {
        return bfRoomAmt;
    }

    public String getChinDt() {
        return chinDt;
    }

    public String getChoutDt() {
        return choutDt;
    }

    public String getHcityNm() {
        return hcityNm;
    }

    public String getHcntryNm() {
        return hcntryNm;
    }

    public String getHotelAppLpageUrl() {
        return hotelAppLpageUrl;
    }

    public String getHotelGrdVal() {
        return hotelGrdVal;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getHotelNm() {
        return hotelNm;
    }

    public String getHotelTcityImgUrl() {
        return hotelTcityImgUrl;
    }

    public ProductUnit getProductUnit() {
        return productUnit;
    }

    public String getRecomCnt() {
        return recomCnt;
    }

    public String getRoomAmt() {
        return roomAmt;
    }

    public String getTripDt() {
        return tripDt;
    }


    public void setBfRoomAmt(String bfRoomAmt) {
        this.bfRoomAmt = bfRoomAmt;
    }

    public void setChinDt(String chinDt) {
        this.chinDt = chinDt;
    }

    public void setChoutDt(String choutDt) {
        this.choutDt = choutDt;
    }

    public void setHcityNm(String hcityNm) {
        this.hcityNm = hcityNm;
    }

    public void setHcntryNm(String hcntryNm) {
        this.hcntryNm = hcntryNm;
    }

    public void setHotelAppLpageUrl(String hotelAppLpageUrl) {
        this.hotelAppLpageUrl = hotelAppLpageUrl;
    }

    public void setHotelGrdVal(String hotelGrdVal) {
        this.hotelGrdVal = hotelGrdVal;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setHotelNm(String hotelNm) {
        this.hotelNm = hotelNm;
    }

    public void setHotelTcityImgUrl(String hotelTcityImgUrl) {
        this.hotelTcityImgUrl = hotelTcityImgUrl;
    }

    public void setProductUnit(ProductUnit productUnit) {
        this.productUnit = productUnit;
    }

    public void setRecomCnt(String recomCnt) {
        this.recomCnt = recomCnt;
    }

    public void setRoomAmt(String roomAmt) {
        this.roomAmt = roomAmt;
    }

    public void setTripDt(String tripDt) {
        this.tripDt = tripDt;
    }

    /**
     * Passes this object and the given status unchanged to ReactingHelper.getReacting and returns
     * its string, so the result depends on the fields set here.
     */
    @Override
    public String getReacting(String Status) {
        return ReactingHelper.getReacting(this, Status);
    }
}
