/*
 * Holds pre-order display values, all strings except the long currentMillies, and exposes them
 * through getters.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base;

public class PreOrder {
    private long currentMillies;
    private String imgUrl;
    private String linkUrl;
    private String rate;
    private String rmnTms;
    private String statTxt;
    private String strtEndDts;
    private String url;

    public long getCurrentMillies() {
        return currentMillies;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getRate() {
        return rate;
    }

    public String getRmnTms() {
        return rmnTms;
    }

    public String getStatTxt() {
        return statTxt;
    }

    public String getStrtEndDts() {
        return strtEndDts;
    }

    public String getUrl() {
        return url;
    }

    /**
     * currentMillies is the only field with a setter, so it is the only value that code can change
     * after the object is filled.
     */
    public void setCurrentMillies(long currentMillies) {
        this.currentMillies = currentMillies;
    }
}
