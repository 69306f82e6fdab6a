/*
 * Describes one entry of a recipe's cookList: several text fields plus a list of image URLs,
 * filled through setters and read back through getters.
 */
package com.minolio.base.data.entity.recipe;

import java.util.ArrayList;

public class RecipeCookListItem {
    private String cookDesc;
    private String cookFirepCntt;
    /**
     * Stored and returned by reference, so changes made to the list after setCookImgUrlList, or
     * through getCookImgUrlList, are seen by every holder of this item.
     */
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

    public ArrayList<String> getCookImgUrlList() {
        return this.cookImgUrlList;
    }

    public String getCookIngrdNm() {
        return this.cookIngrdNm;
    }

    /**
     * The only getter in this class that maps null to an empty string, so callers can use its
     * result without a null check. For example, an unset cookOrdr yields "" while an unset
     * cookDesc still returns null.
     */
    public String getCookOrdr() {
        String cookOrdr = this.cookOrdr;
        return cookOrdr == null ? "" : cookOrdr;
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

    public void setCookDesc(String cookDesc) {
        this.cookDesc = cookDesc;
    }

    public void setCookFirepCntt(String cookFirepCntt) {
        this.cookFirepCntt = cookFirepCntt;
    }

    public void setCookImgUrlList(ArrayList<String> cookImgUrlList) {
        this.cookImgUrlList = cookImgUrlList;
    }

    public void setCookIngrdNm(String cookIngrdNm) {
        this.cookIngrdNm = cookIngrdNm;
    }

    public void setCookOrdr(String cookOrdr) {
        this.cookOrdr = cookOrdr;
    }

    public void setCookRplcTextNm(String cookRplcTextNm) {
        this.cookRplcTextNm = cookRplcTextNm;
    }

    public void setCookToolNm(String cookToolNm) {
        this.cookToolNm = cookToolNm;
    }

    public void setCooktipCntt(String cooktipCntt) {
        this.cooktipCntt = cooktipCntt;
    }
}
