/*
 * Holds one personalized section as a plain data holder. It stores title, code, colour and infra
 * strings, a subtitle, a list of ForYouItemUnit items, a list of Brand entries and a list of image
 * URL strings. All fields are private and reached only through getters and setters that read or
 * assign them directly, with no copying, checks or defaults.
 */
package com.minolio.base.data.entity.common.foryou;

import com.minolio.base.data.entity.siv.Brand;

import java.util.ArrayList;

public class ForYouItem {

    private String psnzDivTitle;
    private String psnzDivCd;
    /**
     * ForYouItemUnit also has psnzDivCd and psnzDivTitle fields; nothing in this class copies its
     * own values into the units in this list.
     */
    private ArrayList<ForYouItemUnit> itemList;
    private ArrayList<Brand> brandList;
    private String maiTitleNm1;
    private ArrayList<String> brandItemImgList;
    private String psnzDivColorCd;
    private String psnzAppInfraCode;
    private String subtitlNm1;

    /**
     * List getters hand back the stored ArrayList itself, so edits made by the caller change this
     * item too.
     */
    public ArrayList<String> getBrandItemImgList() {
        return brandItemImgList;
    }

    public ArrayList<Brand> getBrandList() {
        return brandList;
    }

    public ArrayList<ForYouItemUnit> getItemList() {
        return itemList;
    }

    public String getMaiTitleNm1() {
        return maiTitleNm1;
    }

    public String getPsnzAppInfraCode() {
        return this.psnzAppInfraCode;
    }

    public String getPsnzDivCd() {
        return psnzDivCd;
    }

    public String getPsnzDivColorCd() {
        return psnzDivColorCd;
    }

    public String getPsnzDivTitle() {
        return psnzDivTitle;
    }

    public String getSubtitlNm1() {
        return subtitlNm1;
    }

    public void setBrandItemImgList(ArrayList<String> brandItemImgList) {
        this.brandItemImgList = brandItemImgList;
    }

    public void setBrandList(ArrayList<Brand> brandList) {
        this.brandList = brandList;
    }

    public void setItemList(ArrayList<ForYouItemUnit> itemList) {
        this.itemList = itemList;
    }

    public void setMaiTitleNm1(String maiTitleNm1) {
        this.maiTitleNm1 = maiTitleNm1;
    }

    public void setPsnzAppInfraCode(String psnzAppInfraCode) {
        this.psnzAppInfraCode = psnzAppInfraCode;
    }

    public void setPsnzDivCd(String psnzDivCd) {
        this.psnzDivCd = psnzDivCd;
    }

    public void setPsnzDivColorCd(String psnzDivColorCd) {
        this.psnzDivColorCd = psnzDivColorCd;
    }

    public void setPsnzDivTitle(String psnzDivTitle) {
        this.psnzDivTitle = psnzDivTitle;
    }

    public void setSubtitlNm1(String subtitlNm1) {
        this.subtitlNm1 = subtitlNm1;
    }
}
