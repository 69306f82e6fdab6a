/*
 * Builds search result screens and pushes each onto FragmentStackManager2 using
 * SsgApplication.sActivityContext. The DisplayMall overload wraps the mall in a bundle and
 * delegates to the Bundle overload. That overload writes the landing URL, search info and typo
 * flag into the caller's bundle, then creates a SearchResultContainerFragment. When an animator is
 * supplied, it is started with a listener that runs the screen's preload callback at animation
 * end, while the screen is added at once without waiting. The module overload builds a
 * SearchContainerFragment that hosts SearchResultListFragment with the module and preload key.
 */
package unnamed

import android.animation.Animator
import android.net.Uri
import android.os.Bundle
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.legacy.presentation.constants.ModuleData
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.result.presentation.screen.SearchResultContainerFragment
import com.minolio.feature.search.ui.result.SearchContainerFragment
import com.minolio.feature.search.ui.result.SearchResultListFragment

class SearchResultLauncher {
    companion object {
        /**
         * 검색 결과 화면을 생성하여 추가한다.
         */
        @JvmOverloads
        fun addSearchResultFragment(displayMall: DisplayMall, searchInfo: SearchInfo, isTypo: Boolean = false, animator: Animator? = null) =
            addSearchResultFragment(BaseFragment.createBundle(displayMall), searchInfo, isTypo, animator)

        @JvmOverloads
        fun addSearchResultFragment(bundle: Bundle, searchInfo: SearchInfo, isTypo: Boolean = false, animator: Animator? = null) {
            bundle.apply {
                // The query is URI-encoded so reserved characters stay inside the query parameter;
                // for example "a&b" becomes a%26b.
                putString("landingUrl", "https://m.shop.example/search?query=${Uri.encode(searchInfo.query)}")
                putParcelable("BUNDLE_KEY_SEARCH_INFO", searchInfo)
                putBoolean("BUNDLE_KEY_IS_TYPO", isTypo)
            }
            val screen = SearchResultContainerFragment.newInstance(bundle)

            // 프리로딩 시작 (애니메이션과 함께)
            if (animator != null) {
                // preload() is called right here to obtain the callback; only the returned
                // function is deferred until the animation ends.
                val callback = with(SearchResultContainerFragment) { screen.preload() }
                animator.addListener(AnimationEndListener(callback))
                animator.start()
            }

            // 그리고 이후에 프래그먼트 추가
            FragmentStackManager2.addScreen(SsgApplication.sActivityContext, screen)
        }

        /**
         * Adds the module search result screen: a [SearchContainerFragment] holding a
         * [SearchResultListFragment] that reads [searchModule] (its query defaulting to [keyword])
         * and the result already loading under [preloadKey].
         */
        @JvmOverloads
        fun addSearchResultFragment(
            displayMall: DisplayMall,
            keyword: String,
            searchModule: ModuleData.Search,
            preloadKey: String?,
            statusBarColor: String? = null,
            statusIconColor: String? = null
        ) {
            // Mutates the caller's module: a null or empty query takes the keyword, so the list
            // fragment always has a query to read.
            if (searchModule.query.isNullOrEmpty()) searchModule.query = keyword
            val containeeBundle = Bundle().apply {
                putParcelable("PARAM_MODULE", searchModule)
                putString("preloadKey", preloadKey)
            }
            val screen = SearchContainerFragment.newInstance(
                displayMall,
                SearchResultListFragment::class.java,
                containeeBundle,
                statusBarColor = statusBarColor,
                statusIconColor = statusIconColor
            )
            FragmentStackManager2.addScreen(SsgApplication.sActivityContext, screen)
        }

        /**
         * 애니메이션이 끝나는 시점에 특정 동작을 하기 위한 리스너
         */
        private class AnimationEndListener(
            private val callback: () -> Unit,
        ) : Animator.AnimatorListener {
            /**
             * Android also calls onAnimationEnd after a cancel, so the callback runs whether the
             * animation finishes or is cancelled.
             */
            override fun onAnimationEnd(animation: Animator) = callback.invoke()
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
        }
    }
}
