/*
 * Wraps a list of shop location entries exposed read-only, and answers reacting lookups by
 * delegating to ReactingHelper with this instance.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.base.data.entity.base.ReactingData;

import java.util.ArrayList;

import unnamed.ReactingHelper;

public class ChicorShopInfo extends ReactingData{

	private ArrayList<ChicorShopListEntity> locationList;

	public ArrayList<ChicorShopListEntity> getLocationList() {
		return locationList;
	}

	@Override
	public String getReacting(String key) {
		return ReactingHelper.resolve(this,key);
	}
}
