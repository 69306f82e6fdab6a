package unnamed

import com.minolio.feature.product.unit.progressbar.recommand.service.entity.RecommendProductItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the recommended products page by page. The first page also gives the title row; every
 * page gives one product row per item and whether another page follows.
 */
class RecommendProductWorker(
    private val scope: CoroutineScope,
    private val repository: RecommendRepository,
    private val bridgeCallback: BridgeCallback
) {
    private var page = 1

    fun setPageReset() {
        page = 1
    }

    /**
     * [onBefore] runs before the request and [onAfter] after it, whatever its outcome;
     * [onSuccess] only when data came back.
     */
    fun loadItem(
        remainPrice: String,
        shppType: String,
        deliveryType: String,
        onSuccess: (HolderInfo?, ArrayList<HolderInfo>, Boolean) -> Unit,
        onBefore: () -> Unit,
        onAfter: () -> Unit
    ) {
        scope.launch(Dispatchers.Main) {
            onBefore()
            val displayMall = bridgeCallback.getDisplayMall()
            val params = RequestParams.create().apply {
                put("siteNo", displayMall.siteNo)
                put("page", page.toString())
                put("count", PAGE_SIZE)
                put("itemImgSize", ItemImageSize.getItemImageWidth().toString())
                put("shppType", shppType)
                put("cartRemainAmt", remainPrice)
            }
            val data = repository.loadRecommendProduct(displayMall, params)
            onAfter()
            data ?: return@launch

            val title = if (page == 1) data.titleMap?.let { HolderInfo(RecommendTitleViewHolder::class.java, it) } else null
            val hasNext = data.itemList.hasNext.isTrueY()
            page++
            onSuccess(title, toProductRows(data), hasNext)
        }
    }

    private fun toProductRows(data: RecommendProductItem): ArrayList<HolderInfo> {
        val rows = ArrayList<HolderInfo>()
        data.itemList.itemList?.forEach { itemUnit ->
            val productUnit = ProductUnitHelper.getProductUnitData(itemUnit, bridgeCallback) ?: return@forEach
            rows.add(HolderInfo(ProductUnitViewHolder4::class.java, productUnit))
        }
        return rows
    }

    companion object {
        private const val PAGE_SIZE = "20"
    }
}
