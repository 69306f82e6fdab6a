/*
 * Adapts a tab name and type to TabItem: tabType serves as the tab id and tabNm as its name, and
 * reacting lookups go to ReactingHelper.
 */
package com.minolio.base.data.entity.traders;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingHelper;
import unnamed.TabItem;

public class TradersTab extends ReactingData implements TabItem {
	@Override
	public String getTabItemId() {
		return tabType;
	}
	@Override
	public String getTabItemNm() {
		return tabNm;
	}
	public String getTabNm() {
		return tabNm;
	}

	public String getTabType() {
		return tabType;
	}

	public String tabNm;
	public String tabType;
	@Override
	public String getReacting(String strCode) {
		return ReactingHelper.resolve(this,strCode);
	}
}
