/*
 * Stores one entry of a product description: a method code, HTML content, an image URL and a
 * description division code, each with a plain getter and setter. Fields are public and start
 * null, and the class does not link descMthdCd to whether htmlCntt or imgUrl is filled.
 */
package com.minolio.feature.product.detail.data.entity.deal;

/**
 * 상품 상세 기술서 image 정보 저장하는 클래스
 */

public class DealDtlDescList {

    /**
     * 설명 방법 코드
     */
    public String descMthdCd;

    /**
     * html contents
     */
    public String htmlCntt;

    /**
     * image url
     */
    public String imgUrl;

    /**
     * 설명 구분 코드
     */
    public String itemDescDivCd;

    public String getDescMthdCd() {
        return descMthdCd;
    }

    public String getHtmlCntt() {
        return htmlCntt;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getItemDescDivCd() {
        return itemDescDivCd;
    }

    public void setDescMthdCd(String descMthdCd) {
        this.descMthdCd = descMthdCd;
    }

    public void setHtmlCntt(String htmlCntt) {
        this.htmlCntt = htmlCntt;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemDescDivCd(String itemDescDivCd) {
        this.itemDescDivCd = itemDescDivCd;
    }
}
