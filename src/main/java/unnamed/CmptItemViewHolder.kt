/*
 * Shows a compo list item: the item number and remaining stock are bound directly, while the
 * product unit view is inflated asynchronously into clContent and bound through an inner product
 * view holder. The layout and the inner holder type both depend on the same display mall flag, so
 * they always match. Inflation may finish before or after onDataChanged, so both paths call
 * bindInflatedData, which does nothing until the inner holder exists. Item taps open the compo
 * page and cart taps open the option bar, both using the DealItemData read from itemView.tag.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.view.updatePadding
import kotlin.math.roundToInt
import unnamed.BaseViewHolder as CmptBaseViewHolder
import unnamed.ItemListener as ProductListener
import unnamed.ProductPageHost as CmptListener
import unnamed.ProductUnitViewHolder8 as BaseProductUnitViewHolder

/**
 * 컴포 리스트 아이템 뷰홀더
 */
class CmptItemViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : CmptBaseViewHolder<ItemCmptBinding, DealItemData, CmptListener, ProductListener>(
    ItemCmptBinding.inflate(parent.inflater, parent, false), property
) {
    /**
     * Null until asynchronous inflation completes in onViewInflated, so every use goes through a
     * safe call.
     */
    private var itemViewHolder: BaseViewHolder4<*, ProductUnit>? = null

    private fun createViewHolder(itemView: View) : BaseViewHolder4<*, ProductUnit> {
        return if(property.bridgeCallback.displayMall.isEmartMallOrGrocery) {
            ProductUnitViewHolder(itemView, property).apply {
                handleCartActionCallback()
            }
        } else {
            ProdUnitViewHolder(itemView, property, true).apply {
                handleCartActionCallback()
            }
        }
    }

    /**
     * Clicks on the inner item and its media view are forwarded to this holder's itemView, so they
     * open the compo page. The cart click opens the option bar instead.
     */
    private fun BaseProductUnitViewHolder<*, *>.handleCartActionCallback() {
        itemView.updatePadding(top = 6.toPx().roundToInt())
        setDisableCartAction(true)
        setCartClickListener { onCartClick() }
        itemView.setOnClickListener { onItemViewClick() }
        setMediaViewClickCallback { onMediaClick() }
    }

    private fun getLayoutResId(): Int {
        return if(property.bridgeCallback.displayMall.isEmartMallOrGrocery) {
            R.layout.prod_unit_em_basic_image_item
        } else {
            R.layout.prod_unit_ssg_basic_image_item
        }
    }

    init {
        AsyncLayoutInflater(itemView.context).inflate(
            getLayoutResId(),
            itemView as ViewGroup,
        ) { view, layoutResid, parent ->
            onViewInflated(view, parent)
        }
        // A tap on the whole item opens the compo page.
        itemView.setOnClickListener { onItemClick() }
    }

    //래스트 아이템에 대한 2차 레이아웃 바인딩 콜백
    private fun onViewInflated(view: View, parent: ViewGroup?) {
        try {
            itemViewHolder = createViewHolder(view)
            //데이터셋이 아직 설정이 되지 않았을 경우 null 예외처리
            //onViewInflated 가 참조된 실제 데이터셋 참조후 재검증후 사용
            (itemView.tag as? DealItemData)?.run {
                bindInflatedData(productUnit, bindingAdapterPosition)
            }
            // Attaching the inflated view is posted to the parent, so it runs after this inflation
            // callback has returned.
            parent?.post {
                onViewPostInflated()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onViewPostInflated() {
        // Clears clContent first so that it holds only one inner item view.
        binding.clContent.removeAllViews()
        binding.clContent.addView(itemViewHolder?.itemView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    }

    private fun bindInflatedData(data: ProductUnit?, position: Int) {
        data ?: return
        itemViewHolder?.run {
            itemView.tag = data
            // The inner holder shares this holder's logData, so its logs use the same context.
            logData = this@CmptItemViewHolder.logData
            onDataChanged(data, position)
        }
    }

    override fun onDataChanged(data: DealItemData, position: Int) {
        with(binding) {
            tvItemNum.text = data.itemNum
            tvRemainCount.setTextWithVisibility(data.remainedQuantity) //재고
        }

        // Does nothing if inflation has not finished yet; onViewInflated binds the data later.
        bindInflatedData(data.productUnit, position)


    }

    private fun onItemClick() {
        openCmptPage()
    }


    private fun onItemViewClick() {
        itemView.performClick()
    }

    private fun onCartClick() {
        openOptionBar()
    }

    private fun onMediaClick() {
        itemView.performClick()
    }
    private fun openOptionBar() {
        // Returns without acting when ClickGuard reports a repeated click.
        if(ClickGuard.checkDoubleClick()) return
        (itemView.tag as? DealItemData)?.run {
            sendReacting("t00016")
            host?.onActionOpenOptionBar(itemIndex)
        }
    }


    private fun openCmptPage() {
        if(ClickGuard.checkDoubleClick()) return
        (itemView.tag as? DealItemData)?.run {
            sendReacting("t00042")
            host?.onActionGoCmptPage(itemIndex)
        }
    }
}
