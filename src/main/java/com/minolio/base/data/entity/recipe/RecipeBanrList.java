package com.minolio.base.data.entity.recipe;

/**
 * Image and link of the recipe banner. Height and width are kept as strings, and nothing here
 * parses them.
 */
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

    public void setImgFileNm(String str) {
        this.imgFileNm = str;
    }

    public void setImgHeight(String str) {
        this.imgHeight = str;
    }

    public void setImgWidth(String str) {
        this.imgWidth = str;
    }

    public void setLnkdUrl(String str) {
        this.lnkdUrl = str;
    }
}
