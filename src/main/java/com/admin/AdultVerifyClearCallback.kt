/*
 * Handles the result of the adult-verification clear request sent by AdminSettingFragment. On
 * success, the dialog offers log out and then open the login screen, log out only, or close. On
 * error, it reuses the fragment's shared failure toast.
 */
package com.admin

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper

import com.admin.adultverify.ReqAdultVerifyClear
import com.api.abcmm.result.AdultVerifyClearResult
import com.environs.SsgApplication

import unnamed.ApiCallback as ApiResultListener
import unnamed.CustomAlertDialog.Builder as BasicDialogBuilder
import unnamed.FragmentTagUtils
import unnamed.AppLoginFacade as LogoutManager

/**
 * Result handler for ReqAdultVerifyClear. It builds its dialog from the fragment's context and
 * shows nothing if the fragment is no longer attached when the response arrives.
 */
internal class AdultVerifyClearCallback(private val fragment: AdminSettingFragment) :
    ApiResultListener.Adapter<ReqAdultVerifyClear?, AdultVerifyClearResult?>() {
    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqAdultVerifyClear?,
        response: AdultVerifyClearResult?
    ) {
        BasicDialogBuilder(fragment.context ?: return)
            .setMessage("성인 인증 해제 성공하였습니다!\n재 로그인이 필요합니다.")
            .setPositiveButton("로그아웃 & 로그인", DialogInterface.OnClickListener { dlg: DialogInterface?, which: Int ->
                LogoutManager.asyncLogout("", {
                    // The login screen is posted to the main looper, so it opens on the UI thread
                    // whichever thread asyncLogout completes on.
                    Handler(Looper.getMainLooper()).post {
                        FragmentTagUtils.showLoginScreen(
                            SsgApplication.sActivityContext
                        )
                    }
                })
            })
            .setNegativeButton("로그아웃", DialogInterface.OnClickListener { dlg: DialogInterface?, which: Int ->
                LogoutManager.asyncLogout(
                    "",
                    { })
            })
            .setNeutralButton("닫기") { dlg, which -> }
            .show()
    }

    override fun onResultError(request: ReqAdultVerifyClear?, response: AdultVerifyClearResult?): Boolean {
        // Same toast as the token-request failures, so each failing step of the chain looks the
        // same to the user.
        AdminSettingFragment.showRequestFailedToast()
        return false
    }
}
