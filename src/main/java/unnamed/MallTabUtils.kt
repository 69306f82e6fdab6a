package unnamed

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.environs.SsgApplication

private const val THEME_TYPE_BLACK = 0
private const val THEME_TYPE_WHITE = 1

/**
 * 메인 탭 텍스트 색상 selector 를 반환한다.
 *
 * @return 몰 테마에 맞는 ColorStateList
 */
fun getMainTabTextColorStateList(mall: String): ColorStateList? {
    // Only mall 7013 uses the white selector. Every other code, including unknown ones, falls back
    // to black.
    val colorResId = when(getMallThemeType(mall)) {
        THEME_TYPE_WHITE -> R.color.selector_main_tab_white_theme_text
        else -> R.color.selector_main_tab_black_theme_text
    }
    return ContextCompat.getColorStateList(SsgApplication.getContext(), colorResId)
}

/** 몰 테마에 맞는 탭 인디케이터 Drawable 을 반환한다. */
fun getMainTabIndicatorDrawable(mall: String): Drawable? {
    val colorResId = when(getMallThemeType(mall)) {
        THEME_TYPE_WHITE -> R.color.white
        else -> R.color.black
    }
    // The resource id is a color, used here as the indicator drawable.
    return ResourcesCompat.getDrawable(SsgApplication.getContext().resources, colorResId, null)
}

/**
 * Background of the main tab bar: black under the white theme's light text, white under the black
 * theme's dark text.
 */
fun getMainTabBackgroundDrawable(mall: String): Drawable? {
    val colorResId = when(getMallThemeType(mall)) {
        THEME_TYPE_WHITE -> R.color.black
        else -> R.color.white
    }
    return ResourcesCompat.getDrawable(SsgApplication.getContext().resources, colorResId, null)
}

/** NEW 아이콘의 색상값을 구한다. */
fun getMainTabNewIconColor(mall: String): Int {
    return if (getMallNewIconType(mall) == THEME_TYPE_BLACK) {
        R.color.black
    } else {
        R.color.color_ff3e3e
    }
}

/**
 * Unlisted mall codes get THEME_TYPE_BLACK, so a new mall shows the black theme until it is added
 * here.
 */
private fun getMallThemeType(mall: String): Int {
    return when (mall) {
        "6004", "6009" -> THEME_TYPE_BLACK
        "7013" -> THEME_TYPE_WHITE
        else -> THEME_TYPE_BLACK
    }
}

/**
 * Every mall code, listed or not, returns 2.
 */
private fun getMallNewIconType(mall: String): Int {
    return when (mall) {
        "6001", "6004", "6005", "6009", "7013", "7018" -> 2
        else -> 2
    }
}
