package com.minolio.base.presentation.malltemplate.lifemagazine.vm

import android.net.Uri
import android.os.Bundle
import com.melvetix.vm.GlobalViewModel
import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.common.magazine.MagazineBanr
import unnamed.BundleDisplayMall
import unnamed.HolderInfo
import unnamed.LifeMagazineBannerHolder
import unnamed.LifeMagazineRepository
import unnamed.ScreenContext
import unnamed.TabItem
import unnamed.setOrPostValue

/**
 * The SSG life magazine: its category tabs (a sticky tab row) over the magazine banners of the
 * chosen category, a page of 20 at a time. A landing URL's shpgMgzContentDtlCd picks the first
 * category; an id no tab has falls back to all categories.
 */
class SsgLifeMagazineViewModel(
    override val iRepository: LifeMagazineRepository,
    bridgeCallback: ScreenContext,
    arguments: Bundle?
) : GlobalViewModel(bridgeCallback) {

    enum class SectionType { TAB, BANNER }

    /** The chosen category's id, "" for all categories. */
    var selectedTabId: String = arguments?.let { BundleDisplayMall.getLandingUrl(it) }
        ?.let { Uri.parse(it).getQueryParameter("shpgMgzContentDtlCd") }
        .orEmpty()
        private set

    private var page = 1
    private var pageLoading = false

    override fun loadInit() {
        page = 1
        showLoading()
        iRepository.loadTabs(displayMall.siteNo, { ctgList ->
            val tabs = ArrayList<TabItem>()
            ctgList?.forEach { ctg ->
                ctg.setReactingDepth1("매거진|네비게이션|")
                tabs.add(ctg)
            }
            if (tabs.none { it.tabItemId == selectedTabId }) selectedTabId = ""
            processVM { TabListCallback(this).invoke(tabs) }
        }, NetworkFailCallback(this))
    }

    override fun loadApi() {
        if (pageLoading) return
        pageLoading = true
        ShowLoadingCallback(this).invoke()
        val requestedPage = page
        iRepository.loadBanners(displayMall.siteNo, selectedTabId, requestedPage, { data ->
            pageLoading = false
            hideLoading()
            val hasNext = "Y".equals(data?.hasNext, true) || "true".equals(data?.hasNext, true)
            if (hasNext) page = requestedPage + 1
            _hasNext.setOrPostValue(hasNext)
            processVM(hasNext, BannerAddCoroutine(toHolderInfoList(data), this))
        }, {
            pageLoading = false
            NetworkFailCallback(this).invoke()
        })
    }

    override fun refreshData() {
        page = 1
        pageLoading = false
        super.refreshData()
    }

    /** A tab was chosen: the banners of its category are loaded from their first page. */
    fun onTabSelected(tabItemId: String?) {
        selectedTabId = tabItemId.orEmpty()
        page = 1
        pageLoading = false
        iRepository.removeTasks()
        processVM { removeSection(SectionType.BANNER) }
        loadApi()
    }

    /** One banner row per magazine banner, with the magazine's area log. */
    private fun toHolderInfoList(data: MagazineBanr?): ArrayList<HolderInfo> {
        val list = ArrayList<HolderInfo>()
        data?.banrList?.forEach { banner: BannerList? ->
            banner ?: return@forEach
            banner.setReactingDepth1("매거진|배너_목록|")
            banner.setReactingPrefix("배너")
            // Only the "포스트카드" icon target (spaces ignored) names the log's tail.
            val iconTarget = banner.iconTgtLst?.replace(" ", "").orEmpty()
            if (iconTarget == "포스트카드") banner.setPrimaryReactingTailName(iconTarget)
            list.add(HolderInfo(LifeMagazineBannerHolder::class.java, banner))
        }
        return list
    }
}
