package unnamed

import android.view.View

import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

import com.minolio.feature.product.detail.presentation.common.cmm.widget.SwipeBackWidgetLayout

import java.lang.ref.WeakReference

class SwipeBackVideoListener(
        parentView: SwipeBackWidgetLayout,
        private val callback: SwipeBackListener,
        private val videoController: VideoPlaybackListener
) : SwipeBackWidgetLayout.SwipeBackListener {
    /**
     * Held weakly so this listener does not keep the layout alive; once it is gone, a release
     * finishes instead of settling back.
     */
    private val parentRef: WeakReference<SwipeBackWidgetLayout> = WeakReference(parentView)

    /**
     * Target the view settles back to when a release does not finish the screen.
     */
    fun setCurrentLeftTop(left: Int, top: Int) {
        currentLeft = left
        currentTop = top
    }

    private var currentLeft = 0
    private var currentTop = 0
    private var shouldResumeVideo = false

    /**
     * Video pauses when a drag starts and resumes at idle only if the last release settled back.
     */
    override fun onViewDragStateChanged(state: Int) {
        when(state) {
            ViewDragHelper.STATE_IDLE -> if (shouldResumeVideo) {
                videoController.onPlayVideo(videoController.videoData)
            }
            ViewDragHelper.STATE_DRAGGING -> videoController.onPauseVideo()
            ViewDragHelper.STATE_SETTLING -> { }
        }
    }

    override fun onViewPositionChangedByPercent(changedView: View, actualPercentX: Float, actualPercentY: Float) {
        if (actualPercentY == 0.0f) {
            callback.onChangeAlpha(SLIDING_MIN_ALPHA)
        } else {
            // Alpha grows with the square of the drag percent, so 0.5 gives 0.25 and 0.9 gives
            // 0.81, capped at 1.
            val resolvedPercentY = (actualPercentY * actualPercentY).coerceAtMost(SLIDING_MAX_ALPHA)
            callback.onChangeAlpha(resolvedPercentY)
        }

        // y축으로 이동할 때 scale을 적용한다.
        // 왜냐하면 y축으로 이동하면 밑으로 이동할 것이고(down) 그때 화면이 작아질 것이기 때문이다.
        if (actualPercentY >= 0.5f) {
            // Scale follows the percent only from 0.5 up, so 0.8 draws the view at 80%; below 0.5
            // it keeps its last scale.
            changedView.scaleX = actualPercentY
            changedView.scaleY = actualPercentY
        }
    }

    override fun onViewPositionChangedByValue(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        // Shrinks the shift by the scaled-away share: scaleY 0.8 and dy 100 give addY 20, so
        // translationY becomes 80.
        var addX = ((1f - changedView.scaleX) * dx).toFloat()
        var addY = ((1f - changedView.scaleY) * dy).toFloat()
        changedView.translationX = dx.toFloat() - addX
        changedView.translationY = dy.toFloat() - addY
    }

    /**
     * This method is called when the dragged view is released
     *
     * @param helper        The drag helper of the dragged view
     * @param releasedChild The view being released
     * @param downX  The last X position where the view was pressed down
     * @param downY  The last Y position where the view was pressed down
     * @param upX    The last X position where the view was released
     * @param upY    The last Y position where the view was released
     * @param xvel   The x velocity of the move
     * @param yvel   The y velocity of the move
     * @param releasePercentX The release percentage on the X axis.
     * @param releasePercentY The release percentage on the Y axis.
     */
    override fun onViewReleased(helper: ViewDragHelper?, releasedChild: View, downX: Float, downY: Float, upX: Float, upY: Float, xvel: Float, yvel: Float, releasePercentX: Float, releasePercentY: Float) {
        // Cleared first so a release that finishes never resumes the video.
        shouldResumeVideo = false
        // Any downward fling velocity finishes, however far the view was dragged.
        if (yvel > 0f) {
            callback.onFinish()
        } else {
            val view: SwipeBackWidgetLayout? = parentRef.get()
            if (view != null) {
                shouldResumeVideo = true
                // settleCapturedViewAt is true while the settle animation still has frames, so the
                // layout is invalidated to keep it running.
                if (helper != null && helper.settleCapturedViewAt(currentLeft, currentTop)) {
                    ViewCompat.postInvalidateOnAnimation(view)
                }
            } else {
                callback.onFinish()
            }
        }
    }

    companion object {
        //드레그를 통해 배경 alpha 최소값 0.
        private const val SLIDING_MIN_ALPHA = 0.0f
        //드레그를 통해 배경 alpha 최대값 1.
        private const val SLIDING_MAX_ALPHA  = 1.0f
    }
}
