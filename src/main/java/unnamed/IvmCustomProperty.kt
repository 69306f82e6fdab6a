package unnamed

/**
 * Hands the plan shop detail view model to the holders of its list, so header and tab rows can
 * report clicks to it.
 */
class IvmCustomProperty(val iVM: PlanShopDetailCallback) : BaseUnitViewHolder.CustomProperty()
