/*
 * Binds one banner item: a clickable banner image with title, brand and ad labels, plus an
 * optional horizontal product strip. The init block sets up the click, layout manager, spacing
 * decoration and one ProductListAdapter2 once per holder, and onDataChanged refills the views and
 * that same adapter on every bind.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.roundToInt

/** 배너컴포넌트 이미지형 */
class BannerItemHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<BannerItemBinding, DeptTogetherItemUiData>(
        BannerItemBinding.inflate(parent.inflater, parent, false), property
    ) {

    private val productAdapter : ProductListAdapter2

    init{
        with(binding){
            // The listener reads the bound data at click time, so it follows rebinds; when
            // getItemData returns null the click does nothing, otherwise the reacting event is
            // sent before the link opens.
            itemView.setOnClickListener { view ->
                getItemData()?.also{
                    sendReacting("t00001")
                    UrlOpener.openUrl(url = it.banrItemLnkdUrl)
                }
            }

            rvProdItem.layoutManager =
                LinearLayoutManager(rvProdItem.context, LinearLayoutManager.HORIZONTAL, false)
            // The spacing is rounded to whole pixels once and reused for every item in the strip.
            val spacing = UnitSetResolver.getUnitRawDimension(property.bridgeCallback).roundToInt()
            rvProdItem.addItemDecoration(SpacingItemDecoration2(spacing, 4))
        }

        productAdapter = ProductListAdapter2(property)
        binding.rvProdItem.adapter = productAdapter
    }

    override fun onDataChanged(data: DeptTogetherItemUiData, position: Int) {
        setLogData(data.logData)

        with(binding) {
            ProductImageBinder.setStoreImageData(sdvBanner, data.imgData, 200)
            lcBrand.isVisible = data.banrItemSubTitleNm2.isValid()
            lcBrand.setText(data.banrItemSubTitleNm2)
            advIcon.isVisible = data.isAdvert
            tvMainTitleNm1.setTextWithVisibility(data.banrItemMainTitleNm1)
            tvSubTitleNm1.setTextWithVisibility(data.banrItemSubTitleNm1, View.INVISIBLE)

            if (data.itemList.size > 0) {
                rvProdItem.visibility = View.VISIBLE
                productAdapter.setData(data.itemList)
            } else {
                // An empty list only hides the strip and skips setData, so the adapter keeps the
                // previous bind's items while hidden.
                rvProdItem.visibility = View.GONE
            }
        }
    }

}
