package com.minolio.base.data.entity.common.foryou;

import com.minolio.base.data.entity.siv.Brand;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.feature.search_old.data.entity.collection.BaseCollection;

import java.util.ArrayList;

/**
 * The brand collection of the ForYou tab: the liked brands, with one image entry (an ItemUnit
 * holding the image URL) per brand in the data list.
 */
public class BrandCollectionItemList extends BaseCollection<ItemUnit> {

    private ArrayList<Brand> brands;

    public ArrayList<Brand> getBrands() {
        return brands;
    }

    public void setBrands(ArrayList<Brand> brands) {
        this.brands = brands;
    }
}
