/*
 * Immutable header values. The images, share, advert and like data may be null, while the four
 * colour, icon and name strings are required.
 */
package unnamed

import com.api.like.data.LikeInfo
import com.api.share.ShareInfoDiData
import unnamed.ShareInfo as AdvertFields

data class GnbBlossomHeaderUiData(
    val logoImageUrl : String?,
    val headerImageUrl : String?,
    val bgColor : String,
    val iconType : String,
    val searchColor : String,
    val shareInfo : ShareInfoDiData?,
    val origin : AdvertFields?,
    val clipInfo : LikeInfo?,
    val spcshopNm : String
)
