/*
 * Describes one tab by name and cornrSetDivCd, and meets the ReactingData contract by handing this
 * instance and the given activity to ReactingDefaults. The fields are public, so the setters are
 * not the only way their values change.
 */
package com.minolio.base.data.entity.common.planshopdetail;

import com.minolio.base.data.entity.base.ReactingData;

import unnamed.ReactingDefaults;

public class PlanShopTabList extends ReactingData {

    public String cornrSetDivCd;
    public String name;

    public String getCornrSetDivCd() {
        return cornrSetDivCd;
    }

    public String getName() {
        return name;
    }

    public void setCornrSetDivCd(String cornrSetDivCd) {
        this.cornrSetDivCd = cornrSetDivCd;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getReacting(String activity) {
        return ReactingDefaults.getReacting(this, activity);
    }
}
