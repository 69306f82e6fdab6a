package com.minolio.base.data.entity.ssg;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemList;
import com.minolio.feature.legacy.data.entity.FilterList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * Main data of the new-item screen (ReqSsgNewItemCategory): the featured new items, the plan-shop
 * corners, the category tabs and the option filters. Any list may be null.
 */
public class SsgNewItemCategory {

    public ArrayList<ItemUnit> newItemList;
    public ArrayList<ItemList> planshopList;
    public ArrayList<DispCtgList> dispCtgList;
    public ArrayList<FilterList> optionFilterList;

    public ArrayList<ItemUnit> getNewItemList() {
        return newItemList;
    }

    public ArrayList<ItemList> getPlanshopList() {
        return planshopList;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public ArrayList<FilterList> getOptionFilterList() {
        return optionFilterList;
    }
}
