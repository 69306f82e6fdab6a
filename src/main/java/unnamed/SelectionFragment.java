/*
 * Fragment base holding listeners for selection changes of type S.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class SelectionFragment<S> extends Fragment {

    /**
     * LinkedHashSet keeps registration order and ignores duplicates, so adding the same listener
     * twice returns false the second time.
     */
    public final LinkedHashSet<SelectionChangedListener<S>> selectionListeners = new LinkedHashSet<>();

    public void clearSelectionListeners() {
        selectionListeners.clear();
    }

    public boolean addOnSelectionChangedListener(SelectionChangedListener<S> selectionChangedListener) {
        return selectionListeners.add(selectionChangedListener);
    }
}
