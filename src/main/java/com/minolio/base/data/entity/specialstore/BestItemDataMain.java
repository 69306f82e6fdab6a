/*
 * Pairs one BestItemData with a list of CtgTree entries, both as public fields with getters and
 * setters. Reacting key lookups are passed to ReactingHelper.resolve with this object as the
 * source.
 */
package com.minolio.base.data.entity.specialstore;

import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingHelper;

public class BestItemDataMain extends ReactingData {
    public BestItemData firstItemData;
    public ArrayList<CtgTree> dispCtgList;

    public BestItemData getFirstItemData() {
        return firstItemData;
    }

    public ArrayList<CtgTree> getDispCtgList() {
        return dispCtgList;
    }

    public void setFirstItemData(BestItemData firstItemData) {
        this.firstItemData = firstItemData;
    }

    public void setDispCtgList(ArrayList<CtgTree> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    @Override
    public String getReacting(String fullKey) {
        return ReactingHelper.resolve(this, fullKey);
    }
}
