/*
 * Shows the key-in search list in a fragment that has no enter or exit animation. newInstance puts
 * the display mall in the arguments bundle and the search info in a plain field, and the lazy
 * searchInfo falls back to a default when that field is null. onViewCreated sets the recycler
 * view's spacing and footer, then binds the view model and stateLiveData to the adapter before
 * observing that LiveData. A LocationQuery sent by an item goes to a parent SearchHomeFragment, or
 * else opens a search result fragment. Tracking params and toString both come from
 * SearchTrackingUtils with the search info.
 */
package com.minolio.feature.search.home.keyin.nonmodule.presentation.screen

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.melvetix.data.DisplayMall
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import com.minolio.feature.search.home.keyin.nonmodule.presentation.vm.SearchKeyInViewModel

import kotlin.math.roundToInt

import unnamed.AnimationMutex as AanimationMutex
import unnamed.DebugDecorationHelper
import unnamed.GridSpacingItemDecoration
import unnamed.ProductUnitActionState
import unnamed.SearchAction
import unnamed.SearchResultLauncher
import unnamed.SearchTrackingUtils
import unnamed.removeAllItemDecorations
import unnamed.toPx

@StabilityInferred(parameters = 0)
class SearchKeyInFragment : AbstractGlobalFragment() {

    /**
     * Set only by newInstance and not stored in the arguments bundle.
     */
    private var argSearchInfo: SearchInfo? = null

    private val searchInfo: SearchInfo by lazy { argSearchInfo ?: SearchInfo() }

    // Scoped to this fragment: the view model holds this fragment, so a key-in fragment that
    // replaces this one under the same parent builds its own
    private val searchKeyInViewModel: SearchKeyInViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The cast is needed because this factory builds a SearchKeyInViewModel whatever
                 * class is asked for.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    // The factory runs only when this fragment has no such view model yet.
                    return SearchKeyInViewModel(searchInfo, this@SearchKeyInFragment) as T
                }
            }
        },
    )
    /**
     * Adapter items post actions here through ProductUnitActionState, and observeState consumes
     * them.
     */
    private val stateLiveData = MutableLiveData<SearchAction>()

    override val viewModel: SearchKeyInViewModel
        get() = searchKeyInViewModel

    override fun onCreateEnterAnimation(mutex: AanimationMutex) {
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeState()

        SearchTrackingUtils.setTrackingParams(this, searchInfo)
        recyclerView?.let { DebugDecorationHelper.setDebugDecoration(it) }
    }

    private fun observeState() {
        // Observing with viewLifecycleOwner ends the observation when the view is destroyed.
        stateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is SearchAction.LocationQuery -> {
                    // Copying the property getter into a local val allows the is-check below to
                    // smart-cast it.
                    val parentFragment = parentFragment
                    if (parentFragment is SearchHomeFragment) {
                        parentFragment.onSearchQueryWithAnim(it.fromLocation, it.query)
                    } else {
                        // Outside the search home, the query is carried into a cloned SearchInfo
                        // for the new result fragment.
                        SearchResultLauncher.addSearchResultFragment(displayMall, searchInfo.clone(it.query))
                    }
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Existing decorations are cleared first, so each setup leaves a single spacing decoration
        // instead of adding another one.
        recyclerViewHelper?.getRecyclerView()?.removeAllItemDecorations()

        val itemMargin = 15.toPx()
        // For example, if toPx gives 22.5, roundToInt yields 23, and that value is passed as both
        // the first and third spacing arguments.
        val horizontalMargin = itemMargin.roundToInt()
        val verticalMargin = 0
        recyclerViewHelper?.getRecyclerView()?.addItemDecoration(GridSpacingItemDecoration(horizontalMargin, verticalMargin, horizontalMargin))
        recyclerViewHelper?.getAdapter()?.setFooterInfo(null)
        // Binds the view model and stateLiveData to the adapter. This is how item actions reach
        // observeState.
        recyclerViewHelper?.getAdapter()?.setCustomProperty(ProductUnitActionState(viewModel, stateLiveData))
    }

    override fun toString(): String {
        return SearchTrackingUtils.getTrackingDepth1(this, searchInfo)
    }

    companion object {
        fun newInstance(displayMall: DisplayMall, searchInfo: SearchInfo): SearchKeyInFragment {
            return SearchKeyInFragment().apply {
                // The bundle holds only the display mall. The search info is assigned to the field
                // directly.
                arguments = BaseFragment.createBundle(displayMall)
                argSearchInfo = searchInfo
            }
        }
    }
}
