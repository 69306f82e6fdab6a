/*
 * Holds a best-item section: the display-category list and the best items. Both are private with
 * getters only and no setter or constructor, so a plain instance returns null for each.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class ChicorBestItemCategory {

	private ArrayList<DispCtgList> dispCtgList;
	private ArrayList<ItemUnit> bestItemList;

	public ArrayList<DispCtgList> getDispCtgList() {
		return dispCtgList;
	}

	public ArrayList<ItemUnit> getBestItemList() {
		return bestItemList;
	}

}
