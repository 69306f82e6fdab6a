/*
 * Bundles the home broadcast response: the TvBroadcast list, main banners, a quick-category banner
 * block, display categories, best items and paging values. Setters exist only for hasNext,
 * broadcastList, mainbannerList and quickCateBanner, so the other fields can only be filled from
 * outside the shown methods.
 */
package com.minolio.base.data.entity.tvshopping;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class TvHomeBroadcastResultData {

    private String hasNext;
    private ArrayList<TvBroadcast> broadcastList;
    private ArrayList<BannerList> mainbannerList;
    /**
     * page and pageSize are Strings, so callers must parse them before any arithmetic, and neither
     * has a setter.
     */
    private String page;
    private String pageSize;
    private ArrayList<DispCtgList> dispCtgList;
    private ArrayList<ItemUnit> bestItemList;
    /**
     * TvQuickCateBannerResultData holds a field of this same type next to its own dispCtgList.
     */
    private TvQuickCateBanner quickCateBanner;

    public ArrayList<ItemUnit> getBestItemList() {
        return bestItemList;
    }

    public ArrayList<TvBroadcast> getBroadcastList() {
        return broadcastList;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<BannerList> getMainbannerList() { return mainbannerList; }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public TvQuickCateBanner getQuickCateBanner() { return quickCateBanner; }

    public void setBroadcastList(ArrayList<TvBroadcast> broadcastList) {
        this.broadcastList = broadcastList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setMainbannerList(ArrayList<BannerList> mainbannerList) {
        this.mainbannerList = mainbannerList;
    }

    public void setQuickCateBanner(TvQuickCateBanner quickCateBanner) { this.quickCateBanner = quickCateBanner; }
}
