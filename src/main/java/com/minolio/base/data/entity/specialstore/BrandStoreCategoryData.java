package com.minolio.base.data.entity.specialstore;

import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.Total;

import java.util.ArrayList;

/**
 * A brand store's category page (sub category screen): the store's basic information plus its
 * display options, the current category with its prior, sub and sibling menus, the filter total
 * and one page of the category's products. Asked for with target "mobile_dtl" it carries the side
 * filter panel's groups (itemDtl) and the list's default view type instead.
 */
public class BrandStoreCategoryData extends BrandStoreData {
    public BrandStoreOption option;
    public MenuItem menuPrior;
    public MenuItem menuCurrent;
    public ArrayList<MenuItem> menuSub;
    public ArrayList<MenuItem> menuSibling;
    public CtgItemData ctgItemData;
    public Total total;
    public ItemDtl itemDtl;
    public String defaultViewType;

    public ItemDtl getItemDtl() {
        return itemDtl;
    }

    public String getDefaultViewType() {
        return defaultViewType;
    }
}
