/*
 * Pairs a category id and name with a list of DeptBrandBannerList entries. Brand names read from
 * those entries pass through their getBrandNm, which unescapes "&amp;" and fails on a null name.
 */
package com.minolio.base.data.entity.dept;

import java.util.ArrayList;

public class DeptBrandTotalBannerList {
    private ArrayList<DeptBrandBannerList> brandBanrList;

    private String dispCtgId;
    private String dispCtgNm;

    public ArrayList<DeptBrandBannerList> getBrandBanrList() {
        return brandBanrList;
    }

    public String getDispCtgId() {
        return dispCtgId;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public void setBrandBanrList(ArrayList<DeptBrandBannerList> brandBanrList) {
        this.brandBanrList = brandBanrList;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }
}
