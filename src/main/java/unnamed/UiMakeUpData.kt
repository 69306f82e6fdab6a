package unnamed

import com.selverel.hairtracker.api.HairColoringLook
import com.selverel.mfemakeupkit.effects.MFEMakeupLook

/**
 * The secondary constructors set selverelDivision to "makeup" or "hair" and leave the other look
 * null. The primary constructor does not enforce this pairing.
 */
data class UiMakeUpData(
    val selverelDivision:String   // makeup , hair
    , val splVenId: String?    // 공급업체ID
    , val color: Int    // 색상코드
    , val makeUpData: MFEMakeupLook?    // selverel 테이터
    , val hairColoringLook: HairColoringLook?   // selverel 테이터
    , var optionNm: String? = "" // 선택된 상품 옵션 이름명
) {
    // make up
    constructor(
        splVenId: String?
        , color: Int
        , makeUpData: MFEMakeupLook
        , optionNm: String? = ""
    ) : this("makeup", splVenId, color, makeUpData, null, optionNm)

    // hair
    constructor(
        splVenId: String?
        , color: Int
        , hairColoringLook: HairColoringLook
        , optionNm: String? = ""
    ) : this("hair", splVenId, color, null, hairColoringLook, optionNm)
}
