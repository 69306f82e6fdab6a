/*
 * Holds one set of recipe list results plus banrUrl and a hasNext value kept as a string, and
 * RecipeResultData uses it for each of its recipe sections. No getter here substitutes empty
 * strings, so unset fields read as null.
 */
package com.minolio.base.data.entity.recipe;

import java.util.ArrayList;

public class RecipeList {
    private String banrUrl;
    private String hasNext;
    private ArrayList<RecipeListItem> resultList;

    public String getBanrUrl() {
        return this.banrUrl;
    }

    public String getHasNext() {
        return this.hasNext;
    }

    public ArrayList<RecipeListItem> getResultList() {
        return this.resultList;
    }

    public void setBanrUrl(String banrUrl) {
        this.banrUrl = banrUrl;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setResultList(ArrayList<RecipeListItem> resultList) {
        this.resultList = resultList;
    }
}
