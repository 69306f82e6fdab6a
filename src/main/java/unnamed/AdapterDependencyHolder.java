package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list state of a recycler view: the items, the grid width and the expand state, kept apart
 * from the adapter so the state outlives the view. The adapter that shows it is attached with
 * {@link #setAdapterDependency} and gets every new list.
 */
public class AdapterDependencyHolder<T> {

    public enum ItemState {
        Expand,
        Collapse
    }

    /** What the holder needs from the adapter that shows its list. */
    public interface AdapterDependency<T> {
        void setData(@NonNull List<? extends T> list);

        void notifyDataSetChanged();
    }

    private final int defaultSpanSize;
    private final List<T> currentList = new ArrayList<>();
    @Nullable
    private AdapterDependency<T> adapterDependency;
    @NonNull
    private ItemState itemState = ItemState.Collapse;
    private boolean expanded;

    public AdapterDependencyHolder(int defaultSpanSize) {
        this.defaultSpanSize = defaultSpanSize;
    }

    public int getDefaultSpanSize() {
        return defaultSpanSize;
    }

    @NonNull
    public List<T> getCurrentList() {
        return Collections.unmodifiableList(currentList);
    }

    public void submitList(@Nullable List<? extends T> list) {
        currentList.clear();
        if (list != null) {
            currentList.addAll(list);
        }
        if (adapterDependency != null) {
            adapterDependency.setData(currentList);
        }
    }

    public void setAdapterDependency(@Nullable AdapterDependency<T> adapterDependency) {
        this.adapterDependency = adapterDependency;
        if (adapterDependency != null) {
            adapterDependency.setData(currentList);
        }
    }

    /** The recycler view that shows the list now, or null while none does. */
    @Nullable
    public RecyclerView getRecyclerView() {
        if (adapterDependency instanceof RecyclerAdapterDependency) {
            return ((RecyclerAdapterDependency) adapterDependency).getRecyclerView();
        }
        return null;
    }

    /** The state the list is asked to take: shown (Expand) or folded (Collapse). */
    @NonNull
    public ItemState getItemState() {
        return itemState;
    }

    public void setItemState(@NonNull ItemState itemState) {
        this.itemState = itemState;
    }

    /** Records whether the list is shown now, once its expand or collapse has run. */
    public void setExpand(boolean expanded) {
        this.expanded = expanded;
    }

    /** Called when the owner of the view is destroyed: the adapter is let go, the items stay. */
    public void onDestroyModel() {
        adapterDependency = null;
    }
}
