/*
 * Pairs the display categories for new items with a list of new-item groups. It uses the shared
 * DispCtgList and ItemList types rather than the early-morning subclasses.
 */
package com.minolio.base.data.entity.earlymorning;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemList;

import java.util.ArrayList;

public class EMorningNewItemCategory {

    public ArrayList<DispCtgList> dispCtgList;

    public ArrayList<ItemList> newItemList;

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public ArrayList<ItemList> getNewItemList() {
        return newItemList;
    }

}
