/*
 * Response type for the item-check request, adding a BuyItemCheck payload to the shared Result
 * fields.
 */
package com.minolio.feature.product.detail.data.entity.cmm;

import com.api.abcmm.result.Result;

public class GetItemCheck extends Result {
    public BuyItemCheck data;

    public BuyItemCheck getData() {
        return data;
    }

    public void setData(BuyItemCheck data) {
        this.data = data;
    }
}
