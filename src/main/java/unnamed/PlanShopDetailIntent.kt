package unnamed

/**
 * Intents the plan shop detail view models send to themselves through their intent channel. Each
 * view model handles the kinds it sends; the loads of the themed (endless) item list are
 * EndlessTags, so the endless flow can tell which intent started a load.
 */
abstract class PlanShopDetailIntent {

    /** Loads the plan shop header (title, themes) and then the first theme's items. */
    object LoadPlanShopInfo : PlanShopDetailIntent()

    /** First load of the screen; the same as [LoadPlanShopInfo]. */
    object Initial : PlanShopDetailIntent()

    /** Loads the next page of the current theme. */
    class LoadApi : PlanShopDetailIntent(), EndlessTag

    /** Scrolls the list to [position]. */
    data class ScrollToPosition(val position: Int) : PlanShopDetailIntent()

    /** Loads the theme [state] points at; [clicked] when the user picked the theme tab. */
    class LoadEndless(val clicked: Boolean, val state: PlanShopDetailState) : PlanShopDetailIntent(), EndlessTag

    /** Loads the next page of the current theme. */
    class LoadMore : PlanShopDetailIntent(), EndlessTag

    /** Loads the theme [state] points at; [clicked] when the user picked the theme tab. */
    class LoadEndlessData(val clicked: Boolean, val state: PlanShopDetailState) : PlanShopDetailIntent(), EndlessTag

    /** Loads the next page of the current theme. */
    class LoadEndlessDataMore : PlanShopDetailIntent(), EndlessTag
}
