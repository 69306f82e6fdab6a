/*
 * Holds the brand-tab data of the common corner. This includes the title, site, default category
 * and view type, the product item and counts, the category trail, parent and sibling categories,
 * banner and VOD maps, like info and share info. All fields are public and most have plain getters
 * and setters, so a caller can fill them either way. As a Shareable, it builds its share payload
 * from two parts: the id and site number come from clipInfo, while the name, URL, image and
 * summary come from shareInfo. Both must be set before any share getter runs.
 */
package com.minolio.base.data.entity.category;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.RecommendBannerList;
import com.minolio.base.data.entity.ShareInfo;
import com.minolio.base.data.entity.like.LikeInfo;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.Total;

import java.util.ArrayList;

import com.melvetix.data.DisplayMall;
import unnamed.Shareable;

/**
 * 공통코너 > 브랜드 탭
 */
public class CommBrandProductList implements Shareable {
    // 찜정보
    public LikeInfo clipInfo;

    // 타이틀
    public String title;

    // 사이트 번호
    public String siteNo;

    // 기본 카테고리코드
    public String defaultCd;

    // 디폴트 뷰 유형
    public String defaultViewType;

    // 상품정보
    public CommBrandProductListItem item;

    // 상품 카운트 정보
    public Total total;

    // 카테고리 레벨
    public String dispCtgLvl;

    // 카테고리 name
    public String dispCtgNm;

    // 링크 URL
    public String lnkdUrl;

    // 전시카테고리 trail 정보
    public ArrayList<DispCtgList> dispCtgList;

    // 공통 VOD 이미지 프로퍼티 정보들
    public BannerList commVodMap;
    /**
     * Unlike most fields, commVodMap, commImgMap and planshopBanr have getters but no setters, so
     * they can be filled only by assigning the public field directly.
     */
    public BannerList commImgMap;

    /**
     * itemDtl is set and read independently of item; nothing here keeps the two consistent.
     */
    public ItemDtl itemDtl;

    //상위 카테고리
    public PriorCtgInfo priorCtgInfo;

    //같은 레벨 카테고리 목록
    public ArrayList<SiblingCtg> siblingCtgList;

    // 브랜드 TOP 배너
    public RecommendBannerList planshopBanr;

    // 공유하기
    public ShareInfo shareInfo;

    public LikeInfo getClipInfo() {
        return clipInfo;
    }

    public String getTitle() {
        return title;
    }

    public String getSiteNo() {
        return siteNo;
    }

    public String getDefaultCd() {
        return defaultCd;
    }

    public String getDefaultViewType() {
        return defaultViewType;
    }

    public Total getTotal() {
        return total;
    }

    public CommBrandProductListItem getItem() {
        return item;
    }

    public String getDispCtgLvl() {
        return dispCtgLvl;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public BannerList getCommVodMap() {
        return commVodMap;
    }

    public BannerList getCommImgMap() {
        return commImgMap;
    }

    public ItemDtl getItemDtl() {
        return itemDtl;
    }

    public PriorCtgInfo getPriorCtgInfo() {
        return priorCtgInfo;
    }

    public ArrayList<SiblingCtg> getSiblingCtgList() {
        return siblingCtgList;
    }

    public RecommendBannerList getPlanshopBanr() {
        return planshopBanr;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSiteNo(String siteNo) {
        this.siteNo = siteNo;
    }

    public void setDefaultCd(String defaultCd) {
        this.defaultCd = defaultCd;
    }

    public void setDefaultViewType(String defaultViewType) {
        this.defaultViewType = defaultViewType;
    }

    public void setItem(CommBrandProductListItem item) {
        this.item = item;
    }

    public void setDispCtgLvl(String dispCtgLvl) {
        this.dispCtgLvl = dispCtgLvl;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    public void setLnkdUrl(String lnkdUrl) {
        this.lnkdUrl = lnkdUrl;
    }

    public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }

    public void setItemDtl(ItemDtl itemDtl) {
        this.itemDtl = itemDtl;
    }

    public void setPriorCtgInfo(PriorCtgInfo priorCtgInfo) {
        this.priorCtgInfo = priorCtgInfo;
    }

    public void setSiblingCtgList(ArrayList<SiblingCtg> siblingCtgList) {
        this.siblingCtgList = siblingCtgList;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setClipInfo(LikeInfo clipInfo) {
        this.clipInfo = clipInfo;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    /**
     * The link type is the fixed tag "BRAND", independent of any field, so every instance shares
     * as a brand.
     */
    @Override
    public String getShareLinkType() {
        return "BRAND";
    }

    @Override
    public int getShareType() {
        // The share type is a constant and is returned unchanged for every instance, whatever data
        // it holds.
        return 1;
    }

    /**
     * The item id is the first target identifier of the like info; calling this while clipInfo is
     * null throws NullPointerException.
     */
    @Override
    public String getShareItemId() {
        return clipInfo.getAttnTgtIdnfNo1();
    }

    /**
     * The name, URL, image and summary are all read from shareInfo, so with shareInfo null each of
     * these four getters throws NullPointerException.
     */
    @Override
    public String getShareItemNm() {
        return shareInfo.getSnsTitle();
    }

    @Override
    public String getShareItemUrl() {
        return shareInfo.getSnsUrl();
    }

    @Override
    public String getShareImageUrl() {
        return shareInfo.getSnsImg();
    }

    /**
     * The site number is taken from clipInfo, not from this object's own siteNo field, so the
     * shared value can differ from getSiteNo.
     */
    @Override
    public String getShareSiteNo() {
        return clipInfo.getSiteNo();
    }

    @Override
    public String getSummary() {
        return shareInfo.getSnsSummary();
    }

    /**
     * Returns null for any mall argument, so callers get no item unit for this share and must
     * handle null.
     */
    @Override
    public ItemUnit getShareUnit(DisplayMall rh) {
        return null;
    }
}
