/*
 * Builds a store header that shows header and logo images, tinted icons, a search bar, clip and
 * share buttons, a submenu strip, a sticky menu bar and menu and cart buttons. Inflation and
 * submenu setup happen once in the constructor, and setData then fills every part from one
 * GnbBlossomData. setData stores the callbacks and the reactingDepth1 prefix before calling the
 * setters, because the sticky menu and clip setters copy or need them. Each click logs through
 * sendReacting, using the prefix as it is at click time. While attached to a window the view stays
 * registered on EventBus, so a clip-list update refreshes the clip button.
 */
package com.minolio.base.presentation.gnb

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.minolio.base.data.entity.specialstore.MenuTree
import com.minolio.base.presentation.common.recycler.dynamic.view.StickyLayout
import com.minolio.base.presentation.productlist.specialstore.base.header.menubar.BrandStoreMenuBarView
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager

import java.util.ArrayList

import unnamed.AccessibilityUtils as AccessibilityChecker
import unnamed.AreaCode
import unnamed.BridgeCallback
import unnamed.CartActions as CartNavigator
import com.melvetix.data.DisplayMall
import kr.co.minolio.R
import unnamed.EventBus
import unnamed.EventTag
import unnamed.ImageLoader as GlideCache
import unnamed.GnbBlossomBinding
import com.minolio.base.presentation.gnb.GnbBlossomViewUiData as GnbBlossomData
import unnamed.HeaderUiData
import unnamed.ImageLoader
import unnamed.LikeStatus
import unnamed.LikeUtils
import unnamed.ListItem
import unnamed.LoadTag
import unnamed.MallManager
import unnamed.MenuListUiData
import unnamed.OptionReacting
import unnamed.ShareHelper as ShareUtils
import unnamed.SpacingItemDecoration
import unnamed.StoreHeaderData
import unnamed.SubMenuAdapter
import unnamed.EventSubscriber as ActivityHost
import unnamed.getClipColorByIconType
import unnamed.getColorByIconType
import unnamed.getRegistClass
import unnamed.getTextColorByIconType
import unnamed.sendReacting
import unnamed.StringUtils.toColorIntSafe

class GnbBlossomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr), ActivityHost {

    /**
     * Assigned once in init from the inflated layout, and every setter reaches child views through
     * it.
     */
    val binding: GnbBlossomBinding
    /**
     * Stays null until setData, and while null setStickyMenuView and bindClipButton leave their
     * views untouched.
     */
    private var bridgeCallback: BridgeCallback? = null
    /**
     * Starts as a no-op, so a logo tap before setData does nothing.
     */
    var onLogoClicked: (View) -> Unit = {}
    var onMenuClicked: ((View, StoreHeaderData) -> Unit)? = null
    var onSubMenuClicked: ((MenuTree) -> Unit)? = null
    /**
     * Read once at construction and passed on to the search landing call and the sticky menu bar.
     */
    private var displayMall: DisplayMall = MallManager.getTopDisplayMall()
    /**
     * Empty until setData, and listeners read it at click time, so a later setData also changes
     * what earlier-bound listeners log.
     */
    private var reactingDepth1: String = ""

    /**
     * Only MenuTree items are logged and forwarded, and other item types are ignored.
     */
    private val subMenuAdapter = SubMenuAdapter { view, position, data ->
        if (data is MenuTree) {
            sendReacting(reactingDepth1, "헤더", "메뉴리스트", data.tabItemNm)
            onSubMenuClicked?.invoke(data)
        }
    }

    val stickyLayout: StickyLayout
        get() = binding.lySticky

    val stickyMenuView: BrandStoreMenuBarView
        get() = binding.stickyMenuView

    init {
        layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // attachToRoot is true, so the layout's views become children of this ConstraintLayout.
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_brandstore_blossom_gnb,
                this,
                true,
            )
        binding.cstlSubMenu.apply {
            // This white background is replaced by the menu list colour once setMenuListView runs.
            setBgColor(Color.WHITE)
            addItemDecoration(SpacingItemDecoration(20, 5))
            setAdapter(subMenuAdapter)
        }
    }

    /**
     * Identity hash, so two headers are told apart even if they compare equal.
     */
    override fun getHashCode() = System.identityHashCode(this)

    override fun getObject(): Any = this

    override fun onAttachedToWindow() {
        // Registering on attach and unregistering on detach keeps the bus referencing the view
        // only while it is in a window.
        EventBus.get().register(this, getRegistClass(GnbBlossomView::class.java))
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBus.get().unRegister(this, getRegistClass(GnbBlossomView::class.java))
        super.onDetachedFromWindow()
    }

    /**
     * Invoked by EventBus for this tag, and it only refreshes the clip button's like state.
     */
    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    fun receiveClipList() {
        binding.btnClip.updateLikeState()
    }

    fun onAttachedToStickyContainer() {
        binding.stickyMenuView.isVisible = true
    }

    fun onDetachedFromStickyContainer() {
        binding.stickyMenuView.isVisible = false
    }

    /**
     * Only asks the cart button to refresh its own count, and this view passes no number.
     */
    fun setCartCount() {
        binding.cartButton.updateCartCount()
    }

    fun setCartButtonClick() {
        binding.cartButton.setOnClickListener {
            sendReacting(reactingDepth1, "헤더", "장바구니_클릭")
            CartNavigator.loadCartPage()
        }
    }

    /**
     * The listener keeps this call's data, so each call replaces the previous listener, while
     * onMenuClicked is read at click time.
     */
    fun setMenuButtonClick(data: StoreHeaderData) {
        binding.menuButton.setOnClickListener {
            sendReacting(reactingDepth1, "헤더", "메뉴_클릭")
            onMenuClicked?.invoke(binding.menuLayout, data)
        }
    }

    /**
     * Order matters: the fields are set first because the later setters read them, for example
     * spcshopNm "ABC" gives reactingDepth1 "ABC_블라썸관_메인".
     */
    fun setData(data: GnbBlossomData) {
        bridgeCallback = data.onFragmentBridgeCallback
        reactingDepth1 = String.format("%s_블라썸관_메인", data.headerUiData.spcshopNm)
        onLogoClicked = data.onLogoClicked
        onMenuClicked = data.onMenuClicked
        onSubMenuClicked = data.onSubMenuClicked
        setHeaderImage(data.headerUiData)
        setLogoImage(data.headerUiData)
        setMenuImage(data.headerUiData.iconType)
        setClip(data.headerUiData)
        setShare(data.headerUiData)
        bindSearchBar(data.headerUiData, data.brandStoreId)
        setMenuListView(data.menuListUiData)
        setStickyMenuView(data.menuBarUiData)
        setMenuButtonClick(data.menuBarUiData)
        setCartCount()
        setCartButtonClick()
    }

    /**
     * The bar fill falls back to #40FFFFFF, which is white at alpha 0x40 (about 25%).
     */
    fun bindSearchBar(iw: HeaderUiData, brandStoreId: String) {
        val bgColorInt = toColorIntSafe(iw.bgColor)
        binding.searchLayout.setBackgroundColor(bgColorInt)

        val searchColorInt =
            toColorIntSafe(iw.searchColor, Color.parseColor("#40FFFFFF"))
        val drawable: GradientDrawable? =
            (binding.inputLayout.background as? GradientDrawable)

        // The tint is applied only when the input background is a GradientDrawable, and any other
        // drawable keeps its colour.
        if (drawable != null) {
            drawable.setColor(searchColorInt)
        }

        binding.tvInputSearch.text = String.format("%s내 검색", iw.spcshopNm)

        binding.searchLayout.setOnClickListener {
            sendReacting(reactingDepth1, "헤더", "검색창_클릭")
            SearchHomeLandingManager.moveSearchHomeFromStore(
                displayMall,
                brandStoreId,
                iw.spcshopNm,
                5,
            )
        }
    }

    /**
     * A null header URL is passed as an empty string, and the black_alpha15 overlay is set before
     * loading starts.
     */
    private fun setHeaderImage(iw: HeaderUiData) {
        binding.headerImage.hierarchy.setOverlayImage(
            ContextCompat.getDrawable(
                this.rootView.context,
                R.drawable.black_alpha15,
            ),
        )
        val headerImageLoadTag =
            LoadTag(GnbBlossomView::class.java, "setLogoImage")
        GlideCache.loadImage(
            headerImageLoadTag,
            200,
            binding.headerImage,
            iw.headerImageUrl ?: "",
            null,
        )
    }

    private fun setLogoImage(iw: HeaderUiData) {
        val logoImageLoadTag =
            LoadTag(GnbBlossomView::class.java, "setHeaderImage")
        ImageLoader.loadImage(
            logoImageLoadTag,
            700,
            binding.logoImage,
            iw.logoImageUrl ?: "",
            null,
        )
        // Screen readers hear the shop name followed by the go-home string.
        AccessibilityChecker.setContentDescription(
            binding.logoImage,
            String.format(
                "%s %s",
                iw.spcshopNm,
                context.getString(R.string.accessibility_appbar_go_home),
            ),
        )
        // The lambda reads onLogoClicked on each tap, so later reassignment takes effect.
        binding.logoImage.setOnClickListener { onLogoClicked(it) }
    }

    /**
     * One icon type drives all tints: menu, cart, share and search icon share one colour, while
     * text and clip get their own.
     */
    private fun setMenuImage(iconType: String) {
        val iconDefaultColor = getColorByIconType(iconType)
        binding.menuButton.setColorFilter(iconDefaultColor)
        binding.cartButton.setDrawableColor(iconDefaultColor)
        binding.btnShare.setColorFilter(iconDefaultColor)
        binding.searchIcon.setColorFilter(iconDefaultColor)
        val textColor = getTextColorByIconType(iconType)
        binding.tvInputSearch.setTextColor(textColor)
        binding.btnClip.setButtonTint(getClipColorByIconType(iconType))
    }

    private fun setMenuListView(kv: MenuListUiData) {
        val bgColor =
            toColorIntSafe(kv.bgColor)
        binding.cstlSubMenu.setBackgroundColor(bgColor)

        // A null menuTree yields an empty list, which clears the strip.
        val itemList = ArrayList<ListItem>().apply {
            kv.menuTree?.forEach {
                add(ListItem(0, it))
            }
        }

        val iconColor = getColorByIconType(kv.iconType)
        subMenuAdapter.setTextColor(iconColor)
        subMenuAdapter.setItems(itemList)
    }

    /**
     * Skipped entirely when bridgeCallback is null, so the sticky bar keeps its previous data;
     * otherwise it gets copies of the current mall and callbacks, and later changes here reach it
     * only through another setData.
     */
    private fun setStickyMenuView(data: StoreHeaderData) {
        val callback = bridgeCallback
        if (callback != null) {
            binding.stickyMenuView.apply {
                this.displayMall = this@GnbBlossomView.displayMall
                this.bridgeCallback = callback
                this.onMenuClicked = this@GnbBlossomView.onMenuClicked
                this.onLogoClicked = this@GnbBlossomView.onLogoClicked
                // The area code pairs the page prefix with a sticky-specific second level.
                setData(data, AreaCode(reactingDepth1, "헤더_STICKY"))
            }
        }
    }

    private fun setClip(iw: HeaderUiData) {
        val clipInfo = iw.clipInfo
        if (clipInfo != null) {
            // Its getters read reactingDepth1 on each call rather than capturing it.
            val reacting = object : OptionReacting {
                override fun getReactingDepth1(): String {
                    return reactingDepth1
                }

                override fun getReactingDepth2(): String {
                    return "헤더"
                }
            }
            bindClipButton(clipInfo, bridgeCallback, reacting)
        }
    }

    /**
     * Does nothing without a bridge callback, and it only ever makes the button visible, never
     * hides it.
     */
    fun bindClipButton(
        likeStatus: LikeStatus,
        bridgeCallback: BridgeCallback?,
        reacting: OptionReacting,
    ) {
        bridgeCallback?.let { bCallback ->
            binding.btnClip.apply {
                isVisible = true
                // The current status is applied before the listener is set, so the button shows
                // state even before any tap.
                LikeUtils.updateLikeStatus(likeStatus, binding.btnClip)
                setOnClickListener {
                    sendReacting(
                        reacting.getReactingDepth1(),
                        reacting.getReactingDepth2(),
                        "좋아요_클릭",
                    )
                    LikeUtils.onLikeClick(likeStatus, reacting, bCallback, binding.btnClip)
                }
            }
        }
    }

    /**
     * The share button is shown only when shareInfo is non-null, and nothing here hides it again.
     */
    private fun setShare(iw: HeaderUiData) {
        val shareInfo = iw.shareInfo
        shareInfo?.run {
            val shareReacting = object : OptionReacting {
                override fun getReactingDepth1(): String {
                    return reactingDepth1
                }

                override fun getReactingDepth2(): String {
                    return "헤더"
                }
            }

            binding.btnShare.apply {
                isVisible = true
                setOnClickListener {
                    sendReacting(
                        shareReacting.getReactingDepth1(),
                        shareReacting.getReactingDepth2(),
                        "공유하기_클릭",
                    )
                    ShareUtils.share(shareInfo, bridgeCallback)
                }
            }
        }
    }
}
