package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.unit.banner.TBannerDiData

object BannerKeywordUiMapper {

    /**
     * [TBannerDiData.BannerKeyword] 을 배경 이미지와 함께 매핑한다
     * @param data 매핑 할 키워드 데이터 객체
     * @param reactingLogData 로깅을 위한 리액팅
     * @return 매핑 된 데이터 객체, 메인 배너가 유효하지 않으면 null
     */
    fun getTBannerKeywordUiData(
        data: TBannerDiData.BannerKeyword,
        reactingLogData: (index: Int, banner: BannerList) -> ReactingLogData?
    ): BannerKeywordUiData? {
        // Index 0 is the main banner. Without it, or without a valid main title, the whole unit is
        // dropped.
        val mainBanner = safeGet(data.banrList, 0)
        if (mainBanner == null ||
            !mainBanner.maiTitleNm1.isValid()
        ) { // 메인 배너 또는 대표 문구 자체가 없는 경우
            return null
        }

        // 하위 아이템 조립
        val resultList = ArrayList<InnerItemData>()
        data.banrList?.forEachIndexed { index, banner ->
            if (index > 0) { // 0번째 index는 메인 배너이므로 제외한다.
                val item = InnerItemData(banner.desc, banner.lnkdUrl, data.useScoreFont())
                // The item's current textColor is passed as the fallback for the background color
                // code.
                item.textColor = banner.bakgrndColrCdVal.toColorIntSafe(item.textColor)
                // Log indexes count sub items from 0. The banner at banrList index 3 logs as 2.
                val idx = index - 1
                item.logData = reactingLogData(idx, banner)
                resultList.add(item)
            }
        }

        // 백그라운드 이미지 데이터 생성
        val ratioOrNull = mainBanner.getRatioOrNull()
        val uiData = BannerKeywordUiData(
            ImageUiData.createBuilder(mainBanner.imgFileNm)
                .setRatio(ratioOrNull ?: 1.0f)
                .removeDefaultReplaceText()
                .useRandomPlaceHolder()
                .build(),
            mainBanner.maiTitleNm1,
            mainBanner.maiTitleNm2,
            resultList, mainBanner
        )
        uiData.textColor = mainBanner.bakgrndColrCdVal.toColorIntSafe(uiData.textColor)
        return uiData
    }

}
