/*
 * Carries the currently displayed category id, which may be null, as a view holder custom
 * property.
 */
package unnamed

import unnamed.BaseUnitViewHolder.CustomProperty

data class CategorySelectionProperty(val currentDispCtgId: String?) : CustomProperty()
