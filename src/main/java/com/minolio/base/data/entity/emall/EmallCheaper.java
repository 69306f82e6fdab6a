/*
 * Holds one response for a page of discounted items: item lists, banner lists, category ids and
 * paging values, all as public fields with matching getters. Each getter returns the stored
 * reference with no copy, check or default, so a field the source left out comes back as null, and
 * callers share the same list objects.
 */
package com.minolio.base.data.entity.emall;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class EmallCheaper {
    /**
     * This list and recomItemList hold DealItemUnit entries, while specialItemList holds ItemUnit;
     * the banner lists are split between BannerList and ItemList types.
     */
    public ArrayList<DealItemUnit> cheaperPriceItemList;
    public String dayNm;
    public ArrayList<DispCtgList> dispCtgIdList;
    /**
     * hasNext and pageSize are kept as text, so callers must parse them into a flag or a number
     * themselves.
     */
    public String hasNext;
    public String pageSize;
    public ArrayList<BannerList> prom1BanrList;
    public ArrayList<BannerList> prom2BanrList;
    public ArrayList<DealItemUnit> recomItemList;
    public ArrayList<ItemList> specialBanrList;
    public ArrayList<ItemUnit> specialItemList;
    public ArrayList<ItemList> titleBanrList;

    public ArrayList<DealItemUnit> getCheaperPriceItemList() {
        return cheaperPriceItemList;
    }

    public String getDayNm() {
        return dayNm;
    }

    public ArrayList<DispCtgList> getDispCtgIdList() {
        return dispCtgIdList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public String getPageSize() {
        return pageSize;
    }

    public ArrayList<BannerList> getProm1BanrList() {
        return prom1BanrList;
    }

    public ArrayList<BannerList> getProm2BanrList() {
        return prom2BanrList;
    }

    public ArrayList<DealItemUnit> getRecomItemList() {
        return recomItemList;
    }

    public ArrayList<ItemList> getSpecialBanrList() {
        return specialBanrList;
    }

    public ArrayList<ItemUnit> getSpecialItemList() {
        return specialItemList;
    }

    public ArrayList<ItemList> getTitleBanrList() {
        return titleBanrList;
    }
}
