/*
 * Collapses and expands a tab bar view by setting its layout height between 0 and the
 * menuview_height dimension. Scroll and hide callbacks from the AppBarScrollHelper drive animated
 * or immediate changes. The pager calls onPageScrolled to scale the height with a swipe next to
 * the home page, and updatePagerTarget snaps the height when the target page changes. The current
 * state is kept as a string flag in the view's tag, which later checks read back. View and
 * fragment are held weakly, so each step tolerates them being gone.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melvetix.fragment.AbstractGlobalFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.mallmain.MallMainFragment
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

/**
 * 탭바 높이 스크롤 홈의 노출 및 축소 처리
 */
class TabBarVisibilityHelper(
    baseSlidingHelper: AppBarScrollHelper?,
    fragment: MallMainFragment?,
    tabLayout: View,
) {
    private val tabLayoutRef = WeakReference(tabLayout)
    private val fragmentRef = WeakReference(fragment)
    /**
     * Read once at construction; the fully expanded height in pixels.
     */
    private val menuHeight = tabLayout.resources.getDimensionPixelSize(R.dimen.menuview_height)

    private var showAnimator: ValueAnimator? = null
    private var hideAnimator: ValueAnimator? = null

    init {
        // With a null helper no callbacks are registered, so only the pager methods act.
        baseSlidingHelper?.addOnScrolledCallback(::onScrolled)

        baseSlidingHelper?.addOnHideCallback(::onHide)
    }

    private fun onScrolled(isReachedTop: Boolean, dx: Int, dy: Int) {
        if (!fragmentRef.get().isFocusedOnHome()) return

        // Movement on either axis makes the show animated; a zero-delta callback shows the bar at
        // once.
        val isScrolled = dx != 0 || dy != 0
        if (isReachedTop || FLAG_TABBAR_HIDDEN == tabLayoutRef.get()?.tag) {
            hideTabBar(false)
        } else if (fragmentRef.get()?.baseSlidingHelper?.isShowing == false) {
            showTabBar(isScrolled)
        }
    }

    fun onPageScrolled(position: Int, positionOffset: Float, getFragment: (Int) -> BaseFragment?) {
        // Offsets 0 and 1 mean the page has settled, so there is nothing to interpolate.
        if (positionOffset == 0f || positionOffset == 1f) return

        fun BaseFragment?.canToggleTabBar(): Boolean = when {
            this is AbstractGlobalFragment -> recyclerView.isAtTopOrTabBarHidden()
            else -> false
        }

        val fragment = getFragment(position)
        if (fragment.isMallMainHome()) {
            // 앞에 있는 홈 Fragment 처리
            showAnimator?.cancel()
            hideAnimator?.cancel()
            if (fragment.canToggleTabBar()) {
                // Height is proportional to the offset: with menuHeight 150 and offset 0.4 it
                // becomes 60.
                val targetHeight = (1f * menuHeight * positionOffset).roundToInt()
                setTabBarHeight(targetHeight)
            }
            return
        }
        val nextFragment = getFragment(position + 1)
        if (nextFragment.isMallMainHome()) {
            // 뒤에 있는 홈 Fragment 처리
            showAnimator?.cancel()
            hideAnimator?.cancel()
            if (nextFragment.canToggleTabBar()) {
                // Mirror case: with menuHeight 150 and offset 0.4 the height becomes 90.
                val targetHeight = (1f * menuHeight * (1 - positionOffset)).roundToInt()
                setTabBarHeight(targetHeight)
            }
        }
    }

    fun updatePagerTarget() {
        val view = tabLayoutRef.get() ?: return

        if (fragmentRef.get().isFocusedOnHome()) {
            // 메인 홈 Fragment 인 경우 아래 로직 수행
            val tabLayoutVisibility = view.tag
            when {
                // A null tag means no state was recorded yet, so the bar is collapsed; a shown tag
                // leaves the height as it is.
                tabLayoutVisibility == null -> setTabBarShown(false)
                FLAG_TABBAR_HIDDEN == tabLayoutVisibility -> setTabBarShown(
                    !fragmentRef.get()?.baseSlidingHelper?.recyclerView.isAtTopOrTabBarHidden(),
                )
            }
        } else {
            // Away from the home page the bar is fully expanded.
            setTabBarShown(true)
        }
    }

    // 스크롤이 최상단이거나 탭바가 숨겨진 상태인지 여부
    private fun RecyclerView?.isAtTopOrTabBarHidden(): Boolean {
        // A missing RecyclerView yields -1 and so counts as being at the top.
        val computedScrollOffset = this?.computeVerticalScrollOffset() ?: -1
        return computedScrollOffset <= 0 || FLAG_TABBAR_HIDDEN == tabLayoutRef.get()?.tag
    }

    private fun setTabBarShown(isShown: Boolean) {
        tabLayoutRef.get() ?: return
        setTabBarHeight(if (isShown) menuHeight else 0)
    }

    private fun hasHeight(): Boolean {
        // A missing view gives null, which is not 0, so showTabBar returns early while hideTabBar
        // goes on to its own null check.
        return tabLayoutRef.get()?.height != 0
    }

    fun onHide() {
        showTabBar(true)
    }

    private fun showTabBar(isAnimated: Boolean) {
        // Any nonzero height, even a partly animated one, counts as already shown.
        if (hasHeight()) return
        val view = tabLayoutRef.get() ?: return
        hideAnimator?.cancel()
        if (!isAnimated) {
            showAnimator?.cancel()
            setTabBarShown(true)
        } else if (showAnimator?.isRunning != true) {
            val targetHeight = menuHeight

            // Animates from the current height over 250 ms; a show animation already running is
            // left to finish rather than restarted.
            showAnimator = ValueAnimator.ofInt(view.height, targetHeight).apply {
                duration = 250L
                addUpdateListener { valueAnimator ->
                    val params = (view.layoutParams)
                    params.height = valueAnimator.animatedValue as Int
                    view.layoutParams = params
                }
                start()
            }
        }
        // The tag is set at once, before any animation ends, so later checks already treat the bar
        // as shown.
        view.tag = FLAG_TABBAR_SHOWN
    }

    private fun hideTabBar(isAnimated: Boolean) {
        if (!hasHeight()) return
        val view = tabLayoutRef.get() ?: return
        showAnimator?.cancel()
        if (!isAnimated) {
            hideAnimator?.cancel()
            setTabBarShown(false)
        } else if (hideAnimator?.isRunning != true) {
            hideAnimator = ValueAnimator.ofInt(view.height, 0).apply {
                duration = 250L
                addUpdateListener { valueAnimator ->
                    val params = (view.layoutParams)
                    params.height = valueAnimator.animatedValue as Int
                    view.layoutParams = params
                }
                start()
            }
        }
        // Likewise marked hidden before the collapse animation finishes.
        view.tag = FLAG_TABBAR_HIDDEN
    }

    private fun setTabBarHeight(height: Int) {
        // Reassigning layoutParams makes the view pick up the new height.
        tabLayoutRef.get()?.run menuView@{
            val layoutParams = this@menuView.layoutParams
            layoutParams.height = height
            this@menuView.layoutParams = layoutParams
        }
    }

    companion object {
        // tabLayout 의 tag 에 저장되는 탭바 노출 상태
        private const val FLAG_TABBAR_SHOWN = "true"
        /**
         * Compared with the tag via equals, so only these exact strings count as a recorded state.
         */
        private const val FLAG_TABBAR_HIDDEN = "false"

    }
}
