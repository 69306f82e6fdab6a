/*
 * A feed block that pairs a list of items with a video banner and a plain banner, and resolves
 * reacting keys through ReactingUtils.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingUtils;

public class FeedList extends ReactingData {
    /**
     * Fields are public as well as having accessors, so they can be set without the setters, and
     * they stay null unless assigned.
     */
    public ArrayList<ItemUnit> itemList;
    public BannerList vod;
    public BannerList banr;

    public BannerList getBanr() {
        return banr;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public BannerList getVod() {
        return vod;
    }

    /**
     * Stores the given reference as is; null is accepted.
     */
    public void setBanr(BannerList banr) {
        this.banr = banr;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setVod(BannerList vod) {
        this.vod = vod;
    }

    @Override
    public String getReacting(String param) {
        return ReactingUtils.resolveReacting(this, param);
    }

}
