/*
 * Review state holder contract: exposes request parameters and narrows state to ReviewUiState.
 */
package unnamed

import unnamed.ItemListener as UiStateHolder
import unnamed.ProductFilterState as ReviewUiState

interface ReviewUiStateHolder : UiStateHolder {
    val reviewParameters: RequestParams2

    override val state: ReviewUiState
}
