/*
 * Builds the flat list of typed ListItem rows for a mall menu screen and publishes it.
 * refreshAllData clears baseItems, then fetchAllData2 runs loadMenuData on the IO dispatcher,
 * appends its rows and hands the list to baseItemsLiveData, with the progress flag on around the
 * whole load. loadMenuData turns the repository callback into a suspend result and adds header,
 * banners, category blocks, section titles, spacers and footer in a fixed order. titleFirstInList
 * is shared by these builders: it starts true and becomes false once a counted title or top spacer
 * has been added. bridgeCallback must be assigned before init or any load, because every builder
 * reads displayMall from it.
 */
package com.minolio.base.presentation.variablemenu

import androidx.lifecycle.viewModelScope
import com.environs.SsgApplication
import com.minolio.base.data.entity.common.leftmenu.LeftMenuJson
import com.minolio.base.domain.entity.CtgList
import com.minolio.base.domain.entity.ForyouCategoryList
import com.minolio.base.domain.entity.MallMenu
import com.minolio.base.presentation.BaseViewModel
import com.minolio.base.presentation.menu.presenter.LeftMenuPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BridgeCallback
import unnamed.CornerOption
import com.melvetix.data.DisplayMall
import unnamed.DisplayUtils
import unnamed.ForYouCategoryDataSource
import unnamed.ForYouCategoryRepository
import unnamed.ListItem
import unnamed.LeftMenuModel
import unnamed.Logger
import unnamed.MallMenuContract
import unnamed.MallMenuDataSource
import unnamed.MallMenuMapper
import unnamed.MallMenuRepository
import unnamed.RequestParams
import unnamed.SafeMutableLiveData
import unnamed.SectionTitle
import kr.co.minolio.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class MallMenuViewModel(
    private val mallMenuRepository: MallMenuRepository = MallMenuRepository(),
    private val forYouCategoryRepository: ForYouCategoryRepository = ForYouCategoryRepository(),
) : BaseViewModel(), MallMenuContract {

    companion object {
        const val TAG = "MallMenuViewModel"
    }

    /**
     * Reading this before it has been assigned throws UninitializedPropertyAccessException, so the
     * host must set it first.
     */
    override lateinit var bridgeCallback: BridgeCallback
    val baseItemsLiveData = SafeMutableLiveData<List<ListItem>>()
    val baseItems = ArrayList<ListItem>()
    private var titleFirstInList = true
    /**
     * Pixel heights converted once, at construction, from the application's activity context; they
     * are the payloads of the type 21 spacer rows.
     */
    private val BLANK_20 = DisplayUtils.dpToPx(SsgApplication.sActivityContext, 20)
    private val BLANK_50 = DisplayUtils.dpToPx(SsgApplication.sActivityContext, 50)

    private var adMallMenuPresenter: LeftMenuPresenter? = null

    /**
     * The presenter exists only for advert mall tabs; elsewhere setAdCategoryData skips its call.
     */
    fun init() {
        if (bridgeCallback.displayMall.isAdvertMallTab) {
            adMallMenuPresenter = LeftMenuPresenter(bridgeCallback)
        }
    }

    /**
     * Clearing first matters because fetchAllData2 only appends, so a refresh would otherwise
     * duplicate every row.
     */
    override fun refreshAllData() {
        baseItems.apply {
            clear()
        }
        fetchAllData2()
    }

    fun refreshCategory() {
    }

    // siteNo 6400 uses its own category view type
    private fun getCtgItemViewTypeWithMall(displayMall: DisplayMall): Int {
        // Any other siteNo, including an empty one, gets 5.
        if (displayMall.siteNo == "6400") {
            return 7
        } else {
            return 5
        }
    }

    /**
     * Resumes with at most one row, view type 1 carrying the whole category list, or with an empty
     * list when the list is null, empty or the request fails. The repository must call exactly one
     * callback once, because resuming a suspendCoroutine continuation twice throws
     * IllegalStateException.
     */
    suspend fun loadForyouCategory(): ArrayList<ListItem> = suspendCoroutine { cont ->
        Logger.d(TAG, "loadForyouCategory : Thread ${Thread.currentThread().name}")
        val params = RequestParams.create().apply {
            put("siteNo", bridgeCallback.displayMall.origin)
        }
        forYouCategoryRepository.getForyouCategoryList(
            params,
            object : ForYouCategoryDataSource.Callback<ForyouCategoryList> {
                override fun onSuccess(foryouCategoryList: ForyouCategoryList) {
                    val ctgList = foryouCategoryList.ctgList
                    val menuItems = arrayListOf<ListItem>()
                    if (ctgList == null || ctgList.isEmpty()) {
                        // nothing to show
                    } else {
                        menuItems.add(ListItem(1, foryouCategoryList.ctgList))
                    }
                    cont.resume(menuItems)
                }

                override fun onFail() {
                    cont.resume(arrayListOf<ListItem>())
                }
            })
    }

    override fun removeForyouCategory() {

    }

    /**
     * Returns a single header row, view type 0, holding the current display mall.
     */
    private fun getHeadMallLogo(): ArrayList<ListItem> {
        Logger.d(TAG, "initHeadMallLogo")
        val menuItems = arrayListOf<ListItem>()
        menuItems.add(ListItem(0, bridgeCallback.displayMall))
        return menuItems
    }

    private fun hasChild(ctg: CtgList): Boolean {
        // True only when the nested list is non-null and has at least one entry.
        return ctg.ctgList.isNullOrEmpty().not()
    }

    internal suspend fun loadMenuData(): ArrayList<ListItem> = suspendCoroutine { cont ->
        Logger.d(TAG, "loadMenuData : Thread ${Thread.currentThread().name}")
        val menuItems = arrayListOf<ListItem>()
        // The header row is always first, so menuItems.last() below never fails; on
        // onDataNotAvailable this list is dropped and an empty one is returned.
        menuItems.add(ListItem(0, bridgeCallback.displayMall))
        val params = RequestParams.create()
        // Advert tabs send advertYn=Y instead of siteNo, and the category branch below reads that
        // same parameter back.
        when (bridgeCallback.displayMall.isAdvertMallTab) {
            true -> params.put("advertYn", "Y")
            else -> params.put("siteNo", bridgeCallback.displayMall.origin)
        }

        mallMenuRepository.getMallMenu(params,
            object : MallMenuDataSource.Callback<MallMenu> {
                override fun onMallMenuLoaded(mallMenu: MallMenu) {
                    Logger.d(TAG, "onMallMenuLoaded")
                    // 1. SSG-Day 상단 배너
                    val topBannerList = mallMenu.ssgdayTopBannerList
                    if (topBannerList.isNullOrEmpty().not()) {
                        menuItems.add(
                            ListItem(
                                13,
                                MallMenuMapper.toTopMiddleBanner(topBannerList!!)
                            )
                        )
                    }

                    // 2. 카테고리 메뉴
                    if (params.getString("advertYn", "N") == "Y") {
                        // When advertYn is absent the default "N" applies, so requests that sent
                        // siteNo take setCategoryData.
                        setAdCategoryData(menuItems, mallMenu.ctgListAd)
                    } else {
                        setCategoryData(menuItems, mallMenu.ctgList)
                    }

                    // 3. SSG-Day 중단 배너 : 카테고리 하단
                    val middleBannerList = mallMenu.ssgdayMiddleBannerList
                    if (middleBannerList.isNullOrEmpty().not()) {
                        // A trailing divider (20) or spacer (21) left by the category block is
                        // dropped so the middle banner sits directly under the categories; a
                        // header-only list ends in type 0 and is kept.
                        if (menuItems.last().viewType == 21 ||
                            menuItems.last().viewType == 20) {
                            menuItems.removeLast()
                        }
                        menuItems.add(
                            ListItem(
                                14,
                                MallMenuMapper.toTopMiddleBanner(middleBannerList!!)
                            )
                        )
                    }

                    // 4. 테마 추천 IMAGE BANNER
                    val themeRecommandList = mallMenu.themeRecommandList
                    // The theme title takes the current titleFirstInList but does not clear it,
                    // and the block ends with a 50dp spacer.
                    if (themeRecommandList.isNullOrEmpty().not()){
                        menuItems.add(
                            ListItem(
                                4, SectionTitle(
                                    SsgApplication.sActivityContext.getString(R.string.menu_theme_recommend_title),
                                    titleFirstInList
                                )
                            )
                        )

                        menuItems.add(
                            ListItem(
                                15,
                                MallMenuMapper.toThemeRecommendBanner(
                                    themeRecommandList!!,
                                    16
                                )
                            )
                        )

                        menuItems.add(ListItem(21, BLANK_50))
                    }

                    // 서비스 추천 IMAGE BANNER
                    val shopBannerList = mallMenu.shopBannerList
                    if (shopBannerList.isNullOrEmpty().not()) {
                        menuItems.add(
                            ListItem(
                                4, SectionTitle(
                                    SsgApplication.sActivityContext.getString(R.string.menu_recommend_service_title),
                                    titleFirstInList
                                )
                            )
                        )
                        // After this title, later section titles are no longer marked as first.
                        titleFirstInList = false
                        menuItems.add(
                            ListItem(
                                11, MallMenuMapper.toShopBannerList(
                                    shopBannerList!!
                                )
                            )
                        )
                    }
                    // Only a trailing divider is removed here; a type 21 spacer stays above the
                    // footer.
                    removeLineAboveFooter(menuItems)
                    menuItems.add(ListItem(12, MallMenuMapper.getFooterData(bridgeCallback.displayMall)))
                    cont.resume(menuItems)
                }

                override fun onDataNotAvailable() {
                    Logger.d(TAG, "onDataNotAvailable")
                    cont.resume(arrayListOf<ListItem>())
                }
            })
    }

    /**
     * Null or empty input does nothing, and at most one trailing type 20 row is removed.
     */
    internal fun removeLineAboveFooter(menuItems: MutableList<ListItem>?) {
        if (menuItems.isNullOrEmpty()) return
        val lastIndex = menuItems.size - 1
        if (menuItems[lastIndex].viewType == 20) {
            menuItems.removeAt(lastIndex)
        }
    }

    internal fun setAdCategoryData(
        menuItems: MutableList<ListItem>,
        ctgListAd: ArrayList<LeftMenuJson>?,
    ) {
        if (ctgListAd.isNullOrEmpty()) return
        val leftMenuItems = arrayListOf<LeftMenuModel.MenuGroup>()
        // With no presenter the group list stays empty, yet the type 8 row and its spacer are
        // still added.
        adMallMenuPresenter?.getAdMallMenu(leftMenuItems, ctgListAd)
        menuItems.add(ListItem(8, leftMenuItems))
        menuItems.add(ListItem(21, BLANK_50))
    }

    // 1. 카테고리 가져오기
    internal fun setCategoryData(
        menuItems: MutableList<ListItem>,
        ctgList: List<CtgList>?,
    ) {
        // With no categories at all nothing is added, not even the fallback block below.
        if (ctgList.isNullOrEmpty()) return

        val displayCategoryList = arrayListOf<CtgList>()
        // Keeps only categories that have children and whose shop type code is "40"; the rest can
        // appear only through the fallback.
        for (ctg in ctgList) {
            // 하위 카테고리가 있고 샵 타입 코드가 40인 카테고리만 표시
            if (hasChild(ctg) && ctg.dispCtgShopTypeCd.equals("40", ignoreCase = false)) {
                displayCategoryList.add(ctg)
            }
        }

        // 표시할 카테고리가 하나라도 추가되었는지 여부
        var isTwoDepth = false
        // The index decides which separator follows each block.
        for ((targetCtgNo, ctg) in displayCategoryList.withIndex()) {
            // Categories from another site get a title row carrying their siteNo, and each child
            // gets the parent's name as sectionNm.
            if (bridgeCallback.displayMall.siteNo != ctg.siteNo) {
                // 현재 몰과 다른 사이트의 카테고리는 타이틀 추가
                menuItems.add(
                    ListItem(
                        4, SectionTitle(
                            ctg.dispCtgNm, titleFirstInList,
                            ctg.siteNo
                        )
                    )
                )
                titleFirstInList = false
                ctg.ctgList?.forEach {
                    it.sectionNm = ctg.dispCtgNm
                }

            }
            // This changes the category object inside the caller's list, not a copy.
            ctg.cornerOption = CornerOption.Radius(27F)

            // The first block with no title before it gets a 20dp top spacer instead.
            if (titleFirstInList) {
                menuItems.add(ListItem(21, BLANK_20))
                titleFirstInList = false
            }

            val type = getCtgItemViewTypeWithMall(bridgeCallback.displayMall)

            // Set whenever at least one filtered category exists, which turns off the fallback.
            isTwoDepth = true
            menuItems.add(ListItem(type, ctg.ctgList))

            // line
            val lineViewType = when (targetCtgNo == displayCategoryList.size - 1) {
                true -> 21
                false -> 20
            }
            menuItems.add(
                ListItem(
                    lineViewType,
                    if (targetCtgNo == displayCategoryList.size - 1) BLANK_50 else null
                )
            )
        }

        // Fallback: when the filter kept nothing, the whole unfiltered list becomes one row of the
        // mall's category type, each item rounded to 27, followed by a 50dp spacer.
        if (!isTwoDepth) {
            // 표시할 하위 카테고리가 없으면 전체 목록 노출
            if (titleFirstInList) {
                menuItems.add(ListItem(21, BLANK_20))
                titleFirstInList = false
            }
            val type = getCtgItemViewTypeWithMall(bridgeCallback.displayMall)
            ctgList.forEach {
                it.cornerOption = CornerOption.Radius(27F)
            }
            menuItems.add(ListItem(type, ctgList))
            menuItems.add(ListItem(21, BLANK_50))
        }
    }

    fun fetchAllData2() {
        Logger.d(TAG, "fetchAllData()")
        // postValue is used so the flag can be set from any thread.
        _progressBar.postValue(true)

        viewModelScope.launch {
            Logger.d(TAG, "viewModelScope1 start Thread ${Thread.currentThread().name}")
            withContext(Dispatchers.IO) {
                Logger.d(TAG, "coroutineScope start : Thread ${Thread.currentThread().name}")
                // The async is awaited at once, so the load runs sequentially inside the IO
                // context.
                val mainMenu = async { loadMenuData() }
                val menuData = mainMenu.await()
                Logger.d(TAG, "forEach ing...")
                // baseItems is filled on an IO thread, before it is published.
                baseItems.addAll(menuData)

                Logger.d(TAG, "coroutineScope end")
            }
            Logger.d(TAG, "viewModelScope end")
            // After withContext returns, execution is back on viewModelScope's main dispatcher, so
            // the LiveData value can be set directly inside the screen's runWithLock.
            bridgeCallback.screen.runWithLock {
                baseItemsLiveData.value = baseItems
            }
            // The progress flag clears only after the rows are published, also when the load
            // returned an empty list.
            _progressBar.postValue(false)
        }
    }
}
