/*
 * Holds one display category path for a product as ID and name pairs at four levels: large,
 * medium, small and detail. Each field is public and has a matching getter and setter that read or
 * write it with no checks, so null passes straight through. Nothing keeps the levels consistent
 * with one another: a setter for one level leaves the others unchanged. Callers must therefore set
 * each ID together with its name, and fill every level they later read.
 */
package com.minolio.feature.product.detail.data.entity.deal;

/**
 * 상품 상세 분류 카테고리 정보를 저장하고 있는 클래스
 */

public class DealItemDispCtgList{

    /**
     * 세분류ID
     */
    public String dispCtgDclsId;

    /**
     * 세분류명
     */
    public String dispCtgDclsNm;

    /**
     * 대분류ID
     */
    public String dispCtgLclsId;

    /**
     * 대분류명
     */
    public String dispCtgLclsNm;

    /**
     * 중분류ID
     */
    public String dispCtgMclsId;

    /**
     * 중분류명
     */
    public String dispCtgMclsNm;

    /**
     * 소분류ID
     */
    public String dispCtgSclsId;

    /**
     * 소분류명
     */
    public String dispCtgSclsNm;

    /**
     * The accessors are ordered alphabetically, so the detail level comes first even though it is
     * the deepest of the four.
     */
    public String getDispCtgDclsId() {
        return dispCtgDclsId;
    }

    public String getDispCtgDclsNm() {
        return dispCtgDclsNm;
    }

    public String getDispCtgLclsId() {
        return dispCtgLclsId;
    }

    public String getDispCtgLclsNm() {
        return dispCtgLclsNm;
    }

    public String getDispCtgMclsId() {
        return dispCtgMclsId;
    }

    public String getDispCtgMclsNm() {
        return dispCtgMclsNm;
    }

    public String getDispCtgSclsId() {
        return dispCtgSclsId;
    }

    public String getDispCtgSclsNm() {
        return dispCtgSclsNm;
    }

    public void setDispCtgDclsId(String dispCtgDclsId) {
        this.dispCtgDclsId = dispCtgDclsId;
    }

    public void setDispCtgDclsNm(String dispCtgDclsNm) {
        this.dispCtgDclsNm = dispCtgDclsNm;
    }

    public void setDispCtgLclsId(String dispCtgLclsId) {
        this.dispCtgLclsId = dispCtgLclsId;
    }

    public void setDispCtgLclsNm(String dispCtgLclsNm) {
        this.dispCtgLclsNm = dispCtgLclsNm;
    }

    public void setDispCtgMclsId(String dispCtgMclsId) {
        this.dispCtgMclsId = dispCtgMclsId;
    }

    public void setDispCtgMclsNm(String dispCtgMclsNm) {
        this.dispCtgMclsNm = dispCtgMclsNm;
    }

    public void setDispCtgSclsId(String dispCtgSclsId) {
        this.dispCtgSclsId = dispCtgSclsId;
    }

    public void setDispCtgSclsNm(String dispCtgSclsNm) {
        this.dispCtgSclsNm = dispCtgSclsNm;
    }
}
