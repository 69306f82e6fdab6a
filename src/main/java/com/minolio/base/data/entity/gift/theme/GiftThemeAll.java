/*
 * Holds a gift theme detail reply in public fields that each getter returns unchanged; nothing
 * here checks or derives a value, so a getter gives null for any field left unfilled.
 */
package com.minolio.base.data.entity.gift.theme;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.SortList;
import com.minolio.base.data.entity.base.ItemUnitList;
import com.minolio.base.data.entity.gift.GiftBanner;
import com.minolio.base.data.entity.varialbletemplate.GiftSvcKeyword;

import java.util.ArrayList;

/**
 * The whole gift theme detail page: its category filter, keywords, sort options, theme banner and
 * the first page of products.
 */
public class GiftThemeAll {

    /**
     * The fields are public, so code may read or replace them directly as well as through the
     * getters.
     */
    public ArrayList<DispCtgList> dispCtgList;
    public ArrayList<GiftSvcKeyword> giftSvcKeyword;
    /**
     * A single keyword text, kept apart from the giftSvcKeyword list.
     */
    public String selectedGiftSvcKeyword;
    public ArrayList<SortList> sortList;
    public GiftBanner iconBanrInfo;
    public ItemUnitList themeItemList;

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public ArrayList<GiftSvcKeyword> getGiftSvcKeyword() {
        return giftSvcKeyword;
    }

    public String getSelectedGiftSvcKeyword() {
        return selectedGiftSvcKeyword;
    }

    public ArrayList<SortList> getSortList() {
        return sortList;
    }

    public GiftBanner getIconBanrInfo() {
        return iconBanrInfo;
    }

    public ItemUnitList getThemeItemList() {
        return themeItemList;
    }
}
