/*
 * Holds two ways of listing brands: a flat bestBrandList, and initialBrandList, where each
 * BrandInitialList carries an initial string and its own OutletBrandList entries. Both lists are
 * public and are returned by reference.
 */
package com.minolio.base.data.entity.outlet;

import java.util.ArrayList;

public class OutletBrandLayer {

    public ArrayList<OutletBrandList> bestBrandList;
    public ArrayList<BrandInitialList> initialBrandList;

    public ArrayList<OutletBrandList> getBestBrandList() {
        return bestBrandList;
    }

    public ArrayList<BrandInitialList> getInitialBrandList() {
        return initialBrandList;
    }

    public void setBestBrandList(ArrayList<OutletBrandList> bestBrandList) {
        this.bestBrandList = bestBrandList;
    }

    public void setInitialBrandList(ArrayList<BrandInitialList> initialBrandList) {
        this.initialBrandList = initialBrandList;
    }
}
