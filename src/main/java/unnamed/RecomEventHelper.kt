package unnamed

import android.view.View
import androidx.annotation.LayoutRes
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import kotlin.math.roundToInt

/**
 * Layout choice and placeholder set-up for [RecomEventHolder], whose recom view is inflated off the
 * main thread.
 */
object RecomEventHelper {

    /**
     * The layout to inflate for the holder's unit set: the non-food layout for NON_FOOD and the
     * twin layout for every other set, the same choice [ProductUnitViewHolder10] binds against.
     */
    @LayoutRes
    fun getRecomEventXml(property: BaseUnitViewHolder.ViewHolderProperty): Int {
        return if (UnitSetResolver.getUnitSet(property.bridgeCallback) == GlobalUnitSet.NON_FOOD) {
            R.layout.recom_event_non_food
        } else {
            LayoutIds.pd_layout_recom_event_twin
        }
    }

    /**
     * Gives the placeholder root the unit set's side edge, so the recom view added into it later
     * lines up with the other units. A zero edge (see [UnitSetResolver.getUnitDimension]) leaves
     * the root's own padding.
     */
    fun initRecomView(itemView: View, bridgeCallback: ScreenContext) {
        val edge = UnitSetResolver.getUnitDimension(bridgeCallback).roundToInt()
        if (edge > 0) {
            itemView.setPadding(edge, itemView.paddingTop, edge, itemView.paddingBottom)
        }
    }
}
