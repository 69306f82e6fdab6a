/*
 * A custom view-holder property that hands a layer-filter select listener to view holders.
 */
package unnamed

import com.tool.filter.layer.GlobalLayerFilterFragment

class SelectListenerProperty(
    val selectListener: GlobalLayerFilterFragment.SelectListener
) : BaseUnitViewHolder.CustomProperty()
