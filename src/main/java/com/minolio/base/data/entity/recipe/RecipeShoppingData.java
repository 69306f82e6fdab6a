/*
 * Pairs a barcode image URL with the ingredient product list for recipe shopping; the list is kept
 * by reference and is null until set.
 */
package com.minolio.base.data.entity.recipe;

import java.util.ArrayList;

public class RecipeShoppingData {

    private String barcodeImgUrl; // 바코드 이미지 정보
    private ArrayList<RecipeIngrdProductListItem> ingrdItemList; // 재료 정보

    public String getBarcodeImgUrl() {
        return barcodeImgUrl;
    }

    public ArrayList<RecipeIngrdProductListItem> getIngrdItemList() {
        return ingrdItemList;
    }

    public void setBarcodeImgUrl(String barcodeImgUrl) {
        this.barcodeImgUrl = barcodeImgUrl;
    }

    public void setIngrdItemList(ArrayList<RecipeIngrdProductListItem> ingrdItemList) {
        this.ingrdItemList = ingrdItemList;
    }
}
