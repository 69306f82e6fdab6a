package unnamed;

/**
 * The Casamia attribute shop list as its presenter sees it: an endless list with sticky category
 * tabs and the shop's name in the title.
 */
public interface CasamiaAttrShopView extends StickyTabListener, RecyclerListView {

    void setShopName(String shopName);
}
