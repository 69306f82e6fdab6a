/*
 * Holds the display categories for a listing plus defaultCd, a code string kept as given. Nothing
 * here checks that defaultCd matches any entry in planshopCtgList, and either field may be null.
 */
package com.minolio.base.data.entity.common.planshop;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

public class PlanshopCtgList {

    public ArrayList<DispCtgList> planshopCtgList;
    public String defaultCd;

    public String getDefaultCd() {
        return defaultCd;
    }

    public ArrayList<DispCtgList> getPlanshopCtgList() {
        return planshopCtgList;
    }

    public void setDefaultCd(String defaultCd) {
        this.defaultCd = defaultCd;
    }

    public void setPlanshopCtgList(ArrayList<DispCtgList> planshopCtgList) {
        this.planshopCtgList = planshopCtgList;
    }
}
