/*
 * One shop entry of the catalog list: its id, name, descriptions, flags and products, plus
 * optional adInfo. It extends BannerList so the presenter can log it as a banner, and the
 * advertising getters read adInfo when present.
 */
package com.minolio.feature.legacy.catalog.data.entity;

import android.text.TextUtils;

import com.api.banner.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

import unnamed.StringUtils;

public class CatalogListItem extends BannerList {
    /**
     * Display type code of the clip tab; CatalogPresenter requires login for it and shows an
     * empty-clip row when its first page has no shops.
     */
    public static final String CLIP_CATEGORY_ID = "00";
    private AdInfo adInfo;
    private String isAdYn;
    private String isNewYn;
    private ArrayList<ItemUnit> itemList;
    private boolean isOpen;
    private String spcshopDesc;
    private String spcshopDesc2;
    private String spcshopId;
    private String spcshopNm;

    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public String getAdvertAcctId() {
        // When adInfo is present its value wins even if it is null; otherwise the BannerList value
        // is used. The next three getters follow the same rule.
        return adInfo != null ? adInfo.getAdvertAcctId() : super.getAdvertAcctId();
    }

    @Override
    public String getAdvertBidId() {
        return adInfo != null ? adInfo.getAdvertBidId() : super.getAdvertBidId();
    }

    @Override
    public String getAdvertBilngTypeCd() {
        return adInfo != null ? adInfo.getAdvertBilngTypeCd() : super.getAdvertBilngTypeCd();
    }

    @Override
    public String getAdvertKindCd() {
        return adInfo != null ? adInfo.getAdvertkindcd() : super.getAdvertKindCd();
    }

    /**
     * The shop id doubles as the banner id used in the presenter's log data.
     */
    @Override
    public String getId() {
        return spcshopId;
    }

    public String getIsAdYn() {
        return isAdYn;
    }

    public String getIsNewYn() {
        return isNewYn;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    @Override
    public String getPrimaryReactingTailName() {
        return spcshopNm;
    }

    public String getSpcshopDesc() {
        return spcshopDesc;
    }

    public String getSpcshopDesc2() {
        return spcshopDesc2;
    }

    public String getSpcshopId() {
        return spcshopId;
    }

    public String getSpcshopNm() {
        return spcshopNm;
    }

    @Override
    public boolean isAdvertise() {
        // "Y" in any letter case makes this an advertisement outright.
        if (StringUtils.isValid(isAdYn) && isAdYn.equalsIgnoreCase("Y")) {
            return true;
        }
        // Otherwise both ids must be non-empty, read through the overridden getters so adInfo
        // applies; for example isAdYn "N" with account "A1" and bid "" gives false.
        return !TextUtils.isEmpty(getAdvertAcctId()) && !TextUtils.isEmpty(getAdvertBidId());
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setIsNewYn(String isNewYn) {
        this.isNewYn = isNewYn;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setSpcshopDesc(String spcshopDesc) {
        this.spcshopDesc = spcshopDesc;
    }

    public void setSpcshopId(String spcshopId) {
        this.spcshopId = spcshopId;
    }

    public void setSpcshopNm(String spcshopNm) {
        this.spcshopNm = spcshopNm;
    }
}
