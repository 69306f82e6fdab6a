/*
 * Shows the second-level buy, cart and gift buttons and forwards each tap to the
 * CartActionCallback from setAppBarCallback; with no callback, taps do nothing. onClickedBuy and
 * onClickedGift switch modes by setting button visibility and writing 0 or 1 into the cart
 * button's tag, which onClickCart later reads. In buy mode, cart visibility comes from
 * cartBtnState, so setCartBtnState must run before onClickedBuy.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import unnamed.AccessibilityUtils as AccessibilityHelper
import unnamed.BindingBr
import unnamed.CartActionCallback
import kr.co.minolio.R
import unnamed.LayoutIds
import unnamed.LayoutPdOptBarBtnDepth2Binding
import unnamed.ProductDetailView
import unnamed.StringResourceIds
import unnamed.StringUtils2

class PDOptBarBtnDepth2Layout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Attached to this view on inflation, and initialised before the init block runs, so
     * bindViewModel can use it.
     */
    val binding: LayoutPdOptBarBtnDepth2Binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), LayoutIds.layout_pd_opt_bar_btn_depth2, this, true
    )

    private var appBarCallback: CartActionCallback? = null
    /**
     * Read only by onClickedBuy; until set it is false, which hides the cart button in buy mode.
     */
    private var cartBtnState = false
    private lateinit var optionBarViewHelper: ProductDetailView

    init {
        bindViewModel()
        applyPrimaryBackground()
    }

    private fun applyPrimaryBackground() {
            binding.layoutBuy.setBackgroundResource(R.color.primary)
            binding.tvGiftTitle.setBackgroundResource(R.color.primary)
    }


    /**
     * ViewModel 설정
     */
    private fun bindViewModel() {
        // Binds this view as the layout's vm variable, so layout expressions can call its public
        // methods.
        binding.setVariable(BindingBr.vm, this)
        binding.btnBuyDepth2.setOnClickListener { onClickBuy() }
        binding.btnCartDepth2.setOnClickListener { onClickCart() }
        binding.btnGiftDepth2.setOnClickListener { onClickGift() }
    }


    /**
     * 바로구매
     */
    fun onClickBuy() {
        // The buy label is sent only if its text is a String; any other CharSequence sends an
        // empty string.
        appBarCallback?.onDirectPurchase(true, binding.tvBuyTitle.text as? String ?: "")
    }

    /**
     * 장바구니
     * cartState 0,1 로 구분
     */
    fun onClickCart() {
        // Only onClickedGift sets tag 1; tag 0, or no tag before either mode is set, takes the
        // normal cart save.
        if (binding.btnCartDepth2.tag == 1) {
            appBarCallback?.onGiftCartSave()
        } else {


            appBarCallback?.onCartSave()
        }

    }

    /**
     * 선물
     */
    fun onClickGift() {

        appBarCallback?.onPresent()
    }

    /**
     * 구매버튼모드로 변경
     */
    fun onClickedBuy() {
        binding.btnCartDepth2.visibility = if (cartBtnState) View.VISIBLE else View.GONE
        binding.btnCartDepth2.tag = 0
        binding.btnBuyDepth2.visibility = View.VISIBLE
        binding.btnGiftDepth2.visibility = View.GONE
    }

    /**
     * 선물버튼모드로 변경
     * isProduct : 선물 버튼명 구분
     * isCartVisible : 장바구니 버튼 보이기.
     *
     */
    fun onClickedGift(isProduct: Boolean = false, isCartVisible: Boolean = false) {
        // In gift mode the argument decides cart visibility, and cartBtnState is ignored.
        binding.btnCartDepth2.visibility = if (isCartVisible) View.VISIBLE else View.GONE
        binding.btnCartDepth2.tag = 1
        binding.btnBuyDepth2.visibility = View.GONE
        binding.btnGiftDepth2.visibility = View.VISIBLE


        binding.tvGiftTitle.text = context.getText(
            if (isProduct) StringResourceIds.optionbar_depth2_btn_gift_prod
            else StringResourceIds.optionbar_depth2_btn_gift
        )


    }

    fun setAppBarCallback(callback: CartActionCallback?) {
        appBarCallback = callback
    }

    fun setBtn2ndText(btn2ndText: String?) {
        // Text rejected by isValid leaves the icon and the label unchanged.
        if (StringUtils2.isValid(btn2ndText)) {
            binding.ivSsgPay.visibility = View.GONE
            binding.tvBuyTitle.text = btn2ndText
        }
    }

    fun setCartBtnState(isCart: Boolean) {
        cartBtnState = isCart
    }

    fun setOptionBarViewHelper(optionBarViewHelper: ProductDetailView) {
        this.optionBarViewHelper = optionBarViewHelper
    }

    /**
     * SSGPAY 모드
     */
    fun setSSGPAYMode() {
        // Undoes setBtn2ndText by showing the icon again and restoring the default purchase label
        // and its accessibility text.
        binding.ivSsgPay.visibility = View.VISIBLE
        binding.tvBuyTitle.text = context.getString(StringResourceIds.optionbar_btn_purchase)
        AccessibilityHelper.setContentDescription(
            binding.btnBuyDepth2,
            StringResourceIds.optionbar_btn_purchase
        )
    }


}
