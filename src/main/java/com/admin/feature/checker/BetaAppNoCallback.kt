/*
 * Shows notices on the current activity after a successful beta app-number lookup. One notice
 * appears when the returned app name contains "daily" in any letter case. Another appears when the
 * returned build version differs from the installed version code, and it offers a download through
 * CheckerManager.startDownload. Both checks run independently, so both dialogs can appear.
 */
package com.admin.feature.checker

import android.content.Context
import android.content.DialogInterface
import com.admin.feature.checker.data.datastore.GetBetaAppNoResult
import com.admin.feature.checker.data.datastore.ReqBetaAppNo
import com.environs.SsgApplication
import unnamed.AlertDialogBuilder
import unnamed.RequestCallback as ApiRequest
import unnamed.DeviceInfoUtils as AppInfo
import unnamed.contains
import unnamed.setPositiveButton
import java.util.Locale

class BetaAppNoCallback constructor(private val context: Context) : ApiRequest.ApiRequestCallback<ReqBetaAppNo, GetBetaAppNoResult>() {

    override fun onResultSuccess(bCacheData: Boolean, request: ReqBetaAppNo, response: GetBetaAppNoResult) {

        response.data.app_name?.run {
            if (this.lowercase(Locale.ROOT).contains("daily")) {
                AlertDialogBuilder(SsgApplication.sActivityContext).setMessage("⚠️ 이 버전은 디자인 확인용 일배포 버전입니다.\nQA 대상이 아니며, 수정 요청은 반영되지 않습니다.")
                    .setPositiveButton("확인").show()
            }
        }

        response.data.build_app_version?.run {
            // The version code is compared as text, so any mismatch triggers the prompt, including
            // an older server build; for example, installed 105 against "106" or "0105".
            if (AppInfo.getVersionCode().toString() != this) {
                // Only the "업데이트" button starts the download with the context given at
                // construction; "닫기" just dismisses.
                AlertDialogBuilder(SsgApplication.sActivityContext).setMessage(""""앗 최신버전이 또 나왔어요"

최신버전: ${response.data.app_version}(${response.data.build_app_version})
배포시간: ${response.data.build_disp_dts}""").setPositiveButton(
                    "닫기"
                ) { _: DialogInterface?, _: Int ->

                }.setNegativeButton("업데이트") { _: DialogInterface?, _: Int ->
                    CheckerManager.startDownload(context, response.data)
                }.show()
            }
        }
    }
}
