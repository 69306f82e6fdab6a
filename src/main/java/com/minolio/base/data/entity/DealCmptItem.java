package com.minolio.base.data.entity;

/**
 * Plain holder with no base class. Every field is a String, displayPrc included, so any numeric
 * use needs parsing by the caller.
 */
public class DealCmptItem {

    public String adultItemAddImgYn;
    public String displayPrc;
    public String imgPath;
    public String itemId;

    public String getAdultItemAddImgYn() {
        return this.adultItemAddImgYn;
    }

    public String getDisplayPrc() {
        return this.displayPrc;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public String getItemId() {
        return this.itemId;
    }

    public void setAdultItemAddImgYn(String str) {
        this.adultItemAddImgYn = str;
    }

    public void setDisplayPrc(String str) {
        this.displayPrc = str;
    }

    public void setImgPath(String str) {
        this.imgPath = str;
    }

    public void setItemId(String str) {
        this.itemId = str;
    }

}
