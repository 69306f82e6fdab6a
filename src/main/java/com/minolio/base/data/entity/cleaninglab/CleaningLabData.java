/*
 * Bundles the pieces of one cleaning-lab screen: image banners with extra notice lines, one
 * featured item, promotion banners and a group of sub-video banners. Every field is public and
 * also has a getter and a setter that only store or return the reference, with no copying or
 * checks. getReacting hands this object and the key to ReactingUtils.
 */
package com.minolio.base.data.entity.cleaninglab;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingUtils;

/**
 * DESC       : 청소력 Data
 */
public class CleaningLabData extends ReactingData {
    //청소력 정보
    public ArrayList<BannerList> imageBannerList;

    //청소력 정보의 보충 정보
    public ArrayList<String> notiTextList;

    //청소력 아이템 정보
    public ItemUnit item;

    //청소력 홍보 배너 정보
    public ArrayList<BannerList> promotionBannerList;

    //청소력 sub-vod 배너 정보들
    public ItemList vodBanner;

    public ArrayList<BannerList> getImageBannerList() {
        return imageBannerList;
    }

    public ItemUnit getItem() {
        return item;
    }

    public ArrayList<String> getNotiTextList() {
        return notiTextList;
    }

    public ArrayList<BannerList> getPromotionBannerList() {
        return promotionBannerList;
    }

    public ItemList getVodBanner() {
        return vodBanner;
    }

    /**
     * Replaces the whole list reference; passing null clears it.
     */
    public void setImageBannerList(ArrayList<BannerList> imageBannerList) {
        this.imageBannerList = imageBannerList;
    }

    public void setItem(ItemUnit item) {
        this.item = item;
    }

    public void setNotiTextList(ArrayList<String> notiTextList) {
        this.notiTextList = notiTextList;
    }

    public void setPromotionBannerList(ArrayList<BannerList> promotionBannerList) {
        this.promotionBannerList = promotionBannerList;
    }

    public void setVodBanner(ItemList vodBanner) {
        this.vodBanner = vodBanner;
    }

    @Override
    public String getReacting(String param) {
        return ReactingUtils.resolveReacting(this, param);
    }
}
