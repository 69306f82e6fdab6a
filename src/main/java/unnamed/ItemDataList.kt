/*
 * Keeps the row list behind a multi-type list adapter and answers count, span, view-type and
 * position lookups over one ArrayList. The mutating methods are synchronized and change the list
 * before calling the optional callback, so the adapter is notified only after the data is in
 * place.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
open class ItemDataList : ItemSource2<ListItemData> {

	val items = ArrayList<ListItemData>()

	override fun getItemCount(): Int {
		return items.size
	}

	override fun getItemSpanCount(position: Int): Int {
		return items[position].getSpanCount()
	}

	override fun getItemViewType(position: Int): Int {
		return items[position].viewType
	}

	/**
	 * Returns the first index with that view type, or -1 when none matches.
	 */
	override fun getPosition(viewType: Int): Int {
		var viewTypePosition = -1
		for ((position, item) in items.withIndex()) {
			if (item.viewType == viewType) {
				viewTypePosition = position
				break
			}
		}
		return viewTypePosition
	}

	override fun getPositions(viewType: Int): ArrayList<Int> {
		val positionList = ArrayList<Int>()
		for ((position, item) in items.withIndex()) {
			if (item.viewType == viewType) {
				positionList.add(position)
			}
		}
		return positionList
	}

	override fun getItem(position: Int): ListItemData? {
		return ListUtils2.getOrNull(items, position)
	}

	override fun getItemOfViewType(viewType: Int): ListItemData? {
		return items.firstOrNull {
			it.viewType == viewType
		}
	}

	@Synchronized
	override fun setData(
		items: ArrayList<ListItemData>,
		notifyCallbck: Producer<Unit>?
	) {
		this.items.clear()
		this.items.addAll(items)
		notifyCallbck?.invoke()
	}

	@Synchronized
	override fun insertItem(
		position: Int,
		item: ListItemData,
		notifyCallbck: ParamFunction<in Int, Unit>?
	) {
		items.add(position, item)
		notifyCallbck?.invoke(position)
	}

	@Synchronized
	override fun removeItem(position: Int, notifyCallbck: ParamFunction<in Int, Unit>?) {
		items.removeAt(position)
		notifyCallbck?.invoke(position)
	}

	/**
	 * Deletes the inclusive range from the end downward so that earlier indexes stay valid: start
	 * 2 and end 4 removes 4, then 3, then 2. insertPosition counts in the shortened list. A
	 * reversed range changes nothing and skips the callback.
	 */
	@Synchronized
	override fun removeAndInsertItem(removeStartPosition: Int, removeEndPosition: Int, insertPosition: Int, items: ArrayList<ListItemData>, notifyCallbck: Producer<Unit>) {
		if (removeStartPosition > removeEndPosition) return
		for (i in removeEndPosition downTo removeStartPosition) {
			this.items.removeAt(i)
		}
		this.items.addAll(insertPosition, items)
		notifyCallbck.invoke()
	}

	/**
	 * Only the first item of the view type is updated and reported.
	 */
	@Synchronized
	override fun updateData(viewType: Int, itemOfItem: Any?, notifyCallbck: ParamFunction<in Int, Unit>) {
		for ((position, item) in items.withIndex()) {
			if (item.viewType == viewType) {
				item.item = itemOfItem
				notifyCallbck.invoke(position)
				break
			}
		}
	}
}
