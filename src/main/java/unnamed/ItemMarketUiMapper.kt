/*
 * Converts item market entities into summary UI data. It keeps the title and URL and maps each
 * listed item, formatting its best amount with toCommaFormat. A null market or a null item list
 * maps to null, not to an empty value.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.ItemMarket
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.ItemMarketItem

class ItemMarketUiMapper {
    companion object {
        @JvmStatic
        fun getItemMarketData(
            datas: ItemMarket?
        ): ItemMarketSummary? {
            return if (datas == null) null else ItemMarketSummary(
                datas.title,
                datas.url,
                getItemMarketListData(datas.itemSsgColectList)
            )
        }

        @JvmStatic
        fun getItemMarketListData(
            datas: ArrayList<ItemMarketItem>?
        ): ArrayList<ItemMarketSummaryUiData>? {
            // Pre-sizes the result to the input size and keeps the input order; ssgChoiceRecUrl is
            // exposed as winnerRecUrl.
            return datas?.run {
                ArrayList<ItemMarketSummaryUiData>(this.size)
                    .apply {
                        this@run.onEach {
                            this.add(
                                ItemMarketSummaryUiData(
                                    url = it.url,
                                    bestAmt = it.bestAmt.toCommaFormat(),
                                    venNm = it.venNm,
                                    winnerRecUrl = it.ssgChoiceRecUrl,
                                    statList = it.statList
                                )
                            )
                        }
                    }
            }
        }
    }
}
