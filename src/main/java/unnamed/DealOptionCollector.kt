/*
 * Handles deal option API responses. A success stores the data on selectOption and calls
 * updateView(true), and an error calls updateView(false), both through withContextMain.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList
import kotlinx.coroutines.flow.FlowCollector

class DealOptionCollector(
    private val selectOption: DealSelectBoxOptionItem,
    private val updateView: ParamFunction<in Boolean, Unit>
) : FlowCollector<ApiResponse<DealItemOptionFrebieList>> {

    override suspend fun emit(
        result: ApiResponse<DealItemOptionFrebieList>
    ) {
        when (result) {
            is ApiResponse.ResourceSuccess -> {
                // Stored before updateView runs, so the view can read the new list.
                selectOption.dealItemOptionFrebieList = result.data
                withContextMain { updateView.invoke(true) }
            }
            is ApiResponse.ResourceError -> withContextMain { updateView.invoke(false) }
        }
    }
}
