package com.minolio.base.data.entity.style;

/**
 * One object the style search found in the searched image: its image id, the kind of image it
 * was matched as, its category and detail category, and its box in the original image's pixels.
 */
public class StyleImgDetect {

    public String imgId;

    public String imgrTypeCd;

    public String imgCtgTypeCd;

    public String imgCtgTypeNm;

    public String imgCtgDtlTypeCd;

    public String imgCtgDtlTypeNm;

    public int originMinX;

    public int originMinY;

    public int originMaxX;

    public int originMaxY;

    public String getImgId() {
        return imgId;
    }

    public String getImgrTypeCd() {
        return imgrTypeCd;
    }

    public String getImgCtgTypeCd() {
        return imgCtgTypeCd;
    }

    public String getImgCtgTypeNm() {
        return imgCtgTypeNm;
    }

    public String getImgCtgDtlTypeCd() {
        return imgCtgDtlTypeCd;
    }

    public String getImgCtgDtlTypeNm() {
        return imgCtgDtlTypeNm;
    }

    public int getOriginMinX() {
        return originMinX;
    }

    public int getOriginMinY() {
        return originMinY;
    }

    public int getOriginMaxX() {
        return originMaxX;
    }

    public int getOriginMaxY() {
        return originMaxY;
    }
}
