package unnamed;

/**
 * The events the LNB filter list sends to the filter screen: a filter value changed (refresh the
 * results), the size setting changed, the option filter was cleared or the reset button was
 * pressed.
 */
public interface LnbFragmentEvents {

    void refresh();

    void onSizeChanged();

    void clearOptionFilter();

    void onResetButtonClicked();
}
