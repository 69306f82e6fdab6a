/*
 * A selectable tab entry carrying an id, a display name and an origin object of the caller's type;
 * the name is its sheet button text, and it holds mutable colors and corner rounding for its
 * selected and default states.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import com.talmetec.reacting.dao.ReactingLogData

/**
 * The getter is renamed to originValue because its default JVM name would clash with the getOrigin
 * override below.
 */
open class ReactableTabItem<ORIGIN>(
    val tabId: String?,
    val tabNm: String?,
    @get:JvmName("originValue")
    val origin: ORIGIN,
) : DescribedSheetButtonItem, Reactable<ORIGIN> {

    override fun getOrigin(): ORIGIN = origin

    override var descMsg: String? = null
    override var logData: ReactingLogData? = null
    override var isSelected: Boolean = false

    override val dispTxt: CharSequence? = tabNm

    /**
     * Read once from the top display mall when the item is built, not when it is drawn.
     */
    var isCornerRound: Boolean = MallManager.getTopDisplayMall().isEmartMallOrGrocery

    @ColorInt
    var selectedBgColor: Int = ResourceUtil.getColor(R.color.gray900)

    @ColorInt
    var selectedBgBorderColor: Int = ResourceUtil.getColor(R.color.gray900)

    @ColorInt
    var selectedTxtColor: Int = Color.WHITE

    @ColorInt
    var defaultBgColor: Int = Color.WHITE

    @ColorInt
    var defaultBgBorderColor: Int = ResourceUtil.getColor(R.color.gray300)

    @ColorInt
    var defaultTxtColor: Int = ResourceUtil.getColor(R.color.gray900)
}
