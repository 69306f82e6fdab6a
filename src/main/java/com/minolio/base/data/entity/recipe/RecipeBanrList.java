/*
 * Carries a recipe banner's imgFileNm, imgHeight, imgWidth and lnkdUrl, and each getter returns
 * its field unchanged, so unset values come back as null. Height and width stay strings here, so
 * any numeric conversion must happen where they are used.
 */
package com.minolio.base.data.entity.recipe;

public class RecipeBanrList {
    private String imgFileNm;
    private String imgHeight;
    private String imgWidth;
    private String lnkdUrl;

    public String getImgFileNm() {
        return this.imgFileNm;
    }

    public String getImgHeight() {
        return this.imgHeight;
    }

    public String getImgWidth() {
        return this.imgWidth;
    }

    public String getLnkdUrl() {
        return this.lnkdUrl;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(String imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }
}
