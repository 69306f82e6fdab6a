/*
 * Abstract Hilt component type for the ViewModel scope that also acts as the entry point from
 * which HiltViewModelFactory reads the ViewModel factory maps. Subclasses supply both maps, and
 * the nested Builder creates the component from a SavedStateHandle and a ViewModelLifecycle.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

abstract public class ViewModelMapHolder
        implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Override
    abstract public Map getHiltViewModelMap();

    @Override
    abstract public Map getHiltViewModelAssistedMap();

    public interface Builder extends ViewModelComponentBuilder {
        @Override
        ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

        @Override
        ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

        @Override
        ViewModelComponent build();
    }
}
