package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter of the tab lists: a new list is applied as the moves, inserts and removals between
 * the old and the new one (items compared by identity), so the item animator can show them.
 */
public class TabGridAdapter<T extends AdapterItem> extends GridAdapter<T> {

    public TabGridAdapter(@NonNull LifecycleOwner owner) {
        super(owner);
    }

    @Override
    public void setData(@NonNull List<? extends T> list) {
        final List<T> oldItems = new ArrayList<>(items);
        final List<T> newItems = new ArrayList<>(list);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return oldItems.get(oldItemPosition) == newItems.get(newItemPosition);
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return false;
            }
        });
        items.clear();
        items.addAll(newItems);
        result.dispatchUpdatesTo(this);
    }
}
