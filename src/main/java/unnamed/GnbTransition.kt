package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.gnb.view.SearchToolView
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager

/**
 * Opens the search tool layer (lens, QR, voice search) below the search GNB, over the screen.
 */
object GnbTransition {

    /**
     * Shows the layer under [anchor]; [onEnd] runs once the layer is closed again, by the dim,
     * an icon or a recommended keyword.
     */
    fun show(anchor: View, bridgeCallback: BridgeCallback?, onEnd: () -> Unit) {
        val content = anchor.rootView.findViewById<ViewGroup>(android.R.id.content)
        if (content == null) {
            onEnd()
            return
        }
        val displayMall = bridgeCallback?.displayMall ?: MallManager.getTopDisplayMall()
        val toolView = SearchToolView(anchor.context)
        var closed = false

        fun close(afterClose: () -> Unit) {
            if (closed) return
            closed = true
            toolView.onCreateAnimator(false).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        content.removeView(toolView)
                        onEnd()
                        afterClose()
                    }
                })
                start()
            }
        }

        toolView.setBridgeCallback(bridgeCallback)
        toolView.setDisplayMall(displayMall)
        toolView.setCallback(object : SearchToolView.SearchToolCallback {
            override fun onClose() = close {}

            // The icon index is the lens screen's mode: 0 camera, 1 barcode (QR), 2 voice.
            override fun onClickIcon(displayMall: DisplayMall, iconIndex: Int) =
                close { LensNavigator.loadStyleLensMain(displayMall, iconIndex) }

            override fun onClickRecomItem(keyword: String) = close {
                SearchHomeLandingManager.loadFragment(SsgApplication.sActivityContext, displayMall, keyword)
            }
        })

        // The layer starts right under the GNB and covers the rest of the content.
        val anchorLocation = IntArray(2)
        val contentLocation = IntArray(2)
        anchor.getLocationInWindow(anchorLocation)
        content.getLocationInWindow(contentLocation)
        toolView.translationY = (anchorLocation[1] - contentLocation[1] + anchor.height).toFloat()
        content.addView(toolView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        toolView.post { toolView.onCreateAnimator(true).start() }
    }
}
