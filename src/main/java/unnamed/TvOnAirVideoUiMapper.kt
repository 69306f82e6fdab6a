/*
 * Maps TV on-air video data to UI data. It returns null for null input or an invalid brocUrl.
 * Otherwise null start, end and name fields become empty strings, and getTvOnAirVideoData builds a
 * streaming VideoData with toasts turned off.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoDiData

fun getTTvOnAirVideoUiData(data: TTvOnAirVideoDiData?, siteNo: String): TTvOnAirVideoUiData? {
    return data?.let { diData ->
        if (StringUtils2.isValid(diData.brocUrl)) {
            val startDts = diData.brocStrtDts ?: ""
            val endDts = diData.brocEndDts ?: ""
            val nm = diData.brocNm ?: ""

            // This return leaves the whole function from inside the inline let block.
            return TTvOnAirVideoUiData(startDts, endDts, nm, siteNo, getTvOnAirVideoData(diData.brocUrl, diData.imgFileNm, diData.brocNm, siteNo), diData)
        } else {
            null
        }
    }
}

fun getTvOnAirVideoData(brocUrl: String?, imgFileNm: String?, brocNm: String?, siteNo: String?): VideoData {
    return VideoBuilderFactory.createBuilder(brocUrl)
        .setThumbnailUrl(imgFileNm)
        .setItemNm(brocNm)
        .setItemMall(siteNo)
        .setShowToast(false)
        .setStreaming(true)
        .getVideoData()
}
