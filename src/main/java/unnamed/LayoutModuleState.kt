/*
 * Sealed layout module state; Loaded wraps the received module data.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData

sealed class LayoutModuleState {
    class Loaded(val data: ClientModuleReactDiData) : LayoutModuleState()
}
