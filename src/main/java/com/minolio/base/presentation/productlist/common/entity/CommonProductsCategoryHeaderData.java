package com.minolio.base.presentation.productlist.common.entity;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

/**
 * The category header of a product list: the category shown (title, its level, 0 being the top),
 * the name of the category above it (empty at the top level) and its sub-categories.
 */
public class CommonProductsCategoryHeaderData {

    private int dispCtgLvl;
    private String prevCategoryName;
    private String title;
    private ArrayList<DispCtgList> dispCtgLists;

    public int getDispCtgLvl() {
        return dispCtgLvl;
    }

    public void setDispCtgLvl(int dispCtgLvl) {
        this.dispCtgLvl = dispCtgLvl;
    }

    public String getPrevCategoryName() {
        return prevCategoryName;
    }

    public void setPrevCategoryName(String prevCategoryName) {
        this.prevCategoryName = prevCategoryName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<DispCtgList> getDispCtgLists() {
        return dispCtgLists;
    }

    public void setDispCtgLists(ArrayList<DispCtgList> dispCtgLists) {
        this.dispCtgLists = dispCtgLists;
    }
}
