/*
 * Read-only holder for Q&A counts (total, answered, awaiting answer) kept as strings; no setters
 * are declared, so each getter returns null until the fields are assigned.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.qna;

public class QnACountDataFromSearch {

    private String ansCnt;              // 답변완료
    private String totalCnt;            // 상품문의 총 갯수
    private String nAnsCnt;             // 답변대기

    public String getAnsCnt() {
        return ansCnt;
    }

    public String getTotalCnt() {
        return totalCnt;
    }

    public String getnAnsCnt() {
        return nAnsCnt;
    }

}
