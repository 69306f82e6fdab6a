/*
 * Pairs display categories with a TvQuickCateBanner block. Only quickCateBanner has a setter, so
 * dispCtgList stays null unless filled from outside these methods.
 */
package com.minolio.base.data.entity.tvshopping;

import com.minolio.base.data.entity.DispCtgList;

import java.util.ArrayList;

public class TvQuickCateBannerResultData {
    private ArrayList<DispCtgList> dispCtgList;
    private TvQuickCateBanner quickCateBanner;

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public TvQuickCateBanner getQuickCateBanner() {
        return quickCateBanner;
    }

    public void setQuickCateBanner(TvQuickCateBanner quickCateBanner) {
        this.quickCateBanner = quickCateBanner;
    }
}
