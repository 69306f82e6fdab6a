/*
 * Wraps an EditModeListener as a BaseUnitViewHolder.CustomProperty, with data-class equality over
 * that listener.
 */
package unnamed

data class HistoryCustomProperty(
    val iVM: EditModeListener
) : BaseUnitViewHolder.CustomProperty()
