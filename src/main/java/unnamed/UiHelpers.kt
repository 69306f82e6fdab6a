/*
 * UI helpers for formatting counts and timestamps as display strings, opening a web page in a
 * layer, showing or hiding a label badge, and asking for confirmation in a dialog. The date helper
 * shows relative Korean text for recent times and an absolute date otherwise.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.melvetix.data.DisplayMall
import com.minolio.base.presentation.BaseFragment
import com.tool.component.LabelComponent
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.LayerWebViewFragmentManager as LayerManager

/**
 * Text that is not a number becomes null and so yields "0".
 */
fun getCountString(count: String?): String = getCountString(count?.toIntOrNull())

/**
 * Null, zero and negative counts give the default, and anything above 999 is capped: 42 gives
 * "42", 1500 gives "999+".
 */
fun getCountString(count: Int?, default: String = "0"): String = count.takeIf { it != null && it > 0 }?.let { value ->
    if (value > 999) "999+" else "$value"
} ?: default

fun getDateString(dateString: String?): String {
    try {
        val now = System.currentTimeMillis()
        val date: Long =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).parse(dateString).time
        val diff = now - date

        return when {
            // Anything under an hour, including future times with a negative difference, gets the
            // "just now" text.
            diff < (1000 * 60 * 60) -> "방금"
            // Integer division truncates: 5 h 30 min shows as 5 hours.
            diff < (1000 * 60 * 60 * 24) -> "${diff / (1000 * 60 * 60)}시간 전"
            // 50 hours gives 2 days. At three days or more the absolute date is shown.
            diff < (1000 * 60 * 60 * 24 * 3) -> "${diff / (1000 * 60 * 60 * 24)}일 전"
            else -> SimpleDateFormat("yy년 M월 d일", Locale.KOREA).format(date)
        }
    } catch (e: Exception) {
        return ""
    }
}

fun openWebViewLayer(url: String?, displayMall: DisplayMall, refresh: () -> Unit = {}) {
    // A null or empty URL opens nothing.
    if (url.isNullOrEmpty()) return
    // The layer uses a swipe-back offset of 0 and a "BACK" close button, and calls refresh when
    // the page asks the native side to refresh.
    LayerManager.addLayerWebViewFragment(
        url, BaseFragment.createBundle(displayMall),
        LayerConfig.Builder().setLayerOption(SwipeBackConfig.Builder().setOffsetLeft(0).build().apply { closeBtnType =
            "BACK" }).setActionCallback(object : TripWebViewListener() {
            override fun onRefreshNative() {
                refresh()
            }
        }
        ).build()
    )
}

fun LabelComponent.setBadge(data: Pair<String, LabelColorSet>?) {
    // Null hides the badge. Otherwise the text and colour set are applied before it is shown.
    if (data == null) {
        visibility = View.GONE
    } else {
        setText(data.first)
        normalSet = data.second
        visibility = View.VISIBLE
    }
}

fun showServiceDialog(context: Context, @StringRes messageRes: Int, positiveAction: () -> Unit) {
    CustomAlertDialog.Builder(context)
        .setMessage(messageRes)
        .setPositiveButton(StringResourceIds.ok) { _, _ -> positiveAction() }
        .setNegativeButton(StringResourceIds.cancel)
        .show()
}
