/*
 * Shows a list of banner items, each as an image with a title. The adapter owns its own items
 * list, which setData replaces in full. Each holder loads the item's image and title in
 * onDataChanged. A tap reads the item from the view's tag, sends a reacting log and opens the
 * item's link URL.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.ReactingLogData
import com.facebook.drawee.view.SimpleDraweeView

import java.util.ArrayList

class TitledImageAdapter(property : BaseUnitViewHolder.ViewHolderProperty) : BaseAdvertAdapter<TitledImageAdapter.TitledImageViewHolder, QuickHoriBannerItemUiData>(property.bridgeCallback,property.videoListener) {

    /**
     * Backs both getCurrentList and getItemCount, and getLogDataAt reads it by position.
     */
    val items = ArrayList<QuickHoriBannerItemUiData>()

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.safeGet(position)?.logData
    }

    override fun getCurrentList(): List<QuickHoriBannerItemUiData> {
        return items
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setData (dataList: ArrayList<QuickHoriBannerItemUiData>){
        // Copies the given list into items, so later changes to the caller's list do not affect
        // the adapter until setData is called again.
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = getCurrentList().size

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TitledImageViewHolder {
        return TitledImageViewHolder(parent, property)
    }

    override fun onBindHolder(holder: TitledImageViewHolder, position: Int) {

    }

    class TitledImageViewHolder(parent: ViewGroup, property : BaseUnitViewHolder.ViewHolderProperty) : BindingViewHolder2<TitledImageBinding, QuickHoriBannerItemUiData>(TitledImageBinding.inflate(parent.getInflater(), parent, false),property){
        init {
            binding.sdImage.hierarchy = FrescoImageLoader.getHierarchy(binding.sdImage)
            // Zero fade makes images on recycled rows appear at once instead of fading in.
            binding.sdImage.hierarchy.fadeDuration = 0
            itemView.setOnClickListener {
                // Taps do nothing unless the view's tag holds a QuickHoriBannerItemUiData.
                val ud = itemView.tag as? QuickHoriBannerItemUiData
                if (ud != null) {
                    // The log is sent before the URL is opened.
                    sendReacting("t00001")
                    UrlOpener.openUrl(ud.origin.linkUrl)
                }
            }
        }

        override fun onDataChanged(data: QuickHoriBannerItemUiData, position: Int) {
            // Resetting the hierarchy and dropping the controller clears the previous row's image
            // before the new one loads. A null image URL is passed to the loader as an empty
            // string.
            binding.sdImage.hierarchy.reset()
            binding.sdImage.controller = null
            FrescoImageLoader.loadImage(700,binding.sdImage,data.origin.imgUrl ?: "",null )
            binding.tvTitle.text = data.title
        }

        override fun getAnimateSDView(): SimpleDraweeView = binding.sdImage
    }


}
