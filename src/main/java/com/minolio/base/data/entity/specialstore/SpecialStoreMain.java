/*
 * A Serializable ReactingData that holds shop fields, item and corner lists, options, a category
 * tree and two info objects. It implements Shareable by reading share text, image and URL from
 * shareInfo, and the item id and site number from clipInfo. The share getters do no null checks,
 * so both objects must be set before any sharing value is requested. SpecialStoreSub re-declares
 * every share getter shown here and changes only the link type value.
 */
package com.minolio.base.data.entity.specialstore;

import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.ShareInfo;
import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.base.data.entity.like.LikeInfo;

import java.io.Serializable;
import java.util.ArrayList;

import com.melvetix.data.DisplayMall;
import unnamed.ReactingUtil;
import unnamed.Shareable;

/**
 * Java serialization of an instance succeeds only if every field holds an object whose class is
 * itself serializable, because no field is marked transient.
 */
public class SpecialStoreMain extends ReactingData implements Shareable, Serializable {
    public String spcshopDivCd;
    public String spcshopNm;
    public String siteNo;
    public BestItemDataMain bestItemData;
    public ShareInfo shareInfo;
    public LikeInfo clipInfo;
    public ArrayList<BestItemData> seasonItemDataList;
    public ArrayList<CornrList> cornrList;
    public OptionColor optionColor;
    public ArrayList<GiftCornrList> giftCornrList;
    public BrandStoreOption option;
    public CtgTree ctgTree;
    public String gnbTitle;

    public BestItemDataMain getBestItemData() {
        return bestItemData;
    }

    public LikeInfo getClipInfo() {
        return clipInfo;
    }

    public ArrayList<CornrList> getCornrList() {
        return cornrList;
    }

    public CtgTree getCtgTree() {
        return ctgTree;
    }

    public ArrayList<GiftCornrList> getGiftCornrList() {
        return giftCornrList;
    }

    public String getGnbTitle() {
        return gnbTitle;
    }

    public BrandStoreOption getOption() {
        return option;
    }

    public OptionColor getOptionColor() {
        return optionColor;
    }

    public ArrayList<BestItemData> getSeasonItemDataList() {
        return seasonItemDataList;
    }

    /**
     * Throws NullPointerException if shareInfo is null; the same holds for the title, URL and
     * summary getters.
     */
    @Override
    public String getShareImageUrl() {
        return shareInfo.getSnsImg();
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    /**
     * The share id and site number come from clipInfo, not from this object's own siteNo field,
     * and need clipInfo to be set.
     */
    @Override
    public String getShareItemId() {
        return clipInfo.getAttnTgtIdnfNo1();
    }

    @Override
    public String getShareItemNm() {
        return shareInfo.getSnsTitle();
    }

    @Override
    public String getShareItemUrl() {
        return shareInfo.getSnsUrl();
    }

    /**
     * Fixed link type for this class; SpecialStoreSub returns a different constant.
     */
    @Override
    public String getShareLinkType() {
        return "SPECIAL";
    }

    @Override
    public String getShareSiteNo() {
        return clipInfo.getSiteNo();
    }

    @Override
    public int getShareType() {
        return 1;
    }

    /**
     * Always null: no ItemUnit is produced, whatever mallInfo is.
     */
    @Override
    public ItemUnit getShareUnit(DisplayMall mallInfo) {
        return null;
    }

    /**
     * Returns this object's own siteNo, which can differ from getShareSiteNo because that getter
     * reads clipInfo.
     */
    public String getSiteNo() {
        return siteNo;
    }

    public String getSpcshopDivCd() {
        return spcshopDivCd;
    }

    public String getSpcshopNm() {
        return spcshopNm;
    }

    @Override
    public String getSummary() {
        return shareInfo.getSnsSummary();
    }

    public void setBestItemData(BestItemDataMain bestItemData) {
        this.bestItemData = bestItemData;
    }

    public void setClipInfo(LikeInfo clipInfo) {
        this.clipInfo = clipInfo;
    }

    public void setCornrList(ArrayList<CornrList> cornrList) {
        this.cornrList = cornrList;
    }

    public void setCtgTree(CtgTree ctgTree) {
        this.ctgTree = ctgTree;
    }

    public void setGiftCornrList(ArrayList<GiftCornrList> giftCornrList) {
        this.giftCornrList = giftCornrList;
    }

    public void setGnbTitle(String gnbTitle) {
        this.gnbTitle = gnbTitle;
    }

    public void setOption(BrandStoreOption option) {
        this.option = option;
    }

    public void setOptionColor(OptionColor optionColor) {
        this.optionColor = optionColor;
    }

    public void setSeasonItemDataList(ArrayList<BestItemData> seasonItemDataList) {
        this.seasonItemDataList = seasonItemDataList;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setSpcshopDivCd(String spcshopDivCd) {
        this.spcshopDivCd = spcshopDivCd;
    }

    public void setSpcshopNm(String spcshopNm) {
        this.spcshopNm = spcshopNm;
    }

    /**
     * Passes the field name and this instance to ReactingUtil.reacting; for a subclass instance,
     * this is the subclass object.
     */
    @Override
    public String getReacting(String fieldName) {
        return ReactingUtil.reacting(this, fieldName);
    }
}
