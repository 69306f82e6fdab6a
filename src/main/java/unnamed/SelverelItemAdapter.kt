/*
 * A RecyclerView adapter for option items in which at most one splVenId is shown as selected.
 * setItem replaces the list, and binding shows the check mark on the row whose splVenId equals
 * selectSplVenId. A tap does not change selectSplVenId itself; it sends the new id, or an empty
 * string to deselect, to SelverelVm, and the caller must update the field and rebind. Set logData
 * before the holders are created.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.feature.product.detail.presentation.selverel.cmm.data.UiItemData

class SelverelItemAdapter(
    iSelverelVM: SelverelVm,
) : RecyclerView.Adapter<SelverelItemAdapter.SelverelItemViewHolder>() {

    private val selverelVm = iSelverelVM

    val mItems = arrayListOf<UiItemData>()
    var logData: ReactingLogData? = null
    /**
     * Matched against each row's splVenId during binding; the empty string is what a tap sends to
     * clear the selection.
     */
    var selectSplVenId = ""

    override fun getItemCount() = mItems.size

    fun setItem(items: ArrayList<UiItemData>?) {
        mItems.clear()
        // A null or empty list leaves the adapter empty, but it still refreshes.
        items?.takeIf { it.size > 0 }?.let {
            mItems.addAll(it)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SelverelItemViewHolder, position: Int) {
        val data = mItems[position]
        // The click listener is set once per holder, so it reads the row's current item from this
        // tag rather than from a captured value.
        holder.itemView.tag = data
        if (data.splVenId == selectSplVenId) {
            holder.sdOptionImg.isSelected = true
            holder.ivCheck.visibility = View.VISIBLE
        } else {
            holder.sdOptionImg.isSelected = false
            holder.ivCheck.visibility = View.GONE
        }
        // Clearing the image first keeps a recycled row from showing its previous picture; a row
        // without an image URL stays blank.
        holder.sdOptionImg.setImageURI(null as String?)
        data.itemImgUrl?.let {
            ImageLoader.loadImage(102, holder.sdOptionImg, it, null)
        }
        holder.tvOptionNm.text = data.optionNm
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelverelItemViewHolder {
        val holder = SelverelItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_selverel_item, parent, false))
        // Each holder receives logData only when it is created; a later change to logData does not
        // reach holders that already exist.
        holder.setLogData(logData)
        return holder
    }

    inner class SelverelItemViewHolder(rootView: View) : BaseViewHolder5(rootView) {
        val sdOptionImg: SimpleDraweeView = rootView.findViewById(R.id.sdOptionImg)
        val tvOptionNm: AppCompatTextView = rootView.findViewById(R.id.tvOptionNm)
        val ivCheck: AppCompatImageView = rootView.findViewById(R.id.ivCheck)

        init {
            rootView.setOnClickListener { view ->
                val data = view.tag as UiItemData?
                data?.let {
                    // The tap is logged with the option name before the selection changes.
                    sendReacting("t00060", UnitTextInfo("tarea_addt_val", data.optionNm))
                    // Tapping the row that is already selected clears the selection instead of
                    // selecting it again.
                    if (data.splVenId == selectSplVenId) {
                        selverelVm.setSelectSplVenId("")
                    } else {
                        selverelVm.setSelectSplVenId(data.splVenId ?: "")
                    }
                }
            }
        }

        override fun tryChangeRecyclable(): Boolean {
            TODO("Not yet implemented")
        }
    }
}
