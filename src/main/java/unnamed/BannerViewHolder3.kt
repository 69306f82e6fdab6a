/*
 * Shows a banner item: an image, four title texts sharing one color, and a horizontal product
 * list. init runs once per holder and wires the click, layout manager, spacing and adapter.
 * onDataChanged runs on each bind and only refreshes views and adapter data.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.roundToInt
import unnamed.ProductImageBinder as StoreImageLoader
import unnamed.TPMTogetherItem2UiData as TogetherItem2UiData

class BannerViewHolder3(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder8<BannerBinding5, TogetherItem2UiData>(
    binding = BannerBinding5.inflate(parent.inflater, parent, false),
    property = property
) {
    /**
     * One adapter is kept per holder and reused across binds; each item width is 150 run through
     * toPx and rounded to an Int.
     */
    private val adapter = BannerAdapter(
        property = property,
        itemWidth = 150.toPx().roundToInt(),
    )

    init {
        binding.sdvBanner.setOnClickListener { v ->
            currentData?.let {
                sendReacting("t00001")
                UrlOpener.openUrl(it.banrItemLnkdUrl)
            }
        }
        binding.rvProdItem.layoutManager =
            LinearLayoutManager(
                binding.rvProdItem.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        // Added once in init, because item decorations accumulate and adding one per bind would
        // stack the spacing.
        binding.rvProdItem.addItemDecoration(
            SpacingItemDecoration2(
                UnitSetResolver.getUnitRawDimension(property.bridgeCallback).roundToInt(),
                GroceryDimensions.getUnitGapRawDimension(
                    property.bridgeCallback
                ).roundToInt()
            )
        )
        binding.rvProdItem.adapter = adapter

    }

    override fun onDataChanged(data: TogetherItem2UiData, position: Int) {
        // Set first because logData is handed to the adapter at the end of this method.
        this.logData = data.logData
        binding.run {
            with(StoreImageLoader) {
                sdvBanner.setStoreImageData(data.imgData, 200)
            }
            tvMainTitleNm1.setTextWithVisibility(data.banrItemMainTitleNm1)
            tvSubTitleNm1.setTextWithVisibility(data.banrItemSubTitleNm1)
            tvSubTitleNm2.setTextWithVisibility(data.banrItemSubTitleNm2)
            tvMainTitleNm2.setTextWithVisibility(data.banrItemMainTitleNm2)
        }

        setTitleColor(data.textColrCdVal)

        adapter.setDataAndLogData(data.itemList, logData)
    }

    private fun setTitleColor(colrCdVal: Int) {
        binding.run {
            tvMainTitleNm1.setTextColor(colrCdVal)
            tvMainTitleNm2.setTextColor(colrCdVal)
            tvSubTitleNm1.setTextColor(colrCdVal)
            tvSubTitleNm2.setTextColor(colrCdVal)
        }
    }

}
