package com.minolio.base.data.entity.recipe;

import java.util.ArrayList;

/**
 * One cooking step of a recipe detail. Every field stays null until it is set, except what
 * getCookOrdr reports.
 */
public class RecipeCookListItem {
    private String cookDesc;
    private String cookFirepCntt;
    private ArrayList<String> cookImgUrlList;
    private String cookIngrdNm;
    private String cookOrdr;
    private String cookRplcTextNm;
    private String cookToolNm;
    private String cooktipCntt;

    public String getCookDesc() {
        return this.cookDesc;
    }

    public String getCookFirepCntt() {
        return this.cookFirepCntt;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public ArrayList<String> getCookImgUrlList() {
        return this.cookImgUrlList;
    }

    public String getCookIngrdNm() {
        return this.cookIngrdNm;
    }

    /**
     * A missing order comes back as "", so callers can show or compare it without a null check.
     */
    public String getCookOrdr() {
        String str = this.cookOrdr;
        return str == null ? "" : str;
    }

    public String getCookRplcTextNm() {
        return this.cookRplcTextNm;
    }

    public String getCookToolNm() {
        return this.cookToolNm;
    }

    public String getCooktipCntt() {
        return this.cooktipCntt;
    }

    public void setCookDesc(String str) {
        this.cookDesc = str;
    }

    public void setCookFirepCntt(String str) {
        this.cookFirepCntt = str;
    }

    public void setCookImgUrlList(ArrayList<String> arrayList) {
        this.cookImgUrlList = arrayList;
    }

    public void setCookIngrdNm(String str) {
        this.cookIngrdNm = str;
    }

    public void setCookOrdr(String str) {
        this.cookOrdr = str;
    }

    public void setCookRplcTextNm(String str) {
        this.cookRplcTextNm = str;
    }

    public void setCookToolNm(String str) {
        this.cookToolNm = str;
    }

    public void setCooktipCntt(String str) {
        this.cooktipCntt = str;
    }
}
