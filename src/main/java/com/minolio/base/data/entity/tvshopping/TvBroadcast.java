/*
 * Groups TvBroadcastData entries under a date and its dateDivNm label, and answers reacting-key
 * lookups by handing itself to ReactingHelper. TvHomeResultData and TvHomeBroadcastResultData each
 * hold a list of these as broadcastList.
 */
package com.minolio.base.data.entity.tvshopping;

import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingHelper;

public class TvBroadcast extends ReactingData {

    private String dateDivNm;
    private String date;
    private ArrayList<TvBroadcastData> broadcastDataList;

    public ArrayList<TvBroadcastData> getBroadcastDataList() {
        return broadcastDataList;
    }

    public String getDate() { return date; }

    public String getDateDivNm() {
        return dateDivNm;
    }

    public void setBroadcastDataList(ArrayList<TvBroadcastData> broadcastDataList) {
        this.broadcastDataList = broadcastDataList;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDateDivNm(String dateDivNm) {
        this.dateDivNm = dateDivNm;
    }

    /**
     * Passes the whole lookup to ReactingHelper.resolve with this instance and the key, and
     * returns its result unchanged.
     */
    @Override
    public String getReacting(final String reactingKey) {
        return ReactingHelper.resolve(this, reactingKey);
    }
}
