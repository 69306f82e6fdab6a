package com.minolio.feature.search.home.abcmm.screen

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.abcmm.presentation.view.GNBSearchView
import com.minolio.feature.search.home.autocomplete.presentation.screen.AutoCompleteQueryFragment
import com.minolio.feature.search.home.keyin.module.presentation.screen.SearchKeyInModuleFragment
import com.minolio.feature.search.home.keyin.nonmodule.presentation.screen.SearchKeyInFragment
import unnamed.ScreenNavigator
import unnamed.SearchQueryAnimator
import unnamed.SearchResultLauncher
import unnamed.getParcelableOrNull

/**
 * 검색 홈 화면. 상단 GNB 검색창 아래에, 검색어가 비어 있으면 키인 화면을, 입력 중이면 자동완성 화면을 보여준다.
 */
class SearchHomeFragment : GnbAppBarContainerFragment() {

    private val searchInfo: SearchInfo by lazy {
        arguments.getParcelableOrNull("BUNDLE_KEY_SEARCH_INFO", SearchInfo::class.java) ?: SearchInfo()
    }
    private val gnbLazy = lazy { GNBSearchView(requireContext()) }
    override val gnb: GNBSearchView get() = gnbLazy.value

    private val queryFlyAnimHelper by lazy { SearchQueryAnimator(bridgeCallback = this, gnbView = gnb) }
    /** Kept across recreation, so restored children find their container again. */
    private var childContainerId = View.NO_ID

    /** The autocomplete child while the query is not blank, else null (the key-in child shows). */
    private var autoCompleteFragment: AutoCompleteQueryFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childContainerId = savedInstanceState?.getInt(KEY_CHILD_CONTAINER_ID, View.NO_ID)
            ?.takeIf { it != View.NO_ID } ?: View.generateViewId()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_CHILD_CONTAINER_ID, childContainerId)
    }

    override fun onCreateContaineeView(inflater: LayoutInflater, parent: ViewGroup): View {
        return FragmentContainerView(parent.context).apply { id = childContainerId }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindGnb()
        if (savedInstanceState == null) {
            showChildFor(searchInfo.query)
        }
    }

    private fun bindGnb() {
        gnb.setProperties(bridgeCallback = this, searchInfo = searchInfo, callback = object : GNBSearchView.SearchQueryCallback {
            override fun onDismiss(isAnimated: Boolean) {
                ScreenNavigator.remove(fragmentActivity, tag)
                onCloseEventListener?.onClose()
            }

            override fun onSearchQuery(query: String) {
                SearchResultLauncher.addSearchResultFragment(displayMall, searchInfo.clone(query))
            }
        })
        gnb.setQuery(searchInfo.query, selectionStart = searchInfo.selectionStart)
        // Set after the first query, so only the user's typing switches the children.
        gnb.setTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                showChildFor(s?.toString())
            }
        })
        gnb.sendImpression()
        gnb.animateEnter()
    }

    /**
     * A blank query shows the key-in screen (the module one when searchInfo carries a module);
     * any other query goes to the autocomplete child, created once and then fed each change.
     */
    private fun showChildFor(query: String?) {
        // A replace still pending (the GNB re-sets its text on entering) counts as shown.
        childFragmentManager.executePendingTransactions()
        if (query.isNullOrBlank()) {
            val shown = autoCompleteFragment ?: childFragmentManager.findFragmentById(childContainerId)
            // The key-in child already shows.
            if (shown != null && shown !is AutoCompleteQueryFragment) return
            autoCompleteFragment = null
            val keyIn: Fragment = if (searchInfo.moduleInfo != null) {
                SearchKeyInModuleFragment.newInstance(displayMall, searchInfo)
            } else {
                SearchKeyInFragment.newInstance(displayMall, searchInfo)
            }
            replaceChild(keyIn)
        } else {
            val current = autoCompleteFragment
                ?: childFragmentManager.findFragmentById(childContainerId) as? AutoCompleteQueryFragment
            if (current != null) {
                current.onQueryChanged(query)
            } else {
                AutoCompleteQueryFragment.newInstance(query, displayMall, searchInfo).also {
                    autoCompleteFragment = it
                    replaceChild(it)
                }
            }
        }
    }

    private fun replaceChild(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(childContainerId, fragment)
            .commitAllowingStateLoss()
    }

    /**
     * Flies the query from fromLocation (screen coordinates) to the search field, over the result
     * screen the animator opens for it.
     */
    fun onSearchQueryWithAnim(fromLocation: IntArray, query: String?) {
        val newSearchInfo = searchInfo.clone(query)
        gnb.onKeywordMoveTop()
        gnb.setQuery(query)
        queryFlyAnimHelper.animate(searchInfo = newSearchInfo, fromLocation = fromLocation, isTypo = false)
    }

    override fun onBackPressed(): Boolean {
        // Closing goes through the GNB's dismiss animation; onDismiss removes the screen.
        gnb.animateDismiss()
        return true
    }

    companion object {
        private const val KEY_CHILD_CONTAINER_ID = "KEY_CHILD_CONTAINER_ID"

        /** The bundle should carry the display mall and BUNDLE_KEY_SEARCH_INFO. */
        fun newInstance(bundle: Bundle?): SearchHomeFragment {
            return SearchHomeFragment().apply {
                arguments = bundle
            }
        }
    }
}
