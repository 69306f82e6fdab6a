package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

object ViewModelFactoryUtils {
    /**
     * A factory that builds the view model through the injected factory. The fragment's view
     * lifecycle owner is read only when the view model is first created, so the view must exist
     * by then.
     */
    @Suppress("UNCHECKED_CAST")
    fun provideFactory(fragment: Fragment, factory: CategoryNavigationViewModelFactory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                factory.create(fragment.viewLifecycleOwner) as T
        }
}
