/*
 * Draws a store header bar whose buttons, colors and logo placement depend on one of four menu
 * types, and turns each tap into a log event plus a navigation, search, like, share or cart
 * action. setData stores the menu type and reacting info and caches the header data in the root
 * view's tag. It then applies colors, button visibility, logo and like state in that order.
 * onClick reads the cached tag back, so taps do nothing until setData has run. While attached to a
 * window the view is registered on the event bus, so a clip-list event refreshes the like button.
 */
package com.minolio.feature.legacy.unit.menubar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.environs.SsgApplication
import com.minolio.feature.search_old.presentation.util.SearchHomeLandingManager
import unnamed.AccessibilityUtils
import unnamed.EventSubscriber as ActivityHost
import unnamed.BridgeCallback
import unnamed.CartActions as CartNavigator
import unnamed.ClassUtils
import unnamed.AccessibilityUtils as CollectionReactingFormat
import unnamed.StringUtils
import com.melvetix.data.DisplayMall as DisplayMallInfo
import kr.co.minolio.R
import unnamed.EventBus
import unnamed.EventTag
import unnamed.FragmentStack
import unnamed.ImageLoader
import unnamed.LikeStatus
import unnamed.LikeUtils
import unnamed.LoadTag
import unnamed.MallManager
import unnamed.StoreHeaderData as MenuBarData
import unnamed.IconColors as MenuBarDataProvider
import unnamed.ModuleSearchListener
import unnamed.OptionReacting
import unnamed.ReactingLogger
import unnamed.SearchListener
import unnamed.ShareHelper as ShareUtils
import unnamed.ViewBinding2
import unnamed.ViewIds

class SCBrandStoreMenuBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, ActivityHost {

    /**
     * Uses object identity rather than any overridden hashCode, so each bar instance reports its
     * own value to the host interface.
     */
    override fun getHashCode(): Int = System.identityHashCode(this)

    /**
     * The type picks the visible buttons, the color source and the logo slot, and also maps to a
     * search mode: NORMAL is 4, BLOSSOM is 5, MODULE is 2 and SPECIAL is 3.
     */
    enum class MenuType {
        NORMAL, BLOSSOM, MODULE, SPECIAL
    }

    /**
     * Receives the root view and the cached header data, not the tapped icon.
     */
    var onMenuClicked: ((v: View, menuData: MenuBarData) -> Unit)? = null

    var onLogoClicked: ((view: View?) -> Unit)? = null

    /**
     * Like taps need this: without it a clip tap only logs. It is also passed to share.
     */
    var bridgeCallback: BridgeCallback? = null

    /**
     * For search taps this listener wins over moduleSearchListener; if both are null the search
     * home landing is used.
     */
    var searchListener: SearchListener? = null
    var moduleSearchListener: ModuleSearchListener? = null

    /**
     * When null, taps are not logged, but their actions still run.
     */
    private var reactingInfo: OptionReacting? = null

    /**
     * Inflated attached to this FrameLayout; the root's tag doubles as the data cache that onClick
     * reads.
     */
    val binding: ViewBinding2 = ViewBinding2.inflate(
        LayoutInflater.from(context), this@SCBrandStoreMenuBarView, true
    )

    /**
     * Stays null until setData, which makes getSearchMode return null.
     */
    private var menuType: MenuType? = null
    /**
     * Read once at construction and only used as an argument when landing on search home.
     */
    var displayMall: DisplayMallInfo = MallManager.getTopDisplayMall()

    /**
     * Chooses the log label for the left icon tap: the menu label when true, the close label when
     * false.
     */
    private var leftMenuIcon: Boolean = true

    init {
        binding.ivMenu.setOnClickListener(this)

        binding.ivBack.setOnClickListener(this)

        binding.btnSearch.setOnClickListener(this)
        binding.btnClip.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.btnCart.setOnClickListener(this)

        binding.ivBrandImage.setOnClickListener(this)
        binding.ivCenterBrandImage.setOnClickListener(this)
    }

    /**
     * Swaps icon and accessibility text together so the spoken label matches the shown icon.
     */
    fun setLeftMenuIcon(isMenu: Boolean) {
        leftMenuIcon = isMenu
        binding.ivMenu.setImageResource(
            if (isMenu) R.drawable.blo_all_ic_menu_black else R.drawable.blo_all_ic_cancle_black
        )
        AccessibilityUtils.setContentDescription(
            binding.ivMenu,
            if (isMenu) R.string.accessibility_category_select else R.string.accessibility_close
        )
    }

    /**
     * Returns null before setData has set a type, and that null is passed on to the search landing
     * call.
     */
    private fun getSearchMode(): Int? {
        return when (menuType) {
            MenuType.NORMAL -> {
                4
            }

            MenuType.BLOSSOM-> {
                5
            }

            MenuType.MODULE-> {
                2
            }

            MenuType.SPECIAL-> {
                3
            }

            else -> null
        }
    }

    /**
     * White is the fallback value given for a null or unusable color string.
     */
    private fun setMenuColor(bgColor: String?) {
        binding.root.setBackgroundColor(StringUtils.toColorIntSafe(bgColor, Color.WHITE))
    }

    /**
     * Every button except clip shares one icon color; the clip button gets its own tint for the
     * same icon type.
     */
    private fun setMenuImage(iconColor: String?) {
        val buttonColor: Int = MenuBarDataProvider.getColorByIconType(iconColor)
        binding.ivMenu.setColorFilter(buttonColor)
        binding.ivBack.setColorFilter(buttonColor)

        binding.btnCart.setDrawableColor(buttonColor)

        binding.btnShare.setColorFilter(buttonColor)
        binding.btnSearch.setColorFilter(buttonColor)
        // Clip 버튼은 별도 색상 사용
        binding.btnClip.setButtonTint(MenuBarDataProvider.getClipColorByIconType(iconColor))
    }

    /**
     * Each branch sets all four buttons explicitly, so reusing the bar with another type leaves no
     * stale visibility. BLOSSOM shows only cart, MODULE only search, and NORMAL and SPECIAL are
     * identical. Menu and back icons are left to setBackButton.
     */
    private fun setMenuVisible(menuType: MenuType) = menuType.run {
        when (menuType) {
            MenuType.BLOSSOM -> {
                binding.btnSearch.visibility = View.GONE
                binding.btnClip.visibility = View.GONE
                binding.btnShare.visibility = View.GONE
                binding.btnCart.visibility = View.VISIBLE
            }

            MenuType.NORMAL -> {
                binding.btnSearch.visibility  = View.VISIBLE
                binding.btnClip.visibility = View.VISIBLE
                binding.btnShare.visibility = View.VISIBLE
                binding.btnCart.visibility = View.GONE
            }
            MenuType.SPECIAL -> {
                binding.btnSearch.visibility  = View.VISIBLE
                binding.btnClip.visibility = View.VISIBLE
                binding.btnShare.visibility = View.VISIBLE
                binding.btnCart.visibility = View.GONE
            }
            MenuType.MODULE -> {
                binding.btnSearch.visibility  = View.VISIBLE
                binding.btnClip.visibility = View.GONE
                binding.btnShare.visibility = View.GONE
                binding.btnCart.visibility = View.GONE
            }
        }
    }

    /**
     * BLOSSOM uses the centered logo and every other type the left one; the unused view is hidden.
     * A null logo URL becomes an empty string. The description is the store name, a space, and the
     * go-home text.
     */
    fun bindBrandImage(menuType: MenuType, menuData: MenuBarData) {
        val imageView: AppCompatImageView

        if (menuType == MenuType.BLOSSOM) {
            binding.ivBrandImage.visibility = View.GONE
            imageView = binding.ivCenterBrandImage
            imageView.visibility = View.VISIBLE
        } else {
            binding.ivCenterBrandImage.visibility = View.GONE
            imageView = binding.ivBrandImage
            imageView.visibility = View.VISIBLE
        }

        val url = menuData.logoImage ?: ""
        ImageLoader.loadImage(LoadTag(SCBrandStoreMenuBarView::class.java, "setLogoImage"), 200, imageView, url)

        val contentDescription = String.format("%s %s", menuData.storeName, context.getString(R.string.accessibility_appbar_go_home))
        CollectionReactingFormat.setContentDescription(imageView, contentDescription)
    }

    /**
     * Registers before calling super; detaching undoes this.
     */
    override fun onAttachedToWindow() {
        // 이벤트 리스너 등록
        EventBus.get().register(this, ClassUtils.getRegistClass(this, SCBrandStoreMenuBarView::class.java))

        super.onAttachedToWindow()
    }

    override fun onClick(v: View?) {
        // Every tap, back included, is ignored until setData has cached the data.
        val menuData = (binding.root.tag as? MenuBarData) ?: return

        when (v?.id) {
            ViewIds.iv_menu -> {
                reactingInfo?.let {
                    ReactingLogger.sendReacting(it.reactingDepth1, it.reactingDepth2, if (leftMenuIcon) "메뉴_클릭" else "닫기_클릭")
                }
                onMenuClicked?.invoke(binding.root, menuData)
            }
            ViewIds.iv_back -> {
                reactingInfo?.let {
                    ReactingLogger.sendReacting(it.reactingDepth1, it.reactingDepth2, "뒤로가기_클릭")
                }
                // Goes back through the application's stored activity context, not this view's
                // context.
                FragmentStack.back(SsgApplication.sActivityContext)
            }
            ViewIds.btn_search -> {
                reactingInfo?.let {
                    ReactingLogger.sendReacting(it.reactingDepth1, it.reactingDepth2, "검색_클릭")
                }
                if (searchListener != null) {
                    searchListener?.onSpecialStoreSearchClicked()
                } else if (moduleSearchListener != null) {
                    moduleSearchListener?.onModuleTemplateSearchClick()
                } else {
                    SearchHomeLandingManager.moveSearchHomeFromStore(displayMall, menuData.storeId, menuData.storeName, getSearchMode())
                }
            }
            ViewIds.btn_clip -> {
                reactingInfo?.let {
                    ReactingLogger.sendReacting(it.reactingDepth1, it.reactingDepth2, "좋아요_클릭")
                }
                // Needs both like info and a bridge callback; otherwise the tap only logs.
                if (menuData.likeInfo != null && bridgeCallback != null) {
                    LikeUtils.onLikeClick(menuData.likeInfo, reactingInfo, bridgeCallback!!, binding.btnClip)
                }
            }
            ViewIds.btn_share -> {
                reactingInfo?.let {
                    ReactingLogger.sendReacting(it.reactingDepth1, it.reactingDepth2, "공유하기_클릭")
                }
                ShareUtils.share(menuData.shareInfo, bridgeCallback)
            }
            ViewIds.btn_cart -> {
                reactingInfo?.let {
                    ReactingLogger.sendReacting(it.reactingDepth1, it.reactingDepth2, "장바구니_클릭")
                }
                CartNavigator.loadCartPage()
            }

            // Logo taps skip logging and do not use the cached data beyond the early return.
            ViewIds.iv_brand_image,
            ViewIds.iv_center_brand_image -> {
                onLogoClicked?.invoke(v)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Mirrors the registration in onAttachedToWindow so a detached bar stops receiving events.
        EventBus.get().unRegister(this, ClassUtils.getRegistClass(this, SCBrandStoreMenuBarView::class.java))
        super.onDetachedFromWindow()
    }

    /**
     * Takes no payload: the clip button refreshes its own like state.
     */
    @EventTag(eventTag = "UPDATE_MY_CLIP_LIST")
    fun receiveClipList() {
        binding.btnClip.updateLikeState()
    }

    /**
     * Shows exactly one of the menu and back icons.
     */
    fun setBackButton(isBack: Boolean) {
        binding.ivMenu.visibility = if (isBack) View.GONE else View.VISIBLE
        binding.ivBack.visibility = if (isBack) View.VISIBLE else View.GONE
    }

    /**
     * A null status hides clip even when setMenuVisible showed it, because setData calls this
     * afterwards. A non-null status does not re-show the button, so a hidden clip stays hidden.
     */
    fun setClipInfo(linkStatus: LikeStatus?) {
        if (linkStatus == null) {
            binding.btnClip.visibility = View.GONE
            return
        }
        LikeUtils.updateLikeStatus(linkStatus, binding.btnClip)
    }

    /**
     * Colors, visibility, logo and like state are applied in order, and each step can override the
     * previous one.
     */
    fun setData(menuType: MenuType, menuData: MenuBarData, optionReacting: OptionReacting?) {
        this.reactingInfo = optionReacting
        this.menuType = menuType
        //메뉴 데이터 캐쉬 (onClick에서 사용)
        binding.root.tag = menuData
        // set menu bar design
        if (menuType == MenuType.BLOSSOM) {
            // BLOSSOM ignores the data's colors and always uses a white bar with black icons.
            setMenuColor("#ffffff")
            setMenuImage("BLACK")
        } else {
            setMenuColor(menuData.bgColor)
            setMenuImage(menuData.iconColor)
        }

        setMenuVisible(menuType)

        bindBrandImage(menuType, menuData)

        setClipInfo(menuData.likeInfo)
    }

    /**
     * Hides both logos, and a later setData or bindBrandImage shows one again, so call this after
     * them to keep the title.
     */
    fun setTitle(title: String?) {
        if (title.isNullOrBlank()) {
            binding.tvBrandName.visibility = View.GONE
        } else {
            binding.tvBrandName.text = title
            binding.tvBrandName.visibility = View.VISIBLE
        }

        // 타이틀 사용 시 브랜드 이미지는 숨김
        binding.ivBrandImage.visibility = View.GONE
        binding.ivCenterBrandImage.visibility = View.GONE
    }

    /**
     * Hands this view itself to the host interface as its object.
     */
    override fun getObject(): Any = this

}
