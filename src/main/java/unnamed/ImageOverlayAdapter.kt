/*
 * Draws the item tags laid over an image in a GlobalMapperView. onCreateHolder inflates a
 * MapperItemBinding and sets the click listener once per holder. setData stores the item in
 * itemView.tag, and the listener reads it at click time, so a recycled holder reports the item it
 * currently shows. A click enqueues reacting event t00067 with the item's log data through the
 * bridge callback from property, then opens the item's linkUrl.
 */
package unnamed

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.tool.mapper.GlobalMapperView
import kotlin.math.roundToInt

/**
 * The item tags laid over a banner image. A tag click is logged through the screen's log queue
 * and opens the tag's link.
 */
class ImageOverlayAdapter(private val property: BaseUnitViewHolder.ViewHolderProperty) :
    GlobalMapperView.Adapter2<ImageOverlayAdapter.TagHolder, GlobalMapperItemUiData>() {

    /**
     * 242.25 rounds to 242 of 255, so each tag sits on black at about 95% opacity.
     */
    @ColorInt
    override fun getItemBackgroundColor(dispData: GlobalMapperItemUiData): Int =
        ColorUtils.setAlphaComponent(Color.BLACK, 242.25f.roundToInt())

    override fun onBindHolder(holder: TagHolder, dispData: GlobalMapperItemUiData) {
        holder.setData(dispData)
    }

    override fun onCreateHolder(parent: ViewGroup): TagHolder =
        TagHolder(MapperItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            itemView.setOnClickListener {
                (itemView.tag as? GlobalMapperItemUiData)?.let { tag ->
                    enqueueReacting(property.bridgeCallback, "t00067", tag.logData, null)
                    UrlOpener.openUrl(tag.linkUrl)
                }
            }
        }

    class TagHolder(val binding: MapperItemBinding) : GlobalMapperView.ViewHolder(binding.root) {
        fun setData(dispData: GlobalMapperItemUiData) {
            itemView.tag = dispData
            binding.tvMain.text = dispData.dispTxt
        }
    }
}
