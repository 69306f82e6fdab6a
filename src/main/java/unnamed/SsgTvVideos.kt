/*
 * Turns a product's display video info into VideoUiData, computing the aspect ratio from a
 * width:height string and making the video's highlight action open the info's live URL.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.detail.base.PDDispVodcInfo

class SsgTvVideos {
	companion object {
		private fun openLiveUrl(info: PDDispVodcInfo) {
			val url = info.ssgliveUrl
			UrlOpener.openUrl(url)
		}

		/**
		 * "16:9" --> 비율계산 --> 1.7777
		 */
		@JvmStatic
		fun getSsgTvAspectRatio(vodPlyRtVal: String?): Float {
			// Stays 1 when the value is null, has no second part, or either part fails to parse as
			// a float. Example: "16:9" gives 16 / 9 = 1.7777.
			var aspectRatio = 1f
			vodPlyRtVal?.let {
				val list = it.split(":")
				if (list.isNotEmpty()) {
					val width = safeGet(list, 0)
					val height = safeGet(list, 1)
					if (width != null && height != null) {
						try {
							aspectRatio = width.toFloat() / height.toFloat()
						} catch (e: Exception) {
							e.printStackTrace()
						}
					}
				}
			}

			return aspectRatio
		}

		@JvmStatic
		fun getSsgTvData(dispVodcInfo: PDDispVodcInfo?): VideoUiData? {
			// Returns null unless bestVodUrl passes isValid, so callers get no data rather than a
			// video without a playable URL.
			if (dispVodcInfo?.takeIf { it.bestVodUrl.isValid() } != null) {
				val videoData = VideoBuilderFactory.createBuilder(dispVodcInfo.bestVodUrl)
					.setThumbnailUrl(dispVodcInfo.thmnlImgFileUrl)
					.setScaleType(2)
					.setHighLight {
						openLiveUrl(dispVodcInfo)
					}.setVisibleHighPercent(0.5f, 0.5f)
					.setVisibleLowPercent(0.5f, 0.5f).videoData

				val title = dispVodcInfo.dpvdRplcTextNm
				val label = dispVodcInfo.maiTitleNm
				val content = dispVodcInfo.dispVodcCntt
				val aspectRatio = getSsgTvAspectRatio(dispVodcInfo.vodPlyRtVal)

				return VideoUiData(videoData, title, label, content, aspectRatio)
			}
			return null
		}
	}
}
