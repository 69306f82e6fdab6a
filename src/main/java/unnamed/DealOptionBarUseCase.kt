/*
 * Fetches option and freebie data for a deal component. When the item's uitemCacOptnYn flag holds,
 * it instead shows a dialog that sends the user to the item page. In the fetch path, request
 * params are built from the item, and a coroutine on Dispatchers.Default collects the repository
 * flow into a DealOptionCollector. That job is kept so cancel() can stop it. In the dialog path no
 * request is made, and either button dismisses the dialog and calls reset.
 */
package unnamed

import android.content.DialogInterface
import com.environs.SsgApplication
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.deal.DealCmptItemList
import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class DealOptionBarUseCase(private val repository: DealOptionBarRepository) {

    /**
     * Holds only the most recently launched request, because each fetching call to getDealOption
     * replaces it.
     */
    private var currentJob: Job? = null

    fun getDealOption(
        viewModelScope: CoroutineScope,
        displayMall: DisplayMall,
        data: DealCmptItemList,
        dispSiteNo: String?,
        selectOption: DealSelectBoxOptionItem,
        updateView: ParamFunction<in Boolean, Unit>,
        reset: Producer<Unit>
    ) {
        // The flag picks either the dialog or the network request, so a single call never does
        // both.
        if (data.uitemCacOptnYn.isTrueY()) {
            CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                .setMessage(StringResources.pd_option_bar_popup_calc_description)
                .setPositiveButton(StringResources.pd_option_bar_popup_calc_go_detail) { dialog, which ->
                    onDetailButtonClick(reset, data, dialog, which)
                }
                .setNegativeButton(StringResources.cancel) { dialog, which ->
                    onCancelButtonClick(reset, dialog, which)
                }
                .show()
        } else {
            val bundle: RequestParams = RequestParams.create()
            bundle.put("itemId", data.itemId)
            bundle.put("siteNo", data.siteNo)
            bundle.put("salestrNo", data.salestrNo)
            bundle.put("frebieInclYn", data.frebieInclYn)
            bundle.put("dispSiteNo", dispSiteNo)
            // Runs off the main thread, and DealOptionCollector receives each response the flow
            // emits.
            currentJob = viewModelScope.launch(Dispatchers.Default) {
                val bi: Flow<ApiResponse<DealItemOptionFrebieList>> =
                    repository.requestDealOption(displayMall, bundle)
                bi.collect(DealOptionCollector(selectOption, updateView))
            }
        }
    }

    private fun onDetailButtonClick(
        reset: Producer<Unit>,
        data: DealCmptItemList,
        dialog: DialogInterface,
        which: Int
    ) {
        // Dismisses the dialog and runs reset before navigation, so the dialog is gone when
        // itemLnkd opens.
        dialog.dismiss()
        reset.invoke()
        UrlNavigator.openUrl(data.itemLnkd)
    }

    private fun onCancelButtonClick(reset: Producer<Unit>, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        reset.invoke()
    }

    /**
     * If no request was ever started, currentJob is null and only repository.removeTasks() runs.
     */
    fun cancel() {
        currentJob?.cancel()
        repository.removeTasks()
    }
}
