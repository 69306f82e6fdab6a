/*
 * Maps web URL layout data to UI data whose display text is the URL with a black bullet span over
 * its whole length. A null url gives empty text.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BulletSpan
import com.web.data.entity.LayoutWebUrlDiData

fun getLayoutWebUrlItemUiData(
    origin: LayoutWebUrlDiData
): LayoutWebUrlItemUiData {
    return LayoutWebUrlItemUiData(
        dispTxt = SpannableString.valueOf(origin.url.orEmpty()).apply {
            setSpan(
                BulletSpan(10, Color.BLACK),
                0,
                this.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        },
        origin = origin
    )
}
