/*
 * RecyclerView adapter that shows a list of PostContentUiData as full-screen review rows, each
 * bound through a ReviewDetailViewHolder. setData replaces the whole list and the shared log data,
 * then redraws everything. Each bind copies that log data onto the holder before handing it the
 * item.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

class OptionItemAdapter(private val property: ViewHolderProperty, private val uiHandle : MovePageListener) : RecyclerView.Adapter<ReviewDetailViewHolder>() {

    private val items = ArrayList<PostContentUiData>()
    var logData: ReactingLogData? = null


    override fun getItemCount(): Int = items.size

    fun setData(data: ArrayList<PostContentUiData>, logData: ReactingLogData?) {
        this.logData = logData
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ReviewDetailViewHolder, position: Int) {
        // getOrNull skips binding when the position is outside the current list instead of
        // throwing.
        items.getOrNull(position)?.let {
            holder.logData = logData
            holder.setData(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewDetailViewHolder {
        val binding = FullscreenReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReviewDetailViewHolder(binding, property, uiHandle)
    }
}
