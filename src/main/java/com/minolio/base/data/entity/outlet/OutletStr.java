/*
 * Holds a public list of BannerList entries in outletStrList, with a getter and a setter that
 * store and return the same reference.
 */
package com.minolio.base.data.entity.outlet;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

public class OutletStr {

    public ArrayList<BannerList> outletStrList;

    public ArrayList<BannerList> getOutletStrList() {
        return outletStrList;
    }

    public void setOutletStrList(ArrayList<BannerList> outletStrList) {
        this.outletStrList = outletStrList;
    }
}
