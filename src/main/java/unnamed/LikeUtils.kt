package unnamed

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.api.abcmm.GetCommonData
import com.api.abcmm.result.LikeResultData
import com.minolio.base.data.datastore.BaseRequest
import com.minolio.base.data.datastore.base.like.ReqDeleteLike
import com.minolio.base.data.datastore.base.like.ReqInsertLike
import com.minolio.base.data.entity.like.LikeInsert
import com.minolio.base.data.datastore.ApiRequest as ApiRequestHandler
import unnamed.EventBus as EventSender
import com.minolio.base.presentation.common.widget.component.button.LikeButton as ClipButton
import com.minolio.feature.product.unit.view.like.LikeButton as UnitLikeButton

/**
 * The like (clip) toggle of the store headers and menu bars, which carry a [LikeStatus]: the same
 * flow as the LikeHelper functions (local state first, then the request, rolled back when it
 * fails), sent with the clip requests that read a LikeStatus. The button may be either like button
 * of the app.
 */
object LikeUtils {

    /**
     * Inserts the like when [likeStatus] is not liked yet, else deletes it; true when an insert was
     * started. [reacting] only marks where the click came from; the path code sent is empty.
     */
    @JvmStatic
    @JvmOverloads
    fun onLikeClick(
        likeStatus: LikeStatus,
        reacting: OptionReacting?,
        bridgeCallback: BridgeCallback,
        btnLike: View? = null,
        callback: LikeListener? = null
    ): Boolean {
        return if (!LikeStore2.isMyLike(likeStatus.likeId)) {
            insertLike(likeStatus, bridgeCallback, btnLike, callback)
            true
        } else {
            deleteLike(likeStatus, bridgeCallback, btnLike, callback)
            false
        }
    }

    /**
     * Ties [btnLike] to [likeStatus] and selects it when the like is the user's; true when it is.
     */
    @JvmStatic
    @JvmOverloads
    fun updateLikeStatus(likeStatus: LikeStatus, btnLike: View? = null): Boolean {
        when (btnLike) {
            is ClipButton -> btnLike.setILikeData(likeStatus)
            is UnitLikeButton -> btnLike.setILikeData(LikeStatusItem(likeStatus))
        }
        val isMyLike = LikeStore2.getMyLikeSize() > 0 && LikeStore2.isMyLike(likeStatus.likeId)
        btnLike?.isSelected = isMyLike
        return isMyLike
    }

    /**
     * Redraws every like button inside [root] (or [root] itself) from the stored like state, after
     * a like changed somewhere.
     */
    @JvmStatic
    fun notifyLike(root: View?) {
        when (root) {
            is ClipButton -> root.updateLikeState()
            is UnitLikeButton -> root.updateLikeState()
            is ViewGroup -> for (index in 0 until root.childCount) {
                notifyLike(root.getChildAt(index))
            }
        }
    }

    private fun insertLike(likeStatus: LikeStatus, screen: BridgeCallback, btnLike: View?, callback: LikeListener?) {
        if (!checkLogin(screen)) {
            callback?.onFail()
            return
        }
        vibrateAndApply(screen, btnLike, true)
        // Recorded before the request and removed again when it fails or the retry is cancelled.
        LikeStore2.addLike(likeStatus.likeId)
        EventSender.get().send("LIKE_CLICK", btnLike)

        ReqInsertLike().send(
            BaseRequest.ViewSiteParam(MallManager.topDisplayMall.siteNo),
            createParams(likeStatus, screen),
            object : ApiRequestHandler.RequestCallback<ReqInsertLike, GetCommonData<LikeInsert>>() {
                override fun onResultSuccess(bCacheData: Boolean, request: ReqInsertLike, response: GetCommonData<LikeInsert>?) {
                    // Without a button there is no animation, so a dialog confirms the result.
                    if (btnLike == null) showLikeResultMessage(screen.fragmentActivity, true)
                    callback?.onLikeInserted()
                }

                override fun onResultError(request: ReqInsertLike, response: GetCommonData<LikeInsert>?): Boolean {
                    showErrorMessage(screen, response?.msg)
                    rollBack(likeStatus, wasInsert = true, callback = callback)
                    return true
                }

                override fun onRetryCancel() {
                    rollBack(likeStatus, wasInsert = true, callback = callback)
                }
            }
        )
    }

    private fun deleteLike(likeStatus: LikeStatus, screen: BridgeCallback, btnLike: View?, callback: LikeListener?) {
        if (!checkLogin(screen)) {
            callback?.onFail()
            return
        }
        vibrateAndApply(screen, btnLike, false)
        // Removed before the request and added back when it fails or the retry is cancelled.
        LikeStore2.removeLike(likeStatus.likeId)
        EventSender.get().send("LIKE_CLICK", btnLike)

        ReqDeleteLike().send(
            BaseRequest.ViewSiteParam(MallManager.topDisplayMall.siteNo),
            createParams(likeStatus, screen),
            object : ApiRequestHandler.RequestCallback<ReqDeleteLike, GetCommonData<LikeResultData>>() {
                override fun onResultSuccess(bCacheData: Boolean, request: ReqDeleteLike, response: GetCommonData<LikeResultData>?) {
                    if (btnLike == null) showLikeResultMessage(screen.fragmentActivity, false)
                    val message = response?.data?.deleteLikeMsg
                    if (!message.isNullOrEmpty()) ToastManager.show(message)
                    callback?.onLikeRemoved()
                }

                override fun onResultError(request: ReqDeleteLike, response: GetCommonData<LikeResultData>?): Boolean {
                    showErrorMessage(screen, response?.msg)
                    rollBack(likeStatus, wasInsert = false, callback = callback)
                    return true
                }

                override fun onRetryCancel() {
                    rollBack(likeStatus, wasInsert = false, callback = callback)
                }
            }
        )
    }

    /** Not logged in opens the login screen; a non-member gets no like. */
    private fun checkLogin(screen: BridgeCallback): Boolean {
        if (!LoginChecker.isLogin()) {
            FragmentStackManager2.showLoginScreen(screen.fragmentActivity, null, Bundle())
            return false
        }
        return !checkIfNonMember()
    }

    private fun vibrateAndApply(screen: BridgeCallback, btnLike: View?, isInsert: Boolean) {
        vibrate(screen.fragmentActivity, 15L)
        when (btnLike) {
            is ClipButton -> btnLike.onClickLikeButton(isInsert)
            is UnitLikeButton -> btnLike.onClickLikeButton(isInsert)
        }
    }

    private fun createParams(likeStatus: LikeStatus, screen: BridgeCallback): RequestParams2 =
        RequestParams2.create().apply {
            put("KEY_LIKE_DATA", likeStatus)
            put("infloSiteNo", screen.displayMall.siteNo)
        }

    private fun showErrorMessage(screen: BridgeCallback, message: String?) {
        if (message != null) {
            AlertDialogBuilder(screen.fragmentActivity).setMessage(message)
                .setPositiveButton(StringResourceIds.ok).show()
        }
    }

    /** Restores the stored like state, tells the listeners again and reports the failure. */
    private fun rollBack(likeStatus: LikeStatus, wasInsert: Boolean, callback: LikeListener?) {
        if (wasInsert) LikeStore2.removeLike(likeStatus.likeId) else LikeStore2.addLike(likeStatus.likeId)
        EventSender.get().send("LIKE_CLICK")
        callback?.onFail()
    }

    /** [LikeStatus] as the LikeItemInfo the unit like button keeps. */
    private class LikeStatusItem(private val status: LikeStatus) : LikeItemInfo {
        override val likeSiteNo: String? get() = status.likeSiteNo
        override val infloSiteNo: String? get() = status.infloSiteNo
        override val likeId: String? get() = status.likeId
        override val attnDivCd: String? get() = status.attnDivCd
        override val attnDivDtlCd: String? get() = status.attnDivDtlCd
        override val attnTgtIdnfNo1: String? get() = status.attnTgtIdnfNo1
        override val attnTgtIdnfNo2: String? get() = status.attnTgtIdnfNo2
        override val uItemIdAndSaleStrNo: String? get() = status.uItemIdAndSaleStrNo
        override val needAdultCertification: String get() = status.needAdultCertification
    }
}
