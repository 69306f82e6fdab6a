package unnamed;

/**
 * An entry that keeps the page number of its paged list, as the string the server sends.
 */
public interface Paging {
    String getPage();

    void setPage(String page);
}
