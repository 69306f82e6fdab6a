/*
 * Shows the hope shipping date box for a selected deal option. bindDealData stores the tracking
 * helper, the option data and the listener, and passes the option's hope shipping list to the base
 * box; list entries are built by getHopeShppListItem. Clicking the option name sends a tracking
 * event, then asks the listener to open the select box for the CMPT_HOPE_SHPP type with the tags
 * stored on the clicked view. The lateinit fields are set only in bindDealData, so a box made with
 * the plain constructors needs that call before getHopeShppListItem, getHopeShppStr or
 * clickOptionName run.
 */
package com.minolio.feature.product.detail.presentation.optionbar.deal.layout.opt_new.selected

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList
import com.minolio.feature.product.detail.data.entity.detail.base.PDHopeShppList
import com.minolio.feature.product.detail.presentation.optionbar.common.view.BaseOptHopeShppBox

import unnamed.DealHopeShppItem
import unnamed.DealOptType
import kr.co.minolio.R
import unnamed.OnDealOptListener
import unnamed.TextBoxHelper

class DealSelectedOptHopeShppBox : BaseOptHopeShppBox {
    private lateinit var optBarViewHelper: TextBoxHelper
    private lateinit var dealItemOptionFrebieList: DealItemOptionFrebieList
    private lateinit var onDealOptListener: OnDealOptListener
    var dealSelectedPos = 0
        private set
    private var dealSelectedOptNm: String? = ""

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Binds all deal data first, then calls initView.
     */
    constructor(
        context: Context,
        optBarViewHelper: TextBoxHelper,
        dealItemOptionFrebieList: DealItemOptionFrebieList,
        listener: OnDealOptListener,
        dealSelectedPos: Int = 0,
        dealSelectedOptNm: String? = ""
    ) : this(context) {
        this@DealSelectedOptHopeShppBox.bindDealData(optBarViewHelper, dealItemOptionFrebieList, listener, dealSelectedPos, dealSelectedOptNm)
        initView()
    }

    fun bindDealData(
        optBarViewHelper: TextBoxHelper,
        dealItemOptionFrebieList: DealItemOptionFrebieList,
        onDealOptListener: OnDealOptListener,
        dealSelectedPos: Int,
        dealSelectedOptNm: String?
    ) {
        this.optBarViewHelper = optBarViewHelper
        this.dealItemOptionFrebieList = dealItemOptionFrebieList
        setHopeShppList(dealItemOptionFrebieList.hopeShppList)
        this@DealSelectedOptHopeShppBox.onDealOptListener = onDealOptListener
        this@DealSelectedOptHopeShppBox.dealSelectedPos = dealSelectedPos
        this@DealSelectedOptHopeShppBox.dealSelectedOptNm = dealSelectedOptNm
    }

    /**
     * A null name is returned as an empty string.
     */
    fun getDealSelectedOptNm(): String {
        return dealSelectedOptNm ?: ""
    }

    /**
     * Each entry wraps the same option data with one hope shipping entry and no attributes.
     */
    override fun getHopeShppListItem(item: PDHopeShppList) : DealHopeShppItem {
        return DealHopeShppItem(context, null, dealItemOptionFrebieList, item)
    }

    override fun getHopeShppStr() : String {
        // A missing label becomes an empty string.
        return dealItemOptionFrebieList.hopeShppStr ?: ""
    }

    override fun clickOptionName(view: View) {
        // The last argument adds a click suffix to the layer label through the format pattern.
        optBarViewHelper.sendReacting(
            "t00060", "00004_000000045", "text", null,
            "tarea_addt_val", "희망발송일_상세레이어", null, String.format(
                "%s_클릭", "희망발송일_상세레이어")
        )

        // The clicked view must carry a String under the selectbox_init_name tag, since the cast
        // throws otherwise; the selectbox_data tag is passed as is.
        onDealOptListener.onSelectBoxTab(
            false,
            false,
            selectedIdx,
            view.getTag(R.id.selectbox_init_name) as String,
            DealOptType.CMPT_HOPE_SHPP,
            view.getTag(R.id.selectbox_data),
            this@DealSelectedOptHopeShppBox
        )
    }

}
