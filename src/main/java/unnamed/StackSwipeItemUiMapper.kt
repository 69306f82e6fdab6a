/*
 * Maps a stack-swipe template's deal items to card UI data: image, optional festa image, combined
 * title, price and delivery benefit. Null items are skipped, and the card's corner radius comes
 * from the template.
 */
package unnamed

import android.text.SpannableStringBuilder
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.item.TDealItemUnit
import com.minolio.feature.template.data.entity.unit.item.TStackSwipeItemDiData
import unnamed.BannerImageType as ItemImageType

/**
 * Joins site, brand and item names with single spaces and skips empty parts, so the title never
 * starts with a space or contains a doubled one. applyBold is called right after the site name is
 * appended.
 */
fun buildItemTitle(itemUnit: ItemUnit): SpannableStringBuilder {
	return SpannableStringBuilder().apply {
		itemUnit.siteNm.takeIf { it.isValid() }?.let {
			append(it)
			applyBold()
		}
		itemUnit.brandNm.takeIf { it.isNotEmpty() }?.let {

			if (this@apply.isNotEmpty()) {
				append(" ")
			}
			append(it)
		}
		itemUnit.itemNm.takeIf { it.isNotEmpty() }?.let {
			if (this@apply.isNotEmpty()) {
				append(" ")
			}
			append(it)
		}
	}

}

fun getTStackSwipeItemUiData(
	data: TStackSwipeItemDiData,
	bridgeCallback: ScreenContext
): StackSwipeData? {
	val innerList = arrayListOf<StackSwipeItemUiData>()
	val isCornerRound = data.isCornerRound
	// The delivery info texts are cleared on the input item itself, before BenefitMapper reads
	// that same shppcstInfo below.
	data.itemList?.forEach { item: TDealItemUnit? ->
		item?.run {
			// 배송비 정보의 안내 문구는 비운다
			item.shppcstInfo?.forEach { it.infoTxt = "" }

			// 이미지 타입에 맞는 비율, 없으면 정사각형
			val ratioValue = (ItemImageType.entries.firstOrNull { it.typeCd == item.itemImgType }
				?: ItemImageType.SQUARE).ratioValue

			// 카드 영역 추가
			innerList.add(
				StackSwipeItemUiData(
					imageData = ImageUiData.createBuilder(item.itemImgUrl)
						.useRandomPlaceHolder()
						.setRatio(ratioValue)
						.setRadius(if (isCornerRound) 8f else 0f)
						.build(),
					festaImageData = when {
						// A festa image is built only when festaInfo exists and isFestaYn is true;
						// otherwise the card has none.
						item.festaInfo?.isFestaYn() == true -> {
							ImageUiData.createBuilder(item.festaUrl).build()
						}

						else -> {
							null
						}
					},
					itemNm = buildItemTitle(itemUnit = item),
					priceData = ProductUnitHelper.getPriceData(item),
					deliveryData = BenefitMapper.getBenefitFromShppcstInfo(
						shppcstInfo = item.shppcstInfo,
						set = UnitSetResolver.getUnitSet(bridgeCallback),
					),

					origin = item
				)
			)
		}
	}
	// An empty result, for example from a null or all-null itemList, gives null instead of an
	// empty StackSwipeData.
	return if (innerList.isNotEmpty()) StackSwipeData(innerList) else null
}
