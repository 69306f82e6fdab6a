/*
 * View holder that inflates an ItemBinding into the parent without attaching it, and ignores data
 * changes.
 */
package unnamed

import android.view.ViewGroup

class DataBindingViewHolder(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) : BindingViewHolder<ItemBinding, Any?>(ItemBinding.inflate(parent.getInflater(), parent, false), property){
    override fun onDataChanged(data:Any?, position:Int) {
    }
}
