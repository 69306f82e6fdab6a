package unnamed

import com.minolio.base.data.entity.like.LikeInfo

/**
 * An item the user can clip: its id, its link and its current clip state.
 */
interface ClipableItem {
    fun getClipInfo(): LikeInfo?
    fun getId(): String?
    fun getLinkUrl(): String?
}
