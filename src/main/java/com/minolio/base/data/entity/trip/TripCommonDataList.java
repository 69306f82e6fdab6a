/*
 * Pairs a dataType tag string with one payload. Because DATA is bounded by ReactingData, callers
 * can call getReacting on any payload without a cast.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.base.ReactingData;

public class TripCommonDataList<DATA extends ReactingData> {

    // 태그별 데이터 타입
    private String dataType;

    // 해당 데이터
    private DATA data;

    public DATA getData() {
        return data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setData(DATA data) {
        this.data = data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
