/*
 * Describes one recommended review attribute together with the group it belongs to;
 * ReviewAttrGrpFilter keeps lists of these for its item and member attribute filters. Fields are
 * public and null until assigned.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review;

public class ReviewAttrItem {
    public String recomAttrId;            // 추천속성ID
    public String recomAttrNm;            // 추천속성명
    public String recomAttrGrpId;        // 추천속성그룹ID
    public String recomAttrGrpNm;        // 추천속성그룹명

    public String getRecomAttrGrpId() {
        return recomAttrGrpId;
    }

    public String getRecomAttrGrpNm() {
        return recomAttrGrpNm;
    }

    public String getRecomAttrId() {
        return recomAttrId;
    }

    public String getRecomAttrNm() {
        return recomAttrNm;
    }
}
