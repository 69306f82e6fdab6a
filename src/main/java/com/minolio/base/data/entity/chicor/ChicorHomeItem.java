/*
 * Serves as one shared payload shape for every home section. Depending on the section, a different
 * subset of fields is filled, such as banners, VODs, brands, plan shops, items, reviews or feeds.
 * These sit alongside the common title, category and corner identifiers. ChicorHomeList pairs each
 * instance with a dataType string, and nothing here checks which fields are set. It implements
 * Pageable with a String page starting at "1", and pageSize and hasNext are also strings. Reacting
 * lookups go through ReactingHelper.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.BrandUnit;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.Pageable;
import unnamed.ReactingHelper;

public class ChicorHomeItem extends ReactingData implements Pageable {

	public String title;

	public String desc;

	/**
	 * selectedDispCtgId and dispCtgId are separate fields with separate accessors; nothing here
	 * keeps them in step.
	 */
	public String selectedDispCtgId;

	public ArrayList<DispCtgList> dispCtgList;

	public String dispCtgId;

	/**
	 * pageSize and hasNext are plain strings with no parsing or validation here, so callers must
	 * convert them and handle null.
	 */
	public String pageSize;

	public String hasNext;

	public String cornrSetId;

	public String cornrId;

	public String lnkdUrl;

	public BannerList banr;

	public ArrayList<BannerList> banrList;

	public ArrayList<BannerList> vodList;

	public BannerList vod;

	/**
	 * brand has no accessor under its own name; it is read and written only through getCollection
	 * and setCollection.
	 */
	public BrandUnit brand;

	public ArrayList<BrandUnit> brandList;

	public ArrayList<PlanshopList> planshopList;

	public ArrayList<ItemUnit> itemList;

	public ArrayList<Review> reviewList;

	public ArrayList<FeedList> feedList;

	/**
	 * Starts at "1" and is replaced as given by setPage. Unlike the other fields it is private, so
	 * it changes only through the Pageable accessors.
	 */
	private String page = "1";

	public BannerList getBanr() {
		return banr;
	}

	public ArrayList<BannerList> getBanrList() {
		return banrList;
	}

	public ArrayList<BrandUnit> getBrandList() {
		return brandList;
	}

	/**
	 * Returns the brand field; there is no separate collection field behind this accessor.
	 */
	public BrandUnit getCollection() {
		return brand;
	}

	public ArrayList<PlanshopList> getPlanshopList() {
		return planshopList;
	}

	public ArrayList<Review> getReviewList() {
		return reviewList;
	}

	public ArrayList<FeedList> getFeedList() {
		return feedList;
	}

	public String getCornrId() {
		return cornrId;
	}

	public String getCornrSetId() {
		return cornrSetId;
	}

	public String getDesc() {
		return desc;
	}

	public ArrayList<DispCtgList> getDispCtgList() {
		return dispCtgList;
	}

	public String getDispCtgId() {
		return dispCtgId;
	}

	public String getHasNext() {
		return hasNext;
	}

	public ArrayList<ItemUnit> getItemList() {
		return itemList;
	}

	public String getLnkdUrl() {
		return lnkdUrl;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getSelectedDispCtgId() {
		return selectedDispCtgId;
	}

	public String getTitle() {
		return title;
	}

	public ArrayList<BannerList> getVodList() {
		return vodList;
	}

	public BannerList getVod() {
		return vod;
	}

	public void setBanr(BannerList banr) {
		this.banr = banr;
	}

	public void setBanrList(ArrayList<BannerList> banrList) {
		this.banrList = banrList;
	}

	public void setBrandList(ArrayList<BrandUnit> brandList) {
		this.brandList = brandList;
	}

	/**
	 * Writes the same brand field that getCollection reads.
	 */
	public void setCollection(BrandUnit brand) {
		this.brand = brand;
	}

	public void setPlanshopList(ArrayList<PlanshopList> planshopList) {
		this.planshopList = planshopList;
	}

	public void setCornrId(String cornrId) {
		this.cornrId = cornrId;
	}

	public void setCornrSetId(String cornrSetId) {
		this.cornrSetId = cornrSetId;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
		this.dispCtgList = dispCtgList;
	}

	public void setDispCtgId(String dispCtgId) {
		this.dispCtgId = dispCtgId;
	}

	public void setHasNext(String hasNext) {
		this.hasNext = hasNext;
	}

	public void setItemList(ArrayList<ItemUnit> itemList) {
		this.itemList = itemList;
	}

	public void setLnkdUrl(String lnkdUrl) {
		this.lnkdUrl = lnkdUrl;
	}

	public void setPageSize(String pageSize) {
		this.pageSize = pageSize;
	}

	public void setSelectedDispCtgId(String selectedDispCtgId) {
		this.selectedDispCtgId = selectedDispCtgId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setReviewList(ArrayList<Review> reviewList) {
		this.reviewList = reviewList;
	}

	public void setFeedList(ArrayList<FeedList> feedList) {
		this.feedList = feedList;
	}

	public void setVodList(ArrayList<BannerList> vodList) {
		this.vodList = vodList;
	}

	public void setVod(BannerList vod) {
		this.vod = vod;
	}

	@Override
	public String getPage() {
		return page;
	}

	@Override
	public void setPage(String page) {
		this.page = page;
	}

	/**
	 * Key resolution is delegated to ReactingHelper, which is given this instance.
	 */
	@Override
	public String getReacting(String key) {
		return ReactingHelper.resolve(this, key);
	}
}
