/*
 * Pairs a best-item list with a display-category list; there are getters only, so both stay null
 * until the creating code fills them.
 */
package com.minolio.base.data.entity.casamia;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemList;

import java.util.ArrayList;

public class CasamiaBestItemCategory {
    private ArrayList<ItemList> bestItemList;
    private ArrayList<DispCtgList> dispCtgList;

    public ArrayList<ItemList> getBestItemList() {
        return bestItemList;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }
}
