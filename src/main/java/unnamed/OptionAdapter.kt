/*
 * Section adapter for option UI data that connects each configurable option holder it creates to
 * the caller's option handler and to one shared view pool.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

/**
 * 옵션 뷰 어댑터
 *
 * @see [ConfigurableOptionViewHolder]
 */

@StabilityInferred(parameters = 0)
class OptionAdapter(
        property: BaseUnitViewHolder.ViewHolderProperty,
        private val optionUiHandle: (OptionItemUiData) -> Unit
) : BaseSectionAdapter<OptionUiData>(property) {

    /**
     * A single pool shared by every ConfigurableOptionViewHolder this adapter creates, so they can
     * reuse recycled views from one another.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    init {
        setAutoOnlyOne(ConfigurableOptionViewHolder::class.java)
    }

    override fun onViewHolderCreated(viewType: Int, holder: ReactingViewHolder) {
        super.onViewHolderCreated(viewType, holder)
        val optionHandler = holder
        if(optionHandler is ConfigurableOptionViewHolder) {
            optionHandler.setOptionUiHandle { optionUiHandle(it) }
            optionHandler.setRecycledViewPool(recycledViewPool)
        }
    }
}
