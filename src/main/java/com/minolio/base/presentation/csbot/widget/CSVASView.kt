/*
 * A white input panel with five image buttons, built from a layout resource when the view is
 * constructed. Each click first logs a reacting event for the top display mall and then forwards a
 * request to the CsbotCallback given through setBridgeCallback. Until a callback is set, clicks do
 * nothing, and no event is logged either. The cart and history buttons share onLoadProductList and
 * differ only in the "CART" or "HISTORY" key they pass.
 */
package com.minolio.base.presentation.csbot.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.CsbotCallback
import unnamed.LayoutIds
import unnamed.MallManager
import unnamed.ReactingLogger
import unnamed.ViewIds

class CSVASView : ConstraintLayout {

    /**
     * Stays null until setBridgeCallback is called, and every click handler checks it first, so
     * the log and the callback call either both happen or neither does.
     */
    private var callback : CsbotCallback?= null

    val orderButton : ImageButton
    val photoButton : ImageButton
    val cameraButton : ImageButton
    val cartProductButton : ImageButton
    val historyProductButton : ImageButton

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors, so both layout
     * inflation and code can create this view.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // Has to run before the findViewById calls below, because the buttons exist only once the
        // layout has been inflated into this view.
        inflate(context, LayoutIds.layout_csbot_input_vas, this)
        setBackgroundColor(Color.WHITE)
        orderButton = findViewById(ViewIds.btnOrder)
        photoButton = findViewById(ViewIds.btnPhoto)
        cameraButton = findViewById(ViewIds.btnCamera)
        cartProductButton = findViewById(ViewIds.btnCartProduct)
        historyProductButton = findViewById(ViewIds.btnHistoryProduct)

        orderButton.setOnClickListener{
            onOrderClick(it)
        }
        photoButton.setOnClickListener {
            onPhotoClick(it)
        }
        cameraButton.setOnClickListener {
            onCameraClick(it)
        }
        cartProductButton.setOnClickListener {
            onCartProductClick(it)
        }
        historyProductButton.setOnClickListener {
            onHistoryProductClick(it)
        }
    }

    private fun onOrderClick(view: View){
        // The log call runs before the callback, so the event is recorded even if the callback
        // then throws.
        callback?.let { callback ->
            ReactingLogger.sendReacting(MallManager.getTopDisplayMall(), "CS_대화방", "VAS", "구매한상품_클릭")
            callback.onLoadOrder()
        }
    }

    private fun onPhotoClick(view: View){
        callback?.let { callback ->
            ReactingLogger.sendReacting(MallManager.getTopDisplayMall(), "CS_대화방", "VAS", "사진_클릭")
            callback.onLoadGallery()
        }
    }

    private fun onCameraClick(view: View){
        callback?.let { callback ->
            ReactingLogger.sendReacting(MallManager.getTopDisplayMall(), "CS_대화방", "VAS", "카메라_클릭")
            callback.onLoadCamera()
        }
    }

    private fun onCartProductClick(view: View){
        callback?.let { callback ->
            ReactingLogger.sendReacting(MallManager.getTopDisplayMall(), "CS_대화방", "VAS", "장바구니_클릭")
            // The "CART" key tells the callback which product list to load; onHistoryProductClick
            // passes "HISTORY" to the same method.
            callback.onLoadProductList("CART")
        }
    }

    private fun onHistoryProductClick(view: View){
        callback?.let { callback ->
            ReactingLogger.sendReacting(MallManager.getTopDisplayMall(), "CS_대화방", "VAS", "최근본상품_클릭")
            callback.onLoadProductList("HISTORY")
        }
    }

    /**
     * Replaces any earlier callback, and every later click goes to the new one.
     */
    fun  setBridgeCallback(callback: CsbotCallback){
        this.callback = callback
    }
}
