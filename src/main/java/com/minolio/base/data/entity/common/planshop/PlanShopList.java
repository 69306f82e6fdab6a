package com.minolio.base.data.entity.common.planshop;

import java.util.ArrayList;

/**
 * One page of plan shops. hasNext is the server's next-page flag ("Y" or "N"), read by the
 * presenters' setHasNext / setNextIndex.
 */
public class PlanShopList {

    public String hasNext;
    public ArrayList<PlanShopItems> planshopList;

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<PlanShopItems> getPlanshopList() {
        return planshopList;
    }
}
