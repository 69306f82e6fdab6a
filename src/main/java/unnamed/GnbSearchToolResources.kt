package unnamed

import com.melvetix.data.DisplayMall
import kr.co.minolio.R

/**
 * The search tool button at the right of the search GNB's key-in field.
 */
object GnbSearchToolResources {

    /** Opens the search tool layer (lens, QR, voice search). */
    private const val TOOL_LAYER = 3

    /**
     * [0] the button's action tag (3 search tool layer, 1 lens, 2 QR, 0 voice search), [1] its
     * icon, [2] its content description. Every mall gets the search tool layer.
     */
    fun getGnbSearchToolBtnResIds(displayMall: DisplayMall): IntArray? =
        intArrayOf(TOOL_LAYER, R.drawable.svg_ssglens, R.string.accessibility_ssglens_button)
}
