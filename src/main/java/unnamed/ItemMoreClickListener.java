package unnamed;

/**
 * Told of a tap on a corner's more button: the corner's item, the adapter position of the row
 * (-1 when it has none) and the position inside the row (-1 when none).
 */
public interface ItemMoreClickListener {
    void onItemMoreClick(BaseItem item, int adapterPosition, int subItemPosition);
}
