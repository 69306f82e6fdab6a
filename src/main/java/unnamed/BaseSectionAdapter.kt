/*
 * Adapts a list of DATA items to ReactingViewHolder instances and lets subclasses step in through
 * open hooks. To create a holder it tries createInterceptedViewHolder first, then falls back to
 * the AutoViewHelper registrations made by setAuto or setAutoOnlyOne. Each new holder then
 * receives the adapter tags, the onViewHolderCreated hook and its section name. Binding wraps the
 * position in an IndexInfo and runs onBeforeItemBind, the automatic bind and onItemBound, in that
 * order.
 */
package unnamed

import android.util.SparseArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.PDIndexInfo as IndexInfo

open class BaseSectionAdapter<DATA>(private val property: BaseUnitViewHolder.ViewHolderProperty) : BaseListAdapter2<ReactingViewHolder, DATA>() {

    /**
     * Section labels keyed by view type; while this is null, no label is applied.
     */
    private var sectionNames: HashMap<Int, String>? = null

    /**
     * Holds property.customProperty when it is a BaseViewHolder.CustomProperty; otherwise it logs
     * an error and holds null. It is copied into every holder property and supplies the listener
     * state when binding.
     */
    @get:Suppress("UNCHECKED_CAST")
    var customProperty = (property.customProperty as? BaseViewHolder.CustomProperty) ?: run {
        LogUtil.e("ERROR : JMHONG_CHECK >> customProperty is not PDCustomProperty")
        null
    }

    private val autoHelper = AutoViewHelper()

    var parentLogData : ReactingLogData? = null

    @Suppress("unused")
    open fun onBeforeItemBind(holder: ReactingViewHolder, item: DATA, indexInfo: IndexInfo) {
    }

    @Suppress("unused")
    open fun onViewHolderCreated(viewType: Int, holder: ReactingViewHolder) {
    }

    @Suppress("UNUSED_PARAMETER")
    open fun createInterceptedViewHolder(parent: ViewGroup, viewType: Int, commonProperty: BaseUnitViewHolder.ViewHolderProperty): ReactingViewHolder? {
        return null
    }

    @Suppress("unused")
    fun getIndexOfLast(viewType: Int): Int {
        // Walks backwards from the end, where nextIndex() after previous() is the matched index:
        // with 5 items and a match at index 3 the result is 3. Items that are not ListItemData
        // never match.
        val iterator = items.listIterator(items.size)
        while (iterator.hasPrevious()) {
            if ((iterator.previous() as? ListItemData)?.viewType == viewType) {
                return iterator.nextIndex()
            }
        }
        return -1
    }

    @Suppress("unused")
    open fun onItemBound(holder: ReactingViewHolder, item: DATA, indexInfo: IndexInfo) {
    }

    fun setSectionNames(sectionNames: HashMap<Int, String>?) {
        this.sectionNames = sectionNames
    }

    private fun applySectionName(viewType: Int, vh: ReactingViewHolder) {

        sectionNames?.let {
            // A view type missing from the map gives a null name, which is still passed on.
            val name = it[viewType]
            LogUtil.v("JMHONG_ADAPTER [Create] $name")
            vh.setShowSectionViewName("Inner", name)
        }
    }

    fun setAuto(viewType: Int, vh: Class<out ReactingViewHolder>, @LayoutRes layoutId: Int = -1): BaseSectionAdapter<DATA> {
        autoHelper.set(viewType, vh, layoutId)
        return this
    }

    fun setAutoOnlyOne(vh: Class<out ReactingViewHolder>, @LayoutRes layoutId: Int = -1): BaseSectionAdapter<DATA> {
        // Registers the holder class under view type -1 instead of a specific type.
        autoHelper.set(-1, vh, layoutId)
        return this
    }

    final override fun onBindViewHolder(holder: ReactingViewHolder, position: Int) {
        // itemIndex is the adapter position; this adapter has no section key or section index.
        val indexInfo = IndexInfo(sectionKey = null, itemIndex = position)
        holder.setIndexInfo(indexInfo)

        // A null item skips all three binding steps, though the holder has already received its
        // IndexInfo.
        getItem(position)?.let {
            onBeforeItemBind(holder, it, indexInfo)
            // State is null unless the custom property's handle model is an ItemListener.
            autoHelper.autoBindViewHolder(holder, it, indexInfo, (customProperty?.handle?.model as? ItemListener)?.state, parentLogData)
            onItemBound(holder, it, indexInfo)
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactingViewHolder {
        // Builds a fresh property per holder from the constructor's callbacks and the current
        // customProperty.
        val property = BaseUnitViewHolder.ViewHolderProperty(property.bridgeCallback, property.videoListener, customProperty)
        val vh = createInterceptedViewHolder(parent, viewType, property)?.also {
            LogUtil.w("JMHONG_ADAPTER : Intercept Create >> ${it::class.java.simpleName}")
        } ?: autoHelper.autoCreateViewHolder(parent, viewType, property)

        @Suppress("UNCHECKED_CAST")
        vh.setAdapterTag(tags as SparseArray<Any>?)
        onViewHolderCreated(viewType, vh)
        // Runs after onViewHolderCreated, so the section name is applied last.
        applySectionName(viewType, vh)
        return vh
    }

    final override fun onViewAttachedToWindow(holder: ReactingViewHolder) {
        holder.onAttachedToWindow()
    }

    final override fun onViewDetachedFromWindow(holder: ReactingViewHolder) {
        holder.onDetachedFromWindow()
    }
}
