/*
 * Holds what a banner video needs for display: the video, its ratio, thumbnail, link and the
 * source banner entry, plus a height limit and a reacting log that can be set after construction.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList

data class BannerVideoUiData(
	val videoData: VideoData,
	val videoRatio: Float,
	var maxHeight: Int = 0,
	val thumbnailData: ImageUiData,
	val useManualThumbnail: Boolean,
	val linkColor: String?,
	val linkUrl: String,
	val replaceText: String,
	val origin: BannerList
)
{
	var videoReactingData: ReactingLogData? = null

	/**
	 * The text covers only the constructor properties and leaves out videoReactingData.
	 */
	override fun toString(): String {
		return "TBannerVideoUiData(videoData=$videoData, videoRatio=$videoRatio, maxHeight=$maxHeight, thumbnailData=$thumbnailData, useManualThumbnail=$useManualThumbnail, linkColor=$linkColor, linkUrl=$linkUrl, replaceText=$replaceText, origin=$origin)"
	}
}
