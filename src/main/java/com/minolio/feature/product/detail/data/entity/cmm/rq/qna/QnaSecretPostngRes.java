/*
 * Carries the result message and Y/N result flag of a secret-post check; both fields are public
 * and start as empty strings rather than null.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.qna;

// 비밀글 여부
public class QnaSecretPostngRes {
    public String resultMsg = "";
    public String resultYn = "";

    public String getResultMsg() {
        return resultMsg;
    }

    public String getResultYn() {
        return resultYn;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public void setResultYn(String resultYn) {
        this.resultYn = resultYn;
    }
}
