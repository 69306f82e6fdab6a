/*
 * Shows one additional-component group as a select box whose label and choices come from the stock
 * action and the group's items. The secondary constructor binds itself, stores its inputs through
 * bindData, then builds the label and per-item stock data and stores them as tags on the name
 * view. A click is refused until at least one user option item exists; otherwise it sends an
 * analytics event and hands the tags to onHeaderLayoutListener with this view as the callback. The
 * chosen index comes back through onSelectedSelectBox, which rebuilds the box and forwards the
 * chosen item. onHeaderLayoutListener is lateinit and must be set before any click or selection.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new.header

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import unnamed.BR
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptItem
import com.minolio.feature.product.detail.data.entity.detail.base.PDCmptList
import unnamed.HeaderCmptTextSelectBoxBinding
import kr.co.minolio.R
import unnamed.ImageBoxHelper
import unnamed.OptionHeaderListener
import unnamed.OptionReacting
import unnamed.SelectBoxCallback
import unnamed.SelectBoxListener
import unnamed.ProductOptionAction as StockAction
import unnamed.ToastUtil

class ProdOptHeaderCmptTextSelectBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), SelectBoxCallback, SelectBoxListener {
    private val binding: HeaderCmptTextSelectBoxBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.layout_pd_opt_header_cmpt_text_select_box, this, true
    )

    /**
     * cmptItemList and groupTxt are filled by bindData, and updateSelectBox reads them, so
     * bindData must run first.
     */
    lateinit var cmptItemList: ArrayList<PDCmptItem>
    private lateinit var prodStockAction: StockAction
    var selectBoxPosition = 0
    var salestrNo: String? = ""
    private var salestrNm: String? = ""
    /**
     * -1 means nothing is chosen; any other value indexes cmptItemList.
     */
    private var selectedIndex = -1
    private var selectBoxText: String = ""
    lateinit var groupTxt: String
    private lateinit var prodOptBarViewHelper: ImageBoxHelper
    private var iReacting: OptionReacting? = null

    lateinit var onHeaderLayoutListener: OptionHeaderListener

    constructor(
        context: Context,
        prodOptBarViewHelper: ImageBoxHelper,
        pdStockAction: StockAction,
        pdCmptList: PDCmptList,
        salestrNo: String?,
        salestrNm: String?,
        iReacting: OptionReacting?,
    ) : this(context) {
        binding.setVariable(BR.vm, this)
        this.bindData(
            prodOptBarViewHelper,
            pdStockAction,
            pdCmptList,
            salestrNo,
            salestrNm,
            iReacting
        )
        updateSelectBox()
        updateNameText()
    }

    private fun updateSelectBox() {
        // Example: for a department product with salestrNm "A" and groupTxt "G", the label is
        // "[A](G)" followed by the add string; otherwise it is "(G)" followed by the add string.
        selectBoxText = (if (prodStockAction.stockService.isDeptProd) String.format(
            "[%s]",
            salestrNm
        ) else "")!! + String.format("(%s)%s", groupTxt, context.getString(R.string.add))

        val selectBoxData: ArrayList<Any?> = ArrayList()
        for (i in cmptItemList.indices) {
            // The current selectBoxPosition is stamped into every item on each rebuild, so a
            // position set after construction reaches the items only at the next rebuild.
            cmptItemList[i].selectBoxPosition = selectBoxPosition
            val baseStockItem = prodStockAction.getBaseStockItem(
                context,
                prodStockAction,
                cmptItemList.get(i)
            )
            selectBoxData.add(baseStockItem)
        }
        // These tags are what clickOptionName reads back from the clicked view.
        binding.name.setTag(R.id.selectbox_init_name, selectBoxText)
        binding.name.setTag(R.id.selectbox_data, selectBoxData)

        if (selectedIndex == -1) {
            // The gray color is applied only when nothing is chosen and the user option count is
            // 0; nothing in this class sets another color.
            if (0 == prodStockAction.optionCountInUserOptionItem) binding.name.setTextColor(
                Color.GRAY
            )
        }
    }

    private fun updateNameText() {
        val selectedText = if (selectedIndex < 0) selectBoxText
        else cmptItemList.get(selectedIndex).itemNm

        binding.name.text = selectedText
    }

    private fun bindData(
        prodOptBarViewHelper: ImageBoxHelper,
        pdStockAction: StockAction,
        pdCmptList: PDCmptList,
        salestrNo: String?,
        salestrNm: String?,
        iReacting: OptionReacting?,
    ) {
        this.prodOptBarViewHelper = prodOptBarViewHelper
        this.prodStockAction = pdStockAction
        cmptItemList = pdCmptList.cmptItemList ?: ArrayList()
        groupTxt = pdCmptList.optGrpNm ?: ""

        this.salestrNo = salestrNo ?: ""
        this.salestrNm = salestrNm ?: ""
        this.iReacting = iReacting
    }

    fun clickOptionName(view: View) {
        // A count of zero or below means no user option has been chosen yet, so a toast is shown
        // and the list is not opened.
        if (prodStockAction.optionCountInUserOptionItem <= 0) {
            ToastUtil.showPDToastNormal(context.getString(R.string.option_toast_select_first_option))
            return
        }

        prodOptBarViewHelper.sendReacting(
            "t00060",
            "00006_000000013",
            "text",
            null,
            "tarea_addt_val",
            "추가구성상품_상세레이어",
            null,
            "추가구성상품_상세레이어_클릭"
        )

        // The cast expects the clicked view to carry the tag set in updateSelectBox, which
        // binding.name does.
        val hasOptionName: String = view.getTag(R.id.selectbox_init_name) as String

        onHeaderLayoutListener.onSelectBoxTab(
            selectBoxPosition,
            -1,
            hasOptionName,
            view.getTag(R.id.selectbox_data),
            this,
            3
        )
    }

    val tvCmptName: TextView
        get() = binding.name

    /**
     * The data argument is ignored; only the index is used.
     */
    override fun onSelectedSelectBox(index: Int, data: Any?) = onSelectedSelectBox(index)

    override fun onSelectedSelectBox(index: Int) {
        selectedIndex = index
        updateSelectBox()
        updateNameText()
        // A negative index resets the box to its label without notifying the listener.
        if (selectedIndex >= 0) onHeaderLayoutListener.onSelectedCmptOptionItem(
            cmptItemList.get(
                index
            ), selectBoxPosition
        )
    }
}
