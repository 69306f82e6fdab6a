/*
 * Read-only holder for a menu block: colour values, an image file name, a title, a main URL and a
 * list of KillerServiceItem entries. Each has a getter and no setter.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.killer;

import java.util.ArrayList;

public class KillerServiceMenu {

    private String bakgrndColrCdVal;
    private String circleColrCdVal;
    private String imgFileNm;
    private String mainUrl;
    private ArrayList<KillerServiceItem> menuData;
    private String textColrCdVal;
    private String title;

    public String getBakgrndColrCdVal() {
        return bakgrndColrCdVal;
    }

    public String getCircleColrCdVal() {
        return circleColrCdVal;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show up in this
     * object, and the result is null when menuData was never filled.
     */
    public ArrayList<KillerServiceItem> getMenuData() {
        return menuData;
    }

    public String getTextColrCdVal() {
        return textColrCdVal;
    }

    public String getTitle() {
        return title;
    }
}
