/*
 * Drives a two-page options screen held in a ViewSwitcher: a horizontal list of colored option
 * buttons, and a detail page with a title, a back button and an expandable chip group. Tapping a
 * button reads the OptionDao stored in that view's tag and runs its action. The action sets the
 * title, loads one data set from dataManager into the chip group and switches forward. The back
 * button calls setSingleLine on the chips and switches back. The six options are fixed in
 * buildOptions, and the adapter is created once during init.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.admin.view.ExpandableChipGroup
import com.tool.component.ButtonComponent
import kotlin.math.roundToInt

class OptionPanel(
    view: View,
    val dataManager: ChipTestDataSource
) {

    private val optionSwitcher: ViewSwitcher = view.findViewById(ViewIds.vsOptions)
    private val optionList: RecyclerView = view.findViewById(ViewIds.rvOptions)
    private val titleView: TextView = view.findViewById(ViewIds.tvOptionNm)
    private val backButton: ButtonComponent = view.findViewById(ViewIds.btnBack)
    private val topBenefitChips: ExpandableChipGroup = view.findViewById(ViewIds.cgTopBenefit)

    /**
     * The animations are set here, before any switch, so that every showNext and showPrevious call
     * plays them.
     */
    init {
        optionSwitcher.apply {
            inAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slide_in_down)
            outAnimation =
                AnimationUtils.loadAnimation(context, R.anim.slide_out_up)
        }
        setupRecycler()
        // The bound method reference receives the clicked view, which onBackPressed does not use.
        backButton.setOnClickListener(::onBackPressed)
    }

    private fun onBackPressed(view: View) {
        // The chip group is adjusted before showPrevious, while the detail page is still the
        // displayed child.
        topBenefitChips.setSingleLine()
        optionSwitcher.showPrevious()
    }

    private fun bindTopAreaOption(item: OptionDao) {
        titleView.setText(item.dispTxt)
        topBenefitChips.setDataList(dataManager.topAreaTestData)
        optionSwitcher.showNext()
    }

    private fun bindImageAreaOption(item: OptionDao) {
        titleView.setText(item.dispTxt)
        topBenefitChips.setDataList(dataManager.imageAreaTestData)
        optionSwitcher.showNext()
    }

    private fun bindDeliveryAreaOption(item: OptionDao) {
        titleView.setText(item.dispTxt)
        // Only the delivery area passes true as the second setDataList argument; the other five
        // binds use the one-argument form.
        topBenefitChips.setDataList(dataManager.deliveryAreaTestData, true)
        optionSwitcher.showNext()
    }

    private fun bindItemInfoAreaOption(item: OptionDao) {
        titleView.setText(item.dispTxt)
        topBenefitChips.setDataList(dataManager.itemInfoAreaTestData)
        optionSwitcher.showNext()
    }

    private fun bindBenefitAreaOption(item: OptionDao) {
        titleView.setText(item.dispTxt)
        topBenefitChips.setDataList(dataManager.benefitTestData)
        optionSwitcher.showNext()
    }

    private fun bindEtcInfoAreaOption(item: OptionDao) {
        titleView.setText(item.dispTxt)
        topBenefitChips.setDataList(dataManager.etcInfoAreaTestData)
        optionSwitcher.showNext()
    }

    /**
     * The entries appear in the list in insertion order. Each action lambda gets the clicked
     * OptionDao as it and forwards it to the matching bind method, so each bind reads dispTxt from
     * the same object whose action ran.
     */
    private fun buildOptions(): ArrayList<OptionDao> {
        return ArrayList<OptionDao>().apply {
            add(
                OptionDao(
                    "상단 영역",
                    R.color.item_bg_01,
                    R.color.gray800
                ) { bindTopAreaOption(it) })
            add(
                OptionDao(
                    "이미지 영역",
                    R.color.item_bg_02,
                    R.color.gray900
                ) { bindImageAreaOption(it) })
            add(
                OptionDao(
                    "배송 영역",
                    R.color.item_bg_03,
                    R.color.gray900
                ) { bindDeliveryAreaOption(it) })
            add(
                OptionDao(
                    "상품 정보 영역",
                    R.color.item_bg_04,
                    R.color.gray900
                ) { bindItemInfoAreaOption(it) })
            add(
                OptionDao(
                    "혜택 영역",
                    R.color.traders_light,
                    R.color.gray900
                ) { bindBenefitAreaOption(it) })
            add(
                OptionDao(
                    "특정 유닛 노출 요소",
                    R.color.post_light,
                    R.color.gray900
                ) { bindEtcInfoAreaOption(it) })
        }
    }

    /**
     * bgColor and txtColor hold color resource ids, not color values; setData resolves them
     * through ContextCompat. When the item is clicked, action is called with its own OptionDao.
     */
    data class OptionDao(
        val dispTxt: String,
        @ColorRes val bgColor: Int,
        @ColorRes val txtColor: Int,
        val action: (OptionDao) -> Unit
    )

    private fun setupRecycler() {
        optionList.apply {
            addItemDecoration(SpacingItemDecoration2(15, 8))
            // New items animate in over 400 ms, with an OvershootInterpolator whose tension is
            // 1.0.
            itemAnimator = SwipeItemAnimator(OvershootInterpolator(1.0f)).apply {
                addDuration = 400L
            }
            // The list scrolls horizontally and is not reversed.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = OptionAdapter(buildOptions())
        }
    }

    class OptionAdapter(val dataList: ArrayList<OptionDao>) :
        RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {

        init {
            // Stable ids are enabled, and getItemId returns the position, so each row's id equals
            // its index in dataList.
            setHasStableIds(true)
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            holder.setData(dataList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            // Every holder builds its own ButtonComponent in code instead of inflating a layout,
            // and viewType is ignored because all rows are alike.
            return OptionViewHolder(parent.context)
        }

        class OptionViewHolder(context: Context) :
            RecyclerView.ViewHolder(ButtonComponent(context)) {

            init {
                (itemView as? ButtonComponent)?.apply {
                    // The value 3 passes through toPx and is rounded to whole pixels before it is
                    // applied as padding.
                    setPadding(3.toPx().roundToInt())
                }
                // The listener is attached once per holder. Because it reads the item from the
                // tag, a recycled holder acts on whichever option it currently shows.
                itemView.setOnClickListener(::onItemClicked)
            }

            /**
             * The safe cast makes clicks do nothing while the tag holds no OptionDao, for example
             * before setData has run.
             */
            fun onItemClicked(view: View) {
                (view.tag as? OptionDao)?.let { it.action.invoke(it) }
            }

            fun setData(data: OptionDao) {
                val viewHolder = itemView as ButtonComponent

                viewHolder.apply {
                    // The tag is set on every bind, and onItemClicked reads the tapped option from
                    // it.
                    tag = data
                    val bgColor = ContextCompat.getColor(context, data.bgColor)
                    val txtColor = ContextCompat.getColor(context, data.txtColor)

                    // Only normalSet receives the option's colors; other color states of the
                    // button are left unchanged.
                    normalSet =
                        ButtonColorSet(
                            textColor = txtColor,
                            fillColor = bgColor
                        )
                    setText(data.dispTxt)
                }

            }
        }
    }
}
