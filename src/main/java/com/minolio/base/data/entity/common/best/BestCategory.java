package com.minolio.base.data.entity.common.best;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemList;

import java.util.ArrayList;

/**
 * Main data of a mall's best screen: the category tabs and the featured best items shown above
 * them. Either list may be null.
 */
public class BestCategory {

    public ArrayList<DispCtgList> dispCtgList;
    public ArrayList<ItemList> bestItemList;

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public ArrayList<ItemList> getBestItemList() {
        return bestItemList;
    }
}
