/*
 * Drives a history list screen: loadInit fetches the list through a loader worker and places it in
 * section 0, while a remove worker keeps the checked items and deletes either a selection or the
 * whole history. Edit-mode toggles, check changes and remove requests arrive through the
 * EditModeListener overrides and all feed the remove worker's checked list. Header state goes out
 * through headerActionLiveData as ItemViewState values (Visible, Activated, EditMode), so the
 * header follows loading, selection and removal. Every successful load or removal replaces section
 * 0 with the list its worker returns.
 */
package com.minolio.feature.nontemplate.history.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.CustomAlertDialog
import unnamed.EditModeListener
import unnamed.HistoryListLoader
import unnamed.HistoryProductInfoStore
import unnamed.HistoryRemoveWorker
import unnamed.HistoryRequestService
import unnamed.HolderInfo
import unnamed.ItemViewState
import unnamed.BridgeCallback
import unnamed.SelectableItemBase
import unnamed.StringResources
import unnamed.TaskCanceller
import unnamed.ToastManager
import unnamed.HistoryEmptyViewHolder as VmItem
import unnamed.contains
import unnamed.updateHistoryThumbnail
import unnamed.withContextMain
import unnamed.getDisplayMall

class HistoryViewModel(
    private val repository: HistoryRequestService,
    bridgeCallback: BridgeCallback,
) : GlobalViewModel(bridgeCallback), EditModeListener {

    /**
     * Both workers get viewModelScope and the bridge callback; removeApiWorker also holds the
     * checked-item state that the edit-mode methods read and reset.
     */
    private val listApiWorker = HistoryListLoader(viewModelScope, repository, bridgeCallback)
    private val removeApiWorker = HistoryRemoveWorker(viewModelScope, repository, bridgeCallback)

    private val _headerActionLiveData = MutableLiveData<ItemViewState>()
    val headerActionLiveData: LiveData<ItemViewState> = _headerActionLiveData

    override val iRepository: TaskCanceller
        get() = repository

    override fun loadInit() {
        listApiWorker.loadHistoryList(
            onSuccess = { list ->
                processVM {
                    networkSuccess()
                    hideLoading()

                    setHolderInfoList(list, 0)

                    // Header delete is hidden only when the list is exactly one VmItem holder:
                    // [VmItem] gives false, while [VmItem, item] or three items give true.
                    val isShowHeaderDelete = list.size != 1 || !list.contains { isVmItem(it) }
                    withContextMain {
                        _headerActionLiveData.value = ItemViewState.Visible(isShowHeaderDelete)
                    }
                }
            },
            onLoading = { showLoading() },
            onError = { networkFail() },
        )
    }

    override fun loadApi() {
        // nothing.
    }

    override fun onClickEditMode(editMode: Boolean) {
        processVM {
            // Toggling edit mode either way starts with nothing checked, and every holder is
            // refreshed so each SelectableItemBase redraws unchecked in the new mode.
            removeApiWorker.clearCheckedList()
            dataList.value?.forEach { holderInfo ->
                (holderInfo.data as? SelectableItemBase)?.also {
                    it.isEditMode = editMode
                    it.isChecked = false
                }
                updateHolderInfo(holderInfo)
            }
        }
    }

    override fun onRemoveAll() {
        // Removal waits for the positive button; cancelling leaves the list and checked items
        // untouched.
        _popup.value = CustomAlertDialog.Builder(bridgeCallback.fragmentActivity)
            .setMessage(StringResources.common_history_msg_delete_all)
            .setPositiveButton(StringResources.ok) { _, _ ->
                performRemoveAll()
            }
            .setNegativeButton(StringResources.cancel)
    }

    override fun onRemoveItemCheckChanged(item: SelectableItemBase, isChecked: Boolean) {
        removeApiWorker.setCheckedList(item, isChecked)

        // postValue lets this run off the main thread; the header is activated only while at least
        // one item is checked.
        _headerActionLiveData.postValue(ItemViewState.Activated(removeApiWorker.getTargetList().isNotEmpty()))
    }

    override fun onRemoveItems() {
        if (removeApiWorker.getTargetList().isEmpty()) {
            ToastManager.show(StringResources.common_history_msg_delete_select)
            return
        }

        val section = findSection(0)
        // When every body row of section 0 is checked, for example 5 of 5, the clear-all path runs
        // instead, so the header is also hidden and the product image info is reset.
        if (section != null && removeApiWorker.getTargetList().size == section.bodyList.size) {
            performRemoveAll()
        } else {
            removeApiWorker.removeHistoryList(
                onSuccess = { list ->
                    processVM {
                        hideLoading()
                        _headerActionLiveData.postValue(ItemViewState.EditMode(false))

                        setHolderInfoList(list, 0)
                    }
                    updateHistoryThumbnail(bridgeCallback.getDisplayMall())
                },
                onLoading = { showLoading() },
                onError = { hideLoading() },
            )
        }
    }

    private fun performRemoveAll() {
        removeApiWorker.clearHistoryList(
            onSuccess = { list ->
                processVM {
                    hideLoading()

                    // Setting value twice in order on the main thread delivers both states to
                    // active observers, whereas two postValue calls could collapse into the last
                    // one.
                    withContextMain {
                        _headerActionLiveData.value = ItemViewState.EditMode(false)
                        _headerActionLiveData.value = ItemViewState.Visible(false)
                    }

                    setHolderInfoList(list, 0)

                    HistoryProductInfoStore.initHistoryProductImageInfo()
                }
            },
            onLoading = { showLoading() },
            onError = { hideLoading() },
        )
    }

    private fun isVmItem(holderInfo: HolderInfo): Boolean {
        // An exact class match, so subclasses of VmItem do not count.
        return holderInfo.clazz == VmItem::class.java
    }
}
