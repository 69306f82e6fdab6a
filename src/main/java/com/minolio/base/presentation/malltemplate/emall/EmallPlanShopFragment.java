/*
 * Reuses the common plan-shop fragment as it is, adding no members.
 */
package com.minolio.base.presentation.malltemplate.emall;

import com.minolio.base.presentation.malltemplate.common.planshop.PlanShopFragment;

public class EmallPlanShopFragment extends PlanShopFragment {

}
