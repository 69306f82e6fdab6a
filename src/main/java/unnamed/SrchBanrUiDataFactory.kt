package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import unnamed.SrchBanrUiData as SearchBannerUiData

/**
 * Builds search banner UI data from a banner, with video data whose thumbnail is the banner image.
 */
fun getSrchBanrUiData(banr: ClientModuleBannerList?, hasUiMargin: Boolean?): SearchBannerUiData? {
	if (banr == null) return null

	// The banner is dropped only when both its image and data file names are empty.
	val banrList = if (banr.imgFileNm.isNullOrEmpty() && !banr.dataFileNm.isNullOrEmpty()) {
		banr
	} else {
		if (banr.imgFileNm.isNullOrEmpty().not()) banr
		else null
	}

	val uiData = banrList?.let {
		FrescoImageLoader.prefetch(it.imgFileNm)
		val videoData = VideoBuilderFactory.createBuilder(it.dataFileNm).setThumbnailUrl(it.imgFileNm).setThumbnailResizeType(200)
			.setScaleType(2).setPlayingClickLanding().videoData!!
		SearchBannerUiData(videoData, banr).apply {
			hasUiMargin?.let { hasHorizontalMargin = it }

			var imgWidth = banr.imgWidth?.toFloatOrNull()
			val imgHeight = banr.imgHeight?.toFloatOrNull()
			// Sets the ratio only for two positive numbers; "750" by "300" gives 2.5.
			if (imgWidth != null && imgWidth > 0 && imgHeight != null && imgHeight > 0) {
				videoRatio = imgWidth / imgHeight
			}

			// Marked as advertising only for a Y flag on the unit at index 0.
			isAdvertise = StringUtils2.isTrueY(banr.advertYn) && banr.unitInx == 0
		}

	}
	return uiData
}
