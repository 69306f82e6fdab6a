/*
 * One theme with an id, a name and a type, used as a tab item whose name is themeNm and whose id
 * is themeId. Reacting scripts are forwarded with this object to ReactingUtil.
 */
package com.minolio.base.data.entity;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingUtil;
import unnamed.TabItem;

public class Theme extends ReactingData implements TabItem {

	/**
	 * 테마ID
	 */
	public String themeId;
	/**
	 * 테마명
	 */
	public String themeNm;
	/**
	 * 테마유형
	 */
	public String themeType;

	/**
	 * 테마ID
	 */
	public String getThemeId() {
		return themeId;
	}

	/**
	 * 테마명
	 */
	public String getThemeNm() {
		return themeNm;
	}

	/**
	 * 테마유형
	 */
	public String getThemeType() {
		return themeType;
	}

	public void setThemeId(String inThemeId) {
		themeId = inThemeId;
	}

	public void setThemeNm(String inThemeNm) {
		themeNm = inThemeNm;
	}

	public void setThemeType(String inThemeType) {
		themeType = inThemeType;
	}

	@Override
	public String getReacting(String reactingScript) {
		return ReactingUtil.reacting(this, reactingScript);
	}

	@Override
	public String getTabItemNm() {
		// The name passes through unchanged, so a theme without a name gives a null tab name.
		return getThemeNm();
	}

	@Override
	public String getTabItemId() {
		return getThemeId();
	}

}
