/*
 * Carries one content corner: corner and corner-set identity, a banner list, separate lists of
 * general, hotel and flight items, and paging state. Values are kept as strings, including the
 * has-next flag and the page size, so callers must compare or parse them themselves. Paging goes
 * through the Pageable methods. Lookups of fields by name go through getReacting, which hands this
 * object and the name to ReactingUtil.
 */
package com.minolio.feature.legacy.trip.entity;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.Pageable;
import unnamed.ReactingUtil;

public class SCAreaCornrList extends ReactingData implements Pageable {
    /**
     * filterId and page are the only private fields. Every other field is public, so it can be
     * read or written directly as well as through its accessor.
     */
    private String filterId;										// 필터ID
    public String cornrId;										// 코너번호
    public String cornrNm;										// 코너명
    public String cornrSetId;										// 코너세트번호
    public String cornrSetNm;										// 코너세트명
    public String cornrSetImgUrl;									// 코너세트이미지URL
    public String popuCityYn;										// 인기도시여부

    /**
     * Each list stays null until it is set, so a caller iterating banners or items must check for
     * null first.
     */
    public ArrayList<BannerList> banrList;						// 배너리스트

    public ArrayList<ItemUnit> itemList;						// 상품리스트
    public ArrayList<SCHotelItemUnit> hotelItemList;						// 호텔상품
    public ArrayList<SCFlightItemUnit> flightItemList;					// 항공상품
    public String title;
    /**
     * Kept as raw text. Nothing here converts it to a boolean, so any comparison happens where it
     * is read.
     */
    public String hasNext;
    /**
     * Starts at "1", so a fresh object reports page "1" through getPage before setPage is ever
     * called.
     */
    private String page="1";
    public String pageSize;

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public ArrayList<BannerList> getBanrList() {
        return banrList;
    }

    public void setBanrList(ArrayList<BannerList> banrList) {
        this.banrList = banrList;
    }

    public String getCornrId() {
        return cornrId;
    }

    public void setCornrId(String cornrId) {
        this.cornrId = cornrId;
    }

    public String getCornrNm() {
        return cornrNm;
    }

    public void setCornrNm(String cornrNm) {
        this.cornrNm = cornrNm;
    }

    public String getCornrSetId() {
        return cornrSetId;
    }

    public void setCornrSetId(String cornrSetId) {
        this.cornrSetId = cornrSetId;
    }

    public String getCornrSetNm() {
        return cornrSetNm;
    }

    public void setCornrSetNm(String cornrSetNm) {
        this.cornrSetNm = cornrSetNm;
    }

    public String getCornrSetImgUrl() {
        return cornrSetImgUrl;
    }

    public void setCornrSetImgUrl(String cornrSetImgUrl) {
        this.cornrSetImgUrl = cornrSetImgUrl;
    }

    public String getPopuCityYn() {
        return popuCityYn;
    }

    public void setPopuCityYn(String popuCityYn) {
        this.popuCityYn = popuCityYn;
    }

    public ArrayList<SCFlightItemUnit> getFlightItemList() {
        return flightItemList;
    }

    public void setFlightItemList(ArrayList<SCFlightItemUnit> flightItemList) {
        this.flightItemList = flightItemList;
    }

    public ArrayList<SCHotelItemUnit> getHotelItemList() {
        return hotelItemList;
    }

    public void setHotelItemList(ArrayList<SCHotelItemUnit> hotelItemList) {
        this.hotelItemList = hotelItemList;
    }

    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    @Override
    public String getPage() {
        return page;
    }

    @Override
    public void setPage(String page) {
        // Accepts any string, including null, without checking that it is a positive number.
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getReacting(String fieldName) {
        // Passes this object and the requested field name to ReactingUtil; the result comes
        // entirely from that utility.
        return ReactingUtil.getReacting(this, fieldName);
    }
}
