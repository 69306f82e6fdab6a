/*
 * Wraps the buy-together payload in a Result subclass, exposing it through both the public data
 * field and its accessors.
 */
package com.minolio.feature.product.detail.data.entity.cmm.purch;

import com.api.abcmm.result.Result;

/**
 * 같이구매 데이터
 */
public class GetPurchTogetherAssoItem extends Result {
    public PurchTogetherAssoItem data;

    public PurchTogetherAssoItem getData() {
        return data;
    }

    public void setData(PurchTogetherAssoItem data) {
        this.data = data;
    }
}
