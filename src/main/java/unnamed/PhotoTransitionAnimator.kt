/*
 * Builds the enter and exit animators that move a target view between the rectangle of the back
 * view supplied by the callback and a full-width area below the top inset. Both methods read
 * window locations, animate width, height, position and an alpha reported through onChangeAlpha,
 * and play them together in one AnimatorSet. The exit path also undoes any view scale and resets
 * zoom or stops video in the current pager page. isAnimating is true between start and end of
 * either set, and the exit fade starts from currentAlpha, which callers keep current through
 * updateCurrentAlpha.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.PointF
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.viewpager2.widget.ViewPager2
import com.environs.SsgApplication
import com.minolio.feature.product.detail.presentation.common.cmm.widget.zoomable.ZoomableImageController
import com.video.view.AutoVideoView
import kotlin.math.roundToInt

/**
 * 진입/종료 전환 애니메이션
 */
class PhotoTransitionAnimator(
    private val callback: TransitionCallback
) {

    /** 애니메이션 실행 여부 */
    private var isAnimating = false

    /** 컨트롤과 상태바 layer 알파 값 */
    private var currentAlpha = 0f

    /** 애니메이션 실행 여부 */
    val isAnimRunning: Boolean get() = isAnimating

    /** 백뷰와 현재 아이템 위치를 가지고 시작 화면에서 end view 가 있는 end 화면으로 변경한다. */
    fun getEnterAnimator(targetView: View?, isFromPinch: Boolean): Animator? {
        // Without a back view or target no animator is built, so callers must handle null and
        // start nothing.
        val backView = callback.getBackView() ?: return null
        if (targetView == null) return null

        val animList = mutableListOf<Animator>()
        val backLocation = IntArray(2)
        val itemLocation = IntArray(2)
        backView.getLocationInWindow(backLocation)
        targetView.getLocationInWindow(itemLocation)
        // Both start y values subtract this inset from window coordinates; for example a back view
        // at window y 400 with an inset of 200 starts the target at y 200.
        val topInset = getTopInsetHeight()
        // Top margin of 50dp in pixels, where the target ends; at density 3 it is 150px.
        val itemMargin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            50f,
            targetView.context.resources.displayMetrics
        ).roundToInt()
        val itemEndWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            ScreenDensity.screenWidthDp.toFloat(),
            targetView.context.resources.displayMetrics
        ).roundToInt()
        // End height is screen height minus 100dp, so with the target ending at y 50dp the same
        // 50dp stays free below it.
        val itemEndHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            (ScreenDensity.screenHeightDp - 100).toFloat(),
            targetView.context.resources.displayMetrics
        ).roundToInt()

        // 핀치줌으로 진입한 경우 확대 효과
        if (isFromPinch) {
            // Both axes grow from 1 to 1.5 together with the size change; getExitAnimator later
            // animates from whatever scale the target has back to 1.
            val scaleUpAnim = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.5f)
            val scaleDownAnim = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f)
            val scaleAnim = ObjectAnimator.ofPropertyValuesHolder(targetView, scaleUpAnim, scaleDownAnim)
            animList.add(scaleAnim)
        }

        // width
        val width = ValueAnimator.ofInt(backView.width, itemEndWidth)
        // Writing layoutParams has no visible effect until requestLayout, so every frame writes
        // the new width and requests a layout pass.
        width.addUpdateListener {
            val value = it.animatedValue as? Int ?: return@addUpdateListener
            targetView.layoutParams.width = value
            targetView.requestLayout()
            targetView.invalidate()
        }
        animList.add(width)

        // height
        val height = ValueAnimator.ofInt(backView.height, itemEndHeight)
        // Height follows the same per-frame layoutParams update as width, without the extra
        // invalidate.
        height.addUpdateListener {
            val value = it.animatedValue as? Int ?: return@addUpdateListener
            targetView.layoutParams.height = value
            targetView.requestLayout()
        }

        animList.add(height)

        // x
        val transX = ValueAnimator.ofFloat(backLocation[0].toFloat(), 0f)
        // X runs from the back view's window x to 0, so the target ends flush left at full screen
        // width.
        transX.addUpdateListener {
            val value = it.animatedValue as? Float ?: return@addUpdateListener
            targetView.x = value
        }
        animList.add(transX)

        // y
        val transY = ValueAnimator.ofFloat(
            (backLocation[1] - topInset).toFloat(),
            itemMargin.toFloat()
        )
        transY.addUpdateListener {
            val value = it.animatedValue as? Float ?: return@addUpdateListener
            targetView.y = value
        }
        animList.add(transY)

        // alpha
        val alphaAnim = ValueAnimator.ofFloat(0f, 1f)
        // Fades controls in from 0 to 1 through the callback; currentAlpha is not updated here.
        alphaAnim.addUpdateListener {
            val alpha = it.animatedValue as? Float ?: return@addUpdateListener
            callback.onChangeAlpha(alpha)
        }
        animList.add(alphaAnim)

        val finalAnimatorSet = AnimatorSet()
        finalAnimatorSet.playTogether(animList)
        // Pinch entry takes 500 ms and other entry 300 ms, and the set's duration overrides the
        // durations of all child animators.
        finalAnimatorSet.duration = if (isFromPinch) 500 else 300
        finalAnimatorSet.interpolator = AccelerateDecelerateInterpolator()

        finalAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            // onEnterAnimStart runs before the flag is set, and on end the flag is cleared before
            // onEnterAnimEnd, so the callback sees isAnimRunning false in both.
            override fun onAnimationStart(animation: Animator) {
                callback.onEnterAnimStart()
                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                callback.onEnterAnimEnd()
            }
        })
        return finalAnimatorSet
    }

    /** 이펙트 종료 효과 */
    fun getExitAnimator(targetView: ViewPager2?): Animator? {
        // Same null handling as entry; dismiss is not called from here when null is returned.
        val backView = callback.getBackView() ?: return null
        if (targetView == null) return null

        val itemLocation = IntArray(2)
        val backLocation = IntArray(2)
        backView.getLocationInWindow(backLocation)
        targetView.getLocationInWindow(itemLocation)

        // A back view at window position (0, 0) is treated as having no usable position, so no
        // exit animation is built.
        if (backLocation[0] == 0 && backLocation[1] == 0) {
            return null
        }

        val animList = mutableListOf<Animator>()

        val statusHeight = getTopInsetHeight()

        val scaleX = targetView.scaleX
        val scaleY = targetView.scaleY
        // Start size is the visual size, measured size times current scale; 1080x1500 at scale 1.5
        // starts at 1620x2250 while the scale animates back to 1.
        val startWidth = (targetView.measuredWidth * scaleX).roundToInt()
        val startHeight = (targetView.measuredHeight * scaleY).roundToInt()
        val startX = itemLocation[0].toFloat()
        val startY = (itemLocation[1] - statusHeight).toFloat()
        val endX = backLocation[0].toFloat()
        val endY = (backLocation[1] - statusHeight).toFloat()

        // 너비가 변경될때 리퀘스트 레이아웃 처리를 해줘야 함
        // width
        val width = ValueAnimator.ofInt(startWidth, backView.width)
        width.addUpdateListener {
            val value = it.animatedValue as? Int ?: return@addUpdateListener
            targetView.layoutParams.width = value
            targetView.requestLayout()
        }
        animList.add(width)

        // height
        val height = ValueAnimator.ofInt(startHeight, backView.height)
        height.addUpdateListener {
            val value = it.animatedValue as? Int ?: return@addUpdateListener
            targetView.layoutParams.height = value
            targetView.requestLayout()
        }
        animList.add(height)

        // x, y
        val xAnim = PropertyValuesHolder.ofFloat(View.X, startX, endX)
        val yAnim = PropertyValuesHolder.ofFloat(View.Y, startY, endY)
        val transAnim = ObjectAnimator.ofPropertyValuesHolder(targetView, xAnim, yAnim)
        animList.add(transAnim)

        // alpha
        val alphaAnim = ValueAnimator.ofFloat(currentAlpha, 0f)
        alphaAnim.addUpdateListener {
            val alpha = it.animatedValue as? Float ?: return@addUpdateListener
            callback.onChangeAlpha(alpha)
        }
        animList.add(alphaAnim)

        // scale
        val scaleUpAnim = PropertyValuesHolder.ofFloat(View.SCALE_X, targetView.scaleX, 1f)
        val scaleDownAnim = PropertyValuesHolder.ofFloat(View.SCALE_Y, targetView.scaleY, 1f)
        val scaleAnim = ObjectAnimator.ofPropertyValuesHolder(targetView, scaleUpAnim, scaleDownAnim)
        animList.add(scaleAnim)

        // The current pager child's holder decides which page-specific state is undone during the
        // exit.
        val holder = ViewPagerHelper.getChildAtForRecyclerView(targetView)

        // ZoomableImageController : 줌인 스케일 값이 1 보다 큰 경우 스케일을 1로 변경
        if (holder is ZoomableDraweeHolder) {
            val zoomableController = holder.zoomableDraweeView.zoomableController
            val currentZoomable = zoomableController as? ZoomableImageController
            if (currentZoomable != null) {
                val currentScale = currentZoomable.scaleFactor
                // Only zoom above 1 is animated: the view center is mapped to image coordinates
                // once, then each frame calls zoomToPoint with the shrinking scale and that same
                // pair of points.
                if (currentScale > 1f) {
                    val imageViewBounds = currentZoomable.viewBounds
                    val pc = PointF(imageViewBounds.centerX(), imageViewBounds.centerY())
                    val imagePC = currentZoomable.mapViewToImage(pc)

                    val valAnim = ValueAnimator.ofFloat(currentScale, 1f)
                    valAnim.addUpdateListener {
                        val value = it.animatedValue as? Float ?: return@addUpdateListener
                        currentZoomable.zoomToPoint(value, imagePC, pc)
                    }
                    animList.add(valAnim)
                }
            }
        }
        // 비디오 영상 캡쳐로 변환하면서 영상 종료
        else if (holder is VideoViewHolder) {
            val videoView = holder.videoView as? AutoVideoView
            val exoPlayerView: View? = videoView?.videoView
            val thumbnailView: View? = videoView?.thumbnailImageView

            // Crossfade where the player goes from alpha 1 to 0 while the thumbnail goes from 0 to
            // 1.
            val imageAnimator = ValueAnimator.ofFloat(1f, 0f)
            imageAnimator.addUpdateListener { anim: ValueAnimator ->
                val value = anim.animatedValue as? Float ?: return@addUpdateListener
                exoPlayerView?.alpha = value
                thumbnailView?.alpha = 1 - value
            }

            imageAnimator.addListener(object : AnimatorListenerAdapter() {
                // At start the video is stopped, the thumbnail hidden and the player shown, so the
                // fade begins from the player view.
                override fun onAnimationStart(animation: Animator) {
                    videoView?.stopVideo()
                    thumbnailView?.alpha = 0f
                    exoPlayerView?.visibility = View.VISIBLE
                }
            })

            animList.add(imageAnimator)
        }

        val finalAnimatorSet = AnimatorSet()
        finalAnimatorSet.playTogether(animList)
        // Exit is shorter than entry at 250 ms and only decelerates.
        finalAnimatorSet.duration = 250
        finalAnimatorSet.interpolator = DecelerateInterpolator()

        finalAnimatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                // dismiss runs only when the set ends, after the flag is cleared.
                callback.dismiss()
            }
        })

        return finalAnimatorSet
    }

    /** 여기서만 사용하는 Controller need.*/
    interface TransitionCallback : SwipeBackListener {
        fun getBackView(): View?
        override fun onChangeAlpha(alpha: Float)
        fun onEnterAnimStart()
        fun onEnterAnimEnd()
        fun dismiss()
        override fun onFinish()
    }

    /** 상단 pading High */
    fun getTopInsetHeight(): Int {
        // Sum of status bar and action bar heights, read from the application's activity context
        // rather than the target's context.
        val statusHeight: Int = DisplayUtils.getStatusBarHeight(SsgApplication.sActivityContext)
        val actionBarHeight: Int =
            DisplayUtils.getActionBarHeight(SsgApplication.sActivityContext)

        return statusHeight + actionBarHeight
    }

    /**
     * Should hold the alpha last sent to onChangeAlpha, because getExitAnimator starts its fade
     * from this value.
     */
    fun updateCurrentAlpha(value: Float) {
        currentAlpha = value
    }

    companion object
}
