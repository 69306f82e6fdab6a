package unnamed

import com.api.share.ShareInfoDiData
import unnamed.ShareSource as ShareItem

/**
 * SNS 공유 정보를 [ShareItem] 으로 변환한다. 각 값은 조회 시점에 원본에서 읽어온다.
 */
fun ShareInfoDiData.toShareItem(): ShareItem =
	object : ShareItem {
		// Nothing is defaulted, so a missing source value reaches the caller as null.
		override val shareImageUrl: String?
			get() = snsImg

		override val shareItemNm: String?
			get() = snsTitle

		override val shareItemUrl: String?
			get() = snsUrl

		override val summary: String?
			get() = snsSummary
	}
