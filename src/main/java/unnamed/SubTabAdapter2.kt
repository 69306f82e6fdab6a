/*
 * Drives a strip of bordered sub-tabs with single selection. setData replaces the backing list and
 * redraws every row. onBindHolder sizes each row and passes its tab to SubTabViewHolder.setData,
 * which picks emoji or image, fonts, titles and background. With fewer than three tabs each row
 * gets an equal share of screenWidth, and with three or more each row keeps its inflated width. A
 * tap moves the isSelected flag to the tapped tab and redraws all rows, then either opens the
 * tab's link or calls onClickSubTab.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.SubTabs.BorderSubTab
import kotlin.math.roundToInt

class SubTabAdapter2(
    property: ViewHolderProperty,
    private val screenWidth: Int,
    private val onClickSubTab: () -> Unit
) : BaseAdvertAdapter<SubTabAdapter2.SubTabViewHolder, SubTabs.BorderSubTab>(property) {

    /**
     * Selection state lives in each item's isSelected flag, so items are changed in place rather
     * than replaced.
     */
    private val items: ArrayList<BorderSubTab> = ArrayList()

    override fun getCurrentList(): List<BorderSubTab> {
        return items
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // An out-of-range position yields null log data instead of throwing.
        return getCurrentList().safeGet(position)?.logData
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun getItemWidth() : Int {
        val paddingHorizontal = 32.toPx().roundToInt()
        val gap = 8.toPx().roundToInt()

        // Screen width minus padding and the gaps between tabs, split evenly with integer
        // division; e.g. if 32.toPx() rounds to 96, 8.toPx() to 24, and screenWidth is 1080 with 2
        // tabs, (1080 - 96 - 24) / 2 = 480. It is reached only from binding, where items holds at
        // least one tab.
        return (screenWidth - paddingHorizontal - gap * (items.size - 1)) / items.size
    }

    /**
     * Copies the entries so later changes to the caller's list do not reach the adapter. The full
     * refresh also recomputes row widths for the new tab count.
     */
    fun setData(list: ArrayList<BorderSubTab>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindHolder(holder: SubTabViewHolder, position: Int) {

        // 탭 개수가 3개 미만일 경우 고정 사이즈로 처리
        if(items.size < 3) {
            holder.itemView.layoutParams = RecyclerView.LayoutParams(getItemWidth(), RecyclerView.LayoutParams.WRAP_CONTENT)
        } else if (holder.itemView.layoutParams?.width != holder.inflatedWidth) {
            holder.itemView.layoutParams = RecyclerView.LayoutParams(holder.inflatedWidth, RecyclerView.LayoutParams.WRAP_CONTENT)
        }

        items.safeGet(position)?.let { holder.setData(it) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SubTabViewHolder {
        return SubTabViewHolder(SubTabSwipeItemBinding.inflate(parent.inflater, parent, false), property.bridgeCallback)
    }

    private fun onItemClick(holder: SubTabViewHolder, view: View?) {
        // With no tab selected yet this is -1, and only the tapped tab is marked.
        val currentSelectedPosition = items.indexOfFirst { it.isSelected }

        // Tapping the already selected tab does nothing: no redraw, no link and no callback.
        if (currentSelectedPosition != holder.bindingAdapterPosition) {
            items.getOrNull(currentSelectedPosition)?.isSelected = false
            // All rows are redrawn because both the old and the new selected rows change
            // appearance.
            items[holder.bindingAdapterPosition].apply {
                isSelected = true
            }.also { data ->
                notifyItemRangeChanged(0, itemCount)

                // Opening the link and calling onClickSubTab are exclusive; openNewWindowYn picks
                // which one runs.
                if(data.openNewWindowYn) {
                    UrlOpener.openUrl(data.origin.lnkdUrl)
                } else {
                    onClickSubTab()
                }
            }
        }
    }

    inner class SubTabViewHolder(private val binding: SubTabSwipeItemBinding, bridge: ScreenContext) :
        BaseViewHolder5(binding.root) {

        private val cornerRadius = GroceryDimensions.getGroceryRadius4(bridge)

        /**
         * Captured at construction, before onBindHolder replaces the layout params, so it keeps
         * the inflated width; falls back to WRAP_CONTENT when there are no params.
         */
        val inflatedWidth: Int = binding.root.layoutParams?.width ?: RecyclerView.LayoutParams.WRAP_CONTENT

        init {
            itemView.setOnClickListener {
                onItemClick(this, it)
            }
            // The lambdas read selection, position and text when queried, so accessibility
            // reflects the latest bind; the label joins both titles with a space.
            itemView.setStoreAccessibilityTab(
                { items[bindingAdapterPosition].isSelected },
                { bindingAdapterPosition },
                {  binding.tvTitle01.text.toString() + " " + binding.tvTitle02.text.toString() },
            )
        }

        fun setData(data: BorderSubTab) {
            // 좌측 이미지 혹은 이모지 필요한 경우
            if(data.showTabImage) {
                // A valid subtitlNm1 is shown as emoji text in place of the image.
                if(StringUtils2.isValid(data.origin.subtitlNm1)) {
                    binding.sdvTab.visibility = View.GONE
                    binding.tvEmoji.visibility = View.VISIBLE
                    binding.tvEmoji.text = data.origin.subtitlNm1
                } else {
                    binding.sdvTab.visibility = View.VISIBLE
                    binding.tvEmoji.visibility = View.GONE
                    with(ProductImageBinder) {
                        binding.sdvTab.setStoreImageData(ImageUiData.createBuilder(data.origin.imgFileNm).build(), 700)
                    }
                }
            } else {
                binding.sdvTab.visibility = View.GONE
                binding.tvEmoji.visibility = View.GONE
            }

            // 폰트 설정
            if(data.useSCoreFont) {
                binding.tvTitle01.setSCoreRegular()
                binding.tvTitle02.setSCoreMedium()
            } else {
                binding.tvTitle01.setNormal()
                binding.tvTitle02.setMedium()
            }

            // Null titles become empty strings, so a recycled row never keeps old text.
            binding.tvTitle01.text = data.origin.maiTitleNm1 ?: ""
            binding.tvTitle02.text = data.origin.maiTitleNm2 ?: ""

            // Only the selected background is tinted: fill color and a stroke of 1.toPx() rounded
            // are set on the drawable just loaded.
            if(data.isSelected) {
                binding.root.setBackgroundResource(R.drawable.shape_t_sub_tab_swipe_bg_selected)
                (binding.root.background as? GradientDrawable)?.setColor(data.backgroundColor)
                (binding.root.background as? GradientDrawable)?.setStroke(1.toPx().roundToInt(), data.borderColor)
            } else {
                binding.root.setBackgroundResource(R.drawable.shape_t_sub_tab_swipe_bg_normal)
            }
            (binding.root.background as? GradientDrawable)?.cornerRadius = if(data.isCornerRound) cornerRadius else 0f
        }

        /**
         * Defers to the base behaviour unchanged.
         */
        override fun tryChangeRecyclable(): Boolean {
            return super.tryChangeRecyclable()
        }
    }
}
