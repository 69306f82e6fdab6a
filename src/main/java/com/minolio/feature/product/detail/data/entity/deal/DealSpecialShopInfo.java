package com.minolio.feature.product.detail.data.entity.deal;

/**
 * 특별 상품관 정보를 저장하고 있는 클래스
 */
public class DealSpecialShopInfo {
    /**
     * main url
     */
    public String mainUrl;

    /**
     * 특별 상품관 명
     */
    public String spcshopNm;

    /**
     * Both fields are public and start as null, so either may be read before any setter runs.
     */
    public String getMainUrl() {
        return mainUrl;
    }

    public String getSpcshopNm() {
        return spcshopNm;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public void setSpcshopNm(String spcshopNm) {
        this.spcshopNm = spcshopNm;
    }
}
