/*
 * On-air TV video state whose broadcast times and video data can be replaced from a future
 * broadcast item.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoDiData
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoFutureItemDiData

data class TTvOnAirVideoUiData(
    var brocStrtDts: String, // 방송시작시간
    var brocEndDts: String, // 방송종료시간
    val brocNm: String, // 방송이름
    val siteNo: String,
    var videoData: VideoData,
    val origin: TTvOnAirVideoDiData
) {
    var isUpdated: Boolean = false

    /**
     * Sets isUpdated, maps null times to empty strings and rebuilds video data from the new URL
     * and image with the existing name and site.
     */
    fun updateOnAirVideoData(data: TTvOnAirVideoFutureItemDiData) {
        isUpdated = true
        brocStrtDts = data.brocStrtDts ?: ""
        brocEndDts = data.brocEndDts ?: ""
        videoData = getTvOnAirVideoData(data.brocUrl, data.imgFileNm, brocNm, siteNo)
    }
}
