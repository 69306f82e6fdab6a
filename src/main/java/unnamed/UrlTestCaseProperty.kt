/*
 * Custom view-holder property that carries an expand/collapse listener.
 */
package unnamed

import unnamed.BaseUnitViewHolder.CustomProperty

data class UrlTestCaseProperty(
    val iVM: ExpandCollapseListener
) : CustomProperty()
