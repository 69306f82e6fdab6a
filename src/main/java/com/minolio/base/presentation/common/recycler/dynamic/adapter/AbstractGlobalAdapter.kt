/*
 * A base RecyclerView adapter that gives each RecyclerItem's holder class an integer view type and
 * creates holders by reflection. getItemViewType calls resolveViewType, which fills classInfoMap;
 * onCreateViewHolder then looks the type up in that map. RecyclerView asks for a position's type
 * before creating a holder for it, so the entry is in place in time. Binding copies item fields
 * into the holder, sends impression and log data, then calls setData. Registered
 * ViewHolderCallback objects are told about creation and binding, and the view lifecycle's destroy
 * event clears the map and releases the coroutine scope.
 */
package com.minolio.base.presentation.common.recycler.dynamic.adapter

import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import unnamed.AdLogManager
import unnamed.AdLogUtils
import unnamed.BridgeCallback
import unnamed.BuildConfig
import unnamed.ReleasableCoroutineScope as CoroutineHolder
import unnamed.CoroutineScopeHolder
import unnamed.DynamicViewHolder
import unnamed.DynamicViewType
import unnamed.EmptyViewHolder
import unnamed.GridSpanItem
import unnamed.ImpressionSender
import unnamed.ListUtils
import unnamed.LogDataSender
import unnamed.RecyclerItem
import unnamed.UniversalConfigurationHolder
import unnamed.VideoEventListener as VideoListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class AbstractGlobalAdapter(
    protected val bridgeCallback: BridgeCallback,
    protected val videoListener: VideoListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    CoroutineHolder {
    private var footerInfo: RecyclerItem? = null

    /**
     * Coroutine work started through this adapter runs on Dispatchers.Default, and both
     * coroutineContext and job come from this holder.
     */
    private val coroutineHolder = CoroutineScopeHolder(Dispatchers.Default)
    override val coroutineContext: CoroutineContext
        get() = coroutineHolder.coroutineContext

    /**
     * Keyed by holder class name. Entries stay across list changes, so a class keeps one view type
     * until the view lifecycle's destroy event clears the map.
     */
    protected val classInfoMap = mutableMapOf<String, ClassInfo>()

    protected val impressionSender = ImpressionSender()
    private val viewHolderCallbacks = arrayListOf<ViewHolderCallback>()

    var customProperty: DynamicViewHolder.CustomProperty? = null

    init {
        // Cleanup is tied to the bridge's view lifecycle owner, so it runs on view destroy even if
        // the adapter is never detached from its RecyclerView.
        bridgeCallback.viewLifecycleOwner.lifecycle.addObserver(object :
            LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)

                // After this clear, types are assigned again from scratch on the next
                // resolveViewType call, so classes not in DynamicViewType may get different
                // numbers.
                classInfoMap.clear()

                releaseCoroutine()
            }
        })
    }

    fun addViewHolderCallback(callback: ViewHolderCallback) = viewHolderCallbacks.add(callback)

    abstract fun getCurrentList(): List<RecyclerItem>

    fun getFooterInfo(): RecyclerItem? = footerInfo

    /**
     * Ids are positions, so an item that moves to another position gets a different id.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    final override fun getItemCount(): Int = getCurrentList().size

    /**
     * When the position has no list item, the footer's class decides the type. With no footer set,
     * resolveViewType(null) returns RecyclerView.INVALID_TYPE.
     */
    final override fun getItemViewType(position: Int): Int =
        ListUtils.safeGet(getCurrentList(), position)?.let { resolveViewType(it.clazz) }
            ?: resolveViewType(footerInfo?.clazz)

    fun getSpanItem(position: Int): GridSpanItem =
        ListUtils.safeGet(getCurrentList(), position)?.spanItem ?: GridSpanItem.SupportGridSpan()

    /**
     * Holders that are not DynamicViewHolder are skipped. Pre-bind and post-bind callbacks still
     * run when the position has no list item; only the data step between them is skipped.
     */
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? DynamicViewHolder)?.let { dynamicViewHolder ->
            viewHolderCallbacks.forEach { it.onViewHolderPreBind(dynamicViewHolder, position) }

            ListUtils.safeGet(getCurrentList(), position)?.let {
                dynamicViewHolder.iReacting = it.iReacting
                dynamicViewHolder.indexInfo = it.indexInfo

                /**
                 * 노출 전문
                 */
                impressionSender.sendImpression(bridgeCallback, it)


                LogDataSender.onBindViewHolder(dynamicViewHolder, it.logData)
                AdLogUtils.sendLogForAd(AdLogManager.instance, it, bridgeCallback.displayMall)

                // setData runs after the impression and log senders and before the universal
                // configuration step.
                dynamicViewHolder.setData(it, position)

                /**
                 * 유니버셜
                 */
                if (dynamicViewHolder is UniversalConfigurationHolder) {
                    dynamicViewHolder.onUniversalConfiguration(it.spanItem)
                }
            }

            viewHolderCallbacks.forEach { it.onViewHolderBound(dynamicViewHolder, position) }
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup,
        viewType: Int): RecyclerView.ViewHolder =
        try {
            // Reverse lookup by view type value. A type with no entry, such as INVALID_TYPE, falls
            // through to EmptyViewHolder, which gets no customProperty.
            classInfoMap.values.firstOrNull {
                it.viewType == viewType
            }?.let {
                // Each holder class needs a public constructor taking (ViewGroup,
                // DynamicViewHolder.Params). Without one, getConstructor throws and the catch
                // below returns an EmptyViewHolder.
                it.clazz.getConstructor(ViewGroup::class.java,
                    DynamicViewHolder.Params::class.java)
                    ?.newInstance(parent,
                        DynamicViewHolder.Params(bridgeCallback,
                            videoListener,
                            customProperty))
            } ?: EmptyViewHolder(parent,
                DynamicViewHolder.Params(bridgeCallback,
                    videoListener))
        } catch (e: Exception) {
            // Debug builds show the stack trace in a toast; release builds fall back to the empty
            // holder without notice.
            if (BuildConfig.DEBUG) {
                Toast.makeText(parent.context,
                    e.stackTraceToString(),
                    Toast.LENGTH_SHORT).show()
            }

            EmptyViewHolder(parent,
                DynamicViewHolder.Params(bridgeCallback,
                    videoListener))
        }.also { createdViewHolder ->
            viewHolderCallbacks.forEach { it.onViewHolderCreated(createdViewHolder as DynamicViewHolder, viewType) }
        }

    @CallSuper
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Callbacks are dropped on detach, so they must be registered again after the adapter is
        // attached to another RecyclerView.
        viewHolderCallbacks.clear()

        super.onDetachedFromRecyclerView(recyclerView)
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? DynamicViewHolder)?.onAttachedToWindow()
    }

    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? DynamicViewHolder)?.onDetachedFromWindow()
    }

    /**
     * Returns the view type registered for [clazz], registering a new one if it is not known yet.
     */
    fun resolveViewType(clazz: Class<out DynamicViewHolder>?): Int {
        if (clazz == null) {
            return RecyclerView.INVALID_TYPE
        }
        val className = clazz.name

        // Classes listed in DynamicViewType keep that enum's fixed number; other classes get the
        // next number above all registered ones. Example: with types 3 and 12 registered, a new
        // class gets 13.
        return classInfoMap.getOrPut(className) {
            DynamicViewType.values()
                .firstOrNull { it.clazz.name == clazz.name }
                ?.let {
                    ClassInfo(it.viewType, clazz)
                } ?: kotlin.run {
                // One above the highest registered view type, or 10 when none is registered
                val viewType = (classInfoMap.values.sortedWith(::compareByViewType).lastOrNull()
                    ?.viewType
                    ?: 9) + 1

                ClassInfo(viewType, clazz)
            }
        }.viewType
    }

    fun removeViewHolderCallback(callback: ViewHolderCallback) =
        viewHolderCallbacks.remove(callback)

    fun setFooterInfo(holderInfo: RecyclerItem) {
        footerInfo = holderInfo
    }

    data class ClassInfo(
        val viewType: Int,
        val clazz: Class<out DynamicViewHolder>,
    )

    abstract class ViewHolderCallback {
        open fun onViewHolderBound(
            holder: DynamicViewHolder,
            position: Int,
        ) {
        }

        open fun onViewHolderCreated(
            holder: DynamicViewHolder,
            viewType: Int,
        ) {
        }

        open fun onViewHolderPreBind(
            holder: DynamicViewHolder,
            position: Int,
        ) {
        }
    }

    companion object {
        /**
         * Orders entries by subtracting their view types; a null first argument compares as equal.
         */
        private fun compareByViewType(
            a: ClassInfo?,
            b: ClassInfo?,
        ): Int = a?.viewType?.minus(b?.viewType ?: 0) ?: 0
    }

    override val job: Job
        get() = coroutineHolder.job

    override fun releaseCoroutine() {
        coroutineHolder.releaseCoroutine()
    }
}
