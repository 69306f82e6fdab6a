package com.minolio.base.data.entity;

import java.io.Serializable;

/**
 * The live-commerce floating button of the common menu: the broadcast window (both dates in
 * "yyyy/MM/dd HH:mm:ss"), the button images, the page and layer links, and the number of running
 * broadcasts as a string. Any field the data does not carry stays null.
 */
public class LiveCommerceFloatInfo implements Serializable {
    public String alarmYn;
    public String brocStrtDts;
    public String brocEndDts;
    public String liveFloatImgUrl;
    public String liveFloatSmallImgUrl;
    public String livePageLinkUrl;
    public String liveLayerApiUrl;
    public String totalCnt;

    public String getAlarmYn() {
        return alarmYn;
    }

    public String getBrocStrtDts() {
        return brocStrtDts;
    }

    public String getBrocEndDts() {
        return brocEndDts;
    }

    public String getLiveFloatImgUrl() {
        return liveFloatImgUrl;
    }

    public String getLiveFloatSmallImgUrl() {
        return liveFloatSmallImgUrl;
    }

    public String getLivePageLinkUrl() {
        return livePageLinkUrl;
    }

    public String getLiveLayerApiUrl() {
        return liveLayerApiUrl;
    }

    public String getTotalCnt() {
        return totalCnt;
    }
}
