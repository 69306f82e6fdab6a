package unnamed;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * An item of a {@link GridAdapter} list: bound by data binding to the layout it names, as
 * {@code model}, with the adapter as {@code bindingAdapter}.
 */
public interface AdapterItem {

    @LayoutRes
    int getLayoutId();

    /** Columns of the grid the item takes; 1 by default. */
    default int getSpanSize() {
        return 1;
    }

    /** State of the nested list the item holds, or null for an item without one. */
    @Nullable
    default AdapterDependencyHolder<?> getChildRecyclerViewState() {
        return null;
    }
}
