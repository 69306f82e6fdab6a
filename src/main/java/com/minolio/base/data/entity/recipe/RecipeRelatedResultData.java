/*
 * Wraps a list of RecipeListItem results, stored and returned by reference and null until set.
 */
package com.minolio.base.data.entity.recipe;

import java.util.ArrayList;

public class RecipeRelatedResultData {
    private ArrayList<RecipeListItem> resultList;

    public ArrayList<RecipeListItem> getResultList() {
        return this.resultList;
    }

    public void setResultList(ArrayList<RecipeListItem> arrayList) {
        this.resultList = arrayList;
    }
}
