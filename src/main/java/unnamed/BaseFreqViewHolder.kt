package unnamed

import android.view.ViewGroup

import unnamed.BaseUnitViewHolder.ViewHolderProperty

abstract class BaseFreqViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder(FreqHolderBinding.inflate(parent.inflater, parent, false), property), VideoListener {

    /**
     * Re-declared abstract so each subclass must bind its own data.
     */
    abstract override fun onDataChanged(data: Any?, position: Int)
}
