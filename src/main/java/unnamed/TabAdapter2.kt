/*
 * Shows a row of filter tabs in a RecyclerView, with one tab marked as selected. setData replaces
 * the adapter's own list. Each TabViewHolder draws a tab's name, text colour and underline tint
 * from the wrapper's isSelected and selectedColor. A tap goes through selectTab, which moves the
 * isSelected flag, redraws the old and new rows, and then reports the new index through
 * onClickTab. Tabs with isAlignVertical animate their label and underline; all other tabs only
 * reset the underline's alpha.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talmetec.reacting.dao.ReactingLogData

class TabAdapter2(
    property: ViewHolderProperty,
    private val onClickTab: ValueCallback2<Int, Unit>
) : BaseAdvertAdapter<TabAdapter2.TabViewHolder, TFilterItemWrapper>(property) {

    companion object {
        /**
         * Finds the index that is selected now. Only when it differs from i does it move the flag,
         * so tapping the current tab does nothing. Example: tab 0 is selected and tab 2 is tapped,
         * so rows 0 and 2 are redrawn and onClickTab(2) is called.
         */
        fun selectTab(adapter: TabAdapter2, i: Int) {
            val currentSelectedTabIndex = adapter.dataList.indexOfFirst { item ->
                item.isSelected
            }
            if (currentSelectedTabIndex != i) {
                adapter.dataList[currentSelectedTabIndex].isSelected = false
                adapter.dataList[i].isSelected = true
                // Both positions are notified so the old tab redraws as unselected and the new one
                // as selected.
                adapter.notifyItemChanged(currentSelectedTabIndex)
                adapter.notifyItemChanged(i)
                adapter.onClickTab(i)
            }
        }
    }

    class TabViewHolder(parent: ViewGroup, property: ViewHolderProperty, onClick: ValueCallback2<Int, Unit>) :
        BaseViewHolder8<ItemTPmCategoryTab02InnerBinding, TFilterItemWrapper>(
            ItemTPmCategoryTab02InnerBinding.inflate(
                parent.getInflater(),
                parent,
                false
            ), property
        ) {

        /**
         * These are fallback colours. A wrapper's own selectedColor is used first when it is not
         * null.
         */
        private val unselectedColor = ContextCompat.getColor(itemView.context, R.color.gray400)
        private val selectedColor = ContextCompat.getColor(itemView.context, R.color.luxury_primary)

        /**
         * The distance the label and underline move up, as a negative translationY, when a tab
         * other than the first becomes selected.
         */
        private val underlineOffset = 2.toPx()

        init {
            // The position is forwarded only when the holder has bound data, and it uses
            // bindingAdapterPosition at the time of the click.
            itemView.setOnClickListener {
                currentData?.also {
                    sendReacting("t00054")
                    onClick(bindingAdapterPosition)
                }
            }
        }

        /**
         * On select, the first tab only fades its underline from 0 to 1 over 400 ms. Other tabs
         * fade in and lift the label and underline together. On deselect, the underline is set to
         * GONE right away, and over 200 ms both views return to translation 0.
         */
        private fun animateUnderline(isSelected: Boolean, isFirstItem: Boolean) {
            if (isSelected) {
                // 언더라인 보이게 변경 & 위로 2dp 이동 애니메이션
                binding.vUnderLine.visibility = View.VISIBLE
                if (isFirstItem) {
                    val animator = ObjectAnimator.ofFloat(
                        binding.vUnderLine,
                        View.ALPHA,
                        0f,
                        1f
                    )
                    animator.duration = 400
                    animator.interpolator = AccelerateDecelerateInterpolator()
                    animator.start()
                } else {
                    val animatorSet = AnimatorSet()
                    animatorSet.playTogether(
                        ObjectAnimator.ofFloat(
                        binding.tvCategoryName,
                        View.TRANSLATION_Y,
                        -underlineOffset.toFloat()
                    ),
                        ObjectAnimator.ofFloat(
                        binding.vUnderLine,
                        View.ALPHA,
                        0f,
                        1f
                        ),
                        ObjectAnimator.ofFloat(
                        binding.vUnderLine,
                        View.TRANSLATION_Y,
                        -underlineOffset.toFloat()
                    , ))
                    animatorSet.duration = 400
                    animatorSet.interpolator = AccelerateDecelerateInterpolator()
                    animatorSet.start()
                }

            } else {
                // 언더라인 숨김 & 원래 위치로 되돌리는 애니메이션
                binding.vUnderLine.visibility = View.GONE
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(
                    binding.tvCategoryName,
                    View.TRANSLATION_Y,
                    0f
                ), ObjectAnimator.ofFloat(
                    binding.vUnderLine,
                    View.ALPHA,
                    1f,
                    0f
                ), ObjectAnimator.ofFloat(
                    binding.vUnderLine,
                    View.TRANSLATION_Y,
                    0f
                ))
                animatorSet.duration = 200
                animatorSet.interpolator = AccelerateDecelerateInterpolator()
                animatorSet.start()

            }
        }

        private fun bind(data: TFilterItemWrapper, position: Int) {
            // A selected tab uses the wrapper colour, or selectedColor when that is null.
            // INVISIBLE still keeps space for the underline in the layout.
            if (data.isSelected) {
                // 텍스트 색상 변경
                binding.tvCategoryName.setTextColor(data.selectedColor ?: selectedColor)
                // 언더라인 보이게 변경
                binding.vUnderLine.visibility = View.VISIBLE
            } else {
                // 텍스트 색상 변경
                binding.tvCategoryName.setTextColor(unselectedColor)
                // 언더라인 보이지 않게 변경
                binding.vUnderLine.visibility = View.INVISIBLE
            }
            if (data.isAlignVertical) {
                animateUnderline(data.isSelected, position == 0)
            } else {
                // A holder reused from an animated tab may still have its underline alpha at 0
                // from a fade-out, so alpha is set back to 1 here.
                binding.vUnderLine.alpha = 1f
            }
        }

        /**
         * This is the full rebind: label text and underline tint, then the selection state.
         * onDataDuplicated below only reapplies the selection state.
         */
        override fun onDataChanged(data: TFilterItemWrapper, position: Int) {
            binding.tvCategoryName.text = data.origin.filterNm

            binding.vUnderLine.backgroundTintList =
                ColorStateList.valueOf(data.selectedColor ?: selectedColor)
            bind(data, position)
        }

        override fun onDataDuplicated(data: TFilterItemWrapper, position: Int) {
            bind(data, position)
        }
    }

    /**
     * The adapter keeps its own list. selectTab changes the isSelected flags of these items
     * directly.
     */
    private val dataList = ArrayList<TFilterItemWrapper>()

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        return TabViewHolder(parent, property) { selectTab(this, it) }
    }

    /**
     * Left empty. The holders draw themselves in onDataChanged and onDataDuplicated.
     */
    override fun onBindHolder(holder: TabViewHolder, position: Int) {

    }

    override fun getLogDataAt(holder: RecyclerView.ViewHolder, position: Int): ReactingLogData? {
        // Returns the log data of the wrapper at this position, looked up through
        // ListUtils2.safeGet.
        return ListUtils2.safeGet(dataList, position)?.logData
    }

    override fun getCurrentList(): List<TFilterItemWrapper> = dataList

    override fun getItemCount(): Int = dataList.size

    /**
     * The items are copied into the adapter's own list, so later adds or removals in the caller's
     * list do not change this one. The wrapper objects themselves are shared.
     */
    fun setData(dataList: ArrayList<TFilterItemWrapper>) {
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }
}
