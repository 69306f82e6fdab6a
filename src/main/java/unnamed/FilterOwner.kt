/*
 * Mixin for a fragment that is its own filter owner and listens for FilterManager changes, keeping
 * the list's scroll position across data changes. onCreateFragment must be called to make the
 * fragment the filter target. It also ties event bus registration to onStart and onStop, and
 * clears the targets on onDestroy. When a filter changes, the current position is pinned before
 * dispatchFilterChanged runs. The implementation gets setScrollCalibrator to call after it submits
 * new data, and that call reapplies the position once the adapter has updated.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment
import com.minolio.feature.filter.detail.abcmm.presentation.vm.BaseFilterDetailViewModel
import unnamed.EventRegistrationHelper.getRegistClass
import unnamed.EventTag as EventSubscribe
import unnamed.RecyclerViewUtils.postOnAdapterDataChanged
import unnamed.RecyclerViewUtils.scrollToPositionWithOffset
import unnamed.StickyHeaderHelper2 as ScrollPositionHelper

interface FilterOwner<T> : FilterManager.FilterChangeListener where T : AbstractGlobalFragment, T : FilterOwner<T> {
    val owner: T
    val filterManager: FilterManager

    fun dispatchFilterChanged(setScrollCalibrator: () -> Unit)

    private fun refreshFilterDetail() {
        // A FilterDetailFragment child is preferred. Otherwise the view model scoped to owner is
        // refreshed, and ViewModelProvider creates it if it does not exist yet.
        val fragments: List<Any> = owner.childFragmentManager.fragments
        val fragment =
            fragments.firstOrNull { it is FilterDetailFragment } as? FilterDetailFragment

        // Exceptions from either refresh are swallowed, so a failed refresh does not reach the
        // login event handler.
        try {
            if (fragment != null) {
                fragment.refreshData()
            } else {
                ViewModelProvider(owner)
                    .get(BaseFilterDetailViewModel::class.java).refreshData()
            }
        } catch (ignored: Exception) {
        }
    }

    // Restores the scroll position once the adapter has applied the new data
    private fun setScrollCalibrator() {
        // Does nothing when owner has no recyclerView.
        val view = owner.recyclerView ?: return
        postOnAdapterDataChanged(view) { calibrateScrollPosition(view) }
    }

    private fun calibrateScrollPosition(view: RecyclerView) {
        // The position is read again after the data change rather than taken from
        // preserveScrollPosition.
        val positionAndOffset = ScrollPositionHelper.getPositionAndOffset(view)

        scrollToPositionWithOffset(
            view,
            positionAndOffset.position,
            positionAndOffset.offset
        )

        // Posted so that the sliding helper resets after the scroll request has been queued on the
        // view.
        view.post {
            resetSlidingHelper()
        }
    }

    /**
     * No-op unless the parent fragment is a GnbAppBarContainerFragment.
     */
    private fun resetSlidingHelper() {
        (owner.parentFragment as? GnbAppBarContainerFragment)?.resetSlidingHelper()
    }

    private fun preserveScrollPosition() {
        val view = owner.recyclerView ?: return
        val positionAndOffset = ScrollPositionHelper.getPositionAndOffset(view)
        // Stopping any fling keeps the captured position valid when it is applied again.
        view.stopScroll()

        scrollToPositionWithOffset(
            owner.recyclerView,
            positionAndOffset.position,
            positionAndOffset.offset
        )
    }

    fun onCreateFragment() {
        filterManager.setTarget(owner)
        owner.lifecycle.addObserver(object : LifecycleObserverAdapter() {
            override fun onStart(source: LifecycleOwner) {
                EventBus.get().register(
                    owner,
                    getRegistClass(owner, owner.javaClass)
                )
            }

            override fun onStop(source: LifecycleOwner) {
                EventBus.get().unRegister(
                    owner,
                    getRegistClass(owner, owner.javaClass)
                )
            }

            override fun onDestroy(source: LifecycleOwner) {
                filterManager.clearTargets()
                // Removing the observer stops further callbacks once the fragment is destroyed.
                source.lifecycle.removeObserver(this)
            }
        })
    }

    override fun onFilterChanged() {
        // The scroll is pinned before the implementation replaces the data; reversing these two
        // calls would capture the position after the change.
        preserveScrollPosition()
        dispatchFilterChanged(::setScrollCalibrator)
    }

    /**
     * Delivered only while registered, that is between onStart and onStop.
     */
    @EventSubscribe(eventTag = "LOGIN_COMPLETED")
    fun onLoginCompleted() {
        refreshFilterDetail()
    }
}
