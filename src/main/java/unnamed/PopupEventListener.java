package unnamed;

/**
 * Clicks on the early-morning delivery popup: the dimmed background, the close button, the area
 * search and alternate shopping links, and "don't show today".
 */
public interface PopupEventListener {
    void onBackgroundClick();

    void onCloseClick();

    void onAreaSearchClick();

    void onAlternateOptionClick();

    void onCloseForTodayClick();
}
