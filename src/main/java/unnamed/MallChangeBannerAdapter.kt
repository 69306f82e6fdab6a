/*
 * Shows each special banner as a full-width image row 56dp high, built in code without a layout
 * file. setDataList replaces the whole list and redraws every row; the shared listener runs after
 * the tapped row's link is opened.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.minolio.base.data.entity.SpecialBanr

/**
 * The special store banners of the mall change layer. A tap opens the banner's link in the app
 * and then tells [onItemClickListener] (the layer closes itself there).
 */
class MallChangeBannerAdapter(private val onItemClickListener: View.OnClickListener) :
    RecyclerView.Adapter<MallChangeBannerAdapter.BannerViewHolder>() {

    /**
     * The adapter's own list: setDataList copies items in, so later changes to the caller's list
     * do not reach it.
     */
    private val dataList = ArrayList<SpecialBanr>()

    fun setDataList(list: List<SpecialBanr>?) {
        dataList.clear()
        // A null list leaves the adapter empty.
        list?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // 56dp turned into pixels for the screen, e.g. 168 px at density 3.0.
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56f, parent.resources.displayMetrics).toInt()
        val view = SimpleDraweeView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        }
        return BannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val data = dataList[position]
        val view = holder.imageView
        FrescoImageLoader.loadImage(0, view, data.banrImgNm, null)
        // The replacement text is read aloud when present, else the banner name.
        view.contentDescription = data.banrRplcTextNm ?: data.banrNm
        // Set anew on each bind, so a recycled row opens the link of the banner it now shows.
        view.setOnClickListener {
            UrlOpener.openUrl(data.linkUrl)
            onItemClickListener.onClick(it)
        }
    }

    class BannerViewHolder(val imageView: SimpleDraweeView) : RecyclerView.ViewHolder(imageView)
}
