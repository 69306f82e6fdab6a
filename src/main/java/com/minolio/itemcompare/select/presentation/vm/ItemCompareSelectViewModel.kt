/*
 * Backs a screen for picking checkable items to compare. loadInit fetches the list through the API
 * worker and stores it as the section keyed by sectionKey. onReload and onSelectAll walk that same
 * section and write each row's checked flag from SelectionManager, so the rows show its selection.
 * Only rows whose data is CheckableItemUiData are touched, and both walks run on the main
 * dispatcher.
 */
package com.minolio.itemcompare.select.presentation.vm

import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BridgeCallback
import unnamed.ProductCheckUiData as CheckableItemUiData
import unnamed.HistoryRequestService
import unnamed.ItemCompareSelectApiWorker
import unnamed.SelectionManager
import unnamed.TaskController

class ItemCompareSelectViewModel(
    private val repository: HistoryRequestService,
    val selectionManager: SelectionManager,
    bridgeCallback: BridgeCallback
) : GlobalViewModel(bridgeCallback) {

    override val iRepository: TaskController
        get() = repository

    override fun loadApi() {

    }

    fun onReload()
    {
        processVM {
            withContext(Dispatchers.Main.immediate) {
                val current = findSection(sectionKey)
                    ?: return@withContext

                for (
                    holder in current.bodyList
                ) {
                    // Rows of other data types are skipped and keep their state.
                    val uiData = (
                        holder.data
                            as? CheckableItemUiData
                    )
                        ?: continue

                    // The checked flag is copied from the shared selection, so changes made
                    // elsewhere show up after a reload.
                    uiData.isChecked =
                        selectionManager
                            .isSelectedItem(
                                uiData.origin
                            )

                    // Redraws the row after its data has been changed in place.
                    updateHolderInfo(holder)
                }
            }
        }
    }

    fun onSelectAll(
        onError: () -> Unit
    ) {
        processVM {
            withContext(
                Dispatchers.Main.immediate
            ) {
                val current =
                    findSection(sectionKey)
                        ?: return@withContext

                // Starts true, so an empty or missing section never triggers onError.
                var allAdded = true

                for (
                    holder in current.bodyList
                ) {
                    val uiData = (
                        holder.data
                            as? CheckableItemUiData
                    )
                        ?: continue

                    // addItem runs for every row, even after an earlier add has failed.
                    val added =
                        selectionManager
                            .addItem(
                                uiData.origin
                            )

                    // Stays false once any add fails. For example, with three rows where only the
                    // second fails, onError fires once.
                    allAdded =
                        allAdded && added

                    // The checked flag comes from the manager rather than from the add result.
                    uiData.isChecked =
                        selectionManager
                            .isSelectedItem(
                                uiData.origin
                            )

                    updateHolderInfo(holder)
                }

                // Report when at least one item could not be added to the selection
                if (
                    allAdded.not()
                ) {
                    onError()
                }
            }
        }
    }

    override fun loadInit() {
        apiWorker.loadItemCompareSelectList(
            { result ->
                processVM {
                    setHolderInfoList(result, sectionKey)
                }
            },
            {
                // The boolean shows the loader when true and hides it when false.
                if (it) {
                    showLoading()
                } else {
                    hideLoading()
                }
            },
            {
                networkFail()
            })

    }

    /**
     * This key names the section that loadInit fills and that onReload and onSelectAll read. It
     * defaults to 0.
     */
    var sectionKey: Int = 0
    private val apiWorker: ItemCompareSelectApiWorker =
        ItemCompareSelectApiWorker(repository, viewModelScope, bridgeCallback)
}
