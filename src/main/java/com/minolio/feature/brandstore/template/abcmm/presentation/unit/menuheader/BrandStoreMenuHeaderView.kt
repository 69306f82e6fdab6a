/*
 * Custom ConstraintLayout that hosts the brand store menu bar and passes menu data and a screen
 * callback into it. Inflating the binding with this view as parent adds the layout's children when
 * the view is built. While attached to a window, the view is registered on the EventBus and
 * identifies itself through the AdminHost methods. It unregisters on detach, so events stop
 * reaching it. Callers pass data through setData, which keeps the callback and forwards the menu
 * bar part.
 */
package com.minolio.feature.brandstore.template.abcmm.presentation.unit.menuheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar

import unnamed.AdminHost
import unnamed.BrandStoreMenuHeaderUiData
import unnamed.EventBus
import unnamed.EventRegistrationHelper
import unnamed.ScreenContext
import unnamed.ViewBrandStoreMenuHeaderBinding

class BrandStoreMenuHeaderView @JvmOverloads constructor(context: Context
                                                         , attrs: AttributeSet? = null
                                                         , defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), AdminHost
{

    //*// ====================================================================================================================== //
    //* Member...
    //*// ====================================================================================================================== //
    val binding: ViewBrandStoreMenuHeaderBinding = ViewBrandStoreMenuHeaderBinding.inflate(LayoutInflater.from(context), this)
    // The getter reads the binding each time, so it returns the inflated menu bar child.
    val menuBarView: BrandStoreMenuBar get() = binding.vMenuBar

    // Null until setData runs, and then the same callback that was handed to the menu bar.
    var fragmentBridgeCallback: ScreenContext? = null

    //*// ====================================================================================================================== //
    //* Override...
    //*// ====================================================================================================================== //
    override fun getHashCode(): Int {
        // Uses the identity hash, so the value reflects this instance and not any overridden
        // hashCode.
        return System.identityHashCode(this);
    }

    override fun getObject(): Any {
        return this;
    }

    override fun onAttachedToWindow() {
        // Registers before the superclass attach work. It pairs with the unregister in
        // onDetachedFromWindow, and both use the same class lookup so they target the same
        // registration.
        EventBus.get().register(this, EventRegistrationHelper.getRegistClass(this, BrandStoreMenuHeaderView::class.java))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, EventRegistrationHelper.getRegistClass(this, BrandStoreMenuHeaderView::class.java))
        super.onDetachedFromWindow()
    }

    //*// ====================================================================================================================== //
    //* Method...
    //*// ====================================================================================================================== //
    fun setData(data: BrandStoreMenuHeaderUiData, onFragmentBridgeCallback: ScreenContext) {
        fragmentBridgeCallback = onFragmentBridgeCallback;

        // Only the menuBarUiData part of the header data is used here.
        binding.vMenuBar.setData(data.menuBarUiData, onFragmentBridgeCallback)
    }
}
