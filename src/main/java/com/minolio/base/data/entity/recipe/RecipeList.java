package com.minolio.base.data.entity.recipe;

import java.util.ArrayList;

/**
 * A page of recipe list items. hasNext is kept as a string, so callers compare its text. Every
 * field is null when absent.
 */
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

    public void setBanrUrl(String str) {
        this.banrUrl = str;
    }

    public void setHasNext(String str) {
        this.hasNext = str;
    }

    public void setResultList(ArrayList<RecipeListItem> arrayList) {
        this.resultList = arrayList;
    }
}
