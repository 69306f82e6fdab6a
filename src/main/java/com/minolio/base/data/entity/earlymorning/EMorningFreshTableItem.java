/*
 * Holds one fresh-table section: month, title, food names, a guarantee banner, categories, items
 * and a nested EMorningFreshSsgFresh. The ssgFresh accessors reach into that nested object, so
 * callers need not null-check it themselves. Each of them returns null when ssgFresh is absent.
 */
package com.minolio.base.data.entity.earlymorning;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class EMorningFreshTableItem {

    public String month;
    public String title;
    public ArrayList<String> foodNmList;
    public EMorningFreshGuaranteeBanr freshGuaranteeBanr = null;
    public ArrayList<EMorningFreshTableDispCtgList> dispCtgList;
    public ArrayList<ItemUnit> itemList;

    public EMorningFreshSsgFresh ssgFresh = null;

    public ArrayList<EMorningFreshTableDispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public ArrayList<String> getFoodNmList() {
        return foodNmList;
    }

    /**
     * Both branches yield the field's current value, null included.
     */
    public EMorningFreshGuaranteeBanr getFreshGuaranteeBanr() {
        if (freshGuaranteeBanr != null) {
            return freshGuaranteeBanr;
        } else {
            return null;
        }
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public String getMonth() {
        return month;
    }

    /**
     * Returns null when ssgFresh is null or has no banner; otherwise returns its banner.
     */
    public BannerList getssgFreshBanr() {
        if (ssgFresh != null && ssgFresh.getBanr() != null) {
            return ssgFresh.getBanr();
        } else {
            return null;
        }
    }

    /**
     * Returns null when ssgFresh is null or has no item list; otherwise returns that list.
     */
    public ArrayList<ItemUnit> getssgFreshItemList() {
        if (ssgFresh != null && ssgFresh.getItemList() != null) {
            return ssgFresh.getItemList();
        } else {
            return null;
        }
    }

    /**
     * Unlike the two accessors above, this checks only ssgFresh itself. It returns null only when
     * ssgFresh is missing, and otherwise passes on dataType, which starts non-null in
     * EMorningFreshSsgFresh.
     */
    public String getssgFreshgetDataType() {
        if (ssgFresh != null) {
            return ssgFresh.getDataType();
        } else {
            return null;
        }
    }

    public String getTitle() {
        return title;
    }
}
