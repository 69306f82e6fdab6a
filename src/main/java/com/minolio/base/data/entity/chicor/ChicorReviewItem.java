/*
 * One page of review-section items, with page, pageSize and hasNext kept as strings. All fields
 * are private and read-only, and they stay null until filled from outside.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class ChicorReviewItem {

	private String page;

	private String pageSize;

	private String hasNext;

	private ArrayList<ItemUnit> itemList;

	public String getPage() {
		return page;
	}

	public String getPageSize() {
		return pageSize;
	}

	public String getHasNext() {
		return hasNext;
	}

	public ArrayList<ItemUnit> getItemList() {
		return itemList;
	}
}
