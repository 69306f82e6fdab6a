/*
 * Binds a list of ad log entries to RecyclerView rows. Each row shows a 1-based index, the two
 * area codes and a type label. The label is colored by log type. The row background turns yellow
 * when the send flag that matches that type is true. The adapter keeps the list it was given and
 * changes it in place through clearData and updateData, each followed by a full
 * notifyDataSetChanged, so any caller holding the same list sees the changes.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.tool.component.LabelComponent
import unnamed.AdType as LogType

class AdPayHistoryAdapter(
    val dataList: ArrayList<AdvertiseLogData>
) :
    RecyclerView.Adapter<AdPayHistoryAdapter.AdPayHistoryViewHolder>() {

    /**
     * Inflates the row layout without attaching it to parent, because RecyclerView attaches the
     * returned view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdPayHistoryViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(
            R.layout.list_item_adpay_history,
            parent,
            false
        )
        return AdPayHistoryViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: AdPayHistoryViewHolder, i: Int) {
        // Passes the adapter position along so the holder can print the row number.
        holder.setData(dataList[i], i)
    }

    fun clearData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Copies the entries into the list the adapter holds instead of swapping the reference, so
     * dataList stays the same object.
     */
    fun updateData(data: ArrayList<AdvertiseLogData>) {
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    class AdPayHistoryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val tvPosition: TextView = itemView.findViewById(R.id.tvPosition)
        private val tvDetail: TextView = itemView.findViewById(R.id.tvDtl)
        private val tvDetailOld: TextView = itemView.findViewById(R.id.tvDtlOld)
        private val lcStatus: LabelComponent = itemView.findViewById(R.id.lcType)

        fun setData(builder: AdvertiseLogData, position: Int) {
            // Turns the 0-based position into a 1-based label, e.g. position 0 prints as "1. ".
            tvPosition.text = String.format("%d. ", position + 1)
            tvDetail.text = "Position : ${builder.tareaDtlCd}"
            tvDetailOld.text = "Area Id : ${builder.tareaCd}"

            // The label shows the enum name in upper case, e.g. CLICK; a null type passes null to
            // the label.
            lcStatus.setText(builder.logData.type?.name?.uppercase())

            // Label text and outline color: blue for CLICK, green for PV and also green for any
            // other or null type.
            val colorTxt = when(builder.logData.type) {
                LogType.CLICK -> "#0038f0"  // blue
                LogType.PV -> "#0b9b5b"     // green
                else -> "#0b9b5b"           // green
            }

            // The background is yellow only when the send flag for the row's own type is true; a
            // false or null flag, or any other type, gives white.
            val colorId = when(builder.logData.type) {
                LogType.CLICK -> {
                    if (builder.logData.adPaySendClick.value == true) {
                        R.color.color_ffc601        // background color - yellow
                    } else {
                        R.color.white               // background color - white
                    }
                }
                LogType.PV -> {
                    if (builder.logData.adPaySendPV.value == true) {
                        R.color.color_ffc601        // background color - yellow
                    } else {
                        R.color.white               // background color - white
                    }
                }
                else -> R.color.white               // background color - white
            }

            // The background is set on every bind because rows are recycled and would otherwise
            // keep the previous entry's color.
            itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, colorId))
            lcStatus.normalSet =LabelColorSet(
                textColor = colorTxt.toColorInt(),
                outlineColor = colorTxt.toColorInt()
            )
        }
    }
}
