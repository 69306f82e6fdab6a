package unnamed;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Adapter of a legacy tab strip (CenterScrollableRecyclerView and its subclasses). Each row is a
 * ListItem whose TAG_ITEM is the TabItem shown; the selection is kept as a Boolean under
 * TAG_SELECTED in the rows, so a tab list filled by a presenter arrives with its selection.
 */
public abstract class TabAdapter<VH extends RecyclerView.ViewHolder> extends ListPage<VH> {
    public static final String TAG_SELECTED = "TAG_SELECTED";

    public final ArrayList<ListItem> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The tab at position, or null when position is out of range or the row holds no TabItem.
     */
    @Nullable
    public TabItem getItem(int position) {
        if (position < 0 || position >= items.size()) return null;
        Object item = items.get(position).getItem();
        return (item instanceof TabItem) ? (TabItem) item : null;
    }

    /**
     * A row without TAG_SELECTED counts as not selected.
     */
    public boolean isSelected(int position) {
        if (position < 0 || position >= items.size()) return false;
        return Boolean.TRUE.equals(items.get(position).get(TAG_SELECTED));
    }

    /**
     * The first selected position, or RecyclerView.NO_POSITION when no tab is selected.
     */
    public int getSelected() {
        for (int i = 0; i < items.size(); i++) {
            if (isSelected(i)) return i;
        }
        return RecyclerView.NO_POSITION;
    }

    @Nullable
    public TabItem getSelectedItem() {
        return getItem(getSelected());
    }

    /**
     * The rows are copied into the adapter's own list; the ListItem objects are shared, so the
     * selection set here is seen by the caller's rows too. Null is taken as an empty list.
     */
    public void setItems(@Nullable ArrayList<ListItem> items) {
        this.items.clear();
        if (items != null) this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Selects exactly the tab at position; a position out of range (e.g. -1) clears the selection.
     */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).set(TAG_SELECTED, i == position);
        }
        notifyDataSetChanged();
    }

    /**
     * Selects the first tab whose id equals id; when no tab matches, nothing stays selected.
     */
    public void setSelectedItemById(@Nullable String id) {
        int position = RecyclerView.NO_POSITION;
        if (id != null) {
            for (int i = 0; i < items.size(); i++) {
                TabItem item = getItem(i);
                if (item != null && id.equals(item.getTabItemId())) {
                    position = i;
                    break;
                }
            }
        }
        setSelectedPosition(position);
    }
}
