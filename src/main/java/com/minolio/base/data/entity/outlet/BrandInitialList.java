/*
 * Groups OutletBrandList entries under one initial string and is the element type of
 * OutletBrandLayer's initialBrandList. Both fields are public, so they can be read or replaced
 * directly as well as through the accessors.
 */
package com.minolio.base.data.entity.outlet;

import java.util.ArrayList;

public class BrandInitialList {

    public ArrayList<OutletBrandList> brandList;
    public String initial;

    public ArrayList<OutletBrandList> getBrandList() {
        return brandList;
    }

    public String getInitial() {
        return initial;
    }

    public void setBrandList(ArrayList<OutletBrandList> brandList) {
        this.brandList = brandList;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
