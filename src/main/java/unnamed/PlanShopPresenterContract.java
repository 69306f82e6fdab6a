package unnamed;

import com.minolio.base.presentation.malltemplate.outlet.PlanShopView;

/**
 * What the screen of OutletPlanShopPresenter asks of it: the loading of its list pages (ListPresenter) and nothing more.
 */
public interface PlanShopPresenterContract extends ListPresenter<PlanShopView> {
}
