package unnamed

import android.util.Log
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

/**
 * Base adapter of the unit lists. Each row is a [HolderInfo] whose holder class is built by
 * reflection through its public (ViewGroup, BaseUnitViewHolder.ViewHolderProperty) constructor.
 * Subclasses own the list (a differ, a plain list, ...) and expose it as [currentList]; every list
 * they take must first go through [submitList] here, which gives each row its view type.
 */
abstract class BaseRecyclerAdapter(
    protected val bridgeCallback: ScreenContext,
    protected val videoListener: VideoEventListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Handed to every holder created after it is set, through its ViewHolderProperty.
     */
    @set:JvmName("assignCustomProperty")
    var customProperty: BaseUnitViewHolder.CustomProperty? = null

    fun setCustomProperty(customProperty: BaseUnitViewHolder.CustomProperty?) {
        this.customProperty = customProperty
    }

    abstract val currentList: List<HolderInfo>

    private val viewHolderCallbacks = ArrayList<ViewHolderCallback>()

    /**
     * Hooks around holder creation and binding. Pre-bind and bound callbacks run even when no row
     * exists at the position.
     */
    abstract class ViewHolderCallback {
        open fun onViewHolderCreated(holder: BaseUnitViewHolder, viewType: Int) {}
        open fun onViewHolderPreBind(holder: BaseUnitViewHolder, position: Int) {}
        open fun onViewHolderBound(holder: BaseUnitViewHolder, adapterPosition: Int) {}
    }

    fun addViewHolderCallback(callback: ViewHolderCallback) = viewHolderCallbacks.add(callback)

    fun removeViewHolderCallback(callback: ViewHolderCallback) = viewHolderCallbacks.remove(callback)

    fun removeAllViewHolderCallbacks() = viewHolderCallbacks.clear()

    /**
     * Gives each row the view type of its holder class. It neither stores the list nor runs
     * [runnable]: the subclass does both once it has taken the list.
     */
    @CallSuper
    open fun submitList(dataList: List<HolderInfo>, runnable: Runnable = Runnable {}) {
        dataList.forEach { item ->
            item.viewType = resolveViewType(item.clazz)
        }
    }

    /**
     * Ids follow the position, so a row that moves gets a new id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = currentList.size

    /**
     * Resolved from the row's class, so rows that skipped submitList still get their type. A row
     * without a class, or a position past the end, gives RecyclerView.INVALID_TYPE.
     */
    override fun getItemViewType(position: Int): Int = resolveViewType(safeGet(currentList, position)?.clazz)

    /**
     * The row's span; positions past the end take the default SupportGridSpan.
     */
    fun getSpanItem(position: Int): GridSpanItem = safeGet(currentList, position)?.spanItem ?: GridSpanItem.SupportGridSpan()

    /**
     * Returns the view type of [clazz], registering it on first use (RecyclerView.INVALID_TYPE for
     * null). Types are kept for the whole process, so a class has the same type in every adapter
     * and holders can move between lists that share a RecycledViewPool.
     */
    fun resolveViewType(clazz: Class<out BaseUnitViewHolder>?): Int {
        if (clazz == null) {
            return RecyclerView.INVALID_TYPE
        }
        return synchronized(viewTypes) {
            viewTypes.getOrPut(clazz) { FIRST_VIEW_TYPE + viewTypes.size }
        }
    }

    /**
     * An unregistered type, or a holder class that cannot be built, gives an EmptyViewHolder, which
     * gets no customProperty.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val clazz = synchronized(viewTypes) {
            viewTypes.entries.firstOrNull { it.value == viewType }?.key
        }
        val holder = try {
            clazz?.getConstructor(ViewGroup::class.java, BaseUnitViewHolder.ViewHolderProperty::class.java)
                ?.newInstance(parent, BaseUnitViewHolder.ViewHolderProperty(bridgeCallback, videoListener, customProperty))
        } catch (e: Exception) {
            Log.e(TAG, "cannot create ${clazz?.name}", e)
            // Debug builds show the failure, other builds fall back silently.
            if (BuildConfig.DEBUG) {
                Toast.makeText(parent.context, e.stackTraceToString(), Toast.LENGTH_SHORT).show()
            }
            null
        } ?: EmptyViewHolder(parent, BaseUnitViewHolder.ViewHolderProperty(bridgeCallback, videoListener))

        viewHolderCallbacks.forEach { it.onViewHolderCreated(holder, viewType) }
        return holder
    }

    /**
     * The row's log, ad and index info reach the holder and its impression is queued on the screen
     * before setData; holders that are not BaseUnitViewHolder get nothing, callbacks included.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is BaseUnitViewHolder) {
            return
        }
        viewHolderCallbacks.forEach { it.onViewHolderPreBind(holder, position) }

        safeGet(currentList, position)?.let { item ->
            holder.logData = item.logData
            holder.advertiseItem = item.advertiseItem
            holder.indexInfo = item.indexInfo

            enqueueImpression(bridgeCallback, item.logData)

            holder.setData(item, position)

            if (holder is UniversalTabletModeListener) {
                holder.onUniversalConfiguration(item.spanItem)
            }
        }

        viewHolderCallbacks.forEach { it.onViewHolderBound(holder, position) }
    }

    /**
     * Callbacks do not outlive the RecyclerView: they must be added again after reattaching.
     */
    @CallSuper
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        viewHolderCallbacks.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? BaseUnitViewHolder)?.onAttachedToWindow()
    }

    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? BaseUnitViewHolder)?.onDetachedFromWindow()
    }

    companion object {
        private const val TAG = "BaseRecyclerAdapter"

        /** Registered classes take 10, 11, 12, ... in the order they are first seen. */
        private const val FIRST_VIEW_TYPE = 10

        private val viewTypes = LinkedHashMap<Class<out BaseUnitViewHolder>, Int>()
    }
}
