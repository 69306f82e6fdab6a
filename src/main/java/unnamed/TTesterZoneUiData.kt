/*
 * Holds tester zone content items together with an isSwipe flag.
 */
package unnamed

import java.util.ArrayList

data class TTesterZoneUiData(
    val unitList: ArrayList<TesterZoneContentUiData>,
    val isSwipe: Boolean,
)
