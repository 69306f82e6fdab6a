/*
 * Keeps the category list's scroll position while a filter of this fragment's type is selected,
 * and puts it back once that filter is unselected. A callback on status saves the first visible
 * item and its top offset on the first selected notification. On an unselected notification with a
 * saved position, the list is hidden, waits for an adapter data change and then a posted layout
 * pass, scrolls, and is shown again.
 */
package com.minolio.feature.filter.detail.front.presentation.fragment.category.screen

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.minolio.feature.filter.detail.front.presentation.fragment.abcmm.screen.FilterDetailFrontContentFragment
import com.minolio.feature.filter.detail.front.presentation.fragment.category.vm.FDCategoryViewModel

import unnamed.FilterStateBridge
import unnamed.postOnAdapterDataChanged
import unnamed.scrollToPositionWithOffset

class FDCategoryFragment : FilterDetailFrontContentFragment() {

    /*
     * vm
     */

    override val viewModel: FDCategoryViewModel by viewModels { viewModelFactory(this) }

    /*
     * properties
     */

    // scroll restore state
    private var savedScrollPosition: Pair<Int, Int>? = null

    /*
     * events
     */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // scroll position restore when filter state unselected
        status?.addCallback(object : FilterStateBridge.ChangeCallback {
            override fun onChanged() {
                // Only an explicit false counts as unselected; a null result from a missing status
                // takes the capture branch.
                if (status?.isSelectedFilterType(filterType.orEmpty()) == false) {
                    if (savedScrollPosition != null) {
                        // The 0 fallbacks only satisfy the nullable var, since the check above
                        // already excludes null.
                        hideAndRestoreScroll(savedScrollPosition?.first ?: 0, savedScrollPosition?.second ?: 0)
                        // Cleared at once so repeated unselected notifications do not schedule a
                        // second restore.
                        savedScrollPosition = null
                    }
                    return
                } else {
                    // Capture only on the first selected notification, so the position from before
                    // filtering is kept.
                    if (savedScrollPosition == null) {
                        savedScrollPosition = captureScrollPosition()
                    }
                }
            }
        })
    }

    /*
     * scroll restore
     */

    // first visible item position and its top offset
    private fun captureScrollPosition(): Pair<Int, Int> {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        layoutManager?.let {
            val firstVisibleItemPosition = it.findFirstVisibleItemPosition()
            // An item scrolled 40px above the top at position 12 gives (12, -40); with no bound
            // holder, such as on an empty list, the result falls through to (0, 0).
            recyclerView?.findViewHolderForAdapterPosition(firstVisibleItemPosition)?.let { viewHolder ->
                return Pair(viewHolder.bindingAdapterPosition, viewHolder.itemView.top)
            }
        }
        return Pair(0, 0)
    }

    // hide the list until the adapter data changes, then restore the scroll
    private fun hideAndRestoreScroll(firstVisiblePosition: Int, offset: Int) {
        // Hidden so the jump from the reset position to the restored one is not seen.
        recyclerView?.visibility = View.INVISIBLE
        recyclerView.postOnAdapterDataChanged {
            runWithLock {
                postScrollRestore(firstVisiblePosition, offset)
            }
        }
    }

    // wait for layout, then restore scroll ui
    private fun postScrollRestore(firstVisiblePosition: Int, offset: Int) {
        // Posting lets the pending layout of the new items finish before scrolling.
        recyclerView?.post {
            scrollToSavedPosition(firstVisiblePosition, offset)
        }
    }

    // recyclerview scroll restore and reveal ui
    private fun scrollToSavedPosition(firstVisiblePosition: Int, offset: Int) {
        recyclerView.scrollToPositionWithOffset(firstVisiblePosition, offset)
        recyclerView?.visibility = View.VISIBLE
    }

    /*
     * vm factory
     */

    private fun viewModelFactory(
        fragment: FDCategoryFragment
    ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            // aClass is ignored, and the unchecked cast holds only while this factory is asked for
            // FDCategoryViewModel.
            return FDCategoryViewModel(fragment.toArgs(), fragment) as T
        }
    }
}
