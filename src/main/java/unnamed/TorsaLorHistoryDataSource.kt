/*
 * Sends the history request scoped to the site of the current top display mall. removeTask is
 * passed to the same request object.
 */
package unnamed

import com.torsalor.service.datastore.ReqTorsaLorHistory

class TorsaLorHistoryDataSource : TorsaLorHistoryApi {

    private val request = ReqTorsaLorHistory()

    override fun removeTask() {
        request.removeTask()
    }

    override suspend fun reqTorsaLorHistory() {
        request.send(
            BaseApiRequest.ViewSiteParam(MallManager.getTopDisplayMall().siteNo),
            false
        )
    }
}
