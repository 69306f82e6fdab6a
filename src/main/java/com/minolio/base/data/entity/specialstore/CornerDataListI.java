/*
 * Extends ItemList with the fields of the element type held in CornrList.tmpDataList: six
 * SpecialBanner slots, SsgBrichShopItem, KeywordList and SnsBanrList data, and plain string fields
 * for ids, names, urls and image details. Every field is public and has a getter. Only
 * snsBanrList, textBanr3, type, url, dispCtgId and dispCtgNm have setters, so the rest can be set
 * only through the public fields. Reacting key lookups are passed to ReactingHelper.resolve with
 * this object.
 */
package com.minolio.base.data.entity.specialstore;

import com.minolio.base.data.entity.ItemList;
import com.minolio.base.data.entity.brich.KeywordList;
import com.minolio.base.data.entity.brich.SsgBrichShopItem;

import java.util.ArrayList;

import unnamed.ReactingHelper;

public class CornerDataListI extends ItemList {

    /**
     * textBanr1, textBanr2, textBanr3, textBanr, imageBanr and vodBanr all share the SpecialBanner
     * type and differ only by field name, so callers pick a slot by the field they read.
     */
    public SpecialBanner textBanr1;
    public SpecialBanner textBanr2;
    public ArrayList<SsgBrichShopItem> selrhList;
    public String dispCtgId;
    public String dispCtgNm;
    public String dispCtgLinkUrl;
    public ArrayList<KeywordList> keywordList;
    public SpecialBanner imageBanr;
    public SpecialBanner textBanr;
    /**
     * keywordInfo holds a single KeywordList, kept apart from the keywordList list field.
     */
    public KeywordList keywordInfo;
    public SpecialBanner textBanr3;
    public SpecialBanner vodBanr;
    public String banrNm;
    public String banrDesc;
    /**
     * url and lnkdUrl are separate fields with no link between them in this class, so setUrl
     * changes only url.
     */
    public String url;
    public String type;
    public String shortcutImg;
    public String imgFileNm;
    /**
     * Image width and height are kept as strings, so any caller that needs numbers has to parse
     * them and handle null or non-numeric text.
     */
    public String imgWidth;
    public String imgHeight;
    public String lnkdUrl;
    public ArrayList<SnsBanrList> snsBanrList;

    public String getDispCtgId() {
        return dispCtgId;
    }

    public String getDispCtgNm() {
        return dispCtgNm;
    }

    public String getDispCtgLinkUrl() {
        return dispCtgLinkUrl;
    }

    public String getType() {
        return type;
    }

    public String getShortcutImg() {
        return shortcutImg;
    }

    public String getImgFileNm() {
        return imgFileNm;
    }

    public String getImgWidth() {
        return imgWidth;
    }

    public String getImgHeight() {
        return imgHeight;
    }

    public String getLnkdUrl() {
        return lnkdUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getBanrDesc() {
        return banrDesc;
    }

    public String getBanrNm() {
        return banrNm;
    }

    public SpecialBanner getTextBanr1() {
        return textBanr1;
    }

    public SpecialBanner getTextBanr2() {
        return textBanr2;
    }

    public SpecialBanner getTextBanr3() {
        return textBanr3;
    }

    public SpecialBanner getVodBanr() {
        return vodBanr;
    }

    public ArrayList<SsgBrichShopItem> getSelrhList() {
        return selrhList;
    }

    public ArrayList<KeywordList> getKeywordList() {
        return keywordList;
    }

    public SpecialBanner getImageBanr() {
        return imageBanr;
    }

    public SpecialBanner getTextBanr() {
        return textBanr;
    }

    public KeywordList getKeywordInfo() {
        return keywordInfo;
    }

    public ArrayList<SnsBanrList> getSnsBanrList() {
        return snsBanrList;
    }

    public void setSnsBanrList(ArrayList<SnsBanrList> snsBanrList) {
        this.snsBanrList = snsBanrList;
    }

    public void setTextBanr3(SpecialBanner textBanr3) {
        this.textBanr3 = textBanr3;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDispCtgId(String dispCtgId) {
        this.dispCtgId = dispCtgId;
    }

    public void setDispCtgNm(String dispCtgNm) {
        this.dispCtgNm = dispCtgNm;
    }

    @Override
    public String getReacting(String fullKey) {
        return ReactingHelper.resolve(this, fullKey);
    }
}
