package unnamed;

/**
 * The relay products layer as its presenter sees it: a list whose title is the relay's name.
 */
public interface RelayAssoItemView {
    void setTitle(String title);
}
