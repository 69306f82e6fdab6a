/*
 * Shows a list of anchors, each a key paired with UI data, and highlights the row whose key equals
 * selectedPosition. Data arrives through setAnchorDatas. The selection changes either through
 * setCurPosition or through a row click, and each change redraws every row so the highlight moves.
 * A click also reports the key and the stored logData to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

internal class AnchorAdapter(private val uiHandle: ReactingActionListener?) : RecyclerView.Adapter<AnchorAdapter.AnchorViewHolder>() {

    var anchorDatas: ArrayList<Pair<Int, PdAnchorUiData>>? = null
    var logData: ReactingLogData? = null
    /**
     * Holds an anchor key (Pair.first), not an adapter row index; -1 means nothing is selected.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int {
        return anchorDatas?.size ?: 0
    }

    fun isExist(anchor: Int): Boolean {
        return anchorDatas?.any {it.first == anchor} ?: false
    }

    /**
     * An empty list is ignored, so the previous anchors and logData stay in place.
     */
    fun setAnchorDatas(anchorDatas: ArrayList<Pair<Int, PdAnchorUiData>>, logData: ReactingLogData?) {
        if(anchorDatas.size > 0) {
            this.anchorDatas = anchorDatas
            this.logData = logData
            notifyDataSetChanged()
        }
    }

    fun setCurPosition(curPosition: Int) {
        if(selectedPosition == curPosition) return
        // The value 5 is accepted even when no anchor has that key; any other value must match an
        // existing key, or the selection stays unchanged.
        if(curPosition == 5) {
            selectedPosition = curPosition
            notifyDataSetChanged()
            return
        }

        val newPosition = anchorDatas?.firstOrNull { anchor ->
            anchor.first == curPosition
        }?.first ?: -1

        if(newPosition != -1) {
            selectedPosition = newPosition
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: AnchorViewHolder, position: Int) {
        anchorDatas?.getOrNull(position)?.let {
            holder.setData(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnchorViewHolder {
        val binding = AnchorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnchorViewHolder(binding)
    }

    inner class AnchorViewHolder(val binding: AnchorItemBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            this.itemView.setOnClickListener {
                // The tag is the pair stored by setData, so a row clicked before it is bound does
                // nothing.
                val anchorData: Pair<Int, PdAnchorUiData> = it.tag as? Pair<Int, PdAnchorUiData> ?: return@setOnClickListener
                val newAnchorIndex = anchorData.first?.also {index ->
                    selectedPosition = index
                    notifyDataSetChanged()
                } ?: return@setOnClickListener
                uiHandle?.onSelectAnchor(newAnchorIndex, logData)
            }
        }

        fun setData(data: Pair<Int, PdAnchorUiData>) {
            itemView.tag = data
            binding.tvAnchorTitle.text = data.second.title
            // TOTAL CNT
            binding.tvAnchorCnt.setTextWithVisibility(data.second.totalCnt)
            // Because selection is compared by key, the highlight follows the anchor even when its
            // row index differs from its key.
            itemView.isSelected = (selectedPosition == data.first)
        }
    }
}
