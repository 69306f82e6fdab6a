package com.minolio.base.data.entity.common.foryou;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

/**
 * One page of the ForYou tab: the terms banner (first page), the personalised tab items, and the
 * data group to ask for next ("ZZ" when there is none).
 */
public class ForYou {

    private BannerList termsBanner;
    private ArrayList<ForYouItem> tabItemList;
    private String nextDataGrp;

    public BannerList getTermsBanner() {
        return termsBanner;
    }

    public ArrayList<ForYouItem> getTabItemList() {
        return tabItemList;
    }

    public String getNextDataGrp() {
        return nextDataGrp;
    }
}
