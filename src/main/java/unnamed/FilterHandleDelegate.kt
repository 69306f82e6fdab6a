/*
 * Multi-type section adapter for NLP filter items. Its constructor registers NlpFilterViewHolder
 * through setAutoOnlyOne. Each such holder receives the given filterUiHandle callback after the
 * base class has created it.
 */
package unnamed

import unnamed.BaseSectionAdapter as BaseMultiTypeAdapter

class FilterHandleDelegate(
    property: ViewHolderProperty,
    private val filterUiHandle: ParamFunction<Int, Unit>
) : BaseMultiTypeAdapter<NlpFilterItem>(property) {

    init {
        setAutoOnlyOne(NlpFilterViewHolder::class.java)
    }

    override fun onViewHolderCreated(viewType: Int, holder: ReactingViewHolder) {
        super.onViewHolderCreated(viewType, holder)
        (holder as? NlpFilterViewHolder)?.let { filterHolder ->
            filterHolder.filterUiHandle = filterUiHandle
        }
    }
}
