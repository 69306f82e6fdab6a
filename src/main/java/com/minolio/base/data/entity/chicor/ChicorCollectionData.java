/*
 * One collection entry: a title, a title image URL, a main image URL and its product items. The
 * fields are private and read-only, so a freshly constructed instance returns null from every
 * getter.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class ChicorCollectionData {

	private String title;

	private String titleImgUrl;

	private String imgUrl;

	private ArrayList<ItemUnit> itemList;

	public String getTitle() {
		return title;
	}

	public String getTitleImgUrl() {
		return titleImgUrl;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public ArrayList<ItemUnit> getItemList() {
		return itemList;
	}
}
