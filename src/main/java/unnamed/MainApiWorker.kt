/*
 * Asks the SSG TV service for the main page through the inherited request helper and turns the
 * reply into list rows.
 */
package unnamed

import com.minolio.base.data.entity.ssgtv.SsgTvMain
import kotlinx.coroutines.CoroutineScope

/** Loads the SSG TV main page, with the channel of dispVodcBrocId chosen. */
class MainApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: BridgeCallback) :
    SsgTvApiWorker(scope, service, bridgeCallback) {

    fun loadMain(
        dispVodcBrocId: String?,
        onLoadSucceeded: (ArrayList<ListItem>?, Boolean, SsgTvMain) -> Unit,
        onShowLoadingView: (Boolean) -> Unit,
        onDetachLoadingView: () -> Unit
    ) {
        // Both loading callbacks pass straight to request; on success the rows come from
        // SsgTvRowMapper with the same dispVodcBrocId, and more pages follow only when isTrueY
        // holds for hasNext.
        request({ service.loadMain(it, dispVodcBrocId) }, onShowLoadingView, onDetachLoadingView) { main ->
            onLoadSucceeded(SsgTvRowMapper.mainRows(main, dispVodcBrocId), main.hasNext.isTrueY(), main)
        }
    }
}
