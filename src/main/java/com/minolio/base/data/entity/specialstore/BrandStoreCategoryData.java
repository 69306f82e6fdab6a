package com.minolio.base.data.entity.specialstore;

import com.minolio.feature.legacy.data.entity.Total;

import java.util.ArrayList;

/**
 * A brand store's category page (sub category screen): the store's basic information plus its
 * display options, the current category with its prior, sub and sibling menus, the filter total
 * and one page of the category's products.
 */
public class BrandStoreCategoryData extends BrandStoreData {
    public BrandStoreOption option;
    public MenuItem menuPrior;
    public MenuItem menuCurrent;
    public ArrayList<MenuItem> menuSub;
    public ArrayList<MenuItem> menuSibling;
    public CtgItemData ctgItemData;
    public Total total;
}
