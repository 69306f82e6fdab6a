package unnamed

import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import com.environs.SsgApplication
import com.minolio.feature.product.abcmm.data.entity.ColorChipData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.LabelInfo
import com.minolio.feature.product.unit.data.entity.PriceSet
import com.minolio.feature.product.unit.data.entity.ProductTheme
import com.minolio.feature.product.unit.data.entity.TitleSet
import kr.co.minolio.R

/**
 * 상품 단위(ItemUnit)를 화면용 ProductUnit 데이터로 변환한다.
 * The unit set and the theme default to the ones chosen for the screen's bridgeCallback.
 */
object ProductUnitHelper {

    private const val WON = "원"

    /**
     * 상품 단위 데이터 생성. A null item gives null.
     */
    @JvmStatic
    @JvmOverloads
    fun getProductUnitData(
        itemUnit: ItemUnit?,
        bridgeCallback: ScreenContext?,
        rank: Int = -1,
        unitSet: GlobalUnitSet = UnitSetResolver.getUnitSet(bridgeCallback),
        theme: ProductTheme = ProductThemeSelector.getProduct(bridgeCallback)
    ): ProductUnit? = itemUnit?.let { getProductUnitData(it, bridgeCallback, rank, unitSet, theme) }

    /**
     * 상품 단위 데이터 생성. A present item always gives a unit.
     */
    @JvmStatic
    @JvmOverloads
    @JvmName("getProductUnitDataOf")
    fun getProductUnitData(
        itemUnit: ItemUnit,
        bridgeCallback: ScreenContext?,
        rank: Int = -1,
        unitSet: GlobalUnitSet = UnitSetResolver.getUnitSet(bridgeCallback),
        theme: ProductTheme = ProductThemeSelector.getProduct(bridgeCallback)
    ): ProductUnit = fill(ProductUnitItem(itemUnit, unitSet, theme), itemUnit, bridgeCallback, rank, false)

    /**
     * 지정한 ProductUnit 하위 타입으로 상품 단위 데이터 생성.
     * dataType needs a public (item, GlobalUnitSet, ProductTheme) constructor whose item type
     * accepts itemUnit; a null item or no such constructor gives null.
     * Event items keep no ad marking: the ad flag and ad badge stay off.
     */
    @JvmStatic
    @JvmOverloads
    fun <R : ProductUnit, T : ItemUnit?> getProductUnitData(
        dataType: Class<out R>,
        itemUnit: T,
        bridgeCallback: ScreenContext?,
        rank: Int = -1,
        unitSet: GlobalUnitSet = UnitSetResolver.getUnitSet(bridgeCallback),
        theme: ProductTheme = ProductThemeSelector.getProduct(bridgeCallback),
        isEventItem: Boolean = false
    ): R? {
        if (itemUnit == null) return null
        val constructor = dataType.constructors.firstOrNull {
            val types = it.parameterTypes
            types.size == 3 && types[0].isInstance(itemUnit) &&
                types[1] == GlobalUnitSet::class.java && types[2] == ProductTheme::class.java
        } ?: return null
        val unit = dataType.cast(constructor.newInstance(itemUnit, unitSet, theme)) ?: return null
        return fill(unit, itemUnit, bridgeCallback, rank, isEventItem)
    }

    /**
     * 상품 목록을 상품 단위 데이터 목록으로 변환. Null items are skipped; a null list gives an empty list.
     */
    @JvmStatic
    fun getProductUnitDataList(itemList: List<ItemUnit?>?, bridgeCallback: ScreenContext?): ArrayList<ProductUnit> {
        val result = ArrayList<ProductUnit>(itemList?.size ?: 0)
        itemList?.forEach { item -> getProductUnitData(item, bridgeCallback)?.let { result.add(it) } }
        return result
    }

    /**
     * 상품 단위 데이터를 viewType 의 리스트 아이템으로 감싼다.
     */
    @JvmStatic
    fun getProductUnit(viewType: Int, itemUnit: ItemUnit?, bridgeCallback: ScreenContext?): ListItem =
        ItemCreator.create(viewType, getProductUnitData(itemUnit, bridgeCallback))

    private fun <R : ProductUnit> fill(unit: R, itemUnit: ItemUnit, bridgeCallback: ScreenContext?, rank: Int, isEventItem: Boolean): R {
        unit.deliveryInfoData = getDeliveryInfoData(itemUnit, bridgeCallback)
        unit.isGiftBtnDisplayable = itemUnit.giftBtnShowType.isValid() && !isSoldOut(itemUnit)
        unit.isCartBtnEnable = !isSoldOut(itemUnit)
        // The star line the holders show (ProdUnitStarView): the item's score and review count, none without a score.
        unit.reviewInfo = getStarUiData(itemUnit)?.let { SpannableString("★ ${it.avgscr} (${it.regCont.toString().toCommaFormat()})") }
        if (isEventItem) {
            unit.repMediaData.isAdItem = false
            unit.repMediaData.isShowAdBadge = false
        }
        // rank is zero-based; without it the item's own display ranking is used.
        val rankNo = if (rank >= 0) rank + 1 else itemUnit.dispRankOrdr.toIntOrNull() ?: 0
        if (rankNo > 0 && !unit.repMediaData.isShowAdBadge) {
            unit.rankingData = BenefitViewItem(
                viewType = 200,
                data = RankingData(
                    if (rankNo < 10) rankNo.toTwoDigitString() else "$rankNo".toCommaFormat(),
                    getRankingFlucData(itemUnit.flucOrdr, itemUnit.flucType)
                )
            )
        }
        return unit
    }

    /**
     * 대표이미지 데이터 (이미지, 품절, 광고, 재입고 알림/대체상품 버튼, 축제 배지).
     * The in-stock and replacement buttons are offered only for sold-out items of the FOOD unit set.
     */
    @JvmStatic
    fun getRepMediaData(itemUnit: ItemUnit, set: GlobalUnitSet): PURepMedia {
        val video = VideoData().apply {
            thumbnailUrl = itemUnit.itemImgUrl
            landingUrl = itemUnit.itemLnkd
            setItemId(itemUnit.itemId)
            setItemNm(itemUnit.itemNm)
        }
        val soldOut = isSoldOut(itemUnit)
        return PURepMedia(video).apply {
            isAdItem = isAdItem(itemUnit)
            isShowAdBadge = isAdItem && itemUnit.advertMarkYn.isTrueY()
            isSoldOut = soldOut
            soldOutTxt = if (soldOut) getSoldOutMsg(itemUnit) else null
            isInStockBtnDisplayable = soldOut && set == GlobalUnitSet.FOOD && itemUnit.arrivalNotiBtnDispYn.isTrueY()
            isRplcBtnDisplayable = soldOut && set == GlobalUnitSet.FOOD && itemUnit.replaceBtnDispYn.isTrueY()
            isVideoPossible = itemUnit.itemVodDispYn.isTrueY()
            isFestaPossible = itemUnit.festaInfo?.isFestaYn() == true
            festaBadgeUrl = itemUnit.festaUrl.takeIf { it.isNotEmpty() }
            isSelverelPossible = itemUnit.selverelYn.isTrueY()
            viewRplcTxt = itemUnit.itemNm
            isCartBtnDisplayable = !soldOut
        }
    }

    /**
     * 셀버렐 노출 불가 처리. The cart button then follows the item's sold-out state.
     */
    @JvmStatic
    fun setSelverelImpossible(repMedia: PURepMedia, itemUnit: ItemUnit) {
        repMedia.isSelverelPossible = false
        repMedia.isCartBtnDisplayable = !isSoldOut(itemUnit)
    }

    /**
     * 축제 배지 노출 불가 처리
     */
    @JvmStatic
    fun setFestaImpossible(repMedia: PURepMedia) {
        repMedia.isFestaPossible = false
        repMedia.festaBadgeUrl = null
    }

    /**
     * 상품 이름 (titleSet 의 itemNmInfo 스타일 적용)
     */
    @JvmStatic
    fun getOnlyProductName(itemNm: String, titleSet: TitleSet): SpannableStringBuilder =
        styled(itemNm, titleSet.itemNmInfo)

    /**
     * 몰 이름 + 브랜드 + 상품 이름. excludeMallNm leaves the mall name out, includeBrandNm puts the
     * brand name before the item name (the FOOD unit set shows no brand). Null when nothing is left.
     */
    @JvmStatic
    fun getProductName(
        itemUnit: ItemUnit,
        set: GlobalUnitSet,
        titleSet: TitleSet,
        excludeMallNm: Boolean,
        includeBrandNm: Boolean,
        itemNm: String
    ): SpannableStringBuilder? {
        val name = SpannableStringBuilder()
        if (!excludeMallNm && itemUnit.siteNm.isNotEmpty()) {
            name.append(styled(itemUnit.siteNm, titleSet.mallNmInfo)).append(" ")
        }
        if (includeBrandNm && set != GlobalUnitSet.FOOD && itemUnit.brandNm.isNotEmpty()) {
            name.append(styled(itemUnit.brandNm, titleSet.brandNmInfo)).append(" ")
        }
        if (itemNm.isNotEmpty()) name.append(styled(itemNm, titleSet.itemNmInfo))
        return name.takeIf { it.isNotBlank() }
    }

    /**
     * 컬러칩 목록, in option order (uitemOptnAddtSeq as a number). Null when there is no chip.
     * dataFileNm carries the chip's colour code ("#ff5452"); an unreadable code gives a transparent
     * chip. Each chip is a row of view type 100 of ProductColorAdapter.
     */
    @JvmStatic
    fun getColorChipList(colorchipData: ArrayList<ColorChipData>?): ArrayList<ColorChipUiData>? =
        colorchipData
            ?.sortedBy { it.uitemOptnAddtSeq?.toIntOrNull() ?: Int.MAX_VALUE }
            ?.mapTo(ArrayList()) {
                ColorChipUiData(100, PUColorChip(it.uitemOptnNm.orEmpty(), it.dataFileNm.toColorIntSafe(Color.TRANSPARENT)))
            }
            ?.takeIf { it.isNotEmpty() }

    /**
     * 배송 정보. Null when the item has no delivery type.
     */
    @JvmStatic
    fun getDeliveryInfoData(itemUnit: ItemUnit, bridgeCallback: ScreenContext?): PUDeliveryInfo? {
        val type = itemUnit.shppTypeDtlCd.takeIf { it.isNotEmpty() } ?: return null
        val siteNo = bridgeCallback?.displayMall?.siteNo ?: itemUnit.siteNo
        return PUDeliveryInfo(type, CdnImageUrls.getDeliveryIconUrl(type, siteNo)).apply {
            viewRplcTxt = itemUnit.shppcstInfo?.firstOrNull { !it.dispTxt.isNullOrEmpty() }?.dispTxt.orEmpty()
        }
    }

    /**
     * 가격 데이터. Rental items show the monthly fee instead of the sale price.
     */
    @JvmStatic
    @JvmOverloads
    fun getPriceWithRentalData(itemUnit: ItemUnit, priceSet: PriceSet = ProductThemeSelector.getProduct(null).priceSet): PriceData {
        val priceData = getPriceData(itemUnit, priceSet)
        val monthFee = itemUnit.priceInfo?.raw?.monthUsgFeeTxt?.takeIf { it.isNotEmpty() } ?: itemUnit.monthUsgFeeTxt
        if (!itemUnit.isRentalItem() || monthFee.isEmpty()) return priceData
        return priceData.copy(
            strikeOutPrice = null,
            dcRate = null,
            dispPrice = styled(monthFee, priceSet.dispPrcInfo),
            suffixTxt = "",
            rawDispPrice = monthFee,
            rawDispPriceUnit = "",
            accessibility = PriceData.PriceAccessibility(dispPriceRplcTxt = monthFee)
        )
    }

    /**
     * 가격 데이터 (출시가, 정상가, 할인율, 판매가, 단위가격). The server's priceInfo summary is used when
     * present; otherwise the texts are built from the item's price fields.
     */
    @JvmStatic
    @JvmOverloads
    fun getPriceData(itemUnit: ItemUnit, priceSet: PriceSet = ProductThemeSelector.getProduct(null).priceSet): PriceData {
        val raw = itemUnit.priceInfo?.raw
        val summary = itemUnit.priceInfo?.summary
        val usePriceInfo = raw != null && summary != null

        val isDisplay = !"N".equals(raw?.displayPrcYn?.takeIf { it.isNotEmpty() } ?: itemUnit.displayPrcYn, true)
        val rawPrice = (raw?.displayPrc?.takeIf { it.isNotEmpty() } ?: itemUnit.displayPrc).toCommaFormat()
        val dispPrice = summary?.priceTxt?.takeIf { it.isNotEmpty() } ?: rawPrice
        val tilde = (raw?.tildeDispYn?.takeIf { it.isNotEmpty() } ?: itemUnit.tildeDispYn).isTrueY()
        val suffix = (if (usePriceInfo) summary!!.suffixTxt else WON) + if (tilde) "~" else ""

        val strikeOut = itemUnit.strikeOutPrc.takeIf { it.isValid() && it != "0" && it != itemUnit.displayPrc }
            ?.let { it.toCommaFormat(WON) }
        val dcRate = getDiscountRate(itemUnit)
        val release = itemUnit.etcSellPrc.takeIf { it.isValid() && it != "0" }
            ?.let { "${itemUnit.etcSellPrcNm} ${it.toCommaFormat(WON)}".trim() }
        val unitPrice = itemUnit.sellUnitPrc.takeIf { it.isValid() && it != "0" }?.let {
            val capa = itemUnit.sellCapaUnitNmWithUnitCapa
            if (capa.isNotEmpty()) "($capa 당 ${it.toCommaFormat(WON)})" else "(${it.toCommaFormat(WON)})"
        }

        return PriceData(
            releasePrice = release?.let { styled(it, priceSet.releaseInfo) },
            strikeOutPrice = strikeOut?.let { styled(it, priceSet.strikeOutInfo) },
            dcRate = dcRate?.let { styled(it, priceSet.dcInfo) },
            dispPrice = dispPrice.takeIf { it.isNotEmpty() }?.let { styled(it, priceSet.dispPrcInfo) },
            suffixTxt = styled(suffix, priceSet.dispPrcUnitInfo),
            unitPrice = unitPrice?.let { styled(it, priceSet.unitPrcInfo) },
            isDisplayPriceYn = isDisplay,
            usePriceInfo = usePriceInfo,
            rawDispPrice = dispPrice,
            rawDispPriceUnit = suffix,
            accessibility = PriceData.PriceAccessibility(
                strikeOutPriceRplcTxt = strikeOut?.let { "정상가 $it" },
                dcRateRplcTxt = dcRate?.let { "할인율 $it" },
                dispPriceRplcTxt = dispPrice.takeIf { it.isNotEmpty() }?.let { "판매가 $it$suffix" }
            )
        )
    }

    /**
     * 할인율 문구 ("15%"). Null when the item has no discount.
     */
    @JvmStatic
    fun getDiscountRate(itemUnit: ItemUnit): String? {
        itemUnit.priceInfo?.summary?.discountTxt?.takeIf { it.isNotEmpty() }?.let { return it }
        val rate = itemUnit.priceInfo?.raw?.discountRate?.trim()?.removeSuffix("%")
        return rate?.takeIf { it.isNotEmpty() && (it.toDoubleOrNull() ?: 0.0) > 0.0 }?.let { "$it%" }
    }

    /**
     * 품절 여부: sold out or no longer sold.
     */
    @JvmStatic
    fun isSoldOut(itemUnit: ItemUnit): Boolean =
        itemUnit.soldOutYn.isTrueY() || itemUnit.stoppedSellingYn.isTrueY()

    /**
     * 품절 문구: the item's status name when the server sent one, else the default sold-out text.
     */
    @JvmStatic
    fun getSoldOutMsg(itemUnit: ItemUnit): Spanned {
        val statusNm = itemUnit.omItemStatus?.omItemStatusNm
        return SpannableString(
            if (statusNm.isNullOrEmpty()) SsgApplication.getContext().getString(R.string.soldout) else statusNm
        )
    }

    /**
     * 광고 상품 여부: an item served through an ad bid or ad account.
     */
    @JvmStatic
    fun isAdItem(itemUnit: ItemUnit): Boolean =
        itemUnit.advertBidId.isNotEmpty() || itemUnit.advertAcctId.isNotEmpty()

    private fun styled(text: CharSequence, labelInfo: LabelInfo?): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        if (labelInfo == null || text.isEmpty()) return builder
        labelInfo.textColor.toColorIntOrNull()?.let {
            builder.setSpan(ForegroundColorSpan(it), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        labelInfo.fontSize?.takeIf { it > 0 }?.let {
            builder.setSpan(AbsoluteSizeSpan(it, true), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}

/**
 * Plain (unstyled) product name for one-line texts: the brand name, when there is one, then the
 * item name, separated by a space; the same parts as ProductUnit.productNmNoMall, without styles.
 */
fun getProductName(itemUnit: ItemUnit): Spanned =
    SpannableString(listOf(itemUnit.brandNm, itemUnit.itemNm).filter { it.isNotEmpty() }.joinToString(" "))
