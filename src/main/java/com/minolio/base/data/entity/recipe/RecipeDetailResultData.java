/*
 * Pairs a recipe's RecipeDetailData with its list of ingredient product entries. Both are plain
 * references, set and returned unchanged, so either may be null if it was never set.
 */
package com.minolio.base.data.entity.recipe;

import java.util.ArrayList;

public class RecipeDetailResultData {
    private RecipeDetailData detailData;
    private ArrayList<RecipeIngrdProductListItem> ingrdItemList;

    public RecipeDetailData getDetailData() {
        return this.detailData;
    }

    public ArrayList<RecipeIngrdProductListItem> getIngrdItemList() {
        return this.ingrdItemList;
    }

    public void setDetailData(RecipeDetailData recipeDetailData) {
        this.detailData = recipeDetailData;
    }

    public void setIngrdItemList(ArrayList<RecipeIngrdProductListItem> arrayList) {
        this.ingrdItemList = arrayList;
    }
}
