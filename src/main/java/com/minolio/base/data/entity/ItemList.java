package com.minolio.base.data.entity;

import com.minolio.feature.template.data.entity.unit.keyword.CateList;

import java.util.ArrayList;

/**
 * An item entry of a mall home list that can also carry what its row groups under it: the corner
 * it belongs to, a planshop banner with its own items, and the keyword categories of a keyword
 * row. index is the row's position, set on the client when the list is built.
 */
public class ItemList extends ItemUnit {

    private String cornrId;
    private BannerList planshop;
    private ArrayList<ItemList> itemList;
    private ArrayList<CateList> cateList;
    private transient int index;

    public String getCornrId() {
        return cornrId;
    }

    public BannerList getPlanshop() {
        return planshop;
    }

    public ArrayList<ItemList> getItemList() {
        return itemList;
    }

    public ArrayList<CateList> getCateList() {
        return cateList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
