/*
 * Flow collector that turns each successful ad response into ad UI data and hands it to the
 * callback inside MainDispatch.withContextMain.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData
import kotlinx.coroutines.flow.FlowCollector

class AdUnitDataCollector(
    private val bridgeCallback: ScreenContext,
    private val tareaCd: String?,
    private val callback: ParamFunction<ProdAdUiData?, Unit>
) : FlowCollector<ApiResponse<AssoData?>> {
    override suspend fun emit(value: ApiResponse<AssoData?>) {
        // Any response other than ResourceSuccess, or one with null data, is dropped without
        // calling the callback.
        val data = (value as? ApiResponse.ResourceSuccess<AssoData?>)?.data

        if (data != null) {
            val prodAdUiData = getProdAdUiData(
                data = data,
                bridgeCallback = bridgeCallback,
                itemId = tareaCd
            )

            // The callback only receives a non-null result, even though its type allows null.
            if (prodAdUiData != null) {
                MainDispatch.withContextMain {
                    callback.invoke(prodAdUiData)
                }
            }
        }
    }
}
