/*
 * Reuses PlanShopFragment unchanged under a separate type and adds no members.
 */
package com.minolio.base.presentation.malltemplate.traders;

import com.minolio.base.presentation.malltemplate.common.planshop.PlanShopFragment;

public class TradersPlanShopFragment extends PlanShopFragment {
}
