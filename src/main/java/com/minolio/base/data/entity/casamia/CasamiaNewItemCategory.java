/*
 * Pairs a display-category list with a new-item list; there are getters only, so both stay null
 * until the creating code fills them.
 */
package com.minolio.base.data.entity.casamia;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemList;

import java.util.ArrayList;

public class CasamiaNewItemCategory {
    private ArrayList<DispCtgList> dispCtgList;
    private ArrayList<ItemList> newItemList;

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public ArrayList<ItemList> getNewItemList() {
        return newItemList;
    }
}
