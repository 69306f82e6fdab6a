/*
 * RecyclerView adapter that draws one circular color swatch per makeup item and marks the swatch
 * whose splVenId equals selectSplVenId. A tap sends a reacting log with the option name and
 * reports the new vendor selection to the view model. The adapter never changes selectSplVenId or
 * rebinds itself after a click, so the highlight moves only when the caller sets that field and
 * refreshes the list.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.facebook.drawee.drawable.RoundedColorDrawable
import com.facebook.drawee.view.SimpleDraweeView
import unnamed.UiMakeUpData as MakeItemData

class SelverelMakeupAdapter(private val iSelverelVM: SelverelVm) : RecyclerView.Adapter<SelverelMakeupAdapter.MakeupViewHolder>() {

    val mItems = ArrayList<MakeItemData>()
    var selectSplVenId: String = ""

    var logData : ReactingLogData? = null


    inner class MakeupViewHolder(rootView: View) : BaseViewHolder5(rootView) {

        val sdMakeUp: SimpleDraweeView = rootView.findViewById(R.id.sdMakeUp)

        init {
            // The item is read from the view's tag, which onBindViewHolder sets, so a tap on an
            // unbound view does nothing.
            sdMakeUp.setOnClickListener { view ->
                val item = view.tag as MakeItemData?
                item?.let {data ->
                    sendReacting("t00060", UnitTextInfo("tarea_addt_val", data.optionNm))
                    // Tapping the vendor that is already selected sends "" and clears the
                    // selection.
                    if(data.splVenId == selectSplVenId) { //같은 값 선택 시
                        iSelverelVM.setSelectSplVenId("")
                    }else {
                        iSelverelVM.setSelectSplVenId(data.splVenId ?: "")
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    fun setItem(items: ArrayList<MakeItemData>?) {
        mItems.clear()
        // If the list is null or empty, the adapter is left cleared.
        if(items?.size ?:0 > 0) {
            items?.let {
                mItems.addAll(it)
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MakeupViewHolder, position: Int) {
        val item = mItems[position]
        // The selected state follows selectSplVenId at bind time.
        holder.sdMakeUp.isSelected = item.splVenId == selectSplVenId
        val d = RoundedColorDrawable(item.color)
        d.setCircle(true)
        holder.sdMakeUp.tag = item
        holder.sdMakeUp.background = d

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MakeupViewHolder {
        val holder = MakeupViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.view_selverel_makeup_item, parent, false))
        // logData is copied once, when the holder is created, so holders that already exist keep
        // the value they were given.
        holder.logData = logData
        return holder
    }
}
