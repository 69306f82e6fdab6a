/*
 * Converts a list of hotel entries into ui data, attaching product unit data and a reacting log
 * entry to each item.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripHotelItemDiData

/**
 * Returns null for a null or empty list.
 */
fun getTripHotelItemUiData(
	dataList: ArrayList<TripHotelItemDiData>?,
	bridgeCallback: ScreenContext,
	bgColor: Int? = null,
	reactingLogData: (item: TripHotelItem, position: Int) -> ReactingLogData?,
	startIndex: Int = -1
): TripHotelItemUiData? = dataList?.takeIf { it.size > 0 }?.let {
	val itemList: ArrayList<TripHotelItem> = arrayListOf()
	it.forEachIndexed { index, data ->
		val item = TripHotelItem(data, bgColor).apply {
			// With the default startIndex of -1 every item gets -1; otherwise startIndex 5 gives
			// 5, 6, 7.
			this.productUnit = ProductUnitHelper.getProductUnitData(
				this.origin,
				bridgeCallback,
				if (startIndex == -1) startIndex else startIndex + index
			)
			// The callback gets the list index, not the offset one.
			this.reactingLogData = reactingLogData(this, index)
		}
		itemList.add(item)
	}
	TripHotelItemUiData(itemList)
}
