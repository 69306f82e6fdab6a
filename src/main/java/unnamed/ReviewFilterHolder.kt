/*
 * Coordinates the review filter row with an option popup fragment and the presenter. The holder
 * creates the filter row view holder and keeps only a weak reference to it, so every row call does
 * nothing once that reference is cleared. Popup clicks on position 0 clear the filter, and clicks
 * on higher positions apply the option.
 */
package unnamed

import android.view.ViewGroup
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ReviewOptionListItem
import com.minolio.feature.product.detail.presentation.common.review.collection.ReviewCollectionFilterOptionFragment
import com.minolio.feature.product.detail.presentation.common.review.collection.presenter.ReviewCollectionPresenter
import java.lang.ref.WeakReference
import unnamed.ReviewSection as ReviewCollectionViewType

class ReviewFilterHolder(presenter: ReviewCollectionPresenter?, displayMall: DisplayMall) {
    /**
     * Weak, so a recycled row is not kept alive. A null reference or a collected holder makes the
     * forwarding methods no-ops.
     */
    private var filterViewHolder: WeakReference<ReactingFilterHolder>? = null
    /**
     * The fragment is created once per holder. Its listener captures the constructor presenter.
     */
    private val filterOptionFragment = ReviewCollectionFilterOptionFragment.newInstance(displayMall, object : OptionPopup.OnItemClickListener() {
        override fun onPopupItemClick(position: Int, data: DataNode) {
            when {
                // Position 0 clears the option filter
                position == 0 -> {
                    // If the presenter is not a ReviewFilterView, the clear callback is skipped,
                    // but the local reset still runs.
                    val presenter = presenter as? ReviewFilterView
                    presenter?.onFilterCleared()

                    resetMainFilter()
                    setOptionFilterSelected(false)
                }
                // Negative positions match neither branch and are ignored.
                position > 0 -> {
                    presenter?.applyRelativeFilter(data.getDataId())
                    disableTypeFilter()
                    setOptionFilterSelected(true)
                }
            }
        }
    })

    fun disableTypeFilter() {
        filterViewHolder?.get()?.disableTypeFilter()
    }

    fun setOptionFilterSelected(isSelected: Boolean) {
        filterViewHolder?.get()?.setOptionFilterSelected(isSelected)
    }

    fun createViewHolder(viewType: Int, parent: ViewGroup, property: ViewHolderProperty): ReactingViewHolder? {
        // Only TYPE_FILTER produces a holder. Each new one replaces the stored reference.
        return if (viewType == ReviewCollectionViewType.TYPE_FILTER) {
            ReactingFilterHolder(parent, property).also {
                filterViewHolder = WeakReference(it)
            }
        } else null
    }

    fun reset() {
        resetMainFilter()
    }

    /**
     * Resets both the row and the option fragment.
     */
    fun resetMainFilter() {
        filterViewHolder?.get()?.resetFilter()
        filterOptionFragment.reset()
    }

    fun revertOnNetworkError() {
        filterViewHolder?.get()?.revertOnNetworkError()
    }

    fun setOptionDialogData(optionList: java.util.ArrayList<ReviewOptionListItem>?) {
        filterOptionFragment.setData(optionList)
    }

    fun showOptionDialog() {
        filterOptionFragment.show()
    }
}
