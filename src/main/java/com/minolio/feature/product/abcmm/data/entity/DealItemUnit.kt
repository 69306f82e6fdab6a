package com.minolio.feature.product.abcmm.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class DealItemUnit : ItemUnit() {
    var prcChngRate: String? = null // 가격 변동률
    var itemSellStateTypeCd: String? = null // 상품 판매 상태 코드
    var dealItemList: ArrayList<DealCmptItem>? = null // 딜 구성 아이템
    var dispEndDts: String? = null // 노출 종료 일자
    var dispPiconCntxCntt: String? = null
    var dispStrtDts: String? = null // 노출 시작 일자
    var sellEndDts: String? = null // 판매 종료 일자
    var sellStrtDts: String? = null // 판매 시작 일자
    var soldOutDispTxt: String? = null // 품절 상품 디스플레이 텍스트
    var hideSiteNmYn: String? = null // 사이트명 숨김 여부
    /**
     * Gson reads this from the JSON key "subtitlNm1", not from the property name.
     */
    @SerializedName("subtitlNm1")
    var subTitleNm1: String? = null
    /**
     * Same mapping, from the key "subtitlNm2".
     */
    @SerializedName("subtitlNm2")
    var subTitleNm2: String? = null
    var maiTitleNm1: String? = null
    var maiTitleNm2: String? = null
    var specialPriceItemImgFileNm: String? = null // 특가 아이템 이미지
    var mdMsgCntt: String? = null // md 메시지1 내용
    var mdMsgCntt2: String? = null // md 메시지2 내용
    var advertBadgeToolTip: String? = null
    var mlinkUrl: String? = null
    var iconTagList: ArrayList<BenefitUnit>? = null

    /**
     * Only the int 1 is written; none of the fields above go into the parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DealItemUnit> = object : Parcelable.Creator<DealItemUnit> {
            // Must read exactly the one int writeToParcel wrote, then returns a new instance with
            // every field at its default null.
            override fun createFromParcel(source: Parcel): DealItemUnit {
                source.readInt()
                return DealItemUnit()
            }

            override fun newArray(size: Int): Array<DealItemUnit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
