/*
 * Pairs one banner with an item list and a dataType string. EMorningFreshTableItem reads these
 * through null-checked accessors.
 */
package com.minolio.base.data.entity.earlymorning;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class EMorningFreshSsgFresh {

    public BannerList banr = null;

    public ArrayList<ItemUnit> itemList = null;

    /**
     * Starts non-null, while banr and itemList start as null.
     */
    public String dataType = "";

    public BannerList getBanr() {
        return banr;
    }

    public String getDataType() {
        return dataType;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }
}
