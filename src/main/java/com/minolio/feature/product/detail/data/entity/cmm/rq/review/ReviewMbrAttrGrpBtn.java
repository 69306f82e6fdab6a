/*
 * Read-only description of the member-info button used by ReviewAttrGrpFilter: its label, guidance
 * text and link URL, each null until assigned.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review;

public class ReviewMbrAttrGrpBtn {
    private String btnNm;                   // 버튼명
    private String infoTxt;                 // 안내 문구
    private String url;                     // 링크 URL

    public String getBtnNm() {
        return btnNm;
    }

    public String getInfoTxt() {
        return infoTxt;
    }

    public String getUrl() {
        return url;
    }

}
