/*
 * A display-type code and name used as a tab entry: the code is the tab id and the name is the tab
 * label.
 */
package com.minolio.base.data.entity.common.catalog;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingUtils;
import unnamed.TabItem;

public class CatalogDispTypeListItem extends ReactingData implements TabItem{
    private String spcshopDispTypeCd;   // 프로모션 디스플레이 타입 코드
    private String spcshopDispTypeNm;   // 프로모션 디스플레이 타입 명

    public String getSpcshopDispTypeCd() {
        return spcshopDispTypeCd;
    }

    public String getSpcshopDispTypeNm() {
        return spcshopDispTypeNm;
    }

    /**
     * Both tab getters return the raw fields, so an unset code gives a null tab id and an unset
     * name gives a null label.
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

    @Override
    public String getReacting(String param) {
        // Reacting lookups go through ReactingUtils with this entry as the source.
        return ReactingUtils.resolveReacting(this,param);
    }
}
