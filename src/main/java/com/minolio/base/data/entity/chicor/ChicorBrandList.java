/*
 * Groups brand units under a title and a description; ChicorBrandHomeItem uses this shape for both
 * its clipped and its recently viewed brands. All three fields are public with matching accessors,
 * and reacting lookups go through ReactingHelper.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.base.data.entity.BrandUnit;
import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingHelper;

public class ChicorBrandList extends ReactingData {

	public ArrayList<BrandUnit> brandUnitList;
	public String title;
	public String desc;

	public ArrayList<BrandUnit> getBrandUnitList() {
		return brandUnitList;
	}

	public void setBrandUnitList(ArrayList<BrandUnit> brandUnitList) {
		this.brandUnitList = brandUnitList;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	@Override
	public String getReacting(String key) {
		return ReactingHelper.resolve(this,key);
	}
}
