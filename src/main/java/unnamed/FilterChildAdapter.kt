/*
 * RecyclerView adapter that keeps its own list of banner swipe items. setData replaces the whole
 * list and refreshes the view. The item count, log lookup and getCurrentList all read that same
 * list.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.ReactingLogData

import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder as ReactingSender

class FilterChildAdapter(property: ReactingSender.ViewHolderProperty) :
    BaseAdvertAdapter<BannerAdViewHolder, DeptBannerSwipeInnerUiData>(property) {

    /**
     * setData clears and refills this list, so later changes to the caller's list are not seen
     * here.
     */
    private val itemList: ArrayList<DeptBannerSwipeInnerUiData> = ArrayList<DeptBannerSwipeInnerUiData>()

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Returns the log data of the item at this position, taken from the same list that gives
        // the item count.
        return itemList.safeGet(position)?.logData
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerAdViewHolder {
        return BannerAdViewHolder(parent, property)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindHolder(holder: BannerAdViewHolder, position: Int) {
    }

    fun setData(itemList: ArrayList<DeptBannerSwipeInnerUiData>, context: Context) {
        // contentWidth is set to 320dp in pixels before the list changes, so the width is already
        // set when notifyDataSetChanged triggers a rebind.
        contentWidth = DensityUtils.dpToPx(context, 320f)

        this.itemList.clear()
        this.itemList.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun getCurrentList(): ArrayList<DeptBannerSwipeInnerUiData> {
        // Returns the internal list itself, not a copy, so a caller that changes it changes the
        // adapter's contents without any notify.
        return itemList;
    }
}
