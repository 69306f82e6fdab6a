/*
 * Keeps its own list of banner entries, replaces the whole list on setData and binds each position
 * to a holder that shows three titles and an image. Data moves from setData into items, then
 * onBindHolder reads one entry by position and hands it to the holder's setData. A tap on a holder
 * reads the banner back from the item view's tag, sends a reacting event and opens the banner link
 * when it is valid.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.tool.viewpager2.GlobalRollingViewPager

class BannerAdapter4(property: ViewHolderProperty) : BaseAdvertAdapter<BannerAdapter4.BannerViewHolder, QuickListBannerUiData>(property) {
    private val items = ArrayList<QuickListBannerUiData>()

    override fun getCurrentList(): ArrayList<QuickListBannerUiData> = items

    override fun getItemCount(): Int {

        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(dataList: ArrayList<QuickListBannerUiData>) {
        // The caller's list is not kept: its elements are copied into items, so later changes to
        // dataList do not reach the adapter until setData is called again.
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }
    override fun onBindHolder(holder: BannerViewHolder, position: Int) {
        // A null entry leaves the holder showing whatever it was bound to before.
        val itemData = items.safeGet(position)
        if (itemData != null) holder.setData(itemData)


    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    class BannerViewHolder(vBinding: BannerBinding) : BaseViewHolder5(vBinding.root), PauseResumeControl {
        val binding = vBinding

        init {
            itemView.setOnClickListener {
                // A true result from ClickGuard ends the click before any event is sent.
                if (ClickGuard.checkDoubleClick()) return@setOnClickListener
                // If the tag is not banner data, the tap is ignored.
                val itemData = itemView.tag as? QuickListBannerUiData ?: return@setOnClickListener
                sendReacting("t00001")

                // The reacting event above is sent even when the link is not valid and nothing
                // opens.
                if(itemData.bannerLink.isValid()) UrlOpener.openUrl(itemData.bannerLink)
            }
        }

        override fun getAnimateSDView(): SimpleDraweeView = binding.sdvBannerImage
        override fun getAnimateSDViews(): Array<SimpleDraweeView?>? = null
        override fun getControlInnerRecycler(): RecyclerView? = null
        override fun getGlobalRollingViewPager(): GlobalRollingViewPager? = null
        override fun tryChangeRecyclable(): Boolean { TODO("Not yet implemented") }

        fun setData(data: QuickListBannerUiData) {
            // When TagChangeChecker reports no change, the log data, texts and image are all left
            // as they are.
            if (!TagChangeChecker.isChanged(itemView, data)) return

            setLogData(data.logData)

            binding.tvMainTitle.setTextWithVisibility(data.mainTitle)
            binding.tvSubTitle1.setTextWithVisibility(data.subTitle1)
            binding.tvSubTitle2.setTextWithVisibility(data.subTitle2)
            ProductImageBinder.setStoreImageData(binding.sdvBannerImage, data.imageData, 700)
        }

    }
}
