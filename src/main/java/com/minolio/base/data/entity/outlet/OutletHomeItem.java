/*
 * Describes one section of the outlet home, reached through OutletHomeList.data, and extends
 * BannerList so that a section can also be handled as a BannerList. It carries nested content of
 * several shapes (a BannerList list, a single banr, OutletHomeBrand entries and an ItemList list)
 * along with titles, a link URL and string paging fields. The attention getters and getReacting
 * each pass this object to AttnUtil or ReactingUtil and return that call's result. Only some
 * fields have setters; the others are public and can be written directly, except itemList.
 */
package com.minolio.base.data.entity.outlet;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.ItemList;

import java.util.ArrayList;

import unnamed.AttnUtil;
import unnamed.ReactingUtil;

public class OutletHomeItem extends BannerList {
    public ArrayList<BannerList> bannerList;
    public BannerList banr;
    /**
     * Each OutletHomeBrand holds its own page, pageSize and hasNext, which are separate from this
     * section's paging fields.
     */
    public ArrayList<OutletHomeBrand> brandList;
    public String cornrNm;
    public String cornrSetId;
    public String cornrType;
    public String countTitle;
    public String hasNext;
    /**
     * Private and with no setter in this class, so code outside it can read this list through
     * getItemList but cannot replace it.
     */
    private ArrayList<ItemList> itemList;
    public String mainTitle;
    /**
     * Read through getMoreLnkdUrl, whose capitalisation differs from the field name.
     */
    public String morelnkdUrl;
    public String pageSize;
    public String subTitle;
    public String unitType;
    public String zoneNm;

    /**
     * Starts at "1"; like the fields below, it is a String and is not checked as a number.
     */
    public String page = "1";

    /**
     * Defaults to the empty string, so getfirstPageSize returns a non-null value until null is
     * set.
     */
    public String firstPageSize = "";

    /**
     * Defaults to the empty string, so getZoneTitleNm returns a non-null value unless
     * setZoneTitleNm is given null.
     */
    public String zoneTitleNm = "";

    public ArrayList<BannerList> getBannerList() {
        return bannerList;
    }

    public BannerList getBanr() {
        return banr;
    }

    public ArrayList<OutletHomeBrand> getBrandList() {
        return brandList;
    }

    public String getCornrNm() {
        return cornrNm;
    }

    public String getCornrSetId() {
        return cornrSetId;
    }

    public String getCornrType() {
        return cornrType;
    }

    public String getCountTitle() {
        return countTitle;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<ItemList> getItemList() {
        return itemList;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getMoreLnkdUrl() {
        return morelnkdUrl;
    }

    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getZoneNm() {
        return zoneNm;
    }

    public String getZoneTitleNm() {
        return zoneTitleNm;
    }

    public String getfirstPageSize() {
        return firstPageSize;
    }

    public void setBannerList(ArrayList<BannerList> bannerList) {
        this.bannerList = bannerList;
    }

    public void setBanr(BannerList banr) {
        this.banr = banr;
    }

    public void setCornrSetId(String cornrSetId) {
        this.cornrSetId = cornrSetId;
    }

    public void setCornrType(String cornrType) {
        this.cornrType = cornrType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setZoneNm(String zoneNm) {
        this.zoneNm = zoneNm;
    }

    public void setZoneTitleNm(String zoneTitleNm) {
        this.zoneTitleNm = zoneTitleNm;
    }

    public void setfirstPageSizee(String firstPageSize) {
        this.firstPageSize = firstPageSize;
    }

    /**
     * Each attention getter below is marked as possibly returning null and gets its value by
     * passing this whole section to the matching AttnUtil method.
     */
    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttnUtil.attnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnUtil.attnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnUtil.attnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnUtil.attnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnUtil.infloSiteNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnUtil.needAdultCertification(this);
    }

    /**
     * Returns ReactingUtil.reacting for this section and divList, with no change to the result.
     */
    @Override
    public String getReacting(String divList) {
        return ReactingUtil.reacting(this, divList);
    }

    @Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnUtil.uItemIdAndSaleStrNo(this);

    }
}
