package unnamed;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

/**
 * Hilt component exposing raw maps of view model entries, plain and assisted.
 */
abstract public class ViewModelMapHolder
        implements ViewModelComponent, ViewModelFactories.Provider2, ComponentHolder {
    @Override
    abstract public Map getHiltViewModelMap();

    @Override
    abstract public Map getHiltViewModelAssistedMap();

    /**
     * Receives the saved state handle and the view model lifecycle before build creates the
     * component.
     */
    public interface Builder extends ViewModelComponentBuilder {
        @Override
        ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

        @Override
        ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

        @Override
        ViewModelComponent build();
    }
}
