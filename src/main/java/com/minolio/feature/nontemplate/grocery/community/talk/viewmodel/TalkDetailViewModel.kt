/*
 * Drives a talk detail screen whose content is a list of keyed sections. loadInit fetches the
 * talk's main sections, and only after they are merged does it fetch the first page of comments;
 * loadApi appends further pages. Each user action (talk delete, helpful, vote, comment register
 * and delete) goes to its own worker, and all workers share talkId and viewModelScope. Their
 * callbacks edit sections inside processVM and emit toast, scroll, dialog or reset events through
 * LiveData. The comment paging cursor lives in commentApiWorker and is reset or moved whenever
 * comments are removed.
 */
package com.minolio.feature.nontemplate.grocery.community.talk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melvetix.vm.GlobalViewModel
import unnamed.ResourceUtil as AppResources
import unnamed.BridgeCallback
import unnamed.CommentActionListener
import unnamed.CommentDeletion
import unnamed.CommentHelpfulWorker
import unnamed.CommentListWorker
import unnamed.CommentRegisterWorker
import unnamed.CommentRequestApi as CommentRepository
import unnamed.CommentTitleUiData
import unnamed.CustomAlertDialog
import unnamed.HolderInfo
import unnamed.Pair2
import unnamed.ReactingLogProvider
import unnamed.SectionType
import unnamed.StringResources
import unnamed.TTalkVoteSwipeUiData
import unnamed.TalkCommentUiData
import unnamed.TalkDeleteWorker
import unnamed.TalkDetailLoader
import unnamed.TalkHelpfulApiWorker
import unnamed.TalkRepository
import unnamed.VoteItem
import unnamed.TalkUnitAction
import unnamed.TalkVoteWorker2
import unnamed.TaskController
import unnamed.ToastAction as ToastType
import unnamed.procCommentEmpty
import unnamed.setOrPostValue

/**
 * unitAction is handed to the detail loader on every loadMain call, and the two repositories back
 * both the workers and iRepository.
 */
class TalkDetailViewModel(
    talkId: String,
    private val talkRepository: TalkRepository,
    private val commentRepository: CommentRepository,
    bridgeCallback: BridgeCallback,
    logProvider: ReactingLogProvider,
    private val unitAction: MutableLiveData<TalkUnitAction>,
) : GlobalViewModel(bridgeCallback), CommentActionListener {

    // 톡 상세 조회
    private val detailApiWorker = TalkDetailLoader(
        talkId = talkId,
        viewModelScope = viewModelScope,
        repository = talkRepository,
        bridgeCallback = bridgeCallback,
        logProvider = logProvider,
    )

    // 톡 삭제
    private val talkDeleteApiWorker = TalkDeleteWorker(
        talkId = talkId,
        viewModelScope = viewModelScope,
        repository = talkRepository,
        bridgeCallback = bridgeCallback,
    )

    // 톡 도움이 돼요
    private val talkHelpfulApiWorker = TalkHelpfulApiWorker(
        talkId = talkId,
        viewModelScope = viewModelScope,
        repository = talkRepository,
        bridgeCallback = bridgeCallback,
    )

    // 톡 투표
    private val voteApiWorker = TalkVoteWorker2(
        talkId = talkId,
        viewModelScope = viewModelScope,
        repository = talkRepository,
        bridgeCallback = bridgeCallback,
    )

    // 댓글 목록 조회
    private val commentApiWorker = CommentListWorker(
        talkId = talkId,
        viewModelScope = viewModelScope,
        repository = commentRepository,
        bridgeCallback = bridgeCallback,
        logProvider = logProvider,
    )

    // 댓글 등록
    private val commentRegisterApiWorker = CommentRegisterWorker(
        talkId = talkId,
        viewModelScope = viewModelScope,
        repository = commentRepository,
        bridgeCallback = bridgeCallback,
        logProvider = logProvider,
    )

    // 댓글 삭제
    private val commentDeleteApiWorker = CommentDeletion(
        talkId = talkId,
        viewModelScope = viewModelScope,
        repository = commentRepository,
        bridgeCallback = bridgeCallback,
    )

    // 댓글 도움이 돼요
    private val commentHelpfulApiWorker = CommentHelpfulWorker(
        talkId = talkId,
        viewModelScope = viewModelScope,
        repository = commentRepository,
        bridgeCallback = bridgeCallback,
    )

    /**
     * Carries a message with its ToastType; it is set only after a talk is deleted, always with
     * ToastType.FINISH.
     */
    private val _toast = MutableLiveData<Pair<String, ToastType>>()
    val toast: LiveData<Pair<String, ToastType>> = _toast

    // 해당 포지션으로 스크롤 (index)
    private val _scroll = MutableLiveData<Int>()
    /**
     * Receives the adapter position of the COMMENT_TITLE section after a comment is registered, so
     * the view scrolls to the comment area.
     */
    val scroll: LiveData<Int> = _scroll

    // 댓글 뷰 초기화 요청
    private val _resetCommentView = MutableLiveData<Boolean>()
    /**
     * Set to true after a comment is registered and on every refreshData, asking the view to clear
     * its comment input state.
     */
    val resetCommentView: LiveData<Boolean> = _resetCommentView

    /**
     * 톡 상세 메인 정보 조회
     */
    private fun loadMain() {
        // Loading is shown through onLoading, and a failure closes the screen through the finish
        // dialog rather than leaving a half-loaded page.
        detailApiWorker.loadTalkDetail(
            unitAction = unitAction,
            onSuccess = { sectionList, _ ->
                networkSuccess()
                hideLoading()

                processVM {
                    // Sections are merged before the comment request starts in the same block, so
                    // comment results arrive after the main sections exist.
                    addOrUpdateSectionList(sectionList)
                    // 댓글 목록 조회
                    loadCommentList()
                }
            },
            onLoading = { showLoading() },
            onError = { _, errorMsg ->
                hideLoading()
                showFinishDialog(errorMsg)
            },
        )
    }

    /**
     * 댓글 목록 조회
     */
    private fun loadCommentList() {
        // The cursor is cleared first so the list restarts from the first page, which matters when
        // loadMain runs again after a refresh.
        commentApiWorker.resetLastCommentId()
        commentApiWorker.loadTalkCommentList(
            onSuccess = { isLast, resultList ->
                processVM(!isLast) {
                    removeSection(SectionType.COMMENT_EMPTY)
                    // Replaces the whole comment section with this page, unlike
                    // loadMoreCommentList, which appends.
                    setHolderInfoList(resultList, SectionType.COMMENT_CONTENT)
                }
            },
            onError = { errorCode, errorMsg ->
                showErrorDialog(errorCode, errorMsg)

                processVM {
                    // 댓글 없는 화면을 노출한다.
                    setHolderInfo(
                        holderInfo = procCommentEmpty(),
                        key = SectionType.COMMENT_EMPTY,
                    )
                }
            }
        )
    }

    /**
     * 댓글 더보기 API 호출
     */
    private fun loadMoreCommentList() {
        // No cursor reset, so the request continues from the last comment id the worker holds;
        // with no onError, a failed page shows nothing.
        commentApiWorker.loadTalkCommentList(
            onSuccess = { isLast, resultList ->
                processVM(!isLast) {
                    addHolderInfoList(resultList, SectionType.COMMENT_CONTENT)
                }
            },
        )
    }

    /**
     * 댓글 삭제
     * @param indexInfo 삭제할 아이템 인덱스 정보를 담은 클래스
     */
    override fun onCommentDeleteAction(
        indexInfo: HolderInfo.IndexInfo,
        commentId: String,
    ) {
        // 댓글 섹션을 찾는다.
        val commentSection = findSection(indexInfo.sectionKey) ?: return
        // The target is matched by itemIndex inside the section; if the section or item is already
        // gone, no delete request is sent.
        val targetHolderInfo = commentSection.find { indexInfo.itemIndex == it.indexInfo.itemIndex } ?: return

        commentDeleteApiWorker.deleteComment(
            commentId = commentId,
            onSuccess = {
                hideLoading()

                processVM {
                    // More than one item means comments remain after removal. For example, with 3
                    // comments, deleting one leaves 2, and the cursor moves to the id of the new
                    // last item, or null if that item is not a TalkCommentUiData.
                    if (commentSection.bodyList.size > 1) {
                        removeHolderInfo(targetHolderInfo, key = indexInfo.sectionKey)
                        // 남은 마지막 댓글 id 기준으로 다음 목록을 조회한다.
                        commentApiWorker.updateLastCommentId(commentSection.bodyList.lastOrNull()?.data?.let { it as? TalkCommentUiData }?.commentId)
                    } else {
                        // Deleting the only comment swaps the section for the empty placeholder
                        // and clears the cursor, so the next load starts over.
                        removeSection(indexInfo.sectionKey)
                        setHolderInfo(
                            holderInfo = procCommentEmpty(),
                            key = SectionType.COMMENT_EMPTY,
                        )
                        commentApiWorker.resetLastCommentId()
                    }
                    // The title count drops by one in both branches.
                    updateCommentCount(isAdd = false)
                }
            },
            onError = { code, message ->
                hideLoading()

                when (code) {
                    "11" -> showDialogAndRefresh(message)
                    else -> showErrorDialog(code, message)
                }
            },
            onLoading = { showLoading() },
        )
    }

    /**
     * 댓글 도움이 돼요
     * @param commentId 댓글 Id
     * @param isSelected 도움이 된 상태 여부
     */
    override fun onCommentHelpfulClicked(
        commentId: String,
        isSelected: Boolean
    ) {
        // Success changes nothing on screen. Errors go through showHelpfulErrorDialog, which
        // reacts only to codes "10" and "11".
        commentHelpfulApiWorker.actionHelpful(
            commentId = commentId,
            isHelpful = isSelected,
            onSuccess = {
                // 필요한경우 통신 후처리
            },
            onError = { code, message ->
                showHelpfulErrorDialog(code, message)
            }
        )
    }

    /**
     * 톡 삭제
     */
    override fun onDeleteAction() {
        // On success the message is sent with ToastType.FINISH, and no section is edited here.
        talkDeleteApiWorker.deleteTalk(
            onSuccess = {
                hideLoading()
                _toast.setOrPostValue(
                    AppResources.getString(StringResources.talk_detail_delete_success) to ToastType.FINISH
                )
            },
            onLoading = { showLoading() },
            onError = { code, message ->
                hideLoading()
                showErrorDialog(code, message)
            }
        )
    }

    /**
     * 톡 도움이 돼요
     * @param isSelected 도움이 된 상태 여부
     */
    override fun onTalkHelpfulClicked(
        isSelected: Boolean
    ) {
        // The talk variant passes isSelected under the same name, and success likewise leaves the
        // screen unchanged.
        talkHelpfulApiWorker.actionHelpful(
            isSelected = isSelected,
            onSuccess = {
                // 필요한경우 통신 후처리
            },
            onError = { code, message ->
                showHelpfulErrorDialog(
                    errorCode = code,
                    errorMsg = message,
                )
            }
        )
    }

    /**
     * 톡 투표
     * @param indexInfo 인덱스 정보를 담은 클래스
     * @param parentData 상위 데이터
     * @param childData 투표한 아이템
     * @param selectVoteData 선택한 투표 데이터
     */
    override fun onTalkVoteSwipeItem(
        indexInfo: HolderInfo.IndexInfo,
        parentData: TTalkVoteSwipeUiData?,
        childData: VoteItem,
        selectVoteData: VoteItem.SelectVoteData,
    ) {
        val sectionKey = indexInfo.sectionKey
        val sectionList = findSection(sectionKey) ?: return
        // The voted item is found by equality with childData, not by index, so the item that was
        // tapped is the one updated or removed.
        val targetHolderInfo = sectionList.find { it.data == childData } ?: return

        // The callbacks are positional. The first shows the message and refreshes the item, the
        // second shows the message and removes the item, the third closes the screen, and the
        // fourth writes the loading flag straight into _isLoading.
        voteApiWorker.voteItem(
            childData,
            selectVoteData,
            { message ->
                // 메시지 노출 후 아이템 갱신
                processVM {
                    showDialog(message)
                    updateHolderInfo(targetHolderInfo)
                }
            },
            { _, message ->
                // 메시지 노출 후 아이템 제거
                processVM {
                    showDialog(message)
                    removeHolderInfo(targetHolderInfo, sectionKey)
                }
            },
            { message ->
                showFinishDialog(message)
            },
            { isLoading ->
                _isLoading.setOrPostValue(isLoading)
            }
        )
    }

    /**
     * Each access builds a new controller. cancel and removeTasks fan out to the talk repository
     * first, then the comment repository.
     */
    override val iRepository: TaskController?
        get() = object : TaskController {
            override fun cancel(apiType: String) {
                talkRepository.cancel(apiType)
                commentRepository.cancel(apiType)
            }

            override fun removeTasks() {
                talkRepository.removeTasks()
                commentRepository.removeTasks()
            }

        }

    /**
     * Paging requests from the base class only fetch the next comment page; the main sections are
     * not reloaded.
     */
    override fun loadApi() {
        loadMoreCommentList()
    }

    override fun loadInit() {
        loadMain()
    }

    /**
     * The base refresh runs first, then the view is told to reset its comment input.
     */
    override fun refreshData() {
        super.refreshData()
        _resetCommentView.setOrPostValue(true)
    }

    /**
     * 댓글 등록
     */
    override fun registerComment(comment: String) {
        // Loading is shown before the call because this worker is given no onLoading callback.
        showLoading()
        commentRegisterApiWorker.registerComment(
            comment = comment,
            onSuccess = { holderInfo ->
                hideLoading()

                processVM {
                    removeSection(SectionType.COMMENT_EMPTY)
                    // Inserting at index 0 puts the new comment at the top of the content section,
                    // before the section is redrawn and the count rises.
                    addHolderInfo(holderInfo, SectionType.COMMENT_CONTENT, 0)
                    updateSection(SectionType.COMMENT_CONTENT)
                    updateCommentCount(isAdd = true)
                }.invokeOnCompletion {
                    _scroll.setOrPostValue(findBindingAdapterPosition(SectionType.COMMENT_TITLE))
                    _resetCommentView.setOrPostValue(true)
                }
            },
            onError = { errorCode, errorMsg ->
                hideLoading()
                showErrorDialog(errorCode, errorMsg)
            },
        )
    }

    /**
     * 댓글 갯수 업데이트 (Plus or Minus)
     * @param isAdd 추가 여부
     */
    private fun updateCommentCount(isAdd: Boolean) {
        // Missing the title section or its CommentTitleUiData leaves the count untouched without
        // any error.
        val commentTitleInfo = findSection(SectionType.COMMENT_TITLE) ?: return
        val targetHolderInfo = commentTitleInfo.find {
            it.data is CommentTitleUiData
        } ?: return

        val titleData = targetHolderInfo.data as? CommentTitleUiData ?: return

        // The data is mutated in place; for example, a count of 5 becomes 6 on add or 4 on delete.
        if (isAdd) {
            titleData.apply {
                commentCount += 1
            }
        } else {
            titleData.apply {
                commentCount -= 1
            }
        }

        // Pushes the mutated holder so the title shows the new count.
        updateHolderInfo(targetHolderInfo)
    }

    /**
     * 다이얼로그 제공
     * @param msg : 메시지
     */
    private fun showDialog(msg: String?, callback: () -> Unit = {}) {
        // A null or empty message shows nothing and the callback never runs, so
        // showDialogAndRefresh then skips the refresh as well.
        if (!msg.isNullOrEmpty()) {
            // The callback runs only from the positive button, after the user confirms.
            _popup.setOrPostValue(
                CustomAlertDialog.Builder(bridgeCallback.fragmentActivity)
                    .setMessage(msg)
                    .setPositiveButton(StringResources.ok) { _, _ -> callback() }
            )
        }
    }

    /**
     * 다이얼로그 제공 이후 리프레시
     * @param msg : 메시지
     */
    private fun showDialogAndRefresh(msg: String?) {
        // The refresh waits until the user confirms the dialog.
        showDialog(msg) { refreshData() }
    }

    /**
     * 서버 응답 에러 처리
     * @param errorCode : 코드
     * @param errorMsg : 메시지
     */
    private fun showErrorDialog(errorCode: String?, errorMsg: String?) {
        // Code "10" closes the screen; any other code, including null, shows a plain dialog.
        when (errorCode) {
            "10" -> showFinishDialog(errorMsg)
            else -> showDialog(errorMsg)
        }
    }

    /**
     * 에러 메시지 다이얼로그 후 종료
     * @param errorMsg : 에러 메시지
     */
    private fun showFinishDialog(errorMsg: String?) {
        // The first value is always an empty string, and a null message becomes an empty string.
        _finishPopup.setOrPostValue(Pair2("", errorMsg ?: ""))
    }

    /**
     * 톡|댓글 - 도움이 돼요 에러 처리
     * @param errorCode : 코드
     * @param errorMsg : 메시지
     */
    private fun showHelpfulErrorDialog(errorCode: String?, errorMsg: String?) {
        // Code "10" closes the screen and "11" refreshes after confirmation; any other code,
        // including null, shows no dialog at all.
        when (errorCode) {
            "10" -> showFinishDialog(errorMsg)
            "11" -> showDialogAndRefresh(errorMsg)
        }
    }
}
