/*
 * Holds the state for one header row of a special store's category listing. That state is a view
 * type, an empty-result flag, the previous and current category names, the category list, the
 * store id and name, the available sort options with the chosen sort code, and the category level.
 * Getters and setters only read and write these fields. getReacting hands the whole object to
 * ReactingHelper to produce a reacting string from a suffix.
 */
package com.minolio.base.presentation.productlist.specialstore.entity;

import com.minolio.base.data.entity.SortList;
import com.minolio.base.data.entity.base.ReactingData;
import com.minolio.base.data.entity.specialstore.CtgTree;

import java.util.ArrayList;

import unnamed.ReactingHelper;

public class SpecialCategoryHeaderData extends ReactingData{
    /**
     * Has no range check here; any int stored by setViewType is returned as-is.
     */
    private int viewType;
    private boolean noItem; //특정 상품을 찾을 수 없는 경우
    private String prevCategoryName;//전 단계 카테고리 이름
    private String categoryName;// 현재 단계 프테고리 이름
    private ArrayList<CtgTree> dispCtgLists;//카테고리 정보
    private String spcshopId;//매장 ID
    private String spcshopNm;//매장명
    private ArrayList<SortList> sortLists;//소팅 리스트
    private String sortCd;//소팅 코드
    /**
     * Stays 0 until setDispCtgLvl is called, just as viewType does; the object fields stay null
     * and noItem stays false until their setters run.
     */
    private int dispCtgLvl;//카테고리 레벨

    /**
     * 소트 코드 값
     */
    public String getSortCd() {
        return sortCd;
    }

    /**
     * 메뉴 종류
     */
    public int getViewType() {
        return viewType;
    }

    /**
     * 아이템이 없는 경우
     */
    public boolean isNoItem() {
        return noItem;
    }

    /**
     * 카테고리 정렬 리스트
     */
    public ArrayList<CtgTree> getDispCtgLists() {
        return dispCtgLists;
    }

    /**
     * 브랜드 스토어 아이디
     */
    public String getSpcshopId() {
        return spcshopId;
    }

    /**
     * 브랜드 스토어 명
     */
    public String getSpcshopNm() {
        return spcshopNm;
    }

    /**
     * 소트 리스트
     */
    public ArrayList<SortList> getSortLists() {
        return sortLists;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPrevCategoryName() {
        return prevCategoryName;
    }

    public int getDispCtgLvl() {
        return dispCtgLvl;
    }

    public void setDispCtgLvl(int dispCtgLvl) {
        this.dispCtgLvl = dispCtgLvl;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setPrevCategoryName(String prevCategoryName) {
        this.prevCategoryName = prevCategoryName;
    }

    public void setNoItem(boolean noItem) {
        this.noItem = noItem;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getDispCtgLists. setSortLists behaves the same way.
     */
    public void setDispCtgLists(ArrayList<CtgTree> dispCtgLists) {
        this.dispCtgLists = dispCtgLists;
    }

    public void setSpcshopId(String spcshopId) {
        this.spcshopId = spcshopId;
    }

    public void setSpcshopNm(String spcshopNm) {
        this.spcshopNm = spcshopNm;
    }

    public void setSortLists(ArrayList<SortList> sortLists) {
        this.sortLists = sortLists;
    }

    /**
     * Passes this object and the suffix to ReactingHelper and returns its result unchanged;
     * nothing in this class builds the value.
     */
    @Override
    public String getReacting(String suffix) {
        return ReactingHelper.getReacting(this, suffix);
    }

    public void setSortCd(String sortCd) {
        this.sortCd = sortCd;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
