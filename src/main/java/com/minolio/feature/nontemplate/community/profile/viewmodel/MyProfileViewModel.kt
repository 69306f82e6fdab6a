/*
 * Drives the user's own profile screen: a profile request builds the page sections and then starts
 * the talk list for the first category. Category-tab clicks reload the talk list for the chosen
 * tab, and later paging appends more talks. Both workers run in viewModelScope on the shared
 * repository and report back through success, loading and error callbacks. Scroll requests and
 * dialogs reach the screen through LiveData values.
 */
package com.minolio.feature.nontemplate.community.profile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melvetix.vm.GlobalViewModel
import com.minolio.feature.nontemplate.community.profile.data.entity.TalkCategoryDiData

import kotlinx.coroutines.launch

import unnamed.BaseRepository
import unnamed.BridgeCallback
import unnamed.CategoryTabClickListener
import unnamed.CategoryTabData
import unnamed.CustomAlertDialog as CommonDialog
import unnamed.HolderInfo
import unnamed.ReactingLogProvider as LogProvider
import unnamed.MyProfileInfoApiWorker
import unnamed.MyProfileRepository
import unnamed.MyTalkHolderFactory
import unnamed.SectionType
import kr.co.minolio.R
import unnamed.TalkListApiWorker
import unnamed.UnitAction
import unnamed.setOrPostValue

class MyProfileViewModel(
    private val myProfileRepository: MyProfileRepository,
    bridgeCallback: BridgeCallback,
    internal val logProvider: LogProvider,
    private val unitAction: MutableLiveData<UnitAction>
) : GlobalViewModel(bridgeCallback), CategoryTabClickListener {

    /**
     * Both workers share viewModelScope, so their requests stop when this view model is cleared.
     */
    private val myProfileInfoApiWorker = MyProfileInfoApiWorker(viewModelScope, myProfileRepository, bridgeCallback, logProvider)
    private val talkListApiWorker = TalkListApiWorker(viewModelScope, myProfileRepository, bridgeCallback, logProvider)
    /**
     * Starts as "" and is replaced by the profile response; the empty-talk placeholder uses it
     * even when the response has no URL.
     */
    internal var writeUrl: String? = ""

    /**
     * The pair holds a list position and a scroll offset, with the offset defaulting to 0.
     */
    private val _scroll = MutableLiveData<Pair<Int, Int>>()
    val scroll: LiveData<Pair<Int, Int>> = _scroll

    override fun loadApi() {
        // Paging only appends to the TALK section and never clears it, unlike the category reload
        // below.
        loadMoreMyTalkList()
    }

    /** 톡 더보기  */
    private fun loadMoreMyTalkList() {
        talkListApiWorker.loadMyTalkList(success = { holderList, isEmpty ->
            processVM(isEmpty) {
                addHolderInfoList(holderList, SectionType.TALK)
            }
        })
    }

    override val iRepository: BaseRepository
        get() = myProfileRepository

    override fun loadInit() {
        loadMyProfileInfo()
    }

    override fun onClickCategoryTab(data: CategoryTabData<TalkCategoryDiData>, indexInfo: HolderInfo.IndexInfo, isAttachedToStickyHolder: Boolean, position: Int) {
        showLoading()
        // Stops in-flight requests first, so a late response for the previous tab cannot land
        // after the new tab's list.
        cancelNetwork()
        if (isAttachedToStickyHolder) scrollToPosition(position)
        // The tab id is null when the tab has no selected item, and the list then loads with a
        // null category.
        val tabId = data.selectedItem?.tabId
        loadMyTalkList(currentCategoryId = tabId)
    }

    /** 내 프로파일 정보 로드하기 */
    fun loadMyProfileInfo() {
        // Clears the category before the profile request, so a reload does not reuse the last
        // selected tab.
        resetData()
        myProfileInfoApiWorker.loadMyProfileInfo(unitAction, success = { sectionList, diData ->
            processVM {
                addOrUpdateSectionList(sectionList)
            }
            writeUrl = diData.dispTalkCreateUrl
            val categoryId = diData.categories?.firstOrNull()?.id
            loadMyTalkList(categoryId)
        }, startLoading = {
            showLoading()
        }, endLoading = { errorMsg ->
            hideLoading()
            showFinishDialog(errorMsg)
        })
    }

    /** 톡 목록 로드하기 */
    private fun loadMyTalkList(currentCategoryId: String?) {
        // The category must be set before loading, because the worker's load call takes no
        // category argument.
        talkListApiWorker.initCategory(currentCategoryId)
        talkListApiWorker.loadMyTalkList(success = { holderList, isEmpty ->
            hideLoading()
            processVM(isEmpty) {
                // Removes every section after CATEGORY, so the new tab's talks replace the old
                // ones instead of appending.
                removeSectionAfter(SectionType.CATEGORY)
                addHolderInfoList(holderList, SectionType.TALK)
            }
        }, startLoading = {
            showLoading()
        }, endLoading = { errCode, errMsg ->
            hideLoading()
            showErrorDialog(errCode, errMsg)
            processVM {
                removeSectionAfter(SectionType.CATEGORY)
                addHolderInfo(MyTalkHolderFactory.procMyTalkEmpty(writeUrl, logProvider), SectionType.TALK)
            }
        })
    }

    private fun resetData() {
        talkListApiWorker.initCategory("")
    }

    private fun scrollToPosition(position: Int, offset: Int = 0) {
        viewModelScope.launch {
            _scroll.setOrPostValue(position to offset)
        }
    }

    private fun showDialog(message: String?, callback: () -> Unit = {}) {
        // A null or empty message shows no dialog at all.
        if (message.isNullOrEmpty()) return
        _popup.setOrPostValue(
            CommonDialog.Builder(bridgeCallback.fragmentActivity)
                .setMessage(message)
                .setPositiveButton(R.string.ok) { _, _ -> callback() }
        )
    }

    private fun showErrorDialog(code: String?, message: String?) {
        // Error code "10" closes the screen instead of showing a plain dialog
        if (code == "10") {
            showFinishDialog(message)
        } else showDialog(message)
    }

    private fun showFinishDialog(message: String?) {
        // The first element is always an empty string, and a null message becomes an empty string.
        _finishPopup.setOrPostValue("" to (message ?: ""))
    }
}
