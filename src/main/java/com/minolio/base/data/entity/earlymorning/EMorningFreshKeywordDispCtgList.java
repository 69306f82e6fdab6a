/*
 * A display-category entry that adds an "on" image name, a selection flag, one item and a list of
 * representative items. EMorningHomeItem lists entries of this type, and
 * EMorningFreshTableDispCtgList extends it.
 */
package com.minolio.base.data.entity.earlymorning;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

import unnamed.ReactingDefaults;

public class EMorningFreshKeywordDispCtgList extends DispCtgList {

    public String onImgFileNm;

    /**
     * The selection flag is held as a String, not a boolean. It is the only field here with a
     * setter.
     */
    public String selected;

    public ItemUnit item;


    public ArrayList<ItemUnit> repItemList;

    public ItemUnit getItem() {
        return item;
    }

    public String getOnImgFileNm() {
        return onImgFileNm;
    }

    public ArrayList<ItemUnit> getRepItemList() {
        return repItemList;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    @Override
    public String getReacting(String tr) {
        return ReactingDefaults.getReacting(this, tr);
    }

}
