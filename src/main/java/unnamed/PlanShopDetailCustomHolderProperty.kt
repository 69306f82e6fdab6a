/*
 * Carries a PlanShopDetailCallback into a BaseUnitViewHolder as its custom property.
 */
package unnamed

data class PlanShopDetailCustomHolderProperty(
        val iVM: PlanShopDetailCallback
) : BaseUnitViewHolder.CustomProperty()
