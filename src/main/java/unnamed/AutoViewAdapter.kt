/*
 * Builds RecyclerView rows from a list model whose view types are registered against holder
 * classes and layout resources. Callers chain map calls to fill the view-type table before rows
 * are created. onCreateViewHolder looks the type up and builds the holder reflectively through its
 * primary constructor with (layoutRes, parent), falling back to an empty frame holder when the
 * type is unmapped or construction throws. Item count, view types and data all come from the
 * model, and optional hooks run before and after creation and binding.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.SimpleAutoVHolder
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor
import unnamed.LogUtil as DebugLog

class AutoViewAdapter(val model: ItemSource2<ListItemData> = ItemDataList()):
RecyclerView.Adapter<SimpleAutoVHolder>() {

    var onPreCreateViewHolder: ParamFunction<Int, Unit>? = null

    var onPreBindViewHolder:
            ((SimpleAutoVHolder, viewType: Int, data: ListItemData?) -> Unit)? = null

    var onPostBindViewHolder:
            ((SimpleAutoVHolder, viewType: Int, data: ListItemData?)-> Unit)? = null


    /**
     * 어댑터 유틸리티 람다 프로퍼티
     */
    var onPostCreateViewHolder: ParamFunction<SimpleAutoVHolder, SimpleAutoVHolder> =
        ParamFunction { holder -> holder }

    /**
     * LayoutMap
     * ViewType, Layout
     */
    private val layoutMap = mutableMapOf<Int, Layout<*>> ()

    /**
     * 어댑터 아이템 갯수 Getter
     */
    override fun getItemCount(): Int {
        return model.getItemCount()
    }

    override fun getItemViewType(position: Int): Int {
        return model.getItemViewType(position)
    }

    /**
     * viewType 과 layout 으로 Layout 모델 빌드
     */
    inline fun <reified T: SimpleAutoVHolder> map(viewType: Int, @LayoutRes layout: Int):
            AutoViewAdapter =
                map(viewType, T::class, layout)

    /**
     * viewType 에 대한 Layout 을 LayoutMap 에 등록
     */
    fun <T: SimpleAutoVHolder> map(viewType: Int, clazz: KClass<T>, @LayoutRes layout: Int):
            AutoViewAdapter {
        // Registering a view type again replaces its earlier entry, and returning this lets map
        // calls chain.
        layoutMap[viewType] =
            Layout(clazz, layout)
        return this
    }

    override fun onBindViewHolder(holder: SimpleAutoVHolder, position: Int) {
        val viewType = model.getItemViewType(position)
        val data = model.getItem(position)
        onPreBindViewHolder?.invoke(holder, viewType, data)
        // A null item from the model skips setData, but both bind hooks still run and receive null
        // data.
        data?.let { holder.setData(position, it) }
        onPostBindViewHolder?.invoke(holder, viewType, data)
    }

    /**
     * ViewType 에 매핑된 클래스의 주 생성자로 뷰홀더 생성
     * 매핑이 없거나 생성에 실패하면 EmptyVHolder 를 사용
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleAutoVHolder {
        val viewTypeLayout = layoutMap[viewType]
        onPreCreateViewHolder?.invoke(viewType)
        // Whichever holder is produced, including the fallback, is passed through
        // onPostCreateViewHolder, and its result is what RecyclerView receives.
        return when (viewTypeLayout) {
            null -> {
                DebugLog.e("JDOE_ERROR : ViewType is invalid")
                EmptyVHolder(R.layout.list_item_frame, parent)
            }
            else -> try {
                // The holder class needs a primary constructor taking the layout resource and the
                // parent in that order; a missing constructor or mismatched arguments throws and
                // lands in the fallback below.
                viewTypeLayout.clazz.primaryConstructor!!
                    .call(viewTypeLayout.layoutRes, parent)
            } catch (e: Exception) {
                DebugLog.e("JDOE_ERROR : ${e.message}")
                e.printStackTrace()
                EmptyVHolder(R.layout.list_item_frame, parent)
            }
        }.let(onPostCreateViewHolder::invoke)

    }


    /**
     * ViewType 별 뷰홀더 클래스와 레이아웃 리소스
     */
    data class Layout<T: SimpleAutoVHolder>(val clazz: KClass<T>, @LayoutRes val layoutRes: Int)

}

/**
 * Fallback row for an unmapped or failed view type: shows its layout and binds nothing.
 */
private class EmptyVHolder(@LayoutRes layoutRes: Int, parent: ViewGroup) : SimpleAutoVHolder(layoutRes, parent) {
    override fun initView() = Unit

    override fun setData(position: Int, baseItem: ListItemData) = Unit
}
