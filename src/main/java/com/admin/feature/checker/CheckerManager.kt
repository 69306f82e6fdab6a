package com.admin.feature.checker

import android.app.Activity
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.fragment.app.FragmentActivity
import com.admin.feature.checker.data.datastore.BetaAppNoResult
import com.admin.feature.checker.data.datastore.ReqBetaAppNo
import com.environs.SsgApplication
import io.sentry.Sentry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.SsgPrefs as AdminConfig
import unnamed.AlertDialogBuilder
import unnamed.BaseApiRequest
import unnamed.CkwhereResolver
import unnamed.RequestParams
import java.util.concurrent.atomic.AtomicBoolean

/**
 * QA checker: the app records here whether each setup it depends on came out right (SDK keys,
 * Sentry, FIDO, the ckwhere sent with app start and landing), and the list is shown with O/X marks
 * when the checker is switched on in the admin settings. In builds that are not release builds it
 * also asks the app box for a newer beta build and downloads and installs it.
 */
object CheckerManager {

    /** One check: its name and whether it passed (null: not decided). */
    data class CheckerItem(val name: String, val result: Boolean?)

    private const val DIALOG_TAG = "CheckerAdminDebugFragment"
    private const val APK_FILE_NAME = "beta_app.apk"

    private val checkerItems = LinkedHashMap<String, Boolean?>()

    /** True while a beta build is being downloaded; the poll loop runs while it is set. */
    val isDownloading = AtomicBoolean(false)

    /** DownloadManager id of the beta build download. */
    @Volatile
    var downloadId: Long = -1L
        private set

    /** Progress of the beta build download, shown while it runs. */
    var progressDialog: ProgressDialog? = null
        private set

    private var scope: CoroutineScope? = null

    fun onCreate(activity: FragmentActivity) {
        scope?.cancel()
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    fun onDestroy() {
        scope?.cancel()
        scope = null
        isDownloading.set(false)
        progressDialog?.apply { if (isShowing) dismiss() }
        progressDialog = null
    }

    /** The e-mall app (emartmall package) rather than the SSG app. */
    fun isEmallApp(): Boolean =
        SsgApplication.getContext().packageName.contains("kr.co.emart.emartmall")

    fun checkSentry() {
        record("Sentry", Sentry.isEnabled())
    }

    /** The AdBrix key in use is the one the checker expects. */
    fun checkAdbrixKey() {
        val app = SsgApplication.getContext() as SsgApplication
        val appKey = app.adRmAppKey
        record("Adbrix Key", !appKey.isNullOrEmpty() && appKey == app.checkerAdRmAppKey)
    }

    fun checkBrazeKey() {
        val app = SsgApplication.getContext() as SsgApplication
        record("Braze Key", !app.getBrazeKey(!app.isReleaseBuild).isNullOrEmpty())
    }

    /** FIDO sign-in needs strong biometrics on the device. */
    fun checkFido() {
        val status = BiometricManager.from(SsgApplication.getContext())
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        record("FIDO", status == BiometricManager.BIOMETRIC_SUCCESS)
    }

    /** The app start request carries this app's ckwhere. */
    fun checkAppStartCkWhere(params: RequestParams) {
        val sent = params.getString("ckwhere")
        record("AppStart ckwhere", sent.isNotEmpty() && sent == CkwhereResolver.getSsgCkwhere(SsgApplication.getContext()))
    }

    fun checkDefaultCkWhere() {
        record("Default ckwhere", CkwhereResolver.ckwhere.isNotEmpty())
    }

    /** A landing (deep link, push) must come with a ckwhere; the list is shown right away. */
    fun checkAppLandingCkWhereAndShow(ckwhere: String?, fullUrl: String?) {
        record("Landing ckwhere ($fullUrl)", !ckwhere.isNullOrEmpty())
        showCheckerViewWhenEnable()
    }

    /** Shows the list when the checker is on and some check failed. */
    fun showValidateAndCheckerView() {
        val failed = synchronized(checkerItems) { checkerItems.values.any { it != true } }
        if (failed) showCheckerViewWhenEnable()
    }

    /** Shows the list of checks when the checker is switched on in the admin settings. */
    fun showCheckerViewWhenEnable() {
        if (!AdminConfig.isCheckerEnable()) return
        val activity = SsgApplication.sActivityContext ?: return
        val manager = activity.supportFragmentManager
        if (manager.isStateSaved || manager.findFragmentByTag(DIALOG_TAG) != null) return
        val items = synchronized(checkerItems) { checkerItems.map { CheckerItem(it.key, it.value) } }
        CheckerAdminDebugFragment.newInstance(items).show(manager, DIALOG_TAG)
    }

    /** Outside release builds, asks the app box whether a newer beta build is out. */
    fun checkBetaApp(context: Context) {
        val app = SsgApplication.getContext() as SsgApplication
        if (app.isReleaseBuild) return
        ReqBetaAppNo().send(BaseApiRequest.ViewSiteParam(null), BetaAppNoCallback(context))
    }

    /** Downloads the beta build of result with DownloadManager, showing its progress. */
    fun startDownload(context: Context, result: BetaAppNoResult) {
        val url = result.download_url
        if (url.isNullOrEmpty()) {
            showDownloadResult(context, result)
            return
        }
        if (!isDownloading.compareAndSet(false, true)) return
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager
        if (downloadManager == null) {
            isDownloading.set(false)
            return
        }
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(result.app_name ?: APK_FILE_NAME)
            .setMimeType("application/vnd.android.package-archive")
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, APK_FILE_NAME)
        downloadId = downloadManager.enqueue(request)

        progressDialog = ProgressDialog(context).apply {
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            setMessage("다운로드 중")
            max = 100
            setCancelable(false)
            show()
        }
        val runScope = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.IO).also { scope = it }
        runScope.launch { downloadPoll(result) }
    }

    /** The download did not finish: offers the app box page of the build instead. */
    fun showDownloadResult(context: Context, result: BetaAppNoResult) {
        val detailUrl = result.ssgbox_detail_url
        if (detailUrl.isNullOrEmpty()) {
            Toast.makeText(context, "다운로드 실패", Toast.LENGTH_SHORT).show()
            return
        }
        AlertDialogBuilder(context).setMessage("다운로드가 완료되지 않았습니다.\n앱 박스에서 직접 설치해 주세요.")
            .setPositiveButton("이동") { _, _ ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(detailUrl)))
            }.setNegativeButton("닫기") { _, _ -> }.show()
    }

    /** Opens the package installer on the downloaded beta build. */
    fun installApk() {
        val context: Context = SsgApplication.sActivityContext ?: SsgApplication.getContext()
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: return
        val uri = downloadManager.getUriForDownloadedFile(downloadId) ?: return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun record(name: String, result: Boolean?) {
        synchronized(checkerItems) { checkerItems[name] = result }
    }
}
