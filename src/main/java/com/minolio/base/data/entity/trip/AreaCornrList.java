/*
 * Holds one AreaCornrList record as plain values: cornr and cornrSet strings, a title, paging
 * strings and four lists of banners, flight units, hotel units and general item units. Each value
 * has a matching getter and setter. The page value belongs to the PageHolder contract, so getPage
 * and setPage are overrides here. getReacting looks up a property by passing this object and the
 * name to ReactingUtil.resolve. No method validates or parses a value, or links one field to
 * another.
 */
package com.minolio.base.data.entity.trip;

import com.minolio.base.data.entity.BannerList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.PageHolder;
import unnamed.ReactingUtil;

public class AreaCornrList extends ReactingData implements PageHolder{
	/**
	 * Apart from filterId and page, the fields are public as well as having accessors, so callers
	 * may write them directly; both routes change only that one field.
	 */
	public ArrayList<BannerList> banrList;
	public ArrayList<FlightItemUnit> flightItemList;
	public ArrayList<HotelItemUnit> hotelItemList;
	/**
	 * This element type is imported from the feature.product.abcmm entity package, not the base
	 * ItemUnit that FlightItemUnit extends.
	 */
	public ArrayList<ItemUnit> itemList;
	public String cornrId;
	public String cornrNm;
	public String cornrSetId;
	public String cornrSetImgUrl;
	public String cornrSetNm;
	private String filterId;
	/**
	 * Starts at "1", so a new object already reports a page through PageHolder before any setPage
	 * call; setPage(null) replaces it with null.
	 */
	private String page = "1";
	public String hasNext;
	public String pageSize;
	public String popuCityYn;
	public String title;


	public ArrayList<BannerList> getBanrList() {
		return banrList;
	}

	public String getCornrId() {
		return cornrId;
	}

	public String getCornrNm() {
		return cornrNm;
	}

	public String getCornrSetId() {
		return cornrSetId;
	}

	public String getCornrSetImgUrl() {
		return cornrSetImgUrl;
	}

	public String getCornrSetNm() {
		return cornrSetNm;
	}

	public String getFilterId() {
		return filterId;
	}

	public ArrayList<FlightItemUnit> getFlightItemList() {
		return flightItemList;
	}

	public String getHasNext() {
		return hasNext;
	}

	public ArrayList<HotelItemUnit> getHotelItemList() {
		return hotelItemList;
	}

	public ArrayList<ItemUnit> getItemList() {
		return itemList;
	}

	@Override
	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getPopuCityYn() {
		return popuCityYn;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Each list setter stores the caller's reference, not a copy, so later edits to that list show
	 * through the getter, and passing null clears the field.
	 */
	public void setBanrList(ArrayList<BannerList> banrList) {
		this.banrList = banrList;
	}

	public void setCornrId(String cornrId) {
		this.cornrId = cornrId;
	}

	public void setCornrNm(String cornrNm) {
		this.cornrNm = cornrNm;
	}

	public void setCornrSetId(String cornrSetId) {
		this.cornrSetId = cornrSetId;
	}

	public void setCornrSetImgUrl(String cornrSetImgUrl) {
		this.cornrSetImgUrl = cornrSetImgUrl;
	}

	public void setCornrSetNm(String cornrSetNm) {
		this.cornrSetNm = cornrSetNm;
	}


	public void setFilterId(String filterId) {
		this.filterId = filterId;
	}

	public void setFlightItemList(ArrayList<FlightItemUnit> flightItemList) {
		this.flightItemList = flightItemList;
	}

	public void setHasNext(String hasNext) {
		this.hasNext = hasNext;
	}

	public void setHotelItemList(ArrayList<HotelItemUnit> hotelItemList) {
		this.hotelItemList = hotelItemList;
	}

	public void setItemList(ArrayList<ItemUnit> itemList) {
		this.itemList = itemList;
	}

	@Override
	public void setPage(String page) {
		this.page = page;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setPopuCityYn(String popuCityYn) {
		this.popuCityYn = popuCityYn;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String getReacting(String propertyName) {
		return ReactingUtil.resolve(this, propertyName);
	}
	
}
