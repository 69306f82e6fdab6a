package unnamed

import androidx.annotation.Px
import com.tool.sticky.StickyLayout

/**
 * Keeps the header holder of the list's current section pinned above the list.
 */
class StickyHeaderHelper {

    /**
     * A holder that can be shown pinned above the list. It is told when it moves into the sticky
     * container and when it goes back to the list, so it can switch its layout between the two.
     */
    interface RecyclableCallback {
        /**
         * The part of the holder that is pinned, or null to pin the whole item view.
         */
        fun getStickyLayout(): StickyLayout?

        /**
         * How far from the top of the list the pinned holder is placed.
         */
        @Px
        fun getStickyOffset(): Int

        fun onAttachedToStickyContainer()

        fun onDetachedFromStickyContainer()
    }
}
