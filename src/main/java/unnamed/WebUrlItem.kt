/*
 * Sealed wrapper whose only case carries layout web URL data.
 */
package unnamed

import com.web.data.entity.LayoutWebUrlDiData

sealed class WebUrlItem {
    class WebUrlOrigin(val origin: LayoutWebUrlDiData) : WebUrlItem()
}
