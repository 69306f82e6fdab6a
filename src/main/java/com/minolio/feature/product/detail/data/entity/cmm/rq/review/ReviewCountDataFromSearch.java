/*
 * Read-only holder for review counts (total, photo, video) kept as strings; with no setters
 * declared, each getter returns null until the fields are assigned.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review;

public class ReviewCountDataFromSearch {
    private String imgCnt;                          // 포토리뷰
    private String totalCnt;                        // 리뷰 총갯수
    private String vodCnt;                          // 비디오리뷰

    public String getImgCnt() {
        return imgCnt;
    }

    public String getTotalCnt() {
        return totalCnt;
    }

    public String getVodCnt() {
        return vodCnt;
    }
}
