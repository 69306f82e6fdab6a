package unnamed;

/**
 * The alternative products layer as its presenter sees it: the list, the title the result
 * brings, and the dialog shown when there are no alternatives.
 */
public interface AlternativeProductsView extends RecyclerListView {

    void setTitle(String text);

    /** Tells that no alternative product was found. */
    void showDialog();
}
