/*
 * Payload of one home feed unit. It holds every field a unit may use side by side: a single banner
 * or a banner list, a title and description, product items, brand entries, and display categories
 * with the selected category id. Every field is public and is also reachable through a getter and
 * a setter. No field has a default, so any value the source leaves out stays null.
 */
package com.minolio.base.data.entity.siv;

import com.minolio.base.data.entity.BannerList;
import com.minolio.base.data.entity.DispCtgList;
import com.minolio.feature.product.abcmm.data.entity.ItemUnit;

import java.util.ArrayList;

public class SIVHomeListData {

    /**
     * Kept apart from dispCtgList; nothing here checks that this id matches an entry in that list.
     */
    public String selectedDispCtgId;
    public BannerList banr;
    public ArrayList<BannerList> banrList;
    public String desc;
    public String title;
    /**
     * The paging values stay as text and are never cross-checked, so totalPage need not equal
     * totalCount divided by pageSize. Callers must parse them and handle null or non-numeric text.
     */
    public String totalCount;
    public String totalPage;
    public String pageSize;
    public String page;
    /**
     * This is separate from SIVHome's hasNext, so the unit and the page each carry their own
     * value.
     */
    public String hasNext;
    public ArrayList<ItemUnit> itemList;      // 상품 단품 아이템 유닛
    /**
     * Holds BrandDataI rather than plain Brand, so each entry also carries its logo, banner, link
     * and product data.
     */
    public ArrayList<BrandDataI> brandList;
    public ArrayList<DispCtgList> dispCtgList;

    public BannerList getBanr() {
        return banr;
    }

    public ArrayList<BannerList> getBanrList() {
        return banrList;
    }

    public String getDesc() {
        return desc;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getSelectedDispCtgId() {
        return selectedDispCtgId;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPage() {
        return page;
    }

    public String getHasNext() {
        return hasNext;
    }

    public ArrayList<DispCtgList> getDispCtgList() {
        return dispCtgList;
    }

    public void setSelectedDispCtgId(String selectedDispCtgId) {
        this.selectedDispCtgId = selectedDispCtgId;
    }

    public void setBanrList(ArrayList<BannerList> banrList) {
        this.banrList = banrList;
    }

    /**
     * The list getters return the stored lists themselves, so changes made through them change
     * this payload.
     */
    public ArrayList<ItemUnit> getItemList() {
        return itemList;
    }

    public ArrayList<BrandDataI> getBrandList() {
        return brandList;
    }

    public void setBanr(BannerList banr) {
        this.banr = banr;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setHasNext(String hasNext) {
        this.hasNext = hasNext;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setBrandList(ArrayList<BrandDataI> brandList) {
        this.brandList = brandList;
    }

    public void setDispCtgList(ArrayList<DispCtgList> dispCtgList) {
        this.dispCtgList = dispCtgList;
    }
}
