/*
 * Shows a collection entry in a list row and turns a tap on the row into either an external link
 * or a collection layer. Layout choices are fixed once in init from the display mall and the unit
 * set, and onDataChanged fills the header, type label and titles for each bound item. The click
 * handler reads the item from the view's tag, so a row whose tag is not an ImageCollectionUiData
 * ignores taps.
 */
package unnamed

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.tool.component.constants.icon.IconSize
import com.tool.component.constants.label.LabelCornerType
import kotlin.math.roundToInt
import unnamed.ImageCollectionUiData as UnitTypeItem

/**
 * 컬렉션레이어 이동 ViewHolder
 */
class UnitTypeViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BindingViewHolder2<ImageCollectionBinding, UnitTypeItem>(
    ImageCollectionBinding.inflate(parent.getInflater(), parent, false),
    property
) {
    /**
     * Computed once per holder, and true for every unit set other than NON_FOOD.
     */
    private val isNotNonFood: Boolean = UnitSetResolver.getUnitSet(bridgeCallback) != GlobalUnitSet.NON_FOOD

    init {
        // 상단 패딩
        val i = when {
            // The top padding is 10 through toPx for the emart mall or grocery or any unit set
            // other than NON_FOOD, and 35 otherwise; the other paddings are kept.
            displayMall.isEmartMallOrGrocery || isNotNonFood -> 10.toPx().roundToInt()
            else -> 35.toPx().roundToInt()
        }
        itemView.setPadding(itemView.paddingLeft, i, itemView.paddingRight, itemView.paddingBottom)
        binding.glLeft.setGuidelineBegin(
            when {
                // The guideline starts at 0 unless the unit set is NON_FOOD, in which case it
                // starts at 15 through toPx.
                isNotNonFood -> 0
                else -> 15.toPx().roundToInt()
            }
        )
        binding.lcUnitType.cornerType =
            when {
                displayMall.isEmartMallOrGrocery -> LabelCornerType.ROUND_RECT
                else -> LabelCornerType.RECT
            }
        itemView.setOnClickListener {
            val item = (it.tag as? UnitTypeItem) ?: return@setOnClickListener
            // A non-blank link is logged and opened. Otherwise the type text, or empty when null,
            // is logged and a collection layer opens, with tracking params applied to the fragment
            // only when the custom property is a CategoryModuleDelegate.
            if (item.linkUrl.isNullOrBlank().not()) {
                sendReacting(
                    "t00060",
                    UnitTextInfo(
                        "text",
                        "컬렉션_이동"
                    )
                )
                // 컬렉션 외부 링크일경우 이동처리
                UrlOpener.openUrl(item.linkUrl)
            } else {
                val rvUnitTitle = item.typeInfoText ?: ""
                sendReacting(
                    "t00004",
                    UnitTextInfo(
                        "text",
                        rvUnitTitle
                    )
                )
                CollectionLayerLauncher.addCollectionLayer(
                    item.moreData,
                    logData,
                    property.bridgeCallback
                ) { fragment ->
                    (property.customProperty as? CategoryModuleDelegate)?.categoryInfo?.setTrackingParams(
                        fragment
                    )
                }
            }
        }
    }

    override fun onDataChanged(data: UnitTypeItem, position: Int) {
        run {
            binding.vHeader.setData(data)
            binding.vHeader.setPlusIconSize(IconSize.LG)
            // The label is hidden for null or blank text, so a recycled row does not keep the
            // previous item's label.
            if (data.typeInfoText.isNullOrBlank().not()) {
                binding.lcUnitType.isVisible = true
                binding.lcUnitType.setText(data.typeInfoText)
            } else {
                binding.lcUnitType.isVisible = false
            }
            binding.tvTitle01.setTextWithVisibility(data.mainTitle1)
            binding.tvTitle02.setTextWithVisibility(data.mainTitle2)
            binding.tvSubTitle1.setTextWithVisibility(data.subTitle1)
            binding.tvSubTitle2.setTextWithVisibility(data.subTitle2)
        }
    }
}
