/*
 * Adapter for a row of linked cards, each showing titles, images, colours and one shared corner
 * radius. setData replaces the whole list and stores the radius before notifying. For lists under
 * five items it also sets contentWidth, so the cards split the display width. Holders fill their
 * views in onDataChanged and read the radius from the adapter. Tapping a card logs a reacting
 * event, opens its link and runs its optional finish action.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import kotlin.math.roundToInt
import unnamed.ProductImageBinder as StoreImageLoader
import unnamed.BaseViewHolder8 as BaseViewHolder

@StabilityInferred(parameters = 0)
class TitleListAdapter(
    property: ViewHolderProperty,
    private val uiSpec: StoreUiMaskSpec,
) : BaseAdvertAdapter<TitleListAdapter.TitleViewHolder, DeliveryWidgetContentUiData2>(property) {

    /**
     * Returned as is by getCurrentList, so callers share this instance and see later replacements.
     */
    private val items = arrayListOf<DeliveryWidgetContentUiData2>()
    /**
     * One value for every holder; it is set before notifyDataSetChanged so the rebinds pick up the
     * new radius.
     */
    private var cornerRadius: Float = 0f

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        return TitleViewHolder(parent, property)
    }

    override fun onBindHolder(holder: TitleViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = items.size

    override fun getCurrentList(): MutableList<DeliveryWidgetContentUiData2> {
        return items
    }

    fun setData(context: Context, list: ArrayList<DeliveryWidgetContentUiData2>, cornerRadius: Float) {
        // With five or more items, contentWidth keeps whatever value it had before.
        if(list.size < 5) {
            contentWidth = calculateItemWidth(context, list)
        }
        this.cornerRadius = cornerRadius
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Splits the width left after padding and the gaps between items evenly: a width of 1080 with
     * padding of 96 and gaps of 24 gives (1080 - 96 - 48) / 3 = 312 for three items. An empty list
     * divides by zero, and the caught exception returns null.
     */
    private fun calculateItemWidth(context: Context, dataList: ArrayList<*>): Int? {
        return try {
            val displayWidth = DensityUtils.getDisplayWidth(context)
            val totalPadding = 32.toPx().roundToInt()
            val totalMargin = 8.toPx().roundToInt() * (dataList.size - 1)
            (displayWidth - totalPadding - totalMargin) / dataList.size
        } catch (e: Exception) {
            null
        }
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return items.safeGet(position)?.logData
    }

    inner class TitleViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
    ) : BaseViewHolder<DeliveryWidget03InnerBinding, DeliveryWidgetContentUiData2>(
            DeliveryWidget03InnerBinding.inflate(getInflater(parent), parent, false),
            property
        ) {

        init {
            // Set once per holder; openItemLink reads currentData at click time, so it acts on
            // whichever item is bound when tapped.
            itemView.setOnClickListener { openItemLink() }
            binding.dummy.updateHeightWithMaskSpec(itemView, uiSpec)
        }

        private fun openItemLink() {
            currentData?.let { info ->
                if (info.lnkdUrl.isValid()) {
                    sendReacting(
                        "t00060",
                        arrayOf(UnitTextInfo("text", info.mainTitle1 + info.mainTitle2))
                    )
                    UrlOpener.openUrl(info.lnkdUrl)

                    // Runs only after the URL has been handed to UrlOpener.
                    info.finishAction?.invoke()
                }
            }
        }

        override fun onDataChanged(data: DeliveryWidgetContentUiData2, position: Int) {
            binding.apply {
                tvMainTitle1.setTextWithVisibility(data.mainTitle1)
                tvMainTitle2.setTextWithVisibility(data.mainTitle2)
                tvSubTitle1.setTextWithVisibility(data.subTitle1)
                tvSubTitle2.setTextWithVisibility(data.subTitle2)
                // The flags are inverted into gone state, so false hides the spacer.
                vSpace10.isGone = data.showSpace10.not()
                vSpace8.isGone = data.showSpace8.not()
                with(StoreImageLoader) {
                    sdvIcon.setStoreImageData(data.bottomImgUiData, 700)
                    sdvTopIcon.setStoreImageData(data.topImgUiData, 700)
                    sdvNewBadge.setStoreImageData(data.newBadgeImgUiData, 700)
                }

                itemView.setBackgroundColor(data.backgroundColor)

                // Colours come after the texts; each call also re-tints the arrow with the same
                // colour.
                applyTextColor(tvMainTitle1)
                applyTextColor(tvMainTitle2)
                applyTextColor(tvSubTitle1)
                applyTextColor(tvSubTitle2)

                // The radius comes from the adapter field set in setData, not from the item data.
                itemView.setRoundCorners(cornerRadius)
                (vBorder.background as? GradientDrawable)?.cornerRadius = cornerRadius
            }
        }

        private fun applyTextColor(tv: TextView) {
            // Nothing happens when no data is bound.
            currentData?.let {
                tv.setTextColor(it.textColor)
                binding.icArrow.imageTintList = it.textColor.toColorStateList()
            }
        }
    }
}
