/*
 * Groups recipe search categories into four separate lists: cooking method, situation, ingredient
 * and kind. Each list is stored and returned by reference, so a change made through a returned
 * list changes this object. Any list stays null until its setter is called.
 */
package com.minolio.base.data.entity.recipe;

import java.util.ArrayList;

public class RecipeSearchCategoryResultListItem {

    private ArrayList<RecipeSearchCategoryListItem> mthdList; // 조리방법 카테고리 리스트
    private ArrayList<RecipeSearchCategoryListItem> situList; // 상황 카테고리 리스트
    private ArrayList<RecipeSearchCategoryListItem> ingrdClsList; // 재료 카테고리 리스트
    private ArrayList<RecipeSearchCategoryListItem> kindList; // 종류 카테고리 리스트

    public ArrayList<RecipeSearchCategoryListItem> getIngrdClsList() {
        return ingrdClsList;
    }

    public ArrayList<RecipeSearchCategoryListItem> getKindList() {
        return kindList;
    }

    public ArrayList<RecipeSearchCategoryListItem> getMthdList() {
        return mthdList;
    }

    public ArrayList<RecipeSearchCategoryListItem> getSituList() {
        return situList;
    }

    /**
     * Each setter keeps the list it is given, not a copy, so later edits by the caller show up
     * here.
     */
    public void setIngrdClsList(ArrayList<RecipeSearchCategoryListItem> ingrdClsList) {
        this.ingrdClsList = ingrdClsList;
    }

    public void setKindList(ArrayList<RecipeSearchCategoryListItem> kindList) {
        this.kindList = kindList;
    }

    public void setMthdList(ArrayList<RecipeSearchCategoryListItem> mthdList) {
        this.mthdList = mthdList;
    }

    public void setSituList(ArrayList<RecipeSearchCategoryListItem> situList) {
        this.situList = situList;
    }
}
