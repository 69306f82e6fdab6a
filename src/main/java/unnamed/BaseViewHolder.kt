package unnamed

import androidx.viewbinding.ViewBinding
import com.minolio.feature.product.review.presentation.adapter.autoadapter.viewholder.AutoVHolder

/**
 * Binding view holder that also reaches the two handles a screen hands to its holders through
 * [CustomProperty]: the UI handle (the screen side, e.g. a [WebPageHost]) and the model handle
 * (the presenter or state side, e.g. an [ItemListener]).
 *
 * Both handles are read from the property on every access, so a handle replaced in the shared
 * [AutoVHolder.Handle] is seen by holders that already exist. A handle is null when the property
 * carries no [CustomProperty], when the handle side is unset, or when it is not of the expected
 * type.
 */
abstract class BaseViewHolder<VB : ViewBinding, DATA, UI_HANDLE, MODEL_HANDLE>(
    binding: VB,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BindingViewHolder<VB, DATA>(binding, property) {

    /**
     * Custom property that carries the screen's UI/model handle pair to the holders.
     */
    open class CustomProperty(customProperty: AutoVHolder.Handle<*, *>? = null) : BaseUnitViewHolder.CustomProperty() {
        val handle: AutoVHolder.Handle<*, *>? = customProperty
    }

    val holderProperty: BaseUnitViewHolder.ViewHolderProperty
        get() = property

    /** The binding, under the name the holders read it by. */
    override val vBinding: VB
        get() = binding

    /** Runs [block] on the binding, as in `vBinding { tvTitle.text = ... }`. */
    fun vBinding(block: VB.() -> Unit) = binding.block()

    private val handle: AutoVHolder.Handle<*, *>?
        get() = (property.customProperty as? CustomProperty)?.handle

    @Suppress("UNCHECKED_CAST")
    val uiHandle: UI_HANDLE?
        get() = handle?.ui as? UI_HANDLE

    @Suppress("UNCHECKED_CAST")
    val modelHandle: MODEL_HANDLE?
        get() = handle?.model as? MODEL_HANDLE

    /** The UI handle, under the name the page-navigating holders use. */
    val host: UI_HANDLE?
        get() = uiHandle

    val pageHost: UI_HANDLE?
        get() = uiHandle

    val webPageHost: UI_HANDLE?
        get() = uiHandle

    /** The model handle, under the name the item holders use. */
    val itemListener: MODEL_HANDLE?
        get() = modelHandle
}
