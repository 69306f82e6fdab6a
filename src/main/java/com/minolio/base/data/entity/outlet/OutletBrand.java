/*
 * Collects four public lists for an outlet brand view: OutletBrandList brands, BrandTotalList
 * groups, DispCtgList categories and ItemUnit items. The getters and setters only read or replace
 * each list reference.
 */
package com.minolio.base.data.entity.outlet;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class OutletBrand {
    public ArrayList<OutletBrandList> brandList;
    /**
     * Each BrandTotalList holds its own brandBanrList, so OutletBrandList entries appear both
     * directly in brandList and one level down here.
     */
    public ArrayList<BrandTotalList> brandTotalBanrList;
    public ArrayList<DispCtgList> dispCtgList;
    public ArrayList<ItemUnit> itemList;

    public ArrayList<OutletBrandList> getBrandList() {
        return brandList;
    }

    public ArrayList<BrandTotalList> getBrandTotalBanrList() {
        return brandTotalBanrList;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public void setBrandList(ArrayList<OutletBrandList> brandList) {
        this.brandList = brandList;
    }

    public void setBrandTotalBanrList(ArrayList<BrandTotalList> brandTotalBanrList) {
        this.brandTotalBanrList = brandTotalBanrList;
    }

    public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }
}
