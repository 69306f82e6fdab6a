/*
 * Bundles an expand-collapse listener and an optional menu bar callback as a CustomProperty.
 */
package unnamed

import com.minolio.feature.brandstore.abcmm.presentation.unit.menubar.BrandStoreMenuBar
import unnamed.BaseUnitViewHolder.CustomProperty

class BrandStoreMenuBarHolder(val iVM: ExpandCollapseListener2, val menuBarCallback: BrandStoreMenuBar.MenuBarCallback?) : CustomProperty()
