/*
 * Links one ingredient, by ingrdId and ingrdNm, to a list of product ItemUnit entries from the
 * product feature package. RecipeDetailResultData holds a list of these.
 */
package com.minolio.base.data.entity.recipe;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class RecipeIngrdProductListItem {
    private String ingrdId;
    private String ingrdNm;
    /**
     * Held by reference, so changes to the returned list affect this object.
     */
    private ArrayList<ItemUnit> itemList;

    public String getIngrdId() {
        return this.ingrdId;
    }

    public String getIngrdNm() {
        return this.ingrdNm;
    }

    public ArrayList<ItemUnit> getItemList() {
        return this.itemList;
    }

    public void setIngrdId(String ingrdId) {
        this.ingrdId = ingrdId;
    }

    public void setIngrdNm(String ingrdNm) {
        this.ingrdNm = ingrdNm;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }
}
