/*
 * Wraps a FIDO SDK and Android's BiometricManager for biometric login. init must run first: it
 * creates the shared SDK instance and sets the SDK's class-wide options, and cancelBioAuth uses
 * that instance. Device checks map BiometricManager results to small status codes.
 * getDeviceBioHealthResult turns those codes into message codes through a callback. The remaining
 * methods read the stored registered member id and parse or describe FIDO result codes.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import com.admin.feature.checker.CheckerManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lordara.fido.INISafeFido
import com.lordara.fido.constant.ErrorCode
import com.lordara.fido.constant.ServerCode

object BioAuthHelper {
    /**
     * This is lateinit, so reading it before init runs throws; cancelBioAuth is one caller that
     * reads it.
     */
    lateinit var iniSafeFido: INISafeFido

    @JvmStatic
    fun init(context: Context) {
        CheckerManager.checkFido()
        iniSafeFido = INISafeFido(context)
        INISafeFido.setVerifyTryLimit(5)
        INISafeFido.setShouldCheckBiometricKeyInvalidated(false)
        // Devices on API 28 or lower use the SDK's legacy fingerprint path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            INISafeFido.setUseLegacyFingerprintApi(true)
        }
        // The prompt title is the app name and the dialog title joined by one space; the other two
        // texts stay empty.
        INISafeFido.setBiometricPrompt(String.format("%s %s", AppDomainConfig.getAppName(), context.getString(R.string.fido_dialog_title)), "", "")
    }

    @JvmStatic
    fun hasDeviceFidoRegUser(): Boolean = SsgPrefs.fidoReg.isNotEmpty()

    @JvmStatic
    fun isDeviceFidoRegUserExists(curMbrId: String?): Boolean {
        val mbrId = SsgPrefs.fidoReg
        // True only when the stored id and the given id are both non-empty and equal.
        return if (mbrId.isNullOrEmpty() || curMbrId.isNullOrEmpty()) false else mbrId == curMbrId
    }

    /**
     * Maps the biometric availability to a status code:
     * 0 available, 2 no hardware, 3 hardware unavailable,
     * 4 nothing enrolled, 5 nothing enrolled on a legacy fingerprint device, 6 other.
     */
    @JvmStatic
    fun getBioDeviceStatus(application: Context): Int {
        val manager = BiometricManager.from(application)
        // Either a strong or a weak biometric counts as available.
        return when (manager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)) {
            BIOMETRIC_SUCCESS -> 0
            // No enrolment below API 29 on a device with fingerprint hardware gives 5; every other
            // no-enrolment case gives 4.
            BIOMETRIC_ERROR_NONE_ENROLLED -> if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && application.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                5
            } else {
                4
            }
            BIOMETRIC_ERROR_HW_UNAVAILABLE -> 3
            BIOMETRIC_ERROR_NO_HARDWARE -> 2
            else -> 6
        }
    }

    @JvmStatic
    fun getDeviceBioHealthResult(context: Context, result: ((String, String) -> Unit)): Int {
        val checkResult = getBioDeviceStatus(context)
        when (checkResult) {
            5 -> {
                result("308", FidoResultMessages.resMsg("308"))
            }
            4 -> {
                result("301", FidoResultMessages.resMsg("301"))
            }
            1, 2, 3, 6 -> {
                result("306", FidoResultMessages.resMsg("306"))
            }
        }
        return checkResult
    }

    @JvmStatic
    fun getFidoStatusMsg(code: Long): String = ServerCode.getMessage(code)

    @JvmStatic
    fun getFidoStatusCode(fidoResult: String?): Long {
        // Null or empty input, or JSON with no statusCode field, gives -1.
        if (TextUtils.isEmpty(fidoResult)) return -1L
        val jsonObject = Gson().fromJson(fidoResult, JsonObject::class.java)
        return jsonObject.get("statusCode")?.asLong ?: -1L
    }

    @JvmStatic
    fun getFidoSdkErrorMsg(code: Int): String = ErrorCode.getMessage(code)

    @JvmStatic
    fun cancelBioAuth() {
        iniSafeFido.cancel()
    }
}
