/*
 * Holds display data for one inner unit item: optional text, image and URL fields, plus a required
 * scroll flag, video data, button description and link. The custom toString lists only the
 * constructor fields.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class InnerUnitUiData(
    val dispVodcId: String? = null,
    val dispVodcTypeCd: String? = null,
    val maiTitleNm: String? = null,
    val brandNm: String? = null,
    val dispVodcCntt: String? = null,
    val dispVodcFileUrl: String? = null,
    val dpvdRplcTextNm: String? = null,
    val thmnlImgFileUrl: String? = null,
    val ssgliveUrl: String? = null,
    val isScroll: Boolean,
    var videoData: VideoData,
    val btnDesc: String,
    val lnkdUrl: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts again at
     * false.
     */
    var isShowMoreBtn: Boolean = false
    var logData: ReactingLogData? = null

    override fun toString(): String {
        return "TTryOnUnitInnerUiData(dispVodcId=$dispVodcId, dispVodcTypeCd=$dispVodcTypeCd," +
                " maiTitleNm=$maiTitleNm, brandNm=$brandNm, dispVodcCntt=$dispVodcCntt, " +
                "dispVodcFileUrl=$dispVodcFileUrl, dpvdRplcTextNm=$dpvdRplcTextNm, " +
                "thmnlImgFileUrl=$thmnlImgFileUrl, ssgliveUrl=$ssgliveUrl, isScroll=$isScroll, " +
                "videoData=$videoData, btnDesc=$btnDesc, lnkdUrl=$lnkdUrl)"
    }
}
