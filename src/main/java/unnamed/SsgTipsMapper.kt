/*
 * Turns an SsgTipsData record into an SsgTipsUiData, with optional video data and text fields that
 * are never null.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.base.contents.SsgTipsData

fun getSsgTipsContentVideoData(data: SsgTipsData): VideoData? {
    var vod: VideoData? = null
    // Returns null when dataFileNm is null or blank, or when dataTypeCd is neither "20" nor "10".
    if (!data.dataFileNm.isNullOrBlank()) {
        if (data.dataTypeCd == "20") {
            vod = VideoBuilderFactory.createBuilder(data.dataFileNm)
                .setThumbnailUrl(data.vodThumbImg)
                .setItemNm(data.title)
                .getVideoData()
        } else if (data.dataTypeCd == "10") {
            // For "10", the builder gets an empty source and dataFileNm becomes the thumbnail URL.
            vod = VideoBuilderFactory.createBuilder("")
                .setThumbnailUrl(data.dataFileNm)
                .setItemNm(data.title)
                .getVideoData()
        }
    }
    return vod
}


fun getSsgTipsUiData(
    data: SsgTipsData,
    index: Int,
): SsgTipsUiData {
    // Only index 0 keeps the title; other indexes get "", and null text fields become "".
    return SsgTipsUiData(
        videoData = getSsgTipsContentVideoData(data),
        title = (if (index == 0) data.title else "").orEmpty(),
        contentTitle = data.subTitle.orEmpty(),
        contentDesc = data.cntt.orEmpty(),
        replaceText = data.rplcTextNm.orEmpty()
    )
}
