package com.minolio.base.data.entity.category;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

/**
 * Category tree of a sale tab (ReqEmallSaleCategory): the top categories, each holding its
 * sub-categories.
 */
public class Category {
    public ArrayList<DispCtgList> dispCtgList;

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }
}
