/*
 * Represents a React module result: loaded, carrying its data, or empty with none.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData

sealed class ReactModuleState {
    class ReactModuleLoaded(val data: ClientModuleReactDiData) : ReactModuleState()
    object ReactModuleEmpty : ReactModuleState()
}
