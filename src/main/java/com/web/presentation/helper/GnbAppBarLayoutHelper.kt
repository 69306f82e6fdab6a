/*
 * Keeps the coordinator layout in the fragment's binding clear of the top GNB and the bottom app
 * bar as each is shown or hidden. The GNB's measured height becomes the coordinator's top margin,
 * and the app bar's barHeight becomes its bottom padding. If a bar has not been measured yet
 * (height 0), the work is posted to that bar so it runs after layout. The fragment reference is
 * dropped on destroy, and after that both visibility methods return without doing anything.
 */
package com.web.presentation.helper

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.web.presentation.GnbAppBarWebContainerFragment
import unnamed.AppBarContainerBinding as WebGnbBinding

/** GNB + AppBar 레이아웃 */
class GnbAppBarLayoutHelper(f: GnbAppBarWebContainerFragment) {

    // Fragment
    private var fragment: GnbAppBarWebContainerFragment? = f

    /**
     * The observer removes itself and clears the fragment in onDestroy, so later calls find null
     * and exit early.
     */
    init {
        f.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                fragment = null
            }
        })
    }
    /**
     * AppBar visibility 변경
     * AppBar 높이가 아직 측정되지 않았다면 post 로 처리
     */
    fun onChangeAppBarVisible(isVisible: Boolean) {
        val appBar = fragment?.appBar ?: return
        val binding = fragment?.binding ?: return
        if (isVisible) {
            appBar.translationY = 0f
            // A barHeight of 0 means the bar has not been laid out, and padding with it would
            // leave content under the bar, so that case is deferred.
            if (appBar.barHeight != 0) {
                binding.layoutCoordinator.setPadding(binding.layoutCoordinator.paddingLeft,
                    binding.layoutCoordinator.paddingTop,
                    binding.layoutCoordinator.paddingRight,
                    fragment?.appBar?.barHeight?: 0
                )
            } else {
                // The posted block reads barHeight again when it runs instead of using the current
                // 0.
                appBar.post { applyAppBarPadding(binding, this@GnbAppBarLayoutHelper) }
            }
        } else {
            appBar.translationY = 0f
            binding.layoutCoordinator.setPadding(binding.layoutCoordinator.paddingLeft,
                binding.layoutCoordinator.paddingTop,
                binding.layoutCoordinator.paddingRight,
                0
            )
        }
    }

    /**
     * GNB 의 visibility 를 변경한다.
     */
    fun onChangeGnbVisible(isVisible: Boolean) {
        val gnb = fragment?.gnb ?: return
        val binding = fragment?.binding ?: return
        if (isVisible) {
            gnb.translationY = 0f
            // A visible GNB measuring 120 px gives the coordinator a 120 px top margin, so the
            // content starts right below it.
            if (gnb.measuredHeight != 0) {
                val layoutCoordinatorParam = (binding.layoutCoordinator.layoutParams as ViewGroup.MarginLayoutParams)
                layoutCoordinatorParam.topMargin = gnb.measuredHeight
                binding.layoutCoordinator.layoutParams = layoutCoordinatorParam
            } else {
                gnb.post { applyGnbTopMargin(binding, gnb) }
            }
        } else {
            // Hiding slides the GNB up by its own height instead of changing its visibility, so
            // 120 px gives translationY -120. The margin still drops to 0 below at once, even when
            // the slide is posted.
            if (gnb.measuredHeight != 0) {
                gnb.translationY = -gnb.measuredHeight.toFloat()
            } else {
                gnb.post { moveViewUp(gnb) }
            }
            (binding.layoutCoordinator.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.topMargin = 0
                binding.layoutCoordinator.layoutParams = it

            }
        }
    }

    /** 상하 이동 */
    companion object {
        internal fun applyGnbTopMargin(binding: WebGnbBinding, view: View) {
            (binding.layoutCoordinator.layoutParams as ViewGroup.MarginLayoutParams).let {
                it.topMargin = view.measuredHeight
                binding.layoutCoordinator.layoutParams = it
            }
        }

        internal fun moveViewUp(view: View) {
            view.translationY = -view.measuredHeight.toFloat()
        }

        /**
         * Looks up barHeight through the helper when it runs, so if the fragment is gone by then
         * the bottom padding is reset to 0.
         */
        fun applyAppBarPadding(binding: WebGnbBinding, helper: GnbAppBarLayoutHelper) {
            binding.layoutCoordinator.setPadding(binding.layoutCoordinator.paddingLeft,
                binding.layoutCoordinator.paddingTop,
                binding.layoutCoordinator.paddingRight,
                helper.fragment?.appBar?.barHeight?: 0
            )
        }
    }
}
