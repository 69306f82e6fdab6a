package unnamed;

/**
 * Told of a tap on the more row of a product corner of the Casamia lists (AttrShopAdapter): the
 * corner, the more row's position in the list (indexInList and listPosition, the row the next
 * page replaces or goes above), the number of the corner's products shown so far (their next
 * rank starts after it) and the more row's area log.
 */
public interface MoreClickListener {
    void onItemMoreClick(BaseItem item, int indexInList, int listPosition, int shownCount, OptionReacting detail);
}
