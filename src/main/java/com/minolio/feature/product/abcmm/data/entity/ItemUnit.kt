/*
 * Holds one product entry whose fields map to JSON keys by name, as the Gson annotation on adIdx
 * shows, and are mostly loosely typed strings, nested objects or nullable lists. Most String
 * getters fall back to "" so readers never see null, and a few derive display text by unescaping
 * "&amp;", stripping newlines or joining name and model. The same object feeds the share methods
 * of AdvertFields and travels as an Android Parcelable, whose parcel carries only a marker int
 * rather than the field values.
 */
package com.minolio.feature.product.abcmm.data.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName
import unnamed.ShareInfo as AdvertFields
import unnamed.isTrueY

/**
 * Class : ItemUnit
 **/
open class ItemUnit : BaseObservable, Parcelable, AdvertFields {
    /**
     * The `field ?: ""` getter repeats on most String properties: the declared type is non-null,
     * but a reflective writer such as Gson can still store null in the backing field, and the
     * getter then returns "" instead.
     */
    var itemId = ""//T:상품ID
        get() = field ?: ""
    /**
     * Private setter: callers can read priceInfo but only this class can assign it, and no method
     * shown here does.
     */
    var priceInfo: PriceInfo? = null  //T: 가격정보
        private set
    /**
     * Every read unescapes "&amp;", so "A&amp;B" reads as "A&B". The pattern has no regex
     * metacharacters, so it matches literally.
     */
    var itemNm = ""
        get() = field?.replace("&amp;".toRegex(), "&") ?: ""

    /**
     * Falls back to the unescaped itemNm when its own value is null or empty: with originItemNm ""
     * and itemNm "A&amp;B" it reads "A&B"; a non-empty value is returned as stored, without
     * unescaping.
     */
    var originItemNm: String = ""
        get() {
            return if (!field.isNullOrEmpty()) field else itemNm
        }

    var displayPrcYn: String = ""
        get() = field ?: ""
    var displayPrc: String = ""
        get() = field ?: ""
    var strikeOutPrc: String = ""
        get() = field ?: ""
    var minOnetOrdPsblQty: String = ""
        get() = field ?: ""
    var maxOnetOrdPsblQty: String = ""
        get() = field ?: ""
    var mltSellQty: String = ""
        get() = field ?: ""
    var soldOutYn: String = ""
        get() = field ?: ""

    var stoppedSellingYn: String = ""
        get() = field ?: ""

    var omItemStatus: OmItemStatus? = null
        private set

    var spclMallItemStatus: SpclMallItemStatus? = null
        private set
    var itemImgType: String = ""
        get() = field ?: ""
    var itemImgUrl: String = "" //T:공유하기에서 사용되는 변수
        get() = field ?: ""

    var itemLnkd: String = ""//T:상품 상세보기 URL 링크
        get() = field ?: ""
    var cartItemLnkd: String = ""
        get() = field ?: ""

    var siteNo: String = ""//T:사이트번호
        get() = field ?: ""
    var siteNm: String = ""//T:사이트
        get() = field ?: ""
    var salestrNo: String = ""
        get() = field ?: ""
    var uitemId: String = ""
        get() = field ?: ""
    /**
     * Same literal "&amp;" to "&" unescape as itemNm, and brandEngNm below does the same; other
     * strings are returned as stored.
     */
    var brandNm: String = ""
        get() = field?.replace("&amp;".toRegex(), "&") ?: ""
    var brandEngNm: String = ""
        get() = field?.replace("&amp;".toRegex(), "&") ?: ""

    var attnDivCd: String = ""
        get() = field ?: ""
    var attnTgtIdnfNo1: String = ""
        get() = field ?: ""
    var attnTgtIdnfNo2: String = ""
        get() = field ?: ""
    var dataFileNm: String = ""
        get() = field ?: ""
    /**
     * Nullable with a public setter, unlike the status objects around it, and no getter fallback,
     * so readers must handle null.
     */
    var diAdvertType: DiAdvertType? = null

    /**
     * Declared val with an initializer, so Kotlin code can't change it, while the null guard still
     * covers a reflective write; advertMarkYn, selverelYn, shppInfoLnkd, monthUsgFeeTxt,
     * rstctInvQty and lastPurchaseInterval work the same way.
     */
    val oreItemMallNm = ""
        get() = field ?: ""

    var advertAcctId: String = ""
        get() = field ?: ""
    var advertBidId: String = ""
        get() = field ?: ""
    var advertBilngTypeCd: String = ""
        get() = field ?: ""
    var priorAdvertAcctGrpId: String = ""
        get() = field ?: ""
        private set
    var advertKindCd: String = ""
        get() = field ?: ""
    var advertExtensTeryDivCd: String = ""
        get() = field ?: ""
    var advertAcctClsId: String = ""
        get() = field ?: ""

    var goItemDetailYnNew = ""
        get() = field ?: ""
    var msgWhenGoToItemDetailNew = ""
        get() = field ?: ""
    val advertMarkYn: String = ""
        get() = field ?: ""
    val selverelYn: String = ""
        get() = field ?: ""
    val shppInfoLnkd: String = ""
        get() = field ?: ""
    var itemBadgList: ArrayList<AttributeUnit>? = null
    var repRecomAttrList: ArrayList<ReviewAttrInfo>? = null
        private set

    var needAdultCertification: String = ""
        get() = field ?: ""
    var adultItemAddImgYn: String = ""
        get() = field ?: ""
    var adultItemTypeCd: String = ""
        get() = field ?: ""

    /**
     * Private, so isRentalItem() is the only way to read it from outside the class.
     */
    private val rentalItemYn = ""
        get() = field ?: ""
    // Y 이면 대여상품, isRentalItem()으로 조회한다

    val festaRplcTxt: String get() = festaInfo?.festaText ?: ""
    /**
     * Both festa values read through festaInfo and give "" when festaInfo or the inner value is
     * null.
     */
    val festaUrl: String get() = festaInfo?.festaUrl ?: ""

    var isSelected = false

    var usablInvQty = ""
        get() = field ?: ""
    var ssgInstallStatus: SsgInstallStatus? = null
        private set
    var certifyStatus: CertifyStatus? = null
        private set

    var colorchipData: ArrayList<ColorChipData>? = null
    var itemAddInfo: ArrayList<ItemAddInfo>? = null
        private set

    var festaInfo: FestaInfo? = null
        private set

    var shppcstInfo: ArrayList<ShppcstInfo>? = null
        private set
    var itemOrdQty = ""
        get() = field ?: ""
    var itemOrdAmt = ""
        get() = field ?: ""
    var titleColrCdVal = ""
        get() = field ?: ""

    /**
     * Area prefix of the item's reacting logs, set by the screen that lists it.
     */
    var reactingDepth1: String? = null

    /**
     * Kind of the item within its reacting area (e.g. "상품"), set by the screen that lists it.
     */
    var reactingPrefix: String? = null

    /**
     * The item's id as reacting logs name it: itemId.
     */
    val id: String get() = itemId

    var myLikeTitleDesc: String? = null

    /**
     * With itemNm "A&amp;B" and modelInfo "X1" this yields "A&B_X1"; with modelInfo "" (or null,
     * through its getter) it yields just "A&B", since the empty case becomes null before the
     * template.
     */
    val primaryReactingTailName: String
        get() {
            // 모델 정보가 있으면 "상품명_모델정보", 없으면 상품명
            val tail = if (modelInfo.isNotEmpty()) modelInfo else null
            return if (tail != null) "${itemNm}_${tail}" else itemNm
        }

    var flucType: String = ""
        get() = field ?: ""
    var flucOrdr: String = ""
        get() = field ?: ""
    var dispRankOrdr: String = ""
        get() = field ?: ""
    var modelInfo: String = ""
        get() = field ?: ""

    // 기타 판매가격
    var etcSellPrc: String = ""
        get() = field ?: ""
    // 기타 판매가격명
    var etcSellPrcNm: String = ""
        get() = field ?: ""
    var uitemOptnNm: String = ""
        get() = field ?: ""
    // 배송형태 상세코드
    var shppTypeDtlCd: String = ""
        get() = field ?: ""

    val monthUsgFeeTxt: String = ""
        get() = field ?: ""
    var bsplItemDivCd: String = ""
        get() = field ?: ""

    /**
     * Six parallel benefit lists, all nullable with no fallback, so readers must handle null as
     * well as empty.
     */
    var benefitGrp0: ArrayList<BenefitUnit>? = null
    var benefitGrp1: ArrayList<BenefitUnit>? = null
    var benefitGrp2: ArrayList<BenefitUnit>? = null
    var benefitGrp3: ArrayList<BenefitUnit>? = null
    var benefitGrp4: ArrayList<BenefitUnit>? = null
    var benefitGrp5: ArrayList<BenefitUnit>? = null

    var certifyMark: CertifyMark? = null
    var bothShppData: ArrayList<BothShppData>? = null
    var reviewAddtInfoData: ReviewInfo? = null
        private set
    var itemTagNmAndItemCnt: ArrayList<TagNmAndItemCnt>? = null
    val rstctInvQty = ""
        get() = field ?: ""
    var giftPackTypeNm: String = ""
        get() = field ?: ""
    var molocoImpTrackers: String = ""
        get() = field ?: ""
        private set
    var molocoClickTrackers: String = ""
        get() = field ?: ""
        private set
    val lastPurchaseInterval: String = ""
        get() = field ?: ""
    /**
     * Gson accepts either "adIdx" or "adidx" as the JSON key when reading, and uses "adIdx" when
     * writing.
     */
    @SerializedName(value = "adIdx", alternate = ["adidx"])
    var adIdx: String = ""
        get() = field ?: ""
    var giftBtnShowType: String = ""
        get() = field ?: ""
    var giftBtnActType: String = ""
        get() = field ?: ""
    var giftBtnMsg: String = ""
        get() = field ?: ""
    var giftWislItemSeq: String = ""
        get() = field ?: ""
    var giftWislId: String = ""
        get() = field ?: ""
    /**
     * Removes every literal newline on read (this replace takes a plain string, not a regex), so
     * "A\nB" reads as "AB"; a "\r" would remain.
     */
    var itemKindTypeNm: String = ""
        get() = field?.replace("\n", "") ?: ""

    var itemImgUrlList: ArrayList<String>? = null

    var benefit: String = ""
        get() = field ?: ""
    var query: String = ""
        get() = field ?: ""
    var itemOrdQtyTxt = ""
        get() = field ?: ""
    var itemOrdQtyType: String = ""
        get() = field ?: ""
    var tildeDispYn: String = ""// 단가 ~ 로 표함 여부
        get() = field ?: ""
    var itemRegDivCd: String = ""
        get() = field ?: ""
    var dealItemYn: String = ""
        get() = field ?: ""
    var itemVodDispYn: String = ""
        get() = field ?: ""
    var ordCnt: String = ""
        get() = field ?: ""
    var itemSellPrc: String = ""
        get() = field ?: ""
    var replaceBtnDispYn: String = ""
        get() = field ?: ""
    var arrivalNotiBtnDispYn: String = ""
        get() = field ?: ""
    var sellUnitPrc: String = ""
        get() = field ?: ""
    var sellCapaUnitNmWithUnitCapa: String = ""
        get() = field ?: ""
    var recompPoint: String = ""
        get() = field ?: ""
    var recomRegCnt: String = ""
        get() = field ?: ""
    var recipeItemCtg: String = ""
        get() = field ?: ""
    var cartPsblType: String = ""
        get() = field ?: ""
    var likeTitleDesc: String = ""
        get() = field ?: ""
    var taste: String = ""
        get() = field ?: ""
    var myTaste: String = ""
        get() = field ?: ""
    var imgSrchPsblYn: String = ""
        get() = field ?: ""
    var itemcTitle: String = ""
        get() = field ?: ""
    var itemcText: String = ""
        get() = field ?: ""
    var replaceSellPrc: String = ""
        get() = field ?: ""
    var abstExpsrTypeNm: String = ""
        get() = field ?: ""

    /**
     * The only constructor; it takes no arguments and leaves every property at its default, and
     * Creator relies on it.
     */
    constructor()

    /**
     * Exact string comparison against adultItemTypeCd; an empty or unknown code makes both checks
     * false, and no value can satisfy both.
     */
    fun isAdultDrinkItem(): Boolean  = "20" == adultItemTypeCd
    fun isAdultItem(): Boolean = "10" == adultItemTypeCd
    /**
     * isTrueY comes from an import, so the accepted spelling of a true flag is decided there, not
     * here.
     */
    fun isRentalItem(): Boolean  = rentalItemYn.isTrueY()
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the marker int 1 and none of the properties; createFromParcel must read exactly
     * one int back to keep the parcel aligned.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /** 공유 파트 */
    override fun getShareImageUrl(): String {
        return itemImgUrl
    }

    /**
     * The share image and url are itemImgUrl and itemLnkd.
     */
    override fun getShareItemNm(): String {
        return itemNm
    }

    override fun getShareItemUrl(): String {
        return itemLnkd
    }

    /**
     * Summary and share name are both itemNm, so both get the "&amp;" unescape.
     */
    override fun getSummary(): String {
        return itemNm
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemUnit> = Creator()
    }

    class Creator : Parcelable.Creator<ItemUnit> {
        /**
         * Consumes the marker int and returns a new ItemUnit from the no-argument constructor, so
         * an unparcelled copy has every property at its default, not the sender's values.
         */
        override fun createFromParcel(parcel: Parcel): ItemUnit {
            parcel.readInt()
            return ItemUnit()
        }

        /**
         * Returns an array of the requested size filled with null, to be populated element by
         * element.
         */
        override fun newArray(size: Int): Array<ItemUnit?> {
            return arrayOfNulls(size)
        }
    }


}
