/*
 * Holds one payload of trip data: hotel, flight and area item lists, tab, banner and sort lists,
 * title strings, two TripSearchCondition objects, weather and support entries, and paging strings.
 * Each field is public and many also have a getter and setter, so callers may use either path. No
 * method validates, copies or relates one field to another. getPage and setPage satisfy
 * PageHolder, and getReacting passes the whole object with the requesting user ID to
 * ReactingDataHelper.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.PageHolder;
import unnamed.ReactingDataHelper;

public class TripMainItem extends ReactingData implements PageHolder {

    /**
     * hotelItemList, areaCornrList, tripIndexList and hotelBanrList have getters but no setters,
     * so they are filled by assigning the public fields directly.
     */
    public ArrayList<HotelItemUnit> hotelItemList;// 호텔 아이템 리스트
    public ArrayList<AreaCornrList> areaCornrList;// 지역 리스트
    public ArrayList<TripTab> hotelTabList;// 호텔 상단 탭 리스트

    /**
     * tripItemList and areaLowPriceList share the FlightItemUnit element type but are independent
     * lists; nothing here copies items between them.
     */
    public ArrayList<FlightItemUnit> tripItemList;// 항공권 아이템 리스트
    public ArrayList<TripTab> flightTabList;// 항공권 상단 탭 리스트

    public ArrayList<FlightItemUnit> areaLowPriceList;// 최저가 리스트
    public ArrayList<ThangItemUnit> ttangAreaList;

    public ArrayList<TripHotelIndexList> tripIndexList;

    public ArrayList<BannerList> hotelBanrList;// 호텔 배너 리스트

    /**
     * page and pageSize are kept as text, so a caller needing numbers must parse them and handle
     * null, which both hold until assigned.
     */
    public String page;
    public String pageSize;

    /**
     * This dataType is separate from TripMainList.dataType; no code keeps the two equal.
     */
    public String dataType;

    public String typeId;

    public String cornrId;

    /**
     * Unlike the other String fields, the four title fields start initialised, so their getters
     * return non-null until null is assigned to the public field directly; none of them has a
     * setter.
     */
    public String maiTitleNm1 = "";

    public String subtitlNm1 = "";

    public String maiTitleNm2 = "";

    public String subtitlNm2 = "";

    /**
     * banrTitle holds a single BannerList, while banrList, btnList and hotelBanrList hold lists of
     * the same type.
     */
    public BannerList banrTitle;

    public ArrayList<BannerList> banrList;
    public ArrayList<BannerList> btnList;
    public ArrayList<SortTypeList> sortFilterList;// 정렬타입 리스트

    /**
     * Flight and hotel conditions are two separate TripSearchCondition references; setting one
     * leaves the other untouched, and either may be null.
     */
    public TripSearchCondition flightSearchCondition;

    public TripSearchCondition hotelSearchCondition;

    // 현재 도시 날씨 정보
    public CityWthr cityWthr;
    public String title;

    public ArrayList<TripSupportUnit> supportList; // 고객센터 정보
    /**
     * rewdCnt is a primitive int, so it reads 0 when never set and cannot represent a missing
     * value.
     */
    public int rewdCnt;

    public String lnkdUrl;
    public String indexId;
    public String mbrNm;
    public String cityId;
    public String popuTabId;
    /**
     * hasNext is a String rather than a boolean, so callers must compare its text.
     */
    public String hasNext;

    /**
     * Getters return the stored reference itself, so changing the returned list changes this
     * object, and the result is null if the field was never assigned.
     */
    public ArrayList<AreaCornrList> getAreaCornrList() {
        return areaCornrList;
    }

    public ArrayList<FlightItemUnit> getAreaLowPriceList() {
        return areaLowPriceList;
    }

    public ArrayList<BannerList> getBanrList() {
        return banrList;
    }

    public BannerList getBanrTitle() {
        return banrTitle;
    }

    public ArrayList<BannerList> getBtnList() {
        return btnList;
    }

    public String getCityId() {
        return cityId;
    }

    public CityWthr getCityWthr() {
        return cityWthr;
    }

    public String getCornrId() {
        return cornrId;
    }

    public String getDataType() {
        return dataType;
    }

    public TripSearchCondition getFlightSearchCondition() {
        return flightSearchCondition;
    }

    public ArrayList<TripTab> getFlightTabList() {
        return flightTabList;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<BannerList> getHotelBanrList() {
        return hotelBanrList;
    }

    public ArrayList<HotelItemUnit> getHotelItemList() {
        return hotelItemList;
    }

    public TripSearchCondition getHotelSearchCondition() {
        return hotelSearchCondition;
    }

    public ArrayList<TripTab> getHotelTabList() {
        return hotelTabList;
    }

    public String getIndexId() {
        return indexId;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public String getMaiTitleNm1() {
        return maiTitleNm1;
    }

    public String getMaiTitleNm2() {
        return maiTitleNm2;
    }

    public String getMbrNm() {
        return mbrNm;
    }

    @Override
    public String getPage() {
        return page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPopuTabId() {
        return popuTabId;
    }

    public int getRewdCnt() {
        return rewdCnt;
    }

    public ArrayList<SortTypeList> getSortFilterList() {
        return sortFilterList;
    }

    public String getSubtitlNm1() {
        return subtitlNm1;
    }

    public String getSubtitlNm2() {
        return subtitlNm2;
    }

    public ArrayList<TripSupportUnit> getSupportList() {
        return supportList;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<TripHotelIndexList> getTripIndexList() {
        return tripIndexList;
    }

    public ArrayList<FlightItemUnit> getTripItemList() {
        return tripItemList;
    }

    public ArrayList<ThangItemUnit> getTtangAreaList() {
        return ttangAreaList;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * Setters store the given reference as is, without copying it or rejecting null.
     */
    public void setAreaLowPriceList(ArrayList<FlightItemUnit> areaLowPriceList) {
        this.areaLowPriceList = areaLowPriceList;
    }

    public void setBanrList(ArrayList<BannerList> banrList) {
        this.banrList = banrList;
    }

    public void setBanrTitle(BannerList banrTitle) {
        this.banrTitle = banrTitle;
    }

    public void setCityWthr(CityWthr cityWthr) {
        this.cityWthr = cityWthr;
    }

    public void setCornrId(String cornrId) {
        this.cornrId = cornrId;
    }

    public void setFlightSearchCondition(TripSearchCondition flightSearchCondition) {
        this.flightSearchCondition = flightSearchCondition;
    }

    public void setFlightTabList(ArrayList<TripTab> flightTabList) {
        this.flightTabList = flightTabList;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setHotelSearchCondition(TripSearchCondition hotelSearchCondition) {
        this.hotelSearchCondition = hotelSearchCondition;
    }

    public void setHotelTabList(ArrayList<TripTab> hotelTabList) {
        this.hotelTabList = hotelTabList;
    }

    @Override
    public void setPage(String page) {
        this.page = page;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortFilterList(ArrayList<SortTypeList> sortFilterList) {
        this.sortFilterList = sortFilterList;
    }

    public void setSupportList(ArrayList<TripSupportUnit> supportList) {
        this.supportList = supportList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTripItemList(ArrayList<FlightItemUnit> tripItemList) {
        this.tripItemList = tripItemList;
    }

    public void setTtangAreaList(ArrayList<ThangItemUnit> ttangAreaList) {
        this.ttangAreaList = ttangAreaList;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * Delegates to ReactingDataHelper, passing this object and requestUserID unchanged and
     * returning its result.
     */
    @Override
    public String getReacting(String requestUserID) {
        return ReactingDataHelper.getReacting(this, requestUserID);
    }
}
