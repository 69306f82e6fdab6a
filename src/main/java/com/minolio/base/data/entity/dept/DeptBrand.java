/*
 * Groups brand banners, CategoryTabItem tabs and grouped DeptBrandTotalBannerList entries, with
 * selectedCtgId as a plain string. Nothing here checks that id against dispCtgList or against the
 * dispCtgId values in brandTotalBanrList.
 */
package com.minolio.base.data.entity.dept;

import com.minolio.base.data.entity.varialbletemplate.CategoryTabItem;

import java.util.ArrayList;

public class DeptBrand {

    public ArrayList<DeptBrandBannerList> brandBanrList;
    public ArrayList<CategoryTabItem> dispCtgList;
    public ArrayList<DeptBrandTotalBannerList> brandTotalBanrList;
    /**
     * This starts as an empty string, so getSelectedCtgId returns null only after
     * setSelectedCtgId(null) or a direct null write to the public field.
     */
    public String selectedCtgId = "";

    public ArrayList<DeptBrandBannerList> getBrandBanrList() {
        return brandBanrList;
    }

    public ArrayList<DeptBrandTotalBannerList> getBrandTotalBanrList() {
        return brandTotalBanrList;
    }

    public ArrayList<CategoryTabItem> getDispCtgList() {
        return dispCtgList;
    }

    public String getSelectedCtgId() {
        return selectedCtgId;
    }

    public void setBrandBanrList(ArrayList<DeptBrandBannerList> brandBanrList) {
        this.brandBanrList = brandBanrList;
    }

    public void setBrandTotalBanrList(ArrayList<DeptBrandTotalBannerList> brandTotalBanrList) {
        this.brandTotalBanrList = brandTotalBanrList;
    }

    public void setDispCtgList(ArrayList<CategoryTabItem> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setSelectedCtgId(String selectedCtgId) {
        this.selectedCtgId = selectedCtgId;
    }
}
