/*
 * Bundles the sections of a brand home screen: popular brands, best brands per category, and new
 * and VOD brand lists. It also holds the clipped and recently viewed brand groups, the category
 * list and the tutorial videos. The two brand groups are ChicorBrandList objects, so each carries
 * its own title and description besides its units. The class also implements Pageable with a
 * string page and answers reacting lookups through ReactingHelper.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.base.data.entity.BrandUnit;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.Pageable;
import unnamed.ReactingHelper;

public class ChicorBrandHomeItem extends ReactingData implements Pageable {

	//인기 브랜드 ("bestBrandList")
	public ArrayList<BrandUnit> bestBrandList;

	//클립브랜드 ("clipBrand")
	public ChicorBrandList clipBrand;

	//카테고리별 베스트 ("ctgBrandBestList")
	public ArrayList<BrandUnit> ctgBrandBestList;

	//전시카테고리 리스트 ("dispCtgList")
	public ArrayList<DispCtgList> dispCtgList;

	//NEW & VOD 브랜드 ("newVodBrandList")
	public ArrayList<BrandUnit> newVodBrandList;

	//최근 본 브랜드 ("recentlyViewBrand")
	public ChicorBrandList recentlyViewBrand;

	//튜토리얼 카테고리 영상 ("tutorialVodList")
	public TutorialVodList tutorialVodList;

	/**
	 * The page number is kept as a String starting at "1". setPage replaces it without parsing or
	 * range checks, so any string, including null, is stored as given.
	 */
	private String page = "1";

	public ArrayList<BrandUnit> getBestBrandList() {
		return bestBrandList;
	}

	public void setBestBrandList(ArrayList<BrandUnit> bestBrandList) {
		this.bestBrandList = bestBrandList;
	}

	public ChicorBrandList getClipBrand() {
		return clipBrand;
	}

	public void setClipBrand(ChicorBrandList clipBrand) {
		this.clipBrand = clipBrand;
	}

	public ArrayList<BrandUnit> getCtgBrandBestList() {
		return ctgBrandBestList;
	}

	public void setCtgBrandBestList(ArrayList<BrandUnit> ctgBrandBestList) {
		this.ctgBrandBestList = ctgBrandBestList;
	}

	public ArrayList<DispCtgList> getDispCtgList() {
		return dispCtgList;
	}

	public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
		this.dispCtgList = dispCtgList;
	}

	public ArrayList<BrandUnit> getNewVodBrandList() {
		return newVodBrandList;
	}

	public void setNewVodBrandList(ArrayList<BrandUnit> newVodBrandList) {
		this.newVodBrandList = newVodBrandList;
	}

	public ChicorBrandList getRecentlyViewBrand() {
		return recentlyViewBrand;
	}

	public void setRecentlyViewBrand(ChicorBrandList recentlyViewBrand) {
		this.recentlyViewBrand = recentlyViewBrand;
	}

	public TutorialVodList getTutorialVodList() {
		return tutorialVodList;
	}

	public void setTutorialVodList(TutorialVodList tutorialVodList) {
		this.tutorialVodList = tutorialVodList;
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
