package com.minolio.feature.product.detail.data.entity.cmm.rq;

import com.api.abcmm.result.Result;

/**
 * Response of ReqRecommendReview: the review and Q&A sections under data.
 */
public class GetRQData extends Result {
    public RQData data;

    public RQData getData() {
        return data;
    }
}
