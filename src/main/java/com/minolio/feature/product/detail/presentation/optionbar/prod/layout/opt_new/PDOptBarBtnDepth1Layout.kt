/*
 * Shows the first row of option-bar buttons (buy, cart, gift, like, alarm) for a product and
 * handles clicks on the like and alarm buttons. The binding is inflated into this view as the
 * object is built. The constructor then registers this instance as the binding's variable and sets
 * primary backgrounds. Callers must supply the fragment state, the view helper and the controller
 * (through setDataForClip) before clickClip or updateClipStatus are used; only clickClip checks
 * for a missing controller. setDepth1BtnType sets button visibility and titles, while
 * initDepth1Btn hides part of the row.
 */
package com.minolio.feature.product.detail.presentation.optionbar.prod.layout.opt_new

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import unnamed.AirbridgeAttrFactory
import unnamed.AirbridgeManager
import unnamed.BindingBr
import unnamed.CartActionCallback
import kr.co.minolio.R
import unnamed.FragmentState
import unnamed.LayoutIds
import unnamed.LikeActionHelper
import unnamed.LikeHelper
import unnamed.LikeStore2
import unnamed.OptBtnData
import unnamed.PdOptBarBtnDepth1Binding
import unnamed.ProductDetailView
import unnamed.ProductOptionAction as ProdOptionListController
import unnamed.sendReacting

open class PDOptBarBtnDepth1Layout : ConstraintLayout {
    lateinit var mFragmentState: FragmentState
    lateinit var mOptBarViewHelper: ProductDetailView

    private lateinit var prodStockAction: ProdOptionListController

    /**
     * Null until setAppBarCallback runs; the alarm click does nothing until then.
     */
    private var appBarCallback: CartActionCallback? = null
    var brazeProperty: ArrayMap<String, Any>? = null

    fun setAppBarCallback(cb: CartActionCallback?) {
        appBarCallback = cb
    }

    /**
     * Only ever shows buttons. Entries with a null or unrecognised type are skipped, and buttons
     * missing from the list keep their current visibility. A later entry of the same type
     * overwrites the earlier title and colours.
     */
    fun setDepth1BtnType(btnArray: ArrayList<OptBtnData>) {
        for (btnData in btnArray) {
            val btnType = btnData.btnType ?: continue
            when (btnType) {
                "buy" -> {
                    binding.btnBuy.visibility = VISIBLE
                    binding.tvBuyTitle.text = btnData.btnTitle
                    var btnColor: Int
                    var textColor: Int
                    // enable is compared as a string: "mbrspItem" gives the club colour, "true"
                    // the primary colour, and anything else, null included, a grey disabled
                    // button. For example, enable = "false" sets a gray350 background, gray700
                    // text and isEnabled false.
                    if (btnData.enable == "mbrspItem") {
                        btnColor = R.color.ssg7club_primary
                        textColor = R.color.white
                        binding.btnBuy.isEnabled = true
                    } else if (btnData.enable == "true") {
                        btnColor = R.color.primary
                        textColor = R.color.white
                        binding.btnBuy.isEnabled = true
                    } else {
                        btnColor = R.color.gray350
                        textColor = R.color.gray700
                        binding.btnBuy.isEnabled = false
                    }
                    // This overwrites the primary background that applyPrimaryBackground set in
                    // the constructor.
                    binding.layoutBuy.setBackgroundResource(btnColor)
                    binding.tvBuyTitle.setTextColor(ContextCompat.getColor(context, textColor))
                }
                "cart" -> {
                    binding.btnCart.visibility = VISIBLE
                    binding.tvCartTitle.text = btnData.btnTitle
                }
                "gift" -> {
                    binding.btnGift.visibility = VISIBLE
                    binding.tvGiftTitle.text = btnData.btnTitle
                }
                "like" -> {
                    binding.btnClip.visibility = VISIBLE
                }
                "alarm" -> {
                    binding.btnAlarm.visibility = VISIBLE
                    binding.tvAlarmTitle.text = btnData.btnTitle
                }
            }
        }
    }

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view. It is
     * initialised before the constructor body calls bindViewModel, which reads it.
     */
    val binding: PdOptBarBtnDepth1Binding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context), LayoutIds.layout_pd_opt_bar_btn_depth1, this, true
        )

    /**
     * Hides clip, gift and buy only; cart and alarm keep whatever visibility they had.
     */
    fun initDepth1Btn() {
        binding.btnClip.visibility = GONE
        binding.btnGift.visibility = GONE
        binding.btnBuy.visibility = GONE
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context, attrs, defStyle
    ) {
        bindViewModel()
        applyPrimaryBackground()
    }

    /**
     * The buy background set here is replaced once setDepth1BtnType handles a buy entry.
     */
    fun applyPrimaryBackground() {
        binding.layoutBuy.setBackgroundResource(R.color.primary)
        binding.tvAlarmTitle.setBackgroundResource(R.color.primary)
    }

    fun bindViewModel() {
        binding.setVariable(BindingBr.vm, this)
    }

    fun clickApplyInStockAlarm() {
        appBarCallback?.onApplyInStockAlarm()
    }

    fun setFragmentState(state: FragmentState) {
        mFragmentState = state
    }

    fun setOptionBarViewHelper(optionBarViewHelper: ProductDetailView) {
        mOptBarViewHelper = optionBarViewHelper
    }

    open fun clickClip() {
        // Returns quietly when setDataForClip has not run yet.
        if (!::prodStockAction.isInitialized) return

        // The item comes from the tag that setDataForClip stored; without a PDItem tag, nothing
        // happens.
        val item = if (binding.btnClip.tag is PDItem)
            binding.btnClip.tag as PDItem
        else return


        // The reacting log and wishlist event are sent only while the clip image is unselected.
        // The like action itself runs on every click that gets this far.
        if (!binding.imageClip.isSelected) {
            mOptBarViewHelper.sendReacting(
                "t00003", ReactingLogData.DtlInfo("item", item.itemId), brazeType = "\uc88b\uc544\uc694\ud074\ub9ad"
            )

            val product = item
            AirbridgeManager.event(
                "airbridge.addToWishlist",
                AirbridgeAttrFactory.addToLikeAttrOf(product)
            )
        }

        sendLikeAction()
    }

    /**
     * Requires setFragmentState to have run first, because mFragmentState is lateinit.
     */
    private fun sendLikeAction() {
        LikeActionHelper.onActionLike(
            mFragmentState, prodStockAction, binding.imageClip
        )
    }

    open fun updateClipStatus() {
        // Throws if setDataForClip has not run, because unlike clickClip it has no initialisation
        // check.
        binding.imageClip.isSelected = LikeStore2.isMyLike(prodStockAction.stockService.item?.itemId)
    }

    fun setDataForClip(data: ProdOptionListController) {
        prodStockAction = data
        // When the controller has no service or item, the tag and image are left as they were.
        prodStockAction.stockService?.item?.let { item ->
            binding.btnClip.tag = item
            LikeHelper.updateLikeStatus(item, binding.imageClip)
        }
    }
}
