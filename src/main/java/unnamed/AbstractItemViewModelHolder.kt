package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewbinding.ViewBinding

/**
 * [BaseUnitViewHolder.ViewHolderProperty.customProperty] 가 [EventCustomHolder] 이면 그 iVM 을 [itemViewModel] 로 제공하는 BindingViewHolder2 확장 abstract class
 *
 * 본 ViewHolder 는 하위 클래스에서 DATA 타입 item 바인딩 시 [onDataChanged] 을 오버라이딩해서 사용한다
 */
@StabilityInferred(parameters = 0)
abstract class AbstractItemViewModelHolder<VDB: ViewBinding, DATA: Any>(
    vBinding: VDB,
    property: BaseUnitViewHolder.ViewHolderProperty,
): BindingViewHolder2<VDB, DATA>(vBinding, property) {
    /** customProperty 가 [EventCustomHolder] 이면 그 iVM, 아니면 null */
    val itemViewModel: ListLoadCallback? = property.customProperty.let { (it as? EventCustomHolder)?.iVM }

    /**
     * [BindingViewHolder2.onDataChanged] 재정의
     */
    abstract override fun onDataChanged(data: DATA, position: Int)
}
