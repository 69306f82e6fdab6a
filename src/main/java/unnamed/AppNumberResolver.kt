/*
 * Works out the app number from the running package name and caches it in this singleton; getAppNo
 * resolves it on first use, and an unmatched package with no earlier value throws.
 */
package unnamed

import android.text.TextUtils
import com.environs.SsgApplication

/**
 * 앱번호 처리용 클래스
 */
object AppNumberResolver {

    /** 앱번호 */
    private var appNo: String = ""

    /**
     * 현재 컨텍스트에 맞게, 앱번호를 결정한다.
     */
    fun resolveAppNo() {
        val packageName = SsgApplication.getContext().packageName

        // The first contains() match wins; an unmatched package keeps the previous value, so only
        // a still-empty result throws.
        appNo = when {
            packageName.contains("kr.co.emart.emartmall") -> "3"
            packageName.contains("com.shinsegae.mobile.froyo") -> "19"
            packageName.contains("kr.co.minolio") -> "14"
            else -> appNo
        }

        if (TextUtils.isEmpty(appNo)) {
            throw RuntimeException("App number must be set!!")
        }
    }

    /**
     * 앱번호 반환
     */
    fun getAppNo(): String {
        if (TextUtils.isEmpty(appNo)) {
            resolveAppNo()
        }

        return appNo
    }

}
