/*
 * Shows gradation-style sub-tabs from an internal list that setData replaces wholesale. Each bind
 * first sizes the item view, splitting the display width when there are fewer than five tabs, then
 * paints the title color, background and corners from the tab's isSelected flag. Clicking an
 * unselected tab moves that flag within the shared list, rebinds every item and calls
 * onClickSubTab.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.SubTabs.GradationSubTab

/**
 * 서브탭 : 바로배송 그라데이션 형태
 */
class SubTabDeliveryAdapter(
    property: ViewHolderProperty,
    private val onClickSubTab: Producer<Unit>
) : BaseAdvertAdapter<SubTabDeliveryAdapter.SubTabViewHolder, GradationSubTab>(property) {

    inner class SubTabViewHolder(
        vBinding: DeliveryStickyTabBinding,
        bridgeCallback: ScreenContext
    ) : BaseViewHolder5(vBinding.root) {
        private val binding = vBinding
        /**
         * This is the width from the inflated layout, or WRAP_CONTENT if there is none. It is
         * restored on bind when five or more tabs are shown, so a width computed on an earlier
         * bind with fewer tabs does not persist.
         */
        val layoutWidth = vBinding.root.layoutParams?.width ?: RecyclerView.LayoutParams.WRAP_CONTENT

        private fun onItemClick(adapter: SubTabDeliveryAdapter, holder: SubTabViewHolder, view: View) {

            // The result is -1 when no tab is selected, and tapping the tab that is already
            // selected does nothing.
            val currentPos =
                adapter.items.indexOfFirst { it.isSelected }

            if (currentPos != holder.bindingAdapterPosition) {
                if (currentPos >= 0) adapter.items[currentPos].isSelected = false
                adapter.items[holder.bindingAdapterPosition].isSelected = true
                // Every item is rebound because both the old and the new selected tab must
                // repaint.
                adapter.notifyItemRangeChanged(0, adapter.itemCount)
                adapter.onClickSubTab.invoke()
            }
        }

        fun setData(data: GradationSubTab) = binding.run {
            tvMainTitle01.text = data.origin.maiTitleNm1.orEmpty()
            if (data.isSelected) {
                tvMainTitle01.setTextColor(data.mainTxtColor)
                root.setBackgroundResource(R.drawable.shape_t_sub_tab_delivery_selected)
                // When the token maps to 0, the selected shape is filled with bgColor. Otherwise
                // the resource replaces the background and gets a 2dp gray900 stroke, but only if
                // it is a GradientDrawable; if it is not, the selected shape stays.
                DrawableUtils.toDrawableRes(data.gradationToken).let {
                    if (it == 0) {
                        (root.background as? GradientDrawable)?.setColor(
                            data.bgColor
                        )
                    } else {
                        ContextCompat.getDrawable(
                            itemView.context,
                            it
                        )?.let { gradientDrawable ->
                            (gradientDrawable as? GradientDrawable)?.run {
                                setStroke(
                                    UiFormatUtils.toPx(2).roundToInt(),
                                    getColor(R.color.gray900)
                                )
                                root.background = this
                            }
                        }
                    }
                }
            } else {
                root.setBackgroundResource(R.drawable.shape_t_sub_tab_delivery_norrmal)
                tvMainTitle01.setTextColor(getColor(R.color.gray900))
            }
            (root.background as? GradientDrawable)?.run {
                cornerRadius = if (data.isCornerRound) {
                    val corner = UiFormatUtils.toPx(4)
                    corner
                } else {
                    0f
                }
            }
        }

        init {
            itemView.setOnClickListener { onItemClick(this@SubTabDeliveryAdapter, this, it) }
        }

        override fun tryChangeRecyclable(): Boolean {
            return false
        }
    }


    private val items = arrayListOf<GradationSubTab>()

    /**
     * Takes the display width minus 32dp and an 8dp gap between each pair of tabs, split evenly
     * with integer division. For example, on a 1080px display at 3x density with 4 tabs: (1080 -
     * 96 - 3*24) / 4 = 228px.
     */
    private fun calculateItemWidth(context: Context): Int =
        (DensityUtils.getDisplayWidth(context) -
                UiFormatUtils.toPx(32).roundToInt() -
                UiFormatUtils.toPx(8).roundToInt() * (items.size - 1)) / items.size

    override fun getCurrentList(): List<GradationSubTab> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(list: ArrayList<GradationSubTab>) {
        items.clear()
        items.addAll(list)
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        notifyDataSetChanged()
    }

    override fun onBindHolder(holder: SubTabViewHolder, position: Int) {

        if (items.size < 5) {
            holder.itemView.run {
                val calculateItemWidth = calculateItemWidth(context)
                layoutParams = RecyclerView.LayoutParams(calculateItemWidth, RecyclerView.LayoutParams.WRAP_CONTENT)
            }
        } else {
            holder.itemView.run {
                layoutParams?.let {
                    it.width = holder.layoutWidth
                    layoutParams = it
                }
            }
        }
        // The holder is bound only when safeGet finds an item at this position.
        safeGet(items, position)?.run {
            holder.setData(this)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SubTabViewHolder {
        return SubTabViewHolder(
            DeliveryStickyTabBinding.inflate(getInflater(parent), parent, false),
            property.bridgeCallback
        )
    }
}
