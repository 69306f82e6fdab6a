/*
 * Holds one payload made of two BannerList values, a display-category list, an item list and three
 * strings, and extends ReactingData so it can answer getReacting. Every field is private and
 * reached only through a getter and setter pair that adds no checks or copying. A getter therefore
 * returns whatever reference was last set, or null if its setter never ran.
 */
package com.minolio.base.data.entity.limitsale;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingUtil;

public class LimitSaleData extends ReactingData {
    private BannerList banr;

    private BannerList btnBanr;

    /**
     * The lists are stored and returned by reference, so a caller that mutates a returned list
     * changes this object's state.
     */
    private ArrayList<DispCtgList> dispCtgList;
    private String endDts;
    private String endMsg;
    private String hasNext;
    private ArrayList<ItemUnit> itemList;

    public BannerList getBanr() {
        return banr;
    }

    public BannerList getBtnBanr() {
        return btnBanr;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public String getEndDts() {
        return endDts;
    }

    public String getEndMsg() {
        return endMsg;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public void setBanr(BannerList banr) {
        this.banr = banr;
    }

    public void setBtnBanr(BannerList btnBanr) {
        this.btnBanr = btnBanr;
    }

    public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setEndDts(String endDts) {
        this.endDts = endDts;
    }

    public void setEndMsg(String endMsg) {
        this.endMsg = endMsg;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    /**
     * Meets the ReactingData contract by passing this whole object and the caller's divList to
     * ReactingUtil.reacting and returning its String unchanged, so the result reflects the fields
     * as they are at call time.
     */
    @Override
    public String getReacting(String divList) {
        return ReactingUtil.reacting(this, divList);
    }
}
