/*
 * Intermediate holder that nests one PurchTogetherItemList inside the GetPurchTogetherAssoItem
 * payload; the field stays null until setPurchTogetherItemList is called.
 */
package com.minolio.feature.product.detail.data.entity.cmm.purch;

/**
 * 같이구매 아이템
 */
public class PurchTogetherAssoItem{
    private PurchTogetherItemList purchTogetherItemList;

    public PurchTogetherItemList getPurchTogetherItemList() {
        return purchTogetherItemList;
    }

    public void setPurchTogetherItemList(PurchTogetherItemList purchTogetherItemList) {
        this.purchTogetherItemList = purchTogetherItemList;
    }
}
