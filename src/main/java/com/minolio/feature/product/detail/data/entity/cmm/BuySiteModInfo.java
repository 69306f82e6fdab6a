/*
 * Carries the outcome of an item check: a purchase flag, an alert message, a confirm message, and
 * site and store numbers. All of these are plain strings, stored with getters and setters that do
 * no checking.
 */
package com.minolio.feature.product.detail.data.entity.cmm;

public class BuySiteModInfo {
    private String alertMsg; //리턴 메세지
    /**
     * buyYn is kept as text, so callers compare strings rather than reading a boolean.
     */
    private String buyYn; //구매여부
    private String confirmMsg;
    private String salestrNo; //전시 점포
    private String siteNo; //전시 사이트

    public String getAlertMsg() {
        return alertMsg;
    }

    public String getBuyYn() {
        return buyYn;
    }

    public String getConfirmMsg() {
        return confirmMsg;
    }

    public String getSalestrNo() {
        return salestrNo;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public void setBuyYn(String buyYn) {
        this.buyYn = buyYn;
    }

    public void setConfirmMsg(String confirmMsg) {
        this.confirmMsg = confirmMsg;
    }

    public void setSalestrNo(String salestrNo) {
        this.salestrNo = salestrNo;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }
}
