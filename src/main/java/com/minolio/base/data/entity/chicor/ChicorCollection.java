/*
 * One page of collection content: a page string, a hasNext flag kept as a String, a banner and the
 * collection entries. All fields are private with getters only, so they stay null unless filled
 * from outside.
 */
package com.minolio.base.data.entity.chicor;

import com.minolio.base.data.entity.BannerList;

import java.util.ArrayList;

public class ChicorCollection {

	private String page;

	private String hasNext;

	private BannerList banr;

	private ArrayList<ChicorCollectionData> collectionList ;

	public String getPage() {
		return page;
	}

	public String getHasNext() {
		return hasNext;
	}

	public BannerList getBanr() {
		return banr;
	}

	public ArrayList<ChicorCollectionData> getCollectionList() {
		return collectionList;
	}
}
