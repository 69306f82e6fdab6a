/*
 * Builds the two parallel lists of a product comparison chart: row headers and body entries. Each
 * add method appends one header entry, then that row's body entries, so the n-th header matches
 * the n-th body row. Per-product cells get a NarrowGridSpan, while the product and spacer rows add
 * a single body entry with a SupportGridSpan. procLocal stacks a fixed set of rows built from item
 * units, and procRemote builds rows from each product's brief-info titles. When ChartUiDataFactory
 * returns null for a row, neither its header nor its cells are added.
 */
package unnamed

import unnamed.GridSpanItem.NarrowGridSpan
import unnamed.GridSpanItem.SupportGridSpan
import android.util.SparseArray
import androidx.annotation.Px
import androidx.core.util.forEach
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import com.minolio.itemcompare.chart.presentation.unit.body.product.ChartBodyProductHolder
import kotlin.math.roundToInt

class CompareChartBuilder {
	fun procRemote(dataMap: LinkedHashMap<String, PDInfo?>): kotlin.Pair<ArrayList<HolderInfo>, ArrayList<HolderInfo>> {
		val listRh = arrayListOf<HolderInfo>()
		val listRb = arrayListOf<HolderInfo>()

		addRemoteChartRows(dataMap, listRh, listRb)

		return Pair(listRh, listRb)
	}

	/**
	 * 상품별 간략 정보(itemBriefInfo)를 제목 기준의 행으로 묶고, 상품 순서대로 열을 채운다.
	 * 값이 없는 칸은 null 로 채운다.
	 */
	fun addRemoteChartRows(
		dataMap: LinkedHashMap<String, PDInfo?>,
		rowHeaderList: ArrayList<HolderInfo>,
		bodyList: ArrayList<HolderInfo>
	) {
		// Maps each brief-info title to its cells keyed by column index, and the LinkedHashMap
		// keeps rows in the order titles first appear. Example: product 0 has title A and product
		// 1 has titles A and B, giving A={0,1} and B={1}.
		val dataTable = LinkedHashMap<String, SparseArray<String?>>()

		// The column index is the entry's position in dataMap, so a null PDInfo still takes up a
		// column and its cells end up null.
		dataMap.entries.forEachIndexed { columnCounter, entry ->
			val rowData = entry.value
			rowData?.itemInfo?.itemBriefInfo?.forEach { briefInfo ->
				val rowTitle = briefInfo.title
				if (rowTitle != null) {
					if (rowTitle.isNotEmpty()) {
						// If one product repeats a title, the later message replaces the earlier
						// one in that column.
						val row = dataTable.getOrPut(rowTitle) { SparseArray() }
						row.put(columnCounter, briefInfo.msg)
					}
				}
			}
		}

		// Every row is padded with null so it has exactly dataMap.size cells. Example: with two
		// products, B={1} becomes {0:null, 1:msg}.
		for (index in dataTable) {
			val totalColumn = dataMap.size
			for (column in 0 until totalColumn) {
				if (index.value.indexOfKey(column) < 0)
					index.value.put(column, null)
			}
			val tableNewRow: ArrayList<String?> = arrayListOf()
			// SparseArray iterates in ascending key order, so cells come out in column order even
			// though the nulls were inserted after the real values.
			index.value.forEach { _, cellData ->
				tableNewRow.add(cellData)
			}
			val bodyDataList = ChartUiDataFactory.getChartBodyItemUiData(tableNewRow)
			// A null result drops the whole row, including its header, which keeps the header and
			// body lists aligned.
			bodyDataList?.let {
				rowHeaderList.add(ItemViewFactory.create(HeaderTextViewHolder::class.java, index.key))
				it.forEach { data ->
					bodyList.add(ItemViewFactory.create(CellViewHolder::class.java, data, NarrowGridSpan()))
				}
			}
		}
	}

	/**
	 * 할인율
	 */
	fun addDiscountRow(
		itemList: ArrayList<ItemUnit>,
		rowHeaderList: ArrayList<HolderInfo>,
		bodyList: ArrayList<HolderInfo>
	) {
		// Builds one discount rate per item, in item order, and this order becomes the column
		// order.
		val bodyItemDataList = itemList.mapTo(ArrayList(itemList.size)) { ProductUnitHelper.getPriceData(it).dcRate }
		val bodyDataList = ChartUiDataFactory.getChartBodyItemUiData(bodyItemDataList)

		bodyDataList?.let {
			rowHeaderList.add(ItemViewFactory.create(HeaderTextViewHolder::class.java, ResourceUtil.getString(
				R.string.item_compare_chart_row_name_discount)))
			it.forEach { data ->
				bodyList.add(ItemViewFactory.create(CellViewHolder::class.java, data, NarrowGridSpan()))
			}
		}
	}

	fun addProductRow(
		itemList: ArrayList<ItemUnit>,
		rowHeaderList: ArrayList<HolderInfo>,
		bodyList: ArrayList<HolderInfo>
	) {
		// 헤더와 본문의 상품 행은 스티키로 고정한다.
		rowHeaderList.add(ItemViewFactory.create(StickyItemViewHolder::class.java).apply { isSticky = true })
		// The whole product row is a single body entry that carries the data for every item, not
		// one cell per item.
		bodyList.add(ItemViewFactory.create(ChartBodyProductHolder::class.java, getChartBodyProductUiData(itemList), SupportGridSpan()).apply { isSticky = true })
	}

	fun addRateRow(
		itemList: ArrayList<ItemUnit>,
		rowHeaderList: ArrayList<HolderInfo>,
		bodyList: ArrayList<HolderInfo>
	) {
		// The rate factory takes the item units directly rather than prepared strings.
		val bodyDataList = ChartUiDataFactory.getChartBodyRateUiData(itemList)
		bodyDataList?.let {
			rowHeaderList.add(ItemViewFactory.create(HeaderTextViewHolder::class.java, ResourceUtil.getString(R.string.item_compare_chart_row_name_rate)))
			it.forEach { data ->
				bodyList.add(ItemViewFactory.create(CellViewHolder::class.java, data, NarrowGridSpan()))
			}
		}
	}

	/**
	 * 리뷰 수 영역
	 */
	fun addReviewCountRow(
		itemList: ArrayList<ItemUnit>,
		rowHeaderList: ArrayList<HolderInfo>,
		bodyList: ArrayList<HolderInfo>
	) {
		val bodyItemDataList = itemList.mapTo(ArrayList(itemList.size)) { it.recomRegCnt.toCommaFormat() }
		val reviewDataList = ChartUiDataFactory.getChartBodyItemUiData(bodyItemDataList)
		reviewDataList?.let {
			rowHeaderList.add(ItemViewFactory.create(HeaderTextViewHolder::class.java, ResourceUtil.getString(R.string.item_compare_chart_row_name_review_count)))
			it.forEach { data ->
				bodyList.add(ItemViewFactory.create(CellViewHolder::class.java, data, NarrowGridSpan()))
			}
		}
	}

	/**
	 * The spacer goes into both lists so the header column and the body stay the same height.
	 */
	fun addSpacerRow(@Px spacePx: Int, rowHeaderList: ArrayList<HolderInfo>, bodyList: ArrayList<HolderInfo>) {
		rowHeaderList.add(ItemViewFactory.create(DynamicSpaceHolder::class.java, spacePx))
		bodyList.add(ItemViewFactory.create(DynamicSpaceHolder::class.java, spacePx, SupportGridSpan()))
	}

	/**
	 * 단위가 영역
	 */
	fun addUnitPriceRow(
		itemList: ArrayList<ItemUnit>,
		rowHeaderList: ArrayList<HolderInfo>,
		bodyList: ArrayList<HolderInfo>
	) {
		val bodyItemDataList: ArrayList<CharSequence?> = ArrayList(itemList.size)
		itemList.forEach {
			val pri = ProductUnitHelper.getPriceData(it)
			bodyItemDataList.add(pri.unitPrice)
		}
		val bodyDataList = ChartUiDataFactory.getChartBodyItemUiData(bodyItemDataList)
		bodyDataList?.let {
			rowHeaderList.add(ItemViewFactory.create(HeaderTextViewHolder::class.java, ResourceUtil.getString(R.string.item_compare_chart_row_name_unit_price)))
			it.forEach { data ->
				bodyList.add(ItemViewFactory.create(CellViewHolder::class.java, data, NarrowGridSpan()))
			}
		}
	}

	/**
	 * The order of these calls sets the top-to-bottom row order: spacer, product, rate, review
	 * count, discount, unit price.
	 */
	fun procLocal(itemList: ArrayList<ItemUnit>): kotlin.Pair<ArrayList<HolderInfo>, ArrayList<HolderInfo>> {
		val listRh = arrayListOf<HolderInfo>()
		val listRb = arrayListOf<HolderInfo>()

		// The 20 is converted with toPx and rounded to whole pixels for the spacer height.
		addSpacerRow(20.toPx().roundToInt(), listRh, listRb)

		addProductRow(itemList, listRh, listRb)

		addRateRow(itemList, listRh, listRb)

		addReviewCountRow(itemList, listRh, listRb)

		addDiscountRow(itemList, listRh, listRb)

		addUnitPriceRow(itemList, listRh, listRb)

		return Pair(listRh, listRb)
	}
}
