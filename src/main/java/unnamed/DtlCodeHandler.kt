/*
 * Reads the detail code of a brand store sub-category response, keeps its message and redirect
 * URL, and later shows them in an alert. checkDtlCode must run before showAlertIfErrMsgExist,
 * since they share the two fields. Nothing resets those fields, so values from an earlier response
 * persist.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.internal.StabilityInferred
import com.api.abcmm.GetFrontCommonData
import com.environs.SsgApplication
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData

/**
 * 브랜드스토어 서브 카테고리 반환 값에 따른 서브 분류 처리 핸들러
 */
@StabilityInferred(parameters = 0)
class DtlCodeHandler {
    /**
     * Written only by checkDtlCode; stays null until a known detail code arrives.
     */
    private var errorMessage: String? = null
    private var redirectUrl: String? = null

    /**
     * 브랜드 스토어 서브 분류 데이터 반환값이 정상 데이터인지 검증 함수
     */
    fun checkDtlCode(diData: GetFrontCommonData<BrandStoreDiData>?) {
        // Only responses whose code is "200" are examined; a null or failing response changes
        // nothing.
        val data = diData?.takeIf { StringUtils.isValid(it.code) && "200" == it.code }

        if (data != null && StringUtils.isValid(data.dtlCode)) {
            when (data.dtlCode) {
                "10" -> {
                    // Code "10" sets only the message; redirectUrl keeps whatever an earlier call
                    // stored.
                    errorMessage = data.dtlMsg ?: ""
                }

                "20" -> {
                    errorMessage = data.dtlMsg ?: ""
                    redirectUrl = data.data?.redirectUrl ?: ""
                }

                "30" -> {
                    errorMessage = data.dtlMsg ?: ""
                    redirectUrl = data.data?.redirectUrl ?: ""
                }

                else -> {
                    // no-op
                }
            }
        }
    }

    /**
     * 비어있지 않다면 Alert 표출되도록 하는 함수
     */
    fun showAlertIfErrMsgExist() {
        if (StringUtils.isValid(errorMessage)) {
            // Pressing OK goes back through FragmentStackManager2 first, then opens redirectUrl if
            // valid.
            CustomAlertDialog.Builder(SsgApplication.sActivityContext)
                .setTitle(R.string.alert)
                .setMessage(errorMessage ?: "")
                .setPositiveButton(R.string.ok) { _, _ ->
                    FragmentStackManager2.back(SsgApplication.sActivityContext)
                    if (StringUtils.isValid(redirectUrl)) {
                        // Posting runs the URL opening on the main thread after the back call has
                        // returned.
                        Handler(Looper.getMainLooper()).post {
                            UrlOpener.openUrl(redirectUrl)
                        }
                    }
                }.show()
        }
    }
}
