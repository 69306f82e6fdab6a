/*
 * Shows a brand store header made of a menu bar and a horizontal sub-menu tab list, and registers
 * itself on the EventBus while attached to a window. setData takes a callback and the store data,
 * builds the logging screen name from the store name, copies this view's mall, callback and
 * onMenuClicked into the menu bar, and fills the sub-menu list from the category. Because
 * onMenuClicked is copied at that moment, it has to be assigned before setData for the menu bar to
 * use it. Sub-menu taps go through the adapter built in init, which logs them under screenName and
 * forwards MenuTree items to onSubMenuClicked.
 */
package com.minolio.base.presentation.gnb

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.minolio.base.data.entity.specialstore.MenuTree
import com.minolio.feature.nontemplate.trip.abcmm.unit.tab.wheel.legacy.CommonSwipeTabLayout
import com.minolio.base.presentation.productlist.specialstore.base.header.menubar.BrandStoreMenuBarView
import unnamed.AreaCode
import com.minolio.base.data.entity.specialstore.BrandStoreData
import unnamed.BrandStoreMenuHeaderBinding
import unnamed.BridgeCallback
import unnamed.ClassUtils
import com.melvetix.data.DisplayMall
import unnamed.EventBus
import unnamed.EventSubscriber
import unnamed.IconColors
import unnamed.MallManager
import unnamed.ReactingLogger
import unnamed.SpacingItemDecoration
import unnamed.StoreHeaderData
import unnamed.SubMenuAdapter
import unnamed.SubMenuCategory
import unnamed.TabItem
import unnamed.toColorIntSafe

/**
 * Special store header view
 *
 */
class BrandStoreMenuHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), EventSubscriber {

    val binding: BrandStoreMenuHeaderBinding

    val menuBarView: BrandStoreMenuBarView
        get() = binding.menuBarView as BrandStoreMenuBarView

    val subMenuListView: CommonSwipeTabLayout
        get() = binding.cstlSubMenu as CommonSwipeTabLayout

    /**
     * Read once when the view is built and handed to the menu bar on each setData.
     */
    private var displayMall: DisplayMall = MallManager.getTopDisplayMall()
    private var screenName: String = ""
    private var bridgeCallback: BridgeCallback? = null
    private val subMenuAdapter: SubMenuAdapter

    /**
     * Called only for tapped items that are MenuTree instances; other TabItem types are ignored.
     */
    var onSubMenuClicked: ((MenuTree) -> Unit)? = null
    var onMenuClicked: ((View, StoreHeaderData) -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = BrandStoreMenuHeaderBinding.inflate(inflater, this)

        // The view and position arguments are unused; only the item's type and name matter.
        subMenuAdapter = SubMenuAdapter { view: View, i: Int, item: TabItem? ->
            if (item is MenuTree) {
                // screenName stays empty until setData runs, so taps before that are logged with
                // an empty screen name.
                ReactingLogger.sendReacting(screenName, "헤더", "메뉴리스트", (item as MenuTree).tabItemNm)
                if (onSubMenuClicked != null) {
                    onSubMenuClicked!!.invoke(item)
                }
            }
        }

        subMenuListView.setBgColor(Color.WHITE)
        subMenuListView.setHorizontalAlign(1)
        subMenuListView.addItemDecoration(SpacingItemDecoration(15, 5))
        subMenuListView.setAdapter(subMenuAdapter)
    }

    private fun setMenuBarView(menu: StoreHeaderData) {
        // setData stores the callback right before calling this, so the block runs on that path;
        // with a null callback the menu bar would be left unconfigured.
        bridgeCallback?.let {
            with(this.menuBarView) {
                // Inside with, the unqualified names on the left resolve against the menu bar
                // first, while the qualified right-hand sides read this header's own fields.
                displayMall = this@BrandStoreMenuHeaderView.displayMall
                bridgeCallback = it
                onMenuClicked = this@BrandStoreMenuHeaderView.onMenuClicked
                setData(menu, AreaCode(this@BrandStoreMenuHeaderView.screenName, "헤더"))
            }
        }
    }

    fun setData(data: BrandStoreData, onFragmentBridgeCallback: BridgeCallback) {
        bridgeCallback = onFragmentBridgeCallback
        val formatScreenName = "%s_공식브랜드관_메인"
        // For a store name "Foo" this yields "Foo_공식브랜드관_메인", which is used for both the sub-menu
        // log and the menu bar's AreaCode.
        screenName = java.lang.String.format(formatScreenName, data.getMenu().getStoreName());
        setMenuBarView(data.getMenu())
        setSubMenuListView(data.getCategory())
    }

    private fun setSubMenuListView(category: SubMenuCategory) {
        // The category background is applied to the whole tab list and replaces the white set in
        // init.
        val bgColor = category.getBgColor().toColorIntSafe()
        subMenuListView.setBackgroundColor(bgColor)

        with(subMenuAdapter) {
            setTextColor(IconColors.getColorByIconType(category.getIconType()))
            setItems(category.getMenuTreeBaseItems())
        }
    }

    /**
     * Identity-based, so every header instance is a distinct subscriber regardless of its
     * contents.
     */
    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    override fun onAttachedToWindow() {
        // Registration is tied to window attachment and undone in onDetachedFromWindow, so events
        // reach the view only while it is on screen.
        EventBus.get().register(this, ClassUtils.getRegistClass(this, BrandStoreMenuHeaderView::class.java))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, BrandStoreMenuHeaderView::class.java))
        super.onDetachedFromWindow()
    }
}
