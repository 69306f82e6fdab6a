package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankSwipeDiItem
import unnamed.LinkItem as ClickActionWrapper

/**
 * One brand of the brand ranking swipe. The brand row itself is the returned item; the rows that
 * open under it (the brand's product swipe and its bottom link) go to expandList, which the mapper
 * adds right after the brand row unless the brand is hidden or starts collapsed.
 *
 * isHidden is the unit's brand-only option: the products stay hidden and a tap opens the brand.
 * The brand starts open when its open flag is Y. onBind receives every product row and the swipe's
 * more row with its position; itemLog is the swipe row's log and textLog the bottom link's.
 * A null brand gives null.
 */
fun getTBrandRankSwipeUiData(
    item: TBrandRankSwipeDiItem?,
    isHidden: Boolean,
    isRound: Boolean,
    bridgeCallback: ScreenContext,
    onBind: (HolderInfo, Int) -> Unit,
    textLog: () -> ReactingLogData?,
    itemLog: () -> ReactingLogData?
): BrandRankItem? {
    item ?: return null

    val banner = item.banr?.let { banr ->
        TBrandRankSwipeBannerUiData(
            id = banr.id,
            imageViewUiData = ImageUiData.createBuilder(banr.imgFileNm).setReplaceText(banr.banrRplcTextNm).build(),
            adInfo = banr.takeIf { it.isAdvertise }
        )
    }

    return BrandRankItem(
        rankingData = RankingData(item.rank, getRankingFlucData(item.flucOrdr, item.flucType)),
        likeData = item.clipInfo,
        isHidden = isHidden,
        openBtnExist = item.openBtnYn.isTrueY(),
        isAdvertise = item.isAdvertise,
        isNewVisible = item.newYn.isTrueY(),
        bannerUiData = banner,
        origin = item
    ).apply {
        isCollapse = !item.open.isTrueY()

        getSwipeProductUnitData(
            itemList = item.itemList,
            bridgeCallback = bridgeCallback,
            moreData = if (item.lnkdUrl.isValid()) ClickActionWrapper(item.lnkdUrl) else null,
            additionalLogic = { holderInfo, index ->
                (holderInfo.data as? ProductUnit)?.isCornerRound = isRound
                onBind(holderInfo, index)
            }
        )?.let { swipe ->
            expandList.add(ItemViewFactory.create(ProdUnitImageSwipeHolder::class.java, swipe, logData = itemLog()))
        }

        if (item.bottomLnkdUrlText.isValid() && item.lnkdUrl.isValid()) {
            expandList.add(
                ItemViewFactory.create(
                    MoreLinkTextHolder::class.java,
                    getTMoreLinkTextUiData(item.bottomLnkdUrlText, item.lnkdUrl),
                    logData = textLog()
                )
            )
        }
    }
}
