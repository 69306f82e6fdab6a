/*
 * Holds one banner entry in a recipe list. It inherits the key-value store, recipe type and tag
 * from RecipeListBaseItem and exposes its banner strings through the BannerItem getters. Its
 * fields are public, so they can be written directly or through the setters, and each getter reads
 * one field back unchanged.
 */
package com.minolio.base.data.entity.recipe;

import unnamed.AdvertUtil;
import unnamed.BannerItem;
import unnamed.ReactingUtil;

public class RecipeBannerItem extends RecipeListBaseItem implements BannerItem {
    public String banrRplcTextNm;
    public String imgFileNm;
    public String imgHeight;
    public String imgWidth;
    public String linkUrl;
    public String maiTitleNm1;
    public String maiTitleNm2;
    public String subtitlNm1;
    public String subtitlNm2;
    public String title;

    @Override
    public String getBanrRplcTextNm() {
        return this.banrRplcTextNm;
    }

    @Override
    public String getImgFileNm() {
        return this.imgFileNm;
    }

    @Override
    public String getImgHeight() {
        return this.imgHeight;
    }

    @Override
    public String getImgWidth() {
        return this.imgWidth;
    }

    @Override
    public String getLinkUrl() {
        return this.linkUrl;
    }

    /**
     * Returns the same linkUrl field as getLinkUrl, so one setLinkUrl call changes both.
     */
    @Override
    public String getLnkdUrl() {
        return this.linkUrl;
    }

    @Override
    public String getMainTitle01() {
        return this.maiTitleNm1;
    }

    @Override
    public String getMainTitle02() {
        return this.maiTitleNm2;
    }

    @Override
    public String getSubTitle01() {
        return this.subtitlNm1;
    }

    @Override
    public String getSubTitle02() {
        return this.subtitlNm2;
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    public void setBanrRplcTextNm(String banrRplcTextNm) {
        this.banrRplcTextNm = banrRplcTextNm;
    }

    /**
     * Unlike the other setters here, this one overrides a supertype declaration.
     */
    @Override
    public void setImgFileNm(String imgFileNm) {
        this.imgFileNm = imgFileNm;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    public void setImgWidth(String imgWidth) {
        this.imgWidth = imgWidth;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    /**
     * Passes this whole item to AdvertUtil rather than a single field, so the result depends on
     * whatever state that helper reads from it.
     */
    @Override
    public String getAdvertYn() {
        return AdvertUtil.getAdvertYn(this);
    }

    /**
     * Repeats the inherited delegation, so ReactingUtil receives this object with the static type
     * RecipeBannerItem.
     */
    @Override
    public String getReacting(String key) {
        return ReactingUtil.getReacting(this, key);
    }
}
