/*
 * Fragment for the search key-in module list that turns picks made in its adapter into searches.
 * It builds its ViewModel from the injected repository, the search info, a shared event LiveData
 * and a log handler. The adapter gets stateLiveData through a custom property and posts
 * SearchOrigin values into it. The fragment then either asks a parent SearchHomeFragment for an
 * animated search or adds a result fragment. ViewModel events either set log data or scroll the
 * list back to the top. searchInfo must be assigned before onCreate, because searchInfoInternal
 * reads it once.
 */
package com.minolio.feature.search.home.keyin.module.presentation.screen

import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import com.minolio.feature.search.home.keyin.module.presentation.vm.SearchKeyInModuleViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnimationMutex
import unnamed.ReactBridgeHandler
import unnamed.ReactModuleState
import unnamed.ScreenContext
import unnamed.SearchKeyInModuleProperty
import unnamed.SearchKeyInRepository3
import unnamed.SearchOrigin
import unnamed.SearchResultLauncher
import unnamed.SearchTrackingUtils
import unnamed.postOnAdapterDataChanged

@AndroidEntryPoint
class SearchKeyInModuleFragment : Hilt_SearchKeyInModuleFragment() {

    companion object {
        /**
         * searchInfo is set on the instance rather than in the arguments bundle, so a fragment the
         * system recreates starts with it null and searchInfoInternal falls back to SearchInfo().
         */
        fun newInstance(
            displayMall: DisplayMall,
            searchInfo: SearchInfo,
        ) = SearchKeyInModuleFragment()
            .apply {
                arguments = BaseFragment.createBundle(displayMall)
                this.searchInfo = searchInfo
            }
    }

    var searchInfo: SearchInfo? = null

    @Inject
    lateinit var repository: SearchKeyInRepository3

    /**
     * Lazy, so the value is fixed on first read (onCreate at the latest) and later assignments to
     * searchInfo are not seen.
     */
    private val searchInfoInternal: SearchInfo by lazy {
        searchInfo ?: SearchInfo()
    }

    private val stateLiveData =
        MutableLiveData<SearchOrigin>()
    /**
     * A new observer gets the last LiveData value again after the view is recreated; comparing by
     * identity with this field stops that value from launching the same search twice.
     */
    private var handledOrigin: SearchOrigin? = null
    private val eventLiveData =
        MutableLiveData<ReactModuleState>()

    /**
     * The ViewModel lives in this fragment's own store: it holds this fragment and its
     * eventLiveData, so a key-in fragment that replaces this one under the same parent builds its
     * own. The factory runs only when that store has no instance yet.
     */
    private val keyInViewModel by viewModels<SearchKeyInModuleViewModel>(
        ownerProducer = {
            this
        },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * Returns a SearchKeyInModuleViewModel whatever class is asked for; the cast holds
                 * because this factory only serves viewModels for that type.
                 */
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return SearchKeyInModuleViewModel(
                        repository,
                        searchInfoInternal,
                        eventLiveData,
                        logHelper,
                        this@SearchKeyInModuleFragment
                    ) as T
                }
            }
        }
    )

    /**
     * Lazy, so parentFragment is read on first use while attached; it falls back to this fragment
     * when the parent is not a ScreenContext.
     */
    private val logHelper by lazy {
        ReactBridgeHandler(parentFragment as? ScreenContext ?: this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        displayMall.isUsingSet = true

        SearchTrackingUtils.setTrackingParams(this, searchInfoInternal)
    }

    override val viewModel: SearchKeyInModuleViewModel get() = keyInViewModel

    /**
     * Both animation hooks do nothing, so this module adds no enter or exit animation of its own.
     */
    override fun onCreateExitAnimation(): AnimatorSet? = null

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        //없음
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //커스텀 프로퍼티
        recyclerViewHelper?.getAdapter()?.apply {
            // If the helper or adapter is null, nothing is wired here and item picks never reach
            // observeData.
            setFooterInfo(null)
            customProperty = SearchKeyInModuleProperty(stateLiveData)
        }

        //데이터 수신
        observeData()
    }

    override fun toString(): String {
        return SearchTrackingUtils.getTrackingDepth1(this, searchInfoInternal)
    }

    private fun observeData() {
        // Both observers are tied to the view lifecycle and are removed when the view is
        // destroyed.
        stateLiveData.observe(viewLifecycleOwner) {
            if (it === handledOrigin) return@observe
            handledOrigin = it
            when (it) {
                //위치, 검색어로 검색 수행
                is SearchOrigin.LocationQuery -> {

                    // The screen point is truncated toward zero, e.g. fromLocation (120.7, 300.2)
                    // gives [120, 300].
                    val position = IntArray(
                        2
                    )
                    position[0] = it.fromLocation.x.toInt()
                    position[1] = it.fromLocation.y.toInt()

                    val fragment = parentFragment
                    if (fragment is SearchHomeFragment) {
                        fragment.onSearchQueryWithAnim(position, it.query)
                    } else {

                        // Without a SearchHomeFragment parent, the search is opened without
                        // animation, using a copy of the search info that carries the query.
                        SearchResultLauncher.addSearchResultFragment(
                            displayMall,
                            searchInfoInternal.clone(it.query)
                        )
                    }
                }
            }
        }
        eventLiveData.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is ReactModuleState.ReactModuleLoaded -> logHelper.setLogData(it.data)
                // The scroll waits for the adapter's next data change so that it applies to the
                // new content; recyclerView is null-checked again because the view may be gone by
                // then.
                ReactModuleState.ReactModuleEmpty -> recyclerView.postOnAdapterDataChanged {
                    recyclerView?.scrollToPosition(0)
                }
            }
        }
    }
}
