/*
 * A ConstraintLayout header bar for a brand store screen that shows a menu-or-close button, a text
 * or image logo, and optional search, like, share and cart buttons, all driven by a MenuBarUiData.
 * setData keeps the data in the view's tag with its log data and screen context, then applies icon
 * colours, icon visibility, the logo and the cart type. The click handlers and openMenu later read
 * the data back from the tag and return early when it is absent. Clicks go through companion
 * functions that receive the bar, send a reacting log, then open menus, search, like, share or
 * cart screens. While attached, the bar is registered on the EventBus to refresh its like state,
 * and a missing screen context is looked up from the view tree.
 */
package com.minolio.feature.brandstore.abcmm.presentation.unit.menubar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.imagepipeline.image.ImageInfo
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.brandstore.abcmm.presentation.constants.BrandStoreInfo
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.selection.BrandStoreMenuBarSelectionFragment
import com.minolio.feature.brandstore.template.baroquick.lnb.BaroQuickLnbFragment
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils as AccessibilityHelper
import unnamed.AccessibilityUtils
import unnamed.AdminHost
import kr.co.minolio.R
import unnamed.BrandStoreMenuBarBinding
import unnamed.BrandStoreUtils
import unnamed.CartActions
import unnamed.CartType as CartButtonType
import unnamed.DimensionIds
import unnamed.DimensionUtils
import unnamed.DispMenuItem
import unnamed.DrawableRes2
import unnamed.EventBus
import unnamed.EventRegistrationHelper
import unnamed.EventTag
import unnamed.FragmentStackManager2
import unnamed.FrescoImageLoader
import unnamed.HolderInfo
import unnamed.LikeHelper
import unnamed.MallManager
import unnamed.ScreenContext
import unnamed.ShareHelper
import unnamed.StringResourceIds
import unnamed.StringUtils2
import unnamed.SystemBarColorHelper
import unnamed.UiFormatUtils
import unnamed.UrlRouter
import unnamed.FIT_CENTER_VERTICAL
import unnamed.findViewTreeBridgeCallback
import unnamed.sendReacting

/**
 * 브랜드스토어 상단 MenuBar
 */
class BrandStoreMenuBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs), AdminHost {
    // 리액팅 로깅 데이터
    private var logData: ReactingLogData? = null
    /**
     * Screen context used to open screens and to read the display mall. setData sets it,
     * onAttachedToWindow fills it from the view tree when still null, and onDetachedFromWindow
     * clears it; handlers that need it do nothing while it is null.
     */
    private var bridgeCallback: ScreenContext? = null
    /**
     * Passed on unchanged to the quick category fragment in openMenu.
     */
    private var brandStoreInfo: BrandStoreInfo? = null

    /**
    메뉴열기 콜백
     */
    private var menuCallback: MenuBarCallback? = null

    /**
     * Shared with openMenu, which also hands it to the selection fragment, so later menu clicks
     * reach the same callback.
     */
    fun setCallback(callback: MenuBarCallback?) {
        menuCallback = callback
    }

    /**
     * Every method has a default body, so implementers override only what they need;
     * onOpenMenuLayer returning true stops openMenu before either menu screen is added.
     */
    interface MenuBarCallback {
        open fun onClickLogo() { }

        open fun onClickMenuData(data: DispMenuItem) {}

        open fun onOpenMenuLayer(): Boolean {
            return false
        }

    }

    /**
     * Inflated with this view as parent, so the layout's children become children of the bar
     * itself.
     */
    private val binding: BrandStoreMenuBarBinding = BrandStoreMenuBarBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Chooses between category icon plus openMenu, or close icon plus back press. The icon is only
     * redrawn in setIcon during setData, while the click handler reads the flag live.
     */
    var isMenuDisplayable = true

    /**
     * 로고 이미지 종횡비 적용을 위한 Listener
     */
    class LogoImageListener(
        val binding: BrandStoreMenuBarBinding
    ) : BaseControllerListener<ImageInfo?>() {
        /**
         * Sets the logo's aspect ratio to width divided by height, e.g. a 300x100 image gives 3.0.
         * It returns early when either size is missing or zero, so no infinite or NaN ratio is
         * applied.
         */
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            val fWidth = imageInfo?.width?.toFloat() ?: 0f
            val fHeight = imageInfo?.height?.toFloat() ?: 0f
            if(fWidth == 0f || fHeight == 0f) {
                return
            }
            binding.sdBrandImage.aspectRatio = (fWidth / fHeight)
        }

    }

    init {

        // Defaults until setData applies bgColor.
        setBackgroundColor(Color.WHITE)
        clipChildren = false
        isClickable = true
        isFocusable = true

        // 높이 지정
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(
            DimensionIds.brand_store_menu_bar_height))
        // Each listener forwards this bar and the clicked view to a companion handler.
        binding.btnMenuOrClose.setOnClickListener { onMenuOrCloseClick(this, it) }
        binding.sdBrandImage.setOnClickListener { onLogoClick(this, it) }
        binding.btnSearch.setOnClickListener { onSearchClick(this, it) }
        binding.btnLike.setOnClickListener { onLikeClick(this, it) }
        binding.btnShare.setOnClickListener { onShareClick(this, it) }
        binding.btnCart.setOnClickListener { onCartClick(this, it) }
    }

    /**
     * 장바구니 버튼 타입을 설정한다
     */
    private fun setCart(data: MenuBarUiData?) {
        // Only an explicit true selects the quick cart type; null data falls back to the default
        // cart.
        val cartUiType = if (data?.isBaroQuickCart == true) CartButtonType.BARO_QUICK else CartButtonType.DEFAULT
        binding.btnCart.type = cartUiType
    }

    /**
     * 아이콘을 설정한다
     */
    private fun setIcon(data: MenuBarUiData?) {
        val binding = binding
        binding.btnMenuOrClose.setCompoundDrawables(
            0,
            if(isMenuDisplayable) DrawableRes2.svg_category else DrawableRes2.svg_close)

        AccessibilityHelper.setContentDescription(
            binding.btnMenuOrClose
            , if (isMenuDisplayable) {
                StringResourceIds.accessibility_category_select
            } else {
                StringResourceIds.accessibility_close
            }
        )
        // With null data, or any flag not true, the matching button is hidden with GONE, so it
        // takes no space.
        binding.btnSearch.visibility = if (data?.isUsingSearchButton == true) View.VISIBLE else View.GONE
        binding.btnLike.visibility = if (data?.isUsingLikeButton == true) View.VISIBLE else View.GONE
        binding.btnShare.visibility = if (data?.isUsingShareButton == true) View.VISIBLE else View.GONE
        // The like button's status is only updated when likeInfo is present; otherwise it keeps
        // its previous state.
        data?.likeInfo?.let { likeInfo ->
            LikeHelper.updateLikeStatus(likeInfo, binding.btnLike)
        }
    }

    /**
     * iconColor 설정
     */
    private fun setIconColor(iconColor: String?) {
        val binding = binding

        // 아이콘 색상 스타일 resource id 를 구한다.
        val rnid = BrandStoreUtils.getColorStyleByIconType(iconColor)
        // set icon color
        binding.btnMenuOrClose.normalSetRes = rnid
        // The same style id goes to every icon button. The like button's selected state always
        // uses a fixed style, whatever iconColor is.
        binding.btnSearch.normalSetRes = rnid
        binding.btnLike.normalSetRes = rnid
        binding.btnLike.selectedSetRes = R.style.btn_icon_primary_01
        binding.btnShare.normalSetRes = rnid
        binding.btnCart.setColorSetRes(rnid)

    }

    /**
     * 로고를 설정한다
     */
    private fun setLogo(data: MenuBarUiData?) {
        val binding = binding

        // 모두 보이지 않도록 처리한다.
        binding.sdBrandImage.visibility = View.GONE
        // Both logo views are hidden first, so null data leaves no logo and a mode switch never
        // shows both views.
        binding.tvBrandNm.visibility = View.GONE
        data ?: return

        // 1. text show/hide
        if (data.isDisplayTextLogo) {
            // text 보이기
            binding.tvBrandNm.visibility = View.VISIBLE

            /**
             * 브랜드 텍스트 마진처리
             */
            fun updateTextLogoMargin() {
                // The margin is the larger of the menu button's right edge and the gap from the
                // bar's right edge to the barrier. Example: button right 120, bar right 1080,
                // barrier left 900 gives max(120, 180) = 180 on both sides, which keeps the text
                // centred clear of both button groups.
                val intLeftMargin = Math.max(binding.btnMenuOrClose.right, right - binding.brBtn.left)
                val lp = binding.tvBrandNm.layoutParams as MarginLayoutParams
                lp.leftMargin = intLeftMargin
                lp.rightMargin = intLeftMargin
                binding.tvBrandNm.layoutParams = lp
                binding.tvBrandNm.text = data.spcShopNm
            }
            // Deferred with post because the positions used above are only valid after layout; the
            // text is set inside the same deferred call.
            post(::updateTextLogoMargin)
        }
        else {
            binding.sdBrandImage.visibility = View.VISIBLE
            // The store name becomes the image's accessibility description, since no text is shown
            // in image mode.
            AccessibilityUtils.setContentDescription(binding.sdBrandImage, data.spcShopNm)
            when(data.logoGravity) {
                // Places the image between the menu button and the barrier, biased to the start
                // with an 8-unit left margin, and fits it to the vertical centre.
                MenuBarUiData.LogoGravity.LEFT -> {
                    // constraint layout 정렬
                    val lp = (binding.sdBrandImage.layoutParams as LayoutParams)
                    lp.leftMargin = UiFormatUtils.toPx(8).roundToInt()
                    lp.horizontalBias = 0f
                    lp.startToStart = LayoutParams.UNSET
                    lp.startToEnd = binding.btnMenuOrClose.id
                    lp.endToEnd = LayoutParams.UNSET
                    lp.endToStart = binding.brBtn.id
                    // The max size from the data is converted to pixels and rounded, capping the
                    // logo while its width follows the aspect ratio that LogoImageListener sets.
                    lp.matchConstraintMaxWidth = DimensionUtils.toPx(data.logoMaxSize.width).roundToInt()
                    lp.matchConstraintMaxHeight = DimensionUtils.toPx(data.logoMaxSize.height).roundToInt()
                    binding.sdBrandImage.layoutParams = lp
                    binding.sdBrandImage.hierarchy.actualImageScaleType = FIT_CENTER_VERTICAL
                }
                // Constrains the image to both parent edges with 0.5 bias, clearing the LEFT-mode
                // links and margin so a previous LEFT layout does not carry over.
                MenuBarUiData.LogoGravity.CENTER -> {
                    val lp = (binding.sdBrandImage.layoutParams as LayoutParams)
                    lp.leftMargin = 0
                    lp.horizontalBias = 0.5f
                    lp.startToStart = LayoutParams.PARENT_ID
                    lp.startToEnd = LayoutParams.UNSET
                    lp.endToEnd = LayoutParams.PARENT_ID
                    lp.endToStart = LayoutParams.UNSET
                    lp.matchConstraintMaxWidth = DimensionUtils.toPx(data.logoMaxSize.width).roundToInt()
                    lp.matchConstraintMaxHeight = DimensionUtils.toPx(data.logoMaxSize.height).roundToInt()
                    binding.sdBrandImage.layoutParams = lp
                    binding.sdBrandImage.hierarchy.actualImageScaleType = ScalingUtils.ScaleType.FIT_CENTER
                }
            }

            // image load
            FrescoImageLoader.loadImage(
                200,
                binding.sdBrandImage,
                data.logoImgUrl ?: "",
                null,
                LogoImageListener(binding)
            )
        }
    }

    /**
     * The tag is set first because openMenu and every click handler read the menu data from it.
     * brandStoreInfo defaults to null, and openMenu passes that value on as is.
     */
    fun setData(
        data: MenuBarUiData?,
        bridgeCallback: ScreenContext?,
        brandStoreInfo: BrandStoreInfo? = null
    ) {
        // 먼저 처리..
        tag = data

        // 바인딩
        logData = data?.logData
        this.bridgeCallback = bridgeCallback
        this.brandStoreInfo = brandStoreInfo

        // background 색상 설정
        setBackgroundColor(StringUtils2.toColorIntSafe(data?.bgColor, Color.WHITE))
        // Icon colours are applied before setIcon, and after the background set just above.
        setIconColor(data?.iconColor)
        setIcon(data)
        setLogo(data)
        setCart(data)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 이벤트 핸들러 등록
        EventBus.get().register(this, EventRegistrationHelper.getRegistClass(this, BrandStoreMenuBar::class.java))

        // Only fills the context when setData did not supply one or it was cleared on an earlier
        // detach.
        if(bridgeCallback == null) {
            bridgeCallback = findViewTreeBridgeCallback(this)
        }
    }

    /**
     * Unregisters before the super call and clears the context; after a reattach the context comes
     * from the view tree, not from the last setData.
     */
    override fun onDetachedFromWindow() {
        // 이벤트 해제
        EventBus.get().unRegister(this, EventRegistrationHelper.getRegistClass(this, BrandStoreMenuBar::class.java))
        bridgeCallback = null
        super.onDetachedFromWindow()
    }

    // 클립리스트 변경에 따른 좋아요 업데이트 수행
    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    fun onUpdateMyClipList() {
        // Called via the EventBus tag while the bar is attached, so the like button follows clip
        // list changes made elsewhere.
        binding.btnLike.updateLikeState()
    }

    /**
     * 메뉴 펼치기
     */
    fun openMenu() {
        // layer열기 통지
        val menuData = this.tag as? MenuBarUiData ?: return
        // The log is sent before the callback check, so it is recorded even when the callback
        // blocks opening. The area label depends on quick cart mode.
        val log1 = menuData.logData
        val areaStr = if (menuData.isBaroQuickCart) "카테고리" else "메뉴"
        sendReacting("t00060", log1, UnitTextInfo("tarea_addt_val", areaStr))
        // A callback returning true means it handled the open itself, so neither menu screen is
        // added.
        if(menuCallback?.onOpenMenuLayer() == true) {
            // 열리지 않아요.
            return
        }

        // 바로퀵모드?
        if(menuData.isBaroQuickCart) {
            // 바로퀵 카테고리 열기
            FragmentStackManager2.addScreen(SsgApplication.sActivityContext, BaroQuickLnbFragment.newInstance(
                BaseFragment.createBundle(bridgeCallback?.displayMall ?: MallManager.getTopDisplayMall())
            , brandStoreInfo))
            // 상태바 색 바꾸기
            SystemBarColorHelper.setSystemBarColor(resources)
            // Quick cart mode opens the quick category screen and skips the selection menu below.
            return
        }

        // menu data 만들기

        // 전달받은 선택정보에 있는 이전선택한 내용은 날려준다.
        val menuData2 = menuData.selectionUiData?.let {

            // 상태는 비워줘야 한다.
             clearSelection(it.menuList)
             // clearSelection resets the flags on the original item objects, and filterNotNull
             // makes a new list of those same items, so the data held in the tag is also cleared.
             it.copy(menuList = it.menuList.filterNotNull().toCollection(ArrayList()))
        }

        // The copy takes the shop values plus the cleaned selection data; apply then sets the
        // display flags, logo gravity and max size from the original, so the selection screen sees
        // the same bar setup.
        val newData = menuData.copy(
            menuData.spcShopId,
            menuData.spcShopNm,
            menuData.bgColor,
            menuData.iconColor,
            menuData.logoImgUrl,
            menuData.likeInfo,
            menuData.shareInfo,
            menuData2
        ).apply {
            isDisplayTextLogo = menuData.isDisplayTextLogo
            isUsingSearchButton = menuData.isUsingSearchButton
            isUsingLikeButton = menuData.isUsingLikeButton
            isUsingShareButton = menuData.isUsingShareButton
            isBaroQuickCart = menuData.isBaroQuickCart
            logoGravity = menuData.logoGravity
            logoMaxSize = menuData.logoMaxSize
        }

        // The display mall falls back to the top display mall when no screen context is set.
        FragmentStackManager2.addScreen(
            SsgApplication.sActivityContext
            , BrandStoreMenuBarSelectionFragment.newInstance(newData, menuCallback, bridgeCallback?.displayMall ?: MallManager.getTopDisplayMall()))
    }

    /**
     * Walks the menu tree depth first, skipping null entries and any holder whose data is not a
     * DispMenuItem, and deselects every item and its descendants.
     */
    private fun clearSelection(menuList: List<HolderInfo?>) {
        menuList.filterNotNull().forEach {
            (it.data as? DispMenuItem?)?.let { item ->
                item.isSelected = false
                clearSelection(item.childList)
            }
        }
    }

    /**
     * Every layout params object set here, including the one from init, gets the resource height,
     * so callers cannot change the bar's height. Null is passed through unchanged.
     */
    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        params?.let {
            // 높이는 항상 resource 파일내용을 따른다.
            it.height = resources.getDimensionPixelSize(DimensionIds.brand_store_menu_bar_height)
        }
        super.setLayoutParams(params)
    }

    /**
     * Identity hash, so two distinct bars never compare by content.
     */
    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    /**
     * Returns the bar itself as the hosted object.
     */
    override fun getObject(): Any {
        return this
    }

    companion object {

        /**
         * 메뉴,닫기 버튼
         */
        fun onMenuOrCloseClick(bar: BrandStoreMenuBar, v: View) {
            // In close mode this asks the screen to go back, and does nothing when no screen
            // context is set.
            if(bar.isMenuDisplayable) {
                bar.openMenu()
            }
            else {
                bar.bridgeCallback?.screen?.onBackPressed()
            }
        }

        fun onLogoClick(bar: BrandStoreMenuBar, v: View) {
            // Without a callback, a logo click does nothing.
            bar.menuCallback?.onClickLogo()
        }

        fun onSearchClick(bar: BrandStoreMenuBar, v: View) {
            // The log is sent before the tag check, so it is recorded even when no menu data
            // exists.
            sendReacting("t00060", bar.logData, UnitTextInfo("tarea_addt_val", "검색창"))
            // spc 매장 검색화면 열기
            val menuData = bar.tag as? MenuBarUiData ?: return
            // The shop id, name and quick cart flag all come from the data kept in the tag.
            bar.bridgeCallback?.let { screenContext ->
                UrlRouter.openSpcShopSearchHome(screenContext, menuData.spcShopId, menuData.spcShopNm, menuData.isBaroQuickCart)
            }
        }

        fun onLikeClick(bar: BrandStoreMenuBar, v: View) {

            // The like toggle needs both likeInfo and a screen context; without either only the
            // log is sent.
            sendReacting("t00060", bar.logData, UnitTextInfo("tarea_addt_val", "좋아요"))
            val menuData = bar.tag as? MenuBarUiData ?: return

            menuData.likeInfo?.let { likeInfo ->
                bar.bridgeCallback?.let { screenContext ->
                    LikeHelper.onLikeClickNew(likeInfo, menuData.logData, screenContext, bar.binding.btnLike)
                }

            }

        }

        fun onShareClick(bar: BrandStoreMenuBar, v: View) {

            // Uses a different reacting code from the other buttons. shareInfo and the screen
            // context are passed on even when null.
            sendReacting("t00018", bar.logData, UnitTextInfo("tarea_addt_val", "매장_공유하기"))
            val menuData = bar.tag as? MenuBarUiData ?: return
            val shareData = menuData.shareInfo
            ShareHelper.share(shareData, bar.bridgeCallback)
        }

        fun onCartClick(bar: BrandStoreMenuBar, v: View) {

            sendReacting("t00060", bar.logData, UnitTextInfo("tarea_addt_val", "장바구니"))
            val menuData = bar.tag as? MenuBarUiData ?: return
            // The quick cart flag that set the cart button type in setCart also chooses which cart
            // page opens.
            if(menuData.isBaroQuickCart) {
                CartActions.loadBaroQuickCart()
            }
            else {
                CartActions.loadCartPage()
            }
        }
    }
}
