package unnamed

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.talmetec.reacting.dao.ReactingLogData
import com.api.abcmm.GetCommonData
import com.api.abcmm.result.LikeResultData
import com.api.like.ReqDeleteLike
import com.api.like.ReqInsertLike
import com.api.like.data.LikeInsert
import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.abcmm.data.entity.coupon.getStoreCouponData
import com.minolio.feature.brandstore.abcmm.presentation.screen.coupon.CouponPopup
import com.minolio.feature.product.unit.view.like.LikeButton
import com.minolio.base.data.datastore.BaseRequest
import com.minolio.base.data.datastore.ApiRequest as ApiRequestHandler
import unnamed.EventBus as EventSender
import unnamed.LikeListener as LikeActionCallback

/**
 * RequestParams 생성
 */
fun createLikeParams(iLike: LikeItemInfo, displayMall: DisplayMall): RequestParams2 {
    val params = RequestParams2.create()
    params.put("KEY_LIKE_DATA", iLike)
    params.put("infloSiteNo", displayMall.siteNo)
    return params
}

/**
 * 좋아요 저장 시 결과 메시지 팝업을 띄운다.
 * @param isInsert 좋아요 저장 여부
 */
fun showLikeResultMessage(activity: FragmentActivity, isInsert: Boolean) {
    CustomAlertDialog.Builder(activity)
        .setMessage(if (isInsert) StringResourceIds.insert_like_success_msg else StringResourceIds.delete_like_success_msg)
        .setPositiveButton(StringResourceIds.ok)
        .show()
}

/**
 * 좋아요 액션 동작 시 진동액션 및 버튼 애니메이션
 * @param bridgeCallback 진동용 fragment activity 제공
 * @param btnLike 좋아요 버튼 button
 */
fun vibrateAndApplyLike(bridgeCallback: ScreenContext, btnLike: LikeButton?, isInsert: Boolean) {
    //진동
    vibrate(bridgeCallback.fragmentActivity, 15L)

    //애니메이션
    if (btnLike != null) {
        btnLike.onClickLikeButton(isInsert)
    }
}

/**
 * 좋아요 저장 시 쿠폰 발행 팝업 레이어 노출
 * @param activity 팝업 노출시킬 activity
 * @param likeInsert 좋아요 저장 응답 데이터
 */
fun showCouponPopup(activity: FragmentActivity, likeInsert: LikeInsert) {
    CouponPopup.showCouponPopup(activity, getStoreCouponData(likeInsert.store))
}

fun createNewLike(
    likeData: LikeItemInfo,
    screenContext: ScreenContext,
    btnLike: LikeButton?,
    callback: LikeActionCallback?,
    willDiscardCurrent: Boolean,
    logData: ReactingLogData?
) {
    // Without an activity nothing happens and the callback is never called, unlike the login
    // failure below, which calls onFail.
    if (screenContext.fragmentActivity == null) return
    if (!checkLoginAndMembership(likeData, screenContext)) {
        callback?.onFail()
        return
    }

    //좋아요 신규추가
    vibrateAndApplyLike(screenContext, btnLike, true)
    // Optimistic update: the like is recorded before the request and removed again on error or
    // retry cancel.
    LikeStore2.addLike(likeData.likeId)
    // With willDiscardCurrent the button goes along with the event; otherwise the event carries no
    // button.
    if (willDiscardCurrent) EventSender.get()
        .send("LIKE_CLICK", btnLike)
    else EventSender.get().send("LIKE_CLICK")

    // E.g. siteNo "10" and tarea_cd "A" give "10_A"; without log data an empty path is sent.
    val pathCode = if (logData != null) {
        screenContext.displayMall.siteNo + "_" + logData.tarea_cd
    } else {
        ""
    }

    // The view site is the top display mall, while infloSiteNo comes from the screen's own mall,
    // so the two can differ.
    ReqInsertLike().send(
        BaseRequest.ViewSiteParam(MallManager.topDisplayMall.siteNo),
        createLikeParams(likeData, screenContext.displayMall).apply {
            put("refUrlPathNm", pathCode)
        },
        object : ApiRequestHandler.RequestCallback<ReqInsertLike, GetCommonData<LikeInsert>>() {
            override fun onResultSuccess(bCacheData: Boolean, request: ReqInsertLike, response: GetCommonData<LikeInsert>?) {
                // Without a button there is no animation, so a dialog confirms the result instead.
                if (btnLike == null) {
                    showLikeResultMessage(screenContext.fragmentActivity, true)
                }
                // 쿠폰 발행 처리
                response?.also {
                    // The coupon popup appears only when the response carries data.
                    it.data?.also {
                        showCouponPopup(screenContext.fragmentActivity, it)
                    }
                }
                callback?.onLikeInserted()
            }

            override fun onResultError(request: ReqInsertLike, response: GetCommonData<LikeInsert>?): Boolean {
                response?.also {
                    if (it.msg != null) {
                        AlertDialogBuilder(screenContext.fragmentActivity).setMessage(it.msg)
                            .setPositiveButton(StringResourceIds.ok).show()
                    }
                }
                // 좋아요 실패 시 (1) likeMap 원복 (2) 실패 콜백 호출
                LikeStore2.removeLike(likeData.likeId)
                // Sent again after the rollback so listeners see the restored state.
                EventSender.get().send("LIKE_CLICK")
                callback?.onFail()
                return true
            }

            override fun onRetryCancel() {
                // 좋아요 실패 시 (1) likeMap 원복 (2) 실패 콜백 호출
                LikeStore2.removeLike(likeData.likeId)
                EventSender.get().send("LIKE_CLICK")
                callback?.onFail()
            }
        }
    )
}

/**
 * 좋아요 체크
 * @param iLike 좋아요 데이터를 담은 ILike 구현체
 * @param bridgeCallback 화면 컨텍스트
 * @param btnLike
 * @param callback 좋아요 처리 결과 콜백
 * @return 등록 된 좋아요일 경우 true
 */
@JvmOverloads
fun onLikeClick(
    iLike: LikeItemInfo,
    bridgeCallback: ScreenContext,
    btnLike: LikeButton? = null,
    callback: LikeActionCallback? = null,
    willDiscardCurrent: Boolean = true
): Boolean {
    // Delegates with no log data, so inserts started from here send an empty refUrlPathNm.
    return onLikeClickNew(iLike, null, bridgeCallback, btnLike, callback, willDiscardCurrent)
}
/**
 * 좋아요 체크
 * @param iLike 좋아요 데이터를 담은 ILike 구현체
 * @param bridgeCallback 화면 컨텍스트
 * @param btnLike
 * @param callback 좋아요 처리 결과 콜백
 * @return 등록 된 좋아요일 경우 true
 */
@JvmOverloads
fun onLikeClickNew(
    iLike: LikeItemInfo,
    logData: ReactingLogData?,
    bridgeCallback: ScreenContext,
    btnLike: LikeButton? = null,
    callback: LikeActionCallback? = null,
    willDiscardCurrent: Boolean = true
): Boolean {
    // Toggles on the local LikeStore2 state, not the server's; true means an insert was started,
    // before the server has answered.
    return if (!LikeStore2.isMyLike(iLike.likeId)) {
        createNewLike(iLike, bridgeCallback, btnLike, callback, willDiscardCurrent, logData)
        true
    } else {
        deleteLike(iLike, bridgeCallback, btnLike, callback, willDiscardCurrent)
        false
    }
}

/**
 * Returns false when not logged in, after opening the login screen, or when checkIfNonMember is
 * true.
 */
fun checkLoginAndMembership(iLike: LikeItemInfo, bridgeCallback: ScreenContext): Boolean {
    if (!LoginChecker.isLogin()) {
        FragmentStackManager2.showLoginScreen(bridgeCallback.fragmentActivity, null, Bundle())
        return false
    }

    if (checkIfNonMember()) return false
    return true
}

//좋아요 취소
fun deleteLike(
    likeData: LikeItemInfo,
    screenContext: ScreenContext,
    btnLike: LikeButton?,
    callback: LikeActionCallback?,
    willDiscardCurrent: Boolean
) {
    if (screenContext.fragmentActivity == null) return
    if (!checkLoginAndMembership(likeData, screenContext)) {
        callback?.onFail()
        return
    }

    //좋아요 취소
    vibrateAndApplyLike(screenContext, btnLike, false)
    // Removed before the request; added back if the delete fails or the retry is cancelled.
    LikeStore2.removeLike(likeData.likeId)
    if (willDiscardCurrent) EventSender.get()
        .send("LIKE_CLICK", btnLike)
    else EventSender.get().send("LIKE_CLICK")
    ReqDeleteLike().send(
        BaseRequest.ViewSiteParam(MallManager.topDisplayMall.siteNo),
        createLikeParams(likeData, screenContext.displayMall),
        object : ApiRequestHandler.RequestCallback<ReqDeleteLike, GetCommonData<LikeResultData>>() {
            override fun onResultSuccess(bCacheData: Boolean, request: ReqDeleteLike, response: GetCommonData<LikeResultData>?) {
                if (btnLike == null) {
                    showLikeResultMessage(screenContext.fragmentActivity, false)
                }
                val data = response?.data
                // The toast shows only for a non-empty deleteLikeMsg.
                if (data != null && !data.deleteLikeMsg.isNullOrEmpty()) {
                    //좋아요 해제 했을 때 토스트 메세지 오면 보여준다.
                    ToastManager.show(data.deleteLikeMsg)
                }
                callback?.onLikeRemoved()
            }

            override fun onResultError(request: ReqDeleteLike, response: GetCommonData<LikeResultData>?): Boolean {
                response?.also {
                    if (it.msg != null) {
                        AlertDialogBuilder(screenContext.fragmentActivity).setMessage(it.msg)
                            .setPositiveButton(StringResourceIds.ok).show()
                    }
                }
                // 좋아요 삭제 실패 시 (1) likeMap 원복 (2) 실패 콜백 호출
                LikeStore2.addLike(likeData.likeId)
                EventSender.get().send("LIKE_CLICK")
                callback?.onFail()
                return true
            }

            override fun onRetryCancel() {
                // 좋아요 삭제 실패 시 (1) likeMap 원복 (2) 실패 콜백 호출
                LikeStore2.addLike(likeData.likeId)
                EventSender.get().send("LIKE_CLICK")
                callback?.onFail()
            }
        }
    )
}

/**
 * 좋아요 업데이트. (좋아요 선택 상태)
 *
 * @param iLikeData 좋아요 데이터를 담은 ILike 구현체.
 * @param btnLike 좋아요 버튼.
 * @return 좋아요 했으면 true 반환.
 */
@JvmOverloads
fun <T: LikeButton> updateLikeStatus(iLikeData: LikeItemInfo, btnLike: T? = null): Boolean {
    btnLike?.setILikeData(iLikeData)
    //좋아요 하트 표기
    val isMyLike = LikeStore2.getMyLikeSize() > 0 && LikeStore2.isMyLike(iLikeData.likeId)
    btnLike?.isSelected = isMyLike
    return isMyLike
}

/**
 * The like helpers above for callers that name them as LikeHelper.xxx.
 */
object LikeHelper {

    @JvmStatic
    @JvmOverloads
    fun onLikeClick(
        iLike: LikeItemInfo,
        bridgeCallback: ScreenContext,
        btnLike: LikeButton? = null,
        callback: LikeActionCallback? = null,
        willDiscardCurrent: Boolean = true
    ): Boolean = unnamed.onLikeClick(iLike, bridgeCallback, btnLike, callback, willDiscardCurrent)

    @JvmStatic
    @JvmOverloads
    fun onLikeClickNew(
        iLike: LikeItemInfo,
        logData: ReactingLogData?,
        bridgeCallback: ScreenContext,
        btnLike: LikeButton? = null,
        callback: LikeActionCallback? = null,
        willDiscardCurrent: Boolean = true
    ): Boolean = unnamed.onLikeClickNew(iLike, logData, bridgeCallback, btnLike, callback, willDiscardCurrent)

    @JvmStatic
    @JvmOverloads
    fun <T : LikeButton> updateLikeStatus(iLikeData: LikeItemInfo, btnLike: T? = null): Boolean =
        unnamed.updateLikeStatus(iLikeData, btnLike)
}
