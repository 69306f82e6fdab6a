/*
 * Base view holder that reads the action listener and the unit-action LiveData from the property's
 * customProperty once, at construction. Both are null when customProperty is not a
 * TalkCustomProperty. Subclasses implement onDataChanged.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding

abstract class CustomPropertyViewHolder<VDB : ViewBinding, DATA>(vBinding: VDB, property: ViewHolderProperty) :
    BindingViewHolder2<VDB, DATA>(vBinding, property) {

    // customProperty는 ViewHolder 초기화 시점에 조회하도록 한다.
    private val _ivm = (property.customProperty as? TalkCustomProperty)?.iVM
    val ivm: CommentActionListener?
        get() = _ivm

    private val _unitAction = (property.customProperty as? TalkCustomProperty)?.unitAction
    val unitAction: MutableLiveData<TalkUnitAction>?
        get() = _unitAction

    abstract override fun onDataChanged(data: DATA, position: Int)
}
