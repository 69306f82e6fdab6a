/*
 * Animates the submitted search query from its tapped position into the top search field. A
 * temporary bold TextView is placed at the start coordinates and slid with a 200 ms decelerating
 * translation until it is vertically centred on the field. The coordinates at both ends are first
 * moved into the window's content space by subtracting the visible frame's top and, when it is
 * shown, the action bar height. The animator is not started here; it is passed to
 * SearchResultLauncher along with the result page, and its listeners add the overlay when it
 * starts and remove it when it ends or is cancelled. The screen context and the search field are
 * held weakly, so if either has been collected the call returns silently.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.environs.SsgApplication
import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class SearchQueryAnimator(bridgeCallback: ScreenContext, gnbView: View) {
    private val bridgeCallbackRef: WeakReference<ScreenContext>

    private val gnbViewRef: WeakReference<View>
    /**
     * Reused on every call and cleared first, so offsets from an earlier frame never carry over.
     */
    private val windowFrame = Rect()

    init {
        bridgeCallbackRef = WeakReference(bridgeCallback)
        gnbViewRef = WeakReference(gnbView.findViewById<View>(R.id.etSearchQuery))
    }

    fun animate(
        searchInfo: SearchInfo, fromLocation: IntArray, isTypo: Boolean,
        onEnd: () -> Unit = { }
    ) {
        val bridgeCallback = bridgeCallbackRef.get() ?: return

        windowFrame.setEmpty()
        bridgeCallback.fragmentActivity.window.decorView.getWindowVisibleDisplayFrame(windowFrame)

        // The caller's array is changed in place. For example, screen y 400 with a frame top of 60
        // and a 100 px action bar ends up as 240.
        fromLocation[1] -= windowFrame.top

        if (DisplayUtils.isActionBarShowing(bridgeCallback.fragmentActivity)) {
            fromLocation[1] -= DisplayUtils.getActionBarHeight(bridgeCallback.fragmentActivity)
        }

        val gnbView = gnbViewRef.get() ?: return

        // 상단 검색어 애니메이션을 위한 좌표 계산.

        val toLocation = IntArray(2)

        gnbView.getLocationOnScreen(toLocation)
        toLocation[1] -= windowFrame.top

        if (DisplayUtils.isActionBarShowing(bridgeCallback.fragmentActivity)) {
            toLocation[1] -= DisplayUtils.getActionBarHeight(bridgeCallback.fragmentActivity)
        }

        // 상단 검색어 애니메이션을 위한 가상 뷰 생성.

        val target = createQueryView()

        target.setText(searchInfo.query)
        target.setX(fromLocation[0].toFloat())
        target.setY(fromLocation[1].toFloat())

        // backend is the overlay's expected height including its vertical padding, and frontend
        // centres it on the field. A 40 px field at y 100 with a 20 px overlay gives 100 + (20 -
        // 10) = 110.
        val backend = target.getEstimateHeight() + target.getPaddingTop() + target.getPaddingBottom()
        val frontend = toLocation[1].toFloat() + (gnbView.getMeasuredHeight() / 2 - backend / 2)

        // Shifting by the difference in left padding lines the overlay's text up with the text of
        // the search field.
        val translateX = PropertyValuesHolder
            .ofFloat(View.TRANSLATION_X, toLocation[0] + (gnbView.getPaddingLeft() - target.getPaddingLeft()).toFloat())

        val translateY = PropertyValuesHolder
            .ofFloat(View.TRANSLATION_Y, frontend)

        val animator = ObjectAnimator.ofPropertyValuesHolder(target, translateX, translateY)
        animator.interpolator = DecelerateInterpolator()

        // The view joins the screen only when the animation starts, so it stays off screen until
        // whoever holds the animator runs it.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                (bridgeCallback.screen.view as? ViewGroup)?.addView(target)
            }

            override fun onAnimationEnd(animation: Animator) { }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationRepeat(animation: Animator) { }
        })

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Both tasks are posted to the main looper, so they run after this callback
                // returns, with onEnd queued ahead of the removal.
                Handler(Looper.getMainLooper()).post { onEnd() }
                Handler(Looper.getMainLooper()).post { (bridgeCallback.screen.view as? ViewGroup)?.removeView(target) }
            }

            override fun onAnimationStart(animation: Animator) { }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationRepeat(animation: Animator) { }
        })

        animator.addListener(object : Animator.AnimatorListener {
            // On cancel the overlay is removed at once rather than through a posted task.
            override fun onAnimationCancel(animation: Animator) {
                (bridgeCallback.screen.view as? ViewGroup)?.removeView(target)
            }

            override fun onAnimationStart(animation: Animator) { }
            override fun onAnimationEnd(animation: Animator) { }
            override fun onAnimationRepeat(animation: Animator) { }
        })

        // This sets the duration and the interpolator again, so the values in effect are 200 ms
        // and a decelerate curve.
        animator.setDuration(200L).interpolator = DecelerateInterpolator()

        // 후방에 깔릴 결과 페이지 삽입.
        SearchResultLauncher.addSearchResultFragment(bridgeCallback.displayMall, searchInfo, isTypo, animator)
    }

    private fun createQueryView(): TextView {
        val target: TextView = TextView(resolveContext())

        target.setId(View.generateViewId())

        target.setIncludeFontPadding(false)
        target.setTextColor(Color.parseColor("#373737"))
        target.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)

        target.gravity = Gravity.CENTER

        target.setBold(true)

        val targetPx: Int = 7.toPx().roundToInt()
        val target2: Int = 2.toPx().roundToInt()

        target.setPadding(targetPx, target2, targetPx, target2)

        target.setBackgroundResource(R.drawable.shape_search_result_query_anim_bg)

        target.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        return target;
    }

    /**
     * Falls back to the application's stored activity context when the screen is gone or has no
     * context.
     */
    private fun resolveContext(): Context {
        val context = bridgeCallbackRef.get()?.screen?.context

        return if (context != null) {
            context
        } else {
            SsgApplication.sActivityContext
        }
    }
}
