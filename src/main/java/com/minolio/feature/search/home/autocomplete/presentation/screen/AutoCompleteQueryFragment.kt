/*
 * Shows autocomplete results for a search query and sends the chosen query on to a search screen.
 * Its view model is built from the fragment arguments (initial query, search info), the injected
 * repository and the fragment itself. Query changes are debounced on the main thread before
 * reaching the view model. Click events come back through the state LiveData, which the adapter
 * receives in onViewCreated. They are then handled either by a parent SearchHomeFragment or by
 * opening a search result fragment.
 */
package com.minolio.feature.search.home.autocomplete.presentation.screen

import android.animation.AnimatorSet
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import com.minolio.feature.search.home.autocomplete.presentation.vm.AutoCompleteQueryViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnimationMutex
import unnamed.AutoSearchApi as AutoCompleteRepository
import unnamed.SearchResultLauncher as SearchFragmentHelper
import unnamed.TextSearchState
import unnamed.SearchTrackingUtils as TrackingHelper
import unnamed.UnitActionHolder
import unnamed.getParcelableOrNull

@AndroidEntryPoint
class AutoCompleteQueryFragment : Hilt_AutoCompleteQueryFragment() {
    /**
     * Only TextSearchState.ClickInfo values are acted on; any other value posted here is ignored
     * by observeState.
     */
    val state = MutableLiveData<TextSearchState>()

    @Inject
    lateinit var repository: AutoCompleteRepository

    /**
     * The factory reads initialQuery and searchInfo when the view model is first requested; both
     * come from the arguments that newInstance sets.
     */
    override val viewModel by viewModels<AutoCompleteQueryViewModel> {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return AutoCompleteQueryViewModel(
                    initialQuery,
                    searchInfo,
                    repository,
                    this@AutoCompleteQueryFragment
                ) as T
            }
        }
    }

    companion object {
        private const val KEY_SEARCH_INFO = "searchInfo"
        private const val KEY_INITIAL_QUERY = "initialQuery"

        /**
         * The arguments start from the bundle that BaseFragment.createBundle builds for
         * displayMall, then add the search info and query; a null initialQuery is stored as null
         * and read back as null.
         */
        fun newInstance(
            initialQuery: String?,
            displayMall: DisplayMall,
            searchInfo: SearchInfo
        ): AutoCompleteQueryFragment {
            return AutoCompleteQueryFragment().also {
                it.arguments = BaseFragment.createBundle(displayMall).apply {
                    putParcelable(KEY_SEARCH_INFO, searchInfo)
                    putString(KEY_INITIAL_QUERY, initialQuery)
                }
            }
        }


    }

    /** Kept in the arguments, so a fragment the system re-creates gets them back. */
    val initialSearchInfo: SearchInfo?
        get() = arguments.getParcelableOrNull(KEY_SEARCH_INFO, SearchInfo::class.java)
    val initialQuery: String?
        get() = arguments?.getString(KEY_INITIAL_QUERY)

    /**
     * Computed once on first access; when the arguments hold no SearchInfo, a default SearchInfo()
     * is used from then on.
     */
    val searchInfo: SearchInfo by lazy {
        initialSearchInfo ?: SearchInfo()
    }

    private fun observeState() {
        state.observe(viewLifecycleOwner) { event ->
            when (event) {
                is TextSearchState.ClickInfo -> {
                    // Inside a SearchHomeFragment the parent runs the query with its animation;
                    // elsewhere a result fragment is added with a copy of searchInfo carrying the
                    // clicked query.
                    if (parentFragment is SearchHomeFragment) {
                        val fromLocation = event.fromLocation
                        val homeFragment = parentFragment as SearchHomeFragment
                        homeFragment.onSearchQueryWithAnim(fromLocation, event.query)
                    } else {
                        SearchFragmentHelper.addSearchResultFragment(
                            displayMall,
                            searchInfo.clone(event.query)
                        )
                    }
                }
            }
        }
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    // Delivers debounced query changes to the view model.
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        with(viewModel) {
            // A message whose obj is not a String reaches the view model as null.
            onQueryChanged(msg.obj as? String)
        }
        true
    }

    fun onQueryChanged(query: String?) {
        // Dropping the pending message makes only the last change in a burst count: calls at 0 ms
        // and 100 ms deliver just the second query, at about 250 ms.
        handler.removeMessages(0)
        handler.sendMessageDelayed(handler.obtainMessage(0, query), 150)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation is tied to viewLifecycleOwner, so it only exists after the view is created
        // and stops when the view is destroyed.
        observeState()
        TrackingHelper.setTrackingParams(this, searchInfo)
        recyclerViewHelper?.getAdapter()?.setFooterInfo(null)
        // The adapter gets the same state LiveData that observeState watches, which is how item
        // clicks can reach it.
        recyclerViewHelper?.getAdapter()?.customProperty = UnitActionHolder(state)
    }


    override fun toString(): String {
        return TrackingHelper.getTrackingDepth1(this, searchInfo)
    }
}
