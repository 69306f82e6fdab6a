/*
 * Shows a list of anchor entries, each a pair of a position in the full item list and its display
 * data, and tracks the selected entry by that position value rather than by adapter index. Data
 * arrives through setAnchorData. The selection changes either through setCurPosition or through a
 * row click, and only a click reports to the listener. Each change rebinds every row so that only
 * the matching row is marked selected.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

/**
 * Anchor Adapter
 *
 * @param anchorUiHandle
 */
internal class AnchorAdapter2(
    private val anchorUiHandle: ReactingActionListener?
) : RecyclerView.Adapter<AnchorAdapter2.AnchorViewHolder>() {
    /**
     * Each pair holds the entry's full-list position (first) and its display data (second); null
     * until the first non-empty setAnchorData.
     */
    private var anchorDatas: ArrayList<Pair<Int, PdAnchorUiData>>? = null
    private var reactingLogData: ReactingLogData? = null
    /**
     * Holds a full-list position taken from a pair's first value, not an adapter index;
     * NO_POSITION means nothing is selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * get item
     *
     * @param position
     * @return
     */
    fun getItem(position: Int): Pair<Int, PdAnchorUiData>? = safeGet(anchorDatas, position)

    override fun getItemCount(): Int = anchorDatas?.size ?: 0

    /**
     * 데이터 등록
     * @param anchorDatas
     */
    fun setAnchorData(
        anchorDatas: ArrayList<Pair<Int, PdAnchorUiData>>,
        logData: ReactingLogData?
    ) {
        // An empty list is ignored, so the previous data, log data and selection stay as they
        // were.
        if (anchorDatas.size > 0) {
            this.anchorDatas = anchorDatas
            this.reactingLogData = logData
            notifyDataSetChanged()
        }
    }

    /**
     * 현재 포지션 처리
     * @param curPosition 실제 전체 아이템 포지션
     */
    fun setCurPosition(curPosition: Int) {
        if (selectedPosition == curPosition) {
            return
        }
        var selectedIndex = RecyclerView.NO_POSITION
        // This only checks that curPosition is one of the pairs' first values; e.g. with firsts 0,
        // 5 and 12, calling with 5 selects 5, while 7 leaves the selection unchanged.
        anchorDatas?.forEach {
            if (it.first == curPosition) {
                selectedIndex = it.first ?: RecyclerView.NO_POSITION
            }
        }
        if (selectedIndex != RecyclerView.NO_POSITION) {
            selectedPosition = selectedIndex
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: AnchorViewHolder, position: Int) {
        getItem(position)?.let {
            holder.setData(it.first, it.second)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnchorViewHolder {
        return AnchorViewHolder(
            AnchorItemBinding.inflate(parent.getInflater(), parent, false)
        )
    }

    inner class AnchorViewHolder(val vBinding: AnchorItemBinding) :
        RecyclerView.ViewHolder(vBinding.root) {

        init {
            itemView.setOnClickListener { view ->
                onAnchorClick(view)
            }
        }

        /**
         * set Data
         *
         * @param position
         * @param data
         */
        fun setData(position: Int, data: PdAnchorUiData?) {
            if (null == data) return

            // The tag carries the full-list position so that onAnchorClick can read it back from
            // the clicked view.
            itemView.tag = position
            vBinding.tvAnchorTitle.text = data.title
            vBinding.tvAnchorCnt.setTextWithVisibility(data.totalCnt)
            // The row is selected only when its full-list position equals selectedPosition, so
            // every other bound row is cleared.
            itemView.isSelected = selectedPosition == position
        }

    }

    /**
     * onAnchorClick
     *
     * @param view
     */
    private fun onAnchorClick(view: View) {
        val pos = view.tag as? Int
        pos?.let {
            // Unlike setCurPosition, a click always rebinds and reports, even when this entry was
            // already selected.
            selectedPosition = it
            notifyDataSetChanged()
            anchorUiHandle?.onSelectAnchor(
                selectedPosition,
                reactingLogData
            )
        }
    }
}
