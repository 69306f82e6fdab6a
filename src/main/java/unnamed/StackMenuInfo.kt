/*
 * Pairs a menu with its site number and an optional fragment name that may be null or empty.
 */
package unnamed

import com.api.launch.setup.data.MenuListDiData

data class StackMenuInfo(
    val fragmentNm: String? = null,
    val siteNo: String,
    val menu: MenuListDiData,
) {


    fun isNotFragmentNm(): Boolean {
        return fragmentNm.isNullOrEmpty()
    }

}
