/*
 * A RecyclerView adapter base that maps each ItemViewHolder class to an int view type and builds
 * holders by reflection from that mapping. submitList must run on incoming items so each viewType
 * is assigned through resolveViewType before getItemViewType reads it. onCreateViewHolder looks up
 * the class registered for a view type in classInfoMap and calls its (ViewGroup, Args)
 * constructor, falling back to EmptyItemHolder. onBindViewHolder wraps each bind in the registered
 * callbacks and makes the impression, log and ad calls before setData. The class map is cleared
 * when the view lifecycle owner is destroyed.
 */
package com.minolio.feature.legacy.recycler.dynamic.adapter

import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import unnamed.AdLogUtils
import unnamed.AdLogger
import unnamed.AppConfig
import unnamed.BridgeCallback
import unnamed.EmptyItemHolder
import unnamed.GridSpanItem
import unnamed.HolderInfo
import unnamed.ImpressionTracker
import unnamed.ItemViewHolder
import unnamed.LogBinder
import unnamed.UniversalConfigurable
import unnamed.VideoEventListener as VideoListener
import unnamed.ViewTypeDef
import unnamed.safeGet

abstract class SCAbstractGlobalAdapter(
    protected val bridgeCallback: BridgeCallback,
    protected val videoListener: VideoListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var customProperty: ItemViewHolder.CustomProperty? = null

    /**
     * Ties classInfoMap to the view lifecycle: on destroy the observer removes itself and clears
     * the map, so classes resolved after that are numbered again from scratch.
     */
    init {
        bridgeCallback.viewLifecycleOwner.lifecycle.addObserver(
            object : LifecycleEventObserverAdapter() {
                override fun onDestroy(source: LifecycleOwner) {
                    source.lifecycle.removeObserver(this)
                    classInfoMap.clear()
                }
            }
        )
    }

    abstract val currentList: MutableList<HolderInfo>

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so an item's id changes when items are inserted, removed or
        // moved before it.
        return position.toLong()
    }

    override fun getItemCount() = currentList.size

    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    /**
     * Subclasses must call super so that every item gets its viewType before it is shown. Items
     * whose clazz is null get -1.
     */
    @CallSuper
    open fun submitList(dataList: MutableList<HolderInfo>) {
        dataList.forEach { item ->
            item.viewType = resolveViewType(item.clazz)
        }
    }

    // spannedItem[position], 없으면 반드시 GridSpanItem() 최소 값을 반환
    fun getSpanItem(position: Int): GridSpanItem {
        return currentList.safeGet(position)?.spanItem ?: GridSpanItem.SupportGridSpan()
    }

    fun resolveViewType(clazz: Class<out ItemViewHolder>?): Int {
        return clazz?.let {
            // Results are cached by class name, so a class keeps one viewType until the map is
            // cleared. For example, with no ViewTypeDef match and an empty map, the first class
            // gets 10. If the map then holds 10 and 12, the next class gets 12 + 1 = 13. A class
            // named in ViewTypeDef takes that entry's viewType instead.
            classInfoMap.getOrPut(clazz.name) {
                // default viewType이 있으면 최우선으로 배치
                ViewTypeDef.values().firstOrNull { it.clazz.name == clazz.name }
                    ?.let {
                        ClassInfo(it.viewType, clazz)
                    } ?:
                    // default는 아니며, 범위 안의 viewType 중 마지막 항목을 구함
                    classInfoMap.values.sortedWith(::compareViewType).lastOrNull()
                        ?.let {
                            ClassInfo(it.viewType + 1, clazz)
                        } ?:
                    // 범위 밖 항목으로 첫인덱스 ClassInfo를 생성
                    ClassInfo(10, clazz)

            }.viewType
        } ?: -1
    }

    /**
     * Keyed by class name, while onCreateViewHolder searches the values by viewType and uses the
     * first match.
     */
    private val classInfoMap = mutableMapOf<String, ClassInfo>()

    data class ClassInfo(val viewType: Int, val clazz: Class<out ItemViewHolder>)

    /**
     * Hooks run in registration order: created after construction, pre-bind before the item is
     * applied, bound afterwards. All default to no-ops.
     */
    abstract class ViewHolderCallback {
        open fun onViewHolderCreated(holder: ItemViewHolder, viewType: Int) {}
        open fun onViewHolderPreBind(holder: ItemViewHolder, position: Int) {}
        open fun onViewHolderBound(holder: ItemViewHolder, position: Int) {}
    }

    private val impressionTracker = ImpressionTracker()

    /**
     * 데이터 로그 처리 및 뷰 바인딩 후 콜백
     */
    private val viewHolderCallbacks = ArrayList<ViewHolderCallback>()

    /**
     * 외부에서 ViewHolder의 콜백을 등록함
     */
    fun addViewHolderCallback(callback: ViewHolderCallback) = viewHolderCallbacks.add(callback)

    /**
     * 외부에서 ViewHolder의 콜백을 삭제함
     */
    fun removeViewHolderCallback(callback: ViewHolderCallback) = viewHolderCallbacks.remove(callback)

    /**
     * Callback 모두 삭제함
     */
    fun removeAllViewHolderCallbacks() = viewHolderCallbacks.clear()

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = try {
            // An unknown viewType, including -1, yields EmptyItemHolder. A class with no public
            // (ViewGroup, Args) constructor, or whose constructor throws, ends up in the catch.
            classInfoMap.values.find { info ->
                info.viewType == viewType
            }?.let { cinfo ->
                cinfo.clazz.getConstructor(
                    ViewGroup::class.java,
                    ItemViewHolder.Args::class.java
                ).newInstance(
                    parent, ItemViewHolder.Args(bridgeCallback, videoListener, customProperty)
                )
            } ?: run {
                // 없는 뷰 타입은 Empty 처리
                EmptyItemHolder(parent, ItemViewHolder.Args(bridgeCallback, videoListener))
            }
        } catch (e: Exception) {
            // Debug builds show the stack trace as a toast, while other builds fall back silently.
            // Neither empty fallback receives customProperty.
            if (AppConfig.DEBUG) {
                Toast.makeText(parent.context, e.stackTraceToString(), Toast.LENGTH_SHORT).show()
            }
            EmptyItemHolder(parent, ItemViewHolder.Args(bridgeCallback, videoListener))
        }

        // holder 객체 등록
        viewHolderCallbacks.forEach {
            // Creation callbacks also see an empty fallback holder, paired with the requested
            // viewType.
            it.onViewHolderCreated(holder, viewType)
        }

        return holder
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that are not ItemViewHolder get no binding and no callbacks.
        if (holder is ItemViewHolder) {
            // viewholder pre binding callback
            viewHolderCallbacks.forEach {
                it.onViewHolderPreBind(holder, position)
            }

            // If no item exists at this position, only the pre-bind and bound callbacks run.
            currentList.safeGet(position)?.let { item ->
                holder.iReacting = item.iReacting
                holder.indexInfo = item.indexInfo

                // Impression, log and ad calls are made on every bind of the item, before setData.
                impressionTracker.sendImpression(bridgeCallback, item)
                LogBinder.onBindViewHolder(holder, item.logData)
                // holder 설정
                AdLogUtils.sendLogForAd(AdLogger.getInstance(), item, bridgeCallback.displayMall)
                holder.setData(item, position)

                if (holder is UniversalConfigurable) {
                    holder.onUniversalConfiguration(item.spanItem)
                }

                // Reset after binding, so the item reads as unchanged until something marks it
                // again.
                item.changed = false
            }

            // holder 객체 연결
            viewHolderCallbacks.forEach {
                it.onViewHolderBound(holder, position)
            }
        }
    }

    final override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Only ItemViewHolder instances are told about attach and detach, and other holders are
        // ignored.
        if(holder is ItemViewHolder) {
            holder.onAttachedToWindow()
        }
    }

    final override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if(holder is ItemViewHolder) {
            holder.onDetachedFromWindow()
        }
    }

    companion object{
        private  fun compareViewType(info1: ClassInfo?, info2: ClassInfo?): Int {
            // Returns the viewType difference. A null first argument counts as equal, and a null
            // second one as 0. Sorting ascending with this puts the highest viewType last, which
            // resolveViewType takes.
            return info1?.let { it.viewType - (info2?.viewType ?: 0) } ?: 0
        }

    }
}
