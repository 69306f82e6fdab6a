/*
 * Gathers a site's configuration in one Serializable object: site name, number and domain, the
 * main, plus, additional, stack and bottom menus, main banners, theme shops, new-open malls,
 * recommended apps, NoNativeList and EtcUrlList entries, and a focus menu id, a badge flag and
 * Usage data. Most fields are public and go through plain getters and setters that store and
 * return references without copying, so any list left unset stays null. Two site numbers are kept
 * apart: setUsageSiteNo writes usageSiteNo, while getSiteNo and setSiteNo use siteNo.
 */
package com.minolio.base.data.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class SiteList implements Serializable {



	public String siteDomain;

	/**
	 * MenuList entries are Serializable. Serializing a SiteList also needs every other element
	 * type held here to be serializable.
	 */
	public ArrayList<MenuList> menuList;

	public PlusMenu plusMenu;

	public ArrayList<PlusMenu> additionalMenuList;

	public ArrayList<StackMenuList> stackMenuList;

	public ArrayList<RecAppList> recAppList;

	public ArrayList<BottomMenu> bottomMenuList;

	public ArrayList<BannerList> mainBanrList;

	public ArrayList<ThemeShopList> themeShopList;

	public ArrayList<NewOpenMallList> newOpenMallList;

	public ArrayList<NoNativeList> noNativeList;

	public ArrayList<EtcUrlList> etcUrlList;

	/**
	 * 서비스 전체 신규 이미지 URL
	 */
	public String totalSvcNewImg;

	public String getTotalSvcNewImg() {
		return totalSvcNewImg;
	}

	public void setTotalSvcNewImg(String totalSvcNewImg) {
		this.totalSvcNewImg = totalSvcNewImg;
	}

	public String focusMenuId;

	public String bottomMenuCtgNewBadgeYn;
	/**
	 * 사용하는 기능의 리스트 정보
	 */
	public Usage usage;
	/**
	 * 사이트 번호
	 */
	private String usageSiteNo;

	/**
	 * Kept separate from usageSiteNo; getSiteNo returns only this field.
	 */
	private String siteNo;
	/**
	 * 사이트명
	 */
	public String siteNm;

	public ArrayList<MenuList> getMenuList() {
		return menuList;
	}

	public PlusMenu getPlusMenu() {
		return plusMenu;
	}

	public ArrayList<PlusMenu> getAdditionalMenuList() {
		return additionalMenuList;
	}

	public ArrayList<StackMenuList> getStackMenuList() {
		return stackMenuList;
	}

	public ArrayList<RecAppList> getRecAppList() {
		return recAppList;
	}

	public ArrayList<BannerList> getMainBanrList() {
		return mainBanrList;
	}

	public ArrayList<BottomMenu> getBottomMenuList() {
		return bottomMenuList;
	}

	public ArrayList<ThemeShopList> getThemeShopList() {
		return themeShopList;
	}

	public ArrayList<NewOpenMallList> getNewOpenMallList() {
		return newOpenMallList;
	}

	public ArrayList<NoNativeList> getNoNativeList() {
		return noNativeList;
	}

	public ArrayList<EtcUrlList> getEtcUrlList() {
		return etcUrlList;
	}

	public String getFocusMenuId() {
		return focusMenuId;
	}
	public String getBottomMenuCtgNewBadgeYn() {
		return bottomMenuCtgNewBadgeYn;
	}
	public Usage getUsage() {
		return usage;
	}

	/**
	 * 사이트 번호
	 */
	public String getSiteNo() {
		return siteNo;
	}

	public String getSiteNm() {
		return siteNm;
	}

	public void setMenuList(ArrayList<MenuList> menuList) {
		this.menuList = menuList;
	}
	public void setPlusMenu(PlusMenu plusMenu) {
		this.plusMenu = plusMenu;
	}
	public void setAdditionalMenuList(ArrayList<PlusMenu> additionalMenuList) {
		this.additionalMenuList = additionalMenuList;
	}
	public void setBottomMenuList(ArrayList<BottomMenu> bottomMenuList) {
		this.bottomMenuList = bottomMenuList;
	}
	public void setRecAppList(ArrayList<RecAppList> recAppList) {
		this.recAppList = recAppList;
	}
	public void setNewOpenMallList(ArrayList<NewOpenMallList> newOpenMallList) {
		this.newOpenMallList = newOpenMallList;
	}
	public void setThemeShopList(ArrayList<ThemeShopList> themeShopList) {
		this.themeShopList = themeShopList;
	}
	public void setEtcUrlList(ArrayList<EtcUrlList> etcUrlList) {
		this.etcUrlList = etcUrlList;
	}
	public void setFocusMenuId(String focusMenuId) {
		this.focusMenuId = focusMenuId;
	}
	public void setBottomMenuCtgNewBadgeYn(String bottomMenuCtgNewBadgeYn) {
		this.bottomMenuCtgNewBadgeYn = bottomMenuCtgNewBadgeYn;
	}
	public void setUsage(Usage usage) {
		this.usage = usage;
	}
	/**
	 * Writes usageSiteNo, not siteNo, so getSiteNo does not see this value.
	 */
	public void setUsageSiteNo(String siteNo) {
		this.usageSiteNo = siteNo;
	}
	public void setSiteNo(String siteNo) {
		this.siteNo = siteNo;
	}
	public void setSiteNm(String siteNm) {
		this.siteNm = siteNm;
	}
	public void setSiteDomain(String siteDomain) { this.siteDomain = siteDomain; }

	public String getSiteDomain() { return siteDomain; }
}
