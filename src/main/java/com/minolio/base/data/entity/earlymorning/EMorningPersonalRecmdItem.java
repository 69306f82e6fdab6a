/*
 * Holds the personalized recommendation content: one banner and its item list. Both are null until
 * assigned, since neither field has a default.
 */
package com.minolio.base.data.entity.earlymorning;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class EMorningPersonalRecmdItem {

    public BannerList banr;

    public ArrayList<ItemUnit> itemList;

    public BannerList getBanr() {
        return banr;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }
}
