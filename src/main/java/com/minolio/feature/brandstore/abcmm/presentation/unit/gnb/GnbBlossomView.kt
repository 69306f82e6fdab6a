/*
 * Builds a brand store's top navigation header from one GnbBlossomViewUiData: header and logo
 * images, icon colors, clip (like), share and search controls, a sub-menu list, the cart button
 * and a sticky menu bar. initView must run first, because it stores the BridgeCallback and creates
 * the menu adapter that setData relies on. Header clicks send reacting logs built from logData
 * before routing onward. A one-time tooltip on the clip button is inflated asynchronously and
 * closed by touch, a 3000 ms timer, a clip tap or window detach. While attached, an EventBus
 * subscription refreshes the clip state.
 */
package com.minolio.feature.brandstore.abcmm.presentation.unit.gnb

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.transition.Fade
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.environs.SsgApplication
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.MenuBarUiData
import com.tool.drawable.dsystem.SsgBrandDrawable
import com.tool.layoutmanager.mxexpand.MaxExpandLayoutManager
import com.tool.sticky.StickyLayout
import com.tool.viewgroup.MaskingFrameLayout
import java.lang.ref.WeakReference
import java.util.Date
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils
import unnamed.AdminHost
import kr.co.minolio.R
import unnamed.BrandStoreGnbBinding
import unnamed.BrandStoreUtils
import unnamed.BridgeCallback
import unnamed.CartActions
import unnamed.CommType
import unnamed.ConfirmDialogHelper
import unnamed.CustomAlertDialog
import unnamed.DateUtil
import unnamed.EventBus
import unnamed.EventRegistrationHelper
import unnamed.EventTag
import unnamed.FragmentStackManager2
import unnamed.FrescoImageLoader
import unnamed.GnbBlossomHeaderUiData
import unnamed.GnbBlossomMenuUiData
import unnamed.GnbBlossomViewUiData
import unnamed.LayoutIds
import unnamed.LikeHelper
import unnamed.LikeItemInfo
import unnamed.LoginCallback3
import unnamed.LoginChecker
import unnamed.MallManager
import unnamed.ReactingLogProvider
import unnamed.ShareHelper
import unnamed.SpacingItemDecoration2
import unnamed.SsgPrefs
import unnamed.StringResourceIds
import unnamed.StringUtils
import unnamed.TabMenuAdapter
import unnamed.UrlRouter
import unnamed.ViewIds
import unnamed.checkIfNonMember
import unnamed.sendReacting

class GnbBlossomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), AdminHost {
    /**
     * The sticky container callbacks below control this bar's visibility, and setStickyMenuView
     * and initView supply its data and logo callback.
     */
    private val stickyMenuView
        get() = binding.vStickyMenuBar


    val stickyLayout: StickyLayout
        get() = binding.lySticky

    /**
     * Assigned in init during construction, so every later member finds it set.
     */
    private lateinit var binding: BrandStoreGnbBinding
    var bridgeCallback: BridgeCallback? = null
    var menuAdapter: TabMenuAdapter? = null
    var logData: ReactingLogData? = null
    /**
     * inflateTooltip creates it and nothing here resets it to null, so showTooltipPopup inflates
     * at most one tooltip per view instance.
     */
    var tooltipPopup: PopupWindow? = null
    /**
     * Set by the first dismissTooltipPopUp call, including the one on window detach. After that,
     * showTooltip refuses to show the popup.
     */
    var tooltipDismissed = false
    /**
     * Held weakly, so a logo tap runs the lambda only while something else still references it.
     * Otherwise the tap does nothing.
     */
    var onLogoClicked: WeakReference<() -> Unit>? = null
    /**
     * setData recomputes this from the package mall's siteNo, and the tooltip is offered only when
     * it equals "6005".
     */
    private var isSiteNo6005 = true

    /**
     * showTooltip posts this with a 3000 ms delay and dismissTooltipPopUp removes it, so a manual
     * dismiss cancels the pending timeout.
     */
    private val dismissRunnable = Runnable {
        onTooltipTimeout()
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The layoutParams are set first so the header spans the full width and wraps its height.
        binding = BrandStoreGnbBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * The sticky menu bar shows only while the header sits in a sticky container and hides again
     * on detach.
     */
    fun onAttachedToStickyContainer() {
        stickyMenuView.isVisible = true
    }

    fun onDetachedFromStickyContainer() {
        stickyMenuView.isVisible = false
    }

    /**
     * The AdminHost identity is the view itself and its identity hash, whatever equals or hashCode
     * do.
     */
    override fun getObject(): Any {
        return this
    }

    override fun getHashCode(): Int {
        return System.identityHashCode(this)
    }

    /**
     * receiveClipList gets UPDATE_MY_CLIP_LIST only between this registration and the unregister
     * in onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        EventBus.get().register(this, EventRegistrationHelper.getRegistClass(this, GnbBlossomView::class.java))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Dismissing without animation here also sets tooltipDismissed, so a re-attached header
        // never shows the tooltip again.
        dismissTooltipPopUp(false)
        EventBus.get().unRegister(this, EventRegistrationHelper.getRegistClass(this, GnbBlossomView::class.java))
        super.onDetachedFromWindow()
    }

    /**
     * Three checks must all pass: the site flag, no popup created yet, and the stored date check
     * for this brandStoreId. The clip button serves as both the anchor and the drop-down target.
     */
    fun showTooltipPopup(brandStoreId: String) {
        if (isSiteNo6005
            && null == tooltipPopup //툴팁이 화면에 보여지지 않고있는 상태
            && DateUtil.isJustForToday(SsgPrefs.getBlossomTooltip(brandStoreId))
        ) {
            // Inflation is asynchronous, so the date is saved right after this call, before the
            // popup actually appears.
            inflateTooltip(binding.btnClip as ViewGroup, binding.btnClip)
            //미리 표시 했다고 저장해 둠.
            saveTooltipShownToday(brandStoreId)
        }
    }

    fun saveTooltipShownToday(id: String) {
        val date = Date(System.currentTimeMillis())
        // Builds 23:59:59 of the current local day. For example, a call at 14:30 stores that same
        // day's 23:59:59 in epoch millis, which is the value later given to
        // DateUtil.isJustForToday.
        val nextDate = Date(date.year, date.month, date.date, 23, 59, 59)
        SsgPrefs.setBlossomTooltip(id, nextDate.time)
    }

    /**
     * menuAdapter and bridgeCallback are reached through safe calls, so without initView the menu
     * list stays empty, the clip button stays unbound and search taps do not route.
     */
    fun setData(data: GnbBlossomViewUiData) {
        // The builder result may be null, which leaves logData null for every later sendReacting
        // call.
        logData = ReactingLogProvider(bridgeCallback).makeDefaultReactBuilder(
            "00042_000000090",
            null,
            CommType.SPCSHOP,
            data.menuBarUiData.spcShopId
        )?.get()
        // The adapter gets the same log data, so sub-menu clicks log with the header's context.
        menuAdapter?.logData = logData

        onLogoClicked = WeakReference(data.onLogoClicked)
        isSiteNo6005 = "6005" == MallManager.getPackageMall().siteNo

        // A missing or unparsable bgColor gets Color.WHITE as the fallback argument.
        setBackgroundColor(StringUtils.toColorIntSafe(data.headerUiData.bgColor, Color.WHITE))

        setHeaderImage(data.headerUiData)
        setLogoImage(data.headerUiData)
        setMenuImage(data.headerUiData.iconType)
        setClip(data.headerUiData)
        setShare(data.headerUiData)
        bindSearchBar(data.headerUiData, data.brandStoreId)
        setMenuListView(data.menuListUiData)

        setStickyMenuView(data.menuBarUiData)
        setCartCount()
        setCartButtonClick()
    }

    private fun setLogoImage(data: GnbBlossomHeaderUiData) {
        FrescoImageLoader.loadImage(700, binding.logoImage, data.logoImageUrl.orEmpty(), null)
        AccessibilityUtils.setContentDescription(
            binding.logoImage,
            String.format("%s %s", data.spcshopNm, context.getString(StringResourceIds.accessibility_appbar_go_home))
        ) //매장명.홈으로 이동
        // This logo and the sticky bar's onClickLogo both invoke the same weakly held lambda.
        binding.logoImage.setOnClickListener {
            onLogoClicked?.get()?.invoke()
        }
    }

    private fun setHeaderImage(data: GnbBlossomHeaderUiData) {
        FrescoImageLoader.loadImage(
            200, binding.headerImage, data.headerImageUrl.orEmpty(), null
        )
    }

    /**
     * 상단 Tooltip 팝업
     */
    fun inflateTooltip(
        anchorView: ViewGroup, topAnchorView: View
    ) {
        // The layout is inflated off-thread with a null parent, and the callback then builds the
        // popup from the detached view on the main thread.
        AsyncLayoutInflater(anchorView.context).inflate(
            LayoutIds.view_brand_store_blossom_gnb_tooltip,
            null,
            { inflatedView: View, resId: Int, parent: ViewGroup? ->
                inflatedView.findViewById<MaskingFrameLayout>(ViewIds.mflContainer)?.apply {
                    setMask(SsgBrandDrawable())
                }

                // An UNSPECIFIED measure gives the content its natural size. showTooltip needs
                // that width for its horizontal offset before the popup has been laid out.
                inflatedView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                tooltipPopup = PopupWindow(inflatedView)
                // Stores the popup on the clip button under ViewIds.data.
                anchorView.setTag(ViewIds.data, tooltipPopup) //data

                showTooltip(anchorView, topAnchorView, tooltipPopup!!)
            })
    }

    private fun setShare(data: GnbBlossomHeaderUiData) {
        // The button shows only when shareInfo exists, yet its click shares data.origin.
        binding.btnShare.visibility = if (data.shareInfo == null) GONE else VISIBLE
        binding.btnShare.setOnClickListener{
            sendReacting("t00018", logData, arrayOf(UnitTextInfo("tarea_addt_val", "매장_공유하기")))
            ShareHelper.share(data.origin, bridgeCallback)
        }
    }



    private fun onTooltipTimeout() {
        dismissTooltipPopUp()
    }

    fun dismissTooltipPopUp(hasAnim: Boolean = true) {
        //실행된 이상 다시는 보여지지 않도록
        tooltipDismissed = true
        //남아 있는 Closing Tick 있으면서 제거 시킨다
        removeCallbacks(dismissRunnable)
        //현재 보여지는 상태면 제거
        if (tooltipPopup?.isShowing == true) {
            // A zero-length Fade exit transition makes the popup disappear instantly, which window
            // detach uses.
            if (!hasAnim) {
                tooltipPopup?.exitTransition = Fade().setDuration(0)
            }
            tooltipPopup?.dismiss()
        }
    }



    /**
     * 팝업을 적절한 위치에 보이기
     */
    fun showTooltip(itemView: ViewGroup, imageView: View, layerPopup: PopupWindow) {
        // An 8dp vertical gap below the anchor, converted to pixels. For example, at density 3.0
        // it becomes 24 px.
        val y: Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, itemView.context.resources.displayMetrics).roundToInt()

        // Skips when the popup is already showing or any dismissal has run, including one that
        // happened while inflation was still pending.
        if (!layerPopup.isShowing && !tooltipDismissed) {
            layerPopup.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layerPopup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            //팝업 터치 시 종료되도록
            layerPopup.setTouchInterceptor  { v: View, event: MotionEvent? ->
                v.performClick()
                // Any touch delivered to the popup dismisses it. Returning false lets the popup
                // still handle the event normally.
                dismissTooltipPopUp()
                false
            }
            layerPopup.animationStyle = R.style.blossomTooltipPopup
            // The x offset aligns the right edges. A 120 px button and a 300 px tooltip give -180,
            // so the tooltip extends left from the button's right edge.
            layerPopup.showAsDropDown(imageView, imageView.measuredWidth - layerPopup.contentView.measuredWidth, y)

            postDelayed(dismissRunnable, 3000)
        }
    }

    /**
     * One iconType sets the color sets of the cart, menu, share and clip buttons, plus the search
     * tint and text color. The clip's selected state keeps a fixed style.
     */
    private fun setMenuImage(iconType: String) {
        val colorRes = BrandStoreUtils.getColorStyleByIconType(iconType)
        binding.cartView.setColorSetRes(colorRes)
        binding.menuButton.normalSetRes = colorRes
        binding.btnShare.normalSetRes = colorRes
        binding.btnClip.normalSetRes = colorRes
        binding.btnClip.selectedSetRes = R.style.btn_icon_primary_01
        val tintColor = BrandStoreUtils.getColorByIconType(iconType)
        binding.btnSearch.imageTintList = ColorStateList.valueOf(tintColor)

        val textColor = BrandStoreUtils.getTextColorByIconType(iconType)
        binding.tvInputSearch.setTextColor(
            ResourcesCompat.getColor(
                binding.tvInputSearch.context.resources, textColor, null
            )
        )
    }

    fun bindSearchBar(data: GnbBlossomHeaderUiData, storeId: String?) {
        // A valid searchColor wins, with translucent white as the parse fallback. Otherwise the
        // iconType mapping supplies the color.
        val inputBgColor =
            if (StringUtils.isValid(data.searchColor)) {
                StringUtils.toColorIntSafe(
                    data.searchColor,
                    Color.parseColor("#40FFFFFF")
                )
            } else {
                val colorRes = BrandStoreUtils.getSearchBarColorByIconType(data.iconType)
                ResourcesCompat.getColor(
                    binding.lyInput.resources,
                    colorRes,
                    null
                )
            }

        (binding.lyInput.background as? GradientDrawable)?.setColor(inputBgColor)

        binding.tvInputSearch.text = String.format(
            "%s 상품 검색",
            data.spcshopNm
        )

        // Every tap is logged, but routing to the shop search home happens only when
        // bridgeCallback is set. storeId may be null.
        binding.lyInput.setOnClickListener {
            sendReacting("t00060", logData, arrayOf(UnitTextInfo("tarea_addt_val", "검색창")))
            bridgeCallback?.let { cb ->
                UrlRouter.openSpcShopSearchHome(
                    cb, storeId, data.spcshopNm, false
                )
            }
        }
    }

    /**
     * A null menu model hides the list and leaves the adapter's previous items in place.
     */
    private fun setMenuListView(data: GnbBlossomMenuUiData?) {
        if (null != data) {
            binding.cstlSubMenu.visibility = VISIBLE
            menuAdapter?.setData(data.menuList)
        } else {
            binding.cstlSubMenu.visibility = GONE
        }
    }

    /**
     * Call once, before setData. Each call adds another SpacingItemDecoration2 and replaces the
     * adapter and callbacks.
     */
    fun initView(bridgeCallback: BridgeCallback) {
        this.bridgeCallback = bridgeCallback
        menuAdapter = TabMenuAdapter(bridgeCallback)

        val cstlSubMenu = binding.cstlSubMenu
        cstlSubMenu.addItemDecoration(SpacingItemDecoration2(15,4))
        cstlSubMenu.layoutManager = MaxExpandLayoutManager(
            cstlSubMenu.context, Int.MAX_VALUE
        )
        cstlSubMenu.adapter = menuAdapter

        binding.menuButton.setOnClickListener {
            onMenuButtonClick()
        }

        stickyMenuView.setCallback(object : BrandStoreMenuBar.MenuBarCallback{
            override fun onClickLogo() { onLogoClicked?.get()?.invoke() }
        })
    }

    private fun onMenuButtonClick() {
        stickyMenuView.openMenu()
    }

    private fun setClip(data: GnbBlossomHeaderUiData) {
        data.clipInfo?.let {
            bindClip(it, bridgeCallback)
        }
    }
    /**
     * Without a bridgeCallback, the clip button is neither shown nor given a click listener.
     * LikeHelper sets its initial state.
     */
    @Suppress("SameParameterValue")
    fun bindClip(iLikeData: LikeItemInfo, bridgeCallback: BridgeCallback?) {
        if (bridgeCallback == null) return
        binding.btnClip.visibility = VISIBLE
        LikeHelper.updateLikeStatus(iLikeData, binding.btnClip)
        binding.btnClip.setOnClickListener {
            onClipClick(iLikeData, bridgeCallback, it)
        }
    }

    /**
     * A clip tap also closes the tooltip. A selected button goes straight to
     * LikeHelper.onLikeClick. An unselected one needs login: logged-out users pass through the
     * login screen, and LoginCallback opens the push dialog once login succeeds.
     */
    private fun onClipClick(iLikeData: LikeItemInfo, bridgeCallback: BridgeCallback, it: View) {
        sendReacting("t00060", logData, arrayOf(UnitTextInfo("tarea_addt_val", "좋아요")))
        dismissTooltipPopUp()
        if(binding.btnClip.isSelected){
            LikeHelper.onLikeClick(iLikeData, bridgeCallback, binding.btnClip)
        }else{
            if (LoginChecker.isLogin()) {
                // When checkIfNonMember returns true, no dialog opens here.
                if(!checkIfNonMember())showPushLikeDialog(iLikeData, bridgeCallback)
            }else{
                FragmentStackManager2.showLoginScreen(
                    bridgeCallback.fragmentActivity,
                    Bundle(),
                    LoginCallback(iLikeData, bridgeCallback)
                )
            }
        }
    }

    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    fun receiveClipList(){
        binding.btnClip.updateLikeState()
    }

    /**
     * Declared inner so the dialog it opens after login can reach this view's clip button.
     */
    private inner class LoginCallback(val likeData: LikeItemInfo, val bridgeCallback: BridgeCallback) :
        LoginCallback3 {
        override fun finishLogin(isLoginSuccess: Boolean) {
            if (isLoginSuccess && !checkIfNonMember()) {
                showPushLikeDialog(likeData, bridgeCallback)
            }
        }
    }

    /**
     * The dialogs use SsgApplication.sActivityContext, not this view's context. If push, ad push
     * and private push are all enabled, a done dialog applies the like on OK. Otherwise the
     * consent dialog applies it. Cancel applies nothing.
     */
    fun showPushLikeDialog(iLikeData: LikeItemInfo, bridgeCallback: BridgeCallback) {
        CustomAlertDialog.Builder(SsgApplication.sActivityContext)
            .setMessage(StringResourceIds.blossom_push_noti1)
            .setPositiveButton(StringResourceIds.blossom_push_like) { dialog: DialogInterface?, which: Int ->
                if (SsgPrefs.getPushEnable() && SsgPrefs.getPushAdEnable()) {
                    if (SsgPrefs.isPrivatePushEnable()) {
                        CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                            .setTitle(StringResourceIds.blossom_push_like_done)
                            .setMessage(StringResourceIds.blossom_push_noti2)
                            .setPositiveButton(StringResourceIds.ok) { dialog2, which2 ->
                                LikeHelper.onLikeClick(iLikeData, bridgeCallback, binding.btnClip)
                            }.show()
                    } else {
                        showPushConsentDialog(iLikeData, bridgeCallback)
                    }
                } else {
                    showPushConsentDialog(iLikeData, bridgeCallback)
                }
                // Dismissed in either branch, after the follow-up dialog has been opened.
                dialog!!.dismiss()
            }
            .setNegativeButton(StringResourceIds.cancel, null).show()
    }


    /**
     * Only the first listener passed to ConfirmDialogHelper.show applies the like.
     */
    fun showPushConsentDialog(
        iLikeData: LikeItemInfo, bridgeCallback: BridgeCallback
    ) {

        ConfirmDialogHelper.show(SsgApplication.sActivityContext, { dialog: DialogInterface?, which: Int ->
            LikeHelper.onLikeClick(iLikeData, bridgeCallback, binding.btnClip)
        }, null, true)
    }


    /**
     * Logs the tap, then opens the cart page without using bridgeCallback.
     */
    fun setCartButtonClick() {
        binding.cartView.setOnClickListener {
            sendReacting("t00060", logData, arrayOf(UnitTextInfo("tarea_addt_val", "장바구니")))
            CartActions.loadCartPage()
        }
    }

    fun setCartCount(){
        binding.cartView.setCartCount()
    }



    /**
     * Passes the current bridgeCallback, so the bar gets null if setData runs before initView.
     */
    private fun setStickyMenuView(data: MenuBarUiData) {
        stickyMenuView.setData(data, bridgeCallback)
    }

}
