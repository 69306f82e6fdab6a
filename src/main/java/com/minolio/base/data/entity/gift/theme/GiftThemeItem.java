package com.minolio.base.data.entity.gift.theme;

import com.minolio.base.data.entity.base.ItemUnitList;

/**
 * One page of a gift theme's products, for the keyword, category and sort chosen.
 */
public class GiftThemeItem {

    public String selectedGiftSvcKeyword;
    public ItemUnitList themeItemList;

    public String getSelectedGiftSvcKeyword() {
        return selectedGiftSvcKeyword;
    }

    public ItemUnitList getThemeItemList() {
        return themeItemList;
    }
}
