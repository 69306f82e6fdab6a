/*
 * Builds delivery quick-menu title UI data. The fee and minimum-order labels are the label text,
 * then a space, then the amount cut at the first "원" and passed through toCommaFormat, with "원"
 * appended. The title mapper fills missing fields with empty-string defaults and builds an info
 * line of two descriptions joined by a gray dot. Location-consent popup text is filled only when
 * consent is not given.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.minolio.feature.template.data.entity.unit.delivery.DeliveryInfo
import com.minolio.feature.template.data.entity.unit.delivery.TDeliveryQuickTitleDiData

object DeliveryUiMapper {

    fun getOutShppcstLabel(data: DeliveryInfo?): String {

        // For example, "3000원" splits to "3000" before formatting, and a value without 원 is
        // formatted whole. With null data both parts fall back to empty strings, yet "원" is still
        // appended.
        return  "${data?.outShppcstTxt ?: ""} ${(data?.outShppcst ?: "").split("원")[0].let { temp->
            temp.toCommaFormat()
        }}원"

    }


    /**
     * Uses the same cut, format and re-append rule as the fee label, applied to the minimum order
     * amount.
     */
    fun getMinimumOrderAmountLabel(data: DeliveryInfo?): String {
        return "${data?.minimumOrderAmountTxt ?: ""} ${(data?.minimumOrderAmount ?: "").split("원")[0].let { temp->
            temp.toCommaFormat()
        }}원"

    }




    /**
     * 딜리버리 퀵메뉴타이틀 UI 데이터 생성 (타이틀이 없으면 null)
     */
    fun getTDeliveryQuickTitleUiData(data: TDeliveryQuickTitleDiData, bridgeCallback: ScreenContext
    ): TDeliveryQuickTitleUiData? {
        // A null or empty title drops the whole section, so callers must handle null.
        if (data.title.isNullOrEmpty()) {
            return null
        }
        // The first argument only flags whether deliveryInfoData exists. Both labels below are
        // still built when it is null.
        return TDeliveryQuickTitleUiData(
            data.deliveryInfoData != null,
            data.shppTypeNm ?: "",
            data.title ?: "",
            data.lnkdUrl ?: "",
            data.locVerifyTooltipTxtApp ?: "",
            data.salestrNm ?: "",
            data.changeableSalestr.isTrueY(),
            data.changeStoreUrl ?: "",
            data.guideText ?: "",
            data.shppInfoTxt ?: "",
            getOutShppcstLabel(data.deliveryInfoData),
            getMinimumOrderAmountLabel(data.deliveryInfoData),
            data.locInfoAgreeYn.isTrueY()

        ).also { uiData ->

            uiData.useRounded = data.isCornerRound

            // 배송 정보 텍스트 설정 (구분자는 회색으로 표시)
            val builder = SpannableStringBuilder()
            builder.append(uiData.deliveryInfoDesc1)
            // Recorded after the first description, so the span covers only the dot.
            val start = builder.length
            builder.append("・")
            // Without a context, the dot is appended with no color.
            bridgeCallback.screen.context?.let { context ->
                builder.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray350)),
                    start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Appended after setSpan, and with SPAN_EXCLUSIVE_EXCLUSIVE this text does not take
            // the gray color.
            builder.append(uiData.deliveryInfoDesc2)
            uiData.deliveryInfoDesc = builder.toAnnotatedString()

            // Popup fields are set only without consent. Otherwise they keep their default values.
            if (!uiData.isLocInfoAgree) {
                uiData.locInfoPopupMainTitle1 = data.locInfoAgreePopup?.title1 ?: ""
                uiData.locInfoPopupMainTitle2 = data.locInfoAgreePopup?.title2 ?: ""
                uiData.locInfoPopupCntt = data.locInfoAgreePopup?.cntt ?: ""
                uiData.locInfoPopupLinkText = data.locInfoAgreePopup?.linkText ?: ""
                uiData.locInfoPopupLinkUrl = data.locInfoAgreePopup?.linkUrl ?: ""
                uiData.locInfoPopupCancelTxt = data.locInfoAgreePopup?.btnTextDecline ?: ""
                uiData.locInfoPopupAgreeTxt = data.locInfoAgreePopup?.btnTextAgree ?: ""
            }

        }
    }
}
