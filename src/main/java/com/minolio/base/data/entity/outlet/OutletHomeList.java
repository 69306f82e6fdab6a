/*
 * Wraps one outlet home section: data holds the OutletHomeItem and unitType holds a string. The
 * nested UnitType annotation groups seven string constants under one name.
 */
package com.minolio.base.data.entity.outlet;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("WeakerAccess")
public class OutletHomeList {
    public OutletHomeItem data;
    public String unitType;

    public OutletHomeItem getData() {
        return data;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setData(OutletHomeItem data) {
        this.data = data;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    /**
     * Source retention means the compiler discards the annotation itself, but its constants can
     * still be referenced, for example as UnitType.MAIN_BANNER.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UnitType {
        String QUICK_CATE_BANNER = "quickCateBanner";
        String MAIN_BANNER = "mainBanner";
        String OUTLET_LIVE = "outletLive";
        String ZONE_NM = "zoneNm";
        String BRAND_CONTENTS = "brandContents";
        String BEST = "best";
        String SUB_BANNER = "subBanner";
    }
}
