package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseUnitViewHolder as ReactingSender

/**
 * The horizontal list of a swipe-radius banner unit: each banner is a [SwipeAdVideoViewHolder] in
 * its swipe size, logging with the log data stored on the banner.
 */
class SwipeRadiusBannerAdapter(
    private val property: ReactingSender.ViewHolderProperty
) : RecyclerView.Adapter<SwipeAdVideoViewHolder>() {

    private val dataList = ArrayList<BannerSwipeRadiusItemUiData>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<BannerSwipeRadiusItemUiData>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SwipeAdVideoViewHolder =
        SwipeAdVideoViewHolder(parent, property).apply { setAsSwipe() }

    override fun onBindViewHolder(holder: SwipeAdVideoViewHolder, position: Int) {
        val item = dataList[position]
        // The log data goes in first: onDataChanged hands it to the video view.
        holder.setLogData(item.logData)
        holder.setData(HolderInfo(SwipeAdVideoViewHolder::class.java, item), position)
    }

    override fun getItemCount(): Int = dataList.size
}
