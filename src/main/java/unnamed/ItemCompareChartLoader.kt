/*
 * Runs procItem.procLocal over itemList in a coroutine on the Default dispatcher, then passes the
 * resulting pair of holder lists to the callback.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class ItemCompareChartLoader(val scope: CoroutineScope, val procItem: CompareChartBuilder, val itemList: ArrayList<ItemUnit>) {

    fun loadInit(onSuccess: (Pair<ArrayList<HolderInfo>, ArrayList<HolderInfo>>) -> Unit) {
        scope.launch(Dispatchers.Default) {
            val pair = procItem.procLocal(itemList)
            // The callback runs on a Default dispatcher thread, not on the main thread.
            onSuccess.invoke(pair)
        }
    }
}
