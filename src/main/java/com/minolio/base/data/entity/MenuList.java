/*
 * One menu entry with a display name, id, landing URL, type codes and web URLs. It acts as a
 * TabItem by reporting the display name and menu id, and as ReactingData through ReactingUtil. The
 * landing URL is handed out once: getLandingUrl returns it and clears the field, so later reads
 * return an empty string until setLandingUrl stores a new one. The shop-type checks compare
 * maShopTypeCd with ShopTypeCode values.
 */
package com.minolio.base.data.entity;

import androidx.annotation.Nullable;

import com.minolio.base.data.entity.base.ReactingData;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ShopTypeCode;
import unnamed.ReactingUtil;
import unnamed.TabItem;

public class MenuList extends ReactingData implements Serializable, TabItem {
	/**
	 * 트랙킹코드
	 */
	public String trackingNm;
	/**
	 * 포커스 여부
	 */
	public String focusYn;
	/**
	 * 종료일시
	 */
	public String endDts;
	/**
	 * 메뉴 표시명
	 */
	public String menuDispNm;
	/**
	 * 메뉴 ID
	 */
	public String menuID;
	/**
	 * 메뉴 랜딩 유알엘
	 */
	public String landingUrl;
	/**
	 * 메뉴타입
	 */
	public String menuType;

	public String iconTypeCd;

	public Long itemId;

	public String fragmentName;

	public String newVisible;

	public ArrayList<String> webUrls;
	public String maShopTypeCd;

	/**
	 * 트랙킹코드
	 */
	public String getTrackingNm() {
		return trackingNm;
	}

	/**
	 * 포커스 여부
	 */
	public String getFocusYn() {
		return focusYn;
	}

	/**
	 * 종료일시
	 */
	public String getEndDts() {
		return endDts;
	}

	/**
	 * 메뉴 표시명
	 */
	public String getMenuDispNm() {
		return menuDispNm;
	}

	/**
	 * 메뉴 ID
	 */
	public String getMenuID() {
		return menuID;
	}

	/**
	 * 메뉴 랜딩 유알엘 (한 번 읽으면 비워짐)
	 */
	public String getLandingUrl() {
		// Reading clears the field. With landingUrl set to "/event", the first call returns
		// "/event" and a second call returns "". Code that needs the URL more than once must keep
		// the first result.
		String tempLandingUrl = landingUrl;
		landingUrl = "";
		return tempLandingUrl;
	}

	public String getFragmentName() {
		return fragmentName;
	}

	/**
	 * 메뉴타입
	 */
	public String getMenuType() {
		return menuType;
	}

	@Override
	public String getReacting(String reactingScript) {
		return ReactingUtil.reacting(this, reactingScript);
	}

	public void setTrackingNm(String inTrackingNm) {
		trackingNm = inTrackingNm;
	}

	public void setFocusYn(String inFocusYn) {
		focusYn = inFocusYn;
	}

	public void setEndDts(String inEndDts) {
		endDts = inEndDts;
	}

	public void setMenuDispNm(String inMmenuDispNm) {
		menuDispNm = inMmenuDispNm;
	}

	public void setMenuID(String inMenuID) {
		menuID = inMenuID;
	}

	public void setLandingUrl(String inLandingUrl) {
		landingUrl = inLandingUrl;
	}

	public void setMenuType(String inMenuType) {
		menuType = inMenuType;
	}

	public String getIconTypeCd() {
		return iconTypeCd;
	}

	public void setIconTypeCd(String iconTypeCd) {
		this.iconTypeCd = iconTypeCd;
	}

	public Long getItemId() {
		return itemId;
	}

	public void setItemId(Long itemId) {
		this.itemId = itemId;
	}

	@Nullable
	public void setFragmentName(String fragmentName) {
		this.fragmentName = fragmentName;
	}

	public String getNewVisible() {
		return newVisible;
	}

	public void setNewVisible(String newVisible) {
		this.newVisible = newVisible;
	}

	@Nullable
	public ArrayList<String> getWebUrls() {
		return webUrls;
	}

	/**
	 * @param webUrls list of web URLs
	 */
	public void setWebUrls(ArrayList<String> webUrls) {
		this.webUrls = webUrls;
	}

	public String getMaShopTypeCd() {
		return maShopTypeCd;
	}

	public boolean isMallMenuType() {
		// A null code means the menu is not of this type. Otherwise the match is exact and
		// case-sensitive, because it uses String.equals.
		if (getMaShopTypeCd() != null) {
			return getMaShopTypeCd().equals(ShopTypeCode.MALL_MENU_TYPE.getType());
		} else {
			return false;
		}
	}

	public boolean isStackType() {
		// Uses the same null handling as isMallMenuType, but compares against STACK_TYPE.
		if (getMaShopTypeCd() != null) {
			return getMaShopTypeCd().equals(ShopTypeCode.STACK_TYPE.getType());
		} else {
			return false;
		}
	}

	@Override
	public String getTabItemNm() {
		// The tab name comes straight from menuDispNm, so an unset display name gives a null tab
		// name.
		return getMenuDispNm();
	}

	@Override
	public String getTabItemId() {
		return getMenuID();
	}

}
