/*
 * RecyclerView adapter that keeps its own list of mini item UI data for the advert base class,
 * creating holders through the supplied factory and binding nothing to them. setData replaces the
 * list and refreshes every row; getLogDataAt maps a position to that item's logData.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.TMiniItemListUiData as MiniItemListUiData
import unnamed.BaseUnitViewHolder as ViewHolderSpec

@StabilityInferred(parameters = 0)
open class ReactingLogAdapter2<VH : RecyclerView.ViewHolder>(
	property: ViewHolderSpec.ViewHolderProperty,
	private val getInnerViewHolder: (ViewGroup) -> VH,
) : BaseAdvertAdapter<VH, MiniItemListUiData>(property) {
	
		/**
		 * getCurrentList returns this same list, so callers see the contents after later setData
		 * calls.
		 */
		private var items: ArrayList<MiniItemListUiData> = arrayListOf()

		override fun getItemCount(): Int {
			return items.size
		}

		override fun getCurrentList(): ArrayList<MiniItemListUiData> {
			return items
		}
	
		override fun onCreateHolder(parent: ViewGroup, viewType: Int): VH {
			return getInnerViewHolder.invoke(parent)
		}
	
		override fun onBindHolder(holder: VH, position: Int) {
			// No-op.
		}

		override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
			return items.safeGet(position)?.logData
		}
	
		fun setData(itemList: ArrayList<MiniItemListUiData>) {
			items.clear()
			items.addAll(itemList)
			notifyDataSetChanged()
		}
}
