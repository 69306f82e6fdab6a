/*
 * Shows a full-screen pager of up to five promotion popup items with page dots, auto-rolling, and
 * a pair of bottom buttons whose label and action follow the type of the item on screen. Callers
 * build it through newInstance, which sets the type, the click logger and the items before any
 * view exists. initView then puts PopupAdapter into the pager, wrapped in LoopAdapter when there
 * is more than one item, and each page change refreshes currentPage, the dots and the buttons.
 * Button taps close the popup, store a suppression key or time in preferences, or, for push items,
 * turn on push reception and then request a coupon, chaining two network calls.
 */
package com.minolio.base.presentation.common.popup.fullpopup

import android.animation.AnimatorSet
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.environs.SsgApplication
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.base.data.datastore.ReqPushCouponDownload
import com.minolio.base.data.datastore.ReqUpdatePush
import com.minolio.base.data.entity.EventDownloadCoupon
import com.api.push.data.entity.GetUpdatePushStatus
import com.minolio.base.data.entity.MainPopupItem
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.widget.CustomInfiniteTimerViewPager

import java.text.SimpleDateFormat
import java.util.Date

import unnamed.AdvertiseHelper
import unnamed.AlertDialogBuilder2
import unnamed.AnimationMutex as AnimationSpec
import unnamed.SsgPrefs as AppPrefs
import unnamed.ClickGuard
import unnamed.DataRequest
import com.melvetix.data.DisplayMall
import unnamed.EventBus
import unnamed.FragmentUtils
import unnamed.ListUtils
import unnamed.LoginChecker
import unnamed.LoopAdapter
import unnamed.MallManager
import unnamed.OptionReacting
import unnamed.PopupAdapter
import unnamed.PopupKeyFilter
import unnamed.R
import unnamed.ReactingLogger
import unnamed.RequestParams
import unnamed.SystemBarTheme
import unnamed.WebViewManager

class PromotionPopupFragment : BaseFragment(), View.OnClickListener, PopupAdapter.ClickListener {
    /**
     * Supplies the two depth strings sent to ReactingLogger with each logged click. It is also
     * handed to PopupAdapter in initView, so it must be set before the view is created.
     */
    var iReacting: OptionReacting? = null

    private var layoutMain: RelativeLayout? = null
    private var pager: CustomInfiniteTimerViewPager? = null
    private var tvNeverOpen: TextView? = null
    private var tvClose: TextView? = null
    private var indicatorLayout: LinearLayout? = null
    private var adapter: PopupAdapter? = null
    private var loopAdapter: LoopAdapter? = null
    /**
     * Index into popupItems, not into the looping adapter's positions; updateCurrentPage keeps it
     * in range with a modulo.
     */
    private var currentPage = 0
    /**
     * initView reads these weights from the inflated layout so updatePopupButtons can restore them
     * after a push item has overridden them. Each stays 0 when the button's params are not
     * LinearLayout params.
     */
    private var defaultNeverOpenWeight = 0f
    private var defaultCloseWeight = 0f

    /**
     * Chooses which preference key is read and written (TEMPLATE or the rest), which log labels
     * are sent, and whether closing also posts the early-morning event (EMORNING).
     */
    var popupType: PopupType = PopupType.LAUNCH //구분

    //팝업 종류
    enum class PopupType {
        LAUNCH, EMORNING, TRIP, TARGET, TEMPLATE
    }

    // 온배너 목록
    var popupItems: ArrayList<MainPopupItem> = ArrayList()

    // 자동 롤링 관련 변수 =========================================================================

    // View 기준 정지/시작
    private val timerEnabled = true

    /** 페이지 변경 리스너 */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        // With LoopAdapter the position can exceed the item count. updateCurrentPage reduces it
        // before the dots and buttons use it; for example, 3 items and position 7 give page 1.
        override fun onPageSelected(position: Int) {
            updateCurrentPage(position)
            updateIndicator(fragmentActivity, popupItems.size, currentPage)

            updatePopupButtons(currentPage)
        }
    }

    //자동롤링
    private fun setupAutoRolling() {
        // 상품이 2개 미만일 경우 롤링 불필요
        if (popupItems.size <= 1) {
            return
        }

        // The interval of 2000 between pages and the slide duration of 300 are set only when more
        // than one item exists, since a single item returns above.
        pager?.let { pager ->
            // 인터벌 타임 설정 변경
            pager.intervalTime = 2000L

            // 롤링 시간 설정 변경
            pager.rollingDuration = 300L
        }

        // loopAdapter exists exactly when there is more than one item, the only case that reaches
        // this line, so the refresh always has a target.
        loopAdapter?.notifyDataSetChanged()

        if (timerEnabled) {
            startAutoRolling()
        } else {
            stopAutoRolling()
        }
    }

    private fun startAutoRolling() {
        pager?.startTimer()
    }

    private fun stopAutoRolling() {
        pager?.stopTimer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment without arguments, one not made through newInstance, removes itself by tag
        // and skips both the creation event and the status bar change.
        if (arguments == null) {
            FragmentUtils.remove(activity, tag)
            return
        }
        EventBus.get().send("CREATE_POPUP")
        // 상태바를 반투명 배경색으로 표시
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the window stops using a translucent status bar and draws the bar
            // background itself, so the semi-transparent black color takes effect. onDetach resets
            // the bar theme.
            activity?.window?.let { window ->
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.parseColor("#99000000")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_promotion_full_popup, container, false)
        // Setting even a null click listener makes the root view clickable, so it consumes touches
        // and they do not reach the screen underneath.
        rootView.setOnClickListener(null)
        initView(rootView)
        return rootView
    }

    private fun initView(view: View) {
        layoutMain = view.findViewById(R.id.layout_main)
        pager = view.findViewById(R.id.pager)
        indicatorLayout = view.findViewById(R.id.indicator_layout)
        tvNeverOpen = view.findViewById(R.id.tvNeverOpen)
        tvClose = view.findViewById(R.id.tvClose)
        defaultNeverOpenWeight = (tvNeverOpen?.layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
        defaultCloseWeight = (tvClose?.layoutParams as? LinearLayout.LayoutParams)?.weight ?: 0f
        layoutMain?.setOnClickListener(this)
        // The adapter gets the same logger and reports button, link and long clicks back to this
        // fragment.
        adapter = PopupAdapter(activity, popupItems).apply {
            setIReacting(this@PromotionPopupFragment.iReacting)
            setClickListener(this@PromotionPopupFragment)
            setOnItemClickListener(this@PromotionPopupFragment)
        }
        pager?.let {
            if (popupItems.size > 1) {
                loopAdapter = LoopAdapter(adapter)
                it.adapter = loopAdapter
            } else {
                it.adapter = adapter
            }
            // 가져오지 않은 페이지 처음부터 접근 허용
            it.offscreenPageLimit = 5
            it.addOnPageChangeListener(pageChangeListener)
        }

        // ViewPager does not call onPageSelected for the first page, so the state for index 0 is
        // drawn here. An empty list gets no dots, no buttons and no timer.
        if (popupItems.isNotEmpty()) {
            updateIndicator(fragmentActivity, popupItems.size, 0)
            updatePopupButtons(0)
            setupAutoRolling()
        }

    }

    override fun onDetach() {
        // Resets the system bar theme for the top mall's site, replacing the status bar color set
        // in onCreate.
        SystemBarTheme.setSystemBarTheme(MallManager.getTopDisplayMall().siteNo)
        super.onDetach()
    }

    //해당 페이지 닫기
    private fun closePopup(isEmorning: Boolean) {
        // Every button and back path ends here. Removal comes first, and for EMORNING popups the
        // early-morning close event is posted after it.
        FragmentUtils.remove(activity, tag)

        //새벽배송 팝업
        if (isEmorning) {
            EventBus.get().send("CLOSE_EMORNING_SERVICE_POPUP")
        }
    }

    //백그라운드 클릭시
    override fun onClick(v: View) {
        // Ignores rapid repeated taps. Only the background layout registers this fragment as its
        // click listener.
        if (ClickGuard.checkDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.layout_main -> {
                closePopup(popupType == PopupType.EMORNING)
            }
        }
    }

    //디바이스 백키 클릭시
    override fun onBackPressed(): Boolean {
        // Returning true marks the back press as handled, so only the popup closes.
        closePopup(popupType == PopupType.EMORNING)
        return true
    }

    //채널 진입시
    override fun onCreateEnterAnimation(mutex: AnimationSpec) {}
    override fun onCreateExitAnimation(): AnimatorSet? {
        return null
    }

    /**
     * Read fresh on each access, so a key saved earlier in the session is reflected.
     */
    private val popupKey: String?
        get() = if (popupType == PopupType.TEMPLATE) {
            AppPrefs.getTemplatePopupKey()
        } else {
            AppPrefs.getPromotionPopupKey()
        }

    //모두 그만보기 클릭
    override fun onNeverOpen() {
        iReacting?.apply {
            ReactingLogger.sendReacting(
                getReactingDepth1(),
                getReactingDepth2(),
                if (popupType == PopupType.TEMPLATE) "\ub2e4\uc2dc\uc5f4\uc9c0\uc54a\uc74c_\ud074\ub9ad" else "\uadf8\ub9cc\ubcf4\uae30"
            )
        }

        // PopupKeyFilter derives the key from the current items and the stored key. savePopupKey
        // drops a null or blank result, and the popup closes either way.
        savePopupKey(PopupKeyFilter.getSavePopupKey(popupItems, popupKey))
        closePopup(popupType == PopupType.EMORNING)
    }

    //하루동안 보지않기 클릭
    override fun onNotOpenADay() {
        // Builds 23:59:59 of the current local day. A tap at 10:15 stores that same day's 23:59:59
        // in milliseconds as the time until which the marketing popup stays hidden.
        val currentDate = Date(System.currentTimeMillis())
        val date = Date(currentDate.year, currentDate.month, currentDate.date, 23, 59, 59)
        AppPrefs.setTimeInvisibleMktPopup(date.time)
        closePopup(popupType == PopupType.EMORNING)
    }

    //닫기 클릭
    override fun onPopClose() {
        iReacting?.apply {
            ReactingLogger.sendReacting(
                getReactingDepth1(),
                getReactingDepth2(),
                if (popupType == PopupType.TEMPLATE) "\ub2eb\uae30_\ud074\ub9ad" else "\uc804\uccb4\ub2eb\uae30"
            )
        }

        closePopup(popupType == PopupType.EMORNING)
    }

    // 온 배너 아이템 클릭시 딥링크로 이동 ==========================================================
    override fun onItemLinkClick(view: View, position: Int) {
        if (popupItems.isEmpty()) {
            return
        }
        // A position that safeGet does not resolve causes no action.
        ListUtils.safeGet(popupItems, position)?.let {
            val lnkdUrl = it.getLnkdUrl()
            if (lnkdUrl.isNullOrBlank()) {
                return
            }
            // "." and "#" count as no link and leave the popup open. Any other link loads in the
            // web view and removes the popup directly, without the EMORNING close event that
            // closePopup would post.
            if (it.getLnkdUrl() != "." && it.getLnkdUrl() != "#") {
                //링크 타입이 아닌 경우 링크기능 없음
                WebViewManager.get().loadUrl(it.getLnkdUrl())
                FragmentUtils.remove(activity, tag)
            }
        }
    }

    override fun onItemLongClick(view: View) {
        //do nothing
    }

    //======================핸들러================================//
    private fun onPopupActionClick(
        isPushAgree: Boolean,
        fragment: PromotionPopupFragment,
        bannerList: MainPopupItem,
        isNotOpenDay: Boolean, view: View
    ) {
        // Push items log the tap and then need a login. Logged-out users get a login prompt
        // instead of the API calls. Other items choose one-day hiding for MAIN items and permanent
        // hiding for the rest.
        if (isPushAgree) {
            if (iReacting != null) {
                ReactingLogger.sendReacting(
                    iReacting!!.getReactingDepth1(),
                    iReacting!!.getReactingDepth2(),
                    "\uc4f1\uc54c\ub9bc_\uc218\uc2e0\ud5c8\uc6a9"
                )
            }
            if (LoginChecker.isLogin()) {
                fragment.onPushAgreeClick(bannerList)
            } else {
                fragment.onResultLogin()
            }
        } else if (isNotOpenDay) {
            fragment.onNotOpenADay()
        } else {
            fragment.onNeverOpen()
        }
    }

    private fun onLoginConfirm(
        fragment: PromotionPopupFragment,
        dialog: DialogInterface?,
        which: Int
    ) {
        // Opens the login screen while the popup stays on screen.
        FragmentUtils.showLoginScreen(fragment.fragmentActivity)
    }

    private fun onCloseClick(fragment: PromotionPopupFragment, view: View?) {
        fragment.onPopClose()
    }

    override fun onPushAgreeClick(item: MainPopupItem) {
        // The item's desc is used as the coupon offer id.
        val coupon: String = item.desc
        agreePush(coupon)
    }

    /**
     * 디바이스 push 수신 설정
     */
    private fun agreePush(offerId: String) {
        // The title is chosen before the request, from whether push was already enabled locally.
        // It is shown only if the coupon download later returns a code other than "00".
        val titleRes = if (AppPrefs.getPushEnable()) {
            R.string.event_download_push_popup_already_fail_title
        } else {
            R.string.event_download_push_popup_fail_title
        }
        // 푸시 수신 설정 API 호출
        val params = RequestParams.create()
        // Both flags set to "Y" mark push reception as turned on by the user.
        params.put("push_rcv_chng_user", "Y")
        params.put("push_rcv_yn", "Y")
        ReqUpdatePush().send(ApiRequest.MallSiteInfo(displayMall.siteNo), params, object :
            DataRequest.ResultCallback<ReqUpdatePush?, GetUpdatePushStatus?>() {
            override fun onResultError(
                request: ReqUpdatePush?,
                response: GetUpdatePushStatus?
            ): Boolean {
                // Errors go to the base callback handling, and no coupon request follows.
                return super.onResultError(request, response)
            }

            override fun onResultSuccess(
                b: Boolean,
                req: ReqUpdatePush?,
                res: GetUpdatePushStatus?
            ) {
                // The result is stored first, then the coupon request runs, so a coupon is only
                // requested after push has been enabled.
                ReqUpdatePush.setSuccessSetting(res)
                // 푸시 설정 성공시 쿠폰 다운로드 API 호출
                downloadPushCoupon(offerId, titleRes)
            }
        })
    }

    /**
     * 푸시 쿠폰 다운로드
     */
    private fun downloadPushCoupon(offerId: String, errorTitle: Int) {
        val params = RequestParams.create()
        params.put("siteNo", displayMall.siteNo)
        params.put("offerId", offerId)
        ReqPushCouponDownload().send(ApiRequest.MallSiteInfo(displayMall.siteNo), params, object :
            DataRequest.ResultCallback<ReqPushCouponDownload?, EventDownloadCoupon?>() {
            override fun onResultError(
                request: ReqPushCouponDownload?,
                response: EventDownloadCoupon?
            ): Boolean {
                return super.onResultError(request, response)
            }

            override fun onResultSuccess(
                b: Boolean,
                req: ReqPushCouponDownload?,
                res: EventDownloadCoupon?
            ) {
                // The response can arrive after the popup was removed. Without this check,
                // resources and fragmentActivity would be used on a detached fragment.
                if (!isAdded) return
                if (res != null && res.data != null) {
                    val data = res.data ?: return
                    val today = SimpleDateFormat("yyyy.MM.dd").format(
                        Date(
                            System.currentTimeMillis()
                        )
                    )

                    // "00" selects the success title. Both dialogs show the same message formatted
                    // with today's date as yyyy.MM.dd and differ only in title.
                    if ("00" == data.code) {
                        AlertDialogBuilder2(fragmentActivity)
                            .setTitle(R.string.event_download_push_popup_success_title)
                            .setMessage(
                                String.format(
                                    resources.getString(R.string.event_download_push_popup_msg),
                                    today
                                )
                            )
                            .setPositiveButton(R.string.ok, null)
                            .show()
                    } else {
                        AlertDialogBuilder2(fragmentActivity)
                            .setTitle(errorTitle)
                            .setMessage(
                                String.format(
                                    resources.getString(R.string.event_download_push_popup_msg),
                                    today
                                )
                            )
                            .setPositiveButton(R.string.ok, null)
                            .show()
                    }
                }
            }
        })
    }

    override fun onResultLogin() {
        // Confirming goes to onLoginConfirm, which opens the login screen.
        AlertDialogBuilder2(fragmentActivity)
            .setTitle(R.string.ok)
            .setMessage(R.string.event_download_push_popup_request_login)
            .setPositiveButton(R.string.ok) { dialog: DialogInterface?, which: Int ->
                onLoginConfirm(
                    this,
                    dialog,
                    which
                )
            }
            .show()
    }

    /**
     * 프로모션 팝업 버튼
     */
    private fun updatePopupButtons(pos: Int) {
        // A position outside popupItems returns early and leaves the buttons as they were.
        val bannerList = ListUtils.safeGet(popupItems, pos) ?: return

        var isPushAgree = false

        //푸시버튼 처리 추가
        isPushAgree = bannerList.type === MainPopupItem.POPUP_TYPE.PUSH

        //하루동안 보지않기 노출 조건
        val isNotOpenDay = bannerList.type === MainPopupItem.POPUP_TYPE.MAIN

        //모두 그만보기 수신동의 버튼 처리
        if (isPushAgree) {
            // A PUSH item gives the action button 65 of 100 parts and close 35. Other items get
            // the layout's own weights back.
            val params = tvNeverOpen?.layoutParams as? LinearLayout.LayoutParams
            params?.weight = 65f
            val params1 = tvClose?.layoutParams as? LinearLayout.LayoutParams
            params1?.weight = 35f
        } else {
            (tvNeverOpen?.layoutParams as? LinearLayout.LayoutParams)?.weight = defaultNeverOpenWeight
            (tvClose?.layoutParams as? LinearLayout.LayoutParams)?.weight = defaultCloseWeight
        }
        // Changing weights in place does not relayout the row, so the parent is asked to measure
        // again.
        tvNeverOpen?.parent?.requestLayout()
        if (tvNeverOpen != null) {
            tvNeverOpen!!.text = SsgApplication.getContext().getString(
                    if (isPushAgree)
                        R.string.popup_push_agree
                    else if (isNotOpenDay)
                        R.string.popup_not_open_a_day
                    else
                        R.string.popup_all_never_open)
            // A new listener is set for each page and captures that page's item and flags, so the
            // action always matches the visible item.
            tvNeverOpen!!.setOnClickListener { view ->
                this.onPopupActionClick(
                    isPushAgree,
                    this,
                    bannerList,
                    isNotOpenDay,
                    view
                )
            }
        }
        if (tvClose != null) { //닫기
            tvClose!!.text = SsgApplication.getContext().getString(R.string.popup_close)
            tvClose!!.setOnClickListener { view -> this.onCloseClick(this, view) }
        }
    }

    private fun updateIndicator(context: Context?, count: Int, selectedIndex: Int) {
        // Zero or one page hides the dots completely.
        if (count <= 1) {
            indicatorLayout?.visibility = View.GONE
            return
        }
        indicatorLayout?.apply {
            visibility = View.VISIBLE
            // 이미 인디케이터가 생성된 상태
            if (childCount != 0 && count == childCount) {
                // 아무 작업도 수행하지 않음
            } else {
                // Indicator 점 개수가 부족한 경우 인디케이터 생성
                removeAllViews()
                for (i in 0 until count) {
                    LayoutInflater.from(context)
                        .inflate(R.layout.layout_pop_page_indicator_circle, indicatorLayout, true)
                }
            }
            for (i in 0 until count) {
                val view = getChildAt(i)
                view?.apply { isSelected = (i == selectedIndex) }
            }
        }
    }

    /** 페이지 업데이트  */
    private fun updateCurrentPage(page: Int) {
        // Maps a looping position back to an item index, for example 7 % 3 = 1.
        currentPage = page % (adapter?.count ?: 0)
    }

    /**
     * Lets the host pause rolling while the popup is hidden and resume it when shown.
     */
    fun setOnViewVisible(onViewVisible: Boolean) {
        if (timerEnabled && onViewVisible) {
            startAutoRolling()
        } else {
            stopAutoRolling()
        }
    }

    fun setPopupItemList(items: ArrayList<MainPopupItem>?) {
        if (items == null || items.isEmpty()) {
            return
        }

        //5개사이즈로 제한
        if (items.size > 5) {
            // Trims the caller's own list in place to its first five items. With 7 items, index 6
            // and then index 5 are removed.
            for (i in items.size - 1 downTo 5) {
                items.removeAt(i)
            }
        }

        //광고 배너 체크
        for (item in items) {
            // Attaches ad data to each item before the list is stored.
            item.adItem = AdvertiseHelper.getAdvertiseItem(item)
        }
        this.popupItems = items
    }

    fun savePopupKey(popupKey: String?) {
        // Null or blank keys leave the stored preference unchanged.
        if (popupKey == null || popupKey.isBlank()) {
            return
        }

        //각 타입별 페이지 저장
        if (popupType == PopupType.TEMPLATE) {
            AppPrefs.setTemplatePopupKey(popupKey)
        } else {
            AppPrefs.setPromotionPopupKey(popupKey)
        }
    }

    companion object {
        /**
         * JvmOverloads also creates a two-argument version for Java callers, with LAUNCH as the
         * type. This version passes a logger with fixed depth strings.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            displayMall: DisplayMall?,
            tempItems: ArrayList<MainPopupItem>?,
            type: PopupType = PopupType.LAUNCH
        ): PromotionPopupFragment {
            return newInstance(displayMall, tempItems, type, object : OptionReacting {
                override fun getReactingDepth1(): String {
                    return "\uad6c\ub3d9"
                }

                override fun getReactingDepth2(): String {
                    return "\ud480\ud31d\uc5c5"
                }
            })
        }

        fun newInstance(
            displayMall: DisplayMall?,
            tempItems: ArrayList<MainPopupItem>?,
            type: PopupType,
            iReacting: OptionReacting?
        ): PromotionPopupFragment {
            val f = PromotionPopupFragment()
            // The bundle makes arguments non-null, so onCreate does not remove the fragment.
            f.arguments = BaseFragment.createBundle(displayMall)
            f.popupType = type
            f.iReacting = iReacting
            // Items are set after the type and logger, and before any view exists, as initView
            // requires.
            f.setPopupItemList(tempItems)
            return f
        }
    }

}
