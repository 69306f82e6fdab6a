/*
 * The top-level home response: a hasNext string and an ordered list of ChicorHomeList entries,
 * each pairing a data type with its ChicorHomeItem payload.
 */
package com.minolio.base.data.entity.chicor;

import java.util.ArrayList;

public class ChicorHome {

	public String hasNext;
	public ArrayList<ChicorHomeList> dataList;

	public String getHasNext() {
		return hasNext;
	}

	public ArrayList<ChicorHomeList> getDataList() {
		return dataList;
	}

	public void setHasNext(String hasNext) {
		this.hasNext = hasNext;
	}

	public void setDataList(ArrayList<ChicorHomeList> dataList) {
		this.dataList = dataList;
	}
}
