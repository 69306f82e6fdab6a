/*
 * Holds one store item for the main screen: its position, id, name, image and image description,
 * title, text, and the integer width and height of its image and of its description. All values
 * are plain fields with getters and setters and no validation, so the sizes start at 0 and the
 * strings at null until set.
 */
package com.minolio.base.data.entity.starfield;

/**
 * 스타필드 메인화면 - 스토어 항목 이미지, 이미지 설명, 타이틀, 설명
 */

public class StoreMain {

    /**
     * Position index of the item, as set by the caller; nothing here keeps it in range or unique.
     */
    public int storePos;
    public String strId;
    public String strNm;
    public String img;
    public String imgDesc;
    public String title;
    public String desc;
    /**
     * Width and height are stored separately for the image and for the description; zero is both
     * the default and an allowed value.
     */
    public int imgWidth;
    public int imgHeight;
    public int descWidth;
    public int descHeight;

    public String getImg() {
        return img;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public String getDesc() {
        return desc;
    }

    public int getStorePos() {
        return storePos;
    }

    public String getTitle() {
        return title;
    }

    public String getStrId() {
        return strId;
    }

    public String getStrNm() {
        return strNm;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getDescWidth() {
        return descWidth;
    }

    public int getDescHeight() {
        return descHeight;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public void setStorePos(int storePos) {
        this.storePos = storePos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public void setStrNm(String strNm) {
        this.strNm = strNm;
    }

    public void setImgWidth(int imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setImgHeight(int imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setDescWidth(int descWidth) {
        this.descWidth = descWidth;
    }

    public void setDescHeight(int descHeight) {
        this.descHeight = descHeight;
    }
}
