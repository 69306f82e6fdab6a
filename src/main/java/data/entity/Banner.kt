package data.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Banner() : Parcelable {
    /**
     * Each getter here turns a null field, such as one set by reflection, into an empty string.
     */
    private val banrNm // 배너명
            : String
        get() = field ?: ""

    private val banrDesc // 배너 설명
            : String
        get() = field ?: ""

    private val imgFileNm // 배너 파일
            : String
        get() = field ?: ""

    private val banrRplcTextNm // 배너 대체 텍스트명
            : String
        get() = field ?: ""

    private val lnkdUrl // 연결 URL
            : String
        get() = field ?: ""

    private val linkMthdCd // 링크 코드
            : String
        get() = field ?: ""

    private val banrLnkdUrl // 배너 연결 URL
            : String
        get() = field ?: ""

    /**
     * Every field starts as an empty string.
     */
    init {
        banrNm = ""
        banrDesc = ""
        imgFileNm = ""
        banrRplcTextNm = ""
        lnkdUrl = ""
        linkMthdCd = ""
        banrLnkdUrl = ""
    }
}
