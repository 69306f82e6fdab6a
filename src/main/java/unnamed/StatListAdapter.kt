/*
 * RecyclerView adapter that shows market stats as lines of colored text. setStats replaces the
 * adapter's own list, leaving it empty when given null, and then redraws every row. Each bound row
 * takes its text from txt and its color from the colr string, using a fixed color when that string
 * cannot be parsed.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.ItemMarketStatList
import java.util.ArrayList

class StatListAdapter : RecyclerView.Adapter<StatListAdapter.StatViewHolder>() {

    private val stats: ArrayList<ItemMarketStatList> = arrayListOf()

    override fun getItemCount(): Int = stats.size

    fun setStats(_stats: ArrayList<ItemMarketStatList>?) {
        stats.clear()

        // The elements are copied into this adapter's list, so later changes to the caller's list
        // show only after setStats is called again.
        _stats?.let { stats.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(LayoutIds.pd_view_itemmarket_stat, parent, false)
        return StatViewHolder(view)
    }

    override fun onBindViewHolder(holder: StatViewHolder, position: Int) {
        holder.tvStat.text = stats[position].txt
        try {
            holder.tvStat.setTextColor(Color.parseColor(stats[position].colr))
        } catch (e: Exception) {
            holder.tvStat.setTextColor(Color.parseColor("#222222"))
        }
    }

    class StatViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        val tvStat: TextView = itemView.findViewById(ViewIds.tvStat)

    }
}
