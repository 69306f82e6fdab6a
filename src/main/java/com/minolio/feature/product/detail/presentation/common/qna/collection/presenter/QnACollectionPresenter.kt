/*
 * Loads a product's Q&A list page by page and applies inquiry actions, writing results into the
 * sectioned model and asking the view to redraw. Subclasses provide the site, store and item
 * parameters plus loading, retry and title data; the use case chosen at construction makes the
 * network calls. loadInitApi and loadApi both go through requestQnAData, which builds TITLE on the
 * first load and appends posts to POST. Delete and set-as-secret arrive through onQnAStateChange
 * and, on a Y result, reload POST and report success to the view.
 */
package com.minolio.feature.product.detail.presentation.common.qna.collection.presenter

import androidx.core.util.Pair
import androidx.lifecycle.viewModelScope
import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnAData
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaRes
import com.minolio.feature.product.detail.presentation.common.cmm.presenter.AbstractPDListPresenter
import java.util.ArrayList
import unnamed.CustomAlertDialog
import unnamed.PDLoadingData
import unnamed.ItemFactory
import unnamed.ListItemData
import unnamed.QnAActionView
import unnamed.QnAStateCallback
import unnamed.QnaPostMapper
import unnamed.QnAStateHandler as QnaPresenterContract
import unnamed.QnaSection
import unnamed.QnaTareaCodes
import unnamed.QnATitleUiData as QnaTitleUiData
import unnamed.QnAUseCase as QnaUseCase
import unnamed.ProductFilterState
import unnamed.RequestParams2
import unnamed.ScreenContext
import unnamed.SectionItemStore
import unnamed.StringResourceIds
import unnamed.getQnAUseCase

/**
 * 나만의 상품문의 패널 - 전체, 지점 기준
 */
abstract class QnACollectionPresenter(
    private val inflowType: String?,
    baseView: QnAActionView,
    iModel: SectionItemStore<QnaSection.SectionType>,
    bridgeCallback: ScreenContext,
    state: ProductFilterState,
    isFullCaseTest: Boolean = false
) : AbstractPDListPresenter<QnaSection.SectionType, QnAActionView>(baseView, iModel, bridgeCallback, state), QnaPresenterContract,
    QnAStateCallback {
    /**
     * Chooses the use case by whether inflowType is exactly "DEAL"; a null inflowType therefore
     * selects the non-deal one.
     */
    private val qnaUseCase: QnaUseCase = getQnAUseCase(inflowType == "DEAL", isFullCaseTest)

    /**
     * Replaces the TITLE section with the loading item, so the placeholder sits where the title
     * later goes.
     */
    private fun addLoadingView() {  // 로딩화면 추가
        model.resetSectionItem(
            QnaSection.SectionType.TITLE,
            ItemFactory.create(10, this.loadingData)
        )
        view.notifyDataSetChanged()
    }

    /**
     * Used when the first page fails: the TITLE section becomes the retry item built from
     * refreshData.
     */
    private fun addRefreshView() {  // 실패시 make loading refresh view
        model.resetSectionItem(
            QnaSection.SectionType.TITLE,
            ItemFactory.create(11, this.refreshData)
        )
        view.notifyDataSetChanged()
    }

    private fun requestQnAData(page: Int, isInit: Boolean) {
        val params = RequestParams2.create()
        params.put("page", page.toString())
        params.put("pageSize", "30")
        params.put("siteNo", siteNo)
        params.put("dispSiteNo", dispSiteNo)
        // The pair carries both the parameter name and its value, so each subclass chooses which
        // item key is sent.
        params.put(itemIdPair.first, itemIdPair.second)
        params.put("salestrNo", saleStrNo)
        params.put("itemRegDivCd", itemRegDivCd)

        // Besides the result handler, the second lambda swaps in the retry view only for page 1,
        // and the third swaps in the loading view only while currentPage is 1.
        qnaUseCase.getQnAData(
            viewModelScope,
            bridgeCallback,
            params,
            { res: QnAData ->
                bridgeCallback!!.screen.runWithLock {
                    // Any casing of "Y" means more pages, so "y" keeps paging on, while "N" or
                    // null stops it.
                    setHasNext("Y".equals(res.hasNext, ignoreCase = true))
                    // Page 1 starts over with all items cleared; later pages append to what is
                    // already there.
                    if (page == 1) {
                        model.clearItems()
                    }
                    // The title is rebuilt only on the initial load and only when getTitleData
                    // returns non-null.
                    if (isInit) {
                        val title: QnaTitleUiData? = this.getTitleData(res)
                        if (title != null) {
                            val builder = createPDLogBuilder(QnaTareaCodes.getTareaCd(
                                inflowType,
                                QnaSection.SectionType.TITLE
                            ))
                            model.resetSectionItem(
                                QnaSection.SectionType.TITLE,
                                ItemFactory.create(
                                    12,
                                    title,
                                    if (builder != null) builder.get() else null
                                )
                            )
                        }
                    }

                    // QnA List Data 추출
                    val postBuilder = createPDLogBuilder(QnaTareaCodes.getTareaCd(
                        inflowType,
                        QnaSection.SectionType.POST
                    ))
                    // Passes the log data, total-mode flag and whether this is the first page
                    // along with the raw posts.
                    val uiList: ArrayList<ListItemData>? = QnaPostMapper
                        .getQnAPostData(
                            res.itemQnaList, 13, if (postBuilder != null) postBuilder.get() else null, this.isInTotalMode,
                            page == 1
                        )

                    // An empty page 1 gets an empty-state item in POST; an empty later page adds
                    // nothing and only triggers a redraw.
                    if (uiList == null || uiList.isEmpty()) {
                        if (page == 1) {
                            model.putItem(
                                QnaSection.SectionType.POST,
                                ItemFactory.create(15)
                            )
                        }
                    } else {
                        model.putItems(QnaSection.SectionType.POST, uiList)
                        // SPACE is reset rather than appended, so it holds one item however many
                        // pages have loaded.
                        model.resetSectionItem(QnaSection.SectionType.SPACE, ItemFactory.create(16))
                    }
                    view.notifyDataSetChanged()
                }
            },
            { if (page == 1) this.addRefreshView() },
            {if (this.currentPage == 1) this.addLoadingView()}
        )
    }

    private fun requestQnaDelete(postngId: String?) {
        val params = RequestParams2.create()
        params.put("dispSiteNo", dispSiteNo)
        params.put("postngId", postngId)

        qnaUseCase.deleteQnA(
            viewModelScope,
            bridgeCallback,
            params,
            { res: QnaRes ->
                if ("Y" == res.resultYn) {
                    // Only a "Y" result reloads the list and notifies the view; other values do
                    // nothing, while the failure lambda shows the server's message in an OK
                    // dialog.
                    refresh(QnaSection.SectionType.POST)
                    view.onQnAActionSuccess()
                }
            },
            { res: String ->
                CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                    .setMessage(res)
                    .setPositiveButton(StringResourceIds.ok)
                    .show()
            })
    }

    private fun requestQnaSetAsSecret(postngId: String?) {
        val params = RequestParams2.create()
        params.put("dispSiteNo", dispSiteNo)
        params.put("postngId", postngId)

        qnaUseCase.setSecretQnA(
            viewModelScope,
            bridgeCallback,
            params,
            { res: QnaRes ->
                if ("Y" == res.resultYn) {
                    refresh(QnaSection.SectionType.POST)
                    view.onQnAActionSuccess()
                }
            },
            { res: String ->
                CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                    .setMessage(res)
                    .setPositiveButton(StringResourceIds.ok)
                    .show()
            })
    }

    abstract val dispSiteNo: String
    abstract val siteNo: String
    abstract val saleStrNo: String
    abstract val itemIdPair: Pair<String, String>
    abstract val itemRegDivCd: String
    abstract val loadingData: PDLoadingData?
    abstract val refreshData: PDLoadingData?
    abstract fun getTitleData(data: QnAData?): QnaTitleUiData?
    abstract val isInTotalMode: Boolean
    override fun cancelNetwork() {
        qnaUseCase.cancel()
    }

    // ============================================================================
    // Q&A 비밀글 설정, 삭제 (QnAStateCallback)
    // ============================================================================
    override fun onQnAStateChange(requestType: String?, id: String?) {
        // Any other or null request type is ignored.
        if (requestType == "SET_AS_SECRET") {
            requestQnaSetAsSecret(id)
        } else if (requestType == "DELETE") {
            requestQnaDelete(id)
        }
    }

    override fun refresh() {
        // Cancels whatever the use case is still running before the base class starts the reload.
        qnaUseCase.cancel()
        super.refresh()
    }

    override fun refresh(section: QnaSection.SectionType) {
        qnaUseCase.cancel()
        super.refresh(section)
    }

    override fun loadApi(page: Int) {
        requestQnAData(page, false)
    }

    /**
     * Unlike loadApi, this uses the presenter's currentPage and sets isInit so the title section
     * is built.
     */
    override fun loadInitApi() {
        requestQnAData(this.currentPage, true)
    }
}
