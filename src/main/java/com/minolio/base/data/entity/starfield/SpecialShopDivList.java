/*
 * Groups special-shop entries under one division name. The list is held by reference, so changes
 * made through the returned list affect this object.
 */
package com.minolio.base.data.entity.starfield;

import java.util.ArrayList;

/**
 * 특별 매장 구분 리스트 entity
 */

public class SpecialShopDivList {

    public String divNm;
    public ArrayList<SpecialShopList> specialShopList;

    public String getDivNm() {
        return divNm;
    }

    public ArrayList<SpecialShopList> getSpecialShopList() {
        return specialShopList;
    }

    public void setDivNm(String divNm) {
        this.divNm = divNm;
    }

    public void setSpecialShopList(ArrayList<SpecialShopList> specialShopList) {
        this.specialShopList = specialShopList;
    }
}
