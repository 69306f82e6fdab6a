/*
 * One sort option, made of a code and a name, that serves as both a tab item and a filter item.
 * The tab name and the filter display text both come from sortNm, and the tab id is sortCd.
 */
package com.minolio.base.data.entity;

import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView.FilterItem;

import org.jetbrains.annotations.Nullable;

import unnamed.ReactingUtil;
import unnamed.TabItem;

public class SortList extends ReactingData implements TabItem, FilterItem {

	public String sortCd;

	public String sortNm;

	public void setSortCd(String sortCd) {
		this.sortCd = sortCd;
	}

	public String getSortCd() {
		return sortCd;
	}

	public void setSortNm(String sortNm) {
		this.sortNm = sortNm;
	}

	public String getSortNm() {
		return sortNm;
	}

	@Override
	public String getReacting(String reactingScript) {
		return ReactingUtil.reacting(this, reactingScript);
	}

	@Override
	public String getTabItemNm() {
		return getSortNm();
	}

	@Override
	public String getTabItemId() {
		return getSortCd();
	}

	@Nullable
	@Override
	public String getDispTxt() {
		return getSortNm();
	}

	@Nullable
	@Override
	public String getHelpMessage() {
		return null;
	}
}
