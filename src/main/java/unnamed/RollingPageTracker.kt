/*
 * Watches a rolling ViewPager2 and, on a forward swipe, slides and fades in the text block of the
 * incoming page once per page change. onPageScrolled finds the next child view and drives the
 * animation, and onPageSelected re-arms it. The pager is held weakly, so once it is gone every
 * position lookup yields -1.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.environs.SsgApplication
import com.tool.viewpager2.GlobalRollingViewPager
import java.lang.ref.WeakReference

class RollingPageTracker(rollingViewPager: GlobalRollingViewPager) : ViewPager2.OnPageChangeCallback() {

    private val pageRef: WeakReference<GlobalRollingViewPager> = WeakReference(rollingViewPager)
    private val layoutManager: LinearLayoutManager
    /**
     * The starting horizontal offset of the text: 15dp, converted to pixels once at construction.
     */
    private val slideDistance: Float = DensityUtils.dpToPxInFloat(SsgApplication.getContext(), 15)
    /**
     * Becomes false once an animation starts and true again on page selection, so each page change
     * animates at most once.
     */
    private var animationEnabled: Boolean = true
    private var animatedView: View? = null
    private var lastPositionOffset: Float = 0f

    init {
        // rollingViewPager->0->RecyclerView->LinearLayoutManager
        val rollingRecyclerView = rollingViewPager.getChildAt(0).let { it as ViewGroup }
        val rollingRecyclerLayoutManager = rollingRecyclerView.getChildAt(0) as RecyclerView
        this.layoutManager = rollingRecyclerLayoutManager.layoutManager as LinearLayoutManager
    }

    /**
     * 크로스페이드와 슬라이딩을 동시에 한다.
     */
    private fun createSlideFadeAnimator(targetView: View): AnimatorSet {
        val animators = mutableListOf<Animator>()
        animators.add(ObjectAnimator.ofFloat(targetView, View.TRANSLATION_X, 0F))
        animators.add(ObjectAnimator.ofFloat(targetView, View.ALPHA, 1F))

        return AnimatorSet().apply {
            this.playTogether(animators)
            this.duration = 400L
            this.interpolator = AccelerateDecelerateInterpolator()
        }
    }

    private fun findViewForPosition(position: Int): View? {
        // Returns the child laid out right after the one whose real position equals position.
        // Returns null if that child is the last one or if nothing matches.
        for (i in 0 until layoutManager.childCount) {
            val view = layoutManager.getChildAt(i)
            view?.let {
                val viewPosition = pageRef.get()?.getRealPosition(layoutManager.getPosition(it)) ?: -1
                if (viewPosition == position) {
                    return if (i < layoutManager.childCount - 1) {
                        layoutManager.getChildAt(i + 1)
                    } else {
                        null
                    }
                }
            }
        }
        return null
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // 다음 콘텐츠로 넘어가는 경우만 해당한다.
        val forward = positionOffset - lastPositionOffset > 0

        lastPositionOffset = positionOffset
        if (!animationEnabled || !forward) {
            return
        }

        // 처음에만 view를 가져오고, 다음부터는 다시 가져오지 않는다.
        if (animatedView == null) {
            // 현재 position 다음 뷰의 llTextCopy를 가져온다
            val view = findViewForPosition(position)
            // The view is cached until the next onPageSelected. If no view is found it stays null,
            // and the lookup is retried on the next forward scroll.
            animatedView = view?.findViewById(ViewIds.llTextCopy)
        }

        animatedView?.let { animatedView ->
            if (positionOffset < 0.5) {
                animatedView.alpha = 0.0f
                animatedView.translationX = slideDistance
            } else {
                createSlideFadeAnimator(animatedView).start()
                animationEnabled = false
            }
        }
    }

    override fun onPageSelected(position: Int) {
        animationEnabled = true
        animatedView = null
    }
}
