package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A screen shown as the containee of a container screen. The container's app bar and scroll
 * helpers follow the containee's list.
 */
public interface ContaineeFragment {
    /** The screen's list, or null when it has none. */
    @Nullable
    RecyclerView getRecyclerView();
}
