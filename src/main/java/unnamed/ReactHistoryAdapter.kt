/*
 * Lists display area change history in a RecyclerView. Each row shows a one-based index and two
 * codes of a BaseDisplayArea. The adapter binds straight from the list passed to its constructor.
 * updateData clears and refills that list in place, then redraws every row.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * 전시 영역 변경이력 항목 Adapter
 */
class ReactHistoryAdapter(val dataList: ArrayList<BaseDisplayArea>) :
    RecyclerView.Adapter<ReactHistoryAdapter.ReactHistoryViewHolder>() {
    override fun getItemCount(): Int {
        return dataList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateData(data: ArrayList<BaseDisplayArea>) {
        // The adapter holds the constructor's list itself, so refilling it in place changes the
        // caller's list too.
        dataList.apply {
            clear()
            addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ReactHistoryViewHolder, position: Int) {
        dataList.safeGet(position)?.run {
            holder.setData(this, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactHistoryViewHolder {
        return ReactHistoryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_react_history, parent, false)
        )
    }

    class ReactHistoryViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val positionText: TextView = rootView.findViewById(R.id.tvPosition)
        private val detailText: TextView = rootView.findViewById(R.id.tvDtl)
        private val oldDetailText: TextView = rootView.findViewById(R.id.tvDtlOld)

        /**
         * list item bind
         */
        fun setData(data: BaseDisplayArea, position: Int) {
            // Adds one to the zero-based position, so the first row shows "1. ".
            positionText.text = String.format("%d. ", (position + 1))
            detailText.text = data.tareaDtlCd
            oldDetailText.text = data.tareaCd
        }
    }

}
