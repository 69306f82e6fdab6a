/*
 * Bundles a QuickCateBanr, a CommonBannerList, a DeptHappyVirus and a hasNext string. Any of these
 * is null if never set, and hasNext has no setter but can be written through its public field.
 */
package com.minolio.base.data.entity.dept;

import com.minolio.base.data.entity.CommonBannerList;

public class DeptHome {

    public QuickCateBanr quickCateBanr;
    public CommonBannerList osmuMainTopBanr;
    public DeptHappyVirus happyBuyrus;
    public String hasNext;

    public DeptHappyVirus getHappyBuyrus() {
        return happyBuyrus;
    }

    public String getHasNext() {
        return hasNext;
    }

    public CommonBannerList getOsmuMainTopBanr() {
        return osmuMainTopBanr;
    }

    public QuickCateBanr getQuickCateBanr() {
        return quickCateBanr;
    }

    public void setHappyBuyrus(DeptHappyVirus happyBuyrus) {
        this.happyBuyrus = happyBuyrus;
    }

    public void setOsmuMainTopBanr(CommonBannerList osmuMainTopBanr) {
        this.osmuMainTopBanr = osmuMainTopBanr;
    }

    public void setQuickCateBanr(QuickCateBanr quickCateBanr) {
        this.quickCateBanr = quickCateBanr;
    }
}
