package unnamed

import com.minolio.base.data.entity.specialstore.MenuItem
import com.minolio.base.presentation.gnb.GnbBlossomViewUiData

/**
 * A blossom store's loaded header: the menu the store opens on (its link is the page shown under
 * the header) and the header's view data.
 */
data class CurrentMenuState(
    val menuCurrent: MenuItem,
    val gnbBlossomViewUiData: GnbBlossomViewUiData
)
