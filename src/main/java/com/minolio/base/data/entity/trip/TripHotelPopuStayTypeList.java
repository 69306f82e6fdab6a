/*
 * Holds one type entry with an id, name, link URL, link flag, display order, check flag and next
 * URL, all as private strings read through getters. There are no setters or initializers, so each
 * getter returns null unless the fields are written by means other than these methods. getReacting
 * passes the entry to ReactingDataHelper.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingDataHelper;

public class TripHotelPopuStayTypeList extends ReactingData {
    private String typeId;            // 타입 ID
    private String typeNm;            // 타입 명
    private String linkUrl;          // 링크 URL
    private String linkYn;            // 새창여부
    private String dispOrdr;           // 전시 순서
    private String chkYn;           // 체크여부
    private String nextUrl;


    public String getChkYn() {
        return chkYn;
    }

    public String getDispOrdr() {
        return dispOrdr;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLinkYn() {
        return linkYn;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeNm() {
        return typeNm;
    }

    /**
     * Passes this entry and allData to ReactingDataHelper.getReacting and returns its result.
     */
    @Override
    public String getReacting(String allData) {
        return ReactingDataHelper.getReacting(this, allData);
    }
}
