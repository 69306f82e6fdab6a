/*
 * Adds a nested banner, a single item, an item list and text fields on top of BannerList, and
 * routes its attention and reacting values through AttnHelper and ReactingHelper using this
 * object. The banner field has this same type, so entries can nest one or more levels deep.
 */
package com.minolio.base.data.entity;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import unnamed.AttnHelper;
import unnamed.ReactingHelper;

public class CornrCmptTgtList extends BannerList {

    public CornrCmptTgtList banner;
    public ItemUnit item;
    /**
     * Private, unlike the other fields, so it is reachable only through getItemList and
     * setItemList.
     */
    private ArrayList<ItemUnit> itemList;
    public String recipeNm;
    public String titleShadUseYn;

    /**
     * Passes this object to AttnHelper on every call; nothing is cached.
     */
    @androidx.annotation.Nullable
    @Override
    public String getUItemIdAndSaleStrNo() {
        return AttnHelper.uItemIdAndSaleStrNo(this);
    }

    @Override
    public String getNeedAdultCertification() {
        return AttnHelper.needAdultCertification(this);
    }

    @Nullable
    @Override
    public String getAttnDivCd() {
        return AttnHelper.attnDivCd(this);
    }

    @Nullable
    @Override
    public String getAttnDivDtlCd() {
        return AttnHelper.attnDivDtlCd(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo1() {
        return AttnHelper.attnTgtIdnfNo1(this);
    }

    @Nullable
    @Override
    public String getAttnTgtIdnfNo2() {
        return AttnHelper.attnTgtIdnfNo2(this);
    }

    @Nullable
    @Override
    public String getInfloSiteNo() {
        return AttnHelper.infloSiteNo(this);
    }


    public CornrCmptTgtList getBanner() {
        return this.banner;
    }

    public ItemUnit getItem() {
        return this.item;
    }

    public ArrayList<ItemUnit> getItemList() {
        return this.itemList;
    }

    /**
     * Turns both null and the empty string into "", so callers never receive null; an unset
     * recipeNm yields "".
     */
    public String getRecipeNm() {
        return TextUtils.isEmpty(this.recipeNm) ? "" : this.recipeNm;
    }

    public String getTitleShadUseYn() {
        return this.titleShadUseYn;
    }

    public void setBanner(CornrCmptTgtList banner) {
        this.banner = banner;
    }

    public void setItem(ItemUnit item) {
        this.item = item;
    }

    public void setItemList(ArrayList<ItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setRecipeNm(String recipeNm) {
        this.recipeNm = recipeNm;
    }

    public void setTitleShadUseYn(String titleShadUseYn) {
        this.titleShadUseYn = titleShadUseYn;
    }

    @Override
    public String getReacting(String name) {
        return ReactingHelper.reacting(this, name);
    }

}
