/*
 * Binds category tab entries to rows, colouring the selected entry's name white and the others
 * gray, and animating an underline beneath the selected one. Selection comes only from each
 * entry's isSelected flag. A click just reports the row's adapter position to tabSelectCallback,
 * and the highlight changes only when new data is passed to setData. Each bound holder stores its
 * entry in the view tag, and the click handler checks that tag before reporting.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData

class CategoryTabAdapter5(
    property: ViewHolderProperty,
    private val tabSelectCallback: TabSelectListener,
) : BaseAdvertAdapter<CategoryTabAdapter5.CategoryViewHolder, TogetherLinkTabUiData>(property) {

    /**
     * Adapter-owned copy of the tab entries, filled by setData; reads go through safeGet, and a
     * null result skips binding or logging for that position.
     */
    private val items = ArrayList<TogetherLinkTabUiData>()

    /**
     * Replaces every entry and rebinds all rows, which also re-runs the underline animation of
     * each visible row.
     */
    fun setData(dataList: ArrayList<TogetherLinkTabUiData>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun getCurrentList(): List<TogetherLinkTabUiData> = items

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        return this.items.safeGet(position)?.logData
    }

    override fun onBindHolder(holder: CategoryViewHolder, position: Int) {
        items.safeGet(position)?.let {
            holder.setData(it)
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = CategoryItemBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false)
        return CategoryViewHolder(binding)
    }

    inner class CategoryViewHolder(val binding: CategoryItemBinding) : BaseViewHolder5(binding.root) {

        private val grayColor = ContextCompat.getColor(itemView.context, R.color.gray500)
        private val whiteColor = ContextCompat.getColor(itemView.context, R.color.white)
        /**
         * 2 dp converted to pixels for this device; the upward shift applied to a selected
         * non-first tab's name and underline.
         */
        private val underlineOffsetPx = itemView.context.dpToPx(2f)

        override fun tryChangeRecyclable(): Boolean = false

        init {
            itemView.setOnClickListener { view -> onItemClick(this, this@CategoryTabAdapter5, view) }
        }

        private fun onItemClick(holder: CategoryViewHolder, adapter: CategoryTabAdapter5, view: View) {
            // The tag is set only in setData, so a row that was never bound reports no click.
            if (holder.itemView.tag is TogetherLinkTabUiData) {
                adapter.tabSelectCallback.tabSelected(holder.bindingAdapterPosition)
            }
        }

        fun setData(data: TogetherLinkTabUiData) {
            itemView.tag = data
            binding.tvCategoryName.text = data.bannerName
            if (data.isSelected) {
                binding.tvCategoryName.setTextColor(whiteColor)
            } else {
                binding.tvCategoryName.setTextColor(grayColor)
            }
            animateUnderline(data.isSelected, bindingAdapterPosition == 0)
        }

        /**
         * When selected, the underline is shown and fades in over 400 ms; rows after the first
         * also move the name and underline up together by underlineOffsetPx. When unselected, the
         * underline is hidden at once and both views animate back to zero translation over 200 ms.
         */
        private fun animateUnderline(isSelected: Boolean, isFirst: Boolean) {
            if (isSelected) {
                binding.vUnderLine.visibility = View.VISIBLE
                if (isFirst) {
                    // 첫 번째 아이템: 페이드 인 방식 (Y 이동 X)
                    ObjectAnimator.ofFloat(binding.vUnderLine, View.ALPHA, 0f, 1f).apply {
                        duration = 400
                        interpolator = AccelerateDecelerateInterpolator()
                        start()
                    }
                } else {
                    AnimatorSet().apply {
                        playTogether(
                            ObjectAnimator.ofFloat(binding.tvCategoryName, View.TRANSLATION_Y, -underlineOffsetPx),
                            ObjectAnimator.ofFloat(binding.vUnderLine, View.ALPHA, 0f, 1f),
                            ObjectAnimator.ofFloat(binding.vUnderLine, View.TRANSLATION_Y, -underlineOffsetPx),
                        )
                        duration = 400
                        interpolator = AccelerateDecelerateInterpolator()
                        start()
                    }
                }
            } else {
                binding.vUnderLine.visibility = View.GONE
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(binding.tvCategoryName, View.TRANSLATION_Y, 0f),
                        ObjectAnimator.ofFloat(binding.vUnderLine, View.ALPHA, 1f, 0f),
                        ObjectAnimator.ofFloat(binding.vUnderLine, View.TRANSLATION_Y, 0f),
                    )
                    duration = 200
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
            }
        }
    }
}
