package unnamed

import com.minolio.base.data.entity.specialstore.MenuItem

/**
 * The menu a brand store sub page opens on (the header's current menu); its link is the page the
 * sub template shows. Null when the header names no current menu.
 */
data class CurrentMenuData(val menu: MenuItem?)
