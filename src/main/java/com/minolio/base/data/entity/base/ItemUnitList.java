package com.minolio.base.data.entity.base;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * One page of items from a product list API. hasNext is the server's "Y"/"N" flag for a further
 * page.
 */
public class ItemUnitList {

    public ArrayList<ItemUnit> itemList;
    public String hasNext;
    public BannerList titleBanr;

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public BannerList getTitleBanr() {
        return titleBanr;
    }
}
