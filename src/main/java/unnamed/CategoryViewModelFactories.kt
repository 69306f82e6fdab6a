package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.minolio.feature.legacy.presentation.constants.ModuleData

/**
 * The ViewModelProvider factories of the category screens, which hand the screen's collaborators
 * and the saved state handle to the injected view model factories. The handle starts from the
 * owner's arguments when the owner is a fragment (the landing query string comes from there).
 */
object CategoryViewModelFactories {

    fun provideFactory(
        owner: SavedStateRegistryOwner,
        factory: CategoryModuleViewModelFactory,
        reactingProvider: ReactingProvider,
        bridgeCallback: BridgeCallback,
        filterManager: FilterManager,
        moduleData: ModuleData.Category,
        lnbStateListener: LnbStateListener,
        defaultArgs: Bundle? = (owner as? Fragment)?.arguments
    ): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            factory.create(
                handle,
                reactingProvider,
                filterManager,
                moduleData,
                lnbStateListener,
                bridgeCallback
            ) as T
    }
}
