/*
 * Renders a store header bar and handles taps on it; the bar's background, icon tint, visible
 * buttons and logo placement all come from the StoreHeaderData passed to setData. Taps on the
 * menu, search, like, share, cart and logo controls become log events, callbacks or navigation.
 * setData stores the data as the root view's tag, and most click handlers read it back from there,
 * so before setData they skip the step that needs it. The view registers with the app event bus
 * only while attached, so clip-list updates refresh the like button.
 */
package com.minolio.base.presentation.productlist.specialstore.base.header.menubar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager

import unnamed.AccessibilityUtils as AccessibilityHelper
import unnamed.AccessibilityUtils
import unnamed.EventSubscriber as ActivityHost
import unnamed.AppEventBus
import unnamed.AreaCode
import unnamed.ViewBinding2 as BrandStoreMenuBarBinding
import unnamed.BridgeCallback
import unnamed.CartActions as CartNavigator
import unnamed.StringUtils as ColorConverter
import com.melvetix.data.DisplayMall as DisplayMallInfo
import kr.co.minolio.R
import unnamed.EventTag
import unnamed.IconColors
import unnamed.ImageLoader
import unnamed.ReactingBuilders as ImpressionTracker
import unnamed.LikeStatus
import unnamed.LikeUtils
import unnamed.LoadTag
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.MallManager
import com.talmetec.reacting.dao.ReactingInfoHolder as ReactingLogParams
import unnamed.ReactingLogger
import unnamed.ClassUtils as RegistClassUtils
import unnamed.CommType as SearchEventSection
import unnamed.ShareHelper as ShareUtils
import unnamed.StoreHeaderData
import unnamed.StoreType

class BrandStoreMenuBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ActivityHost {
    val binding: BrandStoreMenuBarBinding
    /**
     * Built in setData from bridgeCallback; stays null if bridgeCallback is unset at that moment,
     * and every click log then receives null.
     */
    private var trackingData: LogData? = null
    /**
     * Read once at construction; onSearchClick passes this value, so a later top-mall change is
     * not seen unless it is reassigned.
     */
    var displayMall: DisplayMallInfo
    var bridgeCallback: BridgeCallback? = null
    /**
     * Called by onMenuClick with the binding root and the tagged header data, never before setData
     * has stored that data.
     */
    var onMenuClicked: ((View, StoreHeaderData) -> Unit)? = null
    var onLogoClicked: ((View) -> Unit)? = null

    init {
        // Inflated with attachToRoot true, so the binding root is a child of this FrameLayout; the
        // tag and background color go on that root, not on this view.
        binding = BrandStoreMenuBarBinding.inflate(LayoutInflater.from(context), this, true)
        displayMall = MallManager.getTopDisplayMall()
        // Both logo views share one handler, so whichever one setLogoImage shows forwards taps to
        // onLogoClicked.
        binding.ivMenu.setOnClickListener { onMenuClick(it) }
        binding.btnSearch.setOnClickListener { onSearchClick(it) }
        binding.btnClip.setOnClickListener { onLikeClick(it) }
        binding.btnShare.setOnClickListener { onShareClick(it) }
        binding.btnCart.setOnClickListener { onCartClick(it) }
        binding.ivBrandImage.setOnClickListener { onLogoClick(it) }
        binding.ivCenterBrandImage.setOnClickListener { onLogoClick(it) }
    }

    /**
     * Identity hash, so the value depends only on this instance and not on any equals or hashCode
     * override.
     */
    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    override fun getObject(): Any {
        return this
    }

    fun setData(data: StoreHeaderData, areaCode: AreaCode? = null) {
        // The tag is the shared state read by the click handlers with a safe cast, yielding null
        // until this runs.
        binding.getRoot().setTag(data)
        // Rebuilt on every call; a null areaCode writes null into tarea_cd_old rather than keeping
        // an earlier value.
        trackingData = this.bridgeCallback
            ?.let { callback ->
                ImpressionTracker
                    .createBuilder(callback, "00042_000000090", SearchEventSection.SPCSHOP, data.storeId)
                    .get().apply { this.tarea_cd_old = areaCode }
            }
        // Must run before setClipInfo: setMenuVisible may show the clip button, and setClipInfo
        // then hides it when likeInfo is null; reversed, a store without like info could show the
        // button.
        setMenuBar(data)
        setLogoImage(data)
        setClipInfo(data.likeInfo)
    }

    private fun setLogoImage(storeHeaderData: StoreHeaderData) {
        // CenterLogo uses the centered image and hides the left one; every other type does the
        // opposite, so exactly one logo view is left visible.
        val imageView = if (storeHeaderData.type is StoreType.CenterLogo) {
            binding.ivBrandImage.visibility = GONE
            binding.ivCenterBrandImage
        } else {
            binding.ivCenterBrandImage.visibility = GONE
            binding.ivBrandImage
        }
        imageView.visibility = VISIBLE
        val loadTag = LoadTag(BrandStoreMenuBarView::class.java, "setLogoImage")

        // A null logo URL is passed on as an empty string.
        ImageLoader.loadImage(loadTag, 200, imageView, storeHeaderData.logoImage ?: "")
        // The content description joins the store name and the accessibility_appbar_go_home string
        // with a space.
        String.format(
            "%s %s",
            storeHeaderData.storeName,
            context.getString(R.string.accessibility_appbar_go_home)
        ).let {
            AccessibilityHelper.setContentDescription(imageView, it)
        }
    }

    private fun setMenuBar(data: StoreHeaderData) {
        setMenuColor(data.bgColor)
        setMenuImage(data.iconColor)
        setMenuVisible(data.type)
    }

    private fun setMenuColor(bgColor: String?) {
        // Color.WHITE is passed as the fallback value for bgColor.
        val it = ColorConverter.toColorIntSafe(bgColor, Color.WHITE)
        binding.root.setBackgroundColor(it)
    }

    private fun setMenuImage(iconColor: String?) {
        // One resolved color tints the menu, cart, share and search icons; the clip button gets
        // its own tint from getClipColorByIconType.
        val color = IconColors.getColorByIconType(iconColor)
        binding.apply {
            ivMenu.setColorFilter(color)
            btnCart.setDrawableColor(color)
            btnShare.setColorFilter(color)
            btnSearch.setColorFilter(color)
            btnClip.setButtonTint(IconColors.getClipColorByIconType(iconColor))
        }
    }

    /**
     * True shows the category icon and lets onMenuClick log; false shows the close icon, and
     * onMenuClick then skips the log but still invokes onMenuClicked.
     */
    var isLeftMenuIcon: Boolean = true
        set(value) {
            field = value
            binding.ivMenu.setImageResource(if (value) R.drawable.svg_category else R.drawable.svg_close)
            val resId = if (value) R.string.accessibility_category_select else R.string.accessibility_close
            AccessibilityUtils.setContentDescription(binding.ivMenu, resId)
        }

    // Shows only the buttons that belong to the store type
    private fun setMenuVisible(type: StoreType) {
        // Types other than the three listed leave every button's visibility as it was before the
        // call.
        when (type) {
            is StoreType.CenterLogo -> {
                binding.btnSearch.visibility = GONE
                binding.btnClip.visibility = GONE
                binding.btnShare.visibility = GONE
                binding.btnCart.visibility = VISIBLE
            }
            is StoreType.SearchWithShare -> {
                binding.btnSearch.visibility = VISIBLE
                binding.btnClip.visibility = VISIBLE
                binding.btnShare.visibility = VISIBLE
                binding.btnCart.visibility = GONE
            }
            is StoreType.SearchWithCart -> {
                binding.btnSearch.visibility = VISIBLE
                binding.btnClip.visibility = VISIBLE
                binding.btnShare.visibility = GONE
                binding.btnCart.visibility = VISIBLE
            }
            else -> Unit
        }
    }

    /**
     * Needs no tag, so the log and cart navigation run even before setData.
     */
    fun onCartClick(view: View) {
        val logParam = LogParam("tarea_addt_val", "장바구니")
        ReactingLogger.sendReacting("t00060", this.trackingData, "장바구니_클릭","", logParam)
        CartNavigator.loadCartPage()
    }

    fun onLikeClick(view: View) {
        val logItem = ReactingLogParams.UnitInfoHolder("spcshop", "", "")
        // The log is sent whether or not the like is applied below.
        ReactingLogger.sendReacting("t00003", this.trackingData, ReactingLogParams(logItem), "좋아요_클릭","")

        val headerData = binding.root.tag as? StoreHeaderData
        // The like toggles only when the header data, its likeInfo and bridgeCallback are all
        // non-null.
        if (headerData != null && headerData.likeInfo != null) {
            bridgeCallback?.let {
                LikeUtils.onLikeClick(headerData.likeInfo, null, it, binding.btnClip)
            }
        }
    }

    fun onLogoClick(view: View) {
        onLogoClicked?.invoke(view)
    }

    fun onMenuClick(view: View) {
        // The log is sent only in the category-icon state.
        if (isLeftMenuIcon) {
            val logParam = LogParam("tarea_addt_val", "메뉴")
            ReactingLogger.sendReacting("t00060", this.trackingData, "메뉴_클릭","", logParam)
        }
        val headerData = binding.root.tag as? StoreHeaderData
        headerData?.let { onMenuClicked?.invoke(binding.root, it) }
    }

    fun onSearchClick(view: View) {
        val logParam = LogParam("tarea_addt_val", "검색")
        ReactingLogger.sendReacting("t00060", this.trackingData, "검색_클릭","", logParam)

        val headerData = binding.root.tag as? StoreHeaderData
        if (headerData != null) {
            // The store's bgColor and iconColor are passed on as the status bar and status icon
            // colors.
            SearchHomeLandingManager.moveSearchHomeFromStore(
                displayMall, headerData.storeId, headerData.storeName,
                headerData.searchMode, statusBarColor = headerData.bgColor, statusIconColor = headerData.iconColor
            )
        }
    }

    fun onShareClick(view: View) {
        val logParam = LogParam("tarea_addt_val", "매장_공유하기")
        ReactingLogger.sendReacting("t00060", this.trackingData, "공유하기_클릭", "" , logParam)
        val headerData = binding.root.tag as? StoreHeaderData
        if (headerData != null) {
            // bridgeCallback may still be null here and is passed on as it is.
            ShareUtils.share(headerData.shareInfo, bridgeCallback)
        }
    }

    override fun onAttachedToWindow() {
        // Paired with the unregister in onDetachedFromWindow, so event delivery spans only the
        // attached period.
        AppEventBus.get().register(this, RegistClassUtils.getRegistClass(this, BrandStoreMenuBarView::class.java))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        AppEventBus.get().unRegister(this, RegistClassUtils.getRegistClass(this, BrandStoreMenuBarView::class.java))
        super.onDetachedFromWindow()
    }

    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    fun receiveClipList() {
        binding.btnClip.updateLikeState()
    }

    fun setClipInfo(likeStatus: LikeStatus?) {
        // Null hides the clip button whatever the store type; a non-null status never forces it
        // visible, so setMenuVisible's choice stands.
        if (likeStatus == null) {
            binding.btnClip.visibility = GONE
            return
        }
        LikeUtils.updateLikeStatus(likeStatus, this.binding.btnClip)
    }

    fun setTitle(title: String?) {
        // A title that is null, empty or only whitespace hides the name text.
        if (title == null || title.isBlank()) {
            binding.tvBrandName.visibility = GONE
        }else{
            binding.tvBrandName.text = title
            binding.tvBrandName.visibility = VISIBLE
        }
        // Both logos are hidden either way, so a later setData shows a logo again, while the title
        // text stays as this call left it.
        binding.ivBrandImage.visibility = GONE
        binding.ivCenterBrandImage.visibility = GONE
    }
}
