package unnamed

import android.view.View
import com.minolio.feature.comm.data.entity.ModuleFilterData
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.CategoryTitleBarData as TitleBarData

/**
 * One-off UI events of the category module list that its fragment acts on.
 */
sealed class CategoryUiState {

    /** The title bar of the category: its type, its data and the reacting log of its buttons. */
    data class Title(
        val type: TitleBarType,
        val data: TitleBarData? = null,
        val logData: ReactingLogData? = null
    ) : CategoryUiState()

    /** A unit opened a layer view that goes over the list. */
    data class LayerOpen(val view: View?) : CategoryUiState()

    /**
     * The floating filter: with info and listener it is set up, without them only its selected
     * state is refreshed.
     */
    data class Floating(
        val floatingInfo: ModuleFilterData?,
        val floatingFilterListener: FilterToggleListener?,
        val isSelected: Boolean = false
    ) : CategoryUiState()

    /** A notice popup to show over the list. */
    data class Popup(val popupNoticeUiData: PopupItem) : CategoryUiState()

    /** The server answered with a URL to open instead of the list. */
    data class DirectUrl(val url: String) : CategoryUiState()

    /** The page could not be loaded. */
    object Error : CategoryUiState()
}
