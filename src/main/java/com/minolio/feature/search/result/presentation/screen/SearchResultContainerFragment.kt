/*
 * Hosts the search result screen as a child fragment under a search GNB bar, and ties the bar's
 * dismiss callback to removing this screen. Search settings are read lazily from the arguments
 * bundle. The GNB view and the query animator are built lazily on first access; since the view
 * needs requireContext, gnb must not be read before the fragment is attached. onViewCreated binds
 * the bar and then hands the view to the preloader, whose preload flag later suppresses the enter
 * animation. Both enter and exit animations depend on shouldAnimate, which looks at the fragment
 * stacked directly below this one.
 */
package com.minolio.feature.search.result.presentation.screen

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.abcmm.presentation.view.GNBSearchView
import com.minolio.feature.search.home.abcmm.screen.SearchHomeFragment
import unnamed.AnimationMutex
import unnamed.FilterMode
import unnamed.ScreenNavigator
import unnamed.SearchQueryAnimator
import unnamed.SearchResultPreloader
import unnamed.getParcelableOrNull
import unnamed.isGnbVisible

class SearchResultContainerFragment : GnbAppBarContainerFragment() {

    /**
     * Parsed once and cached; when the bundle gives no SearchInfo, a default one is used instead.
     */
    private val searchInfo: SearchInfo by lazy { createSearchInfo() }
    private val preloadHelper: SearchResultPreloader = SearchResultPreloader()
    private val gnbLazy = lazy { createGnbSearchView() }
    override val gnb: GNBSearchView get() = gnbLazy.value

    private val queryFlyAnimHelperLazy = lazy { createQueryFlyAnimHelper() }
    val queryFlyAnimHelper: SearchQueryAnimator get() = queryFlyAnimHelperLazy.value

    private val shouldAnimate: Boolean
        get() {
            // Recomputed on every read from the current back stack, so enter and exit can get
            // different answers. It is true when nothing is below, and false over
            // SearchHomeFragment. Over any other screen, it is false only when both that screen
            // and this one show the GNB.
            return ScreenNavigator.getBelowFragmentInStack(fragmentActivity, this@SearchResultContainerFragment).let { belowFragment ->
                // searchHome 화면 위에서는 상단 GNB를 애니메이션 하지 않는다.
                // 그 밑에 다른 화면 (일반적인 화면)에서는 상단 GNB 애니메이션 해야 한다.
                // 예외로 다른 SearchResult 화면과 겹쳐질 때는 이전 화면의 상단 GNB와 애니메이션이 동일해야 자연스럽다. 따라서 아래 화면의 GNB가 보이는 지 체크
                belowFragment == null
                        || (belowFragment !is SearchHomeFragment && ((belowFragment as? BaseFragment)?.isGnbVisible() != true || !isGnbVisible()))
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the hosted class name is in place before onViewCreated runs.
        containeeClassNm = SearchResultFragment::class.java.name
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindGnb()
        preloadHelper.onViewCreated(view)
    }

    override fun onCreateEnterAnimation(mutex: AnimationMutex) {
        // A preloaded screen appears with no enter animation, as does a screen where shouldAnimate
        // is false.
        if (preloadHelper.isPreload || !shouldAnimate) return
        super.onCreateEnterAnimation(mutex = mutex)
    }

    override fun onCreateExitAnimation(): AnimatorSet? {
        // Returning null means no exit animation; the dismiss callback in bindGnb then removes the
        // screen at once.
        return if (shouldAnimate) super.onCreateExitAnimation() else null
    }

    override fun onBackPressed(): Boolean {
        // When removed as a group, a visible GNB is dismissed first, and its onDismiss callback
        // performs the removal; otherwise the close listener fires and navigation goes back
        // directly.
        if (isRemoveAsGroup()) {
            if (isGnbVisible()) {
                gnb.animateDismiss()
            } else {
                onCloseEventListener?.onClose()
                ScreenNavigator.back(fragmentActivity)
            }
        } else {
            super.onBackPressed()
        }
        // Every path reports the back press as handled.
        return true
    }

    fun bindGnb() {
        if (searchInfo.isUseGnb) {
            // With isAnimated true, onDismiss removes the screen and notifies close at once.
            // Otherwise, any exit animation runs first and removal waits for its end.
            gnb.setProperties(bridgeCallback = this@SearchResultContainerFragment, searchInfo = searchInfo, callback = object : GNBSearchView.SearchQueryCallback {
                override fun onDismiss(isAnimated: Boolean) {
                    if (isAnimated) {
                        ScreenNavigator.remove(fragmentActivity, tag)
                        onCloseEventListener?.onClose()
                    } else {
                        onCreateExitAnimation().let { animatorSet ->
                            if (animatorSet != null) {
                                animatorSet.addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationEnd(animation: Animator) {
                                        ScreenNavigator.remove(fragmentActivity, tag)
                                        onCloseEventListener?.onClose()
                                    }

                                    override fun onAnimationStart(animation: Animator) {}

                                    override fun onAnimationCancel(animation: Animator) {}

                                    override fun onAnimationRepeat(animation: Animator) {}
                                })
                                animatorSet.start()
                            } else {
                                ScreenNavigator.remove(fragmentActivity, tag)
                                onCloseEventListener?.onClose()
                            }
                        }
                    }
                }
            })
            gnb.sendImpression()
            // In FilterMode.SPCSHOP the bar starts with an empty query rather than
            // searchInfo.query.
            gnb.setQuery(if (searchInfo.mode == FilterMode.SPCSHOP) "" else searchInfo.query)
            gnb.animateEnter()
        } else {
            // Even when the GNB is unused, this access still runs gnb's lazy initializer and
            // creates the view.
            gnb.isVisible = false
        }
    }

    override fun toString(): String {
        // Reports the hosted child fragment when attached. Exceptions from the lookup are
        // swallowed, so toString falls back to the default string instead of throwing.
        try {
            if (isAdded) {
                return childFragmentManager.fragments.firstOrNull()?.toString() ?: super.toString()
            }
        } catch (e: Exception) {
            // ignored
        }
        return super.toString()
    }

    companion object {
        fun newInstance(containeeBundle: Bundle?): SearchResultContainerFragment {
            return SearchResultContainerFragment().apply {
                arguments = containeeBundle
            }
        }

        /**
         * Declared inside the companion as an extension, so it is called on an instance; it passes
         * this fragment to the private preloader.
         */
        fun SearchResultContainerFragment.preload() = preloadHelper.preload(this)
    }
}

private fun SearchResultContainerFragment.createGnbSearchView() = GNBSearchView(requireContext())

private fun SearchResultContainerFragment.createQueryFlyAnimHelper() = SearchQueryAnimator(
    bridgeCallback = this,
    gnbView = gnb
)

private fun SearchResultContainerFragment.createSearchInfo(): SearchInfo {
    // The key must match the one used when the argument bundle was built; a null result gives a
    // default SearchInfo.
    return arguments.getParcelableOrNull(
        key = "BUNDLE_KEY_SEARCH_INFO",
        clazz = SearchInfo::class.java
    ) ?: SearchInfo()
}
