/*
 * Builds a bulleted, three-line text summary of a web-view-only URL entry for display.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.BulletSpan
import com.minolio.configstatic.data.entity.StaticDiData

internal fun defaultMaxBuildNo() = "미설정"
internal fun defaultMinBuildNo() = "미설정"

/**
 * A null url prints as empty, and null or empty build numbers print the fixed placeholder; the
 * bullet span covers the whole text with a 10-pixel gap.
 */
fun getSkipUrlItemUiData(origin: StaticDiData.OnlyWebViewUrl,) = SkipUrlItemUiData(
    SpannableString.valueOf(
        "Url = ${origin.url ?: ""}\n" +
                "MaxBuildNo = ${origin.maxAppBuildNo.ifNullOrEmpty { defaultMaxBuildNo() }}\n" +
                "MinBuildNo = ${origin.minAppBuildNo.ifNullOrEmpty { defaultMinBuildNo() }}"
    ).also { s ->
        s.setSpan(BulletSpan(10, Color.BLACK), 0, s.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    }
)
