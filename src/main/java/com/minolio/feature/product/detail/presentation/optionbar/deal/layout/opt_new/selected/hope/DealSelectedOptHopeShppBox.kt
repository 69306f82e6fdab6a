/*
 * Shows the chosen hope-ship date in a tappable box and acts as the select box listener that
 * receives the pick. setData must run first: it stores the helper, data and listener and builds
 * HopeShppSelectItem wrappers, which are kept as a tag on the name view. A tap logs the event and
 * hands that list, the current index and this box to the option listener. When a date is picked,
 * onSelectedSelectBox marks the matching item as selected and rewrites the label.
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.selected.hope

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList
import com.minolio.feature.product.detail.data.entity.detail.base.PDHopeShppList
import unnamed.ProductDetailView as DealHelper
import unnamed.DealOptionCallback as DealOptListener
import unnamed.DealOptType
import unnamed.HopeShppSelectItem
import unnamed.ResourceIds
import unnamed.SelectBoxListener
import unnamed.ShoppingBoxBinding
import unnamed.StringResources
import unnamed.getDefaultDtlInfo
import unnamed.isTrueY
import unnamed.sendReacting

class DealSelectedOptHopeShppBox : ConstraintLayout, SelectBoxListener {

    /**
     * These lateinit fields are set only by setData; a tap before that throws
     * UninitializedPropertyAccessException in onTabClicked.
     */
    private lateinit var optBarViewHelper : DealHelper
    private lateinit var dealItemOptionFrebieList: DealItemOptionFrebieList
    private lateinit var onDealOptListener: DealOptListener
    private var dealSelectedPos          = 0
    private var hopeShppList: ArrayList<PDHopeShppList>? = null
    private val binding2: ShoppingBoxBinding
    private var dealSelectedOptNm : String? = ""
    /**
     * -1 means nothing is chosen, so the label shows the placeholder prompt and getSelectedValue
     * returns an empty string.
     */
    private var selectedIndex = -1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        // 뷰 바인딩 설정
        val inflater = LayoutInflater.from(context)
        binding2 = ShoppingBoxBinding.inflate(inflater, this, true)

        binding2.tvName.setOnClickListener { view ->
            onTabClicked(this, view)
        }
    }

    private fun bindOptions() {
        setName(selectedIndex)
        // A new wrapper list is built on every bind and replaces the previous tag, so selection
        // flags on the old items are not carried over.
        val optList = ArrayList<HopeShppSelectItem>()
        (hopeShppList)?.forEach {
            optList.add(HopeShppSelectItem(context,it))
        }
        binding2.tvName.setTag(ResourceIds.selectbox_data, optList)
        binding2.tvDesc.text = String.format("%s", dealItemOptionFrebieList.hopeShppStr ?: "")
    }

    private fun setName(position : Int) {
        val selectItem = hopeShppList?.getOrNull(position)
        binding2.tvName.text = selectItem?.let {
            // A date whose workingDayYn is not Y gets the holiday text appended; a position with
            // no entry falls back to the placeholder prompt.
            val freeHoliday = if (!it.workingDayYn.isTrueY()) context.getString(StringResources.holiday) else ""
            "${it.fmtDt ?: ""}$freeHoliday"
        } ?: context.getString(StringResources.deal_select_hope_shpp_day)
    }

    fun getDealSelectedOptNm() : String {
        return dealSelectedOptNm ?: ""
    }

    fun getSelectedValue() : String {
        // Returns the raw dt of the chosen entry, not the formatted label, and an empty string
        // when no entry matches the index.
        return hopeShppList?.getOrNull(selectedIndex)?.let {
            it.dt
        } ?: ""
    }

    override fun onSelectedSelectBox(position: Int, data: Any?) {
        // The index is stored first so that the label and later taps use it; only the item at
        // position ends up selected, and -1 clears every flag.
        selectedIndex = position
        (binding2.tvName.getTag(ResourceIds.selectbox_data) as? ArrayList<*>)?.forEachIndexed { index, any ->
            (any as? HopeShppSelectItem)?.apply {
                selectState?.isSelected = index == position
            }
        }
        setName(selectedIndex)
    }

    fun setData(
        optBarViewHelper : DealHelper,
        dealItemOptionFrebieList: DealItemOptionFrebieList,
        listener: DealOptListener,
        dealSelectedPos : Int,
        dealSelectedOptNm: String?
    ) {
        this.optBarViewHelper = optBarViewHelper
        this.dealItemOptionFrebieList = dealItemOptionFrebieList
        this.hopeShppList = dealItemOptionFrebieList.hopeShppList
        this.onDealOptListener = listener
        this.dealSelectedPos = dealSelectedPos
        // selectedIndex is not reset here, so an earlier choice is applied to the new list.
        this.dealSelectedOptNm = dealSelectedOptNm

        bindOptions()
    }
    companion object {
        private fun onTabClicked(thisLayout : DealSelectedOptHopeShppBox, view: View) {
            thisLayout.optBarViewHelper.sendReacting(
                "t00060",
                getDefaultDtlInfo(unitTextValue = "희망발송일_상세레이어")
            )
            // Passes the wrapper list from the tag together with this box, so the pick comes back
            // through onSelectedSelectBox.
            thisLayout.onDealOptListener.onSelectBoxTab(
                false,
                false,
                thisLayout.selectedIndex,
                DealOptType.CMPT_HOPE_SHPP,
                view.getTag(ResourceIds.selectbox_data),
                thisLayout
            )
        }

    }
}
