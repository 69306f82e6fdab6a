/*
 * Builds a row of title-bar icon buttons inside a given ViewGroup and routes their clicks to an
 * optional CallbackDispatcher, with logging and navigation per button. Each button is keyed by a
 * type string. addButton is the entry point for adding a button. If a child already carries that
 * type in its R.id.id tag, addButton only replaces that child's R.id.data tag; otherwise it
 * creates the button through the matching add helper. Most click listeners read R.id.data at click
 * time, so refreshing data through addButton changes what later clicks report without rebuilding
 * the view. The container's children are the only registry: findButton, hasButton, removeButton
 * and getButtonCount all scan them directly.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.talmetec.reacting.dao.ReactingLogData
import com.environs.SsgApplication
import com.minolio.feature.product.unit.view.like.LikeButton
import com.tool.component.ButtonComponent
import com.tool.component.constants.button.IconButtonType
import com.tool.titlebar.widget.TitleBarCartButton
import unnamed.CartType as CartButtonType
import unnamed.MathUtils3 as MathUtils
import unnamed.ReactingLogger as TitleReactingLogger
import unnamed.ShareInfo as AdvertFields
import unnamed.SsgLensLauncher as InternalNavigation

class ActionButtonBar(private val container: ViewGroup) {
    /**
     * Notified on each click. While it is null, clicks still log and navigate, but nothing else is
     * told.
     */
    private var callback: CallbackDispatcher? = null
    /**
     * Supplies the display mall for MHOME and is passed to the share and like handling. While it
     * is null, like clicks do nothing beyond the callback and the log.
     */
    private var bridgeCallback: ScreenContext? = null

    /**
     * Clearing the container here means the bar treats every child as one of its buttons. Views
     * added by others would be counted and searched as buttons too.
     */
    init {
        container.removeAllViews()
    }

    internal fun setCallback(compositeCallback: CallbackDispatcher) {
        callback = compositeCallback
    }

    fun setBridgeCallback(bridgeCallback: ScreenContext?) {
        this.bridgeCallback = bridgeCallback
    }

    /**
     * Each shorter overload forwards to the four-argument addButton with null data, a null log and
     * an empty screen name.
     */
    fun addButton(btnType: String) {
        addButton(btnType, null, null, "")
    }

    fun addButton(btnType: String, data: Any?) {
        addButton(btnType, data, null, "")
    }

    fun addButton(btnType: String, data: Any?, reactingLog: ReactingLogData?) {
        addButton(btnType, data, reactingLog, "")
    }

    /**
     * A type already present is not added again; a second call only swaps the data tag. For CLIP,
     * it also redraws the like state when the new data is a LikeItemInfo. Example:
     * addButton("CART", a) then addButton("CART", b) leaves one cart button whose next click
     * reports b.
     */
    fun addButton(btnType: String, data: Any?, logData: ReactingLogData?, screenNm: String?) {
        if (hasButton(btnType)) {
            findButton(btnType)?.let { button ->
                button.setTag(R.id.data, data)
                if (btnType == "CLIP" && data is LikeItemInfo && button is LikeButton) {
                    LikeHelper.updateLikeStatus(data as LikeItemInfo, button)
                }
            }
        } else {
            // Types not listed here are ignored and the bar is left unchanged.
            when (btnType) {
                "HOME", "MHOME" -> addHomeButton(btnType, logData, screenNm)
                "SEARCH", "SELLERHOME_SEARCH" -> addSearchButton(
                    btnType,
                    data,
                    logData,
                    screenNm
                )

                "SHARE" -> addShareButton(btnType, data, logData, screenNm)
                "CLIP" -> addLikeButton(btnType, data, logData, screenNm)
                "ALARM_TALK" -> addAlarmTalkButton(btnType, data, logData, screenNm)
                "CART" -> addCartButton(btnType, data, logData, screenNm)
                "BARO_QUICK_CART" -> addBaroQuickCartButton(btnType, data, logData, screenNm)
                "SETTING" -> addSettingButton(btnType, data, logData, screenNm)
                "PROFILE" -> addProfileButton(btnType, data, logData, screenNm)
                "SSGLENS" -> addLensButton(btnType, data, logData, screenNm)
                "X" -> {
                    // findButton can find the close button here only because addCloseButton has
                    // already put it into the container.
                    addCloseButton(btnType, logData, screenNm)
                    findButton(btnType)?.setTag(R.id.data, data)
                }
                "FOOD_COMMUNITY" -> addFoodCommunityButton(btnType, data, logData, screenNm)
            }
        }
    }

    private fun addSettingButton(
        btnType: String,
        data: Any?,
        reactingLog: ReactingLogData?,
        titleName: String?
    ) {
        // On click, the button logs, passes the current data tag to the callback, then hands the
        // fragment found for the container to SettingAlarmNavigator.
        createIconButton(btnType, R.drawable.svg_setting).apply {
            setTag(R.id.data, data)
            setContentDescription(this.getResources().getString(R.string.accessibility_setting))
            setOnClickListener { v: View? ->
                TitleReactingLogger.sendTitleReacting("설정", titleName, reactingLog)
                callback?.onClickButton("SETTING", v!!.getTag(R.id.data))
                SettingAlarmNavigator.showOpenDirectAlarmFragment(findFragment(container))
            }
            container.addView(this, createButtonLayoutParams())
        }
    }

    /**
     * This method is public, so callers can add a home button directly, but doing so skips the
     * duplicate check in addButton.
     */
    fun addHomeButton(btnType: String?, reactingLog: ReactingLogData?, titleName: String?) {
        createIconButton(btnType, R.drawable.svg_home).apply {
            setContentDescription(
                this.getContext().resources.getString(R.string.accessibility_appbar_go_home)
            )
            setOnClickListener { v: View? ->
                val btnType = getTag(R.id.id) as String
                callback?.onClickButton(btnType)
                TitleReactingLogger.sendTitleReacting("홈", titleName, reactingLog)

                if (btnType == "MHOME") {
                    val activity = SsgApplication.sActivityContext
                    // The bridge's display mall is used first. MallManager's top mall is used only
                    // when the bridge is absent or returns null.
                    var displayMall = bridgeCallback?.getDisplayMall()
                    if (displayMall == null) {
                        displayMall = MallManager.getTopDisplayMall()
                    }
                    FragmentStackManager2.showMallMainOrRefresh(activity, displayMall)
                }
            }
            container.addView(this, createButtonLayoutParams())
        }
    }

    /**
     * Scans the children in order and returns the first one whose id tag equals type. A null type
     * matches a child whose id tag is null.
     */
    private fun findButton(type: String?): View? {
        for (i in 0 until container.childCount) {
            val child: View = container.getChildAt(i)
            if (type == child.getTag(R.id.id)) {
                return child
            }
        }
        return null
    }

    fun hasButton(btnType: String?): Boolean = findButton(btnType) != null

    fun getButtonCount(): Int {
        return container.childCount
    }

    fun removeAllButtons() {
        container.removeAllViews()
    }

    /**
     * Scans from the last child down and removes only the first match, so at most one view is
     * removed per call. An unknown type does nothing.
     */
    fun removeButton(type: String) {
        for (i in container.childCount - 1 downTo 0) {
            val child: View? = container.getChildAt(i)
            if (child?.getTag(R.id.id) == type) {
                container.removeViewAt(i)
                return
            }
        }
    }

    /**
     * Shared factory for icon-style buttons. It stamps the type key into R.id.id, which is what
     * findButton matches, and applies the medium icon style, the gray background and the given
     * drawable. The caller must still add the button to the container.
     */
    private fun createIconButton(type: String?, @DrawableRes svgId: Int): ButtonComponent {
        val context = container.context
        return ButtonComponent(context).apply {
            setTag(R.id.id, type)
            buttonType = IconButtonType.MD
            normalSetRes = R.drawable.btn_icon_gray_01
            setCompoundDrawables(svgId, 0)
        }
    }

    private fun createButtonLayoutParams(): LinearLayout.LayoutParams {
        // Buttons are square. For example, if toPx(32) returns 84.0, each button is 84 by 84
        // pixels.
        val size = MathUtils.roundToInt(UiFormatUtils.toPx(32))
        return LinearLayout.LayoutParams(size, size)
    }

    private fun addSearchButton(
        buttonType: String?,
        data: Any?,
        reactingLog: ReactingLogData?,
        titleName: String?
    ) {
        createIconButton(buttonType, R.drawable.svg_search)
            .also { button ->
                button.setTag(R.id.data, data)
                button.setContentDescription(
                    button.getContext().resources.getString(R.string.accessibility_search)
                )
                button.setOnClickListener { v: View? ->
                    TitleReactingLogger.sendTitleReacting("검색", titleName, reactingLog)
                    // Both the type and the data come from tags at click time, so SEARCH and
                    // SELLERHOME_SEARCH each report their own key through this one helper.
                    callback?.onClickButton(button.getTag(R.id.id) as String, button.getTag(R.id.data))
                }
                container?.addView(
                    button/* child= */,
                    createButtonLayoutParams() /* params= */
                )
            }
    }

    private fun addShareButton(
        buttonType: String?,
        data: Any?,
        reactingLog: ReactingLogData?,
        titleName: String?
    ) {
        createIconButton(buttonType, R.drawable.svg_share)
            .also { button ->
                button.setTag(R.id.data, data)
                button.setContentDescription(
                    button.getContext().resources.getString(R.string.accessibility_share)
                )
                button.setOnClickListener { v: View? ->
                    callback?.onClickButton("SHARE")
                    TitleReactingLogger.sendTitleReacting("공유하기", titleName, reactingLog)
                    val tag: Any? = button.getTag(R.id.data)
                    val fields = if (tag is AdvertFields) tag else null
                    if (fields != null) {
                        ShareHelper.share(fields, bridgeCallback)
                    }
                }
                container?.addView(
                    button/* child= */,
                    createButtonLayoutParams() /* params= */
                )
            }
    }

    private fun addLikeButton(
        btnType: String?,
        data: Any?,
        reactingLog: ReactingLogData?,
        titleName: String?
    ) {
        // LikeButton is built directly rather than through createIconButton. It sets its own id
        // tag and gets no gray background or content description here.
        val button = LikeButton(container.context).apply {
            setTag(R.id.id, btnType)
            setTag(R.id.data, data)
            buttonType = IconButtonType.MD

            // The initial like state is drawn only for LikeItemInfo data; other data leaves the
            // button in its default state.
            if (data is LikeItemInfo) {
                LikeHelper.updateLikeStatus(data as LikeItemInfo, this)
            }

            setOnClickListener { v: View ->
                callback?.onClickButton("CLIP")
                TitleReactingLogger.sendTitleReacting("좋아요", titleName, reactingLog)
                val likeItemInfo =
                    getTag(R.id.data) as? LikeItemInfo
                // The like toggle needs both LikeItemInfo data and a bridge. Without either, the
                // click only notifies and logs.
                if (likeItemInfo != null && bridgeCallback != null) {
                    LikeHelper.onLikeClickNew(
                        likeItemInfo as LikeItemInfo,
                        reactingLog,
                        bridgeCallback!!,
                        v as LikeButton
                    )
                }
            }
        }
        container?.addView(button/* child= */, createButtonLayoutParams() /* params= */)
    }

    private fun addAlarmTalkButton(
        buttonType: String?,
        data: Any?,
        reactingLog: ReactingLogData?,
        titleName: String?
    ) {
        createIconButton(buttonType, R.drawable.svg_alert)
            .also { button ->
                button.setTag(R.id.data, data)
                button.setContentDescription(
                    button.resources.getString(R.string.accessibility_alarm_talk_button)
                )
                button.setOnClickListener { v: View? ->
                    TitleReactingLogger.sendTitleReacting("알림함", titleName, reactingLog)
                    callback?.onClickButton("ALARM_TALK", button.getTag(R.id.data))
                }
                container?.addView(
                    button/* child= */,
                    createButtonLayoutParams() /* params= */
                )
            }
    }

    private fun addCartButton(
        buttonType: String?,
        data: Any?,
        reactingLog: ReactingLogData?,
        titleName: String?
    ) {
        // Cart buttons come from TitleBarCartButton rather than createIconButton, so the id and
        // data tags are set here to keep findButton and later data updates working.
        val button = TitleBarCartButton(container.context).apply {
            setTag(R.id.id, buttonType)
            setTag(R.id.data, data)
        }
        button.setOnClickListener { v: View? ->
            TitleReactingLogger.sendTitleReacting("장바구니", titleName, reactingLog)
            callback?.onClickButton("CART", button.getTag(R.id.data))
        }
        container?.addView(button/* child= */, createButtonLayoutParams() /* params= */)
    }

    private fun addBaroQuickCartButton(
        buttonType: String?,
        data: Any?,
        reactingLog: ReactingLogData?,
        titleName: String?
    ) {
        val button = TitleBarCartButton(container.context).apply {
            setTag(R.id.id, buttonType)
            setTag(R.id.data, data)
            // Same as the cart button except for the BARO_QUICK type and the key sent to the
            // callback.
            setType(CartButtonType.BARO_QUICK)
        }
        button.setOnClickListener { v: View? ->
            TitleReactingLogger.sendTitleReacting("장바구니", titleName, reactingLog)
            callback?.onClickButton("BARO_QUICK_CART", button.getTag(R.id.data))
        }
        container?.addView(button/* child= */, createButtonLayoutParams() /* params= */)
    }

    private fun addProfileButton(
        buttonType: String?,
        data: Any?,
        reactingLog: ReactingLogData?,
        titleName: String?
    ) {
        createIconButton(buttonType, R.drawable.svg_ssgfood_profile)
            .also { button ->
                button.setTag(R.id.data, data)
                button.setContentDescription(
                    button.getResources().getString(R.string.accessibility_my_profile_button)
                )
                // This listener notifies only and sends no log, unlike the other buttons.
                button.setOnClickListener { v: View? ->
                    callback?.onClickButton("PROFILE", button.getTag(R.id.data))
                }
                container?.addView(
                    button/* child= */,
                    createButtonLayoutParams() /* params= */
                )
            }
    }

    private fun addLensButton(
        buttonType: String?,
        data: Any?,
        reactingLog: ReactingLogData?,
        titleName: String?
    ) {
        createIconButton(buttonType, R.drawable.svg_ssglens)
            .also { button ->
                button.setTag(R.id.data, data)
                button.setContentDescription(
                    button.getResources().getString(R.string.accessibility_ssglens_button)
                )
                // The callback is told about the click before the camera screen is added.
                button.setOnClickListener {
                    TitleReactingLogger.sendTitleReacting("Acme렌즈", titleName, reactingLog)
                    callback?.onClickButton("SSGLENS", button.getTag(R.id.data))
                    InternalNavigation.addSsgLensCameraFragment()
                }
                container?.addView(button/* child= */, createButtonLayoutParams() /* params= */)
            }
    }

    private fun addCloseButton(btnType: String?, reactingLog: ReactingLogData?, titleName: String?) {
        createIconButton(btnType, R.drawable.svg_close)
            .also { button ->
                button.setContentDescription(
                    button.getResources().getString(R.string.accessibility_close)
                )
                // No data tag is set here. addButton stores the data tag right after this button is
                // added.
                button.setOnClickListener { v: View? ->
                    TitleReactingLogger.sendTitleReacting("닫기", titleName, reactingLog)
                    // The data is read at click time because addButton sets it only after this
                    // method returns.
                    callback?.onClickButton("X", button.getTag(R.id.data))
                }
                container?.addView(
                    button/* child= */,
                    createButtonLayoutParams() /* params= */
                )
            }
    }

    private fun addFoodCommunityButton(
        btnType: String?,
        data: Any?,
        reactingLog: ReactingLogData?,
        titleName: String?
    ) {
        createIconButton(btnType, R.drawable.svg_ssgfood_community)
            .also { button ->
                button.setTag(R.id.data, data)
                button.setContentDescription(
                    button.getResources().getString(R.string.accessibility_food_community_button)
                )
                button.setOnClickListener {
                    TitleReactingLogger.sendTitleReacting("미식로그", titleName, reactingLog)
                    callback?.onClickButton("FOOD_COMMUNITY", button.getTag(R.id.data))
                }
                container?.addView(
                    button/* child= */,
                    createButtonLayoutParams() /* params= */
                )
            }
    }
}
