/*
 * Binds an ad row's image view to its UI data. Setup that does not depend on the item (mapper,
 * icon gap) runs once when the holder is built. Each bind then sets aspect ratio, side padding,
 * corner rounding and the image data.
 */
package unnamed

import android.view.ViewGroup
import com.facebook.drawee.generic.RoundingParams
import kotlin.math.roundToInt
import unnamed.TImgTagUrlUiData as ImgTagUrlUiData

class AdUnitViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty,
) : BaseViewHolder7<AdUnitBinding2, ImgTagUrlUiData>(AdUnitBinding2.inflate(LayoutInflaterProvider.getInflater(parent), parent, false), property) {

    init {
        with(binding.root) {
            setAdapter(TipsItemMapper())
            // The gap is 6 dp turned into whole pixels only when the display mall flag is true;
            // otherwise the icon sits with no gap.
            setAdIconGap(when (displayMall.isEmartMallOrGrocery) {
                true -> UiFormatUtils.toPx(6).roundToInt()
                false -> 0
            })
        }
    }

    override fun onDataChanged(data: ImgTagUrlUiData, position: Int) {
        binding.root.run {
            setAspectRatio(data.ratio)
            val padding = if (data.hasHorizontalPadding) itemView.context.resources.getDimensionPixelSize(R.dimen.unit_edge) else 0
            // Only the left and right sides change; the current top and bottom padding are read
            // back so they are kept.
            setPadding(padding, this.paddingTop, padding, this.paddingBottom)
            // Setting null when rounding is off clears corners left over from an earlier item on a
            // recycled holder.
            getHierarchy().roundingParams = if (data.isCornerRound) RoundingParams().setCornersRadius(UiFormatUtils.toPx(8)) else null
            setData(data.draweeMapperData)
        }
    }
}
