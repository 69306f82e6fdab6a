package com.minolio.base.data.entity.style;

import com.google.gson.JsonElement;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * A style (image) search result: the searched image (its id, url and original and searched
 * sizes), the objects found in it, the matching products of this page and the text found in the
 * image. curPosition (the object the screen shows) and labelSearch (the result came from a label
 * filter rather than from an object) are kept by the screens, not sent by the server.
 */
public class StyleSearch {

    public String imgId;

    public String imgUrl;

    public String itemId;

    public int imgWidth;

    public int imgHeight;

    public int imgOriginWidth;

    public int imgOriginHeight;

    public int resizeW;

    public int resizeH;

    public ArrayList<StyleImgDetect> imgDetectList;

    public ArrayList<ItemUnit> itemList;

    public ArrayList<JsonElement> imgTextAnnotationDataList;

    public int page;

    public boolean hasNext;

    public transient int curPosition;

    public transient boolean labelSearch;

    public String getImgId() {
        return imgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getItemId() {
        return itemId;
    }

    public int getImgWidth() {
        return imgWidth;
    }

    public int getImgHeight() {
        return imgHeight;
    }

    public int getImgOriginWidth() {
        return imgOriginWidth;
    }

    public int getImgOriginHeight() {
        return imgOriginHeight;
    }

    public int getResizeW() {
        return resizeW;
    }

    public int getResizeH() {
        return resizeH;
    }

    public ArrayList<StyleImgDetect> getImgDetectList() {
        return imgDetectList;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public ArrayList<JsonElement> getImgTextAnnotationDataList() {
        return imgTextAnnotationDataList;
    }

    public int getPage() {
        return page;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public int getCurPosition() {
        return curPosition;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    public boolean isLabelSearch() {
        return labelSearch;
    }

    public void setLabelSearch(boolean labelSearch) {
        this.labelSearch = labelSearch;
    }
}
