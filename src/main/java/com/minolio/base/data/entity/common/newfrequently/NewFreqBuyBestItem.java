/*
 * Wraps a single NewFreqBuySubItem under bestbuy, which is null until the setter is called.
 */
package com.minolio.base.data.entity.common.newfrequently;

public class NewFreqBuyBestItem {
    private NewFreqBuySubItem bestbuy;

    public NewFreqBuySubItem getBestbuy() {
        return bestbuy;
    }

    public void setBestbuy(NewFreqBuySubItem bestbuy) {
        this.bestbuy = bestbuy;
    }
}
