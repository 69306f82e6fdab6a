/*
 * Builds and sends Firebase Analytics events for screen views, product views, cart additions,
 * category and filter taps, and low-memory warnings. initSdk must run first to set the shared
 * FirebaseAnalytics field; until then nothing reaches Firebase, though both logEvent overloads
 * still hand each event to EventLogger. Screen events get their parameters from
 * buildTrackingBundle, which merges TrackingParam fields with values from LoginChecker,
 * AppNumberResolver and MainMenuRepository. Product and cart methods build one Bundle per item,
 * keep only the digits of price text, and send either a flat "view_item" bundle or an "items"
 * array in "add_to_cart". Most methods wrap their work in try/catch and drop the exception, so an
 * analytics failure is not passed on to the caller.
 */
package unnamed

import unnamed.ProductOptionAction as ProdOptionListController
import android.annotation.SuppressLint
import android.content.ComponentCallbacks2.TRIM_MEMORY_BACKGROUND
import android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE
import android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW
import android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE
import android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.admin.feature.log.ext.util.ExtLogInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.minolio.base.data.entity.base.ReactingData
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import com.minolio.feature.product.detail.data.entity.detail.base.PDItem
import java.io.IOException

/**
 * Suppresses the lint check on static fields holding Context-bound objects, since this singleton
 * keeps the FirebaseAnalytics instance in a field for the whole process.
 */
@SuppressLint("StaticFieldLeak")

/**
 * Firebase Analytics 이벤트를 관리하는 단일 클래스입니다.
 */
object AnalyticsTracker {
    /**
     * Stays null until initSdk gets a non-null Context, and every Firebase send below first checks
     * it.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    /**
     * 초기 설정
     */
    @JvmStatic
    fun initSdk(context: Context?) {
        try {
            // A null context leaves the field as it was, and so does a failing getInstance, whose
            // error is only printed; a later call can still set it.
            context?.let {
                firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends at most one event per call, and only when depth1 is non-empty; an empty or null depth1
     * sends nothing even when Firebase is ready.
     */
    @JvmStatic
    fun trackingEvent(screenName: String, trackingParam: TrackingParam) {
        val bundle = buildTrackingBundle(trackingParam)
        if (firebaseAnalytics == null) {
            return
        }

        // pcid 를 사용자 ID 로 설정
        if (!LoginChecker.getPcid().isNullOrEmpty()) {
            firebaseAnalytics?.setUserId(LoginChecker.getPcid())
        }
        val depth1 = trackingParam.depth1
        if (!depth1.isNullOrEmpty()) {
            // The event name is cut from screenName, while depth1 itself travels as page_info
            // inside the bundle.
            logEvent(firstNameSegment(screenName), bundle)
        }
    }

    // 화면명에 "_" 가 있으면 첫 구간만 이벤트명으로 사용
    private fun firstNameSegment(sn: String): String {
        // For example "search_result_list" becomes "search", a name with no underscore is kept
        // whole, and "_list" yields an empty first segment.
        var eventName: String = sn
        if (!TextUtils.isEmpty(sn) && sn.contains("_")) {
            // Splitting drops only trailing empty pieces, so "a_b_" gives ["a", "b"] and "_" gives
            // an empty array, in which case the whole name is kept.
            val segments = sn.split("_".toRegex(), limit = 0).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (segments.isNotEmpty()) {
                eventName = segments[0]
            }
        }
        return eventName
    }

    /**
     * Every optional TrackingParam field goes through getDefaultString with "", so those keys are
     * present even when unset; page_info and the login values are stored exactly as returned and
     * may be null.
     */
    private fun buildTrackingBundle(trackingParam: TrackingParam): Bundle {
        val bundle = Bundle()
        bundle.putString("tarea", StringUtils.getDefaultString(trackingParam.tareaOrg, ""))
        bundle.putString("page_info", trackingParam.depth1)
        bundle.putString("pcid", LoginChecker.getPcid())
        bundle.putString("fsid", LoginChecker.getFsid())
        bundle.putString("memberid", LoginChecker.getMemberId())
        bundle.putString("mbr_id_ed_no", LoginChecker.getMbrIdEdNo())
        bundle.putString("appno", AppNumberResolver.getAppNo())
        bundle.putString("siteno", StringUtils.getDefaultString(trackingParam.domainSiteNo, ""))
        bundle.putString("ckwhere", LoginChecker.getCkWhere())
        bundle.putString("bkwhere", LoginChecker.getBkWhere())
        // With no user info loaded, ga falls back to "00" and mbrgrdcd to ""; pt is "" in both
        // branches.
        val userInfo = MainMenuRepository.userInfo
        if (userInfo != null) {
            bundle.putString("pt", "")
            // A loaded user whose ga is empty also gets "00".
            bundle.putString("ga", if (!TextUtils.isEmpty(userInfo.ga)) userInfo.ga else "00")
            bundle.putString("mbrgrdcd", userInfo.mbrGrdCd)
        } else {
            bundle.putString("pt", "")
            bundle.putString("ga", "00")
            bundle.putString("mbrgrdcd", "")
        }
        bundle.putString("search_fail", StringUtils.getDefaultString(trackingParam.searchFail, ""))
        bundle.putString("query", StringUtils.getDefaultString(trackingParam.query, ""))
        bundle.putString("ctgid", StringUtils.getDefaultString(trackingParam.ctgId, ""))
        bundle.putString("planshopid", StringUtils.getDefaultString(trackingParam.planshopId, ""))
        bundle.putString("spcShopId", StringUtils.getDefaultString(trackingParam.spcShopId, ""))
        bundle.putString("brandid", StringUtils.getDefaultString(trackingParam.brandId, ""))
        bundle.putString("itemid", StringUtils.getDefaultString(trackingParam.itemId, ""))
        bundle.putString("webUrl", StringUtils.getDefaultString(trackingParam.webUrl, ""))
        bundle.putString("log_type_flag", "t")
        return bundle
    }

    /**
     * add_to_cart , BundleBundle : item 요소 추가
     */
    fun logAddToCart(productUnit: ProductUnit) {

        // Wraps the product in a one-element list so the list overload handles the Firebase null
        // check and exceptions.
        val itemList = ArrayList<ProductUnit>()
        itemList.add(productUnit)

        logAddToCart(itemList)
    }

    /**
     * view_item 이벤트 전용 메서드
     */
    fun logViewItem(pdInfo: PDInfo) {
        // Any exception while reading the product is swallowed and no view_item is sent for that
        // call.
        try {
            val bundle = Bundle()
            pdInfo.let {
                it.item?.let { item ->
                    bundle.putString("item_id", item.itemId ?: "")
                    bundle.putString("item_name", item.itemNm ?: "")
                    bundle.putString("item_brand", item.brand?.brandNm ?: "")
                    // Only the digits of the price text are kept, so "12,900" becomes 12900.0; no
                    // price, or text without digits, gives 0.0.
                    getPDPrice(item.price)?.let { priceInfo ->
                        val priceDouble = priceInfo.second.filter(Char::isDigit).toDoubleOrNull() ?: 0.0
                        bundle.putDouble("price", priceDouble) // 숫자만 추출
                    } ?: run {
                        bundle.putDouble("price", 0.0)
                    }
                    bundle.putString("siteNo", item.dispSiteNo ?: "")
                    // dpt_item is added only for this one site number; for every other site the
                    // key is absent.
                    if (item.siteNo == "6009") {
                        bundle.putString("dpt_item", "백화점")
                    }
                }
                // The delivery-type key is added only for the four listed type codes; a null
                // anywhere in the chain skips it.
                it.itemInfo?.siteBanrInfo?.deliType?.type?.let { type ->
                    if ( type == "90" || type == "92" || type == "93" || type == "100") {
                        bundle.putString("emart_item", "쓱배송")
                    }
                }
            }
            // A product view always counts as quantity 1, and ckwhere is the same constant as in
            // the cart bundles.
            bundle.putLong("quantity", 1)
            bundle.putString("ckwhere", "ssg_app_Android")
            logEvent("view_item", bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * add_to_cart 이벤트 전용 메서드 (Bundle[] items 배열처리)
     * 각각의 상품을 별도의 Bundle로 만들고 배열로 이벤트 전송함.
     */
    fun logAddToCart(productUnit: ArrayList<ProductUnit>) {
        // Firebase 객체가 null이면 아무것도 수행하지 않음
        var fbUrl = firebaseAnalytics ?: return
        // An empty list still sends add_to_cart with an empty items array, while a single item
        // whose buildItemBundle throws drops the whole event.
        try {
            val items = ArrayList<Bundle>()// 모든 아이템 Bundle 을 담을 목록
            for (itemData in productUnit) {
                // 각 아이템에 대한 Bundle 생성
                val itemBundle = buildItemBundle(itemData)
                // 아이템 Bundle을 전체 아이템 목록에 추가
                items.add(itemBundle)
            }
            // 이벤트 전송
            val params = ParametersBuilder()
            // The Bundle array becomes the "items" parameter, so each product is a nested bundle
            // inside one event.
            params.param("items", items.toTypedArray())
            fbUrl.logEvent("add_to_cart", params.bundle)
        } catch (e: Exception) {
            // 예외 처리 및 필요한 경우 로그 출력
        }
    }

    /**
     * 옵션 아이템 장바구니 담기, BundleBundle : item 요소 추가
     */
    fun logAddToCart(prodStockAction: ProdOptionListController?, itemHolders: ArrayList<OptionItemViewHolder2>, totalPrice: Int) {
        // prodStockAction 이 null이면 아무것도 수행하지 않음
        if (prodStockAction == null) {
            // With no controller nothing is sent, since stock service, option rows and pack
            // quantity all come from it.
            return
        }
        try {
            val items = ArrayList<Bundle>()// 모든 아이템 Bundle 을 담을 목록

            // A pack item is sent as one bundle carrying totalPrice and the pack quantity; any
            // other type sends one bundle per user option row.
            if (prodStockAction.stockService.prodType == ProdType.PACK_ITEM) {
                val item: PDItem? = prodStockAction.stockService.item
                item?.let {
                    val itemBundle = Bundle()
                    itemBundle.putString("item_id", item.itemId ?: "")
                    itemBundle.putString("item_name", item.itemNm ?: "")
                    itemBundle.putString("item_brand", item.brand?.brandNm ?: "")
                    itemBundle.putDouble("price", totalPrice.toDouble())
                    itemBundle.putLong("quantity", prodStockAction.getPackItemQuantity().toLong())
                    itemBundle.putString("siteNo", item.dispSiteNo ?: "")
                    itemBundle.putString("ckwhere", "ssg_app_Android")
                    items.add(itemBundle)

                    // The event is sent inside item?.let, so a pack item with a null PDItem sends
                    // no add_to_cart at all.
                    logEvent("add_to_cart") { fillCartItems(items, this) }
                }
            } else {
                // 각 아이템 정보를 담는 부분을 반복문으로 처리
                prodStockAction.userOptionItems.forEachIndexed { index, _ ->
                    val stockService = prodStockAction.stockService
                    // Bundle 생성 및 아이템 정보 추가
                    val itemBundle = Bundle()
                    // When the stock item is null the bundle stays empty but is still added, so
                    // items keeps one entry per option row.
                    stockService.item?.let {
                        itemBundle.putString("item_id", it.itemId ?: "")
                        itemBundle.putString("item_name", it.itemNm ?: "")
                        itemBundle.putString("item_brand", it.brand?.brandNm ?: "")
                        // View holders are matched to option rows by position; a null holder gives
                        // price 0.0, quantity 0 and a null item_variant.
                        val holder = itemHolders.safeGet(index)
                        itemBundle.putDouble("price", holder?.getSelectedOptionPrice()?.filter { output -> output.isDigit() }?.toDouble() ?: 0.0)
                        val selectedOptItemCount = holder?.getSelectedOptItemCount()?.filter { it -> it.isDigit()  }
                        // The count text is reduced to digits first, so "3" survives from text
                        // such as "3 pcs".
                        itemBundle.putLong("quantity", StringUtils.toLongDef(selectedOptItemCount, 0L))
                        val optionName = holder?.getSelectedOptItemName()
                        itemBundle.putString("item_variant", optionName?.toString())
                        itemBundle.putString("siteNo", it.dispSiteNo ?: "")
                        itemBundle.putString("ckwhere", "ssg_app_Android")
                    }
                    // 아이템 Bundle을 전체 아이템 목록에 추가
                    items.add(itemBundle)
                }
                // 이벤트 전송
                logEvent("add_to_cart") { fillCartOptionItems(items, this) }
            }
        } catch (e: Exception) {
            // 예외 처리 및 필요한 경우 로그 출력
        }
    }


    /**
     * view_item 이벤트 전용 메서드
     */
    fun logViewItem(dealInfo: DealInfo) {
        // Follows the product view layout, but reads a deal item, sends no item_brand and always
        // marks deal_item.
        try {
            val bundle = Bundle()
            dealInfo.let {
                it.item?.let { dealItem ->
                    bundle.putString("item_id", dealItem.itemId ?: "")
                    bundle.putString("item_name", dealItem.itemNm ?: "")
                    dealItem.let { item ->
                        val price = item.getPrice()
                        if (price.isNotEmpty()) {
                            val priceDouble = price.filter { char -> char.isDigit() }.toDouble() // 숫자만 추출
                            bundle.putDouble("price", priceDouble)
                        } else {
                            bundle.putDouble("price", 0.0)
                        }
                    }
                    bundle.putString("siteNo", dealItem.dispSiteNo ?: "")
                    bundle.putString("deal_item", "딜코드")
                    if (dealItem.siteNo == "6009") {
                        bundle.putString("dpt_item", "백화점")
                    }
                }
                // The delivery-type check reads the deal item's own banner info rather than a
                // separate info block.
                it.item?.let { dealItem ->
                    if (dealItem.siteBanrInfo?.deliType?.type == "90" ||
                        dealItem.siteBanrInfo?.deliType?.type == "92" ||
                        dealItem.siteBanrInfo?.deliType?.type == "93" ||
                        dealItem.siteBanrInfo?.deliType?.type == "100") {
                        bundle.putString("emart_item", "쓱배송")
                    }
                }
            }
            bundle.putLong("quantity", 1)
            bundle.putString("ckwhere", "ssg_app_Android")
            logEvent("view_item", bundle)
        } catch (e: Exception) {
        }
    }


    /**
     * Sends one bundle per user option row of the deal; rows without a select-box item or
     * component item add an empty bundle, and a null manager sends nothing.
     */
    fun logAddToCart(dealStockAction: DealOptionManager?, selectedOptItems: ArrayList<DealOptionViewHolder>?) {
        // dealStockAction 이 null이면 아무것도 수행하지 않음
        if (dealStockAction == null) {
            return
        }
        try {
            val items = ArrayList<Bundle>()// 모든 아이템 Bundle 을 담을 목록

            // 각 아이템 정보를 담는 부분을 반복문으로 처리
            dealStockAction.userOptionItems.forEachIndexed { index, element ->
                dealStockAction.stockService
                // Bundle 생성 및 아이템 정보 추가
                val itemBundle = Bundle()
                val select = element.dealSelectBoxOptionItem
                select?.let { dealSelectBoxOptionItem ->
                    dealSelectBoxOptionItem.dealCmptItemList?.let {
                        itemBundle.putString("item_id", it.itemId ?: "")
                        // item_name is stored as given and may be null, unlike the other fields,
                        // which default to "".
                        itemBundle.putString("item_name", it.itemNm)
                        itemBundle.putString("item_brand", it.brandNm ?: "")
                        val holder = selectedOptItems?.safeGet(index)
                        itemBundle.putDouble("price", holder?.getSelectedOptionPrice()?.filter { output -> output.isDigit() }?.toDouble() ?: 0.0)
                        // Quantity comes from the option row's own count, while price and variant
                        // come from the matching view holder, which may be null.
                        itemBundle.putLong("quantity", element.count.toLong())
                        val optionName = holder?.getSelectedOptItemName()
                        itemBundle.putString("item_variant", optionName)
                        itemBundle.putString("siteNo", it.siteNo ?: "")
                        itemBundle.putString("ckwhere", "ssg_app_Android")
                    }
                }
                // 아이템 Bundle을 전체 아이템 목록에 추가
                items.add(itemBundle)
            }
            // 이벤트 전송
            logEvent("add_to_cart") { fillDealCartItems(items, this) }
        } catch (e: Exception) {
            // 예외 처리 및 필요한 경우 로그 출력
        }
    }

    // add_to_cart 이벤트의 items 파라미터 설정
    private fun fillCartItems(list: ArrayList<Bundle>, eventParams: ParametersBuilder) = with(eventParams) {
        // All three fill helpers store the list the same way, as the "items" parameter of
        // add_to_cart.
        param("items", list.toTypedArray())
    }

    private fun fillCartOptionItems(list: ArrayList<Bundle>, eventParams: ParametersBuilder) = with(eventParams) {
        param("items", list.toTypedArray())
    }

    private fun fillDealCartItems(list: ArrayList<Bundle>, eventParams: ParametersBuilder) = with(eventParams) {
        param("items", list.toTypedArray())
    }

    /**
     * 아이템 번들 생성
     */
    @Throws(IOException::class)
    private fun buildItemBundle(itemData: ProductUnit): Bundle {
        // Reduces the display price text to digits, so "9,900" becomes 9900.0; text with no digits
        // throws, and the caller's catch then drops the whole add_to_cart.
        val itemBundle = Bundle()
        itemBundle.putString("item_id", itemData.itemId)
        itemBundle.putString("item_name", itemData.itemNm)
        itemBundle.putString("item_brand", itemData.itemUnit.brandNm)
        itemBundle.putString("siteNo", itemData.itemUnit.siteNo)
        itemBundle.putDouble("price", itemData.priceData.dispPrice.toString().filter { it.isDigit() }.toDouble()) // 숫자만 추출
        itemBundle.putLong("quantity", 1)
        itemBundle.putString("ckwhere", "ssg_app_Android")
        // Only deal items get the deal_item key; other items leave it absent.
        if (itemData.itemUnit.dealItemYn.isTrueY()) {
            itemBundle.putString("deal_item", "딜코드")
        }
        return itemBundle
    }

    /**
     * log (관리자용 실시간 로그)
     */
    @JvmStatic
    fun logEvent(eventName: String, block: ParametersBuilder.() -> Unit) {
        // The block is applied twice, once for Firebase when initialized and once inside the
        // EventLogger lambda, so it should only call param and must not do other work.
        try {
            firebaseAnalytics?.let {
                val params = ParametersBuilder().apply(block)
                it.logEvent(eventName, params.bundle)
            }
            // EventLogger gets its entry even when Firebase was never initialized.
            EventLogger.log { ExtLogInfo.Firebase(eventName, ParametersBuilder().apply(block).bundle) }
        } catch (e: Exception) {
        }
    }

    /**
     * Bundle 로 이벤트 전송
     * @param eventName
     * @param bundle
     */
    @JvmStatic
    fun logEvent(eventName: String, bundle: Bundle) {
        try {
            // The same Bundle object goes to Firebase and to EventLogger, so changing it after
            // this call changes what EventLogger holds.
            firebaseAnalytics?.logEvent(eventName, bundle)
            EventLogger.log {
                ExtLogInfo.Firebase(eventName, bundle)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Low Memory 상황을 기록하기 위한 기능
     *
     * @param level      메모리 레벨
     */
    @JvmStatic
    fun logLowMemory(level: Int = 0) {
        val runtime = Runtime.getRuntime()
        // Integer division in whole mebibytes truncates, so 256 MiB total with 100.5 MiB free
        // reports 155.
        val usedMemMb = (runtime.totalMemory() - runtime.freeMemory()) / (1024 * 1024)
        @Suppress("DEPRECATION")
        val maxHeapSizeMb = runtime.maxMemory() / (1024 * 1024)
        // 백그라운드 상태 확인
        val isBackground = level >= TRIM_MEMORY_UI_HIDDEN
        // 레벨에 따른 상태 매핑
        val levelString = when (level) {
            // Levels at or above UI_HIDDEN (20) count as background, so 5, 10 and 15 report false
            // and 20, 40, 60 and 80 report true; any other value, including the default 0, is
            // labelled UNKNOWN.
            TRIM_MEMORY_RUNNING_MODERATE -> "RUNNING_MODERATE"
            TRIM_MEMORY_RUNNING_LOW      -> "RUNNING_LOW"
            TRIM_MEMORY_RUNNING_CRITICAL -> "RUNNING_CRITICAL"
            TRIM_MEMORY_UI_HIDDEN        -> "UI_HIDDEN"
            TRIM_MEMORY_BACKGROUND       -> "BACKGROUND"
            TRIM_MEMORY_MODERATE         -> "MODERATE"
            TRIM_MEMORY_COMPLETE         -> "COMPLETE"
            else                         -> "UNKNOWN"
        }
        // The line is always logged locally, whether or not Firebase is initialized.
        LogUtil.errorDefault("[ LowMemory ] Level=$levelString ($level), Used Memory=${usedMemMb} MB, Max Heap=${maxHeapSizeMb} MB, App in Background=$isBackground")

        // Sent straight to Firebase when initialized, with no EventLogger copy, unlike the
        // logEvent overloads.
        firebaseAnalytics?.let {
            val params = Bundle().apply {
                putString("Level", "$levelString ($level)" )
                putString("Device", "${Build.MANUFACTURER} ${Build.MODEL}")
                putString("Android", "${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
                putBoolean("App_in_background", isBackground)
                putString("Used_memory", "$usedMemMb MB")
                putString("Max_heap", "$maxHeapSizeMb MB")
            }
            it.logEvent("LOW_MEMORY", params)
        }
    }

    /**
     * Reports that a category was shown: its id, the reacting area set on it and, when given, the
     * level it was reached from ("전체", "상위", "동일", "하위").
     */
    @JvmStatic
    @JvmOverloads
    fun sendShowCategory(target: ShowCategoryTarget?, categoryLevel: String? = null) {
        // A null target sends nothing; a null id or area is sent as "", and category_level is left
        // out when null or empty.
        if (target == null) return
        logEvent("show_category") {
            param("category_id", target.getId().orEmpty())
            param("reacting_area", target.getReactingDepth1().orEmpty())
            if (!categoryLevel.isNullOrEmpty()) param("category_level", categoryLevel)
        }
    }

    /** Reports a tap on a reacting item, with the area, kind and name the screen set on it. */
    @JvmStatic
    fun sendClickEvent(target: ReactingData?) {
        sendReactingEvent("click_item", target)
    }

    /** Reports the choice of an entry (a store, a region) in a selector. */
    @JvmStatic
    fun sendSelectEvent(target: ReactingData?) {
        sendReactingEvent("select_item", target)
    }

    private fun sendReactingEvent(eventName: String, target: ReactingData?) {
        // A null target sends nothing; each null field of a non-null target is sent as "".
        if (target == null) return
        logEvent(eventName) {
            param("reacting_area", target.reactingDepth1.orEmpty())
            param("reacting_kind", target.reactingPrefix.orEmpty())
            param("item_id", target.id.orEmpty())
            param("item_name", target.primaryReactingTailName.orEmpty())
        }
    }

    /** Reports a category tab tapped in a list filter. */
    @JvmStatic
    fun sendCategoryClickInFilter(reactingDepth1: String?, categoryId: String?, categoryName: String?) {
        // Passes a null level, so the event carries no category_level key.
        sendCategoryClickInFilter(reactingDepth1, null, categoryId, categoryName)
    }

    /** Reports a category tab tapped in a list filter, with its level ("대", "중"). */
    @JvmStatic
    fun sendCategoryClickInFilter(reactingDepth1: String?, categoryLevel: String?, categoryId: String?, categoryName: String?) {
        // Has no null guard: null area, id and name are sent as "", and the level key appears only
        // when non-empty.
        logEvent("click_filter_category") {
            param("reacting_area", reactingDepth1.orEmpty())
            if (!categoryLevel.isNullOrEmpty()) param("category_level", categoryLevel)
            param("category_id", categoryId.orEmpty())
            param("category_name", categoryName.orEmpty())
        }
    }

    /** Reports a theme tab (or the theme search) tapped. */
    @JvmStatic
    fun sendThemeClick(reactingDepth1: String?, themeId: String?, themeName: String?) {
        // Each null argument is sent as "", so a tap with no theme data still produces the event.
        logEvent("click_theme") {
            param("reacting_area", reactingDepth1.orEmpty())
            param("theme_id", themeId.orEmpty())
            param("theme_name", themeName.orEmpty())
        }
    }

    /** Reports a change of the list's view type in a filter. */
    @JvmStatic
    fun sendViewTypeInFilter(reactingDepth1: String?) {
        // Only the reacting area is sent; the view type that was picked is not part of the event.
        logEvent("click_filter_view_type") {
            param("reacting_area", reactingDepth1.orEmpty())
        }
    }

    /** Reports a sort order picked in a filter. */
    @JvmStatic
    fun sendSortingClickInFilter(reactingDepth1: String?, sortName: String?) {
        // A null sort name is sent as "" rather than leaving the key out.
        logEvent("click_filter_sort") {
            param("reacting_area", reactingDepth1.orEmpty())
            param("sort_name", sortName.orEmpty())
        }
    }
}
