/*
 * Shows tracking parameters in a RecyclerView, one row per entry with its one-based position,
 * depth1 and site number. The adapter keeps the list it was given, changes that list in place, and
 * then redraws every row.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

class TrackingHistoryAdapter(
    val dataList: ArrayList<TrackingParam>,
) : RecyclerView.Adapter<TrackingHistoryAdapter.TrackingHistoryViewHolder>() {

    fun clearData() {
        dataList.clear()
        // No item-level change is reported, so this full refresh is what makes the view drop rows
        // that were bound to the old list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun updateData(data: ArrayList<TrackingParam>) {
        // Because the list is cleared first, passing this adapter's own dataList leaves it empty.
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TrackingHistoryViewHolder, position: Int) {
        dataList[position].let { data ->
            holder.setData(data,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackingHistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.list_item_tracking_history,
            parent,
            false
        )

        return TrackingHistoryViewHolder(view)
    }

    class TrackingHistoryViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val positionView: TextView = rootView.findViewById(R.id.tvPosition)
        private val detailView: TextView = rootView.findViewById(R.id.tvDtl)
        private val detailOldView: TextView = rootView.findViewById(R.id.tvDtlOld)

        fun setData(data: TrackingParam,position:Int){
            // Position 0 is shown as "1. ".
            positionView.text = String.format("%d. ",position + 1)
            detailView.text = String.format("Depth1 : %s",data.depth1)
            detailOldView.text = String.format("siteNo : %s",data.domainSiteNo)
        }
    }
}
