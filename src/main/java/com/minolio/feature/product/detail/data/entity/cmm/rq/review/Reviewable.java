/*
 * Holds whether a review can be written, along with the deadline text, restriction messages and
 * link shown with it; only the flag is interpreted, and the text fields are returned as stored.
 */
package com.minolio.feature.product.detail.data.entity.cmm.rq.review;

import android.text.TextUtils;

public class Reviewable {
    private String reviewableYn;                // 구매후기 작성 가능여부
    private String deadlineText;                // 구매후기 작성 기한 텍스트
    private String msg;                         // 작성제한 메세지
    private String msgDesc;                     // 작성제안 서브타이틀 메세지
    private String reviewableUrl;               // 링크유알엘

    public String getDeadlineText() {
        return deadlineText;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsgDesc() {
        return msgDesc;
    }

    public String getReviewableUrl() {
        return reviewableUrl;
    }

    /**
     * Only "Y" in either case gives true; null, empty, "N" or any other value gives false, and the
     * isEmpty check keeps a null value from reaching equalsIgnoreCase.
     */
    public boolean isReviewableYn() {
        return !TextUtils.isEmpty(reviewableYn) && reviewableYn.equalsIgnoreCase("Y");
    }
}
