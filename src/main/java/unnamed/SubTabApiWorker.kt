package unnamed

import com.minolio.base.data.entity.ssgtv.unit.subtab.SsgTvSubTabItemDiData
import kotlinx.coroutines.CoroutineScope

/** Loads a channel's content: the main page for the channel, without its title and sub tab row. */
class SubTabApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: BridgeCallback) :
    SsgTvApiWorker(scope, service, bridgeCallback) {

    fun loadSubTab(
        channel: SsgTvSubTabItemDiData,
        onLoadSubTab: (ArrayList<ListItem>?, Boolean) -> Unit,
        onShowLoadingView: (Boolean) -> Unit,
        onDetachLoadingView: () -> Unit
    ) {
        request({ service.loadMain(it, channel.dispVodcBrocId) }, onShowLoadingView, onDetachLoadingView) { main ->
            onLoadSubTab(SsgTvRowMapper.contentRows(main), main.hasNext.isTrueY())
        }
    }
}
