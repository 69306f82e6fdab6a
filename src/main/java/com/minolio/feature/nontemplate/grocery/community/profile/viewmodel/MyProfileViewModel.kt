/*
 * Drives a profile screen's holder list: profile info is loaded first, and its result supplies
 * both the talk-create URL and the first category, whose talks are loaded next. Tapping a category
 * tab cancels network work, may scroll, and reloads talks for the chosen tab. Paging through
 * loadApi appends more talks for the worker's current category. Dialogs, the loading state and
 * scrolling reach the view through LiveData.
 */
package com.minolio.feature.nontemplate.grocery.community.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.TalkCategoryDiData
import kotlinx.coroutines.launch
import kr.co.minolio.R
import unnamed.BridgeCallback
import unnamed.CustomAlertDialog as CommonAlertDialog
import unnamed.DataState
import unnamed.HolderInfo
import unnamed.SectionType as HolderType
import unnamed.TalkCategoryTabListener as ItemViewModel
import unnamed.MyProfileDataSource
import unnamed.MyProfileInfoLoader
import unnamed.procMyTalkEmpty
import unnamed.Pair2
import unnamed.MyTalkListLoader
import unnamed.ReactingLogProvider
import unnamed.TabListState as TabSheetData
import unnamed.TaskController
import unnamed.LiveDataUtils.setOrPostValue

class MyProfileViewModel(
    private val myProfileRepository: MyProfileDataSource,
    bridgeCallback: BridgeCallback,
    private val logProvider: ReactingLogProvider,
    private val unitAction: MutableLiveData<DataState>
) : GlobalViewModel(bridgeCallback), ItemViewModel {
    private val myProfileInfoApiWorker = MyProfileInfoLoader(
        viewModelScope,
        myProfileRepository,
        bridgeCallback,
        logProvider
    )
    private val talkListApiWorker = MyTalkListLoader(
        viewModelScope,
        myProfileRepository,
        bridgeCallback,
        logProvider
    )

    /**
     * Set from each successful profile response and handed to the empty-state holder when a talk
     * load fails.
     */
    private var writeUrl: String? = ""

    /**
     * Emitted by scrollToPosition, with the offset defaulting to 0.
     */
    private val _scroll = MutableLiveData<Pair<Int, Int>>() // position, offset
    val scroll: LiveData<Pair<Int, Int>> = _scroll

    override val iRepository: TaskController
        get() = myProfileRepository

    override fun loadInit() {
        loadMyProfileInfo()
    }

    override fun loadApi() {
        loadMoreMyTalkList()
    }

    /**
     * Unlike loadMyTalkList, this keeps the existing TALK holders and appends the next page, so it
     * relies on the category already set on the worker.
     */
    private fun loadMoreMyTalkList() {
        talkListApiWorker.loadMyTalkList({ item, isLastPage ->
            processVM(isLastPage) {
                addHolderInfoList(item, HolderType.TALK)
            }
        })
    }

    /**
     * The category is reset before the request. On success the talks load for the first category's
     * id, or for null when there are no categories.
     */
    fun loadMyProfileInfo() {
        resetData()

        myProfileInfoApiWorker.loadMyProfileInfo(unitAction, { result, myProfileDiData ->
            processVM {
                addOrUpdateSectionList(result)
            }

            writeUrl = myProfileDiData.dispTalkCreateUrl

            loadMyTalkList(myProfileDiData.categories?.firstOrNull()?.id)
        }, {
            showLoading()
        }, { msg ->
            hideLoading()

            // A failed profile load ends in the finish popup rather than a plain dialog.
            showFinishDialog(msg)
        })
    }

    override fun onClickCategoryTab(
        data: TabSheetData<TalkCategoryDiData>,
        indexInfo: HolderInfo.IndexInfo,
        isAttachedToStickyHolder: Boolean,
        position: Int
    ) {
        showLoading()

        // Pending requests are cancelled before the new category request is made.
        cancelNetwork()

        // Scrolling happens only when the tab sits in the sticky holder.
        if (isAttachedToStickyHolder) {
            scrollToPosition(position)
        }

        loadMyTalkList(data.selectedItem?.tabId)
    }

    /**
     * On success, every section after CATEGORY is removed before the new talks are added.
     * Switching tabs therefore replaces the list instead of appending to it.
     */
    private fun loadMyTalkList(categoryId: String?) {
        talkListApiWorker.initCategory(categoryId)
        talkListApiWorker.loadMyTalkList({ item, isLastPage ->
            hideLoading()
            processVM(isLastPage) {
                removeSectionAfter(HolderType.CATEGORY)
                addHolderInfoList(item, HolderType.TALK)
            }
        }, {
            showLoading()
        }, { code, msg ->
            hideLoading()
            showErrorDialog(code, msg)

            // On failure the talk section is replaced by the empty-state holder
            processVM {
                removeSectionAfter(HolderType.CATEGORY)
                addHolderInfo(procMyTalkEmpty(writeUrl, logProvider), HolderType.TALK)
            }
        })
    }

    private fun resetData() {
        talkListApiWorker.initCategory("")
    }

    private fun scrollToPosition(position: Int, offset: Int = 0) {
        viewModelScope.launch {
            setOrPostValue(_scroll, position to offset)
        }
    }

    private fun showDialog(msg: String?, callback: () -> Unit = {}) {
        // A null or empty message shows no dialog, and the callback then never runs.
        if (msg.isNullOrEmpty()) return

        setOrPostValue(
            _popup,
            CommonAlertDialog.Builder(bridgeCallback.fragmentActivity)
                .setMessage(msg)
                .setPositiveButton(R.string.ok) { _, _ -> callback.invoke() }
        )
    }

    private fun showErrorDialog(code: String?, msg: String?) {
        // Error code "10" shows the finishing popup instead of a plain dialog
        if (code == "10") {
            showFinishDialog(msg)
        } else {
            showDialog(msg)
        }
    }

    private fun showFinishDialog(msg: String?) {
        // A null message is passed on as an empty string.
        setOrPostValue(_finishPopup, Pair2("", msg ?: ""))
    }
}
