package unnamed

import android.util.Log
import android.util.SparseArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.talmetec.reacting.dao.ReactingLogData

/**
 * View type to holder class table of the list adapters that build their holders by reflection
 * ([BaseSectionAdapter]). A holder is built through its (ViewGroup, ViewHolderProperty)
 * constructor, or (ViewGroup, ViewHolderProperty, Int) when a layout was given. The type
 * [BaseListAdapter2.NO_VIEW_TYPE] (-1) maps the holder used for every type without its own entry.
 */
class AutoViewHelper {

    private class AutoHolder(val clazz: Class<out ReactingViewHolder>, @LayoutRes val layoutId: Int)

    private val autoHolders = SparseArray<AutoHolder>()

    /**
     * Maps [viewType] to [vh]; mapping a type again replaces the earlier holder.
     */
    fun set(viewType: Int, vh: Class<out ReactingViewHolder>, @LayoutRes layoutId: Int = -1) {
        autoHolders.put(viewType, AutoHolder(vh, layoutId))
    }

    /**
     * A type that has no holder and no fallback, or whose holder can't be built, gets an empty row,
     * so a missing mapping hides the item instead of crashing the list.
     */
    fun autoCreateViewHolder(parent: ViewGroup, viewType: Int, property: BaseUnitViewHolder.ViewHolderProperty): ReactingViewHolder {
        val auto = autoHolders[viewType] ?: autoHolders[BaseListAdapter2.NO_VIEW_TYPE]
        return try {
            when {
                auto == null -> null
                auto.layoutId != -1 -> auto.clazz
                    .getConstructor(ViewGroup::class.java, BaseUnitViewHolder.ViewHolderProperty::class.java, Int::class.javaPrimitiveType)
                    .newInstance(parent, property, auto.layoutId)
                else -> auto.clazz
                    .getConstructor(ViewGroup::class.java, BaseUnitViewHolder.ViewHolderProperty::class.java)
                    .newInstance(parent, property)
            }
        } catch (e: Exception) {
            Log.e(TAG, "cannot create ${auto?.clazz?.name} for view type $viewType", e)
            null
        } ?: run {
            Log.w(TAG, "no holder for view type $viewType")
            LayoutResViewHolder(parent, property)
        }
    }

    /**
     * A [ListItemData] row hands its own item and log data to the holder (the log data falls back to
     * [parentLogData]); any other item is bound as it is, with [parentLogData]. The holders read the
     * screen [state] through their property's model handle, so it is only checked here for the log.
     */
    fun autoBindViewHolder(
        holder: ReactingViewHolder,
        item: Any?,
        indexInfo: PDIndexInfo,
        state: ProductFilterState?,
        parentLogData: ReactingLogData?,
    ) {
        val row = item as? ListItemData
        holder.logData = row?.logData ?: parentLogData
        if (state == null) {
            Log.v(TAG, "bind ${holder::class.java.simpleName} at ${indexInfo.itemIndex} without a screen state")
        }
        holder.setData(if (row != null) row.item else item, indexInfo.itemIndex)
    }

    companion object {
        private const val TAG = "AutoViewHelper"
    }
}
