/*
 * Base view holder for MediaTile items. On bind it casts the data to T and skips rebinding when
 * TagChangeChecker reports no change. Unless small-fit mode is on, it sizes the row height from
 * the tile's ratio, then hands the tile to the subclass's onDataChanged. Clicks read a MediaTile
 * from the view's tag, send a reacting log, and either open its link URL or run its onClick
 * callback.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.graphics.ColorUtils
import androidx.core.view.updateLayoutParams

import kotlin.math.roundToInt

abstract class BaseDataHolder<T: MediaTile>(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseUnitViewHolder(parent, layoutRes, property) {

    val smallFit = BenefitMapper.isEmallFit(property.bridgeCallback)
    init {
        if (!smallFit) {
            itemView.setRoundCorner(0f, ColorUtils.compositeColors(
                ResourceUtil.getColor(R.color.black_alpha3), Color.WHITE) )
        }
        itemView.setOnClickListener(View.OnClickListener { view ->
            val tileData = (view.tag as? MediaTile) ?: return@OnClickListener
            sendReacting("t00004")
            if (tileData.lnkdUrl.isNullOrEmpty()) {
                tileData.onClick.invoke()
            } else {
                UrlOpener.openUrl(tileData.lnkdUrl)
            }
        })
    }
    protected abstract fun onDataChanged(data: T)
    final override fun setData(holderInfo: HolderInfo, position: Int) {
        val tileData = (holderInfo.data as? T) ?: return
        // Only rebind when the item view holds different data
        if (!TagChangeChecker.isChanged(itemView, tileData) ) return
        if (!smallFit) itemView.updateLayoutParams {
            // For example, a width of 300 with a ratioValue of 1.5 gives a height of 200.
            height = (width / tileData.ratio.ratioValue).roundToInt()
        }
        onDataChanged(tileData)
    }
}
