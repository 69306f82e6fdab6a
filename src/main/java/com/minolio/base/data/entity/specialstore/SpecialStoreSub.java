/*
 * Extends SpecialStoreMain with category navigation fields, sort options, totals, flags and item
 * data, all set through setters. It reuses the parent's ctgTree, shareInfo and clipInfo fields, so
 * its share getters behave like the parent's, reading from those two objects, with only the link
 * type changed. The constructor seeds subCtgList as an empty list, while every other list field
 * starts null.
 */
package com.minolio.base.data.entity.specialstore;

import com.minolio.base.data.entity.ItemUnit;
import com.minolio.base.data.entity.SortList;
import com.minolio.base.data.entity.category.SiblingCtg;
import com.minolio.feature.legacy.data.entity.ItemDtl;
import com.minolio.feature.legacy.data.entity.Total;

import java.util.ArrayList;

import com.melvetix.data.DisplayMall;
import unnamed.ReactingUtil;

public class SpecialStoreSub extends SpecialStoreMain {
    public CurrentCtg currentCtg;
    public ArrayList<SiblingCtg> siblingCtgList;
    public ArrayList<CtgTree> subCtgList;
    public ArrayList<SortList> sortList;
    public Total total;
    public String noItemYn;
    public String cornrItemShowYn;
    public ItemDtl itemDtl;
    public CtgItemData ctgItemData;

    /**
     * Starting with an empty list lets callers iterate getSubCtgList without a null check until
     * setSubCtgList replaces the list, possibly with null.
     */
    public SpecialStoreSub() {
        subCtgList = new ArrayList<>();
    }

    public String getCornrItemShowYn() {
        return cornrItemShowYn;
    }

    public CtgItemData getCtgItemData() {
        return ctgItemData;
    }

    /**
     * Behaves the same as the parent's getter; this getter and setCtgTree below both use the
     * inherited ctgTree field, so the parent and this class always see one value.
     */
    @Override
    public CtgTree getCtgTree() {
        return ctgTree;
    }

    public CurrentCtg getCurrentCtg() {
        return currentCtg;
    }

    public ItemDtl getItemDtl() {
        return itemDtl;
    }

    public String getNoItemYn() {
        return noItemYn;
    }

    /**
     * As in the parent, this throws NullPointerException when shareInfo is null, and the item id
     * and site number getters below likewise need clipInfo.
     */
    @Override
    public String getShareImageUrl() {
        return shareInfo.getSnsImg();
    }

    @Override
    public String getShareItemId() {
        return clipInfo.getAttnTgtIdnfNo1();
    }

    @Override
    public String getShareItemNm() {
        return shareInfo.getSnsTitle();
    }

    @Override
    public String getShareItemUrl() {
        return shareInfo.getSnsUrl();
    }

    /**
     * Differs from the parent's SPECIAL, so callers of getShareLinkType can tell the two classes
     * apart.
     */
    @Override
    public String getShareLinkType() {
        return "PLANSHOP";
    }

    @Override
    public String getShareSiteNo() {
        return clipInfo.getSiteNo();
    }

    @Override
    public int getShareType() {
        return 1;
    }

    /**
     * Always null, as in the parent.
     */
    @Override
    public ItemUnit getShareUnit(DisplayMall mallInfo) {
        return null;
    }

    public ArrayList<SiblingCtg> getSiblingCtgList() {
        return siblingCtgList;
    }

    public ArrayList<SortList> getSortList() {
        return sortList;
    }

    public ArrayList<CtgTree> getSubCtgList() {
        return subCtgList;
    }

    @Override
    public String getSummary() {
        return shareInfo.getSnsSummary();
    }

    public Total getTotal() {
        return total;
    }

    public void setCornrItemShowYn(String cornrItemShowYn) {
        this.cornrItemShowYn = cornrItemShowYn;
    }

    public void setCtgItemData(CtgItemData ctgItemData) {
        this.ctgItemData = ctgItemData;
    }

    @Override
    public void setCtgTree(CtgTree ctgTree) {
        this.ctgTree = ctgTree;
    }

    public void setCurrentCtg(CurrentCtg currentCtg) {
        this.currentCtg = currentCtg;
    }

    public void setItemDtl(ItemDtl itemDtl) {
        this.itemDtl = itemDtl;
    }

    public void setNoItemYn(String noItemYn) {
        this.noItemYn = noItemYn;
    }

    public void setSiblingCtgList(ArrayList<SiblingCtg> siblingCtgList) {
        this.siblingCtgList = siblingCtgList;
    }

    public void setSortList(ArrayList<SortList> sortList) {
        this.sortList = sortList;
    }

    public void setSubCtgList(ArrayList<CtgTree> subCtgList) {
        this.subCtgList = subCtgList;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    /**
     * Passes this instance and the field name to ReactingUtil.reacting, just as the parent's
     * version does.
     */
    @Override
    public String getReacting(String fieldName) {
        return ReactingUtil.reacting(this, fieldName);
    }

}
