/*
 * Runs the app's startup sequence in a coroutine and reports the outcome through an optional
 * callback. start prepares advertising and PC identifiers, registers login, requests app start,
 * waits for any auto login, then fetches setup info. validateSetupResponse checks each part of the
 * response and copies menus, notices, user data and preferences into shared holders. It throws
 * AppStarterException when a part is missing, a service is shut down, an update is forced or an
 * auto-login user is gone. launchSafely turns error type 4 into a retry dialog and sends any other
 * type to onAppStarterError.
 */
package unnamed

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.api.abcmm.GetFrontCommonData
import com.api.launch.setup.data.CommonMenuDiData
import com.api.launch.setup.data.DeviceTokenDiData
import com.api.launch.setup.data.SetupInfoDiData
import com.environs.SsgApplication
import unnamed.LoginChecker as CookieSync
import unnamed.SetupData as SetupResult
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class AppStarter(
    val callback: AppStarterCallback? = null,
    val scope: CoroutineScope
) {

    /**
     * Holds the details of a startup failure, and its message is errorCode followed by
     * errorMessage. Validation uses types 1001 to 1006, while type 4 leads to the retry dialog.
     */
    class AppStarterException(
        val errorType: Int, // 4: server error, handled with a retry dialog
        val errorCode: String = "",
        val errorMessage: String = "",
        val action: String = "",
        val actionUrl: String = "",
        val tag: Any? = null,
    ) : Exception(errorCode + errorMessage) {
        /**
         * Every instance is logged when it is built, before any handler sees it.
         */
        init {
            LogUtil.e(
                "JDOE_APP_STARTER",
                "errorType = $errorType, errorCode = $errorCode, errorMessage = $errorMessage"
            )
        }
    }

    /**
     * Holds the pending requests that removeTasks cancels.
     */
    private val repository = AppDataRepository()

    fun log(message: String) {
    }

    /**
     * Suspends until AutoLoginCallback resumes it with the login result or with an
     * AppStarterException. Outside auto-login mode it resumes with false at once, and start
     * ignores the Boolean.
     */
    suspend fun checkAutoLogin() = suspendCancellableCoroutine<Boolean> { continuation ->
        if (AppLoginFacade.isAutoLoginMode()) {
            AppLoginFacade.autoLogin(AutoLoginCallback(continuation))
        } else {
            continuation.resume(false)
        }
    }

    /**
     * The match is case-sensitive, so only "U" or "F" count, and null or "u" gives false.
     */
    fun isForceUpdate(flagUpdate: String?): Boolean =
        (flagUpdate == "U" || flagUpdate == "F")

    fun applyCommonMenu(commonMenu: CommonMenuDiData) {
        MainMenuRepository.commonMenu = commonMenu
    }

    fun applyDeviceToken(deviceToken: DeviceTokenDiData) {
        SsgPrefs.setUpdateLinkUrl(deviceToken.aplVerLinkUrl1 ?: "")
        // Push is enabled when pushRcvYn is "Y" in any case, so "y" also counts.
        SsgPrefs.setPushEnable(deviceToken.pushRcvYn.equals("Y", true))
    }

    fun applySetupInfo(setupinfo: SetupInfoDiData) {
        MainMenuRepository.notice = setupinfo.notice
        MainMenuRepository.specific = setupinfo.specific
        MainMenuRepository.userInfo = setupinfo.user
        // Only a non-null image map is published, and a null keeps the earlier value.
        setupinfo.refreshImgMap?.let {
            MainMenuRepository.refreshImgMapLiveData.setOrPostValue(it)
        }
    }

    /**
     * A throw from validation skips onAppStarterFinish, so finish is reported only for a fully
     * accepted response.
     */
    suspend fun setupAndFinish() {
        validateSetupResponse(repository.getSetupInfo())
        callback?.onAppStarterFinish()
    }

    fun showSetupError() {
        log("///// setupError")
        val context = SsgApplication.getContext()
        DialogHelper.showDialogFinishAppAndRetry(
            context.getString(StringResources.server_error),
            context.getString(StringResources.network_error_msg_01)
        ) { dialog, which ->
            onSetupErrorRetry(dialog, which)
        }
    }

    /**
     * Either button reruns only the setup step, not the identifier and login steps of start.
     */
    private fun onSetupErrorRetry(dialog: DialogInterface, which: Int) = launchSafely {
        setupAndFinish()
    }

    /**
     * The shutdown check runs before the menu is stored, so a shut-down service leaves
     * MainMenuRepository unchanged. The menu and setup info are stored before regist is checked,
     * so a 1003 failure still leaves them applied.
     */
    fun validateSetupResponse(response: GetFrontCommonData<SetupInfoDiData>?) {
        val setup = response ?: throw AppStarterException(1001, "ReqInfo1")
        val setupData = setup.data ?: throw AppStarterException(1001, "ReqInfo1")

        val commonMenu = setupData.menu ?: throw AppStarterException(1002, "ReqInfo1")
        SiteMenuManager.checkShutdownService(commonMenu.siteList)?.let {
            throw AppStarterException(
                1005,
                "ReqInfo1",
                it.serviceMsg
            )
        }
        applyCommonMenu(commonMenu)
        applySetupInfo(setupData)

        val deviceToken = setupData.regist ?: throw AppStarterException(1003, "ReqInfo1")
        // The first-run flag is cleared before the forced-update check, so a forced update still
        // counts as a finished first run.
        SsgPrefs.setFirstYn(false)
        applyDeviceToken(deviceToken)

        if (isForceUpdate(deviceToken.forceRenewYn)) {
            throw AppStarterException(
                1006,
                "ReqInfo1",
                tag = arrayOf(deviceToken.aplVerDesc, deviceToken.forceRenewYn)
            )
        }

        // In auto-login mode, a response without a user triggers logout and error 1004. Otherwise
        // the user info that applySetupInfo stored is cleared and the cart count is requested.
        if (AppLoginFacade.isAutoLoginMode()) {
            if (setupData.user == null) {
                AppLoginFacade.afterLogout()
                throw AppStarterException(1004, "ReqInfo1")
            }
        } else {
            MainMenuRepository.userInfo = null
            UserLinkedDataGetter.getInstance().request("CART_COUNT")
        }
    }

    fun removeTasks() {
        repository.removeTasks()
    }

    /**
     * Reruns only setup, skipping the identifier and login steps.
     */
    fun restartFromInfo1() = launchSafely {
        log("****** start ******")
        setupAndFinish()
        log("****** end(success) ******")
    }

    /**
     * Runs the block on the main dispatcher by default, so dialogs and callbacks run there. Only
     * AppStarterException and cancellation are caught, and a cancellation is logged, not rethrown.
     */
    private fun <T> launchSafely(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend () -> T) {
        scope.launch(dispatcher) {
            try {
                block()
            } catch (exception: AppStarterException) {
                // Type 4 shows the dialog instead, so onAppStarterError never receives type 4.
                if (exception.errorType == 4) {
                    showSetupError()
                } else {
                    callback?.onAppStarterError(
                        SetupResult.ErrorInfo(
                            exception.errorType,
                            exception.errorCode,
                            exception.errorMessage,
                            exception.action,
                            exception.actionUrl,
                            exception.tag
                        )
                    )
                    log("****** end(error) ******")
                }
            } catch (exception: CancellationException) {
                log("****** end(cancel) ******")
                log(exception.toString())
            }
        }
    }

    fun start() = launchSafely {
        log("****** start ******")

        // 1. Reset Invalid PCID
        repository.resetInvalidPcId()

        // 2. Set Real-time Advertising ID
        repository.setRealtimeAdvertisingId()

        // 3. Get Advertising ID
        val advId = repository.getAdvertisingId().takeIf { it.isNotEmpty() }
            ?: repository.getAdvertisingIdFromServer().also {
                // The server value is cached, so a later start takes the non-empty local branch.
                repository.setAdvertisingId(it)
            }

        // 4. Set PCID and Login Data
        CookieSync.setPcid()

        // Registration uses the activity held by SsgApplication and the PCID read after setPcid.
        val activity: FragmentActivity = SsgApplication.sActivityContext
        val appPcid = CookieSync.appPcid()
        AppLoginFacade.register(activity, appPcid)

        // 5. Request App Start
        repository.requestAppStart(advId)

        // 6. Auto Login Check
        checkAutoLogin()

        // 7. Setup Info and finish
        setupAndFinish()

        log("****** end(success) ******")
    }
}
