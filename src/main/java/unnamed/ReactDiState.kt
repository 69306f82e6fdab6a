/*
 * Wraps either raw floating-filter UI data or client module data as one sealed state.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData

sealed class ReactDiState {
    class ReactDiRawState(val data: FloatingFilterUiData) : ReactDiState()
    class ReactDiModuleState(val data: ClientModuleReactDiData) : ReactDiState()
}
