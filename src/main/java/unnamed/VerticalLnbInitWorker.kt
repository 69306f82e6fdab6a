/*
 * Loads the initial vertical LNB data for a display mall. It builds request parameters from
 * gnbType and collects the repository flow on Dispatchers.Default. Each emission goes to an
 * InitDataCollector that reads this worker's initProcessor and gnbType. The result callbacks run
 * on that background dispatcher unless the caller switches threads.
 */
package unnamed

import com.melvetix.constants.GnbType
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VerticalLnbInitWorker(
    val repository: VerticalLnbDataSource?,
    val scope: CoroutineScope,
    logProvider: ReactBuilderProvider,
    val displayMall: DisplayMall,
    val gnbType: GnbType.Vertical?
) {

    val initProcessor: VerticalLnbDataProcessor = VerticalLnbDataProcessor(
        logProvider
    )

    fun loadInit(
        onSuccess: (ArrayList<HolderInfo>) -> Unit,
        onLoading: (Boolean) -> Unit,
        onError: () -> Unit
    ) {
        scope.launch(Dispatchers.Default) {
            val requestParams: RequestParams2 = RequestParams2.create().apply {
                // Food verticals send "food", and every other value, including a null gnbType,
                // sends "luxury".
                put("lnbType", if (gnbType is GnbType.Vertical.Food) "food" else "luxury")
            }

            // With a null repository nothing is collected, and none of the callbacks fires.
            repository?.loadApi(displayMall, requestParams)?.collect(
                InitDataCollector(onSuccess, this@VerticalLnbInitWorker, onLoading, onError)
            )
        }
    }

}
