package com.minolio.feature.product.detail.data.entity.deal;

/**
 * 라이프매거진 연관리스트 정보를 저장하고 있는 클래스
 */
public class DealLifeMagazineList {
    /**
     * 노출 컴포넌트 ID
     */
    public String dispCmptId;

    /**
     * 노출 컴포넌트 명
     */
    public String dispCmptNm;

    /**
     * Same fields as DealItemDispCmptList but a separate type; both start as null.
     */
    public String getDispCmptId() {
        return dispCmptId;
    }

    public String getDispCmptNm() {
        return dispCmptNm;
    }

    public void setDispCmptId(String dispCmptId) {
        this.dispCmptId = dispCmptId;
    }

    public void setDispCmptNm(String dispCmptNm) {
        this.dispCmptNm = dispCmptNm;
    }
}
