/*
 * Callback taking a list view of any type, its first visible index, and visible and total item
 * counts.
 */
package unnamed;

public interface OnListScrollListener<LISTVIEW> {
    void onListScrolled(LISTVIEW listView, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
