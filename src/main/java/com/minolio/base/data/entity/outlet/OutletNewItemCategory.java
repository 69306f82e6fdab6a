/*
 * Holds a private DispCtgList list exposed only by a getter, which returns the stored reference,
 * or null if it was never set.
 */
package com.minolio.base.data.entity.outlet;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

public class OutletNewItemCategory {

    private ArrayList<DispCtgList> dispCtgList;

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }
}
