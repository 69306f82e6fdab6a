/*
 * Turns a banner list into the UI data for a together-link section. Entry 0 becomes the background
 * image and entry 1 becomes the logo image. Later entries become up to three pairs of a tab and a
 * content page, each pair taking log data from the getLogData callback.
 */
package unnamed

import androidx.databinding.ObservableInt

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import unnamed.TPMTogetherLinkInnerUiData as TogetherLinkInnerUiData
import unnamed.TPMTogetherLinkUiData as TogetherLinkUiData

fun getTPMTogetherLinkUiData(
    bannerList: ArrayList<BannerList>?,
    getLogData: BinaryFunction<BannerList, Int, ReactingLogData?>
): TogetherLinkUiData? {
    var topImageData: ImageUiData = ImageUiData.emptyUiData()
    var bottomImageData: ImageUiData = ImageUiData.emptyUiData()

    val innerDataList = arrayListOf<TogetherLinkInnerUiData>()
    val tabDataList = arrayListOf<TogetherLinkTabUiData>()

    // Counts only the accepted banners, so the tab and content logs for one banner share the same
    // position even when invalid entries are skipped.
    var bannerFlexUnitInnerCount = 0
    bannerList?.forEachIndexed { index, bannerList ->
        if (index == 0) {
            //! 첫번째 BannerList는 topImageData로 설정
            topImageData = ImageUiData.createBuilder(bannerList?.imgFileNm).build()
        } else if (index == 1) {
            //! 두번째 BannerList는 bottomImageData로 설정
            bottomImageData = ImageUiData.createBuilder(bannerList?.imgFileNm).build()
        } else if (index >= 2 && innerDataList.size < 3) {
            //! index가 2이상이고 innerUiData가 최대 개수보다 적은 경우
            bannerList?.let { bannerList ->
                if (bannerList.maiTitleNm1.isValid()) {
                    // 탭 데이터 생성
                    TogetherLinkTabUiData(bannerList.maiTitleNm1 ?: "").also {
                        // The tab and the content page each get their own result from getLogData.
                        // Only the content page's log is marked as an impression below.
                        it.logData = getLogData(bannerList, bannerFlexUnitInnerCount)
                        tabDataList.add(it)
                    }
                    // 내부 데이터 생성
                    TogetherLinkInnerUiData(
                        linkUrl = bannerList.lnkdUrl ?: "",
                        bannerName = bannerList.maiTitleNm1 ?: "",
                        origin = bannerList,
                        tagInfo = (bannerList.maiTitleNm2 ?: "").replace(",", "   "),
                        title1 = bannerList.subtitlNm1 ?: "",
                        title2 = bannerList.subtitlNm2 ?: "",
                        imageData = ImageUiData.createBuilder(bannerList.imgFileNm)
                            .useRandomPlaceHolder()
                            .removeDefaultReplaceText()
                            .build()
                    ).also { innerData ->
                        val logVar = getLogData(bannerList, bannerFlexUnitInnerCount)
                        logVar?.setImpression(true, true)
                        innerData.logData = logVar
                        innerDataList.add(innerData)
                    }

                    bannerFlexUnitInnerCount++
                }
            }
        }
    }

    // Without at least one content page, the whole section is null, even when both images exist.
    val uiData: TogetherLinkUiData? = if (innerDataList.isNullOrEmpty()) {
        null
    } else {
        // Tabs are numbered in list order, and only the first starts selected, matching
        // currentIndex 0.
        tabDataList.forEachIndexed { index, bannerFlexUnitTabUiData ->
            bannerFlexUnitTabUiData.index = index
            bannerFlexUnitTabUiData.isSelected = (index == 0)
        }

        TogetherLinkUiData(
            backgroundImageData = topImageData,
            logoImageData = bottomImageData,
            bannerLists = innerDataList,
            tabLists = tabDataList,
            currentIndex = ObservableInt(0),
        )
    }

    return uiData
}
