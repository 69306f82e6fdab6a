/*
 * Groups two NewFreqBuySubItem sections, bestbuy and freqbuy, with one terms banner and a
 * FilterData list. The getters return the stored references themselves, so changes made to a
 * returned object show up here.
 */
package com.minolio.base.data.entity.common.newfrequently;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.varialbletemplate.FilterData;

import java.util.ArrayList;

public class NewFreqBuyItem {
    private NewFreqBuySubItem bestbuy;
    private NewFreqBuySubItem freqbuy;
    private BannerList termsBanner;
    /**
     * No setter is declared for this private list, so getShppfilterList returns null unless the
     * field is filled outside this class's methods.
     */
    private ArrayList<FilterData> shppfilterList;

    public NewFreqBuySubItem getBestbuy() {
        return bestbuy;
    }

    public NewFreqBuySubItem getFreqbuy() {
        return freqbuy;
    }

    public ArrayList<FilterData> getShppfilterList() {
        return shppfilterList;
    }

    public BannerList getTermsBanner() {
        return termsBanner;
    }

    public void setBestbuy(NewFreqBuySubItem bestbuy) {
        this.bestbuy = bestbuy;
    }

    public void setFreqbuy(NewFreqBuySubItem freqbuy) {
        this.freqbuy = freqbuy;
    }

    public void setTermsBanner(BannerList termsBanner) {
        this.termsBanner = termsBanner;
    }
}
