package unnamed

import androidx.fragment.app.Fragment
import com.minolio.feature.legacy.presentation.constants.ModuleData

/**
 * Helpers shared by the search result and filter screens about where a product list was opened.
 */
object ProductBaseItemHelper {
    /** The "from" label of a search started in a talk (chat) room. */
    private const val FROM_TALK = "대화방_검색"

    /** True when the screen was opened from a talk room search, which uses the chat site. */
    @JvmStatic
    fun isTalk(from: String?): Boolean = FROM_TALK == from

    /**
     * The tracking depth1 of a screen opened for a module: the screen's class name, with the
     * module's id appended for the special shop modes (3, 4, 5, 7), e.g. "SearchResultListFragment_quick-7".
     */
    @JvmStatic
    fun trackingExtraWithModule(fragment: Fragment, moduleData: ModuleData?): String {
        val moduleId = (moduleData as? ModuleData.Search)?.id
        val postfix = when (moduleData?.mode) {
            3, 4, 5, 7 -> if (moduleId.isNullOrEmpty()) "" else "_$moduleId"
            else -> ""
        }
        return fragment.javaClass.simpleName + postfix
    }

    /** The depth2 prefix of the areas shown when a search found nothing. */
    private const val NO_RESULT_PREFIX = "결과없음_"

    /** The first depth of the screen's area "depth1|depth2|...". */
    private const val DEPTH1_SEARCH_RESULT = "검색결과"

    /**
     * The screen's reacting depth1: areaName prefixed by the special shop the search ran in, else
     * by the "from" label that opened it ("브랜드관" gives "브랜드관_검색결과"). A blank prefix or
     * one that is already areaName gives areaName unchanged.
     */
    @JvmStatic
    @JvmOverloads
    fun getReactingDepth1(from: String?, areaName: String, specialShopName: String? = null): String {
        val prefix = specialShopName?.takeIf { it.isNotBlank() }
            ?: from?.takeIf { it.isNotBlank() && it != areaName }
        return if (prefix == null) areaName else "${prefix}_$areaName"
    }

    /**
     * The area's depth2, marked with "결과없음_" when it is shown on a search that found nothing.
     */
    @JvmStatic
    fun getReactingDepth2(areaName: String, isNoResult: Boolean): String =
        if (isNoResult) NO_RESULT_PREFIX + areaName else areaName

    /**
     * An area code "검색결과|..." with its first depth replaced by the screen's own depth1 for
     * from and specialShopName (see getReactingDepth1). Codes of another first depth are returned
     * as they are.
     */
    @JvmStatic
    @JvmOverloads
    fun getTareaReplacedByFrom(tarea: String, from: String?, specialShopName: String? = null): String {
        if (!tarea.startsWith(DEPTH1_SEARCH_RESULT)) return tarea
        return getReactingDepth1(from, DEPTH1_SEARCH_RESULT, specialShopName) +
            tarea.substring(DEPTH1_SEARCH_RESULT.length)
    }
}
