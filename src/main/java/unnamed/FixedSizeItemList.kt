/*
 * Holds a list of items that, only when its view type is 16, is padded after every setData or
 * removeItem with empty items of that type until it reaches FIX_SIZE (4).
 */
package unnamed

class FixedSizeItemList : ItemDataList() {
	var viewType = 0

	// 항목 수가 FIX_SIZE 보다 적으면 같은 뷰타입의 빈 항목으로 채운다
	fun fillToFixSize() {
		for (i in items.size until FIX_SIZE) items.add(
			ListItemData(viewType, null)
		)
	}

	override fun removeItem(position: Int, notifyCallbck: ParamFunction<in Int, Unit>?) {
		items.removeAt(position)
		if (viewType == 16) {
			fillToFixSize()
		}
		notifyCallbck?.invoke(position)
	}

	override fun setData(items: ArrayList<ListItemData>, notifyCallbck: Producer<Unit>?) {
		// An empty input keeps the previous viewType. For example, a list of 2 items of type 16
		// grows to 4.
		if (items.size > 0) viewType = items[0].viewType
		this.items.clear()
		this.items.addAll(items)
		if (viewType == 16) {
			fillToFixSize()
		}
		notifyCallbck?.invoke()
	}

	companion object {
		const val FIX_SIZE = 4
	}
}
