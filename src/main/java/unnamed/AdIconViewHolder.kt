/*
 * Inflates an ad icon item and, on each data change, passes the banner's draweeMapperData to the
 * root view.
 */
package unnamed

import android.view.ViewGroup
import kotlin.math.roundToInt
import unnamed.ImgTagBanrUiData as ImgTagBannerUiData

class AdIconViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty,
) : BindingViewHolder2<AdIconItemBinding2, ImgTagBannerUiData>(AdIconItemBinding2.inflate(parent.inflater, parent, false), property) {
    init {
        // The gap is set once here: 6.toPx() rounded when the mall check passes, else 0.
        binding2.root.setAdIconGap(if (bridgeCallback.displayMall.isEmartMallOrGrocery) 6.toPx().roundToInt() else 0)
    }

    override fun onDataChanged(data: ImgTagBannerUiData, position: Int) {
        binding2.root.setData(data.draweeMapperData)
    }
}
