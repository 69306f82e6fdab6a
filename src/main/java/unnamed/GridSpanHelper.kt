package unnamed

import com.environs.SsgApplication
import unnamed.GridSpanItem.DefaultGridSpan
import unnamed.GridSpanItem.NarrowGridSpan
import unnamed.GridSpanItem.SupportGridSpan
import unnamed.GridSpanItem.WideGridSpan
import unnamed.LayoutMode.NormalMode
import unnamed.LayoutMode.TabletMode

object GridSpanHelper {

/**
 * 넓은 너비 span size
 */
const val SPAN_SIZE_FULLSPAN_NORMAL: Int = 2
const val SPAN_SIZE_FULLSPAN_TABLET: Int = 4

/**
 * 반 너비 (태블릿전용)
 */
const val SPAN_SIZE_HALF_TABLET: Int = 2

/**
 * 한 칸 너비
 */
const val SPAN_SIZE_SINGLE: Int = 1

/**
 * 일반 grid span count
 */
const val NORMAL_SPAN_COUNT: Int = 2

/**
 * 태블릿 grid span count
 */
const val TABLET_SPAN_COUNT: Int = 4

/**
 * default span count 일반 : 1, 태블릿 : 2
 */
public fun getDefaultSpanCount(): Int {
    // Both branches give half a row: 2 of 4 columns on a tablet, 1 of 2 columns otherwise.
    val uns = getUniversalSpanItemMode()
    return when (uns) {
        is TabletMode -> SPAN_SIZE_HALF_TABLET
        is NormalMode -> SPAN_SIZE_SINGLE
    }
}

/**
 * 태블릿일 경우 넓은 너비 span count
 */
fun getUniversalSpanCount(isUniversal: Boolean): Int {
    // Without universal mode the answer is always 2, whatever the device.
    return if (isUniversal) {
        val tup = getUniversalSpanItemMode()
        when (tup) {
            is TabletMode -> SPAN_SIZE_FULLSPAN_TABLET
            is NormalMode -> NORMAL_SPAN_COUNT
        }
    } else {
        SPAN_SIZE_FULLSPAN_NORMAL
    }
}

/**
 * 태블릿전용 좁은 span count
 */
fun getNormalSpanCount(isUniversal: Boolean): Int {
    return if (isUniversal) {
        val tup = getUniversalSpanItemMode()
        when (tup) {
            is TabletMode -> SPAN_SIZE_HALF_TABLET
            is NormalMode -> NORMAL_SPAN_COUNT
        }
    } else {
        NORMAL_SPAN_COUNT
    }
}

/**
 * 일반, 태블릿 한 챤 span count
 */
fun getSingleSpanCount(): Int = SPAN_SIZE_SINGLE

/**
 * 아이템 뷰타입에 따라 한 라인 아이템 span count GridSpanItem 클래스리턴
 */
fun getSpanCountFromViewType(viewType: Int, isUniversalMode: Boolean = true): GridSpanItem =
    when (viewType) {
        // Any view type not listed here falls to SupportGridSpan.
        0, 3, 12 -> WideGridSpan(isUniversalMode)
        1, 10 -> NarrowGridSpan(isUniversalMode)
        else -> SupportGridSpan(isUniversalMode)
    }

/**
 * 현재 태블릿 모드인지 여부
 */
fun isUniversal(): Boolean = getUniversalSpanItemMode() == TabletMode

/**
 * @return 현재 디바이스 태블릿에서는 [TabletMode], 일반 디바이스에서는 [NormalMode]
 */
fun getUniversalSpanItemMode(): LayoutMode {
    // With no activity context, a tablet is also treated as NormalMode.
    return SsgApplication.sActivityContext?.let {
        if (TabletUtils.isTablet(it)) TabletMode else NormalMode
    } ?: NormalMode
}

/**
 * @param spanItem 스판 아이템 클래스
 * @param useUniversal 태블릿지원 true / 일반 false
 */
fun updateSpanItem(
    spanItem: GridSpanItem,
    useUniversal: Boolean,
): GridSpanItem {
    // Keeps the subtype and replaces only the universal flag. This when lists every GridSpanItem
    // subtype, so a new subtype must be added here.
    return when (spanItem) {
        is WideGridSpan -> WideGridSpan(useUniversal)
        is NarrowGridSpan -> NarrowGridSpan(useUniversal)
        is SupportGridSpan -> SupportGridSpan(useUniversal)
        is DefaultGridSpan -> DefaultGridSpan(useUniversal)
        is GridSpanItem.Expand -> GridSpanItem.Expand(useUniversal)
    }
}
}
