/*
 * Extends PlanShopItems with a priorItemId string.
 */
package com.minolio.base.data.entity.common.planshop;

import unnamed.ReactingDefaults;

public class HappyPlanshopItem extends PlanShopItems {

    public String priorItemId;

    public String getPriorItemId() {
        return priorItemId;
    }

    public void setPriorItemId(String priorItemId) {
        this.priorItemId = priorItemId;
    }

    /**
     * Calls the helper with this class as the static type of this, which picks a more specific
     * overload only if the helper declares one.
     */
    @Override
    public String getReacting(String activity) {
        return ReactingDefaults.getReacting(this, activity);
    }
}
