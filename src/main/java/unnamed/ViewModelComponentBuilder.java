/*
 * Chained builder taking a view-model lifecycle and a SavedStateHandle; build then returns a b1l.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;

public interface ViewModelComponentBuilder {

  ViewModelComponentBuilder viewModelLifecycle(e1l viewModelLifecycle);

  ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle);

  b1l build();
}
