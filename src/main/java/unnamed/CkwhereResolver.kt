/*
 * Picks a channel tag from the running app's package name and caches it in this process-wide
 * object. Callers read it through getSsgCkwhere, which resolves it on first use.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object CkwhereResolver {
    const val SSG_CKWHERE = "ssg_app_Android"
    const val SMALL_CKWHERE = "mobile_app_android"
    const val EMALL_CKWHERE = "emart_app_android"

    var ckwhere: String = ""
        private set

    fun resolveCkwhere(context: Context) {
        when {
            // Checks run in order and the first substring match wins. If none matches, ckwhere
            // stays empty, so getSsgCkwhere tries again on every call.
            context.packageName.contains("kr.co.minolio") -> ckwhere = SSG_CKWHERE
            context.packageName.contains("com.shinsegae.mobile.froyo") -> ckwhere = SMALL_CKWHERE
            context.packageName.contains("kr.co.emart.emartmall") -> ckwhere = EMALL_CKWHERE
        }
    }

    fun getSsgCkwhere(context: Context): String {
        if (TextUtils.isEmpty(ckwhere)) {
            resolveCkwhere(context)
        }

        return ckwhere
    }
}
