/*
 * One display-type tab of the catalog, a code and a name; through TabItem the code serves as the
 * tab id and the name as its label, and CatalogPresenter marks a tab selected when this id equals
 * its current tab id.
 */
package com.minolio.feature.legacy.catalog.data.entity;

import unnamed.TabItem;

public class CatalogDispTypeListItem implements TabItem {
    private String spcshopDispTypeCd;
    private String spcshopDispTypeNm;

    public String getSpcshopDispTypeCd() {
        return spcshopDispTypeCd;
    }

    public String getSpcshopDispTypeNm() {
        return spcshopDispTypeNm;
    }

    /**
     * Must be non-null for tabs in the response, since CatalogPresenter calls equals on it.
     */
    @Override
    public String getTabItemId() {
        return spcshopDispTypeCd;
    }

    @Override
    public String getTabItemNm() {
        return spcshopDispTypeNm;
    }

    public void setSpcshopDispTypeCd(String spcshopDispTypeCd) {
        this.spcshopDispTypeCd = spcshopDispTypeCd;
    }

    public void setSpcshopDispTypeNm(String spcshopDispTypeNm) {
        this.spcshopDispTypeNm = spcshopDispTypeNm;
    }
}
