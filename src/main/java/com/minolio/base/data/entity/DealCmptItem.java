/*
 * Plain holder for four String values (adultItemAddImgYn, displayPrc, imgPath, itemId), set and
 * read through matching accessors with no checks or conversion. The price stays text, so any
 * formatting or parsing happens in the caller.
 */
package com.minolio.base.data.entity;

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

    public void setAdultItemAddImgYn(String adultItemAddImgYn) {
        this.adultItemAddImgYn = adultItemAddImgYn;
    }

    public void setDisplayPrc(String displayPrc) {
        this.displayPrc = displayPrc;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

}
