/*
 * Carries seven private string fields describing a banner and makes it Parcelable through a
 * hand-written Parceler. The companion writes the fields in a fixed order, and create reads them
 * back in that same order into a fresh Banner. Any null read from the parcel becomes an empty
 * string.
 */
package data.entity

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
class Banner() : Parcelable {
    private var banrNm // 배너명
            : String
        get() = field ?: ""

    private var banrDesc // 배너 설명
            : String
        get() = field ?: ""

    private var imgFileNm // 배너 파일
            : String
        get() = field ?: ""

    private var banrRplcTextNm // 배너 대체 텍스트명
            : String
        get() = field ?: ""

    private var lnkdUrl // 연결 URL
            : String
        get() = field ?: ""

    private var linkMthdCd // 링크 코드
            : String
        get() = field ?: ""

    private var banrLnkdUrl // 배너 연결 URL
            : String
        get() = field ?: ""

    /**
     * These properties have no initializers, so init gives each an empty string before any parcel
     * data is applied.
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

    /**
     * Parcelize uses this companion in place of generated code; create must read fields in exactly
     * the order write emits them, or values land in the wrong fields.
     */
    companion object : Parceler<Banner> {
        override fun create(parcel: Parcel): Banner = Banner().apply {
            // readString can return null, so the elvis stores an empty string instead.
            banrNm = parcel.readString() ?: ""
            banrDesc = parcel.readString() ?: ""
            imgFileNm = parcel.readString() ?: ""
            banrRplcTextNm = parcel.readString() ?: ""
            lnkdUrl = parcel.readString() ?: ""
            linkMthdCd = parcel.readString() ?: ""
            banrLnkdUrl = parcel.readString() ?: ""
        }

        override fun Banner.write(parcel: Parcel, flags: Int) {
            // This write order is the parcel layout that create above depends on.
            parcel.writeString(banrNm)
            parcel.writeString(banrDesc)
            parcel.writeString(imgFileNm)
            parcel.writeString(banrRplcTextNm)
            parcel.writeString(lnkdUrl)
            parcel.writeString(linkMthdCd)
            parcel.writeString(banrLnkdUrl)
        }
    }
}
