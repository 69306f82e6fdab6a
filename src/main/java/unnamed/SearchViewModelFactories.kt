/*
 * provideFactory wraps a SearchResultViewModelFactory and the screen's collaborators in a
 * saved-state factory tied to the owner. ViewModelProvider calls create whenever it needs a new
 * view model, and create hands the captured collaborators to the injected factory.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.minolio.feature.legacy.presentation.constants.ModuleData

/**
 * The ViewModelProvider factories of the search screens, which hand the screen's collaborators to
 * the injected view model factories.
 */
object SearchViewModelFactories {

    /**
     * defaultArgs only seed the SavedStateHandle, and the handle is never passed on to the view
     * model.
     */
    fun provideFactory(
        owner: SavedStateRegistryOwner,
        factory: SearchResultViewModelFactory,
        reactingProvider: ReactingProvider,
        bridgeCallback: BridgeCallback,
        filterManager: FilterManager,
        moduleData: ModuleData.Search,
        lnbStateListener: LnbStateListener,
        keywordListener: KeywordListener,
        defaultArgs: Bundle? = null
    ): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        // Whatever modelClass is asked for, a SearchResultViewModel comes back, so asking for any
        // other class fails with ClassCastException where the caller uses the result.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
            factory.create(
                reactingProvider,
                filterManager,
                moduleData,
                lnbStateListener,
                bridgeCallback,
                keywordListener
            ) as T
    }
}
