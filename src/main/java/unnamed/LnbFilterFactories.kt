/*
 * Builds the ViewModelProvider factory for the LNB filter panel, which hands every view model
 * request to LnbFilterFactory along with the panel's collaborators.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.minolio.feature.legacy.presentation.constants.ModuleData

/** The ViewModelProvider factory of the LNB filter panel, handing its collaborators to [LnbFilterFactory]. */
object LnbFilterFactories {

    /**
     * Only AbstractSavedStateViewModelFactory uses owner and defaultArgs; the other arguments are
     * captured and passed on to the factory on each create.
     */
    fun provideFactory(
        owner: SavedStateRegistryOwner,
        factory: LnbFilterFactory,
        bridgeCallback: BridgeCallback,
        reacting: ReactingProvider,
        filterManager: FilterManager,
        lnbStateListener: LnbStateListener,
        moduleData: ModuleData,
        dynamicUrl: String,
        defaultArgs: Bundle? = null
    ): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        // create ignores key, modelClass and handle, so every request returns an
        // LnbFilterMainViewModel cast to T.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            factory.create(
                bridgeCallback,
                reacting,
                filterManager,
                lnbStateListener,
                moduleData,
                dynamicUrl
            ) as T
    }
}
