/*
 * Pairs a dispCtgId string with a list of OutletBrandList entries, and OutletBrand keeps a list of
 * these pairs in brandTotalBanrList. The fields are public, and the accessors only read or replace
 * them.
 */
package com.minolio.base.data.entity.outlet;

import java.util.ArrayList;

public class BrandTotalList {

    public ArrayList<OutletBrandList> brandBanrList;
    public String dispCtgId;

    public ArrayList<OutletBrandList> getBrandBanrList() {
        return brandBanrList;
    }

    public String getDispCtgId() {
        return dispCtgId;
    }

    public void setBrandBanrList(ArrayList<OutletBrandList> brandBanrList) {
        this.brandBanrList = brandBanrList;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }
}
