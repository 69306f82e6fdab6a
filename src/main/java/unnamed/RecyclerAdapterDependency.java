package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** An adapter dependency that knows the recycler view it is attached to. */
public interface RecyclerAdapterDependency {
    @Nullable
    RecyclerView getRecyclerView();
}
