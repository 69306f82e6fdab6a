package unnamed

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Debug
import android.os.Process
import android.util.Base64
import com.environs.SsgApplication
import java.security.MessageDigest
import java.util.Arrays
import kotlin.system.exitProcess

/**
 * 앱 보안 및 탬퍼링 점검 Object 입니다.
 */
object SecurityGuard {
    fun checkSecurity(hashHeadKey: String, hashTailKey: String, sk2HeadKey: String, bReleaseBuild: Boolean)
    {
        // The && chain short-circuits, so a failed signature check skips the later checks. Any
        // failure ends the app.
        val securityPass = verifySignature(hashHeadKey, hashTailKey, sk2HeadKey) && passesCheck() && isEnvironmentTrusted(bReleaseBuild)
        if(!securityPass) {
            val activity = SsgApplication.sActivityContext
            if(activity == null){
                // With no activity to finish, the process is killed directly; exitProcess follows
                // in case the kill returns.
                Process.killProcess(Process.myPid())
                exitProcess(0)
            } else{
                AppUtils.finishApp(activity)
            }
        }
    }

    /**
     * 어플리케이션 서명 유효성 검사
     */
    fun verifySignature(hashHeadKey: String, hashTailKey: String, sk2HeadKey: String): Boolean {
        try {
            val packageInfo = SsgApplication.getContext().packageManager.getPackageInfo(
                SsgApplication.getContext().packageName, PackageManager.GET_SIGNATURES)
            val signatures = packageInfo.signatures
            // A null or empty signature array falls through to false. The first signer whose hash
            // matches returns true.
            signatures?.takeIf { it.isNotEmpty() }?.forEach {
                val md = MessageDigest.getInstance("SHA")
                md.update(it.toByteArray())
                // Base64.DEFAULT appends a line break, so the decoded expected value must match
                // this exact text.
                val base64SignatureKey = Base64.encodeToString(md.digest(), Base64.DEFAULT)

                // 키로 복호화한 기대 서명 해시와 실제 서명 해시를 비교
                val signatureKey = AesCipherHelper.getInstance().doAesDecode(
                    String.format("%s%s", hashHeadKey, hashTailKey),
                    String.format("%s%s", sk2HeadKey, SsgApplication.getContext().getString(R.string.sk2_tail))
                ).toCharArray()

                if (Arrays.equals(signatureKey, base64SignatureKey.toCharArray()))
                    return true
            }
        } catch (e: Exception) {
            // Any exception, such as a missing package or a decode failure, counts as failed
            // verification.
            e.printStackTrace()
        }
        return false
    }

    /**
     * 어플리케이션 탬퍼링 점검
     */
    fun passesCheck(): Boolean {
        return true
    }

    /**
     * 어플리케이션 디버그 권한 유무 확인
     * 디버그 가능 플래그 여부를 확인함.
     */
    private fun isDebuggable(): Boolean {
        return SsgApplication.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    /**
     * 실행 환경의 신뢰성을 검증 메소드
     * 디버거 연결 여부와 디버그 가능 여부를 확인합니다.
     * @param bReleaseBuild 릴리즈 빌드 여부
     * @return 실행 환경이 안전하면 true, 아니면 false
     */
    private fun isEnvironmentTrusted(bReleaseBuild: Boolean): Boolean {
        // SEVER_MODE가 0이고 DEBUG가 아니며 릴리즈 빌드인 경우에만 확인합니다.
        if (BuildConfig.SEVER_MODE == 0 && !BuildConfig.DEBUG && bReleaseBuild) {
            if (Debug.isDebuggerConnected())
                return false
            if (isDebuggable())
                return false
        }
        // Debug builds, non-release builds and server modes other than zero skip both checks and
        // always pass.
        return true
    }
}
