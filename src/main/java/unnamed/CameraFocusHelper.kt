/*
 * Shows a tap-to-focus indicator over the camera preview. initView builds the two animators and
 * installs a touch listener on vFinder that moves vFocus to each touch-down point. The camera's
 * tap-to-focus state, observed from construction on, then plays the grow-and-show animation when
 * focusing starts and a fade-out for every later state. The fragment is held only until its
 * lifecycle reaches onDestroy; after that every binding lookup resolves to null and does nothing.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.MotionEvent
import android.view.View
import androidx.camera.view.CameraController.TAP_TO_FOCUS_NOT_STARTED
import androidx.camera.view.CameraController.TAP_TO_FOCUS_STARTED
import androidx.lifecycle.LifecycleOwner
import com.minolio.feature.ssglens.camera.presentation.screen.SsgLensCameraFragment

/**
 * [SsgLensCameraFragment] 의 카메라 터치 포커스 UI 동작을 관리한다.
 *
 * 터치 이벤트가 발생한 위치에 포커스 영역(vFocus)을 이동시킨 뒤,
 * 카메라 포커스 처리 상태([CameraController.tapToFocusState])의 변화에 따라
 * 포커스 애니메이션을 재생한다.
 *
 * @property fragment 카메라 포커스를 담당할 [SsgLensCameraFragment]
 */
class CameraFocusHelper(
    private var fragment: SsgLensCameraFragment?,
    cameraHelper: CameraController,
) {

    init {
        fragment?.let {
            // The observer is bound to the fragment as lifecycle owner, so LiveData drops it on
            // destroy without explicit removal. States that arrive before initView find null
            // animators and are ignored.
            cameraHelper.getTapToFocusState().observe(it) { state ->
                // 0 은 무시, 1 은 포커스 진입 애니메이션, 그 외 값은 포커스 이탈 애니메이션
                when (state) {
                    TAP_TO_FOCUS_NOT_STARTED -> Unit

                    TAP_TO_FOCUS_STARTED -> {
                        focusInAnimator?.start()
                    }

                    else -> {
                        // Every state other than the two named ones lands here, so any later focus
                        // result fades the indicator out.
                        focusOutAnimator?.start()
                    }
                }
            }
        }

        fragment?.lifecycle?.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                // Dropping the fragment reference on destroy means the helper no longer keeps the
                // destroyed fragment reachable.
                source.lifecycle.removeObserver(this)
                fragment = null
            }
        })
    }

    private var focusInAnimator: Animator? = null
    private var focusOutAnimator: Animator? = null

    /** 포커스 UI 를 초기화한다. (크기/투명도 리셋) */
    private fun resetFocusView() {
        // Both animators are cancelled so that an animation still running from the previous tap
        // cannot overwrite the reset alpha and scale.
        focusInAnimator?.cancel()
        focusOutAnimator?.cancel()

        fragment?.binding?.vFocus?.let {
            it.alpha = 0f
            it.scaleX = 1f
            it.scaleY = 1f
        }
    }

    /** 포커스 진입 시 재생할 애니메이터 */
    private fun createFocusInAnimator(focusView: View): Animator =
        AnimatorSet().apply {
            // All three animators start together, but the last one waits 200 ms. vFocus grows to
            // 1.3x while fading in over 0–200 ms, then shrinks back to 1x over 200–600 ms.
            play(
                ObjectAnimator.ofPropertyValuesHolder(
                    focusView,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1.3f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.3f)
                ).apply {
                    duration = 200L
                }
            ).with(
                ObjectAnimator.ofFloat(focusView, View.ALPHA, 1f).apply {
                    duration = 200L
                }
            ).with(
                ObjectAnimator.ofPropertyValuesHolder(
                    focusView,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f)
                ).apply {
                    startDelay = 200L
                    duration = 400L
                }
            )
        }

    /** 포커스 이탈 시 재생할 애니메이터 */
    private fun createFocusOutAnimator(focusView: View): Animator =
        ObjectAnimator.ofFloat(focusView, View.ALPHA, 0f).apply {
            duration = 300
        }

    /** 포커스 UI 초기화 및 터치 리스너 설정 */
    fun initView() {
        // The animators must exist before the first focus state arrives, so call this once binding
        // is available. A repeat call replaces both animators and the touch listener.
        fragment?.binding?.let {
            val focusView = it.vFocus
            focusInAnimator = createFocusInAnimator(focusView)
            focusOutAnimator = createFocusOutAnimator(it.vFocus)
            it.vFocus.alpha = 0f

            it.vFinder.setOnTouchListener { view, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        fragment?.binding?.vFocus?.let { focusView ->
                            resetFocusView()

                            // This offsets vFocus from its laid-out position by the touch point
                            // minus half its size, with event coordinates taken relative to
                            // vFinder. For example, a touch at x=500 on a 100 px wide vFocus gives
                            // translationX 450.
                            focusView.translationX =
                                event.x - (focusView.width / 2f)
                            focusView.translationY =
                                event.y - (focusView.height / 2f)
                        }
                    }
                }

                // 터치 이벤트는 소비하지 않는다.
                return@setOnTouchListener false
            }
        }
    }
}
