/*
 * Holds a new-item section: the display-category list and the new items. Both are private with
 * getters only, so a freshly built instance returns null from each.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class ChicorNewItemCategory {

	private ArrayList<DispCtgList> dispCtgList;
	private ArrayList<ItemUnit> newItemList;

	public ArrayList<DispCtgList> getDispCtgList() {
		return dispCtgList;
	}

	public ArrayList<ItemUnit> getNewItemList() {
		return newItemList;
	}
}
