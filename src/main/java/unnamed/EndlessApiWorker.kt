package unnamed

import com.minolio.base.data.entity.ssgtv.SsgTvMain
import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the pages after the first of the chosen channel. The main page or a channel choice sets
 * where paging starts; each page loaded moves it on and adds to the broadcasts left out.
 */
class EndlessApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: BridgeCallback) :
    SsgTvApiWorker(scope, service, bridgeCallback) {

    private var page = FIRST_ENDLESS_PAGE
    private var subTabTypeCd: String? = null
    private var dispVodcBrocId: String? = null
    private var excludeDispVodcIds: String? = null

    fun setEndlessParam(main: SsgTvMain, dispVodcBrocId: String?) {
        val channel = main.subTabList?.firstOrNull { it.dispVodcBrocId == dispVodcBrocId } ?: main.subTabList?.firstOrNull()
        page = FIRST_ENDLESS_PAGE
        this.dispVodcBrocId = channel?.dispVodcBrocId ?: dispVodcBrocId
        subTabTypeCd = channel?.subTabTypeCd
        excludeDispVodcIds = main.excludeDispVodcIds
    }

    fun updateEndlessParam(channel: SsgTvSubTabItemDiData) {
        page = FIRST_ENDLESS_PAGE
        dispVodcBrocId = channel.dispVodcBrocId
        subTabTypeCd = channel.subTabTypeCd
        excludeDispVodcIds = null
    }

    fun loadEndless(
        onLoadSucceeded: (ArrayList<ListItem>?, Boolean) -> Unit,
        onShowLoadingView: (Boolean) -> Unit,
        onDetachLoadingView: () -> Unit
    ) {
        val params = RequestParams.create().apply {
            put("page", page)
            put("subTabTypeCd", subTabTypeCd)
            put("dispVodcBrocId", dispVodcBrocId)
            put("excludeDispVodcIds", excludeDispVodcIds)
        }
        request({ service.loadEndless(it, params) }, onShowLoadingView, onDetachLoadingView) { data ->
            page++
            data.excludeDispVodcIds?.let { excludeDispVodcIds = it }
            onLoadSucceeded(SsgTvRowMapper.endlessRows(data), data.hasNext.isTrueY())
        }
    }

    companion object {
        /** The main page (or a channel's first load) is page 1. */
        private const val FIRST_ENDLESS_PAGE = 2
    }
}
