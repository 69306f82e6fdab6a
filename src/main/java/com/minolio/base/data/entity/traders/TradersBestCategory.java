/*
 * Bundles display category entries, option filters, a list of ItemUnit and an update string, and
 * exposes them only through getters.
 */
package com.minolio.base.data.entity.traders;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;
import com.minolio.feature.legacy.data.entity.FilterList;

import java.util.ArrayList;

public class TradersBestCategory {
	public ArrayList<ItemUnit> getBestItemList() {
		return bestItemList;
	}

	public ArrayList<DispCtgList> getDispCtgList() {
		return dispCtgList;
	}

	public ArrayList<FilterList> getOptionFilterList() {
		return optionFilterList;
	}

	public String getUpdatedDate() {
		return updatedDate;
	}

	/**
	 * These two private lists have no setter, unlike the public fields below, so only reflection
	 * or code inside this class can fill them; otherwise they stay null.
	 */
	private ArrayList<DispCtgList> dispCtgList;
	private ArrayList<FilterList> optionFilterList;
	public ArrayList<ItemUnit> bestItemList;
	public String updatedDate;
}
