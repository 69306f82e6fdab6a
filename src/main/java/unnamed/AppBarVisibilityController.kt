package unnamed

import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.web.presentation.GnbAppBarWebContainerFragment

/**
 * 웹 화면에서의 AppBar와 GNB의 visibility·padding을 제어하는 컨트롤러.
 *
 * [GnbAppBarWebContainerFragment]의 AppBar와 GNB 표시 여부가 바뀔 때,
 * 해당 뷰의 translationY, 바인딩 레이아웃의 하단 패딩과 상단 마진을 조정한다.
 *
 * - [onChangeAppBarVisible]: AppBar 표시 시 패딩 반영, 숨김 시 패딩 제거 (translationY는 항상 0)
 * - [onChangeGnbVisible]: GNB 표시 시 상단 마진 반영, 숨김 시 translationY로 위로 밀고 마진 제거
 *
 * Fragment가 파괴되면 [DefaultLifecycleObserver]에서 [webFragment]를 null로 둔다.
 */
class AppBarVisibilityController constructor(
    webFragment: GnbAppBarWebContainerFragment,
) {

    /**
     * 이 컨트롤러가 제어하는 웹 컨테이너 Fragment 참조.
     *
     * Fragment 파괴 시 [DefaultLifecycleObserver]로 null 처리한다.
     */
    private var webFragment: GnbAppBarWebContainerFragment? = webFragment

    /**
     * The observer clears webFragment when the fragment is destroyed, so later calls return early
     * instead of touching views of a destroyed fragment; it also removes itself.
     */
    init {
        webFragment.lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    owner.lifecycle.removeObserver(this)
                    this@AppBarVisibilityController.webFragment = null
                }
            },
        )
    }

    /**
     * AppBar 가시성 변경 시 호출되어 레이아웃 영역을 조정.
     *
     * - 표시: translationY 0, 하단에 AppBar 높이만큼 패딩 (post로 측정 후 반영 가능)
     * - 숨김: translationY 0, 패딩 제거 (0)
     */
    fun onChangeAppBarVisible(isVisible: Boolean) {
        // If the fragment reference, appBar or binding is null, the call does nothing.
        val fragment = webFragment ?: return
        val appBar = fragment.appBar ?: return
        val binding = fragment.binding ?: return

        if (isVisible) {
            appBar.translationY = 0f
            // A barHeight of 0 is taken to mean the AppBar is not laid out yet, so the padding is
            // applied later in post.
            if (appBar.getBarHeight() != 0) {
                val layoutCoordinator = binding.layoutCoordinator
                // The height is read again through webFragment, so if that reference has been
                // cleared the bottom padding falls back to 0.
                layoutCoordinator.setPadding(
                    layoutCoordinator.paddingLeft,
                    layoutCoordinator.paddingTop,
                    layoutCoordinator.paddingRight,
                    webFragment?.appBar?.getBarHeight() ?: 0,
                )
            } else {
                // AppBar가 아직 레이아웃되지 않았을 수 있으므로, post로 이후에 높이를 반영
                appBar.post {
                    // This runs after layout, by which time the fragment may be destroyed; the
                    // controller is passed so the current reference is read then.
                    applyAppBarPadding(binding, this@AppBarVisibilityController)
                }
            }
        } else {
            appBar.translationY = 0f
            val layoutCoordinator = binding.layoutCoordinator
            layoutCoordinator.setPadding(
                layoutCoordinator.paddingLeft,
                layoutCoordinator.paddingTop,
                layoutCoordinator.paddingRight,
                0,
            )
        }
    }

    /**
     * GNB 가시성 변경 시 호출되어 상단 마진·translationY 조정.
     *
     * - 표시: translationY 0, 레이아웃 상단 마진을 GNB 높이만큼 설정 (post로 측정 후 반영 가능)
     * - 숨김: translationY를 -높이로 두어 화면 밖으로 밀고, 상단 마진 제거 (0)
     */
    fun onChangeGnbVisible(isVisible: Boolean) {
        val fragment = webFragment ?: return
        val gnb = fragment.gnb ?: return
        val binding = fragment.binding ?: return

        if (isVisible) {
            // GNB 표시 시
            gnb.translationY = 0f
            // A measuredHeight of 0 means the GNB is not measured yet, so the margin is applied
            // later in post.
            if (gnb.measuredHeight != 0) {
                val params = binding.layoutCoordinator.layoutParams as MarginLayoutParams
                params.topMargin = gnb.measuredHeight
                // The params are reassigned so the view requests a new layout; changing topMargin
                // alone would not.
                binding.layoutCoordinator.layoutParams = params
            } else {
                // 뷰가 측정되기 전에 호출될 수 있으므로 post 사용
                gnb.post {
                    applyGnbTopMargin(binding, gnb)
                }
            }
        } else {
            // GNB 숨김 시
            if (gnb.measuredHeight != 0) {
                // This moves the GNB fully above its position, e.g. a height of 56 gives a
                // translationY of -56.
                gnb.translationY = -gnb.measuredHeight.toFloat()
            } else {
                gnb.post { hideViewAboveTop(gnb) }
            }
            // The margin is cleared at once, even when hiding the GNB is deferred to post.
            val params = binding.layoutCoordinator.layoutParams as MarginLayoutParams
            params.topMargin = 0
            binding.layoutCoordinator.layoutParams = params
        }
    }

    private companion object {

        private fun applyGnbTopMargin(binding: AppBarContainerBinding, view: View) {
            val params = binding.layoutCoordinator.layoutParams as MarginLayoutParams
            params.topMargin = view.measuredHeight
            binding.layoutCoordinator.layoutParams = params
        }

        private fun hideViewAboveTop(view: View) {
            view.translationY = -view.measuredHeight.toFloat()
        }

        private fun applyAppBarPadding(binding: AppBarContainerBinding, controller: AppBarVisibilityController) {
            val layoutCoordinator = binding.layoutCoordinator
            layoutCoordinator.setPadding(
                layoutCoordinator.paddingLeft,
                layoutCoordinator.paddingTop,
                layoutCoordinator.paddingRight,
                controller.webFragment?.appBar?.getBarHeight() ?: 0,
            )
        }
    }
}
