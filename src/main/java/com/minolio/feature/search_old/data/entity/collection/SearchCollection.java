/*
 * Holds every collection section a search result can carry, each in its own public field, which is
 * null when that section is absent. Most sections are collection wrappers with titles and a type.
 * The two ad item lists are bare ItemUnit lists, and the related-word recommendation and the QR
 * data use their own types. collectionOrder sits alongside them with one string per collection
 * name. The getters and setters only read and write the fields, with no copying, defaults or
 * checks.
 */
package com.minolio.feature.search_old.data.entity.collection;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.feature.search_old.data.entity.DataSrchwdrlRecomList;
import com.minolio.feature.search_old.data.entity.RecomQRData;

import java.util.ArrayList;

import com.minolio.base.data.entity.openmarket.PostUnitData;

/**
 * Six fields have no setter in this class: srchwdRlList, typoList, recomQR, giftBanrList,
 * adItemList1 and adItemList2. They can be assigned only through their public fields.
 */
public class SearchCollection {

    /**
     * 추천 연관 검색어
     */
    public DataSrchwdrlRecomList srchwdrlRecomList;

    /**
     * SKIP 추천 컬랙션
     */
    public CollectionItemList skipRecomList;

    /**
     * 취향 컬렉션
     */
    public CollectionItemList tasteList;

    /**
     * 사은품 상품 컬렉션
     */
    public CollectionItemList giftItemList;

    /**
     * 사은품 태그 컬렉션
     */
    public CollectionStrList giftTagList;

    /**
     * 이벤트 컬렉션
     */
    public CollectionEventList eventList;

    /**
     * 배너 컬렉션
     */
    public CollectionBannerList banrList;

    /**
     * 사은품 배너 컬렉션
     */
    public CollectionGiftBanrList giftBanrList;

    /**
     * 포스트 컬렉션
     */
    public BaseCollection<PostUnitData> postUnitList;

    /**
     * FAQ 컬렉션
     */
    public CollectionFaqList faqList;

    /**
     * 연관 검색어 컬렉션
     */
    public CollectionStrList srchwdRlList;

    /**
     * typo 컬렉션
     */
    public CollectionTypoList typoList;

    /**
     * 휴무정보 컬렉션
     */
    public CollectionDayOffList salestrClosedDays;

    /**
     * 컬렉션 순서
     */
    public CollectionOrder collectionOrder;

    /**
     * 내 취향 컬렉션
     */
    public CollectionItemList myTasteList;

    /**
     * 추천 QR 데이터
     */
    public RecomQRData recomQR;

    /**
     * 가로형 광고 아이템 컬렉션
     */
    public CollectionItemList adHorizontalList;

    /**
     * 기획전 컬렉션
     */
    public CollectionPlanshopList pnshopList;

    /**
     * 점포 목록 컬렉션 (특별점포, 셀러홈)
     */
    public CollectionStoreList storeList;

    /**
     * 실시간 검색어 컬렉션
     */
    public CollectionRltimeRankingList rltimeSrchwd;

    /**
     * 광고 아이템 리스트 1
     */
    public ArrayList<ItemUnit> adItemList1;

    /**
     * 광고 아이템 리스트 2
     */
    public ArrayList<ItemUnit> adItemList2;

    /**
     * 유관상품 컬렉션
     */
    public CollectionItemCrossRecomList itemCrossRecomList;

    /**
     * SSG 추천 컬렉션
     */
    public CollectionItemList ssgRecomList;

    /**
     * 광고 확장 아이템 컬렉션
     */
    public CollectionDataItemUnitList advertisingExtItemList;

    /**
     * 실시간 검색어 상품 컬렉션
     */
    public CollectionRltimeRankingList rltimeSrchwdItem;

    public CollectionItemList getAdHorizontalList() {
        return adHorizontalList;
    }

    /**
     * The conditional returns the field in both branches, so this behaves as a plain getter and
     * yields null when the list is absent. The same holds for every getter here that is written
     * this way.
     */
    public ArrayList<ItemUnit> getAdItemList1() {
        return adItemList1 != null ? adItemList1 : null;
    }

    /**
     * The second ad item list has the same ItemUnit type as the first. The two are separate
     * fields, and CollectionOrder has a separate entry for each.
     */
    public ArrayList<ItemUnit> getAdItemList2() {
        return adItemList2 != null ? adItemList2 : null;
    }

    public CollectionDataItemUnitList getAdvertisingExtItemList() {
        return advertisingExtItemList != null ? advertisingExtItemList : null;
    }

    public CollectionBannerList getBanrList() {
        return banrList != null ? banrList : null;
    }

    /**
     * CollectionOrder carries one string field for each section by name, from adItemList1 to
     * tasteList. This class only stores it.
     */
    public CollectionOrder getCollectionOrder() {
        return collectionOrder;
    }

    public CollectionEventList getEventList() {
        return eventList != null ? eventList : null;
    }

    public CollectionFaqList getFaqList() {
        return faqList;
    }

    public CollectionGiftBanrList getGiftBanrList() {
        return giftBanrList != null ? giftBanrList : null;
    }

    public CollectionItemList getGiftItemList() {
        return giftItemList;
    }

    public CollectionStrList getGiftTagList() {
        return giftTagList;
    }

    public CollectionItemCrossRecomList getItemCrossRecomList() {
        return itemCrossRecomList;
    }

    public CollectionItemList getMyTasteList() {
        return myTasteList;
    }

    public CollectionPlanshopList getPnshopList() {
        return pnshopList != null ? pnshopList : null;
    }

    /**
     * A plain BaseCollection, so its getDataList returns the stored post list directly, not a
     * merged one as storeList does.
     */
    public BaseCollection<PostUnitData> getPostUnitList() {
        return postUnitList != null ? postUnitList : null;
    }

    public RecomQRData getRecomQR() {
        return recomQR;
    }

    /**
     * Real-time search words and real-time search items share the CollectionRltimeRankingList type
     * but are separate fields, so reading one never yields the other.
     */
    public CollectionRltimeRankingList getRltimeSrchwd() {
        return rltimeSrchwd != null ? rltimeSrchwd : null;
    }

    public CollectionRltimeRankingList getRltimeSrchwdItem() {
        return rltimeSrchwdItem;
    }

    public CollectionDayOffList getSalestrClosedDays() {
        return salestrClosedDays;
    }

    public CollectionItemList getSkipRecomList() {
        return skipRecomList;
    }

    public CollectionStrList getSrchwdRlList() {
        return srchwdRlList;
    }

    /**
     * Not to be confused with getSrchwdRlList. This one returns the DataSrchwdrlRecomList
     * recommendation, while that one returns a CollectionStrList.
     */
    public DataSrchwdrlRecomList getSrchwdrlRecomList() {
        return srchwdrlRecomList != null ? srchwdrlRecomList : null;
    }

    public CollectionItemList getSsgRecomList() {
        return ssgRecomList;
    }

    /**
     * The returned object's getDataList merges special stores and seller homes into a new list on
     * each call, so edits made to that result are not kept.
     */
    public CollectionStoreList getStoreList() {
        return storeList != null ? storeList : null;
    }

    public CollectionItemList getTasteList() {
        return tasteList;
    }

    public CollectionTypoList getTypoList() {
        return typoList;
    }

    /**
     * Each setter stores the given object as is, and none copies its argument. Passing null clears
     * that section.
     */
    public void setAdHorizontalList(CollectionItemList adHorizontalList) {
        this.adHorizontalList = adHorizontalList;
    }

    public void setAdvertisingExtItemList(CollectionDataItemUnitList advertisingExtItemList) {
        this.advertisingExtItemList = advertisingExtItemList;
    }

    public void setBanrList(CollectionBannerList banrList) {
        this.banrList = banrList;
    }

    public void setCollectionOrder(CollectionOrder collectionOrder) {
        this.collectionOrder = collectionOrder;
    }

    public void setEventList(CollectionEventList eventList) {
        this.eventList = eventList;
    }

    public void setFaqList(CollectionFaqList faqList) {
        this.faqList = faqList;
    }

    public void setGiftItemList(CollectionItemList giftItemList) {
        this.giftItemList = giftItemList;
    }

    public void setGiftTagList(CollectionStrList giftTagList) {
        this.giftTagList = giftTagList;
    }

    public void setItemCrossRecomList(CollectionItemCrossRecomList itemCrossRecomList) {
        this.itemCrossRecomList = itemCrossRecomList;
    }

    public void setMyTasteList(CollectionItemList myTasteList) {
        this.myTasteList = myTasteList;
    }

    public void setPnshopList(CollectionPlanshopList pnshopList) {
        this.pnshopList = pnshopList;
    }

    /**
     * The post collection is typed as BaseCollection<PostUnitData>, so any subclass with that item
     * type is accepted here.
     */
    public void setPostUnitList(BaseCollection<PostUnitData> postUnitList) {
        this.postUnitList = postUnitList;
    }

    public void setRltimeSrchwd(CollectionRltimeRankingList rltimeSrchwd) {
        this.rltimeSrchwd = rltimeSrchwd;
    }

    public void setRltimeSrchwdItem(CollectionRltimeRankingList rltimeSrchwdItem) {
        this.rltimeSrchwdItem = rltimeSrchwdItem;
    }

    public void setSalestrClosedDays(CollectionDayOffList salestrClosedDays) {
        this.salestrClosedDays = salestrClosedDays;
    }

    public void setSkipRecomList(CollectionItemList skipRecomList) {
        this.skipRecomList = skipRecomList;
    }

    public void setSrchwdrlRecomList(DataSrchwdrlRecomList srchwdrlRecomList) {
        this.srchwdrlRecomList = srchwdrlRecomList;
    }

    public void setSsgRecomList(CollectionItemList ssgRecomList) {
        this.ssgRecomList = ssgRecomList;
    }

    /**
     * Replacing storeList swaps both of its merged lists at once, since they live on the same
     * CollectionStoreList object.
     */
    public void setStoreList(CollectionStoreList storeList) {
        this.storeList = storeList;
    }

    public void setTasteList(CollectionItemList tasteList) {
        this.tasteList = tasteList;
    }
}
