/*
 * Holds a list of ItemList entries together with one planshop banner, and supplies the reacting
 * text that ReactingData requires through a shared helper.
 */
package com.minolio.base.data.entity.common.planshop;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemList;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingDefaults;

public class PlanShopItems extends ReactingData {

    private ArrayList<ItemList> itemList;

    private BannerList planshop;


    public ArrayList<ItemList> getItemList() {
        return itemList;
    }

    public BannerList getPlanShop() {
        return planshop;
    }

    public void setItemList(ArrayList<ItemList> itemList) {
        this.itemList = itemList;
    }

    public void setPlanShop(BannerList planshop) {
        this.planshop = planshop;
    }

    /**
     * Passes this instance and the activity unchanged to ReactingDefaults, so the returned text is
     * whatever that helper derives from them.
     */
    @Override
    public String getReacting(String activity) {
        return ReactingDefaults.getReacting(this, activity);
    }
}
