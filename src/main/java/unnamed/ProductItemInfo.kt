/*
 * Read-only product item properties. The image is a nullable pair of nullable strings.
 */
package unnamed

import androidx.core.util.Pair

interface ProductItemInfo {

    val itemTitle: String

    val price: String

    val state: ColorState

    val showAlarm: Boolean

    val image: Pair<String?, String?>?
}
