/*
 * Requests the campaign banners of one sub tab category through SsgTvApiWorker's shared request
 * and hands them on as list rows.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads the campaign banners of a live sub tab category. */
class LiveCampaignBannerApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: BridgeCallback) :
    SsgTvApiWorker(scope, service, bridgeCallback) {

    fun loadData(
        successBlock: (ArrayList<ListItem>) -> Unit,
        showLoadingViewBlock: () -> Unit,
        detachLoadingViewBlock: () -> Unit,
        subTabCatgId: String
    ) {
        // The show-loading block takes no argument, so this lambda drops the Boolean that request
        // passes; bannerRows turns the banners into rows before successBlock gets them.
        request(
            { service.loadCampaignBanner(it, subTabCatgId) },
            { showLoadingViewBlock() },
            detachLoadingViewBlock
        ) { banners -> successBlock(SsgTvRowMapper.bannerRows(banners)) }
    }
}
