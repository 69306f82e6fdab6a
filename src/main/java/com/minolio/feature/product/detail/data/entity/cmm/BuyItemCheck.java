/*
 * Holds the data part of an item-check response, which wraps a single BuySiteModInfo that stays
 * null until it is set.
 */
package com.minolio.feature.product.detail.data.entity.cmm;

public class BuyItemCheck {
    private BuySiteModInfo buySiteModInfo;

    public BuySiteModInfo getBuySiteModInfo() {
        return buySiteModInfo;
    }

    public void setBuySiteModInfo(BuySiteModInfo buySiteModInfo) {
        this.buySiteModInfo = buySiteModInfo;
    }
}
