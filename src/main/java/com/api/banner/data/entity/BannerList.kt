/*
 * Holds one mutable banner record: display text, links, images, broadcast and ranking values, ad
 * bidding ids and like state. Most string getters return an empty string in place of a null
 * backing value, and the four title getters also run the text through
 * StringUtils2.replaceFilterWithString. The class fills the advert and like-item interfaces from
 * its own fields: isAdvertise comes from advertYn or the account and bid ids, the like values come
 * from clipInfo, and itemId comes from id. Parcelling writes only a marker int, and reading it
 * back gives a new empty BannerList, so no field value survives a parcel round trip.
 */
package com.api.banner.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.api.like.data.LikeInfo
import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.ShppcstInfo
import unnamed.AdUnitType
import unnamed.AdvertInfo as AdvertiseSource
import unnamed.LikeItemInfo as LikeStatusSource
import unnamed.StringResourceIds as StringResources
import unnamed.StringUtils2

/**
 * Declared open, with title, lnkdUrl, imgFileNm, id and primaryReactingTailName open too, so
 * subclasses can replace those values.
 */
open class BannerList : Parcelable, AdvertiseSource, LikeStatusSource {

    open var title = ""
        get() = field ?: ""

    var titleShadUserYn = ""
        get() = field ?: ""

    open var lnkdUrl = ""
        get() = field ?: ""

    var lnkdType = ""
        get() = field ?: ""

    var svcNm = ""
        get() = field ?: ""

    var newYn = ""
        get() = field ?: ""

    var text = ""
        get() = field ?: ""

    /**
     * The filter runs on each read, not on assignment, so the stored value stays unfiltered and
     * every get applies the filter again.
     */
    var maiTitleNm1 = ""
        get() = field?.let { StringUtils2.replaceFilterWithString(it) } ?: ""

    var maiTitleNm2 = ""
        get() = field?.let { StringUtils2.replaceFilterWithString(it) } ?: ""

    var subtitlNm1 = ""
        get() = field?.let { StringUtils2.replaceFilterWithString(it) } ?: ""

    var subtitlNm2 = ""
        get() = field?.let { StringUtils2.replaceFilterWithString(it) } ?: ""

    var iconTgtLst = ""
        get() = field ?: ""

    var dispCtgNm = ""
        get() = field ?: ""

    var desc = ""
        get() = field ?: ""

    var bakgrndColrCdVal = ""
        get() = field ?: ""

    var strtDts = ""
        get() = field ?: ""

    var endDts = ""
        get() = field ?: ""

    // Falls back to the default accessibility text when no replacement text is set
    var banrRplcTextNm = ""
        get() = if (!field.isNullOrEmpty()) field else SsgApplication.getContext().getString(StringResources.accessibility_banner_default)

    open var imgFileNm = ""
        get() = field ?: ""

    var banrDesc = ""
        get() = field ?: ""

    var dispCmptId = ""
        get() = field ?: ""

    var reactPrefix = ""
        get() = field ?: ""

    var regTypeCd = ""
        get() = field ?: ""

    var subtlCntt = ""
        get() = field ?: ""

    var dataFileNm = ""
        get() = field ?: ""

    var banrTgtTypeCd = ""
        get() = field ?: ""

    var pnshopAplSiteNo = ""
        get() = field ?: ""

    var aplSiteNo = ""
        get() = field ?: ""

    var clipInfo: LikeInfo? = null

    override var advertAcctId = ""
        get() = field ?: ""

    override var advertBidId = ""
        get() = field ?: ""

    override var advertBilngTypeCd = ""
        get() = field ?: ""

    override var advertKindCd = ""
        get() = field ?: ""

    override var advertExtensTeryDivCd = ""
        get() = field ?: ""

    override var advertAcctClsId = ""
        get() = field ?: ""

    var advertYn = ""
        get() = field ?: ""

    var srchCritnId = ""
        get() = field ?: ""

    var thumbPlaybackUrl = ""
        get() = field ?: ""

    var soldOutYn = ""
        get() = field ?: ""

    var viewCnt = ""
        get() = field ?: ""

    var likeCnt = ""
        get() = field ?: ""

    var dispOrdr = ""
        get() = field ?: ""

    var notiRegUrl = ""
        get() = field ?: ""

    var ssgOnlyYn = ""
        get() = field ?: ""

    var dtlLnkdUrl = ""
        get() = field ?: ""

    var repItemImgFileNm = ""
        get() = field ?: ""

    var repItemNm = ""
        get() = field ?: ""

    var repItemPrc = ""
        get() = field ?: ""

    var repItemOriPrc = ""
        get() = field ?: ""

    var notiSendYn = ""
        get() = field ?: ""

    open var id = ""
        get() = field ?: ""

    var isVod = false

    // The item id always mirrors the banner id
    override var itemId = ""
        get() = id

    var isNightLive = ""
        get() = field ?: ""

    var scomBrocOrgaId = ""
        get() = field ?: ""

    var mdlInfo = ""
        get() = field ?: ""

    var ssgLiveBdg = ""
        get() = field ?: ""

    var rank = ""
        get() = field ?: ""

    var flucOrdr = ""
        get() = field ?: ""

    var flucType = ""
        get() = field ?: ""

    var brocBnfExpsrNm = ""
        get() = field ?: ""

    var isLiveYn = ""
        get() = field ?: ""

    /**
     * Unlike most strings here, the image size values have no empty-string getter, so readers must
     * handle null.
     */
    var imgWidth: String? = null

    var imgHeight: String? = null

    var secondImgFileNm = ""
        get() = field ?: ""

    var banrTypeCd = ""
        get() = field ?: ""

    var banrSizVal = ""
        get() = field ?: ""

    var brandId = ""
        get() = field ?: ""

    var brandNm = ""
        get() = field ?: ""

    var brandEngNm = ""
        get() = field ?: ""

    var cardBanrCnt = 0

    var brocItemList: ArrayList<BrocItemUnitDiData>? = null

    var banrTagTgtList: ArrayList<BanrTagTgtItemDiData>? = null

    var shppcstInfo: ArrayList<ShppcstInfo>? = null

    var isFirstItem = false
    var advertPvYn: String? = null
    var bCardLast = false
    var radius = 0

    /**
     * In this class adIdx is never assigned anything else, so it always reads as an empty string.
     */
    override val adIdx: String = ""
        get() = field ?: ""

    override val adUnitType: AdUnitType
        get() = AdUnitType.BANR

    /**
     * The stored value is returned only when StringUtils2.isValid accepts it; any value it rejects
     * is read as an empty string.
     */
    var banrDispNm: String? = ""
        get() = if (StringUtils2.isValid(field)) field else ""

    // Anything other than an explicit "N" counts as exposed
    fun isAdvertPvYn(): Boolean {
        // The check is case-sensitive. Null gives true, "Y" gives true, "N" gives false, and
        // lowercase "n" gives true.
        return advertPvYn == null || advertPvYn != "N"
    }

    override val isAdvertise: Boolean get() {
        // "y" and "Y" both mark an ad. Without that flag, both ids must be non-empty: advertYn "N"
        // with advertAcctId "A1" and advertBidId "" gives false.
        if (StringUtils2.isValid(advertYn) && advertYn.equals("Y", ignoreCase = true)) {
            return true
        }

        return advertAcctId.isNotEmpty() && advertBidId.isNotEmpty()
    }

    /**
     * No prior account group id is supplied, so this is always null.
     */
    override val priorAdvertAcctGrpId: String?
        get() = null

    /**
     * With no clipInfo, likeId and likeSiteNo read as empty strings, while likeInfo reads as null.
     */
    override val likeId: String?
        get() = clipInfo?.likeId ?: ""

    override val likeInfo: LikeInfo?
        get() = clipInfo

    override val likeSiteNo: String?
        get() = clipInfo?.siteNo ?: ""

    open val primaryReactingTailName: String
        get() = when {
            // Checks run in order. A non-empty title wins, then the main title parts, then the
            // replacement text. With title "", maiTitleNm1 "Sale" and maiTitleNm2 "Week", the
            // result is "Sale Week" joined by one space.
            title.isNotEmpty() -> title
            maiTitleNm1.isNotEmpty() && maiTitleNm2.isEmpty() -> maiTitleNm1
            maiTitleNm1.isEmpty() && maiTitleNm2.isNotEmpty() -> maiTitleNm2
            maiTitleNm1.isNotEmpty() && maiTitleNm2.isNotEmpty() -> "$maiTitleNm1 $maiTitleNm2"
            // banrRplcTextNm already falls back to the accessibility resource text, so this branch
            // is reached whenever that text is not empty.
            banrRplcTextNm.isNotEmpty() -> banrRplcTextNm
            else -> ""
        }

    override fun describeContents(): Int = 0

    // Only a marker is parcelled; the banner's content is not
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerList> = object : Parcelable.Creator<BannerList> {
            override fun createFromParcel(parcel: Parcel): BannerList {
                // Reads back the single int written by writeToParcel so the parcel position
                // matches. The returned banner has only default values.
                parcel.readInt()
                return BannerList()
            }

            // Slots start as null and are filled by the caller.
            override fun newArray(size: Int): Array<BannerList?> = arrayOfNulls(size)
        }
    }
}
