/*
 * Sealed content state that wraps either module data or floating filter UI data.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData

sealed class ContentState {
    class ModuleDataState(val data: ClientModuleReactDiData) : ContentState()
    class ContentDataState(val data: FloatingFilterUiData) : ContentState()
}
