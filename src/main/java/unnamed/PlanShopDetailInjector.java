/*
 * Declares one method that takes a PlanShopDetailFragment for an implementer to inject.
 */
package unnamed;

import com.minolio.feature.nontemplate.planshopdetail.PlanShopDetailFragment;

public interface PlanShopDetailInjector {
    void injectPlanShopDetailFragment(PlanShopDetailFragment fragment);
}
