package com.minolio.feature.product.detail.data.entity.deal;

/**
 * 상품 상세 분류 컴포넌트의 정보를 저장하고 있는 클래스
 */
public class DealItemDispCmptList {

    /**
     * 분류코드(분류ID)
     */
    public String dispCmptId;

    /**
     * 분류명(분류 이름)
     */
    public String dispCmptNm;

    /**
     * Public fields with no defaults; id and name are set separately, so either may be null.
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
