/*
 * Adapts an ItemSource2 of ListItemData to a RecyclerView and builds each row holder by reflection
 * from a view type registered with map. Call map for every view type before rows are created. An
 * unregistered type, or a constructor that fails, yields an EmptyVHolder on the frame layout
 * instead. Each new holder gets the adapter's handle and tag before initView runs, plus that
 * handle's ui as bridge when the ui is an OnFragmentBridgeCallback. Optional hooks run around
 * creation and binding.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.EmptyVHolder
import kotlin.reflect.full.primaryConstructor
import unnamed.ScreenContext as OnFragmentBridgeCallback

class AutoVHAdapter<V : Any?, M : Any?>(
        val handle: AutoVHolder.Handle<V, M>? = null,
        val model: ItemSource2<ListItemData> = ItemDataList()
) : RecyclerView.Adapter<AutoVHolder<out ViewBinding, V, M>>() {

    constructor(model: ItemSource2<ListItemData> = ItemDataList()) : this(null, model)

    data class Layout<T : AutoVHolder<*, *, *>>(val clazz: ClassRef<T>, @LayoutRes val layoutRes: Int)

    /**
     * Copied into each holder when it is created, so later changes do not reach existing holders.
     */
    public var tag: Any? = null

    /**
     * Registrations keyed by view type; a second map call for the same type replaces the first.
     */
    private val layouts = LinkedHashMap<Int, Layout<*>>()

    /**
     * onCreateViewHolder 전처리 옵저버 등록
     */
    public var onPreCreateViewHolder: ParamFunction<in Int, Unit>? = null

    /**
     * onBindViewHolder 전처리 옵저버 등록
     * Parameters<[AutoVHolder][Int][ListItemData]>
     */
    public var onPreBindViewHolder: TriFunction<in AutoVHolder<out ViewBinding, V, M>, in Int, in ListItemData?, Unit>? = null

    /**
     * onBindViewHolder 후처리 옵저버 등록
     * Parameters<[AutoVHolder][Int][ListItemData]>
     */
    public var onPostBindViewHolder: TriFunction<in AutoVHolder<out ViewBinding, V, M>, in Int, in ListItemData?, Unit>? = null

    /**
     * onCreateViewHolder 후처리 옵저버 등록
     * Parameters<[AutoVHolder]><[AutoVHolder]>
     */
    public var onPostCreateViewHolder:
            ParamFunction<in AutoVHolder<out ViewBinding, V, M>, out AutoVHolder<out ViewBinding, V, M>> =  ParamFunction{ it }

    override fun getItemCount(): Int = model.getItemCount()

    override fun getItemViewType(position: Int): Int = model.getItemViewType(position)

    public inline fun <reified T : AutoVHolder<out ViewBinding, V, M>>
            map(viewType: Int, @LayoutRes layoutId: Int): AutoVHAdapter<V, M> = map(viewType, T::class, layoutId)

    public fun <T: AutoVHolder<out ViewBinding, V, M>>
            map(viewType: Int, clazz: ClassRef<T> , @LayoutRes layoutId:  Int): AutoVHAdapter<V, M> {
        layouts[viewType] = Layout(clazz, layoutId)
        return this
    }

    override fun onBindViewHolder(holder: AutoVHolder<out ViewBinding, V, M>, position: Int) {
        val viewType = getItemViewType(position)
        val item     = model.getItem(position)
        // The pre hook runs even when the source has no item at this position.
        onPreBindViewHolder?.invoke(holder, viewType, item)
        if(item != null) {
            // setData is skipped for a null item, but the post hook below still runs.
            holder.setData(position, item)
        }
        onPostBindViewHolder?.invoke(holder, viewType, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AutoVHolder<out ViewBinding, V, M> {
        val layout = layouts[viewType]
        onPreCreateViewHolder?.invoke(viewType)
        var holder = if (layout == null) {
            LogUtil.errorDefault("DEV_ERROR : ViewType is invalid")
            EmptyVHolder<V, M>(LayoutIds.list_item_frame, parent)
        } else {
            try {
                (layout.clazz.primaryConstructor!!.call(layout.layoutRes, parent) as AutoVHolder<out ViewBinding, V, M>).also {
                    it.handle = handle
                    if(it.handle?.ui is OnFragmentBridgeCallback) {
                        it.bridgeCallback = it.handle?.ui as OnFragmentBridgeCallback
                    }
                    it.tag = tag
                    // initView comes last, so handle, bridge and tag are already set when it runs.
                    it.initView(it.handle)
                }
            } catch(e : Exception) {
                LogUtil.errorDefault("DEV_ERROR : ${e.message}")
                e.printStackTrace()
                EmptyVHolder<V, M>(LayoutIds.list_item_frame, parent)
            }
        }
        // The post hook also receives fallback EmptyVHolder instances.
        onPostCreateViewHolder.invoke(holder)
        return holder
    }
}
