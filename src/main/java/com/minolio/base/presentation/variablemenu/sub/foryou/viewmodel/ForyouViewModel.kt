/*
 * Keeps the full For-you category list in totalItems and publishes a trimmed copy in
 * variableItems. While collapsed, the copy holds at most MAX_SIZE (3) entries; once the more
 * button has opened the list, it holds every entry. Setting or refreshing the list rebuilds the
 * visible copy through replaceForyouList, then recomputes showMoreLayout from the full size.
 * Removal sends siteNo and dispCtgId to the repository and shows progress meanwhile.
 * RemoveCallback then reports success to the caller or shows the server message in a popup.
 */
package com.minolio.base.presentation.variablemenu.sub.foryou.viewmodel

import androidx.lifecycle.MutableLiveData

import com.api.abcmm.result.Result
import com.minolio.base.domain.entity.ForyouCategory
import com.minolio.base.presentation.BaseViewModel

import unnamed.AnalyticsLogger
import unnamed.ApiCallbacks
import unnamed.ClickGuard
import com.melvetix.data.DisplayMall
import unnamed.ForYouCategoryRepository as ForyouCategoryRepository
import androidx.lifecycle.MutableLiveData as ListLiveData
import unnamed.OnRemoveCallback
import unnamed.RequestParams
import unnamed.Pair2 as Pair
import unnamed.ResourceUtil as ResourceHelper
import kr.co.minolio.R

class ForyouViewModel(val displayMall: DisplayMall, var foryouCategoryRepository: ForyouCategoryRepository) : BaseViewModel() {

    // 더보기 클릭 여부
    val opened = MutableLiveData<Boolean>()

    // 스크롤 탑 이동
    val scrollTop = MutableLiveData<Boolean>()

    // 더보기 버튼 노출 상태
    val showMoreLayout = MutableLiveData<MoreLayoutVisibility>()

    // 실제 보여지는 MAX 사이즈
    // 3건 초과면 더보기, 1~3건이면 더보기 GONE, 리스트 사이즈만큼만 보여줌
    val MAX_SIZE = 3

    // 노출 되는 아이템
    val variableItems = ListLiveData<List<ForyouCategory>>()

    // 전체 아이템
    var totalItems = ArrayList<ForyouCategory>()

    /**
     * REMOVE is for an empty list, GONE for 1 to 3 items, and VISIBLE for more than 3.
     */
    enum class MoreLayoutVisibility { REMOVE, VISIBLE, GONE }

    /**
     * Starts collapsed with no more layout, which gives opened a value before isMoreButtonOpened
     * reads it with !!.
     */
    init {
        opened.value = false
        scrollTop.value = false
        showMoreLayout.value = MoreLayoutVisibility.REMOVE
    }

    /**
     * Size 3 gives 1 <= 3 < 4, so GONE. Size 4 fails that range, so VISIBLE.
     */
    private fun updateMoreLayout(size: Int) {

        if(size == 0) {
            showMoreLayout.value = MoreLayoutVisibility.REMOVE
        }else if(1 <= size && size < MAX_SIZE + 1){
            showMoreLayout.value = MoreLayoutVisibility.GONE
        }else{
            showMoreLayout.value = MoreLayoutVisibility.VISIBLE
        }
    }

    val isMoreButtonOpened: Boolean
        get() = opened.value!!

    fun getTotalItems(): List<ForyouCategory> = totalItems

    /**
     * Null or empty input returns an empty list. When opened, every item is copied. When
     * collapsed, the first min(size, 3) are copied, so 5 items give 3. A null opened matches
     * neither branch and also returns an empty list.
     */
    fun replaceForyouList(items: List<ForyouCategory>?): List<ForyouCategory> {
        if(items.isNullOrEmpty()) return emptyList()

        val totalSize = items.size
        val isOpend = opened.value
        var lists = ArrayList<ForyouCategory>()
        when {
            isOpend == true -> {
                run {
                    items.forEachIndexed { index, item ->
                        if (index < totalSize) {
                            lists.add(item)
                        }
                    }
                }
            }
            isOpend == false -> {
                items.forEachIndexed { index, item ->
                    if (index < if (totalSize <= MAX_SIZE) totalSize else MAX_SIZE) {
                        lists.add(item)
                    }
                }
            }
        }
        return lists
    }

    fun setForyouCategoryList(dataList: List<ForyouCategory>?) {

        // dataList must be a non-null ArrayList. The same instance is kept, not copied, so
        // removeTotalItem changes the caller's list too.
        totalItems = dataList as ArrayList

        val replacedList = replaceForyouList(dataList)

        variableItems.value = replacedList

        // Uses the total size rather than the visible size, so 5 items shown collapsed as 3 still
        // get the VISIBLE button.
        updateMoreLayout(totalItems.size)
    }

    fun switchMoreButton() {

        val isMoreBtnOpened = opened.value as Boolean
        opened.value = !isMoreBtnOpened
    }

    fun onMoreButtonClicked() {

        // A double click returns before logging and before toggling.
        if(ClickGuard.checkDoubleClick()) return
        AnalyticsLogger.send("", displayMall.origin,
            "카테고리_LNB|개인화_카테고리|카테고리_더보기")

        switchMoreButton()

        // Rebuilds from the unchanged totalItems after the toggle, so the visible list follows the
        // new opened state.
        setForyouCategoryList(totalItems)

        // After the toggle, false means the list was just collapsed back to 3 entries, so a scroll
        // to top is requested.
        if(!isMoreButtonOpened) {
            scrollTop.value = true
        }

    }

    /**
     * Republishes the visible list and layout state without replacing totalItems, for example
     * after removeTotalItem changed it in place.
     */
    fun refreshForyouCategoryList() {

        variableItems.value = replaceForyouList(totalItems)
        updateMoreLayout(totalItems.size)
    }

    fun onRemoveButtonClicked(dispCtgId: String?, onRemoveCallback: OnRemoveCallback) {

        val param = RequestParams.create()
        param.put("siteNo", displayMall.origin)
        param.put("dispCtgId", dispCtgId)

        // Shows progress before the request. RemoveCallback posts false on both success and
        // failure.
        _progressBar.postValue(true)
        if (foryouCategoryRepository != null) {
            foryouCategoryRepository.removeForyouCategory(param, RemoveCallback(onRemoveCallback, this))
        }
    }

    fun onHelpButtonClicked() {
        if (ClickGuard.checkDoubleClick())  return

        _popup.value = Pair(ResourceHelper.getString(R.string.menu_foryou_title), ResourceHelper.getString(R.string.menu_foryou_popup_content))
    }

    /**
     * Changes only totalItems; variableItems and showMoreLayout stay stale until a refresh. An
     * out-of-range position throws IndexOutOfBoundsException.
     */
    fun removeTotalItem(position: Int) {
        totalItems.removeAt(position)
    }

    internal class RemoveCallback(private val callback: OnRemoveCallback?, private val viewModel: ForyouViewModel) : ApiCallbacks.Listener<Result> {

        override fun onSuccess(result: Result) {
            // Only code "200" counts as removed. Any other code shows the server message under the
            // For-you title.
            if("200" == result.code) {
                callback?.onRemoved()
            }else{
                viewModel._popup.value = Pair(ResourceHelper.getString(R.string.menu_foryou_title), result.msg)
            }

            viewModel._progressBar.postValue(false)
        }

        override fun onFail(result: Result) {
            // Only the 720 result type shows a popup. Every failure still hides the progress bar.
            if(ForyouCategoryRepository.NET_RESULT_TYPE_720 == result.code) {
                viewModel._popup.value = Pair(ResourceHelper.getString(R.string.menu_foryou_title), result.msg)
            }
            viewModel._progressBar.postValue(false)
        }
    }
}
