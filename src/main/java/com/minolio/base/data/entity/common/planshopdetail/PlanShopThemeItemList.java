/*
 * Holds one page of a theme: its id, name, type and cornrSetDivCd, paging text in pageSize and
 * hasNext, and three separate lists for general, flight and hotel items. Only getters are
 * declared, and the public fields are written directly. Nothing here ties themeType to which list
 * is filled, so any of the three lists may be null.
 */
package com.minolio.base.data.entity.common.planshopdetail;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.trip.FlightItemUnit;
import com.minolio.base.data.entity.trip.HotelItemUnit;

import java.util.ArrayList;

public class PlanShopThemeItemList {

    public String pageSize;
    public String hasNext;
    public String themeType;
    public String themeId;
    public String themeNm;
    public String cornrSetDivCd;
    public ArrayList<ItemUnit> itemList;
    public ArrayList<FlightItemUnit> flightItemList;
    public ArrayList<HotelItemUnit> hotelItemList;

    public String getCornrSetDivCd() {
        return cornrSetDivCd;
    }

    public ArrayList<FlightItemUnit> getFlightItemList() {
        return flightItemList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<HotelItemUnit> getHotelItemList() {
        return hotelItemList;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getThemeId() {
        return themeId;
    }

    public String getThemeNm() {
        return themeNm;
    }

    public String getThemeType() {
        return themeType;
    }
}
