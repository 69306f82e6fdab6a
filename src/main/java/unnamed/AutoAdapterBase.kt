package unnamed

import android.util.Log
import android.util.SparseArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import java.util.TreeMap

/**
 * Section adapter of the product detail lists. Each view type is mapped to a holder class with
 * [setAuto] (the view-type tables do it in their defineAutoViewHolder); such holders are built by
 * reflection through a (ViewGroup, ViewHolderProperty) constructor, or (ViewGroup,
 * ViewHolderProperty, Int) when a layout was given. A subclass builds the holders that need more
 * than that in [createViewHolder]; a type that neither knows gets an empty holder.
 */
abstract class AutoAdapterBase<SECTION : Enum<*>>(
    private val fragmentState: FragmentState,
    private val videoListener: VideoEventListener,
) : SectionAdapter2<SECTION>(TreeMap(), SECTION_CAPACITY) {

    private class AutoHolder(val clazz: Class<out ReactingViewHolder>, @LayoutRes val layoutId: Int)

    private val autoHolders = SparseArray<AutoHolder>()

    /**
     * Handed to every holder created after it is set, through its ViewHolderProperty.
     */
    private var customProperty: BaseUnitViewHolder.CustomProperty? = null

    /**
     * View type to display name, shown on the holders when the admin "DisplayUnitName" toggle is on.
     */
    private var typeNameMap: Map<Int, String>? = null

    fun setCustomProperty(customProperty: BaseUnitViewHolder.CustomProperty?) {
        this.customProperty = customProperty
    }

    fun setTypeNameMap(typeNameMap: Map<Int, String>?) {
        this.typeNameMap = typeNameMap
    }

    /**
     * Maps [viewType] to [vh]; mapping a type again replaces the earlier holder. Without
     * [layoutId] (-1) the holder inflates its own layout.
     */
    fun setAuto(viewType: Int, vh: Class<out ReactingViewHolder>, @LayoutRes layoutId: Int = -1): AutoAdapterBase<SECTION> {
        autoHolders.put(viewType, AutoHolder(vh, layoutId))
        return this
    }

    /**
     * Builds the holders of the types that the mapping can't; null leaves the type to the mapping.
     */
    open fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        commonProperty: BaseUnitViewHolder.ViewHolderProperty,
    ): ReactingViewHolder? = null

    /**
     * Runs once per holder, after it is created by either path.
     */
    open fun onHolderCreated(viewType: Int, holder: ReactingViewHolder) {
    }

    /**
     * Runs after each bind of [holder], also when its row holds no data.
     */
    open fun onBindHolder(viewType: Int, holder: ReactingViewHolder) {
    }

    private fun autoCreateViewHolder(parent: ViewGroup, viewType: Int, property: BaseUnitViewHolder.ViewHolderProperty): ReactingViewHolder {
        val auto = autoHolders[viewType]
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
            // An empty row, so a missing mapping hides the item instead of crashing the list.
            LayoutResViewHolder(parent, property)
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val property = BaseUnitViewHolder.ViewHolderProperty(fragmentState, videoListener, customProperty)
        val holder = createViewHolder(parent, viewType, property) ?: autoCreateViewHolder(parent, viewType, property)
        holder.setAdapterTag(tags)
        typeNameMap?.let { holder.setShowSectionViewName(null, it[viewType]) }
        onHolderCreated(viewType, holder)
        return holder
    }

    /**
     * The holder gets its section and index, then the row's log data and item. A row without an item
     * keeps the holder's previous data.
     */
    final override fun onBindViewHolder(holder: ReactingViewHolder, section: Int, relativePosition: Int, absolutePosition: Int) {
        val key = getKey(section)
        holder.setIndexInfo(PDIndexInfo(sectionKey = key, sectionIndex = section, itemIndex = relativePosition))
        val item = key?.let { getItem(it, relativePosition) }
        if (item != null) {
            bindItem(holder, item, absolutePosition)
        }
        onBindHolder(holder.itemViewType, holder)
    }

    private fun bindItem(holder: ReactingViewHolder, item: ListItemData, absolutePosition: Int) {
        val logData: ReactingLogData? = item.logData
        holder.logData = logData
        if (logData != null) {
            holder.enqueueImpression()
        }
        holder.setData(item.item, absolutePosition)
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? ReactingViewHolder)?.onAttachedToWindow()
    }

    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? ReactingViewHolder)?.onDetachedFromWindow()
    }

    companion object {
        private const val TAG = "AutoAdapterBase"

        /** Initial capacity of the section tables; they grow past it when needed. */
        private const val SECTION_CAPACITY = 20
    }
}
