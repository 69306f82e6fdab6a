package unnamed

import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder<VB : ViewBinding, DATA>
constructor(
    protected val binding: VB,
    property: ViewHolderProperty,
) : ReactingViewHolder(binding.root, property), DataListener<DATA> {

    /** The same binding, under the name some subclasses read it by. */
    protected open val vBinding: VB get() = binding

    // 아래는 데이터 중복을 판단해서 다른 처리를 수행할 경우에 사용.
    // 특별히 이런 처리가 필요 없다면 onDataChanged() 만 override 함.
    final override fun setData(data: Any?, position: Int) {
        // Null data reaches neither callback. The cast to DATA is unchecked, so a mismatched type
        // surfaces only where the subclass uses it.
        if (TagChangeChecker.isChanged(itemView, data)) {
            @Suppress("UNCHECKED_CAST")
            data?.let {
                onDataChanged(it as DATA, position)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            data?.let {
                onDataDuplicated(it as DATA, position)
            }
        }
    }

    override fun onDataDuplicated(data: DATA, position: Int) {}

    abstract override fun onDataChanged(data: DATA, position: Int)
}
