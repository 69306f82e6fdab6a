package unnamed

import com.api.like.data.LikeInfo

/**
 * Like fields an ad entry does not carry itself: it has no like info of its own and no attention
 * detail code, so the like requests fill in their own defaults.
 */
interface AdvertInfoFields {
    val likeInfo: LikeInfo? get() = null
    val attnDivDtlCd: String? get() = null
}
