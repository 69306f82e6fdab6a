package unnamed

/**
 * Search modes ([com.minolio.feature.legacy.presentation.constants.ModuleData.Search.mode]) that
 * search inside a store instead of the whole mall: a template (module) store, a special store and
 * a delivery (seller) store.
 */
object SearchModeType {
    const val TEMPLATE = 2
    const val SPECIAL = 3
    const val DELIVERY = 5
}
