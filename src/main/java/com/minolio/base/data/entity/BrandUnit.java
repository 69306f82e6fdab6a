/*
 * Holds one brand entry as plain fields with getters and setters, and exposes it through three
 * shared roles: a tab entry identified by brandId and labelled by brandNm, a likeable item whose
 * like values all come from clipInfo, and reacting data whose attention and reacting values come
 * from AttnHelper and ReactingHelper. Setters only store values; each delegated getter calls its
 * helper again on every read.
 */
package com.minolio.base.data.entity;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.base.data.entity.like.LikeInfo;

import java.util.ArrayList;

import unnamed.AttnHelper;
import unnamed.LikeStatus;
import unnamed.ReactingHelper;
import unnamed.TabItem;
import unnamed.ProductUnit;

public class BrandUnit extends ReactingData implements TabItem, LikeStatus {

    public String banrDesc;
    public String brandId;
    public String brandNm;
    /**
     * Source of every like getter below: getLikeId and getLikeSiteNo dereference it, so it must be
     * set through setClipInfo before they are called, while getLikeInfo returns it as is, null
     * included.
     */
    public LikeInfo clipInfo;
    public String dispOrdr;
    public String endDts;
    public String imgFileNm;
    public String imgHeight;
    public String imgWidth;
    public ArrayList<ItemUnit> itemList;
    public String lnkdUrl;
    public ArrayList<ProductUnit> productUnitList;
    public String vodFileNm;
    /**
     * Starts at -1 and keeps that value until setRanking is called, so -1 means no rank has been
     * assigned or -1 was assigned explicitly.
     */
    public int ranking = -1;


    /**
     * Each attention getter passes this whole object to the matching AttnHelper method instead of
     * reading a field, so its result depends on whatever that helper reads from the current field
     * values.
     */
    @androidx.annotation.Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnHelper.uItemIdAndSaleStrNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnHelper.needAdultCertification(this);
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttnHelper.attnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnHelper.attnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnHelper.attnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnHelper.attnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnHelper.infloSiteNo(this);
    }

    public String getBanrDesc() {
        return banrDesc;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandNm() {
        return brandNm;
    }

    public String getDispOrdr() {
        return dispOrdr;
    }

    public String getEndDts() {
        return endDts;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getImgHeight() {
        return imgHeight;
    }

    public String getImgWidth() {
        return imgWidth;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    @Override
    public String getLikeId() {
        return clipInfo.getLikeId();
    }

    @Override
    public LikeInfo getLikeInfo() {
        return clipInfo;
    }


    @Override
    public String getLikeSiteNo() {
        return clipInfo.getSiteNo();
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public ArrayList<ProductUnit> getProductUnitList() {
        return productUnitList;
    }

    public int getRanking() {
        return ranking;
    }

    /**
     * The brand is its own tab: the tab id is brandId and the label brandNm, so changing either
     * field changes how the tab is identified and shown.
     */
    @Override
    public String getTabItemId() {
        return this.brandId;
    }

    @Override
    public String getTabItemNm() {
        return this.brandNm;
    }

    public String getVodFileNm() {
        return vodFileNm;
    }

    public void setBanrDesc(String banrDesc) {
        this.banrDesc = banrDesc;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandNm(String brandNm) {
        this.brandNm = brandNm;
    }

    public void setClipInfo(LikeInfo clipInfo) {
        this.clipInfo = clipInfo;
    }

    public void setDispOrdr(String dispOrdr) {
        this.dispOrdr = dispOrdr;
    }

    public void setEndDts(String endDts) {
        this.endDts = endDts;
    }

    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(String imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    /**
     * Appends into the existing itemList in place, so itemList must already be non-null; a null
     * argument throws, and an empty list leaves itemList unchanged.
     */
    public void addItemList(ArrayList<ItemUnit> list) {
        this.itemList.addAll(list);
    }

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    public void setProductUnitList(ArrayList<ProductUnit> productUnitList) {
        this.productUnitList = productUnitList;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public void setVodFileNm(String vodFileNm) {
        this.vodFileNm = vodFileNm;
    }

    /**
     * Hands this object and the requested name to ReactingHelper, the same delegation the other
     * entities here use.
     */
    @Override
    public String getReacting(String name) {
        return ReactingHelper.reacting(this, name);
    }
}
