/*
 * Adds hotel-search form handling on top of TripSearchCondition: a check that any main field was
 * entered, a reset of every form field to "", and a copy of the form fields from another
 * condition.
 */
package com.minolio.base.data.entity.trip;

import android.text.TextUtils;

public class HotelSearchInfo extends TripSearchCondition {

    /**
     * 유효성 체크
     */
    public boolean isValidate() {
        // Returns true as soon as any one of the five fields is non-empty, so a target name alone
        // passes; room count and child age are not checked.
        if( !TextUtils.isEmpty(getTargetNm()) || !TextUtils.isEmpty(getCheckInDate()) || !TextUtils.isEmpty(getCheckOutDate()) || !TextUtils.isEmpty(getAdultQuantity()) || !TextUtils.isEmpty(getChildQuantity()) ){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 입력정보 모두 Clear
     */
    public void onClear(){
        setDepType("");
        setCityId("");
        setTargetNm("");
        setTargetType("");
        setTargetId("");
        setCheckInDate("");
        setCheckInDateStr("");
        setCheckOutDate("");
        setCheckOutDateStr("");
        setRoomCnt("");
        setAdultQuantity("");
        setChildQuantity("");
        setChildAge("");
        setSearchHotelUrl("");
        setHotelUrl("");
        // The date difference text is cleared here but not copied by setConditionData, so after a
        // copy it keeps its earlier value.
        setDateDiffStr("");
    }

    public void setConditionData( TripSearchCondition data ){
        setDepType(data.getDepType());
        setCityId(data.getCityId());
        setTargetNm(data.getTargetNm());
        setTargetType(data.getTargetType());
        setTargetId(data.getTargetId());
        setCheckInDate(data.getCheckInDate());
        setCheckInDateStr(data.getCheckInDateStr());
        setCheckOutDate(data.getCheckOutDate());
        setCheckOutDateStr(data.getCheckOutDateStr());
        setRoomCnt(data.getRoomCnt());
        setAdultQuantity(data.getAdultQuantity());
        setChildQuantity(data.getChildQuantity());
        setChildAge(data.getChildAge());
        setSearchHotelUrl(data.getSearchHotelUrl());
        setHotelUrl(data.getHotelUrl());
    }
}
