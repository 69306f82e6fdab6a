package unnamed

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.BaseViewHolder7 as BaseViewHolder
import unnamed.VideoPlaybackListener as VideoListener

abstract class BaseFreqViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<FreqTitleBinding, String>(FreqTitleBinding.inflate(parent.inflater, parent, false), property), VideoListener {

    /**
     * Re-declared abstract so each subclass must bind its own data.
     */
    abstract override fun onDataChanged(data: String, position: Int)

    /**
     * The binding as [VB], for subclasses that name the binding type at the call.
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> binding(): VB = binding as VB
}
