package unnamed

import com.minolio.feature.legacy.presentation.constants.ModuleData

/**
 * Back button of the search GNB on a result screen. A result that is shown as the GNB itself
 * (useGnb) is the bottom of its stack and has nowhere to go back to.
 */
object BackButtonVisibility {

    fun isBackButtonVisible(searchData: ModuleData.Search?): Boolean = searchData?.useGnb != true
}
