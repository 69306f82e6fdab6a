/*
 * Wraps a single TvOnAirData as onAirData; TvHomeResultData holds the same type next to banners
 * and broadcasts.
 */
package com.minolio.base.data.entity.tvshopping;

public class TvHomeOnAirResultData {
    private TvOnAirData onAirData;

    public TvOnAirData getOnAirData() {
        return onAirData;
    }

    public void setOnAirData(TvOnAirData onAirData) {
        this.onAirData = onAirData;
    }
}
