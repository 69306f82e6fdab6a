/*
 * Maps tester-zone promotion data into UI data. Each promotion becomes a content item with a
 * deadline title, an image, corner style, button background and log data. The title joins the
 * deadline label with the end date, formatted by a localized pattern, and bolds the label. The
 * whole function returns null when the promotion list is null or empty, and the swipe flag is
 * shared by every item and the result.
 */
@file:JvmName("TesterZoneUiMapper2")

package unnamed

import android.text.SpannableString
import com.talmetec.reacting.dao.ReactingLogData
import com.environs.SsgApplication
import com.minolio.feature.template.data.entity.unit.testerzone.TTesterZoneContentDiData
import com.minolio.feature.template.data.entity.unit.testerzone.TTesterZoneDiData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ImageUiData as ImageRequest
import unnamed.TEmTesterZoneUiData as TesterZoneUiData
import unnamed.SpanUtils.applyBold
import unnamed.StringUtils.isTrueY

fun getTEmTesterZoneUiData(
	data: TTesterZoneDiData,
	defaultSwipe: Boolean,
	reactingLogData: (Int, TTesterZoneContentDiData) -> ReactingLogData?,
): TesterZoneUiData? {
	val promoList = data.prompList.takeIf { !it.isNullOrEmpty() } ?: return null

	val testerZoneContentUiDataList = mutableListOf<TesterZoneContentUiData2>()
	// 사각모서리 여부 (N이면 둥근모서리)
	val isRound = !isTrueY(data.hasImgRightAngle)
	// 아이템이 1개면 좌우스크롤 제외
	val isSwipeItem = (defaultSwipe || isTrueY(data.hasHoriScroll)) && promoList.size > 1

	promoList.forEachIndexed { idx, item ->
		// 프로모션 종료일시가 공백값으로 오거나 현재일시로 오는 경우에 대한 방어코드
		val targetTimeMillis = DateUtil.convertMillisecond(item.promEnfcEndDts, "yyyy-MM-dd HH:mm:ss")
		val dueString = try {
			// When no time remains until targetTimeMillis, the current time is formatted instead.
			// Any exception leaves dueString null.
			val endDate =
				if (TesterZoneContentUiData2.getRemainMillis(targetTimeMillis) > 0) targetTimeMillis else System.currentTimeMillis()
			SimpleDateFormat(SsgApplication.getContext().getString(StringResourceIds.tran_date), Locale.KOREA).format(
				Date(endDate)
			)
		} catch (ignore: Exception) {
			null
		}

		val titleText = SpannableString(concatString(arrayOf("응모마감", dueString), " "))
		// The range 0 to 4 covers exactly the four-character leading label.
		applyBold(titleText, 0, 4)

		val contentNoUiData = TesterZoneContentUiData2(
			targetTimeMillis,
			titleText,
			ImageRequest.createBuilder(item.imgFileNm).useRandomPlaceHolder().removeDefaultReplaceText().build(),
			item,
			isSwipeItem
		).apply {
			isCornerRound = isRound
			// The default shape is used only when the item's own button image is not valid.
			btnBackDrawable =
				if (item.btnBgImg.isValid()) null else DrawableRes2.shape_tester_zone_bg_em
			// The caller's callback builds the log data from the promotion's index and item.
			logData = reactingLogData.invoke(idx, item)
		}
		testerZoneContentUiDataList += contentNoUiData
	}

	// The items are copied into a new ArrayList for the result.
	return testerZoneContentUiDataList.takeIf { it.isNotEmpty() }?.let {
		TesterZoneUiData(
			unitList = ArrayList(it),
			isSwipe = isSwipeItem,
		)
	}
}
