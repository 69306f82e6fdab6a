/*
 * Gives a fragment filter behaviour through default methods. onCreateFragment binds the
 * FilterManager to the owner, ties event-bus registration to start and stop, and clears targets on
 * destroy. When a filter changes, the list's scroll is stopped and pinned, and the implementer
 * reloads. After adapter data changes, the position is applied again and the parent's sliding
 * helper is reset.
 */
package com.minolio.feature.filter.detail.abcmm.presentation.helper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.minolio.feature.filter.detail.abcmm.presentation.screen.FilterDetailFragment
import com.minolio.feature.filter.detail.abcmm.presentation.vm.BaseFilterDetailViewModel

import unnamed.EventBus as EventRegistry
import unnamed.FilterManager
import unnamed.EventTag as OnEvent
import unnamed.StickyHeaderHelper2 as RecyclerScrollHelper
import unnamed.EventRegistrationHelper as RegistUtils
import unnamed.postOnAdapterDataChanged
import unnamed.scrollToPositionWithOffset

/**
 * T is the implementing fragment itself, so getOwner exposes both fragment members (lifecycle,
 * recyclerView, child fragments) and this interface.
 */
interface FilterOwner<T> : FilterManager.FilterChangeListener where T : AbstractGlobalFragment, T : FilterOwner<T> {
    fun getOwner(): T
    fun getFilterManager(): FilterManager

    /**
     * Each call sets the target again and adds one more lifecycle observer.
     */
    fun onCreateFragment() {
        getFilterManager().setTarget(getOwner())
        getOwner().lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                getFilterManager().clearTargets()
                source.lifecycle.removeObserver(this)
            }

            // Paired with onStop, so the owner is registered only between start and stop.
            override fun onStart(source: LifecycleOwner) {
                EventRegistry.get()
                    .register(
                        getOwner(),
                        RegistUtils.getRegistClass(getOwner(), getOwner().javaClass)
                    )
            }

            override fun onStop(source: LifecycleOwner) {
                EventRegistry.get().unRegister(
                    getOwner(),
                    RegistUtils.getRegistClass(
                        getOwner(),
                        getOwner().javaClass
                    )
                )
            }
        })
    }

    /**
     * The scroll is frozen before the reload. The restore step is handed to the implementer, who
     * decides when to arm it.
     */
    override fun onFilterChanged() {
        stopAndRestoreScroll()
        dispatchFilterChanged { restoreScrollAfterDataChange() }
    }

    fun dispatchFilterChanged(setScrollCalibrator: () -> Unit)

    private fun stopAndRestoreScroll() {
        getOwner().recyclerView?.let { rv ->
            val positionAndOffset = RecyclerScrollHelper.getPositionAndOffset(rv)
            rv.stopScroll()
            getOwner().recyclerView.scrollToPositionWithOffset(positionAndOffset.position, positionAndOffset.offset)
        }
    }

    private fun restoreScrollAfterDataChange() {
        getOwner().recyclerView?.let { rv ->
            rv.postOnAdapterDataChanged {
                restoreScrollPosition(rv, this)
            }
        }
    }

    private fun restoreScrollPosition(rv: RecyclerView, owner: FilterOwner<*>) {
        val positionAndOffset = RecyclerScrollHelper.getPositionAndOffset(rv)
        rv.scrollToPositionWithOffset(positionAndOffset.position, positionAndOffset.offset)
        // Posted, so the parent resets its sliding helper only after this scroll request has been
        // handled.
        rv.post { owner.resetParentSlidingHelper() }
    }

    private fun resetParentSlidingHelper() {
        val parent = getOwner().parentFragment
        if (parent is GnbAppBarContainerFragment) {
            parent.resetSlidingHelper()
        }
    }

    @OnEvent(eventTag = "LOGIN_COMPLETED")
    fun onLoginCompleted() {
        refreshFilterDetail()
    }

    private fun refreshFilterDetail() {
        val detailFragment = getOwner().childFragmentManager.fragments
            .filterIsInstance<FilterDetailFragment>()
            .firstOrNull()
        // Prefers a FilterDetailFragment child. Otherwise it falls back to the owner-scoped
        // BaseFilterDetailViewModel from ViewModelProvider.
        try {
            if (detailFragment != null) {
                detailFragment.refreshData()
            } else {
                getOwner().run {
                    ViewModelProvider(this).get(BaseFilterDetailViewModel::class.java)
                }.refreshData()
            }
        } catch (e: Exception) {
            // a failed refresh is ignored
        }
    }
}
