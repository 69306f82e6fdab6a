/*
 * Holds a single isLive value as a String, with one getter and one setter.
 */
package com.minolio.base.data.entity.tvshopping;

public class TvSweepLiveCheckResultData {
    private String isLive;

    public String getIsLive() {
        return isLive;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }
}
