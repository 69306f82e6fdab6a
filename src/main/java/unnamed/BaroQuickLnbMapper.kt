/*
 * Turns a nullable BaroQuickLnbDiData into the side-menu header model plus an ordered list of
 * holder entries. processBaroQuickLnb first rejects data that has no mobile option or logo image.
 * It then builds the header, which embeds the title-bar model from createHeader. Last, it walks
 * lnbMenu and maps each menu to a view holder class according to its menuType, attaching a
 * reacting-log lambda built through reactProvider. Menus whose type matches none of the three
 * cases are dropped, as are menus for which getBaroQuickLnbCategoryUiData yields null.
 */
package unnamed

import androidx.collection.arrayMapOf
import com.minolio.feature.brandstore.template.baroquick.lnb.data.entity.BaroQuickLnbDiData

class BaroQuickLnbMapper(
    val reactProvider: ReactingLogBuilder
) {

    /**
     * Returns null only for null data. Logo and link both come from mobileOption, so either can be
     * null even when data is present. SEARCH maps to a null button model, while BARO_QUICK_CART
     * gets a RightBtnUiData with empty text.
     */
    fun createHeader(data: BaroQuickLnbDiData?): GlobalTitleBarUiData? {
        return data?.let {
            GlobalTitleBarUiData.Builder()
                .setAlign("left")
                .setLogoImgUrl(it.mobileOption?.lnbLogoImg)
                .setTitle(it.spcshopNm)
                .setLinkUrl(it.mobileOption?.mainUrl)
                .setRightBtnMap(
                    arrayMapOf(
                        Pair("SEARCH", null),
                        Pair("BARO_QUICK_CART", GlobalTitleBarUiData.RightBtnUiData(null, ""))
                    )
                )
                .build()
        }
    }

    /**
     * The logo check uses isNullOrEmpty, so a logo of "" rejects the whole menu just like a
     * missing one, and the caller gets null instead of an empty list.
     */
    fun processBaroQuickLnb(data: BaroQuickLnbDiData?): Pair<BaroQuickLnbHeaderUiData, ArrayList<HolderInfo>>? {
        val mobileOption = data?.mobileOption
        // 메뉴바가 유효하지 않은 경우
        if (data == null ||
            mobileOption == null ||
            mobileOption.lnbLogoImg.isNullOrEmpty()) { return null }

        val uiDataMap = arrayListOf<HolderInfo>()
        val headerData = BaroQuickLnbHeaderUiData(
            data.spcshopId,
            data.spcshopNm,
            mobileOption.mainUrl,
            createHeader(data),
            mobileOption.lnbHeaderLineColor
        )
        val menuBars = data.lnbMenu
        // Entries are appended in lnbMenu order, so the list order matches the source menus. Each
        // branch passes the same title background and text colors and differs only in the holder
        // class and log code. Inside the lambdas, data is the lambda parameter and shadows the
        // outer BaroQuickLnbDiData.
        menuBars?.forEach { menu ->
            when(menu?.menuType) {
                BaroQuickLnbMenuType.CATEGORY.type -> {
                    getBaroQuickLnbCategoryUiData(menu, mobileOption.lnbTitleBgColor, mobileOption.lnbTitleTextColor) { data ->
                        reactProvider.getReactingBuilderData(
                            "00298_000001229",
                            "disp_ctg",
                            data?.dispCtgId
                        )
                    }?.also { uiData -> uiDataMap.add(ItemViewFactory.create(CategoryTitleViewHolder::class.java, uiData)) }
                }
                BaroQuickLnbMenuType.QUICK_MENU.type -> {
                    getBaroQuickLnbCategoryUiData(menu, mobileOption.lnbTitleBgColor, mobileOption.lnbTitleTextColor) { data ->
                        reactProvider.getReactingBuilderData(
                            "00298_000001228",
                            "disp_ctg",
                            data?.dispCtgId
                        )
                    }?.also { uiData -> uiDataMap.add(ItemViewFactory.create(QuickMenuViewHolder::class.java, uiData)) }
                }
                // This log lambda ignores its parameter and passes only "text", so no category id
                // reaches the log.
                BaroQuickLnbMenuType.RECOMMEND.type -> {
                    getBaroQuickLnbCategoryUiData(menu, mobileOption.lnbTitleBgColor, mobileOption.lnbTitleTextColor) { data ->
                        reactProvider.getReactingBuilderData(
                            "00298_000001231",
                            "text"
                        )
                    }?.also { uiData -> uiDataMap.add(ItemViewFactory.create(CategoryViewHolder7::class.java, uiData)) }
                }
            }
        }

        // full uiData 에 필요한 모든 데이터를 결합한다.
        return Pair(headerData, uiDataMap)
    }
}
