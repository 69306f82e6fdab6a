/*
 * A theme-service page. It holds a service type and its title, a category banner, the current
 * category's items with a String hasNext flag, and two lists of ThemeServiceCategoryList entries,
 * for top-level categories and subcategories.
 */
package com.minolio.base.data.entity.earlymorning;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class EMorningThemeService {

    public String svcType;

    public String svcTypeTitle;

    public BannerList cateBanr;

    public String hasNext;

    public ArrayList<ItemUnit> cateItemList;

    /**
     * cateList and subCateList share one entry type, so every entry in either list also acts as a
     * TabItem.
     */
    public ArrayList<ThemeServiceCategoryList> cateList;

    public ArrayList<ThemeServiceCategoryList> subCateList;

    public BannerList getCateBanr() {
        return cateBanr;
    }

    public ArrayList<ItemUnit> getCateItemList() {
        return cateItemList;
    }

    public ArrayList<ThemeServiceCategoryList> getCateList() {
        return cateList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ThemeServiceCategoryList> getSubCateList() {
        return subCateList;
    }

    public String getSvcType() {
        return svcType;
    }

    public String getSvcTypeTitle() {
        return svcTypeTitle;
    }
}
