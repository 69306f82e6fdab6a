package unnamed

import com.minolio.base.data.entity.like.LikeInfo

/**
 * A shareable item that also carries its clip (like) state.
 */
interface ShareableItem : Shareable {
    fun getClipInfo(): LikeInfo?
}
