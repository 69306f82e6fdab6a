package com.minolio.base.data.entity.specialstore;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

/**
 * A product of a gift corner set. A set-plan entry also carries its plan shop banner and the
 * products listed under it.
 */
public class CornrSetItemUnit extends ItemUnit {
    private BannerList planshop;
    private ArrayList<CornrSetItemUnit> itemList;

    public ArrayList<CornrSetItemUnit> getItemList() {
        return itemList;
    }

    public BannerList getPlanshop() {
        return planshop;
    }
}
